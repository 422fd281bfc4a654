/*
 * Keeps up to four per-group JSON parameter objects in an LRU cache and merges them into analytics
 * events sent through AppLogCompat.onEventV3. addCommentEvent stores a group's object under its
 * id, and both onEventV3 overloads look that object up by key and add event-specific fields before
 * reporting. onCommentLinkEvent builds a link-click payload and routes it through the JSONObject
 * overload. Each method first offers its call to the static IFixer and runs its own body only when
 * no fixer is set or fix returns null.
 */
package com.alvabex.feature.comment;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.alvabex.base.log.AppLogCompat;
import com.alvabex.framework.entity.util.JsonUtil;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentEventLogger {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Capacity is four entries, so storing a fifth group id evicts the least recently used one,
     * and later events for an evicted id start from an empty object; storing an id again replaces
     * its earlier object.
     */
    private static LruCache<String, JSONObject> jsonCache = new LruCache<>(4);

    public static void addCommentEvent(String groupId, JSONObject categoryJson) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addCommentEvent", "(Ljava/lang/String;Lorg/json/JSONObject;)V", null, new Object[]{groupId, categoryJson}) == null) {
            jsonCache.put(groupId, categoryJson);
        }
    }

    public static void onCommentLinkEvent(String groupID, String level, String urlType, String idType) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onCommentLinkEvent", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{groupID, level, urlType, idType}) == null) {
            JSONObject extra = new JSONObject();
            try {
                extra.put("url_type", urlType);
                extra.put("level", level);
                // A JSONException is swallowed, so the event is still sent with whatever fields
                // were put before the failure.
                extra.put("id_type", idType);
            } catch (JSONException e) {
            }
            onEventV3(groupID, "comment_link_click", extra);
        }
    }

    public static void onEventV3(String key, String event, JSONObject extra) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onEventV3", "(Ljava/lang/String;Ljava/lang/String;Lorg/json/JSONObject;)V", null, new Object[]{key, event, extra}) == null) {
            JSONObject jsonObject;
            if (TextUtils.isEmpty(key)) {
                jsonObject = new JSONObject();
            } else {
                // An empty key skips the cache; a key with no cached entry returns null and falls
                // through to a fresh object below.
                jsonObject = jsonCache.get(key);
            }
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            // Removals act on the cached object itself, so once an event runs, the floor keys are
            // gone for every later event of the same group.
            jsonObject.remove("comment_floor");
            jsonObject.remove("reply_floor");
            if (extra != null) {
                // enter_from and category_name are dropped from the base only when extra supplies
                // them, so the payload carries extra's values for these keys rather than the
                // cached ones.
                if (extra.has("enter_from")) {
                    jsonObject.remove("enter_from");
                }
                if (extra.has("category_name")) {
                    jsonObject.remove("category_name");
                }
            }
            AppLogCompat.onEventV3(event, JsonUtil.mergeJsonObject(extra, jsonObject));
        }
    }

    public static void onEventV3(String key, String event, String... extra) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onEventV3", "(Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;)V", null, new Object[]{key, event, extra}) == null) {
            JSONObject jsonObject;
            if (TextUtils.isEmpty(key)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = jsonCache.get(key);
            }
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            // Callers in CommentTimestamps pass extra as alternating names and values, such as
            // "comment_id", id, "group_id", id.
            JsonUtil.appendJsonObject(jsonObject, extra);
            AppLogCompat.onEventV3(event, jsonObject);
        }
    }
}
