package com.alvabex.commonui.view.recyclerview.container;

/**
 * What a group of templates shares with each of its templates.
 */
public interface ITemplateContext {
}
