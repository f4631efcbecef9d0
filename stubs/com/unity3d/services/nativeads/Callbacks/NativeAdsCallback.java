// Stand-in for the game's native ad service callback (an ad service, not rebuilt).
package com.unity3d.services.nativeads.Callbacks;

public interface NativeAdsCallback {
    void OnLoaded();

    void OnLoadFail();
}
