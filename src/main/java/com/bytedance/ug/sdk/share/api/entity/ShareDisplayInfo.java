/*
 * Holds the title, description and tips text shown for a share, each behind a getter and a setter
 * that first hand the call to the static IFixer in __fixer_ly06__ and touch the field only when
 * fix returns null.
 */
package com.bytedance.ug.sdk.share.api.entity;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * 分享显示信息
 */
public class ShareDisplayInfo {
    /**
     * Each accessor reads this once into a local, so the null check and the fix call use the same
     * reference.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * 分享标题内容
     */
    private String title;
    /**
     * 分享描述内容
     */
    private String description;
    /**
     * 分享提示内容
     */
    private String tips;

    /**
     * The cast means a fixer result whose value is not a String throws ClassCastException here,
     * and a result whose value is null returns null even when a title is stored.
     */
    public String getTitle() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getTitle", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return title;
    }

    /**
     * When fix returns non-null, title keeps its old value.
     */
    public void setTitle(String title) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setTitle", "(Ljava/lang/String;)V", this, new Object[]{title}) != null) {
            return;
        }
        this.title = title;
    }

    public String getDescription() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDescription", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return description;
    }

    public void setDescription(String description) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setDescription", "(Ljava/lang/String;)V", this, new Object[]{description}) != null) {
            return;
        }
        this.description = description;
    }

    public String getTips() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getTips", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return tips;
    }

    /**
     * Same rule as setTitle: a non-null fix result leaves tips unchanged.
     */
    public void setTips(String tips) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setTips", "(Ljava/lang/String;)V", this, new Object[]{tips}) != null) {
            return;
        }
        this.tips = tips;
    }
}
