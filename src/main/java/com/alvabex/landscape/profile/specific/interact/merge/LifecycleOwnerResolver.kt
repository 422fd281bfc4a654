/*
 * Finds a LifecycleOwner for a Context. getLifecycleOwner accepts the context itself when it is a
 * LifecycleOwner, or, for a d, its "scene" system service cast to Scene. safeCastLifecycleOwner
 * repeats that check down the ContextWrapper base-context chain.
 */
package com.alvabex.landscape.profile.specific.interact.merge

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner
import com.bytedance.scene.Scene
import com.bytedance.scene.c.d

object LifecycleOwnerResolver {
    /**
     * 从Context中安全的获取LifecycleOwner
     */
    @JvmStatic
    fun safeCastLifecycleOwner(context: Context?): LifecycleOwner?{
        if (context == null){
            return null
        }
        val owner = getLifecycleOwner(context)
        if (owner is LifecycleOwner){
            return owner
        }
        // The recursion stops at a context that is not a ContextWrapper, or at a null base
        // context.
        if (context is ContextWrapper){
            return safeCastLifecycleOwner(context.baseContext)
        }
        return null
    }

    /**
     * 从context中获取lifecycle_owner
     */
    @JvmStatic
    fun getLifecycleOwner(context: Context?): LifecycleOwner? {
        if (context is LifecycleOwner){
            return context as LifecycleOwner
        }
        if (context is d) {
            return context.getSystemService("scene") as Scene
        }
        return null
    }

}
