/*
 * Implements PrefStore on a private SharedPreferences file named by groupId. Reads without a
 * caller default fall back to an empty string or false.
 */
package tw.pelrolio.android.app;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefStore implements PrefStore {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public SharedPrefStore(Context context, String groupId) {
        // Uses the application Context, so the store never holds the caller's Context.
        preferences = context.getApplicationContext().getSharedPreferences(groupId, Context.MODE_PRIVATE);
        // One Editor is created and reused by every put. Each put calls commit, so the value is
        // written synchronously on the calling thread before the method returns.
        editor = preferences.edit();
    }

    @Override
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    @Override
    public String getStringOrDefault(String key, String defaultValue) {
        return preferences.getString(key,defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    @Override
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    @Override
    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
