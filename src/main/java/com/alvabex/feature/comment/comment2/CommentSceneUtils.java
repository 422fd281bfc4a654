/*
 * Maps a comment scene number to itself when it is 1 through 7, and to 0 for any other value. When
 * the static fixer is set and its fix call returns a non-null result, that result's value is
 * unboxed as an Integer and returned instead.
 */
package com.alvabex.feature.comment.comment2;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class CommentSceneUtils {
    private static volatile IFixer __fixer_ly06__;

    public static final int translateCommentScene(int scene) {
        int defaultScene = 0;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("translateCommentScene", "(I)I", null, new Object[]{Integer.valueOf(scene)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Example: 4 returns 4, while 0, 8 or -3 all return 0.
        switch (scene) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            default:
                return defaultScene;
        }
    }
}
