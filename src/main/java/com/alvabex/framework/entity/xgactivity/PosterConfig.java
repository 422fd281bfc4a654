/*
 * Poster settings: group, channel, subchannel, track, round, rank, author flag and share link,
 * which the poster entity copies.
 */
package com.alvabex.framework.entity.xgactivity;

public class PosterConfig {
    public long groupId;
    public ChannelInfo channel;
    public ChannelInfo subChannel;
    public TrackInfo track;

    public int round;
    public int rank;
    public boolean author;
    public String shareUrl;
}
