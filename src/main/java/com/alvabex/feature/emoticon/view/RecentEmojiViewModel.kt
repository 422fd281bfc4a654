/*
 * Supplies locally stored emoji through the same EmojiDataSource contract as
 * CustomizeEmojiViewModel, with no network request. requestEmojiList fills a lazily created list
 * LiveData from EmojiManager and immediately sets the page status to 1. Observers attach through
 * observeEmojiList and observePageStatus. getEmojis separately computes how many columns fit the
 * screen and asks EmojiManager for recently used emoji with that count. Each method first defers
 * to the companion hook when it supplies a result.
 */
package com.alvabex.feature.emoticon.view

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.alvabex.emoticon.protocol.BaseResponse2
import com.alvabex.feature.emoticon.manager.EmojiManager
import com.alvabex.feature.emoticon.model.EmojiModel
import com.alvabex.feature.emoticon.util.EmojiParser
import com.alvabex.feature.emoticon.util.EmoticonLayoutUtils
import com.alvabex.utility.getDpInt
import com.veldavia.builddependencies.fixer.IFixer

class RecentEmojiViewModel : ViewModel(), EmojiDataSource {

    companion object {
        // Patch hook: when set and it returns a result, the method body is skipped.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * Created on first access, so the value set in requestEmojiList and observers registered in
     * either order share one instance.
     */
    private val localEmojiListLazy = lazy { MutableLiveData<List<EmojiModel>>() }
    private val pageStatusLazy = lazy { MutableLiveData<Int>() }

    @Suppress("UNCHECKED_CAST")
    private fun getLocalEmojiList(): MutableLiveData<List<EmojiModel>>? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getLocalEmojiList", "()Landroidx/lifecycle/MutableLiveData;", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as MutableLiveData<List<EmojiModel>>?
            }
        }
        return localEmojiListLazy.value
    }

    @Suppress("UNCHECKED_CAST")
    private fun getPageStatus(): MutableLiveData<Int>? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getPageStatus", "()Landroidx/lifecycle/MutableLiveData;", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as MutableLiveData<Int>?
            }
        }
        return pageStatusLazy.value
    }

    @Suppress("UNCHECKED_CAST")
    override fun getEmojis(context: Context): List<EmojiModel>? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getRecentEmojiList", "(Landroid/content/Context;)Ljava/util/List;", this, arrayOf<Any?>(context))
            if (result != null) {
                return result.value as List<EmojiModel>?
            }
        }
        val configuration = context.resources?.configuration
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Only landscape on a screen that
        // EmoticonLayoutUtils reports as full display switches the fifth argument below from 16dp
        // to 32dp.
        val isLandscape = configuration != null && configuration.orientation == 2
        val isFullScreenLandscape = isLandscape && EmoticonLayoutUtils.isFullDisPlayScreen(context)
        val bestEmojiColumns = EmojiParser.getBestEmojiColumns(context, 6, getDpInt(57), getDpInt(32.0f), getDpInt(if (isFullScreenLandscape) 32 else 16), 0)
        // The computed column count is the only argument to getRecentUsedEmojiList, so the result
        // can vary with screen width and orientation at call time.
        return EmojiManager.getInstance().getRecentUsedEmojiList(bestEmojiColumns)
    }

    override fun isDataSoureFromRemote(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("isDataSoureFromRemote", "()Z", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as Boolean
            }
        }
        // Without a hook value this is always false, marking the source as local;
        // CustomizeEmojiViewModel returns true.
        return false
    }

    override fun requestEmojiList() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("requestEmojiList", "()V", this, arrayOf<Any?>()) != null) {
            return
        }
        val localEmojiList = getLocalEmojiList()
        if (localEmojiList != null) {
            // The value is set synchronously. Observers active at this point receive the list at
            // once, and LiveData delivers this latest value to observers attached later once their
            // owner becomes active.
            localEmojiList.value = EmojiManager.getInstance().getEmojiSortList()
        }
        val pageStatus = getPageStatus()
        if (pageStatus != null) {
            // Status is 1 even when the sorted list is empty. CustomizeEmojiViewModel instead uses
            // 0 for an empty server list.
            pageStatus.value = 1
        }
    }

    override fun observeEmojiList(lifecycleOwner: LifecycleOwner, observer: Observer<List<Any>>) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("observeEmojiList", "(Landroidx/lifecycle/LifecycleOwner;Landroidx/lifecycle/Observer;)V", this, arrayOf<Any?>(lifecycleOwner, observer)) != null) {
            return
        }
        val localEmojiList = getLocalEmojiList()
        if (localEmojiList != null) {
            localEmojiList.observe(lifecycleOwner, observer)
        }
    }

    // Local emoji have no response message to observe.
    override fun observeResponseMessage(lifecycleOwner: LifecycleOwner, observer: Observer<BaseResponse2>) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("observeResponseMessage", "(Landroidx/lifecycle/LifecycleOwner;Landroidx/lifecycle/Observer;)V", this, arrayOf<Any?>(lifecycleOwner, observer)) != null) {
            return
        }
    }

    override fun observePageStatus(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("observePageStatus", "(Landroidx/lifecycle/LifecycleOwner;Landroidx/lifecycle/Observer;)V", this, arrayOf<Any?>(lifecycleOwner, observer)) != null) {
            return
        }
        val pageStatus = getPageStatus()
        if (pageStatus != null) {
            pageStatus.observe(lifecycleOwner, observer)
        }
    }
}
