/*
 * Display contract for a file panel: it receives a ready file list, a delete toggle, media paths
 * to open, and text messages.
 */
package tw.pelrolio.android.ui.Quality.View;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;

/**
 * 文件面板
 */

public interface QualityCheckDetailFileView {

    void initRecyclerView();

    void setFileList(List<FileTypeBean> list);

    void setDelFileEnable(boolean enable);

    void toVideoView(String videoPath);

    void toPictureView(String picName);

    void showMsg(String msg);
}
