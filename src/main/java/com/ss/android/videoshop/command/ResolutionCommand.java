/*
 * Layer command created with code 211 that carries a video engine Resolution and a source string
 * from which the user flag is derived; both getters defer to the static fixer first.
 */
package com.ss.android.videoshop.command;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.ttvideoengine.Resolution;

public class ResolutionCommand extends BaseLayerCommand {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Starts as a string other than "byUser", so a freshly built command reports isByUser as
     * false.
     */
    private String source = "";

    private Resolution resolution;

    public ResolutionCommand() {
        super(211);
    }

    public boolean isByUser() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isByUser", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return (boolean) fixerResult.value;
            }
        }

        // equals is called on the literal, so a null source yields false rather than throwing.
        return "byUser".equals(source);
    }

    public Resolution getResolution() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getResolution", "()Lcom/ss/ttvideoengine/Resolution;", this, new Object[0]);
            if (fixerResult != null) {
                return (Resolution) fixerResult.value;
            }
        }

        return resolution;
    }
}
