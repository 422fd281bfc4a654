// Stands in for the vendor A/B SDK's base of settings-only experiments (no client-side groups);
// it has the same default/sticky/enable shape as g.
package com.bytedance.dataplatform;

public abstract class a_2 extends g {
}
