/*
 * Holds a year, month and day plus an optional mark color and text; toString turns the date into a
 * zero-padded key string.
 */
package tw.pelrolio.android.util.calendarview;

import java.util.Locale;

/**
 * 日历上的一天，可带标记颜色和文字；toString 为 yyyyMMdd，用作标记表的键
 */
public class CalendarDate {

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String schemeText;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void setSchemeText(String schemeText) {
        this.schemeText = schemeText;
    }

    @Override
    public String toString() {
        // Month and day are padded to two digits, so month 3 and day 7 become 0307 after the year;
        // scheme maps must use keys built the same way.
        return String.format(Locale.ROOT, "%d%02d%02d", year, month, day);
    }
}
