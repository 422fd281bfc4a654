/*
 * Gson model for the reply to deleteCollectEmoticon, mapping the "base_resp" JSON key to baseResp.
 * Its one getter returns the static fixer's value when the fixer gives a non-null result, and the
 * field otherwise.
 */
package com.alvabex.emoticon.protocol;

import com.google.gson.annotations.SerializedName;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class DeleteCollectResponse {
    private static volatile IFixer __fixer_ly06__;
    @SerializedName("base_resp")
    private BaseResponse2 baseResp;

    public final BaseResponse2 getBaseResp() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getBaseResp", "()Lcom/alvabex/emoticon/protocol/BaseResponse2;", this, new Object[0]);
            if (fix != null) {
                return (BaseResponse2) fix.value;
            }
        }
        // Null when the reply has no "base_resp" key, since the field has no initial value.
        return this.baseResp;
    }
}
