package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionReformBean;

/**
 * Screen contract for the rectification list. A detail request carries the list state together
 * with its bean.
 */
public interface InspectionReformView {
    //初始化actionBar
    void initActionBar();

    //给recycleView赋值
    void initRecycleView();

    //初始化tablayout
    void initTablayout();

    //请求数据
    void rectificationList(int state, int pageIndex, int pageSize);

    //填充数据
    void addList(List<InspectionReformBean> inspectionReformBeans);

    //给整改和已反馈数量赋值
    void setList(List<InspectionReformBean> reformBeen);

    //去详情
    void toInspectionReformDetailActivity(int state, InspectionReformBean inspectionReformBean);

    //初始化刷新控制
    void initRefresh();

}
