package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import d0.q.c.j;

/**
 * Booleans kept in one private preferences file. A missing key reads as false.
 */
public final class PreferenceStore {

    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        j.e(context, "context");

        // Renaming this file leaves earlier stored values behind.
        SharedPreferences p = context.getSharedPreferences("a_v_n_m_i", Context.MODE_PRIVATE);
        j.d(p, "context.getSharedPrefere\u2026i\", Context.MODE_PRIVATE)");

        preferences = p;
    }

    public final boolean getBoolean(String key) {
        j.e(key, "key");
        return preferences.getBoolean(key, false);
    }

    public final void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public final void putBoolean(String key, boolean value) {
        j.e(key, "key");
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // apply() writes to disk in the background. Reads right after already see the new value.
        editor.apply();
    }
}
