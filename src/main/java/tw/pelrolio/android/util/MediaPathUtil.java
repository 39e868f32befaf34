package tw.pelrolio.android.util;

import android.net.Uri;

/**
 * 视频路径转换
 */
public class MediaPathUtil {

    /**
     * file:// 形式的视频地址转为本地文件路径；其他路径原样返回
     */
    public static String convertVideoPath(String path) {
        if (path.startsWith("file://")) {
            return Uri.parse(path).getPath();
        }
        return path;
    }
}
