/*
 * Links a digg data source to ModelMappingCenter. bind registers a listener on the source's data
 * that runs the given callback, unbind removes that same listener, and notifyDataChanged hands the
 * source's event to the center. Only one listener is held at a time.
 */
package com.alvabex.digg.binding

import com.alvabex.digg.batch.DiggDataSource
import com.alvabex.vmmapping.ModelMappingCenter
import com.alvabex.vmmapping.OnDataChangeListener
import com.veldavia.builddependencies.fixer.IFixer

class DiggDataBinder<D: DiggDataSource<*>> : DiggBinder<D> {

    /**
     * Set by the latest bind. unbind needs this exact instance to remove it, then clears it, so a
     * second unbind does nothing.
     */
    private var observer:  OnDataChangeListener<Any>? = null

    override fun unbind(diggData: D) {
        val fix = ipFixer?.fix("unbind", "(Lcom/alvabex/digg/data/IDiggData;)V", this, arrayOf<Any?>(diggData))
        if (fix != null) return
        observer?.let {
            // data is asserted non-null, so a source without data throws here.
            ModelMappingCenter.removeObserver(diggData.data!!, it)
        }
        observer = null
    }

    override fun bind(diggData: D, onDataChanged: () -> Unit) {
        val fix = ipFixer?.fix("bind", "(Lcom/alvabex/digg/data/IDiggData;Lkotlin/jvm/functions/Function0;)V", this, arrayOf<Any?>(diggData, onDataChanged))
        if (fix != null) return
        observer = DataChangeListener(onDataChanged)
        ModelMappingCenter.observe(diggData.data!!, observer!!)
    }

    override fun notifyDataChanged(diggData: D) {
        val fix = ipFixer?.fix("notifyDataChanged", "(Lcom/alvabex/digg/data/IDiggData;)V", this, arrayOf<Any?>(diggData))
        if (fix != null) return
        ModelMappingCenter.deal(diggData.event)
    }

    companion object {
        @Volatile
        private var ipFixer: IFixer? = null
    }
}
