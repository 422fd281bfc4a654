/*
 * Interface that adds nothing to IFeedInsertCallback and only names that role.
 */
package com.alvabex.landscape.feed.specific.category.view;

import com.alvabex.landscape.feed.protocol.IFeedInsertCallback;

public interface CategoryView extends IFeedInsertCallback {
}
