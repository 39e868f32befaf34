/*
 * Declares the view and presenter for the greening plan detail screen. The presenter starts from
 * the launching Intent, fills the view's tab counts and its score, must-check and other-check
 * point texts, and handles save and complete.
 */
package tw.pelrolio.android.ui.Green.Contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 绿化详情的Contract
 */
public interface GreenDetailContract {

    interface GreenDetailView extends BaseView {
        /**
         * 初始化ActionBar
         */
        void initActionBar();

        /**
         * 初始化TabLayout
         */
        void initTabLayoutBar();

        /**
         * 初始化TabLayout的数据
         */
        void setTabSumView(int pos, int sum);

        /**
         * 初始化监听
         */
        void initListener();

        /**
         * 退出界面
         */
        void exit();

        /**
         * 设置分值显示
         *
         * @param visibility 显示界面
         */
        void setLlScoreVisible(int visibility);

        /**
         * 设置TvScore数据
         *
         * @param medScore 总分
         */
        void setTvScoreText(String medScore);

        /**
         * 设置TvOtherCheckPoint的数据
         *
         * @param otherPointNumber 其他点位
         */
        void setTvOtherCheckPointText(String otherPointNumber);

        /**
         * 设置TvMustCheckPoint数据
         *
         * @param mustPoint 必须点位
         */
        void setTvMustCheckPointText(String mustPoint);

        /**
         * The fragment is identified by a String id, and the implementing view decides which page
         * that id selects.
         */
        void setFragment(String id);

        void showDialog();


    }

    interface GreenDetailPresenter {
        /**
         * It receives the whole Intent, so the presenter, not the view, reads the extras.
         */
        void init(Intent intent);

        /**
         * 初始化数据
         */
        void initUiData();

        /**
         * 保存
         */
        void save();

        /**
         * 完成
         */
        void complete();
    }
}
