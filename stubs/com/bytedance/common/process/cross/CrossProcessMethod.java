// Stands in for the push SDK's cross-process method: a named handler another process can call.
package com.bytedance.common.process.cross;

import com.bytedance.common.model.ProcessEnum;

import java.util.List;

public interface CrossProcessMethod {
    String getMethodName();

    void onMethodCall(ProcessEnum callerProcess, List params);
}
