/*
 * Parses an update item from a JSON object and copies one parsed item's state into another.
 * extract requires a positive id, builds the item and runs extractFields. extractFields reads the
 * base fields first and then, through extractDongtaiFields, reads counts, the share link, an
 * optional origin item parsed recursively by extract, image lists decoded with Gson and an
 * optional reply-to-comment reference. updateFields copies another parsed item into this one, so
 * an item held elsewhere can be refreshed in place. Each method first offers its call to the
 * static __fixer_ly06__ and returns that result's value when a non-null result comes back.
 */
package com.alvabex.comment.protocol.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvabex.base.utils.JsonOptUtils;
import com.alvabex.framework.entity.comment.ReferenceInfo;
import com.alvabex.image.Image;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Item parsed from a JSON payload. Its own fields are filled only when the base parse leaves
 * itemExtra.cellType at 1; other states make extractFields fail.
 */
public class UpdateItem extends BaseUpdateItem {
    /**
     * Read into a local once per call, so a call sees one value even if this volatile field
     * changes meanwhile; while it is null, the methods run their own bodies.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Set from origin_id when present, and by updateFields to the origin item's id when an origin
     * item is copied.
     */
    @Deprecated
    public long originId;
    public String shareUrl = "";
    /**
     * Both image lists are cleared and refilled in place on each parse or update rather than
     * reassigned, so code holding these list objects sees the new contents.
     */
    public List<Image> thumbImageList = new ArrayList();
    public List<Image> largeImageList = new ArrayList();
    private int itemType;
    private int forwardNum;
    public UpdateItem originItem;
    public boolean userDigg;
    public int diggCount;
    public int commentCount;
    public boolean deleted;
    /**
     * Set to true only when reply_to_comment is present and parses; any other pass that reaches
     * the end of extractDongtaiFields sets it to false.
     */
    private boolean hasReplyToComment;
    private ReferenceInfo replyToComment;

    public UpdateItem(long id) {
        super(id);
    }

