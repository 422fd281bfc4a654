/*
 * Shows the episode title, subtitle, comment count and digg control in a bottom toolbar layer.
 * initView finds the views in the inflated layout and builds the LongVideoDiggManager and the
 * DiggViewHelper that wraps them. bindInfo then reads the play entity's episode, fills the views
 * and hands the episode to bindDiggData. The view fields are lateinit and set only in initView, so
 * calling bindInfo or bindDiggData before initView throws UninitializedPropertyAccessException.
 * Each method lets fixerHook take over the call when the hook returns a non-null result.
 */
package com.alvabex.landscape.video.specific.layer.lvideo

import android.widget.RelativeLayout
import android.widget.TextView
import com.alvabex.digg.LongVideoDiggManager
import com.alvabex.digg.batch.VideoDiggReqParams
import com.alvabex.digg.batch.data.LongVideoDiggData
import com.alvabex.digg.view.DiggHollowContainer
import com.alvabex.digg.view.DiggViewHelper
import com.alvabex.digg.view.NewDiggTextView
import com.alvabex.digg.view.NewDiggView
import com.alvabex.feature.longvideo.params.getEpisode
import com.alvabex.landscape_baselist.protocol.entity.EpisodeDetail
import com.alvabex.landscape.video.specific.layer.base.BottomToolbarLayer2
import com.alvabex.lib.track.SimpleTrackNode
import com.alvabex.longvideo.entity.Episode
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class EpisodeDiggLayer : BottomToolbarLayer2() {

    private lateinit var mEpisodeTitleView: TextView
    private lateinit var mDiggRoot: RelativeLayout
    private lateinit var mDiggButton: NewDiggView
    private lateinit var mDiggCount: NewDiggTextView
    private lateinit var diggHollowContainer: DiggHollowContainer
    private lateinit var diggViewHelper: DiggViewHelper
    private lateinit var videoDiggComponent: LongVideoDiggManager


    companion object {
        @Volatile
        @JvmStatic
        private var fixerHook: IFixer? = null
    }

    private fun bindDiggData(episode: Episode?) {
        val fixer = fixerHook
        if (fixer != null && fixer.fix("bindDiggData", "(Lcom/alvabex/longvideo/entity/Episode;)V", this, arrayOf<Any?>(episode)) != null) {
            return
        }
        // A null episode leaves the digg views as they were.
        episode?.run {
            // Binds with a VideoDiggReqParams of false and null, and with a track node whose
            // params carry a fullscreen entry.
            LongVideoDiggData(this, VideoDiggReqParams(false, null)).let {
                videoDiggComponent.bind(it, diggViewHelper, SimpleTrackNode().updateParams {
                    it.put("fullscreen" to "fullscreen")
                })
            }
        }
    }

    override fun getLayoutID(): Int {
        val fixer = fixerHook
        if (fixer != null) {
            val fix = fixer.fix("getLayoutID", "()I", this, arrayOf<Any>())
            if (fix != null) {
                return fix.value as Int
            }
        }
        return com.ss.android.article.video.landscape.R.layout.land_lvideo_bottom_info_layer
    }

    override fun initView() {
        val fixer = fixerHook
        if (fixer != null && fixer.fix("initView", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        super.initView()
        // The !! makes a layout that lacks any of these ids fail here with a NullPointerException
        // instead of later.
        mEpisodeTitleView = mRootView.findViewById(R.id.episode_title)!!
        mDiggRoot = mRootView.findViewById(R.id.digg_root)!!
        mDiggButton = mRootView.findViewById(R.id.digg_button)!!
        mDiggButton.isDiggVibrate = true
        mDiggCount = mRootView.findViewById(R.id.digg_count_tv)!!
        diggHollowContainer = mRootView.findViewById(R.id.digg_hollow_container)!!
        // The manager is created first because the helper's builder takes it along with the
        // button, count and root views.
        videoDiggComponent = LongVideoDiggManager(context)
        diggViewHelper = DiggViewHelper.Builder(context, mDiggButton, mDiggCount, mDiggRoot, videoDiggComponent).build()
    }

    override fun bindInfo() {
        val fixer = fixerHook
        if (fixer != null && fixer.fix("bindInfo", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        (playEntity.getEpisode() as? EpisodeDetail)?.run {
            mEpisodeTitleView.text = this.title
            // The subtitle goes into titleView from the base layer, while the title has its own
            // view.
            titleView.text = this.subTitle
            setCommentCountText(commentCountView, this.commentCount)
            bindDiggData(this)
        }
    }
}
