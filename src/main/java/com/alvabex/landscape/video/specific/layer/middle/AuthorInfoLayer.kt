/*
 * A layer in the landscape video's bottom toolbar that shows the playing article's author avatar
 * and name, a follow button and a like control, and passes taps on the author to the player as a
 * layer event. initView looks up the views and builds one VideoDiggManager and one DiggViewHelper
 * around them. bindClickListener attaches the author tap listener. bindInfo reads the Article from
 * the play entity and then fills the title, the author, the comment count, follow-button
 * visibility, like binding and follow state, with the anti-addiction check applied last. The views
 * are lateinit and only initView assigns them, so every other method here needs initView to have
 * run first. Each method first reads the shared static __fixer_ly06__, and returns at once if its
 * fix call gives a non-null result.
 */
package com.alvabex.landscape.video.specific.layer.middle

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.alvabex.account.IAccountService
import com.alvabex.base.extension.service
import com.alvabex.base.utils.PercentUtils
import com.alvabex.commonui.view.avatar.AvatarInfo
import com.alvabex.commonui.view.avatar.XGAvatarView
import com.alvabex.digg.VideoDiggManager
import com.alvabex.digg.batch.VideoDiggData
import com.alvabex.digg.batch.VideoDiggReqParams
import com.alvabex.digg.view.DiggHollowContainer
import com.alvabex.digg.view.DiggViewHelper
import com.alvabex.digg.view.NewDiggTextView
import com.alvabex.digg.view.NewDiggView
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.follow.button.XGFollowButton
import com.alvabex.follow.button.state.FollowState
import com.alvabex.follow.button.state.OnFollowSubscribeProgress
import com.alvabex.follow.button.state.FollowSubscribeResult
import com.alvabex.framework.entity.feed.Article
import com.alvabex.framework.entity.util.JsonUtil
import com.alvabex.landscape.video.specific.layer.base.BottomToolbarLayer2
import com.alvabex.lib.track.SimpleTrackNode
import com.alvabex.utility.dp
import com.alvabex.utility.dpInt
import com.alvabex.utility.toColor
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.event.CommonLayerEvent
import org.json.JSONObject

class AuthorInfoLayer : BottomToolbarLayer2() {
    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * Every lateinit field below is assigned only in initView, so reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mAuthorAvatarIv: XGAvatarView
    private lateinit var mAuthorNameTv: TextView
    private lateinit var mXGFollowButton: XGFollowButton
    private lateinit var mDiggRoot: RelativeLayout
    private lateinit var mDiggButton: NewDiggView
    private lateinit var mDiggCount: NewDiggTextView
    private lateinit var diggHollowContainer: DiggHollowContainer
    /**
     * The same manager goes into diggViewHelper's builder and is used again in bindDiggData, so
     * the helper and the binding act on one instance.
     */
    private lateinit var videoDiggComponent: VideoDiggManager
    private lateinit var diggViewHelper: DiggViewHelper

