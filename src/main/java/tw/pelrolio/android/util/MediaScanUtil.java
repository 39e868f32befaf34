/*
 * Builds bitmaps from media files and hands files to the system media scanner. Video thumbnails
 * come from a frame read over the network for http paths, or from ThumbnailUtils for local paths,
 * and are then center-cropped by extractThumbnail. Images go through decodeSampled, which reads
 * the bounds first and picks a power-of-two sample size. The watermark helpers share textPaint for
 * sp-sized text and drawText, which draws on a mutable copy so the source bitmap is left as it
 * was. saveToPath writes a PNG into the AppDirs cache directory, named with a millisecond
 * timestamp.
 */
package tw.pelrolio.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import tw.pelrolio.android.app.AppDirs;

/**
 * 媒体库刷新、视频缩略图、图片水印
 */
public class MediaScanUtil {

    /**
     * 通知媒体库扫描文件，让相册能看到
     */
    public static void scanFile(Context context, String path) {
        // No callback is given, so the scan runs in the background and its completion is never
        // reported here.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * Alias of scanFile.
     */
    public static void scanMedia(Context context, String path) {
        scanFile(context, path);
    }

    /**
     * 视频缩略图；本地视频按 kind（MediaStore 的 MINI_KIND / MICRO_KIND）取帧，网络视频取第一帧；失败返回 null
     */
    public static Bitmap getVideoThumbnail(String path, int width, int height, int kind) {
        Bitmap bitmap;
        // Any path starting with "http", including https, takes the retriever branch; everything
        // else is treated as a local file.
        if (path.startsWith("http")) {
            bitmap = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // An empty header map selects the network overload of setDataSource.
                retriever.setDataSource(path, new HashMap<String, String>());
                bitmap = retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                // Release runs in finally so the native retriever is freed even after a failure;
                // any error from release itself is only logged.
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            bitmap = ThumbnailUtils.createVideoThumbnail(path, kind);
        }
        if (bitmap == null) {
            return null;
        }
        // OPTIONS_RECYCLE_INPUT recycles the full-size frame once the width×height crop exists, so
        // callers must use only the returned bitmap.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * Returns the MINI_KIND frame as is, without cropping, or null when none can be made.
     */
    public static Bitmap getVideoThumbnail(String path) {
        return ThumbnailUtils.createVideoThumbnail(path, android.provider.MediaStore.Video.Thumbnails.MINI_KIND);
    }

    /**
     * Alias of the four-argument getVideoThumbnail, as are the next two methods.
     */
    public static Bitmap getThumbnail(String path, int width, int height, int kind) {
        return getVideoThumbnail(path, width, height, kind);
    }

    public static Bitmap createVideoThumbnail(String path, int width, int height, int kind) {
        return getVideoThumbnail(path, width, height, kind);
    }

    public static Bitmap createThumbnail(String path, int width, int height, int kind) {
        return getVideoThumbnail(path, width, height, kind);
    }

    /**
     * 图片或 mp4 视频的缩略图
     */
    public static Bitmap createThumbnail(String path, int width, int height) {
        // Only the case-sensitive "mp4" suffix is checked, so every other extension goes down the
        // image path.
        if (path.endsWith("mp4")) {
            return getVideoThumbnail(path, width, height, android.provider.MediaStore.Video.Thumbnails.MICRO_KIND);
        }
        // A sampled decode keeps a large photo from loading at full size just to be cropped down.
        Bitmap bitmap = decodeSampled(path, width, height);
        if (bitmap == null) {
            return null;
        }
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * Decodes at full resolution; returns null when the file is missing or can't be decoded.
     */
    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap getBitmap(String path) {
        return decodeBitmap(path);
    }

    /**
     * 按屏幕大小采样读取图片，返回可编辑的副本；读取失败返回 null
     */
    public static Bitmap loadBitmap(String path, Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Using the screen size as the target keeps the sampled image at least as large as the
        // screen in both dimensions.
        Bitmap bitmap = decodeSampled(path, dm.widthPixels, dm.heightPixels);
        if (bitmap == null) {
            return null;
        }
        // The copy is a mutable ARGB_8888 bitmap, so a Canvas can draw on it.
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * 保存签名图片到缓存目录，返回路径
     */
    public static String saveToPath(Bitmap bitmap) {
        // The cache directory string is concatenated directly with the file name, so it needs a
        // trailing separator.
        String path = AppDirs.getCacheDir() + System.currentTimeMillis() + ".png";
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 在图片左下角写文字；size 单位 sp，paddingLeft / paddingBottom 单位 dp
     */
    public static Bitmap addWatermark(Context context, Bitmap src, String text, int size, int color,
                                      int paddingLeft, int paddingBottom) {
        Paint paint = textPaint(context, size, color);
        int x = DensityUtil.dp2px(context, paddingLeft);
        // y is the text baseline, paddingBottom above the bottom edge; descenders extend below it
        // into the padding.
        int y = src.getHeight() - DensityUtil.dp2px(context, paddingBottom);
        return drawText(src, text, paint, x, y);
    }

    /**
     * 在图片左上角写点位名称；size 单位 sp，paddingLeft / paddingTop 单位 dp
     */
    public static Bitmap drawPointName(Context context, Bitmap src, String text, int size, int color,
                                       int paddingLeft, int paddingTop) {
        Paint paint = textPaint(context, size, color);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int x = DensityUtil.dp2px(context, paddingLeft);
        // Adding the text's bounds height moves the baseline down so the glyph tops land about
        // paddingTop from the top. For example, 10dp at density 2 gives 20px, and bounds height 30
        // puts the baseline at 50.
        int y = DensityUtil.dp2px(context, paddingTop) + bounds.height();
        return drawText(src, text, paint, x, y);
    }

    private static Paint textPaint(Context context, int size, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                context.getResources().getDisplayMetrics()));
        return paint;
    }

    private static Bitmap drawText(Bitmap src, String text, Paint paint, int x, int y) {
        // getConfig can return null, and copy needs a config, so ARGB_8888 is used in that case.
        Bitmap.Config config = src.getConfig() == null ? Bitmap.Config.ARGB_8888 : src.getConfig();
        Bitmap result = src.copy(config, true);
        Canvas canvas = new Canvas(result);
        canvas.drawText(text, x, y, paint);
        return result;
    }

    private static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while the halved size still covers both requested sides. For a
        // 4000×3000 image and a 1000×700 request: 2000×1500 fits, so the sample becomes 2;
        // 1000×750 fits, so it becomes 4; 500×375 does not, so it stops at 4.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        // The flag must be cleared, or the second decode would again return only bounds.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
