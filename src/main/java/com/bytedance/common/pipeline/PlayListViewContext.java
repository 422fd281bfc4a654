/*
 * Gives pipeline code one handle to its task dispatcher and its string parameter store.
 */
package com.bytedance.common.pipeline;

import com.bytedance.common.pipeline.stage.ParamStore;
import com.bytedance.common.pipeline.stage.TaskDispatcher;

public interface PlayListViewContext {
    TaskDispatcher getDispatcher();
    ParamStore getParamStore();
}
