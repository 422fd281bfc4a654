/*
 * Keeps one SearchResultLoader per string key, creating and registering a new one the first time a
 * key is requested.
 */
package com.alvabex.landscape.search.specific.result

import java.util.concurrent.ConcurrentHashMap

class SearchResultProviderRegistry {

    private val providers = ConcurrentHashMap<String, SearchResultLoader>(4)

    fun getProvider(key: String): SearchResultLoader {
        return providers[key] ?: SearchResultLoader().also {
            registerProvider(key, it)
        }
    }

    fun registerProvider(key: String, provider: SearchResultLoader) {
        providers[key] = provider
    }
}
