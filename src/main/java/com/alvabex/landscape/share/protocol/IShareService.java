/*
 * Declares the share operations: an embeddable share panel built inside a parent view, or a share
 * dialog, for an Article, an Episode or a URL. Each takes a track node and a ShareCallback.
 * ShareServiceDefaults holds static helpers that let callers of getSharePanel leave out
 * shareCallback by setting mask bit 16.
 */
package com.alvabex.landscape.share.protocol;

import android.content.Context;
import android.view.ViewGroup;

import com.alvabex.framework.entity.feed.Article;
import com.alvabex.lib.track.ITrackNode;
import com.alvabex.longvideo.entity.Episode;

public interface IShareService {
    final class ShareServiceDefaults {
        /**
         * Fills in the default argument. Mask bit 16 marks the fifth parameter, shareCallback, as
         * left out, and it then becomes null. A non-null handler always throws, so pass null.
         */
        public static ISharePanel getSharePanel(IShareService iShareService, Context context, ViewGroup viewGroup, Article article, ITrackNode iTrackNode, ShareCallback shareCallback, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSharePanel");
            }
            if ((mask & 16) != 0) {
                shareCallback = null;
            }
            return iShareService.getSharePanel(context, viewGroup, article, iTrackNode, shareCallback);
        }

        /**
         * Same defaulting as the Article overload above, but for an Episode: mask bit 16 makes
         * shareCallback null, and a non-null handler throws before the call.
         */
        public static ISharePanel getSharePanel(IShareService iShareService, Context context, ViewGroup viewGroup, Episode episode, ITrackNode iTrackNode, ShareCallback shareCallback, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSharePanel");
            }
            if ((mask & 16) != 0) {
                shareCallback = null;
            }
            return iShareService.getSharePanel(context, viewGroup, episode, iTrackNode, shareCallback);
        }
    }


    ISharePanel getSharePanel(Context context, ViewGroup parent, Article article, ITrackNode trackNode, ShareCallback shareCallback);

    ISharePanel getSharePanel(Context context, ViewGroup parent, Episode episode, ITrackNode trackNode, ShareCallback shareCallback);

    void showShareDialog(Context context, Article article, ITrackNode trackNode, ShareCallback shareCallback);

    void showShareDialog(Context context, Episode episode, ITrackNode trackNode, ShareCallback shareCallback);

    /**
     * The URL overload shares a plain link string, with no Article or Episode behind it.
     */
    void showShareDialog(Context context, String url, ITrackNode trackNode, ShareCallback shareCallback);
}
