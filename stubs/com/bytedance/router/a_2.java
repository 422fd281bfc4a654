// Stands in for the vendor router library (SmartRouter): the base of global route listeners.
package com.bytedance.router;

public abstract class a_2 extends AbsOpenResultCallback {
}
