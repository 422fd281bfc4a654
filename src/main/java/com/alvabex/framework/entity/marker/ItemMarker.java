/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package com.alvabex.framework.entity.marker;

public interface ItemMarker {
}
