/*
 * Declares the contract for a plan's detail screen, which has a toolbar, tabbed fragments with a
 * count per tab, and a score summary of mandatory points, other points and total score. The
 * presenter reads an Intent, prepares that data, and saves or completes the task.
 */
package tw.pelrolio.android.ui.Trash.Contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 巡检计划详情契约类
 */

public interface TrashDetailContract {

    interface TrashDetailView extends BaseView {

        /*初始化控件监听*/
        void initListener();

        /*初始化ToolBar*/
        void initActionBar();

        /*初始化PagerFragment*/
        void initTabLayoutBar();

        /*设置Fragment*/
        void setFragment(String s);

        /*退出*/
        void exit();

        /*弹出dialog*/
        void showDialog();

        /*设置tab展示数字*/
        void setTabSumView(int index, int sum);

        /*设置统计信息可见*/
        void setLlScoreVisible(int gone);

        /*设置必检点位数*/
        void setTvMustCheckPointText(String checkPointText);

        /*设置其他点位数*/
        void setTvOtherCheckPointText(String unCheckPointText);

        /*设置总分文本*/
        void setTvScoreText(String scoreText);
    }

    /**
     * init takes the launching Intent itself, unlike the Bundle-based init methods elsewhere in
     * this package.
     */
    interface TrashDetailPresenter {

        /*初始化*/
        void init(Intent intent);

        /*初始化将要显示的数据*/
        void initUiData();

        /*保存数据*/
        void save();

        /*完成任务*/
        void complete();
    }
}
