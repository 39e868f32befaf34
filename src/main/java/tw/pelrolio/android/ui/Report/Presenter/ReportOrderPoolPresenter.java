package tw.pelrolio.android.ui.Report.Presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

/**
 * onOrderSelect and setOrderPoolList are marked nullable, so implementations must accept null
 * there. The two navigation methods require a non-null ReportBean.
 */
public interface ReportOrderPoolPresenter {
    /**
     * 初始化
     */
    void init();

    /**
     * 获取工单列表
     */
    void getOrderPoolList();

    /**
     * 加载更多
     */
    void loadMore();

    /**
     * 编辑
     *
     * @param orderSelect
     */
    void onOrderSelect(@Nullable ReportBean orderSelect);

    /**
     * 菜单 电话事件
     *
     * @param phone
     */
    void callContact(String phone);

    /**
     * 前往抢单界面
     *
     * @param reportBean
     */
    void toReportRobSingleActivity(@NonNull ReportBean reportBean);

    /**
     * 前往派单界面
     *
     * @param reportBean
     */
    void toReportDispatchSingleActivity(@NonNull ReportBean reportBean);

    /**
     * 设置工单列表
     *
     * @param orderPoolList 工单列表
     */
    void setOrderPoolList(@Nullable List<ReportBean> orderPoolList);
}