    public static UpdateItem extract(JSONObject json) {
        FixerResult fix;
        long id;
        UpdateItem updateItem;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("extract", "(Lorg/json/JSONObject;)Lcom/alvabex/comment/protocol/model/UpdateItem;", null, new Object[]{json})) == null)) {
            return (UpdateItem) fix.value;
        }
        // Null input, a missing or non-positive id (optLong gives 0 when the key is absent) or a
        // rejected field parse each yield null; for example, an id of 0 or -5 returns null before
        // any other field is read.
        if (json == null || (id = json.optLong("id")) <= 0 || !(updateItem = new UpdateItem(id)).extractFields(json)) {
            return null;
        }
        return updateItem;
    }

    private boolean extractDongtaiFields(JSONObject json) throws JSONException {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("extractDongtaiFields", "(Lorg/json/JSONObject;)Z", this, new Object[]{json})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        // A deleted item stops here with every other field keeping its prior value, and this still
        // counts as a successful parse.
        this.deleted = JsonOptUtils.optBoolean(json, "delete", false);
        if (this.deleted) {
            return true;
        }
        // Each optional key is read only when present, so a partial payload leaves the earlier
        // value in place rather than resetting it to 0 or empty.
        if (json.has("user_digg")) {
            this.userDigg = JsonOptUtils.optBoolean(json, "user_digg", false);
        }
        if (json.has("digg_count")) {
            this.diggCount = json.optInt("digg_count");
        }
        if (json.has("share_url")) {
            this.shareUrl = json.optString("share_url");
        }
        if (json.has("comment_count")) {
            this.commentCount = json.optInt("comment_count");
        }
        if (json.has("comment_visible_count")) {
            this.itemExtra.count = json.optInt("comment_visible_count");
        }
        JSONObject originItemJson = json.optJSONObject("origin_item");
        // The origin item is parsed by the same rules as a top-level item, so it is null when its
        // own checks fail, while the outer item still succeeds.
        if (originItemJson != null && this.itemExtra.cellType == 1) {
            this.originItem = extract(originItemJson);
        }
        if (json.has("origin_id")) {
            this.originId = json.optLong("origin_id");
        }
        if (json.has("item_type")) {
            this.itemType = json.optInt("item_type");
        }
        if (json.has("forward_num")) {
            this.forwardNum = json.optInt("forward_num");
        }
        JSONArray largeImagesJson = null;
        Gson gson = new Gson();
        // Each image array is turned back into text and decoded by Gson into Image objects; a
        // missing key or a non-array value leaves the list empty after the clear.
        JSONArray thumbImagesJson = json.has("thumb_image_list") ? json.optJSONArray("thumb_image_list") : null;
        this.thumbImageList.clear();
        if (thumbImagesJson != null) {
            List thumbImages = (List) gson.fromJson(thumbImagesJson.toString(), new TypeToken<ArrayList<Image>>() {
            }.getType());
            if (thumbImages != null) {
                this.thumbImageList.addAll(thumbImages);
            }
        }
        if (json.has("large_image_list")) {
            largeImagesJson = json.optJSONArray("large_image_list");
        }
        this.largeImageList.clear();
        if (largeImagesJson != null) {
            List largeImages = (List) gson.fromJson(largeImagesJson.toString(), new TypeToken<ArrayList<Image>>() {
            }.getType());
            if (largeImages != null) {
                this.largeImageList.addAll(largeImages);
            }
        }
        // If the reference parses, the method returns with hasReplyToComment true; otherwise
        // replyToComment is dropped and control falls through to set the flag to false.
        if (json.has("reply_to_comment")) {
            this.hasReplyToComment = true;
            JSONObject replyToCommentJson = json.optJSONObject("reply_to_comment");
            this.replyToComment = new ReferenceInfo();
            if (this.replyToComment.extractFields(replyToCommentJson)) {
                return true;
            }
            this.replyToComment = null;
        }
        this.hasReplyToComment = false;
        return true;
    }

    public void updateFields(UpdateItem updateItem) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("updateFields", "(Lcom/alvabex/comment/protocol/model/UpdateItem;)V", this, new Object[]{updateItem}) == null) {
            // Copying into itself is skipped because clearing a list and then adding from that
            // same list would leave it empty.
            if (this != updateItem) {
                super.updateFields(updateItem);
                this.userDigg = updateItem.userDigg;
                this.diggCount = updateItem.diggCount;
                this.commentCount = updateItem.commentCount;
                this.shareUrl = updateItem.shareUrl;
                this.originItem = updateItem.originItem;
                // originId follows the copied origin item only when there is one; with a null
                // origin item it keeps its previous value.
                UpdateItem originItem = this.originItem;
                if (originItem != null) {
                    this.originId = originItem.id;
                }
                this.largeImageList.clear();
                this.largeImageList.addAll(updateItem.largeImageList);
                this.thumbImageList.clear();
                this.thumbImageList.addAll(updateItem.thumbImageList);
                this.itemType = updateItem.itemType;
                this.forwardNum = updateItem.forwardNum;
                // itemExtra is shared by reference with the source item, so later changes to that
                // object are seen through both items.
                this.itemExtra = updateItem.itemExtra;
                this.hasReplyToComment = updateItem.hasReplyToComment;
                this.replyToComment = updateItem.replyToComment;
            }
        }
    }

    @Override // com.alvabex.comment.protocol.model.BaseUpdateItem
    public boolean extractFields(JSONObject json) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("extractFields", "(Lorg/json/JSONObject;)Z", this, new Object[]{json})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // Base fields are read first because they set itemExtra.cellType, which decides whether this
        // item is accepted.
        super.extractFields(json);
        // Any cellType other than 1 rejects the item, which makes extract return null.
        if (this.itemExtra.cellType != 1) {
            return false;
        }
        try {
            return extractDongtaiFields(json);
        } catch (JSONException unused) {
            return false;
        }
    }
}
