/*
 * Declares a share URL parser whose callback reports whether a share token was valid.
 */
package com.alvabex.articlebase.protocol;

public interface IShareUrlParser {

    public interface IPickJumpCallback {

        void onResult(boolean shareTokenValid);
    }

    void compatibleParseCopy();

}
