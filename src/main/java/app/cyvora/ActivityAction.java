/*
 * Turns an integer action code, fixed when the object is built, into one navigation step on
 * MainActivity each time invoke runs. The result is always Unit. Codes 0, 2, 3 and 4, and any
 * unknown code, pop back one route. Code 1 switches to tab and page 1. Codes 5 to 9 each open
 * their own screen or panel.
 */
package app.cyvora;

import app.core.OverlayHelper;
import app.memory.PetManager;
import app.provider.FeatureController;
import app.ui.ComponentStyle;
import app.ui.Navigation;
import app.ui2.ActionEditorDialog;
import app.ui3.MenuAction;
import app.ui3.MenuTabs;

import com.norroren.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityAction implements Function0 {
    public final int action;
    public final MainActivity activity;

    public ActivityAction(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                Navigation.popBack(mainActivity);
                return unit;
            case 1: {
                int[] tabIndices = MenuTabs.TAB_INDICES;
                // The tab strip is set first, then the overlay page is switched. Both steps use
                // index 1, so the two stay in step.
                MenuTabs.setSelectedTab(mainActivity, 1);
                OverlayHelper.switchPage(mainActivity, 1);
                return unit;
            }
            case 2:
                Navigation.popBack(mainActivity);
                return unit;
            case 3:
                Navigation.popBack(mainActivity);
                return unit;
            case 4:
                Navigation.popBack(mainActivity);
                return unit;
            case 5:
                FeatureController.openFeatures(mainActivity);
                return unit;
            case 6:
                SettingsPages.openSection(mainActivity);
                return unit;
            case 7:
                // The profile is prepared before the settings:myprofile route is pushed.
                // MenuAction kind 26 is attached to that route.
                ComponentStyle.prepareProfile(mainActivity);
                Navigation.pushRoute(mainActivity, "settings:myprofile", new MenuAction(mainActivity, 26));
                return unit;
            case 8:
                ActionEditorDialog.openDollList(mainActivity);
                return unit;
            case 9:
                PetManager.openPanel(mainActivity);
                return unit;
            // Any code not listed behaves like 0, 2, 3 and 4.
            default:
                Navigation.popBack(mainActivity);
                return unit;
        }
    }
}
