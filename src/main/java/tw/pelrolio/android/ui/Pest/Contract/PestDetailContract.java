/*
 * Declares the view and presenter for a task detail screen that is built from an Intent. The view
 * shows tab counts for unchecked and checked items, a score row, point texts and a fragment picked
 * by point id. The presenter offers complete and save.
 */
package tw.pelrolio.android.ui.Pest.Contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.View.BaseView;

public interface PestDetailContract {
    interface PestDetailView extends BaseView {
        void exit();

        void initListener();
        void setTabSumView(int dangerNoCheckSize, int dangerHasCheckSize);
        void setLlScoreVisible(int visibility);
        void setTvScoreText(String text);
        void setTvMustCheckPointText(String s);
        void setTvOtherCheckPointText(String other);

        void initActionBar();

        void initTabLayoutBar();

        void setFragment(String pointId);
        void showDialog();
    }
    interface PestDetailPresenter{
        void init(Intent intent);
        /**
         * 初始化ui数据
         */
        void initUiData();
        void complete();
        void save();
    }
}
