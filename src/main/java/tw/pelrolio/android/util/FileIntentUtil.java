/*
 * Builds intents that open a local file, either aimed at one specific WPS activity or handed to
 * the system with a MIME type guessed from the extension. getSuffix lowercases the extension, and
 * both the WPS support check and the MIME lookup rely on it. Callers can use isWpsInstalled and
 * isWpsSupportedFile to choose which intent to start.
 */
package tw.pelrolio.android.util;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * 用 WPS 或系统选择的应用打开下载的文件
 */
public class FileIntentUtil {

    private static final String WPS_PACKAGE = "cn.wps.moffice_eng";
    private static final String WPS_CLASS = "cn.wps.moffice.documentmanager.PreStartActivity2";
    /**
     * Extensions are lowercase because they are compared with the lowercased suffix.
     */
    private static final String[] WPS_SUFFIXES = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "wps", "et", "dps"};

    public static boolean isWpsInstalled(PackageManager pm) {
        try {
            // NameNotFoundException here means the package is not installed.
            pm.getPackageInfo(WPS_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 按后缀判断是否是 WPS 能打开的文档
     */
    public static boolean isWpsSupportedFile(File file) {
        String suffix = getSuffix(file);
        for (String s : WPS_SUFFIXES) {
            // Matching ignores case, so "Report.DOCX" gives "docx" and returns true.
            if (s.equals(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * WPS 打开文档，保存时存到 saveDir 下的同名文件
     */
    public static Intent getWpsOpenIntent(PackageManager pm, String packageName, String saveDir, File file) {
        Intent intent = wpsIntent(file);
        intent.putExtra("OpenMode", "Normal");
        intent.putExtra("ThirdPackage", packageName);
        // saveDir is joined by plain concatenation, so it must end with a separator, e.g.
        // "/sdcard/out/" + "a.doc".
        intent.putExtra("SavePath", saveDir + file.getName());
        return intent;
    }

    /**
     * WPS 打开文档；openMode 为 WPS 的打开模式，保存和关闭时 WPS 是否发广播
     */
    public static Intent getWpsIntent(File file, String openMode, boolean sendSaveBroad, boolean sendCloseBroad) {
        Intent intent = wpsIntent(file);
        intent.putExtra("OpenMode", openMode);
        intent.putExtra("SendSaveBroad", sendSaveBroad);
        intent.putExtra("SendCloseBroad", sendCloseBroad);
        return intent;
    }

    /**
     * 交给系统按文件类型选择应用打开
     */
    public static Intent getOpenFileIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getSuffix(file));
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        return intent;
    }

    private static Intent wpsIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // An explicit component sends the intent straight to WPS instead of asking the system to
        // choose.
        intent.setComponent(new ComponentName(WPS_PACKAGE, WPS_CLASS));
        intent.setData(Uri.fromFile(file));
        return intent;
    }

    private static String getSuffix(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // "notes.TXT" gives "txt", "README" gives "", and a trailing dot as in "name." also gives
        // "".
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
