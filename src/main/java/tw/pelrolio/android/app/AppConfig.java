/*
 * Keeps app-wide settings in one lazily created singleton backed by a SharedPrefStore over the
 * "global" preferences file. Each setting is a getter and setter pair over a fixed key, and every
 * setter commits at once through the store. getInstance must not run before xUtils is initialised,
 * because the constructor takes its Context from x.app().
 */
package tw.pelrolio.android.app;

import java.util.List;

import com.google.gson.Gson;

import org.xutils.x;

import tw.pelrolio.android.bean.Main.AppModuleBean;

/**
 * 全局变量配置类
 * <p/>
 */
public class AppConfig {

    private static AppConfig instance;

    /**
     * Checks instance first without the lock and again inside it, so calls after the first one
     * return without locking.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    private final PrefStore prefs;
    private static final Object lock = new Object();

    private AppConfig() {
        prefs = new SharedPrefStore(x.app().getApplicationContext(), "global");
    }


    private final String qualityConfigKey = "QualityConfig";
    private final String commNameKey = "CommName";
    private final String urlKey = "url";
    private final String blTokenKey = "BlToken";
    private final String passwordKey = "Password";
    private final String clickKey = "isClick";
    private final String unQualifiedKey = "unQualifiedString";
    private final String decorateUnQualifiedKey = "decorateUnQualifiesString";
    private final String vacantUnQualifiedKey = "vacantUnQualifiesString";
    private final String playPushMusicKey = "isPlayPushMusic";
    private final String errorKey = "mError";
    private final String resultKey = "mResult";
    private final String appModuleListKey = "mAppModuleList";

    /**
     * 品质检测测试相关
     */
    public boolean isQualityConfig() {
        // A key that was never written reads as false here, and as an empty string in the plain
        // string getters, following SharedPrefStore's defaults.
        return prefs.getBoolean(qualityConfigKey);
    }

    public void setQualityConfig(boolean is) {
        prefs.putBoolean(qualityConfigKey, is);
    }

    public String getCommName() {
        return prefs.getString(commNameKey);
    }

    /**
     * Returns defaultValue only when the key was never written; a stored empty string is returned
     * as it is.
     */
    public String getCommNameOrDefault(String defaultValue) {
        return prefs.getStringOrDefault(commNameKey, defaultValue);
    }

    public void setCommName(String commName) {
        prefs.putString(commNameKey, commName);
    }

    public void setUrl(String url) {
        prefs.putString(urlKey, url);
    }

    public String getUrl() {
        return prefs.getString(urlKey);
    }

    public void setBlToken(String blToken) {
        prefs.putString(blTokenKey, blToken);
    }

    public String getBlToken() {
        return prefs.getString(blTokenKey);
    }

    public void setPassword(String password) {
        prefs.putString(passwordKey, password);
    }

    public String getPassword() {
        return prefs.getString(passwordKey);
    }

    public void setClick(boolean is) {
        prefs.putBoolean(clickKey, is);
    }

    public boolean isClick() {
        return prefs.getBoolean(clickKey);
    }

    public void setUnQualifiedString(String unQualifiedString) {
        prefs.putString(unQualifiedKey, unQualifiedString);
    }

    public String getUnQualifiedString() {
        return prefs.getString(unQualifiedKey);
    }

    public String getDecorateUnQualifiesString() {
        return prefs.getString(decorateUnQualifiedKey);
    }

    public void setDecorateUnQualifiesString(String unQualifiedString) {
        prefs.putString(decorateUnQualifiedKey, unQualifiedString);
    }

    public String getVacantUnQualifiesString() {
        return prefs.getString(vacantUnQualifiedKey);
    }

    public void setVacantUnQualifiesString(String unQualifiedString) {
        prefs.putString(vacantUnQualifiedKey, unQualifiedString);
    }

    public boolean isPlayPushMusic() {
        // Defaults to true, so push sounds play until setPlayPushMusic(false) has been stored.
        return prefs.getBooleanOrDefault(playPushMusicKey, true);
    }

    public void setPlayPushMusic(boolean isPlayPushMusic) {
        prefs.putBoolean(playPushMusicKey, isPlayPushMusic);
    }


    /**
     * Returns the raw JSON written by setAppModuleList, or an empty string if nothing was stored.
     * Callers must parse it themselves.
     */
    public String getAppModuleList() {
        return prefs.getString(appModuleListKey);
    }

    public void setAppModuleList(List<AppModuleBean> list) {
        // Stored as a Gson JSON string. A null list is written as the text "null".
        prefs.putString(appModuleListKey, new Gson().toJson(list));
    }
}
