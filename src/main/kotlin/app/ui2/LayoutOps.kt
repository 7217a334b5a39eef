@file:JvmName("LayoutOps")

package app.ui2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Java-callable forms of the Dp-taking layout modifiers (Dp travels as a float).

/** Modifier.padding(horizontal, vertical). */
fun paddingDp(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

/** Modifier.height(height). */
fun heightDp(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
