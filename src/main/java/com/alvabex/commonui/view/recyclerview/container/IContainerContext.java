package com.alvabex.commonui.view.recyclerview.container;

/**
 * The page a multi-type list lives in, as its templates see it (pages extend it with what their
 * templates need).
 */
public interface IContainerContext {
}
