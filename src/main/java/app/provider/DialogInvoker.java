/*
 * Rebuilds the provider model-list UI when Compose asks for a recomposition. The owner, activity
 * and the two captured values are stored at construction and passed back to showModelList on each
 * call. Both branches do the same thing, so mode does not change the result. The changed argument
 * given to the constructor is not kept.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.app.Activity;

/** Recomposition callback that calls the provider dialog composable again with the captured arguments. */
public final class DialogInvoker implements Function2 {
    public final int mode; public final ProviderDialogs owner; public final Activity activity; public final String url; public final int requestCode;

    public DialogInvoker(ProviderDialogs owner, Activity activity, String url, int requestCode, int changed, int mode) {
        this.mode = mode; this.owner = owner; this.activity = activity; this.url = url; this.requestCode = requestCode;
    }

    @Override
    public final Object invoke(Object __p, Object __p2) {
        switch (mode) {
        case 0: {
            Composer composer = (Composer)__p;
            ((Integer)__p2).getClass();
            // The flags value comes from RecomposeScopeImplKt.updateChangedFlags(24577) rather than from the incoming integer, which
            // is only cast.
            int q = RecomposeScopeImplKt.updateChangedFlags(24577);
            // url and requestCode go in as the second and third arguments of showModelList, in
            // that order.
            String name = this.url;
            int title = this.requestCode;
            owner.showModelList(activity, name, title, composer, q);
            return Unit.INSTANCE;
        }
        default: {
            Composer composer = (Composer)__p;
            ((Integer)__p2).getClass();
            int q = RecomposeScopeImplKt.updateChangedFlags(24577);
            String name = this.url;
            int title = this.requestCode;
            owner.showModelList(activity, name, title, composer, q);
            return Unit.INSTANCE;
        }
        }
    }
}
