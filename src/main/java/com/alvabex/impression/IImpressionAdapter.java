/*
 * Lets the recorder ask a list whether and which items may resume, and fetch their holders.
 */
package com.alvabex.impression;

import java.util.List;

public interface IImpressionAdapter {
    boolean canResume();

    boolean canResumeItem(int i, ImpressionItemHolder impressionItemHolder);

    List<ImpressionItemHolder> getImpressionItems();
}
