/*
 * Models one row of a comment list, which holds a comment, an ad or a feedback card, chosen by
 * cellType 1, 11 or 5. extractFromJson builds a cell from server JSON, and trans wraps an existing
 * CommentItem as type 1. getDataType then maps the type to the class the MultiTypeAdapter uses as
 * a view key, sending unknown types to Object.class. Cells compare and hash by cellType plus
 * itemId only.
 */
package com.alvabex.comment.protocol;

import com.bytedance.common.utility.Logger;
import com.alvabex.base.utils.SettingDebugUtils;
import com.alvabex.comment.protocol.reply.Reply;
import com.alvabex.commonui.view.recyclerview.multitype.MultiTypeAdapter;
import com.alvabex.developer.protocol.BuddyBootstrap;
import com.alvabex.framework.entity.comment.CommentItem;
import com.alvabex.framework.entity.vote.InteractVote;
import com.alvabex.utility.JsonUtil;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentCell implements MultiTypeAdapter.DataTypeProvider {
    private static volatile IFixer __fixer_ly06__;
    public CommentItem comment;
    public List<Reply> replyList;
    /**
     * 1 for a comment, 11 for an ad, 5 for a feedback card. The factories here fill only the field
     * that matches the type: comment, adCell or feedbackInfo.
     */
    public int cellType;
    public CommentAdCell adCell;
    public int position = 0;
    public int ordinal;
    public ImageUploadCallback replyCallback;
    public CommentFeedbackInfo feedbackInfo;
    /**
     * For comment cells this is the comment's mId; for ad and feedback cells it is the row's id.
     * Together with cellType it forms the identity used by equals and hashCode.
     */
    public long itemId;
    public long createTime;
    public long extraId;
    /**
     * Being transient, this field is left out of Java serialization.
     */
    public transient boolean debugFlag;

    private boolean isDebugNotSupportCommentInfo(int aid) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isDebugNotSupportCommentInfo", "(I)Z", this, new Object[]{Integer.valueOf(aid)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // True only on a test channel, with a BuddyBootstrap service present and ready, and for
        // any aid other than 32.
        return SettingDebugUtils.isTestChannel() && ServiceManager.getService(BuddyBootstrap.class) != null && ServiceManager.getService(BuddyBootstrap.class).isReady() && aid != 32;
    }

    public static CommentCell trans(CommentItem commentItem) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("trans", "(Lcom/alvabex/framework/entity/comment/CommentItem;)Lcom/alvabex/comment/protocol/CommentCell;", null, new Object[]{commentItem});
            if (fix != null) {
                return (CommentCell) fix.value;
            }
        }
        // Null input gives null. Otherwise the cell gets cellType 1 and itemId copied from mId,
        // and its replyList stays null.
        if (commentItem == null) {
            return null;
        }
        CommentCell commentCell = new CommentCell();
        commentCell.cellType = 1;
        commentCell.comment = commentItem;
        commentCell.itemId = commentItem.mId;
        return commentCell;
    }

    public static CommentCell extractFromJson(JSONObject json) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("extractFromJson", "(Lorg/json/JSONObject;)Lcom/alvabex/comment/protocol/CommentCell;", null, new Object[]{json});
            if (fix != null) {
                return (CommentCell) fix.value;
            }
        }
        // Null JSON is logged and yields null.
        if (json == null) {
            Logger.alertErrorInfo("object is null");
            return null;
        }
        String rawString = null;
        // optInt returns 0 when cell_type is missing. A value of 0 matches none of 1, 11 or 5, so
        // the method returns null.
        int type = json.optInt("cell_type");
        if (type != 1) {
            // Types 11 and 5 unwrap their data the same way: raw_data inside embedded_data is a
            // string that is parsed again as JSON. A missing embedded_data, or raw_data that
            // JsonUtil cannot turn into an object, gives null.
            if (type == 11) {
                JSONObject embeddedData = json.optJSONObject("embedded_data");
                if (embeddedData == null) {
                    return null;
                }
                rawString = embeddedData.optString("raw_data");
                JSONObject rawData = JsonUtil.toJSONObject(rawString);
                if (rawData == null) {
                    return null;
                }
                CommentAdCell commentAdCell = new CommentAdCell();
                commentAdCell.extractFields(rawData);
                // The raw text is kept on the ad cell as well as the parsed fields.
                commentAdCell.setJsonString(rawString);
                CommentCell commentCell = new CommentCell();
                commentCell.adCell = commentAdCell;
                commentCell.cellType = type;
                // itemId comes from the outer row's id, not from the ad JSON; a missing id gives
                // 0.
                commentCell.itemId = json.optLong("id");
                return commentCell;
            } else if (type != 5) {
                return null;
            } else {
                JSONObject embeddedData = json.optJSONObject("embedded_data");
                if (embeddedData == null) {
                    return null;
                }
                rawString = embeddedData.optString("raw_data");
                JSONObject rawData = JsonUtil.toJSONObject(rawString);
                if (rawData == null) {
                    return null;
                }
                CommentFeedbackInfo commentFeedbackInfo = new CommentFeedbackInfo();
                commentFeedbackInfo.parseJson(rawData);
                CommentCell feedbackCell = new CommentCell();
                feedbackCell.feedbackInfo = commentFeedbackInfo;
                feedbackCell.cellType = type;
                feedbackCell.itemId = json.optLong("id");
                return feedbackCell;
            }
        } else {
            // Type 1 requires a comment object. getJSONObject throws when it is missing or not an
            // object, and that exception becomes a null result.
            try {
                JSONObject commentJson = json.getJSONObject("comment");
                CommentItem commentItem = new CommentItem();
                commentItem.extractFields(commentJson);
                CommentCell commentCell = new CommentCell();
                commentCell.cellType = type;
                commentCell.comment = commentItem;
                // itemId is read after extractFields, so it holds the parsed comment id.
                commentCell.itemId = commentItem.mId;
                // Replies and vote info are optional: opt lookups pass null to the parsers when
                // reply_list or vote_info is absent.
                commentCell.replyList = Reply.Companion.parseArray(commentJson.optJSONArray("reply_list"));
                commentItem.voteInfo = InteractVote.extractFromJson(commentJson.optJSONObject("vote_info"));
                return commentCell;
            } catch (JSONException e) {
                return null;
            }
        }
    }

    public boolean isDebugNotSupportCommentInfo() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isDebugNotSupportCommentInfo", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        CommentItem commentItem = this.comment;
        // A cell without a comment, such as an ad or feedback cell, makes this check report false.
        if (commentItem != null) {
            return isDebugNotSupportCommentInfo(commentItem.mAid);
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        IFixer iFixer = __fixer_ly06__;
        boolean equal = true;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("equals", "(Ljava/lang/Object;)Z", this, new Object[]{obj});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (this == obj) {
            return true;
        }
        // The getClass comparison means a subclass instance never equals a plain CommentCell,
        // which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CommentCell commentCell = (CommentCell) obj;
        if (this.cellType != commentCell.cellType) {
            return false;
        }
        // Comment content, replies and position are ignored: equal type and itemId mean equal
        // cells.
        if (this.itemId != commentCell.itemId) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares. The long is folded by XOR of its
        // halves: for example, itemId (1L<<32)|5 gives 1^5 = 4, so with cellType 1 the hash is 31
        // + 4 = 35.
        return 31 * this.cellType + (int) (this.itemId ^ (this.itemId >>> 32));
    }

    @Override
    public Object getDataType() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDataType", "()Ljava/lang/Object;", this, new Object[0]);
            if (fix != null) {
                return fix.value;
            }
        }
        int type = this.cellType;
        if (type == 1) {
            // Type 1 maps to CommentCell.class unless the debug check holds; in that case it maps
            // to Object.class, the same key used for unknown types.
            return isDebugNotSupportCommentInfo() ? Object.class : CommentCell.class;
        }
        if (type == 11) {
            return CommentAdCell.class;
        }
        // Any type other than 1, 11 or 5 maps to Object.class; type 5 reaches
        // CommentFeedbackInfo.class.
        if (type != 5) {
            return Object.class;
        }
        return CommentFeedbackInfo.class;
    }
}
