/*
 * Checks the two dialog helpers, AlertDialogBuilder and DialogUtil, hosted on a plain Activity. It
 * tests the message and button texts, which buttons are shown, that each button runs only its own
 * callback, and that a click closes the dialog. Callbacks append to log, so the final string
 * proves which callbacks ran and in what order.
 */
package tw.pelrolio.android.util;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import tw.pelrolio.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The confirmation dialogs that guard saving, deleting and finishing across the screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmDialogTest {

    private Activity activity;
    /**
     * Shared by both dialogs of a test. JUnit builds a new instance for each test, so the log
     * starts empty every time.
     */
    private final StringBuilder log = new StringBuilder();

    @Before
    public void setUp() {
        // With application set to the plain Application class, the app's own application class is
        // not started, and a bare Activity is enough to host the dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private View button(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void alertBuilderRunsTheActionOnlyOnConfirm() {
        // as EquipmentLineActivity.exit asks before throwing away the form
        new AlertDialogBuilder(activity).setup().setCancelable().setTitle("提示")
                .setMessage("要放弃填写吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        log.append("finish");
                    }
                }).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("要放弃填写吗?", ((TextView) dialog.findViewById(R.id.tv_alert_msg)).getText().toString());
        // Cancel was given a null listener, so clicking it only closes the dialog and leaves log
        // empty.
        button(dialog, R.id.btn_alert_neg).performClick();
        assertEquals("", log.toString());
        assertFalse(dialog.isShowing());

        // builder().setSingleButton() hides cancel. The first dialog left nothing in log, so after
        // the confirm click the log is exactly "ok".
        new AlertDialogBuilder(activity).builder().setSingleButton().setTitle("提示")
                .setMessage("上传完成").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        log.append("ok");
                    }
                }).show();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, button(dialog, R.id.btn_alert_neg).getVisibility());
        button(dialog, R.id.btn_alert_pos).performClick();
        assertEquals("ok", log.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dialogUtilAnswersYesOrNo() {
        DialogUtil.DialogListener listener = new DialogUtil.DialogListener() {
            @Override
            public void yes() {
                log.append("yes;");
            }

            @Override
            public void no() {
                log.append("no;");
            }
        };
        // a question has both buttons (SpaceLineFragment: 要放弃填写吗?)
        DialogUtil.getInstance().showDialog(activity, listener, "提示", "要放弃填写吗?", R.color.colorWhite, false, "", "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // showDialog was given empty button texts and false as its last flag, and its cancel
        // button still shows 取消.
        assertEquals("取消", ((TextView) button(dialog, R.id.btn_alert_neg)).getText().toString());
        button(dialog, R.id.btn_alert_neg).performClick();
        // a notice has only the confirm button (PaymentCarFragment)
        DialogUtil.getInstance().show(activity, listener, "请联系客服，建立临时客户", R.color.colorWhite, true);
        dialog = ShadowDialog.getLatestDialog();
        // Passing true as the last argument of show makes a notice: cancel is hidden and confirm
        // shows 确定.
        assertEquals(View.GONE, button(dialog, R.id.btn_alert_neg).getVisibility());
        assertEquals("确定", ((TextView) button(dialog, R.id.btn_alert_pos)).getText().toString());
        button(dialog, R.id.btn_alert_pos).performClick();
        // "no;" from the first dialog's cancel comes before "yes;" from the notice's confirm.
        assertEquals("no;yes;", log.toString());
        assertFalse(dialog.isShowing());
    }
}
