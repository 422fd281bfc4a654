/*
 * Carries a follow outcome as a value type: the followed and clicked flags plus an optional user
 * list and recommendation title. Each of equals, hashCode and toString tries the fixer first, then
 * falls back to using all four fields.
 */
package com.alvabex.follow.button.state

import com.alvabex.framework.entity.user.PgcUser
import com.veldavia.builddependencies.fixer.IFixer

class FollowSubscribeResult(
    private var isFollowed: Boolean,
    private var isClicked: Boolean,
    private var pgcUserList: List<PgcUser>?,
    private var recommendTitle: String?
) {
    companion object {
        // Hotfix hook: when set, it may supply the result of any method below.
        @Volatile
        private var fixer: IFixer? = null
    }

    /**
     * The user list is compared with List equality, element by element, and a null on both sides
     * matches, as it does for the title.
     */
    override fun equals(other: Any?): Boolean {
        val fix = fixer?.fix("equals", "(Ljava/lang/Object;)Z", this, arrayOf<Any?>(other))
        return if (fix != null) fix.value as Boolean
        else this === other ||
                other is FollowSubscribeResult && isFollowed == other.isFollowed && isClicked == other.isClicked && pgcUserList == other.pgcUserList && recommendTitle == other.recommendTitle
    }

    /**
     * Uses the same 31-multiplier fold, with nulls as 0: followed and clicked with a null list and
     * title gives ((1*31+1)*31+0)*31+0 = 30752.
     */
    override fun hashCode(): Int {
        val fix = fixer?.fix("hashCode", "()I", this, arrayOf<Any?>())
        return if (fix != null) fix.value as Int
        else ((((if (isFollowed) 1 else 0) * 31 + (if (isClicked) 1 else 0)) * 31 + (pgcUserList?.hashCode()
            ?: 0)) * 31) + (recommendTitle?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val fix = fixer?.fix("toString", "()Ljava/lang/String;", this, arrayOf<Any?>())
        return if (fix != null) fix.value as String
        else {
            "OnFollowSubscribeResult(isFollowed=$isFollowed, isClicked=$isClicked, pgcUserList=$pgcUserList, recommendTitle=$recommendTitle)"
        }
    }
}
