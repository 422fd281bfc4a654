package com.alvabex.quality.protocol.fps

/**
 * What an fps measurement is of: a name and an action. Two events with the same name and action
 * are the same measurement; the scene, page name and extra info only describe it.
 */
class FpsEvent @JvmOverloads constructor(val name: String, val action: Action = Action.CHANGE) {
    var scene: String? = null
    var pageName: String? = null
    var extInfo: String? = null
        private set
    var isForceMonitor: Boolean = false
    var isDisableRefreshMonitoring: Boolean = false
        private set

    fun setExtInfo(info: String?) {
        extInfo = info
    }

    fun setDisableRefreshMonitoring(disable: Boolean) {
        isDisableRefreshMonitoring = disable
    }

    override fun equals(other: Any?): Boolean {
        return other is FpsEvent && other.name == name && other.action == action
    }

    override fun hashCode(): Int = name.hashCode() * 31 + action.hashCode()

    override fun toString(): String = "${name}_${action.value}"
}
