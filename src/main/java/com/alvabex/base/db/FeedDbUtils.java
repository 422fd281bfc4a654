/*
 * Derives the cell_id keys under which feed items are stored, and refreshes stored article and
 * short-content items in place. getCellRefDbKey dispatches on the cell type to a per-kind key
 * function and falls back to the item's own getKey. updateArticle and updateShortContentInfo query
 * asynchronously through a single-cell FeedDBTable keyed by the new object's item key. Their
 * callbacks check that the stored row is a CellRef already holding that kind of content; the
 * matching doUpdate method then swaps the new object in and writes the row back asynchronously
 * under the same key.
 */
package com.alvabex.base.db;

import android.content.Context;
import android.text.TextUtils;

import com.alvabex.base.model.CellRef;
import com.alvabex.framework.entity.common.IFeedData;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.framework.entity.longvideo.LVBlockItem;
import com.alvabex.framework.entity.shortcontent.ShortContentInfo;
import com.alvabex.storage.database.XiGuaDB;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class FeedDbUtils {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Cell types 0, 32 and 310 get their own key; other types, and a null or empty per-kind key,
     * fall back to data.getKey(). Example: type 310 with an LVBlockItem whose itemId is 42 gives
     * "42", but type 310 with any other class gives null and so uses getKey().
     */
    static String getCellRefDbKey(IFeedData data) {
        IFixer iFixer = __fixer_ly06__;
        String key = null;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCellRefDbKey", "(Lcom/alvabex/framework/entity/common/IFeedData;)Ljava/lang/String;", null, new Object[]{data});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (data == null) {
            return null;
        }
        if (data.getCellType() == 0) {
            key = getCellRefDbKeyByArticle(data);
        } else if (data.getCellType() == 32) {
            key = getCellRefDbKeyByShortContent(data);
        } else if (data.getCellType() == 310) {
            key = getCellRefDbKeyByLongVideo(data);
        }
        if (TextUtils.isEmpty(key)) {
            return data.getKey();
        }
        return key;
    }

    /**
     * Mutates the CellRef read from the database, then writes it back through a table keyed by the
     * article's item key, so the update's where clause matches the row it was read from. Any null
     * argument makes this a no-op.
     */
    static void doUpdateArticle(final Context context, CellRef cellRef, Article article) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("doUpdateArticle", "(Landroid/content/Context;Lcom/alvabex/base/model/CellRef;Lcom/alvabex/framework/entity/feed/Article;)V", null, new Object[]{context, cellRef, article}) == null) {
            if (context != null && cellRef != null && article != null) {
                FeedDBTable table = FeedDBTable.single(article.getItemKey());
                cellRef.article = article;
                XiGuaDB.inst().updateAsync(context, table, cellRef, null);
            }
        }
    }

    /**
     * Same flow as doUpdateArticle, with the short content object and its item key.
     */
    static void doUpdateShortContentInfo(final Context context, CellRef cellRef, ShortContentInfo shortContentInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("doUpdateShortContentInfo", "(Landroid/content/Context;Lcom/alvabex/base/model/CellRef;Lcom/alvabex/framework/entity/shortcontent/ShortContentInfo;)V", null, new Object[]{context, cellRef, shortContentInfo}) == null) {
            if (context != null && cellRef != null && shortContentInfo != null) {
                FeedDBTable table = FeedDBTable.single(shortContentInfo.getItemKey());
                cellRef.shortContentInfo = shortContentInfo;
                XiGuaDB.inst().updateAsync(context, table, cellRef, null);
            }
        }
    }

    /**
     * Returns at once; the lookup and the write both run asynchronously, and nothing is written
     * unless the stored item is a CellRef with a non-null article.
     */
    public static void updateArticle(final Context context, final Article article) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("updateArticle", "(Landroid/content/Context;Lcom/alvabex/framework/entity/feed/Article;)V", null, new Object[]{context, article}) == null) {
            if (context != null && article != null) {
                XiGuaDB.inst().queryAsync(context, FeedDBTable.single(article.getItemKey()), new XiGuaDB.GetCallback<IFeedData>() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override // com.alvabex.storage.database.XiGuaDB.GetCallback
                    public void onGetData(IFeedData data) {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("onGetData", "(Lcom/alvabex/framework/entity/common/IFeedData;)V", this, new Object[]{data}) == null) {
                            // Rows that are not CellRefs, or whose CellRef has no article, are
                            // left untouched.
                            if ((data instanceof CellRef) && ((CellRef) data).article != null) {
                                FeedDbUtils.doUpdateArticle(context, (CellRef) data, article);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Mirrors updateArticle for short content; a stored CellRef without shortContentInfo is left
     * unchanged.
     */
    public static void updateShortContentInfo(final Context context, final ShortContentInfo shortContentInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("updateShortContentInfo", "(Landroid/content/Context;Lcom/alvabex/framework/entity/shortcontent/ShortContentInfo;)V", null, new Object[]{context, shortContentInfo}) == null) {
            if (context != null && shortContentInfo != null) {
                XiGuaDB.inst().queryAsync(context, FeedDBTable.single(shortContentInfo.getItemKey()), new XiGuaDB.GetCallback<IFeedData>() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override // com.alvabex.storage.database.XiGuaDB.GetCallback
                    public void onGetData(IFeedData data) {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("onGetData", "(Lcom/alvabex/framework/entity/common/IFeedData;)V", this, new Object[]{data}) == null) {
                            if ((data instanceof CellRef) && ((CellRef) data).shortContentInfo != null) {
                                FeedDbUtils.doUpdateShortContentInfo(context, (CellRef) data, shortContentInfo);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * For a CellRef without an article the key is the ad id with an "a_" prefix, so an ad id of
     * 123 gives "a_123". Non-CellRef data gives null, and the caller falls back to getKey().
     */
    static String getCellRefDbKeyByArticle(IFeedData data) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCellRefDbKeyByArticle", "(Lcom/alvabex/framework/entity/common/IFeedData;)Ljava/lang/String;", null, new Object[]{data});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (!(data instanceof CellRef)) {
            return null;
        }
        CellRef cellRef = (CellRef) data;
        if (cellRef.article == null) {
            return "a_" + cellRef.getAdId();
        }
        return cellRef.article.getItemKey();
    }

    /**
     * Uses the short content's item key, or the CellRef's own key field when there is no short
     * content; non-CellRef data gives null.
     */
    static String getCellRefDbKeyByShortContent(IFeedData data) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCellRefDbKeyByShortContent", "(Lcom/alvabex/framework/entity/common/IFeedData;)Ljava/lang/String;", null, new Object[]{data});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (!(data instanceof CellRef)) {
            return null;
        }
        CellRef cellRef = (CellRef) data;
        return cellRef.shortContentInfo == null ? cellRef.key : cellRef.shortContentInfo.getItemKey();
    }

    static String getCellRefDbKeyByLongVideo(IFeedData data) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCellRefDbKeyByLongVideo", "(Lcom/alvabex/framework/entity/common/IFeedData;)Ljava/lang/String;", null, new Object[]{data});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (!(data instanceof LVBlockItem)) {
            return null;
        }
        // itemId becomes the key through String.valueOf, so the result is never null for an
        // LVBlockItem.
        return String.valueOf(((LVBlockItem) data).itemId);
    }
}
