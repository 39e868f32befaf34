/*
 * Draws a month grid on one canvas and handles taps by mapping touch coordinates back to the same
 * cells. The view is split into 7 columns and ROWS rows: row 0 is the header, row 1 the weekday
 * names, and rows 2 to 7 the days, starting at firstWeekday with Sunday in column 0. year and
 * month (1-based) select the month shown, selected is tracked separately from them, and schemes
 * maps yyyyMMdd keys to marked dates. Taps on the header ends call moveMonth; taps on a day update
 * selected and notify the listener.
 */
package tw.pelrolio.android.util.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 月历：第一行“‹ 年月 ›”点两边翻月，第二行星期，下面 6 行日期；
 * 有标记的日期画出标记颜色的圆点，选中的日期画蓝色圆圈，点击日期回调 onCalendarSelect(日期, true)
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(CalendarDate date);

        void onCalendarSelect(CalendarDate date, boolean isClick);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Header, weekday row and six date rows. Six rows are needed when a month starts late in the
     * week: with first=6 and 31 days, day 31 lands in cell 36, which is row 2+5=7.
     */
    private static final int ROWS = 8;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The given map is kept by reference, not copied; changes to it appear on the next redraw.
     */
    private Map<String, CalendarDate> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;
    private int year;
    private int month;
    private CalendarDate selected;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        Calendar today = Calendar.getInstance();
        // Calendar months are 0-based, hence +1 for this view's 1-based month.
        setSelectedDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public void setSchemeDate(Map<String, CalendarDate> schemes) {
        this.schemes = schemes == null ? new HashMap<String, CalendarDate>() : schemes;
        invalidate();
    }

    /**
     * 选中某天并翻到那个月，不回调
     */
    public void setSelectedDate(int year, int month, int day) {
        selected = date(year, month, day);
        this.year = year;
        this.month = month;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 40dp per row gives a preferred height of 320dp; resolveSize still respects an exact or
        // at-most height from the parent.
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setMeasuredDimension(width, resolveSize(rowHeight * ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) ROWS;
        // Offset from a cell's center to the baseline that centers the text vertically.
        float textOffset = -(textPaint.ascent() + textPaint.descent()) / 2;
        textPaint.setColor(Color.DKGRAY);
        canvas.drawText("‹", cellW / 2, cellH / 2 + textOffset, textPaint);
        canvas.drawText(year + "年" + month + "月", getWidth() / 2f, cellH / 2 + textOffset, textPaint);
        canvas.drawText("›", getWidth() - cellW / 2, cellH / 2 + textOffset, textPaint);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * i + cellW / 2, cellH * 1.5f + textOffset, textPaint);
        }
        int first = firstWeekday();
        int days = daysInMonth();
        // The 4px inset keeps the selection ring inside its cell.
        float radius = Math.min(cellW, cellH) / 2 - 4;
        for (int d = 1; d <= days; d++) {
            int cell = first + d - 1;
            float cx = cellW * (cell % 7) + cellW / 2;
            float cy = cellH * (2 + cell / 7) + cellH / 2;
            CalendarDate scheme = schemes.get(date(year, month, d).toString());
            if (scheme != null) {
                // markPaint is shared by the filled dot and the stroked ring, so style and color
                // are set before each use.
                markPaint.setStyle(Paint.Style.FILL);
                markPaint.setColor(scheme.getSchemeColor());
                // A 5px dot placed just above the bottom of the ring area.
                canvas.drawCircle(cx, cy + radius - 6, 5, markPaint);
            }
            if (selected != null && selected.getYear() == year && selected.getMonth() == month && selected.getDay() == d) {
                markPaint.setStyle(Paint.Style.STROKE);
                markPaint.setStrokeWidth(3);
                markPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
                canvas.drawCircle(cx, cy, radius, markPaint);
            }
            // The number is drawn last so it sits over the dot and the ring.
            textPaint.setColor(Color.BLACK);
            canvas.drawText(String.valueOf(d), cx, cy + textOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Consuming DOWN is what makes the view receive the later UP.
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) ROWS;
        int row = (int) (event.getY() / cellH);
        // A touch at exactly the right edge would give column 7, so it is clamped; rows are not
        // clamped, and rows past the grid give day numbers that fail the range check.
        int col = Math.min(6, (int) (event.getX() / cellW));
        if (row == 0) {
            if (col == 0) {
                moveMonth(-1);
            } else if (col == 6) {
                moveMonth(1);
            }
        } else if (row >= 2) {
            // Inverse of the cell formula in onDraw. For example, with first=3 a tap on row 3,
            // column 0 gives 7+0-3+1 = day 5.
            int day = (row - 2) * 7 + col - firstWeekday() + 1;
            if (day >= 1 && day <= daysInMonth()) {
                selected = date(year, month, day);
                invalidate();
                if (listener != null) {
                    listener.onCalendarSelect(selected, true);
                }
            }
        }
        // Runs for every completed tap, including header and empty cells.
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveMonth(int delta) {
        Calendar c = Calendar.getInstance();
        // Day 1 keeps the month arithmetic from spilling over from a long month; month 12 plus 1
        // becomes January of the next year.
        c.set(year, month - 1, 1);
        c.add(Calendar.MONTH, delta);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        invalidate();
    }

    private int firstWeekday() {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        // DAY_OF_WEEK counts Sunday as 1, so subtracting 1 makes Sunday column 0, matching
        // WEEK[0].
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static CalendarDate date(int year, int month, int day) {
        CalendarDate date = new CalendarDate();
        date.setYear(year);
        date.setMonth(month);
        date.setDay(day);
        return date;
    }
}
