/*
 * Declares the view and presenter for a fragment showing PublicStandard items, with setters for
 * select-all state, point text and score visibility.
 */
package tw.pelrolio.android.ui.pubLick.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Publick.PublicStandard;

public interface PubLickObjectFragmentContract {

    interface PubLickObjectFragmentView {


        void initListener();

        void initRecyclerView();

        /**
         * mIsScan is the flag the activity put under its mIsScan key. isScore is the task's score flag.
         */
        void setList(List<PublicStandard> list,boolean mIsScan, boolean isScore);

        void setTvToolBarSelectAllChecked(boolean selectAll);

        void setTvToolBarPointText(String text);

        void exit();

        void setLlScoreVisible(int visibility);

        void initDrawable();

        void showMsg(String msg);

        void postDelayed(Runnable runnable, long time);
    }

    interface PubLickObjectFragmentPresenter {
        void initUiData();

        /**
         * PubLickObjectActivity.setFragmentData puts mPublicPointBean, mTaskId, mPointId, mTpId,
         * RegionalID, RegionalPlace and mIsScan into the Bundle it gives its object fragment.
         */
        void init(Bundle arguments);

        void onItemClick(List<PublicStandard> data);

        void getChooseList(String mCheckResults);

        /**
         * Takes the pass flag together with the whole list rather than a single item.
         */
        void setInspectionResult(boolean isPass, List<PublicStandard> mDataList);

        void setScore(List<PublicStandard> mDataList);
    }
}
