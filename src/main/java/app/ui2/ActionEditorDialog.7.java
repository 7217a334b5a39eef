package app.ui2;

import app.norroren.ComposeLambdaAdapter;
import app.doll.Action;
import app.doll.Doll;
import app.doll.DollAnimations;
import app.ui.ClickWrapper;
import app.ui.ColumnOptionsSection;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.DialogRestartLambda;
import app.ui.NorrorenTheme;
import com.norroren.app.MainActivity;
import java.util.List;
import app.core.r5;

public final class ActionEditorDialog {
    public static volatile String label = "";
    public static final ActionEditorDialog Expanded = new ActionEditorDialog(0);
    public static final ActionEditorDialog COMPACT = new ActionEditorDialog(1);
    public static final ActionEditorDialog DEFAULT = new ActionEditorDialog(3);
    public static final ActionEditorDialog FOUR = new ActionEditorDialog(4);
    public static final ActionEditorDialog DEFAULT2 = new ActionEditorDialog(5);
    public static final ActionEditorDialog HIDDEN = new ActionEditorDialog(6);
    public static final ActionEditorDialog DEFAULT3 = new ActionEditorDialog(7);
    public static final ActionEditorDialog EIGHT = new ActionEditorDialog(8);
    public static final ActionEditorDialog COMPACT2;
    public static final ActionEditorDialog ALTERNATE;
    public static final ActionEditorDialog LAYOUT;
    public static final ActionEditorDialog PANEL;
    public static final ActionEditorDialog CARD;
    public final int index;

