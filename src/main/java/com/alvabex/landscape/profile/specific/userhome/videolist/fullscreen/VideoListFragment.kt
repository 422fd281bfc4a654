/*
 * Builds a nested list screen of one user's videos from the fragment's arguments. onCreateView
 * reads the title and inflates the root. onViewCreated then calls bindView, which gets a title
 * container from IBaseListService and inflates the title bar and back button into it;
 * addStatusBar, which sets the title text; and addFragment, which builds the list fragment and
 * commits it through the child fragment manager. Blocks and the data source come from
 * TimedObjectCache under pipe_id, with UserVideoListProvider used when the cache has no source.
 * For tracking, it reports a category name that depends on premium status.
 */
package com.alvabex.landscape.profile.specific.userhome.videolist.fullscreen

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alvabex.account.IAccountService
import com.alvabex.base.extension.service
import com.alvabex.base.utils.PremiumUtils
import com.alvabex.framework.ui.AbsFragment
import com.alvabex.landscape.profile.specific.userhome.videolist.TimedObjectCache
import com.alvabex.landscape.profile.specific.userhome.videolist.UserVideoListProvider
import com.alvabex.landscape.video.protocol.player.PlayControlView
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape_baselist.protocol.BaseListTitleContainer
import com.alvabex.landscape_baselist.protocol.DataSource2
import com.alvabex.landscape_baselist.protocol.IBaseListService
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackParams
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.context.VideoContext
import java.util.LinkedList

class VideoListFragment : AbsFragment(), ITrackNode {
    private lateinit var rootView: ViewGroup
    private var bottomContainer: ViewGroup? = null
    private var titleView: TextView? = null
    private var backButton: View? = null
    /**
     * addFragment overwrites this from the "user_id" argument, and it is 0 when that argument is
     * absent.
     */
    private var userId: Long = 0
    /**
     * This is set in onCreateView and read by addStatusBar, which runs later in onViewCreated.
     */
    private var title: String = ""
    private var titleContainer: BaseListTitleContainer? = null

    private fun bindView() {
        context?.let {
            // A missing user_id counts as 0, so it matches the account only when the account id is
            // also 0.
            val isMyself =
                (arguments?.getLong("user_id", 0)
                    ?: 0) == service<IAccountService>().iSpipeData.userId
            titleContainer =
                service<IBaseListService>().provideBaseListTitleContainer(
                    it,
                    "mine",
                    rootView,
                    true,
                    isMyself
                )
        }
        // Because a root is given, the layout is attached to the title view and that root is
        // returned, so the findViewById calls below search it.
        val titleLayout =
            LayoutInflater.from(context).inflate(R.layout.fx, titleContainer?.titleView)
        bottomContainer = titleContainer?.containerView
        titleView = titleLayout.findViewById(R.id.ut)
        backButton = titleLayout.findViewById(R.id.us)
        // Both this button and VideoListBlock's refreshUser end the screen through finishActivity.
        backButton?.setOnClickListener {
            finishActivity()
        }
    }

    private fun addStatusBar() {
        titleView?.text = title
    }

    private fun addFragment() {
        userId = arguments?.getLong("user_id", 0) ?: 0
        // pipe_id defaults to -1 and is the key used to read TimedObjectCache.
        val pipeId = arguments?.getLong("pipe_id", -1L) ?: -1L
        val originIndex = arguments?.getInt("origin_index", 0) ?: 0
        val categoryName = arguments?.getString("category_name", "pgc") ?: "pgc"
        val profileTabName = arguments?.getString("profile_tab_name", "") ?: ""
        // The entry is used as a Pair of (entity list, DataSource2). If the entry is not a Pair,
        // originBlocks is null and the user provider is used. If only the second value is null,
        // the provider still falls back.
        TimedObjectCache.get(pipeId).let {
            val originBlocks = (it as? Pair<*, *>)?.first as ArrayList<BaseListEntity>?
            val provider = (it as? Pair<*, *>)?.second as DataSource2?
                ?: UserVideoListProvider(userId)
            val blocks = LinkedList<BaseBlock>()
            val baseListService = service<IBaseListService>()
            context?.let {
                // The default blocks come first, and this user's VideoListBlock is appended after
                // them.
                blocks.addAll(baseListService.getDefaultBlocks(it))
                context?.let {
                    blocks.add(
                        VideoListBlock(
                            context = it,
                            userId = userId
                        ) { finishActivity() })
                    val listFragmentBuild = baseListService.listBuilder
                    listFragmentBuild.setTitle(categoryName).setBlocks(blocks)
                        .setSettings(
                            provider
                        ).setTemplates(
                            baseListService.defaultTemplatesList
                        )
                        .setEnabled(true)
                        .setLoadMoreEnabled(false)
                    if (!TextUtils.isEmpty(profileTabName)) {
                        listFragmentBuild.setSubtitle(profileTabName)
                    }
                    // The cached entities are handed over only when present, together with
                    // origin_index, which defaults to 0.
                    originBlocks?.let {
                        listFragmentBuild.setBlocksAt(originBlocks, originIndex)
                    }
                    // If build returns null, nothing is attached and the a0i container stays
                    // empty.
                    listFragmentBuild.build()?.let { fragment ->
                        val transaction = childFragmentManager.beginTransaction()
                        val bundle = Bundle().apply {
                            // The child list fragment receives a copy of all this fragment's
                            // arguments, including user_id and pipe_id.
                            putAll(arguments)
                        }
                        fragment.arguments = bundle
                        transaction.replace(R.id.a0i, fragment)
                        transaction.show(fragment)
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun fillTrackParams(params: TrackParams) {
        // This tracking value replaces the "category_name" argument, which addFragment uses only
        // as the list title.
        params.put("category_name" to if (PremiumUtils.isPremium()) "vertical_high_homepage" else "vertical_standard_homepage")
    }

    override fun onUnionResume() {
        super.onUnionResume()
        // Cancel the play controls' auto-dismiss when the PlayerTitleView layer reports
        // interactive mode off.
        if (VideoContext.getVideoContext(context)?.layerHostMediaLayout?.getLayerByInterface(
                PlayerTitleView::class.java
            )?.isInInteractiveModeOn() == false
        ) {
            val playControlLayer =
                VideoContext.getVideoContext(context)?.layerHostMediaLayout?.getLayerByInterface(
                    PlayControlView::class.java
                )
            playControlLayer?.cancelAutoDismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        title = arguments?.getString("title") ?: ""
        // rootView is passed to the title container in bindView, so it must be assigned here
        // before onViewCreated.
        rootView = inflater.inflate(R.layout.m4, null) as ViewGroup
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The order matters because addStatusBar writes into the titleView that bindView finds,
        // and addFragment uses rootView's a0i container.
        bindView()
        addStatusBar()
        addFragment()
    }
}
