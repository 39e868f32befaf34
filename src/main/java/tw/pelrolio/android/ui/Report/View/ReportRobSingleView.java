package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

/**
 * 报修抢单View
 */

public interface ReportRobSingleView {
    /**
     * Same signature as showCallDialog on the detail and order pool views, so one dialog can serve
     * all three.
     */
    void showCallDialog(String tel);

    /**
     * 显示消息
     * @param msg  消息
     */
    void showMsg(String msg);

    /**
     * 初始化RecycleView
     */
    void initRecyclerView();

    /**
     * 获取所有的抢单
     */
    void getRobSingleAllList(int page);

    /**
     * 设置抢单列表
     * @param list  集合
     */
    void setReportList(List<ReportBean> list);

    /**
     * 获取我的抢单
     */
    void getRobSingleMyList(int page);

    /**
     * 添加抢单列表
     * @param reportBeen  抢单集合
     */
    void addReportList(List<ReportBean> reportBeen);

    /**
     * 设置是否可以加载更多
     * @param isLoadmore  是或否
     */
    void setCanLoadMore(boolean isLoadmore);

    /**
     * 初始化标题栏
     */
    void initActionBar();

    /**
     * 设置全部背景
     * @param resourceId  背景id
     */
    void setAllBg(int resourceId);

    /**
     * 设置我的背景
     * @param resourceId  背景id
     */
    void setMyBg(int resourceId);

    /**
     * 设置无内容的显示或隐藏
     */
    void setNoContentVisible(int visibility);

    /**
     * 初始化刷新控件
     */
    void initMaterialRefresh();

    /**
     * 跳转至抢单详情界面
     */
    void toRobSingleDetailActivity(ReportBean reportBean);

    /**
     * 退出界面
     */
    void exit();

}
