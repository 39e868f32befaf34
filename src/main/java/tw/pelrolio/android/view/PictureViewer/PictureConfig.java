/*
 * Settings for ImagePagerActivity, built with Builder and passed as a Serializable intent extra.
 * The list holds URLs or local paths, position is the first page shown, and downloadPath is the
 * folder under external storage used when saving is enabled.
 */
package tw.pelrolio.android.view.PictureViewer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 看大图的参数：图片集合、从第几张开始、是否显示数字下标、是否可下载及下载文件夹、占位图
 */
public class PictureConfig implements Serializable {

    public ArrayList<String> list;
    public int position;
    public String downloadPath;
    public boolean isShowNumber;
    public boolean needDownload;
    public int placeHolder;

    public static class Builder {

        /**
         * Every setter edits this one instance and build returns it, so a builder reused after
         * build changes configs it has already returned.
         */
        private final PictureConfig config = new PictureConfig();

        public Builder setListData(ArrayList<String> list) {
            config.list = list;
            return this;
        }

        public Builder setPosition(int position) {
            config.position = position;
            return this;
        }

        public Builder setDownloadPath(String downloadPath) {
            config.downloadPath = downloadPath;
            return this;
        }

        public Builder setIsShowNumber(boolean isShowNumber) {
            config.isShowNumber = isShowNumber;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            config.needDownload = needDownload;
            return this;
        }

        public Builder setPlacrHolder(int placeHolder) {
            config.placeHolder = placeHolder;
            return this;
        }

        public PictureConfig build() {
            return config;
        }
    }
}
