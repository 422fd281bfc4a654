package com.alvabex.commonui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Adapter that groups raw items into sections, each preceded by a header row,
 * and supplies the pinned header shown by a {@link PinnedHeaderListView}.
 */
public abstract class SectionAdapter<T> extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderProvider {
    /**
     * Used to inflate both the pinned header and the in-list header rows.
     */
    protected final Context context;

    protected SectionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Entries are reused across rebuilds. Only the first sectionCount entries are live; later ones
     * keep itemCount 0 and item null.
     */
    private static class Section<T> {
        /**
         * The number of items in this section, not including any "section header" pseudo-item.
         */
        public int itemCount = 0;

        /**
         * The object that appears in the section header.
         */
        public T item = null;
    }

    /**
     * The number of sections in the list.
     * This should always be <= sections.size.
     */
    private int sectionCount = 0;

    /**
     * The section objects have the counts and items for section headers.
     */
    private final ArrayList<Section<T>> sections = new ArrayList<Section<T>>();

    protected abstract View getItemView(int rawItemPosition, View convertView,
                                     ViewGroup parent, boolean isFirst, boolean isLast);

    protected abstract View newHeaderView(Context context, ViewGroup parent);

    protected abstract void bindHeaderView(boolean pinned, int headerPosition, View convertView, T headerItem);

    private boolean cacheValid = false;
    /**
     * Subclasses must not call getCount or similar methods from buildSections. cacheValid is
     * still false there, so the rebuild would recurse.
     */
    private void ensureCacheValid() {
        if (cacheValid) {
            return;
        }
        clearSections();
        buildSections();
        // Each live section adds one header row on top of the raw items.
        totalCount = sectionCount + getRawCount();
        // Set only after the rebuild finishes, so a throwing buildSections leaves the cache
        // invalid.
        cacheValid = true;
    }

    protected abstract int getRawCount();

    /**
     * Called while the cache is rebuilt, after the sections were cleared; subclasses add their sections here.
     */
    protected void buildSections() {}

    private int totalCount = 0;

    /**
     * Each section covers its header plus its items. With sections of 2 and 3 items, positions
     * 0..2 are section 0 and 3..6 are section 1. Returns -1 past the last section.
     */
    private int getSectionForPosition(int position) {
        ensureCacheValid();
        final int count = sectionCount;
        int sectionStart = 0;
        for (int i = 0; i < count; i++) {
            int sectionEnd = sectionStart + 1 + sections.get(i).itemCount;
            if (position >= sectionStart && position < sectionEnd) {
                return i;
            }
            sectionStart = sectionEnd;
        }
        return -1;
    }

    @Override
    public View getPinnedHeaderView(int viewIndex, View convertView, ViewGroup parent) {
        // Created once and shared by every call. configurePinnedHeaders binds into this same view.
        if (headerView == null) {
            View view = newHeaderView(context, parent);
            // The pinned copy takes neither focus nor clicks.
            view.setFocusable(false);
            view.setEnabled(false);
            headerView = view;
        }
        return headerView;
    }

    /**
     * Adds a section to the end, or rebinds a section in the list.
     */
    protected void addSection(int count, T label) {
        if (count <= 0) {
            throw new IllegalArgumentException("section count must be positive: " + count);
        }
        Section<T> section;
        // Reuses a cleared entry when one exists, instead of allocating a new one.
        if (sections.size() > sectionCount) {
            section = sections.get(sectionCount);
        } else {
            section = new Section<T>();
            sections.add(section);
        }
        section.itemCount = count;
        section.item = label;
        sectionCount++;
    }

    @Override
    public void configurePinnedHeaders(PinnedHeaderListView lv) {
        ensureCacheValid();
        // no items - hide the pinned header
        if (getCount() == 0) {
            lv.setHeaderInvisible(0, false);
            return;
        }
        // pinned section title follows the top of the listview list; the header
        // fades when the last item of its section is at the top
        final int firstVisiblePosition = lv.getFirstVisiblePosition();
        // Drops the list's own header views to get an adapter position.
        final int firstPos = firstVisiblePosition - lv.getHeaderViewsCount();

        int section = getSectionForPosition(firstPos);
        if (section == -1) {
            // We are out of bounds, so just hide the first view
            lv.setHeaderInvisible(0, false);
            return;
        }

        bindHeaderView(true, section, headerView,this.sections.get(section).item);
        lv.setHeaderPinnedAtTop(0, 0, false);
        // For the last section this returns getCount, so its header fades on the list's last row.
        int nextSectionPosition = getPositionForSection(section+1);
        // The header fades when the top row is the last row of its section.
        lv.setFadingHeader(0, firstVisiblePosition, firstPos == (nextSectionPosition - 1));
    }

    @Override
    public final boolean areAllItemsEnabled() {
        // Section header rows are never enabled.
        return false;
    }

    protected boolean isRawEnabled(int rawItemPosition) {
        return true;
    }

    @Override
    public int getScrollPositionForHeader(int viewIndex) {
        return -1;
    }

    protected int getItemViewTypeCount() {
        return 1;
    }

    /**
     * Returns the item view type for a raw item (non-section-header) position.
     */
    protected int getRawItemViewType(int rawItemPosition) {
        return 0;
    }

    private View headerView;

