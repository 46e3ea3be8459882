/* Stand-in for kotlin-reflect's internal ASCII-only case helpers (its capitalize/decapitalize utilities). */
package helpers

object CapitalizeDecapitalize {
    @JvmStatic
    fun isUpperCaseCharAt(s: String, index: Int): Boolean = s[index] in 'A'..'Z'

    @JvmStatic
    fun toLowerCaseAscii(s: String): String =
        String(CharArray(s.length) { if (s[it] in 'A'..'Z') s[it].lowercaseChar() else s[it] })
}
