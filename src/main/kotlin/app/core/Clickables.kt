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
