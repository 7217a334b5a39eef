@file:JvmName("TextMeasures")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norroren

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

// Java-callable forms of the value-class text calls (FontStyle and FontSynthesis as their ints, Dp as a float).

/** SpanStyle.fontStyle, or null. */
fun fontStyle(spanStyle: SpanStyle): FontStyle? = spanStyle.fontStyle

/** SpanStyle.fontSynthesis, or null. */
fun fontSynthesis(spanStyle: SpanStyle): FontSynthesis? = spanStyle.fontSynthesis

/** FontFamily.Resolver.resolve with the style and synthesis as their int values. */
fun resolve(resolver: FontFamily.Resolver, fontFamily: FontFamily?, fontWeight: FontWeight, fontStyle: Int, fontSynthesis: Int): State<Any> =
    resolver.resolve(fontFamily, fontWeight, FontStyle(fontStyle), FontSynthesis(fontSynthesis))

/** Density.toDp of a pixel count, as a float dp value. */
fun toDp(density: Density, px: Int): Float = with(density) { px.toDp().value }

/** Modifier.heightIn with dp floats (NaN = unspecified). */
fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)
