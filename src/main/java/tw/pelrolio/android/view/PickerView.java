/*
 * Draws up to five rows of a string list with the selected row in the middle, and changes the
 * selection as the user drags vertically. A drag moves a pixel offset; every half row of offset
 * steps the selection by one item and gives back a full row, so the text follows the finger. On
 * release the offset snaps back to zero, the optional state check may move the selection forward
 * to the current time value, and the listener gets the selected string.
 */
package tw.pelrolio.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 滚轮选择：上下拖动选择一项，选中项在中间放大显示，松手后回调 onSelect。
 * state 为 1 到 5 时分别表示年、月、日、时、分，不能选比现在更早的值；为 0 时不限制。
 */
public class PickerView extends View {

    public interface onSelectListener {
        void onSelect(String text);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> data = new ArrayList<>();
    private int selected;
    private int state;
    /**
     * Pixel shift of the rows during a drag, kept within about half a row except at the ends of
     * the list.
     */
    private float offset;
    private float lastY;
    private onSelectListener listener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        this.data = data;
        // Keeps the index inside the new list: shrinking to 3 items moves index 7 to 2, and an
        // empty list gives 0.
        selected = Math.min(selected, Math.max(0, data.size() - 1));
        invalidate();
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // Five rows fill the height: two above the selected one and two below it.
        return getHeight() / 5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        float h = itemHeight();
        float center = getHeight() / 2f;
        for (int i = -2; i <= 2; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = center + i * h + offset;
            // Text shrinks with distance from the centre, from 20sp down to 14sp at 2.5 rows: one
            // row away gives 0.4 and 17.6sp.
            float distance = Math.min(1f, Math.abs(y - center) / (2.5f * h));
            paint.setTextSize(sp(20 - 6 * distance));
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Adding half the ascent and descent centres the glyphs on y instead of putting the
            // baseline there.
            canvas.drawText(data.get(index), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops parents such as a scroll view from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float h = itemHeight();
                // Dragging down 0.7 rows selects the previous item and leaves -0.3 rows; at the
                // first or last item the offset keeps growing instead.
                while (offset > h / 2 && selected > 0) {
                    selected--;
                    offset -= h;
                }
                while (offset < -h / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += h;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps the selected row back to the centre.
                offset = 0;
                keepNotPast();
                invalidate();
                if (listener != null && !data.isEmpty()) {
                    listener.onSelect(data.get(selected));
                }
                performClick();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * 有 state 时选中值早于现在则回到现在的值
     */
    private void keepNotPast() {
        // Values 1 to 5 pick year, month, day, hour or minute, and anything else skips the check;
        // with a state set, the items must be numeric strings because they are parsed.
        if (state < 1 || state > 5 || data.isEmpty()) {
            return;
        }
        Calendar now = Calendar.getInstance();
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        // Calendar months count from 0, so 1 is added to match month items numbered 1 to 12.
        int current = now.get(fields[state - 1]) + (state == 2 ? 1 : 0);
        // Compares only this one field: at 14:30 with state 4, a selected 13 jumps to 14 if 14 is
        // in the list and stays put if it is not.
        if (Integer.parseInt(data.get(selected)) < current) {
            for (int i = 0; i < data.size(); i++) {
                if (Integer.parseInt(data.get(i)) == current) {
                    selected = i;
                    return;
                }
            }
        }
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
