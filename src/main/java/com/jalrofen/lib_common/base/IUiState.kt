/*
 * Describes a UI state object that carries a mutable integer type.
 */
package com.jalrofen.lib_common.base

interface IUiState {
    var type: Int
}
