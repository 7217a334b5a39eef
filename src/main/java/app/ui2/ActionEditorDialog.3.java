package app.ui2;

import com.norroren.app.MainActivity;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.DispatchAction;
import app.doll.Action;
import app.doll.AppPrefs;
import app.doll.NorrorenStore;
import app.doll.FileGroup;
import app.doll.ImportSession;
import app.doll.Injection;
import app.doll.NormalizedBox;
import app.doll.Persona;
import app.doll.ReplaceRule;
import app.doll.SlotAssigner;
import app.doll.SlotRole;
import app.doll.WorldInfoEntry;
import F0.ComposeView;
import Q.Composer;
import Q.MutableState;
import W3.Function0;
import X3.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class ActionEditorDialog {
    public static final ActionEditorDialog COMPACT = new ActionEditorDialog(1);
    public static final ActionEditorDialog EXPANDED = new ActionEditorDialog(3);
    public static final ActionEditorDialog FOUR = new ActionEditorDialog(4);
    public static final ActionEditorDialog HIDDEN = new ActionEditorDialog(6);
    public static final ActionEditorDialog DEFAULT2 = new ActionEditorDialog(7);
    public static final ActionEditorDialog EIGHT = new ActionEditorDialog(8);
    public static final ActionEditorDialog LAYOUT;
    public static final ActionEditorDialog ALTERNATE;
    public static final ActionEditorDialog Expanded;
    public final int index;

    public static final void showAwayDialog(MainActivity activity, String id, int mode, StateSetter callback) {
        Intrinsics.e(activity, "act");
        Intrinsics.e(id, "id");
        // mode 0 selects the first title; any other value selects the second.
        String title = mode == 0 ? "\u6682\u79bb" : "\u56de\u5f52\u65f6\u95f4";
        X3.t_2 holder = new X3.t_2();
        ModelCardComposable content = new ModelCardComposable(activity, id, mode, holder, callback);
        // The holder receives the dialog handle after it is shown, so the content built above can
        // reach it later.
        holder.d = ComponentStyle.showComposeDialog(activity, title, null, new Y.e_2(-1918006127, true, content));
    }

    public static final int readSizeState(MutableState state) {
        return ((Number) state.getValue()).intValue();
    }

    public static final void showResidentInjectDialog(MainActivity activity, String dollId, String entryId, Function0 callback) {
        Intrinsics.e(activity, "act");
        Intrinsics.e(dollId, "dollId");
        X3.t_2 holder = new X3.t_2();
        // A null entryId means a new entry is being created, which changes only the title here.
        String title = entryId == null ? "\u65b0\u589e\u5e38\u9a7b\u6ce8\u5165" : "\u5e38\u9a7b\u6ce8\u5165";
        DialogShowLambda content = new DialogShowLambda(activity, dollId, entryId, holder, callback, 0);
        holder.d = ComponentStyle.showComposeDialog(activity, title, null, new Y.e_2(2048648393, true, content));
    }

    public static final boolean readBooleanState(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final void showWorldBookEntryDialog(MainActivity activity, String dollId, String entryId, Function0 callback) {
        Intrinsics.e(activity, "act");
        Intrinsics.e(dollId, "dollId");
        X3.t_2 holder = new X3.t_2();
        String title = entryId == null ? "\u65b0\u589e\u4e16\u754c\u4e66\u6761\u76ee" : "\u4e16\u754c\u4e66\u6761\u76ee";
        DialogShowLambda content = new DialogShowLambda(activity, dollId, entryId, holder, callback, 1);
        holder.d = ComponentStyle.showComposeDialog(activity, title, null, new Y.e_2(452356356, true, content));
    }

    public static final int readDelayState(MutableState state) {
        return ((Number) state.getValue()).intValue();
    }

    public static final void showReplaceRuleDialog(MainActivity activity, String dollId, String entryId, Function0 callback) {
        Intrinsics.e(activity, "act");
        Intrinsics.e(dollId, "dollId");
        X3.t_2 holder = new X3.t_2();
        String title = entryId == null ? "\u65b0\u589e\u66ff\u6362\u89c4\u5219" : "\u66ff\u6362\u89c4\u5219";
        DialogShowLambda content = new DialogShowLambda(activity, dollId, entryId, holder, callback, 2);
        holder.d = ComponentStyle.showComposeDialog(activity, title, null, new Y.e_2(-333467586, true, content));
    }

    public static final String readStringState(MutableState state) {
        return (String) state.getValue();
    }

    // Short status line for a slot, depending on whether it already has an animation.
    public static String describeSlotState(SlotRole slot, boolean active) {
        Intrinsics.e(slot, "slot");
        int ordinal = slot.ordinal();
        // Branches follow SlotRole ordinals 0 to 5; any other ordinal throws.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                throw new K0.e_2();
                            }
                            if (active) {
                                return "\u70b9\u5979\u4f1a\u6709\u53cd\u5e94";
                            }
                            return "\u8fd8\u6ca1\u6709\u624b\u52a8\u52a8\u4f5c";
                        }
                        if (active) {
                            return "\u4f1a\u81ea\u5df1\u52a8\u4e00\u52a8";
                        }
                        return "\u8fd8\u6ca1\u6709\u81ea\u52a8\u52a8\u4f5c";
                    }
                    if (active) {
                        return "\u8d34\u5728\u8fb9\u4e0a\u4f1a\u5f85\u7740";
                    }
                } else if (active) {
                    return "\u8d34\u5230\u8fb9\u4e0a\u4f1a\u987f\u4e00\u4e0b";
                }
                return "\u8fd8\u6ca1\u6709\u8d34\u8fb9\u52a8\u753b";
            }
            if (active) {
                return "\u4f1a\u8ddf\u7740\u4f60\u62d6\u52a8";
            }
            return "\u8fd8\u6ca1\u6709\u62d6\u62fd\u52a8\u753b";
        }
        if (active) {
            return "\u4f1a\u5f85\u673a";
        }
        return "\u8fd8\u6ca1\u6709\u5f85\u673a\u52a8\u4f5c";
    }

    public static final int readIndexState(MutableState state) {
        return ((Number) state.getValue()).intValue();
    }

    public static String stripFileExtension(String name) {
        // The base name is the part after the last '/', or the whole string when there is no
        // slash.
        String baseName = d4.i_2.G('/', name, name);
        int dot = d4.i_2.w('.', baseName);
        // A dot at index 0 marks a hidden file with no extension, so only a dot after the first
        // character counts; the cut length is taken from the base name so dots in directory names
        // are ignored, e.g. "dir.v2/pose.png" becomes "dir.v2/pose".
        if (dot > 0) {
            name = name.substring(0, name.length() - (baseName.length() - dot));
            Intrinsics.d(name, "substring(...)");
        }
        return name;
    }

    public static final Action readModelState(MutableState state) {
        return (Action) state.getValue();
    }

    public static final int readCountState(MutableState state) {
        return ((Number) state.getValue()).intValue();
    }

    public static final List readListState(MutableState state) {
        return (List) state.getValue();
    }

    // Largest relative height difference between any slot's baseline box and the idle one;
    // null when the idle slot has no usable box.
    public static final Float computeMaxChangeRatio(ImportSession session) {
        SlotRole idle = SlotRole.IDLE;
        FileGroup idleGroup = session.findSelected(idle);
        if (idleGroup != null) {
            NormalizedBox idleBox = null;
            // A failure while measuring the idle files is treated as having no box, which ends in
            // a null result.
            try {
                idleBox = NorrorenStore.computeBaselineRect(idleGroup.files);
            } catch (Throwable ignored) {}
            if (idleBox != null) {
                float baseHeight = idleBox.height();
                // The idle height is the divisor, so a non-finite, zero or negative height makes
                // every ratio meaningless and the method returns null instead.
                if (Math.abs(baseHeight) <= Float.MAX_VALUE && !(baseHeight <= 0.0F)) {
                    float maxRatio = 0.0F;
                    for (SlotRole role : (List<SlotRole>) SlotAssigner.slotOrder) {
                        if (role != idle) {
                            FileGroup group = session.findSelected(role);
                            if (group == null) {
                                continue;
                            }
                            List files = group.files;
                            // Slots with no selected files are skipped, so a session with only an
                            // idle slot returns 0.
                            if (!files.isEmpty()) {
                                NormalizedBox box = null;
                                // A slot whose files cannot be measured is skipped rather than
                                // aborting the whole comparison.
                                try {
                                    box = NorrorenStore.computeBaselineRect(files);
                                } catch (Throwable ignored) {}
                                if (box == null) {
                                    continue;
                                }
                                float height = box.height();
                                float ratio;
                                // Guards the division again per slot; a non-finite slot height
                                // yields a ratio of 0 rather than Infinity or NaN, so it never
                                // raises the maximum.
                                if (Math.abs(baseHeight) <= Float.MAX_VALUE && Math.abs(height) <= Float.MAX_VALUE && !(baseHeight <= 0.0F)) {
                                    // Relative difference against idle, e.g. idle height 0.5 and
                                    // slot height 0.6 give 0.2; a shorter slot counts the same as
                                    // a taller one.
                                    ratio = Math.abs(height - baseHeight) / baseHeight;
                                } else {
                                    ratio = 0.0F;
                                }
                                if (ratio > maxRatio) {
                                    maxRatio = ratio;
                                }
                            }
                        }
                    }
                    return maxRatio;
                }
            }
        }
        return null;
    }

    public static final Integer parseBoundedInt(int max, MutableState state, String text) {
        // The text is trimmed before parsing; anything that does not parse to an integer in 0..max
        // sets the error message and returns null.
        Integer integer = d4.p_2.k(d4.i_2.J(text).toString());
        if (integer != null && integer.intValue() >= 0 && integer.intValue() <= max) {
            // Clears any earlier error so the field stops showing it once the input is valid.
            state.setValue(null);
            return integer;
        }
        state.setValue("\u8bf7\u8f93\u5165 0\uff5e" + max + " \u7684\u6574\u6570");
        return null;
    }

    public static final void saveResidentEntry(MainActivity activity, String dollId, String entryId, MutableState name, MutableState content,
            MutableState position, MutableState priority, MutableState role, MutableState enabled) {
        Persona persona = NorrorenStore.loadPersonaSpec(activity, dollId);
        ArrayList injections = persona.injections;
        int defaultPriority = 0;
        Injection entry;
        if (entryId != null) {
            Iterator iterator = injections.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!((Injection) found).id.equals(entryId));
            entry = (Injection) found;
            // Editing an id that no longer exists in the persona saves nothing, so a stale dialog
            // cannot recreate a deleted entry.
            if (entry == null) {
                return;
            }
        } else {
            entry = new Injection();
            String uuidText = UUID.randomUUID().toString();
            Intrinsics.d(uuidText, "toString(...)");
            // New ids are the first 8 characters of a random UUID, i.e. 8 hex digits; collisions
            // with existing ids are not checked.
            String shortId = uuidText.substring(0, 8);
            Intrinsics.d(shortId, "substring(...)");
            entry.id = shortId;
            // The new entry is added before its fields are filled; this is fine because nothing is
            // saved until the end of the method.
            injections.add(entry);
        }
        String nameValue = (String) name.getValue();
        Intrinsics.e(nameValue, "<set-?>");
        entry.name = nameValue;
        String contentValue = (String) content.getValue();
        Intrinsics.e(contentValue, "<set-?>");
        entry.content = contentValue;
        String positionValue = (String) position.getValue();
        Intrinsics.e(positionValue, "<set-?>");
        entry.position = positionValue;
        Integer integer = d4.p_2.k((String) priority.getValue());
        // A priority that does not parse as an integer falls back to 0.
        entry.priority = integer != null ? integer.intValue() : defaultPriority;
        String roleValue = (String) role.getValue();
        Intrinsics.e(roleValue, "<set-?>");
        entry.role = roleValue;
        entry.enabled = (Boolean) enabled.getValue();
        // The whole persona is written back, so all three save methods replace the stored spec
        // with this loaded-and-edited copy.
        NorrorenStore.savePersonaSpec(activity, dollId, persona);
    }

    public static final void saveRuleEntry(MainActivity activity, String dollId, String entryId, MutableState name, MutableState content,
            MutableState keywords, MutableState constantActive, MutableState useRegex, MutableState enabled,
            MutableState scanDepth) {
        Persona persona = NorrorenStore.loadPersonaSpec(activity, dollId);
        ArrayList lore = persona.lore;
        WorldInfoEntry entry;
        if (entryId != null) {
            Iterator iterator = lore.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!((WorldInfoEntry) found).id.equals(entryId));
            entry = (WorldInfoEntry) found;
            // An edit whose id is no longer in the lore list is dropped without saving.
            if (entry == null) {
                return;
            }
        } else {
            entry = new WorldInfoEntry();
            String uuidText = UUID.randomUUID().toString();
            Intrinsics.d(uuidText, "toString(...)");
            String shortId = uuidText.substring(0, 8);
            Intrinsics.d(shortId, "substring(...)");
            entry.id = shortId;
            lore.add(entry);
        }
        String nameValue = (String) name.getValue();
        Intrinsics.e(nameValue, "<set-?>");
        entry.name = nameValue;
        String contentValue = (String) content.getValue();
        Intrinsics.e(contentValue, "<set-?>");
        entry.content = contentValue;
        ArrayList keywordList = entry.keywords;
        // Keywords are rebuilt from the text each save, so removed keywords disappear and blank
        // pieces between commas are dropped.
        keywordList.clear();
        // Keywords are separated by ASCII or full-width commas.
        for (String part : (List<String>) d4.i_2.D((String) keywords.getValue(), new char[]{',', '\uff0c'}, 6)) {
            String trimmed = d4.i_2.J(part).toString();
            if (trimmed.length() > 0) {
                keywordList.add(trimmed);
            }
        }
        entry.constantActive = (Boolean) constantActive.getValue();
        entry.useRegex = (Boolean) useRegex.getValue();
        entry.enabled = (Boolean) enabled.getValue();
        Integer integer = d4.p_2.k((String) scanDepth.getValue());
        // A scan depth that does not parse as an integer falls back to 4.
        entry.scanDepth = integer != null ? integer.intValue() : 4;
        NorrorenStore.savePersonaSpec(activity, dollId, persona);
    }

    public static final void saveWorldBookEntry(MainActivity activity, String dollId, String entryId, MutableState name, MutableState find,
            MutableState replace, MutableState visualOnly, MutableState scopeHer, MutableState scopeMe,
            MutableState enabled) {
        Persona persona = NorrorenStore.loadPersonaSpec(activity, dollId);
        ArrayList rules = persona.rules;
        ReplaceRule entry;
        if (entryId != null) {
            Iterator iterator = rules.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!((ReplaceRule) found).id.equals(entryId));
            entry = (ReplaceRule) found;
            // An edit whose id is no longer in the rule list is dropped without saving.
            if (entry == null) {
                return;
            }
        } else {
            entry = new ReplaceRule();
            String uuidText = UUID.randomUUID().toString();
            Intrinsics.d(uuidText, "toString(...)");
            String shortId = uuidText.substring(0, 8);
            Intrinsics.d(shortId, "substring(...)");
            entry.id = shortId;
            rules.add(entry);
        }
        String nameValue = (String) name.getValue();
        Intrinsics.e(nameValue, "<set-?>");
        entry.name = nameValue;
        String findValue = (String) find.getValue();
        Intrinsics.e(findValue, "<set-?>");
        entry.find = findValue;
        String replaceValue = (String) replace.getValue();
        Intrinsics.e(replaceValue, "<set-?>");
        entry.replace = replaceValue;
        entry.visualOnly = (Boolean) visualOnly.getValue();
        entry.scopeHer = (Boolean) scopeHer.getValue();
        entry.scopeMe = (Boolean) scopeMe.getValue();
        entry.enabled = (Boolean) enabled.getValue();
        NorrorenStore.savePersonaSpec(activity, dollId, persona);
    }

    public static final ComposeView createStatusPanel(MainActivity activity, String id) {
        Intrinsics.e(activity, "act");
        Intrinsics.e(id, "id");
        ComponentStyle.installLifecycleOwner(activity);
        DialogRouter router = new DialogRouter(activity, id, 0);
        return ComponentStyle.createComposeView(activity, new Y.e_2(459387826, true, router));
    }

    public static final ComposeView createActionPanel(MainActivity activity, String dollId, String actionId) {
        Intrinsics.e(activity, "act");
        Intrinsics.e(dollId, "dollId");
        Intrinsics.e(actionId, "actionId");
        ComponentStyle.installLifecycleOwner(activity);
        ActivityLaunchContent content = new ActivityLaunchContent(activity, dollId, actionId, 0);
        return ComponentStyle.createComposeView(activity, new Y.e_2(530650549, true, content));
    }

    public static final ComposeView createStatePanel(MainActivity activity, String id) {
        Intrinsics.e(activity, "act");
        Intrinsics.e(id, "id");
        ComponentStyle.installLifecycleOwner(activity);
        DialogRouter router = new DialogRouter(activity, id, 3);
        return ComponentStyle.createComposeView(activity, new Y.e_2(925623290, true, router));
    }

    public static final ComposeView createHintPanel(MainActivity activity, String id) {
        Intrinsics.e(activity, "act");
        Intrinsics.e(id, "id");
        ComponentStyle.installLifecycleOwner(activity);
        DialogRouter router = new DialogRouter(activity, id, 8);
        return ComponentStyle.createComposeView(activity, new Y.e_2(1532472538, true, router));
    }

    public static final ComposeView createTipPanel(MainActivity activity, String id) {
        Intrinsics.e(activity, "act");
        Intrinsics.e(id, "id");
        ComponentStyle.installLifecycleOwner(activity);
        DialogRouter router = new DialogRouter(activity, id, 11);
        return ComponentStyle.createComposeView(activity, new Y.e_2(-1955609018, true, router));
    }

    public static void deleteFiles(List files) {
        for (String path : (List<String>) files) {
            try {
                // Each delete is attempted on its own, so one failing path does not stop the rest.
                new File(path).delete();
            } catch (Throwable ignored) {}
        }
    }

    public static void deleteRecursively(File file) {
        try {
            // Children are removed first, because File.delete cannot remove a non-empty directory.
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // listFiles returns null on an I/O error; the directory itself is still tried.
                if (files != null) {
                    L3.b_2 children = Intrinsics.h(files);
                    while (children.hasNext()) {
                        File child = (File) children.next();
                        Intrinsics.b(child);
                        deleteRecursively(child);
                    }
                }
            }
            file.delete();
        } catch (Throwable ignored) {}
    }

    private final void renderBackgroundSection(MainActivity activity, String dollId, Composer composer, int i) {
        Intrinsics.e(activity, "act");
        Intrinsics.e(dollId, "dollId");
        composer.f0(-643488532);
        // Folds whether activity or dollId changed into the incoming flags; bits 4/2 are for the
        // activity and 32/16 for dollId.
        int changed = i | (composer.h(activity) ? 4 : 2) | (composer.f(dollId) ? 32 : 16);
        boolean on = true;
        // Skips the whole body when nothing changed and the composer allows skipping; the else
        // branch then only calls composer.Y().
        if (composer.V(changed & 1, (changed & 0x13) != 18)) {
            DhColors colors = (DhColors) composer.j(NorrorenTheme.LocalColors);
            // group == 32 means dollId changed, which forces every remembered value below to be
            // recreated for the new doll.
            int group = changed & 0x70;
            int keyFlag = group == 32 ? 1 : 0;
            Object existing = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            MutableState countState = (MutableState) (keyFlag != 0 || existing == empty ? l.a_2.e(0, composer) : existing);
            int changedFlag = group == 32 ? 1 : 0;
            Object stateSlot = composer.Q();
            if (changedFlag != 0 || stateSlot == empty) {
                stateSlot = Q.r.w(Boolean.FALSE);
                composer.o0(stateSlot);
            }
            MutableState expandedState = (MutableState) stateSlot;
            int count = readIntState(countState);
            boolean keyed = group == 32;
            // The background path is reread from preferences whenever the counter changes, so
            // bumping the counter refreshes it after an edit.
            boolean bgRecompute = composer.d(count) | keyed;
            Object bgValue = composer.Q();
            if (bgRecompute || bgValue == empty) {
                Intrinsics.e(activity, "ctx");
                try {
                    // The preference key is scoped to the doll so each doll keeps its own chat
                    // background.
                    bgValue = AppPrefs.prefs(activity).getString(NorrorenStore.scopedKey(dollId, "chatbg"), "");
                    if (bgValue == null) {
                        bgValue = "";
                    }
                } catch (Throwable ignored) {
                    // Any failure reading preferences is treated as no background.
                    bgValue = "";
                }
                composer.o0(bgValue);
            }
            String bgPath = (String) bgValue;
            int intValue = ((Number) countState.getValue()).intValue();
            boolean keyedAgain = group == 32;
            boolean countRecompute = composer.d(intValue) | keyedAgain;
            Object bgOnSlot = composer.Q();
            if (countRecompute || bgOnSlot == empty) {
                boolean bgOnLoaded = true;
                try {
                    // When reading fails, the background stays switched on, matching the stored
                    // default of true.
                    bgOnLoaded = AppPrefs.prefs(activity).getBoolean(NorrorenStore.scopedKey(dollId, "chatbg_on"), true);
                } catch (Throwable ignored) {}
                bgOnSlot = bgOnLoaded;
                composer.o0(bgOnSlot);
            }
            boolean booleanValue = (Boolean) bgOnSlot;
            // An empty path means no background, which also hides the background parameters card.
            boolean hasBackground = bgPath.length() <= 0 ? false : on;
            ComponentStyle style = ComponentStyle.OUTLINED;
            style.Card(null, false, "\u804a\u5929\u80cc\u666f", 0,
                    Y.j_2.d(605372218, new ChatBackgroundCard(hasBackground, dollId, bgPath, activity, countState, colors, booleanValue), composer),
                    composer, 1769856, 27);
            if (hasBackground) {
                // Both branches open and close a group so the slot layout stays consistent between
                // the two cases.
                composer.e0(-1723820009);
                style.Card(null, false, "\u80cc\u666f\u53c2\u6570", 0,
                        Y.j_2.d(-1907745409, new CharacterSettingsCards(activity, dollId, 0), composer), composer,
                        1769856, 27);
                composer.q(false);
            } else {
                composer.e0(-1730371146);
                composer.q(false);
            }
            style.Card(null, false, "\u5927\u5c0f\u4e0e\u4f4d\u7f6e", 0,
                    Y.j_2.d(-1576604125, new ComposeContentLambda(expandedState, 4), composer), composer,
                    1769856, 27);
            if ((Boolean) expandedState.getValue()) {
                composer.e0(-1722128618);
                ActionEditorDialog defaultStyle = ActionEditorDialog.DEFAULT2;
                boolean stateChanged = composer.f(expandedState);
                Object onDismiss = composer.Q();
                // The dismiss callback is remembered and rebuilt only when the expanded state
                // object changes.
                if (stateChanged || onDismiss == empty) {
                    onDismiss = new StateToggleAction(expandedState, 1);
                    composer.o0(onDismiss);
                }
                defaultStyle.showDollDialog(activity, dollId, (Function0) onDismiss, composer, changed & 0xe | 0xc00 | group);
            } else {
                composer.e0(-1730371146);
            }
            composer.q(false);
            style.Card(null, false, "\u5979\u7684\u6c14\u6ce1", 0,
                    Y.j_2.d(259238722, new ChatSettingsPanel(activity, dollId, countState, 1), composer), composer,
                    1769856, 27);
            style.Card(null, false, "\u8bf4\u660e", 0, PersonaExporter.presetD, composer, 1769856, 27);
        } else {
            composer.Y();
        }
        Q.t0_2 scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            // Registers a restart for this scope with the same arguments when it needs to
            // recompose.
            scopeUpdate.d = new DispatchAction(this, activity, dollId, i, 7);
        }
    }

    // Maps an action category label to its drawable; unknown labels get the fallback icon.
    public static int actionIconResId(String name) {
        switch (name) {
            case "\u5e38\u9a7b\u52a8\u4f5c":
                return 2131165351;
            case "\u624b\u52a8\u52a8\u4f5c":
                return 2131165345;
            case "\u62d6\u62fd\u52a8\u4f5c":
                return 2131165343;
            case "\u8d34\u5165\u77ac\u95f4":
                return 2131165372;
            case "\u8d34\u8fb9\u52a8\u4f5c":
                return 2131165381;
            case "\u968f\u673a\u52a8\u4f5c":
                return 2131165401;
            default:
                break;
        }
        // Fallback icon for any label not matched above.
        return 2131165404;
    }
}
