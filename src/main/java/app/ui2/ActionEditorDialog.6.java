package app.ui2;

import android.graphics.Bitmap;
import app.core.BitmapLoader;
import app.core.ClickableKt;
import app.core.TextUnits;
import app.dispatch.ContentScale;
import app.dispatch.MeasurePolicy;
import app.norroren.ComposeLambdaAdapter;
import app.ui.CallbackLambda;
import app.ui.ComponentStyle;
import app.ui.DeferredAction2;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.ScreenLambda;
import app.ui4.BasicText;
import checks.Preconditions;
import collections.CollectionUtils;
import draw.ClipKt;
import foundation.BackgroundModifier;
import functions.Function0;
import functions.Function2;
import graphics.ColorKt;
import graphics.ImagePainter;
import graphics.Shapes;
import interaction.InteractionSource;
import java.util.HashMap;
import java.util.List;
import lambda.ComposableLambda;
import layout.Arrangement;
import layout.BoxKt;
import layout.ColumnKt;
import layout.ColumnMeasurePolicy;
import layout.FillElement;
import layout.Paddings;
import layout.RowKt;
import layout.RowMeasurePolicy;
import layout.SizeModifiers;
import layout.WeightModifier;
import node.ComposeKey;
import node.ComposeNodeFactories;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerUpdater;
import runtime.CompositionScope;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.ScopeUpdate;
import shape.RoundedCorners;
import shape.RoundedShape;
import state.Counter;
import text.Color;
import text.TextAlign;
import ui.Alignment;
import ui.BoxAlignment;
import ui.FillModifiers;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierFactory;
import ui.VerticalAlignment;

public final class ActionEditorDialog {
    public final int index;
    public static final ActionEditorDialog DEFAULT3;
    public static final ActionEditorDialog ALTERNATE;
    public static final ActionEditorDialog Expanded;

