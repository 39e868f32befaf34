/*
 * Builds and shows a dialog of scrolling pickers for year, month and, optionally, day and
 * hour:minute, then writes the chosen moment into a TextView. dateTimePicKDialog inflates the
 * layout, hides the unused columns and calls init. init fills each PickerView's list and selection
 * and registers listeners, with initDayView and initHMView filling the day and time columns. Each
 * listener stores its column's text in the shared initYear to initMinute fields, and the month
 * listener also rebuilds the day column. The positive button joins those fields into a yyyy-MM-dd
 * HH:mm:ss string, may reformat it, and sets it on the TextView.
 */
package tw.pelrolio.android.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 时间选择控件
 */
public class DatePickDialogView {
    /**
     * Supplies the layout inflater and is the context the dialog is built with.
     */
    private Activity activity;
    /**
     * Holds the dialog from the most recent dateTimePicKDialog call.
     */
    private AlertDialog alertDialog;

    private PickerView yearPicker;
    private PickerView monthPicker;
    private PickerView dayPicker;

    private LinearLayout llHm;
    private PickerView hourPicker;
    private PickerView minutePicker;

    /**
     * Current selection of each column as text; picker listeners overwrite these and the positive
     * button reads them.
     */
    private String initYear;
    private String initMonth;
    private String initDay;

    private String initHour;
    private String initMinute;

    //开始年份
    private int startYear = -1;

    //是否过去的时间
    private boolean mPast = true;

    /**
     * 间隔时间
     */
    private long mHs = 0;

    /**
     * Leaves mPast true, mHs 0 and the selection fields null until init fills them.
     */
    public DatePickDialogView(Activity activity) {
        this.activity = activity;
    }

    public DatePickDialogView(Activity activity, boolean past) {
        mPast = past;
        this.activity = activity;
    }

    /**
     * Only this constructor calls initTime, so only here are the selection fields preset to now
     * plus hs minutes before init runs.
     */
    public DatePickDialogView(Activity activity, boolean past, long hs) {
        mPast = past;
        mHs = hs;
        this.activity = activity;
        initTime();
    }

    private void initTime() {
        // mHs counts minutes: 60 * 1000 turns it into milliseconds in long arithmetic, so hs 30
        // adds 1,800,000 ms.
        long time = System.currentTimeMillis() + 60 * mHs * 1000;
        String now = DateUtils.formatMillis(time, "yyyy-MM-dd:HH:mm:ss");
        // The colon after dd lets two splits parse the text: splitting on '-' gives year, month
        // and a dd:HH:mm:ss piece, and splitting that piece on ':' gives day, hour, minute and
        // second at indexes 0 to 3.
        String[] yhs = now.split("-");
        String[] ms = yhs[2].split(":");
        initYear = yhs[0];
        initMonth = yhs[1];
        initDay = ms[0];
        initHour = ms[1];
        initMinute = ms[2];
    }

