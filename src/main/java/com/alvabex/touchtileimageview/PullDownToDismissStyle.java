package com.alvabex.touchtileimageview;

/**
 * What pulling the image down does: nothing, move it, or move and shrink it towards closing.
 */
public enum PullDownToDismissStyle {
    None, Transition, TransitionAndScale
}
