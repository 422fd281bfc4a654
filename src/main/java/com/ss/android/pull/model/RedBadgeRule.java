/*
 * Wraps a red_badge JSON object. At construction it copies a content limit, rule id, reuse flag
 * and post-background show interval into public fields, and it keeps the object for getRequestId
 * and toString.
 */
package com.ss.android.pull.model;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.pull.util.ValueConverter;

import org.json.JSONObject;

public class RedBadgeRule {
    private static volatile IFixer __fixer_ly06__;
    public int contentLimit;
    public int allowReuse;
    public long ruleId;
    public long showIntervalAfterBackgroundInSecond;
    private JSONObject json;

    public RedBadgeRule(JSONObject jsonObject) {
        json = jsonObject;
        int content = ValueConverter.fromStringToInt(json.optString("content"));
        // A result of -1 from ValueConverter is kept as is, and any other value at or below zero
        // becomes 0. For example, "-5" gives 0, "-1" stays -1 and "3" stays 3.
        if (content != -1 && content <= 0) {
            content = 0;
        }
        contentLimit = content;
        ruleId = json.optLong("rule_id");
        allowReuse = json.optInt("allow_reuse");
        // Reads the same key that
        // LocalPushConfig.getShowIntervalAfterBackgroundInSecondForLocalPush reads from content
        // items, and yields 0 if the key is absent.
        showIntervalAfterBackgroundInSecond = json.optLong(LocalPushConfig.keyShowIntervalAfterBackground);
    }

    public long getRequestId() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getRequestId", "()J", this, new Object[0]);
            if (result != null) {
                return (Long) result.value;
            }
        }
        // Reads the request_id that LocalPushConfig writes into the object before building this
        // rule, and yields 0 if it is absent.
        return json.optLong("request_id");
    }

    @Override
    public String toString() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("toString", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        if (json == null) {
            return "";
        } else {
            return json.toString();
        }
    }
}
