/*
 * Checks SharedPrefHelper's notification switch and its first-start timestamp by calling it and by
 * writing the underlying preference files directly.
 */
package com.zenbevio.notification.Utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void notificationSettingFollowsSetterAndOtherPluginsHelper() {
        // With nothing stored, notifications count as enabled.
        assertTrue(SharedPrefHelper.IsEnableNotification(context));
        SharedPrefHelper.SetActiveNotification(context, false);
        assertFalse(SharedPrefHelper.IsEnableNotification(context));
        SharedPrefHelper.SetActiveNotification(context, true);
        assertTrue(SharedPrefHelper.IsEnableNotification(context));

        // This sets the other plug-in's disappeared flag in that plug-in's own preferences file.
        // Once it is true, notifications read as disabled even though this helper's own setting is
        // still true.
        context.getSharedPreferences(com.ironsource.unitysdk.Helpers.SharedPrefHelper.PREF_LOCATION, Context.MODE_PRIVATE)
                .edit().putBoolean(com.ironsource.unitysdk.Helpers.SharedPrefHelper.KEY_DISAPPEARED, true).commit();
        assertFalse(SharedPrefHelper.IsEnableNotification(context));
    }

    @Test
    public void firstStartTimeIsSavedOnce() {
        assertEquals(0, SharedPrefHelper.GetFirstTimeStartTime(context));

        // The saved value must fall between the second counts taken before and after the save.
        long before = System.currentTimeMillis() / 1000;
        SharedPrefHelper.SaveFirstTimeStartTime(context);
        long saved = SharedPrefHelper.GetFirstTimeStartTime(context);
        assertTrue(saved >= before && saved <= System.currentTimeMillis() / 1000);

        // Writing 1 straight into the stored key and saving again must keep 1. A save therefore
        // leaves an existing start time in place.
        context.getSharedPreferences("app_data_pref", Context.MODE_PRIVATE).edit().putLong("first_time_start_time", 1).commit();
        SharedPrefHelper.SaveFirstTimeStartTime(context);
        assertEquals(1, SharedPrefHelper.GetFirstTimeStartTime(context));
    }
}
