/*
 * Builds the app's folder paths under a TwProperty directory on external storage and hands them
 * out with a trailing separator, creating each folder when it is asked for. The paths are fixed
 * when the class loads. Each getter calls mkdirs if the folder is absent and returns the same path
 * whether or not creation succeeded.
 */
package tw.pelrolio.android.app;

import android.os.Environment;

import java.io.File;

/**
 * 每个应用对应的目录
 * <p/>
 */
public class AppDirs {

    private static final String rootDir = Environment.getExternalStorageDirectory() +
            File.separator + "TwProperty" + File.separator;
    private static final String fileDir = rootDir + "File" + File.separator;
    /**
     * zipDir and cameraDir are also public fields. Reading them directly does not create the
     * folder, unlike calling getCameraDir.
     */
    public static final String zipDir = rootDir + "Zip" + File.separator;
    private static final String cacheDir = rootDir + "Cache" + File.separator;
    private static final String patchDir = rootDir + "Patch" + File.separator;
    private static final String databaseDir = rootDir + "Database" + File.separator;
    public static final String cameraDir = rootDir + "Camera" + File.separator;
    private static final String videoDir = rootDir + "Video" + File.separator;
    private static final String imageDir = rootDir + "Image" + File.separator;

    public static String getCacheDir() {
        // mkdirs also creates rootDir when it is missing, so any getter can be called first.
        File file = new File(cacheDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return cacheDir;
    }

    public static String getRootDir() {
        File file = new File(rootDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return rootDir;
    }

    public static String getCameraDir() {
        File file = new File(cameraDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return cameraDir;
    }

    public static String getFileDir() {
        File file = new File(fileDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return fileDir;
    }

    public static String getVideoDir() {
        File file = new File(videoDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return videoDir;
    }

    public static String getImageDir() {
        File file = new File(imageDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return imageDir;
    }
}
