package com.alvabex.framework.entity.feed;

import org.json.JSONObject;

/**
 * Publishing info of an article, read from its "article_publish" object.
 */
public class ArticlePublish {
    public final JSONObject raw;

    public ArticlePublish(JSONObject raw) {
        this.raw = raw;
    }

    public static class ArticlePublishParser {
        /**
         * From the article's JSON; null when it has no "article_publish".
         */
        public static ArticlePublish fromJson(JSONObject articleJson) {
            JSONObject json = articleJson == null ? null : articleJson.optJSONObject("article_publish");
            return json == null ? null : new ArticlePublish(json);
        }

        public static JSONObject toJson(ArticlePublish publish) {
            return publish == null ? null : publish.raw;
        }
    }
}
