/*
 * Kotlin form of the same check. @JvmStatic lets Java call it statically.
 */
package utils

object StringUtils {
    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()
}
