/*
 * Defines a feed data source contract: a suspending fetch keyed by FeedQueryParams, a callback for
 * loaded and refreshed lists, storage of previously shown entities, a refresh flag and a delegate
 * marker. EmptyDataSource is an open implementation whose fetch returns an empty list, which keeps
 * saved old entities in a private list and reports neither more data nor delegation. Its methods
 * other than requestFeedData and setFlag consult the fixer first.
 */
package com.alvabex.landscape_baselist.protocol

import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity
import com.veldavia.builddependencies.fixer.IFixer

interface DataSource2 {
    suspend fun requestFeedData(query: FeedQueryParams): List<IFeedData>


    fun setCallback(callBack: CallBack)


    fun saveOldData(oldDataSet: List<BaseListEntity>)


    fun setFlag(refresh: Boolean)


    fun isDelegateDataSource(): Boolean

    interface CallBack {
        fun onDataLoaded(dataSet: List<IFeedData>)

        fun onDataRefreshed(dataSet: List<IFeedData>)

    }



    open class EmptyDataSource : DataSource2{

        /**
         * Backing list for getLastDataSet; it grows with each saveOldData call and is never
         * cleared here.
         */
        private val oldData: MutableList<BaseListEntity> = mutableListOf()
        override suspend fun requestFeedData(query: FeedQueryParams): List<IFeedData> {
            return emptyList()
        }

        /**
         * Without a fixer, the callback is dropped, so this class never invokes onDataLoaded or
         * onDataRefreshed.
         */
        override fun setCallback(callBack: CallBack) {
            val fix = `__fixer_ly06__`
            if (fix != null && fix.fix("setCallback",
                    "(Lcom/alvabex/landscape_baselist/protocol/IDataSource\$CallBack;)V", this, arrayOf<Any?>(callBack)) != null) {
                return
            }
        }

        override fun saveOldData(oldDataSet: List<BaseListEntity>) {
            val fix = `__fixer_ly06__`
            if (fix != null && fix.fix("saveOldData", "(Ljava/util/List;)V", this, arrayOf<Any?>(oldDataSet)) != null) {
                return
            }
            // Appends through getLastDataSet rather than oldData, so a subclass or fixer that
            // supplies another list receives the entries; duplicates are kept.
            this.getLastDataSet().addAll(oldDataSet)
        }

        override fun setFlag(refresh: Boolean) {
        }

        override fun isDelegateDataSource(): Boolean {
            val fix = `__fixer_ly06__`
            if (fix != null) {
                val fixValue = fix.fix("isDelegateDataSource", "()Z", this, arrayOf<Any?>())
                if (fixValue != null) {
                    return fixValue.value as Boolean
                }
            }
            return false
        }

        open fun hasMore():Boolean{
            val fix = `__fixer_ly06__`
            if (fix != null) {
                val fixValue = fix.fix("hasMore", "()Z", this, arrayOf<Any?>())
                if (fixValue != null) {
                    return fixValue.value as Boolean
                }
            }
            return false
        }


        open fun getLastDataSet():MutableList<BaseListEntity>{
            val fix = `__fixer_ly06__`
            if (fix != null) {
                val fixValue = fix.fix("getLastDataSet", "()Ljava/util/List;", this, arrayOf<Any?>())
                if (fixValue != null) {
                    return fixValue.value as MutableList<BaseListEntity>
                }
            }
            return oldData
        }

        companion object {
            @Volatile
            private var `__fixer_ly06__`: IFixer? = null
        }

    }



}
