/*
 * A card view placed into a container, bound from an article, an episode, a PgcUser and a tab
 * index either as a header or as an episode entry.
 */
package com.alvabex.landscape.search.protocol;

import android.view.ViewGroup;

import com.alvabex.framework.entity.feed.Article;
import com.alvabex.framework.entity.user.PgcUser;
import com.alvabex.longvideo.entity.Episode;

public interface SearchResultCardView {
    void attachTo(ViewGroup container);

    void bindEpisodeHeader(Article article, Episode episode, PgcUser pgcUser, int tab);

    void bindEpisode(Article article, Episode episode, PgcUser pgcUser, int tab);
}
