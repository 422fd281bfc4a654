package com.alvabex.commonui.view.paging;

import android.content.Context;
import android.util.AttributeSet;

import com.alvabex.commonui.view.pullrefresh.LoadMoreFooterView;
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView;

/**
 * A list loaded page by page, with a footer telling whether more is loading, nothing more is
 * left, or loading the next page failed. The footer takes the theme given with each state.
 */
public class PagingRecyclerView extends ExtendRecyclerView {
    private LoadMoreFooterView footer;
    private int footerTheme = -1;

    public PagingRecyclerView(Context context) {
        super(context);
    }

    public PagingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private LoadMoreFooterView footer(int themeMode) {
        if (footer == null || footerTheme != themeMode) {
            if (footer != null) {
                removeFooterView(footer.getView());
            }
            footer = new LoadMoreFooterView(getContext(), themeMode);
            footerTheme = themeMode;
            addFooterView(footer.getView());
        }
        return footer;
    }

    public void showLoadMoreFooter(int themeMode) {
        footer(themeMode).showLoading();
    }

    public void showNoMoreFooter(int themeMode) {
        footer(themeMode).showNoMore();
    }

    public void showLoadMoreError(int themeMode) {
        footer(themeMode).showMore();
    }
}
