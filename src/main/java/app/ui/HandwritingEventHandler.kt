/*
 * Handles each value a flow emits, with caseIndex choosing the action and captured holding its
 * target. The actions are passing an int to a callback held in state, setting a motion duration
 * scale factor, starting stylus handwriting, or forwarding false values to another collector.
 */
package app.ui

import android.os.Build
import android.view.View
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManagerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.MotionDurationScaleImpl
import kotlinx.coroutines.flow.FlowCollector

class HandwritingEventHandler(val captured: Any, val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val code = (value as Number).toInt()
                // The callback is read from the state on every emission, so a replaced or cleared
                // handler takes effect at once; a null callback drops the value.
                val callback = (captured as MutableState<((Int) -> Unit)?>).value
                if (callback != null) {
                    callback.invoke(code)
                }
            }

            1 -> {
                val fraction = (value as Number).toFloat()
                (captured as MotionDurationScaleImpl).scaleFactor = fraction
            }

            2 -> {
                value as Unit
                val adapter = captured as ComposeInputMethodManagerImpl
                // Below SDK 34 this emission does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    adapter.requireImm().startStylusHandwriting(adapter.view as View)
                }
            }

            else -> {
                // Only false is passed on to the captured collector; true values stop here.
                if (!(value as Boolean)) {
                    (captured as FlowCollector<Any?>).emit(value)
                }
            }
        }
    }
}
