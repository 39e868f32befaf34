/*
 * Shows a confirmation dialog whose buttons report back through DialogListener. Every overload and
 * alias forwards to the eight-argument show, which inflates a new layout and dialog on each call;
 * the short forms pass an empty title and empty button texts, so no title shows and the default
 * labels are used. Title and message appear only when non-empty, and each button dismisses the
 * dialog before calling its listener method.
 */
package tw.pelrolio.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * 确认对话框：isSingle 为 true 时只有确定按钮；按钮文字为空时用“确定”“取消”
 */
public class DialogUtil {

    /**
     * Created on first use; the class holds no other fields, so every caller shares no dialog
     * state.
     */
    private static DialogUtil instance;

    /**
     * yes() runs after the positive button, no() after the negative one; neither runs when the
     * dialog is closed any other way.
     */
    public interface DialogListener {
        void yes();

        void no();
    }

    public static DialogUtil getInstance() {
        if (instance == null) {
            instance = new DialogUtil();
        }
        return instance;
    }

    public void show(Context context, DialogListener listener, String msg, int colorId, boolean isSingle) {
        show(context, listener, "", msg, colorId, isSingle, "", "");
    }

    public void showDialog(Context context, DialogListener listener, String msg, int colorId, boolean isSingle) {
        show(context, listener, "", msg, colorId, isSingle, "", "");
    }

    public void showDialog(Context context, DialogListener listener, String title, String msg, int colorId,
                           boolean isSingle, String yesText, String noText) {
        show(context, listener, title, msg, colorId, isSingle, yesText, noText);
    }

    public void showConfirmDialog(Context context, DialogListener listener, String msg, int colorId, boolean isSingle) {
        show(context, listener, "", msg, colorId, isSingle, "", "");
    }

    public void showConfirmDialog(Context context, DialogListener listener, String title, String msg, int colorId,
                                  boolean isSingle, String yesText, String noText) {
        show(context, listener, title, msg, colorId, isSingle, yesText, noText);
    }

    public void showConfirm(Context context, DialogListener listener, String title, String msg, int colorId,
                            boolean isSingle, String yesText, String noText) {
        show(context, listener, title, msg, colorId, isSingle, yesText, noText);
    }

    public void show(Context context, final DialogListener listener, String title, String msg, int colorId,
                     boolean isSingle, String yesText, String noText) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        TextView tvTitle = view.findViewById(R.id.tv_alert_title);
        TextView tvMsg = view.findViewById(R.id.tv_alert_msg);
        Button btnYes = view.findViewById(R.id.btn_alert_pos);
        Button btnNo = view.findViewById(R.id.btn_alert_neg);
        // An empty or null title leaves the title view as the layout defines it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
            // colorId must be a color resource id, because it is resolved through
            // ContextCompat.getColor.
            tvMsg.setTextColor(ContextCompat.getColor(context, colorId));
            tvMsg.setVisibility(View.VISIBLE);
        }
        // An empty or null yesText falls back to the default label.
        btnYes.setText(TextUtils.isEmpty(yesText) ? "确定" : yesText);
        btnYes.setVisibility(View.VISIBLE);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, then the listener runs; listener must be non-null,
                // since it is called without a check.
                dialog.dismiss();
                listener.yes();
            }
        });
        // In single mode the negative button keeps its layout state and gets no listener.
        if (!isSingle) {
            btnNo.setText(TextUtils.isEmpty(noText) ? "取消" : noText);
            btnNo.setVisibility(View.VISIBLE);
            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.no();
                }
            });
        }
        dialog.show();
    }
}
