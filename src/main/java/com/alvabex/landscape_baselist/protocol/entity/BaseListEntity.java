package com.alvabex.landscape_baselist.protocol.entity;

import com.alvabex.framework.entity.common.IFeedData;
import com.alvabex.image.model.ImageInfo;

import org.json.JSONObject;

/**
 * Abstract list item model. Every accessor, including both comparison checks, is left to
 * subclasses.
 */
public abstract class BaseListEntity {
    public abstract boolean isSameContent(Object other);

    public abstract boolean isSameItem(Object other);

    public abstract String getAuthorName();

    public abstract ImageInfo getCoverImage();

    public abstract String getCategory();

    public abstract long getDuration();

    public abstract JSONObject getExtra();

    public abstract int getHeight();

    public abstract IFeedData getFeedData();

    public abstract String getSubtitle();

    public abstract String getTitle();

    public abstract long getTimestamp();

    public abstract int getWidth();
}
