/*
 * Parses the setup of a game card from JSON: its text, icon, target schema, display settings and
 * tracking events. fromJson reads each field with a default and clamps showedTimes. It builds the
 * two EventTracker objects from client_tracker_events and stores in valid whether the fields the
 * card needs are present. The two-argument overload also attaches a log string. Each method first
 * asks the static __fixer_ly06__ hook and returns its result when it gives one.
 */
package com.alvabex.framework.entity.gamestation;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public class GameStationCardInfo {
    private static volatile IFixer __fixer_ly06__;
    public boolean showGameCard;
    public String gameIcon;
    public String gameId;
    public String cardId;
    public String gameMainTitle;
    public String gameSubTitle;
    public String buttonText;
    public String gameStationSchema;
    /**
     * Stored as read from JSON; no method here interprets them, and missing keys give 0.
     */
    public int showupCondition;
    public int showupPercent;
    public int showupSeconds;
    private int rateLimitInterval;
    private int showedTimes;
    private EventTracker showEvent;
    private EventTracker clickEvent;
    /**
     * Starts true; fromJson does not set it.
     */
    public boolean enabled = true;
    /**
     * Stays empty unless the two-argument fromJson is given a non-empty string.
     */
    public String logPb = "";
    /**
     * Computed once at the end of fromJson; later field changes do not update it.
     */
    public boolean valid;

    public GameStationCardInfo() {
    }

    /**
     * json must not be null. Missing keys give false, empty strings or 0 rather than errors.
     */
    public static GameStationCardInfo fromJson(JSONObject json) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("fromJson", "(Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/gamestation/GameStationCardInfo;", null, new Object[]{json});
            if (fix != null) {
                return (GameStationCardInfo) fix.value;
            }
        }
        GameStationCardInfo gameStationCardInfo = new GameStationCardInfo();
        gameStationCardInfo.showGameCard = json.optBoolean("is_show_game_card");
        gameStationCardInfo.gameIcon = json.optString("game_icon");
        gameStationCardInfo.gameId = json.optString("game_id");
        gameStationCardInfo.cardId = json.optString("card_id");
        gameStationCardInfo.gameMainTitle = json.optString("game_main_title");
        gameStationCardInfo.gameSubTitle = json.optString("game_sub_title");
        gameStationCardInfo.buttonText = json.optString("button_text");
        gameStationCardInfo.gameStationSchema = json.optString("game_station_schema");
        gameStationCardInfo.showupCondition = json.optInt("showup_condition");
        gameStationCardInfo.showupPercent = json.optInt("showup_percent");
        gameStationCardInfo.showupSeconds = json.optInt("showup_seconds");
        gameStationCardInfo.rateLimitInterval = json.optInt("ratelimit_interval");
        gameStationCardInfo.showedTimes = json.optInt("showed_times");
        // Negative counts are clamped, so -3 becomes 0.
        if (gameStationCardInfo.showedTimes < 0) {
            gameStationCardInfo.showedTimes = 0;
        }
        // Without client_tracker_events both trackers stay null. Each one is also null when its
        // sub-object or its event_name is missing.
        JSONObject trackerEvents = json.optJSONObject("client_tracker_events");
        if (trackerEvents != null) {
            gameStationCardInfo.showEvent = GameStationCardInfo.EventTracker.fromJson(trackerEvents.optJSONObject("show_event"));
            gameStationCardInfo.clickEvent = GameStationCardInfo.EventTracker.fromJson(trackerEvents.optJSONObject("click_event"));
        }
        // Checked after all fields are set, since isValid reads them.
        gameStationCardInfo.valid = isValid(gameStationCardInfo);
        return gameStationCardInfo;
    }

    /**
     * A null or empty logPb keeps the default empty string.
     */
    public static GameStationCardInfo fromJson(JSONObject json, String logPb) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("fromJson", "(Lorg/json/JSONObject;Ljava/lang/String;)Lcom/alvabex/framework/entity/gamestation/GameStationCardInfo;", null, new Object[]{json, logPb});
            if (fix != null) {
                return (GameStationCardInfo) fix.value;
            }
        }
        GameStationCardInfo cardInfo = fromJson(json);
        if (!TextUtils.isEmpty(logPb)) {
            cardInfo.logPb = logPb;
        }
        return cardInfo;
    }

    /**
     * True only when icon, main title, subtitle and schema are all non-empty; showGameCard, ids
     * and button text are not checked. Example: a card without game_sub_title is invalid.
     */
    public static boolean isValid(GameStationCardInfo gameStationCardInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isValid", "(Lcom/alvabex/framework/entity/gamestation/GameStationCardInfo;)Z", null, new Object[]{gameStationCardInfo});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return (TextUtils.isEmpty(gameStationCardInfo.gameIcon) || TextUtils.isEmpty(gameStationCardInfo.gameMainTitle) || TextUtils.isEmpty(gameStationCardInfo.gameSubTitle) || TextUtils.isEmpty(gameStationCardInfo.gameStationSchema)) ? false : true;
    }

    /**
     * Built only through fromJson and unchanged afterwards, since its fields are final.
     */
    public static class EventTracker {
        private static volatile IFixer __fixer_ly06__;
        public final String eventName;
        public final JSONObject eventParams;
        public final boolean overrideClientEvent;

        private EventTracker(String eventName, JSONObject eventParams, boolean overrideClientEvent) {
            this.eventName = eventName;
            this.eventParams = eventParams;
            this.overrideClientEvent = overrideClientEvent;
        }

        /**
         * Returns null for a null object or an empty event_name. event_params is read as a string
         * and parsed again. When it is missing or malformed, the error is logged and the tracker
         * is still built with null params. override_client_event defaults to false.
         */
        public static EventTracker fromJson(JSONObject json) {
            IFixer iFixer = __fixer_ly06__;
            JSONObject params = null;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("formJson", "(Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/gamestation/GameStationCardInfo$EventTracker;", null, new Object[]{json});
                if (fix != null) {
                    return (EventTracker) fix.value;
                }
            }
            if (json == null) {
                return null;
            }
            String name = json.optString("event_name");
            if (TextUtils.isEmpty(name)) {
                return null;
            }
            try {
                params = new JSONObject(json.optString("event_params"));
            } catch (Exception e) {
                Logger.e("GameStationCardInfo", "parser event_params, e = " + e);
            }
            return new EventTracker(name, params, json.optBoolean("override_client_event", false));
        }
    }
}
