/*
 * Reads business objects back out of a PlayEntity. Each lookup fetches the entity's business model
 * as a Map and returns the entry under a fixed key only when that entry has the expected type;
 * otherwise it returns null.
 */
package com.alvabex.base.video;

import com.alvabex.base.model.CellRef;
import com.alvabex.framework.entity.feed.Article;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.entity.PlayEntity;

import java.util.HashMap;
import java.util.Map;

public class VideoEntityHelper {
    private static volatile IFixer __fixer_ly06__;
    private static Map<String, Object> businessCache = new HashMap();

    public static Article getArticle(PlayEntity playEntity) {
        IFixer iFixer = __fixer_ly06__;
        Article article = null;
        // When __fixer_ly06__ is set and returns a non-null result, that value is returned and the
        // map lookup below is skipped.
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getArticle", "(Lcom/ss/android/videoshop/entity/PlayEntity;)Lcom/alvabex/framework/entity/feed/Article;", null, new Object[]{playEntity});
            if (fix != null) {
                return (Article) fix.value;
            }
        }
        if (playEntity != null) {
            Map map = playEntity.getBusinessModel(Map.class);
            if (map != null) {
                Object value = map.get("article");
                // The instanceof check also covers a missing key, so a null or differently typed
                // value leaves the result null instead of causing a cast error.
                if (value instanceof Article) {
                    article = (Article) value;
                }
            }
        }
        return article;
    }

    public static CellRef getCellRef(PlayEntity playEntity) {
        IFixer iFixer = __fixer_ly06__;
        CellRef cellRef = null;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCellRef", "(Lcom/ss/android/videoshop/entity/PlayEntity;)Lcom/alvabex/base/model/CellRef;", null, new Object[]{playEntity});
            if (fix != null) {
                return (CellRef) fix.value;
            }
        }
        if (playEntity != null) {
            Map map = playEntity.getBusinessModel(Map.class);
            if (map != null) {
                Object value = map.get("cell_ref");
                // Same rule as getArticle, keyed by cell_ref: an absent entity, an absent map or a
                // wrongly typed value gives null.
                if (value instanceof CellRef) {
                    cellRef = (CellRef) value;
                }
            }
        }
        return cellRef;
    }
}
