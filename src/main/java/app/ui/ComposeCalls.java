package app.ui;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Composable library calls in the argument order the emitting code passes them (the composer first, or
 * defaulted arguments left out); each hands on to the real member.
 */
public final class ComposeCalls {

    /** SpacerKt.Spacer(modifier). */
    public static void Spacer(Composer composer, Modifier modifier) {
        // A changed value of 0 tells Spacer nothing about its argument, so it compares the
        // modifier itself.
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** BoxWithConstraintsKt.BoxWithConstraints(modifier, contentAlignment, content) (propagateMinConstraints false). */
    public static void BoxWithConstraints(Modifier modifier, Alignment contentAlignment, Function3 content, Composer composer,
                                          int changed) {
        // A null alignment becomes TopStart, the library default. The final 0 is the defaults
        // mask: every argument is passed explicitly.
        BoxWithConstraintsKt.BoxWithConstraints(modifier, contentAlignment == null ? Alignment.Companion.getTopStart()
                : contentAlignment, false, content, composer, changed, 0);
    }

    /** ComposableLambdaKt.rememberComposableLambda(key, true, block). */
    public static ComposableLambdaImpl rememberComposableLambda(int key, Object block, Composer composer) {
        // Tracked is passed as true. The key must be the same on every composition at a call site,
        // or a new lambda is remembered in place of the old one.
        return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /** EffectsKt.DisposableEffect(key, effect). */
    public static void DisposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** RowScope.weight(Modifier, weight, true) on the empty Modifier. */
    public static Modifier weight(float weight) {
        // With fill true the child takes its whole weighted share, not only what it measures.
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }

    /** ColumnScope.weight(modifier, 1f, true): the column's remaining height. */
    public static Modifier weight(ColumnScope scope, Modifier modifier) {
        return scope.weight(modifier, 1.0f, true);
    }

    /** ScrollKt.rememberScrollState(initial = 0). */
    public static androidx.compose.foundation.ScrollState rememberScrollState(Composer composer) {
        // The defaults mask 1 has bit 0 set. Initial takes its default, 0.
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** ScrollKt.verticalScroll(modifier, state, enabled) with the default fling behaviour, not reversed. */
    public static Modifier verticalScroll(Modifier modifier, androidx.compose.foundation.ScrollState state, boolean enabled) {
        // The null fling behaviour stands for the default. The final false is reverseScrolling.
        return androidx.compose.foundation.ScrollKt.verticalScroll(modifier, state, enabled, null, false);
    }

    /** SnapshotStateKt.mutableStateOf(value), stored with composer.updateRememberedValue (R8's outline of remember { mutableStateOf(value) }). */
    public static androidx.compose.runtime.MutableState mutableStateOf(Object value, Composer composer) {
        // Unlike remember, this never reads rememberedValue. Callers check the slot against Empty
        // first, or each composition stores a fresh state over the old one.
        androidx.compose.runtime.MutableState state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value,
                androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        composer.updateRememberedValue(state);
        return state;
    }

    /** EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext, composer), the scope rememberCoroutineScope() keeps. */
    public static kotlinx.coroutines.CoroutineScope createCompositionCoroutineScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
    }

    /** LazyListStateKt.rememberLazyListState() with the first visible item 0 and offset 0. */
    public static androidx.compose.foundation.lazy.LazyListState rememberLazyListState(Composer composer) {
        // Mask 3 has bits 0 and 1 set. The first visible index and the offset both take their
        // defaults, 0 and 0.
        return androidx.compose.foundation.lazy.LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
    }

    /** LazyDslKt.LazyColumn(...) in R8's argument order; a null or defaulted argument takes LazyColumn's default. */
    public static void LazyColumn(int changed, int defaults, Composer composer, Function1 content, Alignment.Horizontal horizontalAlignment,
                                  Modifier modifier, androidx.compose.foundation.gestures.FlingBehavior flingBehavior,
                                  androidx.compose.foundation.OverscrollEffect overscrollEffect,
                                  androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement,
                                  androidx.compose.foundation.layout.PaddingValues contentPadding,
                                  androidx.compose.foundation.lazy.LazyListState state, boolean reverseLayout) {
        // userScrollEnabled is always true. changed and defaults pass through untouched, so their
        // bits follow LazyColumn's parameter order (modifier, state, contentPadding, ...), not
        // this method's.
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
                horizontalAlignment, flingBehavior, true, overscrollEffect, content, composer, changed, defaults);
    }

    /** AnimateAsStateKt.animateFloatAsState(target, spec, label) with the default visibility threshold and no finished listener. */
    public static androidx.compose.runtime.State animateFloatAsState(float targetValue, androidx.compose.animation.core.AnimationSpec animationSpec,
                                                                     String label, Composer composer, int changed, int defaults) {
        // changed and defaults follow animateFloatAsState's own order: target, spec, threshold,
        // label, listener.
        return androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, label, null,
                composer, changed, defaults);
    }

