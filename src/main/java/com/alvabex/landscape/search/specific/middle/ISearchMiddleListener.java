/*
 * Middle-page listener that shows a result for either a recommended word or a history word, and
 * also reports the search position it inherits from ISearchBase.
 */
package com.alvabex.landscape.search.specific.middle;

import com.alvabex.landscape.search.specific.base.ISearchBase;
import com.alvabex.landscape.search.specific.model.recommend.RecommendWord;
import com.alvabex.landscape.search.specific.model.SearchHistoryWord;

public interface ISearchMiddleListener extends ISearchBase {

    void showResult(RecommendWord word);

    void showResult(SearchHistoryWord word);
}
