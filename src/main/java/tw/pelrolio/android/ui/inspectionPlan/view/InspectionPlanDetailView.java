/*
 * Contract for a plan detail screen: getTaskPointExecutionInfo loads a plan's points, then
 * setTabSumView and the must-check and other-check setters show counts, titles and colours. The
 * colour setters take a colour resource id, as @ColorRes marks, not a resolved colour.
 * setFragmentData takes the task id first, while setHistoryFragmentData takes it second, so calls
 * must keep each order. Navigation to the inquiry and point-completion screens goes by point id.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import android.support.annotation.ColorRes;

import tw.pelrolio.android.ui.Base.View.BaseView;

public interface InspectionPlanDetailView extends BaseView {

    //初始化actionBar
    void initActionBar(boolean isShow);

    //初始化TabLayoutBar
    void initTabLayoutBar(boolean isShow);

    //设置对象分类
    void setFragmentData(String taskId, boolean isTemporary, boolean shouldScan);

    //设置历史任务的对象分类
    void setHistoryFragmentData(boolean isTemporary, String taskId, boolean isHistory);

    //初始化监听
    void initListener();

    //改变各对象状态总和
    void setTabSumView(int unMustPointCount, int mustPointCount);

    //点位名称
    void setTvMustCheckPointText(String string);

    //设置必检项颜色
    void setTvMustCheckPointTextColor(@ColorRes int colorId);

    //点位名称
    void setTvOtherCheckPointText(String string);

    //设置非必检项颜色
    void setTvOtherCheckPointTextColor(@ColorRes int colorId);

    //获取计划巡检点位
    void getTaskPointExecutionInfo(String planId);

    //选着巡检查询界面
    void toSelectInquiryActivity(String pointId);

    //保存离开
    void saveDialog();

    //暂存完成
    void temporaryTaskComplete(String pointId);

    //设置Tab title
    void setTvTitleRight(String str);

    //返回上个界面
    void exit();

    /**
     * Unlike exit, this takes an int delay before closing.
     */
    void delayExit(int time);

    //给RadioGroup设置可视效果
    void RgTypeVisible(int rgTypeVisible);

    //设置非必检标题
    void setTvunMustTitleText(String string);

    //设置必检标题
    void setTvMustTitleText(String string);

    //设置得分栏是否可见
    void setLlScoreVisible(int llScoreVisible);

    //设置隐患点位是否可见
    void setTvPointRightVisible(int tvPointRightVisible);

    //设置得分
    void setTvScoreText(String scoreStr);

    //去巡检内容完成界面
    void toCurrencyPointActivity(String pointId);
}
