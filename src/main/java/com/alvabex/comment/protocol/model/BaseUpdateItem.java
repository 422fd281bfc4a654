/*
 * Base model for items parsed from update JSON. extractFields fills the shared fields from one
 * object, updateFields copies them from another item, and getItemKey returns a string key.
 * Subclasses pass in an id that never changes afterwards. Each method first lets the static fixer
 * answer, and a non-null answer replaces the body.
 */
package com.alvabex.comment.protocol.model;

import com.alvabex.base.utils.JsonOptUtils;
import com.alvabex.base.utils.RichContentUtils;
import com.alvabex.framework.entity.comment.RichContent;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseUpdateItem {
    private static volatile IFixer __fixer_ly06__ = null;
    public String actionDesc;
    public String content;
    public UpdateGroup group;
    protected final String itemKey;
    public long modifyTime;
    public RichContent richContent;
    public int type;
    public final long id;
    public long createTime = 0;
    public UpdateUser user = null;
    public int deviceType = 0;
    public String deviceModel = null;
    public boolean isPgcAuthor = false;
    public ItemExtra itemExtra = new ItemExtra();
    public List<Integer> tags = null;
    public long dongtaiId = 0;
    public long updateTime = 0;

    protected BaseUpdateItem(long id) {
        this.id = id;
        // A positive id gives its decimal form as the key, so 42 becomes "42", while a zero or
        // negative id gives an empty key.
        this.itemKey = id > 0 ? String.valueOf(id) : "";
    }

    public String getItemKey() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getItemKey", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.itemKey;
    }

    protected void updateFields(BaseUpdateItem baseUpdateItem) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("updateFields", "(Lcom/alvabex/comment/protocol/model/BaseUpdateItem;)V", this, new Object[]{baseUpdateItem}) != null) {
            return;
        }
        // A null item or the item itself is ignored. id, itemKey, richContent, tags and itemExtra
        // are not copied, so they keep this item's values.
        if (baseUpdateItem != null && baseUpdateItem != this) {
            this.createTime = baseUpdateItem.createTime;
            this.user = baseUpdateItem.user;
            this.group = baseUpdateItem.group;
            this.type = baseUpdateItem.type;
            this.content = baseUpdateItem.content;
            this.actionDesc = baseUpdateItem.actionDesc;
            this.deviceType = baseUpdateItem.deviceType;
            this.deviceModel = baseUpdateItem.deviceModel;
            this.modifyTime = baseUpdateItem.modifyTime;
            this.isPgcAuthor = baseUpdateItem.isPgcAuthor;
            this.dongtaiId = baseUpdateItem.dongtaiId;
            long currentUpdateTime = this.updateTime;
            long otherUpdateTime = baseUpdateItem.updateTime;
            // updateTime only moves forward: if this item has 100 and the other has 50, it stays
            // 100, and if the other has 150, it becomes 150.
            if (currentUpdateTime < otherUpdateTime) {
                this.updateTime = otherUpdateTime;
            }
        }
    }

    protected boolean extractFields(JSONObject json) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("extractFields", "(Lorg/json/JSONObject;)Z", this, new Object[]{json});
            if (fix != null) {
                return (Boolean) fix.value;
            }
        }
        // json must be non-null, because its methods are called without a check. Missing keys take
        // the opt defaults: 0, empty strings, and 1 for cell_type.
        this.itemExtra.cursor = json.optLong("cursor");
        this.itemExtra.reason = json.optString("reason");
        this.itemExtra.cellType = json.optInt("cell_type", 1);
        this.createTime = json.optLong("create_time");
        this.type = json.optInt("type");
        this.content = json.optString("content");
        this.actionDesc = json.optString("action_desc");
        this.deviceType = json.optInt("device_type");
        this.deviceModel = json.optString("device_model");
        this.user = UpdateUser.extract(json.optJSONObject("user"), false);
        this.group = UpdateGroup.parse(json.optJSONObject("group"));
        this.modifyTime = json.optLong("modify_time");
        this.isPgcAuthor = JsonOptUtils.optBoolean(json, "is_pgc_author", false);
        this.dongtaiId = json.optLong("dongtai_id");
        JSONArray tagsArray = json.optJSONArray("tags");
        // tags and richContent change only when their keys are present, so a second parse without
        // those keys keeps the earlier values.
        if (tagsArray != null) {
            int length = tagsArray.length();
            this.tags = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                this.tags.add(Integer.valueOf(tagsArray.optInt(i)));
            }
        }
        if (json.has("content_rich_span")) {
            this.richContent = RichContentUtils.parseRichContent(json.optString("content_rich_span"));
        }
        // An item that was never edited reports its creation time: modify_time 0 with create_time
        // 500 leaves modifyTime at 500.
        if (this.modifyTime <= 0) {
            this.modifyTime = this.createTime;
        }
        // Always true unless the fixer answers. update_time is never read here, so only
        // updateFields raises updateTime.
        return true;
    }

    /**
     * Per-item listing data read by extractFields, which leaves count unset.
     */
    public static class ItemExtra {
        public int cellType;
        public long cursor;
        public int count;
        public String reason;
    }
}
