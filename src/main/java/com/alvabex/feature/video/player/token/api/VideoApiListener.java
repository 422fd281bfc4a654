/*
 * Declares no members of its own beyond those of IVideoPlayConfiger.
 */
package com.alvabex.feature.video.player.token.api;

import com.ss.android.videoshop.api.IVideoPlayConfiger;

public interface VideoApiListener extends IVideoPlayConfiger {
}
