/*
 * Carries the chooser text, subject and body of a text share and exposes only getters; each getter
 * first asks the static IFixer in __fixer_ly06__ and returns its field only when fix gives null.
 */
package com.bytedance.ug.sdk.share.api.entity;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * 文本分享内容（含有字符串）
 */
public class ShareTextContent {
    private static volatile IFixer __fixer_ly06__;

    /**
     * 选择器使用的文字
     */
    private String chooserStr;

    /**
     * 分享内容的主题
     */
    private String subject;

    /**
     * 分享内容的正文
     */
    private String text;

    /**
     * A fixer result whose value is not a String fails the cast with ClassCastException.
     */
    public String getChooserStr() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getChooserStr", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return chooserStr;
    }

    public String getSubject() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getSubject", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return subject;
    }

    /**
     * As with the other getters, a FixerResult whose value is null yields null rather than the
     * stored text.
     */
    public String getText() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getText", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return text;
    }
}
