/*
 * Gson model for the reply to collectEmoticon, reading "base_resp" into baseResp and "sticker"
 * into an ImSticker. Both getters return the static fixer's value when it gives a non-null result,
 * and the field otherwise.
 */
package com.alvabex.emoticon.protocol;

import com.google.gson.annotations.SerializedName;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class EmoticonCollectResponse {
    private static volatile IFixer __fixer_ly06__;
    @SerializedName("base_resp")
    private BaseResponse2 baseResp;
    @SerializedName("sticker")
    private ImSticker sticker;

    public final ImSticker getSticker() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSticker", "()Lcom/alvabex/emoticon/protocol/ImSticker;", this, new Object[0]);
            if (fix != null) {
                return (ImSticker) fix.value;
            }
        }
        // Stays null when the JSON has no "sticker" key, since the field has no initial value.
        return this.sticker;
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
