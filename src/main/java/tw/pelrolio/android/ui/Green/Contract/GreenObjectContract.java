/*
 * Declares the view and presenter for a single greening point screen; GreenObjectActivity
 * implements the view. The presenter reads the launching Intent and sets up the toolbar, tabs and
 * fragment data. In that activity the complete button calls onCompleteClick, and the yes path of
 * the confirm dialog calls complete.
 */
package tw.pelrolio.android.ui.Green.Contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 绿化对象的Activity的Contract
 */
public interface GreenObjectContract {
    interface GreenObjectView extends BaseView {
        /**
         * 初始化ActionBar
         */
        void initActionBar();

        /**
         * 设置TvToolbarTitle的数据
         *
         * @param name 点位名称
         */
        void setTvToolbarTitleText(String name);

        /**
         * 初始化TabLayout
         */
        void initTabLayoutBar();

        /**
         * 初始化监听
         */
        void initListener();

        void exit();
        void setFragmentData(GreenPoint bean, boolean isScan);

        void showDialog(String unPoint);
    }

    interface GreenObjectPresenter {
        void init(Intent intent);

        void onCompleteClick();

        void complete();
    }
}
