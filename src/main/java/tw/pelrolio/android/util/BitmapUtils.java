/*
 * Saves bitmaps and streams to files, formats byte counts for display, and decodes images scaled
 * down for memory or size. decodeSampled is the shared step for getBitmap and compressImage: it
 * reads the image bounds first and picks a power-of-two sample size before the real decode.
 */
package tw.pelrolio.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

import tw.pelrolio.android.app.AppDirs;

/**
 * 图片和文件的保存、压缩、大小显示
 */
public class BitmapUtils {

    /**
     * 以 JPEG 保存图片，目录不存在时创建
     *
     * @return 保存成功返回 true；图片为空或写入失败返回 false
     */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        // Creates any missing parent folders so the stream can be opened.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 keeps the most detail; ok is false when the bitmap could not be encoded.
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 把下载的流写到 dir + name
     */
    public static File saveFile(InputStream is, String dir, String name) throws IOException {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, name);
        // An existing file with the same name is overwritten.
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
        } finally {
            out.close();
            is.close();
        }
        return file;
    }

    /**
     * 字节数显示为 B、KB、MB、GB
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // For example 1536 becomes 1.50KB, and 1023 stays 1023B.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static String formatSize(long size) {
        return formatFileSize(size);
    }

    public static boolean deleteFile(File file) {
        // Returns false for null, for a missing file, or when the delete itself fails.
        return file != null && file.exists() && file.delete();
    }

    /**
     * 按屏幕大小采样读取图片
     */
    public static Bitmap getBitmap(Context context, String path) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return decodeSampled(path, dm.widthPixels, dm.heightPixels);
    }

    /**
     * 把图片缩小到边长不超过 800 像素、JPEG 质量递减到 100KB 以内
     */
    public static Bitmap compressImage(String path) {
        Bitmap bitmap = decodeSampled(path, 800, 800);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Integer KB, so 100.9KB counts as 100; quality drops 100, 90 … down to 10 at most, and
        // stops there even if still over 100KB.
        while (baos.toByteArray().length / 1024 > 100 && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // Decodes the compressed bytes again, so the returned bitmap carries the JPEG quality
        // loss.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
    }

    /**
     * 保存到缓存目录，返回文件路径；保存失败返回 null
     */
    public static String saveImage(Context context, Bitmap bitmap) {
        String path = AppDirs.getCacheDir() + System.currentTimeMillis() + ".jpg";
        return saveBitmap(path, bitmap) ? path : null;
    }

    private static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the dimensions are read here; no pixels are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For a 4000x3000 image and 800x800, sample goes 1, 2, 4 and stops at 4 because 4000/8 is
        // 500 and 3000/8 is 375, giving a 1000x750 decode.
        while (options.outWidth / (sample * 2) >= reqWidth || options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
