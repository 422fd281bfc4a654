package com.alvabex.landscape.search.specific.result

import java.util.concurrent.ConcurrentHashMap

class SearchResultProviderRegistry {

    private val providers = ConcurrentHashMap<String, SearchResultDataProvider>(4)

    fun getProvider(key: String): SearchResultDataProvider {
        // An unknown key gets a new provider, registered so later lookups return the same one.
        return providers[key] ?: SearchResultDataProvider().also {
            registerProvider(key, it)
        }
    }

    fun registerProvider(key: String, provider: SearchResultDataProvider) {
        providers[key] = provider
    }
}
