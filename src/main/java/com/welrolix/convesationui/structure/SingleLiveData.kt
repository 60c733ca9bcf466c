/*
 * LiveData that forwards only non-null values to observers, and after each delivery posts null so
 * that the value is not delivered again. Since null is filtered out, a null set by callers never
 * reaches observers.
 */
package com.welrolix.convesationui.structure

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class SingleLiveData<T> : MutableLiveData<T>() {

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T?> { t ->
            t?.let {
                observer.onChanged(it)
                postValue(null)
            }
        })
    }
}
