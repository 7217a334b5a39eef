package app.provider;

import android.app.Activity;

import app.cyvora.SettingsPages;
import app.memory.PetManager;

/**
 * Composable that renders one settings screen chosen by kind: 0 provider list, 1 home, 2 chat, 3
 * diagnostics, 4 memory, 5 theme, anything else the pet screen.
 */
public final class ScreenRouter implements W3.e_2 {
    public final int kind;
    public final Activity activity;

    public ScreenRouter(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int kind = this.kind;
        Q.q_2 composer = (Q.q_2) obj;
        int intValue = (Integer) obj2;
        switch (kind) {
            case 0:
                // Each branch skips rendering only when its inputs are unchanged and the composer
                // allows skipping.
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    ProviderDialogs.sharedInstance.showProviderList(this.activity, composer, 48);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            case 1:
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    SettingsPages.homePage.Render(this.activity, composer, 48);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            case 2:
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    SettingsPages.chatPage.Page(this.activity, composer, 48);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            case 3:
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    SettingsPages.diagnosticsPage.Page(this.activity, composer, 48);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            case 4:
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    // The memory and pet screens are passed 0 as the changed flags, where the
                    // other screens get 48.
                    SettingsPages.memoryPage.Page(this.activity, composer, 0);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            case 5:
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    SettingsPages.themePage.Page(this.activity, composer, 48);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            default:
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    PetManager.INSTANCE.Screen(this.activity, composer, 0);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
        }
    }
}
