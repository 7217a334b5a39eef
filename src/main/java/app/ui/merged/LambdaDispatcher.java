// Cases of app.ui.LambdaDispatcher that R8 merged from Compose runtime's, foundation's and Material3's internals (kinds 3, 6, 7, 8, 10-15: restart lambdas of library composables such as CompositionLocalProvider, SaveableStateProvider, SearchBar, Box and lazy-list items, named under made-up packages); nothing in the app constructs these kinds. Moved out unchanged; not compiled.
package app.ui.merged;

import app.core.ContentHost;

/**
 * The kind is fixed by the constructor, and the field order differs per kind, so a constructor and
 * its case must change together.
 */
abstract class LambdaDispatcher {
    Object kind3(int kind) {
        switch (kind) {
            case 3: {
                    // c is the composer. flags is only unboxed and discarded, so a null flags
                    // throws NullPointerException.
                    runtime.Composer $composer = (runtime.Composer)c;
                    ((Integer)flags).intValue();
                    // index | 1 forces bit 0 of the stored flags; e.g. a stored 4 becomes 5, while
                    // 5 stays 5.
                    int $dirty = runtime.ComposerUpdater.updateChangedFlags(this.index | 1);
                    renderer.Renderer.draw((elements.ElementState)owner, (inputs.InputSpec)this.text, (functions.Function0)this.payload, $composer, $dirty);
                    return lang.Unit.INSTANCE;
                }
        }
        return null;
    }
    /**
     * Kinds 6 to 8 all rebuild the changed flags from index, then pass owner, text and payload in
     * a kind-specific order.
     */
    Object kind6_8(int kind) {
        switch (kind) {
            case 6: {
                    runtime.Composer $composer = (runtime.Composer)c;
                    ((Integer)flags).intValue();
                    int $changed = runtime.ComposerUpdater.updateChangedFlags(this.index | 1);
                    // Unlike most cases, owner is the local key and payload the modifier,
                    // following the field layout of the constructor that builds kind 6.
                    ContentHost.setContent((ui.Modifier)this.payload, (runtime.LocalKey)this.owner, (composable.ComposableLambdaImpl)this.text, $composer, $changed);
                    return lang.Unit.INSTANCE;
                }
            case 7: {
                    runtime.Composer $composer = (runtime.Composer)c;
                    ((Integer)flags).intValue();
                    int $changed = runtime.ComposerUpdater.updateChangedFlags(this.index | 1);
                    controls.SpecRenderer.draw((controls.Spec)this.owner, (ui.AlignmentSpec)this.text, (composable.ComposableLambdaImpl)this.payload, $composer, $changed);
                    return lang.Unit.INSTANCE;
                }
            case 8: {
                    runtime.Composer $composer = (runtime.Composer)c;
                    ((Integer)flags).intValue();
                    int $changed = runtime.ComposerUpdater.updateChangedFlags(this.index | 1);
                    // The argument order matches the kind 8 constructor, which stores state,
                    // holder and content in owner, text and payload.
                    overlay.Overlays.draw((material.OverlayState)this.owner, (runtime.ValueHolder)this.text, (composable.ComposableLambdaImpl)this.payload, $composer, $changed);
                    return lang.Unit.INSTANCE;
                }
        }
        return null;
    }
    Object kind10_15(int kind) {
        switch (kind) {
            case 10: {
                    runtime.Composer $composer = (runtime.Composer)c;
                    ((Integer)flags).intValue();
                    int $changed = runtime.ComposerUpdater.updateChangedFlags(this.index | 1);
                    ((saveable.StateHolder)this.owner).provide(this.text, (composable.ComposableLambdaImpl)this.payload, $composer, $changed);
                    return lang.Unit.INSTANCE;
                }
            case 11: {
                    runtime.Composer $composer = (runtime.Composer)c;
                    ((Integer)flags).intValue();
                    // Passes 1 rather than index | 1, because index holds k here and not changed
                    // flags.
                    int $changed = runtime.ComposerUpdater.updateChangedFlags(1);
                    // index is passed as the trailing argument, not as flags; the kind 11
                    // constructor stores its k parameter there and drops satData.
                    search.SearchBars.layout((ui.Modifier)this.payload, (search.SearchBarState)this.owner, (functions.Function1)this.text, $composer, $changed, this.index);
                    return lang.Unit.INSTANCE;
                }
            case 12: {
                    runtime.Composer $composer = (runtime.Composer)c;
                    ((Integer)flags).intValue();
                    int $changed = runtime.ComposerUpdater.updateChangedFlags(this.index | 1);
                    // Here owner is the state and payload the modifier, the order the kind 12
                    // constructor stores them in.
                    search.SearchBars.content((search.SearchBarState)this.owner, (ui.Modifier)this.payload, (composable.ComposableLambdaImpl)this.text, $composer, $changed);
                    return lang.Unit.INSTANCE;
                }
            case 13: {
                    runtime.Composer $composer = (runtime.Composer)c;
                    ((Integer)flags).intValue();
                    int $changed = runtime.ComposerUpdater.updateChangedFlags(this.index | 1);
                    // payload is the modifier and owner the alignment in this kind.
                    layout.Layouts.box((ui.Modifier)this.payload, (ui.BoxAlignment)this.owner, (composable.ComposableLambdaImpl)this.text, $composer, $changed);
                    return lang.Unit.INSTANCE;
                }
            case 14: {
                    runtime.Composer $composer = (runtime.Composer)c;
                    ((Integer)flags).intValue();
                    int $changed = runtime.ComposerUpdater.updateChangedFlags(1);
                    // The stored index goes in as the item position, and the flags are a constant
                    // 1.
                    lazy.Items.skippableItem((lazy.ItemProvider)this.owner, this.text, this.index, this.payload, $composer, $changed);
                    return lang.Unit.INSTANCE;
                }
            case 15: {
                    runtime.Composer $composer = (runtime.Composer)c;
                    ((Integer)flags).intValue();
                    int $changed = runtime.ComposerUpdater.updateChangedFlags(this.index | 1);
                    ((lazy.KeyedItems)this.owner).provide(this.text, (composable.ComposableLambdaImpl)this.payload, $composer, $changed);
                    return lang.Unit.INSTANCE;
                }
        }
        return null;
    }
    /**
     * Builds kind 8 only; the stored flags go into index, which the kind 8 case combines with bit
     * 0.
     */
    public LambdaDispatcher(material.OverlayState owner, runtime.ValueHolder holder, composable.ComposableLambdaImpl content, int flags) {
        this.kind = 8;
        this.owner = owner;
        this.text = holder;
        this.payload = content;
        this.index = flags;
    }

    /**
     * Only kind 11 comes from this overload. The k argument is kept as index and satData is
     * dropped.
     */
    public LambdaDispatcher(ui.Modifier modifier, search.SearchBarState state, functions.Function1 clickAt, int satData, int k) {
        this.kind = 11;
        this.payload = modifier;
        this.owner = state;
        this.text = clickAt;
        this.index = k;
    }

    /**
     * Builds kind 12; the content goes into text and the modifier into payload, the slots the kind
     * 12 case reads.
     */
    public LambdaDispatcher(search.SearchBarState state, ui.Modifier modifier, composable.ComposableLambdaImpl content, int index) {
        this.kind = 12;
        this.owner = state;
        this.payload = modifier;
        this.text = content;
        this.index = index;
    }

}
