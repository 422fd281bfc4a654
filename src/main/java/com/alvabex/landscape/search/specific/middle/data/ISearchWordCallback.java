/*
 * Reports a clicked word with its position, plus the inherited search position.
 */
package com.alvabex.landscape.search.specific.middle.data;

import com.alvabex.landscape.search.specific.base.ISearchBase;

public interface ISearchWordCallback extends ISearchBase {

    void onWordClick(String word,int position);
}
