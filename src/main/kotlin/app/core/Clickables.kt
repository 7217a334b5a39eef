@file:JvmName("Clickables")

package app.core

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

// Java-callable forms of Modifier.clickable/combinedClickable (their JVM names carry a value-class suffix).

/** Modifier.clickable(interactionSource, indication, onClick = onClick), enabled, with no label or role. */
fun clickable(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?,
              onClick: () -> Unit): Modifier =
    modifier.clickable(interactionSource, indication, onClick = onClick)

/** Modifier.combinedClickable(interactionSource, indication = null, onLongClick = onLongClick, onClick = onClick). */
fun combinedClickable(modifier: Modifier, interactionSource: MutableInteractionSource?, onLongClick: (() -> Unit)?,
                      onClick: () -> Unit): Modifier =
    modifier.combinedClickable(interactionSource, null, onLongClick = onLongClick, onClick = onClick)

/** Modifier.clickable(enabled, onClickLabel, onClick = onClick) in its `$default` call shape: bit 0 of defaults leaves enabled true, bit 1 the label null. */
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, defaults: Int): Modifier =
    modifier.clickable(enabled = if (defaults and 1 != 0) true else enabled,
        onClickLabel = if (defaults and 2 != 0) null else onClickLabel, onClick = onClick)
