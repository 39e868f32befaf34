/*
 * Static helpers used across the app: null and blank checks, regex tests for Chinese characters
 * and phone numbers, BigDecimal division, appending log text to a dated file on external storage,
 * and phone masking chosen by a string resource. It also renders QR bitmaps through ZXing and
 * handles comma split and join, coloured spans, number and date formatting, and package-name
 * lookup. Several helpers take the application context from x.app() in xUtils, so xUtils must be
 * initialised before they are called. isBlank backs splitToList, isListEmpty backs joinWithComma,
 * and DateUtils supplies the log file name and the date conversion in compareDateTime.
 */
package tw.pelrolio.android.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.x;

import tw.pelrolio.android.R;

public class AppUtils {
    public static <D> boolean isListEmpty(List<D> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Returns true for null, empty or whitespace-only text, and also for the literal word "null"
     * after trimming, so " null " counts as blank.
     */
    public static boolean isBlank(String userName) {
        return (userName == null || userName.trim().equals("") || userName.trim().length() <= 0 || userName.trim().equals("null"));
    }

    /**
     * find() looks for a single character in the range U+4E00 to U+9FA5 anywhere in s, so "abc中"
     * returns true; s must not be null.
     */
    public static boolean containsChinese(String s) {
        String regex = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(s);
        return m.find();
    }

    /**
     * Replaces each "<" with the text "0x3C" and each "+" with "0x2B", e.g. "a+b<c" becomes
     * "a0x2Bb0x3Cc"; null is returned as null.
     */
    public static String encodeSpecialChars(String s) {
        if (s != null) {
            return s.replace("<", "0x3C").replace("+", "0x2B");
        }
        return s;
    }

    /**
     * matches() requires the whole string to be 11 digits: a leading 1, a second digit allowed by
     * one of the alternatives, then 8 more digits, e.g. "13812345678" passes; phoneNum must not be
     * null.
     */
    public static boolean isPhoneNumber(String phoneNum) {
        Pattern p = Pattern.compile("^((13[0-9])|1[3-9][0-9]|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$"); //判断手机号码是否正确
        Matcher m = p.matcher(phoneNum);
        boolean isMatch = m.matches();
        return isMatch;
    }

    /**
     * Going through Float.toString divides the decimal text of each float rather than its binary
     * value. ROUND_DOWN truncates toward zero, so 2 / 3 at scale 2 gives 0.66. A zero divisor
     * makes BigDecimal.divide throw ArithmeticException.
     */
    public static float divideWithScale(float v1, float v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_DOWN).floatValue();
    }

    /**
     * The share of the list's entries in total: list.size() / total, as divideWithScale above.
     */
    public static float divideWithScale(List<?> list, float total, int scale) {
        return divideWithScale(list.size(), total, scale);
    }