    public void init(PickerView yearPicker, PickerView monthPicker, PickerView dayPicker, PickerView hourPicker, PickerView minutePicker) {
        Calendar calendar = Calendar.getInstance();

        List<String> years = new ArrayList<>();
        int year = calendar.get(Calendar.YEAR);
        initYear = year + "";
        int startYear;
        // A positive startYear lists startYear up to the year before the current one; otherwise 21
        // years centred on the current year are listed.
        if (this.startYear > 0) {
            startYear = this.startYear;
            while (startYear < year) {
                years.add(startYear + "");
                startYear++;
            }
        } else {
            startYear = year - 10;
            while (startYear <= year + 10) {
                years.add(startYear + "");
                startYear++;
            }
        }
        yearPicker.setData(years);
        // PickerView receives 0 when mPast is set, else a code per column: 1 year, 2 month, 3 day,
        // 4 hour, 5 minute.
        yearPicker.setState(mPast ? 0 : 1);
        int om;
        if (this.startYear > 0) {
            // Selects the entry twentieth from the end; with 30 listed years that is index 10.
            om = years.size() - 20;
        } else {
            // The default list holds 21 years, so 21 / 2 = 10 is the current year's index.
            om = years.size() / 2;
        }
        yearPicker.setSelected(om);
        // Keeps initYear matching the selected row even if the user never scrolls the year column.
        initYear = years.get(om) + "";
        yearPicker.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                initYear = text;
            }
        });

        int month = calendar.get(Calendar.MONTH) + 1;
        initMonth = month + "";
        // Months are zero-padded, "01" to "12", so the zero-based selection index is month - 1.
        List<String> months = new ArrayList<>();
        int n = 1;
        while (n <= 12) {
            if (n < 10) {
                months.add("0" + n);
            } else {
                months.add("" + n);
            }
            n++;
        }
        monthPicker.setData(months);
        monthPicker.setState(mPast ? 0 : 2);
        monthPicker.setSelected(month - 1);
        monthPicker.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                initMonth = text;
                // A month change parses the stored year and month, rebuilds the day list for that
                // month's length and resets the day selection.
                if (dayPicker != null) {
                    int year = Integer.parseInt(initYear);
                    int month = Integer.parseInt(initMonth);
                    initDayView(dayPicker, year, month);
                }
            }
        });

        // Hour and minute are built only alongside the day column; callers pass null for the
        // columns they hide.
        if (dayPicker != null) {
            initDayView(dayPicker, year, month);
            if (hourPicker != null && minutePicker != null) {
                initHMView(hourPicker, minutePicker);
            }
        }
    }

    private void initHMView(PickerView hourPicker, PickerView minutePicker) {
        Calendar calendar = Calendar.getInstance();

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        initHour = hour + "";

        int minute = calendar.get(Calendar.MINUTE);
        initMinute = minute + "";

        List<String> hours = new ArrayList<>();
        int n = 0;
        while (n < 24) {
            if (n < 10) {
                hours.add("0" + n);
            } else {
                hours.add("" + n);
            }
            n++;
        }
        hourPicker.setData(hours);
        hourPicker.setState(mPast ? 0 : 4);
        // The hour list starts at "00", so the hour value is its own index; the same holds for
        // minutes below.
        hourPicker.setSelected(hour);
        hourPicker.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                initHour = text;
            }
        });

        List<String> minutes = new ArrayList<>();
        n = 0;
        while (n < 60) {
            if (n < 10) {
                minutes.add("0" + n);
            } else {
                minutes.add("" + n);
            }
            n++;
        }
        minutePicker.setData(minutes);
        minutePicker.setState(mPast ? 0 : 5);
        minutePicker.setSelected(minute);
        minutePicker.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                initMinute = text;
            }
        });

    }

    private void initDayView(PickerView dayPicker, int year, int month) {
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        // Moving to day 1 before changing year and month stops a lenient calendar from
        // overflowing: the 31st set into a 30-day month would otherwise spill into the next month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);

        // Clamps today's day to the target month, e.g. the 31st in a 28-day February becomes 28.
        int day = Math.min(today, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        initDay = day + "";

        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Rolling day 1 back by one wraps within the same month to its last day without changing
        // the month, so maxDay is the month's length.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDay = calendar.get(Calendar.DAY_OF_MONTH);

        List<String> days = new ArrayList<>();
        int n = 1;
        while (n <= maxDay) {
            if (n < 10) {
                days.add("0" + n);
            } else {
                days.add("" + n);
            }
            n++;
        }

        dayPicker.setData(days);
        dayPicker.setState(mPast ? 0 : 3);
        // Days start at "01", so day - 1 is the selected index.
        dayPicker.setSelected(day - 1);
        dayPicker.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                initDay = text;
            }
        });

    }

    /**
     * 时间选择器
     */
    public AlertDialog dateTimePicKDialog(final TextView inputDate, boolean isNeedDay, boolean isNeedHm, final String dateFormat, int startYear) {
        // The value stays on this instance, so it also shapes the year list of later calls.
        this.startYear = startYear;
        return dateTimePicKDialog(inputDate, isNeedDay, isNeedHm, dateFormat);
    }

    /**
     * 时间选择器
     */
    public AlertDialog dateTimePicKDialog(final TextView inputDate, final boolean isNeedDay, final boolean isNeedHm, final String dateFormat) {
        LinearLayout dateTimeLayout;
        dateTimeLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.view_datetime, null); //加载自定义的
        yearPicker = (PickerView) dateTimeLayout.findViewById(R.id.dp_year);
        monthPicker = (PickerView) dateTimeLayout.findViewById(R.id.dp_month);
        dayPicker = (PickerView) dateTimeLayout.findViewById(R.id.dp_day);

        llHm = (LinearLayout) dateTimeLayout.findViewById(R.id.ll_hm);
        hourPicker = (PickerView) dateTimeLayout.findViewById(R.id.dp_hour);
        minutePicker = (PickerView) dateTimeLayout.findViewById(R.id.dp_minute);

        TextView tvDay = (TextView) dateTimeLayout.findViewById(R.id.tv_day);

        if (isNeedHm) {
            llHm.setVisibility(View.VISIBLE);
        } else {
            llHm.setVisibility(View.GONE);
        }

        // Hidden pickers are passed to init as null so that it skips them.
        if (isNeedDay) {
            dayPicker.setVisibility(View.VISIBLE);
            tvDay.setVisibility(View.VISIBLE);
            if (isNeedHm) {
                init(yearPicker, monthPicker, dayPicker, hourPicker, minutePicker);
            } else {
                init(yearPicker, monthPicker, dayPicker, null, null);
            }
        } else {
            dayPicker.setVisibility(View.GONE);
            tvDay.setVisibility(View.GONE);
            init(yearPicker, monthPicker, null, null, null);
        }

        // show() both displays the dialog and returns it, so alertDialog is already showing when
        // its buttons are styled below.
        alertDialog = new AlertDialog.Builder(activity)
                .setTitle("请选择")
                .setView(dateTimeLayout)
                .setPositiveButton("设置",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Month-only mode fixes the day to 01 and the time to midnight,
                                // date-only mode fixes the time to midnight, and the seconds are
                                // always 00.
                                String dateTime;
                                if (isNeedDay) {
                                    if (isNeedHm) {
                                        dateTime = initYear + "-" + initMonth + "-" + initDay + " "
                                                + initHour + ":" + initMinute + ":00";
                                    } else {
                                        dateTime = initYear + "-" + initMonth + "-" + initDay
                                                + " 00:00:00";
                                    }
                                } else {
                                    dateTime = initYear + "-" + initMonth + "-01 00:00:00";
                                }
                                // Unless AppUtils.isBlank reports dateFormat blank, the text is
                                // converted from yyyy-MM-dd HH:mm:ss to that pattern before it is
                                // shown.
                                if (!AppUtils.isBlank(dateFormat)) {
                                    dateTime = DateUtils.convertDateFormat(
                                            dateTime,
                                            "yyyy-MM-dd HH:mm:ss", dateFormat);
                                }
                                inputDate.setText(dateTime);
                            }
                        }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();
        // getButton returns the buttons only after show(), so these calls must come after it.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
        return alertDialog;
    }
}
