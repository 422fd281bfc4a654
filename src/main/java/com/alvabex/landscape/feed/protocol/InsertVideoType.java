/*
 * A runtime-retained int annotation with constants MidVideo 0 and LongVideo 6.
 */
package com.alvabex.landscape.feed.protocol;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface InsertVideoType {
    int LongVideo = 6;
    int MidVideo = 0;
    /**
     * Points to a singleton that has no members apart from its private constructor.
     */
    CompanionObject Companion = CompanionObject.instance;

    final class CompanionObject {
        static final CompanionObject instance = new CompanionObject();

        private CompanionObject() {
        }
    }
}
