package app.ui3

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Eases the shared value towards the target with a cubic ease-out over 260 ms, one step per 16 ms.
@Suppress("UNCHECKED_CAST") class FloatAnimator(val target: Float, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) { val state = ProfileScreen.dragProgress as MutableState<Float>; val from = state.value; if (from == target) return; val t0 = SystemClock.uptimeMillis(); val dur = 260L; while (true) { val t = ((SystemClock.uptimeMillis() - t0).toFloat() / dur.toFloat()).coerceIn(0f, 1f); val eased = 1f - (1f - t).let { it * it * it }; state.value = from + (target - from) * eased; if (t >= 1f) break; delay(16) }; state.value = target } }
