/*
 * Runs when a notification is opened: it logs an open event and has NotificationController store
 * the pending reward. It then launches the Unity player activity and closes itself at once.
 */
package com.zenbevio.notification.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zenbevio.notification.NotificationController;
import com.zenbevio.notification.Utilities.AnalyticsFireBase;

/*
Open game
 */
public class OpenUnityMainGameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsFireBase.TriggerEvent(getApplicationContext(), "fcm_notification_open", null);
        // The reward is saved before the game is started, so it is already stored when Unity
        // launches.
        NotificationController.getInstance(OpenUnityMainGameActivity.this).SaveRewardData();
        OpenUnityMainGame();
        finish();
    }

    private void OpenUnityMainGame() {
        try {
            // The Unity activity is looked up by name at runtime; if the class is absent, the
            // error is only logged and no game screen opens.
            Class<?> unityClass = Class.forName("com.unity3d.player.UnityPlayerActivity");
            Intent intent = new Intent(getApplicationContext(), unityClass);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            Log.e(NotificationController.TAG, Log.getStackTraceString(e));
        }
    }
}
