package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.TemporaryPointBean;

/**
 * Screen contract for picking temporary points. getPointList and savePoints both take the task
 * id first.
 */
public interface SelectPointView {
    //初始化actionBar
    void initActionBar();

    //初始化监听
    void initListener();

    void initRecyclerView();

    //显示扫描按钮
    void setIvScanVisible(int type);

    //点位集合赋值
    void setPointList(List<TemporaryPointBean> temporaryPointBeanList);

    //退出界面
    void exit();

    //显示提示信息
    void showMsg(String s);

    //根据扫码类型修改搜索框提示
    void setEditHint(String s);

    void getPointList(String taskId, String queryType, String keyword);

    void savePoints(String taskId, String pointIds);
}
