/*
 * Picks which settings screen to compose from the kind chosen at construction. The Activity is
 * passed through to that screen. Every branch first asks shouldExecute whether this group needs
 * composing and otherwise skips to the group end, so an unchanged router costs no work.
 */
package app.provider;

import android.app.Activity;

import app.cyvora.SettingsPages;
import app.memory.PetManager;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRouter implements Function2 {
    public final int kind;
    public final Activity activity;

    public ScreenRouter(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Kinds 0 to 5 select the provider list, home, chat, diagnostics, memory and theme pages.
        // Any other value, negative ones included, falls to the pet screen.
        switch (kind) {
            case 0:
                // The low change bits tell the composer whether the inputs may have changed; when
                // they have not and skipping is allowed, the branch is skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ProviderDialogs.sharedInstance.showProviderList(this.activity, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    SettingsPages.homePage.Render(this.activity, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    SettingsPages.chatPage.Page(this.activity, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    SettingsPages.diagnosticsPage.Page(this.activity, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    SettingsPages.memoryPage.Page(this.activity, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    SettingsPages.themePage.Page(this.activity, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    PetManager.INSTANCE.Screen(this.activity, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
