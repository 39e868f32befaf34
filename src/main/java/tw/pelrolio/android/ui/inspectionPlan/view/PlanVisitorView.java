/*
 * Contract for a point's scan history: pointScanHistory requests a page by id, page and page size.
 * setList replaces the shown records, and addList appends a loaded page.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface PlanVisitorView extends BaseView {
    //初始化列表
    void initRecycleView();

    //初始化刷新
    void initRefresh();

    //填充到列表
    void setList(List<PlanVisitorBean> visitorBeen);

    //分页加载
    void addList(List<PlanVisitorBean> visitorBeen);

    //加载扫描记录
    void pointScanHistory(String id, int page, int pageSize);

    //设置是否可视
    void setNoContentVisible(int noContentVisible);

    void delayExit(int time);
}
