package com.renrilin.stepaward.base.utils;

import com.blizzard.tool.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends events to Sensors: the first value names the event, the rest are key/value pairs.
 */
public class TrackUtils {

    public static void track(String event, String... keyValues) {
        JSONObject properties = new JSONObject();
        try {
            // Values are read two at a time. An odd trailing key has no value and is dropped, so 3
            // values give one property.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                properties.put(keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            // A bad pair is only logged. The event is still sent with the pairs put before it.
            LogUtils.error("TrackUtils", e.getMessage());
        }
        LogUtils.d("TrackUtils", event + " " + properties);
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
