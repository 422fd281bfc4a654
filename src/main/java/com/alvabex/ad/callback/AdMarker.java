/*
 * Declares no methods, so implementing types gain only a type tag.
 */
package com.alvabex.ad.callback;

public interface AdMarker {
}
