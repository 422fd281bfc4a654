/*
 * Creates browser fragments and starts the browser and terms screens from Bundles. The keys
 * written here are the ones the receiving screens read: "url" for WebBrowserFragment, and
 * "urlList" and "openIndex" for TermsActivity.
 */
package com.alvabex.landscape.browser.specific

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.landscape.browser.protocol.BrowserFragmentBase
import com.alvabex.landscape.browser.protocol.IBrowserService
import com.alvabex.landscape.browser.specific.terms.TermsActivity

public class BrowserServiceImpl: IBrowserService {
    override fun createBrowserFragment(url: String): BrowserFragmentBase {
        val fragment = WebBrowserFragment()
        val bundle = Bundle()
        bundle.putString("url", url)
        // This replaces the fragment's arguments outright, so only "url" is set and the background
        // and user-agent fall back to their defaults.
        fragment.putArguments(bundle)
        return fragment
    }

    override fun startBrowserActivity(context: Context, bundle: Bundle) {
        val intent = Intent(context, BaseBrowserActivity::class.java)
        // Every key of the caller's bundle travels on, through BaseBrowserActivity, into the
        // fragment's arguments.
        SafeIntentUtils.putExtrasFromBundle(intent, bundle);
        context.startActivity(intent)
    }

    override fun startPureTermsActivity(
        context: Context,
        urlList: ArrayList<Pair<String, String>>,
        index: Int
    ) {
        val intent = Intent(context, TermsActivity::class.java)
        val bundle = Bundle()
        // Both ArrayList and Kotlin's Pair are Serializable, so the list of string pairs can be
        // stored whole.
        bundle.putSerializable("urlList", urlList)
        bundle.putInt("openIndex", index)
        SafeIntentUtils.putExtrasFromBundle(intent, bundle);
        context.startActivity(intent)
    }

    override fun startTermsActivity(
        context: Context,
        urlList: ArrayList<Pair<String, String>>,
        index: Int
    ) {
        val intent = Intent(context, TermsActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("urlList", urlList)
        bundle.putInt("openIndex", index)
        SafeIntentUtils.putExtrasFromBundle(intent, bundle);
        context.startActivity(intent)
    }
}
