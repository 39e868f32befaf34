/*
 * Declares the view and presenter sides of the apply screen, so the presenter drives the UI only
 * through ApplyView and the activity passes user actions only through ApplyPresenter.
 */
package tw.pelrolio.android.ui.apply.Contract;

import android.content.Intent;

public interface ApplyContract {
    interface ApplyView {

        //初始化titleBar
        void initActionBar(String title);

        void exit();

        void initListener();

        void setTvTitleText(String s);

        void setEdDeferHourText(String s);

        void setTvDeferTimeText(String s);

        void setLlDeferCauseVisible(int visible);

        void setLlDeferHourVisible(int visible);

        void setLlDeferTimeVisible(int visible);

        void setLlHelpCauseVisible(int visible);

        void setLlHelpSumVisible(int visible);

        void setLlCloseCauseVisble(int visible);


        /**
         * showMsg and postDelayed are inherited from the activity's base class, not written in
         * ApplyActivity.
         */
        void showMsg(String msg);

        void getDelayApply(String id, String time, String cause, String iCause);

        void getAssistApply(String id, String cause, String number);

        void getUnnormalClose(String id, String cause);

        void postDelayed(Runnable runnable, long l);

        void showDialog();
    }

    interface ApplyPresenter {

        void init(Intent intent);

        /**
         * Arguments are, in order: deferral cause, deferral hours, deferral time, assistance
         * cause, assistance count and close cause.
         */
        void submit(String iCause, String s, String s1,
                    String s2, String s3, String s4);

        void setTime(String time);

        void setHours(String hours);

        void showDialog();

    }
}
