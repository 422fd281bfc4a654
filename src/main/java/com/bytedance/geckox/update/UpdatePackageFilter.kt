/*
 * Pipeline step that drops update packages whose channel is marked as not allowed to update in the
 * stored metadata, then passes the rest down the chain. Metadata for each access key comes from
 * the in-memory map, with a fallback to loading it from the store. If every package is removed,
 * the chain stops and null is returned.
 */
package com.bytedance.geckox.update

import com.bytedance.geckox.meta.MetaDataStore
import com.bytedance.geckox.model.UpdatePackage
import com.bytedance.pipeline.Chain
import com.bytedance.pipeline.Interceptor2

/**
 * 过滤掉不需更新的离线包
 */
class UpdatePackageFilter : Interceptor2<MutableList<UpdatePackage>, MutableList<UpdatePackage>>() {

    @Throws(Throwable::class)
    override fun intercept(
        chain: Chain<MutableList<UpdatePackage>>,
        packages: MutableList<UpdatePackage>
    ): Any? {
        // Removing through the iterator lets the list be filtered in place without a
        // ConcurrentModificationException.
        val listIterator = packages.listIterator()
        while (listIterator.hasNext()) {
            val up: UpdatePackage = listIterator.next()
            val accessKey = up.accessKey
            var dataItemMap = MetaDataStore.accessKeyDataMap[accessKey]
            if (dataItemMap == null) {
                dataItemMap = MetaDataStore.loadByAccessKey(accessKey)
            }

            if (dataItemMap != null) {
                val resItem = dataItemMap[up.channel]
                // Packages with no metadata, or with no entry for their channel, are kept.
                if (resItem != null) {
                    // 是否允许更新本channel，默认可以更新
                    if (!resItem.allowUpdate) {
                        listIterator.remove()
                    }
                }
            }
        }
        return if (packages.isEmpty()) null else chain.proceed(packages)
    }
}
