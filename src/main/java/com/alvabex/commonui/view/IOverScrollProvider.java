/*
 * Registers and removes OverScrollListener callbacks; declares nothing to fire them.
 */
package com.alvabex.commonui.view;

/**
 * 改类只注册监听，不能回调事件
 */
public interface IOverScrollProvider {

    void addOverScrollListener(OverScrollListener listener);

    void removeOverScrollListener(OverScrollListener listener);
}
