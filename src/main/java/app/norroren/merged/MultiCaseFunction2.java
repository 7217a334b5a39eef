// Cases of app.norroren.MultiCaseFunction2 that R8 merged from Compose's, Material3's and kotlinx.coroutines' internals (kinds 0-3, 5, 7-28 and default: restart/content lambdas of library composables, date-picker value check, text-classification menu items, selection and pointer handlers, bottom-sheet anchors, Recomposer snapshot observers and change application, string splitting, coroutine job/flow internals, fling and decay); nothing in the app constructs these kinds. Moved out unchanged; not compiled.
package app.norroren.merged;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.RectF;
import android.view.textclassifier.TextClassification;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import anchors.AnchorMap;
import app.memory.ChatModel;
import collections.ArrayUtil;
import collections.CollectionUtil;
import collections.ListUtil;
import app.core.DoubleComparator;
import composition.ComposableBody;
import composition.ComposeNodeState;
import context.ContextElement;
import context.ContextKey;
import core.Pair;
import core.Unit;
import coroutines.CoroutineLauncher;
import coroutines.JobFields;
import coroutines.JobKeys;
import coroutines.JobNode;
import coroutines.ParentHandle;
import coroutines.Resumable;
import app.ui2.ActionEditorDialog;
import errors.UnreachableError;
import app.events.EventRegistry;
import flowinternal.SafeEmitter;
import flows.Reporter;
import functions.Function2;
import geometry.MotionEvent2;
import geometry.Rect;
import gestures.FlingState;
import gestures.FlingStep;
import graphics.ColorFilterHolder;
import internal.AnimatedFloat;
import internal.Intrinsics;
import internal.LongState;
import labels.LabelHolder;
import layout.Coordinates;
import layout.ScrollChecker;
import menu.ActionContainer;
import menu.Dialogs;
import menu.LayoutState;
import menu.RenderTarget;
import menu.ValueChecker;
import menu.ValueSource;
import modifiers.DecayCalculator;
import observers.Cache;
import observers.SnapshotSet;
import panel.PanelRenderer;
import pointer.PointerChange;
import app.provider.ProviderDialogs;
import ranges.Progression;
import ranges.Range;
import runtime.ApplyObserver;
import runtime.ComposeObservers;
import runtime.ComposeScope;
import runtime.ComposeState;
import runtime.Composer;
import runtime.ComposerUpdater;
import runtime.Logger;
import runtime.ReadObserver;
import runtime.ScopeUpdate;
import scatter.IdentitySet;
import scopes.ScopeNode;
import sheet.SheetConfig;
import sheet.SheetRenderer;
import sheet.SheetValue;
import sink.UpdateSink;
import slots.Empty;
import slots.ItemRenderer;
import slots.Slot;
import snapshot.NotifyState;
import snapshot.Scoped;
import strings.StringRegions;
import strings.StringUtils;
import uitext.BoundsOffset;
import uitext.RangeBits;
import unit.ConstraintsSpec;
import unit.DpConverter;
import unit.IntOffsetValue;
import unit.SizeValue;

/**
 * Two-argument function picked by caseIndex. captured holds the receiver for the chosen case, and
 * each case casts param0, param1 and captured to its own types, so a mismatch throws
 * ClassCastException.
 */
abstract class MultiCaseFunction2 {
    Object captured;
    int caseIndex;

    /**
     * The scope argument is not stored; this constructor always selects case 18, which hands
     * captured to Empty.instance.
     */
    public MultiCaseFunction2(ComposeScope p0, Object p1) {
        caseIndex = 18;
        captured = p1;
    }

