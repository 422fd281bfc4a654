/*
 * Carries one message: an int code, a DanmakuData item and an untyped extra param, all fixed by
 * the constructor since the class has no setters. Each getter reads the shared static fixer first,
 * and if it is set and returns a non-null result, that result's value is returned instead of the
 * field.
 */
package com.alvabex.common.meteor.control;

import com.alvabex.common.meteor.data.DanmakuData;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class Message2 {
    /**
     * Nothing in this class assigns it; while it is null, every getter simply returns its field.
     */
    private static volatile IFixer __fixer_ly06__;
    private int what;
    private DanmakuData data;
    private Object param;

    public Message2(int i, DanmakuData data, Object param) {
        this.what = i;
        this.data = data;
        this.param = param;
    }

    public final int getWhat() {
        // The field is read into a local once, so the null check and the call use the same
        // reference even if the volatile field changes in between.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getWhat", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return what;
    }

    public final DanmakuData getData() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getData", "()Lcom/alvabex/common/meteor/data/DanmakuData;", this,
                    new Object[0]);
            if (result != null) {
                return (DanmakuData) result.value;
            }
        }
        return data;
    }

    public final Object getParam() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getParam", "()Ljava/lang/Object;", this, new Object[0]);
            if (result != null) {
                return result.value;
            }
        }
        return param;
    }
}
