/*
 * Contract over SharedPreferences: migrating stored values, saving a base URL with a format code,
 * attaching to a material drawer and loading a NavDirections target.
 */
package app.contract;

import android.content.SharedPreferences;

import androidx.navigation.NavDirections;

public interface PreferencesMigrator {

    void migrate(SharedPreferences prefs);

    void saveValue(SharedPreferences prefs, String baseUrl, String formatCode);

    void attachTo(com.mikepenz.materialdrawer.Drawer target, SharedPreferences prefs);

    NavDirections loadSettings(SharedPreferences prefs);
}
