package app.cyvora;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.crashlog.CrashLogger;
import app.crashlog.DiagnosticEvent;
import app.crashlog.QueryPage;
import app.crashlog.Summary;
import app.ui.ComponentStyle;
import app.ui.IndexedLabel;
import app.ui.Navigation;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Settings screens: the pages shown for the settings routes and the rows they are built from. Each
 * named value (chatPage, memoryPage, ...) carries the same members.
 */
public final class SettingsPages {
    public static final SettingsPages INSTANCE = new SettingsPages("INSTANCE");
    public static final SettingsPages homePage = new SettingsPages("homePage");
    public static final SettingsPages chatPage = new SettingsPages("chatPage");
    public static final SettingsPages memoryPage = new SettingsPages("memoryPage");
    public static final SettingsPages diagnosticsPage = new SettingsPages("diagnosticsPage");
    public static final SettingsPages themePage = new SettingsPages("themePage");
    public static final SettingsPages shellPage = new SettingsPages("shellPage");
    public static final SettingsPages fontPage = new SettingsPages("fontPage");
    public static final SettingsPages popupPage = new SettingsPages("popupPage");
    public static final SettingsPages rootPage = new SettingsPages("rootPage");
    public static final SettingsPages modelPage = new SettingsPages("modelPage");
    public static final SettingsPages dataPage = new SettingsPages("dataPage");
    public static final SettingsPages detailsPage = new SettingsPages("detailsPage");
    public static final SettingsPages debugPage = new SettingsPages("debugPage");
    public static final SettingsPages GENERAL = new SettingsPages("GENERAL");
    public static final SettingsPages DIAGNOSTICS = new SettingsPages("DIAGNOSTICS");

    /** Bubble width choices, indexed by the "bubble_width" pref (0..2). */
    public static final String[] BUBBLE_WIDTH_LABELS = {"窄", "标准", "宽"};
    /**
     * sizeLabels is the same array object: changing an element through either name changes both.
     */
    public static final String[] sizeLabels = BUBBLE_WIDTH_LABELS;
    /** Memory retrieval modes, indexed by the "mem2_mode" pref (0..2). */
    public static final String[] modeLabels = {"平衡", "关键词优先", "关联优先"};

    /** A relaunch is running; a second request meanwhile only marks pendingRelaunch. */
    public static volatile boolean launchRunning;
    /**
     * volatile makes each write visible to other threads, but a read followed by a write of these
     * flags is not atomic.
     */
    public static volatile boolean pendingRelaunch;

    /** Card body explaining what clearing does. */
    public static final Function3 clearItem = new ComposableLambdaImpl(-1186273311, false,
            (Function3<ColumnScope, Composer, Integer, Unit>) (scope, c, changed) -> {
                // The 15 days stated here must match the cutoff in drawClearOldRecords.
                ComponentStyle.FILLED.BodyText("清理只删除 15 天前的诊断记录；最近 15 天的日志与崩溃记录保持不变。", null, null, c, 3078, 6);
                return Unit.INSTANCE;
            });

    public final String name;

    private SettingsPages(String name) {
        this.name = name;
    }

    // ── state helpers ──

    public static int unboxInt(State state) {
        // The value must be a Number; null throws NullPointerException and another type throws
        // ClassCastException.
        return ((Number) state.getValue()).intValue();
    }

    public static int unboxIntState(State state) {
        return ((Number) state.getValue()).intValue();
    }

    public static String formatTimestamp(long ms) {
        // Zero and negative times show 未知.
        if (ms <= 0) {
            return "未知";
        }
        // A new formatter per call, since SimpleDateFormat is not thread-safe. The text uses the
        // default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(ms));
    }

    /** Index of the graph node nearest to (x, y) within 48 px, or -1. g is the node positions array as x0, y0, x1, y1, ... */
    public static int findNearestIndex(float[] g, float x, float y) {
        int best = -1;
        // Distances are compared squared, so the 48 px radius becomes 2304. A node at (30, 40)
        // from a touch at (0, 0) gives 900 + 1600 = 2500; it is 50 px away and out of reach.
        float bestDistance = 48f * 48f;
        // Steps over x, y pairs. i + 1 < g.length ignores a trailing odd value, and node i / 2 is
        // the pair g[i], g[i + 1]; for example g[4], g[5] is node 2.
        for (int i = 0; i + 1 < g.length; i += 2) {
            float dx = g[i] - x;
            float dy = g[i + 1] - y;
            float d = dx * dx + dy * dy;
            // The test is <=, so on equal distance the later node wins.
            if (d <= bestDistance) {
                bestDistance = d;
                best = i / 2;
            }
        }
        return best;
    }

