@file:JvmName("UnitShims")

package app.core

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

// Java-callable forms of Density members whose JVM names hold a '-' (they take the Dp value class).

/** Density.toPx(dp) for a Dp given as its float value. */
fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

/** CornerSize(dp) for a Dp given as its float value. */
fun cornerSize(dp: Float): androidx.compose.foundation.shape.CornerSize = androidx.compose.foundation.shape.CornerSize(dp.dp)
