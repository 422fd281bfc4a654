// Stands in for the vendor A/B SDK's debug panel hook; there is no debug panel to hand it to.
package com.bytedance.dataplatform;

public final class ExperimentPanel {
    public interface IExperimentPanel {
    }

    public static void setExperimentPanel(IExperimentPanel experimentPanel) {
    }
}
