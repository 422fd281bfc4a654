/*
 * Pairs an episode with a mutable flag marking it as selected.
 */
package com.alvabex.landscape.video.specific.tier.episode

import com.alvabex.landscape_baselist.protocol.entity.LandscapePlayListEpisode

data class EpisodeBean(val episode: LandscapePlayListEpisode, var isSelected: Boolean)
