/*
 * Declares what a download presenter asks of its screen: action bar and list set-up, filling the
 * list with manual or automatic download entries, and an exit path gated by isDownloaded.
 */
package tw.pelrolio.android.ui.Main.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Download.AutoDownloadBean;
import tw.pelrolio.android.bean.Download.DownloadBean;

/**
 * 任务下载
 */
public interface DownloadView {
    //显示提示消息
    void showMsg(String msg);

    void initActionBar();

    void initRecyclerView();

    //获取可下载的任务数
    void initDownloadWork();

    void setDownloadWork(List<DownloadBean> list);

    //是否全部下载完成
    boolean isDownloaded();

    void showExitDialog();

    void exit();

    void setList(ArrayList<AutoDownloadBean> list);
}
