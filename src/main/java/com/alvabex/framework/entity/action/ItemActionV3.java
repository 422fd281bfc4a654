/*
 * Represents a user action on a feed item and, while being constructed, pulls optional details out
 * of a JSON string. The constructor stores its arguments and then calls extractExtra. That method
 * reads filter_words only for the dislike action, extra only for cell types 1 and 2, and ad_id,
 * clicked and log_extra whenever those keys exist. Each method first asks the static fixer, and a
 * non-null result from it replaces the method's own logic.
 */
package com.alvabex.framework.entity.action;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.alvabex.framework.entity.common.ItemIdInfo;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemActionV3 {
    private static volatile IFixer __fixer_ly06__;
    public final String actionName;
    public long adId;
    public boolean clicked;
    public int cellType;
    public String extra;
    public String extraJson;
    public JSONArray filterWords;
    public final ItemIdInfo itemInfo;
    public String logExtra;
    public final long sourceId;

    /**
     * Builds the ItemIdInfo from a group id alone; extraction still runs through the main
     * constructor.
     */
    public ItemActionV3(String actionName, long groupId, int cellType, long sourceId, String extraJson) {
        this(actionName, new ItemIdInfo(groupId), cellType, sourceId, extraJson);
    }
    public ItemActionV3(String actionName, ItemIdInfo itemIdInfo, int cellType, long sourceId, String extraJson) {
        this.actionName = actionName;
        this.sourceId = sourceId;
        this.itemInfo = itemIdInfo;
        this.cellType = cellType;
        this.extraJson = extraJson;
        // Must come last, because extraction reads actionName and cellType through the two
        // predicates, so both have to be assigned first.
        extractExtra();
    }

    private void extractExtra() {
        IFixer fixer = __fixer_ly06__;
        // A non-null fixer result skips the built-in parsing entirely, and a null or empty
        // extraJson leaves every optional field at its default.
        if (fixer == null || fixer.fix("extractExtra", "()V", this, new Object[0]) == null) {
            if (!StringUtils.isEmpty(this.extraJson)) {
                try {
                    // All reads share one try block, so invalid JSON here, or a filter_words
                    // string that is not a JSON array, stops every later field from being set and
                    // only logs the error.
                    final JSONObject jsonObject = new JSONObject(this.extraJson);
                    if (isActionDislike()) {
                        // filter_words holds a JSON array encoded as a string. It is parsed only
                        // when present, so a missing key leaves the fields after it intact.
                        if (jsonObject.has("filter_words")) {
                            this.filterWords = new JSONArray(jsonObject.optString("filter_words"));
                        }
                    }
                    if (isTargetCell()) {
                        this.extra = jsonObject.optString("extra");
                    }
                    if (jsonObject.has("ad_id")) {
                        this.adId = jsonObject.optLong("ad_id");
                    }
                    if (jsonObject.has("clicked")) {
                        this.clicked = jsonObject.optBoolean("clicked");
                    }
                    if (jsonObject.has("log_extra")) {
                        this.logExtra = jsonObject.optString("log_extra");
                    }
                } catch (Exception e) {
                    Logger.e("ItemActionV3", "exception in extractExtra : " + e.toString());
                }
            }
        }
    }

    public boolean isActionDislike() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isActionDislike", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The match is exact and case-sensitive, and a null actionName yields false rather than
        // throwing.
        return "dislike".equals(this.actionName);
    }

    public boolean isTargetCell() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isTargetCell", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // For example, cellType 2 is a target cell and 3 is not.
        return this.cellType == 1 || this.cellType == 2;
    }
}
