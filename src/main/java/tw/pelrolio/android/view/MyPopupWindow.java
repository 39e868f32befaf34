/*
 * Shows a popup menu of three record rows below an anchor view and reports which row was tapped.
 * The constructor inflates the rows and routes their clicks to onClick, which passes index 0, 1 or
 * 2 to the registered listener, if any, and dismisses the popup. showAtBottom first sizes and
 * configures the window in initWindow, which dims the host Activity to alpha 0.8 and registers a
 * dismiss listener that restores 1. The context must be an Activity, since the dimming casts it.
 */
package tw.pelrolio.android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import tw.pelrolio.android.R;

/**
 * 查看记录弹出框
 */
public class MyPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Used for inflation, for the screen width and, cast to Activity, for window dimming.
     */
    private Context context;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * 按钮点击事件
         *
         * @param itemIndex 0巡检记录1保养记录2维修记录
         */
        void onItemClick(int itemIndex);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public MyPopupWindow(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        //加载自定义的
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.layout_popup_window, null);
        View llInspectionRecords = mMenuView.findViewById(R.id.ll_inspection_records);
        View llMaintenanceRecords = mMenuView.findViewById(R.id.ll_maintenance_records);
        View llRepairRecords = mMenuView.findViewById(R.id.ll_repair_records);

        llInspectionRecords.setOnClickListener(this);
        llMaintenanceRecords.setOnClickListener(this);
        llRepairRecords.setOnClickListener(this);

        setContentView(mMenuView);
    }

    private void initWindow() {
        // The width is 35 percent of the screen, truncated by the int cast.
        int w = context.getResources().getDisplayMetrics().widthPixels;
        //设置弹出窗体的宽
        this.setWidth((int) (w * 0.35));
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //此句非常关键，不设置将不能从外部关闭popupWindow
        this.setOutsideTouchable(true);
        //刷新状态
        this.update();
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // Dims the Activity behind the popup; the dismiss listener below undoes this.
        backgroundAlpha((Activity) context, 0.8f);

        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
            }
        });
    }

    public void backgroundAlpha(Activity activity, float bgAlpha) {
        // A changed alpha on the window attributes takes effect only once setAttributes applies
        // them again.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void showAtBottom(View anchor) {
        // initWindow runs on every show, so each showing re-applies the width, the dimming and the
        // dismiss listener.
        initWindow();
        // This centres the popup under the anchor: a 500 px anchor and a 378 px popup give an
        // offset of 61. A popup wider than its anchor gets a negative offset and shifts left by
        // that amount. It sits 10 px below the anchor.
        int j = (anchor.getWidth() - this.getWidth()) / 2;
        this.showAsDropDown(anchor, j, 10);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other id fall through untouched; each handled row dismisses the popup
        // even when no listener is set.
        switch (v.getId()) {
            case R.id.ll_inspection_records://巡检记录
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(0);
                }
                this.dismiss();
                break;
            case R.id.ll_maintenance_records://保养记录
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(1);
                }
                this.dismiss();
                break;
            case R.id.ll_repair_records://维修记录
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(2);
                }
                this.dismiss();
                break;
        }
    }
}
