/*
 * Resolves cover ImageInfo, either from a long-video Episode or from a mid-video Article.
 */
package com.alvabex.landscape.video.protocol.service;

import com.alvabex.framework.entity.feed.Article;
import com.alvabex.image.model.ImageInfo;
import com.alvabex.longvideo.entity.Episode;

public interface IVideoPlaySetupService {
    ImageInfo getLongVideoCoverInfo(Episode episode);

    ImageInfo getMidVideoCoverInfo(Article article);
}
