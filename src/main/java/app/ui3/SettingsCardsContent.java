package app.ui3;

import app.doll.AppPrefs;
import app.shell.ShellPage;
import app.theme.ThemeModes;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.SettingsWidgets;
import app.ui2.ShizukuAction;

import Q.i0_2;

import com.norroren.app.MainActivity;

/** Composable content of the settings cards and pages; {@code kind} selects which one is drawn. */
public final class SettingsCardsContent implements W3.f_2 {
    public final int kind;
    public final MainActivity activity;

    /**
     * The activity is captured by every row callback built below. It is also the value tested with
     * composer.h before a cached callback is reused.
     */
    public SettingsCardsContent(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object e(Object object0, Object object1, Object object2) {
        String[] themeNames = ThemeModes.names;
        Q.e_2 empty = Q.l_2.a;
        K3.o_2 unit = K3.o_2.a;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    u.v_2 scope = (u.v_2) object0;
                    Q.q_2 composer = (Q.q_2) object1;
                    int changedFlags = (Integer) object2;
                    X3.j_2.e(scope, "$this$Card");
                    // The body runs only when this test passes. Otherwise the else branch calls
                    // composer.Y() and nothing is drawn in this pass. Every branch below keeps the
                    // same if/else shape, so a new branch should copy it.
                    if (composer.V(1 & changedFlags, (changedFlags & 0x11) != 16)) {
                        SettingsWidgets widgets = SettingsWidgets.rows;
                        boolean providerChanged = composer.h(activity);
                        Object onProvider = composer.Q();
                        // The same pattern repeats for every row. A new action object is built and
                        // stored only when composer.h(activity) reports true or the stored slot
                        // still equals empty. Otherwise the object stored earlier is passed on
                        // unchanged. Keep the check, the construction and the o0 call together, in
                        // this order, for each row.
                        if (providerChanged || onProvider == empty) {
                            onProvider = new SettingsClickAction(activity, 15);
                            composer.o0(onProvider);
                        }
                        // Action codes 15 and 16 belong only to this card. The trailing integer
                        // pair is passed through as given.
                        widgets.valueRow("\u63d0\u4f9b\u5546", "\u203a", null, null, 2131165398,
                                "\u63a5\u53e3\u5730\u5740\u3001\u5bc6\u94a5\u4e0e\u6a21\u578b\u5217\u8868", (W3.a_2) onProvider,
                                composer, 12804150, 12);
                        boolean tokenChanged = composer.h(activity);
                        Object onToken = composer.Q();
                        if (tokenChanged || onToken == empty) {
                            onToken = new SettingsClickAction(activity, 16);
                            composer.o0(onToken);
                        }
                        widgets.valueRow("\u67e5\u770b Token", "\u203a", null, null, 2131165342,
                                "\u67e5\u770b\u6a21\u578b\u4f7f\u7528\u7edf\u8ba1", (W3.a_2) onToken, composer, 12804150, 12);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 1:
                {
                    u.v_2 scope = (u.v_2) object0;
                    Q.q_2 composer = (Q.q_2) object1;
                    int changedFlags = (Integer) object2;
                    X3.j_2.e(scope, "$this$Card");
                    if (composer.V(1 & changedFlags, (changedFlags & 0x11) != 16)) {
                        SettingsWidgets widgets = SettingsWidgets.rows;
                        Integer appearanceIcon = 2131165380;
                        boolean appearanceChanged = composer.h(activity);
                        Object onAppearance = composer.Q();
                        if (appearanceChanged || onAppearance == empty) {
                            onAppearance = new SettingsClickAction(activity, 4);
                            composer.o0(onAppearance);
                        }
                        widgets.navigationRow("\u5916\u89c2\u8bbe\u7f6e", null, appearanceIcon,
                                "\u4e3b\u9898 \u00b7 \u80cc\u666f \u00b7 \u804a\u5929\u6c14\u6ce1 \u00b7 \u5f39\u7a97",
                                "\u203a", false, (W3.a_2) onAppearance, composer, 100691334, 98);
                        // The theme mode is used directly as an index into ThemeModes.names. A
                        // stored mode outside that array's range throws
                        // ArrayIndexOutOfBoundsException while drawing. The same lookup appears in
                        // branch 8.
                        String themeName = themeNames[((Number) SettingsState.themeMode.getValue()).intValue()];
                        boolean themeChanged = composer.h(activity);
                        Object onTheme = composer.Q();
                        if (themeChanged || onTheme == empty) {
                            onTheme = new SettingsClickAction(activity, 5);
                            composer.o0(onTheme);
                        }
                        widgets.valueRow("\u5f53\u524d\u4e3b\u9898", themeName, null, null, 2131165413, null, (W3.a_2) onTheme, composer, 12607494, 44);
                        i0_2 backgroundSet = SettingsState.hasGlobalBackground;
                        // The background status has three outcomes. With no global background, the
                        // first text is shown whatever AppPrefs says. With a background set, the
                        // enabled flag picks between the other two texts. The colour chosen below
                        // must follow the same three-way split.
                        String backgroundStatus = !((Boolean) backgroundSet.getValue()).booleanValue() ? "\u672a\u8bbe\u7f6e"
                                : AppPrefs.isBackgroundEnabled(activity) ? "\u5df2\u5f00\u542f" : "\u5df2\u5173\u95ed";
                        long statusColor;
                        if (!(Boolean) backgroundSet.getValue()) {
                            // Each colour branch opens with its own distinct e0 key and closes
                            // with q(false). Keep the keys unique and each e0/q pair balanced when
                            // adding or removing a branch.
                            composer.e0(-1216957144);
                            statusColor = ((DhColors) composer.j(NorrorenTheme.dhColorsLocal)).mutedColor;
                            composer.q(false);
                        } else if (AppPrefs.isBackgroundEnabled(activity)) {
                            composer.e0(-1216955001);
                            statusColor = ((DhColors) composer.j(NorrorenTheme.dhColorsLocal)).positiveColor;
                            composer.q(false);
                        } else {
                            composer.e0(-1216953496);
                            statusColor = ((DhColors) composer.j(NorrorenTheme.dhColorsLocal)).neutralColor;
                            composer.q(false);
                        }
                        // The colour is wrapped here so the value row receives it as a colour
                        // object rather than a raw long.
                        l0.t_2 valueColor = new l0.t_2(statusColor);
                        boolean backgroundChanged = composer.h(activity);
                        Object onBackground = composer.Q();
                        if (backgroundChanged || onBackground == empty) {
                            onBackground = new SettingsClickAction(activity, 6);
                            composer.o0(onBackground);
                        }
                        widgets.valueRow("\u5168\u5c40\u80cc\u666f", backgroundStatus, valueColor, null, 2131165349, null, (W3.a_2) onBackground, composer, 12607494, 40);
                        SettingsWidgets.notes.hint("\u70b9\u300c\u5916\u89c2\u8bbe\u7f6e\u300d\u8fdb\u53bb\uff0c\u56db\u4e2a\u5206\u7c7b\u7528\u9876\u680f\u5207\u6362\u3002",
                                null, null, composer, 3078, 6);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 2:
                {
                    u.v_2 scope = (u.v_2) object0;
                    Q.q_2 composer = (Q.q_2) object1;
                    int changedFlags = (Integer) object2;
                    X3.j_2.e(scope, "$this$Page");
                    if (composer.V(1 & changedFlags, (changedFlags & 0x11) != 16)) {
                        // The page is the five sections drawn in this fixed order, which is their
                        // order on screen. Each call receives the same activity and flag value 48.
                        SettingsSections sections = SettingsSections.INSTANCE;
                        sections.modelSection(activity, composer, 48);
                        sections.appearanceSection(activity, composer, 48);
                        sections.dollSection(activity, composer, 48);
                        sections.systemSection(activity, composer, 48);
                        sections.moreSection(activity, composer, 48);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 3:
                {
                    u.v_2 scope = (u.v_2) object0;
                    Q.q_2 composer = (Q.q_2) object1;
                    int changedFlags = (Integer) object2;
                    X3.j_2.e(scope, "$this$Card");
                    if (composer.V(1 & changedFlags, (changedFlags & 0x11) != 16)) {
                        // The hint is drawn before the rows, so it appears at the top of the card.
                        SettingsWidgets.notes.hint("\u8fd9\u91cc\u6536\u7eb3\u8fd8\u6ca1\u6b63\u5f0f\u5f52\u5165\u4e0a\u9762\u51e0\u7c7b\u3001\u4f46\u5df2\u7ecf\u80fd\u7528\u7684\u529f\u80fd\u3002",
                                null, null, composer, 3078, 6);
                        SettingsWidgets widgets = SettingsWidgets.rows;
                        Integer deviceIcon = 2131165341;
                        boolean deviceChanged = composer.h(activity);
                        Object onDevice = composer.Q();
                        if (deviceChanged || onDevice == empty) {
                            onDevice = new SettingsClickAction(activity, 7);
                            composer.o0(onDevice);
                        }
                        widgets.navigationRow("lamda \u8bbe\u5907\u63a7\u5236", null, deviceIcon,
                                "\u7528\u624b\u673a\u63a7\u5236\u53e6\u4e00\u53f0\u8bbe\u5907", null, false,
                                (W3.a_2) onDevice, composer, 100666758, 114);
                        Integer memoryIcon = 2131165303;
                        boolean memoryChanged = composer.h(activity);
                        Object onMemory = composer.Q();
                        if (memoryChanged || onMemory == empty) {
                            onMemory = new SettingsClickAction(activity, 8);
                            composer.o0(onMemory);
                        }
                        widgets.navigationRow("\u8bb0\u5fc6\u5e93\u8bbe\u7f6e", null, memoryIcon,
                                "\u62bd\u53d6\u4e0e\u68c0\u7d22\u7b56\u7565", null, false, (W3.a_2) onMemory, composer, 100666758,
                                114);
                        Integer chatIcon = 2131165366;
                        boolean chatChanged = composer.h(activity);
                        Object onChat = composer.Q();
                        if (chatChanged || onChat == empty) {
                            onChat = new SettingsClickAction(activity, 9);
                            composer.o0(onChat);
                        }
                        widgets.navigationRow("\u5bf9\u8bdd\u663e\u793a", null, chatIcon,
                                "\u6d41\u5f0f\u8f93\u51fa\u3001\u601d\u8003\u8fc7\u7a0b", null, false, (W3.a_2) onChat, composer,
                                100666758, 114);
                        Integer visionIcon = 2131165304;
                        boolean visionChanged = composer.h(activity);
                        Object onVision = composer.Q();
                        if (visionChanged || onVision == empty) {
                            onVision = new SettingsClickAction(activity, 10);
                            composer.o0(onVision);
                        }
                        widgets.navigationRow("\u8bc6\u56fe\u6a21\u578b", null, visionIcon,
                                "\u7528\u54ea\u4e2a\u6a21\u578b\u6765\u770b\u56fe\u7247", null, false, (W3.a_2) onVision, composer,
                                100666758, 114);
                        // The wander row and the sleep row below use the same icon id, 2131165404.
                        // Their action codes are 12 and 13. Code 11 is not used by any row here.
                        Integer wanderIcon = 2131165404;
                        boolean wanderChanged = composer.h(activity);
                        Object onWander = composer.Q();
                        if (wanderChanged || onWander == empty) {
                            onWander = new SettingsClickAction(activity, 12);
                            composer.o0(onWander);
                        }
                        widgets.navigationRow("\u968f\u673a\u8d70\u4f4d", null, wanderIcon,
                                "\u4eba\u5076\u81ea\u5df1\u5728\u5c4f\u5e55\u4e0a\u7f13\u6162\u6e38\u8d70", null, false,
                                (W3.a_2) onWander, composer, 100666758, 114);
                        Integer sleepIcon = 2131165404;
                        boolean sleepChanged = composer.h(activity);
                        Object onSleep = composer.Q();
                        if (sleepChanged || onSleep == empty) {
                            onSleep = new SettingsClickAction(activity, 13);
                            composer.o0(onSleep);
                        }
                        widgets.navigationRow("\u7761\u89c9\u6a21\u5f0f", null, sleepIcon,
                                "\u4eba\u5076\u4f4e\u529f\u8017\u4f11\u7720\uff0c\u70b9\u51fb\u5524\u9192", null, false,
                                (W3.a_2) onSleep, composer, 100666758, 114);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 4:
                {
                    u.v_2 scope = (u.v_2) object0;
                    Q.q_2 composer = (Q.q_2) object1;
                    int changedFlags = (Integer) object2;
                    X3.j_2.e(scope, "$this$Card");
                    if (composer.V(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                        int shizukuStatus = ((Number) SettingsState.shizukuStatus.getValue()).intValue();
                        SettingsWidgets widgets = SettingsWidgets.rows;
                        // Mapping from status to row state: status 0 or 1 gives state 2, status 3
                        // gives state 0, and any other value gives state 1. For example, a status
                        // of 2 shows state 1.
                        int shizukuState = shizukuStatus != 0 && shizukuStatus != 1 ? shizukuStatus != 3 ? 1 : 0 : 2;
                        boolean shizukuChanged = composer.h(activity);
                        Object onShizuku = composer.Q();
                        if (shizukuChanged || onShizuku == empty) {
                            // This row uses ShizukuAction with code 29 rather than
                            // SettingsClickAction. The code belongs to that class.
                            onShizuku = new ShizukuAction(activity, 29);
                            composer.o0(onShizuku);
                        }
                        widgets.permissionRow("Shizuku \u6388\u6743", shizukuState, null, 2131165353,
                                "\u901a\u8fc7 ADB \u6388\u6743\u540e\u53ef\u7528\u7cfb\u7edf\u7ea7\u80fd\u529b",
                                (W3.a_2) onShizuku, composer, 1600518);
                        // For the permission rows, a granted permission maps to state 0 and a
                        // missing one to state 1. No path here reaches state 2, which only the
                        // Shizuku row can produce.
                        int overlayState = !(Boolean) SettingsState.overlayGranted.getValue() ? 1 : 0;
                        boolean overlayChanged = composer.h(activity);
                        Object onOverlay = composer.Q();
                        if (overlayChanged || onOverlay == empty) {
                            onOverlay = new SettingsClickAction(activity, 0);
                            composer.o0(onOverlay);
                        }
                        widgets.permissionRow("\u60ac\u6d6e\u7a97\u6743\u9650", overlayState, null, 2131165296,
                                "\u4eba\u5076\u8981\u6d6e\u5728\u5176\u4ed6\u5e94\u7528\u4e0a\u5c31\u5fc5\u987b\u6709\u5b83",
                                (W3.a_2) onOverlay, composer, 1600518);
                        int notificationState = !(Boolean) SettingsState.notificationGranted.getValue() ? 1 : 0;
                        boolean notificationChanged = composer.h(activity);
                        Object onNotification = composer.Q();
                        if (notificationChanged || onNotification == empty) {
                            onNotification = new SettingsClickAction(activity, 1);
                            composer.o0(onNotification);
                        }
                        widgets.permissionRow("\u901a\u77e5\u6743\u9650", notificationState, null, 2131165300,
                                "\u4fdd\u6d3b\u901a\u77e5\u4e0e\u6d88\u606f\u63d0\u9192", (W3.a_2) onNotification, composer, 1600518);
                        int batteryState = !(Boolean) SettingsState.batteryExempt.getValue() ? 1 : 0;
                        boolean batteryChanged = composer.h(activity);
                        Object onBattery = composer.Q();
                        if (batteryChanged || onBattery == empty) {
                            onBattery = new SettingsClickAction(activity, 2);
                            composer.o0(onBattery);
                        }
                        widgets.permissionRow("\u7535\u6c60\u4f18\u5316\u767d\u540d\u5355", batteryState, null, 2131165299,
                                "\u52a0\u5165\u540e\u4e0d\u5bb9\u6613\u88ab\u7cfb\u7edf\u6e05\u6389", (W3.a_2) onBattery, composer,
                                1600518);
                        boolean keepAlive = (Boolean) SettingsState.silentKeepAlive.getValue();
                        boolean keepAliveChanged = composer.h(activity);
                        Object onKeepAlive = composer.Q();
                        if (keepAliveChanged || onKeepAlive == empty) {
                            // Toggle rows take a SettingsToggleAction cast to W3.c_2, while click
                            // rows take W3.a_2. Toggle codes 2 to 7 are their own sequence and
                            // separate from the click codes.
                            onKeepAlive = new SettingsToggleAction(activity, 2);
                            composer.o0(onKeepAlive);
                        }
                        widgets.switchRow("\u65e0\u611f\u4fdd\u6d3b", keepAlive, null,
                                "\u5141\u8bb8\u5e94\u7528\u6301\u7eed\u6267\u884c\u76f8\u5173\u540e\u53f0\u4efb\u52a1",
                                2131165292, false, (W3.c_2) onKeepAlive, composer, 12610566, 36);
                        boolean quickTile = (Boolean) SettingsState.quickTileEnabled.getValue();
                        boolean quickTileChanged = composer.h(activity);
                        Object onQuickTile = composer.Q();
                        if (quickTileChanged || onQuickTile == empty) {
                            onQuickTile = new SettingsToggleAction(activity, 3);
                            composer.o0(onQuickTile);
                        }
                        widgets.switchRow("\u5feb\u6377\u8bbe\u7f6e\u78c1\u8d34", quickTile, null,
                                "\u4ece\u4e0b\u62c9\u5feb\u6377\u5f00\u5173\u76f4\u63a5\u8d77\u505c\u4eba\u5076",
                                2131165357, false, (W3.c_2) onQuickTile, composer, 12610566, 36);
                        boolean hideRecents = (Boolean) SettingsState.hideFromRecents.getValue();
                        boolean hideRecentsChanged = composer.h(activity);
                        Object onHideRecents = composer.Q();
                        if (hideRecentsChanged || onHideRecents == empty) {
                            onHideRecents = new SettingsToggleAction(activity, 4);
                            composer.o0(onHideRecents);
                        }
                        widgets.switchRow("\u9690\u85cf\u540e\u53f0\u5361\u7247", hideRecents, null,
                                "\u4e0d\u5728\u6700\u8fd1\u4efb\u52a1\u91cc\u9732\u51fa\u8fd9\u4e00\u9875", 2131165336,
                                false, (W3.c_2) onHideRecents, composer, 12610566, 36);
                        boolean commandChanged = composer.h(activity);
                        Object onCommand = composer.Q();
                        if (commandChanged || onCommand == empty) {
                            onCommand = new SettingsClickAction(activity, 3);
                            composer.o0(onCommand);
                        }
                        widgets.valueRow("\u5f00\u5173\u6307\u4ee4", "\u590d\u5236 \u203a", null, null, 2131165360,
                                "\u590d\u5236\u4e00\u6761\u53ef\u7c98\u8d34\u5230\u522b\u5904\u7684\u6307\u4ee4",
                                (W3.a_2) onCommand, composer, 12804150, 12);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 5:
                {
                    u.v_2 scope = (u.v_2) object0;
                    Q.q_2 composer = (Q.q_2) object1;
                    int changedFlags = (Integer) object2;
                    X3.j_2.e(scope, "$this$Card");
                    if (composer.V(1 & changedFlags, (changedFlags & 0x11) != 16)) {
                        SettingsWidgets widgets = SettingsWidgets.rows;
                        Integer dollsIcon = 2131165356;
                        boolean dollsChanged = composer.h(activity);
                        Object onDolls = composer.Q();
                        if (dollsChanged || onDolls == empty) {
                            onDolls = new SettingsClickAction(activity, 14);
                            composer.o0(onDolls);
                        }
                        widgets.navigationRow("\u7ba1\u7406\u4eba\u5076", null, dollsIcon,
                                "\u5c01\u9762\u3001\u52a8\u4f5c\u3001\u542f\u505c\u3001\u5220\u9664", null, false,
                                (W3.a_2) onDolls, composer, 100666758, 114);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 6:
                {
                    u.v_2 scope = (u.v_2) object0;
                    Q.q_2 composer = (Q.q_2) object1;
                    int changedFlags = (Integer) object2;
                    X3.j_2.e(scope, "$this$Card");
                    if (composer.V(1 & changedFlags, (changedFlags & 0x11) != 16)) {
                        SettingsWidgets widgets = SettingsWidgets.rows;
                        X3.j_2.e(activity, "context");
                        // The switch reads "touch_through" straight from AppPrefs.prefs on each
                        // pass and defaults to false when the key is absent. It does not use a
                        // SettingsState field like the other switches.
                        boolean touchThrough = AppPrefs.prefs(activity).getBoolean("touch_through", false);
                        boolean touchChanged = composer.h(activity);
                        Object onTouchThrough = composer.Q();
                        if (touchChanged || onTouchThrough == empty) {
                            onTouchThrough = new SettingsToggleAction(activity, 5);
                            composer.o0(onTouchThrough);
                        }
                        widgets.switchRow("\u70b9\u51fb\u7a7f\u900f\uff08\u684c\u5ba0\uff09", touchThrough, null, null, 2131165329, false,
                                (W3.c_2) onTouchThrough, composer, 12607494, 44);
                        SettingsWidgets.notes.hint("\u6253\u5f00\u540e\uff0c\u684c\u9762\u4e0a\u4eba\u5076\u8eab\u4f53\u4e4b\u5916\u7684\u533a\u57df\u4e0d\u4f1a\u88ab\u6321\u4f4f\uff0c\u53ef\u4ee5\u76f4\u63a5\u70b9\u5230\u4e0b\u9762\u7684\u56fe\u6807\u3002",
                                null, null, composer, 3078, 6);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 7:
                {
                    u.v_2 scope = (u.v_2) object0;
                    Q.q_2 composer = (Q.q_2) object1;
                    int changedFlags = (Integer) object2;
                    X3.j_2.e(scope, "$this$Card");
                    if (composer.V(1 & changedFlags, (changedFlags & 0x11) != 16)) {
                        // This hint passes 3072 rather than 3078, unlike most hints here. The flag
                        // values are copied per call site, not shared.
                        SettingsWidgets.notes.hint("\u8fd9\u91cc\u8bbe\u7f6e\u7684\u662f**\u65b0\u5efa\u4eba\u5076**\u7684\u521d\u59cb\u6837\u5f0f\u3002\u60f3\u6539\u67d0\u4e00\u53ea\u7684\u5916\u89c2\uff0c\u53bb\u300c\u4eba\u5076 \u2192 \u7f16\u8f91 \u2192 \u5916\u89c2\u300d\u3002",
                                null, null, composer, 3072, 6);
                        SettingsWidgets widgets = SettingsWidgets.rows;
                        Integer perDollIcon = 2131165421;
                        boolean perDollChanged = composer.h(activity);
                        Object onPerDoll = composer.Q();
                        if (perDollChanged || onPerDoll == empty) {
                            onPerDoll = new SettingsClickAction(activity, 25);
                            composer.o0(onPerDoll);
                        }
                        widgets.navigationRow("\u9010\u4e2a\u4eba\u5076\u5916\u89c2", null, perDollIcon,
                                "\u804a\u5929\u80cc\u666f\u4e0e\u4eba\u5076\u6c14\u6ce1\u5728\u6bcf\u53ea\u4eba\u5076\u7684\u7f16\u8f91\u9875\u91cc\u6539",
                                null, false, (W3.a_2) onPerDoll, composer, 100666758, 114);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 8:
                {
                    u.v_2 scope = (u.v_2) object0;
                    Q.q_2 composer = (Q.q_2) object1;
                    int changedFlags = (Integer) object2;
                    X3.j_2.e(scope, "$this$Card");
                    if (composer.V(1 & changedFlags, (changedFlags & 0x11) != 16)) {
                        SettingsWidgets widgets = SettingsWidgets.rows;
                        // This is the same theme-name lookup as branch 1, with the same range
                        // requirement. Here the row uses action code 23 instead of 5.
                        String themeName = themeNames[((Number) SettingsState.themeMode.getValue()).intValue()];
                        boolean modeChanged = composer.h(activity);
                        Object onMode = composer.Q();
                        if (modeChanged || onMode == empty) {
                            onMode = new SettingsClickAction(activity, 23);
                            composer.o0(onMode);
                        }
                        widgets.valueRow("\u5f53\u524d\u6a21\u5f0f", themeName, null, null, 2131165413, null, (W3.a_2) onMode, composer, 12607494, 44);
                        boolean monet = (Boolean) SettingsState.monetColors.getValue();
                        boolean monetChanged = composer.h(activity);
                        Object onMonet = composer.Q();
                        if (monetChanged || onMonet == empty) {
                            onMonet = new SettingsToggleAction(activity, 6);
                            composer.o0(onMonet);
                        }
                        widgets.switchRow("\u83ab\u5948\u4e3b\u9898\u8272", monet, null, null, 2131165380, false, (W3.c_2) onMonet,
                                composer, 12607494, 44);
                        Integer wallpaperIcon = 2131165331;
                        boolean wallpaperChanged = composer.h(activity);
                        Object onWallpaper = composer.Q();
                        if (wallpaperChanged || onWallpaper == empty) {
                            onWallpaper = new SettingsClickAction(activity, 24);
                            composer.o0(onWallpaper);
                        }
                        widgets.navigationRow("\u4ece\u58c1\u7eb8\u53d6\u8272", null, wallpaperIcon,
                                "\u628a\u7cfb\u7edf\u58c1\u7eb8\u7684\u4e3b\u8272\u7528\u5230\u754c\u9762\u4e0a", null,
                                false, (W3.a_2) onWallpaper, composer, 100666758, 114);
                        SettingsWidgets.notes.hint("\u300c\u4ece\u58c1\u7eb8\u53d6\u8272\u300d\u9700\u8981\u7cfb\u7edf\u5141\u8bb8\u8bfb\u53d6\u58c1\u7eb8\uff1b\u53d6\u4e0d\u5230\u65f6\u4f1a\u4fdd\u6301\u5f53\u524d\u914d\u8272\u4e0d\u53d8\u3002",
                                null, null, composer, 3078, 6);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 9:
                {
                    u.v_2 scope = (u.v_2) object0;
                    Q.q_2 composer = (Q.q_2) object1;
                    int changedFlags = (Integer) object2;
                    X3.j_2.e(scope, "$this$Card");
                    if (composer.V(1 & changedFlags, (changedFlags & 0x11) != 16)) {
                        // The whole card body is delegated to ShellPage. This branch adds only the
                        // skip guard around it.
                        ShellPage.INSTANCE.drawFontColorSection(activity, composer, 0);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 10:
                {
                    u.v_2 scope = (u.v_2) object0;
                    Q.q_2 composer = (Q.q_2) object1;
                    int changedFlags = (Integer) object2;
                    X3.j_2.e(scope, "$this$Card");
                    if (composer.V(1 & changedFlags, (changedFlags & 0x11) != 16)) {
                        SettingsWidgets widgets = SettingsWidgets.rows;
                        X3.j_2.e(activity, "context");
                        // Like touch-through, "wander_enabled" is read from AppPrefs with a
                        // default of false rather than from SettingsState.
                        boolean wanderEnabled = AppPrefs.prefs(activity).getBoolean("wander_enabled", false);
                        boolean wanderChanged = composer.h(activity);
                        Object onWanderToggle = composer.Q();
                        if (wanderChanged || onWanderToggle == empty) {
                            onWanderToggle = new SettingsToggleAction(activity, 7);
                            composer.o0(onWanderToggle);
                        }
                        widgets.switchRow("\u542f\u7528\u968f\u673a\u8d70\u4f4d", wanderEnabled, null, null, 2131165424, false, (W3.c_2) onWanderToggle, composer,
                                12607494, 44);
                        SettingsWidgets.notes.hint("\u5f00\u542f\u540e\uff0c\u4eba\u5076\u4f1a\u5728\u5c4f\u5e55\u8303\u56f4\u5185\u7f13\u6162\u6e38\u8d70\uff08\u6bcf 8 \u79d2\u8d70\u4e00\u6b65\uff0c\u6b65\u5e45\u4e0d\u5927\uff09\u3002\n\u7761\u89c9 / \u62d6\u52a8 / \u6709\u6c14\u6ce1\u65f6\u81ea\u52a8\u6682\u505c\uff0c\u6458\u7a97\u540e\u505c\u6b62\u3002\n\u5173\u95ed\u540e\u4eba\u5076\u505c\u5728\u539f\u5730\u4e0d\u52a8\u3002",
                                null, null, composer, 3072, 6);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            default:
                {
                    u.v_2 scope = (u.v_2) object0;
                    Q.q_2 composer = (Q.q_2) object1;
                    int changedFlags = (Integer) object2;
                    X3.j_2.e(scope, "$this$Page");
                    if (composer.V(1 & changedFlags, (changedFlags & 0x11) != 16)) {
                        // The default branch builds a page whose content is a new
                        // SettingsCardsContent with kind 10, wrapped through Y.j_2.d under a fixed
                        // key. Any kind outside 0 to 10 therefore shows that page. Changing branch
                        // 10 changes this page's body too.
                        SettingsWidgets.rows.page(null, false, "\u5f00\u5173", 2131165404, Y.j_2.d(-2141528730, new SettingsCardsContent(activity, 10), composer), composer,
                                1772928, 19);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
        }
    }
}
