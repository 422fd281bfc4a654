/*
 * Supplies the action services behind IActionService: sending a dislike, returning the action
 * settings and impression helper, and building the thread for a comment digg. Creating an instance
 * registers two event processors with EventBridge. Each method first reads the shared classFixer.
 * When that is set and its fix call returns a non-null result, the method returns that result's
 * value or simply stops. Otherwise it runs its own default path.
 */
package com.alvabex.landscape.action.specific

import android.content.Context
import android.os.Handler
import com.alvabex.base.utils.AbsApiThread
import com.alvabex.eventbridge.core.EventBridge
import com.alvabex.framework.entity.common.ItemIdInfo
import com.alvabex.landscape.action.protocol.ActionSetting
import com.alvabex.landscape.action.protocol.IActionService
import com.alvabex.landscape.action.protocol.impression.ImpressionHelper
import com.alvabex.landscape.action.specific.dislike.DislikeSender
import com.alvabex.landscape.action.specific.comment.CommentDiggThread
import com.alvabex.landscape.action.specific.digg.DiggEventProcessor
import com.veldavia.builddependencies.fixer.IFixer

class ActionServiceImpl : IActionService {

    /**
     * Each construction calls registerProcessor again, so every new ActionServiceImpl hands
     * EventBridge a fresh DiggEventProcessor and ViewModelEventProcessor.
     */
    init {
        EventBridge.registerProcessor(DiggEventProcessor())
        EventBridge.registerProcessor(ViewModelEventProcessor())
    }

    override fun dislike(groupId: Long) {
        val fixer = classFixer
        // With no fixer, or a null result from fix, the dislike goes through DislikeSender, which
        // itself returns early when the network is off.
        if (fixer == null || fixer.fix("dislike", "(J)V", this, arrayOf<Any?>(groupId)) == null) {
            DislikeSender.sendDislikeRequest(groupId)
        }
    }

    override fun getActionSetting(): ActionSetting {
        val fixer = classFixer
        if (fixer != null) {
            val result = fixer.fix(
                "getActionSetting",
                "()Lcom/alvabex/landscape/action/protocol/IActionSetting;",
                this,
                arrayOfNulls<Any>(0)
            )
            if (result != null) {
                // The fixer's value must be an ActionSetting, or this cast throws
                // ClassCastException.
                return result.value as ActionSetting
            }
        }
        // This default is the shared ActionGlobalSetting instance, used whenever no fixer result
        // is available.
        return ActionGlobalSetting.getInstance()
    }

    override fun getImpressionHelper(): ImpressionHelper {
        val fixer = classFixer
        if (fixer != null) {
            val result = fixer.fix(
                "getImpressionHelper",
                "()Lcom/alvabex/landscape/action/protocol/impress/IImpressionHelper;",
                this,
                arrayOfNulls<Any>(0)
            )
            if (result != null) {
                return result.value as ImpressionHelper
            }
        }
        // The full package name is needed because the imported ImpressionHelper is the protocol
        // type this method returns, not the implementation.
        return com.alvabex.landscape.action.specific.impress.ImpressionHelper.getInstance()
    }

    override fun getCommentActionThread(
        context: Context?,
        handler: Handler?,
        userId: String?,
        groupId: Long?,
        itemIdInfo: ItemIdInfo?
    ): AbsApiThread {
        val fixer = classFixer
        if (fixer != null) {
            val result = fixer.fix(
                "getCommentActionThread",
                "(Landroid/content/Context;Landroid/os/Handler;Ljava/lang/String;Ljava/lang/Long;Lcom/alvabex/framework/entity/common/ItemIdInfo;)Lcom/alvabex/base/utils/AbsApiThread;",
                this,
                arrayOf<Any?>(
                    context,
                    handler,
                    userId,
                    groupId,
                    itemIdInfo
                )
            )
            if (result != null) {
                return result.value as AbsApiThread
            }
        }
        // A null groupId becomes 0L before it reaches CommentDiggThread. The other nullable
        // arguments pass through unchanged.
        return CommentDiggThread(
            context,
            handler,
            userId,
            groupId ?: 0L,
            itemIdInfo
        )
    }

    companion object {
        @Volatile
        private var classFixer: IFixer? = null
    }
}
