/*
 * Contract for a visit notification list screen. The caller requests entries by task id and report
 * number, hands them to setList, and switches a view with setVisible.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.RetreatVisitBean;

/**
 * 回访通知view
 */

public interface RetreatVisitView {

    void initRecycleView();

    void initFresh();

    void initActionBar();

    void setList(List<RetreatVisitBean> visitBeen);

    void showMsg(String msg);

    void exit();

    void getReplyBackList(String taskid, String reportNum);

    void setVisible(int i);
}
