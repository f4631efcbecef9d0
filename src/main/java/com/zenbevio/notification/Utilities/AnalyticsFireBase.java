/*
 * Sends one named event with its parameters to Firebase Analytics, through the instance obtained
 * for the given context.
 */
package com.zenbevio.notification.Utilities;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsFireBase {

    public static void TriggerEvent(Context context, String eventName, Bundle params) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params);
    }
}
