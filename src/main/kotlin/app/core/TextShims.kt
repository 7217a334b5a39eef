@file:JvmName("TextShims")

package app.core

// Java-callable forms of kotlin.text functions that Java reaches only through their default-argument form or in
// another argument order; each hands on to the real function, keeping the call's argument order.

/** String.take(n), with the count first as R8's merged form passes it. */
fun take(n: Int, s: String): String = s.take(n)

/** String.replace(oldValue, newValue) with ignoreCase = false. */
fun replace(s: String, oldValue: String, newValue: String): String = s.replace(oldValue, newValue)

/** String.startsWith(prefix) with ignoreCase = false. */
fun startsWith(s: String, prefix: String): Boolean = s.startsWith(prefix)

/** CharSequence.split(*delimiters, limit = limit) with ignoreCase = false. */
fun split(s: CharSequence, delimiters: CharArray, limit: Int): List<String> = s.split(*delimiters, limit = limit)

/** CharSequence.indexOf(char, startIndex) with ignoreCase = false; the mask is the call's default-argument mask and is not needed. */
fun indexOf(s: CharSequence, ch: Char, startIndex: Int, mask: Int): Int = s.indexOf(ch, startIndex)

/** String.substringBeforeLast(delimiter), with the delimiter first as the outlined call passes it. */
fun substringBeforeLast(delimiter: Char, s: String): String = s.substringBeforeLast(delimiter)

/** CharSequence.contains(other) with ignoreCase = false. */
fun contains(s: CharSequence, other: CharSequence): Boolean = s.contains(other)

/** CharSequence.indexOf(string, startIndex, ignoreCase); the mask is the call's default-argument mask and is not needed. */
fun indexOf(s: CharSequence, string: String, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
    s.indexOf(string, startIndex, ignoreCase)

/** String.replace(oldChar, newChar) with ignoreCase = false. */
fun replace(s: String, oldChar: Char, newChar: Char): String = s.replace(oldChar, newChar)

/** CharSequence.length, as R8's outlined call reads it. */
fun length(s: CharSequence): Int = s.length
