package com.dt.smart.aotos.utils

object RegexUtils {

    /**
     * One "@" with a name before it and a domain with a dot after it, no spaces: "a@b.cn".
     */
    private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    /**
     * 6 to 20 characters, none of them a space (the server's password rule).
     */
    private val PASSWORD = Regex("^\\S{6,20}$")

    /**
     * The text is an email address.
     */
    fun isEmail(email: String) = EMAIL.matches(email)

    /**
     * The text is a valid password: 6 to 20 characters without spaces.
     */
    fun isPassWord(password: String) = PASSWORD.matches(password)

    /**
     * The text is a word of 6 to 20 characters without spaces, the password format.
     */
    fun isSpaceWord(word: String) = PASSWORD.matches(word)
}
