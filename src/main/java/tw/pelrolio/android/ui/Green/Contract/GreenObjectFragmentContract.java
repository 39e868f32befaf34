/*
 * Declares the view and presenter for a point's standards tab. The presenter reads the fragment
 * Bundle, then gives the view the point text, the select-all state, the standards list with its
 * scan and score flags, and the score row visibility.
 */
package tw.pelrolio.android.ui.Green.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 绿化生长界面
 */
public interface GreenObjectFragmentContract {
    interface GreenObjectFragmentView extends BaseView {

        void setTvToolBarPointText(String tvToolBarPoint);

        void setTvToolBarSelectAllChecked(boolean isChecked);

        /**
         * isScan and isScore control how the standards list is shown.
         */
        void setList(List<GreenStandard> list, boolean isScan, boolean isScore);

        /**
         * 初始化Drawable
         */
        void initDrawable();

        /**
         * 初始化RecycleView
         */
        void initRecyclerView();

        /**
         * 初始化监听
         */
        void initListener();

        /**
         * 退出界面
         */
        void exit();

        void setLlScoreVisible(int visibility);
    }


    interface GreenObjectFragmentPresenter {
        void init(Bundle bundle);

        void initUiData();

        /**
         * The choice is a String, so the implementation defines which values it accepts.
         */
        void getChooseList(String method);

        void onItemClick(List<GreenStandard> list);

        /**
         * The pass/fail flag comes together with the list it applies to.
         */
        void setInspectionResult(boolean isOk, List<GreenStandard> list);

        void setScore(List<GreenStandard> list);

    }
}
