/*
 * Builds a route string from the provider id and asks FeatureController to open it.
 */
package app.provider;

import android.app.Activity;
import app.memory.ApiConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens the provider's config page (mode 0) or its model list (other modes). */
public final class OpenProviderAction implements Function0 {
    public final int mode; public final Activity activity; public final ApiConfig provider;

    public OpenProviderAction(Activity activity, ApiConfig provider, int mode) {
        this.mode = mode; this.activity = activity; this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
        case 0: {
            String id = provider.id;
            Function0 c = FeatureController.defaultAction;
            // For example, id "p1" gives the route "detail:p1:cfg".
            FeatureController.openPage(activity, "detail:" + id + ":cfg");
            return Unit.INSTANCE;
        }
        default: {
            String id = provider.id;
            Function0 c = FeatureController.defaultAction;
            // For example, id "p1" gives the route "models:p1".
            FeatureController.openPage(activity, "models:" + id);
            return Unit.INSTANCE;
        }
        }
    }
}
