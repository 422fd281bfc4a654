/*
 * Queues short-video preload requests, hands each one to TTVideoEngine as a
 * PreloaderVideoModelItem, and tracks the request through the engine's per-item callbacks.
 * preload() either starts a request at once or parks it in pendingVideoList while
 * videoBufferEligible is false. The play and data-loader hooks flip that flag, and turning it back
 * on replays the parked requests in their original order. Started requests live in
 * mPreloadingItems until the callback reports fail, cancel or success. A successful request moves
 * into an LRU cache that isPreloaded and onVideoRenderStart read. Nearly all shared-state changes
 * run inside launch on this object's own scope.
 */
package com.alvabex.landscape.video.specific.preload.preloader

import android.util.LruCache

import com.bytedance.android.standard.tools.logger.Logger as Logger2
import com.bytedance.common.utility.concurrent.TTExecutors
import com.alvabex.landscape.video.protocol.preload.ShortVideoPreloadScene
import com.alvabex.landscape.video.protocol.preload.listener.PreloadListener
import com.alvabex.landscape.video.specific.preload.PreloadRequest
import com.alvabex.landscape.video.specific.preload.PreloadSettings
import com.alvabex.landscape.video.specific.preload.ShortVideoPreloadEventManager
import com.alvabex.landscape.video.specific.preload.VideoPreloadManager
import com.alvabex.landscape.video.specific.preload.addExtraQualityDesc
import com.alvabex.longvideo.entity.Episode
import com.ss.android.agilelogger.ALog
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo
import com.ss.ttvideoengine.PreloaderVideoModelItem
import com.ss.ttvideoengine.TTVideoEngine

import java.util.Comparator
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Acts as its own CoroutineScope, so every launch below runs on the dispatcher built in
 * scopeContext.
 */
class ShortVideoPreloader : IPreloader, CoroutineScope {

  // 当前创建的预加载的器数
  private var preloadCount = 0

  /**
   * SupervisorJob keeps the scope alive when one launched block throws, so later launches still
   * run.
   */
  private val scopeContext = SupervisorJob() + TTExecutors.getSerialThreadPool().asCoroutineDispatcher()

  /**
   * Sorts parked requests by ascending preloadOrder, so stamps 0, 1, 2 are replayed in that order.
   */
  private class ScheduleOrderComparator :
    Comparator<Pair<PreloadRequest, ShortVideoPreloadScene>> {
    override fun compare(
      o1: Pair<PreloadRequest, ShortVideoPreloadScene>?,
      o2: Pair<PreloadRequest, ShortVideoPreloadScene>?
    ): Int {
      return o1!!.first.preloadOrder.compareTo(o2?.first?.preloadOrder!!)
    }
  }

  private val logEnabled = true

  /**
   * While false, preload() parks requests instead of starting them; the two hooks that set it back
   * to true also drain the parked list.
   */
  private var videoBufferEligible = true

  // 已预加载完成的请求，按 vid 缓存

  private val preloadCache = LruCache<String, PreloadRequest>(128)

  /**
   * Read once, on first use, and then passed to every item this preloader builds.
   */
  private val isForbidP2p by lazy { VideoPreloadManager.isPreloadForbidP2p() }
  private val mPreloadListenerList by lazy { CopyOnWriteArrayList<PreloadListener>() }

  /**
   * Requests already handed to the engine, keyed by vid; membership both blocks duplicate starts
   * and tells the cancel callback whether to re-queue.
   */
  private val mPreloadingItems = ConcurrentHashMap<String, Pair<PreloadRequest, ShortVideoPreloadScene>>()
  /**
   * Requests waiting to start, keyed by vid, so parking the same vid again replaces the earlier
   * request.
   */
  private val pendingVideoList = ConcurrentHashMap<String, Pair<PreloadRequest, ShortVideoPreloadScene>>()

