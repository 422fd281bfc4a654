/*
 * Callback with one method that receives the selected EpisodeBean.
 */
package com.alvabex.landscape.video.specific.tier.episode;

public interface EpisodeSelectListener {
    void onSelected(EpisodeBean episodeBean);
}
