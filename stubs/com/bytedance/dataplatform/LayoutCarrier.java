// Stands in for the vendor A/B SDK's exposure callback: told the vids of experiments whose value
// was read with exposure.
package com.bytedance.dataplatform;

public interface LayoutCarrier {
    void expose(String vids);
}
