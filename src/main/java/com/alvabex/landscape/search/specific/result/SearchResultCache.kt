/*
 * Holds the decision config and server params from the latest search result; each update
 * overwrites them and reset clears them.
 */
package com.alvabex.landscape.search.specific.result

class SearchResultCache {
    var sharkDecisionConf: String = ""
        private set
    var serverParams: SearchServerParams? = null
        private set
    private var isFirstBlockAutoPlay: Boolean = false

    fun update(updateAutoPlay: Boolean, data: SearchResultData) {
        sharkDecisionConf = data.sharkDecisionConf
        serverParams = data.serverParams
        // Other updates keep the earlier flag.
        if (updateAutoPlay) {
            isFirstBlockAutoPlay = data.isFirstBlockAutoPlay
        }
    }

    fun reset() {
        sharkDecisionConf = ""
        serverParams = null
        isFirstBlockAutoPlay = false
    }
}
