/*
 * Exposes the categoryMgr of one CategoryListManager as a Kotlin property object: get and set go
 * straight to that manager, while owner, name and signature describe the property for reflection.
 */
package com.alvabex.landscape.feed.specific.category.model

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to CategoryListManager's categoryMgr property.
internal class PreloadCategoryDataRef(manager: CategoryListManager) : MutablePropertyReference0(manager) {
    override fun get(): Any? {
        return (this.receiver as CategoryListManager).categoryMgr
    }

    /**
     * A null or non-FeedCategoryModel value makes the cast throw before the manager is touched.
     */
    public override fun set(value: Any?) {
        (this.receiver as CategoryListManager).categoryMgr = value as FeedCategoryModel
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CategoryListManager::class.java)
    }

    override val name: String
        get() = "categoryMgr"

    override fun getSignature(): String {
        return "getCategoryMgr()Lcom/alvabex/landscape/feed/specific/category/model/FeedCategoryModel;"
    }
}
