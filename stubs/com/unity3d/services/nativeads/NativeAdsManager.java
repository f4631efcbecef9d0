// Stand-in for the game's native ad service (an ad service, not rebuilt): a load with an empty ad
// id fails, any other loads; a show only logs which id and network it shows.
package com.unity3d.services.nativeads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.services.nativeads.Callbacks.NativeAdsCallback;

public class NativeAdsManager {
    private static final NativeAdsManager instance = new NativeAdsManager();

    public static NativeAdsManager Instance() {
        return instance;
    }

    public void LoadNativeAds(Activity activity, String adId, int network, String placement, NativeAdsCallback callback) {
        if (adId == null || adId.isEmpty()) {
            callback.OnLoadFail();
        } else {
            callback.OnLoaded();
        }
    }

    public void ShowNativeAds(String adId, Activity activity, float x, float y, float scale, int network) {
        Log.i("NativeAdsManager", "show " + adId + " network " + network);
    }
}
