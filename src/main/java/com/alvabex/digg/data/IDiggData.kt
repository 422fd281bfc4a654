package com.alvabex.digg.data

import android.content.Context
import com.alvabex.account.LogParams
import com.alvabex.digg.DiggState
import com.alvabex.digg.batch.DiggDataSource
import com.alvabex.digg.binding.DiggEvent

/**
 * The likeable item behind a like button: its model, state, event and login parameters. It is
 * the data source the like manager and binder work on, each of whose calls maps to one of these.
 */
interface IDiggData<M> : DiggDataSource<M> {
    val model: M

    val diggEvent: DiggEvent

    val id: Long

    fun diggNeedLogin(): Boolean

    val diggLoginParams: LogParams

    val superDiggLoginParams: LogParams

    fun getDiggState(): DiggState?

    fun onDigg()

    fun onSuperDigg() {}

    override fun isEnabled(): Boolean = diggNeedLogin()

    override fun getData(): M = model

    override fun getOwner(): DiggState = getDiggState()!!

    override fun onDiggStart() = onDigg()

    override fun onDiggEnd() = onSuperDigg()

    override fun getEvent(): DiggEvent = diggEvent

    override fun getGroupId(): Long = id

    override fun getLogParams(): LogParams = diggLoginParams

    override fun getExtraLogParams(): LogParams = superDiggLoginParams
}
