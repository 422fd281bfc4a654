/*
 * Wraps each observer so it only hears values set or posted after it subscribed. Every setValue
 * and postValue raises a shared version counter, and each wrapper records the counter when it is
 * created. The wrapper map lets removeObserver find the wrapper that belongs to the caller's
 * observer.
 */
package com.alvabex.landscape_baselist.specific.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.HashMap

class VersionedLiveData<T> : MutableLiveData<T>() {

    /**
     * Starts at -1, so an observer added before any value has creation version -1 and receives the
     * first set, which raises version to 0.
     */
    @Volatile
    private var version = -1
    private val observerWrappers: MutableMap<Observer<in T>, ObserverWrapper> = HashMap()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        super.observe(owner, wrapper)
        observerWrappers[observer] = wrapper
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        observerWrappers[observer] = wrapper
        super.observeForever(wrapper)
    }

    override fun postValue(value: T) {
        synchronized(this) { version++ }
        super.postValue(value)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // Accepts the caller's observer or its stored wrapper; unknown observers are ignored.
        val wrapper = observerWrappers.remove(observer)
            ?: observerWrappers.entries.firstOrNull { it.value === observer }?.let { observerWrappers.remove(it.key) }
        wrapper?.let {
            super.removeObserver(it)
        }
    }

    override fun setValue(value: T) {
        synchronized(this) { version++ }
        super.setValue(value)
    }

    // Skips values that were already set before the observer was registered
    private inner class ObserverWrapper(private val observer: Observer<in T>?) : Observer<T> {
        private val creationVersion: Int = version

        override fun onChanged(t: T) {
            // Equal versions mean nothing new has arrived since subscription. postValue raises the
            // version before delivery, so a posted value still counts as new.
            if (creationVersion >= version) {
                return
            }
            observer?.onChanged(t)
        }
    }

    companion object
}
