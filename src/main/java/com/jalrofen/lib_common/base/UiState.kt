package com.jalrofen.lib_common.base

/**
 * A request's state for its page: loading, done, failed with the server's code, or a network error.
 */
sealed class UiState(override var type: Int) : IUiState {
    class Loading(type: Int) : UiState(type)
    class Success(type: Int) : UiState(type)
    class Fail(type: Int, val errorCode: Int = 0, val errorMsg: String = "") : UiState(type)
    class Error(type: Int, val errorCode: Int, val errorMsg: String) : UiState(type)
}