    public void renderPreview(int selection, int mode, W3.c_2 onPreviewTap, W3.a_2 onPreviewSpeed,
            W3.a_2 onPreviewTriggerOnce, W3.a_2 onPreviewScroll, Q.q_2 composer, int changed) {
        composer.f0(735443476);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.d(selection) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(mode) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onPreviewTap) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onPreviewSpeed) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onPreviewTriggerOnce) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onPreviewScroll) ? 131072 : 65536;
        }
        if (composer.V(dirty & 1, (0x12493 & dirty) != 74898)) {
            DhColors colors = (DhColors) composer.j(NorrorenTheme.LocalColors);
            e0.m_2 modifier = e0.m_2.a;
            e0.p_2 fillModifier = u.g0_2.c(1.0F);
            Object interactionValue = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            if (interactionValue == empty) {
                interactionValue = new s.g_2();
                composer.o0(interactionValue);
            }
            s.g_2 interactionSource = (s.g_2) interactionValue;
            int clickChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
            Object clickValue = composer.Q();
            if (clickChanged != 0 || clickValue == empty) {
                clickValue = new ClickWrapper(onPreviewScroll, 4);
                composer.o0(clickValue);
            }
            // Box filling the preview area; tapping it calls onPreviewScroll
            e0.p_2 clickableModifier = o.A_2.i(fillModifier, interactionSource, null, (W3.a_2) clickValue);
            C0.O_2 boxPolicy = u.n_2.d(e0.c_2.f, false);
            int hashCode = Long.hashCode(composer.T);
            Q.o0_2 localMap = composer.l();
            e0.p_2 boxModifier = e0.a_2.c(composer, clickableModifier);
            E0.h_2.a.getClass();
            E0.B_2 constructor = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            E0.f_2 setMeasurePolicy = E0.g_2.e;
            Q.r.D(composer, setMeasurePolicy, boxPolicy);
            E0.f_2 setLocalMap = E0.g_2.d;
            Q.r.D(composer, setLocalMap, localMap);
            Integer compoundKey = hashCode;
            E0.f_2 setCompositeKeyHash = E0.g_2.f;
            Q.r.u(composer, compoundKey, setCompositeKeyHash);
            E0.e_2 applyKey = E0.g_2.g;
            Q.r.z(composer, applyKey);
            E0.f_2 setModifier = E0.g_2.c;
            Q.r.D(composer, setModifier, boxModifier);
            e0.p_2 rowPadding = u.b_2.q(modifier, 0.0F, 64, 12, 0.0F, 9);
            e0.g_2 centerVertically = e0.c_2.m;
            u.d0_2 rowPolicy = u.c0_2.a(u.h_2.a, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.T);
            Q.o0_2 rowLocalMap = composer.l();
            e0.p_2 rowModifier = e0.a_2.c(composer, rowPadding);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, rowPolicy);
            Q.r.D(composer, setLocalMap, rowLocalMap);
            l.a_2.r(rowHash, composer, setCompositeKeyHash, composer, applyKey);
            Q.r.D(composer, setModifier, rowModifier);
            ActionEditorDialog section = ActionEditorDialog.DEFAULT3;
            // Mode 1 shows the extra options section before the main one
            if (mode == 1) {
                composer.e0(1733120143);
                section.showContentSection(Y.j_2.d(-1051263661, new ColumnOptionsSection(selection, onPreviewTap), composer), composer, 54);
                u.b_2.c(composer, u.g0_2.n(modifier, 8));
            } else {
                composer.e0(1694991352);
            }
            composer.q(false);
            section.showContentSection(Y.j_2.d(-852406322, new ComposeLambdaAdapter(mode, onPreviewTriggerOnce, onPreviewSpeed), composer), composer, 54);
            composer.q(true);
            composer.q(true);
        } else {
            composer.Y();
        }
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ContentDelegate(this, selection, mode, onPreviewTap, onPreviewSpeed, onPreviewTriggerOnce, onPreviewScroll, changed);
        }
    }

    public void renderDollSection(Doll doll, W3.a_2 onDismiss, W3.a_2 onFirstItem, W3.a_2 onSecondItem,
            W3.a_2 onThirdItem, W3.a_2 onFourthItem, W3.a_2 onFifthItem, W3.a_2 onSixthItem,
            W3.a_2 onSeventhItem, W3.a_2 onEighthItem, Q.q_2 composer, int changed, int defaults) {
        composer.f0(-1941229937);
        int dirty = changed | (composer.f(doll) ? 4 : 2) | (composer.h(onFirstItem) ? 256 : 128)
                | (composer.h(onSecondItem) ? 2048 : 1024) | (composer.h(onThirdItem) ? 16384 : 8192)
                | (composer.h(onFourthItem) ? 131072 : 65536) | (composer.h(onFifthItem) ? 1048576 : 524288)
                | (composer.h(onSixthItem) ? 8388608 : 4194304) | (composer.h(onSeventhItem) ? 67108864 : 33554432)
                | (composer.h(onEighthItem) ? 536870912 : 268435456);
        if (composer.V(dirty & 1, (0x12492493 & dirty) != 306783378 || (defaults & 1) != 0)) {
            N.c0_2 sheetState = N.L_2.f(6, 2, composer);
            DhColors colors = (DhColors) composer.j(NorrorenTheme.LocalColors);
            long containerColor = colors.switchOn;
            Y.e_2 dragHandle = SheetLambdas.dragHandle;
            Y.e_2 content = Y.j_2.d(-999538323, new DelegatingComposable(onFirstItem, onSecondItem, onThirdItem,
                    onFourthItem, onFifthItem, doll, onSixthItem, onSeventhItem, onEighthItem, colors), composer);
            N.L_2.a(onDismiss, null, sheetState, 0.0F, false, null, containerColor, colors.text, 0.0F, colors.scrim,
                    dragHandle, null, null, content, composer, 6);
        } else {
            composer.Y();
        }
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ApplyStateAction(this, doll, onDismiss, onFirstItem, onSecondItem, onThirdItem, onFourthItem,
                    onFifthItem, onSixthItem, onSeventhItem, onEighthItem, changed, defaults);
        }
    }

    public void showAddActionDialog(MainActivity activity, String dollId, String group, W3.a_2 onDismiss,
            W3.a_2 onCreated, Q.q_2 composer, int changed) {
        composer.f0(-1120244501);
        int dirty = changed | (composer.h(activity) ? 4 : 2) | (composer.f(dollId) ? 32 : 16) | (composer.f(group) ? 256 : 128);
        if (composer.V(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object nameValue = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            if (nameValue == empty) {
                nameValue = Q.r.w("");
                composer.o0(nameValue);
            }
            Q.Z_2 nameState = (Q.Z_2) nameValue;
            int groupChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object groupValue = composer.Q();
            if (groupChanged != 0 || groupValue == empty) {
                groupValue = Q.r.w(Math.max(0, DollAnimations.RANDOM_GROUPS.indexOf(group)));
                composer.o0(groupValue);
            }
            Q.Z_2 groupState = (Q.Z_2) groupValue;
            Object stepValue = composer.Q();
            Q.Z_2 pickStep = (Q.Z_2) (stepValue == empty ? l.a_2.e(0, composer) : stepValue);
            String[] typeTitles = {"空白动作", "图片 / 序列帧", "Lottie"};
            String[] typeDesc = {"先创建，稍后逐帧添加。", "PNG、GIF、WebP、ZIP。可以多选。", "Bodymovin 导出的 .json。"};
            ComponentStyle filled = ComponentStyle.FILLED;
            // Step 0 creates the action, later steps pick the files
            String confirmLabel = ((Number) pickStep.getValue()).intValue() == 0 ? "创建" : "选择文件";
            boolean confirmChanged = composer.f(groupState) | composer.h(activity) | (dirty & 0x70) == 32;
            Object confirmValue = composer.Q();
            if (confirmChanged || confirmValue == empty) {
                confirmValue = new AddActionConfirm(onDismiss, activity, dollId, onCreated, nameState, groupState, pickStep);
                composer.o0(confirmValue);
            }
            filled.modalSheet("添加动作", onDismiss, confirmLabel, (W3.a_2) confirmValue, "取消", null,
                    Y.j_2.d(-2059159440, new IndexValue(activity, dollId, groupState, typeTitles, typeDesc, pickStep, nameState), composer),
                    composer, 14180406, 32);
        } else {
            composer.Y();
        }
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new DialogRestartLambda(this, activity, dollId, group, onDismiss, onCreated, changed, 1);
        }
    }

    public void renderItemCard(Action action, W3.a_2 onClick, W3.a_2 onLongClick, W3.a_2 onCopy, W3.a_2 onExport,
            Q.q_2 composer, int changed) {
        composer.f0(-1799933246);
        int dirty = changed | (composer.h(action) ? 4 : 2) | (composer.h(onClick) ? 32 : 16) | (composer.h(onLongClick) ? 256 : 128)
                | (composer.h(onCopy) ? 2048 : 1024) | (composer.h(onExport) ? 16384 : 8192);
        if (composer.V(dirty & 1, (dirty & 0x2493) != 9362)) {
            DhColors colors = (DhColors) composer.j(NorrorenTheme.LocalColors);
            String firstFrame = (String) L3.m_2.w(action.frames);
            boolean frameChanged = composer.f(firstFrame);
            Object thumbnailValue = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            if (frameChanged || thumbnailValue == empty) {
                thumbnailValue = Q.r.w(null);
                composer.o0(thumbnailValue);
            }
            Q.Z_2 previewState = (Q.Z_2) thumbnailValue;
            boolean effectChanged = composer.f(firstFrame) | composer.f(previewState);
            Object effectValue = composer.Q();
            if (effectChanged || effectValue == empty) {
                effectValue = new DraftStore(firstFrame, previewState, null);
                composer.o0(effectValue);
            }
            // Loads the first frame's thumbnail whenever it changes
            Q.r.f(composer, (W3.e_2) effectValue, firstFrame);
            e0.m_2 modifier = e0.m_2.a;
            u.y_2 fillWidth = u.g0_2.a;
            float gap = 8;
            e0.p_2 cardClip = i0.h_2.c(u.b_2.q(fillWidth, 0.0F, gap, 0.0F, 0.0F, 13), A.e_2.a(10));
            long cardColor = colors.glass;
            l0.H_2 rectangle = l0.z_2.b;
            e0.p_2 cardClickable = o3.y_2.b(o.A_2.e(cardClip, cardColor, rectangle), onClick, onLongClick, composer);
            float padding = 12;
            e0.p_2 cardPadding = u.b_2.n(cardClickable, padding, padding);
            e0.g_2 centerVertically = e0.c_2.n;
            u.r startArrangement = u.h_2.a;
            u.d0_2 rowPolicy = u.c0_2.a(startArrangement, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.T);
            Q.o0_2 rowLocalMap = composer.l();
            e0.p_2 rowModifier = e0.a_2.c(composer, cardPadding);
            E0.h_2.a.getClass();
            E0.B_2 constructor = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            E0.f_2 setMeasurePolicy = E0.g_2.e;
            Q.r.D(composer, setMeasurePolicy, rowPolicy);
            E0.f_2 setLocalMap = E0.g_2.d;
            Q.r.D(composer, setLocalMap, rowLocalMap);
            Integer compoundKey = rowHash;
            E0.f_2 setCompositeKeyHash = E0.g_2.f;
            Q.r.u(composer, compoundKey, setCompositeKeyHash);
            E0.e_2 applyKey = E0.g_2.g;
            Q.r.z(composer, applyKey);
            E0.f_2 setModifier = E0.g_2.c;
            Q.r.D(composer, setModifier, rowModifier);
            e0.p_2 iconClip = i0.h_2.c(u.g0_2.j(modifier, 48), A.e_2.a(gap));
            Q.a1_2 thumbnail = previewState;
            e0.p_2 iconBackground = o.A_2.e(iconClip, colors.soft, rectangle);
            A.d iconShape = A.e_2.a(gap);
            e0.p_2 iconBorder = o.A_2.g(iconBackground, 1, colors.glassStroke, iconShape);
            C0.O_2 iconPolicy = u.n_2.d(e0.c_2.h, false);
            int iconHash = Long.hashCode(composer.T);
            Q.o0_2 iconLocalMap = composer.l();
            e0.p_2 iconModifier = e0.a_2.c(composer, iconBorder);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, iconPolicy);
            Q.r.D(composer, setLocalMap, iconLocalMap);
            l.a_2.r(iconHash, composer, setCompositeKeyHash, composer, applyKey);
            Q.r.D(composer, setModifier, iconModifier);
            l0.f_2 bitmap = (l0.f_2) thumbnail.getValue();
            ComponentStyle outlined = ComponentStyle.OUTLINED;
            // Thumbnail when loaded, otherwise a group icon
            if (bitmap != null) {
                composer.e0(1475472397);
                o.A_2.c(bitmap, null, u.b_2.m(fillWidth, 2), C0.g_2.b, composer, 25008);
                composer.q(false);
            } else {
                composer.e0(1475759829);
                outlined.iconGlyph(X3.j_2.a(action.group, "随机动作") ? 2131165401 : 2131165345, 16.0F, colors.textSecondary, null, composer, 24624,
                        8);
                composer.q(false);
            }
            composer.q(true);
            u.b_2.c(composer, u.g0_2.n(modifier, padding));
            e0.p_2 textWeight = u.e0_2.a(1.0F);
            u.u_2 columnPolicy = u.t_2.a(u.h_2.c, e0.c_2.p, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            Q.o0_2 columnLocalMap = composer.l();
            e0.p_2 columnModifier = e0.a_2.c(composer, textWeight);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, columnPolicy);
            Q.r.D(composer, setLocalMap, columnLocalMap);
            l.a_2.r(columnHash, composer, setCompositeKeyHash, composer, applyKey);
            Q.r.D(composer, setModifier, columnModifier);
            long titleSize = r5.d(4294967296L, 15.0F);
            T0.e_2 titleFont = (T0.e_2) composer.j(NorrorenTheme.LocalTitleFont);
            T0.l_2 titleWeight = T0.l_2.h;
            N.j0_2.a(action.name, null, colors.text, titleSize, titleWeight, titleFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
            float lineGap = 3;
            u.b_2.c(composer, u.g0_2.f(modifier, lineGap));
            String description = action.desc;
            String descriptionText = description.length() == 0 ? "（没有描述）" : description;
            long descriptionSize = r5.d(4294967296L, 12.0F);
            Q.B_2 bodyFont = NorrorenTheme.LocalBodyFont;
            T0.e_2 descriptionFont = (T0.e_2) composer.j(bodyFont);
            N.j0_2.a(descriptionText, null, colors.textSecondary, descriptionSize, null, descriptionFont, 0L, null, 0L, 2, false, 2, 0, null, composer, 24576, 24960, 241514);
            u.b_2.c(composer, u.g0_2.f(modifier, lineGap));
            String origin = action.builtin ? "内置 · " : "自定义 · ";
            List frames = action.frames;
            boolean noFrames = frames.isEmpty();
            String contentLabel = "待生成";
            if (!noFrames || action.assetPath.length() != 0) {
                if (frames.isEmpty()) {
                    String engine = action.engine;
                    if (X3.j_2.a(engine, "lottie")) {
                        contentLabel = "Lottie";
                    } else if (X3.j_2.a(engine, "animimage")) {
                        contentLabel = "动图";
                    }
                } else {
                    contentLabel = l.a_2.g(frames.size(), " 帧");
                }
            }
            String loopSuffix = action.loop ? " · 循环" : "";
            String summary = origin + contentLabel + " · " + action.fps + " 帧/秒" + loopSuffix;
            long summarySize = r5.d(4294967296L, 12.0F);
            T0.e_2 summaryFont = (T0.e_2) composer.j(bodyFont);
            N.j0_2.a(summary, null, colors.textSecondary, summarySize, null, summaryFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
            composer.q(true);
            outlined.iconGlyph(2131165319, 16.0F, colors.textSecondary, null, composer, 24630, 8);
            composer.q(true);
            e0.p_2 buttonsPadding = u.b_2.q(fillWidth, 0.0F, 6, 0.0F, 0.0F, 13);
            u.d0_2 buttonsPolicy = u.c0_2.a(startArrangement, e0.c_2.m, composer, 0);
            int buttonsHash = Long.hashCode(composer.T);
            Q.o0_2 buttonsLocalMap = composer.l();
            e0.p_2 buttonsModifier = e0.a_2.c(composer, buttonsPadding);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, buttonsPolicy);
            Q.r.D(composer, setLocalMap, buttonsLocalMap);
            l.a_2.r(buttonsHash, composer, setCompositeKeyHash, composer, applyKey);
            Q.r.D(composer, setModifier, buttonsModifier);
            e0.p_2 copyWeight = u.e0_2.a(1.0F);
            e0.h_2 topStart = e0.c_2.d;
            C0.O_2 copyPolicy = u.n_2.d(topStart, false);
            int copyHash = Long.hashCode(composer.T);
            Q.o0_2 copyLocalMap = composer.l();
            e0.p_2 copyModifier = e0.a_2.c(composer, copyWeight);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, copyPolicy);
            Q.r.D(composer, setLocalMap, copyLocalMap);
            l.a_2.r(copyHash, composer, setCompositeKeyHash, composer, applyKey);
            Q.r.D(composer, setModifier, copyModifier);
            outlined.tile("复制", null, 2131165328, false, onCopy, composer, dirty << 3 & 0xe000 | 0x30186, 10);
            composer.q(true);
            u.b_2.c(composer, u.g0_2.n(modifier, gap));
            e0.p_2 exportWeight = u.e0_2.a(1.0F);
            C0.O_2 exportPolicy = u.n_2.d(topStart, false);
            int exportHash = Long.hashCode(composer.T);
            Q.o0_2 exportLocalMap = composer.l();
            e0.p_2 exportModifier = e0.a_2.c(composer, exportWeight);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, exportPolicy);
            Q.r.D(composer, setLocalMap, exportLocalMap);
            l.a_2.r(exportHash, composer, setCompositeKeyHash, composer, applyKey);
            Q.r.D(composer, setModifier, exportModifier);
            outlined.tile("导出", null, 2131165330, false, onExport, composer, dirty & 0xe000 | 0x30186, 10);
            composer.q(true);
            composer.q(true);
        } else {
            composer.Y();
        }
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ActionLambda3(this, action, onClick, onLongClick, onCopy, onExport, changed, 0);
        }
    }
}
