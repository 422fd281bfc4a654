/*
 * Layer command created with code 222 that carries a quality description, whether that description
 * is automatic, a definition name and whether the change came from the user. The user flag is not
 * stored as a boolean: the constructor turns it into the source string, and isByUser recovers it
 * by comparing that string. Every getter defers to the static fixer first and uses its result when
 * one is returned.
 */
package com.ss.android.videoshop.command;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class QualityDescCommand extends BaseLayerCommand {
    private static volatile IFixer __fixer_ly06__;
    private String qualityDesc;
    private boolean autoQualityDesc;
    /**
     * Field initializers run before the constructor body, and the only constructor always
     * overwrites this, so the default never survives construction.
     */
    private String source = "byUser";
    private String definitionName;


    public QualityDescCommand(String qualityDesc, boolean autoQualityDesc, boolean byUser, String definitionName) {
        super(222);
        this.qualityDesc = qualityDesc;
        this.autoQualityDesc = autoQualityDesc;
        // true stores "byUser" and false stores a different string, so isByUser later returns true
        // and false respectively.
        this.source = byUser ? "byUser" : "";
        this.definitionName = definitionName;
    }

    public String getQualityDesc() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getQualityDesc", "()Ljava/lang/String;", this, new Object[0]);
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }

        return qualityDesc;
    }

    public boolean isAutoQualityDesc() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isAutoQualityDesc", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                // The fixer value must be a Boolean; it is unboxed, so a null value throws
                // NullPointerException.
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }

        return autoQualityDesc;
    }

    public boolean isByUser() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isByUser", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }

        return "byUser".equals(source);
    }

    public String getDefinitionName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getDefinitionName", "()Ljava/lang/String;", this, new Object[0]);
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }

        return definitionName;
    }
}
