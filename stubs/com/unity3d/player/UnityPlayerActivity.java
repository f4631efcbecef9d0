// Stand-in for the Unity engine's activity (the game engine, not rebuilt): empty, so that
// Class.forName finds it and the intent that starts it can be seen.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
