/*
 * Draws one of several Jetpack Compose settings card or page bodies, picked by the kind value
 * fixed when the object is built; Compose calls invoke with a column scope, the Composer and a
 * changed-flags int. Each branch has the same shape: a skip check, then rows drawn through
 * ComponentStyle widget methods, with values read from SettingsState, AppPrefs or ChatUtils. Click
 * and toggle handlers are MenuAction, ShizukuAction or SettingsToggleAction objects that carry the
 * shared activity and a numeric code, cached in the composer's remembered slots. Because those
 * slots are matched by call order, a branch must emit its rows in the same order on every pass.
 */
package app.ui3;

import app.ui.ComposeCalls;

import app.ui.ComposeValues;

import app.ui.RuntimeShims;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.doll.AppPrefs;
import app.cyvora.SettingsPages;
import app.backdrop.ChatUtils;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.ComponentStyle;
import app.ui2.ShizukuAction;

import androidx.compose.runtime.MutableState;

import com.norroren.app.MainActivity;

/** Composable content of the settings cards and pages; {@code kind} selects which one is drawn. */
public final class SettingsCardsContent implements Function3 {
    /**
     * Selects the switch branch in invoke. Values 0 to 10 have their own branches; every other
     * value, negatives included, reaches the default branch, which itself nests a kind-10
     * instance.
     */
    public final int kind;
    /**
     * The one activity shared by every action object built here; it is also the context for the
     * AppPrefs reads, and the instance composer.changedInstance checks before reusing a cached
     * action.
     */
    public final MainActivity activity;

