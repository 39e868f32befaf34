/*
 * Declares presenter actions for a ReportBean list: fetch it, receive it, load more, and for one
 * ReportBean call its contact or open its detail.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

public interface ReportRobSinglePresenter {
    /**
     * 初始化
     */
    void init();

    /**
     * Overloaded: this form takes a search string, while the other form takes none.
     */
    void getReportList(String reportOrderSearch);

    void getReportList();

    /**
     * 设置工单列表
     *
     * @param reportList 工单列表
     */
    void setReportList(List<ReportBean> reportList);

    /**
     * 加载更多
     */
    void loadMore();

    /**
     * 关联电话事件
     */
    void callContact(ReportBean reportBean);

    /**
     * 前往报事详情界面
     *
     * @param reportBean 详情的实体
     */
    void toRobSingleDetailActivity(ReportBean reportBean);
}
