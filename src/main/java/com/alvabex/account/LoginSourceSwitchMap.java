/*
 * Builds two lookup tables indexed by Source ordinal that give a full-screen source and its
 * regular counterpart the same small number, so code that switches on either table can share case
 * numbers. Both tables are filled once, in the static initializer, and any Source that is not
 * listed keeps Java's default of 0.
 */
package com.alvabex.account;

import com.alvabex.account.constants.LoginParams;

/**
 * Switch-case indices for login sources: full-screen variants and their regular counterparts.
 */
public final class LoginSourceSwitchMap {
    public static final int[] FULL_SCREEN_SOURCE_INDEX = new int[LoginParams.Source.values().length];
    public static final int[] SOURCE_INDEX;

    static {
        // For example, DIGG_FULLSCREEN here and DIGG below both map to 1, and DANMAKU_FULLSCREEN
        // and DANMAKU both map to 7.
        FULL_SCREEN_SOURCE_INDEX[LoginParams.Source.DIGG_FULLSCREEN.ordinal()] = 1;
        FULL_SCREEN_SOURCE_INDEX[LoginParams.Source.SUPER_DIGG_FULLSCREEN.ordinal()] = 2;
        FULL_SCREEN_SOURCE_INDEX[LoginParams.Source.FAVORITE_ADD_FULLSCREEN.ordinal()] = 3;
        FULL_SCREEN_SOURCE_INDEX[LoginParams.Source.FOLLOW_FULLSCREEN.ordinal()] = 4;
        FULL_SCREEN_SOURCE_INDEX[LoginParams.Source.COMMENT_FULLSCREEN.ordinal()] = 5;
        FULL_SCREEN_SOURCE_INDEX[LoginParams.Source.INTERACT_VOTE_FULLSCREEN.ordinal()] = 6;
        FULL_SCREEN_SOURCE_INDEX[LoginParams.Source.DANMAKU_FULLSCREEN.ordinal()] = 7;
        SOURCE_INDEX = new int[LoginParams.Source.values().length];
        SOURCE_INDEX[LoginParams.Source.DIGG.ordinal()] = 1;
        SOURCE_INDEX[LoginParams.Source.SUPER_DIGG.ordinal()] = 2;
        SOURCE_INDEX[LoginParams.Source.FAVORITE_ADD.ordinal()] = 3;
        SOURCE_INDEX[LoginParams.Source.FOLLOW.ordinal()] = 4;
        SOURCE_INDEX[LoginParams.Source.COMMENT.ordinal()] = 5;
        SOURCE_INDEX[LoginParams.Source.INTERACT_VOTE.ordinal()] = 6;
        SOURCE_INDEX[LoginParams.Source.DANMAKU.ordinal()] = 7;
    }
}
