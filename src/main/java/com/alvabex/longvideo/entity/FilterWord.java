package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;

/**
 * Local model of LvideoCommon.SearchCategoryWord: one word of a filter bar, and whether the user
 * has picked it.
 */
public class FilterWord {
    public String id;
    public String name;
    public boolean isSelected;

    public void parseFromPb(LvideoCommon.SearchCategoryWord word) {
        if (word == null) {
            return;
        }
        this.id = word.id;
        this.name = word.name;
    }
}
