package app.ui2;

import java.util.List;
import app.doll.Action;
import app.doll.FileGroup;
import app.ui.ActionTask;
import app.ui.ClickWrapper;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.core.r5;

public final class ActionEditorDialog {

    public static final K3.g_2[] ICONS;
    public static final ActionEditorDialog INSTANCE;
    public static final ActionEditorDialog SHARED_INSTANCE;
    public final int index;

    /**
     * Card for one action: icon and title, thumbnail of the first frame, name, frame summary and,
     * for configured non-default actions, the clear and export buttons.
     */
    public void showFrameActions(String name, String title, Action action, W3.a_2 onEdit, W3.a_2 onClear,
            W3.a_2 onRemove, W3.a_2 onExport, Q.q_2 composer, int changed) {
        String displayTitle = title;
        composer.f0(1635974506);
        // Each parameter gets its own bit group in the dirty mask: the lower bit of a group marks
        // the argument as unchanged since the last pass and the upper bit marks it as changed. The
        // groups start at bit 1 and step by three bits, so name uses 2 or 4, title 16 or 32,
        // action 128 or 256 and onEdit 1024 or 2048.
        int dirty = changed | (composer.f(name) ? 4 : 2) | (composer.f(title) ? 32 : 16)
                | (composer.h(action) ? 256 : 128) | (composer.h(onEdit) ? 2048 : 1024)
                | (composer.h(onClear) ? 16384 : 8192) | (composer.h(onExport) ? 1048576 : 524288);
        // The body is skipped and composer.Y() is called instead only when the mask shows every
        // tracked argument unchanged. The 0x82493 mask checks one bit from each group against the
        // all-unchanged pattern 533650.
        if (composer.V(dirty & 1, (0x82493 & dirty) != 533650)) {
            DhColors colors = (DhColors) composer.j(NorrorenTheme.dhColorsLocal);
            boolean unset;
            // An action counts as unset when it is null or has neither frames nor an asset path.
            // An action that has only an asset path still counts as configured.
            if (action != null && (!action.frames.isEmpty() || action.assetPath.length() != 0)) {
                unset = false;
            } else {
                unset = true;
            }
            List frames;
            String firstFrame;
            // A null frame list is handled here only to pick the thumbnail source; the summary
            // further down reads action.frames without this guard.
            if (action != null && (frames = action.frames) != null) {
                firstFrame = (String) L3.m_2.w(frames);
            } else {
                firstFrame = null;
            }
            boolean firstFrameChanged = composer.f(firstFrame);
            Object thumbnailSlot = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            // The thumbnail state is stored in the slot table and is recreated only when the first
            // frame changes. That reset clears any image left over from the previous frame before
            // the new load finishes.
            if (firstFrameChanged || thumbnailSlot == empty) {
                thumbnailSlot = Q.r.w(null);
                composer.o0(thumbnailSlot);
            }
            Q.Z_2 thumbnailState = (Q.Z_2) thumbnailSlot;
            // The loader is keyed on both the frame and its state holder, so it is rebuilt
            // whenever either one is replaced.
            boolean loaderChanged = composer.f(firstFrame) | composer.f(thumbnailState);
            Object loader = composer.Q();
            if (loaderChanged || loader == empty) {
                loader = new DollChatLoadJob(firstFrame, thumbnailState, null);
                composer.o0(loader);
            }
            // Reloads the thumbnail whenever the first frame changes
            Q.r.f(composer, (W3.e_2) loader, firstFrame);
            e0.m_2 modifier = e0.m_2.a;
            u.y_2 fillMaxWidth = u.g0_2.a;
            float cardRadius = 16;
            e0.p_2 cardClip = i0.h_2.c(fillMaxWidth, A.e_2.a(cardRadius));
            long cardColor = colors.cardUp;
            Q.a1_2 thumbnail = thumbnailState;
            l0.H_2 rectangle = l0.z_2.b;
            e0.p_2 cardBackground = o.A_2.e(cardClip, cardColor, rectangle);
            float borderWidth = 1;
            long lineColor = colors.line;
            long borderColor;
            if (unset) {
                borderColor = lineColor;
            } else {
                borderColor = l0.t_2.b(colors.accent, 0.35F);
            }
            e0.p_2 cardBorder = o.A_2.g(cardBackground, borderWidth, borderColor, A.e_2.a(cardRadius));
            // Shifting by 6 moves onEdit's bit group (1024/2048) to bits 4 to 5 (16/32), where
            // 0x70 picks it up as the second argument of the clickable modifier. The same shifted
            // value is reused for onExport with the 0xe000 mask.
            int shiftedDirty = dirty >> 6;
            e0.p_2 cardClickable = o3.y_2.a(cardBorder, onEdit, composer, shiftedDirty & 0x70);
            float smallSize = 8;
            e0.p_2 cardModifier = u.b_2.m(cardClickable, smallSize);
            e0.f_2 centerHorizontally = e0.c_2.q;
            u.u_2 columnPolicy = u.t_2.a(u.h_2.c, centerHorizontally, composer, 48);
            int columnHash = Long.hashCode(composer.T);
            Q.o0_2 columnLocals = composer.l();
            e0.p_2 columnModifier = e0.a_2.c(composer, cardModifier);
            E0.B_2 nodeFactory = E0.g_2.b;
            // A node is created only on the first composition, when composer.S is set; later
            // passes reuse the existing node. In both cases the setters that follow must run in
            // this order: measure policy, locals, hash, then modifier.
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.r0();
            }
            E0.f_2 setMeasurePolicy = E0.g_2.e;
            Q.r.D(composer, setMeasurePolicy, columnPolicy);
            E0.f_2 setLocals = E0.g_2.d;
            Q.r.D(composer, setLocals, columnLocals);
            Integer boxedColumnHash = columnHash;
            E0.f_2 setHash = E0.g_2.f;
            Q.r.u(composer, boxedColumnHash, setHash);
            E0.e_2 applyHash = E0.g_2.g;
            Q.r.z(composer, applyHash);
            E0.f_2 setModifier = E0.g_2.c;
            Q.r.D(composer, setModifier, columnModifier);
            e0.g_2 centerVertically = e0.c_2.n;
            u.d0_2 headerPolicy = u.c0_2.a(u.h_2.a, centerVertically, composer, 48);
            int headerHash = Long.hashCode(composer.T);
            Q.o0_2 headerLocals = composer.l();
            e0.p_2 headerModifier = e0.a_2.c(composer, modifier);
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, headerPolicy);
            Q.r.D(composer, setLocals, headerLocals);
            l.a_2.r(headerHash, composer, setHash, composer, applyHash);
            Q.r.D(composer, setModifier, headerModifier);
            ComponentStyle style = ComponentStyle.OUTLINED;
            // When the icon is built, the title is used in full, before any suffix is stripped
            // below. The thumbnail placeholder reuses the same icon lookup.
            style.IconGlyph(actionIconResId(title), 14.0F, colors.accent, null, composer, 24624, 8);
            float tinyGap = 3;
            u.b_2.c(composer, u.g0_2.n(modifier, tinyGap));
            // Drop the trailing two-character suffix from the shown title
            if (d4.i_2.o(title, "\u52a8\u4f5c")) {
                displayTitle = title.substring(0, title.length() - 2);
                X3.j_2.d(displayTitle, "substring(...)");
            }
            // The 4294967296L argument combined with 12.0F builds a packed text-unit size. The
            // same pattern recurs for every font size in this file.
            long titleSize = r5.d(4294967296L, 12.0F);
            Q.B_2 boldFontLocal = NorrorenTheme.fontLocal;
            T0.e_2 boldFont = (T0.e_2) composer.j(boldFontLocal);
            T0.l_2 titleWeight = T0.l_2.h;
            N.j0_2.a(displayTitle, null, colors.accent, titleSize, titleWeight, boldFont, 0L, null, 0L, 0, false, 1, 0,
                    null, composer, 1597440, 24576, 245546);
            // Each h0() must be paired with q(true) so the node group closes. The groups here
            // close in reverse order of opening: header, then thumbnail box, then card.
            composer.q(true);
            float gap = 6;
            u.b_2.c(composer, u.g0_2.f(modifier, gap));
            e0.p_2 thumbnailFrame = o.A_2.g(
                    o.A_2.e(i0.h_2.c(u.g0_2.f(fillMaxWidth, 58), A.e_2.a(smallSize)), colors.soft, rectangle),
                    borderWidth, lineColor, A.e_2.a(smallSize));
            C0.O_2 boxPolicy = u.n_2.d(e0.c_2.h, false);
            int boxHash = Long.hashCode(composer.T);
            Q.o0_2 boxLocals = composer.l();
            e0.p_2 boxModifier = e0.a_2.c(composer, thumbnailFrame);
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, boxPolicy);
            Q.r.D(composer, setLocals, boxLocals);
            l.a_2.r(boxHash, composer, setHash, composer, applyHash);
            Q.r.D(composer, setModifier, boxModifier);
            l0.f_2 image = (l0.f_2) thumbnail.getValue();
            // Each branch opens its own keyed group with e0 and closes it with q(false). The two
            // keys differ so the slot table stays consistent when the image first appears.
            if (image != null) {
                composer.e0(207161719);
                o.A_2.c(image, null, u.b_2.m(fillMaxWidth, tinyGap), C0.g_2.b, composer, 25008);
                composer.q(false);
            } else {
                composer.e0(207444315);
                style.IconGlyph(actionIconResId(title), 20.0F, colors.muted, null, composer, 24624, 8);
                composer.q(false);
            }
            composer.q(true);
            u.b_2.c(composer, u.g0_2.f(modifier, 5));
            String actionName;
            // An unset action shows a placeholder label, and a null name on a configured action
            // shows as empty text.
            if (unset) {
                actionName = "\u672a\u8bbe\u7f6e";
            } else if (action != null) {
                actionName = action.name;
                if (actionName == null) {
                    actionName = "";
                }
            } else {
                actionName = "";
            }
            long nameColor = unset ? colors.muted : colors.title;
            long nameSize = r5.d(4294967296L, 12.0F);
            T0.e_2 nameFont;
            if (unset) {
                composer.e0(-315723239);
                nameFont = (T0.e_2) composer.j(NorrorenTheme.typographyLocal);
            } else {
                composer.e0(-315722595);
                nameFont = (T0.e_2) composer.j(boldFontLocal);
            }
            composer.q(false);
            // Unset cards use the regular font and lighter weight, while configured cards use the
            // bold font and the title weight.
            N.j0_2.a(actionName, null, nameColor, nameSize, unset ? T0.l_2.f : titleWeight, nameFont, 0L, null, 0L, 2,
                    false, 1, 0, null, composer, 24576, 24960, 241450);
            u.b_2.c(composer, u.g0_2.f(modifier, 2));
            String summary;
            if (unset) {
                summary = "\u70b9\u4e00\u4e0b\u53bb\u6dfb\u52a0\u5e27";
            } else {
                // This branch runs only when the action is configured, so action is known to be
                // non-null here. The summary combines the frame count and the fps.
                X3.j_2.b(action);
                summary = action.frames.size() + " \u5e27 \u00b7 " + action.fps + "fps";
            }
            long summarySize = r5.d(4294967296L, 12.0F);
            T0.e_2 regularFont = (T0.e_2) composer.j(NorrorenTheme.typographyLocal);
            N.j0_2.a(summary, null, colors.muted, summarySize, null, regularFont, 0L, null, 0L, 2, false, 1, 0, null,
                    composer, 24576, 24960, 241514);
            // The default action cannot be cleared or exported
            if (!unset && !X3.j_2.a(name, "default")) {
                composer.e0(-1196557861);
                u.b_2.c(composer, u.g0_2.f(modifier, gap));
                u.d0_2 buttonRowPolicy = u.c0_2.a(u.h_2.d, e0.c_2.m, composer, 6);
                int buttonRowHash = Long.hashCode(composer.T);
                Q.o0_2 buttonRowLocals = composer.l();
                e0.p_2 buttonRowModifier = e0.a_2.c(composer, fillMaxWidth);
                composer.h0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.r0();
                }
                Q.r.D(composer, setMeasurePolicy, buttonRowPolicy);
                Q.r.D(composer, setLocals, buttonRowLocals);
                l.a_2.r(buttonRowHash, composer, setHash, composer, applyHash);
                Q.r.D(composer, setModifier, buttonRowModifier);
                // The clear wrapper is rebuilt only when the onClear group reads changed (16384
                // under the 0xe000 mask); otherwise the remembered instance is reused.
                boolean clearChanged = (dirty & 0xe000) == 16384;
                Object clearCallback = composer.Q();
                if (clearChanged || clearCallback == empty) {
                    clearCallback = new ClickWrapper(onClear, 3);
                    composer.o0(clearCallback);
                }
                style.Tile("\u6e05\u7a7a", null, 2131165333, false, (W3.a_2) clearCallback, composer, 196998, 10);
                u.b_2.c(composer, u.g0_2.n(modifier, 12));
                style.Tile("\u5bfc\u51fa", null, 2131165330, false, onExport, composer, shiftedDirty & 0xe000 | 0x30186,
                        10);
                composer.q(true);
            } else {
                composer.e0(-1226093266);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.Y();
        }
        // The restart scope re-invokes this method with the original changed flags, not the
        // computed dirty mask.
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ScheduleDispatcher(this, name, title, action, onEdit, onClear, onRemove, onExport, changed);
        }
    }

    /** Header for a category with its frame count and, when several groups exist, one chip per group. */
    public void showGroupChooser(String category, int currentFrames, List groups, String selectedKey,
            W3.c_2 onChoose, Q.q_2 composer, int changed) {
        X3.j_2.e(onChoose, "onChoose");
        composer.f0(517729684);
        // Here currentFrames is compared as an int with composer.d, using the same per-parameter
        // bit-group layout as above.
        int dirty = changed | (composer.f(category) ? 4 : 2) | (composer.d(currentFrames) ? 32 : 16)
                | (composer.h(groups) ? 256 : 128) | (composer.f(selectedKey) ? 2048 : 1024)
                | (composer.h(onChoose) ? 16384 : 8192);
        // The 0x2493 mask covers the five parameter groups, and 9362 is the pattern for all of
        // them unchanged.
        if (composer.V(dirty & 1, (dirty & 0x2493) != 9362)) {
            DhColors colors = (DhColors) composer.j(NorrorenTheme.dhColorsLocal);
            boolean hasFrames;
            if (currentFrames > 0) {
                hasFrames = true;
            } else {
                hasFrames = false;
            }
            e0.m_2 modifier = e0.m_2.a;
            u.y_2 fillMaxWidth = u.g0_2.a;
            float gap = 6;
            e0.p_2 cardModifier = u.b_2.m(o.A_2.e(i0.h_2.c(u.b_2.q(fillMaxWidth, 0.0F, gap, 0.0F, 0.0F, 13),
                    A.e_2.a(10)), colors.soft, l0.z_2.b), 12);
            u.u_2 columnPolicy = u.t_2.a(u.h_2.c, e0.c_2.p, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            Q.o0_2 columnLocals = composer.l();
            e0.p_2 columnModifier = e0.a_2.c(composer, cardModifier);
            E0.B_2 nodeFactory = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.r0();
            }
            E0.f_2 setMeasurePolicy = E0.g_2.e;
            Q.r.D(composer, setMeasurePolicy, columnPolicy);
            E0.f_2 setLocals = E0.g_2.d;
            Q.r.D(composer, setLocals, columnLocals);
            Integer boxedColumnHash = columnHash;
            E0.f_2 setHash = E0.g_2.f;
            Q.r.u(composer, boxedColumnHash, setHash);
            E0.e_2 applyHash = E0.g_2.g;
            Q.r.z(composer, applyHash);
            E0.f_2 setModifier = E0.g_2.c;
            Q.r.D(composer, setModifier, columnModifier);
            e0.g_2 centerVertically = e0.c_2.n;
            u.d0_2 rowPolicy = u.c0_2.a(u.h_2.a, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.T);
            Q.o0_2 rowLocals = composer.l();
            e0.p_2 rowModifier = e0.a_2.c(composer, modifier);
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, rowPolicy);
            Q.r.D(composer, setLocals, rowLocals);
            l.a_2.r(rowHash, composer, setHash, composer, applyHash);
            Q.r.D(composer, setModifier, rowModifier);
            ComponentStyle style = ComponentStyle.OUTLINED;
            int iconRes = hasFrames ? 2131165316 : 2131165321;
            style.IconGlyph(iconRes, 16.0F, hasFrames ? colors.accent : colors.muted, null, composer, 24624, 8);
            u.b_2.c(composer, u.g0_2.n(modifier, 8));
            // This guard is always false for the constant weight 1.0, so it never throws.
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            u.N_2 weight = new u.N_2(1.0F, true);
            long titleSize = r5.d(4294967296L, 15.0F);
            T0.e_2 boldFont = (T0.e_2) composer.j(NorrorenTheme.fontLocal);
            T0.l_2 titleWeight = T0.l_2.h;
            N.j0_2.a(category, weight, colors.title, titleSize, titleWeight, boldFont, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, dirty & 0xe | 0x186000, 0, 261928);
            String frameCount = hasFrames ? l.a_2.g(currentFrames, " \u5e27") : "\u672a\u8bbe\u7f6e";
            long countSize = r5.d(4294967296L, 12.0F);
            T0.e_2 regularFont = (T0.e_2) composer.j(NorrorenTheme.typographyLocal);
            N.j0_2.a(frameCount, null, colors.muted, countSize, null, regularFont, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24576, 0, 261994);
            composer.q(true);
            // Chips appear only when there are at least two groups. With one group or none, an
            // empty keyed group keeps the two branches balanced.
            if (groups.size() > 1) {
                composer.e0(694959926);
                u.b_2.c(composer, u.g0_2.f(modifier, gap));
                ComponentStyle.PLAIN.HintText("\u8fd9\u91cc\u627e\u5230 " + groups.size() + " \u7ec4\u300c" + category
                        + "\u300d\uff0c\u9009\u4e00\u7ec4\u7528\uff1a", null, null, composer, 3072, 6);
                for (FileGroup group : (List<FileGroup>) groups) {
                    String groupLabel = group.name + "\uff08" + group.frames.size() + " \u5e27\uff09";
                    boolean selected = X3.j_2.a(selectedKey, group.key);
                    boolean callbackChanged = (dirty & 0xe000) == 16384;
                    // Each chip callback is rebuilt when its group or onChoose changes. Because
                    // every loop pass reads the next slot in turn, group order must stay stable
                    // between passes.
                    boolean anyChanged = composer.h(group) | callbackChanged;
                    Object chooseCallback = composer.Q();
                    if (anyChanged || chooseCallback == Q.l_2.a) {
                        chooseCallback = new ActionTask(7, onChoose, group);
                        composer.o0(chooseCallback);
                    }
                    style.OptionChip(groupLabel, selected, null, (W3.a_2) chooseCallback, composer, 24576);
                }
            } else {
                composer.e0(685209496);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.Y();
        }
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new NorrorenComposable(this, category, currentFrames, groups, selectedKey, onChoose, changed);
        }
    }

    /** Bordered, clickable box with a centred label; highlighted while selected, dimmed while disabled. */
    public void showChoiceButton(e0.p_2 modifier, String label, boolean enabled, boolean selected, W3.a_2 onClick,
            Q.q_2 composer, int changed) {
        X3.j_2.e(onClick, "onClick");
        composer.f0(1803265271);
        int dirty = changed | (composer.f(modifier) ? 4 : 2) | (composer.f(label) ? 32 : 16)
                | (composer.g(enabled) ? 256 : 128) | (composer.g(selected) ? 2048 : 1024)
                | (composer.h(onClick) ? 16384 : 8192);
        if (composer.V(dirty & 1, (dirty & 0x2493) != 9362)) {
            DhColors colors = (DhColors) composer.j(NorrorenTheme.dhColorsLocal);
            e0.p_2 sized = u.g0_2.f(modifier, 48);
            float radius = 10;
            e0.p_2 buttonModifier = o3.y_2.a(o.A_2.g(o.A_2.e(i0.h_2.c(sized, A.e_2.a(radius)),
                    selected ? colors.option : colors.soft, l0.z_2.b), 1,
                    selected ? colors.accent : colors.line, A.e_2.a(radius)), onClick, composer, dirty >> 9 & 0x70);
            C0.O_2 boxPolicy = u.n_2.d(e0.c_2.h, false);
            int boxHash = Long.hashCode(composer.T);
            Q.o0_2 boxLocals = composer.l();
            e0.p_2 boxModifier = e0.a_2.c(composer, buttonModifier);
            E0.B_2 nodeFactory = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.e, boxPolicy);
            Q.r.D(composer, E0.g_2.d, boxLocals);
            Q.r.u(composer, boxHash, E0.g_2.f);
            Q.r.z(composer, E0.g_2.g);
            Q.r.D(composer, E0.g_2.c, boxModifier);
            // Disabled buttons dim the label to 55% of the muted colour but stay clickable;
            // enabled only affects colour here.
            long textColor = enabled ? colors.title : l0.t_2.b(colors.muted, 0.55F);
            long textSize = r5.d(4294967296L, 12.0F);
            T0.e_2 font;
            if (selected) {
                composer.e0(1895889402);
                font = (T0.e_2) composer.j(NorrorenTheme.fontLocal);
            } else {
                composer.e0(1895890166);
                font = (T0.e_2) composer.j(NorrorenTheme.typographyLocal);
            }
            composer.q(false);
            N.j0_2.a(label, null, textColor, textSize, selected ? T0.l_2.h : T0.l_2.f, font, 0L, null, 0L, 2, false, 1,
                    0, null, composer, dirty >> 3 & 0xe | 0x6000, 24960, 241450);
            composer.q(true);
        } else {
            composer.Y();
        }
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new SlotDialogContent(this, modifier, label, enabled, selected, onClick, changed);
        }
    }
}
