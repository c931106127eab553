package com.jalrofen.lib_common.lifecycler

import androidx.lifecycle.MutableLiveData

import com.orhanobut.hawk.Hawk

/**
 * A MutableLiveData stored in Hawk under key. getValue always reads from storage and falls back to
 * defaultValue, setValue writes to storage before notifying observers, and the constructor posts
 * the value already stored.
 */
class StoreLiveData<T>(private val key: String, private val defaultValue: T) : MutableLiveData<T>() {
    init {
        postValue(Hawk.get(key, defaultValue))
    }

    override fun getValue(): T {
        return Hawk.get(key, defaultValue)
    }

    override fun setValue(value: T) {
        Hawk.put(key, value)
        super.setValue(value)
    }

}
