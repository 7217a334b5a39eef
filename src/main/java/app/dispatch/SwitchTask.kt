/*
 * Runs one of many unrelated zero-argument actions, chosen by tag, against a receiver whose type
 * depends on that tag. invoke casts receiver to the type its branch expects, so a receiver of the
 * wrong type throws ClassCastException. Some branches act only for their side effects and return
 * Unit. Others return a value, such as a Boolean check, a system service, a new input connection
 * or a state object. Tags 0 to 15 each have their own branch, and every other tag falls to the
 * ChatSession branch.
 */
package app.dispatch

import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.anim.ExitState
import app.errors.RuntimeErrors
import app.geometry.MotionEventSnapshot
import app.tasks.ImportDialogContent
import app.layout.PositionedNode
import app.node.PetView
import app.platform.LaunchedRecord
import app.platform.MemberClickAction
import app.platform.ViewOwner
import app.popup.PopupState
import app.recompose.RecompositionHolder
import app.scroll.ChatSession
import app.scroll.ScrollHolder
import app.support.EnterExitState
import app.text.InputSource
import app.values.ValuesStore
import app.widgets.ButtonState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancel

class SwitchTask(val receiver: Any, val tag: Int) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.tag) {
            0 -> {
                val state = this.receiver as PendingState
                // Releases the handle only while the state is not yet closed; a null handle is
                // skipped.
                if (!state.closed.value) {
                    state.handle?.release()
                }
                Unit
            }
            1 -> {
                val holder = (this.receiver as NodeProvider).invoke()
                val node = holder.node
                val count = node.children().vector.size
                // Does nothing unless the node's current child count differs from the count
                // recorded on the holder.
                if (holder.lastCount != count) {
                    // Walk the occupied slots of the entry set and flag every stored state for an update.
                    val entries = holder.entries
                    val elements = entries.elements
                    val metadata = entries.metadata
                    // lastIndex is metadata.size minus 2, so the last metadata word is never
                    // scanned, and an array shorter than 2 words skips the loop.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            // Skips any metadata word this mask test rejects. Otherwise each of
                            // its bytes is checked in turn, and a byte below 128 marks an occupied
                            // slot whose element sits at index * 8 + j.
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // Before lastIndex, (index - lastIndex) is negative, so its
                                // inverse is non-negative and the shift gives 0, making bitCount
                                // 8. At index == lastIndex the inverse is -1, the shift gives 1,
                                // and bitCount is 7.
                                val bitCount = 8 - ((index - lastIndex).inv() ushr 31)
                                for (j in 0 until bitCount) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(index shl 3) + j] as PendingState).needsUpdate = true
                                    }
                                    slot = slot shr 8
                                }
                                // Only the final word gives a count other than 8, so this stops
                                // the walk after that word.
                                if (bitCount != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    // A node with a lookahead root gets a lookahead update request unless one is
                    // already pending; any other node gets a normal update request unless it is
                    // already pending.
                    if (node.lookaheadRoot != null) {
                        if (!node.state.lookaheadPending) {
                            PetView.requestLookaheadUpdate(node, false, 7)
                        }
                    } else if (!node.isPending()) {
                        PetView.requestUpdate(node, false, 7)
                    }
                }
                Unit
            }
            2 -> {
                val layout = (this.receiver as PetView).state
                layout.measurePass.invalidated = true
                // The lookahead pass is invalidated only when it exists.
                layout.lookaheadPass?.invalidated = true
                Unit
            }
            // Cancels the record's whole coroutine scope with no cause.
            3 -> {
                (this.receiver as LaunchedRecord).scope.cancel(null)
                Unit
            }
            4 -> {
                this.receiver as ViewOwner
                Unit
            }
            5 -> {
                val store = (this.receiver as MemberClickAction).holder.store as ValuesStore
                // A disposed store is skipped. Entering a store that is already marked as entered
                // fails before enter() can run a second time.
                if (!store.disposed) {
                    if (store.entered) {
                        RuntimeErrors.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.enter()
                    store.entered = true
                }
                Unit
            }
            // Reads the ref's element when invoked, so a function assigned to the ref after this
            // task was created is the one that runs.
            6 -> {
                ((this.receiver as Ref.ObjectRef<*>).element as Function0<*>).invoke()
                Unit
            }
            // Clears pending before dispatching. The trace section is closed in finally, so it
            // ends even when dispatch throws.
            7 -> {
                (this.receiver as PositionedNode).run { pending = null; Trace.beginSection("OnPositionedDispatch"); try { dispatch() } finally { Trace.endSection() } }
                Unit
            }
            8 -> ((this.receiver as ImportDialogContent).view as View).context.getSystemService("input_method") as InputMethodManager
            // Builds a new input connection on the source's view with fullEditor set to false.
            9 -> BaseInputConnection((this.receiver as InputSource).view, false)
            10 -> this.receiver as MotionEventSnapshot
            11 -> {
                val popup = this.receiver as PopupState
                // True only when the popup has an anchor that is still attached and its content
                // size is known.
                val anchor = PopupState.anchorOf(popup)
                (if (anchor == null || !anchor.isAttached()) null else anchor) != null && popup.popupContentSize != null
            }
            12 -> {
                (this.receiver as ButtonState).refresh()
                Unit
            }
            13 -> {
                val exit = this.receiver as ExitState
                val current = exit.transition.currentValue()
                // True only when the transition's current value and the target state are both
                // PostExit.
                current == EnterExitState.PostExit && exit.targetState.value == EnterExitState.PostExit
            }
            // Assigning Unit to the state is what signals the invalidation.
            14 -> {
                (this.receiver as RecompositionHolder).invalidation.value = Unit
                Unit
            }
            // Tag 15 returns the holder's state. Any tag not matched above calls
            // ChatSession.process() and returns its result.
            15 -> (this.receiver as ScrollHolder).state
            else -> (this.receiver as ChatSession).process()
        }
    }
}
