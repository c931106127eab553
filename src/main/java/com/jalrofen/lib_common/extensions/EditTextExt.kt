/*
 * Switches an EditText between masked and plain password text.
 */
package com.jalrofen.lib_common.extensions

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText

/**
 * 密码显示隐藏切换
 */
fun EditText.password(visible: Boolean) {
    transformationMethod =
        if (visible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    // Puts the cursor after the last character once the display changes.
    setSelection(length())
}
