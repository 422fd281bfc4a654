/*
 * Lets an implementer report, through isSlideable, whether sliding is allowed.
 */
package com.alvabex.framework.ui.slide;

public interface SlideCondition {
    boolean isSlideable();
}
