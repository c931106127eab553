/*
 * Contract with one method, onHandleBackPress, that implementers answer with a Boolean.
 */
package com.dt.smart.aotos.ui

interface FragmentInterface {

    fun onHandleBackPress(): Boolean

}
