/*
 * Gives a follow action's followed, clicked and fakeMode state value semantics; equals, hashCode
 * and toString each try the companion fixer first, then fall back to using all three fields.
 */
package com.alvabex.follow.button.state

import com.veldavia.builddependencies.fixer.IFixer

class FollowSubscribeProgress(
    private var isFollowed: Boolean,
    private var isClicked: Boolean,
    private var fakeMode: Boolean?
) {
    companion object {
        // Hotfix hook: when set, it may supply the result of any method below.
        @Volatile
        private var fixer: IFixer? = null
    }

    /**
     * Equal only when all three fields match; fakeMode is compared with ==, so two nulls count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        val fix = fixer?.fix("equals", "(Ljava/lang/Object;)Z", this, arrayOf<Any?>(other))
        return if (fix != null) fix.value as Boolean
        else this === other || other is FollowSubscribeProgress && isFollowed == other.isFollowed &&
                isClicked == other.isClicked && fakeMode == other.fakeMode
    }

    /**
     * Folds the fields with multiplier 31, booleans as 1 or 0 and a null fakeMode as 0: followed,
     * not clicked, fakeMode true gives (1*31+0)*31+1231 = 2192.
     */
    override fun hashCode(): Int {
        val fix = fixer?.fix("hashCode", "()I", this, arrayOf<Any?>())
        return if (fix != null) fix.value as Int
        else (((if (isFollowed) 1 else 0) * 31 + (if (isClicked) 1 else 0)) * 31 + (fakeMode?.hashCode() ?: 0))
    }

    override fun toString(): String {
        val fix = fixer?.fix("toString", "()Ljava/lang/String;", this, arrayOf<Any?>())
        return if (fix != null) fix.value as String
        else "OnFollowSubscribeProgress(isFollowed=$isFollowed, click=$isClicked, fakeMode=$fakeMode)"
    }
}
