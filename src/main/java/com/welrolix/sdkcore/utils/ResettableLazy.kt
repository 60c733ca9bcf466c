package com.welrolix.sdkcore.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A lazily made value that can be set back to null; the next read makes it again.
 */
class ResettableLazy<T>(private val initializer: () -> T) : ReadWriteProperty<Any?, T?> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? =
        value ?: initializer().also { value = it }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
    }
}
