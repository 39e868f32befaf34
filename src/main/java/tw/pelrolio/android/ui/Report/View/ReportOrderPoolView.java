package tw.pelrolio.android.ui.Report.View;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

/**
 * 订单池view
 */

public interface ReportOrderPoolView {

    /**
     * 初始化RecyclerView
     */
    void initRecyclerView();

    /**
     * 显示消息
     * @param msg
     */
    void showMsg(String msg);



    /**
     * 跳转至报修抢单
     */
    void toReportRobSingleActivity(String taskId, String reportNum,int status);

    /**
     * 跳转至报修派单
     */
    void toReportDispatchSingleActivity(String taskId, String reportNum ,int status);

    /**
     * 设置订单池列表
     */
    void setOrderPoolList(@NonNull List<ReportBean> list);

    /**
     * 设置是否可以加载更多
     */
    void setLoadMore(boolean isLoadMore);

    /**
     * 设置无内容的显示或隐藏
     */
    void setNoContentVisible(int visibility);

    /**
     * 添加数据
     */
    void addOrderPoolList(@NonNull List<ReportBean> list);

    /**
     * 显示是否派单或者是抢单的具体窗口
     * @param reportBean
     */
    void showAskWindow(@NonNull ReportBean reportBean);

    /**
     * 初始化刷新控件
     */
    void initMaterialRefresh();

    /**
     * 获取订单池列表
     * @param keywords    查询关键字
     * @param page        当前页
     * @param rows        每页行数
     */
    void getOrderPoolList(String keywords, int page, int rows);

    /**
     * 退出界面
     */
    void exit();

    /**
     * 初始化标题栏
     */
    void initActionBar();


    /**
     * 拨打电话
     */
    void showCallDialog(String infoTelephone_str);
}
