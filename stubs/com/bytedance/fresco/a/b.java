// Stands in for the vendor super-resolution postprocessor for Fresco (com.bytedance.fresco.a.b):
// the enhancement engine is not here, so the decoded bitmap passes through as it is.
package com.bytedance.fresco.a;

import com.facebook.imagepipeline.request.BasePostprocessor;

public class b extends BasePostprocessor {
    @Override
    public String getName() {
        return "SuperResolutionPostprocessor";
    }
}
