/*
 * Builds one custom alert dialog lazily and fluently. builder() inflates the layout once and
 * caches the dialog and its four views; every other method calls it first, so calls work in any
 * order and the fields are never used before they exist. The many short methods are aliases that
 * forward to builder() or setDefaultStyle(). Setters fill in text and make the view visible, and
 * each button runs its listener and then dismisses the dialog.
 */
package tw.pelrolio.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * 提示对话框：标题、内容、确定和取消按钮；按钮点击后对话框关闭
 */
public class AlertDialogBuilder {

    private final Context context;
    /**
     * This and the view fields stay null until builder() first runs.
     */
    private AlertDialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private Button btnNeg;
    private Button btnPos;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * 创建对话框视图；已创建时不再重复创建
     */
    public AlertDialogBuilder builder() {
        // Repeat calls do nothing, so text and listeners set earlier are kept.
        if (dialog == null) {
            // Inflated with no parent because the view is handed to the dialog with setView.
            View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
            txtTitle = view.findViewById(R.id.tv_alert_title);
            txtMsg = view.findViewById(R.id.tv_alert_msg);
            btnNeg = view.findViewById(R.id.btn_alert_neg);
            btnPos = view.findViewById(R.id.btn_alert_pos);
            dialog = new AlertDialog.Builder(context).setView(view).create();
        }
        return this;
    }

    public AlertDialogBuilder init() {
        return builder();
    }

    public AlertDialogBuilder setup() {
        return builder();
    }

    public AlertDialogBuilder build() {
        return builder();
    }

    public AlertDialogBuilder create() {
        return builder();
    }

    public AlertDialogBuilder initView() {
        return builder();
    }

    public AlertDialogBuilder initStyle() {
        return builder();
    }

    /**
     * 默认样式：标题、内容和按钮在设置之前都不显示
     */
    public AlertDialogBuilder setDefaultStyle() {
        // Must run first, otherwise the view fields below could still be null.
        builder();
        txtTitle.setVisibility(View.GONE);
        txtMsg.setVisibility(View.GONE);
        btnNeg.setVisibility(View.GONE);
        btnPos.setVisibility(View.GONE);
        return this;
    }

    public AlertDialogBuilder prepare() {
        return setDefaultStyle();
    }

    public AlertDialogBuilder initDefaults() {
        return setDefaultStyle();
    }

    public AlertDialogBuilder applyDefaults() {
        return setDefaultStyle();
    }

    public AlertDialogBuilder setDefaults() {
        return setDefaultStyle();
    }

    public AlertDialogBuilder applyDefaultStyle() {
        return setDefaultStyle();
    }

    public AlertDialogBuilder applyStyle() {
        return setDefaultStyle();
    }

    public AlertDialogBuilder reset() {
        return setDefaultStyle();
    }

    public AlertDialogBuilder setGone() {
        return setDefaultStyle();
    }

    /**
     * 只有确定按钮
     */
    public AlertDialogBuilder setSingleButton() {
        builder();
        // Only hides the negative button; the positive one appears once setPositiveButton is
        // called.
        btnNeg.setVisibility(View.GONE);
        return this;
    }

    public AlertDialogBuilder setCancelable() {
        builder();
        dialog.setCancelable(true);
        return this;
    }

    /**
     * 返回键和点击外部都不能关闭
     */
    public AlertDialogBuilder disableCancel() {
        builder();
        // Turns off closing with the back key; the dialog then closes only through its buttons or
        // code that dismisses it.
        dialog.setCancelable(false);
        return this;
    }

    public AlertDialogBuilder setTitle(String title) {
        builder();
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialogBuilder setMsg(String msg) {
        builder();
        txtMsg.setText(msg);
        txtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialogBuilder setMessage(String msg) {
        return setMsg(msg);
    }

    public AlertDialogBuilder setPositiveButton(String text, final View.OnClickListener listener) {
        builder();
        setButton(btnPos, text, listener);
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, final View.OnClickListener listener) {
        builder();
        setButton(btnNeg, text, listener);
        return this;
    }

    /**
     * Shared by both buttons; calling it again for the same button replaces text and listener.
     */
    private void setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the button then just closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismissal always follows the listener, so the dialog closes on every button
                // click.
                dialog.dismiss();
            }
        });
    }

    public void show() {
        builder();
        dialog.show();
    }
}
