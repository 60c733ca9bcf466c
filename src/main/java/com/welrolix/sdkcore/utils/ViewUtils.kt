package com.welrolix.sdkcore.utils

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun View.findViewOrNull(id: Int): View? = findViewById(id)

/** The direct children of a view group; none for a plain view. */
fun View.getChildren(): List<View> = (this as? ViewGroup)?.let { group -> (0 until group.childCount).map { group.getChildAt(it) } } ?: emptyList()

object LayoutParamsUtils {
    @JvmStatic
    fun removeRuleCompat(params: RelativeLayout.LayoutParams, verb: Int) {
        params.removeRule(verb)
    }
}

/** A property computed by [initializer] on first read, which a later write replaces. */
class LazyVar<T>(private val initializer: () -> T) : ReadWriteProperty<Any?, T> {
    private var value: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value === UNSET) value = initializer()
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    private object UNSET
}

fun <T> lazyVar(initializer: () -> T) = LazyVar(initializer)

fun <T> lazyProperty(initializer: () -> T) = LazyVar(initializer)

/** Live instances of the tracked classes, held weakly (a debugging aid for leaks). */
val trackedInstances = CopyOnWriteArrayList<WeakReference<Any>>()

fun trackInstance(instance: Any) {
    trackedInstances.removeAll { it.get() == null }
    trackedInstances.add(WeakReference(instance))
}
