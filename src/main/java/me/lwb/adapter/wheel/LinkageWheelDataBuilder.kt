/*
 * Collects data providers, in the order added, for a LinkageWheelView.
 */
package me.lwb.adapter.wheel

import android.os.CancellationSignal

class LinkageWheelDataBuilder internal constructor() {

    private val list = arrayListOf<LinkageWheelView.DataProvider>()

    val data: List<LinkageWheelView.DataProvider> get() = list

    fun provideData(provider: (parents: Array<LinkageWheelView.WheelWrapper>) -> List<CharSequence>): LinkageWheelDataBuilder {
        // The lambda ignores the cancellation signal and delivers the provider's result at once,
        // on the calling thread.
        list.add { _, parents, loadCallback -> loadCallback(provider(parents)) }
        return this
    }

    fun provideDataAsync(provider: (cancellationSignal: CancellationSignal, parents: Array<LinkageWheelView.WheelWrapper>, loadCallback: (List<CharSequence>) -> Unit) -> Unit): LinkageWheelDataBuilder {
        // The signal is passed through, and the provider must call loadCallback itself once data
        // is ready.
        list.add { c, parents, loadCallback -> provider(c, parents, loadCallback) }
        return this
    }

}
