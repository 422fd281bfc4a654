/*
 * Footer with no view and no behaviour: every overridden setter and state change has an empty
 * body. The getters report no view, status 0 and no error. Its only constructor is the implicit
 * no-argument one, which reaches PullRefreshLoadMoreFooter's empty constructor, so initView never
 * runs. Because loadMore is empty, a listener set through setLoadMoreListener is stored but never
 * called. Only the two view getters, getStatus and isShowingError consult the static fixer and
 * return its value when the result is non-null; the void overrides never consult it.
 */
package com.alvabex.commonui.view.pullrefresh;

import android.content.Context;
import android.view.View;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class PullRefreshNoOpFooter extends PullRefreshLoadMoreFooter {
    /**
     * A private static belongs to its own class, so this hook is separate from the parent's field
     * of the same name.
     */
    private static volatile IFixer __fixer_ly06__;

    @Override // com.alvabex.commonui.view.ListFooter
    public void changeProgressColor(int colorResId) {
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public void dismissNoNetworkError() {
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public View getAltView() {
        if (__fixer_ly06__ != null) {
            FixerResult fixerResult = __fixer_ly06__.fix("getAltView", "()Landroid/view/View;", this, new Object[0]);
            if (fixerResult != null) {
                // The fixer's value is cast to View, so a value of any other type throws
                // ClassCastException here.
                return (View) fixerResult.value;
            }
        }
        return null;
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public int getStatus() {
        if (__fixer_ly06__ != null) {
            FixerResult fixerResult = __fixer_ly06__.fix("getStatus", "()I", this, new Object[0]);
            if (fixerResult != null) {
                // The fixer's value is unboxed, so a non-null result whose value is null throws
                // NullPointerException.
                return (Integer) fixerResult.value;
            }
        }
        // Status 0 is returned whenever the fixer is absent or returns nothing.
        return 0;
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public View getView() {
        if (__fixer_ly06__ != null) {
            FixerResult fixerResult = __fixer_ly06__.fix("getView", "()Landroid/view/View;", this, new Object[0]);
            if (fixerResult != null) {
                return (View) fixerResult.value;
            }
        }
        return null;
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public void hide() {
    }

    @Override // com.alvabex.commonui.view.ListFooter
    protected void hideSofaAndShowDivider() {
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public boolean isShowingError() {
        if (__fixer_ly06__ != null) {
            FixerResult fixerResult = __fixer_ly06__.fix("isShowingError", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return (Boolean) fixerResult.value;
            }
        }
        return false;
    }

    @Override // com.alvabex.commonui.view.pullrefresh.PullRefreshLoadMoreFooter, com.alvabex.commonui.view.ListFooter
    protected void loadMore() {
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public void setMoreText(int textResId) {
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public void setMoreViewClickable(boolean clickable) {
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public void setProcessColor(int colorResId) {
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public void setSkeletonEmptyView(SkeletonFlashContainerView skeletonFlashContainerView) {
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public void showError() {
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public void showError(int textResId) {
    }

    @Override // com.alvabex.commonui.view.pullrefresh.PullRefreshLoadMoreFooter, com.alvabex.commonui.view.ListFooter
    public void showLoading() {
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public void showMore() {
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public void showNetworkError() {
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public void showNetworkTimeout() {
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public void showNoConnection() {
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public void showSofa() {
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public void showText(int textResId) {
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public void showText(String text) {
    }

    @Override // com.alvabex.commonui.view.ListFooter
    public void updateNoMoreTextColorAndSize(Context context, Float f, int i) {
    }
}
