/*
 * Empty interface with no methods, passed to the image chooser service calls.
 */
package com.alvabex.mediachooser.protocol;

public interface ChooserCallback {
}
