package app.ui2;

import app.doll.Action;
import app.doll.AppPrefs;
import app.doll.DollAnimations;
import app.doll.DollInfo;
import app.doll.DollStore;
import app.doll.NorrorenStore;
import app.doll.Persona;
import app.ui.ActionFrameContent;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.DispatchAction;
import app.ui.NorrorenTask;
import app.ui.NorrorenTheme;
import app.ui.Navigation;
import app.ui.ThemeSupplier;
import com.norroren.app.MainActivity;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class ActionEditorDialog {

    public static final ActionEditorDialog DEFAULT2 = new ActionEditorDialog(7);
    public static final ActionEditorDialog EMPTY;
    public final int index;

    /**
     * Shows the persona editor for one doll. Bit 4 or 2 of the dirty mask records whether activity
     * changed, and bit 32 or 16 whether dollId changed. When the dollId bits equal 32, every
     * remembered value below is rebuilt from storage, so switching dolls never shows the previous
     * doll's fields.
     */
    private final void RoleSettingsSection(MainActivity activity, String dollId, Q.q_2 composer, int changed) {
        composer.f0(2016284812);
        int dirty = changed | (composer.h(activity) ? 4 : 2) | (composer.f(dollId) ? 32 : 16);
        // Skips the whole body when nothing relevant changed and the composer allows skipping.
        // composer.Y() then keeps the previous output.
        if (composer.V(dirty & 1, (dirty & 0x13) != 18)) {
            int dollIdBits = dirty & 0x70;
            int resetRevision = dollIdBits == 32 ? 1 : 0;
            // Remembered values are read back with composer.Q() in the same order they are stored,
            // so the sequence of Q/o0 pairs here has to stay fixed.
            Object cachedRevision = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            // The revision counter starts at 0 and is recreated when the doll changes.
            Q.Z_2 revision = (Q.Z_2) (resetRevision != 0 || cachedRevision == empty ? l.a_2.e(0, composer) : cachedRevision);
            int resetEditing = dollIdBits == 32 ? 1 : 0;
            Object cachedEditing = composer.Q();
            if (resetEditing != 0 || cachedEditing == empty) {
                cachedEditing = Q.r.w(Boolean.FALSE);
                composer.o0(cachedEditing);
            }
            Q.Z_2 editing = (Q.Z_2) cachedEditing;
            int revisionValue = readCountState(revision);
            boolean dollIdChanged = dollIdBits == 32;
            // The default persona depends on the revision as well as the doll. Bumping the
            // revision rereads it from DollStore while the edited fields stay as they are.
            boolean personaChanged = composer.d(revisionValue) | dollIdChanged;
            Object cachedPersona = composer.Q();
            if (personaChanged || cachedPersona == empty) {
                DollInfo info = DollStore.findDoll(activity, dollId);
                String persona;
                // A missing doll or a null persona both become the empty string, which selects the
                // fallback subtitle below.
                if (info == null || (persona = info.persona) == null) {
                    persona = "";
                }
                cachedPersona = persona;
                composer.o0(cachedPersona);
            }
            String defaultPersona = (String) cachedPersona;
            int revisionInt = ((Number) revision.getValue()).intValue();
            boolean dollIdChangedForNote = dollIdBits == 32;
            // The note is also reloaded on each revision change. The noteState field, however, is
            // seeded only once per doll.
            boolean noteChanged = composer.d(revisionInt) | dollIdChangedForNote;
            Object cachedNote = composer.Q();
            if (noteChanged || cachedNote == empty) {
                cachedNote = NorrorenStore.loadNote(activity, dollId);
                composer.o0(cachedNote);
            }
            String note = (String) cachedNote;
            int resetFields = dollIdBits == 32 ? 1 : 0;
            Object cachedFields = composer.Q();
            if (resetFields != 0 || cachedFields == empty) {
                // The stored persona is loaded only when the doll changes. The state for each
                // field below is seeded from this one snapshot.
                cachedFields = NorrorenStore.loadPersona(activity, dollId);
                composer.o0(cachedFields);
            }
            Persona fields = (Persona) cachedFields;
            int resetName = dollIdBits == 32 ? 1 : 0;
            Object cachedName = composer.Q();
            if (resetName != 0 || cachedName == empty) {
                cachedName = Q.r.w(fields.name);
                composer.o0(cachedName);
            }
            Q.Z_2 nameState = (Q.Z_2) cachedName;
            int resetIdentity = dollIdBits == 32 ? 1 : 0;
            Object cachedIdentity = composer.Q();
            if (resetIdentity != 0 || cachedIdentity == empty) {
                cachedIdentity = Q.r.w(fields.identity);
                composer.o0(cachedIdentity);
            }
            Q.Z_2 identityState = (Q.Z_2) cachedIdentity;
            int resetPersonality = dollIdBits == 32 ? 1 : 0;
            Object cachedPersonality = composer.Q();
            if (resetPersonality != 0 || cachedPersonality == empty) {
                cachedPersonality = Q.r.w(fields.personality);
                composer.o0(cachedPersonality);
            }
            Q.Z_2 personalityState = (Q.Z_2) cachedPersonality;
            int resetSpeechStyle = dollIdBits == 32 ? 1 : 0;
            Object cachedSpeechStyle = composer.Q();
            if (resetSpeechStyle != 0 || cachedSpeechStyle == empty) {
                cachedSpeechStyle = Q.r.w(fields.speechStyle);
                composer.o0(cachedSpeechStyle);
            }
            Q.Z_2 speechStyleState = (Q.Z_2) cachedSpeechStyle;
            int resetLikes = dollIdBits == 32 ? 1 : 0;
            Object cachedLikes = composer.Q();
            if (resetLikes != 0 || cachedLikes == empty) {
                cachedLikes = Q.r.w(fields.likes);
                composer.o0(cachedLikes);
            }
            Q.Z_2 likesState = (Q.Z_2) cachedLikes;
            int resetDislikes = dollIdBits == 32 ? 1 : 0;
            Object cachedDislikes = composer.Q();
            if (resetDislikes != 0 || cachedDislikes == empty) {
                cachedDislikes = Q.r.w(fields.dislikes);
                composer.o0(cachedDislikes);
            }
            Q.Z_2 dislikesState = (Q.Z_2) cachedDislikes;
            int resetBackground = dollIdBits == 32 ? 1 : 0;
            Object cachedBackground = composer.Q();
            if (resetBackground != 0 || cachedBackground == empty) {
                cachedBackground = Q.r.w(fields.background);
                composer.o0(cachedBackground);
            }
            Q.Z_2 backgroundState = (Q.Z_2) cachedBackground;
            int resetRelationship = dollIdBits == 32 ? 1 : 0;
            Object cachedRelationship = composer.Q();
            if (resetRelationship != 0 || cachedRelationship == empty) {
                cachedRelationship = Q.r.w(fields.relationship);
                composer.o0(cachedRelationship);
            }
            Q.Z_2 relationshipState = (Q.Z_2) cachedRelationship;
            int resetExtra = dollIdBits == 32 ? 1 : 0;
            Object cachedExtra = composer.Q();
            if (resetExtra != 0 || cachedExtra == empty) {
                cachedExtra = Q.r.w(fields.extra);
                composer.o0(cachedExtra);
            }
            Q.Z_2 extraState = (Q.Z_2) cachedExtra;
            int resetNoteState = dollIdBits == 32 ? 1 : 0;
            Object cachedNoteState = composer.Q();
            if (resetNoteState != 0 || cachedNoteState == empty) {
                cachedNoteState = Q.r.w(note);
                composer.o0(cachedNoteState);
            }
            Q.Z_2 noteState = (Q.Z_2) cachedNoteState;
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            // An empty persona falls back to the fixed subtitle text.
            String subtitle = defaultPersona.length() <= 0 ? "这只人偶的人设" : defaultPersona;
            boolean activityChanged = composer.h(activity);
            Object onBack = composer.Q();
            // The back handler is rebuilt only when the activity instance changes.
            if (activityChanged || onBack == empty) {
                onBack = new DialogLambda(activity, 14);
                composer.o0(onBack);
            }
            componentStyle.page("角色设定", subtitle, (W3.a_2) onBack, false, null, 0,
                    Y.j_2.d(1398242809,
                    new SettingsPageContent(nameState, activity, dollId, revision, noteState, identityState, personalityState,
                            speechStyleState, likesState, dislikesState, editing, backgroundState, relationshipState, extraState), composer),
                    composer, 113246214, 120);
        } else {
            composer.Y();
        }
        // Registers a restart that calls this method again with the same arguments when the
        // remembered state it reads changes.
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new DispatchAction(this, activity, dollId, changed, 8);
        }
    }

    // Swaps the frame at index with the one at index + offset, saves the action and reports the new order.
    public static void moveFrame(MainActivity activity, String dollId, Action action, List frames, int index, int offset, W3.f_2 onMoved) {
        if (action != null && frames.size() >= 2) {
            int target = index + offset;
            if (target >= 0 && target < frames.size()) {
                // Works on a copy, so the caller's list is left unchanged until onMoved receives
                // the reordered one.
                ArrayList reordered = new ArrayList<>(frames);
                String moved = (String) reordered.get(index);
                reordered.set(index, reordered.get(target));
                reordered.set(target, moved);
                Action updated = Action.copy(action, null, null, null, null, reordered, 0, false, false, null, null, 0.0F, null, 16367);
                DollAnimations.saveAction(activity, dollId, updated);
                onMoved.e(updated, reordered, target);
            }
        }
    }

    /**
     * Shows the talk-line list. As in RoleSettingsSection, a new dollId (dollId bits equal to 32)
     * reloads the lines from storage and resets the selection to 0.
     */
    private final void TalkLinesSection(MainActivity activity, String dollId, Q.q_2 composer, int changed) {
        composer.f0(318723960);
        int dirty = (composer.h(activity) ? 4 : 2) | changed | (composer.f(dollId) ? 32 : 16);
        int trueFlag = 1;
        if (composer.V(dirty & 1, (dirty & 0x13) != 18)) {
            DhColors colors = (DhColors) composer.j(NorrorenTheme.colors);
            int dollIdBits = dirty & 0x70;
            int resetLines = dollIdBits == 32 ? 1 : 0;
            Object cachedLines = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            if (resetLines != 0 || cachedLines == empty) {
                ArrayList storedLines = NorrorenStore.loadTalkLines(activity, dollId);
                c0.r newLines = new c0.r();
                cachedLines = newLines;
                // Copies the stored lines into the editable c0.r list so edits do not touch the
                // loaded ArrayList.
                newLines.addAll(storedLines);
                composer.o0(cachedLines);
            }
            c0.r lines = (c0.r) cachedLines;
            int resetSelection = dollIdBits != 32 ? 0 : trueFlag;
            Object cachedSelection = composer.Q();
            Q.Z_2 selection = (Q.Z_2) (resetSelection != 0 || cachedSelection == empty ? l.a_2.e(0, composer) : cachedSelection);
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            boolean activityChanged = composer.h(activity);
            Object onBack = composer.Q();
            if (activityChanged || onBack == empty) {
                onBack = new DialogLambda(activity, 17);
                composer.o0(onBack);
            }
            componentStyle.page("交谈内容", "台词列表", (W3.a_2) onBack, false, null, 0,
                    Y.j_2.d(-1351705947, new PageLambda(lines, selection, activity, dollId, colors), composer), composer, 113246262, 120);
        } else {
            composer.Y();
        }
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new DispatchAction(this, activity, dollId, changed, 11);
        }
    }

    /**
     * Formats an offset as a rounded percentage with a direction. Any |f| that rounds to at most 1
     * percent, which is |f| below 0.015, reads as centred. For example, f = 0.256 with horizontal
     * set gives 26 and "偏右 26%". Negative f means left or up.
     */
    public static String formatOffset2(float f, boolean horizontal) {
        int percent = Math.round(Math.abs(f) * 100.0F);
        if (percent <= 1) {
            return "居中";
        }
        String dir = horizontal ? (f > 0.0F ? "偏右 " : "偏左 ") : (f > 0.0F ? "偏下 " : "偏上 ");
        return B.l0_2.j(percent, dir, "%");
    }

    /**
     * Parses the trimmed input as seconds. Only whole numbers from 0 to 86400 inclusive are saved,
     * and the error message is then cleared. Anything that is not an integer, or is out of range,
     * sets the error text and saves nothing.
     */
    public static final void applyTimeInput(MainActivity mainActivity, String dollId, Q.Z_2 state$delegate, String input) {
        Integer it = d4.p_2.k(d4.i_2.J(input).toString());
        if (it != null) {
            int seconds = it.intValue();
            if (seconds >= 0 && seconds <= 86400) {
                state$delegate.setValue(null);
                NorrorenStore.saveSeconds(it, mainActivity, dollId);
                return;
            }
        }
        state$delegate.setValue("请输入 0～86400 的整数");
    }

    public static final void openDollList(MainActivity act) {
        X3.j_2.e(act, "act");
        Navigation.open(act, "doll:list", new DialogLambda(act, 11));
    }

    /**
     * Blank lines are dropped. The remaining lines are stored as a JSON array string under the
     * doll's talk_lines key, and apply() writes it without blocking.
     */
    public static final void saveTalkLines(MainActivity activity, String dollId, c0.r lines) {
        ArrayList talks = new ArrayList<>();
        for (Object line : lines) {
            if (((String) line).length() > 0) {
                talks.add(line);
            }
        }
        X3.j_2.e(activity, "ctx");
        JSONArray arr = new JSONArray();
        for (Object line : talks) {
            String t = (String) line;
            if (t.length() > 0) {
                arr.put(t);
            }
        }
        AppPrefs.prefs(activity).edit().putString(NorrorenStore.key(dollId, "talk_lines"), arr.toString()).apply();
    }

    public static final void openPersona(MainActivity act, String id) {
        X3.j_2.e(act, "act");
        X3.j_2.e(id, "id");
        // The route is prepared before it is opened, using the same "doll:persona:" plus id key.
        Navigation.prepare("doll:persona:".concat(id), new ThemeSupplier(7));
        Navigation.open(act, "doll:persona:".concat(id), new DollActionRunnable(act, id, 13));
    }

    public static final int readIndexState(Q.Z_2 state) {
        return ((Number) state.getValue()).intValue();
    }

    public static final void openAnimation(MainActivity act, String dollId, String actionId) {
        X3.j_2.e(act, "act");
        X3.j_2.e(dollId, "dollId");
        X3.j_2.e(actionId, "actionId");
        // The route key joins dollId and actionId with "|", so each action of a doll gets its own
        // route.
        Navigation.open(act, "doll:anim:" + dollId + "|" + actionId, new ChatConfigRunnable(act, dollId, actionId, 0));
    }

    public static final void setFlag(Q.Z_2 state, boolean value) {
        state.setValue((Boolean) value);
    }

    public static final void openImport(MainActivity act, String dollId, String initialName, String initialGroup) {
        X3.j_2.e(act, "act");
        X3.j_2.e(dollId, "dollId");
        X3.j_2.e(initialName, "initialName");
        X3.j_2.e(initialGroup, "initialGroup");
        Navigation.open(act, "doll:import:".concat(dollId), new NorrorenTask(act, dollId, initialName, initialGroup, 2));
    }

    public static final int readIntState(Q.Z_2 state) {
        return ((Number) state.getValue()).intValue();
    }

    public static final void openSwap(MainActivity act, String dollId) {
        X3.j_2.e(act, "act");
        X3.j_2.e(dollId, "dollId");
        Navigation.open(act, "doll:swap:".concat(dollId), new DollActionRunnable(act, dollId, 18));
    }

    /**
     * A selection of -1 means no action has been chosen yet. The list view is shown, and choosing
     * an action switches the dialog to that action's frames.
     */
    public void ShowActionPicker(MainActivity activity, String dollId, W3.a_2 onBack, W3.a_2 onClose, Q.q_2 composer, int changed) {
        composer.f0(-956822789);
        int dirty = changed | (composer.h(activity) ? 4 : 2) | (composer.f(dollId) ? 32 : 16);
        int trueFlag = 1;
        // This check covers four parameters, so the mask 0x493 and the value 1170 cover the bits
        // of activity, dollId, onBack and onClose.
        if (composer.V(dirty & 1, (dirty & 0x493) != 1170)) {
            int dollIdBits = dirty & 0x70;
            int resetSelection = dollIdBits == 32 ? 1 : 0;
            Object cachedSelection = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            Q.Z_2 selection = (Q.Z_2) (resetSelection != 0 || cachedSelection == empty ? l.a_2.e(-1, composer) : cachedSelection);
            int resetActions = dollIdBits != 32 ? 0 : trueFlag;
            Object cachedActions = composer.Q();
            if (resetActions != 0 || cachedActions == empty) {
                // Only actions that have at least one frame are offered, because there must be a
                // frame to pick.
                ArrayList allActions = DollAnimations.loadActions(activity, dollId);
                ArrayList playable = new ArrayList<>();
                for (Object candidate : allActions) {
                    if (!((Action) candidate).frames.isEmpty()) {
                        playable.add(candidate);
                    }
                }
                composer.o0(playable);
                cachedActions = playable;
            }
            List actions = (List) cachedActions;
            int selected = ((Number) selection.getValue()).intValue();
            ComponentStyle dialogStyle = ComponentStyle.DIALOG;
            if (selected < 0) {
                composer.e0(990691287);
                dialogStyle.showDialog("从动作库选一帧", onBack, null, null, "取消", null,
                        Y.j_2.d(1265025669, new ContentBlocks(actions, selection), composer), composer, 14180406, 44);
                composer.q(false);
                // The list branch returns early, so it registers its own restart here. The restart
                // after the if/else serves the frame branch and the skipped case.
                Q.t0_2 scope = composer.u();
                if (scope != null) {
                    scope.d = new ActionRowContent(this, activity, dollId, onBack, onClose, changed, 0);
                    return;
                }
                return;
            }
            composer.e0(956575911);
            composer.q(false);
            // selected indexes into the filtered list. It must therefore come from that same list
            // and stay below its size.
            Action act = (Action) actions.get(selected);
            dialogStyle.showDialog(B.l0_2.l(act.name, " · 选一帧"), onBack, null, null, "返回", null,
                    Y.j_2.d(-189948352, new ActionFrameContent(act, activity, dollId, onClose, 3), composer), composer, 14180400, 44);
        } else {
            composer.Y();
        }
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ActionRowContent(this, activity, dollId, onBack, onClose, changed, 1);
        }
    }

    /**
     * dollId is the first parameter here, so its dirty bits are 0xe and the value 4 means it
     * changed. onClick uses bits 0x70.
     */
    public void DollHeaderCard(String dollId, W3.a_2 onClick, Q.q_2 composer, int changed) {
        composer.f0(-1807582374);
        int dirty = changed | (composer.f(dollId) ? 4 : 2) | (composer.h(onClick) ? 32 : 16);
        if (composer.V(dirty & 1, (dirty & 0x13) != 18)) {
            DhColors c = (DhColors) composer.j(NorrorenTheme.colors);
            int dollIdBits = dirty & 0xe;
            int resetBitmap = dollIdBits == 4 ? 1 : 0;
            Object cur = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            if (resetBitmap != 0 || cur == empty) {
                // The bitmap starts as null and is cleared whenever the doll changes, so an old
                // picture is never shown for a new doll.
                cur = Q.r.w(null);
                composer.o0(cur);
            }
            Q.Z_2 bmp3 = (Q.Z_2) cur;
            // The loading job is recreated when the doll or the bitmap state object changes.
            // Running it under the dollId key restarts the load for each doll.
            boolean changed23 = dollIdBits == 4 | composer.f(bmp3);
            Object obj2 = composer.Q();
            if (changed23 || obj2 == empty) {
                obj2 = new DollRangeLoadJob(dollId, bmp3, null);
                composer.o0(obj2);
            }
            Q.r.f(composer, (W3.e_2) obj2, dollId);
            e0.p_2 cardMod = u.g0_2.j(u.b_2.q(e0.m_2.a, 0.0F, 0.0F, 8, 0.0F, 11), 72);
            float radius = 10;
            e0.p_2 surface = o.A_2.e(i0.h_2.c(cardMod, A.e_2.a(radius)), c.card, l0.z_2.b);
            A.d shape = A.e_2.a(radius);
            e0.p_2 p_box = o3.y_2.a(o.A_2.g(surface, 1, c.outline, shape), onClick, composer, dirty & 0x70);
            C0.O_2 rowMod = u.n_2.d(e0.c_2.h, false);
            int j = Long.hashCode(composer.T);
            Q.o0_2 o0 = composer.l();
            e0.p_2 p_4 = e0.a_2.c(composer, p_box);
            E0.h_2.a.getClass();
            E0.B_2 constructor = E0.g_2.b;
            composer.h0();
            // Creates a new layout node on first insertion, and otherwise reuses the existing one
            // before updating its measure policy, locals and modifier.
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.e, rowMod);
            Q.r.D(composer, E0.g_2.d, o0);
            Q.r.u(composer, j, E0.g_2.f);
            Q.r.z(composer, E0.g_2.g);
            Q.r.D(composer, E0.g_2.c, p_4);
            l0.f_2 bmp2 = (l0.f_2) bmp3.getValue();
            // A placeholder icon is shown until the loaded bitmap arrives.
            if (bmp2 != null) {
                composer.e0(-341129778);
                o.A_2.c(bmp2, null, u.b_2.m(u.g0_2.c(1.0F), 3), C0.g_2.b, composer, 25008);
                composer.q(false);
            } else {
                composer.e0(-340875361);
                ComponentStyle.OUTLINED.icon(2131165349, 16.0F, c.iconTint, null, composer, 24630, 8);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.Y();
        }
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new DispatchAction(this, dollId, onClick, changed, 6);
        }
    }
}
