/*
 * Holds the track name that poster configs pass to the poster entity.
 */
package com.alvabex.framework.entity.xgactivity;

class TrackInfo {
    public String name;
}