    /**
     * Builds a FollowState for the article's author and binds it to the follow button. It does
     * nothing when mPgcUser is null.
     */
    private fun updateFollowState(article: Article) {
        var fix = __fixer_ly06__
        if (fix != null) {
            val typeName = "(Lcom/alvabex/framework/entity/feed/Article;)V"
            if (fix.fix("updateFollowState", typeName, this, arrayOf<Any?>(article)) != null) {
                return
            }
        }
        article.mPgcUser?.let {
            // The value is 0 only when the entry reports it is subscribed, and 1 otherwise,
            // including when the entry is null.
            val actionFrom = if (it.entry?.isSubscribed() == true) 0 else 1
            val trackNode = SimpleTrackNode().updateParams { params ->
                var logPb = JSONObject()
                // The log pass-back is re-parsed from its string form into a new JSONObject. When
                // it is absent, logPb stays empty and every optString below yields "".
                article.mLogPassBack?.let {
                    logPb = JSONObject(it.toString())
                }
                var videoPosition = 0L
                var videoPercent = 0
                val inquirer = getVideoStateInquirer()
                if (inquirer != null) {
                    // For a completed play, the reported time is the full duration and the percent
                    // is fixed at 100. For example, a 60000 duration gives video_time "60000" and
                    // video_pct "100". With no inquirer, both values stay 0.
                    if (inquirer.isVideoPlayCompleted()) {
                        videoPosition = inquirer.getDuration().toLong()
                        videoPercent = 100
                    } else {
                        videoPosition = inquirer.getCurrentPosition().toLong()
                        videoPercent = PercentUtils.toPercent(inquirer.getCurrentPosition().toLong(), inquirer.getDuration().toLong())
                    }
                }
                params.put(
                    "category_name" to logPb.optString("category_name"),
                    "is_followed" to (if (it.isSubscribed()) "1" else "0"),
                    "author_id" to logPb.optString("author_id"),
                    "is_following" to logPb.optString("is_following"),
                    "group_id" to logPb.optString("group_id"),
                    "group_source" to logPb.optString("group_source"),
                    "video_time" to videoPosition.toString(),
                    "video_pct" to videoPercent.toString(),
                    "fullscreen" to "fullscreen",
                    "section" to "player",
                    "log_pb" to logPb,
                    "enter_method" to "video"
                )
            }
            val followState = FollowState(actionFrom, trackNode)
            // The entry is filled with the author's name, avatar URL and auth info before it is
            // attached. A null entry leaves followState.entry null.
            followState.entry = it.entry?.apply { buildSubscribeItem(it.name, it.avatarUrl, it.userAuthInfo) }
            followState.related = false
            // This is a flat JSON object with from, new_source and the group id converted to a
            // string.
            followState.obj = JsonUtil.buildJsonObject(
                "from", "fullscreen",
                "new_source", "200010",
                "group_id", article.mGroupId.toString()
            )
            // onFollowClick does nothing beyond the hook check. onSubscribeProgress falls through
            // to the interface's default behaviour.
            followState.followClickListenerNew = object : FollowState.FollowClickListenerNew {
                @Volatile
                private var __fixer_ly06__: IFixer? = null

                override fun onFollowClick(onFollowSubscribeResult: FollowSubscribeResult) {
                    var fix = __fixer_ly06__
                    if (fix != null) {
                        val typeName = "(Lcom/alvabex/follow/button/state/OnFollowSubscribeResult;)V"
                        if (fix.fix("onFinish", typeName, this, arrayOf<Any?>(onFollowSubscribeResult)) != null) {
                            return
                        }
                    }
                }

                override fun onSubscribeProgress(onFollowSubscribeProgress: OnFollowSubscribeProgress) {
                    var fix = __fixer_ly06__
                    if (fix != null) {
                        val typeName: String = "(Lcom/alvabex/follow/button/state/OnFollowSubscribeProgress;)V"
                        if (fix.fix("onSubscribeProgress", typeName, this, arrayOf<Any?>(onFollowSubscribeProgress)) != null) {
                            return
                        }
                    }

                    super.onSubscribeProgress(onFollowSubscribeProgress)
                }
            }
            mXGFollowButton.bindData(followState)
        }
    }

    /**
     * With a null article, nothing is bound. Otherwise the article is wrapped with
     * VideoDiggReqParams(false, null) and bound through the shared helper, using a track node that
     * carries only fullscreen.
     */
    private fun bindDiggData(article: Article?) {
        var fix = __fixer_ly06__
        if (fix != null) {
            val typeName = "(Lcom/alvabex/framework/entity/feed/Article;)V"
            if (fix.fix("bindDiggData", typeName, this, arrayOf<Any?>(article)) != null) {
                return
            }
        }
        article?.let {
            val data = VideoDiggData(article, VideoDiggReqParams(false, null))
            videoDiggComponent.bind(
                data,
                diggViewHelper,
                SimpleTrackNode().updateParams { params ->
                    params.put("fullscreen" to "fullscreen")
                })
        }
    }

