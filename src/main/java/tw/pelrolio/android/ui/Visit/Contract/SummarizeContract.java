/*
 * Declares the summary tab of a visit: the presenter reads its start values from a Bundle, the
 * view loads the summary text for a task and room and shows it, and saving or completing sends the
 * same task and room ids with the text and a boolean flag.
 */
package tw.pelrolio.android.ui.Visit.Contract;

import android.os.Bundle;

import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * Description:<拜访管理总结>
 */
public interface SummarizeContract {
    interface SummarizeView extends BaseView {
        void initListener();

        void setTvContentText(String text);

        void getVisitSummary(String mTaskId, String mRoomID);

        void getCompleteVisit(String mTaskId, String mRoomID);

        /**
         * Carries the same text and flag as the presenter's toSave, with the task and room ids
         * added in front.
         */
        void getSummaryContext(String mTaskId, String mRoomID, String text, boolean flag);

    }

    interface SummarizePresenter {
        void init(Bundle bundle);

        void initData();

        void setContent(String str);

        void getCompleteVisit();

        void toSave(String text, boolean flag);
    }
}
