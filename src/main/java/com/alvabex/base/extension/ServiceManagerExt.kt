@file:JvmName("ServiceManagerExtKt")

package com.alvabex.base.extension

import com.veldavia.builddependencies.dependency.ServiceManager
import kotlin.reflect.KClass

/**
 * Short forms of ServiceManager.getService: service<T>(), service(T::class), service(T::class.java).
 */
inline fun <reified T : Any> service(): T = service(T::class.java)

fun <T : Any> service(clazz: KClass<T>): T = service(clazz.java)

fun <T : Any> service(clazz: Class<T>): T = ServiceManager.getService(clazz)
