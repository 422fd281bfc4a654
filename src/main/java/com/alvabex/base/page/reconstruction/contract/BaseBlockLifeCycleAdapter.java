/*
 * Observes an androidx Lifecycle and fans each event out, in list order, to a list of
 * BaseLifecycleBlock instances. For each event it calls the matching perform method only on blocks
 * whose isEnabled returns true. Each handler reads the list through getBlockList, so a fixer
 * result there changes which blocks every handler visits. Because the enabled check is repeated
 * for each event, a block can miss some events and still receive others.
 */
package com.alvabex.base.page.reconstruction.contract;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

public class BaseBlockLifeCycleAdapter<B extends BaseLifecycleBlock> implements LifecycleObserver, BlockContract {
    private static volatile IFixer __fixer_ly06__;
    /**
     * getBlockList returns this same list object, not a copy, so changes made through it change
     * what every handler iterates.
     */
    private List<B> blocks = new ArrayList();

    public List<B> getBlockList() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getBlockList", "()Ljava/util/List;", this, new Object[0]);
            if (fixerResult != null) {
                return (List) fixerResult.value;
            }
        }
        return this.blocks;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onCreate", "()V", this, new Object[0]) == null) {
            // The enhanced for loop uses the ArrayList iterator, so adding or removing blocks from
            // inside a block callback while this loop runs throws ConcurrentModificationException.
            for (B b : getBlockList()) {
                if (b.isEnabled()) {
                    b.performCreate();
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onStart", "()V", this, new Object[0]) == null) {
            for (B b : getBlockList()) {
                if (b.isEnabled()) {
                    b.performStart();
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onResume", "()V", this, new Object[0]) == null) {
            for (B b : getBlockList()) {
                if (b.isEnabled()) {
                    b.performResume();
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onPause", "()V", this, new Object[0]) == null) {
            for (B b : getBlockList()) {
                if (b.isEnabled()) {
                    b.performPause();
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onStop", "()V", this, new Object[0]) == null) {
            for (B b : getBlockList()) {
                if (b.isEnabled()) {
                    b.performStop();
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDestroy", "()V", this, new Object[0]) == null) {
            // Destroy walks the list in the same forward order as create, not in reverse, so the
            // first block created is also the first destroyed.
            for (B b : getBlockList()) {
                if (b.isEnabled()) {
                    b.performDestroy();
                }
            }
        }
    }
}
