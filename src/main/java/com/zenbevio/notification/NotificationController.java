/*
 * Reads the stored last-notification JSON through SharedPrefHelper and parses it into
 * NotificationPopupData. SaveRewardData builds on that read and copies the parsed rewardData into
 * SharedPrefHelper's reward slot. One instance is shared and is tied to an application context.
 */
package com.zenbevio.notification;

import android.content.Context;
import android.util.Log;

import com.zenbevio.notification.Model.NotificationPopupData;
import com.zenbevio.notification.Utilities.SharedPrefHelper;

import org.json.JSONException;
import org.json.JSONObject;

/*
Reads the last notification that SharedPrefHelper stored
 */
public class NotificationController {
    public static final String TAG = "DHH-FCM";

    private static NotificationController instance;
    private final Context context;

    private NotificationController(Context context) {
        this.context = context;
    }

    /**
     * The one instance, kept on the application context.
     */
    public static synchronized NotificationController getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Only the application context is kept, so an activity passed in is never held. A
        // different application context replaces the instance rather than reusing the old one.
        if (instance == null || instance.context != appContext) {
            instance = new NotificationController(appContext);
        }
        return instance;
    }

    /**
     * Returns null when no notification is stored; throws when the stored data is not a JSON
     * object.
     */
    public NotificationPopupData GetPopupData() throws JSONException {
        String data = SharedPrefHelper.GetLastNotificationData(context);
        // An empty stored string counts as no notification. The tests save "" for this case.
        if (data.isEmpty()) {
            return null;
        }
        return new NotificationPopupData(new JSONObject(data));
    }

    public void SaveRewardData() {
        try {
            NotificationPopupData data = GetPopupData();
            if (data == null) {
                Log.d(TAG, "SaveRewardData: no notification data");
                return;
            }
            // The value is copied as parsed, so an absent rewardData key stores "".
            SharedPrefHelper.SetRewardData(context, data.rewardData);
        } catch (JSONException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }
}
