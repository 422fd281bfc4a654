/*
 * A bottom-toolbar layer that shows or hides a play-next button and an episode button based on the
 * current EpisodeDetail's width and height. show() sets their visibility and, when the album
 * playlist is absent or short, fetches it and stores the parsed EpisodeSummary list on the play
 * entity. initView wires the clicks: play-next requests the next episode and hands it on through a
 * layer command, and the episode button raises a layer event. A flag, read by canResetPlayControl,
 * is cleared around one command and can be overwritten by event 1000400.
 */
package com.alvabex.landscape.video.specific.layer.lvideo

import android.animation.Animator
import android.content.Context
import android.util.Pair
import android.view.View
import com.alvabex.base.extension.error.ensureNotReachHere
import com.alvabex.feature.longvideo.params.getEpisode
import com.alvabex.landscape.video.protocol.player.LoadingView
import com.alvabex.landscape.video.protocol.player.PlayControlView
import com.alvabex.landscape.video.protocol.request.ILongRequestApi
import com.alvabex.landscape.video.specific.blur.getAlbumPlayList
import com.alvabex.landscape.video.specific.blur.setAlbumPlayList
import com.alvabex.landscape.video.specific.layer.base.BottomToolbarLayer
import com.alvabex.landscape_baselist.protocol.entity.EpisodeDetail
import com.alvabex.landscape_baselist.protocol.entity.EpisodeSummary
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.build
import com.alvabex.utility.forEach
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.event.CommonLayerEvent
import com.ss.android.videoshop.event.IVideoLayerEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class LongVideoEpisodeLayer : BottomToolbarLayer() {

    /**
     * Handle of the latest next-episode request; each play-next click cancels the previous one
     * before starting a new one.
     */
    var nextRequestTask: Job? = null
    /**
     * Handle of the latest playlist request, cancelled and replaced each time show() decides to
     * refetch.
     */
    private var playlistRequestTask: Job? = null
    /**
     * Returned by canResetPlayControl; starts true and is changed by the play-next click and by
     * event 1000400.
     */
    private var resetAllowed: Boolean = true

    override fun show(partial: Boolean, animation: Boolean): List<Pair<String, Animator>>? {
        val episode = playEntity?.getEpisode() as? EpisodeDetail
        // Width and height default to zero without an EpisodeDetail, which hides both buttons.
        val width = episode?.width ?: 0L
        val height = episode?.height ?: 0
        if (width > 0) {
            if (playNextButton.visibility != View.VISIBLE) {
                playNextButton.visibility = View.VISIBLE
            }
        } else {
            playNextButton.visibility = View.GONE
        }
        // The episode button needs a height above 1 here, while its click handler accepts any
        // positive height.
        if (height > 1) {
            if (epsideButton.visibility != View.VISIBLE) {
                epsideButton.visibility = View.VISIBLE
            }
            val albumPlayList = playEntity?.getAlbumPlayList()
            // Elvis binds tighter than <=, so this is (size ?: 0) <= 1: a missing list, or one
            // with 0 or 1 entries, triggers a fetch, while a size of 3 keeps the stored list.
            val needUpdate = albumPlayList?.size ?: 0 <= 1
            if (needUpdate && episode != null) {
                playlistRequestTask?.cancel()
                playlistRequestTask = SorakaClient.createApi("https://api.example", ILongRequestApi::class.java)
                    .getPlaylist(episode.albumId)
                    .build()
                    .mode(1)
                    .onError { e ->
                        e.ensureNotReachHere()
                    }
                    .onSuccess { response ->
                        var json: JSONObject
                        // An unparseable body falls back to an empty object, so the stored
                        // playlist becomes an empty list instead of the callback failing.
                        try {
                            json = JSONObject(response)
                        } catch (e: Exception) {
                            json = JSONObject()
                        }
                        val array = json
                            .optJSONObject("play_list")
                            ?.optJSONArray("episode_list")
                        val list = ArrayList<EpisodeSummary>()
                        array?.forEach {
                            list.add(EpisodeSummary().apply {
                                parseFromJson(it)
                            })
                        }
                        // Only storing the list is moved to the main thread; the parsing above
                        // runs on whatever thread delivers onSuccess.
                        GlobalScope.launch(Dispatchers.Main) {
                            playEntity?.setAlbumPlayList(list)
                        }
                    }
            }
        } else {
            epsideButton.visibility = View.GONE
        }
        return super.show(partial, animation)
    }

    override fun initView(context: Context) {
        super.initView(context)
        playNextButton.setOnClickListener {
            val episode = playEntity?.getEpisode() as? EpisodeDetail
            // Clicks do nothing without an EpisodeDetail or with a non-positive width, the same
            // rule show() uses to hide the button.
            if (episode == null || episode.width <= 0) return@setOnClickListener
            nextRequestTask?.cancel()
            // Play control must not be reset while this command runs
            resetAllowed = false
            execCommand(BaseLayerCommand(5001))
            resetAllowed = true
            getLayerStateInquirer(PlayControlView::class.java)?.autoDismissPlayControl(true)
            // Loading is shown before the request; the error path hides it again.
            getLayerStateInquirer(LoadingView::class.java)?.showLoading(true, true)
            nextRequestTask = SorakaClient.createApi("https://api.example", ILongRequestApi::class.java)
                .getNextEpisode(episode.timestamp, episode.width)
                .build()
                .mode(1)
                .onError {
                    // Loading is hidden on the main thread before the error is reported.
                    GlobalScope.launch(Dispatchers.Main) {
                        getLayerStateInquirer(LoadingView::class.java)?.showLoading(false, true)
                    }
                    it.ensureNotReachHere()
                }
                .onSuccess { response ->
                    var json: JSONObject
                    try {
                        json = JSONObject(response)
                    } catch (e: Exception) {
                        json = JSONObject()
                    }
                    // If the body or its "episode" object is missing, nextEpisode keeps its
                    // default field values.
                    val nextEpisode = EpisodeDetail().apply {
                        json.optJSONObject("episode")?.let { parseFromJson(it) }
                    }
                    GlobalScope.launch(Dispatchers.Main) {
                        // The command is sent with nextEpisode even when nothing was parsed into
                        // it.
                        execCommand(BaseLayerCommand(5002, nextEpisode))
                        if (nextEpisode.width > 0) {
                            return@launch
                        }
                        // the response tells us that there is no next episode, so we should let the UI be consistent with it
                        playNextButton.visibility = View.GONE
                    }
                }
        }
        epsideButton.setOnClickListener {
            val episode = playEntity?.getEpisode() as? EpisodeDetail
            if (episode == null || episode.height <= 0) return@setOnClickListener
            notifyEvent(CommonLayerEvent(1000160, episode))
        }
    }

    override fun getSupportEvents(): ArrayList<Int> {
        return super.getSupportEvents().apply {
            // Adds 1000400 to the parent's events so handleVideoEvent receives it.
            add(1000400)
        }
    }

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        // Event carrying whether play control may be reset
        if (event != null && event.type == 1000400) {
            // A null or non-Boolean payload leaves the flag unchanged, and the event is consumed
            // here without reaching the parent.
            resetAllowed = event.params as? Boolean ?: resetAllowed
            return true
        }
        return super.handleVideoEvent(event)
    }

    override fun canResetPlayControl(): Boolean = resetAllowed
}
