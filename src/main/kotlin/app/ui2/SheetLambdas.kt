@file:JvmName("SheetLambdas")
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui2

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** The bottom sheets' drag handle slot: Material 3's BottomSheetDefaults.DragHandle as a Java-visible composable lambda. */
@JvmField
val dragHandle: ComposableLambda = composableLambdaInstance(-1372583581, false, @Composable { BottomSheetDefaults.DragHandle() })
