/*
 * Holds the text fields of a feedback card, filled from JSON.
 */
package com.alvabex.comment.protocol;

import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public class CommentFeedbackInfo {
    private static volatile IFixer __fixer_ly06__;
    public String feedbackSchema;
    public String scoreUrl;
    public String text;
    public String title;
    public String toast;

    public void parseJson(JSONObject json) {
        IFixer iFixer = __fixer_ly06__;
        // Skips null input and calls handled by __fixer_ly06__. optString does not throw on
        // missing keys, so every field is set to a non-null string.
        if ((iFixer == null || iFixer.fix("parseJson", "(Lorg/json/JSONObject;)V", this, new Object[]{json}) == null) && json != null) {
            this.scoreUrl = json.optString("score_url");
            this.feedbackSchema = json.optString("feedback_schema");
            this.title = json.optString("title");
            this.text = json.optString("text");
            this.toast = json.optString("toast");
        }
    }
}
