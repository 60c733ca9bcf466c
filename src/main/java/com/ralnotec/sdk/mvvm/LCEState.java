/*
 * Holds the three channels one screen observes, each a separate MutableLiveData: a loading status,
 * the result and the last failure.
 */
package com.ralnotec.sdk.mvvm;

import androidx.lifecycle.MutableLiveData;

public class LCEState<T> {
    public MutableLiveData<Integer> loading = new MutableLiveData<>();
    public MutableLiveData<T> content = new MutableLiveData<>();
    public MutableLiveData<Throwable> error = new MutableLiveData<>();
}
