@file:JvmName("TextFieldValues")

package app.textrange

import androidx.compose.ui.text.input.TextFieldValue

// Java-callable form of TextFieldValue.selection (a TextRange value class): the selection packed
// as RangePacker packs it, start in the high 32 bits and end in the low 32 bits.

/** TextFieldValue.selection as a packed range. */
fun selection(value: TextFieldValue): Long = RangePacker.pack(value.selection.start, value.selection.end)
