/*
 * Shared base for providers: a swappable factory, an optional customize hook and a configure chain
 * that always applies baseConfig before any replacement.
 */
package com.welrolix.convesationui.structure.providers

abstract class UIProvider<Factory, Adapter, DataElement>{

    abstract var overrideFactory: Factory

    open var customize: ((Adapter, DataElement?)->Adapter)? = null

    protected var baseConfig: (Adapter)->Adapter = { it }

    /**
     * Holds the initial identity baseConfig; subclasses reassign baseConfig in init, which runs
     * later, so this keeps the old lambda.
     */
    private var configureFn: (Adapter)->Adapter = baseConfig

    // base configuration is always applied first, the custom one only when it was replaced
    open var configure: (Adapter)->Adapter
        get() = { adapter ->
            baseConfig(adapter)
            if (baseConfig != this@UIProvider.configureFn)
                this@UIProvider.configureFn(adapter)
            adapter
        }
        set(value) {
            configureFn = value
        }

    /**
     * Runs configure again on the item only when a customize hook is set.
     */
    internal fun revertChanges(item: Adapter) {
        if (customize != null) {
            configure(item)
        }
    }
}
