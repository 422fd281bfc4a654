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

        /**
         * The codes under the names the like views compare against: digg is the state shown
         * before a like, diggCount a like, undigg a super like and superDigg a banned like.
         */
        val types = Types

        /** The codes under the names the like icon registers its drawables by. */
        val undiggedState: Int = UNDIGG
        val diggedState: Int = DIGG
        val superDiggedState: Int = SUPER_DIGG

        object Types {
            val digg: Int = UNDIGG
            val diggCount: Int = DIGG
            val undigg: Int = SUPER_DIGG
            val superDigg: Int = DIGG_BAN
        }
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
