package com.zenbevio.notification.Utilities;

import android.content.Context;

public class Util {

    /**
     * Unix time in seconds.
     */
    public static long GetCurrentTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Returns 0 when the app's own package has no drawable of that name.
     */
    public static int GetDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
