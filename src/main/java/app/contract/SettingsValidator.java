/*
 * Single-method contract that returns whether a title, message and flag are valid for a Context.
 */
package app.contract;

import android.content.Context;

public interface SettingsValidator {

    boolean isValid(Context context, String title, String message, int flag);
}
