/*
 * Draws the body of one of two settings cards as Compose content, and the mode field picks which
 * card. Mode 0 draws four setting rows for the background: image transparency, frosted-glass blur,
 * scrim strength and card transparency. It then adds a short explanatory line and a row showing
 * the current theme-follow mode. Any other mode draws two rows for dialog transparency and dialog
 * blur, plus a warning row on devices below API 31. Each row reads its value from a shared
 * MutableState in UiStateFlags, builds a label from thresholds on that value, and hands a
 * remembered SettingsComposeHandler to SettingsPages.shellPage.drawStatRow.
 */
package app.cyvora;

import app.core.StringConcat;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.Alignment;
import app.ui.AlignmentValues;
import app.ui.ArrangementValues;
import androidx.compose.foundation.layout.ColumnScope;
import app.ui.ComposeCalls;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.ui.LayoutShims;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.ui.NodeShims;
import androidx.compose.foundation.layout.RowKt;
import app.ui.RuntimeShims;
import material.Texts;
import kotlin.Unit;

import android.os.Build;

import app.backdrop.ChatUtils;

import androidx.compose.ui.unit.TextUnitKt;

import app.ui.ComponentStyle;

import app.ui.DhColors;

import app.ui.NorrorenTheme;

import app.ui2.SettingsComposeHandler;

import app.ui3.UiStateFlags;

import com.norroren.app.MainActivity;

/**
 * Implements Function3 so it can be passed as card content: invoke receives the ColumnScope
 * receiver, the Composer and an int of change flags, and returns Unit.
 */
public final class BackgroundCardContent implements Function3 {
    /**
     * Chooses the branch in invoke: 0 draws the background card, and every other value draws the
     * dialog card.
     */
    public final int mode;
    /**
     * Passed into every SettingsComposeHandler; when a different instance arrives, changedInstance
     * reports it and the remembered handlers are rebuilt.
     */
    public final MainActivity activity;
    /**
     * Colour set for the trailing row of each branch: the line colour in mode 0 and the error
     * colour for the dialog warning.
     */
    public final DhColors resources;

