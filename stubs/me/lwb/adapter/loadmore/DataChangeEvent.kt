// Stand-in for the me.lwb.adapter BindingAdapter library (com.github.ve3344.BindingAdapter, not served):
// what a load-more source sends to the adapter: items to append, or items replacing the whole list.
package me.lwb.adapter.loadmore

sealed class DataChangeEvent<T>(val data: Collection<T>) {

    class Append<T>(data: Collection<T>) : DataChangeEvent<T>(data)

    class Replace<T>(data: Collection<T>) : DataChangeEvent<T>(data)
}
