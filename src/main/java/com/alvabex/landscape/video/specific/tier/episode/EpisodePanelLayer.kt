/*
 * Shows a five-column grid of an album's episodes at the bottom-end of the player and switches
 * playback when one is tapped. updateDataAndUI fills the grid from the playlist attached to the
 * play entity, from the adapter's earlier items when the same album was fetched within the last
 * hour, or else from a playlist request. A tap dismisses the panel, sends command 5001, shows
 * loading, requests that episode and passes the parsed detail to the layer with command 5002. Each
 * request keeps its Job so a newer request cancels the older one, and callback UI work is posted
 * to Dispatchers.Main.
 */
package com.alvabex.landscape.video.specific.tier.episode

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.base.extension.error.ErrorReporter
import com.alvabex.feature.longvideo.params.getEpisode
import com.alvabex.feature.longvideo.video.LongPlayerEntity
import com.alvabex.landscape.video.protocol.player.LoadingView
import com.alvabex.landscape.video.protocol.request.ILongRequestApi
import com.alvabex.landscape.video.specific.blur.getAlbumPlayList
import com.ss.android.videoshop.layer.stub.BaseVideoLayer
import com.alvabex.landscape.video.specific.tier.item.TierLayerView
import com.alvabex.landscape_baselist.protocol.entity.EpisodeDetail
import com.alvabex.landscape_baselist.protocol.entity.EpisodeSummary
import com.alvabex.soraka.build
import com.alvabex.soraka.SorakaClient
import com.alvabex.utility.forEach
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.command.BaseLayerCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class EpisodePanelLayer(
    context: Context,
    root: ViewGroup,
    layer: BaseVideoLayer
) : TierLayerView(context, root, layer) {

    val recyclerView by findView<RecyclerView>(R.id.amn)

    /**
     * Built lazily on first use. The listener dismisses the panel before requesting the chosen
     * episode.
     */
    val adapter by lazy {
        EpisodeAdapter(object : EpisodeSelectListener {
            override fun onSelected(itemBean: EpisodeBean) {
                dismiss()
                onRequestEpisode(itemBean)
            }

        })
    }

    private fun onRequestEpisode(bean: EpisodeBean) {
        val episode = bean.episode
        // The current episode's timestamp is sent as the request's category argument.
        val detail = layer.playEntity?.getEpisode() as? EpisodeDetail
        val category = detail?.timestamp ?: ""
        val playEntity = layer.playEntity
        // The duplicate check applies only to LongPlayerEntity. Any other entity type always
        // requests the tapped episode, even the one already playing.
        if (playEntity is LongPlayerEntity) {
            val rank = bean.episode.rank
            if (playEntity.getEpisode()?.rank == rank) {
                return
            }
        }
        // Cancelling the earlier request keeps a late reply to an older tap from sending 5002
        // after this one.
        episodeJob?.cancel()
        layer.execCommand(BaseLayerCommand(5001))
        layer.getLayerStateInquirer(LoadingView::class.java)?.showLoading(true, true)
        episodeJob = SorakaClient
            .getService2(
                "https://api.video-host.example",
                ILongRequestApi::class.java
            )
            .getNextEpisode(
                category,
                episode.episodeId
            )
            .build()
            .setMode(1)
            .onError {
                // Loading is hidden on the main dispatcher, because the view is touched only from
                // there.
                GlobalScope.launch(Dispatchers.Main) {
                    layer.getLayerStateInquirer(LoadingView::class.java)?.showLoading(false, true)
                }
                ErrorReporter.report(it)
            }
            .onSuccess { json->
                val jsonObject = try {
                    JSONObject(json)
                } catch (e: Exception) {
                    JSONObject()
                }

                val episodeObject = jsonObject.optJSONObject("episode")

                // If "episode" is absent, an unfilled EpisodeDetail is still sent with command
                // 5002.
                val responseEpisode = EpisodeDetail()
                if (episodeObject != null) {
                    responseEpisode.parseFromJson(episodeObject)
                }
                GlobalScope.launch(Dispatchers.Main) {
                    layer.execCommand(
                        BaseLayerCommand(
                            5002,
                            responseEpisode
                        )
                    )
                }
            }
    }

    private var playlistJob = null as Job?
    private var episodeJob = null as Job?

    init {
        // Gravity is set before addToRoot so the panel is attached at the bottom-end.
        setGravity(Gravity.BOTTOM or Gravity.END)
        addToRoot()
    }

    override fun initViews() {
        super.initViews()
        recyclerView?.let {
            with(it) {
                // Five episodes per row.
                layoutManager = GridLayoutManager(it.context, 5)
                adapter = this@EpisodePanelLayer.adapter
                isNestedScrollingEnabled = false
            }
        }
    }

    private var lastAlbumId = 0L
    private var lastRequestTime = 0L
    /**
     * One hour, 60 × 60 × 1000 = 3,600,000 ms, measured from the last playlist request for
     * lastAlbumId.
     */
    private val cacheIntervalMs = 60 * 60 * 1000
    override fun updateDataAndUI() {
        val currentEpisode = layer.playEntity?.getEpisode() as? EpisodeDetail ?: return
        val list = layer.playEntity?.getAlbumPlayList()
        val count = list?.size ?: 0
        // 本地已有播放列表，或同一专辑的缓存未过期时直接使用，否则重新请求
        if (count > 1 || (currentEpisode.albumId == lastAlbumId && System.currentTimeMillis() - lastRequestTime <= cacheIntervalMs)) {
            val items = mutableListOf<EpisodeBean>()
            var selectedPosition = 0
            // With two or more local entries, or an empty adapter, the entity's list is used. For
            // example, one local entry plus a request for the same album 10 minutes ago reuses the
            // adapter's fetched episodes.
            val source = if (count > 1 || adapter.list.isEmpty()) list else adapter.list.map { it.episode }
            // An entry counts as selected when it matches the current episode id or its parent id.
            // The last match sets the scroll position, which stays 0 when nothing matches.
            source?.forEachIndexed { index, episode ->
                val selected = episode.episodeId == currentEpisode.episodeId || episode.episodeId == currentEpisode.parentEpisodeId
                items.add(EpisodeBean(episode, selected))
                if (selected) {
                    selectedPosition = index
                }
            }
            adapter.updateData(items)
            recyclerView.scrollToPosition(selectedPosition)
        } else {
            // Time and album are recorded when the request starts. A request for the same album
            // within the next hour then takes the cache branch, even if this one fails.
            lastRequestTime = System.currentTimeMillis()
            lastAlbumId = currentEpisode.albumId

            playlistJob?.cancel()
            // Clearing first keeps the previous album's episodes off screen while the new list
            // loads.
            adapter.list.clear()
            adapter.notifyDataSetChanged()
            playlistJob = SorakaClient
                .getService2(
                    "https://api.video-host.example",
                    ILongRequestApi::class.java
                )
                .getPlaylist(currentEpisode.albumId)
                .build()
                .setMode(1)
                .onError {
                    ErrorReporter.report(it)
                }
                .onSuccess { json->
                    val jsonObject = try {
                        JSONObject(json)
                    } catch (e: Exception) {
                        JSONObject()
                    }

                    val playObject = jsonObject.optJSONObject("play_list")
                    val array =playObject?.optJSONArray("episode_list")

                    val playList = mutableListOf<EpisodeBean>()
                    var selectedPosition = 0
                    // The index is raised before the comparison, so the first array element gets
                    // index 0.
                    var index = -1
                    array?.forEach {
                        val episode = EpisodeSummary()
                        episode.parseFromJson(it)
                        index ++
                        val selected = episode.episodeId == currentEpisode.episodeId
                        playList.add(EpisodeBean(episode, selected))
                        if (selected) {
                            selectedPosition = index
                        }
                    }

                    // The adapter and RecyclerView are updated only on the main dispatcher.
                    GlobalScope.launch(Dispatchers.Main) {
                        adapter.updateData(playList)
                        recyclerView.scrollToPosition(selectedPosition)
                    }
                }
        }
    }

    override fun prepareShow() {
        // Nothing to prepare; the list is filled in updateDataAndUI.
    }

    override fun getLayoutId(): Int {
        return R.layout.ie
    }
}
