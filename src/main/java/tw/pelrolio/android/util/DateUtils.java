/*
 * Date and time helpers built on SimpleDateFormat and Calendar. They produce day, week and month
 * boundary strings for now, first-of-month strings, and conversions between patterns or between
 * strings and milliseconds. They also give the difference between two "yyyy-MM-dd HH:mm" strings
 * as text or as whole days, a photo's time, and random digit strings. Most formatters use the
 * Chinese locale in LOCALE, and each call builds its own formatter. Parse failures mostly fall
 * back to 0, "", the epoch or the current time instead of throwing.
 */
package tw.pelrolio.android.util;

import android.annotation.SuppressLint;
import android.media.ExifInterface;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;

public class DateUtils {
    private static Locale LOCALE = Locale.CHINESE;

    /**
     * Types 1 to 6 select today's start or end, this week's start or end, or this month's start or
     * end; any other type returns "". Each result ends in a millisecond time, e.g. "
     * 00:00:00.000".
     */
    public static String getDateRangeByType(int type) {
        String d = "";
        StringBuffer sb = new StringBuffer();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", LOCALE);
        Calendar cal = Calendar.getInstance();
        switch (type) {
            // 今天开始时间
            case 1:
                d = simpleDateFormat.format(cal.getTime());
                sb.append(d);
                sb.append(" 00:00:00.000");
                break;
            // 今天结束时间
            case 2:
                d = simpleDateFormat.format(cal.getTime());
                sb.append(d);
                sb.append(" 23:59:59.999");
                break;
            // 本周开始时间
            case 3:
                // (MONDAY - dayOfWeek - 7) % 7 is the non-positive offset back to Monday. MONDAY
                // is 2 and SUNDAY is 1, so Sunday gives -6, Monday gives 0 and Wednesday gives -9
                // % 7 = -2. Weeks therefore run Monday to Sunday.
                int mondayPlus3 = (Calendar.MONDAY - cal.get(Calendar.DAY_OF_WEEK) - 7) % 7;
                cal.add(Calendar.DATE, mondayPlus3);
                d = simpleDateFormat.format(cal.getTime());
                sb.append(d);
                sb.append(" 00:00:00.000");
                break;
            // 本周结束时间
            case 4:
                int sundayPlus = (Calendar.MONDAY - cal.get(Calendar.DAY_OF_WEEK) - 7) % 7;
                cal.add(Calendar.DATE, sundayPlus);
                // Six days after that Monday is the Sunday of the same week.
                cal.add(Calendar.DATE, 6);
                d = simpleDateFormat.format(cal.getTime());
                sb.append(d);
                sb.append(" 23:59:59.999");
                break;
            // 本月开始时间
            case 5:
                cal.set(Calendar.DAY_OF_MONTH, 1);
                d = simpleDateFormat.format(cal.getTime());
                sb.append(d);
                sb.append(" 00:00:00.000");
                break;
            // 本月结束时间
            case 6:
                // Moving to the 1st, then forward one month and back one day, lands on the month's
                // last day whatever its length, e.g. the 28th in a non-leap February.
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.add(Calendar.MONTH, 1);
                cal.add(Calendar.DATE, -1);
                d = simpleDateFormat.format(cal.getTime());
                sb.append(d);
                sb.append(" 23:59:59.999");
                break;
        }
        return sb.toString();
    }

