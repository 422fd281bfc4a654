// Stands in for the vendor A/B SDK's debug panel hook.
package com.bytedance.dataplatform;

public final class ExperimentPanel {
    public interface IExperimentPanel {
    }

    private static volatile IExperimentPanel panel;

    private ExperimentPanel() {
    }

    public static void setExperimentPanel(IExperimentPanel experimentPanel) {
        panel = experimentPanel;
    }
}