    public BackgroundCardContent(MainActivity activity, DhColors resources, int i) {
        this.mode = i;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Both branches follow the same pattern: test for skipping, emit the rows in a fixed
        // order, and return Unit.INSTANCE.
        switch (mode) {
            case 0:
                {
                    ColumnScope Card = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int iIntValue = ((Integer) obj3).intValue();
                    // Kotlin's null check on the receiver: a null ColumnScope throws before
                    // anything is composed.
                    Intrinsics.checkNotNullParameter(Card, "$this$Card");
                    // Skips the body when the low changed bit is clear and bits 0x11 equal 16
                    // exactly; composer.skipToGroupEnd() then reuses the previous output.
                    if (composer.shouldExecute((iIntValue & 0x11) != 16, iIntValue & 1)) {
                        SettingsPages shellPage = SettingsPages.shellPage;
                        MutableState minWidth = UiStateFlags.minWidth;
                        // Read here only to choose the label suffix; the value passed to the row
                        // is read again below.
                        int imageAlpha = ((Number) minWidth.getValue()).intValue();
                        // The suffix comes from the first bound the value fits: 8 or less, up to
                        // 45, up to 75, otherwise the last text. For example, 30 fails the first
                        // test and passes the second, so it gets the recommended note.
                        String imageAlphaLabel = "背景图透明度\u00A0\u00A0"
                                .concat(imageAlpha <= 8 ? "（几乎看不见了）"
                                : imageAlpha <= 45 ? "（推荐，字最清楚）"
                                : imageAlpha <= 75 ? "（图更明显，注意看字）"
                                : "（原图，气泡可能和背景糊在一起）");
                        // Reading the state during composition records the read, so a later change
                        // to minWidth recomposes this content.
                        int imageAlphaValue = ((Number) minWidth.getValue()).intValue();
                        MainActivity mainActivity = activity;
                        boolean activityChanged = composer.changedInstance(mainActivity);
                        // composer.rememberedValue() hands back remembered slots in call order, so these four
                        // remember blocks must keep the same order on every pass.
                        Object imageAlphaHandler = composer.rememberedValue();
                        // Empty is the marker for a slot that has never been written, which is the
                        // case on the first composition.
                        Object empty = ComposeValues.Empty;
                        // Each slider handler is remembered and only rebuilt when the activity changes.
                        if (activityChanged || imageAlphaHandler == empty) {
                            // The int argument differs for each row (13 to 16 here, 11 and 12 in
                            // the dialog branch), so each row gets its own handler.
                            imageAlphaHandler = new SettingsComposeHandler(mainActivity, 13);
                            composer.updateRememberedValue(imageAlphaHandler);
                        }
                        // Arguments are the fixed title, the value-dependent label, an upper bound
                        // of 100, the current value, a resource id, the handler and flag bits.
                        shellPage.drawStatRow("背景图透明度", imageAlphaLabel, 100, imageAlphaValue, 2131165331,
                                (Function2) imageAlphaHandler, composer, 24966);
                        MutableState offsetY = UiStateFlags.offsetY;
                        int blur = ((Number) offsetY.getValue()).intValue();
                        // Thresholds run upward with <=: 0 or less, up to 8, up to 16, otherwise
                        // the heaviest text. For example, 12 fails the first two tests and passes
                        // the third.
                        String blurLabel = "背景毛玻璃\u00A0\u00A0"
                                .concat(blur <= 0 ? "（默认，原图清晰）"
                                : blur <= 8 ? "（轻微柔化）"
                                : blur <= 16 ? "（明显朦胧）"
                                : "（重度模糊，只留色块）");
                        int blurValue = ((Number) offsetY.getValue()).intValue();
                        boolean activityChanged1 = composer.changedInstance(mainActivity);
                        Object blurHandler = composer.rememberedValue();
                        if (activityChanged1 || blurHandler == empty) {
                            blurHandler = new SettingsComposeHandler(mainActivity, 14);
                            composer.updateRememberedValue(blurHandler);
                        }
                        // The upper bound here is 24, unlike the 100 used by the percentage rows.
                        shellPage.drawStatRow("背景毛玻璃", blurLabel, 24, blurValue, 2131165295, (Function2) blurHandler,
                                composer, 24966);
                        MutableState maxHeight = UiStateFlags.maxHeight;
                        int scrim = ((Number) maxHeight.getValue()).intValue();
                        // These thresholds run downward with >=: 95 and above, 55 to 94, 20 to 54,
                        // otherwise the last text. For example, 60 passes the second test and gets
                        // the slightly lighter note.
                        String scrimLabel = "遮罩强度\u00A0\u00A0"
                                .concat(scrim >= 95 ? "（默认，按可读性自动压暗）"
                                : scrim >= 55 ? "（略淡，图更清楚）"
                                : scrim >= 20 ? "（很淡，注意看字）"
                                : "（几乎不加遮罩，原图直出）");
                        int scrimValue = ((Number) maxHeight.getValue()).intValue();
                        boolean activityChanged2 = composer.changedInstance(mainActivity);
                        Object scrimHandler = composer.rememberedValue();
                        if (activityChanged2 || scrimHandler == empty) {
                            scrimHandler = new SettingsComposeHandler(mainActivity, 15);
                            composer.updateRememberedValue(scrimHandler);
                        }
                        shellPage.drawStatRow("遮罩强度", scrimLabel, 100, scrimValue, 2131165327, (Function2) scrimHandler,
                                composer, 24966);
                        MutableState maxWidth = UiStateFlags.maxWidth;
                        int cardAlpha = ((Number) maxWidth.getValue()).intValue();
                        // Same downward pattern with bounds 95, 60 and 25. For example, 40 fails
                        // the first two tests and passes the third.
                        String cardAlphaLabel = "卡片透明度\u00A0\u00A0"
                                .concat(cardAlpha >= 95 ? "（默认，卡片最实）"
                                : cardAlpha >= 60 ? "（略透，能看见背景）"
                                : cardAlpha >= 25 ? "（很透，背景明显）"
                                : "（几乎全透，字可能看不清）");
                        int cardAlphaValue = ((Number) maxWidth.getValue()).intValue();
                        boolean activityChanged3 = composer.changedInstance(mainActivity);
                        Object cardAlphaHandler = composer.rememberedValue();
                        if (activityChanged3 || cardAlphaHandler == empty) {
                            cardAlphaHandler = new SettingsComposeHandler(mainActivity, 16);
                            composer.updateRememberedValue(cardAlphaHandler);
                        }
                        shellPage.drawStatRow("卡片透明度", cardAlphaLabel, 100, cardAlphaValue, 2131165408,
                                (Function2) cardAlphaHandler, composer, 24966);
                        // The fixed text states that the four values above act independently of
                        // each other.
                        ComponentStyle.FILLED.BodyText("这四项互相独立：透明度管图片、毛玻璃管图片有多糊、遮罩管压暗层、卡片管卡片底。",
                                null, null, composer, 3078, 6);
                        Modifier.Companion modifier = Modifier.Companion;
                        // Leaves a gap 2 high between the text and the theme row.
                        ComposeCalls.Spacer(composer, LayoutShims.height(modifier, 2));
                        Alignment.Vertical centerVertically = AlignmentValues.CenterVertically;
                        // The theme row lays out children from the start and centres them
                        // vertically.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, centerVertically, composer, 48);
                        // The composer's long key hash is folded to an int so it can be stored on
                        // the node.
                        int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap compositionScopeL = composer.getCurrentCompositionLocalMap();
                        Modifier modifierC = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 composeKey = NodeShims.Constructor;
                        // Starts a reusable layout node: on the first composition a new node is
                        // created, and on later passes the existing node is reused.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(composeKey);
                        } else {
                            composer.useNode();
                        }
                        // Sets the measure policy, composition locals, key hash and modifier on
                        // the node before its children are emitted.
                        RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, rowPolicy);
                        RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScopeL);
                        RuntimeShims.set(composer, iHashCode, NodeShims.SetCompositeKeyHash);
                        RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                        RuntimeShims.set(composer, NodeShims.SetModifier, modifierC);
                        ComponentStyle outlined = ComponentStyle.OUTLINED;
                        DhColors colors = resources;
                        // The icon is size 14 and drawn in the line colour.
                        outlined.IconGlyph(2131165380, 14.0F, colors.line, null, composer, 24630, 8);
                        ComposeCalls.Spacer(composer, LayoutShims.width(modifier, 6));
                        // pageIndex is used as an index into themeModeNames, so a value outside
                        // that array's bounds throws ArrayIndexOutOfBoundsException.
                        String themeLabel = StringConcat.concat("主题跟随：",
                                ChatUtils.themeModeNames[((Number) UiStateFlags.pageIndex.getValue()).intValue()]);
                        // Packs 12 with the sp unit type, giving a 12.sp font size.
                        long fontSize = TextUnitKt.pack(4294967296L, 12.0F);
                        // Reads the font family provided by the theme's composition local.
                        FontFamily typography = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
                        Texts.text(themeLabel, null, colors.line, fontSize, null, typography, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 24576, 0, 261994);
                        // Closes the row started above; the icon, spacer and text are its
                        // children.
                        composer.endNode();
                    } else {
                        // Nothing was emitted this pass, so the composer keeps the output of the
                        // previous pass.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ColumnScope Card2 = (ColumnScope) obj;
                    Composer composer2 = (Composer) obj2;
                    int iIntValue2 = ((Integer) obj3).intValue();
                    Intrinsics.checkNotNullParameter(Card2, "$this$Card");
                    // Same skip test as in mode 0.
                    if (composer2.shouldExecute((iIntValue2 & 0x11) != 16, iIntValue2 & 1)) {
                        SettingsPages shellPage = SettingsPages.shellPage;
                        MutableState alpha = UiStateFlags.alpha;
                        int dialogAlpha = ((Number) alpha.getValue()).intValue();
                        // Downward thresholds: 100 or more, 70 to 99, 40 to 69, otherwise the most
                        // transparent text. For example, 85 passes the second test.
                        String dialogAlphaLabel = dialogAlpha >= 100
                                ? "完全不透明（默认）：弹窗盖住背后的一切"
                                : dialogAlpha >= 70
                                ? "略微透：能隐约感到背后有内容"
                                : dialogAlpha >= 40 ? "半透：看得见背后的轮廓"
                                : "很透：能看清背后内容，注意可能影响弹窗文字可读性";
                        int dialogAlphaValue = ((Number) alpha.getValue()).intValue();
                        MainActivity mainActivity = activity;
                        boolean activityChanged = composer2.changedInstance(mainActivity);
                        Object dialogAlphaHandler = composer2.rememberedValue();
                        Object empty = ComposeValues.Empty;
                        if (activityChanged || dialogAlphaHandler == empty) {
                            dialogAlphaHandler = new SettingsComposeHandler(mainActivity, 11);
                            composer2.updateRememberedValue(dialogAlphaHandler);
                        }
                        shellPage.drawStatRow("弹窗透明度", dialogAlphaLabel, 100, dialogAlphaValue, 2131165408,
                                (Function2) dialogAlphaHandler, composer2, 24966);
                        MutableState rotation = UiStateFlags.rotation;
                        int dialogBlur = ((Number) rotation.getValue()).intValue();
                        // A value of 0 or less shows the off text; any positive value goes through
                        // StringConcat.withCount together with two fixed text pieces.
                        String dialogBlurLabel = dialogBlur <= 0
                                ? "关闭（默认）：弹窗背后不做模糊"
                                : StringConcat.withCount(dialogBlur, "模糊 ", " dp；越大越糊，最大 25");
                        int dialogBlurValue = ((Number) rotation.getValue()).intValue();
                        boolean activityChanged1 = composer2.changedInstance(mainActivity);
                        Object dialogBlurHandler = composer2.rememberedValue();
                        if (activityChanged1 || dialogBlurHandler == empty) {
                            dialogBlurHandler = new SettingsComposeHandler(mainActivity, 12);
                            composer2.updateRememberedValue(dialogBlurHandler);
                        }
                        // The upper bound 25 matches the maximum stated in the label text.
                        shellPage.drawStatRow("弹窗模糊", dialogBlurLabel, 25, dialogBlurValue, 2131165295,
                                (Function2) dialogBlurHandler, composer2, 24966);
                        // Blur behind dialogs needs Android 12 (API 31); older versions show a warning row.
                        if (Build.VERSION.SDK_INT < 31) {
                            // Each branch opens a replace group with its own key, so the composer
                            // can tell the warning content apart from the empty case.
                            composer2.startReplaceGroup(-1140629579);
                            Modifier.Companion modifier = Modifier.Companion;
                            Modifier paddedModifier = LayoutShims.padding(modifier, 0.0F, 8, 0.0F, 0.0F, 13);
                            Alignment.Vertical centerVertically = AlignmentValues.CenterVertically;
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, centerVertically, composer2, 48);
                            int iHashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                            CompositionLocalMap compositionScopeL = composer2.getCurrentCompositionLocalMap();
                            Modifier modifierC = ComposedModifierKt.materializeModifier(composer2, paddedModifier);
                            ComposeUiNode.Companion.getClass();
                            Function0 composeKey = NodeShims.Constructor;
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(composeKey);
                            } else {
                                composer2.useNode();
                            }
                            RuntimeShims.set(composer2, NodeShims.SetMeasurePolicy, rowPolicy);
                            RuntimeShims.set(composer2, NodeShims.SetResolvedCompositionLocals, compositionScopeL);
                            RuntimeShims.set(composer2, iHashCode, NodeShims.SetCompositeKeyHash);
                            RuntimeShims.init(composer2, NodeShims.ApplyOnDeactivatedNodeAssertion);
                            RuntimeShims.set(composer2, NodeShims.SetModifier, modifierC);
                            ComponentStyle outlined = ComponentStyle.OUTLINED;
                            DhColors colors = resources;
                            // The warning icon and its text use the error colour.
                            outlined.IconGlyph(2131165423, 14.0F, colors.error, null, composer2, 24630, 8);
                            ComposeCalls.Spacer(composer2, LayoutShims.width(modifier, 6));
                            long jD = TextUnitKt.pack(4294967296L, 12.0F);
                            FontFamily typography = (FontFamily) composer2.consume(NorrorenTheme.typographyLocal);
                            Texts.text("本机 Android 版本低，系统不支持弹窗背后的模糊，这一项不会有效果（弹窗本身仍然正常）。",
                                    null, colors.error, jD, null, typography, 0L, null, 0L, 0, false, 0, 0, null,
                                    composer2, 24576, 0, 261994);
                            // Closes the warning row node before its replace group ends.
                            composer2.endNode();
                        } else {
                            // An empty group keeps the start and end calls balanced when no
                            // warning row is shown.
                            composer2.startReplaceGroup(-1157148797);
                        }
                        // Closes whichever replace group was opened in the branch above.
                        composer2.endReplaceGroup();
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
