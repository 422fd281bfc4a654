/*
 * Model of one comment or reply in an update thread, built from JSON by the static extract.
 * extract picks the id key, rejects ids that are not positive, then runs extractFields, which
 * fills the text, users, digg state, quoted comment, rich text and image lists. A comment whose
 * user does not parse is dropped. getDataType supplies the row type for the list adapter, and
 * every method first lets the static fixer answer.
 */
package com.alvabex.comment.protocol.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvabex.base.utils.JsonOptUtils;
import com.alvabex.base.utils.RichContentUtils;
import com.alvabex.comment.protocol.ImageUploadCallback;
import com.alvabex.commonui.view.recyclerview.multitype.MultiTypeAdapter;
import com.alvabex.framework.entity.comment.ReferenceInfo;
import com.alvabex.framework.entity.comment.RichContent;
import com.alvabex.image.Image;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateComment implements MultiTypeAdapter.DataTypeProvider {
    private static volatile IFixer __fixer_ly06__ = null;
    public int commentCount;
    public String content;
    public long createTime;
    public int diggCount;
    public int gifCount;
    public boolean hasReplyToComment;
    public final long id;
    /**
     * The comment this reply result belongs to, stamped by the action thread.
     */
    public long commentId;
    private final String itemKey;
    public List<Image> largeImageList;
    public int largeImageCount = 0;
    public RichContent richContent;
    public ReferenceInfo replyToComment;
    public UpdateUser user;
    public UpdateUser replyUser;
    public long replyId;
    public boolean userDigg;
    public boolean isPgcAuthor;
    public ImageUploadCallback uploadCallback;
    public List<Image> thumbImageList;
    private int dataType = 1;
    public long ownerId = 0;
    public long sourceId = 0;
    public boolean deleted = false;
    public long sortKey = 0;
    public int owner = 0;
    /** A reply row shown before the server took it: its fake id, publish status and forum. */
    public boolean isFake;
    public long fakeId;
    public int status;
    public long forumId;

    public UpdateComment(long id) {
        this.id = id;
        // As in BaseUpdateItem, a positive id gives its decimal text as the key and any other id
        // an empty key.
        this.itemKey = id > 0 ? String.valueOf(id) : "";
    }

    public static UpdateComment extract(JSONObject json) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("extract", "(Lorg/json/JSONObject;)Lcom/alvabex/comment/protocol/model/UpdateComment;", null, new Object[]{json});
            if (fix != null) {
                return (UpdateComment) fix.value;
            }
        }
        String idKey;
        if (json == null) {
            return null;
        }
        long extractedId = 0;
        // "id" wins when present, and only otherwise is "comment_id" read. With {"comment_id":7}
        // the id is 7, but {"id":0,"comment_id":7} gives 0 and so returns null.
        if (!json.has("id")) {
            idKey = "comment_id";
        } else {
            idKey = "id";
        }
        long id = json.optLong(idKey);
        if (id <= 0) {
            return null;
        }
        UpdateComment updateComment = new UpdateComment(id);
        // extractedId stays 0 when extractFields fails, which makes the result null.
        if (updateComment.extractFields(json)) {
            extractedId = id;
        }
        if (extractedId == 0) {
            return null;
        }
        return updateComment;
    }

    private boolean extractFields(JSONObject json) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("extractFields", "(Lorg/json/JSONObject;)Z", this, new Object[]{json});
            if (fix != null) {
                return (Boolean) fix.value;
            }
        }
        this.createTime = json.optLong("create_time");
        this.content = json.optString("content");
        this.user = UpdateUser.extract(json.optJSONObject("user"), false);
        this.replyUser = UpdateUser.extract(json.optJSONObject("reply_user"), false);
        this.replyId = json.optLong("reply_id");
        this.diggCount = json.optInt("digg_count", 0);
        this.userDigg = JsonOptUtils.optBoolean(json, "user_digg", false);
        this.isPgcAuthor = JsonOptUtils.optBoolean(json, "is_pgc_author", false);
        // hasReplyToComment ends true only if the key exists and ReferenceInfo accepts its object;
        // otherwise both the flag and replyToComment are cleared.
        if (json.has("reply_to_comment")) {
            this.hasReplyToComment = true;
            JSONObject replyToCommentJson = json.optJSONObject("reply_to_comment");
            this.replyToComment = new ReferenceInfo();
            if (!this.replyToComment.extractFields(replyToCommentJson)) {
                this.replyToComment = null;
                this.hasReplyToComment = false;
            }
        } else {
            this.hasReplyToComment = false;
        }
        if (json.has("content_rich_span")) {
            this.richContent = RichContentUtils.parseRichContent(json.optString("content_rich_span"));
        }
        // Each image list is handed to Gson as JSON text and read as ArrayList<Image>. The
        // anonymous TypeToken keeps the element type that erasure would otherwise lose.
        Gson gson = new Gson();
        JSONArray thumbArray = json.optJSONArray("thumb_image_list");
        if (thumbArray != null) {
            this.thumbImageList = gson.fromJson(thumbArray.toString(), new TypeToken<ArrayList<Image>>() {}.getType());
        }
        JSONArray largeArray = json.optJSONArray("large_image_list");
        if (largeArray != null) {
            this.largeImageList = gson.fromJson(largeArray.toString(), new TypeToken<ArrayList<Image>>() {}.getType());
        }
        // gifCount starts at 0 because only extract calls this, and it does so on a new object.
        // With three large images, one of them a GIF, largeImageCount is 3 and gifCount is 1.
        List<Image> largeImages = this.largeImageList;
        if (largeImages != null) {
            this.largeImageCount = largeImages.size();
            for (Image image : this.largeImageList) {
                if (image.isGif()) {
                    this.gifCount++;
                }
            }
        }
        // is_owner is stored as an int and is 0 when absent.
        this.owner = json.optInt("is_owner", 0);
        // A null result from UpdateUser.extract fails the whole comment, even though every other
        // field is already set by this point.
        return this.user != null;
    }

    @Override
    public Integer getDataType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getDataType", "()Ljava/lang/Integer;", this, new Object[0]);
            if (fix != null) {
                return (Integer) fix.value;
            }
        }
        // dataType is private and is set to 1 only here, so the row type is 1 unless the fixer
        // answers.
        return this.dataType;
    }
}
