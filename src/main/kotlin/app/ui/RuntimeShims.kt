@file:JvmName("RuntimeShims")

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater

// Java-callable forms of Compose runtime calls whose JVM names hold a '-' (Updater's value-class members) or that
// exist only with default arguments; each hands on to the real member.

/** Updater.set(value, setter) on the node being emitted. */
fun <T, V> set(composer: Composer, setter: Function2<T, V, Unit>, value: V) = Updater<T>(composer).set(value, setter)

/** Updater.set(hash, setter): sets the node's composite key hash when inserting or when it changed. */
fun <T> set(composer: Composer, hash: Int, setter: Function2<T, Int, Unit>) = Updater<T>(composer).set(hash, setter)

/** Updater.init(block): runs block on a node that was just inserted. */
fun <T> init(composer: Composer, block: Function1<T, Unit>) = Updater<T>(composer).init(block)

/** mutableStateOf(value) with the structural equality policy. */
fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

/** The composer's compositeKeyHashCode folded to an Int (Long.hashCode), the hash a node's setter takes. */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun compositeKeyHash(composer: Composer): Int = composer.compositeKeyHashCode.hashCode()

/** Composer.Empty, the marker rememberedValue() returns for a slot not yet written. */
@JvmField
val Empty: Any = Composer.Empty

/** R8's outline of a node's Updater.set(hash, setter) followed by Updater.init(block). */
fun <T> setHashAndInit(hash: Int, composer: Composer, setter: Function2<T, Int, Unit>, initComposer: Composer,
                       block: Function1<T, Unit>) {
    set(composer, hash, setter)
    // The hash is set first, then init runs. init receives initComposer, which the outline passes
    // separately from composer.
    init(initComposer, block)
}

/** R8's outline of remember { mutableIntStateOf(value) } on an empty slot: the new state, stored in the slot. */
fun rememberedIntState(value: Int, composer: Composer): androidx.compose.runtime.MutableIntState {
    // Call this only when rememberedValue() returned Empty. On a filled slot it would replace the
    // state held there.
    val state = androidx.compose.runtime.mutableIntStateOf(value)
    // The state is stored in the current slot, so the next composition reads this same instance
    // back instead of creating a new one.
    composer.updateRememberedValue(state)
    return state
}
