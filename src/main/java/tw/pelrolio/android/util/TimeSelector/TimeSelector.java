/*
 * Shows an AlertDialog with a DatePicker above a 24-hour TimePicker, both set to start. Both
 * bounds are parsed once in the constructor, so a badly formatted argument fails early with
 * IllegalArgumentException. On confirm, the picked moment is clamped into start..end and formatted
 * with the same pattern before it reaches the callback. Cancelling never calls the callback.
 */
package tw.pelrolio.android.util.TimeSelector;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间选择框：只能选 startDate 到 endDate 之间（格式 yyyy-MM-dd HH:mm），确定后回调所选时间
 */
public class TimeSelector {

    public interface ResultCallback {
        void handle(String time);
    }

    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultCallback callback;
    private final Date start;
    private final Date end;

    public TimeSelector(Context context, ResultCallback callback, String startDate, String endDate) {
        this.context = context;
        this.callback = callback;
        this.start = parse(startDate);
        this.end = parse(endDate);
    }

    public void show() {
        // The calendar only seeds the pickers with the start moment.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        final DatePicker datePicker = new DatePicker(context);
        // These limits apply only to the date; on a boundary day the time picker can still go past
        // the bound, which the clamp in onClick handles.
        datePicker.setMinDate(start.getTime());
        datePicker.setMaxDate(end.getTime());
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);

        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar chosen = Calendar.getInstance();
                        // Seconds are zeroed; milliseconds keep the current clock value, but the
                        // minute-level pattern drops them when formatting.
                        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getHour(), timePicker.getMinute(), 0);
                        Date date = chosen.getTime();
                        // For example, with start at 09:30 and 08:00 picked on that same day, the
                        // result becomes start; a time past end becomes end.
                        if (date.before(start)) {
                            date = start;
                        } else if (date.after(end)) {
                            date = end;
                        }
                        // Uses the same pattern as parse, so the callback string can be passed
                        // back in as a bound.
                        callback.handle(new SimpleDateFormat(PATTERN, Locale.CHINA).format(date));
                    }
                })
                .show();
    }

    private static Date parse(String text) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            // The message is the text that failed to parse.
            throw new IllegalArgumentException(text, e);
        }
    }
}
