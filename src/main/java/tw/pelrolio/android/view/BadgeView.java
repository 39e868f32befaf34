/*
 * A TextView styled as a rounded red count, placed with END|TOP gravity inside a FrameLayout that
 * also holds the target. setTargetView puts the badge into the target's FrameLayout parent, or
 * wraps the target in a new FrameLayout in its old slot. The target field lets a later call find
 * and drop an earlier badge for the same target. setBadgeCount shows positive counts as given and
 * hides the badge for zero or less.
 */
package tw.pelrolio.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 数字角标：红底白字，显示在目标 View 的右上角；数量为 0 时隐藏
 */
public class BadgeView extends TextView {

    private View target;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // A 9dp radius is half the 18dp height, so the ends are fully round.
        background.setCornerRadius(dp(9));
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        // A minimum width equal to the height makes a single digit look circular.
        setMinWidth(dp(18));
        setPadding(dp(5), 0, dp(5), 0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(18));
        params.gravity = Gravity.END | Gravity.TOP;
        setLayoutParams(params);
        // Hidden until a positive count is set.
        setVisibility(View.GONE);
    }

    /**
     * 把角标放到目标所在的 FrameLayout 中，替换该目标已有的角标；目标的父布局不是 FrameLayout 时先用一个 FrameLayout 包住目标
     */
    public void setTargetView(View target) {
        // Leaves any earlier parent first, since a view can have only one parent.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        this.target = target;
        ViewParent parent = target.getParent();
        if (parent instanceof FrameLayout) {
            FrameLayout frame = (FrameLayout) parent;
            // Iterating backwards keeps removals from shifting the indices still to be visited.
            for (int i = frame.getChildCount() - 1; i >= 0; i--) {
                if (frame.getChildAt(i) instanceof BadgeView && ((BadgeView) frame.getChildAt(i)).target == target) {
                    frame.removeViewAt(i);
                }
            }
            frame.addView(this);
        } else if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            group.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            // The wrapper takes the target's index and layout params, so the layout around it
            // stays the same.
            group.addView(container, index, params);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
        }
    }

    public void setBadgeCount(int count) {
        // Counts are not capped, so a long number widens the badge.
        setText(String.valueOf(count));
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 四边外边距，单位 dp
     */
    public void setBadgeMargin(int margin) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // The constructor's FrameLayout params are MarginLayoutParams, so margins apply unless
        // params of another type were set later.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            int px = dp(margin);
            ((ViewGroup.MarginLayoutParams) params).setMargins(px, px, px, px);
            setLayoutParams(params);
        }
    }

    private int dp(float value) {
        // Truncated to int; for example, 18dp at density 1.5 gives 27px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
