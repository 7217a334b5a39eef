/*
 * Builds the import screen's content column with Jetpack Compose: a file-pick tile, a check status
 * line with one row per scanned file, an optional preview box and, once usable files exist, the
 * import-mode options, their sub-forms and a confirm tile. ImportPage runs as a Function3 that
 * takes a ColumnScope receiver, the Composer and change flags. It reads its MutableState fields
 * during composition, so writes to them from the click handlers cause the page to be composed
 * again. Each click handler is kept in a remembered slot and rebuilt only when its keyed inputs
 * change. Every branch opens and closes composer groups and layout nodes in matched pairs, so the
 * slot table keeps the same shape from pass to pass.
 */
package app.ui2;

import app.ui.ImageShims;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.Alignment;
import app.ui.AlignmentValues;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import app.ui.ArrangementValues;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import app.ui.ComposeCalls;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui.LayoutShims;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.ui.NodeShims;
import androidx.compose.foundation.layout.RowKt;
import app.ui.RuntimeShims;
import androidx.compose.ui.graphics.Shape;
import material.Texts;
import kotlin.Unit;
import app.doll.Action;
import app.doll.DollAnimations;
import app.doll.PickedFile;
import app.norroren.MessageFormatter;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.StateSetterLambda;
import com.norroren.app.MainActivity;

import java.util.List;


/**
 * 导入页内容区。步骤：选择文件 → 识别与校验 → 预览 → 导入方式 → 确认导入。
 */
public final class ImportPage implements Function3 {
    /**
     * The activity is one of the remember keys for both the pick handler and the confirm handler,
     * so passing a different instance rebuilds both handlers on the next pass.
     */
    public final MainActivity activity;
    public final DhColors theme;
    /**
     * The valid and invalid counts are plain values fixed when the page is constructed. They are
     * not recomputed from scanResult here, so the status line, the empty-result hint and the
     * step-3 gate all follow the counts the caller supplied.
     */
    public final int validCount;
    public final int invalidCount;
    /**
     * A list of Action entries offered as targets in the variant and replace modes. When it is
     * empty, only a hint telling the user to switch to the new mode is shown.
     */
    public final List variants;
    /**
     * Used only as a remember key for the confirm handler. A changed key string builds a new
     * ImportCommitAction.
     */
    public final String sourceKey;
    /**
     * The MutableState holders are shared objects: invoke reads their values, and the same holder
     * instances are handed to the pick, option and confirm handlers, which can write to them.
     */
    public final MutableState files;
    public final MutableState scanResult;
    public final MutableState isChecking;
    public final MutableState actionName;
    /**
     * Holds the preview bitmap, or null. While it is null, the whole preview block and its caption
     * are left out.
     */
    public final MutableState previewState;
    /**
     * Holds the mode string that is compared against "new", "variant" and "replace". Any other
     * string shows the three options with none selected and no sub-form.
     */
    public final MutableState importMode;
    public final MutableState playMode;
    public final MutableState selectedAction;
    public final MutableState isImporting;

