/*
 * Reads and writes clipboard text for sharing through ClipboardFacade, tagging each access with
 * "share" and using the application context from ShareUtils instead of the context argument. Each
 * method first offers its call to the companion's IFixer.
 */
package com.alvabex.share.clipboard

import android.content.Context
import com.bytedance.ug.sdk.clipboard.facade.ClipboardFacade
import com.bytedance.ug.sdk.share.api.spi.c
import com.alvabex.share.utils.ShareUtils
import com.veldavia.builddependencies.fixer.IFixer

class ClipboardHelper : c {
    override fun a(context: Context?): String {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val result = iFixer.fix(
                "readClipBoard",
                "(Landroid/content/Context;)Ljava/lang/String;",
                this,
                arrayOf(context)
            )
            // A non-null fix result ends the read here, and its value is cast to String.
            if (result != null) return result.value as String
        }
        // If any step of this chain yields null, the result is an empty string, so callers never
        // receive null.
        return ShareUtils.getApplicationContext()?.let {
            ClipboardFacade.getClipboardDataSync(
                it,
                "share"
            )
        }?.getItemAt(0)?.text?.toString() ?: ""
    }

    override fun a(context: Context?, token: String?) {
        val iFixer = __fixer_ly06__
        // The write runs only when no fixer is set or its fix call returns null.
        if (iFixer == null || iFixer.fix(
                "writeClipBoard",
                "(Landroid/content/Context;Ljava/lang/String;)V",
                this,
                arrayOf<Any?>(context, token)
            ) == null
        ) {
            ShareUtils.getApplicationContext()?.let {
                // The token is passed through as given, even when it is null.
                ClipboardFacade.writeTextToClipboard(
                    it, "", token, "share"
                )
            }
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
