package app.provider;

import android.app.Activity;
import app.memory.ApiConfig;

/** Opens the provider's config page (mode 0) or its model list (other modes). */
public final class OpenProviderAction implements W3.a_2 {
    /**
     * Mode 0 opens the config page; every other value opens the model list.
     */
    public final int mode; public final Activity activity; public final ApiConfig provider;

    public OpenProviderAction(Activity activity, ApiConfig provider, int mode) {
        this.mode = mode; this.activity = activity; this.provider = provider;
    }

    @Override
    public final Object a() {
        switch (mode) {
        case 0: {
            String id = provider.id;
            W3.a_2 c = ChatState.defaultAction;
            // The route is "detail:" plus the provider id plus ":cfg", e.g. id "a1" gives
            // "detail:a1:cfg".
            ChatState.navigate(activity, "detail:" + id + ":cfg");
            return K3.o_2.a;
        }
        default: {
            String id = provider.id;
            W3.a_2 c = ChatState.defaultAction;
            // The route is "models:" plus the provider id.
            ChatState.navigate(activity, "models:" + id);
            return K3.o_2.a;
        }
        }
    }
}
