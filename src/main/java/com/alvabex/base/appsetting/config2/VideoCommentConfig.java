/*
 * Holds comment settings: a boolean for adding a timestamp when posting a comment (default true)
 * and an integer picture count (default 0). Both are created as fields and registered in the
 * constructor. The getter exposes the timestamp item through the fixer-first lookup.
 */
package com.alvabex.base.appsetting.config2;

import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * 评论配置
 */
@SuppressWarnings("all")
public final class VideoCommentConfig extends ItemGroup {
    // 热修复补丁入口
    private static volatile IFixer __fixer_ly06__;

    /**
     * 发评论的时候是否带上时间戳
     */
    private final BooleanItem enableTimestampInComment = new BooleanItem(
            "enable_timestamp_in_comment", true, true, 7
    );

    /**
     * 评论带图数量
     */
    private final IntItem commentPictureCount = new IntItem("comment_picture_count", 0, true, 15);

    public VideoCommentConfig() {
        super("video_comment_config");
        addSubItem(enableTimestampInComment);
        addSubItem(commentPictureCount);
    }

    /**
     * A non-null fixer result must carry a BooleanItem, or the cast throws ClassCastException; a
     * null result falls back to the field.
     */
    public BooleanItem getEnableCommentTimestamp() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getEnableCommentTimestamp",
                    "()Lcom/alvabex/storage/sp/item/BooleanItem;", this, new Object[0]);
            if (result != null) {
                return (BooleanItem) result.value;
            }
        }
        return enableTimestampInComment;
    }
}
