/*
 * Holds the same three values as Message2 (an int code, a DanmakuData item and an extra param),
 * but is mutable, so one instance can be refilled and cleared for reuse. Every method first asks
 * the shared static fixer, and a non-null result ends the call: it replaces a getter's return
 * value or skips a setter's write.
 */
package com.alvabex.common.meteor.control;

import com.alvabex.common.meteor.data.DanmakuData;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class PooledMessage {
    private static volatile IFixer __fixer_ly06__;
    private int what;
    private DanmakuData data;
    private Object param;

    public PooledMessage(int what, DanmakuData data, Object param) {
        this.what = what;
        this.data = data;
        this.param = param;
    }

    /**
     * Returns the message to its default state: the code becomes 0 and both references become
     * null, so an idle instance holds no DanmakuData or param. When the fixer returns a non-null
     * result, none of the three fields is cleared.
     */
    public final void reset() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("reset", "()V", this, new Object[0]) != null) {
            return;
        }
        what = 0;
        data = null;
        param = null;
    }

    public final void setWhat(int what) {
        IFixer fixer = __fixer_ly06__;
        // The int is boxed to an Integer inside the argument array. The field is written only when
        // the fixer is absent or returns null.
        if (fixer != null && fixer.fix("setWhat", "(I)V", this, new Object[]{what}) != null) {
            return;
        }
        this.what = what;
    }

    public final void setData(DanmakuData data) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("setData", "(Lcom/alvabex/common/meteor/data/DanmakuData;)V", this, new Object[]{data}) != null) {
            return;
        }
        this.data = data;
    }

    public final void setParam(Object param) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setParam", "(Ljava/lang/Object;)V", this, new Object[]{param}) != null) {
            return;
        }
        this.param = param;
    }

    public final int getWhat() {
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
