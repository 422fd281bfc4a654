/*
 * Groups four questionnaire settings under the group name "feedback_config": a numeric switch,
 * plus title, description and address strings. Each item is built and registered through
 * addSubItem inside its own field initializer. Java runs those initializers after the super
 * constructor returns, so registration happens in declaration order on a group that already has
 * its name. Every getter first offers the call to the static fixer field. It returns the stored
 * item only when no fixer is set or the fixer yields a null result.
 */
package com.alvabex.base.appsetting.config2;

import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class FeedbackConfig extends ItemGroup {
    // 热修复补丁入口
    private static volatile IFixer __fixer_ly06__;

    /**
     * 是否开启用户调研问卷
     */
    @SettingsDesc("是否开启用户调研问卷")
    @SettingsScope(business = "用户体验", modules = "用户反馈")
    private final IntItem showQuestionnaire = ((IntItem) addSubItem(new IntItem(
            "show_questionnaire", 0, true, 60)));

    /**
     * 用户调研问卷标题
     */
    @SettingsDesc("用户调研问卷标题")
    @SettingsScope(business = "用户体验", modules = "用户反馈")
    private final StringItem questionnaireTitle = ((StringItem) addSubItem(new StringItem(
            "questionnaire_title", "用户问卷调研", true, 60)));

    /**
     * 用户调研问卷描述
     */
    @SettingsDesc("用户调研问卷标题")
    @SettingsScope(business = "用户体验", modules = "用户反馈")
    private final StringItem questionnaireDesc = ((StringItem) addSubItem(new StringItem(
            "questionnaire_desc", "答问卷赢好礼", true, 60)));

    /**
     * 用户调研问卷地址
     */
    @SettingsDesc("用户调研问卷地址")
    @SettingsScope(business = "用户体验", modules = "用户反馈")
    private final StringItem questionnaireUrl = ((StringItem) addSubItem(new StringItem(
            "questionnaire_url", "https://survey.example/q/139202/91t48643#/", true, 60)));

    /**
     * The items are registered by the field initializers, which run between this super call and
     * the end of the constructor, so the body needs nothing else.
     */
    public FeedbackConfig() {
        super("feedback_config");
    }

    public IntItem getShowQuestionnaire() {
        // Reading the volatile field once into a local keeps the null check and the fix call on
        // the same instance, even if another thread replaces the field between them.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // The call is identified by method name and JVM descriptor (no arguments, returns
            // IntItem), plus this and an empty argument array. A non-null result must carry an
            // IntItem in value, or the cast throws ClassCastException.
            FixerResult result = fixer.fix("getShowQuestionnaire",
                    "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (result != null) {
                return (IntItem) result.value;
            }
        }
        return showQuestionnaire;
    }

    /**
     * Same lookup as getShowQuestionnaire, with the descriptor naming StringItem as the return
     * type.
     */
    public StringItem getQuestionnaireTitle() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getQuestionnaireTitle",
                    "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0]);
            if (result != null) {
                return (StringItem) result.value;
            }
        }
        return questionnaireTitle;
    }

    public StringItem getQuestionnaireDesc() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getQuestionnaireDesc",
                    "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0]);
            if (result != null) {
                return (StringItem) result.value;
            }
        }
        return questionnaireDesc;
    }

    /**
     * Callers receive the StringItem itself, not its text, so reading the current address is left
     * to StringItem.
     */
    public StringItem getQuestionnaireUrl() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getQuestionnaireUrl",
                    "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0]);
            if (result != null) {
                return (StringItem) result.value;
            }
        }
        return questionnaireUrl;
    }
}
