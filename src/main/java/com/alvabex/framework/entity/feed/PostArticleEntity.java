package com.alvabex.framework.entity.feed;

/**
 * The local post (upload) an article was made from.
 */
public class PostArticleEntity {
}
