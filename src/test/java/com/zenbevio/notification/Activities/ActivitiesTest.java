/*
 * Robolectric tests for the popup and open-game activities. Each test stores notification JSON
 * through SharedPrefHelper and starts an activity. It then checks the shown views, the intent
 * started next, the stored reward, and the messages logged under the ad manager and analytics
 * tags.
 */
package com.zenbevio.notification.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unity3d.player.UnityPlayerActivity;
import com.zenbevio.notification.R;
import com.zenbevio.notification.Utilities.SharedPrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The save comes first because setupActivity runs the activity's creation, which reads the
     * stored notification.
     */
    private PopupNotificationMessage openPopup(String data) {
        SharedPrefHelper.SaveLastNotificationData(context, data);
        return Robolectric.setupActivity(PopupNotificationMessage.class);
    }

    /**
     * Collects the messages logged under one tag in logging order, so a test can compare the whole
     * sequence with List.of.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static void assertStartedGameAndFinished(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static int imageOf(Activity activity, int viewId) {
        ImageView view = activity.findViewById(viewId);
        // A view may carry its image as a drawable or only as a background. The resource id it was
        // created from is compared, not pixels.
        return shadowOf(view.getDrawable() != null ? view.getDrawable() : view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void popupShowsDataAndFallsBackToTheOtherAdNetworkOnce() {
        // admobId is empty and isAdmobFirst is true, so the first ad network's load fails. The
        // popup then falls back to fan-1 on network 1, and only one show is logged.
        PopupNotificationMessage popup = openPopup("{\"description\":\"Win 50 gems\",\"admobId\":\"\","
                + "\"fanId\":\"fan-1\",\"isAdmobFirst\":true}");

        assertEquals("Win 50 gems", ((TextView) popup.findViewById(R.id.label_description)).getText().toString());
        assertEquals(R.drawable.unity_popup_noti_bg, imageOf(popup, R.id.popup_message_background));
        assertEquals(R.drawable.unity_popup_noti_panel_1, imageOf(popup, R.id.popup_message_panel));
        assertEquals(R.drawable.unity_popup_noti_button_accept, imageOf(popup, R.id.popup_message_buttonAccept));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.button_close).getVisibility());
        assertEquals(List.of("show fan-1 network 1"), logs("NativeAdsManager"));
        // The event is logged with null parameters, so the logged line reads
        // "fcm_notification_popup_show null".
        assertTrue(logs("FirebaseAnalytics").contains("fcm_notification_popup_show null"));
    }

    @Test
    public void popupHidesCloseButtonAndStopsAfterBothAdNetworksFail() {
        // No ad ids are given, so both loads fail and no show is logged. The close button is
        // hidden by the flag.
        PopupNotificationMessage popup = openPopup("{\"isDisableButtonClose\":true}");

        assertEquals(View.GONE, popup.findViewById(R.id.button_close).getVisibility());
        assertEquals(List.of(), logs("NativeAdsManager"));
    }

    @Test
    public void acceptStoresRewardAndOpensGame() {
        PopupNotificationMessage popup = openPopup("{\"rewardData\":\"gems:50\",\"admobId\":\"ad-1\",\"isAdmobFirst\":true}");
        // A non-empty admobId loads on network 0, so no fallback show appears.
        assertEquals(List.of("show ad-1 network 0"), logs("NativeAdsManager"));

        popup.findViewById(R.id.popup_message_buttonAccept).performClick();

        assertEquals("gems:50", SharedPrefHelper.GetRewardData(context));
        assertStartedGameAndFinished(popup);
    }

    @Test
    public void closeFinishesWithoutReward() {
        PopupNotificationMessage popup = openPopup("{\"rewardData\":\"gems:50\"}");

        // Closing must not copy rewardData, unlike accept.
        popup.findViewById(R.id.button_close).performClick();

        assertTrue(popup.isFinishing());
        assertEquals("", SharedPrefHelper.GetRewardData(context));
    }

    @Test
    public void popupWithoutReadableDataOpensGameActivity() {
        // Empty and unparseable data take the same path: a redirect to OpenUnityMainGameActivity.
        for (String data : new String[]{"", "not json"}) {
            PopupNotificationMessage popup = openPopup(data);

            Intent started = shadowOf(popup).getNextStartedActivity();
            assertEquals(OpenUnityMainGameActivity.class.getName(), started.getComponent().getClassName());
            // The flags are compared exactly, so any added flag fails the test.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, started.getFlags());
            assertTrue(popup.isFinishing());
        }
    }

    @Test
    public void openGameActivityStoresLastRewardAndOpensGame() {
        SharedPrefHelper.SaveLastNotificationData(context, "{\"rewardData\":\"coins:10\"}");

        assertStartedGameAndFinished(Robolectric.setupActivity(OpenUnityMainGameActivity.class));
        assertEquals("coins:10", SharedPrefHelper.GetRewardData(context));
    }

    @Test
    public void openGameActivityWithoutReadableDataStoresNothing() {
        // The second pass sees the slot still empty from the first, so neither input may store a
        // reward.
        for (String data : new String[]{"", "not json"}) {
            SharedPrefHelper.SaveLastNotificationData(context, data);

            assertStartedGameAndFinished(Robolectric.setupActivity(OpenUnityMainGameActivity.class));
            assertEquals("", SharedPrefHelper.GetRewardData(context));
        }
    }
}
