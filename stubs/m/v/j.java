// Adapter: androidx.preference.PreferenceManager (preference) under its shortened name.
package m.v;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class j {
    /** getDefaultSharedPreferences. */
    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
