/*
 * Singleton JSON factory that builds only Article instances. newInstance returns null for any
 * other class or for null input, and also when neither group_id nor ad_id is positive. Otherwise
 * it builds an Article from group_id, item_id and aggr_type, with missing fields read as 0.
 */
package com.alvabex.base.utils;

import com.alvabex.framework.entity.feed.Article;
import com.alvabex.framework.entity.util.IJsonInstanceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public class ArticleFactory implements IJsonInstanceFactory {
    private static volatile IFixer __fixer_ly06__;
    private static IJsonInstanceFactory instance = new ArticleFactory();

    private ArticleFactory() {
    }

    public static IJsonInstanceFactory getInstance() {
        return instance;
    }

    @Override // com.alvabex.framework.entity.util.IJsonInstanceFactory
    public Object newInstance(Class<?> cls, JSONObject json) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newInstance", "(Ljava/lang/Class;Lorg/json/JSONObject;)Ljava/lang/Object;", this, new Object[]{cls, json});
            if (fix != null) {
                return fix.value;
            }
        }
        // The class must match exactly, so a subclass of Article also gets null.
        if (cls == null || json == null || cls != Article.class) {
            return null;
        }
        long groupId = json.optLong("group_id");
        long itemId = json.optLong("item_id");
        int aggrType = json.optInt("aggr_type");
        long adId = json.optLong("ad_id");
        // ad_id only gates creation and is not passed on, so an entry with ad_id 5 and no group_id
        // yields an Article with group id 0.
        if (adId > 0 || groupId > 0) {
            return new Article(groupId, itemId, aggrType);
        }
        return null;
    }
}
