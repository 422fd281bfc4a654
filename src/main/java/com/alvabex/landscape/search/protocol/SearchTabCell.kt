/*
 * Immutable value holding one search tab's name, type, event key and URL.
 */
package com.alvabex.landscape.search.protocol

data class SearchTabCell(
        val tabName: String,
        val tabType: String,
        val eventKey: String,
        val tabUrl: String
)
