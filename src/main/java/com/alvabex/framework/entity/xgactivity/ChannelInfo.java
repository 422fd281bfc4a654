/*
 * Holds the name that a poster config gives for a channel or subchannel.
 */
package com.alvabex.framework.entity.xgactivity;

class ChannelInfo {
    public String name;
}