    /**
     * Parameters come in the order activity, kind, the reverse of the field declarations, so
     * callers pass the activity first. Nothing is validated here; an out-of-range kind only shows
     * up in invoke, where it takes the default branch.
     */
    public SettingsCardsContent(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object0, Object object1, Object object2) {
        // Read before the switch because branches 1 and 8 both index this array with the stored
        // theme mode.
        String[] themeNames = ChatUtils.themeModeNames;
        // Value that rememberedValue returns for a slot never written; each row compares against
        // it by identity to detect its first composition.
        Object empty = ComposeValues.Empty;
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (kind) {
            // Two settingItem rows, each with a trailing chevron text; their click codes are 15
            // and 16.
            case 0:
                {
                    ColumnScope scope = (ColumnScope) object0;
                    Composer composer = (Composer) object1;
                    int changedFlags = (Integer) object2;
                    // The scope is only null-checked; no branch of this method uses it for
                    // anything else, so layout comes entirely from the widget calls.
                    Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    // The body runs only when this test passes. Otherwise the else branch calls
                    // composer.skipToGroupEnd() and nothing is drawn in this pass. Every branch below keeps the
                    // same if/else shape, so a new branch should copy it.
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, 1 & changedFlags)) {
                        ComponentStyle widgets = ComponentStyle.OUTLINED;
                        boolean providerChanged = composer.changedInstance(activity);
                        Object onProvider = composer.rememberedValue();
                        // The same pattern repeats for every row. A new action object is built and
                        // stored only when composer.changedInstance(activity) reports true or the stored slot
                        // still equals empty. Otherwise the object stored earlier is passed on
                        // unchanged. Keep the check, the construction and the o0 call together, in
                        // this order, for each row.
                        if (providerChanged || onProvider == empty) {
                            // The action captures the activity, which is why a changed activity
                            // instance forces a new object instead of reusing the remembered one.
                            onProvider = new MenuAction(activity, 15);
                            composer.updateRememberedValue(onProvider);
                        }
                        // Arguments are title, value text, two null slots, an icon resource id, a
                        // subtitle, the action, the composer and two ints. In this file, calls
                        // that give a subtitle pass 12804150 and 12; calls with a null subtitle
                        // pass 12607494 with 44, or with 40 when a value color is given, so copy
                        // the pair from a row with the same null pattern.
                        widgets.settingItem("\u63d0\u4f9b\u5546", "\u203a", null, null, 2131165398,
                                "\u63a5\u53e3\u5730\u5740\u3001\u5bc6\u94a5\u4e0e\u6a21\u578b\u5217\u8868", (Function0) onProvider,
                                composer, 12804150, 12);
                        boolean tokenChanged = composer.changedInstance(activity);
                        Object onToken = composer.rememberedValue();
                        if (tokenChanged || onToken == empty) {
                            onToken = new MenuAction(activity, 16);
                            composer.updateRememberedValue(onToken);
                        }
                        // Same argument layout and int pair as the row above, since both pass a
                        // subtitle and no value color.
                        widgets.settingItem("\u67e5\u770b Token", "\u203a", null, null, 2131165342,
                                "\u67e5\u770b\u6a21\u578b\u4f7f\u7528\u7edf\u8ba1", (Function0) onToken, composer, 12804150, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ColumnScope scope = (ColumnScope) object0;
                    Composer composer = (Composer) object1;
                    int changedFlags = (Integer) object2;
                    Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    // The first test is false only when the masked flags equal 16: with
                    // changedFlags 16, 16 & 0x11 is 16, so it is false, while 0 or 17 give true.
                    // The second argument passes just the lowest bit.
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, 1 & changedFlags)) {
                        ComponentStyle widgets = ComponentStyle.OUTLINED;
                        // Badge takes its icon as a boxed Integer in the third argument; its
                        // second argument is null in every Badge call in this file.
                        Integer appearanceIcon = 2131165380;
                        boolean appearanceChanged = composer.changedInstance(activity);
                        Object onAppearance = composer.rememberedValue();
                        if (appearanceChanged || onAppearance == empty) {
                            // Click codes in this card are 4 for this badge, 5 for the theme row
                            // and 6 for the background row.
                            onAppearance = new MenuAction(activity, 4);
                            composer.updateRememberedValue(onAppearance);
                        }
                        // With a trailing chevron text this Badge passes 100691334 and 98; every
                        // Badge here with a null trailing text passes 100666758 and 114 instead.
                        widgets.Badge("\u5916\u89c2\u8bbe\u7f6e", null, appearanceIcon,
                                "\u4e3b\u9898 \u00b7 \u80cc\u666f \u00b7 \u804a\u5929\u6c14\u6ce1 \u00b7 \u5f39\u7a97",
                                "\u203a", false, (Function0) onAppearance, composer, 100691334, 98);
                        // The theme mode is used directly as an index into ChatUtils.themeModeNames. A
                        // stored mode outside that array's range throws
                        // ArrayIndexOutOfBoundsException while drawing. The same lookup appears in
                        // branch 8.
                        String themeName = themeNames[((Number) SettingsState.themeMode.getValue()).intValue()];
                        boolean themeChanged = composer.changedInstance(activity);
                        Object onTheme = composer.rememberedValue();
                        if (themeChanged || onTheme == empty) {
                            onTheme = new MenuAction(activity, 5);
                            composer.updateRememberedValue(onTheme);
                        }
                        // The value text is the theme name looked up above; the subtitle is null,
                        // so the int pair is 12607494 and 44.
                        widgets.settingItem("\u5f53\u524d\u4e3b\u9898", themeName, null, null, 2131165413, null, (Function0) onTheme, composer, 12607494, 44);
                        // Read twice below through getValue, once for the label and once for the
                        // color.
                        MutableState backgroundSet = SettingsState.hasGlobalBackground;
                        // Three outcomes: not set gives the first label; set with
                        // AppPrefs.isBackgroundEnabled true gives the second; set with it false
                        // gives the third.
                        String backgroundStatus = !((Boolean) backgroundSet.getValue()).booleanValue() ? "\u672a\u8bbe\u7f6e"
                                : AppPrefs.isBackgroundEnabled(activity) ? "\u5df2\u5f00\u542f" : "\u5df2\u5173\u95ed";
                        // The color repeats the label's two tests in the same order, so each label
                        // always pairs with one color: hintFg when not set, ok when enabled,
                        // subtitle when disabled.
                        long statusColor;
                        if (!(Boolean) backgroundSet.getValue()) {
                            // Each case wraps its theme lookup in a replace group with its own
                            // fixed key, so the composer can tell which case ran on the previous
                            // pass; keep the three keys distinct if a case is added.
                            composer.startReplaceGroup(-1216957144);
                            // Reads the DhColors instance provided through the
                            // NorrorenTheme.dhColorsLocal composition local; hintFg, ok and
                            // subtitle are long color values.
                            statusColor = ((DhColors) composer.consume(NorrorenTheme.dhColorsLocal)).hintFg;
                            composer.endReplaceGroup();
                        } else if (AppPrefs.isBackgroundEnabled(activity)) {
                            composer.startReplaceGroup(-1216955001);
                            statusColor = ((DhColors) composer.consume(NorrorenTheme.dhColorsLocal)).ok;
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1216953496);
                            statusColor = ((DhColors) composer.consume(NorrorenTheme.dhColorsLocal)).subtitle;
                            composer.endReplaceGroup();
                        }
                        // Boxed so it fits settingItem's third argument, which every other
                        // settingItem call here leaves null; with a color present this call passes
                        // 40 as its last int instead of 44.
                        Long valueColor = new Long(statusColor);
                        boolean backgroundChanged = composer.changedInstance(activity);
                        Object onBackground = composer.rememberedValue();
                        if (backgroundChanged || onBackground == empty) {
                            onBackground = new MenuAction(activity, 6);
                            composer.updateRememberedValue(onBackground);
                        }
                        widgets.settingItem("\u5168\u5c40\u80cc\u666f", backgroundStatus, valueColor, null, 2131165349, null, (Function0) onBackground, composer, 12607494, 40);
                        // The hint uses the FILLED style while the rows use OUTLINED; each hint
                        // call here passes two nulls, then 3078 or 3072, then 6.
                        ComponentStyle.FILLED.hint("\u70b9\u300c\u5916\u89c2\u8bbe\u7f6e\u300d\u8fdb\u53bb\uff0c\u56db\u4e2a\u5206\u7c7b\u7528\u9876\u680f\u5207\u6362\u3002",
                                null, null, composer, 3078, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // A page body, not a card: it draws five sections from MainScreens.Default, each given
            // the activity, the composer and 48.
            case 2:
                {
                    ColumnScope scope = (ColumnScope) object0;
                    Composer composer = (Composer) object1;
                    int changedFlags = (Integer) object2;
                    // Checked under the name "$this$Page", as in the default branch, while the
                    // card branches use "$this$Card".
                    Intrinsics.checkNotNullParameter(scope, "$this$Page");
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, 1 & changedFlags)) {
                        MainScreens sections = MainScreens.Default;
                        // All five calls share one composer, so their order here is the order
                        // their groups are recorded; reordering them changes both what appears
                        // first and the slot layout.
                        sections.showChatTab(activity, composer, 48);
                        sections.showAppearanceTab(activity, composer, 48);
                        sections.showDollTab(activity, composer, 48);
                        sections.showPermissionTab(activity, composer, 48);
                        sections.showExperimentTab(activity, composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // A hint followed by six badges whose click codes, in draw order, are 7, 8, 9, 10, 12
            // and 13.
            case 3:
                {
                    ColumnScope scope = (ColumnScope) object0;
                    Composer composer = (Composer) object1;
                    int changedFlags = (Integer) object2;
                    Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, 1 & changedFlags)) {
                        // Drawn before the badges, so it sits at the top of the card.
                        ComponentStyle.FILLED.hint("\u8fd9\u91cc\u6536\u7eb3\u8fd8\u6ca1\u6b63\u5f0f\u5f52\u5165\u4e0a\u9762\u51e0\u7c7b\u3001\u4f46\u5df2\u7ecf\u80fd\u7528\u7684\u529f\u80fd\u3002",
                                null, null, composer, 3078, 6);
                        ComponentStyle widgets = ComponentStyle.OUTLINED;
                        Integer deviceIcon = 2131165341;
                        boolean deviceChanged = composer.changedInstance(activity);
                        Object onDevice = composer.rememberedValue();
                        if (deviceChanged || onDevice == empty) {
                            onDevice = new MenuAction(activity, 7);
                            composer.updateRememberedValue(onDevice);
                        }
                        // No trailing text, so the int pair is 100666758 and 114, as in every
                        // other null-trailing Badge.
                        widgets.Badge("lamda \u8bbe\u5907\u63a7\u5236", null, deviceIcon,
                                "\u7528\u624b\u673a\u63a7\u5236\u53e6\u4e00\u53f0\u8bbe\u5907", null, false,
                                (Function0) onDevice, composer, 100666758, 114);
                        Integer memoryIcon = 2131165303;
                        boolean memoryChanged = composer.changedInstance(activity);
                        Object onMemory = composer.rememberedValue();
                        if (memoryChanged || onMemory == empty) {
                            onMemory = new MenuAction(activity, 8);
                            composer.updateRememberedValue(onMemory);
                        }
                        widgets.Badge("\u8bb0\u5fc6\u5e93\u8bbe\u7f6e", null, memoryIcon,
                                "\u62bd\u53d6\u4e0e\u68c0\u7d22\u7b56\u7565", null, false, (Function0) onMemory, composer, 100666758,
                                114);
                        Integer chatIcon = 2131165366;
                        boolean chatChanged = composer.changedInstance(activity);
                        Object onChat = composer.rememberedValue();
                        if (chatChanged || onChat == empty) {
                            onChat = new MenuAction(activity, 9);
                            composer.updateRememberedValue(onChat);
                        }
                        widgets.Badge("\u5bf9\u8bdd\u663e\u793a", null, chatIcon,
                                "\u6d41\u5f0f\u8f93\u51fa\u3001\u601d\u8003\u8fc7\u7a0b", null, false, (Function0) onChat, composer,
                                100666758, 114);
                        Integer visionIcon = 2131165304;
                        boolean visionChanged = composer.changedInstance(activity);
                        Object onVision = composer.rememberedValue();
                        if (visionChanged || onVision == empty) {
                            onVision = new MenuAction(activity, 10);
                            composer.updateRememberedValue(onVision);
                        }
                        widgets.Badge("\u8bc6\u56fe\u6a21\u578b", null, visionIcon,
                                "\u7528\u54ea\u4e2a\u6a21\u578b\u6765\u770b\u56fe\u7247", null, false, (Function0) onVision, composer,
                                100666758, 114);
                        // This id is the same one used for sleepIcon below and for the Card icon
                        // in the default branch.
                        Integer wanderIcon = 2131165404;
                        boolean wanderChanged = composer.changedInstance(activity);
                        Object onWander = composer.rememberedValue();
                        if (wanderChanged || onWander == empty) {
                            onWander = new MenuAction(activity, 12);
                            composer.updateRememberedValue(onWander);
                        }
                        widgets.Badge("\u968f\u673a\u8d70\u4f4d", null, wanderIcon,
                                "\u4eba\u5076\u81ea\u5df1\u5728\u5c4f\u5e55\u4e0a\u7f13\u6162\u6e38\u8d70", null, false,
                                (Function0) onWander, composer, 100666758, 114);
                        Integer sleepIcon = 2131165404;
                        boolean sleepChanged = composer.changedInstance(activity);
                        Object onSleep = composer.rememberedValue();
                        if (sleepChanged || onSleep == empty) {
                            onSleep = new MenuAction(activity, 13);
                            composer.updateRememberedValue(onSleep);
                        }
                        widgets.Badge("\u7761\u89c9\u6a21\u5f0f", null, sleepIcon,
                                "\u4eba\u5076\u4f4e\u529f\u8017\u4f11\u7720\uff0c\u70b9\u51fb\u5524\u9192", null, false,
                                (Function0) onSleep, composer, 100666758, 114);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Permission rows first, then toggle rows, then a copy row at the bottom.
            case 4:
                {
                    ColumnScope scope = (ColumnScope) object0;
                    Composer composer = (Composer) object1;
                    int changedFlags = (Integer) object2;
                    Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                        // The stored value is unboxed through Number, so the state must hold a
                        // non-null number.
                        int shizukuStatus = ((Number) SettingsState.shizukuStatus.getValue()).intValue();
                        ComponentStyle widgets = ComponentStyle.OUTLINED;
                        // Maps the status to the permissionRow state: 0 or 1 gives 2, 3 gives 0,
                        // anything else gives 1. For status 3 the outer test passes and status !=
                        // 3 is false, giving 0; for status 2 both tests pass, giving 1; for status
                        // 0 the outer test fails, giving 2.
                        int shizukuState = shizukuStatus != 0 && shizukuStatus != 1 ? shizukuStatus != 3 ? 1 : 0 : 2;
                        boolean shizukuChanged = composer.changedInstance(activity);
                        Object onShizuku = composer.rememberedValue();
                        if (shizukuChanged || onShizuku == empty) {
                            // This row uses ShizukuAction with code 29 rather than
                            // MenuAction. The code belongs to that class.
                            onShizuku = new ShizukuAction(activity, 29);
                            composer.updateRememberedValue(onShizuku);
                        }
                        // Every permissionRow call here passes title, state int, null, icon id,
                        // description, action, composer and 1600518.
                        widgets.permissionRow("Shizuku \u6388\u6743", shizukuState, null, 2131165353,
                                "\u901a\u8fc7 ADB \u6388\u6743\u540e\u53ef\u7528\u7cfb\u7edf\u7ea7\u80fd\u529b",
                                (Function0) onShizuku, composer, 1600518);
                        // A granted flag becomes 0 and a missing one 1, the same values the
                        // Shizuku mapping produces for status 3 and for other statuses; only the
                        // Shizuku row can show state 2.
                        int overlayState = !(Boolean) SettingsState.overlayGranted.getValue() ? 1 : 0;
                        boolean overlayChanged = composer.changedInstance(activity);
                        Object onOverlay = composer.rememberedValue();
                        if (overlayChanged || onOverlay == empty) {
                            // Click codes 0, 1 and 2 go to the overlay, notification and battery
                            // rows; the copy row at the bottom uses 3.
                            onOverlay = new MenuAction(activity, 0);
                            composer.updateRememberedValue(onOverlay);
                        }
                        widgets.permissionRow("\u60ac\u6d6e\u7a97\u6743\u9650", overlayState, null, 2131165296,
                                "\u4eba\u5076\u8981\u6d6e\u5728\u5176\u4ed6\u5e94\u7528\u4e0a\u5c31\u5fc5\u987b\u6709\u5b83",
                                (Function0) onOverlay, composer, 1600518);
                        int notificationState = !(Boolean) SettingsState.notificationGranted.getValue() ? 1 : 0;
                        boolean notificationChanged = composer.changedInstance(activity);
                        Object onNotification = composer.rememberedValue();
                        if (notificationChanged || onNotification == empty) {
                            onNotification = new MenuAction(activity, 1);
                            composer.updateRememberedValue(onNotification);
                        }
                        widgets.permissionRow("\u901a\u77e5\u6743\u9650", notificationState, null, 2131165300,
                                "\u4fdd\u6d3b\u901a\u77e5\u4e0e\u6d88\u606f\u63d0\u9192", (Function0) onNotification, composer, 1600518);
                        int batteryState = !(Boolean) SettingsState.batteryExempt.getValue() ? 1 : 0;
                        boolean batteryChanged = composer.changedInstance(activity);
                        Object onBattery = composer.rememberedValue();
                        if (batteryChanged || onBattery == empty) {
                            onBattery = new MenuAction(activity, 2);
                            composer.updateRememberedValue(onBattery);
                        }
                        widgets.permissionRow("\u7535\u6c60\u4f18\u5316\u767d\u540d\u5355", batteryState, null, 2131165299,
                                "\u52a0\u5165\u540e\u4e0d\u5bb9\u6613\u88ab\u7cfb\u7edf\u6e05\u6389", (Function0) onBattery, composer,
                                1600518);
                        // Unboxing throws NullPointerException if the state holds null, so this
                        // and the other toggle states must always hold a Boolean.
                        boolean keepAlive = (Boolean) SettingsState.silentKeepAlive.getValue();
                        boolean keepAliveChanged = composer.changedInstance(activity);
                        Object onKeepAlive = composer.rememberedValue();
                        if (keepAliveChanged || onKeepAlive == empty) {
                            // Toggle rows take a SettingsToggleAction cast to Function1, while click
                            // rows take Function0. Toggle codes 2 to 7 are their own sequence and
                            // separate from the click codes.
                            onKeepAlive = new SettingsToggleAction(activity, 2);
                            composer.updateRememberedValue(onKeepAlive);
                        }
                        // switchRow takes the current value and the toggle action; with a subtitle
                        // it passes 12610566 and 36, while the null-subtitle switch rows in
                        // branches 6, 8 and 10 pass 12607494 and 44.
                        widgets.switchRow("\u65e0\u611f\u4fdd\u6d3b", keepAlive, null,
                                "\u5141\u8bb8\u5e94\u7528\u6301\u7eed\u6267\u884c\u76f8\u5173\u540e\u53f0\u4efb\u52a1",
                                2131165292, false, (Function1) onKeepAlive, composer, 12610566, 36);
                        boolean quickTile = (Boolean) SettingsState.quickTileEnabled.getValue();
                        boolean quickTileChanged = composer.changedInstance(activity);
                        Object onQuickTile = composer.rememberedValue();
                        if (quickTileChanged || onQuickTile == empty) {
                            // Toggle code 3; the hide-from-recents row below uses 4.
                            onQuickTile = new SettingsToggleAction(activity, 3);
                            composer.updateRememberedValue(onQuickTile);
                        }
                        widgets.switchRow("\u5feb\u6377\u8bbe\u7f6e\u78c1\u8d34", quickTile, null,
                                "\u4ece\u4e0b\u62c9\u5feb\u6377\u5f00\u5173\u76f4\u63a5\u8d77\u505c\u4eba\u5076",
                                2131165357, false, (Function1) onQuickTile, composer, 12610566, 36);
                        boolean hideRecents = (Boolean) SettingsState.hideFromRecents.getValue();
                        boolean hideRecentsChanged = composer.changedInstance(activity);
                        Object onHideRecents = composer.rememberedValue();
                        if (hideRecentsChanged || onHideRecents == empty) {
                            onHideRecents = new SettingsToggleAction(activity, 4);
                            composer.updateRememberedValue(onHideRecents);
                        }
                        widgets.switchRow("\u9690\u85cf\u540e\u53f0\u5361\u7247", hideRecents, null,
                                "\u4e0d\u5728\u6700\u8fd1\u4efb\u52a1\u91cc\u9732\u51fa\u8fd9\u4e00\u9875", 2131165336,
                                false, (Function1) onHideRecents, composer, 12610566, 36);
                        // This row carries the copy text with its chevron in the value slot and
                        // click code 3.
                        boolean commandChanged = composer.changedInstance(activity);
                        Object onCommand = composer.rememberedValue();
                        if (commandChanged || onCommand == empty) {
                            onCommand = new MenuAction(activity, 3);
                            composer.updateRememberedValue(onCommand);
                        }
                        widgets.settingItem("\u5f00\u5173\u6307\u4ee4", "\u590d\u5236 \u203a", null, null, 2131165360,
                                "\u590d\u5236\u4e00\u6761\u53ef\u7c98\u8d34\u5230\u522b\u5904\u7684\u6307\u4ee4",
                                (Function0) onCommand, composer, 12804150, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // A single badge with click code 14.
            case 5:
                {
                    ColumnScope scope = (ColumnScope) object0;
                    Composer composer = (Composer) object1;
                    int changedFlags = (Integer) object2;
                    Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, 1 & changedFlags)) {
                        ComponentStyle widgets = ComponentStyle.OUTLINED;
                        Integer dollsIcon = 2131165356;
                        boolean dollsChanged = composer.changedInstance(activity);
                        Object onDolls = composer.rememberedValue();
                        if (dollsChanged || onDolls == empty) {
                            onDolls = new MenuAction(activity, 14);
                            composer.updateRememberedValue(onDolls);
                        }
                        widgets.Badge("\u7ba1\u7406\u4eba\u5076", null, dollsIcon,
                                "\u5c01\u9762\u3001\u52a8\u4f5c\u3001\u542f\u505c\u3001\u5220\u9664", null, false,
                                (Function0) onDolls, composer, 100666758, 114);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    ColumnScope scope = (ColumnScope) object0;
                    Composer composer = (Composer) object1;
                    int changedFlags = (Integer) object2;
                    Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, 1 & changedFlags)) {
                        ComponentStyle widgets = ComponentStyle.OUTLINED;
                        // The activity is checked under the name "context" before AppPrefs.prefs
                        // reads it.
                        Intrinsics.checkNotNullParameter(activity, "context");
                        // Read straight from the "touch_through" preference, false when absent, on
                        // each pass of this branch, not from a SettingsState value.
                        boolean touchThrough = AppPrefs.prefs(activity).getBoolean("touch_through", false);
                        boolean touchChanged = composer.changedInstance(activity);
                        Object onTouchThrough = composer.rememberedValue();
                        if (touchChanged || onTouchThrough == empty) {
                            // Toggle code 5; the remaining toggle codes here are 6 in branch 8 and
                            // 7 in branch 10.
                            onTouchThrough = new SettingsToggleAction(activity, 5);
                            composer.updateRememberedValue(onTouchThrough);
                        }
                        widgets.switchRow("\u70b9\u51fb\u7a7f\u900f\uff08\u684c\u5ba0\uff09", touchThrough, null, null, 2131165329, false,
                                (Function1) onTouchThrough, composer, 12607494, 44);
                        ComponentStyle.FILLED.hint("\u6253\u5f00\u540e\uff0c\u684c\u9762\u4e0a\u4eba\u5076\u8eab\u4f53\u4e4b\u5916\u7684\u533a\u57df\u4e0d\u4f1a\u88ab\u6321\u4f4f\uff0c\u53ef\u4ee5\u76f4\u63a5\u70b9\u5230\u4e0b\u9762\u7684\u56fe\u6807\u3002",
                                null, null, composer, 3078, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // A hint followed by one badge with click code 25.
            case 7:
                {
                    ColumnScope scope = (ColumnScope) object0;
                    Composer composer = (Composer) object1;
                    int changedFlags = (Integer) object2;
                    Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, 1 & changedFlags)) {
                        // This hint passes 3072 instead of 3078; the text, including its
                        // asterisks, is passed as given.
                        ComponentStyle.FILLED.hint("\u8fd9\u91cc\u8bbe\u7f6e\u7684\u662f**\u65b0\u5efa\u4eba\u5076**\u7684\u521d\u59cb\u6837\u5f0f\u3002\u60f3\u6539\u67d0\u4e00\u53ea\u7684\u5916\u89c2\uff0c\u53bb\u300c\u4eba\u5076 \u2192 \u7f16\u8f91 \u2192 \u5916\u89c2\u300d\u3002",
                                null, null, composer, 3072, 6);
                        ComponentStyle widgets = ComponentStyle.OUTLINED;
                        Integer perDollIcon = 2131165421;
                        boolean perDollChanged = composer.changedInstance(activity);
                        Object onPerDoll = composer.rememberedValue();
                        if (perDollChanged || onPerDoll == empty) {
                            onPerDoll = new MenuAction(activity, 25);
                            composer.updateRememberedValue(onPerDoll);
                        }
                        widgets.Badge("\u9010\u4e2a\u4eba\u5076\u5916\u89c2", null, perDollIcon,
                                "\u804a\u5929\u80cc\u666f\u4e0e\u4eba\u5076\u6c14\u6ce1\u5728\u6bcf\u53ea\u4eba\u5076\u7684\u7f16\u8f91\u9875\u91cc\u6539",
                                null, false, (Function0) onPerDoll, composer, 100666758, 114);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Theme mode row, monet toggle, wallpaper badge and a closing hint.
            case 8:
                {
                    ColumnScope scope = (ColumnScope) object0;
                    Composer composer = (Composer) object1;
                    int changedFlags = (Integer) object2;
                    Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, 1 & changedFlags)) {
                        ComponentStyle widgets = ComponentStyle.OUTLINED;
                        // Same lookup as branch 1, so the same range rule for the theme mode holds
                        // here.
                        String themeName = themeNames[((Number) SettingsState.themeMode.getValue()).intValue()];
                        boolean modeChanged = composer.changedInstance(activity);
                        Object onMode = composer.rememberedValue();
                        if (modeChanged || onMode == empty) {
                            // Code 23, although branch 1 shows the same theme name with code 5 and
                            // the same icon id.
                            onMode = new MenuAction(activity, 23);
                            composer.updateRememberedValue(onMode);
                        }
                        widgets.settingItem("\u5f53\u524d\u6a21\u5f0f", themeName, null, null, 2131165413, null, (Function0) onMode, composer, 12607494, 44);
                        // Unlike the touch_through and wander_enabled switches, this value comes
                        // from SettingsState rather than a direct preference read.
                        boolean monet = (Boolean) SettingsState.monetColors.getValue();
                        boolean monetChanged = composer.changedInstance(activity);
                        Object onMonet = composer.rememberedValue();
                        if (monetChanged || onMonet == empty) {
                            onMonet = new SettingsToggleAction(activity, 6);
                            composer.updateRememberedValue(onMonet);
                        }
                        widgets.switchRow("\u83ab\u5948\u4e3b\u9898\u8272", monet, null, null, 2131165380, false, (Function1) onMonet,
                                composer, 12607494, 44);
                        Integer wallpaperIcon = 2131165331;
                        boolean wallpaperChanged = composer.changedInstance(activity);
                        Object onWallpaper = composer.rememberedValue();
                        if (wallpaperChanged || onWallpaper == empty) {
                            // Click code 24; the wallpaper badge uses a null trailing text and the
                            // matching 114 pair.
                            onWallpaper = new MenuAction(activity, 24);
                            composer.updateRememberedValue(onWallpaper);
                        }
                        widgets.Badge("\u4ece\u58c1\u7eb8\u53d6\u8272", null, wallpaperIcon,
                                "\u628a\u7cfb\u7edf\u58c1\u7eb8\u7684\u4e3b\u8272\u7528\u5230\u754c\u9762\u4e0a", null,
                                false, (Function0) onWallpaper, composer, 100666758, 114);
                        ComponentStyle.FILLED.hint("\u300c\u4ece\u58c1\u7eb8\u53d6\u8272\u300d\u9700\u8981\u7cfb\u7edf\u5141\u8bb8\u8bfb\u53d6\u58c1\u7eb8\uff1b\u53d6\u4e0d\u5230\u65f6\u4f1a\u4fdd\u6301\u5f53\u524d\u914d\u8272\u4e0d\u53d8\u3002",
                                null, null, composer, 3078, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // The delegated section gets 0 as its flags; changedFlags is not forwarded.
            case 9:
                {
                    ColumnScope scope = (ColumnScope) object0;
                    Composer composer = (Composer) object1;
                    int changedFlags = (Integer) object2;
                    Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, 1 & changedFlags)) {
                        // The whole card body is delegated to SettingsPages. This branch adds only the
                        // skip guard around it.
                        SettingsPages.INSTANCE.drawFontColorSection(activity, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Also serves as the body of the page drawn by the default branch.
            case 10:
                {
                    ColumnScope scope = (ColumnScope) object0;
                    Composer composer = (Composer) object1;
                    int changedFlags = (Integer) object2;
                    Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, 1 & changedFlags)) {
                        ComponentStyle widgets = ComponentStyle.OUTLINED;
                        Intrinsics.checkNotNullParameter(activity, "context");
                        // Read from the "wander_enabled" preference, false when absent, on each
                        // pass of this branch.
                        boolean wanderEnabled = AppPrefs.prefs(activity).getBoolean("wander_enabled", false);
                        boolean wanderChanged = composer.changedInstance(activity);
                        Object onWanderToggle = composer.rememberedValue();
                        if (wanderChanged || onWanderToggle == empty) {
                            // Toggle code 7, the highest toggle code used in this file.
                            onWanderToggle = new SettingsToggleAction(activity, 7);
                            composer.updateRememberedValue(onWanderToggle);
                        }
                        widgets.switchRow("\u542f\u7528\u968f\u673a\u8d70\u4f4d", wanderEnabled, null, null, 2131165424, false, (Function1) onWanderToggle, composer,
                                12607494, 44);
                        // The hint text contains line breaks and is passed with 3072 and 6.
                        ComponentStyle.FILLED.hint("\u5f00\u542f\u540e\uff0c\u4eba\u5076\u4f1a\u5728\u5c4f\u5e55\u8303\u56f4\u5185\u7f13\u6162\u6e38\u8d70\uff08\u6bcf 8 \u79d2\u8d70\u4e00\u6b65\uff0c\u6b65\u5e45\u4e0d\u5927\uff09\u3002\n\u7761\u89c9 / \u62d6\u52a8 / \u6709\u6c14\u6ce1\u65f6\u81ea\u52a8\u6682\u505c\uff0c\u6458\u7a97\u540e\u505c\u6b62\u3002\n\u5173\u95ed\u540e\u4eba\u5076\u505c\u5728\u539f\u5730\u4e0d\u52a8\u3002",
                                null, null, composer, 3072, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    ColumnScope scope = (ColumnScope) object0;
                    Composer composer = (Composer) object1;
                    int changedFlags = (Integer) object2;
                    // Checked under the name "$this$Page", like branch 2.
                    Intrinsics.checkNotNullParameter(scope, "$this$Page");
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, 1 & changedFlags)) {
                        // The default branch builds a page whose content is a new
                        // SettingsCardsContent with kind 10, wrapped through ComposeCalls.rememberComposableLambda under a fixed
                        // key. Any kind outside 0 to 10 therefore shows that page. Changing branch
                        // 10 changes this page's body too.
                        ComponentStyle.OUTLINED.Card(null, false, "\u5f00\u5173", 2131165404, ComposeCalls.rememberComposableLambda(-2141528730, new SettingsCardsContent(activity, 10), composer), composer,
                                1772928, 19);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
