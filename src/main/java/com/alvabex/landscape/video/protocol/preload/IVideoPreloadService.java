/*
 * Preload service contract in which listeners are registered and removed, video entities or
 * episode details are preloaded for a ShortVideoPreloadScene, and preload state is queried or
 * cancelled by a scene string.
 */
package com.alvabex.landscape.video.protocol.preload;

import com.alvabex.feature.video.entity.VideoEntity;
import com.alvabex.landscape.video.protocol.preload.listener.PreloadListener;
import com.alvabex.landscape_baselist.protocol.entity.EpisodeDetail;

public interface IVideoPreloadService {

    void registerPreloader(PreloadListener listener);

    void unregisterPreloader(PreloadListener listener);


    void preload(VideoEntity videoEntity, ShortVideoPreloadScene scene);

    void preload(EpisodeDetail episode, ShortVideoPreloadScene scene);

    boolean isPreloaded(String scene);

    void cancelAllPreload(String scene);

    final class DefaultImpls {
        // Fills in the default argument scene = null.
        public static void cancelAllPreload$default(IVideoPreloadService service, String scene, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancelAllPreload");
            }
            // Bit 1 is the only default bit: mask 1 replaces any given scene with null, while mask
            // 0 passes scene through; a non-null handler throws first.
            service.cancelAllPreload((mask & 1) != 0 ? (String) null : scene);
        }
    }

}
