/*
 * Holds the activity's tabs as (title, fragment) pairs and derives fragment and title lists from
 * them in the same order. The companion builds these tabs by asking the browser service for one
 * fragment per url.
 */
package com.alvabex.landscape.browser.specific.terms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.alvabex.base.extension.service
import com.alvabex.landscape.browser.protocol.IBrowserService
import java.util.ArrayList
import java.util.LinkedList

class TermsViewModel: ViewModel() {

    /**
     * The field is unset until the activity assigns it, and both getters throw if they run before
     * that.
     */
    lateinit var tabList: ArrayList<Pair<String, Fragment>>

    fun getTabList(): List<Fragment> {
        val realList = LinkedList<Fragment>()
        // map is used only for its side effect, and each call builds a fresh list, so callers get
        // a snapshot of tabList.
        tabList.map {
            (it.second as? Fragment)?.let {
                realList.add(it)
            }
        }
        return realList
    }

    fun getTabNameList(): List<String> {
        val nameList = LinkedList<String>()
        tabList.map {
            nameList.add(it.first)
        }
        return nameList
    }

    companion object {

        fun urlListToTabList(urlList: List<Pair<String, String>>): ArrayList<Pair<String, Fragment>> {
            val browserService = service(IBrowserService::class.java)
            val tabList = ArrayList<Pair<String, Fragment>>()
            for (pair in urlList) {
                tabList.add(pair.first to browserService.createBrowserFragment(pair.second))
            }
            return tabList
        }

    }

}
