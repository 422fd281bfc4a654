/*
 * Provides a base for setting screens that inflate a subclass-chosen layout and, when asked to,
 * fill a vertical RecyclerView with the subclass's SettingItem list through a SettingTabAdapter.
 * onCreateView inflates and keeps the root view. onViewCreated then runs bindView and showTitle,
 * and runs initRecyclerView unless isNeedRecyclerView returns false. A SettingController must be
 * supplied through setContainerContext before the title is tapped, because the click handler hands
 * back navigation to it. Subclasses reach the shared root view, adapter and list through the
 * protected getters.
 */
package com.alvabex.landscape.profile.specific.userhome.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.commonui.uikit.basic.XGTextView
import com.alvabex.commonui.view.recyclerview.ExtendLinearLayoutManager
import com.alvabex.framework.ui.AbsFragment
import com.alvabex.kotlin.commonfun.setDrawableLeft
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.SettingItem
import com.alvabex.landscape.profile.specific.userhome.setting.tab.SettingTabAdapter
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.dpInt
import com.alvabex.utility.setVisibilityGone
import com.ss.android.article.video.landscape.R

abstract class BaseSettingFragment : AbsFragment() {
    /**
     * Set by the hosting controller; reading it before setContainerContext throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var containerContext: SettingController
    private lateinit var rootView: View
    /**
     * Initialized only in initRecyclerView, so getRecyclerViewAdapter throws when
     * isNeedRecyclerView returned false.
     */
    private lateinit var recyclerViewAdapter: SettingTabAdapter
    /**
     * Stays null when the list is not needed or the layout has no view with that id, so callers
     * must handle null.
     */
    private var recyclerView: RecyclerView? = null
    private var viewCache:HashMap<Any, Any>? = null
    private var needRecyclerView :Boolean = true

    protected fun getContainerContext(): SettingController {
        return containerContext
    }

   abstract fun showBackIcon(): Boolean

   abstract fun getName(): String

   abstract fun getLayoutId(): Int

    /**
     * Read once per view creation in initRecyclerView; the default empty list gives an empty list
     * screen.
     */
    open fun getSettingItems(): ArrayList<SettingItem>{
        return arrayListOf()
    }

    protected fun getRootView(): View {
        return rootView
    }


    protected fun getRecyclerViewAdapter(): SettingTabAdapter{
        return recyclerViewAdapter
    }

    protected fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }


    open fun isNeedRecyclerView(): Boolean{
        return needRecyclerView
    }

    /**
     * Consulted by the controller on back: returning true makes it call onTabLeft and keep this
     * tab on top instead of popping it.
     */
    open fun canGoBack(): Boolean = false

    open fun onTabLeft() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    private fun bindView() {
        // Only when showBackIcon is true, the title gets getName as its text and a tinted 20 by 20
        // dp icon at its left. Its measured width, and its measured height plus 24 dp, are passed
        // to XGUIUtils.expandViewTouchArea.
        if(showBackIcon()){
            val titleView = rootView.findViewById<XGTextView>(R.id.a_3)
            val navigationBackIcon = XGContextCompat.getDrawable(context, R.drawable.i0)
            navigationBackIcon?.setTint(XGContextCompat.getColor(context, R.color.fq))
            titleView?.text = getName()
            titleView?.setDrawableLeft(
                navigationBackIcon,
                20.dpInt,
                20.dpInt
            )
            // Tapping the title navigates back to the previous tab
            titleView?.setOnClickListener {
                // The Boolean result is discarded, so with TabStack as controller a tap on the
                // root tab does nothing and never closes the screen, unlike the system back path.
                getContainerContext().isEnabled()
            }
            XGUIUtils.expandViewTouchArea(titleView, titleView?.measuredWidth ?: 0, (titleView?.measuredHeight ?: 0) + 24.dpInt)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView()
        showTitle()
        // Screens that return false skip the list setup entirely, which leaves recyclerView null
        // and the adapter uninitialized.
        if(isNeedRecyclerView().not()){
            return
        }
        initRecyclerView()
    }

    private fun initRecyclerView(){
        recyclerView = rootView.findViewById<RecyclerView>(R.id.a_a)
        // A cache size of 0 sends every off-screen row straight to the recycled pool instead of
        // keeping it bound.
        recyclerView?.setItemViewCacheSize(0)
        val manager = ExtendLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        manager.setDisableScrollWhenRequestChildFocus(true)
        manager.setFixScrollArea(true)
        manager.setRecycleChildrenOnDetach(true)
        recyclerView?.layoutManager = manager
        // A recreated view builds a fresh adapter from a new getSettingItems call.
        recyclerViewAdapter = SettingTabAdapter(getSettingItems())
        recyclerView?.adapter = recyclerViewAdapter

    }

    private fun showTitle() {
        val view = rootView.findViewById<View>(R.id.a_3)
        val divider = rootView.findViewById<View>(R.id.aed)
        // Bundle.getBoolean defaults to false, so an arguments Bundle without show_title hides the
        // title and divider. Only a null Bundle, or one with show_title set to true, keeps them
        // visible.
        if (arguments != null && arguments!!.getBoolean("show_title").not()){
            view?.setVisibilityGone()
            divider?.setVisibilityGone()
        }
    }

    open fun clearViewCache(){
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Called for the root tab in SettingTabFragment.onViewCreated and for each pushed tab in
     * TabStack.setListener.
     */
    fun setContainerContext(context: SettingController){
        containerContext = context
    }

}
