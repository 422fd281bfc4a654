package com.alvabex.framework.entity.comment;

import com.alvabex.image.Image;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The links and images of a rich text ("content_rich_span"), read and written with Gson.
 */
public class RichContent {
    public List<ShortContentLink> links = new ArrayList<>();
    public Map<String, Image> richImages;

    public boolean isEmpty() {
        return links == null || links.isEmpty();
    }

    /**
     * Orders the links by their start.
     */
    public void sort() {
        if (links != null) {
            Collections.sort(links);
        }
    }
}
