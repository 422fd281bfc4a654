/*
 * Declares only abstract accessors for ids, counters, flags, a commodity list and a JSON object,
 * so each implementer must supply every value itself; no state or behaviour lives in the
 * interface.
 */
package com.alvabex.framework.entity.feed;

import com.alvabex.framework.entity.ad.Commodity;

import java.util.List;

import org.json.JSONObject;

public interface IActionDialogData {
    String getGroupSource();

    int getAggrType();

    String getTabName();

    boolean shareEnable();

    boolean collectEnable();

    boolean canDownload();

    boolean isUserPraise();

    long getDiggCount();

    long getAdid();

    List<Commodity> getCommodityList();

    boolean isUserDigg();

    String getVideoId();

    String getFlowToolUrl();

    long getUserId();

    long getItemId();

    long getGroupid();

    boolean isUserSetTop();

    boolean isUserCanSetTop();

    boolean canSyncToAweme();

    boolean isUserRepin();

    boolean isSelfShow();

    boolean isSyncedToAweme();

    boolean isPSeries();

    JSONObject getLogPb();
}
