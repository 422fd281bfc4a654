/*
 * Holds the values a comment entry point carries: category, page, log_pb string, author name, ad
 * id, ban state, status text, short-content info, an entry JSON parameter and preview settings.
 * Every getter and setter first calls the static IFixer hook. A non-null result replaces the
 * getter's return value or cancels the setter's write. Within this class only category, adId,
 * logPb, authorName and page have setters; the other fields keep their initial values here.
 */
package com.alvabex.comment.protocol.comment2;

import com.alvabex.framework.entity.shortcontent.ShortContentInfo;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public final class CommentEntryInfo {
    /**
     * Shared by all instances; while it is null, each accessor reads or writes its field directly.
     */
    private static volatile IFixer __fixer_ly06__;
    private JSONObject enterCommentParam;
    private String statusText;
    private ShortContentInfo shortContentInfo;
    private String logPb;
    private String page;
    private String category;
    private String authorName;
    private long adId;
    private boolean ban;
    /**
     * The preview fields and sortType start at -1 rather than the default 0, so their getters
     * return -1 until a value is written.
     */
    private long previewCommentId = -1;
    private int previewCommentShow = -1;
    private int previewType = -1;
    private int sortType = -1;

    public final String getCategory() {
        FixerResult fix = __fixer_ly06__ != null ? __fixer_ly06__.fix("getCategory", "()Ljava/lang/String;", this, new Object[0]) : null;
        return fix != null ? (String) fix.value : this.category;
    }

    public final void setAdId(long adId) {
        // When the hook returns a result, the assignment is skipped and adId keeps its previous
        // value; every setter here behaves the same way.
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("setAdId", "(J)V", this, new Object[]{Long.valueOf(adId)}) == null) {
            this.adId = adId;
        }
    }

    public final void setCategory(String category) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("setCategory", "(Ljava/lang/String;)V", this, new Object[]{category}) == null) {
            this.category = category;
        }
    }

    public final String getLogPb() {
        FixerResult fix = __fixer_ly06__ != null ? __fixer_ly06__.fix("getLogPb", "()Ljava/lang/String;", this, new Object[0]) : null;
        return fix != null ? (String) fix.value : this.logPb;
    }

    public final void setLogPb(String logPb) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("setLogPb", "(Ljava/lang/String;)V", this, new Object[]{logPb}) == null) {
            this.logPb = logPb;
        }
    }

    public final String getAuthorName() {
        FixerResult fix = __fixer_ly06__ != null ? __fixer_ly06__.fix("getAuthorName", "()Ljava/lang/String;", this, new Object[0]) : null;
        return fix != null ? (String) fix.value : this.authorName;
    }

    public final void setAuthorName(String authorName) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("setAuthorName", "(Ljava/lang/String;)V", this, new Object[]{authorName}) == null) {
            this.authorName = authorName;
        }
    }

    public final long getAdId() {
        FixerResult fix = __fixer_ly06__ != null ? __fixer_ly06__.fix("getAdId", "()J", this, new Object[0]) : null;
        // The hook's value is unboxed as a Long, so any other type makes the cast throw
        // ClassCastException; getPreviewCommentShow and isBan unbox Integer and Boolean in the
        // same way.
        return fix != null ? ((Long) fix.value).longValue() : this.adId;
    }

    public final void setPage(String page) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("setPage", "(Ljava/lang/String;)V", this, new Object[]{page}) == null) {
            this.page = page;
        }
    }

    public final String getPage() {
        FixerResult fix = __fixer_ly06__ != null ? __fixer_ly06__.fix("getPage", "()Ljava/lang/String;", this, new Object[0]) : null;
        return fix != null ? (String) fix.value : this.page;
    }

    public final ShortContentInfo getShortContentInfo() {
        FixerResult fix = __fixer_ly06__ != null ? __fixer_ly06__.fix("getShortContentInfo", "()Lcom/alvabex/framework/entity/shortcontent/ShortContentInfo;", this, new Object[0]) : null;
        return fix != null ? (ShortContentInfo) fix.value : this.shortContentInfo;
    }

    public final long getPreviewCommentId() {
        FixerResult fix = __fixer_ly06__ != null ? __fixer_ly06__.fix("getPreviewCommentId", "()J", this, new Object[0]) : null;
        // Returns -1 unless the hook supplies a value, since no setter in this class writes
        // previewCommentId.
        return fix != null ? ((Long) fix.value).longValue() : this.previewCommentId;
    }

    public final int getPreviewCommentShow() {
        FixerResult fix = __fixer_ly06__ != null ? __fixer_ly06__.fix("getPreviewCommentShow", "()I", this, new Object[0]) : null;
        return fix != null ? ((Integer) fix.value).intValue() : this.previewCommentShow;
    }

    public final JSONObject getEnterCommentParam() {
        FixerResult fix = __fixer_ly06__ != null ? __fixer_ly06__.fix("getEnterCommentParam", "()Lorg/json/JSONObject;", this, new Object[0]) : null;
        // Returns the stored JSONObject itself, so changes one caller makes to it are seen by
        // every later caller.
        return fix != null ? (JSONObject) fix.value : this.enterCommentParam;
    }

    public final boolean isBan() {
        FixerResult fix = __fixer_ly06__ != null ? __fixer_ly06__.fix("isBan", "()Z", this, new Object[0]) : null;
        return fix != null ? ((Boolean) fix.value).booleanValue() : this.ban;
    }

    public final String getStatusText() {
        FixerResult fix = __fixer_ly06__ != null ? __fixer_ly06__.fix("getStatusText", "()Ljava/lang/String;", this, new Object[0]) : null;
        return fix != null ? (String) fix.value : this.statusText;
    }
}
