@file:JvmName("KeyActions")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norroren

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

// Java-callable forms of the key handling calls that take value classes (FocusDirection as its int).

/** FocusManager.moveFocus in the direction with the given int value. */
fun moveFocus(focusManager: FocusManager, direction: Int): Boolean = focusManager.moveFocus(FocusDirection(direction))

/** Clears the text field selection, keeping the cursor where it is. */
internal fun deselect(manager: TextFieldSelectionManager) = manager.deselect(null)
