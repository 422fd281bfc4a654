// Stands in for the vendor A/B SDK's client-side experiment: the users are split locally among its
// groups. layer names the layer it shares with other experiments (the experiment's name and the
// layer's other keys are not needed for that); offset is where its groups start in the layer's
// [0, 1) range.
package com.bytedance.dataplatform.client;

import java.util.Arrays;
import java.util.List;

public class ClientDataSource<T> {
    public final double offset;
    public final String layer;
    public final List<ExperimentGroup<T>> groups;

    @SafeVarargs
    public ClientDataSource(String name, double offset, String layer, String[] layerKeys, ExperimentGroup<T>... groups) {
        this.offset = offset;
        this.layer = layer;
        this.groups = Arrays.asList(groups);
    }

    /**
     * The group a user at position (0..1) of the layer falls in, or null when past all groups.
     */
    public ExperimentGroup<T> groupAt(double position) {
        double start = offset;
        for (ExperimentGroup<T> group : groups) {
            if (position >= start && position < start + group.percent) {
                return group;
            }
            start += group.percent;
        }
        return null;
    }
}
