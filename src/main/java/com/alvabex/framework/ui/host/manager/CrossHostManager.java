package com.alvabex.framework.ui.host.manager;

import androidx.fragment.app.Fragment;

import com.bytedance.common.utility.collection.WeakContainer;

/**
 * The live fragments that may be shown in another host than the one that created them; held
 * weakly, so a fragment leaves when it is collected.
 */
public class CrossHostManager {
    private static final WeakContainer<Fragment> sFragments = new WeakContainer<>();

    public static void register(Fragment fragment) {
        if (fragment != null && !sFragments.contains(fragment)) {
            sFragments.add(fragment);
        }
    }
}