    /** EffectsKt.LaunchedEffect(key, block), with the composer first as the emitting code passes it. */
    public static void LaunchedEffect(Composer composer, kotlin.jvm.functions.Function2 block, Object key) {
        // A changed value of 0 makes the effect compare its key on each composition. A different
        // key cancels the running block and starts it again.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** ModalBottomSheetKt.rememberModalBottomSheetState(skipPartiallyExpanded = true). */
    public static SheetState rememberModalBottomSheetState(int changed, int defaults, Composer composer) {
        // With skipPartiallyExpanded true the sheet has no half-height stop. The null second
        // argument relies on the caller's defaults mask marking it defaulted.
        return ModalBottomSheetKt.rememberModalBottomSheetState(true, null, composer, changed, defaults);
    }

    /** EffectsKt.LaunchedEffect(key1, key2, key3, block), the keys first and the composer last as the emitting code passes them. */
    public static void LaunchedEffect(Object key1, Object key2, Object key3, kotlin.jvm.functions.Function2 block, Composer composer) {
        // A change in any one of the three keys restarts the block.
        EffectsKt.LaunchedEffect(key1, key2, key3, block, composer, 0);
    }

    /** RowKt.rowMeasurePolicy(arrangement, alignment), for Kotlin code that passes the composer itself. */
    public static androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
                                                                           Alignment.Vertical alignment, Composer composer, int changed) {
        return androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** ColumnKt.columnMeasurePolicy(arrangement, alignment), for Kotlin code that passes the composer itself. */
    public static androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement,
                                                                              Alignment.Horizontal alignment, Composer composer, int changed) {
        return androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static androidx.compose.ui.layout.MeasurePolicy maybeCachedBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        // With propagateMinConstraints true, the Box's minimum size is passed on to its children.
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** RowScope.weight(Modifier, weight, fill) on the empty Modifier. */
    public static Modifier weight(float weight, boolean fill) {
        // With fill false the child may end up smaller than its share, and the rest of the share
        // stays empty.
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }

    /** ComposedModifierKt.materializeModifier(composer, modifier), for Kotlin code that passes the composer itself. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ColumnScopeInstance.INSTANCE, the ColumnScope a Column hands its content (internal to Kotlin callers). */
    public static final androidx.compose.foundation.layout.ColumnScope ColumnScopeInstance = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;

    private ComposeCalls() {
    }
    /** CompositionLocalKt.CompositionLocalProvider(value, content), taking the content as the raw composable lambda the emitting code passes. */
    @SuppressWarnings("unchecked")
    public static void CompositionLocalProvider(androidx.compose.runtime.ProvidedValue value, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    /** A plain cast to Function3: Kotlin's function-type cast counts a ComposableLambdaImpl as arity 2 and refuses it. */
    public static kotlin.jvm.functions.Function3<Object, Composer, Integer, Object> function3(Object block) {
        // The cast checks only the interface at run time. An object that does not implement
        // Function3 throws ClassCastException here. The type arguments are erased and never
        // checked.
        return (kotlin.jvm.functions.Function3<Object, Composer, Integer, Object>) block;
    }
}
