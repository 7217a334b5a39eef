package app.chat

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.doll.Doll
import com.norroren.app.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadActivityBitmap(
    val activity: MainActivity,
    val doll: Doll,
    val bitmapTarget: MutableState<Bitmap?>
) : suspend (CoroutineScope) -> Unit {
    /** The form the friend-profile dialog builds; [completion] is the coroutine's continuation slot (always null there). */
    constructor(activity: MainActivity, doll: Doll, bitmapTarget: MutableState<Bitmap?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(activity, doll, bitmapTarget)

    override suspend fun invoke(scope: CoroutineScope) {
        // The load runs on IO. Whatever it returns, null included, replaces the previous bitmap.
        val result = withContext(Dispatchers.IO) { ActivityLoader(activity, doll, null).invokeSuspend(Unit) as Bitmap? }
        bitmapTarget.value = result
    }
}
