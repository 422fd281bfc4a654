package com.alvabex.commonui.view.pullrefresh;

import com.alvabex.commonui.view.NoDataView;

/**
 * The header of a pull-refresh list that stands in for its content while there is none: a
 * loading placeholder, or a no-data view.
 */
public interface IHeaderEmptyWrapper {
    void showEmptyLoadingView(boolean animate);

    void stopEmptyLoadingView();

    void showNoDataView(NoDataView view);

    /** Shows the no-data view moved down by offset pixels. */
    void showNoDataView(NoDataView view, int offset);

    void hideNoDataView();
}
