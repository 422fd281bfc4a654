/*
 * Hosts a stack of setting tabs inside one child container, starting from the root tab passed to
 * the constructor. The nested TabStack serves as the SettingController for every tab. Its
 * setListener pushes a tab and swaps it into the container, while isEnabled either lets the top
 * tab handle back itself or pops to the previous tab. onViewCreated installs the root tab once and
 * registers a back callback that finishes the activity when TabStack reports nothing left to pop.
 * The stack is a field of the fragment rather than of its view, so its entries outlive
 * onDestroyView.
 */
package com.alvabex.landscape.profile.specific.userhome.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.alvabex.landscape.profile.specific.userhome.BaseTrackFragment
import com.alvabex.landscape.profile.specific.userhome.main.UserHomeActivity
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R
import java.lang.ref.WeakReference
import java.util.Stack

class SettingTabFragment(private val mainTabFragment: BaseSettingFragment) : BaseTrackFragment() {
    private lateinit var rootView: View
    private var viewCache: HashMap<Any, Any>? = null
    /**
     * Shared by onViewCreated, the back callback and every tab handed it through
     * setContainerContext.
     */
    private val tabStack = TabStack(this)

    override fun getTitle(): String {
        return XGContextCompat.getString(context, R.string.acz)
    }

    override fun getName(): String {
        return "setting"
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    class TabStack(private val host: SettingTabFragment) : SettingController {

        /**
         * Strong references, so a tab held only here stays available for back navigation.
         */
        private val stack = Stack<Fragment>()

        // Shows the given tab and pushes it onto the stack
        override fun setListener(newTabFragment: BaseSettingFragment) {
            // The tab gets this controller before the transaction, so its title click can reach it
            // once its view exists.
            newTabFragment.setContainerContext(this)
            stack.push(newTabFragment as Fragment)
            // Each push replaces the container content rather than adding to it, so only the Stack
            // remembers earlier tabs. commitAllowingStateLoss runs the swap asynchronously and
            // does not throw after state is saved.
            host.childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.au, R.anim.av, R.anim.at, R.anim.aw)
                .replace(R.id.a0i, newTabFragment as Fragment).show(newTabFragment).commitAllowingStateLoss()
        }

        // Returns to the previous tab; false when only the root tab is left
        override fun isEnabled(): Boolean {

            // Size 1 means only the root tab remains; returning false lets the back callback
            // finish the activity.
            if (stack.size <= 1) {
                return false
            }
            val topTabFragment = stack.peek()
            if (topTabFragment is BaseSettingFragment) {
                // A tab that handles back itself stays on top and nothing is popped.
                if (topTabFragment.canGoBack()) {
                    topTabFragment.onTabLeft()
                    return true
                }
            }
            stack.pop()
            // The previous tab is now on top of the stack.
            val lastTabFragment = stack.peek()

            // commitNowAllowingStateLoss applies the swap synchronously. Example: with stack
            // [root, A] and A.canGoBack false, A is popped, root is shown and true is returned. A
            // second back then sees size 1 and returns false.
            host.childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.at, R.anim.aw)
                .replace(R.id.a0i, lastTabFragment).show(lastTabFragment)
                .commitNowAllowingStateLoss()
            // The revealed tab may react at once through onTabLeft. The pop has already happened
            // either way, so both paths return true.
            if (lastTabFragment is BaseSettingFragment) {
                if (lastTabFragment.canGoBack()) {
                    lastTabFragment.onTabLeft()
                    return true
                }
            }
            return true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.lv, container, false)
        return rootView
    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set even when the root is not pushed below, because setListener would otherwise be the
        // only place that assigns it.
        mainTabFragment.setContainerContext(tabStack)

        // When the container already holds a fragment, the root is not pushed again, which keeps
        // the stack from gaining a duplicate root entry.
        if (childFragmentManager.findFragmentById(R.id.a0i) == null) {
            tabStack.setListener(mainTabFragment)
        }

        (activity as? UserHomeActivity)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
            // Registered only when the activity is a UserHomeActivity, and tied to
            // viewLifecycleOwner, so it is removed together with the view.
            override fun handleOnBackPressed() {
                if(!tabStack.isEnabled()){
                    // Reached only when TabStack had neither a tab to pop nor a top tab that
                    // handles back itself.
                    activity?.finish()
                }
            }
        })
    }
}
