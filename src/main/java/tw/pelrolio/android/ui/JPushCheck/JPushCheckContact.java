/*
 * Holds the shared constants and the view and presenter contracts for the push self-check. The
 * presenter moves through startCheckStep1 to 5, each with a matching onCheckFail. The view runs
 * the actual tests, and step two finishes asynchronously through the alias callback.
 */
package tw.pelrolio.android.ui.JPushCheck;

import tw.pelrolio.android.ui.Base.View.BaseView;

public class JPushCheckContact {
    /**
     * Passed as the sequence number of the alias request in step two.
     */
    public static final int CheckAlias = 65569;
    public static final long CheckDelay = 1000;
    /**
     * The view compares a failure message to this text with equals to decide whether to offer the
     * notification settings screen, so a step-four failure must pass exactly this string.
     */
    public static final String CheckFail4 = "检测到推送通知已被关闭,请到系统设置中打开";

    interface JPushCheckView extends BaseView {

        void initActionBar();

        void initListener();

        void setBtnPushCheckVisible(int visible);

        void startCheckStep1();

        void startCheckStep2();

        void startCheckStep3();

        void startCheckStep4();

        void startCheckStep5();

        void showRepairMsg(String msg);

        void setTvLoginUserText(String msg);

        /**
         * color is a drawable resource id, not a colour value.
         */
        void setSetpStatus(int step, int color);

        void initSystemInfo();
    }

    interface JPushCheckPresenter {
        void init();
        /**
         * 开始推送检测
         */
        void startPushCheck();

        void finishPushCheck();

        /**
         * A pass at step five calls this with true.
         */
        void finishPushCheck(boolean isSetupImage);
        /**
         * 检测步骤一
         */
        void startCheckStep1();

        /**
         * 检测步骤二
         */
        void startCheckStep2();

        /**
         * 检测步骤三
         */
        void startCheckStep3();

        /**
         * 检测步骤四
         */
        void startCheckStep4();

        /**
         * 检测步骤五
         */
        void startCheckStep5();
        /**
         * 检测中断1
         */
        void onCheckFail1();

        /**
         * 检测中断2
         */
        void onCheckFail2(int errorCode);

        /**
         * 检测中断3
         */
        void onCheckFail3();

        /**
         * 检测中断4
         */
        void onCheckFail4();
        /**
         * 检测中断5
         */
        void onCheckFail5();

        void setJPushAlias(String alias);

        /**
         * Returns the result of the presenter's check on the alias stored by setJPushAlias; when
         * it returns false, the view fails step three.
         */
        boolean CheckAlias();
    }
}
