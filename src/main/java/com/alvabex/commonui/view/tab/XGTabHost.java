/*
 * A layout that shows one tab's fragment at a time inside containerId, switching by hiding the old
 * fragment and adding or showing the new one in a FragmentManager transaction. setCurrentTabByTag
 * records currentTag, falls back to the first tab when the tag has no indicator view, updates
 * indicator selection, then calls onTabChanged, which applies the switch through doTabChanged only
 * while attached. onAttachedToWindow rebinds fragments by tag, detaches all but the current one,
 * applies currentTag and then calls onTabHostReady. The current tag survives recreation through
 * SavedState, and window focus is forwarded to the visible fragment's view and to children listed
 * in focusableIds.
 */
package com.alvabex.commonui.view.tab;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.common.utility.StringUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

public class XGTabHost extends LinearLayout {
    /**
     * When this static hook is set and its fix call returns non-null, the methods below return
     * that result, or simply return, instead of running their own code.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Per-tab record: fragment is created lazily by doTabChanged or found by tag on attach, and a
     * non-null indicatorView is what makes a tag count as valid in setCurrentTabByTag.
     */
    static final class TabInfo {
        String tag;
        TabFragmentFactory fragmentFactory;
        View indicatorView;
        Fragment fragment;
        Bundle args;

    }

    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;

    /**
     * The requested tag, which may be set while detached; selectedTab is the tab whose fragment is
     * actually shown.
     */
    private String currentTag;
    private boolean attached;
    private TabInfo selectedTab;
    /**
     * Set when a requested tag was not found, so the next doTabChanged runs its transaction even
     * if the selected tab is unchanged; it is cleared as soon as it is used.
     */
    private boolean forceTransaction;

    private ArrayList<TabInfo> tabs = new ArrayList<>();
    private OnTabChangeListener listener;

    /**
     * Ids of direct children that also receive window focus changes.
     */
    private List<Integer> focusableIds;

    public static interface OnTabChangeListener {
        void onTabHostReady();
        void onTabChanged(String tabId);

    }

