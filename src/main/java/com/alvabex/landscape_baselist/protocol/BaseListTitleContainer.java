/*
 * Contract for a list page's title area: it exposes container and title views, takes extra child
 * views, sets alpha, collapsed state, title text and visibility, and accepts a Kotlin no-argument
 * back callback.
 */
package com.alvabex.landscape_baselist.protocol;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface BaseListTitleContainer {
    ViewGroup getContainerView();

    ViewGroup getTitleView();

    void addView(View view);

    boolean isExpanded();

    void release();

    void setAlpha(float alpha);

    void setCollapsed(boolean collapsed);

    void setOnBackListener(Function0<Unit> listener);

    void setTitle(String title);

    void setTitleVisible(boolean visible);
}
