/*
 * Gson model returned by the trending and search sticker endpoints: the base response, a stickers
 * list, has_more, limit, offset and total. Every field is a reference type, so a key missing from
 * the JSON leaves it null, and callers must check before unboxing. Each getter returns the static
 * fixer's value when it gives a non-null result, and the field otherwise.
 */
package com.alvabex.emoticon.protocol;

import com.google.gson.annotations.SerializedName;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

/**
 * Not final, unlike the other response models here, though all its getters are final.
 */
public class StickerListResponse {
    private static volatile IFixer __fixer_ly06__;
    @SerializedName("base_resp")
    private BaseResponse2 baseResp;
    /**
     * A Boolean rather than a primitive, so an absent "has_more" gives null, and unboxing that
     * throws.
     */
    @SerializedName("has_more")
    private Boolean hasMore;
    @SerializedName("limit")
    private Integer limit;
    @SerializedName("offset")
    private Integer offset;
    @SerializedName("stickers")
    private List<ImSticker> stickers;
    @SerializedName("total")
    private Integer total;

    public final List<ImSticker> getStickers() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getStickers", "()Ljava/util/List;", this, new Object[0]);
            if (fix != null) {
                return (List) fix.value;
            }
        }
        // Returns the list Gson built, not a copy, so a caller's changes are seen by every later
        // reader.
        return this.stickers;
    }

    public final Boolean getHasMore() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getHasMore", "()Ljava/lang/Boolean;", this, new Object[0]);
            if (fix != null) {
                return (Boolean) fix.value;
            }
        }
        return this.hasMore;
    }

    public final Integer getLimit() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getLimit", "()Ljava/lang/Integer;", this, new Object[0]);
            if (fix != null) {
                return (Integer) fix.value;
            }
        }
        return this.limit;
    }

    public final Integer getOffset() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getOffset", "()Ljava/lang/Integer;", this, new Object[0]);
            if (fix != null) {
                return (Integer) fix.value;
            }
        }
        return this.offset;
    }

    public final BaseResponse2 getBaseResp() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getBaseResp", "()Lcom/alvabex/emoticon/protocol/BaseResponse2;", this, new Object[0]);
            if (fix != null) {
                return (BaseResponse2) fix.value;
            }
        }
        return this.baseResp;
    }
}
