package app.ui;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function2;

/** Compose views shown in their own overlay windows, outside any activity. */
public final class OverlayViews {
    private OverlayViews() {
    }

    public static ComposeView createComposeView(Context context, Function2<? super Composer, ? super Integer, ?> content) {
        return ComponentStyle.createComposeView(context, (Function2) content);
    }

    /** A lifecycle owner of the overlay's own, resumed now and destroyed when the window goes. */
    public static ComposeHostOwner attachOwner(View view) {
        // Call before the view is added to its window, since ComposeView looks its owners up when
        // attached.
        ComposeHostOwner owner = new ComposeHostOwner();
        // Resumed before it is set on the view, so the view only ever sees a resumed owner.
        owner.resume();
        // the overlay's ComposeView has no activity above it: it finds its owners on itself
        androidx.lifecycle.ViewTreeLifecycleOwner.set(view, owner);
        androidx.lifecycle.ViewTreeViewModelStoreOwner.set(view, owner);
        androidx.savedstate.ViewTreeSavedStateRegistryOwner.set(view, owner);
        return owner;
    }
}
