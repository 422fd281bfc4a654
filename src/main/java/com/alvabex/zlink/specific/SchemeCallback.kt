/*
 * Lets the deep link SDK route schema URLs through RouterManager using the application context. It
 * returns false for a null or empty URL, and it declares "applink.example" as the only host
 * handled.
 */
package com.alvabex.zlink.specific

import android.text.TextUtils
import com.bytedance.ug.sdk.deeplink.CallBackForAppLink
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.router.RouterManager

class SchemeCallback : CallBackForAppLink {
    override fun dealWithSchema(schemaUrl: String?): Boolean {
        if (TextUtils.isEmpty(schemaUrl)) return false
        RouterManager.buildRoute(AbsApplication.getAppContext(), schemaUrl).open()
        return true
    }

    override fun getHostList(): MutableList<String> {
        return ArrayList<String>().apply {
            add("applink.example")
        }
    }

}
