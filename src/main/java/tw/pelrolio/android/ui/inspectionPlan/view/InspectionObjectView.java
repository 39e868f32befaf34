/*
 * Contract for one point's inspection screen: setFragment and setFragmentData hand a TaskPoint to
 * the tabbed content, the second also with its temporary and scan flags, and the toolbar title
 * shows the point name.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface InspectionObjectView extends BaseView {
    //初始化actionBar
    void initActionBar();

    //初始化TabLayoutBar
    void initTabLayoutBar();

    //初始化监听
    void initListener();

    //客户端展示
    void setFragment(TaskPoint taskPoint);

    //设置fragment数据
    void setFragmentData(TaskPoint taskPoint, boolean isTemporary, boolean isScan);

    //设置标题栏的点位名称
    void setTvToolbarTitleText(String title);

    //设置每个standard
    void setTabView();

    void delayExit(int time);

    /**
     * The argument order is point name, object name, then location.
     */
    void toComplelePoint(String pointName, String objectName,String location);

    void showDialog(String remark);

    void showFinish();
}
