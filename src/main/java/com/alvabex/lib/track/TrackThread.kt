package com.alvabex.lib.track

/**
 * A track thread is the track context that carries models along one user path.
 */
typealias TrackThread = TrackContext
