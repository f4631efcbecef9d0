/*
 * Shows a reward popup over a native ad after a notification arrives. onCreate fetches
 * NotificationPopupData from NotificationController; if there is none, or setup throws, it falls
 * back to OpenUnityMainGameActivity. Otherwise it starts an ad load, stages the entrance
 * animations and wires the views, all reading the same data field. Accept stores the popup's
 * reward string and opens the Unity game; close only dismisses the popup.
 */
package com.zenbevio.notification.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zenbevio.notification.Model.NotificationPopupData;
import com.zenbevio.notification.NotificationController;
import com.zenbevio.notification.R;
import com.zenbevio.notification.Utilities.AnalyticsFireBase;
import com.zenbevio.notification.Utilities.SharedPrefHelper;
import com.zenbevio.notification.Utilities.Util;
import com.unity3d.services.nativeads.Callbacks.NativeAdsCallback;
import com.unity3d.services.nativeads.NativeAdsManager;

/*
Show ads popup when send notification
 */
public class PopupNotificationMessage extends Activity {

    private String TAG = "DHH-FCM";
    /**
     * Set once in onCreate; every other method and the ad callbacks read it, so they must only run
     * after the null check.
     */
    private NotificationPopupData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_notification_message);
        try {
            data = NotificationController.getInstance(getApplicationContext()).GetPopupData();
            // With no popup data there is nothing to show, so the user is sent straight to the
            // game instead.
            if (data == null) {
                HandleWhenError();
                return;
            }
            ShowNativeAds();
            DoAnimations();
            HandleUI();
        } catch (Exception e) {
            HandleWhenError();
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    private void HandleWhenError() {
        Intent intent = new Intent(PopupNotificationMessage.this, OpenUnityMainGameActivity.class);
        // If an OpenUnityMainGameActivity is already in the task, the activities above it are
        // cleared and it receives this intent rather than being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void HandleUI() {
        final PopupNotificationMessage context = PopupNotificationMessage.this;
        //Log
        AnalyticsFireBase.TriggerEvent(context, "fcm_notification_popup_show", null);

        //Background
        ImageView background = findViewById(R.id.popup_message_background);
        background.setBackgroundResource(Util.GetDrawableId(context, "unity_popup_noti_bg"));

        //Panel
        ImageView panel = findViewById(R.id.popup_message_panel);
        panel.setImageResource(Util.GetDrawableId(context, "unity_popup_noti_panel_1"));

        //Button
        ImageView btAccept = findViewById(R.id.popup_message_buttonAccept);
        btAccept.setImageResource(Util.GetDrawableId(context, "unity_popup_noti_button_accept"));
        btAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup's own reward string is written to preferences before the game is
                // opened.
                SharedPrefHelper.SetRewardData(context, data.rewardData);
                OpenUnityMainGame();
                AnalyticsFireBase.TriggerEvent(context, "fcm_notification_popup_accept", null);
                finish();
            }
        });

        //Button Close
        ImageView btClose = findViewById(R.id.button_close);
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing records a cancel event and dismisses the popup without storing a reward
                // or opening the game.
                AnalyticsFireBase.TriggerEvent(context, "fcm_notification_popup_cancel", null);
                finish();
            }
        });

        //Description
        TextView txtDescription = findViewById(R.id.label_description);
        txtDescription.setText(data.description);
    }

    /**
     * Each view is first faded out over 6 ms so it is hidden, then revealed by a delayed entrance.
     * The panel appears at 1000 ms, the description at 2000 ms, the accept button at 3000 ms and
     * the close button at 5000 ms, so the parts show one after another.
     */
    private void DoAnimations() {
        //Panel
        YoYo.with(Techniques.FadeOut)
                .duration(6)
                .playOn(findViewById(R.id.popup_message_panel));
        YoYo.with(Techniques.FadeIn)
                .delay(1000)
                .duration(500)
                .playOn(findViewById(R.id.popup_message_panel));

        //Description
        YoYo.with(Techniques.FadeOut)
                .duration(6)
                .playOn(findViewById(R.id.label_description));
        YoYo.with(Techniques.Landing)
                .delay(2000)
                .duration(500)
                .playOn(findViewById(R.id.label_description));

        //Button
        YoYo.with(Techniques.FadeOut)
                .duration(6)
                .playOn(findViewById(R.id.popup_message_buttonAccept));
        YoYo.with(Techniques.BounceInUp)
                .delay(3000)
                .duration(300)
                .playOn(findViewById(R.id.popup_message_buttonAccept));

        //Close Button

        if (data.isDisableButtonClose) {
            // When the data disables closing, the close button is removed from the layout and is
            // never animated.
            findViewById(R.id.button_close).setVisibility(View.GONE);
        } else {
            YoYo.with(Techniques.FadeOut)
                    .duration(6)
                    .playOn(findViewById(R.id.button_close));
            YoYo.with(Techniques.FadeIn)
                    .delay(5000)
                    .duration(250)
                    .playOn(findViewById(R.id.button_close));
        }
    }

    /**
     * Same reflective launch as in OpenUnityMainGameActivity; a missing class is logged, and after
     * accept the popup still finishes.
     */
    private void OpenUnityMainGame() {
        try {
            Class<?> unityClass = Class.forName("com.unity3d.player.UnityPlayerActivity");
            Intent intent = new Intent(getApplicationContext(), unityClass);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            Log.e(NotificationController.TAG, Log.getStackTraceString(e));
        }
    }

    private void ShowNativeAds() {
        // isAdmobFirst picks which network is tried first; passing true allows one fallback to the
        // other network.
        if (data.isAdmobFirst) {
            ShowNativeAdmob(true);
        } else {
            ShowNativeFan(true);
        }
    }

    private void ShowNativeAdmob(final boolean isSwitchWhenFail) {
        NativeAdsManager.Instance().LoadNativeAds(
                PopupNotificationMessage.this, data.admobId, 0, "native_notification", new NativeAdsCallback() {
                    @Override
                    public void OnLoaded() {
                        NativeAdsManager.Instance().ShowNativeAds(
                                data.admobId, PopupNotificationMessage.this, 0.5f, 0.1f, 1f, 0);
                    }

                    @Override
                    public void OnLoadFail() {
                        // Fallback calls pass false, so at most two loads happen. For example,
                        // with isAdmobFirst true, a failed Admob load tries Fan once, and a failed
                        // Fan load then stops.
                        if (isSwitchWhenFail) {
                            ShowNativeFan(false);
                        }
                    }
                });
    }

    private void ShowNativeFan(final boolean isSwitchWhenFail) {
        NativeAdsManager.Instance().LoadNativeAds(
                PopupNotificationMessage.this, data.fanId, 1, "native_notification", new NativeAdsCallback() {
                    @Override
                    public void OnLoaded() {
                        NativeAdsManager.Instance().ShowNativeAds(
                                data.fanId, PopupNotificationMessage.this, 0.5f, 0.1f, 1f, 1);
                    }

                    @Override
                    public void OnLoadFail() {
                        // Mirror of the Admob path: a first-attempt failure switches to Admob
                        // once, and a failed fallback leaves the popup with no ad.
                        if (isSwitchWhenFail) {
                            ShowNativeAdmob(false);
                        }

                    }
                });
    }
}
