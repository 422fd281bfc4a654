/*
 * Abstract list item model. Each concrete accessor here forwards to one of the abstract members,
 * so a subclass only supplies those. For example, getAuthorName and getSubtitle both return
 * getSource, getDuration widens the int from getTotalDuration to long, and getCategory reads the
 * category through getFeedData.
 */
package com.alvabex.landscape_baselist.protocol.entity;

import com.alvabex.framework.entity.common.IFeedData;
import com.alvabex.image.model.ImageInfo;

import org.json.JSONObject;

/**
 * Abstract list item model. Subclasses give identity, content, cover, durations and log data;
 * the other accessors read those.
 */
public abstract class BaseListEntity {
    public abstract boolean isSameAs(Object other);

    public abstract boolean isSameContentsAs(Object other);

    public abstract String getTitleInfo();

    public abstract String getSource();

    public abstract ImageInfo getCoverImageInfo();

    public abstract int getVideoHistoryDuration();

    public abstract int getTotalDuration();

    public abstract long getBehotTime();

    public abstract long getId();

    public abstract String getVideoId();

    public abstract JSONObject getLogPb();

    public abstract IFeedData getFeedData();

    public abstract String getShareUrl();

    /**
     * isSameContent and isSameItem only forward to the abstract checks, so both meanings are
     * defined by the subclass.
     */
    public boolean isSameContent(Object other) {
        return isSameContentsAs(other);
    }

    public boolean isSameItem(Object other) {
        return isSameAs(other);
    }

    public String getAuthorName() {
        return getSource();
    }

    public ImageInfo getCoverImage() {
        return getCoverImageInfo();
    }

    public String getCategory() {
        IFeedData feedData = getFeedData();
        // An item with no feed data has a null category rather than throwing.
        return feedData != null ? feedData.getCategory() : null;
    }

    public long getDuration() {
        return getTotalDuration();
    }

    /**
     * The item's log data, which pages add their own tags to.
     */
    public JSONObject getExtra() {
        return getLogPb();
    }

    public String getSubtitle() {
        return getSource();
    }

    public String getTitle() {
        return getTitleInfo();
    }

    public long getTimestamp() {
        // The timestamp is the item's id, not getBehotTime.
        return getId();
    }
}
