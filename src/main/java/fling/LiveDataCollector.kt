/*
 * Forwards items from the source to the emitter in order until poll returns null.
 */
package fling

import androidx.lifecycle.LiveSource
import stream.Emitter

class LiveDataCollector(
    private val source: LiveSource,
) : suspend (Emitter) -> Unit {
    override suspend fun invoke(emitter: Emitter) {
        while (true) {
            val item = source.poll() ?: break
            emitter.emit(item)
        }
    }
}
