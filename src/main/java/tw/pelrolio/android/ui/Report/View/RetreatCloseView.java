/*
 * Contract for a close-reply notification list screen. The caller requests entries by task id and
 * report number, passes them to seList, and switches a view with setVisible.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.RetreatCloseBean;

/**
 * 回复关闭通知view
 */

public interface RetreatCloseView {


    void initActionBar();

    void initRefresh();

    void seList(List<RetreatCloseBean> closeBeen);

    void initRecycleView();

    void showMsg(String msg);

    void exit();

    void setVisible(int i);

    void getCloseBackList(String taskid, String reportNum);
}
