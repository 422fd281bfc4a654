/*
 * Startup task that initializes the schema service with the debug-build flag, the application and
 * a WebSchemaProvider. It then stores that service in SchemaServiceHolder.api for later callers.
 * The provider turns an http URL into a webview schema and uses the app id as the default schema.
 */
package com.alvabex.startup.task

import android.net.Uri
import com.bytedance.startup.Task2
import com.alvabex.base.extension.service
import com.alvabex.router.AbstractRouterSettings
import com.alvabex.router.SchemaServiceHolder
import com.alvabex.schema.protocol.ISchemaService
import com.alvabex.utility.GlobalContext
import com.veldavia.builddependencies.fixer.IFixer

class RouterInitTask(async: Boolean) : Task2(async) {

    companion object {

        @Volatile
        @JvmStatic
        private var fixerHolder: IFixer? = null
    }

    override fun run() {
        if (fixerHolder?.fix("run", "()V", this, arrayOf<Any?>()) != null) return

        val schemaService = service(ISchemaService::class)
        schemaService.init(
            GlobalContext.isDebugBuild(),
            GlobalContext.getApplication(),
            WebSchemaProvider()
        )
        // Assigned only after init returns, so code reading the holder through this path gets an
        // initialized service.
        SchemaServiceHolder.api = schemaService
    }

    internal class WebSchemaProvider : AbstractRouterSettings() {

        companion object {

            @Volatile
            @JvmStatic
            private var providerFixerHolder: IFixer? = null
        }

        override fun resolveUrl(httpUrl: String): String {
            val value = providerFixerHolder?.fix("httpToWebSchema", "(Ljava/lang/String;)Ljava/lang/String;", this, arrayOf<Any?>(httpUrl))
            return if (value != null) value.value as String else Uri.Builder().scheme("sslocal")
                .authority("webview")
                .appendQueryParameter("url", httpUrl)
                .build().toString()
        }

        /**
         * Returns the build's aid as a decimal string unless the fixer supplies a value.
         */
        override fun getDefaultSchema(): String {
            val value = providerFixerHolder?.fix("getAppId", "()Ljava/lang/String;", this, arrayOf<Any?>())
            return if (value != null) value.value as String else GlobalContext.getBuildConfig().getAid().toString()
        }
    }

}
