package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoApi;
import com.alvabex.longvideo.entity.pb.LvideoCommon;

/**
 * Local model of LvideoApi.SearchCategoryInfo: a channel's filter bar and its hot words.
 */
public class FilterCategoryInfo {
    public long channelId;
    public long blockId;
    public FilterWord[] hotFilterWords;

    public void parseFromPb(LvideoApi.SearchCategoryInfo info) {
        if (info == null) {
            return;
        }
        this.channelId = info.channelId;
        this.blockId = info.blockId;
        LvideoCommon.SearchCategoryWord[] words = info.hotSearchCategoryList;
        int length = words != null ? words.length : 0;
        this.hotFilterWords = new FilterWord[length];
        for (int i = 0; i < length; i++) {
            FilterWord filterWord = new FilterWord();
            filterWord.parseFromPb(words[i]);
            this.hotFilterWords[i] = filterWord;
        }
    }
}
