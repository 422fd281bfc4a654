/*
 * Declares no members, so implementing it only tags a type.
 */
package com.alvabex.framework.ui.slide;

public interface SlideMarker {
}
