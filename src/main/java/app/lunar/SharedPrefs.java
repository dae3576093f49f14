/*
 * Wraps a named private SharedPreferences file with one Editor created at construction and reused
 * for every put, each of which commits at once.
 */
package app.lunar;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public SharedPrefs(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    public void putString(String key, String value) {
        // The shared editor carries any uncommitted changes between calls, and the boolean result
        // of commit is dropped.
        this.editor.putString(key, value).commit();
    }

    public String getString(String key, String defaultValue) {
        return this.prefs.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        this.editor.putBoolean(key, value).commit();
    }
}
