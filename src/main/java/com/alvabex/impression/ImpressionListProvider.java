/*
 * Lets an object expose several impression holders at once, as a list.
 */
package com.alvabex.impression;

import java.util.List;

public interface ImpressionListProvider {
    List<ImpressionItemHolder> getImpressionHolders();
}
