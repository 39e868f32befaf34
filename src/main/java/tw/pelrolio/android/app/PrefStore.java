/*
 * Key-value settings store for strings and booleans, read with or without a caller default, and
 * written by key.
 */
package tw.pelrolio.android.app;

public interface PrefStore {
    String getString(String key);
    String getStringOrDefault(String key,String defaultValue);
    void putString(String key ,String value);
    boolean getBoolean(String key);
    void putBoolean(String key, boolean val);
    boolean getBooleanOrDefault(String key,boolean defaultValue);
}
