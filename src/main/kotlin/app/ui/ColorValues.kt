@file:JvmName("ColorValues")

package app.ui

import androidx.compose.ui.graphics.Color

// Java-callable forms of Color's value-class members on packed colours (Color travels as its packed long).

/** Color equality of two packed colours. */
fun sameColor(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

/** Color.toString() of a packed colour. */
fun colorText(color: Long): String = Color(color.toULong()).toString()
