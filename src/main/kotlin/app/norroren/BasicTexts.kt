@file:JvmName("BasicTexts")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norroren

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** BasicText with every argument given, the overflow as its int value; Java-callable. */
@Composable
fun basicText(
    text: AnnotatedString,
    modifier: Modifier,
    style: TextStyle,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    inlineContent: Map<String, InlineTextContent>,
    color: ColorProducer?,
    autoSize: TextAutoSize?,
) {
    // TextOverflow is a value class, so Java passes its int and it is rewrapped here. Every
    // argument is explicit because Java cannot use Kotlin defaults.
    BasicText(text, modifier, style, onTextLayout, TextOverflow(overflow), softWrap, maxLines, minLines, inlineContent, color, autoSize)
}
