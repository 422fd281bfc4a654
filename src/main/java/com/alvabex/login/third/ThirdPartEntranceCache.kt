/*
 * Keeps the last known list of third-party login platforms and serves it as an Observable.
 * LoginWayChecker results are turned into platform keys in the shared cache, and a failed check
 * leaves the cache unchanged.
 */
package com.alvabex.login.third

import com.alvabex.lightrx.Observable
import com.alvabex.lightrx.Subscriber
import com.alvabex.oauth.LoginWayChecker.LoginWayCallback
import com.alvabex.oauth.LoginWayChecker

object ThirdPartEntranceCache {
    private var cache = arrayListOf<String>()

    private fun getThirdPartViewInternal(function: ((List<String>) -> Unit)?) {
        LoginWayChecker.check(EntranceFetchCallback(function))
    }

    class EntranceFetchCallback(private val function: ((List<String>) -> Unit)?) :
        LoginWayCallback {
        /**
         * Only qzone_sns, weixin and sina_weibo can enter the cache. The callback receives the
         * live list, not a copy.
         */
        override fun onSuccess(list: List<String>) {
            cache.clear()
            if (list.contains("has_qzone")) {
                cache.add("qzone_sns")
            }
            if (list.contains("has_weixin")) {
                cache.add("weixin")
            }
            if (list.contains("has_weibo")) {
                cache.add("sina_weibo")
            }
            function?.invoke(cache)
        }

        override fun onFailure() {
            function?.invoke(cache)
        }
    }

    object CacheOnSubscribe : Observable.OnSubscribe<List<String>> {
        override fun call(subscriber: Subscriber<in List<String>>) {
            getThirdPartViewInternal {
                subscriber.onNext(ArrayList(cache))
            }
        }

    }

    // 有缓存时先返回缓存并在后台刷新，否则等待请求结果
    fun onFailure(): Observable<List<String>> {
        // With a cached list, the caller gets a snapshot at once while a refresh runs in the
        // background. With none, the check starts inside CacheOnSubscribe and its result is
        // emitted.
        val observable = if (cache.isNotEmpty()) {
            getThirdPartViewInternal(null)
            Observable.just<List<String>>(ArrayList(cache))
        } else {
            Observable.create(CacheOnSubscribe)
        }
        return observable
    }

}
