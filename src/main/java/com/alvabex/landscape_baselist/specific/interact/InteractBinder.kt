/*
 * Keeps a list item's video model in step with an interactive drawer layer through one
 * CoordinatorContainer. bindVideoModel pushes data into that container and remembers it. When the
 * container asks for data again, the remembered model is bound again only if it is an article
 * whose group id matches the video now playing. setInteractiveTypes builds one child per supported
 * type on the item view and registers the container as a listener, while setInteractive selects
 * it.
 */
package com.alvabex.landscape_baselist.specific.interact

import android.widget.FrameLayout
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.landscape_baselist.protocol.InteractiveHolderHelper
import com.alvabex.landscape_baselist.protocol.entity.ArticleFeedData
import com.alvabex.landscape_baselist.protocol.entity.BaseVideoModel
import com.alvabex.landscape_baselist.protocol.interact.InteractiveLayer
import com.alvabex.landscape_baselist.protocol.interact.InteractiveType
import com.alvabex.landscape_baselist.specific.interact.child.BottomCardChild
import com.alvabex.landscape_baselist.specific.interact.child.CoordinatorContainer
import com.alvabex.landscape_baselist.specific.interact.child.InteractLayoutHolder
import com.alvabex.landscape_baselist.specific.interact.child.SearchInteractHolder
import com.alvabex.landscape_baselist.specific.interact.child.TopCardChild
import com.ss.android.videoshop.context.VideoContext

class InteractBinder(private val holderItemView: FrameLayout) : InteractiveHolderHelper {

    private val interactSource = CoordinatorContainer()

    private var currentData: BaseVideoModel? = null

    init {
        // Only the remembered model is bound again, never a new one. Nothing happens before the
        // first bindVideoModel or when the check below fails.
        interactSource.onRequestBindData = {
            getCurrentData().let {
                if (it != null && isUpdateArticleValidated(it)) {
                    bindVideoModel(it)
                }
            }
        }
        interactSource.onStateChanged = {

        }
    }

    /**
     * Only ArticleFeedData can pass. The article's group id is compared with the group id of the
     * entity playing in this view's VideoContext, so both being null also counts as a match.
     */
    private fun isUpdateArticleValidated(baseVideoModel: BaseVideoModel):Boolean{
        return if (baseVideoModel is ArticleFeedData) {
            val groupId = baseVideoModel.article?.mGroupId
            val playEntityGroupId =
                PlayEntityUtils.getVideoEntity(VideoContext.getVideoContext(holderItemView.context)?.playEntity)?.groupId
            groupId == playEntityGroupId
        }else{
            false
        }
    }


    fun getCurrentData(): BaseVideoModel? {
        return currentData
    }

    /**
     * The container receives the new data before currentData is replaced, so during onBindData
     * getCurrentData still returns the previous model.
     */
    override fun bindVideoModel(data: BaseVideoModel) {
        interactSource.onBindData(data)
        currentData = data
    }

    override fun setInteractive(interactiveContainer: InteractiveLayer) {
        // Selecting makes this binder's source the container's current coordinator.
        // setInteractiveTypes is what adds it as a listener.
        interactiveContainer.selectContainer(interactSource)
    }

    override fun setInteractiveTypes(interactiveContainer: InteractiveLayer, list: List<InteractiveType>) {
        // Without a drawer, or with its mode disabled, no children are added and no listener is
        // registered. The return leaves setInteractiveTypes itself.
        interactiveContainer.drawer?.let {
            if (!it.isModeEnabled())
                return
            // Types outside the four mapped ones are skipped. A type repeated in the list builds a
            // fresh child each time, and each call of this method builds new children and calls
            // addListener again. All children share the same drawer.
            list.forEach { t ->
                val s: CoordinatorContainer.Child? = when (t) {
                    InteractiveType.TOP_INFO -> SearchInteractHolder(holderItemView, it)
                    InteractiveType.VIDEO_ROOT -> InteractLayoutHolder(holderItemView, it)
                    InteractiveType.TOP_PLACEHOLDER -> TopCardChild(holderItemView, it)
                    InteractiveType.BOTTOM_ACTION -> BottomCardChild(holderItemView, it)
                    else -> null
                }
                if (s != null) {
                    interactSource.addChild(t, s)
                }
            }
            interactiveContainer.addListener(interactSource)
        }
    }

}
