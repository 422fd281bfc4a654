/*
 * Turns a CategoryItem's meta strings into text colors for the normal and selected states. It
 * falls back to fixed colors when a string is missing or does not parse. create hands out one
 * shared instance per equal item while that instance stays reachable, and one shared empty
 * instance for null.
 */
package com.alvabex.landscape.feed.protocol.entity

import android.graphics.Color
import com.veldavia.builddependencies.fixer.IFixer
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class CategorySkinConfig(private val item: CategoryItem?) {

  companion object {
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    /**
     * Shared result of create(null); both color getters then use their defaults.
     */
    private val EMPTY = CategorySkinConfig(null)

    /**
     * Values are weak too, so a config can be collected once no caller holds it, and create then
     * builds a new one.
     */
    private val cache = WeakHashMap<CategoryItem, WeakReference<CategorySkinConfig>>()

    fun create(item: CategoryItem?): CategorySkinConfig {
      var iFixer = __fixer_ly06__
      if (iFixer != null) {
        val fix = iFixer.fix(
          "create",
          "(Lcom/alvabex/landscape/feed/protocol/entity/CategoryItem;)Lcom/alvabex/landscape/feed/protocol/entity/CategorySkinConfig;",
          this,
          arrayOf<Any?>(item)
        )
        if (fix != null) {
          return fix.value as CategorySkinConfig
        }
      }
      if (item != null) {
        // Keyed by the item's equals and hashCode, so equal items share one config while it is in
        // use. WeakHashMap is not synchronized.
        return cache[item]?.get() ?: CategorySkinConfig(item).also { cache[item] = WeakReference(it) }
      }
      return EMPTY
    }
  }

  val normalTextColorInt: Int
    get() {
      var iFixer = __fixer_ly06__
      if (iFixer != null) {
        val fix = iFixer.fix("getNormalTextColorInt", "()I", this, arrayOf<Any?>())
        if (fix != null) {
          return fix.value as Int
        }
      }
      return try {
        // parseColor takes #RRGGBB or #AARRGGBB and throws on anything else, which the catch turns
        // into the same default.
        Color.parseColor(item?.meta?.url ?: "#80FFFFFF")
      } catch (ignored: Exception) {
        Color.parseColor("#80FFFFFF")
      }
    }

  val selectedTextColorInt: Int
    get() {
      var iFixer = __fixer_ly06__
      if (iFixer != null) {
        val fix = iFixer.fix("getSelectedTextColorInt", "()I", this, arrayOf<Any?>())
        if (fix != null) {
          return fix.value as Int
        }
      }
      return try {
        Color.parseColor(item?.meta?.name ?: "#FFFFFF")
      } catch (ignored: Exception) {
        Color.parseColor("#FFFFFF")
      }
    }

}
