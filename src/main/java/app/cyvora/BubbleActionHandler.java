/*
 * Dispatches to one of several SettingsPages section-drawing methods as a two-argument callback
 * taking a Composer and an integer. The mode fixed at construction picks the section: 0 popup, 1
 * chat, 2 background, 3 font color, 4 sub page, and any other value the second tab page.
 */
package app.cyvora;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import com.norroren.app.MainActivity;

public final class BubbleActionHandler implements Function2 {
    public final MainActivity activity;
    public final SettingsPages controller;
    public final int mode;

    public BubbleActionHandler(SettingsPages settingsPages, MainActivity mainActivity, int changed, int mode) {
        this.mode = mode;
        this.controller = settingsPages;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                ((Integer) obj2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                this.controller.drawPopupSection(this.activity, (Composer) obj, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) obj2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                this.controller.drawChatSection(this.activity, (Composer) obj, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) obj2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                this.controller.drawBackgroundSection(this.activity, (Composer) obj, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer) obj2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                this.controller.drawFontColorSection(this.activity, (Composer) obj, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Integer) obj2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                this.controller.drawSubPage(this.activity, (Composer) obj, flags);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) obj2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                this.controller.secondTabPage(this.activity, (Composer) obj, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
