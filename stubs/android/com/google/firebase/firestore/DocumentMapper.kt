// Part of the Cloud Firestore stand-in (see FirebaseFirestore.kt): turns the app's objects into document
// fields (by field name; enums by name; nested objects as maps) and document fields back into objects
// built with their no-argument constructor.
package com.google.firebase.firestore

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal object DocumentMapper {
    fun toMap(data: Any): Map<String, Any?> {
        if (data is Map<*, *>) return data.entries.associate { (k, v) -> k.toString() to toValue(v) }
        return fieldsOf(data.javaClass).associate { it.name to toValue(it.get(data)) }
    }

    private fun toValue(value: Any?): Any? = when (value) {
        null, is String, is Number, is Boolean -> value
        is Enum<*> -> value.name
        is Map<*, *> -> toMap(value)
        is Iterable<*> -> value.map { toValue(it) }
        is Array<*> -> value.map { toValue(it) }
        else -> toMap(value)
    }

    fun merge(old: Map<String, Any?>, new: Map<String, Any?>): Map<String, Any?> {
        val merged = LinkedHashMap(old)
        for ((key, value) in new) {
            val previous = merged[key]
            @Suppress("UNCHECKED_CAST")
            merged[key] = if (previous is Map<*, *> && value is Map<*, *>) {
                merge(previous as Map<String, Any?>, value as Map<String, Any?>)
            } else {
                value
            }
        }
        return merged
    }

    fun <T> toObject(fields: Map<String, Any?>, type: Class<T>): T {
        val constructor = type.getDeclaredConstructor()
        constructor.isAccessible = true
        val instance = constructor.newInstance()
        for (field in fieldsOf(type)) {
            if (fields.containsKey(field.name)) field.set(instance, convert(fields[field.name], field.genericType))
        }
        return instance
    }

    private fun convert(value: Any?, type: Type): Any? {
        val raw = if (type is ParameterizedType) type.rawType as Class<*> else type as? Class<*>
        return when {
            value == null || raw == null -> value
            value is Number && (raw == Int::class.javaPrimitiveType || raw == Integer::class.java) -> value.toInt()
            value is Number && (raw == Long::class.javaPrimitiveType || raw == java.lang.Long::class.java) -> value.toLong()
            value is Number && (raw == Double::class.javaPrimitiveType || raw == java.lang.Double::class.java) -> value.toDouble()
            value is String && raw.isEnum -> raw.enumConstants.first { (it as Enum<*>).name == value }
            value is List<*> && type is ParameterizedType -> value.map { convert(it, type.actualTypeArguments[0]) }
            @Suppress("UNCHECKED_CAST")
            value is Map<*, *> && !Map::class.java.isAssignableFrom(raw) -> toObject(value as Map<String, Any?>, raw)
            else -> value
        }
    }

    /**
     * Firestore maps public getters, setters and fields; this stub reads and writes every
     * non-static declared field of the class and its superclasses, private ones included.
     */
    private fun fieldsOf(type: Class<*>): List<Field> =
        generateSequence(type) { it.superclass }.takeWhile { it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
            .onEach { it.isAccessible = true }
            .toList()
}
