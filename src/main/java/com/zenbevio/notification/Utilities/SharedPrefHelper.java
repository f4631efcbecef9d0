/*
 * Reads and writes the notification module's settings in a private SharedPreferences file named
 * "app_data_pref". It holds an on/off switch, the first start time, the pending reward string and
 * the last notification payload. Each setter writes with commit(), so the value is on disk when
 * the call returns, and getters return defaults when a key is missing.
 */
package com.zenbevio.notification.Utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zenbevio.notification.NotificationController;

public class SharedPrefHelper {
    private static final String PREF_LOCATION = "app_data_pref";

    public static boolean IsEnableNotification(Context context) {
        // When the other helper's IsDisappeared returns true, notifications count as disabled no
        // matter what is stored here.
        if (com.ironsource.unitysdk.Helpers.SharedPrefHelper.IsDisappeared(context)) return false;

        SharedPreferences sharedpreferences = context.getSharedPreferences(PREF_LOCATION, Context.MODE_PRIVATE);
        // Defaults to true, so notifications stay on until SetActiveNotification(false) is called.
        return sharedpreferences.getBoolean("is_enable_notification", true);
    }

    public static void SetActiveNotification(Context context, boolean isEnable) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(PREF_LOCATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean("is_enable_notification", isEnable);
        editor.commit();
    }

    public static void SaveFirstTimeStartTime(Context context) {
        // Only the first call stores a value; later calls find the key and keep the original time.
        if (IsSavedFirstTimeStartTime(context)) {
            return;
        }
        SharedPreferences sharedpreferences = context.getSharedPreferences(PREF_LOCATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        long currentTimeStamp = Util.GetCurrentTimeStamp();
        editor.putLong("first_time_start_time", currentTimeStamp);
        editor.commit();
        Log.d(NotificationController.TAG, "SaveFirstTimeStartTime: " + currentTimeStamp);
    }

    public static long GetFirstTimeStartTime(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(PREF_LOCATION, Context.MODE_PRIVATE);
        // Returns 0 until SaveFirstTimeStartTime has run once.
        return sharedpreferences.getLong("first_time_start_time", 0);
    }

    private static boolean IsSavedFirstTimeStartTime(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(PREF_LOCATION, Context.MODE_PRIVATE);
        // Checks whether the key is present rather than its value, so even a stored 0 counts as
        // saved.
        return sharedpreferences.contains("first_time_start_time");
    }

    public static String GetRewardData(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(PREF_LOCATION, Context.MODE_PRIVATE);
        // Returns an empty string, not null, when no reward was stored.
        return sharedpreferences.getString("notification_reward_data", "");
    }

    public static void SetRewardData(Context context, String value) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(PREF_LOCATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("notification_reward_data", value);
        editor.commit();
    }

    public static void SaveLastNotificationData(Context context, String data) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(PREF_LOCATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("notification_last_data", data);
        editor.commit();
    }

    public static String GetLastNotificationData(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(PREF_LOCATION, Context.MODE_PRIVATE);

        // Uses the same empty-string default when no notification data was saved.
        return sharedpreferences.getString("notification_last_data", "");
    }
}
