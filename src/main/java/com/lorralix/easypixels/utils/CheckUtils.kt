package com.lorralix.easypixels.utils

/**
 * Input checks made before a request is sent.
 */
object CheckUtils {

    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")
    private val PASSWORD = Regex("^(?=.*[A-Za-z])(?=.*[0-9])[\\x21-\\x7E]{6,20}$")

    fun CheckEmail(email: String): Boolean = EMAIL.matches(email)

    /**
     * 6 to 20 printable characters without spaces, with at least one letter and one digit.
     */
    fun checkNamePwd(pwd: String): Boolean = PASSWORD.matches(pwd)
}
