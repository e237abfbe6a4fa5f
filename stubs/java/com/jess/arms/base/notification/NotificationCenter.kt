// Stands in for the customised MVPArms com.jess.arms.base.notification.NotificationCenter (not
// served): screens register while alive; getNotifier(T) returns a T whose calls reach every
// registered object implementing T.
package com.jess.arms.base.notification

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

object NotificationCenter {

    private val observers = CopyOnWriteArrayList<Any>()

    fun register(observer: Any) {
        if (!observers.contains(observer)) observers.add(observer)
    }

    fun unregister(observer: Any) {
        observers.remove(observer)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getNotifier(type: Class<T>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.declaringClass == Any::class.java) {
                return@newProxyInstance when (method.name) {
                    "hashCode" -> System.identityHashCode(type)
                    "equals" -> false
                    else -> "Notifier(${type.name})"
                }
            }
            for (observer in observers) {
                if (type.isInstance(observer)) {
                    try {
                        method.invoke(observer, *(args ?: emptyArray()))
                    } catch (e: InvocationTargetException) {
                        throw e.targetException
                    }
                }
            }
            defaultValue(method.returnType)
        } as T

    private fun defaultValue(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Float.TYPE -> 0f
        java.lang.Double.TYPE -> 0.0
        java.lang.Short.TYPE -> 0.toShort()
        java.lang.Byte.TYPE -> 0.toByte()
        Character.TYPE -> 0.toChar()
        else -> null
    }
}
