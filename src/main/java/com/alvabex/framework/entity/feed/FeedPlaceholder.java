/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.alvabex.framework.entity.feed;

public final class FeedPlaceholder {
}
