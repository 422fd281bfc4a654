/*
 * Implements IPreloadService on top of ViewInflater. initPreload applies the frame layout
 * workaround and then has NitaPreloader configure the inflater, and preloadBoot calls warmUp on
 * the application. convertLayoutParams swaps a view's layout params for an instance of a requested
 * MarginLayoutParams subclass while keeping the view's margins.
 */
package com.alvabex.landscape.preload.specific

import android.view.View
import android.view.ViewGroup
import com.vallaro.ViewInflater
import com.alvabex.landscape.preload.protocol.IPreloadService
import com.alvabex.utility.GlobalContext
import com.veldavia.builddependencies.fixer.IFixer

class PreloadServiceImpl : IPreloadService {

    override fun initPreload() {
        if (iFixer?.fix("initPreload", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        ViewInflater.applyFrameLayoutWorkaround(GlobalContext.getApplication())
        NitaPreloader.initAndInflater(GlobalContext.getApplication().applicationContext)
    }

    override fun preloadBoot() {
        if (iFixer?.fix("preloadBoot", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        ViewInflater.warmUp(GlobalContext.getApplication())

    }

    override fun convertLayoutParams(
        view: View,
        targetParamsClass: Class<out ViewGroup.MarginLayoutParams?>
    ): View {

        val result = iFixer?.fix("convertLayoutParams", "(Landroid/view/View;Ljava/lang/Class;)Landroid/view/View;", this, arrayOf<Any>(view, targetParamsClass))
        if (result != null) {
            return result.value as View
        }

        // Reflection needs a public constructor taking ViewGroup.LayoutParams on the target class,
        // and getConstructor throws NoSuchMethodException otherwise.
        val layoutParams: ViewGroup.MarginLayoutParams = targetParamsClass
            .getConstructor(ViewGroup.LayoutParams::class.java)
            .newInstance(view.layoutParams) as ViewGroup.MarginLayoutParams
        // Margins are copied from the old params. Old params without margins give (0, 0, 0, 0),
        // and margins of (4, 0, 4, 0) carry over as given.
        val oldParams = view.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            oldParams?.leftMargin ?: 0,
            oldParams?.topMargin ?: 0,
            oldParams?.rightMargin ?: 0,
            oldParams?.bottomMargin ?: 0,
        )
        view.layoutParams = layoutParams
        // The same view instance is returned, now holding the new params.
        return view

    }

    companion object {
        @Volatile
        private var iFixer: IFixer? = null
    }
}
