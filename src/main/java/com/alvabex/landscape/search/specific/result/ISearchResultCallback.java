package com.alvabex.landscape.search.specific.result;

import com.alvabex.framework.entity.feed.Article;
import com.alvabex.framework.entity.user.PgcUser;
import com.alvabex.landscape.search.specific.base.ISearchBase;
import com.alvabex.longvideo.entity.Episode;

/**
 * Lets the result list ask which articles and episodes to show, and push user, tab and paging
 * updates.
 */
public interface ISearchResultCallback extends ISearchBase {

    void updateUser(int position,PgcUser pgcUser);

    boolean shouldShowArticle(Article article,int position);

    boolean shouldShowEpisode(Episode episode,int position);

    void setTabIndex(int position);

    boolean hasMore();
}
