package com.alvabex.digg

import com.alvabex.digg.view.DiggViewItem

/**
 * The private constructor means only the nested states can extend this class. Each one reports one
 * of the four type codes below through getStateType.
 */
abstract class DiggState private constructor(
    private val diggCount: Long
) : DiggViewItem {

    fun getDiggCount(): Long = diggCount
    companion object DiggTypes {
        private const val DIGG = 0
        private const val UNDIGG = 1
        private const val SUPER_DIGG = 2
        private const val DIGG_BAN = 3

        fun getDiggType(): Int = DIGG

        fun getUndiggType(): Int = UNDIGG

        fun getSuperDiggType(): Int = SUPER_DIGG

        fun getDiggBanType(): Int = DIGG_BAN
    }


    class DiggedState(diggCount: Long) : DiggState(diggCount) {
        override fun getStateType(): Int = getDiggType()
    }

    class SuperDiggedState(diggCount: Long) : DiggState(diggCount) {
        override fun getStateType(): Int = getSuperDiggType()
    }

    class UndiggedState(diggCount: Long) : DiggState(diggCount) {
        override fun getStateType(): Int = getUndiggType()
    }

    class DiggBanState(private val label: String, diggCount: Long) : DiggState(diggCount) {
        override fun getStateType(): Int = getDiggBanType()
    }
}
