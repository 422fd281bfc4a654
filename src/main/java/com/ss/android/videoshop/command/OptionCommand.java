/*
 * Layer command created with code 219 that carries an option id and an untyped value, both read
 * through getters that defer to the static fixer first.
 */
package com.ss.android.videoshop.command;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class OptionCommand extends BaseLayerCommand {
    private static volatile IFixer __fixer_ly06__;

    private int option;
    private Object value;

    public OptionCommand() {
        super(219);
    }

    public int getOption() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getOption", "()I", this, new Object[0]);
            if (fixerResult != null) {
                return (int) fixerResult.value;
            }
        }

        return option;
    }

    public Object getValue() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getValue", "()Ljava/lang/Object;", this, new Object[0]);
            if (fixerResult != null) {
                // Callers receive an untyped Object and must cast it to the type they expect
                // themselves.
                return (Object) fixerResult.value;
            }
        }

        return value;
    }
}