  /**
   * Builds and submits one engine task, or returns early if the vid is missing, already in flight,
   * or has no resolution.
   */
  private fun preloadInternal(preloadItem: PreloadRequest, scene: ShortVideoPreloadScene) {
    // Only logs a warning; a request whose episode has no videoInfo still goes on to be preloaded.
    if (preloadItem.videoPair.episode != null && preloadItem.videoPair.episode?.videoInfo == null) {
      ALog.w("IPreloader", scene.getScene() + " preloadInternal," +
              "[title = ${preloadItem.videoPair.title}] " +
              "[VideoInfo = ${preloadItem.videoPair.episode?.videoInfo}]")
    }
    val videoPair = preloadItem.videoPair

    val vid = videoPair.vid

    // With no vid the request cannot be tracked, so listeners are told it ended and nothing is
    // submitted.
    if (vid == null) {
      mPreloadListenerList.forEach {
        it.onPreloadEnd(videoPair.entity, videoPair.episode as Episode?)
      }
      return
    }

    // Stops a second task for a vid that is already in flight.
    if (mPreloadingItems[vid] != null) {
      return
    }
    val model = VideoPreloadManager.getVideoModel(videoPair.entity, videoPair.episode as Episode?)
    // A null resolution ends the request here without notifying listeners or reporting an event.
    val videoInfo = VideoPreloadManager.resolutionStrategy.getPreloadResolution(model, videoPair.entity, videoPair.episode as Episode?) ?: return
    val preloadSize = preloadItem.expectPreloadSize

    val preloadItemModel = PreloaderVideoModelItem(
            model,
            videoInfo.resolution,
            preloadSize,
            videoPair.startTime,
            isForbidP2p
    )

    preloadItemModel.addExtraQualityDesc(videoInfo)
    preloadItemModel.setTag(if (preloadItem.isLong()) "long" else "middle")
    preloadItemModel.subTag = scene.getScene()

    // 按时长预加载时设置时长及大小上下限
    if (PreloadSettings.isPreloadDisabled()) {
      // When isPreloadDisabled() is true, the item also gets a millisecond target plus small and
      // large size bounds from PreloadSettings.
      preloadItemModel.mPreloadMilliSecond = preloadItem.expectPreloadMillisecond
      preloadItemModel.mTimePreloadLowerLimitSize = PreloadSettings.getSmallPreloadSize()
      preloadItemModel.mTimePreloadUpperLimitSize = PreloadSettings.getLargePreloadSize()
    }

    // The listener keeps its own progress state per item, so several items in flight never share
    // sizes.
    preloadItemModel.setCallBackListener(object : IPreLoaderItemCallBackListener {

      private var preloadType = 0
      // Holds the audio plus video bytes from the latest progress callback; success reports this
      // figure and stores it.
      private var loadedSize = 0L

      override fun preloadItemInfo(info: PreLoaderItemCallBackInfo?) {

        // A null info or any key other than those handled here is ignored.
        when (info?.key) {
          // 预加载失败
          3 -> {
            val preloadError = info.preloadError

            if (logEnabled) {

                    Logger2.info("IPreloader", "${scene.getScene()} video preload callback: fail," +
                            " [errorCode = ${preloadError?.code}] " +
                            "[internalCode = ${preloadError?.internalCode}] " +
                            "[description = ${preloadError?.description}] " +
                            "${videoPair.title} ,resolution = ${videoInfo.getValueStr(7)}")
            }
            ShortVideoPreloadEventManager.reportPreloadFailTaskEvent(scene, videoPair.category, videoPair.id, vid, preloadError?.code ?: 0)
            mPreloadListenerList.forEach {
              it.onPreloadEnd(videoPair.entity, videoPair.episode as Episode?)
            }
            // Listeners are called directly on the callback thread, but map changes are handed to
            // the scope.
            launch {
                    mPreloadingItems.remove(vid)
                pendingVideoList.remove(vid)
            }
          }

          // 预加载取消
          5 -> {
            if (logEnabled) {

                    Logger2.info("IPreloader", "${scene.getScene()} video preload callback: cancel," +
                            " ${videoPair.title} ,resolution = ${videoInfo.getValueStr(7)}")
            }

              launch {
                  ShortVideoPreloadEventManager.apply {
                      pendingVideoList.remove(vid)
                      // A cancel that arrives while the vid is still tracked re-parks the request.
                      // The cancel paths in this class drop the vid first, so those cancels are
                      // reported instead.
                      if (mPreloadingItems[vid] != null) {// 仍在预加载列表中则重新放回等待队列
                          pendingVideoList[vid] = Pair(preloadItem, scene)
                      } else {
                          reportCancelTaskEvent(scene, videoPair.category, videoPair.id, vid, "")
                      }
                  }
                  mPreloadingItems.remove(vid)
              }
          }

          // 预加载成功
          2 -> {
                  if (logEnabled) {
                      Logger2.info("IPreloader", "${scene.getScene()} video preload callback: success," +
                              " ${videoPair.title} ,resolution = ${videoInfo.getValueStr(7)}")
                  }

                  ShortVideoPreloadEventManager.apply {
                      reportPreloadSuccessEvent(scene, videoPair.category, videoPair.id, vid, loadedSize, preloadType, videoInfo.getValueStr(7))
                  }
                  mPreloadListenerList.forEach {
                      it.onPreloadEnd(videoPair.entity, videoPair.episode as Episode?)
                  }

                  // Caching the request with its loaded size is what makes isPreloaded(vid) return
                  // true afterwards.
                  launch {
                      mPreloadingItems.remove(vid)
                      preloadItem.preloadedSize = loadedSize
                      preloadCache.put(vid, preloadItem)
                      pendingVideoList.remove(vid)
                  }
          }

          // 预加载进度信息
          6 -> {
            preloadType = info.preloadType

              // For example, 300000 audio bytes and 1200000 video bytes give 1500000 as the loaded
              // size.
              loadedSize = info.audioPreloadSize + info.videoPreloadSize
          }

          else -> return
        }
      }
    })

    preloadItem.preloadResolution = videoInfo.getValueStr(7)

    // Registered before addTask, so a cancel callback that arrives early still finds the vid.
    mPreloadingItems[vid] = Pair(preloadItem, scene)

    if (logEnabled) {
      Logger2.debug("IPreloader", "${scene.getScene()} doPreload," +
              "[title = ${videoPair.title}] " +
              "[vid = $vid] " +
              " mPreloadingItems.size = " + mPreloadingItems.size
              + " $preloadSize"
      )
    }

    // The event carries either a size or a duration: size 0 with the millisecond target when
    // isPreloadDisabled() is true, otherwise the size with 0.0f.
    ShortVideoPreloadEventManager.reportStartPreloadEvent(scene, videoPair.category, videoPair.id, vid, if (PreloadSettings.isPreloadDisabled()) 0 else preloadSize,
            if (PreloadSettings.isPreloadDisabled()) preloadItem.expectPreloadMillisecond else 0.0f, videoInfo.getValueStr(7))
    TTVideoEngine.addTask(preloadItemModel)
  }