    public void ShowTitledCard(String title, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(-328102952);
        // The title's change bits are computed only when the caller left them unset. The 3/2 test
        // below then skips recomposition when the title is unchanged.
        if ((i & 6) == 0) {
            i2 = (composer.changed(title) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            DhColors dhColorsLocal = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            FillModifiers aVar = FillModifiers.INSTANCE;
            FillElement fillWidth = SizeModifiers.fillWidth;
            float f = 10;
            // The top padding of 10 is applied before clipping and background, so it lies outside
            // the tinted rounded area. The 12 of inner padding lies inside it.
            Modifier modifierM = Paddings.all(BackgroundModifier.background(ClipKt.clip(Paddings.sides(fillWidth, 0.0f, f, 0.0f, 0.0f, 13), RoundedCorners.create(f)), ColorKt.withAlpha(dhColorsLocal.highlight, 0.1f), Shapes.rectangle), 12);
            VerticalAlignment companion = Alignment.centerVertically;
            RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.start, companion, composer, 48);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionScope compositionScopeL = composer.currentLocalMap();
            Modifier modifierC = ModifierFactory.materialize(composer, modifierM);
            ComposeKey composeKey = ComposeNodeFactories.nodeConstructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(composer, ComposeNodeFactories.setMeasurePolicy, rowMeasurePolicy);
            ComposerUpdater.set(composer, ComposeNodeFactories.setLocalMap, compositionScopeL);
            ComposerUpdater.updateKeyHash(composer, iHashCode, ComposeNodeFactories.setKeyHash);
            ComposerUpdater.runAction(composer, ComposeNodeFactories.applyOnAttach);
            ComposerUpdater.set(composer, ComposeNodeFactories.setModifier, modifierC);
            ComponentStyle.OUTLINED.IconGlyph(2131165321, 16.0f, dhColorsLocal.highlight, null, composer, 24630, 8);
            Paddings.spacer(composer, SizeModifiers.width(aVar, 8));
            // The constant weight of 1.0 always passes this check. It must stay above zero if
            // changed.
            if (!(1.0f > 0.0d)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The weight makes the title take the row width left after the icon and the 8-unit
            // spacer.
            WeightModifier modifierWeight = new WeightModifier(1.0f, true);
            BasicText.text(title, modifierWeight, dhColorsLocal.highlight, TextUnits.pack(4294967296L, 12.0f), null, (Color) composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, (i2 & 14) | 24576, 0, 261992);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block re-invokes this method with the same title and flags when the scope is
        // invalidated on its own.
        ScopeUpdate scopeUpdateU = composer.endRestartGroup();
        if (scopeUpdateU != null) {
            scopeUpdateU.block = new ComposeLambdaAdapter(this, title, i, 2);
        }
    }

    public void ShowPhotoPreview(List files, Composer composer, int i) {
        composer.startRestartGroup(54582658);
        int i1 = i | (composer.changedInstance(files) ? 4 : 2);
        // The body is skipped only when the composer reports that no tracked argument changed.
        // Otherwise the whole preview is rebuilt.
        if (composer.shouldExecute(i1 & 1, (i1 & 1171) != 1170)) {
            DhColors dhColorsLocal = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            // at most the first 24 files take turns; decoded images are cached per index
            int iMin = Math.min(files.size(), 24);
            boolean zF = composer.changed(files);
            Object objQ = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerCompanion.EMPTY;
            // The painter cache is rebuilt whenever the list changes. Cached indices therefore
            // always refer to the current list, never to an earlier one.
            if (zF || objQ == emptyMarker) {
                objQ = new HashMap();
                composer.updateRememberedValue(objQ);
            }
            HashMap<Integer, ImagePainter> painterCache = (HashMap) objQ;
            boolean zF2 = composer.changed(files);
            Object objQ2 = composer.rememberedValue();
            if (zF2 || objQ2 == emptyMarker) {
                // A changed list also starts a fresh counter at 0, so the preview begins again at
                // the first file.
                objQ2 = Counter.rememberIntState(0, composer);
            }
            MutableState mutableState = (MutableState) objQ2;
            boolean zF3 = composer.changed(mutableState) | composer.changedInt(iMin);
            Object objQ3 = composer.rememberedValue();
            if (zF3 || objQ3 == emptyMarker) {
                // The rotator is recreated when the counter state or the file count changes, so it
                // always cycles over the current range.
                objQ3 = new ImageRotator(iMin, mutableState, null);
                composer.updateRememberedValue(objQ3);
            }
            // The effect is keyed on the list, so it restarts whenever a new list arrives.
            ComposerUpdater.launchEffect(composer, (Function2) objQ3, files);
            // The counter is reduced modulo the file count to pick the shown index, so it can keep
            // rising without bound; for example 25 with 24 files gives index 1. With no files iMin
            // is 0, and the guard returns 0 instead of dividing by zero.
            int iD = iMin <= 0 ? 0 : ((Number) mutableState.getValue()).intValue() % iMin;
            boolean zF4 = composer.changed(files) | composer.changedInt(iD);
            Object objQ4 = composer.rememberedValue();
            // The painter is looked up again only when the list or the shown index changes.
            // Between rotations the remembered painter is reused without touching the cache.
            if (zF4 || objQ4 == emptyMarker) {
                ImagePainter imagePainter = painterCache.get(Integer.valueOf(iD));
                if (imagePainter == null) {
                    // getOrNull yields null for an index outside the list. In that case no decode
                    // is attempted.
                    String str = (String) CollectionUtils.getOrNull(iD, files);
                    // Decoding is sampled to a 512 by 512 bound, which keeps each cached bitmap
                    // small.
                    Bitmap sampledBitmap = str == null ? null : BitmapLoader.decodeSampledBitmap(512, 512, str);
                    // A failed decode is never cached, so the same index is tried again the next
                    // time it comes up. Meanwhile the remembered value is null and the placeholder
                    // text shows.
                    if (sampledBitmap != null) {
                        imagePainter = new ImagePainter(sampledBitmap);
                        painterCache.put(Integer.valueOf(iD), imagePainter);
                    }
                }
                composer.updateRememberedValue(imagePainter);
                objQ4 = imagePainter;
            }
            ImagePainter imagePainter2 = (ImagePainter) objQ4;
            Modifier horizontal = SizeModifiers.height(SizeModifiers.fillWidth, 240);
            float f3 = 16;
            Modifier modifierE = BackgroundModifier.background(ClipKt.clip(horizontal, RoundedCorners.create(f3)), dhColorsLocal.surface, Shapes.rectangle);
            RoundedShape shape = RoundedCorners.create(f3);
            Modifier modifierG = BackgroundModifier.border(modifierE, 1, dhColorsLocal.line, shape);
            BoxAlignment horizontal2 = Alignment.center;
            MeasurePolicy boxMeasure1 = BoxKt.boxMeasurePolicy(horizontal2, false);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionScope compositionScopeL = composer.currentLocalMap();
            Modifier modifierC = ModifierFactory.materialize(composer, modifierG);
            ComposeKey composeKey = ComposeNodeFactories.nodeConstructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(composer, ComposeNodeFactories.setMeasurePolicy, boxMeasure1);
            ComposerUpdater.set(composer, ComposeNodeFactories.setLocalMap, compositionScopeL);
            ComposerUpdater.updateKeyHash(composer, iHashCode, ComposeNodeFactories.setKeyHash);
            ComposerUpdater.runAction(composer, ComposeNodeFactories.applyOnAttach);
            ComposerUpdater.set(composer, ComposeNodeFactories.setModifier, modifierC);
            // The two branches use different group keys, so switching between placeholder and
            // image replaces the subtree instead of reusing it.
            if (imagePainter2 == null) {
                composer.startGroup(-468677500);
                BasicText.text("\u8fd9\u91cc\u4f1a\u663e\u793a\u5979\u7684\u6837\u5b50", null, dhColorsLocal.hintText, TextUnits.pack(4294967296L, 12.0f), null, (Color) composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 261994);
                composer.end(false);
            } else {
                composer.startGroup(-468434646);
                // The scale evaluates to 1.0, and the 0.1 floor keeps it from reaching zero. The
                // image then fills 0.9 of the inner box.
                float fMax = Math.max(0.1f, 100 / 100.0f);
                Modifier modifierM = Paddings.all(SizeModifiers.fillSize(1.0f), 8);
                MeasurePolicy boxMeasure12 = BoxKt.boxMeasurePolicy(horizontal2, false);
                int iHashCode2 = Long.hashCode(composer.compoundKeyHash);
                CompositionScope compositionScopeL2 = composer.currentLocalMap();
                Modifier modifierC2 = ModifierFactory.materialize(composer, modifierM);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(composeKey);
                } else {
                    composer.useNode();
                }
                ComposerUpdater.set(composer, ComposeNodeFactories.setMeasurePolicy, boxMeasure12);
                ComposerUpdater.set(composer, ComposeNodeFactories.setLocalMap, compositionScopeL2);
                Counter.applyKeyHash(iHashCode2, composer, ComposeNodeFactories.setKeyHash, composer, ComposeNodeFactories.applyOnAttach);
                ComposerUpdater.set(composer, ComposeNodeFactories.setModifier, modifierC2);
                // This evaluates to 0, so the image gets no start or top offset.
                float f = 0.0f * 40;
                BackgroundModifier.image(imagePainter2, null, Paddings.sides(SizeModifiers.fillSize(fMax * 0.9f), f, f, 0.0f, 0.0f, 12), ContentScale.crop, composer, 24624);
                composer.end(true);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateU = composer.endRestartGroup();
        if (scopeUpdateU != null) {
            // The restart block re-invokes the preview with the same list and flags.
            scopeUpdateU.block = new ScreenLambda(this, files, i, 6);
        }
    }

    public void ShowNumberedChoice(String text, int index, boolean selected, Function0 onClick, Composer composer, int i) {
        composer.startRestartGroup(-1740898471);
        // Each parameter sets its own bit pair: the high bit of the pair when the value changed,
        // the low bit when it did not. The 1171/1170 test below skips the body only when all four
        // are unchanged.
        int i2 = i | (composer.changed(text) ? 4 : 2) | (composer.changedInt(index) ? 32 : 16) | (composer.changedBoolean(selected) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        if (composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            DhColors dhColorsLocal = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            int i3 = i2 & 14;
            // This is true only when the text changed. The image state then starts over at null,
            // so a previous item's picture never shows under new text.
            boolean zF = i3 == 4;
            Object objQ = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerCompanion.EMPTY;
            if (zF || objQ == emptyMarker) {
                objQ = ComposerUpdater.newState(null);
                composer.updateRememberedValue(objQ);
            }
            MutableState mutableState = (MutableState) objQ;
            // The loader is recreated for new text or a new state holder. The effect below is
            // keyed on the text, so loading restarts for each new string.
            boolean zF2 = i3 == 4 | composer.changed(mutableState);
            Object objQ2 = composer.rememberedValue();
            if (zF2 || objQ2 == emptyMarker) {
                objQ2 = new BitmapStateLoader(text, mutableState, null);
                composer.updateRememberedValue(objQ2);
            }
            ComposerUpdater.launchEffect(composer, (Function2) objQ2, text);
            FillModifiers aVar = FillModifiers.INSTANCE;
            Modifier modifierN = SizeModifiers.width(Paddings.sides(aVar, 0.0f, 0.0f, 8, 0.0f, 11), 72);
            float f = 10;
            Modifier modifierE = BackgroundModifier.background(ClipKt.clip(modifierN, RoundedCorners.create(f)), dhColorsLocal.itemBackground, Shapes.rectangle);
            // A selected item gets a 2-unit border in the primary colour; an unselected item gets
            // 1 unit in the line colour.
            float borderWidth = selected ? (float) 2 : 1;
            long primary = dhColorsLocal.primary;
            // The shift moves the onClick change bits into the slot that clickable reads for its
            // callback argument.
            Modifier modifierA = Paddings.all(ClickableKt.clickable(BackgroundModifier.border(modifierE, borderWidth, selected ? primary : dhColorsLocal.line, RoundedCorners.create(f)), onClick, composer, (i2 >> 6) & 112), 4);
            HorizontalAlignment vertical = Alignment.centerHorizontally;
            ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, vertical, composer, 48);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionScope compositionScopeL = composer.currentLocalMap();
            Modifier modifierC = ModifierFactory.materialize(composer, modifierA);
            ComposeKey composeKey = ComposeNodeFactories.nodeConstructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(composer, ComposeNodeFactories.setMeasurePolicy, columnMeasurePolicy);
            ComposerUpdater.set(composer, ComposeNodeFactories.setLocalMap, compositionScopeL);
            ComposerUpdater.updateKeyHash(composer, iHashCode, ComposeNodeFactories.setKeyHash);
            ComposerUpdater.runAction(composer, ComposeNodeFactories.applyOnAttach);
            ComposerUpdater.set(composer, ComposeNodeFactories.setModifier, modifierC);
            Modifier modifierM = SizeModifiers.height(SizeModifiers.fillWidth, 64);
            MeasurePolicy boxMeasure1 = BoxKt.boxMeasurePolicy(Alignment.center, false);
            int iHashCode2 = Long.hashCode(composer.compoundKeyHash);
            CompositionScope compositionScopeL2 = composer.currentLocalMap();
            Modifier modifierC2 = ModifierFactory.materialize(composer, modifierM);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(composer, ComposeNodeFactories.setMeasurePolicy, boxMeasure1);
            ComposerUpdater.set(composer, ComposeNodeFactories.setLocalMap, compositionScopeL2);
            Counter.applyKeyHash(iHashCode2, composer, ComposeNodeFactories.setKeyHash, composer, ComposeNodeFactories.applyOnAttach);
            ComposerUpdater.set(composer, ComposeNodeFactories.setModifier, modifierC2);
            ImagePainter imagePainter = (ImagePainter) mutableState.getValue();
            // Each branch opens a group with its own key, and both are closed by the single
            // end(false) that follows. Until the bitmap arrives, the 64-high box stays empty.
            if (imagePainter != null) {
                composer.startGroup(1045684887);
                BackgroundModifier.image(imagePainter, null, SizeModifiers.fillSize(1.0f), ContentScale.crop, composer, 25008);
            } else {
                composer.startGroup(981824453);
            }
            composer.end(false);
            composer.end(true);
            // The index is shown one-based, so index 0 is labelled "1".
            String strValueOf = String.valueOf(index + 1);
            // The label colour follows the selection, matching the border.
            long j = !selected ? dhColorsLocal.hintText : primary;
            long jD = TextUnits.pack(4294967296L, 12.0f);
            Color color = (Color) composer.consume(NorrorenTheme.fontLocal);
            BasicText.text(strValueOf, null, j, jD, TextAlign.emphasized, color, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateU = composer.endRestartGroup();
        if (scopeUpdateU != null) {
            // The restart block captures every argument, so an isolated recomposition redraws the
            // same choice.
            scopeUpdateU.block = new DeferredAction2(this, text, index, selected, onClick, i, 2);
        }
    }

    public void ShowContentSection(ComposableLambda content, Composer composer, int i) {
        composer.startRestartGroup(1619037010);
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            DhColors dhColorsLocal = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            FillModifiers aVar = FillModifiers.INSTANCE;
            float f = 16;
            Modifier modifierE = BackgroundModifier.background(ClipKt.clip(aVar, RoundedCorners.create(f)), dhColorsLocal.sectionBackground, Shapes.rectangle);
            RoundedShape shape = RoundedCorners.create(f);
            // Only vertical padding of 6 is added around the bordered section. Content spacing on
            // the sides is left to the content itself.
            Modifier modifiersResult = Paddings.symmetric(BackgroundModifier.border(modifierE, 1, dhColorsLocal.stroke, shape), 0.0f, 6, 1);
            ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionScope compositionScopeL = composer.currentLocalMap();
            Modifier modifierC = ModifierFactory.materialize(composer, modifiersResult);
            ComposeKey composeKey = ComposeNodeFactories.nodeConstructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(composer, ComposeNodeFactories.setMeasurePolicy, columnMeasurePolicy);
            ComposerUpdater.set(composer, ComposeNodeFactories.setLocalMap, compositionScopeL);
            ComposerUpdater.updateKeyHash(composer, iHashCode, ComposeNodeFactories.setKeyHash);
            ComposerUpdater.runAction(composer, ComposeNodeFactories.applyOnAttach);
            ComposerUpdater.set(composer, ComposeNodeFactories.setModifier, modifierC);
            // The content is invoked inside the column node, so its children stack top to bottom
            // at the start edge.
            content.invoke(composer, 6);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateU = composer.endRestartGroup();
        if (scopeUpdateU != null) {
            scopeUpdateU.block = new ScreenLambda(this, content, i, 4);
        }
    }

    public void ShowLabeledButton(String text, boolean todayDone, Function0 onClick, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(1273310641);
        // A parameter's bits are computed only when the caller left its slot empty. Bits the
        // caller already supplied are kept as given.
        if ((i & 6) == 0) {
            i2 = (composer.changed(text) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 = (composer.changedBoolean(todayDone) ? 32 : 16) | i2;
        }
        // The onClick bits are always computed here, whatever the caller passed.
        int i5 = i2 | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute(i5 & 1, (i5 & 147) != 146)) {
            DhColors dhColorsLocal = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            FillModifiers aVar = FillModifiers.INSTANCE;
            Object objQ = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerCompanion.EMPTY;
            // The interaction source is created once for the life of this call site and is never
            // keyed on arguments.
            if (objQ == emptyMarker) {
                objQ = new InteractionSource();
                composer.updateRememberedValue(objQ);
            }
            InteractionSource interactionSource = (InteractionSource) objQ;
            // The wrapped callback is rebuilt only when the onClick change bit is set, so
            // recomposing with the same callback keeps the same clickable.
            boolean z = (i5 & 896) == 256;
            Object objQ2 = composer.rememberedValue();
            if (z || objQ2 == emptyMarker) {
                objQ2 = new CallbackLambda(onClick, 5);
                composer.updateRememberedValue(objQ2);
            }
            Modifier modifierN = Paddings.axes(BackgroundModifier.clickable(aVar, interactionSource, null, (Function0) objQ2), 18, 10);
            // Both colour and text emphasis switch on todayDone, so the done state is visible
            // without relying on colour alone.
            long j = todayDone ? dhColorsLocal.primary : dhColorsLocal.secondaryText;
            long jD = TextUnits.pack(4294967296L, 15.0f);
            Color color = (Color) composer.consume(NorrorenTheme.fontLocal);
            TextAlign weight = todayDone ? TextAlign.emphasized : TextAlign.plain;
            BasicText.text(text, modifierN, j, jD, weight, color, 0L, null, 0L, 0, false, 0, 0, null, composer, (i5 & 14) | 24576, 0, 261928);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateU = composer.endRestartGroup();
        if (scopeUpdateU != null) {
            scopeUpdateU.block = new DeferredAction2(this, text, todayDone, onClick, i, 3);
        }
    }

}
