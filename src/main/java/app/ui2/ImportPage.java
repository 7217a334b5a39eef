package app.ui2;

import app.doll.Action;
import app.doll.DollAnimations;
import app.doll.ImportedFile;
import app.norroren.MessageFormatter;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.StateSetterLambda;
import com.norroren.app.MainActivity;

import java.util.List;

import app.core.r5;

/**
 * 导入页内容区。步骤：选择文件 → 识别与校验 → 预览 → 导入方式 → 确认导入。
 */
public final class ImportPage implements W3.f_2 {
    public final MainActivity activity;
    public final DhColors theme;
    public final int validCount;
    public final int invalidCount;
    public final List variants;
    public final String sourceKey;
    public final Q.Z_2 files;
    public final Q.Z_2 scanResult;
    public final Q.Z_2 isChecking;
    public final Q.Z_2 actionName;
    public final Q.Z_2 previewState;
    public final Q.Z_2 importMode;
    public final Q.Z_2 playMode;
    public final Q.Z_2 selectedAction;
    public final Q.Z_2 isImporting;

    public ImportPage(MainActivity activity, DhColors theme, int validCount, int invalidCount, List variants, String sourceKey, Q.Z_2 files, Q.Z_2 scanResult, Q.Z_2 isChecking, Q.Z_2 actionName, Q.Z_2 previewState, Q.Z_2 importMode, Q.Z_2 playMode, Q.Z_2 selectedAction, Q.Z_2 isImporting) {
        this.activity = activity;
        this.theme = theme;
        this.validCount = validCount;
        this.invalidCount = invalidCount;
        this.variants = variants;
        this.sourceKey = sourceKey;
        this.files = files;
        this.scanResult = scanResult;
        this.isChecking = isChecking;
        this.actionName = actionName;
        this.previewState = previewState;
        this.importMode = importMode;
        this.playMode = playMode;
        this.selectedAction = selectedAction;
        this.isImporting = isImporting;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object i) {
        u.v_2 Page = (u.v_2) obj;
        Q.q_2 c = (Q.q_2) obj2;
        int i2 = (Integer) i;
        X3.j_2.e(Page, "$this$Page");
        // When this check is false, the whole page body is skipped and only c.Y() runs. Every
        // c.e0/c.q pair below must stay balanced inside whichever branch runs.
        if (c.V((i2 & 1), (i2 & 17) != 16)) {
            // ① 选文件
            ComponentStyle.OUTLINED.ItemText("① 选择文件", null, 2131165337, c, 3462, 2);
            ComponentStyle.FILLED.BodyText(
                    "支持：帧图序列（可多选）、精灵图集（png + json/plist/atlas）、Lottie 动画（.json）、动图（gif / webp / apng）、压缩包（zip）。扩展名被改错也没关系，按文件内容识别。",
                    null, null, c, 3072, 6);

            u.b_2.c(c, u.g0_2.f(e0.m_2.a, 8.0f));
            // The picker callback is rebuilt only when the activity changes. The files,
            // scanResult, isChecking and actionName holders it captures are not checked, so
            // swapping any of them for new holder objects would leave the old callback in place.
            boolean changed = c.h(this.activity);
            Object rememberedValue = c.Q();
            if (changed || rememberedValue == Q.l_2.a) {
                rememberedValue = new SettingsReader(this.activity, this.files, this.scanResult, this.isChecking, this.actionName);
                c.o0(rememberedValue);
            }
            ComponentStyle.OUTLINED.Tile("选择文件", null, 2131165388, false, (W3.a_2) rememberedValue, c, 196998, 10);

            // ② 校验
            ComponentStyle.OUTLINED.ItemText("② 识别与校验", null, 2131165400, c, 3462, 2);
            // The progress line shows only while checking. The count comes from the current files
            // list, so an empty selection reads as zero files.
            if ((Boolean) this.isChecking.getValue()) {
                // Both branches open and close their own group so the group structure stays the
                // same whatever isChecking is.
                c.e0(1887469522);
                N.j0_2.a(
                        MessageFormatter.format(((List) this.files.getValue()).size(), "正在检查 ", " 个文件…"),
                        u.b_2.q(e0.m_2.a, 0.0f, 6, 0.0f, 0.0f, 13),
                        this.theme.subtitle,
                        r5.d(4294967296L, 12.0f),
                        null,
                        (T0.e_2) c.j(NorrorenTheme.typographyLocal),
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        c,
                        24624,
                        0,
                        261992);
                c.q(false);
            } else {
                c.e0(1879168869);
                c.q(false);
            }
            // A null scanResult means no scan has finished yet. In that case the summary, the
            // per-file rows and sections ③ onwards are all hidden. An empty list still renders the
            // summary branch.
            List list = (List) this.scanResult.getValue();
            l0.H_2 colors2 = l0.z_2.b;
            if (list != null) {
                c.e0(1887907273);
                // The summary is shown only when at least one file is valid. The "unavailable"
                // part is added only when invalidCount is above zero, for example "可用 3 个，不可用 1
                // 个". validCount and invalidCount come from the constructor and are not recounted
                // from this list.
                if (this.validCount > 0) {
                    c.e0(1887873607);
                    String str = "可用 " + this.validCount + " 个" + (this.invalidCount > 0 ? MessageFormatter.format(this.invalidCount, "，不可用 ", " 个") : "");
                    N.j0_2.a(
                            str,
                            u.b_2.q(e0.m_2.a, 0.0f, 6, 0.0f, 0.0f, 13),
                            this.theme.title,
                            r5.d(4294967296L, 12.0f),
                            T0.l_2.h,
                            (T0.e_2) c.j(NorrorenTheme.sizeLocal),
                            0L, null, 0L, 0, false, 0, 0, null,
                            c, 1597488, 0, 261928);
                } else {
                    c.e0(1879168869);
                }
                c.q(false);
                List results = (List) list;
                c.e0(-1601652551);
                // Each file gets a row containing an icon and a weighted text column. Each of the
                // two c.h0() calls inside the loop is closed by one of the two c.q(true) calls at
                // the end of the iteration.
                for (Object result : results) {
                    ImportedFile file = (ImportedFile) result;
                    e0.p_2 column = u.b_2.m(
                            o.A_2.e(
                                    i0.h_2.c(
                                            u.b_2.q(u.g0_2.a, 0.0f, 6, 0.0f, 0.0f, 13),
                                            A.e_2.a(10)),
                                    this.theme.soft,
                                    colors2),
                            12);
                    e0.g_2 vertical = e0.c_2.n;
                    u.d0_2 measurePolicy = u.c0_2.a(u.h_2.a, vertical, c, 48);
                    int hashedId = Long.hashCode(c.T);
                    Q.o0_2 density = c.l();
                    e0.p_2 modifier = e0.a_2.c(c, column);
                    E0.h_2.a.getClass();
                    E0.B_2 applier = E0.g_2.b;
                    // When c.S is set, a new node is created with the applier. Otherwise the
                    // existing one is reused. The updaters that follow then push the measure
                    // policy, density, id and modifier in this order.
                    c.h0();
                    if (c.S) {
                        c.k(applier);
                    } else {
                        c.r0();
                    }
                    E0.f_2 Updater = E0.g_2.e;
                    Q.r.D(c, Updater, measurePolicy);
                    E0.f_2 Updater2 = E0.g_2.d;
                    Q.r.D(c, Updater2, density);
                    E0.f_2 Updater3 = E0.g_2.f;
                    Q.r.u(c, hashedId, Updater3);
                    E0.e_2 Updater4 = E0.g_2.g;
                    Q.r.z(c, Updater4);
                    E0.f_2 Updater5 = E0.g_2.c;
                    Q.r.D(c, Updater5, modifier);

                    // file.f picks both the icon and its colour: accent for valid files, error for
                    // invalid ones.
                    boolean isValid = file.f;
                    int iconRes = isValid ? 2131165316 : 2131165321;
                    ComponentStyle.OUTLINED.IconGlyph(iconRes, 16.0f, isValid ? this.theme.accent : this.theme.error, null, c, 24624, 8);

                    u.b_2.c(c, u.g0_2.n(e0.m_2.a, 8.0f));
                    if (!(1.0f > 0.0)) {
                        v.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The weight of 1.0 lets the text column take the width left over after the
                    // icon and the 8dp spacer.
                    u.N_2 weighted = new u.N_2(1.0f, true);
                    u.u_2 columnMeasurePolicy = u.t_2.a(u.h_2.c, e0.c_2.p, c, 0);
                    int colsHash = Long.hashCode(c.T);
                    Q.o0_2 colsDensity = c.l();
                    e0.p_2 colsModifier = e0.a_2.c(c, weighted);
                    c.h0();
                    if (c.S) {
                        c.k(applier);
                    } else {
                        c.r0();
                    }
                    Q.r.D(c, Updater, columnMeasurePolicy);
                    Q.r.D(c, Updater2, colsDensity);
                    l.a_2.r(colsHash, c, Updater3, c, Updater4);
                    Q.r.D(c, Updater5, colsModifier);

                    long fontSize = r5.d(4294967296L, 12.0f);
                    // The file name is capped at two lines.
                    N.j0_2.a(
                            file.b,
                            null,
                            this.theme.title,
                            fontSize,
                            T0.l_2.h,
                            (T0.e_2) c.j(NorrorenTheme.sizeLocal),
                            0L, null, 0L,
                            2, false, 1, 0, null,
                            c, 1597440, 24960, 241450);

                    String sizeLabel;
                    // The size is shown in B below 1024 bytes, as whole KB below 1024 KB, and
                    // otherwise as MB with one decimal. For example, 1536 gives "2 KB" after
                    // rounding, and 3,145,728 gives "3.0 MB". Zero or negative sizes show as "0
                    // B".
                    long bytes = file.c;
                    if (bytes > 0) {
                        if (bytes < 1024) sizeLabel = bytes + " B";
                        else {
                            double kb = bytes / 1024.0;
                            // String.format without a locale uses the device default, so the
                            // decimal separator can differ between regions.
                            if (kb < 1024) sizeLabel = String.format("%.0f KB", new Object[]{kb});
                            else sizeLabel = String.format("%.1f MB", new Object[]{kb / 1024.0});
                        }
                    } else {
                        sizeLabel = "0 B";
                    }
                    // A non-empty note on file.g is appended after a dot and turns the whole line
                    // to the error colour. An empty note keeps the subtitle colour and adds
                    // nothing.
                    String extNote = file.g;
                    String suffix = extNote.length() == 0 ? "" : " · " + extNote;
                    String sizeLine = file.e + " · " + sizeLabel + suffix;
                    N.j0_2.a(
                            sizeLine, null,
                            extNote.length() == 0 ? this.theme.subtitle : this.theme.error,
                            fontSize,
                            null, (T0.e_2) c.j(NorrorenTheme.typographyLocal), 0L, null, 0L,
                            2, false, 2, 0, null,
                            c, 24576, 24960, 241514);

                    c.q(true);
                    c.q(true);
                }
                c.q(false);
                // Only when the scan returned and no file is valid, this hint explains common
                // causes.
                if (this.validCount == 0) {
                    c.e0(1890260328);
                    ComponentStyle.FILLED.BodyText("这些文件都用不了，换个文件试试。常见原因：不是图片/动画、文件下载不完整、或者是只有矢量形状的 Lottie。", null, null, c, 3072, 6);
                    c.q(false);
                } else {
                    c.e0(1879168869);
                    c.q(false);
                }
            } else {
                c.e0(1879168869);
            }
            c.q(false);

            // 预览
            l0.f_2 preview = (l0.f_2) this.previewState.getValue();
            // The preview box is drawn only when a preview image exists, at full width and 180
            // high, with a rounded border of radius 16.
            if (preview != null) {
                c.e0(1890586014);
                ComponentStyle.OUTLINED.ItemText("预览", null, 2131165349, c, 3462, 2);
                u.y_2 fillWidth = u.g0_2.a;
                e0.p_2 modifier4 = u.g0_2.f(fillWidth, 180);
                e0.p_2 modifier5 = o.A_2.e(i0.h_2.c(modifier4, A.e_2.a(16.0f)), this.theme.soft, colors2);
                A.d rx = A.e_2.a(16.0f);
                e0.p_2 shapedModifier = o.A_2.g(modifier5, 1, this.theme.border, rx);
                C0.O_2 finalPolicy = u.n_2.d(e0.c_2.h, false);
                int previewId = Long.hashCode(c.T);
                Q.o0_2 previewDensity = c.l();
                e0.p_2 pipeline = e0.a_2.c(c, shapedModifier);
                E0.h_2.a.getClass();
                E0.B_2 previewApplier = E0.g_2.b;
                c.h0();
                if (c.S) c.k(previewApplier); else c.r0();
                Q.r.D(c, E0.g_2.e, finalPolicy);
                Q.r.D(c, E0.g_2.d, previewDensity);
                Q.r.u(c, previewId, E0.g_2.f);
                Q.r.z(c, E0.g_2.g);
                Q.r.D(c, E0.g_2.c, pipeline);

                o.A_2.c(preview, null, u.b_2.m(fillWidth, 8.0f), C0.g_2.b, c, 25008);

                // This c.q(true) closes the box node opened above, before the caption is added
                // outside the box.
                c.q(true);
                ComponentStyle.FILLED.BodyText("只显示第一张可用图的缩略。实际播放按导入后的帧序列走。", null, null, c, 3078, 6);
            } else {
                c.e0(1879168869);
            }
            c.q(false);

            // ③ 导入方式（有可用文件时才显示）
            if (list != null && this.validCount > 0) {
                c.e0(1891608983);
                ComponentStyle.OUTLINED.ItemText("③ 导入方式", null, 2131165356, c, 3462, 2);
                String mode = (String) this.importMode.getValue();
                boolean isNew = X3.j_2.a(mode, "new");
                // These three option callbacks have no keys, so they are created once and keep the
                // first importMode holder. Each one is told apart only by its integer tag.
                Object lambda = c.Q();
                if (lambda == Q.l_2.a) {
                    lambda = new Callback(this.importMode, 17);
                    c.o0(lambda);
                }
                ComponentStyle.OUTLINED.OptionItem("新建一个动作（推荐）", isNew, null, (W3.a_2) lambda, c, 27654);

                boolean isVar = X3.j_2.a((String) this.importMode.getValue(), "variant");
                Object lambda2 = c.Q();
                if (lambda2 == Q.l_2.a) {
                    lambda2 = new Callback(this.importMode, 18);
                    c.o0(lambda2);
                }
                ComponentStyle.OUTLINED.OptionItem("作为变体（复制选中的动作，再换成这批帧）", isVar, null, (W3.a_2) lambda2, c, 27654);

                boolean isReplace = X3.j_2.a((String) this.importMode.getValue(), "replace");
                Object lambda3 = c.Q();
                if (lambda3 == Q.l_2.a) {
                    lambda3 = new Callback(this.importMode, 19);
                    c.o0(lambda3);
                }
                ComponentStyle.OUTLINED.OptionItem("替换选中动作的帧（原帧会被删掉）", isReplace, null, (W3.a_2) lambda3, c, 27654);

                // The switch goes by hashCode and then confirms with equals, so an unknown mode,
                // or a hash collision that fails equals, falls through to an empty group.
                switch (((String) this.importMode.getValue()).hashCode()) {
                    case 108960:
                        if (((String) this.importMode.getValue()).equals("new")) {
                            c.e0(1892144942);
                            ComponentStyle.FILLED.Gap(0, 48, c);
                            ComponentStyle.OUTLINED.ItemText("什么时候播放", null, 0, c, 3078, 6);
                            c.e0(-1601527743);
                            // Each play-time preset gets its own callback, rebuilt when the preset
                            // string changes.
                            for (String preset : (List<String>) DollAnimations.RANDOM_GROUPS) {
                                boolean isSelected = X3.j_2.a((String) this.playMode.getValue(), preset);
                                boolean changed2 = c.f(preset);
                                Object value = c.Q();
                                if (changed2 || value == Q.l_2.a) {
                                    value = new GestureSelectLambda(2, this.playMode, preset);
                                    c.o0(value);
                                }
                                ComponentStyle.OUTLINED.OptionItem(preset, isSelected, null, (W3.a_2) value, c, 24576);
                            }
                            c.q(false);
                            String actionNameValue = (String) this.actionName.getValue();
                            Object lambda4 = c.Q();
                            if (lambda4 == Q.l_2.a) {
                                // The action-name input is only present in "new" mode.
                                lambda4 = new StateSetterLambda(this.actionName, 13);
                                c.o0(lambda4);
                            }
                            ComponentStyle.FILLED.TextInput(actionNameValue, (W3.c_2) lambda4, null, "动作名称", "例如：挥手、转圈", false, false, 0, 0, null, c, 27696, 996);
                            c.q(false);
                            break;
                        }
                        c.e0(1879168869);
                        c.q(false);
                        break;
                    case 236785797:
                        if (((String) this.importMode.getValue()).equals("variant")) {
                            c.e0(1892770367);
                            ComponentStyle.FILLED.Gap(0, 48, c);
                            ComponentStyle.OUTLINED.ItemText("选一个动作", null, 0, c, 3078, 6);
                            // With no actions available, the user is told to switch to "new". The
                            // list below then simply renders nothing.
                            if (this.variants.isEmpty()) {
                                c.e0(1892880138);
                                ComponentStyle.FILLED.BodyText("这只人偶还没有动作可选，请改用「新建」。", null, null, c, 3078, 6);
                            } else {
                                c.e0(1879168869);
                            }
                            c.q(false);

                            c.e0(-1601503422);
                            for (Action aniVar : (List<Action>) this.variants) {
                                String label = aniVar.name;
                                int frameCount = aniVar.frames.size();

                                StringBuilder sb = new StringBuilder();
                                sb.append(label);
                                sb.append("（");
                                sb.append(aniVar.group);
                                sb.append("，");
                                sb.append(frameCount);
                                sb.append(" 帧）");
                                String ls = sb.toString();

                                // Selection is matched by actionId, not by name, so two actions
                                // with the same name stay distinct.
                                boolean isSelected = X3.j_2.a((String) this.selectedAction.getValue(), aniVar.actionId);
                                boolean changed2 = c.h(aniVar);
                                Object value = c.Q();
                                if (changed2 || value == Q.l_2.a) {
                                    value = new ActionSelectLambda(aniVar, this.selectedAction, 6);
                                    c.o0(value);
                                }
                                ComponentStyle.OUTLINED.OptionItem(ls, isSelected, null, (W3.a_2) value, c, 24576);
                            }
                            c.q(false);
                            // This branch is shared by variant and replace, so the footer text is
                            // chosen from the current mode rather than fixed.
                            ComponentStyle.FILLED.BodyText(X3.j_2.a((String) this.importMode.getValue(), "replace")
                                            ? "替换会把这个动作原来的帧全部删掉，换成新导入的这批。名字 / 速度 / 显示设置保持不变。"
                                            : "变体会复制这个动作（含速度 / 显示设置 / 触发绑定），然后把帧换成新导入的这批。原动作不受影响。",
                                    null, null, c, 3072, 6);
                            c.q(false);
                            break;
                        }
                        c.e0(1879168869);
                        c.q(false);
                        break;
                    case 1094496948:
                        // The replace branch renders the same action picker as variant. It even
                        // reuses the same group key, and only the footer text differs.
                        if (((String) this.importMode.getValue()).equals("replace")) {
                            c.e0(1892770367);
                            ComponentStyle.FILLED.Gap(0, 48, c);
                            ComponentStyle.OUTLINED.ItemText("选一个动作", null, 0, c, 3078, 6);
                            if (this.variants.isEmpty()) {
                                c.e0(1892880138);
                                ComponentStyle.FILLED.BodyText("这只人偶还没有动作可选，请改用「新建」。", null, null, c, 3078, 6);
                            } else {
                                c.e0(1879168869);
                            }
                            c.q(false);

                            c.e0(-1601503422);
                            for (Action aniVar : (List<Action>) this.variants) {
                                String label = aniVar.name;
                                int frameCount = aniVar.frames.size();

                                StringBuilder sb = new StringBuilder();
                                sb.append(label);
                                sb.append("（");
                                sb.append(aniVar.group);
                                sb.append("，");
                                sb.append(frameCount);
                                sb.append(" 帧）");
                                String ls = sb.toString();

                                boolean isSelected = X3.j_2.a((String) this.selectedAction.getValue(), aniVar.actionId);
                                boolean changed2 = c.h(aniVar);
                                Object value = c.Q();
                                if (changed2 || value == Q.l_2.a) {
                                    value = new ActionSelectLambda(aniVar, this.selectedAction, 6);
                                    c.o0(value);
                                }
                                ComponentStyle.OUTLINED.OptionItem(ls, isSelected, null, (W3.a_2) value, c, 24576);
                            }
                            c.q(false);
                            ComponentStyle.FILLED.BodyText(X3.j_2.a((String) this.importMode.getValue(), "replace")
                                            ? "替换会把这个动作原来的帧全部删掉，换成新导入的这批。名字 / 速度 / 显示设置保持不变。"
                                            : "变体会复制这个动作（含速度 / 显示设置 / 触发绑定），然后把帧换成新导入的这批。原动作不受影响。",
                                    null, null, c, 3072, 6);
                            c.q(false);
                            break;
                        }
                        c.e0(1879168869);
                        c.q(false);
                        break;
                    default:
                        c.e0(1879168869);
                        c.q(false);
                }

                // 确认按钮
                u.b_2.c(c, u.g0_2.f(e0.m_2.a, 12));
                // The label changes while an import runs. The button itself stays in place and
                // uses the same callback.
                String confirmed = ((Boolean) this.isImporting.getValue()).booleanValue() ? "正在导入…" : "确认导入";
                // The commit callback is rebuilt only when the scan list, the activity or
                // sourceKey changes. The other state holders it captures are read through their
                // holders when it runs, so their changing values are still seen.
                boolean changed3 = c.h(list)
                        | c.h(this.activity)
                        | c.f(this.sourceKey);
                Object rememberedValue2 = c.Q();
                if (changed3 || rememberedValue2 == Q.l_2.a) {
                    rememberedValue2 = new ImportCommitAction(list, this.activity, isImporting, importMode, selectedAction, sourceKey, files, actionName, playMode, this.scanResult, previewState);
                    c.o0(rememberedValue2);
                }
                ComponentStyle.OUTLINED.Tile(confirmed, null, 2131165315, false, (W3.a_2) rememberedValue2, c, 196992, 10);
                // This text promises that nothing is written before confirmation, so any write
                // must happen only inside the commit callback.
                ComponentStyle.FILLED.BodyText("点「确认导入」之前，磁盘上什么都没写。取消或中途退出不会动到任何现有资源。", null, null, c, 3078, 6);
            } else {
                c.e0(1879168869);
            }
            c.q(false);
        } else {
            c.Y();
        }

        // The return value is the same fixed object on every path.
        return K3.o_2.a;
    }
}
