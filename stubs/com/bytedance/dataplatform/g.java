// Stands in for the experiment base of the vendor A/B SDK ("dataplatform"): an experiment
// supplies its default value, whether its group sticks once assigned, and whether it runs.
package com.bytedance.dataplatform;

public abstract class g {
    /** The default value (readable name: getDefault). */
    public Object a() {
        return null;
    }

    /** Whether a group, once given, is kept (readable name: isSticky). */
    public boolean b() {
        return true;
    }

    /** Whether the experiment runs (readable name: isEnable). */
    public boolean c() {
        return true;
    }

    public Object getDefault() {
        return a();
    }

    public boolean isSticky() {
        return b();
    }

    public boolean isEnable() {
        return c();
    }
}
