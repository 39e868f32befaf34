package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.content.Intent;

public interface SelectInquiryPresenter {
    /**
     * Initialised from an Android Intent.
     */
    void init(Intent intent);

    /**
     * Takes the query type as a String.
     */
    void toSelectPointActivity(String queryType);
}
