/*
 * An empty interface with no methods, usable only as a type marker.
 */
package com.alvabex.imageview.protocol;

public interface ImageViewMarker {}
