/*
 * Lets an object expose the single impression holder it carries.
 */
package com.alvabex.impression;

public interface ImpressionHolderProvider {
    ImpressionItemHolder getImpressionHolder();
}