  override fun preload(item: PreloadRequest, scene: ShortVideoPreloadScene) {

    // Stamping and counting happen inside the launched block, so the order follows the order in
    // which launches run on the scope.
    launch {

      item.preloadOrder = preloadCount
      preloadCount++
      if (videoBufferEligible) {

              if (item.videoPair.episode != null) {
                  ALog.w("IPreloader", "PreloadStart [Titile = ${item.videoPair.title}] " +
                          "[VideoInfo = ${item.videoPair.episode?.videoInfo}] ")
              }

        preloadInternal(item, scene)
      } else {
        val vid = item.videoPair.vid


        if (vid != null) {
          if (logEnabled) {
            Logger2.debug("IPreloader",
                    "video buffer disable preload, ${item.videoPair.title}")
          }
          // A request without a vid is dropped here, and no listener is called.
          pendingVideoList[vid] = Pair(item, scene)
        }
      }
    }
  }

  /**
   * Clears both maps before asking the engine to cancel, so any cancel callbacks that follow
   * report the cancel rather than re-parking.
   */
  override fun cancelAll(reason: String?) {
    launch {
      if (logEnabled) {
        Logger2.debug("IPreloader", "cancel all preload ,thread = " + Thread.currentThread())
      }
      mPreloadingItems.clear()
      pendingVideoList.clear()
      preloadCount = 0
      TTVideoEngine.cancelAllPreloadTasks()
    }
  }