    /**
     * Only stores the arguments. The page does all of its work later in invoke, once for each
     * composition pass.
     */
    public ImportPage(MainActivity activity, DhColors theme, int validCount, int invalidCount, List variants, String sourceKey, MutableState files, MutableState scanResult, MutableState isChecking, MutableState actionName, MutableState previewState, MutableState importMode, MutableState playMode, MutableState selectedAction, MutableState isImporting) {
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
    public final Object invoke(Object obj, Object composerArg, Object i) {
        ColumnScope Page = (ColumnScope) obj;
        Composer c = (Composer) composerArg;
        int changedFlags = (Integer) i;
        // A null receiver makes this throw before any group is opened, so the composer is never
        // left with an unbalanced group.
        Intrinsics.checkNotNullParameter(Page, "$this$Page");
        // When this check is false, the whole page body is skipped and only c.skipToGroupEnd() runs. Every
        // c.e0/c.q pair below must stay balanced inside whichever branch runs.
        if (c.shouldExecute((changedFlags & 17) != 16, (changedFlags & 1))) {
            // ① 选文件
            ComponentStyle.OUTLINED.ItemText("① 选择文件", null, 2131165337, c, 3462, 2);
            ComponentStyle.FILLED.BodyText(
                    "支持：帧图序列（可多选）、精灵图集（png + json/plist/atlas）、Lottie 动画（.json）、动图（gif / webp / apng）、压缩包（zip）。扩展名被改错也没关系，按文件内容识别。",
                    null, null, c, 3072, 6);

            ComposeCalls.Spacer(c, LayoutShims.height(Modifier.Companion, 8.0f));
            // The pick handler is cached in the composer's next slot. It is rebuilt when the
            // activity instance changes or the slot is still empty, and otherwise the same object
            // is reused, so the tile receives a stable lambda across recompositions.
            boolean changed = c.changedInstance(this.activity);
            Object rememberedValue = c.rememberedValue();
            if (changed || rememberedValue == ComposeValues.Empty) {
                rememberedValue = new ActionTask(this.activity, this.files, this.scanResult, this.isChecking, this.actionName);
                c.updateRememberedValue(rememberedValue);
            }
            // The remembered handler becomes the tile's click callback. The numeric arguments are
            // composer flags and resource ids passed through unchanged.
            ComponentStyle.OUTLINED.Tile("选择文件", null, 2131165388, false, (Function0) rememberedValue, c, 196998, 10);

            // ② 校验
            ComponentStyle.OUTLINED.ItemText("② 识别与校验", null, 2131165400, c, 3462, 2);
            // While isChecking is true, the progress line shows the current number of picked
            // files, taken from the size of the files list. The else branch opens and closes an
            // empty group so that both branches leave the same group structure.
            if ((Boolean) this.isChecking.getValue()) {
                c.startReplaceGroup(1887469522);
                Texts.text(
                        MessageFormatter.format(((List) this.files.getValue()).size(), "正在检查 ", " 个文件…"),
                        LayoutShims.padding(Modifier.Companion, 0.0f, 6, 0.0f, 0.0f, 13),
                        this.theme.subtitle,
                        TextUnitKt.pack(4294967296L, 12.0f),
                        null,
                        (FontFamily) c.consume(NorrorenTheme.typographyLocal),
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
                c.endReplaceGroup();
            } else {
                c.startReplaceGroup(1879168869);
                c.endReplaceGroup();
            }
            // A null scanResult means no check has finished yet. In that case both the result rows
            // and the whole step-3 section are skipped, because the later gate also tests this
            // list.
            List list = (List) this.scanResult.getValue();
            // This rectangle is passed as the background shape. The clip applied before it
            // supplies the rounded corners, so the fill still appears rounded.
            Shape colors2 = ComposeValues.RectangleShape;
            if (list != null) {
                c.startReplaceGroup(1887907273);
                if (this.validCount > 0) {
                    c.startReplaceGroup(1887873607);
                    // The invalid part is added only when the invalid count is above zero. For
                    // example, 3 valid and 0 invalid files give "可用 3 个" with nothing after it,
                    // while a nonzero invalid count sends that count to the formatter with the
                    // "，不可用 " and " 个" strings.
                    String str = "可用 " + this.validCount + " 个" + (this.invalidCount > 0 ? MessageFormatter.format(this.invalidCount, "，不可用 ", " 个") : "");
                    Texts.text(
                            str,
                            LayoutShims.padding(Modifier.Companion, 0.0f, 6, 0.0f, 0.0f, 13),
                            this.theme.title,
                            TextUnitKt.pack(4294967296L, 12.0f),
                            ComposeValues.Bold,
                            (FontFamily) c.consume(NorrorenTheme.typographyLocal),
                            0L, null, 0L, 0, false, 0, 0, null,
                            c, 1597488, 0, 261928);
                } else {
                    c.startReplaceGroup(1879168869);
                }
                // This one call closes whichever group was opened just above, either the
                // status-text group or the empty group in the else branch.
                c.endReplaceGroup();
                List results = (List) list;
                c.startReplaceGroup(-1601652551);
                // Each file gets a row containing an icon and a weighted text column. Each of the
                // two c.startReusableNode() calls inside the loop is closed by one of the two c.endNode() calls at
                // the end of the iteration.
                for (Object result : results) {
                    // Each element of the scan result is cast to PickedFile. A different element
                    // type would fail here with a ClassCastException.
                    PickedFile file = (PickedFile) result;
                    // Modifier order matters here: outer padding, then the rounded clip, then the
                    // soft background, then 12 of inner padding. Because the fill comes after the
                    // clip, it follows the rounded outline, and because the inner padding comes
                    // after the fill, the text sits inset inside the colored card.
                    Modifier column = LayoutShims.padding(
                            CardOps.background(
                                    ClipKt.clip(
                                            LayoutShims.padding(ComposeValues.FillWholeMaxWidth, 0.0f, 6, 0.0f, 0.0f, 13),
                                            LayoutShims.roundedCorners(10)),
                                    this.theme.soft,
                                    colors2),
                            12);
                    Alignment.Vertical vertical = AlignmentValues.CenterVertically;
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, vertical, c, 48);
                    // The composite key hash is folded into an int with Long.hashCode and then
                    // given to the row node as its key hash.
                    int hashedId = Long.hashCode(c.getCompositeKeyHashCode());
                    CompositionLocalMap density = c.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(c, column);
                    ComposeUiNode.Companion.getClass();
                    Function0 applier = NodeShims.Constructor;
                    // When c.getInserting() is set, a new node is created with the applier. Otherwise the
                    // existing one is reused. The updaters that follow then push the measure
                    // policy, density, id and modifier in this order.
                    c.startReusableNode();
                    if (c.getInserting()) {
                        c.createNode(applier);
                    } else {
                        c.useNode();
                    }
                    Function2 Updater = NodeShims.SetMeasurePolicy;
                    RuntimeShims.set(c, Updater, measurePolicy);
                    Function2 Updater2 = NodeShims.SetResolvedCompositionLocals;
                    RuntimeShims.set(c, Updater2, density);
                    Function2 Updater3 = NodeShims.SetCompositeKeyHash;
                    RuntimeShims.set(c, hashedId, Updater3);
                    Function1 Updater4 = NodeShims.ApplyOnDeactivatedNodeAssertion;
                    RuntimeShims.init(c, Updater4);
                    Function2 Updater5 = NodeShims.SetModifier;
                    RuntimeShims.set(c, Updater5, modifier);

                    // A valid file gets one icon in the accent color, and an invalid file gets the
                    // other icon in the error color. The same flag drives both choices, so the
                    // icon and the color always agree.
                    boolean isValid = file.valid;
                    int iconRes = isValid ? 2131165316 : 2131165321;
                    ComponentStyle.OUTLINED.IconGlyph(iconRes, 16.0f, isValid ? this.theme.accent : this.theme.error, null, c, 24624, 8);

                    ComposeCalls.Spacer(c, LayoutShims.width(Modifier.Companion, 8.0f));
                    // The weight must be positive. The constant 1.0 passes this check, so the
                    // throw is not reached.
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // The text column takes weight 1 with fill set to true, so it uses all the row
                    // width left after the 16-unit icon and the 8-unit spacer.
                    LayoutWeightElement weighted = new LayoutWeightElement(1.0f, true);
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, c, 0);
                    int colsHash = Long.hashCode(c.getCompositeKeyHashCode());
                    CompositionLocalMap colsDensity = c.getCurrentCompositionLocalMap();
                    Modifier colsModifier = ComposedModifierKt.materializeModifier(c, weighted);
                    c.startReusableNode();
                    if (c.getInserting()) {
                        c.createNode(applier);
                    } else {
                        c.useNode();
                    }
                    RuntimeShims.set(c, Updater, columnMeasurePolicy);
                    RuntimeShims.set(c, Updater2, colsDensity);
                    // This helper receives the key hash together with the same key-hash and
                    // deactivation-assertion updaters that the row node applies through separate
                    // calls.
                    Counter.setKeyHashAndInit(colsHash, c, Updater3, c, Updater4);
                    RuntimeShims.set(c, Updater5, colsModifier);

                    // One packed font size is shared by both text lines in the column.
                    long fontSize = TextUnitKt.pack(4294967296L, 12.0f);
                    Texts.text(
                            file.name,
                            null,
                            this.theme.title,
                            fontSize,
                            ComposeValues.Bold,
                            (FontFamily) c.consume(NorrorenTheme.typographyLocal),
                            0L, null, 0L,
                            2, false, 1, 0, null,
                            c, 1597440, 24960, 241450);

                    String sizeLabel;
                    // A size of zero or less is shown as "0 B". Below 1024 bytes the raw byte
                    // count is shown, and from there the value is shown in KB with no decimals
                    // until the KB value reaches 1024, after which MB with one decimal is used.
                    // For example, 500 gives "500 B", 1536 gives 1.5 KB, shown as "2 KB", and
                    // 2048000 gives 2000 KB, which reaches the MB branch as about 1.95 and is
                    // shown as "2.0 MB".
                    long bytes = file.size;
                    if (bytes > 0) {
                        if (bytes < 1024) sizeLabel = bytes + " B";
                        else {
                            double kb = bytes / 1024.0;
                            // String.format uses the default locale, so the decimal separator in
                            // the MB form can differ from one device to another.
                            if (kb < 1024) sizeLabel = String.format("%.0f KB", new Object[]{kb});
                            else sizeLabel = String.format("%.1f MB", new Object[]{kb / 1024.0});
                        }
                    } else {
                        sizeLabel = "0 B";
                    }
                    String extNote = file.detail;
                    // An empty detail string adds no suffix and the line uses the subtitle color.
                    // A non-empty detail is appended after a " · " separator and turns the whole
                    // line to the error color. For example, a type label of GIF, a size of 2 KB
                    // and no detail give "GIF · 2 KB".
                    String suffix = extNote.length() == 0 ? "" : " · " + extNote;
                    String sizeLine = file.typeLabel + " · " + sizeLabel + suffix;
                    Texts.text(
                            sizeLine, null,
                            extNote.length() == 0 ? this.theme.subtitle : this.theme.error,
                            fontSize,
                            null, (FontFamily) c.consume(NorrorenTheme.typographyLocal), 0L, null, 0L,
                            2, false, 2, 0, null,
                            c, 24576, 24960, 241514);

                    // The first endNode closes the inner text column and the second closes the
                    // row, which is the reverse of the order in which they were opened.
                    c.endNode();
                    c.endNode();
                }
                c.endReplaceGroup();
                // The hint is shown only when a scan result exists but the valid count is zero. An
                // empty result list together with a zero count also reaches this branch.
                if (this.validCount == 0) {
                    c.startReplaceGroup(1890260328);
                    ComponentStyle.FILLED.BodyText("这些文件都用不了，换个文件试试。常见原因：不是图片/动画、文件下载不完整、或者是只有矢量形状的 Lottie。", null, null, c, 3072, 6);
                    c.endReplaceGroup();
                } else {
                    c.startReplaceGroup(1879168869);
                    c.endReplaceGroup();
                }
            } else {
                c.startReplaceGroup(1879168869);
            }
            // This closes the group opened at the top of the scan-result branch, or the empty
            // group from the else branch when the list is null.
            c.endReplaceGroup();

            // 预览
            AndroidImageBitmap preview = (AndroidImageBitmap) this.previewState.getValue();
            // The preview is shown as a box 180 units tall across the full width, clipped to
            // corners of 16, filled with theme.soft and outlined with a 1-unit border in
            // theme.line.
            if (preview != null) {
                c.startReplaceGroup(1890586014);
                ComponentStyle.OUTLINED.ItemText("预览", null, 2131165349, c, 3462, 2);
                Modifier fillWidth = ComposeValues.FillWholeMaxWidth;
                Modifier modifier4 = LayoutShims.height(fillWidth, 180);
                Modifier modifier5 = CardOps.background(ClipKt.clip(modifier4, LayoutShims.roundedCorners(16.0f)), this.theme.soft, colors2);
                Shape rx = LayoutShims.roundedCorners(16.0f);
                Modifier shapedModifier = CardOps.border(modifier5, 1, this.theme.line, rx);
                // The box centers its content, so the fitted image sits in the middle of the card
                // when its aspect ratio leaves space around it.
                MeasurePolicy finalPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
                int previewId = Long.hashCode(c.getCompositeKeyHashCode());
                CompositionLocalMap previewDensity = c.getCurrentCompositionLocalMap();
                Modifier pipeline = ComposedModifierKt.materializeModifier(c, shapedModifier);
                ComposeUiNode.Companion.getClass();
                Function0 previewApplier = NodeShims.Constructor;
                c.startReusableNode();
                if (c.getInserting()) c.createNode(previewApplier); else c.useNode();
                RuntimeShims.set(c, NodeShims.SetMeasurePolicy, finalPolicy);
                RuntimeShims.set(c, NodeShims.SetResolvedCompositionLocals, previewDensity);
                RuntimeShims.set(c, previewId, NodeShims.SetCompositeKeyHash);
                RuntimeShims.init(c, NodeShims.ApplyOnDeactivatedNodeAssertion);
                RuntimeShims.set(c, NodeShims.SetModifier, pipeline);

                // The image has 8 units of padding and Fit scaling, so the whole bitmap stays
                // visible inside the box without being cropped.
                ImageShims.Image(preview, null, LayoutShims.padding(fillWidth, 8.0f), ComposeValues.Fit, c, 25008);

                // This c.endNode() closes the box node opened above, before the caption is added
                // outside the box.
                c.endNode();
                ComponentStyle.FILLED.BodyText("只显示第一张可用图的缩略。实际播放按导入后的帧序列走。", null, null, c, 3078, 6);
            } else {
                c.startReplaceGroup(1879168869);
            }
            // This closes either the preview group opened above or the empty group from the else
            // branch.
            c.endReplaceGroup();

            // ③ 导入方式（有可用文件时才显示）
            if (list != null && this.validCount > 0) {
                c.startReplaceGroup(1891608983);
                ComponentStyle.OUTLINED.ItemText("③ 导入方式", null, 2131165356, c, 3462, 2);
                String mode = (String) this.importMode.getValue();
                boolean isNew = Intrinsics.areEqual(mode, "new");
                Object lambda = c.rememberedValue();
                // Each option setter is built only when its slot is empty and is never rebuilt
                // afterwards. Each one holds this page's importMode holder together with its own
                // code (17, 18 or 19).
                if (lambda == ComposeValues.Empty) {
                    lambda = new StateSetter(this.importMode, 17);
                    c.updateRememberedValue(lambda);
                }
                ComponentStyle.OUTLINED.OptionItem("新建一个动作（推荐）", isNew, null, (Function0) lambda, c, 27654);

                // The mode is read again for each option rather than reusing the first read, so
                // each option's selected flag is computed from the current value of the state.
                boolean isVar = Intrinsics.areEqual((String) this.importMode.getValue(), "variant");
                Object lambda2 = c.rememberedValue();
                if (lambda2 == ComposeValues.Empty) {
                    lambda2 = new StateSetter(this.importMode, 18);
                    c.updateRememberedValue(lambda2);
                }
                ComponentStyle.OUTLINED.OptionItem("作为变体（复制选中的动作，再换成这批帧）", isVar, null, (Function0) lambda2, c, 27654);

                boolean isReplace = Intrinsics.areEqual((String) this.importMode.getValue(), "replace");
                Object lambda3 = c.rememberedValue();
                if (lambda3 == ComposeValues.Empty) {
                    lambda3 = new StateSetter(this.importMode, 19);
                    c.updateRememberedValue(lambda3);
                }
                ComponentStyle.OUTLINED.OptionItem("替换选中动作的帧（原帧会被删掉）", isReplace, null, (Function0) lambda3, c, 27654);

                // This is a string switch: the case is chosen by the hashCode of the mode string
                // and then confirmed with equals. A string that matches a case's hash but not its
                // text falls into that case's empty group pair, like the default branch.
                switch (((String) this.importMode.getValue()).hashCode()) {
                    case 108960:
                        if (((String) this.importMode.getValue()).equals("new")) {
                            c.startReplaceGroup(1892144942);
                            ComponentStyle.FILLED.Gap(0, 48, c);
                            ComponentStyle.OUTLINED.ItemText("什么时候播放", null, 0, c, 3078, 6);
                            c.startReplaceGroup(-1601527743);
                            // The loop is wrapped in its own group, so the number of play-mode
                            // presets can change without moving the slots that come after the
                            // loop. Each preset's setter is keyed on the preset string and is
                            // rebuilt when the string in that position changes.
                            for (String preset : (List<String>) DollAnimations.RANDOM_GROUPS) {
                                boolean isSelected = Intrinsics.areEqual((String) this.playMode.getValue(), preset);
                                boolean changed2 = c.changed(preset);
                                Object value = c.rememberedValue();
                                if (changed2 || value == ComposeValues.Empty) {
                                    value = new SetValueTask(2, this.playMode, preset);
                                    c.updateRememberedValue(value);
                                }
                                // An option is selected when the playMode value equals that preset
                                // exactly. If the value matches no preset, no option is selected.
                                ComponentStyle.OUTLINED.OptionItem(preset, isSelected, null, (Function0) value, c, 24576);
                            }
                            c.endReplaceGroup();
                            String actionNameValue = (String) this.actionName.getValue();
                            Object lambda4 = c.rememberedValue();
                            if (lambda4 == ComposeValues.Empty) {
                                // The name setter is built once per slot and handed to the text
                                // input as its change callback. The field shows the current
                                // actionName value with a label and an example placeholder.
                                lambda4 = new StateSetterLambda(this.actionName, 13);
                                c.updateRememberedValue(lambda4);
                            }
                            ComponentStyle.FILLED.TextInput(actionNameValue, (Function1) lambda4, null, "动作名称", "例如：挥手、转圈", false, false, 0, 0, null, c, 27696, 996);
                            c.endReplaceGroup();
                            break;
                        }
                        c.startReplaceGroup(1879168869);
                        c.endReplaceGroup();
                        break;
                    case 236785797:
                        if (((String) this.importMode.getValue()).equals("variant")) {
                            c.startReplaceGroup(1892770367);
                            ComponentStyle.FILLED.Gap(0, 48, c);
                            ComponentStyle.OUTLINED.ItemText("选一个动作", null, 0, c, 3078, 6);
                            // An empty variants list shows the hint, and the loop below then
                            // produces no options. Both paths open a group, and one shared
                            // endReplaceGroup closes it.
                            if (this.variants.isEmpty()) {
                                c.startReplaceGroup(1892880138);
                                ComponentStyle.FILLED.BodyText("这只人偶还没有动作可选，请改用「新建」。", null, null, c, 3078, 6);
                            } else {
                                c.startReplaceGroup(1879168869);
                            }
                            c.endReplaceGroup();

                            c.startReplaceGroup(-1601503422);
                            // Each option label is built as name（group，N 帧）. For example, an
                            // action named wave in group idle with 12 frames is shown as
                            // "wave（idle，12 帧）".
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

                                // An option is shown as selected only when the selectedAction
                                // value equals the action's id.
                                boolean isSelected = Intrinsics.areEqual((String) this.selectedAction.getValue(), aniVar.id);
                                // The setter is keyed on the action instance, so a changed entry
                                // in the same position of the list gets a new SetValueAction that
                                // holds that action.
                                boolean changed2 = c.changedInstance(aniVar);
                                Object value = c.rememberedValue();
                                if (changed2 || value == ComposeValues.Empty) {
                                    value = new SetValueAction(aniVar, this.selectedAction, 6);
                                    c.updateRememberedValue(value);
                                }
                                ComponentStyle.OUTLINED.OptionItem(ls, isSelected, null, (Function0) value, c, 24576);
                            }
                            c.endReplaceGroup();
                            // The note text depends on the mode again. Inside this case the mode
                            // is "variant", so the copy-and-replace-frames explanation is shown.
                            ComponentStyle.FILLED.BodyText(Intrinsics.areEqual((String) this.importMode.getValue(), "replace")
                                            ? "替换会把这个动作原来的帧全部删掉，换成新导入的这批。名字 / 速度 / 显示设置保持不变。"
                                            : "变体会复制这个动作（含速度 / 显示设置 / 触发绑定），然后把帧换成新导入的这批。原动作不受影响。",
                                    null, null, c, 3072, 6);
                            c.endReplaceGroup();
                            break;
                        }
                        c.startReplaceGroup(1879168869);
                        c.endReplaceGroup();
                        break;
                    case 1094496948:
                        if (((String) this.importMode.getValue()).equals("replace")) {
                            // The replace branch repeats the variant layout with the same group
                            // keys. Only the mode test differs, so in this case the note resolves
                            // to the text about deleting the original frames.
                            c.startReplaceGroup(1892770367);
                            ComponentStyle.FILLED.Gap(0, 48, c);
                            ComponentStyle.OUTLINED.ItemText("选一个动作", null, 0, c, 3078, 6);
                            if (this.variants.isEmpty()) {
                                c.startReplaceGroup(1892880138);
                                ComponentStyle.FILLED.BodyText("这只人偶还没有动作可选，请改用「新建」。", null, null, c, 3078, 6);
                            } else {
                                c.startReplaceGroup(1879168869);
                            }
                            c.endReplaceGroup();

                            c.startReplaceGroup(-1601503422);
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

                                boolean isSelected = Intrinsics.areEqual((String) this.selectedAction.getValue(), aniVar.id);
                                boolean changed2 = c.changedInstance(aniVar);
                                Object value = c.rememberedValue();
                                if (changed2 || value == ComposeValues.Empty) {
                                    value = new SetValueAction(aniVar, this.selectedAction, 6);
                                    c.updateRememberedValue(value);
                                }
                                ComponentStyle.OUTLINED.OptionItem(ls, isSelected, null, (Function0) value, c, 24576);
                            }
                            c.endReplaceGroup();
                            ComponentStyle.FILLED.BodyText(Intrinsics.areEqual((String) this.importMode.getValue(), "replace")
                                            ? "替换会把这个动作原来的帧全部删掉，换成新导入的这批。名字 / 速度 / 显示设置保持不变。"
                                            : "变体会复制这个动作（含速度 / 显示设置 / 触发绑定），然后把帧换成新导入的这批。原动作不受影响。",
                                    null, null, c, 3072, 6);
                            c.endReplaceGroup();
                            break;
                        }
                        c.startReplaceGroup(1879168869);
                        c.endReplaceGroup();
                        break;
                    default:
                        c.startReplaceGroup(1879168869);
                        c.endReplaceGroup();
                }

                // 确认按钮
                ComposeCalls.Spacer(c, LayoutShims.height(Modifier.Companion, 12));
                // The tile label changes to the in-progress text while isImporting is true. The
                // tile stays the same node, so only its text changes.
                String confirmed = ((Boolean) this.isImporting.getValue()).booleanValue() ? "正在导入…" : "确认导入";
                // The non-short-circuit `|` makes all three changed calls run on every pass. Each
                // call reads and records its own slot, so skipping one would put the following
                // slot reads out of step.
                boolean changed3 = c.changedInstance(list)
                        | c.changedInstance(this.activity)
                        | c.changed(this.sourceKey);
                Object rememberedValue2 = c.rememberedValue();
                if (changed3 || rememberedValue2 == ComposeValues.Empty) {
                    // Only the list, the activity and sourceKey act as keys. The MutableState
                    // holders and the mode values are not compared, so the remembered action keeps
                    // the holders it was built with until one of the three keys changes.
                    rememberedValue2 = new ImportCommitAction(list, this.activity, isImporting, importMode, selectedAction, sourceKey, files, actionName, playMode, this.scanResult, previewState);
                    c.updateRememberedValue(rememberedValue2);
                }
                ComponentStyle.OUTLINED.Tile(confirmed, null, 2131165315, false, (Function0) rememberedValue2, c, 196992, 10);
                // This note is placed right after the confirm tile and is shown only while step 3
                // is visible.
                ComponentStyle.FILLED.BodyText("点「确认导入」之前，磁盘上什么都没写。取消或中途退出不会动到任何现有资源。", null, null, c, 3078, 6);
            } else {
                c.startReplaceGroup(1879168869);
            }
            // This closes either the step-3 group or the empty group opened when step 3 is hidden.
            c.endReplaceGroup();
        } else {
            // When the flags allow skipping, this jumps past the recorded contents of the current
            // group, and the output of the previous composition is kept.
            c.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