    /**
     * Appends logMsg in the platform default charset to a file named with today's date plus
     * "Upload.txt" under a fixed log folder. When external storage is not mounted it only logs a
     * line, and any I/O failure is caught and logged.
     */
    public static void writeLogToSd(String logMsg) {
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            Log.d("TestFile", "SD card is not avaiable/writeable right now.");
        } else {
            try {
                String pathName = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd") + "Upload.txt";
                String strFilePath = "/sdcard/TwProperty/Log/";
                String filePath = strFilePath + pathName;
                File path1 = new File(strFilePath);
                File file = new File(filePath);
                if (!path1.exists()) {
                    Log.d("TestFile", "Create the path:" + strFilePath);
                    //noinspection ResultOfMethodCallIgnored
                    path1.mkdirs();
                }
                if (!file.exists()) {
                    Log.d("TestFile", "Create the file:" + pathName);
                    //noinspection ResultOfMethodCallIgnored
                    file.createNewFile();
                }
                // Seeking to the file's current length before writing makes each call append
                // instead of overwriting earlier entries.
                RandomAccessFile raf = new RandomAccessFile(filePath, "rw");
                raf.seek(file.length());
                raf.write(logMsg.getBytes());
                raf.close();
            } catch (Exception e) {
                Log.e("TestFile", "Error on writeFilToSD.");
            }
        }
    }

    /**
     * The middle four digits of an 11-digit run are replaced only when the VERSION_TYPE string
     * resource ends with one of the two suffixes, e.g. "13812345678" becomes "138****5678";
     * otherwise the number comes back unchanged.
     */
    public static String maskPhoneNumber(String phoneNum) {
        if (x.app().getString(R.string.VERSION_TYPE).endsWith("shidi") || x.app().getString(R.string.VERSION_TYPE).endsWith("shidi_test")) {
            String regex = "(\\d{3})\\d{4}(\\d{4})";
            return phoneNum.replaceAll(regex, "$1****$2");
        }
        return phoneNum;
    }

    /**
     * Encodes content as a 300 by 300 QR matrix and sets dark modules to black. Other pixels stay
     * 0, which is fully transparent in ARGB_8888, whereas createQrCodeBitmap paints them white.
     * WriterException propagates to the caller.
     */
    public static Bitmap generateQrBitmap(String content) throws WriterException {
            MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
            BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, 300, 300);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
    }

    /**
     * Returns null for a null or empty url. Otherwise it encodes with a UTF-8 character-set hint
     * at the requested size and paints every pixel black or white. On WriterException the stack
     * trace is printed and null is returned.
     */
    public static Bitmap createQrCodeBitmap(String url, int width, int height) {
        Bitmap bitmap = null;
        try {
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE,
                    width, height, hst);

            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK;
                    } else
                        pixels[y * width + x] = Color.WHITE;
                }
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

		} catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Linear scan seeded with the first element; an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int maxValue(int[] arr) {
        int maxValue = arr[0];
        for (int aArr : arr) {
            if (aArr > maxValue) {
                maxValue = aArr;
            }
        }
        return maxValue;
    }

    /**
     * 保留两位小数
     *
     * @param d double数
     * @return String
     */
    @SuppressLint("DefaultLocale")
    public static String formatTwoDecimals(double d) {
        // Formats with the device's default locale, so the decimal separator can vary; where it is
        // a dot, 3.14159 gives "3.14".
        return String.format("%.2f", d);
    }

    /**
     * 判断文件是否存在
     *
     * @param fileName 文件名称
     * @return boolean
     */
    public static boolean fileExists(String fileName) {
        // Any exception from building the File or calling exists() is reported as false instead of
        // thrown.
        boolean status;

        try {
            File f = new File(fileName);
            status = f.exists();
        } catch (Exception e) {
            status = false;
        }
        return status;
    }

    /**
     * Blank input, including the word "null", yields an empty list. Otherwise the text is split on
     * commas, and String.split drops trailing empty strings, so "a,,b," gives [a, "", b].
     */
    public static List<String> splitToList(String s) {
        List<String> list = new ArrayList<>();
        if (!isBlank(s)) {
            String[] splits = s.split(",");
            list.addAll(Arrays.asList(splits));
        }
        return list;
    }

    /**
     * Inverse of splitToList: a null or empty list gives "", otherwise the elements are joined
     * with a comma between each pair, e.g. [a, b] gives "a,b".
     */
    public static String joinWithComma(List<String> list) {
        String result;
        if (isListEmpty(list)) {
            result = "";
        } else {
            StringBuilder stringBuilder = new StringBuilder("");
            int size = list.size();
            for (int i = 0; i < size; i++) {
                stringBuilder.append(list.get(i));
                if (i != size - 1) {
                    stringBuilder.append(",");
                }
            }
            result = stringBuilder.toString();
        }
        return result;
    }

    /**
     * Colours the text from start up to text.length() - trail, so trail counts the characters left
     * uncoloured at the end. For example, "Total: 12 items" with start 7 and trail 6 colours "12".
     * colorId is a colour resource resolved through x.app().
     */
    public static SpannableStringBuilder buildColorSpanText(String text, int colorId, int start, int trail) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(x.app(), colorId));
        builder.setSpan(colorSpan, start, text.length() - trail, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Same as buildColorSpanText, but the end is an explicit exclusive index instead of a count
     * from the end.
     */
    public static SpannableStringBuilder buildColorSpanRange(String text, int colorId, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(x.app(), colorId));
        builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Drops the fractional part for whole values, e.g. 3.0 gives "3" while 3.5 gives "3.5"; the
     * test compares the long from Math.round with the original value.
     */
    public static String formatNumberString(double value) {
        if (Math.round(value) - value == 0) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    /**
     * 比较时间大小
     *
     * @param dt1 时间1
     * @param dt2 时间2
     * @return int
     */
    public static int compareDateTime(String dt1, String dt2) {
        // Returns 1 when dt1 is later than dt2, -1 when earlier, and 0 when they are equal, when
        // dt1 is blank, or when parsing fails (a blank dt2 fails this way). dt2 must not be null.
        if (isBlank(dt1)) return 0;

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat dfFrom = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat dfTo = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Each input's pattern is chosen by whether it contains a dash, so both "yyyy-MM-dd HH:mm"
        // and "yyyy/MM/dd HH:mm" text are accepted; both are then normalised to the dash form
        // before parsing.
        if (dt1.contains("-")) {
            dfFrom = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        } else {
            dfFrom = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        }
        if (dt2.contains("-")) {
            dfTo = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        } else {
            dfTo = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        }

        // An input that does not parse comes back from convertDateFormat as the epoch, so it
        // compares as the earliest possible time instead of failing.
        String dFrom = DateUtils.convertDateFormat(dt1, dfFrom.toPattern(), "yyyy-MM-dd HH:mm");
        String dTo = DateUtils.convertDateFormat(dt2, dfTo.toPattern(), "yyyy-MM-dd HH:mm");
        try {
            Date dt1Date = df.parse(dFrom);
            Date dt2Date = df.parse(dTo);

            if (dt1Date.getTime() > dt2Date.getTime()) {
                System.out.println("dt1 在dt2前");
                return 1;
            } else if (dt1Date.getTime() < dt2Date.getTime()) {
                System.out.println("dt1在dt2后");
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取app包名
     *
     * @param context 上下文
     * @return String
     */
    public static synchronized String getAppPackageName(Context context) {
        String packageName = null;
        try {
            packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

}
