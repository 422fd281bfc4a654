/*
 * Abstract list-holding block whose subclasses decide, through isEnabled, whether lifecycle
 * callbacks reach them.
 */
package com.alvabex.base.page.reconstruction.contract;

import com.bytedance.common.utility.Logger;
import com.alvabex.base.page.reconstruction.core.ListHolder;

public abstract class BaseBlock extends ListHolder {
    private final boolean logEnabled = Logger.debug();
    private final String tag = getClass().getSimpleName();

    public abstract boolean isEnabled();
}
