/*
 * Gives static access to the app's default SharedPreferences through the context that init stores.
 */
package com.zenvetia.diibear.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the app's default SharedPreferences, where the app stores settings such as date_format.
 * The app calls init once with its context before any adapter binds.
 */
public class PrefsUtil {
    private static Context context;

    public static void init(Context context) {
        // Keeps the application context rather than the caller's, so the static field does not
        // hold on to an activity.
        PrefsUtil.context = context.getApplicationContext();
    }

    public static int getInt(String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }
}
