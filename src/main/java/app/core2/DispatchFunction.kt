/*
 * Bundles many unrelated one-argument callbacks into one function object, and kind, fixed at
 * construction, picks the branch. Each branch casts owner and p1 to the types it needs, so a kind
 * paired with the wrong owner or argument fails with ClassCastException. The branches cover
 * several jobs: consuming scroll deltas for a clamped offset, a list and a grid, describing
 * descriptor elements, loading bitmaps, resizing a floating window, collecting prefetch states and
 * saving a chat draft. Several branches call a lambda at once, so its last expression is the
 * returned value.
 */
package app.core2

import B.TaggedCallback
import E0.TraversalDecision
import E0.VisitedNode
import E1.IndexedSource
import android.content.SharedPreferences
import android.graphics.Bitmap
import b0.SaveRegistry
import k0.PackedOffset
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import app.core.BitmapLoader
import app.core.ClampMath
import app.core.DebugLog
import p4.GeneratedDescriptor
import fling.ScrollAxisLogic
import q4.ListedDescriptor
import app.doll.ChatDraft
import app.doll.NorrorenStore
import t.Preconditions
import w.ItemProvider
import w.ListLayoutResult
import w.ListScrollState
import app.telrelix.BitmapSource
import app.telrelix.FloatingWindow
import app.telrelix.MaxSizeProvider
import x.GridLayoutResult
import x.GridScrollState
import y.LazyItemHolder
import y.LazySlotHolder
import y.PrefetchState
import y.TraversablePrefetchStateNode
import app.chat.OwnerInfo
import app.chat.PetChatView
import app.chat.PromptText

