@file:JvmName("Backgrounds")

package app.core

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

// Java-callable form of Modifier.background(color, shape) (its JVM name carries a value-class suffix; Color travels as its packed long).

/** Modifier.background(color, shape). */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
