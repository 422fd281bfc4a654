// Stands in for the vendor A/B SDK's client-side experiment group: its vid, the share of users in
// it (0..1) and the value it gives.
package com.bytedance.dataplatform.client;

public class ExperimentGroup<T> {
    public final String vid;
    public final double percent;
    public final T value;

    public ExperimentGroup(String vid, double percent, T value) {
        this.vid = vid;
        this.percent = percent;
        this.value = value;
    }
}