class DispatchFunction(
    val owner: Any?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val delta = p1 as Float
                return {
        val state = owner as ScrollOffsetState
        // The carried fractional accumulator is added to the new delta, so sub-integer deltas
        // build up over calls instead of being lost to rounding. When the clamp changes nothing,
        // the full delta is reported; otherwise only the clamped distance is reported.
        val frac = state.position.read() + delta + state.accumulator
        val cx = ClampMath.clamp(frac, 0.0f, state.maxPosition.read().toFloat())
        val okDirect = frac == cx
        val consumeExact = cx - state.position.read()
        // Example: position 10, accumulator 0.3, delta 2.4 and max 100 give frac 12.7,
        // consumeExact 2.7, consume 3, position 13 and accumulator -0.3, and 2.4 is returned.
        // Position 98 with delta 5 clamps to 100 and returns 2.
        val consume = Math.round(consumeExact)
        state.position.write(state.position.read() + consume)
        state.accumulator = consumeExact - consume
        (if (okDirect) delta else consumeExact)
    }()
            }
            1 -> {
                val it = p1 as Int
                val descriptor = owner as GeneratedDescriptor
                return descriptor.names[it] + ": " + descriptor.elements[it].name()
            }
            2 -> {
                val offset = p1 as PackedOffset
                val logic = owner as ScrollAxisLogic
                val adjusted = logic.transform(logic.mode, offset.packedValue, logic.option)
                return PackedOffset(adjusted)
            }
            3 -> {
                val it = p1 as Int
                val descriptor = owner as ListedDescriptor
                return descriptor.names[it] + ": " + descriptor.element(it).name()
            }
            4 -> {
                val it = p1 as Int
                // p1 is cast but not used, so any index yields owner itself.
                return owner
            }
            5 -> {
                val i = p1 as Int
                val provider = owner as ItemProvider
                val s = provider.lookup(i, provider.source)
                return s
            }
            6 -> {
                val delta = p1 as Float
                return {
        val state = owner as ListScrollState
        // The sign is flipped here and flipped back on return, so the caller gets the consumed
        // amount in its own direction.
        val magnitude = -delta
        var consumed = magnitude
        val rejectDir = (magnitude < 0f && !state.canScrollBack()) || (magnitude > 0f && !state.canScrollForward())
        if (rejectDir) {
            consumed = 0.0f
        } else {
            // pendingScroll must start within 0.5 of zero, which the reset at the end of this
            // block guarantees for the next call.
            if (!(Math.abs(state.pendingScroll) <= 0.5f)) Preconditions.illegalState("entered drag with non-zero pending scroll")
            state.scrolled = true
            state.pendingScroll += magnitude
            // Amounts of 0.5 or less stay pending and count as fully consumed, so small deltas add
            // up across calls until they round to a nonzero integer.
            if (Math.abs(state.pendingScroll) > 0.5f) {
                val pendingScroll = state.pendingScroll
                val availableInt = Math.round(pendingScroll)
                // The current layout result is shifted first. If approachResult is set, it must
                // shift by the same amount too; if either shift fails, scrollResult becomes null
                // and a remeasure is forced instead.
                var scrollResult: ListLayoutResult? = (state.resultState.value as ListLayoutResult).shiftedBy(availableInt, !state.lookaheadDone)
                if (scrollResult != null && state.approachResult != null) {
                    val otherResult = state.approachResult!!.shiftedBy(availableInt, true)
                    if (otherResult != null) state.approachResult = otherResult else scrollResult = null
                }
                if (scrollResult != null) {
                    state.applyResult(scrollResult, state.lookaheadDone, true)
                    state.refreshSignal.value = Unit
                    state.notifyScrolled(pendingScroll - state.pendingScroll, scrollResult)
                } else {
                    state.remeasure?.forceRemeasure()
                    state.notifyScrolled(pendingScroll - state.pendingScroll, state.layoutInfo())
                }
            }
            if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                // Example: magnitude 3.2 with 1.2 still pending here gives consumed 2.0 and a
                // return of -2.0. The leftover is dropped, not kept for the next call.
                consumed = magnitude - state.pendingScroll
                state.pendingScroll = 0.0f
            }
        }
        -consumed
    }()
            }
            7 -> {
                val filePath = p1 as String
                val maxSize = (owner as MaxSizeProvider).provide() as Number
                // A non-positive size falls back to 1024, so a provider returning 0 gives a decode
                // bound of 1024 by 1024. One value bounds both width and height.
                val safeMax = if (maxSize.toInt() <= 0) 1024 else maxSize.toInt()
                return BitmapLoader.decode(safeMax, safeMax, filePath)
            }
            8 -> {
                val path = p1 as String
                return (owner as BitmapSource).loader(path) as Bitmap?
            }
            9 -> {
                val targetW = p1 as Int
                return {
        val window = owner as FloatingWindow
        val panel = window.panel
        if (panel != null) {
            val params = window.layoutParams
            // Nothing changes unless the window is attached and not being dragged, and targetW is
            // positive and differs from the current width. Repeated calls with the same width
            // therefore do nothing.
            if (params != null && window.attached && !window.dragging && targetW > 0 && params.width != targetW) {
                // offsetX is read before and after the width changes. If it depends on the width,
                // x moves so that x plus offsetX stays the same, up to rounding.
                val leftAnchorX = params.x.toFloat() + panel.offsetX()
                // bh is the height above the panel's base height, never negative. The new height
                // adds it to the base height read after the width change, and onResized runs only
                // when bh is positive.
                val bh = Math.max(0, params.height - panel.baseHeight())
                params.width = targetW
                params.x = Math.round(leftAnchorX - panel.offsetX())
                params.height = panel.baseHeight() + bh
                window.applyLayout()
                if (bh > 0) {
                    panel.onResized(params.width, params.x)
                }
            }
        }
        Unit
    }()
            }
            10 -> {
                val index = p1 as Int
                return (owner as IndexedSource).valueAt(index)
            }
            11 -> {
                val delta = p1 as Float
                return {
        val state = owner as GridScrollState
        // These are the same steps as the list branch, except scrolled is not set. roundToInt
        // throws on a NaN pending value, where Math.round would give 0.
        val magnitude = -delta
        var consumed = magnitude
        val rejectDir = (magnitude < 0f && !state.canScrollBack()) || (magnitude > 0f && !state.canScrollForward())
        if (rejectDir) {
            consumed = 0.0f
        } else {
            if (!(Math.abs(state.pendingScroll) <= 0.5f)) Preconditions.illegalState("entered drag with non-zero pending scroll")
            state.pendingScroll += magnitude
            if (Math.abs(state.pendingScroll) > 0.5f) {
                val pendingScroll = state.pendingScroll
                val availableInt = pendingScroll.roundToInt()
                var scrollResult: GridLayoutResult? = (state.resultState.value as GridLayoutResult).shiftedBy(availableInt, !state.lookaheadDone)
                if (scrollResult != null && state.approachResult != null) {
                    val otherResult = state.approachResult!!.shiftedBy(availableInt, true)
                    if (otherResult != null) state.approachResult = otherResult else scrollResult = null
                }
                if (scrollResult != null) {
                    state.applyResult(scrollResult, state.lookaheadDone, true)
                    state.refreshSignal.value = Unit
                    state.notifyScrolled(pendingScroll - state.pendingScroll, scrollResult)
                } else {
                    state.remeasure?.forceRemeasure()
                    state.notifyScrolled(pendingScroll - state.pendingScroll, state.layoutInfo())
                }
            }
            if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                consumed = magnitude - state.pendingScroll
                state.pendingScroll = 0.0f
            }
        }
        -consumed
    }()
            }
            12 -> return TaggedCallback(owner as LazyItemHolder?, 12)
            13 -> return TaggedCallback(owner as LazySlotHolder?, 14)
            // A null owner counts as able to save, so the answer defaults to true.
            14 -> return (owner as SaveRegistry?)?.canSave(p1) ?: true
            15 -> {
                val node = p1 as VisitedNode
                return {
        // The visited node must be a TraversablePrefetchStateNode. Its prefetch state is appended
        // to the list in owner's ObjectRef, and that list is created on the first match.
        val target = (node as TraversablePrefetchStateNode).prefetchState
        @Suppress("UNCHECKED_CAST")
        val ds = owner as Ref.ObjectRef<MutableList<PrefetchState>?>
        val result = ds.element.let { list -> if (list != null) { list.add(target); list } else mutableListOf(target) }
        ds.element = result
        TraversalDecision.SkipSubtreeAndContinueTraversal
    }()
            }
            else -> {
                val prompt = p1 as String
                return {
        val view = owner as PetChatView
        PromptText.prepare(prompt)
        val draft = ChatDraft()
        draft.text = prompt
        val ctx = view.context
        // These ids are read before the try, so a failure while reading them is not caught and
        // logged.
        val petId = view.petId()
        val ownerId = OwnerInfo.ownerId(view.context)
        try {
            val petChatDraftKey = NorrorenStore.draftKey(petId, ownerId)
            // an empty draft is removed instead of stored
            val drop = draft.text.isBlank() && !draft.attachment.pending && draft.attachment.content.isBlank()
            if (drop) {
                ctx.getSharedPreferences("orchid_pet", 0).edit()
                    .remove(petChatDraftKey)
                    .apply()
            } else {
                draft.savedAt = System.currentTimeMillis()
                val editor: SharedPreferences.Editor = ctx.getSharedPreferences("orchid_pet", 0).edit()
                // If serializing the draft throws, the JSON of a fresh default ChatDraft is
                // written instead, so the key still gets a value.
                val json = try {
                    draft.toJson().toString()
                } catch (err: Throwable) {
                    ChatDraft().toJson().toString()
                }
                editor.putString(petChatDraftKey, json).apply()
            }
        } catch (err: Throwable) {
            DebugLog.warnWithError("NorrorenChatDraft", "save failed", err)
        }
        Unit
    }()
            }
        }
    }
}
