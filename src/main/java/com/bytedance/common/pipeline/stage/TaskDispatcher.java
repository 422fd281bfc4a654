/*
 * Takes data models and runnables for dispatch, and hands back a data model.
 */
package com.bytedance.common.pipeline.stage;

import com.bytedance.common.model.DataModel;

public interface TaskDispatcher {
    void submitModel(DataModel dataModel);

    void post(Runnable runnable);

    DataModel getModel();
}
