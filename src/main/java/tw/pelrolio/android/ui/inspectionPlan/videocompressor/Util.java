package tw.pelrolio.android.ui.inspectionPlan.videocompressor;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 视频压缩的耗时记录，追加写到应用外部文件目录（没有时用缓存目录）下的 compress_log.txt
 */
public class Util {

    private static final String LOG_NAME = "compress_log.txt";

    public static void writeFile(Context context, String text) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        try (FileWriter writer = new FileWriter(new File(dir, LOG_NAME), true)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 一次压缩的记录结束，写一个空行分隔
     */
    public static void writeFile(Context context) {
        writeFile(context, "\n");
    }
}