    /**
     * Returns the first day of the month containing monthEnd, followed by " 00:00:00", with no
     * milliseconds unlike getDateRangeByType. The add of 0 months leaves the date unchanged.
     */
    public static String getMonthStart(Date monthEnd) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", LOCALE);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(monthEnd);
        endCal.add(Calendar.MONTH, 0);
        monthEnd = endCal.getTime();
        GregorianCalendar lastDate = (GregorianCalendar) Calendar.getInstance(); // 获取日历对象，使用默认时区和语言环境获得一个日历。
        lastDate.setTime(monthEnd); // 设置给定日期
        lastDate.set(Calendar.DAY_OF_MONTH, 1); // 设置为1号
        String firstDay = sdf.format(lastDate.getTime());
        StringBuffer sb = new StringBuffer();
        sb.append(firstDay);
        sb.append(" 00:00:00");
        return sb.toString();
    }

    /**
     * Appends one random decimal digit per iteration, so leading zeros are kept, e.g. 4 may give
     * "0371"; a digit count of zero or less gives "".
     */
    public static String randomDigits(int digit) {
        if (digit <= 0) {
            return "";
        } else {
            String uuid = "";
            for (int i = 0; i < digit; i++) {
                uuid += (new Random().nextInt(10));
            }
            return uuid;
        }
    }

    /**
     * 获取当前时间字符串
     *
     * @param pattern 字符串样式
     * @return String
     */
    public static String formatCurrentTime(String pattern) {
        Date d = new Date();
        return new SimpleDateFormat(pattern, LOCALE).format(d);
    }


    /**
     * 获取当前时间字符串
     *
     * @param pattern 字符串样式
     * @return String
     */
    public static String formatCurrentTimeWithPattern(String pattern) {
        return formatCurrentTime(pattern);
    }

    /**
     * 时间毫秒数转为时间字符串
     *
     * @param mills   long时间毫秒数
     * @param pattern 字符串样式
     * @return String
     */
    public static String formatMillis(long mills, String pattern) {
        return new SimpleDateFormat(pattern, LOCALE).format(new Date(mills));
    }

    /**
     * 时间字符串转为时间毫秒数
     *
     * @param dateStr 日期字符串
     * @param pattern 格式pattern
     * @return long
     */
    public static long parseToMillis(String dateStr, String pattern) {
        // Returns 0 when dateStr does not match the pattern, which callers cannot tell apart from
        // the epoch itself.
        long millSeconds = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, LOCALE);
            millSeconds = sdf.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millSeconds;
    }

    /**
     * 转换日期字符串格式
     *
     * @param dateStr     日期字符串，如2017-08-08
     * @param fromPattern 原来格式，如yyyy-MM-dd
     * @param toPattern   目标格式，如yyyy-MM-dd
     * @return String
     */
    public static String convertDateFormat(String dateStr, String fromPattern, String toPattern) {
        // Blank input gives "". Unparseable input is logged and replaced by the epoch rendered in
        // toPattern, through a recursive call whose own input always parses.
        if (AppUtils.isBlank(dateStr)) return "";
        SimpleDateFormat toFormat = new SimpleDateFormat(toPattern, LOCALE);
        SimpleDateFormat dateFormat = new SimpleDateFormat(fromPattern, LOCALE);
        try {
            return toFormat.format(dateFormat.parse(dateStr));
        } catch (Exception e) {
            Log.e("转化错误", e.getMessage());
            return convertDateFormat("1970-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss", toPattern);
        }
    }

    /**
     * 获取当月第1天
     *
     * @param format 日期格式
     * @return String
     */
    public static String getFirstDayOfMonth(String format) {
        // Uses the device's default locale, unlike the LOCALE-based formatters elsewhere here.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        //设置为当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DATE, 1);
        return sdf.format(calendar.getTime());
    }

    /**
     * 获取时间差，s秒/ms分/h时m分
     *
     * @param startTime 开始日期时间
     * @param endTime   结束日期时间
     * @param type      1：毫秒 2:天-时-分
     * @return String
     */
    public static String getTimeDiffText(String startTime, String endTime, int type) {
        // Both strings must match "yyyy-MM-dd HH:mm", otherwise "" is returned. Type 1 gives the
        // raw difference in milliseconds. Any other type shows units from the largest non-zero one
        // down, e.g. 90 minutes gives "1小时30分".
        String result = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date start = simpleDateFormat.parse(startTime);
            Date end = simpleDateFormat.parse(endTime);
            long diff = end.getTime() - start.getTime();

            // Division truncates toward zero, so an end before the start makes every part zero or
            // negative and type 2 ends in the seconds branch. The pattern has no seconds, so that
            // branch yields "0秒" for any difference under a minute.
            long days = diff / (1000 * 60 * 60 * 24);

            long hours = diff / (1000 * 60 * 60) - (days * 24);


            long minutes = diff / (1000 * 60) - (days * 24 * 60) - (hours * 60);

            long second = diff / 1000 - (days * 24 * 60 * 60) - (hours * 60 * 60) - (minutes * 60);
            long millisecond = diff - (days * 24 * 60 * 60 * 1000) - (hours * 60 * 60 * 1000) - (minutes * 60 * 1000) - (second * 1000);

            if (type == 1) {
                result = String.valueOf(diff);
            } else {
                if (days >= 1) {//天-时-分
                    result = days + "天" + hours + "小时" + minutes + "分";
                } else {
                    if (hours >= 1) {//时-分
                        result = hours + "小时" + minutes + "分";
                    } else {
                        if (minutes >= 1) {//分
                            result = minutes + "分";
                        } else {
                            result = second + "秒";
                        }
                    }
                }
            }

            return result;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取照片首次创建日期
     *
     * @param photoPath 图片路径
     * @return String
     */
    @SuppressLint("SimpleDateFormat")
    public static String getPhotoDateTime(String photoPath) {
        // Tries the EXIF TAG_DATETIME first, which EXIF writes as "yyyy:MM:dd HH:mm:ss". It then
        // falls back to the file's last-modified time in "yyyy-MM-dd HH:mm:ss". If anything
        // throws, including opening a missing file, it uses the current time.
        String dateTime;
        try {
            ExifInterface exif = new ExifInterface(photoPath);
            dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME);
            if (AppUtils.isBlank(dateTime)) {
                FileInputStream fis = new FileInputStream(photoPath);
                File tmpFile = new File(photoPath);
                long modifyTime = tmpFile.lastModified();
                dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(modifyTime));
            }
        } catch (Exception e) {
            dateTime = formatCurrentTime("yyyy-MM-dd HH:mm:ss");
        }
        return dateTime;
    }

    /**
     * Returns whole days from startTime to endTime, truncated toward zero, so 36 hours gives 1;
     * returns 0 when either string fails to parse.
     */
    public static long getDaysBetween(String startTime, String endTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date start = simpleDateFormat.parse(startTime);
            Date end = simpleDateFormat.parse(endTime);
            long diff = end.getTime() - start.getTime();

            long days = diff / (1000 * 60 * 60 * 24);

            long hours = diff / (1000 * 60 * 60) - (days * 24);

            long minutes = diff / (1000 * 60) - (days * 24 * 60) - (hours * 60);

            long h = diff / (1000 * 60 * 60);

            long second = diff / 1000 - (days * 24 * 60 * 60) - (hours * 60 * 60) - (minutes * 60);
            long millisecond = diff - (days * 24 * 60 * 60 * 1000) - (hours * 60 * 60 * 1000) - (minutes * 60 * 1000) - (second * 1000);

            return days;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

}