    /**
     * Finds the tab for tabId and adds its switch to ft, beginning a new transaction if ft is
     * null; the caller commits. Missing animation entries become 0, so {a, b} sets enter a, exit b
     * and both pop animations 0.
     */
    private FragmentTransaction doTabChanged(String tabId, FragmentTransaction ft, int... animation) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("doTabChanged",
                    "(Ljava/lang/String;Landroidx/fragment/app/FragmentTransaction;[I)Landroidx/fragment/app/FragmentTransaction;",
                    this, new Object[] {tabId, ft, animation});
            if (result != null) {
                return (FragmentTransaction) result.value;
            }
        }
        TabInfo newTab = null;
        // The loop does not stop at a match, so with duplicate tags the last one wins; every tag
        // must be non-null here.
        for (int i = 0; i < tabs.size(); ++i) {
            TabInfo tab = tabs.get(i);
            if (tab.tag.equals(tabId)) {
                newTab = tab;
            }
        }
        if (newTab == null) {
            throw new IllegalStateException("No tab known for tag " + tabId);
        }
        // With no change and no force, ft comes back untouched, which is null when the caller
        // passed null, so onTabChanged then skips the commit.
        if (selectedTab != newTab || forceTransaction) {
            forceTransaction = false;

            if (ft == null) {
                ft = fragmentManager.beginTransaction();
            }
            if (animation != null) {
                ft.setCustomAnimations(animation.length > 0 ? animation[0] : 0, animation.length > 1 ? animation[1] : 0, animation.length > 2 ? animation[2] : 0, animation.length > 3 ? animation[3] : 0);
            }

            if (selectedTab != null && selectedTab.fragment != null) {
                // Hiding keeps the old fragment added, so showing it again later needs no
                // re-creation.
                ft.hide(selectedTab.fragment);
                setFragmentUserVisibleHint(selectedTab.fragment, false);
            }

            if (newTab != null) {
                // First selection of a tab: the fragment is instantiated from the factory's class
                // with the tab's args and added under the tab's tag, which lets onAttachedToWindow
                // find it again by tag.
                if (newTab.fragment == null && newTab.fragmentFactory != null && newTab.fragmentFactory.getFragmentClass() != null) {
                    newTab.fragment = Fragment.instantiate(context, newTab.fragmentFactory.getFragmentClass().getName(), newTab.args);
                    ft.add(containerId, newTab.fragment, newTab.tag);
                    setFragmentUserVisibleHint(newTab.fragment, true);
                } else if (newTab.fragment != null) {
                    // Fragments detached by onAttachedToWindow are reattached here before being
                    // shown.
                    if (newTab.fragment.isDetached()) {
                        ft.attach(newTab.fragment);
                    }
                    if (newTab.fragment.isHidden()) {
                        ft.show(newTab.fragment);
                    }
                    setFragmentUserVisibleHint(newTab.fragment, true);
                }
            }
            selectedTab = newTab;
        }

        return ft;
    }

    protected XGTabHost() {
        super(null);
    }

    private void setFragmentUserVisibleHint(Fragment fragment, boolean visibility) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setFragmentUserVisibleHint", "(Landroidx/fragment/app/Fragment;Z)V", this,
                new Object[] {fragment, visibility}) != null) {
            return;
        }
        // Null or unchanged hints are skipped, so the fragment only sees real changes.
        if (fragment == null) {
            return;
        }
        if (fragment.getUserVisibleHint() == visibility) {
            return;
        }
        // 更新 userVisibleHint
        fragment.setUserVisibleHint(visibility);
    }

    /**
     * Applies and commits the switch immediately while attached; when detached only the listener
     * hears of it, and the switch happens on the next attach through currentTag. The listener is
     * called even if the commit threw.
     */
    private void onTabChanged(String tabId, int ...animation) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onTabChanged", "(Ljava/lang/String;[I)V", this, new Object[] {tabId, animation}) != null) {
            return;
        }
        if (attached) {
            FragmentTransaction ft = doTabChanged(tabId, null, animation);
            if (ft != null) {
                try {
                    ft.commitAllowingStateLoss();
                    fragmentManager.executePendingTransactions();
                } catch (IllegalStateException e) {
                }
            }
        }
        if (listener != null) {
            listener.onTabChanged(tabId);
        }
    }

    public void setCurrentTabByTag(String tag, int... animation) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("setCurrentTabByTag", "(Ljava/lang/String;[I)V", this, new Object[] {tag, animation}) != null) {
            return;
        }
        // An empty or null tag is ignored and leaves currentTag as it was.
        if (StringUtils.isEmpty(tag)) {
            return;
        }

        currentTag = tag;

        boolean tagExist = false;
        for (TabInfo info: tabs) {
            if ((info != null) && (info.indicatorView != null) && (StringUtils.equal(info.tag, currentTag))) {
                tagExist = true;
            }
        }

        // Unknown tag: with tabs "home" and "me", a request for "video" sets currentTag to "home"
        // and forces the transaction; with no tabs at all, currentTag stays "video" and nothing
        // else happens.
        if (!tagExist) {
            forceTransaction = true;

            if (tabs.isEmpty()) {
                return;
            }
            tag = tabs.get(0).tag;
            currentTag = tag;

            if (fragmentManager != null) {
                List<Fragment> fragments = fragmentManager.getFragments();
                ArrayList<Class<?>> tabsFragmentClasses = new ArrayList<>();
                for (TabInfo tabInfo : tabs) {
                    if (tabInfo.fragmentFactory != null) {
                        tabsFragmentClasses.add(tabInfo.fragmentFactory.getFragmentClass());
                    }
                }

                // Every fragment in the manager whose class is not one of the tabs' factory
                // classes is hidden, each in its own transaction.
                for (Fragment fragment : fragments) {
                    if (fragment == null || tabsFragmentClasses.contains(fragment.getClass())) {
                        continue;
                    }
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragment);
                    setFragmentUserVisibleHint(fragment, false);
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        }

        for (TabInfo info: tabs) {
            if ((info == null) || (info.indicatorView == null)) {
                continue;
            }
            // Exactly the indicators whose tag equals the final tag are marked selected; all
            // others are cleared.
            if (StringUtils.equal(info.tag, tag)) {
                info.indicatorView.setSelected(true);
            } else {
                info.indicatorView.setSelected(false);
            }
        }
        onTabChanged(tag, animation);
    }

    @Override
    public void dispatchWindowFocusChanged(boolean hasFocus ) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("dispatchWindowFocusChanged", "(Z)V", this, new Object[] {hasFocus}) != null) {
            return;
        }
        super.dispatchWindowFocusChanged(hasFocus);
        if (tabs.isEmpty()) {
            return;
        }
        TabInfo curTabInfo = null;
        for (TabInfo tabInfo : tabs) {
            if (tabInfo == null) {
                continue;
            }
            if (StringUtils.equal(currentTag, tabInfo.tag)) {
                curTabInfo = tabInfo;
                break;
            }
        }
        if (curTabInfo == null) {
            return;
        }
        View fragmentView = null;
        if (curTabInfo.fragment != null && curTabInfo.fragment.isVisible()) {
            fragmentView = curTabInfo.fragment.getView();
        }
        // Focus goes to the fragment's view only when the fragment is visible and its view is
        // VISIBLE.
        if (fragmentView != null && fragmentView.getVisibility() == View.VISIBLE) {
            fragmentView.dispatchWindowFocusChanged(hasFocus);
        }
        // 同时分发给 focusableIds 中列出的子 View
        if (focusableIds != null && !focusableIds.isEmpty()) {
            View v;
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                v = getChildAt(i);
                if (focusableIds.contains(v.getId())) {
                    v.dispatchWindowFocusChanged(hasFocus);
                }
            }
        }
    }

    /**
     * Returns the index of the first tab whose tag matches currentTag, or -1 when none does.
     */
    public int getCurrentTab() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getCurrentTab", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        int tabSize = tabs.size();
        for (int index = 0; index < tabSize; index++) {
            TabInfo info = tabs.get(index);
            if (StringUtils.equal(currentTag, info.tag)) {
                return index;
            }
        }
        return -1;
    }

    public String getCurrentTabTag() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getCurrentTabTag", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return currentTag;
    }

    /**
     * Counts registered tabs, not fragments created so far.
     */
    public int getFragmentSize() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getFragmentSize", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return tabs.size();
    }

    @Override
    protected void onAttachedToWindow() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onAttachedToWindow", "()V", this, new Object[0]) != null) {
            return;
        }
        super.onAttachedToWindow();

        FragmentTransaction ft = null;
        String tabTag = getCurrentTabTag();

        for (int i = 0; i < tabs.size(); i++) {
            TabInfo tab = tabs.get(i);
            tab.fragment = fragmentManager.findFragmentByTag(tab.tag);
            // selectedTab is set without a transaction because that fragment is already in the
            // manager, so doTabChanged only shows it if needed.
            if (tab.fragment != null && !tab.fragment.isDetached()) {
                if (tab.tag.equals(tabTag)) {
                    selectedTab = tab;
                } else {
                    if (ft == null) {
                        ft = fragmentManager.beginTransaction();
                    }
                    ft.detach(tab.fragment);
                    setFragmentUserVisibleHint(tab.fragment, false);
                }
            }

        }

        // Set before applying the tag so that later onTabChanged calls commit their transactions.
        attached = true;
        // With no current tag the method returns here, and onTabHostReady is not called.
        if (TextUtils.isEmpty(tabTag)) {
            return;
        }
        ft = doTabChanged(tabTag, ft);
        if (ft != null) {
            try {
                ft.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            } catch (IllegalStateException e) {
            }
        }
        if (listener != null) {
            listener.onTabHostReady();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onDetachedFromWindow", "()V", this, new Object[0]) != null) {
            return;
        }
        super.onDetachedFromWindow();
        // After this, tab changes only update currentTag, indicators and the listener until the
        // next attach.
        attached = false;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onRestoreInstanceState", "(Landroid/os/Parcelable;)V", this,
                new Object[] {state}) != null) {
            return;
        }
        // The state is cast to SavedState, so it must come from onSaveInstanceState; the tag is
        // reapplied with no animation.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setCurrentTabByTag(ss.curTab);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("onSaveInstanceState", "()Landroid/os/Parcelable;", this, new Object[0]);
            if (result != null) {
                return (Parcelable) result.value;
            }
        }
        // The superclass state is wrapped first and the current tag stored alongside it.
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.curTab = getCurrentTabTag();
        return ss;
    }

    public void setOnTabChangedListener(OnTabChangeListener l) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setOnTabChangedListener",
                "(Lcom/alvabex/commonui/view/tab/XGTabHost$OnTabChangeListener;)V", this, new Object[] {l}) != null) {
            return;
        }
        listener = l;
    }

    /**
     * Carries the current tag next to the parent view state; writeToParcel writes it after the
     * super state, and the Parcel constructor reads it back in the same order.
     */
    static class SavedState extends BaseSavedState {
        private static volatile IFixer __fixer_ly06__;

        String curTab;

        private SavedState(Parcel in) {
            super(in);
            curTab = in.readString();
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null
                    && fixer.fix("writeToParcel", "(Landroid/os/Parcel;I)V", this, new Object[] {dest, flags}) != null) {
                return;
            }
            super.writeToParcel(dest, flags);
            dest.writeString(curTab);
        }

        @Override
        public String toString() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("toString", "()Ljava/lang/String;", this, new Object[0]);
                if (result != null) {
                    return (String) result.value;
                }
            }
            return "FragmentTabHost.SavedState{"
                    + Integer.toHexString(System.identityHashCode(this))
                    + " curTab=" + curTab + "}";
        }

        /**
         * Parcelable creator used to rebuild SavedState from a Parcel or allocate arrays of it.
         */
        public static final Creator<SavedState> CREATOR
                = new Creator<SavedState>() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public SavedState createFromParcel(Parcel in) {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null) {
                    FixerResult result = fixer.fix("createFromParcel",
                            "(Landroid/os/Parcel;)Lcom/alvabex/commonui/view/tab/XGTabHost$SavedState;", this,
                            new Object[] {in});
                    if (result != null) {
                        return (SavedState) result.value;
                    }
                }
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null) {
                    FixerResult result = fixer.fix("newArray",
                            "(I)[Lcom/alvabex/commonui/view/tab/XGTabHost$SavedState;", this, new Object[] {size});
                    if (result != null) {
                        return (SavedState[]) result.value;
                    }
                }
                return new SavedState[size];
            }
        };
    }
}
