/*
 * Turns one notification JSON object into public fields, each read from the key of the same name.
 * A missing key gives an empty string or false, so no field is left null.
 */
package com.zenbevio.notification.Model;

import org.json.JSONObject;

/*
Popup data of a notification, one field a key of the same name
 */
public class NotificationPopupData {
    public String rewardData;
    public String description;
    public String admobId;
    public String fanId;
    public boolean isAdmobFirst;
    public boolean isDisableButtonClose;

    public NotificationPopupData(JSONObject json) {
        // optString falls back to "" for a missing key, so callers test for emptiness rather than
        // null.
        rewardData = json.optString("rewardData");
        description = json.optString("description");
        admobId = json.optString("admobId");
        fanId = json.optString("fanId");
        isAdmobFirst = json.optBoolean("isAdmobFirst");
        isDisableButtonClose = json.optBoolean("isDisableButtonClose");
    }
}
