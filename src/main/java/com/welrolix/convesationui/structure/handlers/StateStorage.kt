package com.welrolix.convesationui.structure.handlers

class StateStorage {

    private val storage: MutableMap<String, Any> = mutableMapOf()

    fun add(key: String, value: Any) {
        // description of the stored entry; not used further
        val message = "storing $key, $value"
        storage[key] = value
    }

    /**
     * Returns the value stored under [key]; if none is stored, stores and returns [defaultValue] when given.
     */
    fun <T>get(key: String, defaultValue: T? = null): T? {
        return when {
            // A stored value is returned and any defaultValue is ignored; a value of another type
            // gives null.
            storage[key] != null -> storage[key] as? T
            // The default is kept, so later calls without a default return it.
            defaultValue != null -> {
                storage[key] = defaultValue
                defaultValue
            }
            else -> null
        }
    }

    fun matchesAny(key: String, vararg others: Any): Boolean {
        // False when nothing is stored under the key; values are matched by equality.
        return storage[key]?.let { others.contains(it)} ?: false
    }

    fun remove(key: String) {
        storage.remove(key)
    }

    fun clear() {
        storage.clear()
    }

}
