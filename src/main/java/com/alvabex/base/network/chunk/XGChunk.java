/*
 * Holds one parsed chunk's declared length and its bytes, and turns the bytes into UTF-8 text only
 * when they form a valid chunk.
 */
package com.alvabex.base.network.chunk;

import com.alvabex.jupiter.CompatStringFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.UnsupportedEncodingException;

public class XGChunk {

    /**
     * When set and its fix call returns non-null, that result's value is returned in place of the
     * method body; both methods below check it first.
     */
    private static volatile IFixer __fixer_ly06__;

    private int length;

    private byte[] data;

    public XGChunk(int length, byte[] data) {
        this.length = length;
        this.data = data;
    }

    /**
     * Valid only for a positive length that equals the array size, so a size-0 chunk or one with
     * null data is rejected.
     */
    public boolean isValid() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isValid", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.length > 0 && this.data != null && this.length == this.data.length;
    }

    public String getChunkDataString() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getChunkDataString", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (isValid()) {
            try {
                return CompatStringFactory.newStringFromBytesWithName(this.data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
        }
        // Reached for invalid chunks and when the encoding exception is caught.
        return null;
    }
}