    /**
     * Cases that only have side effects return Unit.INSTANCE; value cases return a boxed result or
     * null.
     */
    Object invoke(Object param0, Object param1) {
        int i;
        // Any index outside 0 to 28 falls through to the default branch, so it never fails on an
        // unknown index.
        switch (caseIndex) {
            case 0 -> {
                // param0 is not read in this case; only the long in param1 is checked.
                final long arg2 = ((Long) param1).longValue();
                final ValueSource me = (ValueSource) captured;
                // The value is passed on boxed only when the checker accepts it; a rejected value
                // yields null rather than a default.
                return ValueChecker.accepts(me, arg2) ? Long.valueOf(arg2) : null;
            }
            case 1 -> {
                final Composer arg1 = (Composer) param0;
                // The flag value 1 is passed through updateChangedFlags before rendering, as the
                // other composer-only cases do with 1 or 7.
                final int l = ComposerUpdater.updateChangedFlags(1);
                final RenderTarget me = (RenderTarget) captured;
                RenderHelpers.renderState(me, arg1, l);
                return Unit.INSTANCE;
            }
            case 2 -> {
                // Only the packed value of param1 is passed to onDrag; param0 is not read.
                final long arg2 = ((MotionEvent2) param1).packedValue;
                final EditPetLambda me = (EditPetLambda) captured;
                me.onDrag(arg2);
                return Unit.INSTANCE;
            }
            case 3 -> {
                final Composer arg1 = (Composer) param0;
                i = ComposerUpdater.updateChangedFlags(1);
                final RenderBlock me = (RenderBlock) captured;
                // render takes the flags before the composer, the reverse of the argument order of
                // the helper in case 1.
                me.render(i, arg1);
                return Unit.INSTANCE;
            }
            case 5 -> {
                final Composer arg1 = (Composer) param0;
                i = ComposerUpdater.updateChangedFlags(7);
                final ActionEditorDialog me = (ActionEditorDialog) captured;
                me.showSpacer(i, arg1);
                return Unit.INSTANCE;
            }
            case 7 -> {
                final Composer arg1 = (Composer) param0;
                // The replace group started here must be closed by end(false) before returning, or
                // later group nesting is unbalanced.
                arg1.startReplaceGroup(666084174);
                final String label = ((LabelHolder) captured).label;
                arg1.end(false);
                return label;
            }
            case 8 -> {
                final TextClassification me = (TextClassification) captured;
                final Composer arg1 = (Composer) param0;
                arg1.startReplaceGroup(950061013);
                // String.valueOf turns a null label into the text "null" instead of throwing.
                final String s2 = String.valueOf(me.getLabel());
                arg1.end(false);
                return s2;
            }
            case 9 -> {
                final RemoteAction me = (RemoteAction) captured;
                final Composer arg1 = (Composer) param0;
                arg1.startReplaceGroup(-1376593684);
                // getTitle is dereferenced directly, so a null title throws here after the group
                // was opened.
                final String charSequence = me.getTitle().toString();
                arg1.end(false);
                return charSequence;
            }
            case 10 -> {
                final Composer arg1 = (Composer) param0;
                final int changed = ((Integer) param1).intValue();
                if (arg1.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ((ItemRenderer) captured).content.render(0, arg1);
                } else {
                    arg1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11 -> {
                final PointerChange arg1 = (PointerChange) param0;
                final MotionEvent2 arg3 = (MotionEvent2) param1;
                // The pointer change is consumed before the position is stored so other handlers
                // do not act on the same event.
                arg1.consume();
                final long packed = arg3.packedValue;
                ((LongState) captured).value = packed;
                return Unit.INSTANCE;
            }
            case 12 -> {
                final EventRegistry arg1 = (EventRegistry) param0;
                final Context arg2 = (Context) param1;
                final ActionContainer me = (ActionContainer) captured;
                final Pair selection = me.getSelection();
                // A null selection gives both a null text and a null range to the dialog;
                // otherwise first is the text and second the range.
                final BoundsOffset text = selection != null ? (BoundsOffset) selection.first : null;
                RangeBits selectedRange = null;
                if (selection != null) {
                    selectedRange = (RangeBits) selection.second;
                }
                // The callback passed to the dialog captures the same container and context,
                // through case 12 of MultiCaseAction.
                Dialogs.show(arg1, arg2, false, text, selectedRange, me.options, new MultiCaseAction(12, me, arg2));
                return Unit.INSTANCE;
            }
            // Comparator for reading order. Each coordinate is a long with x in the high 32 bits
            // and y in the low 32 bits as float bits; sizes are packed the same way but as ints.
            case 13 -> {
                final LayoutState k = (LayoutState) param0;
                final LayoutState yx = (LayoutState) param1;
                final Coordinates firstCoords = k.getCoordinates();
                final Coordinates secondCoords = yx.getCoordinates();
                final Coordinates me = (Coordinates) captured;
                // A missing layout leaves its position and end at 0, so it is treated as an empty
                // box at the origin.
                long secondPos = 0L;
                long firstPos;
                long firstEnd;
                if (firstCoords != null) {
                    // Positions are measured relative to captured, so both boxes are compared in
                    // one coordinate space.
                    firstPos = me.localPositionOf(firstCoords, 0L);
                    // The end point is position plus size; for a box at (10, 20) of size 30 by 40
                    // the end packs (40, 60).
                    final float endX = Float.intBitsToFloat((int) (firstPos >> 32)) + (int) (firstCoords.getSize() >> 32);
                    // Each half of the size is a whole number added to a float coordinate; the
                    // sums are packed back as raw float bits.
                    final float endY = Float.intBitsToFloat((int) (firstPos & 0xFFFFFFFFL)) + (int) (firstCoords.getSize() & 0xFFFFFFFFL);
                    firstEnd = (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xFFFFFFFFL;
                } else {
                    firstPos = 0L;
                    firstEnd = 0L;
                }
                long secondEnd;
                if (secondCoords != null) {
                    // If only the second layout is missing, its box shrinks to the origin while
                    // the first keeps its real position.
                    secondPos = me.localPositionOf(secondCoords, 0L);
                    final float endX = Float.intBitsToFloat((int) (secondPos >> 32)) + (int) (secondCoords.getSize() >> 32);
                    final float endY = Float.intBitsToFloat((int) (secondPos & 0xFFFFFFFFL)) + (int) (secondCoords.getSize() & 0xFFFFFFFFL);
                    secondEnd = (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xFFFFFFFFL;
                } else {
                    secondEnd = 0L;
                }
                final float firstTop = Float.intBitsToFloat((int) (firstPos & 0xFFFFFFFFL));
                final float firstBottom = Float.intBitsToFloat((int) (firstEnd & 0xFFFFFFFFL));
                final float firstLeft = Float.intBitsToFloat((int) (firstPos >> 32));
                final float firstRight = Float.intBitsToFloat((int) (firstEnd >> 32));
                final float secondTop = Float.intBitsToFloat((int) (secondPos & 0xFFFFFFFFL));
                final float secondBottom = Float.intBitsToFloat((int) (secondEnd & 0xFFFFFFFFL));
                final float secondLeft = Float.intBitsToFloat((int) (secondPos >> 32));
                final float secondRight = Float.intBitsToFloat((int) (secondEnd >> 32));
                // Overlap of both boxes along each axis
                final float overlapY = Math.max(0.0F, Math.min(firstBottom, secondBottom) - Math.max(firstTop, secondTop));
                final float overlapX = Math.max(0.0F, Math.min(firstRight, secondRight) - Math.max(firstLeft, secondLeft));
                // Boxes count as the same row when they overlap vertically by at least half of
                // either height, and as side by side when they overlap horizontally by less than
                // half of both widths; only then is left edge compared, otherwise top edge.
                final boolean b = overlapY >= (firstBottom - firstTop) * 0.5F || overlapY >= (secondBottom - secondTop) * 0.5F;
                final boolean b2 = overlapX < (firstRight - firstLeft) * 0.5F && overlapX < (secondRight - secondLeft) * 0.5F;
                // For example, boxes with tops 0 and 8, both 20 high, overlap by 12, which is at
                // least 10, so they count as one row. Left edges decide only if they also overlap
                // horizontally by less than half of each width.
                if (b && b2) {
                    return DoubleComparator.compare(Float.valueOf(firstLeft), Float.valueOf(secondLeft));
                }
                return DoubleComparator.compare(Float.valueOf(firstTop), Float.valueOf(secondTop));
            }
            case 14 -> {
                final Composer arg1 = (Composer) param0;
                final int changed = ((Integer) param1).intValue();
                if (arg1.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ((Slot) captured).getBody().render(arg1, 0);
                } else {
                    arg1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15 -> {
                final Composer comp = (Composer) param0;
                final int gbr = ComposerUpdater.updateChangedFlags(1);
                final SheetRenderer me = (SheetRenderer) captured;
                me.render(gbr, comp);
                return Unit.INSTANCE;
            }
            case 16 -> {
                final SizeValue arg1 = (SizeValue) param0;
                // The converted layout height is the offset of the Hidden anchor.
                final float nX2 = DpConverter.toDp(((DpConverter) param1).value);
                // LinkedHashMap keeps anchors in insertion order: Hidden, then optionally
                // PartiallyExpanded, then Expanded.
                final Map<SheetValue, Float> xr = new LinkedHashMap<>();
                SheetValue target = SheetValue.Hidden;
                xr.put(target, nX2);
                // The low 32 bits of the size are its height; with a layout height of 800 and
                // content 600, PartiallyExpanded sits at 400 and Expanded at 200.
                final float rangeDelta = (int) (arg1.value & 0xFFFFFFFFL);
                final float n3 = nX2 / 2;
                final SheetConfig me = (SheetConfig) captured;
                final SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;
                // PartiallyExpanded is added only when the content is taller than half the layout
                // and the config does not skip it.
                if (rangeDelta > n3 && !me.skipPartially) {
                    xr.put(partiallyExpanded, nX2 / 2.0F);
                }
                final int rangeInt = (int) (arg1.value & 0xFFFFFFFFL);
                final SheetValue expanded = SheetValue.Expanded;
                // Zero content height adds no Expanded anchor; the offset is clamped at 0 when
                // content is taller than the layout.
                if (rangeInt != 0) {
                    xr.put(expanded, Math.max(0.0F, nX2 - rangeInt));
                }
                final AnchorMap anchorMap = new AnchorMap(xr);
                // The current value picks the target: ordinal 0 keeps Hidden, 1 wants Expanded, 2
                // prefers PartiallyExpanded then Expanded; a missing anchor falls back to Hidden.
                // Any other ordinal throws.
                final int ordinal = ((SheetValue) me.stateHolder.currentValue.getValue()).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new UnreachableError();
                        }
                        // These lookups use xr rather than anchorMap, so both must be built from
                        // the same entries.
                        if (xr.containsKey(partiallyExpanded)) {
                            target = partiallyExpanded;
                        } else if (xr.containsKey(expanded)) {
                            target = expanded;
                        }
                    } else if (xr.containsKey(expanded)) {
                        target = expanded;
                    }
                }
                // Returns the anchors together with the target chosen for the current value.
                return new Pair(anchorMap, target);
            }
            case 17 -> {
                final RectF k2 = (RectF) param0;
                final RectF rectF = (RectF) param1;
                final Rect rect = ColorFilterHolder.asRect(k2);
                final Rect rect2 = ColorFilterHolder.asRect(rectF);
                // Case 3 of the checker tests overlap; every other case tests whether the second
                // rect contains the first one's center.
                final boolean result = switch (((ScrollChecker) captured).caseIndex) {
                    case 3 -> rect.overlaps(rect2);
                    default -> rect2.contains(rect.getCenter());
                };
                return result;
            }
            case 18 -> {
                final Composer arg1 = (Composer) param0;
                final int vo = ((Integer) param1).intValue();
                if (arg1.shouldExecute(vo & 1, (vo & 3) != 2)) {
                    final ComposableBody body = Empty.instance;
                    final Integer flags = 0;
                    body.invoke(captured, arg1, flags);
                } else {
                    arg1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19 -> {
                final ComposeNodeState me2 = (ComposeNodeState) captured;
                // One object can be several observer kinds at once, so each instanceof check runs
                // independently instead of as an else chain.
                if (param1 instanceof ReadObserver) {
                    final ReadObserver arg2 = (ReadObserver) param1;
                    IdentitySet identitySet = (IdentitySet) me2.cache;
                    // The identity set is created lazily on the first read observer and then kept
                    // in the cache field.
                    if (identitySet == null) {
                        identitySet = new IdentitySet();
                        me2.cache = identitySet;
                    }
                    // Each read observer is added both to the identity set kept in cache and to
                    // the observers cache.
                    identitySet.insert(arg2);
                    ((Cache) me2.observers).add(arg2);
                }
                if (param1 instanceof ApplyObserver) {
                    me2.register((ApplyObserver) param1);
                }
                if (param1 instanceof ScopeUpdate) {
                    ((ScopeUpdate) param1).update();
                }
                return Unit.INSTANCE;
            }
            case 20 -> {
                final ComposeObservers me3 = (ComposeObservers) captured;
                final Set<Object> arg1 = (Set<Object>) param0;
                Object continuation = null;
                // Invalidations are collected under stateLock, but the continuation is resumed
                // only after leaving the lock so resumed code cannot run while it is held.
                synchronized (me3.stateLock) {
                    // Changes are recorded only when the state is Idle or later; otherwise nothing
                    // is added and nothing resumed.
                    if (((ComposeState) me3.state.getValue()).compareTo(ComposeState.Idle) >= 0) {
                        final IdentitySet b6 = me3.invalidations;
                        // A SnapshotSet is read straight from its backing table, and any other set
                        // is iterated normally. Both paths apply the same flag 1 filter.
                        if (arg1 instanceof SnapshotSet) {
                            final IdentitySet backing = ((SnapshotSet) arg1).backing;
                            final Object[] elements = backing.elements;
                            final long[] metadata = backing.metadata;
                            // Walks the open-addressed table directly: each metadata long holds
                            // eight control bytes, a byte below 128 marks a full slot, and the
                            // last group can be partial, so n6 drops below 8 and ends the scan.
                            final int n4 = metadata.length - 2;
                            if (n4 >= 0) {
                                int n5 = 0;
                                while (true) {
                                    long l3 = metadata[n5];
                                    // The mask equals 0x8080808080808080 only when every byte has
                                    // its top bit set and its lowest bit clear. Such a group holds
                                    // no full slot, so it is skipped without checking each byte.
                                    if ((~l3 << 7 & l3 & 0x8080808080808080L) != 0x8080808080808080L) {
                                        // n6 is 7 only when n5 equals n4 and is 8 otherwise. With
                                        // a metadata length of 4, n4 is 2, so groups 0 and 1 scan
                                        // 8 bytes and group 2 scans 7.
                                        final int n6 = 8 - (~(n5 - n4) >>> 31);
                                        for (int k5 = 0; k5 < n6; ++k5) {
                                            if ((l3 & 0xFFL) < 128L) {
                                                // The slot index is the group number times 8 plus
                                                // the byte position, so byte 3 of group 2 is element
                                                // 19.
                                                final Object o2 = elements[(n5 << 3) + k5];
                                                // Scoped objects are added only when they carry flag
                                                // 1; all other objects are always added.
                                                if (!(o2 instanceof Scoped) || ((Scoped) o2).hasFlag(1)) {
                                                    b6.add(o2);
                                                }
                                            }
                                            // Shifting right moves the next control byte into the
                                            // low eight bits for the test above.
                                            l3 >>= 8;
                                        }
                                        if (n6 != 8) {
                                            break;
                                        }
                                    }
                                    if (n5 == n4) {
                                        break;
                                    }
                                    ++n5;
                                }
                            }
                        } else {
                            for (final Object next : arg1) {
                                if (next instanceof Scoped && !((Scoped) next).hasFlag(1)) {
                                    continue;
                                }
                                b6.add(next);
                            }
                        }
                        // nextContinuation is taken while still holding the lock, so the decision
                        // to resume matches the invalidations just added.
                        continuation = me3.nextContinuation();
                    }
                }
                if (continuation != null) {
                    ((Resumable) continuation).resume(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 21 -> {
                final Set<Object> arg1 = (Set<Object>) param0;
                final Reporter reporter = (Reporter) captured;
                if (arg1 instanceof SnapshotSet) {
                    final IdentitySet backing2 = ((SnapshotSet) arg1).backing;
                    final Object[] elements2 = backing2.elements;
                    final long[] metadata2 = backing2.metadata;
                    final int n7 = metadata2.length - 2;
                    if (n7 >= 0) {
                        int n8 = 0;
                        while (true) {
                            long l4 = metadata2[n8];
                            // Same table walk as case 20, but the report is sent once for the
                            // first element without the Scoped check or with flag 4, and then
                            // returns.
                            if ((~l4 << 7 & l4 & 0x8080808080808080L) != 0x8080808080808080L) {
                                // As in case 20, n9 is 7 on the last group and 8 on every earlier
                                // one.
                                final int n9 = 8 - (~(n8 - n7) >>> 31);
                                for (int k6 = 0; k6 < n9; ++k6) {
                                    if ((l4 & 0xFFL) < 128L) {
                                        final Object o5 = elements2[(n8 << 3) + k6];
                                        if (!(o5 instanceof Scoped) || ((Scoped) o5).hasFlag(4)) {
                                            // The whole set is reported, not just the element that
                                            // matched.
                                            reporter.report(arg1);
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    l4 >>= 8;
                                }
                                if (n9 != 8) {
                                    break;
                                }
                            }
                            if (n8 == n7) {
                                break;
                            }
                            ++n8;
                        }
                    }
                    return Unit.INSTANCE;
                }
                final Iterable iterable = arg1;
                // An empty collection returns at once without iterating.
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    return Unit.INSTANCE;
                }
                // Other iterables and non-empty collections are reported at most once, on the
                // first element that passes the filter.
                for (final Object next2 : iterable) {
                    if (next2 instanceof Scoped && !((Scoped) next2).hasFlag(4)) {
                        continue;
                    }
                    reporter.report(arg1);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 22 -> {
                final UpdateSink me4 = (UpdateSink) captured;
                // param1 is not read in this case.
                me4.accept(param0);
                return Unit.INSTANCE;
            }
            case 23 -> {
                final Set<Object> curr2 = (Set<Object>) param0;
                // Lock-free merge of pending changes: null becomes the set itself, a set becomes a
                // two-element list, a list gets the set appended; any other type is an error.
                while (true) {
                    final NotifyState ns = (NotifyState) captured;
                    final AtomicReference data = ns.pending;
                    final Object prev = data.get();
                    Collection next3;
                    // When nothing is pending, the new set is stored as it is, without wrapping it
                    // in a list.
                    if (prev == null) {
                        next3 = curr2;
                    } else if (prev instanceof Set) {
                        // For example, a pending set A and a new set B become the list [A, B]; a
                        // third set C then gives [A, B, C].
                        next3 = ArrayUtil.asList(new Set[] { (Set) prev, curr2 });
                    } else {
                        if (!(prev instanceof List)) {
                            Logger.error("Unexpected notification");
                            throw new UnreachableError();
                        }
                        next3 = CollectionUtil.plus((Collection) prev, ListUtil.listOf(curr2));
                    }
                    do {
                        // On a lost compareAndSet the inner loop retries only while the stored
                        // value is unchanged; otherwise the outer loop rebuilds from the new
                        // value.
                        if (data.compareAndSet(prev, next3)) {
                            // A drain task is posted only when shouldSchedule agrees, so
                            // concurrent notifications do not each post one.
                            if (ns.shouldSchedule()) {
                                final androidx.lifecycle.I_2 task = new androidx.lifecycle.I_2(ns, 3);
                                ns.executor.post(task);
                            }
                            return Unit.INSTANCE;
                        }
                    } while (data.get() == prev);
                }
            }
            case 24 -> {
                final CharSequence entry = (CharSequence) param0;
                final int startIndex = ((Integer) param1).intValue();
                // A null input throws before any search starts.
                Intrinsics.checkNotNullParameter(entry, "$this$DelimitedRangesSequence");
                final List collection = (List) captured;
                Pair found;
                search: {
                    // A single delimiter uses a plain indexOf; several delimiters are tried in
                    // list order at each position, so at one index the earlier delimiter wins over
                    // a longer later one.
                    if (collection.size() == 1) {
                        final String s11 = (String) CollectionUtil.single(collection);
                        final int t = StringUtils.indexOf(entry, s11, startIndex, false, 4);
                        if (t >= 0) {
                            found = new Pair(t, s11);
                        } else {
                            found = null;
                        }
                    } else {
                        int start = 0;
                        // A negative start index is clamped to 0; the scan runs through
                        // entry.length inclusive.
                        if (startIndex >= 0) {
                            start = startIndex;
                        }
                        // The last position tried is entry.length itself, where only an empty
                        // delimiter can match.
                        final Progression range = new Range(start, entry.length(), 1);
                        final int f = range.step;
                        final int e3 = range.last;
                        // A String input uses the String region check and any other CharSequence
                        // uses the generic one; both keep the same search order.
                        if (entry instanceof String) {
                            // With step 1, this guard fails only when the start index is past
                            // entry.length, which yields null.
                            if (f > 0 && start <= e3 || f < 0 && e3 <= start) {
                                while (true) {
                                    String match = null;
                                    for (final Object next5 : collection) {
                                        final String s15 = (String) next5;
                                        if (StringRegions.matches(0, start, s15.length(), s15, (String) entry, false)) {
                                            match = s15;
                                            break;
                                        }
                                    }
                                    if (match != null) {
                                        found = new Pair(start, match);
                                        break search;
                                    }
                                    if (start == e3) {
                                        break;
                                    }
                                    start += f;
                                }
                                found = null;
                            } else {
                                found = null;
                            }
                        } else if (f > 0 && start <= e3 || f < 0 && e3 <= start) {
                            while (true) {
                                String match = null;
                                for (final Object next5 : collection) {
                                    final String s15 = (String) next5;
                                    if (StringUtils.regionMatches(s15, 0, entry, start, s15.length(), false)) {
                                        match = s15;
                                        break;
                                    }
                                }
                                if (match != null) {
                                    found = new Pair(start, match);
                                    break search;
                                }
                                if (start == e3) {
                                    break;
                                }
                                start += f;
                            }
                            found = null;
                        } else {
                            found = null;
                        }
                    }
                }
                // The result is the match index and delimiter length, or null when no delimiter
                // occurs.
                if (found != null) {
                    // For example, the delimiters [", "] searched in "a, b" from index 0 give (1,
                    // 2).
                    final Integer length = ((String) found.second).length();
                    return new Pair(found.first, length);
                }
                return null;
            }
            case 25 -> {
                final CharSequence curr = (CharSequence) param0;
                final int index = ((Integer) param1).intValue();
                Intrinsics.checkNotNullParameter(curr, "$this$DelimitedRangesSequence");
                // captured holds the delimiter characters; the search starts at param1 and does
                // not ignore case.
                final int n14 = StringUtils.indexOfAny(curr, (char[]) captured, index, false);
                if (n14 >= 0) {
                    // A character delimiter always has length 1.
                    return new Pair(n14, 1);
                }
                return null;
            }
            case 26 -> {
                // n15 is the running count folded over every context element; Integer.MIN_VALUE
                // marks a mismatch.
                int n15 = ((Integer) param0).intValue();
                final ContextElement job = (ContextElement) param1;
                final ContextKey key = job.getKey();
                final ContextElement find2 = ((SafeEmitter) captured).holder.find(key);
                // For the job element, walks up past scope nodes until reaching the expected
                // parent or a non-scope job; ending anywhere else means emission from another
                // coroutine.
                if (key == JobKeys.job) {
                    final JobNode parent = (JobNode) find2;
                    JobNode b10 = (JobNode) job;
                    Object o15 = null;
                    // If a scope node has no parent handle, the chain ends with o15 null, which
                    // passes the check below only when the holder has no job.
                    while (b10 != null) {
                        if (b10 == parent || !(b10 instanceof ScopeNode)) {
                            o15 = b10;
                            break;
                        }
                        final ParentHandle handle = (ParentHandle) JobFields.parentHandle.get((ScopeNode) b10);
                        if (handle != null) {
                            b10 = handle.getParent();
                            continue;
                        }
                        b10 = null;
                    }
                    if (o15 != parent) {
                        final String s18 = "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + o15 + ", expected child of " + parent + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'";
                        throw new IllegalStateException(s18);
                    }
                    // The job element adds to the count only when the holder has a job; otherwise
                    // the count is left unchanged.
                    if (parent != null) {
                        n15++;
                    }
                } else if (job != find2) {
                    // Any other element that differs from the holder's entry marks the two
                    // contexts as different.
                    n15 = Integer.MIN_VALUE;
                } else {
                    n15++;
                }
                return n15;
            }
            case 27 -> {
                final PointerChange arg1 = (PointerChange) param0;
                final float floatValue = ((Float) param1).floatValue();
                // The change is consumed before the value is stored, as in case 11.
                arg1.consume();
                ((AnimatedFloat) captured).value = floatValue;
                return Unit.INSTANCE;
            }
            case 28 -> {
                final float i3 = ((Float) param0).floatValue();
                final float arg1 = ((Float) param1).floatValue();
                final FlingState me9 = (FlingState) captured;
                // Starts the fling step in the state's scope and reports the event as handled at
                // once, before the step runs.
                CoroutineLauncher.launch(me9.getScope(), null, new FlingStep(me9, i3, arg1, null), 3);
                // Returning TRUE does not wait for the launched step, so its outcome cannot change
                // this result.
                return Boolean.TRUE;
            }
            default -> {
                final SizeValue arg1 = (SizeValue) param0;
                final ConstraintsSpec arg2 = (ConstraintsSpec) param1;
                // The high 32 bits of the size are x, so a packed size of (300, 50) gives value3 =
                // 300.
                final int value3 = (int) (arg1.value >> 32);
                // Only the x of the size is used; the computed value goes in the high 32 bits and
                // y is always 0.
                final long invoke3 = (long) ((DecayCalculator) captured).compute(0, value3, arg2) << 32 | 0 & 0xFFFFFFFFL;
                return new IntOffsetValue(invoke3);
            }
        }
    }
}
