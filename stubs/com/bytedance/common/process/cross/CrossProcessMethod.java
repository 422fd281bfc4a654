// Stands in for the push SDK's cross-process method (com.bytedance.common.process.cross): a named
// method one of the app's processes serves for the others.
package com.bytedance.common.process.cross;

import com.bytedance.common.model.ProcessEnum;

import java.util.List;

public interface CrossProcessMethod {
    String getMethodName();

    void onMethodCall(ProcessEnum callerProcess, List params);
}
