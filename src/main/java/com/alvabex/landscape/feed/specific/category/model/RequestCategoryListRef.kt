/*
 * Wraps a given CategoryListManager so its categoryMgr can be read and written through a Kotlin
 * property object; it works the same as PreloadCategoryDataRef.
 */
package com.alvabex.landscape.feed.specific.category.model

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to CategoryListManager's categoryMgr property.
internal class RequestCategoryListRef(manager: CategoryListManager) : MutablePropertyReference0(manager) {
    override fun get(): Any? {
        return (this.receiver as CategoryListManager).categoryMgr
    }

    public override fun set(value: Any?) {
        (this.receiver as CategoryListManager).categoryMgr = value as FeedCategoryModel
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CategoryListManager::class.java)
    }

    override val name: String
        get() = "categoryMgr"

    /**
     * Gives the JVM getter name and return type descriptor of categoryMgr, which with owner and
     * name identifies the referenced property.
     */
    override fun getSignature(): String {
        return "getCategoryMgr()Lcom/alvabex/landscape/feed/specific/category/model/FeedCategoryModel;"
    }
}
