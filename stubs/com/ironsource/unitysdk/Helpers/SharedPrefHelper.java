// Stand-in for the other plug-in's helper, which no registry serves: it reads its flag from its own
// preferences file, so a caller can set it. Not that plug-in's code.
package com.ironsource.unitysdk.Helpers;

import android.content.Context;

public class SharedPrefHelper {
    public static final String PREF_LOCATION = "ironsource_helper_pref";
    public static final String KEY_DISAPPEARED = "is_disappeared";

    public static boolean IsDisappeared(Context context) {
        return context.getSharedPreferences(PREF_LOCATION, Context.MODE_PRIVATE).getBoolean(KEY_DISAPPEARED, false);
    }
}
