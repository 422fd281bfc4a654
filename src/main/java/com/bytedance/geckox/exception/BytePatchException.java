/*
 * Unchecked exception that carries an int code beside its message so callers can branch on the
 * code; getCode returns it unless a non-null result from __fixer_ly06__ supplies the value.
 */
package com.bytedance.geckox.exception;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class BytePatchException extends RuntimeException {
    private static volatile IFixer __fixer_ly06__;
    private int code = 0;

    public BytePatchException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        FixerResult fix;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("getCode", "()I", this, new Object[0])) != null) {
            return ((Integer) fix.value).intValue();
        }
        return this.code;
    }
}
