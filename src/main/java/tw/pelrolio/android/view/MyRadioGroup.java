/*
 * Keeps RadioButtons at any depth inside this layout mutually exclusive, which a plain
 * LinearLayout does not do. After inflation it walks the child tree once and attaches a listener
 * to each button. When one becomes checked, check unchecks all the others and reports the checked
 * button's id.
 */
package tw.pelrolio.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选组：里面的 RadioButton 可以放在多层布局中，同一时刻只有一个被选中
 */
public class MyRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    private final List<RadioButton> buttons = new ArrayList<>();
    private OnCheckedChangeListener listener;
    /**
     * Set while check unchecks the other buttons, so the callbacks that this triggers are ignored.
     */
    private boolean updating;

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only buttons present when inflation finishes are tracked; buttons added later are not
        // grouped.
        collect(this);
    }

    private void collect(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                final RadioButton button = (RadioButton) child;
                buttons.add(button);
                button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Reacts only to a button becoming checked; unchecking, including by check
                        // itself, does nothing.
                        if (isChecked && !updating) {
                            check(button);
                        }
                    }
                });
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child);
            }
        }
    }

    private void check(RadioButton checked) {
        updating = true;
        for (RadioButton button : buttons) {
            if (button != checked) {
                button.setChecked(false);
            }
        }
        updating = false;
        if (listener != null) {
            // Called once per check, with the id of the newly checked button.
            listener.onCheckedChanged(this, checked.getId());
        }
    }
}