    private fun showFollowBtn() {
        var fix = __fixer_ly06__
        if (fix != null) {
            val typeName = "()V"
            if (fix.fix("showFollowBtn", typeName, this, arrayOf<Any?>()) != null) {
                return
            }
        }
        // If there is no play entity, no article or no author, the button's current visibility is
        // left unchanged.
        getPlayEntity()?.let {
            val params = PlayEntityUtils.getModelParam(it, "article", Article::class.java)
            params?.mPgcUser?.let {
                val data = (service(IAccountService::class) as IAccountService).iSpipeData
                // The follow button is hidden on the logged-in user's own videos
                mXGFollowButton.visibility =
                    if (data.isLogin && it.userId == data.userId) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Only a true value changes anything: it hides the comment button, the comment count and the
     * follow button. A false value restores nothing; the views come back only when bindInfo shows
     * them again.
     */
    override fun notifyAddictionMode(isShow: Boolean) {
        var fix = __fixer_ly06__
        if (fix != null) {
            val typeName = "(Z)V"
            if (fix.fix("notifyAddictionMode", typeName, this, arrayOf<Any?>(isShow)) != null) {
                return
            }
        }
        if (isShow) {
            commentButton.setVisibilityGone()
            commentCountView.setVisibilityGone()
            mXGFollowButton.setVisibilityGone()
        }
    }

    override fun getLayoutID(): Int {
        var fix = __fixer_ly06__
        if (fix != null) {
            val typeName = "()I"
            // A non-null result from the hook supplies the layout id in place of the default.
            val retValue = fix.fix("getLayoutID", typeName, this, arrayOf<Any?>())
            if (retValue != null) {
                return retValue.value as Int
            }
        }
        return R.layout.author_info_layer
    }

    override fun initView() {
        var fix = __fixer_ly06__
        if (fix != null) {
            val typeName: String? = "()V"
            if (fix.fix("initView", typeName, this, arrayOf<Any?>()) != null) {
                return
            }
        }
        // super.initView runs first, so rootView is ready for the lookups below. Each !! throws if
        // the layout lacks that id.
        super.initView()
        mAuthorAvatarIv = rootView.findViewById<XGAvatarView>(R.id.author_avatar)!!
        mAuthorNameTv = rootView.findViewById<TextView>(R.id.author_name)!!
        mXGFollowButton = rootView.findViewById<XGFollowButton>(R.id.xg_follow_button)!!
        mXGFollowButton.setFollowTextShadow(1.dp, 0F, 1F, R.color.follow_text_shadow.toColor)
        // This enlarges the follow button's click region using 8dp offsets, negative for left and
        // top.
        UIUtils.expandClickRegion(mXGFollowButton, (-8).dpInt, (-8).dpInt, 8.dpInt, 8.dpInt)
        mDiggRoot = rootView.findViewById<RelativeLayout>(R.id.digg_root)!!
        mDiggButton = rootView.findViewById<NewDiggView>(R.id.digg_button)!!
        mDiggButton.isDiggVibrate = true
        mDiggCount = rootView.findViewById<NewDiggTextView>(R.id.digg_count_tv)!!
        diggHollowContainer = rootView.findViewById<DiggHollowContainer>(R.id.digg_hollow_container)!!
        videoDiggComponent = VideoDiggManager(context)
        // The builder joins the like button, the count text, the root and the manager, so like
        // state and count are handled together.
        diggViewHelper = DiggViewHelper.Builder(
            context,
            mDiggButton,
            mDiggCount,
            mDiggRoot,
            videoDiggComponent
        ).build()
    }

    override fun bindClickListener() {
        var fix = __fixer_ly06__
        if (fix != null) {
            val typeName: String? = "()V"
            if (fix.fix("bindClickListener", typeName, this, arrayOf<Any?>()) != null) {
                return
            }
        }
        // One listener instance is created and set on both the avatar and the name, so both taps
        // behave the same way.
        super.bindClickListener()
        object : View.OnClickListener {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
            override fun onClick(v: View) {
                var fix = __fixer_ly06__
                if (fix != null) {
                    val typeName = "(Landroid/view/View;)V"
                    if (fix.fix("onClick", typeName, this, arrayOf<Any?>(v)) != null) {
                        return
                    }
                }
                // When the video entity or its user is missing, the bundle is sent empty and has
                // no user_id.
                var bundle = Bundle()
                val entity = PlayEntityUtils.getVideoEntity(getPlayEntity())
                entity?.user?.let {
                    bundle.putLong("user_id", it.userId)
                }
                // Sent when the author's avatar or name is clicked
                notifyEvent(CommonLayerEvent(1000201, bundle))
            }
        }.let {
            mAuthorAvatarIv.setOnClickListener(it)
            mAuthorNameTv.setOnClickListener(it)
        }
    }

    /**
     * The title is set whenever an article exists. Everything else is updated only when the
     * article has an author.
     */
    override fun bindInfo() {
        var fix = __fixer_ly06__
        if (fix != null) {
            val typeName: String? = "()V"
            if (fix.fix("bindInfo", typeName, this, arrayOf<Any?>()) != null) {
                return
            }
        }
        getPlayEntity()?.let {
            val article = PlayEntityUtils.getModelParam(it, "article", Article::class.java)
            article?.run {
                titleView.text = mTitle ?: ""
                this.mPgcUser?.let {
                    // If the author has no AvatarInfo, one is built from the avatar URL and an
                    // empty second field.
                    val avatarInfo: AvatarInfo = it.avatarInfo ?:
                    AvatarInfo(it.avatarUrl, "")
                    mAuthorAvatarIv.setAvatarInfoAchieve(avatarInfo)
                    mAuthorNameTv.text = it.name
                    commentButton.setVisibilityVisible()
                    commentCountView.setVisibilityVisible()
                    setCommentCountText(commentCountView, mCommentCount.toLong())
                    showFollowBtn()
                    bindDiggData(this)
                    // The follow state is bound after showFollowBtn, which only changes visibility
                    // and not the bound data.
                    updateFollowState(this)
                    // This call comes last so that, in anti-addiction mode, it hides views that
                    // the lines above have just made visible.
                    notifyAddictionMode(isAntiAddictionEnable())
                }
            }
        }
    }
}
