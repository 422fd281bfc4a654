/*
 * Keeps objects of Mappable classes in step. Objects are grouped by an id made of a mapping space
 * plus their PrimaryKey field value. Dealing an object copies its MappableKey fields by reflection
 * into every object registered under the same id, then calls each one's XGViewModel.onDataChange.
 * observe and collect register, removeObserver detaches a listener, and deal or dealAdapter
 * deliver. All of them queue their work on one single-thread executor, so the caches and
 * observersByKey are touched only on that thread, in submission order. Each method first calls
 * __fixer_ly06__ and, when that returns non-null, skips its own work.
 */
package com.alvabex.vmmapping

import com.alvabex.vmmapping.annotation.Mappable
import com.alvabex.vmmapping.annotation.MappableKey
import com.alvabex.vmmapping.annotation.PrimaryKey
import com.veldavia.builddependencies.fixer.IFixer
import java.lang.reflect.Field
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

object ModelMappingCenter {
    @Volatile
    private var __fixer_ly06__: IFixer? = null
    /**
     * Reflection results per exact runtime class, filled by createCache on first use and never
     * evicted.
     */
    private val classInfoCache: HashMap<Class<*>, CacheClassInfo> = HashMap()
    /**
     * Last value of observersByKey.size / 100 at which pruning ran; starting at 0 means no pruning
     * happens until the map holds at least 100 ids.
     */
    private var cacheSizeBucket: Int = 0
    private val executor: ExecutorService
    /**
     * Maps an id string such as "user42" to a weak map from each registered object to its view
     * model, so this map does not keep registered objects alive.
     */
    private val observersByKey: HashMap<Any, WeakHashMap<Any, XGViewModel>> = HashMap()

    init {
        // One worker thread runs every queued task in order, so the plain HashMaps here are read
        // and written by that thread alone.
        val newSingleThreadExecutor = Executors.newSingleThreadExecutor(ThreadFactory { runnable -> Thread(runnable) })
        executor = newSingleThreadExecutor
    }

