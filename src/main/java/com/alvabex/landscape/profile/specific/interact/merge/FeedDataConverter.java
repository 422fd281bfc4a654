/*
 * Picks the article cells out of a mixed feed list and forces each article into a fixed landscape
 * shape before returning them. The input's Article objects are changed in place, and the same
 * references go into the new list. Callers that still hold the original cells therefore see the
 * changes.
 */
package com.alvabex.landscape.profile.specific.interact.merge;

import com.alvabex.base.model.CellRef;
import com.alvabex.framework.entity.common.IFeedData;
import com.alvabex.framework.entity.feed.Article;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

public class FeedDataConverter {
    private static volatile IFixer __fixer_ly06__;
    private static volatile FeedDataConverter sInstance;
    public static ArrayList<Article> convertData(List<? extends IFeedData> originalCellList) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("convertData","(Ljava/util/List;)Ljava/util/ArrayList;",null,new Object[]{originalCellList});
            if (fix != null) {
                return (ArrayList) fix.value;
            }
        }
        ArrayList<Article> resultList = new ArrayList<>();
        // Null or empty input yields a new empty list rather than null.
        if (originalCellList == null || originalCellList.isEmpty()) {
            return resultList;
        }
        for (IFeedData originalCell : originalCellList) {
            // Items that are not CellRef, are not articles, or have no article are dropped, so the
            // result can be shorter than the input.
            if (originalCell instanceof CellRef) {
                CellRef cellRef = (CellRef) originalCell;
                if (cellRef.isArticle() && cellRef.article != null) {
                    Article article = cellRef.article;
                    // Both proportions are set to 16/9. The image size below matches this, since
                    // 864 / 486 = 1.777..., so the ratio and the dimensions agree.
                    article.video_proportion_article = 1.7777777777777777d;
                    article.video_proportion = 1.7777777777777777d;
                    // show_portrait_article is cleared for every kept article. mVideoImageInfo is
                    // resized only when present, so an article without it gets only the ratio
                    // fields.
                    article.show_portrait_article = false;
                    if (article.mVideoImageInfo != null) {
                        article.mVideoImageInfo.mHeight = 486;
                        article.mVideoImageInfo.mWidth = 864;
                    }
                    resultList.add(article);
                }
            }
        }
        return resultList;
    }
}
