/*
 * Declares profile entry points: building a ProfileVideoController from a ProfileFeedPresenter,
 * and goUserHome, which takes a context, a boxed user id, a PgcUser and an ITrackNode.
 */
package com.alvabex.landscape.profile.protocol;

import android.content.Context;

import com.alvabex.framework.entity.user.PgcUser;
import com.alvabex.lib.track.ITrackNode;

public interface ILandProfileService {
    ProfileVideoController generatePlayListView(Context context, ProfileFeedPresenter profileFeedPresenter);

    void goUserHome(Context context, Long userId, PgcUser pgcUser, ITrackNode trackNode);
}
