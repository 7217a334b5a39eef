@file:JvmName("ModifierShims")

package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Java-callable forms of the modifiers and composer members the emitting code calls with R8's argument lists.

/** Modifier.fillMaxWidth() (the whole width). */
fun fillMaxWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()

/** Modifier.fillMaxSize() (the whole size), on the empty Modifier. */
fun fillMaxSize(): Modifier = Modifier.fillMaxSize()

/** Modifier.aspectRatio(ratio). */
fun aspectRatio(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

/** Modifier.verticalScroll(state). */
fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

/** Modifier.horizontalScroll(state). */
fun horizontalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.horizontalScroll(state)

/** Modifier.background(color) (rectangle shape), colour first as R8 passes it. */
fun background(color: Long, modifier: Modifier): Modifier = modifier.background(Color(color.toULong()))

/** Composer.compositeKeyHashCode. */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun getCompositeKeyHashCode(composer: Composer): Long = composer.compositeKeyHashCode
