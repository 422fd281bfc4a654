/*
 * Block added to each category list that reports tracking events through onEvent. It reports a
 * refresh event for two custom feed event types, an enter event on resume and a stay event on
 * pause. The timer starts in onUnionResume and stops in onUnionPause, so stay_time covers the span
 * between the two calls.
 */
package com.alvabex.landscape.feed.specific.category

import android.content.Context
import com.alvabex.base.pad.ElapsedTimer
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.alvabex.landscape_baselist.protocol.block.base.BaseFeedEvent
import com.alvabex.lib.track.onEvent
import com.veldavia.builddependencies.fixer.IFixer

class CategoryBlock constructor(context: Context) : BaseBlock(context) {
  companion object {
    @Volatile
    private var __fixer_ly06__: IFixer? = null
  }

  /**
   * Started on each resume and stopped on each pause; the value stop() returns becomes stay_time.
   */
  private val padController = ElapsedTimer()

  override fun getSupportedEvent(): List<Int> {
    var iFixer = __fixer_ly06__
    if (iFixer != null) {
      val fix = iFixer.fix("getSupportedEvent", "()Ljava/util/List;", this, arrayOf())
      if (fix != null) {
        return fix.value as List<Int>
      }
    }
    // The same two types that handleCustomEvent reports; any other type it receives is ignored.
    return mutableListOf(
      100100,
      100108
    )
  }

  override fun handleCustomEvent(event: BaseFeedEvent) {
    var iFixer = __fixer_ly06__
    if (iFixer != null) {
      val fix = iFixer.fix("handleCustomEvent", "(Lcom/alvabex/landscape_baselist/protocol/block/base/BaseFeedEvent;)V", this, arrayOf<Any?>(event))
      if (fix != null) {
        return
      }
    }
    when (event.eventType) {
      100100, 100108 -> {
        onEvent("category_refresh") {
          // The value recorded under refresh_method is the feed context's category key.
          put("refresh_method", feedContext.getCategoryKey())
        }
      }
      else -> {
        // ignore
      }
    }
  }

  override fun onUnionPause() {
    var iFixer = __fixer_ly06__
    if (iFixer != null) {
      val fix = iFixer.fix("onUnionPause", "()V", this, arrayOf())
      if (fix != null) {
        return
      }
    }
    super.onUnionPause()
    onEvent("stay_category") {
      put("stay_time", padController.stop())
    }
  }

  override fun onUnionResume() {
    var iFixer = __fixer_ly06__
    if (iFixer != null) {
      val fix = iFixer.fix("onUnionResume", "()V", this, arrayOf())
      if (fix != null) {
        return
      }
    }
    super.onUnionResume()
    padController.start()
    onEvent("enter_category")
  }

}