    /**
     * Scans the class's public fields (getFields, so inherited ones too) once. Each MappableKey
     * field is stored under its annotation value, so two fields with the same value leave the
     * later one. The last PrimaryKey field found becomes the primary key, and the result is cached
     * before it is returned.
     */
    private fun createCache(cls: Class<*>, mappingSpaces: Array<String>): CacheClassInfo {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixedValue = fix.fix("createCache", "(Ljava/lang/Class;[Ljava/lang/String;)Lcom/alvabex/vmmapping/CacheClassInfo;", this, arrayOf<Any?>(cls, mappingSpaces))
            if (fixedValue != null) {
                return fixedValue.value as CacheClassInfo
            }
        }
        val classInfo = CacheClassInfo(cls, mappingSpaces)
        val fields = cls.getFields()
        for (field in fields) {
            val keyFields = HashMap<String, Field>()
            if (field.isAnnotationPresent(MappableKey::class.java)) {
                field.setAccessible(true)
                val mappableKey = field.getAnnotation(MappableKey::class.java)!!
                val key = mappableKey.value
                keyFields.put(key, field)
                classInfo.getKeyFields().putAll(keyFields)
            }
            if (field.isAnnotationPresent(PrimaryKey::class.java)) {
                field.setAccessible(true)
                classInfo.setPrimaryKeyField(field)
            }
        }
        classInfoCache.put(cls, classInfo)
        return classInfo
    }

    /**
     * Builds the group id by appending the primary key value's string to the space name: space
     * "user" and key 42 give "user42", and with no PrimaryKey field the value stays null and the
     * id is "usernull". The format matches the id built in add, so delivered and registered
     * objects meet under the same key.
     */
    private fun createId(mappingSpace: String, target: Any): Any {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixedValue = fix.fix("createId", "(Ljava/lang/String;Ljava/lang/Object;)Ljava/lang/Object;", this, arrayOf<Any?>(mappingSpace, target))
            if (fixedValue != null) {
                return fixedValue.value
            }
        }
        var value: Any? = null
        var field: Field? = null
        if (classInfoCache.containsKey(target.javaClass)) {
            val cacheClassInfo = classInfoCache[target.javaClass]!!
            field = cacheClassInfo.getPrimaryKeyField()
        }
        // A class not yet cached is scanned here without being added to the cache, and the last
        // annotated field wins.
        if (field == null) {
            val fields = target.javaClass.getFields()
            for (candidate in fields) {
                if (candidate.isAnnotationPresent(PrimaryKey::class.java)) {
                    candidate.setAccessible(true)
                    field = candidate
                }
            }
        }
        val sb = StringBuilder()
        sb.append(mappingSpace)
        if (field != null) {
            value = field.get(target)
        }
        sb.append(value)
        return sb.toString()
    }

    // Prunes empty observer maps only when the map size moves into another bucket of 100.
    private fun removeNotUsedIfNeed() {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix("removeNotUsedIfNeed", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        // Pruning runs only when the bucket differs from the one at the last pass, in either
        // direction; for example, once a pass has run at 250 ids (bucket 2), growth up to 299 ids
        // triggers nothing.
        val size = observersByKey.size / 100
        if (size == cacheSizeBucket) {
            return
        }
        cacheSizeBucket = size
        val iterator = observersByKey.entries.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // size also expunges entries whose weak keys were collected
            next.value.size
            // A group whose objects have all been collected is dropped from observersByKey.
            val value = next.value.isEmpty()
            if (value) {
                iterator.remove()
            }
        }
    }

    /**
     * Queues delivery of receiveObj with no adapter and returns before any copying happens.
     */
    @JvmStatic
    fun deal(receiveObj: Any) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix("deal", "(Ljava/lang/Object;)V", null, arrayOf<Any?>(receiveObj)) != null) {
            return
        }
        dealAdapter<Any>(receiveObj, null)
    }

    /**
     * For each public MappableKey field of the source whose key the target's class also declares,
     * the source value is written into the target's field with that key; keys present on only one
     * side are skipped.
     */
    private fun parseReceiveObj(receiveObj: Any, classInfo: CacheClassInfo, target: Any, adapter: MappingAdapter<*>?) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix("parseReceiveObj", "(Ljava/lang/Object;Lcom/alvabex/vmmapping/CacheClassInfo;Ljava/lang/Object;Lcom/alvabex/vmmapping/MappingAdapter;)V", this, arrayOf<Any?>(receiveObj, classInfo, target, adapter)) != null) {
            return
        }
        val fields = receiveObj.javaClass.getFields()
        for (field in fields) {
            if (field.isAnnotationPresent(MappableKey::class.java)) {
                field.setAccessible(true)
                val annotation = field.getAnnotation(MappableKey::class.java)!!
                if (classInfo.getKeyFields().containsKey(annotation.value)) {
                    val targetField = classInfo.getKeyFields().get(annotation.value)
                    val valueName = annotation.value
                    // the adapter's value replaces the field value for the adapter's key
                    val adapterValue = if (valueName == adapter?.getKey() && adapter != null) adapter.getValue() else null
                    // A null adapter value falls back to the source field, so the adapter never
                    // writes null over a target.
                    val value = adapterValue ?: field.get(receiveObj)
                    if (targetField != null) {
                        try {
                            targetField.set(target, value)
                        } catch (e: Exception) {
                            val sb = StringBuilder()
                            sb.append("type of ")
                            sb.append(field.getName())
                            sb.append(' ')
                            sb.append(field.getType())
                            sb.append(" in ")
                            sb.append(receiveObj.javaClass)
                            sb.append(' ')
                            sb.append("does not match the key ")
                            val annotation3 = targetField.getAnnotation(MappableKey::class.java)
                            sb.append(annotation3?.value)
                            sb.append(' ')
                            sb.append(targetField.getType())
                            sb.append(' ')
                            sb.append("in ")
                            sb.append(target.javaClass)
                            throw IllegalStateException(sb.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * The calling thread only queues the task; the fixer is asked under the name "deal" with this
     * two-argument signature.
     */
    @JvmStatic
    fun <T> dealAdapter(receiveObj: Any, adapter: MappingAdapter<T>?) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix("deal", "(Ljava/lang/Object;Lcom/alvabex/vmmapping/MappingAdapter;)V", null, arrayOf<Any?>(receiveObj, adapter)) != null) {
            return
        }
        executor.submit(object : Runnable {
            override fun run() {
                try {
                    // Objects without Mappable are silently ignored here, while add and remove
                    // throw for them, which ends up as a logged error.
                    if (!receiveObj::class.java.isAnnotationPresent(Mappable::class.java)) {
                        return
                    }
                    val annotation = receiveObj::class.java.getAnnotation(Mappable::class.java)!!
                    val spaces = annotation.mappingSpaces
                    for (mappingSpace in spaces) {
                        val id = createId(mappingSpace, receiveObj)
                        val realList = getRealList(id)
                        // The adapter's value is folded over all registered objects of the group
                        // before any copying, so every target then receives the same reduced
                        // value.
                        if (adapter != null) {
                            createReduce(realList, adapter)
                        }
                        if (realList != null) {
                            for (binding in realList.entries) {
                                val classInfo = getClassInfo(binding.key)
                                parseReceiveObj(receiveObj, classInfo, binding.key, adapter)
                                // Each target's view model is notified right after its own fields
                                // are set, before the next target is written.
                                binding.value.onDataChange(binding.key)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure ends the whole delivery, including the remaining spaces, and is
                    // only logged, never rethrown to the caller.
                    val sb = StringBuilder()
                    sb.append("ModelMappingCenter:")
                    sb.append(e.message)
                    VmLogger.logError(sb.toString())
                }
            }
        })
    }

    /**
     * Wraps the listener in a fresh XGViewModel and registers o with it; registering the same
     * object again replaces the view model but carries the earlier listeners over, so they add up.
     */
    @JvmStatic
    fun <T> observe(o: T, onDataChangeListener: OnDataChangeListener<T>) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix("observe", "(Ljava/lang/Object;Lcom/alvabex/vmmapping/OnDataChangeListener;)V", null, arrayOf<Any?>(o, onDataChangeListener)) != null) {
            return
        }
        val viewModel = XGViewModel()
        viewModel.addListener(onDataChangeListener)
        add(o as Any, viewModel)
    }

    private fun add(receiveObj: Any, viewModel: XGViewModel) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix("add", "(Ljava/lang/Object;Lcom/alvabex/vmmapping/XGViewModel;)V", this, arrayOf<Any?>(receiveObj, viewModel)) != null) {
            return
        }
        executor.submit(object : Runnable {
            override fun run() {
                try {
                    if (!receiveObj::class.java.isAnnotationPresent(Mappable::class.java)) {
                        // Thrown inside the task, this reaches only VmLogger, not the caller of
                        // observe or collect.
                        throw IllegalArgumentException("the " + receiveObj::class.java.toString() + " has XGViewModel must have a Mappable Annotation")
                    }
                    val classInfo = getClassInfo(receiveObj)
                    val spaces = classInfo.getMappingSpaces()
                    for (mappingSpace in spaces) {
                        val field = classInfo.getPrimaryKeyField()
                        // Only the cached primary key field is used here; getClassInfo has just
                        // cached the class, so it is present.
                        val id = StringBuilder().append(mappingSpace).append(field?.get(receiveObj)).toString()
                        // Pruning runs before the lookup, so a group emptied by collection may be
                        // dropped here and then rebuilt by the else branch.
                        removeNotUsedIfNeed()
                        if (observersByKey.containsKey(id)) {
                            val observers = observersByKey.get(id)
                            val old = observers?.put(receiveObj, viewModel)
                            // the replaced view model hands its listeners over to the new one
                            if (old != null) {
                                old.getListeners()?.let {
                                    for (listener in it) {
                                        viewModel.getListeners().add(listener)
                                    }
                                }
                            }
                            // The old model's listeners are cleared after being copied, so only
                            // the new model holds them.
                            if (old != null) {
                                old.getListeners()?.clear()
                            }
                        } else {
                            // The first object under this id starts a new weak group.
                            val weakHashMap = WeakHashMap<Any, XGViewModel>()
                            weakHashMap.put(receiveObj, viewModel)
                            observersByKey.put(id, weakHashMap)
                        }
                    }
                } catch (e: Exception) {
                    val sb = StringBuilder()
                    sb.append("ModelMappingCenter:")
                    sb.append(e.message)
                    VmLogger.logError(sb.toString())
                }
            }
        })
    }

    /**
     * Combines the adapter's value with the adapter-key field of each registered object, in map
     * order, through adapter.reduce. If the adapter starts with null and reduce returns the larger
     * argument, values 3 and 5 give reduce(3, 3) = 3, then reduce(3, 5) = 5. Objects lacking the
     * key field or holding null there leave the value unchanged.
     */
    private fun <T> createReduce(realList: WeakHashMap<Any, XGViewModel>?, adapter: MappingAdapter<T>?) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix("createReduce", "(Ljava/util/WeakHashMap;Lcom/alvabex/vmmapping/MappingAdapter;)V", this, arrayOf<Any?>(realList, adapter)) != null) {
            return
        }
        if (realList != null) {
            for (entry in realList.entries) {
                val model = entry.key
                val classInfo = getClassInfo(model)
                if (adapter != null) {
                    val keyField = classInfo.getKeyFields().get(adapter.getKey())
                    @Suppress("UNCHECKED_CAST")
                    val fieldValue = (if (keyField != null) keyField.get(entry.key) else null) as? T
                    if (fieldValue != null) {
                        var current = adapter.getValue()
                        if (current == null) {
                            current = fieldValue
                        }
                        adapter.setValue(adapter.reduce(current, fieldValue))
                    }
                }
            }
        }
    }

    /**
     * Registers target with a view model that has no listeners, so it receives copied values but
     * no listener is called.
     */
    @JvmStatic
    fun collect(target: Any) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix("collect", "(Ljava/lang/Object;)V", null, arrayOf<Any?>(target)) != null) {
            return
        }
        add(target, XGViewModel())
    }

    /**
     * Queues removal of one listener; o itself stays in its groups until its weak key is
     * collected.
     */
    @JvmStatic
    fun <T> removeObserver(o: T, onDataChangeListener: OnDataChangeListener<T>) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix("removeObserver", "(Ljava/lang/Object;Lcom/alvabex/vmmapping/OnDataChangeListener;)V", null, arrayOf<Any?>(o, onDataChangeListener)) != null) {
            return
        }
        remove(o as Any, onDataChangeListener)
    }

    /**
     * Returns the cached info or builds it from the class's Mappable spaces. The !! throws for a
     * class without Mappable, so callers check first, and objects reached through observersByKey
     * passed that check in add.
     */
    private fun getClassInfo(o: Any): CacheClassInfo {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixedValue = fix.fix("getClassInfo", "(Ljava/lang/Object;)Lcom/alvabex/vmmapping/CacheClassInfo;", this, arrayOf<Any?>(o))
            if (fixedValue != null) {
                return fixedValue.value as CacheClassInfo
            }
        }
        val cacheClassInfo: CacheClassInfo
        if (classInfoCache.containsKey(o.javaClass)) {
            cacheClassInfo = classInfoCache.get(o.javaClass)!!
        } else {
            val annotation = o.javaClass.getAnnotation(Mappable::class.java)!!
            cacheClassInfo = createCache(o.javaClass, annotation.mappingSpaces)
        }
        return cacheClassInfo
    }

    private fun <T> remove(o: Any, onDataChangeListener: OnDataChangeListener<T>) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix("remove", "(Ljava/lang/Object;Lcom/alvabex/vmmapping/OnDataChangeListener;)V", this, arrayOf<Any?>(o, onDataChangeListener)) != null) {
            return
        }
        executor.submit(object : Runnable {
            override fun run() {
                try {
                    if (!o::class.java.isAnnotationPresent(Mappable::class.java)) {
                        throw IllegalArgumentException("the " + o::class.java.toString() + " has XGViewModel must have a Mappable Annotation")
                    }
                    val classInfo = getClassInfo(o)
                    val spaces = classInfo.getMappingSpaces()
                    for (mappingSpace in spaces) {
                        val field = classInfo.getPrimaryKeyField()
                        val id = StringBuilder().append(mappingSpace).append(field?.get(o)).toString()
                        removeNotUsedIfNeed()
                        if (observersByKey.containsKey(id)) {
                            val observers = observersByKey.get(id)
                            // An object never registered under this id finds no view model, and
                            // nothing happens.
                            val old = observers?.get(o)
                            old?.removeListener(onDataChangeListener)
                        }
                    }
                } catch (e: Exception) {
                    val sb = StringBuilder()
                    sb.append("ModelMappingCenter:")
                    sb.append(e.message)
                    VmLogger.logError(sb.toString())
                }
            }
        })
    }

    /**
     * Drops the group for id when it is absent or empty, so the second lookup then returns null
     * and dealAdapter skips that space.
     */
    private fun getRealList(id: Any): WeakHashMap<Any, XGViewModel>? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixedValue = fix.fix("getRealList", "(Ljava/lang/Object;)Ljava/util/WeakHashMap;", this, arrayOf<Any?>(id))
            if (fixedValue != null) {
                @Suppress("UNCHECKED_CAST")
                return fixedValue.value as WeakHashMap<Any, XGViewModel>?
            }
        }
        val value = observersByKey.get(id)
        if (value == null || value.isEmpty()) {
            observersByKey.remove(id)
        }
        return observersByKey.get(id)
    }
}