  private fun cancelPreload(vid: String, reset: Boolean) {
    launch {
      if (logEnabled) {
        Logger2.debug("IPreloader", "cancel preload , $vid ,thread = ${Thread.currentThread()}")
      }
      // reset also forgets a finished preload, so isPreloaded(vid) turns false.
      if (reset) preloadCache.remove(vid)
      mPreloadingItems.remove(vid)
      pendingVideoList.remove(vid)
      TTVideoEngine.cancelPreloadTask(vid)
    }
  }

  /**
   * Reads the cache directly rather than through the scope, so a success that is still queued
   * shows as not preloaded yet.
   */
  override fun isPreloaded(vid: String): Boolean {
    return preloadCache.get(vid) != null
  }

  /**
   * Only stops new requests from starting; tasks already in the engine are left running.
   */
  override fun onVideoPrePlay() {
    videoBufferEligible = false
    if (logEnabled) {
      Logger2.debug("IPreloader", "mVideoBufferEligible video pre play, cancel all task")
    }
  }

  /**
   * Reports a cache hit only when this vid finished preloading earlier and has not been evicted.
   */
  override fun onVideoRenderStart(vid: String, size: Long, definition: String) {
    launch {
      val request = preloadCache.get(vid)
      if (request != null) {
        if (logEnabled) {
          Logger2.debug("IPreloader",
                  "video render start,[title = ${request.videoPair.title}] " +
                          "hit cache size = $size " +
                          "preload definition is " +
                          preloadCache[vid]?.preloadResolution +
                          ", start resolution is: " + definition)
        }
        ShortVideoPreloadEventManager.apply {
          reportHitCacheTaskEvent(request.scene, request.videoPair.category, request.videoPair.id, vid, size, definition)
        }
      }
    }
  }

  /**
   * Re-enables starting and replays everything parked while it was off.
   */
  override fun onVideoPreCompleted() {
    videoBufferEligible = true
    if (logEnabled) {
      Logger2.debug("IPreloader", "mVideoBufferEligible video completed continue preload pendingvideo ,size = ${pendingVideoList.size}")
    }
    continuePreloadPendingVideo()
  }

  private fun continuePreloadPendingVideo() {
    launch {
      // Takes a snapshot of the values, sorts it and then clears the map. Each replayed request
      // that cannot start again, such as one with no resolution, is not re-parked.
      val sortedItems = pendingVideoList.values.toMutableList().apply {
        this.sortWith(ScheduleOrderComparator())
      }
      pendingVideoList.clear()

      sortedItems.forEach {
          if (logEnabled) {
                  Logger2.debug("IPreloader", "continue preload, [title = ${it.first.videoPair.title}] [index = ${it.first.preloadOrder}]")
          }
          preloadInternal(it.first, it.second)
      }
    }
  }

  /**
   * Same effect on new requests as onVideoPrePlay; requests are parked until the trigger hook
   * runs.
   */
  override fun onDataLoaderNotifyPreloadCancelled() {
    if (logEnabled) {
      Logger2.debug("IPreloader", "mVideoBufferEligible buffer not enough! all task canceled")
    }
    videoBufferEligible = false
  }

  /**
   * Re-enables starting and replays parked requests, just as onVideoPreCompleted does.
   */
  override fun onDataLoaderNotifyTriggerPreload() {
    videoBufferEligible = true
    if (logEnabled) {
      Logger2.debug(
              "IPreloader", "mVideoBufferEligible continue preload pendingVideo ,size = ${pendingVideoList.size}",
      )
    }
    continuePreloadPendingVideo()
  }

  /**
   * Listeners are kept in a copy-on-write list, so callbacks can iterate it while others register
   * or unregister.
   */
  override fun registerPreloader(preloadListener: PreloadListener) {
    mPreloadListenerList.add(preloadListener)
  }

  override fun unregisterPreloader(preloadListener: PreloadListener) {
    mPreloadListenerList.remove(preloadListener)
  }

  /**
   * Returns the same context each time, so all launches share one SupervisorJob.
   */
  override val coroutineContext: CoroutineContext
    get() = scopeContext
}
