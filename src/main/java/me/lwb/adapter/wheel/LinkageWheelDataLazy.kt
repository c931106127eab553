/*
 * Makes size providers that each forward a load request, with their index, to one onLoad and keep
 * the request's callback. Results are delivered later through callback(index, data).
 */
package me.lwb.adapter.wheel

import android.os.CancellationSignal

class LinkageWheelDataLazy internal constructor(
    val size: Int,
    val onLoad: (wheelIndex: Int, parents: Array<LinkageWheelView.WheelWrapper>) -> Unit
) {

    fun callback(index: Int, collection: Collection<CharSequence>) {
        // An index out of range, or a provider with no pending load, is ignored.
        this.data.getOrNull(index)?.callback?.invoke(collection)
    }

    /**
     * Built once on first use, so stored callbacks stay on the same instances.
     */
    val data: List<LazyDataProvider> by lazy {
        (0 until size).map {
            LazyDataProvider { parents ->
                onLoad(it, parents)
            }
        }
    }

    class LazyDataProvider(val onLoad: (parents: Array<LinkageWheelView.WheelWrapper>) -> Unit) : LinkageWheelView.DataProvider {
        var callback: ((Collection<CharSequence>) -> Unit)? = null
            private set

        override fun onLoad(cancellationSignal: CancellationSignal, parents: Array<LinkageWheelView.WheelWrapper>, loadCallback: (data: Collection<CharSequence>) -> Unit) {
            callback = loadCallback
            onLoad.invoke(parents)
            cancellationSignal.setOnCancelListener {
                // Clears only this request's callback, so a newer load's callback survives an
                // older request being cancelled.
                if (callback === loadCallback) callback = null
            }
        }
    }
}
