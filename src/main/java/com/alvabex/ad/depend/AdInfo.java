/*
 * Contract for the ad dependency; AdFreeManager reads its free duration to bound ad-free time.
 */
package com.alvabex.ad.depend;

import org.json.JSONObject;

public interface AdInfo {

    String getTitle();

    JSONObject getExtra();

    String getLogExtra();

    int getBtnType();

    boolean isEnabled();

    /*免广告时长（秒）*/
    int getFreeDuration();
}
