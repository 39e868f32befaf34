package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportWarningBean;

/**
 * 报修预警View
 */

public interface ReportWarningView {



    /**
     * Sets up pull-to-refresh for the warning list. The list is reloaded through getWarningList by
     * type, page and page size, and setLoadmore and finishLoadmore end each load.
     */
    void initFresh();

    /**
     * 设置返修Badge是否显示
     * @param i  可见或不可见
     */
    void setReplyBadgeView(int i);

    /**
     * 设置背景颜色
     */
    void initCursorPos();

    /**
     * 设置派单TextView颜色
     *
     * @param color
     */
    void setTvAssignTextColor(int color);

    /**
     * 设置处置TextView颜色
     *
     * @param color
     */
    void setTvDisposeTextColor(int color);

    /**
     * 设置接单TextView颜色
     *
     * @param color
     */
    void setTvOrderTextColor(int color);

    /**
     * 设置接待TextView颜色
     *
     * @param color
     */
    void setTvAciptTextColor(int color);

    /**
     * 设置返修TextView颜色
     *
     * @param color
     */
    void setTvReplyTextColor(int color);

    /**
     * 设置派单Badge是否可见
     *
     * @param color
     */
    void setAssignBadgeView(int color);

    /**
     * 设置处置Badge是否可见
     *
     * @param color
     */
    void setDisposeBadgeView(int color);

    /**
     * 设置接单的Badge是否显示
     * @param color
     */
    void setTvOrderBadgeView(int color);

    /**
     * 设置接待的Badge是否显示
     *
     * @param color
     */
    void setTvAciptBadgeView(int color);

    /**
     * 初始化Listener
     */
    void initListener();

    /**
     * 初始化RecycleView
     */
    void iniRecycleView();

    /**
     * 获取每个界面的数量，在进入该界面的时候进行获取
     */
    void getIncidentWarningCount();

    /**
     * 根据类型获取该类型的工单集合
     *
     * @param type      类型
     * @param page      当前页
     * @param pageRow   每页显示的行数
     */
    void getWarningList(int type, int page, int pageRow);

    /**
     * 进入该界面时初始待接单状态的工单集合
     * @param beenList  工单集合
     * @param type      类型
     */
    void setList(List<ReportWarningBean> beenList, int type);

    /**
     * 添加加载更多的数据
     *
     * @param beenList
     */
    void addList(List<ReportWarningBean> beenList);

    /**
     * 设置是否允许加载更多
     */
    void setLoadmore(boolean loadmore);


    /**
     * 加载完成
     */
    void finishLoadmore();


    /**
     * 显示消息
     *
     * @param msg  消息
     */
    void showMsg(String msg);

    /**
     * 跳转至报修预警详情界面
     *
     * @param reportWarningBean  工单详情
     * @param flag               标志
     */
    void toWarningDetailActivity(ReportWarningBean reportWarningBean, int flag);

    /**
     * 设置是否将无内容的控件显示或显示
     */
    void setNocontentVisible(int visibility);

    /**
     * 切换类型
     *
     * @param position
     */
    void switchView(int position);

    /**
     * 再次获取列表
     */
    void onResult();


    /**
     * 初始化标题栏
     */

    void initActionBar();


}