    /** Index of the graph node whose centre is nearest to (x, y) within 48 px, or -1; x and y are graph coordinates. */
    public static int findNearestIndex(FrameSet g, float x, float y) {
        // A null frame set, like an empty one, yields -1.
        if (g == null) {
            return -1;
        }
        int best = -1;
        float bestDistance = 48f * 48f;
        for (int i = 0; i < g.items.size(); i++) {
            FrameItem item = g.items.get(i);
            float dx = item.centerX - x;
            float dy = item.centerY - y;
            float d = dx * dx + dy * dy;
            // <= again: of equally near items the one later in the list is returned.
            if (d <= bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return best;
    }

    // ── pages ──

    private static View pageView(Activity activity, int key, SettingsPages page) {
        ComponentStyle.installLifecycleOwner(activity);
        return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(key, true,
                (Function2<Composer, Integer, Unit>) (c, changed) -> {
                    page.Page(activity, c, 0);
                    return Unit.INSTANCE;
                }));
    }

    public static View showAboutPage(Activity activity) {
        return pageView(activity, 1731584027, homePage);
    }

    public static View showChatSettingsPage(Activity activity) {
        return pageView(activity, -1202553141, chatPage);
    }

    public static View showMemorySettingsPage(Activity activity) {
        return pageView(activity, 1085139950, memoryPage);
    }

    public static View showDevOptionsPage(Activity activity) {
        return pageView(activity, -906414566, diagnosticsPage);
    }

    /** The lamda device-control page, the provider page's "experiment" route (MenuAction kind 7). */
    public static View showDevicePage(Activity activity) {
        return pageView(activity, -906414567, dataPage);
    }

    public static View showVisionModelPage(Activity activity) {
        return pageView(activity, 2012907611, GENERAL);
    }

    /** The settings root page view: the "设置" page PageRouter builds for "feiyu_settings_page" (MainScreens.showSettingsButton). */
    public static View createPage(Activity activity) {
        // activity must be a MainActivity; any other type fails with ClassCastException here.
        return app.core.PageRouter.createScreen((com.norroren.app.MainActivity) activity, "feiyu_settings_page");
    }

    /** Opens the memory settings page. */
    public static void registerMemoryPage(Activity activity) {
        Navigation.pushRoute(activity, "feiyu_mem_settings_page", () -> showMemorySettingsPage(activity));
    }

    /** Opens the memory settings page (the friend page's 记忆库设置). */
    public static void openSection(Activity activity) {
        registerMemoryPage(activity);
    }

    private static MutableState refreshKey(Composer c) {
        // The replace group gives this slot a fixed key, so the refresh key is not confused with
        // slots remembered around it.
        c.startReplaceGroup(-1320214566);
        Object state = c.rememberedValue();
        if (state == Composer.Companion.getEmpty()) {
            // The key starts at 0. Bumping it is what makes its readers recompose and reread
            // prefs.
            state = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
            c.updateRememberedValue(state);
        }
        c.endReplaceGroup();
        return (MutableState) state;
    }

    /** The whole page for this value: title, back arrow and its cards. */
    public final void Page(Activity activity, Composer c, int changed) {
        Function0 back = () -> {
            Navigation.popBack(activity);
            return Unit.INSTANCE;
        };
        // Each page value composes inside a group keyed by its name's hash. That way the
        // remembered slots of one page are not matched to another page's calls at the same
        // position.
        c.startReplaceGroup(name.hashCode());
        // Branches compare by identity. This holds because the constructor is private and every
        // value is one of the constants above.
        if (this == chatPage) {
            ComponentStyle.OUTLINED.page("对话显示", null, back, false, null, 0,
                    new ComposableLambdaImpl(-1443716383, true, new ChatSettingsPanel(activity, refreshKey(c), 3)), c, 0, 56);
        } else if (this == memoryPage) {
            ComponentStyle.OUTLINED.page("记忆库设置", null, back, false, null, 0,
                    new ComposableLambdaImpl(-1443716384, true, new ChatSettingsPanel(activity, refreshKey(c), 4)), c, 0, 56);
        } else if (this == homePage) {
            ComponentStyle.OUTLINED.page("关于", null, back, false, null, 0,
                    new ComposableLambdaImpl(-1443716385, true, new AboutPage(activity, 0)), c, 0, 56);
        } else if (this == diagnosticsPage) {
            // 诊断中心：日志开关卡片（app.ui.ChatState kind 8）、各分页（app.ui2.PageComposable kind 5）与清理确认；返回键先回到首页（SettingsActions kind 3）
            MutableState screen = rememberState(c, Screen.HOME);
            // rememberState keeps only the first composition's value. The report is still built on
            // every pass, but after the first one summary changes only through onToggled and the
            // clear callback.
            MutableState summary = rememberState(c, CrashLogger.collectReport(activity));
            MutableState selected = rememberState(c, null);
            MutableState exporting = rememberState(c, Boolean.FALSE);
            MutableState logOn = rememberState(c, Boolean.valueOf(app.core.DebugLog.isLoggingEnabled()));
            MutableState clearing = rememberState(c, Boolean.FALSE);
            // A plain int state kept in the next slot. It is read through MutableState, which the
            // snapshot int state type also implements.
            Object counter = c.rememberedValue();
            if (counter == Composer.Companion.getEmpty()) {
                counter = SnapshotIntStateKt.mutableIntStateOf(0);
                c.updateRememberedValue(counter);
            }
            MutableState pageCounter = (MutableState) counter;
            Function0 onToggled = () -> {
                summary.setValue(CrashLogger.collectReport(activity));
                return Unit.INSTANCE;
            };
            ComponentStyle.OUTLINED.page("诊断中心", null, new SettingsActions(activity, screen, 3), false, null, 0,
                    new ComposableLambdaImpl(-1443716386, true, (Function3<ColumnScope, Composer, Integer, Unit>) (scope, c2, ch) -> {
                        ComponentStyle.OUTLINED.Card(null, false, "日志", 0, new ComposableLambdaImpl(-1443716387, true,
                                new app.ui.ChatState((Object) activity, onToggled, logOn, clearing, 8)), c2, 0, 19);
                        new app.ui2.PageComposable(activity, screen, summary, selected, exporting, pageCounter, 5).invoke(scope, c2, 0);
                        if (Boolean.TRUE.equals(clearing.getValue())) {
                            // Used both for cancel and after a clear. It hides the sheet and
                            // rebuilds the summary so the counts match what is left on disk.
                            drawClearOldRecords(activity, () -> {
                                clearing.setValue(Boolean.FALSE);
                                summary.setValue(CrashLogger.collectReport(activity));
                                return Unit.INSTANCE;
                            }, c2, 0);
                        }
                        return Unit.INSTANCE;
                    }), c, 0, 56);
        } else if (this == GENERAL) {
            // 识图模型：已启用且勾选了视觉的模型（app.ui2.PageLambda kind 6）；选中一个（ProviderEntryAction kind 1）时计数加一，页面重读
            MutableState selection = refreshKey(c);
            // Read only to subscribe this page to the key. A write to it (a model picked)
            // recomposes the page and reruns the filtering below.
            selection.getValue();
            String visionId = app.doll.AppPrefs.visionModel(activity);
            ArrayList models = new ArrayList();
            app.memory.ChatModel current = null;
            for (Object entry : app.doll.DollStore.loadModels(activity)) {
                app.memory.ChatModel model = (app.memory.ChatModel) entry;
                if (model.enabled && model.supportsVision) {
                    models.add(model);
                    // Only enabled models with vision are listed. current is the last such model
                    // whose id equals the saved vision id, so a saved model that is now disabled
                    // or lacks vision leaves current null.
                    current = visionId.equals(model.id) ? model : current;
                }
            }
            ComponentStyle.OUTLINED.page("识图模型", null, new app.norroren.nav.RouteActions(activity, 25), false, null, 0,
                    new ComposableLambdaImpl(-1443716388, true, new app.ui2.PageLambda(current, visionId, models, activity, selection)), c, 0, 56);
        } else if (this == shellPage) {
            // 外观设置（settings:appearance）：四个分类用顶栏切换，分类页自带滚动（app.ui2.CharacterPageContent 的标签页布局）
            MutableState tab = rememberState(c, 0);
            ComponentStyle.OUTLINED.page("外观设置", null, back, true, null, 0,
                    new ComposableLambdaImpl(-1443716388, true, new app.ui2.CharacterPageContent(tab, (com.norroren.app.MainActivity) activity)), c, 0, 48);
        } else if (this == fontPage) {
            // 我的资料（settings:myprofile）：头像、昵称与个性签名（ProfilePageContent kind 1）；avatar 是待存的新头像
            // （null 未改，"" 移除）。返回键丢掉未保存的新头像（DollAction kind 12），顶栏「保存」写入（PageLambda kind 5）
            com.norroren.app.MainActivity main = (com.norroren.app.MainActivity) activity;
            // This branch, like the appearance and wander pages, casts activity to MainActivity;
            // any other activity throws ClassCastException.
            android.content.SharedPreferences prefs = app.doll.AppPrefs.prefs(activity);
            MutableState nick = rememberState(c, prefs.getString("my_name", ""));
            MutableState bio = rememberState(c, prefs.getString("my_bio", ""));
            MutableState avatar = rememberState(c, null);
            // path is the pending avatar when one is set, else the saved one; an empty path from
            // either means no image.
            String path = avatar.getValue() != null ? (String) avatar.getValue() : prefs.getString("my_avatar", "");
            // c.changed must run on every pass before rememberedValue so the bitmap slot stays in
            // the same place. It reports whether path differs from the last composition's.
            boolean pathChanged = c.changed(path);
            Object bitmap = c.rememberedValue();
            if (pathChanged || bitmap == Composer.Companion.getEmpty()) {
                // The bitmap is decoded, scaled with 256, only on first composition or when path
                // changes, not on every recomposition.
                bitmap = path.length() == 0 ? null : app.doll.DollStore.loadScaledBitmap(256, activity, path);
                c.updateRememberedValue(bitmap);
            }
            app.ui.DhColors colors = (app.ui.DhColors) c.consume(app.ui.NorrorenTheme.dhColorsLocal);
            ComponentStyle.OUTLINED.page("我的资料", null, new app.ui2.DollAction(main, avatar, 12), false,
                    new ComposableLambdaImpl(-1443716389, true, new app.ui2.PageLambda(colors, main, nick, bio, avatar, 5)), 0,
                    new ComposableLambdaImpl(-1443716390, true, new app.ui2.ProfilePageContent(nick, bio, colors, (android.graphics.Bitmap) bitmap, main, avatar,
                            path.length() > 0)), c, 0, 48);
        } else if (this == rootPage) {
            // 随机走位（settings:wander）：走位开关卡片（app.ui3.SettingsCardsContent 的页面分支）
            ComponentStyle.OUTLINED.page("随机走位", null, back, false, null, 0,
                    new ComposableLambdaImpl(-1443716392, true, new app.ui3.SettingsCardsContent((com.norroren.app.MainActivity) activity, 11)), c, 0, 56);
        } else if (this == popupPage) {
            // 睡觉模式（settings:sleep）：没有独立开关，只有怎么触发的说明（ContentTypes.settingsEntryPointsSelf）
            ComponentStyle.OUTLINED.page("睡觉模式", null, back, false, null, 0,
                    new ComposableLambdaImpl(-1443716393, true, (Function3<ColumnScope, Composer, Integer, Unit>) (scope, c2, ch) -> {
                        ComponentStyle.OUTLINED.Card(null, false, "说明", 0, ContentTypes.settingsEntryPointsSelf, c2, 0, 27);
                        return Unit.INSTANCE;
                    }), c, 0, 56);
        } else if (this == dataPage) {
            // lamda 设备控制（供应商页的 "experiment" 子页）：服务卡片（drawShellChannelCard）与「AI 能做什么」说明
            Object remembered = c.rememberedValue();
            // The holder is created once for this page's composition and reused afterwards, so its
            // busy flag, operation and message survive recomposition. Leaving the page drops it.
            if (remembered == Composer.Companion.getEmpty()) {
                app.tasks.ActivityHolder created = new app.tasks.ActivityHolder();
                created.activity = activity;
                created.context = activity;
                remembered = created;
                c.updateRememberedValue(remembered);
            }
            app.tasks.ActivityHolder holder = (app.tasks.ActivityHolder) remembered;
            ComponentStyle.OUTLINED.page("lamda 设备控制", null, back, false, null, 0,
                    new ComposableLambdaImpl(-1443716391, true, (Function3<ColumnScope, Composer, Integer, Unit>) (scope, c2, ch) -> {
                        drawShellChannelCard(activity, holder, c2, 0);
                        ComponentStyle.OUTLINED.Card(null, false, null, 0, ContentTypes.itemLambda9, c2, 0, 31);
                        return Unit.INSTANCE;
                    }), c, 0, 56);
        } else {
            // Values without a branch (INSTANCE, themePage, modelPage, detailsPage, debugPage,
            // DIAGNOSTICS) get a page titled with their name and no body.
            ComponentStyle.OUTLINED.page(name, null, back, false, null, 0, null, c, 0, 120);
        }
        c.endReplaceGroup();
    }

    public final void Render(Activity activity, Composer c, int changed) {
        // Render, drawPage and drawSubPage all draw exactly what Page draws.
        Page(activity, c, changed);
    }

    public final void drawPage(Activity activity, Composer c, int changed) {
        Page(activity, c, changed);
    }

    public final void drawSubPage(Activity activity, Composer c, int changed) {
        Page(activity, c, changed);
    }

    /** The popup card: dialog transparency and blur sliders (BackgroundCardContent mode 1). */
    public final void drawPopupSection(com.norroren.app.MainActivity activity, Composer c, int changed) {
        app.ui.DhColors colors = (app.ui.DhColors) c.consume(app.ui.NorrorenTheme.dhColorsLocal);
        ComponentStyle.OUTLINED.Card(null, false, null, 0, new ComposableLambdaImpl(-1528949790, true, new BackgroundCardContent(activity, colors, 1)), c, 0, 31);
    }

    /** The chat bubble card: avatar and frosted toggles and bubble width, reread when the refresh key is bumped. */
    public final void drawChatSection(com.norroren.app.MainActivity activity, Composer c, int changed) {
        MutableState key = refreshKey(c);
        // Read only to subscribe this call to the key. A bump recomposes it and rereads
        // show_avatar, bubble_user_frost and the bubble width.
        key.getValue();
        android.content.SharedPreferences prefs = app.doll.AppPrefs.prefs(activity);
        ComponentStyle.OUTLINED.Card(null, false, null, 0, new ComposableLambdaImpl(-1528949791, true, new BubbleSettingsCard(prefs.getBoolean("show_avatar", true), activity,
                prefs.getBoolean("bubble_user_frost", true), app.doll.AppPrefs.getBubbleWidth(activity), key)), c, 0, 31);
    }

    /** The background cards: the image toggle, picker and fill mode, then the image sliders (BackgroundCardContent mode 0). */
    public final void drawBackgroundSection(com.norroren.app.MainActivity activity, Composer c, int changed) {
        MutableState key = refreshKey(c);
        // Read only to subscribe, as in drawChatSection: a bump rereads bg_enabled and the
        // background path.
        key.getValue();
        // MainActivity's onResume republishes it: back from the crop screen the card rereads the new image
        app.ui3.SettingsState.hasGlobalBackground.getValue();
        ComponentStyle.OUTLINED.Card(null, false, null, 0, new ComposableLambdaImpl(-1528949792, true, new BackgroundSettingsCard(app.doll.AppPrefs.prefs(activity).getBoolean("bg_enabled", false), activity,
                app.doll.AppPrefs.backgroundPath(activity).length() > 0, key)), c, 0, 31);
        app.ui.DhColors colors = (app.ui.DhColors) c.consume(app.ui.NorrorenTheme.dhColorsLocal);
        ComponentStyle.OUTLINED.Card(null, false, null, 0, new ComposableLambdaImpl(-1528949793, true, new BackgroundCardContent(activity, colors, 0)), c, 0, 31);
    }

    /**
     * The font colour row: shows the fixed colour (SettingsState.fontColor, 0 follows the theme) and opens the hex
     * colour alert (GroupDialogContent), whose confirm applies the value through DollAction kind 10.
     */
    public final void drawFontColorSection(com.norroren.app.MainActivity activity, Composer c, int changed) {
        c.startReplaceGroup(-707134932);
        int color = ((Number) app.ui3.SettingsState.fontColor.getValue()).intValue();
        // Alpha is masked off before formatting, so 0xFF3366CC becomes "3366CC". Only exactly 0
        // means follow the theme; opaque black 0xFF000000 shows as "#000000".
        String hex = color == 0 ? "" : String.format(Locale.ROOT, "%06X", color & 0xffffff);
        Object shown = c.rememberedValue();
        if (shown == Composer.Companion.getEmpty()) {
            shown = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            c.updateRememberedValue(shown);
        }
        // The initial text is the hex from the first composition only; the click below resets it.
        Object text = c.rememberedValue();
        if (text == Composer.Companion.getEmpty()) {
            text = SnapshotStateKt.mutableStateOf(hex, SnapshotStateKt.structuralEqualityPolicy());
            c.updateRememberedValue(text);
        }
        MutableState shownState = (MutableState) shown;
        MutableState textState = (MutableState) text;
        ComponentStyle.OUTLINED.LabeledField("字体颜色", color == 0 ? "跟随主题" : "#" + hex, null, null, 0, null, () -> {
            // Reset to the current colour before opening, so the dialog never starts from an
            // earlier unconfirmed edit.
            textState.setValue(hex);
            shownState.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, c, 0, 16);
        if (Boolean.TRUE.equals(shownState.getValue())) {
            Function0 dismiss = () -> {
                shownState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            };
            app.ui2.DollAction apply = new app.ui2.DollAction(activity, textState, 10);
            ComponentStyle.OUTLINED.AlertPrompt("字体颜色", dismiss, "确定", () -> {
                // Confirm applies the text, then hides the dialog. Cancel and outside dismissal
                // only hide it, leaving the colour as it was.
                apply.invoke();
                shownState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, "取消", dismiss, new ComposableLambdaImpl(-1528949794, true, new app.ui2.GroupDialogContent(textState, activity, shownState)), c, 0, 0);
        }
        c.endReplaceGroup();
    }

    // ── rows ──

    /**
     * "Check for updates" row: a click starts a manual check and the row shows while it runs; an up-to-date or failed
     * result then shows in the first commit's alert body (UpdateAlertContent), which 知道了 closes.
     */
    public final void drawUpdateSection(Activity activity, Composer c, int changed) {
        c.startReplaceGroup(-707134931);
        Object busy = c.rememberedValue();
        if (busy == Composer.Companion.getEmpty()) {
            busy = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            c.updateRememberedValue(busy);
        }
        Object result = c.rememberedValue();
        if (result == Composer.Companion.getEmpty()) {
            result = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            c.updateRememberedValue(result);
        }
        MutableState busyState = (MutableState) busy;
        MutableState resultState = (MutableState) result;
        boolean checking = Boolean.TRUE.equals(busyState.getValue());
        Object shown = resultState.getValue();
        // Disabled while a check runs, so the row cannot start a second one.
        ComponentStyle.OUTLINED.Badge(checking ? "正在检查…" : "检查更新", null, null, null, null,
                !checking, new UpdateAction(activity, busyState, resultState, 0), c, 0, 82);
        // Only up-to-date and failed results open the alert; any other value in result, null
        // included, shows none here. Both are passed as update.GroupFilter, with 0 for up to date
        // and 1 for failed.
        if (shown instanceof update.UpToDate || shown instanceof update.Failed) {
            Function0 dismiss = () -> {
                // Clearing result is what closes the alert; the button and outside dismissal both
                // do it.
                resultState.setValue(null);
                return Unit.INSTANCE;
            };
            ComponentStyle.DIALOG.dialog("检查更新", dismiss, "知道了", dismiss, null, null, new ComposableLambdaImpl(-707134930, true,
                    new UpdateAlertContent((update.GroupFilter) shown, shown instanceof update.UpToDate ? 0 : 1)), c, 0, 0);
        }
        c.endReplaceGroup();
    }

    /** The about card: author, feedback group, version, update check and diagnostics entry. */
    public final void drawAboutSection(Activity activity, Composer c, int changed) {
        ComponentStyle.OUTLINED.Card(null, false, null, 0, new ComposableLambdaImpl(-1528949789, true, new AboutPage(activity, 1)), c, 0, 31);
    }

    /** Section label. */
    public final void drawLabelRow(String label, Composer c, int changed) {
        ComponentStyle.OUTLINED.ItemText(label, null, 0, c, 3072, 6);
    }

    /** Label and value; a copyable value is copied to the clipboard on click. */
    public final void drawInfoRow(String label, String value, boolean copyable, Composer c, int changed) {
        Function0 copy = null;
        if (copyable) {
            // The context is read only for copyable rows. The copy uses the row label as the clip
            // label.
            Context context = (Context) c.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            copy = () -> {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(label, value));
                Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            };
        }
        ComponentStyle.OUTLINED.LabeledField(label, value, null, null, 0, null, copy, c, 0, 124);
    }

    public final void drawNameValue(String name, String value, Composer c, int changed) {
        ComponentStyle.OUTLINED.LabeledField(name, value, null, null, 0, null, null, c, 0, 124);
    }

    public final void drawTwoLineValue(String title, String value, int iconRes, Composer c, int changed) {
        ComponentStyle.OUTLINED.Badge(title, null, iconRes, value, null, true, null, c, 0, 58);
    }

    /** A page's headline row (the about page's app name). */
    public final void MenuTitle(String text, Composer c, int changed) {
        ComponentStyle.OUTLINED.SectionHeader(text, null, c, 0);
    }

    /** A paragraph of explanatory text under a headline. */
    public final void MenuCaption(String text, Composer c, int changed) {
        ComponentStyle.FILLED.HintText(text, null, null, c, 0, 6);
    }

    /** Section label with its icon. */
    public final void drawSectionHeader(String label, int iconRes, Composer c, int changed) {
        ComponentStyle.OUTLINED.ItemText(label, null, iconRes, c, 0, 6);
    }

    public final void drawCaption(String text, Composer c, int changed) {
        ComponentStyle.FILLED.HintText(text, null, null, c, 0, 6);
    }

    public final void drawEmptyState(String text, Composer c, int changed) {
        ComponentStyle.FILLED.HintText(text, null, null, c, 0, 6);
    }

    public final void ModelRow(String name, boolean added, Function0 onClick, Composer c, int changed) {
        ComponentStyle.OUTLINED.OptionItem(name, added, null, onClick, c, 0);
    }

    /** Switch row; a disabled row cannot be toggled. */
    public final void drawSettingCard(String title, String subtitle, boolean checked, boolean disabled, Function1 onToggle, Composer c, int changed) {
        ComponentStyle.OUTLINED.CheckboxRow(title, checked, null, subtitle, 0, disabled, onToggle, c, 0, 20);
    }

    /** One checkable option per label; onToggle gets the option's index. Disabled options cannot be toggled. */
    public final void drawCheckboxGroup(String[] labels, boolean[] checked, boolean[] disabled, Function1 onToggle, Composer c, int changed, int defaults) {
        for (int i = 0; i < labels.length; i++) {
            final int index = i;
            // labels sets the row count. A null or short checked or disabled array leaves the
            // extra rows unchecked or enabled.
            boolean off = disabled != null && i < disabled.length && disabled[i];
            // With a null onToggle every option gets no click handler.
            Function0 click = off || onToggle == null ? null : () -> {
                onToggle.invoke(Integer.valueOf(index));
                return Unit.INSTANCE;
            };
            // Each row is a movable group keyed by its label, so reordering labels moves a row's
            // composition state with its label rather than its index.
            c.startMovableGroup(-1932419411, labels[i]);
            ComponentStyle.OUTLINED.OptionItem(labels[i], checked != null && i < checked.length && checked[i], null, click, c, 0);
            c.endMovableGroup();
        }
    }

    /** Slider row from 0 to max. */
    public final void drawStatRow(String title, String valueLabel, int max, int value, int iconRes, Function2 onChange, Composer c, int changed) {
        ComponentStyle.OUTLINED.SliderRow(title, valueLabel, max, value, iconRes, null, onChange, c, 0, 32);
    }

    /** Value stepped with minus and plus, with a hint below. */
    public final void drawLabeledValue(String title, int value, boolean canDecrease, boolean canIncrease, String hint,
                                       Function0 onDecrease, Function0 onIncrease, Composer c, int changed) {
        ComponentStyle.OUTLINED.Counter(title, String.valueOf(value), canDecrease, canIncrease, null, onDecrease, onIncrease, c, 0);
        ComponentStyle.FILLED.HintText(hint, null, null, c, 0, 6);
    }

    /** Header row that opens and closes the text below it. */
    public final void expandableSection(String title, String text, boolean open, boolean enabled, Function0 toggle, Composer c, int changed) {
        // The toggle is attached only when enabled.
        ComponentStyle.OUTLINED.Badge(title, null, null, null, open ? "收起" : "展开", enabled, enabled ? toggle : null, c, 0, 14);
        c.startReplaceGroup(-118732402);
        if (open) {
            // Open with null or empty text shows 未采集.
            ComponentStyle.FILLED.BodyText(text == null || text.length() == 0 ? "未采集" : text, null, null, c, 0, 6);
        }
        c.endReplaceGroup();
    }

    /** 外观 tab 0, "主题": the theme card (mode, Monet colours, wallpaper colours), then the font colour. */
    public final void firstTabPage(com.norroren.app.MainActivity activity, Composer c, int changed) {
        ComponentStyle.OUTLINED.Card(null, false, "主题", 2131165413, new ComposableLambdaImpl(-1528949794, true, new app.ui3.SettingsCardsContent(activity, 8)), c, 0, 17);
        ComponentStyle.OUTLINED.Card(null, false, "字体", 0, new ComposableLambdaImpl(-1528949795, true, new app.ui3.SettingsCardsContent(activity, 9)), c, 0, 17);
    }

    /** 外观 tab 1, "背景": the background image card and its sliders. */
    public final void secondTabPage(com.norroren.app.MainActivity activity, Composer c, int changed) {
        drawBackgroundSection(activity, c, changed);
    }

    /** 外观 tab 2, "聊天气泡": the user's bubble card, then the new dolls' initial style. */
    public final void thirdTabPage(com.norroren.app.MainActivity activity, Composer c, int changed) {
        drawChatSection(activity, c, changed);
        ComponentStyle.OUTLINED.Card(null, false, "人偶气泡", 2131165421, new ComposableLambdaImpl(-1528949796, true, new app.ui3.SettingsCardsContent(activity, 7)), c, 0, 17);
    }

    /** 外观 tab 3, "弹窗": dialog transparency and blur. */
    public final void fourthTabPage(com.norroren.app.MainActivity activity, Composer c, int changed) {
        drawPopupSection(activity, c, changed);
    }

    /** Tabs of the appearance page (主题 · 背景 · 聊天气泡 · 弹窗). */
    public final void tabSelector(int selected, Function1 onSelect, Composer c, int changed) {
        // The tab index is the list position: 0 主题, 1 背景, 2 聊天气泡, 3 弹窗, matching firstTabPage
        // through fourthTabPage.
        List tabs = Arrays.asList(new IndexedLabel(0, "主题"), new IndexedLabel(0, "背景"), new IndexedLabel(0, "聊天气泡"), new IndexedLabel(0, "弹窗"));
        ComponentStyle.OUTLINED.Dropdown(tabs, selected, onSelect, null, c, 0);
    }

    /** One count cell of the diagnostics summary; a null count shows "—". */
    public final void StatCell(String label, Integer count, long color, Modifier modifier, Function0 onClick, Composer c, int changed) {
        ComponentStyle.OUTLINED.LabeledField(label, count == null ? "—" : String.valueOf(count), Long.valueOf(color), modifier, 0, null, onClick, c, 0, 48);
    }

    // ── diagnostics ──

    /**
     * Counts of recent errors, warnings and crashes (a click opens the log), then the card with the
     * full log entry and the diagnostics export.
     */
    public final void drawRecentErrors(Summary summary, Function0 onOpenLog, Function1 onOpenEvent, Function1 onViewLogs, boolean exporting,
                                       Function0 onExport, Composer c, int changed) {
        // A null summary shows — for all three counts.
        drawNameValue("错误", summary == null ? "—" : String.valueOf(summary.errors), c, 0);
        drawNameValue("警告", summary == null ? "—" : String.valueOf(summary.warnings), c, 0);
        drawNameValue("崩溃", summary == null ? "—" : String.valueOf(summary.crashes), c, 0);
        ComponentStyle.OUTLINED.Card(null, false, "诊断", 0,
                new ComposableLambdaImpl(-1061797702, true, new DiagnosticCardContent(onViewLogs, exporting, onExport)), c, 0, 19);
    }

    /** Row with a check mark; disabled rows cannot be clicked. */
    public final void drawDiagnosticItem(String title, String subtitle, boolean checked, boolean enabled, Function0 onClick, Composer c, int changed) {
        ComponentStyle.OUTLINED.Badge(title, null, checked ? Integer.valueOf(0) : null, subtitle, checked ? "✓" : null, enabled, onClick, c, 0, 6);
    }

    /** Row choosing one value; the click opens the choices. */
    public final void drawChoiceRow(String title, int index, boolean enabled, Function0 onClick, Composer c, int changed) {
        // Shows the index as a number, not a label.
        ComponentStyle.OUTLINED.Badge(title, null, null, null, String.valueOf(index), enabled, onClick, c, 0, 14);
    }

    /** Row whose click toggles checked. */
    public final void drawToggle(String title, boolean checked, Function0 onToggle, Composer c, int changed) {
        ComponentStyle.OUTLINED.Badge(title, null, null, null, checked ? "开" : "关", true, onToggle, c, 0, 46);
    }

    /** Section label followed by the count held in countState. */
    public final void drawSectionHeader(String label, State countState, Composer c, int changed) {
        // Reading countState here subscribes the row. The count is shown in full-width brackets,
        // for example 错误（5）.
        ComponentStyle.OUTLINED.ItemText(label + "（" + countState.getValue() + "）", null, 0, c, 0, 6);
    }

    /** Storage summary: conversation count and size in MB. */
    public final void drawSummaryCard(String title, Integer conversationCount, long storageMb, Modifier modifier, Function0 onClick, Composer c, int changed) {
        // A count of 3 and 12 MB give "3 个会话 · 12 MB"; a null count gives "— · 12 MB".
        String value = (conversationCount == null ? "—" : conversationCount + " 个会话") + " · " + storageMb + " MB";
        ComponentStyle.OUTLINED.Badge(title, modifier, null, null, value, true, onClick, c, 0, 44);
    }

    /** The newest logged events from page on; onOpen gets the event clicked. */
    public final void drawDiagnosticsLog(Activity activity, int page, Function1 onOpen, Composer c, int changed) {
        c.startReplaceGroup(1562117403);
        // The query runs only on first use or when page differs from the last composition. Events
        // logged afterwards do not appear until page changes or this group is composed anew.
        boolean pageChanged = c.changed(page);
        Object cached = c.rememberedValue();
        if (pageChanged || cached == Composer.Companion.getEmpty()) {
            cached = CrashLogger.queryLogs(activity, null, null, "", page, 0);
            c.updateRememberedValue(cached);
        }
        List<DiagnosticEvent> items = ((QueryPage) cached).items;
        // An empty page shows 暂无记录, and the loop then draws nothing.
        if (items.isEmpty()) {
            drawEmptyState("暂无记录", c, 0);
        }
        for (DiagnosticEvent event : items) {
            // Rows are keyed by eventId so each row keeps its own state when the list shifts.
            c.startMovableGroup(-1421703337, event.eventId);
            Function0 open = onOpen == null ? null : () -> {
                onOpen.invoke(event);
                return Unit.INSTANCE;
            };
            ComponentStyle.OUTLINED.Badge(event.message, null, null, event.module + " · " + formatTimestamp(event.timestamp), null, true, open, c, 0, 42);
            c.endMovableGroup();
        }
        c.endReplaceGroup();
    }

    /** All fields of one event. */
    public final void drawErrorDetail(Activity activity, DiagnosticEvent event, Composer c, int changed) {
        drawNameValue("错误编号", event.errorCode(), c, 0);
        drawNameValue("事件 ID", event.eventId, c, 0);
        drawNameValue("所属模块", event.module, c, 0);
        drawNameValue("发生时间", formatTimestamp(event.timestamp), c, 0);
        // Null or empty thread and exception type show 未采集 instead of a blank.
        drawNameValue("线程", event.thread == null || event.thread.length() == 0 ? "未采集" : event.thread, c, 0);
        drawNameValue("异常类型", event.exceptionType == null || event.exceptionType.length() == 0 ? "未采集" : event.exceptionType, c, 0);
        ComponentStyle.FILLED.BodyText(event.message, null, null, c, 0, 6);
        ComponentStyle.FILLED.HintText(event.stackTrace, null, null, c, 0, 6);
    }

    /** Confirms clearing diagnostics records older than 15 days. */
    public final void drawClearOldRecords(Activity activity, Function0 onDismiss, Composer c, int changed) {
        Function0 confirm = () -> {
            // 15 days in ms is 15 × 24 × 60 × 60 × 1000 = 1,296,000,000. The 15L keeps the product
            // in long arithmetic; an int product would overflow from 25 days on. Files modified
            // before now minus this are removed. clearItem's text states the same 15 days, so
            // change both together.
            long cutoff = System.currentTimeMillis() - 15L * 24 * 60 * 60 * 1000;
            File dir = CrashLogger.diagnosticsDir(activity);
            List<File> files = new ArrayList<>(CrashLogger.listJsonlFiles(dir));
            // listFiles returns null when crash does not exist or is not a directory, hence the
            // check.
            File[] crashes = new File(dir, "crash").listFiles();
            if (crashes != null) {
                files.addAll(Arrays.asList(crashes));
            }
            for (File file : files) {
                if (file.lastModified() < cutoff) {
                    // Deletion runs on the thread that handles the click, and the boolean result
                    // of delete is not read.
                    file.delete();
                }
            }
            Toast.makeText(activity, "已清理", Toast.LENGTH_SHORT).show();
            // onDismiss may be null; the sheet then gets null as its dismiss action as well.
            if (onDismiss != null) {
                onDismiss.invoke();
            }
            return Unit.INSTANCE;
        };
        ComponentStyle.OUTLINED.ModalSheet("清理旧记录", onDismiss, "清理", confirm, "取消", null, clearItem, c, 0, 32);
    }

    @Override
    public final String toString() {
        return name;
    }

    /** One logged event as a row, as drawDiagnosticsLog lists them; onClick opens it. */
    public final void drawErrorItem(DiagnosticEvent event, Function0 onClick, Composer c, int changed) {
        ComponentStyle.OUTLINED.Badge(event.message, null, null, event.module + " · " + formatTimestamp(event.timestamp), null, true, onClick, c, 0, 42);
    }

    /**
     * The device-control service's "删除" row: after a confirmation it deletes the service files
     * (app.ui.ActionTask kind 20). Disabled while enabled is false.
     */
    public final void drawDeleteConfirm(Context context, app.tasks.ActivityHolder holder, boolean enabled, Composer c, int changed) {
        MutableState confirming = rememberState(c, Boolean.FALSE);
        // A click only arms the confirmation; the files are removed from the sheet's confirm.
        ComponentStyle.OUTLINED.Badge("删除", null, null, "清除本地的服务文件", null, enabled, () -> {
            confirming.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, c, 0, 10);
        if (Boolean.TRUE.equals(confirming.getValue())) {
            // 确认框的说明是 ContentTypes.item8（HelpContentLambda kind 10）
            Function0 dismiss = () -> {
                confirming.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            };
            ComponentStyle.OUTLINED.ModalSheet("删除服务文件", dismiss, "删除", () -> {
                // The sheet is closed first, then the task is invoked directly from the click.
                confirming.setValue(Boolean.FALSE);
                new app.ui.ActionTask(20, holder, context).invoke();
                return Unit.INSTANCE;
            }, "取消", null, ContentTypes.item8, c, 0, 32);
        }
    }

    // ── device-control service, floating window, model editor ──

    /**
     * The device-control service card, which runs over Shizuku's shell channel: its status and the running
     * operation (app.ui.ChatState kind 9), then the "解包" and "删除" rows.
     */
    public final void drawShellChannelCard(Activity activity, app.tasks.ActivityHolder holder, Composer c, int changed) {
        // startRestartGroup returns the composer to use for the rest of this call, hence the
        // reassignment.
        c = c.startRestartGroup(-1528949795);
        // Read only to subscribe. A change published through holder.shown recomposes the card with
        // the holder's current fields.
        holder.shown.getValue();
        // message counts only when it is a ProgressMessage; pending is the operation only while
        // busy.
        ProgressMessage progress = holder.message instanceof ProgressMessage ? (ProgressMessage) holder.message : null;
        String pending = holder.busy ? holder.operation : null;
        ComponentStyle.OUTLINED.Card(null, false, null, 0, new ComposableLambdaImpl(-1528949796, true,
                new app.ui.ChatState(progress, new ViewState(app.util.DeviceUtils.status), holder, pending)), c, 0, 31);
        // 「解包」：下载好的服务器包经 Shizuku shell 解到 /data/local/tmp（RouteActions kind 18，在 lamda-act 线程上跑）
        ComponentStyle.OUTLINED.Badge("解包", null, null, "把下载好的服务器包解到 /data/local/tmp", null, !holder.busy, () -> {
            // Progress and operation are set on the calling thread before the worker starts, so
            // the card shows the step at once. The work itself runs on the "lamda-act" thread.
            holder.showProgress(new ProgressMessage("正在解包…", app.backdrop.AnimConstants.DEFAULT, true));
            holder.setOperation("install");
            new Thread(new app.ui2.TaskRunnable(3, new app.norroren.nav.RouteActions(activity, 18), holder), "lamda-act").start();
            return Unit.INSTANCE;
        }, c, 0, 10);
        // Delete is enabled only when nothing is running and the service is installed.
        drawDeleteConfirm(activity, holder, !holder.busy && app.util.DeviceUtils.isInstalled(activity), c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (c2, ch) -> {
                // updateChangedFlags(changed | 1) sets the force bit, so the restarted call
                // recomposes instead of skipping.
                drawShellChannelCard(activity, holder, c2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The device-control service card for a given status: progress (or, without one, viewState) and the
     * pending operation (app.ui.ChatState kind 9), then the "删除" row; restarted by app.ui.DelegatingComposable kind 3.
     */
    public final void ProgressPage(Context context, app.tasks.ActivityHolder holder, ViewState viewState, ProgressMessage progress, String pending,
                                   Composer c, int changed) {
        c = c.startRestartGroup(-1528949802);
        ComponentStyle.OUTLINED.Card(null, false, null, 0, new ComposableLambdaImpl(-1528949803, true,
                new app.ui.ChatState(progress, viewState, holder, pending)), c, 0, 31);
        drawDeleteConfirm(context, holder, !holder.busy && app.util.DeviceUtils.isInstalled(context), c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new app.ui.DelegatingComposable(this, context, holder, viewState, progress, pending, changed));
        }
    }

    /** The floating-window (draw over other apps) permission row; a click opens the system page that grants it. */
    public final void drawFloatingButton(Context context, Composer c, int changed) {
        c = c.startRestartGroup(-1528949797);
        boolean granted;
        try {
            // Any Throwable from the check is treated as not granted.
            granted = android.provider.Settings.canDrawOverlays(context);
        } catch (Throwable t) {
            granted = false;
        }
        ComponentStyle.OUTLINED.Badge("悬浮窗权限", null, null, "人偶要显示在桌面上，需要允许显示在其他应用上层", granted ? "已允许" : "去开启", true, () -> {
            app.core.OverlayHelper.openOverlaySettings(context);
            return Unit.INSTANCE;
        }, c, 0, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new app.norroren.ComposeLambdaAdapter(this, context, changed, 9));
        }
    }

    /**
     * The page adding a model to the provider providerId (model null) or editing model, in the app theme; the
     * editor itself is drawModelEditor (app.ui.DispatchAction kind 23).
     */
    public final void settingsPage(Activity activity, String providerId, app.memory.ChatModel model, Composer c, int changed) {
        c = c.startRestartGroup(-1528949798);
        app.ui.NorrorenTheme.applyTheme(new ComposableLambdaImpl(-1528949799, true, new app.ui.DispatchAction(activity, providerId, model, 23)), c, 6);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new app.ui2.ActionLambda2(changed, 9, this, activity, providerId, model));
        }
    }

    /**
     * The model editor page: name, kind, content types, capabilities and enable switch, then save
     * (app.cyvora.MemoryEditorLambda's page body); back and cancel close it.
     */
    public final void drawModelEditor(Activity activity, String providerId, app.memory.ChatModel model, Composer c, int changed) {
        c = c.startRestartGroup(-1528949800);
        app.ui.DhColors colors = (app.ui.DhColors) c.consume(app.ui.NorrorenTheme.dhColorsLocal);
        app.memory.ApiConfig provider = app.doll.SettingsReader.findProviderById(activity, providerId);
        // These states take model's values on first composition only; recomposing with a different
        // model keeps the edited values. A new model (null) starts with an empty name and enabled
        // on.
        MutableState success = rememberState(c, Boolean.FALSE);
        MutableState message = rememberState(c, null);
        MutableState name = rememberState(c, model == null ? "" : model.name);
        MutableState draft = rememberState(c, modelDraft(model));
        MutableState enabled = rememberState(c, Boolean.valueOf(model == null || model.enabled));
        MutableState expanded = rememberState(c, Boolean.FALSE);
        Function0 back = () -> {
            Navigation.popBack(activity);
            return Unit.INSTANCE;
        };
        ComponentStyle.OUTLINED.page(model == null ? "添加模型" : "编辑模型", provider == null ? null : provider.name, back, false, null, 0,
                new ComposableLambdaImpl(-1528949801, true, new MemoryEditorLambda(colors, provider, activity, providerId, success, message,
                        name, draft, enabled, model != null, model, expanded)), c, 0, 56);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (c2, ch) -> {
                drawModelEditor(activity, providerId, model, c2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    private static MutableState rememberState(Composer c, Object initial) {
        Object state = c.rememberedValue();
        if (state == Composer.Companion.getEmpty()) {
            state = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
            c.updateRememberedValue(state);
        }
        return (MutableState) state;
    }

    /** The capability form of model as the editor's cards edit it; a new CHAT model's when model is null. */
    private static Persona modelDraft(app.memory.ChatModel model) {
        Persona draft = new Persona();
        // A null model returns Persona's defaults unchanged.
        if (model == null) {
            return draft;
        }
        draft.type = model.type;
        // arraycopy copies draft.inputTypes.length entries, so parseTypes must return at least
        // that many or it throws ArrayIndexOutOfBoundsException. Extra entries are ignored; the
        // same holds for outputTypes.
        System.arraycopy(ContentTypes.parseTypes(model.inputTypes), 0, draft.inputTypes, 0, draft.inputTypes.length);
        System.arraycopy(ContentTypes.parseTypes(model.outputTypes), 0, draft.outputTypes, 0, draft.outputTypes.length);
        draft.vision = model.supportsVision;
        draft.toolCall = model.chatCapability;
        draft.reasoning = model.chatExtension;
        draft.baseCapability = model.baseCapability;
        draft.extraCapability = model.extraCapability;
        return draft;
    }
}
