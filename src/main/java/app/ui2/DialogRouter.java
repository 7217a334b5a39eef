/*
 * One Function2 type serves as many callbacks, picked by route. Most routes are composable bodies
 * that take a Composer and change bits and draw one dialog or screen for the given activity and
 * key. Routes 6 and 7 are setters instead: they take an int and a boolean, clamp the int and store
 * it under a preference key scoped by key. The caller must pass arguments whose runtime types
 * match the route, because each branch casts o1 and o2 directly and a mismatch throws
 * ClassCastException.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.backdrop.BackdropBlur;
import app.doll.AppPrefs;
import app.doll.SettingsReader;
import app.chat.ChatScreens;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogRouter implements Function2 {
    /**
     * Selects the branch in invoke. It is fixed at construction, so one instance always behaves
     * the same way.
     */
    public final int route;
    public final MainActivity activity;
    public final String key;

    public DialogRouter(MainActivity activity, String key, int route) {
        this.route = route; this.activity = activity; this.key = key;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        switch (route) {
            // The composable branches share one skip rule. shouldExecute runs the body unless the
            // low two bits equal 2, which means the caller reported no changed inputs; bits & 1 is
            // handed to shouldExecute as its second argument. With bits 2 the body is skipped with
            // skipToGroupEnd, which keeps the slot table aligned; with bits 0, 1 or 3 it draws.
            case 0: { Composer composer = (Composer) o1; int bits = (Integer) o2; if (composer.shouldExecute((bits & 3) != 2, bits & 1)) ActionEditorDialog.STYLE_ZERO.renderContent(activity, key, composer, 384); else composer.skipToGroupEnd(); return Unit.INSTANCE; }
            case 1: { Composer composer = (Composer) o1; int bits = (Integer) o2; if (composer.shouldExecute((bits & 3) != 2, bits & 1)) ActionEditorDialog.TWO.renderContent(activity, key, composer, 384); else composer.skipToGroupEnd(); return Unit.INSTANCE; }
            case 2: { Composer composer = (Composer) o1; int bits = (Integer) o2; if (composer.shouldExecute((bits & 3) != 2, bits & 1)) PetSettingsScreen.INSTANCE.renderEditPet(activity, key, composer, 0); else composer.skipToGroupEnd(); return Unit.INSTANCE; }
            case 3: { Composer composer = (Composer) o1; int bits = (Integer) o2; if (composer.shouldExecute((bits & 3) != 2, bits & 1)) ActionEditorDialog.EXPANDED.renderContent(activity, key, composer, 384); else composer.skipToGroupEnd(); return Unit.INSTANCE; }
            case 4: { Composer composer = (Composer) o1; int bits = (Integer) o2; if (composer.shouldExecute((bits & 3) != 2, bits & 1)) ImportScreens.INSTANCE.drawPositionPicker(activity, key, composer, 384); else composer.skipToGroupEnd(); return Unit.INSTANCE; }
            case 5: { Composer composer = (Composer) o1; int bits = (Integer) o2; if (composer.shouldExecute((bits & 3) != 2, bits & 1)) ActionEditorDialog.DEFAULT.showImportFlow(activity, key, null, null, composer, 24576, 12); else composer.skipToGroupEnd(); return Unit.INSTANCE; }
            case 6: {
                // Here o1 is the raw new value and o2 says whether backdrops should be refreshed
                // after the write. Both are unboxed directly, so null arguments throw.
                int value = (Integer) o1;
                boolean refresh = (Boolean) o2;
                // Alpha is clamped to 0..100 before it is stored: 150 is stored as 100 and -5 as
                // 0. The preference key comes from SettingsReader.scopedKey applied to key, so
                // each key keeps its own value.
                AppPrefs.prefs(activity).edit().putInt(SettingsReader.scopedKey(key, "chatbg_alpha"), Math.max(0, Math.min(100, value))).apply();
                // With refresh false the value is saved but BackdropBlur is not told. Backdrops on
                // screen keep their old look until some later refresh.
                if (refresh) BackdropBlur.INSTANCE.refreshAll();
                return Unit.INSTANCE;
            }
            case 7: {
                int value = (Integer) o1;
                boolean refresh = (Boolean) o2;
                // Blur follows the same flow as alpha but uses a 0..24 range: 30 is stored as 24
                // and 12 stays 12.
                AppPrefs.prefs(activity).edit().putInt(SettingsReader.scopedKey(key, "chatbg_blur"), Math.max(0, Math.min(24, value))).apply();
                if (refresh) BackdropBlur.INSTANCE.refreshAll();
                return Unit.INSTANCE;
            }
            case 8: { Composer composer = (Composer) o1; int bits = (Integer) o2; if (composer.shouldExecute((bits & 3) != 2, bits & 1)) ActionEditorDialog.COMPACT2.renderContent(activity, key, composer, 384); else composer.skipToGroupEnd(); return Unit.INSTANCE; }
            case 9: { Composer composer = (Composer) o1; int bits = (Integer) o2; if (composer.shouldExecute((bits & 3) != 2, bits & 1)) EditorScreens.instance.drawOrientationScreen(activity, key, composer, 384); else composer.skipToGroupEnd(); return Unit.INSTANCE; }
            case 10: { Composer composer = (Composer) o1; int bits = (Integer) o2; if (composer.shouldExecute((bits & 3) != 2, bits & 1)) ActionEditorDialog.ALTERNATE.renderContent(activity, key, composer, 384); else composer.skipToGroupEnd(); return Unit.INSTANCE; }
            case 11: { Composer composer = (Composer) o1; int bits = (Integer) o2; if (composer.shouldExecute((bits & 3) != 2, bits & 1)) ActionEditorDialog.Expanded.renderContent(activity, key, composer, 384); else composer.skipToGroupEnd(); return Unit.INSTANCE; }
            case 12: { Composer composer = (Composer) o1; int bits = (Integer) o2; if (composer.shouldExecute((bits & 3) != 2, bits & 1)) ImportDialogs.INSTANCE.renderImportPanel(activity, key, composer, 0); else composer.skipToGroupEnd(); return Unit.INSTANCE; }
            case 13: { Composer composer = (Composer) o1; int bits = (Integer) o2; if (composer.shouldExecute((bits & 3) != 2, bits & 1)) ImportDialogs.INSTANCE.renderImportPanel(activity, key, composer, 0); else composer.skipToGroupEnd(); return Unit.INSTANCE; }
            case 14: { Composer composer = (Composer) o1; int bits = (Integer) o2; if (composer.shouldExecute((bits & 3) != 2, bits & 1)) ActionEditorDialog.EIGHTEEN.renderContent(activity, key, composer, 384); else composer.skipToGroupEnd(); return Unit.INSTANCE; }
            case 15: { Composer composer = (Composer) o1; int bits = (Integer) o2; if (composer.shouldExecute((bits & 3) != 2, bits & 1)) ActionEditorDialog.EIGHTEEN.renderContent(activity, key, composer, 384); else composer.skipToGroupEnd(); return Unit.INSTANCE; }
            case 16: { Composer composer = (Composer) o1; int bits = (Integer) o2; if (composer.shouldExecute((bits & 3) != 2, bits & 1)) ChatScreens.MODE_VARIANT.drawDialogs(activity, key, composer, 384); else composer.skipToGroupEnd(); return Unit.INSTANCE; }
            case 17: { Composer composer = (Composer) o1; int bits = (Integer) o2; if (composer.shouldExecute((bits & 3) != 2, bits & 1)) ChatScreens.MODE_SECOND.drawDialogs(activity, key, composer, 384); else composer.skipToGroupEnd(); return Unit.INSTANCE; }
            // Route 18, and any value outside 0..17 including negatives, draws the MODE_FOURTH
            // dialogs.
            default: { Composer composer = (Composer) o1; int bits = (Integer) o2; if (composer.shouldExecute((bits & 3) != 2, bits & 1)) ChatScreens.MODE_FOURTH.drawDialogs(activity, key, composer, 384); else composer.skipToGroupEnd(); return Unit.INSTANCE; }
        }
    }
}
