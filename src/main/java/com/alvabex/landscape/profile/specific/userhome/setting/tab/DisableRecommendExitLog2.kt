/*
 * A singleton function over JsonObjBuilder that adds click_button with the value exit to the
 * builder. If its fixerField returns any result, it returns early and adds nothing.
 */
package com.alvabex.landscape.profile.specific.userhome.setting.tab

import com.alvabex.base.extension.JsonObjBuilder
import com.veldavia.builddependencies.fixer.IFixer

object DisableRecommendExitLog2 : (JsonObjBuilder) -> Unit {
    @Volatile
    private var fixerField: IFixer? = null

    override fun invoke(builder: JsonObjBuilder) {
        val fix = fixerField?.fix(
            "invoke",
            "(Lcom/alvabex/base/extension/JsonObjBuilder;)V",
            this,
            arrayOf<Any>(builder)
        )
        if (fix != null) {
            return
        }
        builder.to("click_button", "exit")
    }
}