    /**
     * A recycled convertView is rebound rather than recreated.
     */
    protected View getHeaderView(int section, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = newHeaderView(context, parent);
        }
        bindHeaderView(false, section, convertView, this.sections.get(section).item);
        return convertView;
    }

    /**
     * Converts a position in the list to a position in the section, by
     * subtracting out the necessary number of header positions.
     */
    public int getRawPosition(int position) {
        ensureCacheValid();
        if (position < 0 || position >= getCount()) {
            return -1;
        }
        if (sectionCount <= 0) {
            return position;
        }

        int sectionStart = 0;
        final int count = sectionCount;
        for (int i = 0; i < count; i++) {
            int sectionEnd = sectionStart + 1 + sections.get(i).itemCount;
            if (position >= sectionStart && position < sectionEnd) {
                // Header rows have no raw position.
                if(position == sectionStart) {
                    return -1;
                }
                // Subtracts the i + 1 headers up to and including this section. Position 4 in
                // section 1 gives raw 2.
                return position - i - 1;
            }
            sectionStart = sectionEnd;
        }
        return -1;
    }

    @Override
    public int getPinnedHeaderCount() {
        return 1;
    }

    /**
     * Removes all sections.
     */
    protected void clearSections() {
        // Entries are kept for reuse by addSection.
        for (Section<T> section : sections) {
            section.itemCount = 0;
            section.item = null;
        }
        sectionCount = 0;
    }

    /**
     * Returns the number of section entries, including ones left over from earlier rebuilds.
     */
    public int getSectionSize() {
        return sections.size();
    }

    /**
     * Returns the header item of the section at a given index.
     */
    public T getStringForSelectionIndex(int sectionIndex) {
        // An index past the live sections returns null, because cleared entries hold no item.
        Section<T> section = sections.get(sectionIndex);
        return section.item;
    }

    public T getSectionStringForPosition(int position) {
        int sectionStart = 0;
        final int count = sectionCount;
        for (int i = 0; i < count; i++) {
            int sectionEnd = sectionStart + 1 + sections.get(i).itemCount;
            if (position >= sectionStart && position < sectionEnd) {
                return sections.get(i).item;
            }
            sectionStart = sectionEnd;
        }
        // Returns null past the last section.
        return null;
    }

    @Override
    public final int getCount() {
        ensureCacheValid();
        return totalCount;
    }

    /**
     * Gets the raw (non-section-header) item at an index in the list.
     */
    public abstract Object getRawItem(int rawItemPosition);

    @Override
    public final Object getItem(int position) {
        ensureCacheValid();
        if (sectionCount <= 0) {
            return getRawItem(position);
        }
        int sectionStart = 0;
        final int count = sectionCount;
        for (int i = 0; i < count; i++) {
            int sectionEnd = sectionStart + 1 + sections.get(i).itemCount;
            if (position >= sectionStart && position < sectionEnd) {
                if(position == sectionStart) {
                    return null;
                }
                return getRawItem(position - i - 1);
            }
            sectionStart = sectionEnd;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow position, so they shift whenever rows move.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        ensureCacheValid();
        // Type 0 is the header type, so raw types are shifted up by one. A raw type of -1 is
        // passed through unchanged.
        final int count = sectionCount;
        if (count <= 0) {
            int rawType = getRawItemViewType(position);
            if (rawType != -1) {
                rawType += 1;
            }
            return rawType;
        }
        int sectionStart = 0;
        for (int i = 0; i < count; i++) {
            int sectionEnd = sectionStart + 1 + sections.get(i).itemCount;
            if (position >= sectionStart && position < sectionEnd) {
                if(position == sectionStart) {
                    return 0;
                }
                int rawType = getRawItemViewType(position - i - 1);
                if (rawType != -1) {
                    rawType += 1;
                }
                return rawType;
            }
            sectionStart = sectionEnd;
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ensureCacheValid();
        // With no sections, positions map straight to raw items, and first and last apply to the
        // whole list.
        if (sectionCount <= 0) {
            return getItemView(position, convertView, parent, position == 0, position == totalCount - 1);
        }
        int sectionStart = 0;
        final int count = sectionCount;
        for (int i = 0; i < count; i++) {
            int sectionEnd = sectionStart + 1 + sections.get(i).itemCount;
            if (position >= sectionStart && position < sectionEnd) {
                int rawPos = position - i - 1;
                View view;
                if(position == sectionStart) {
                    view = getHeaderView(i, convertView, parent);
                } else {
                    view = getItemView(rawPos, convertView, parent, position == sectionStart+1, position == sectionEnd - 1);
                }
                // Fails fast on a null subclass view and reports where it came from.
                if (view == null) {
                    throw new NullPointerException("View should not be null, section: " + i +
                            " position: " + position + " itemPos: " + rawPos);
                }
                return view;
            }
            sectionStart = sectionEnd;
        }
        // Reached only for positions outside every section.
        throw new ArrayIndexOutOfBoundsException(position);
    }

    @Override
    public final int getViewTypeCount() {
        // Adds one type for header rows.
        return getItemViewTypeCount() + 1;
    }

    /**
     * Returns the position in the list for a given section.
     * @return the list position; 0 for a negative index, the total count for an index past the last section
     */
    public int getPositionForSection(int sectionIndex) {
        ensureCacheValid();
        if (sectionIndex < 0) {
            return 0;
        }
        if (sectionIndex >= sectionCount) {
            return getCount();
        }
        int count = 0;
        final int sectionMax = sectionCount;
        for (int i = 0; i < sectionMax; i++) {
            if (i == sectionIndex) {
                return count;
            }
            count += 1 + sections.get(i).itemCount;
        }
        return count;
    }

    @Override
    public final boolean isEnabled(int position) {
        final int rawPosition = getRawPosition(position);
        return rawPosition >= 0 && isRawEnabled(rawPosition);
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilds before notifying, so observers that query counts see the new layout.
        cacheValid = false;
        ensureCacheValid();
        super.notifyDataSetChanged();
    }
}
