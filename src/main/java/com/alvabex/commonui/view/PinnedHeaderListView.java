package com.alvabex.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose section headers stay pinned at its top while their section scrolls under them; the
 * adapter (a PinnedHeaderProvider) says which headers show where on every scroll, and a header
 * fades out as the last row of its section leaves the top.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {
    public interface PinnedHeaderProvider {
        int getPinnedHeaderCount();

        View getPinnedHeaderView(int viewIndex, View convertView, ViewGroup parent);

        void configurePinnedHeaders(PinnedHeaderListView listView);

        int getScrollPositionForHeader(int viewIndex);
    }

    private static final class PinnedHeader {
        View view;
        boolean visible;
        int y;
        int alpha = 255;
    }

    private PinnedHeaderProvider provider;
    private PinnedHeader[] headers = new PinnedHeader[0];
    private OnScrollListener outerScrollListener;

    public PinnedHeaderListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        provider = adapter instanceof PinnedHeaderProvider ? (PinnedHeaderProvider) adapter : null;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        outerScrollListener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateHeaders();
        if (outerScrollListener != null) {
            outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (outerScrollListener != null) {
            outerScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    private void updateHeaders() {
        if (provider == null) {
            return;
        }
        int count = provider.getPinnedHeaderCount();
        if (headers.length != count) {
            PinnedHeader[] next = new PinnedHeader[count];
            for (int i = 0; i < count; i++) {
                next[i] = i < headers.length ? headers[i] : new PinnedHeader();
            }
            headers = next;
        }
        for (int i = 0; i < count; i++) {
            headers[i].view = provider.getPinnedHeaderView(i, headers[i].view, this);
        }
        provider.configurePinnedHeaders(this);
        invalidate();
    }

    public void setHeaderInvisible(int viewIndex, boolean animate) {
        if (viewIndex < headers.length) {
            headers[viewIndex].visible = false;
        }
    }

    public void setHeaderPinnedAtTop(int viewIndex, int y, boolean animate) {
        if (viewIndex < headers.length) {
            headers[viewIndex].visible = true;
            headers[viewIndex].y = y;
            headers[viewIndex].alpha = 255;
        }
    }

    /** With fade, the header slides up and fades as the row at position moves off the top. */
    public void setFadingHeader(int viewIndex, int position, boolean fade) {
        if (viewIndex >= headers.length) {
            return;
        }
        PinnedHeader header = headers[viewIndex];
        header.visible = true;
        header.y = 0;
        header.alpha = 255;
        View row = getChildAt(position - getFirstVisiblePosition());
        if (fade && row != null && header.view != null) {
            int headerHeight = header.view.getMeasuredHeight();
            int bottom = row.getBottom();
            if (bottom < headerHeight && headerHeight > 0) {
                header.y = bottom - headerHeight;
                header.alpha = 255 * Math.max(0, bottom) / headerHeight;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (PinnedHeader header : headers) {
            if (!header.visible || header.view == null) {
                continue;
            }
            View view = header.view;
            if (view.isLayoutRequested() || view.getMeasuredWidth() == 0) {
                int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
                int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                view.measure(widthSpec, heightSpec);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
            int save = canvas.save();
            canvas.translate(getPaddingLeft(), header.y);
            if (header.alpha < 255) {
                canvas.saveLayerAlpha(0, 0, view.getWidth(), view.getHeight(), header.alpha);
            }
            view.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
