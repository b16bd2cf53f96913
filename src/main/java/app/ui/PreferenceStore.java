/*
 * Wraps one private SharedPreferences file, opened once in the constructor, for reading booleans
 * and writing strings and booleans. Writes go through apply(), which updates the in-memory values
 * at once and saves to disk in the background. A getBoolean right after putBoolean therefore sees
 * the new value. Missing keys read as false.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;


public final class PreferenceStore {

    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        SharedPreferences sharedPreferences = context.getSharedPreferences("a_v_n_m_i", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026i\", Context.MODE_PRIVATE)");

        preferences = sharedPreferences;
    }

    public final boolean getBoolean(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return preferences.getBoolean(key, false);
    }

    public final void putString(String key, String value) {
        // Putting a null value removes the key, in line with SharedPreferences.Editor.
        preferences.edit().putString(key, value).apply();
    }

    public final void putBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
