/*
 * Builds analytics payloads for share and evoke events and passes them to ShareUtils.logEventV3. A
 * lazily created singleton keeps a soft reference to the latest ShareEventEntity, which
 * onClickSharePlatform or setShareEventEntity stores and getRecentEventEntity reads back, so the
 * garbage collector may clear it under memory pressure. Two parsers turn a TokenInfoBean or a
 * poster URL into a ShareEvent through its builder, and the two sendEvent overloads flatten a
 * ShareEventEntity or a ShareEvent into a JSONObject. Parse failures are caught and leave fields
 * unset rather than throwing.
 */
package com.alvabex.share.event;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.ug.sdk.share.api.entity.AuthorInfo;
import com.bytedance.ug.sdk.share.api.entity.TokenInfoBean;
import com.bytedance.ug.sdk.share.api.entity.TokenLogInfoBean;
import com.google.gson.JsonObject;
import com.alvabex.share.IXGShareSDKDepend;
import com.alvabex.share.XGShareSDK;
import com.alvabex.share.utils.ShareUtils;

import java.lang.ref.SoftReference;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareEventManager {
    public static final String EVENT_EVOKE_APP = "evoke_app";
    public static final String EVENT_EVOKE_CANCEL_CK = "evoke_cancel_ck";
    public static final String EVENT_SHARE_CANCEL = "share_cancel";
    public static final String EVENT_SHARE_ALBUM_VIDEO = "share_album_video";
    public static final String EVENT_EVOKE_CONFIRM_CK = "evoke_confirm_ck";
    public static final String EVENT_SHARE_PASSCODE = "share_passcode";
    public static final String EVENT_SHARE_POSTER_FAIL = "share_poster_fail";
    public static final String EVENT_SHARE_POSTER_CANCEL = "share_poster_cancel";
    public static final String EVENT_SHARE_DONE = "share_done";
    public static final String EVENT_SHARE_REMIND_POP = "share_remind_pop";
    public static final String EVENT_SHARE_DOWNLOAD_BEGIN = "share_download_begin";
    public static final String EVENT_SHARE_DOWNLOAD_DONE = "share_download_done";
    public static final String EVENT_SHARE_DOWNLOAD_FAIL = "share_download_fail";
    public static final String EVENT_SHARE_DOWNLOAD_DONE_POP = "share_download_done_pop";
    public static final String EVENT_SHARE_DOWNLOAD_DONE_POP_SHUT = "share_download_done_pop_shut";
    public static final String EVENT_SHARE_BY_POSTER = "share_by_poster";
    public static final String EVENT_SHARE_POSTER_POP_SHOW = "share_poster_pop_show";
    public static final String EVENT_SHARE_TO_PLATFORM = "rt_share_to_platform";
    public static final String EVENT_CLICK_SAVE_TO_PIC_ALBUM = "rt_download_to_local_ck";
    public static final String EVENT_DOWNLOAD_TO_LOCAL_BEGIN = "download_to_local_begin_sh";
    public static final String EVENT_DOWNLOAD_TO_LOCAL_DONE = "download_to_local_done_sh";
    public static final String EVENT_DOWNLOAD_TO_LOCAL_FAIL = "download_to_local_fail_sh";
    public static final String EVENT_DOWNLOAD_TO_LOCAL_CLARITY_SHOW = "download_clarity_show";
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile ShareEventManager sInstance;
    /**
     * Soft reference, so getRecentEventEntity returns null if nothing was stored or the entity has
     * been collected.
     */
    private SoftReference<ShareEventEntity> mEventEntity;

    /**
     * The outer null check skips the lock once the instance exists, and the inner check stops two
     * threads that both passed the first check from creating two instances.
     */
    public static ShareEventManager getInstance() {
        if (sInstance == null) {
            synchronized (ShareEventManager.class) {
                if (sInstance == null) {
                    sInstance = new ShareEventManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Without a registered share depend the current user id is taken as 0, but sendEvent only
     * calls this when authorId is non-zero, so in that case the result is false.
     */
    private boolean isAuthor(long uid) {
        IXGShareSDKDepend shareDepend = XGShareSDK.getShareDepend();
        return (shareDepend != null ? shareDepend.getUserId() : 0L) == uid;
    }

    /**
     * True only for the category "subv_xg_hotspot", which makes sendEvent report hotspot fields
     * instead of group_id and author_id.
     */
    private boolean notReportGroupId(String categoryName) {
        return "subv_xg_hotspot".equals(categoryName);
    }

    public ShareEventEntity getRecentEventEntity() {
        return mEventEntity == null ? null : mEventEntity.get();
    }


    /**
     * Stores the entity before sending so later steps can fetch it through getRecentEventEntity.
     */
    public void onClickSharePlatform(ShareEventEntity eventEntity) {
        mEventEntity = new SoftReference<>(eventEntity);
        sendEvent(EVENT_SHARE_TO_PLATFORM, eventEntity);
    }

    /**
     * A null token gives a ShareEvent with no fields set.
     */
    public ShareEvent parseTokenInfoBean(TokenInfoBean token) {
        ShareEvent.Builder builder = new ShareEvent.Builder();

        if (token == null) {
            return builder.build();
        }

        // Invalid JSON or a missing "context" key throws JSONException, which is ignored, so
        // context stays unset.
        if (token.getClientExtra() != null) {
            try {
                builder.setContext(new JSONObject(token.getClientExtra()).getString("context"));
            } catch (JSONException e) {
                // ignore
            }
        }


        TokenLogInfoBean logInfo = token.getLogInfo();
        if (logInfo != null) {
            builder.setGroupId(logInfo.getGroupId())
                    .setUserId(logInfo.getUserId())
                    .setShareUid(logInfo.getShareUserId());
        }

        AuthorInfo authorInfo = token.getAuthorInfo();
        if (authorInfo != null) {
            JsonObject extra = authorInfo.getExtra();
            if (extra != null) {
                try {
                    // Gson returns null for a missing "author_id" key, so getAsString throws; that
                    // exception is logged and the author id stays unset.
                    builder.setAuthorId(extra.get("author_id").getAsString());
                } catch (Exception e) {
                    Logger.e(e.toString());
                }
            }
        }

        // Only media types 3, 4, 7 and 8 map to a label, for example 7 gives "long_video"; any
        // other value leaves share content unset.
        switch (token.getMediaType()) {
            case 3:
                builder.setShareContent("short_video");
                break;
            case 4:
                builder.setShareContent("small_video");
                break;
            case 7:
                builder.setShareContent("long_video");
                break;
            case 8:
                builder.setShareContent("personal");
                break;
        }

        // Token type 0 gives "passcode", types 1 and 2 both give "poster_machine", and other
        // values leave the evoke type unset.
        switch (token.getTokenType()) {
            case 0:
                builder.setEvokeType("passcode");
                break;
            case 1:
            case 2:
                builder.setEvokeType("poster_machine");
                break;
        }

        Uri uri = Uri.parse(token.getOpenUrl());
        if (uri != null) {
            try {
                // log_pb is read as a JSON object and only group_source is taken from it; a parse
                // error is logged and skipped.
                if (uri.getQueryParameter("log_pb") != null) {
                    JSONObject log_pb = new JSONObject(uri.getQueryParameter("log_pb"));
                    builder.setGroupSource(log_pb.optString("group_source"));
                }
            } catch (Exception e) {
                Logger.e(e.toString());
            }
        }

        return builder.build();
    }

    /**
     * The evoke type depends only on isPoster, but it is not set when the URL is empty or opaque,
     * because those cases return early.
     */
    public ShareEvent parseUrlFromPoster(String url, boolean isPoster) {
        ShareEvent.Builder builder = new ShareEvent.Builder();
        if (TextUtils.isEmpty(url)) {
            return builder.build();
        }
        Uri uri = Uri.parse(url);
        if (!uri.isHierarchical()) {
            return builder.build();
        }
        String shareType = uri.getQueryParameter("share_type");
        if (shareType != null) {
            // "author" maps to "personal" and "webview" maps to "activity"; unknown or missing
            // share_type values leave share content unset.
            switch (shareType) {
                case "long_video":
                    builder.setShareContent("long_video");
                    break;
                case "short_video":
                    builder.setShareContent("short_video");
                    break;
                case "author":
                    builder.setShareContent("personal");
                    break;
                case "webview":
                    builder.setShareContent("activity");
                    break;
            }
        }
        builder.setEvokeType(isPoster ? "poster_user" : "poster_machine_qr_code");

        try {
            // The pattern must match a whole path segment made only of digits, and an empty
            // segment also matches.
            Pattern pattern = Pattern.compile("[0-9]*");
            String shareId = "";
            // The head is everything before "/?", and its segments are scanned from last to first,
            // skipping index 0. For example "a/b/123/?x=1" gives head "a/b/123", segments [a, b,
            // 123], and group id "123". Without "/?", indexOf returns -1, substring throws, and
            // the group id stays unset.
            String head = url.substring(0, url.indexOf("/?"));
            String[] splits = head.split("/");
            for (int i = splits.length - 1; i >= 1; i--) {
                if (pattern.matcher(splits[i]).matches()) {
                    shareId = splits[i];
                    break;
                }
            }
            // If no segment matched, the group id is set to the empty string.
            builder.setGroupId(shareId);

        } catch (Exception e) {
            Logger.e(e.toString());
        }

        return builder.build();
    }

    public void sendEvent(String eventName, ShareEventEntity eventEntity) {
        if (eventEntity == null) {
            // A null entity still logs the event name, with a single empty string as its payload.
            ShareUtils.logEventV3Strings(eventName, new String[]{""});
            return;
        }
        // The caller's isAuthor flag is overwritten on the entity itself whenever authorId is
        // non-zero, and kept as is when it is 0.
        if (eventEntity.authorId != 0) {
            eventEntity.isAuthor = isAuthor(eventEntity.authorId);
        }

        try {
            JSONObject json = new JSONObject();
            json.put("position", eventEntity.position);
            json.put("enter_from", eventEntity.enterFrom);
            json.put("section", eventEntity.section);
            json.put("category_name", eventEntity.categoryName);
            if (!notReportGroupId(eventEntity.categoryName)) {
                json.put("group_id", String.valueOf(eventEntity.groupId));
            } else {
                json.put("hotspot_id", String.valueOf(eventEntity.groupId));
                json.put("hotspot_video_type", eventEntity.logPb != null ? eventEntity.logPb.optString("hotspot_video_type") : "");
                json.put("share_position", eventEntity.logPb != null ? eventEntity.logPb.optString("share_position") : "");
            }
            // Booleans are reported as the strings "1" and "0".
            json.put("is_author", eventEntity.isAuthor ? "1" : "0");
            if (!notReportGroupId(eventEntity.categoryName)) {
                json.put("author_id", String.valueOf(eventEntity.authorId));
            }
            json.put("share_entrance", eventEntity.shareEntrance);
            json.put("share_platform", eventEntity.sharePlatform);
            json.put("share_content", eventEntity.shareContent);
            json.put("is_driving_share", eventEntity.isDrivingShare ? "1" : "0");
            if (!TextUtils.isEmpty(eventEntity.fullScreen)) {
                json.put("fullscreen", eventEntity.fullScreen);
            }
            if (eventEntity.panelPosition != null) {
                json.put("panel_name", eventEntity.panelPosition.panelName);
            }
            json.put("group_source", eventEntity.groupSource);
            if (!TextUtils.isEmpty(eventEntity.clarityChoose)) {
                json.put("clarity_choose", eventEntity.clarityChoose);
            }
            if (!TextUtils.isEmpty(eventEntity.videoSize)) {
                json.put("video_size", eventEntity.videoSize);
            }
            if (!TextUtils.isEmpty(eventEntity.shareMode)) {
                json.put("share_mode", eventEntity.shareMode);
            }
            if (!TextUtils.isEmpty(eventEntity.context)) {
                json.put("context", eventEntity.context);
            }
            // Negative clip positions, durations and percent mean not set and are left out, while
            // 0 is still reported.
            if (eventEntity.videoClipStartPos >= 0) {
                json.put("video_clip_start_position", eventEntity.videoClipStartPos);
            }
            if (eventEntity.videoClipEndPos >= 0) {
                json.put("video_clip_end_position", eventEntity.videoClipEndPos);
            }
            if (eventEntity.videoClipDuration >= 0) {
                json.put("video_clip_length", eventEntity.videoClipDuration);
            }
            json.put("type", eventEntity.type);
            if (eventEntity.percent >= 0) {
                json.put("downloaded_video_clip_percent", eventEntity.percent);
            }
            // putOpt leaves log_pb out when logPb is null.
            json.putOpt("log_pb", eventEntity.logPb);
            // 上报贴纸数量
            json.put("follow_sticker_num", eventEntity.followStickerNum);
            json.put("digg_sticker_num", eventEntity.diggStickerNum);
            json.put("danmaku_sticker_num", eventEntity.danmakuStickerNum);
            json.put("vote_sticker_num", eventEntity.voteStickerNum);
            json.put("xg_play_sticker_num", eventEntity.xgPlayStickerNum);
            // The total is the sum of the five counts, for example 1 + 2 + 0 + 0 + 3 gives 6.
            json.put("total_sticker_num",eventEntity.followStickerNum + eventEntity.diggStickerNum + eventEntity.danmakuStickerNum + eventEntity .voteStickerNum+ eventEntity.xgPlayStickerNum);

            // A JSONException from any put drops the whole event without logging it.
            ShareUtils.logEventV3(eventName, json);
        } catch (JSONException e) {

        }
    }

    /**
     * Unlike the entity overload, this one always writes the same fixed set of fields, adds
     * context only when it is non-empty, and does not recompute author status.
     */
    public void sendEvent(String eventName, ShareEvent data) {
        if (data == null) {
            ShareUtils.logEventV3Strings(eventName, new String[]{""});
            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("group_id", String.valueOf(data.groupId));
            json.put("author_id", String.valueOf(data.authorId));
            json.put("share_platform", data.sharePlatform);
            json.put("share_content", data.shareContent);
            json.put("evoke_type", data.evokeType);
            json.put("share_uid_id", data.shareUid);
            json.put("group_source", data.groupSource);
            json.put("user_id", String.valueOf(data.userId));
            if (!TextUtils.isEmpty(data.context)) {
                json.put("context", data.context);
            }

            ShareUtils.logEventV3(eventName, json);
        } catch (JSONException e) {

        }
    }


    /**
     * Replaces the remembered entity without sending any event.
     */
    public void setShareEventEntity(ShareEventEntity eventEntity) {
        mEventEntity = new SoftReference<>(eventEntity);
    }
}
