/*
 * Callback pair for article views: one decides whether an Article may be shown, the other binds it
 * onto a View.
 */
package com.alvabex.landscape.profile.specific.interact.view;

import android.view.View;

import com.alvabex.framework.entity.feed.Article;

public interface ArticleInteractListener {

    boolean canShowArticle(Article article);

    void bindArticleView(Article article, View view);
}
