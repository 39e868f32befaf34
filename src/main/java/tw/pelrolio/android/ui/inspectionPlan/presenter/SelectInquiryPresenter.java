package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.content.Intent;

public interface SelectInquiryPresenter {
    /**
     * Initialised from an Android Intent.
     */
    void init(Intent intent);

    /**
     * Takes the task id as a String.
     */
    void toSelectPointActivity(String taskId);
}
