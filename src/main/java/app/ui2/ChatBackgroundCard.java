/*
 * Builds the content of a card that shows and edits one doll's chat background. When a custom
 * background exists, a remembered bitmap loaded from backgroundPath fills a 72 thumbnail in a row,
 * next to a column with an action button. Below that, a badge opens the picker, and when a
 * background exists a second badge removes it. Every callback is remembered and rebuilt only when
 * the activity, the background key or the refresh state changes. Bumping bgRefreshTick forces the
 * thumbnail to reload.
 */
package app.ui2;

import app.ui.ImageShims;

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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.ui.LayoutShims;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.ui.NodeShims;
import kotlin.Result;
import kotlin.ResultKt;
import androidx.compose.foundation.layout.RowKt;
import app.ui.RuntimeShims;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;

import android.graphics.Bitmap;

import app.doll.DollStore;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import com.norroren.app.MainActivity;

public final class ChatBackgroundCard implements Function3 {
    /**
     * Fixed when the card is built; it drives the thumbnail row, the badge wording and whether the
     * remove badge appears.
     */
    public final boolean hasCustomBackground;
    public final String backgroundKey;
    public final String backgroundPath;
    public final MainActivity ctx;
    /**
     * Its Integer value is part of the bitmap cache key, so changing it reloads the thumbnail even
     * when the path is unchanged; the same state object is also handed to each action callback.
     */
    public final MutableState bgRefreshTick;
    public final DhColors C;
    /**
     * Passed only to the ActionButton call; the badges are built without it.
     */
    public final boolean interactive;

    public ChatBackgroundCard(boolean hasCustomBackground, String backgroundKey, String backgroundPath, MainActivity ctx, MutableState bgRefreshTick, DhColors C, boolean interactive) {
        this.hasCustomBackground = hasCustomBackground;
        this.backgroundKey = backgroundKey;
        this.backgroundPath = backgroundPath;
        this.ctx = ctx;
        this.bgRefreshTick = bgRefreshTick;
        this.C = C;
        this.interactive = interactive;
    }

    @Override
    public final Object invoke(Object p1, Object obj, Object obj2) {
        final ColumnScope card = (ColumnScope) p1;
        Composer it = (Composer) obj;
        int dirty = (Integer) obj2;
        Intrinsics.checkNotNullParameter(card, "$this$Card");
        // When the caller left the card's bits unknown (both 2 and 4 clear), the Composer is asked
        // and 4 is recorded for changed or 2 for unchanged, so the skip check has a definite
        // input.
        if ((dirty & 6) == 0) {
            dirty |= it.changed(card) ? 4 : 2;
        }
        // Skips the whole body only when nothing changed and skipping is allowed; otherwise it.skipToGroupEnd()
        // below reuses the previous output.
        if (it.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // Explanatory text that appears in both layouts, above the optional thumbnail row.
            ComponentStyle.FILLED.BodyText("这**只**人偶的聊天背景。没设的话就用全局背景（设置 → 外观 → 背景）。其它人偶不受影响。", null, null, it, 3072, 6);
            // Each branch opens a replace group that the shared endReplaceGroup after the if
            // closes; the else branch opens an empty group so the start and end calls stay
            // balanced.
            if (hasCustomBackground) {
                it.startReplaceGroup(76281615);
                String bgKey = this.backgroundKey;
                MutableState tick = this.bgRefreshTick;
                // The cache key is the background key, the current tick value and the path;
                // reading tick.getValue during composition also makes this scope recompose when
                // the tick changes.
                boolean changed = it.changed(bgKey) | it.changed(((Number) tick.getValue()).intValue());
                String bgPath = this.backgroundPath;
                boolean changed2 = changed | it.changed(bgPath);
                Object bmp = it.rememberedValue();
                // Loads on first composition (the Empty sentinel) or when any part of the key
                // changed; otherwise the remembered bitmap is reused, so the load does not repeat
                // on each recomposition.
                if (changed2 || bmp == ComposeValues.Empty) {
                    Object loaded;
                    try {
                        // Any Throwable from the loader becomes a Result failure instead of
                        // escaping composition.
                        loaded = DollStore.loadScaledBitmap(384, this.ctx, bgPath);
                    } catch (Throwable t) {
                        loaded = ResultKt.createFailure(t);
                    }
                    // A failed load leaves no bitmap
                    bmp = (Bitmap) (loaded instanceof Result.Failure ? null : loaded);
                    it.updateRememberedValue(bmp);
                }
                Bitmap bitmap = (Bitmap) bmp;
                Modifier.Companion fillModifiers = Modifier.Companion;
                // Row holding the thumbnail, a spacer and the action column, padded 6 at the top
                // only.
                Modifier rowModifier = LayoutShims.padding(fillModifiers, 0.0F, 6, 0.0F, 0.0F, 13);
                Alignment.Vertical verticalAlignment = AlignmentValues.CenterVertically;
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, verticalAlignment, it, 48);
                int rowHash = Long.hashCode(it.getCompositeKeyHashCode());
                CompositionLocalMap rowLocalMap = it.getCurrentCompositionLocalMap();
                Modifier modifiedRowModifier = ComposedModifierKt.materializeModifier(it, rowModifier);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = NodeShims.Constructor;
                // Emits the row node: a node is created only while inserting, otherwise the
                // existing one is reused; the setters below push policy, locals, key hash and
                // modifier into it, and it stays open until the last endNode.
                it.startReusableNode();
                if (it.getInserting()) {
                    it.createNode(nodeFactory);
                } else {
                    it.useNode();
                }
                Function2 setMeasurePolicy = NodeShims.SetMeasurePolicy;
                RuntimeShims.set(it, setMeasurePolicy, rowPolicy);
                Function2 setLocalMap = NodeShims.SetResolvedCompositionLocals;
                RuntimeShims.set(it, setLocalMap, rowLocalMap);
                Function2 setCompositeKeyHash = NodeShims.SetCompositeKeyHash;
                RuntimeShims.set(it, Integer.valueOf(rowHash), setCompositeKeyHash);
                Function1 applyKeyHash = NodeShims.ApplyOnDeactivatedNodeAssertion;
                RuntimeShims.init(it, applyKeyHash);
                Function2 setModifier = NodeShims.SetModifier;
                RuntimeShims.set(it, setModifier, modifiedRowModifier);
                // Rounded 72dp thumbnail with background and border
                Modifier thumbSize = LayoutShims.size(fillModifiers, 72);
                float corner = 12;
                Modifier thumbClipped = ClipKt.clip(thumbSize, LayoutShims.roundedCorners(corner));
                DhColors colors = this.C;
                Modifier thumbBackground = CardOps.background(thumbClipped, colors.card, ComposeValues.RectangleShape);
                Shape borderShape = LayoutShims.roundedCorners(corner);
                Modifier thumbModifier = CardOps.border(thumbBackground, 1, colors.line, borderShape);
                // Box that centres its single child, either the image or the placeholder icon,
                // inside the thumbnail.
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
                int boxHash = Long.hashCode(it.getCompositeKeyHashCode());
                CompositionLocalMap boxLocalMap = it.getCurrentCompositionLocalMap();
                Modifier modifiedBoxModifier = ComposedModifierKt.materializeModifier(it, thumbModifier);
                it.startReusableNode();
                if (it.getInserting()) {
                    it.createNode(nodeFactory);
                } else {
                    it.useNode();
                }
                RuntimeShims.set(it, setMeasurePolicy, boxPolicy);
                RuntimeShims.set(it, setLocalMap, boxLocalMap);
                Counter.setKeyHashAndInit(boxHash, it, setCompositeKeyHash, it, applyKeyHash);
                RuntimeShims.set(it, setModifier, modifiedBoxModifier);
                // A recycled bitmap cannot be drawn, so it falls back to the icon exactly as a
                // missing one does.
                if (bitmap != null && !bitmap.isRecycled()) {
                    it.startReplaceGroup(-197804360);
                    AndroidImageBitmap bitmapPainter = new AndroidImageBitmap(bitmap);
                    Modifier fillW = LayoutShims.fillMaxSize(1.0F);
                    // Crop scales the image to cover the whole thumbnail and cuts off what
                    // overflows.
                    ImageShims.Image(bitmapPainter, null, fillW, ComposeValues.Crop, it, 25008);
                    it.endReplaceGroup();
                } else {
                    // The image and the icon use different group keys, so switching between them
                    // replaces that subtree instead of reusing slots.
                    it.startReplaceGroup(-197435925);
                    ComponentStyle.OUTLINED.Icon(2131165349, 24.0F, colors.subtitle, null, it, 24630, 8);
                    it.endReplaceGroup();
                }
                // Closes only the thumbnail box; the column and the row are closed by the two
                // endNode calls after the button.
                it.endNode();
                // Horizontal gap of 14 between the thumbnail and the column.
                ComposeCalls.Spacer(it, LayoutShims.width(fillModifiers, 14));
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, it, 0);
                int columnHash = Long.hashCode(it.getCompositeKeyHashCode());
                CompositionLocalMap columnLocalMap = it.getCurrentCompositionLocalMap();
                Modifier modifiedColumnModifier = ComposedModifierKt.materializeModifier(it, fillModifiers);
                it.startReusableNode();
                if (it.getInserting()) {
                    it.createNode(nodeFactory);
                } else {
                    it.useNode();
                }
                RuntimeShims.set(it, setMeasurePolicy, columnPolicy);
                RuntimeShims.set(it, setLocalMap, columnLocalMap);
                Counter.setKeyHashAndInit(columnHash, it, setCompositeKeyHash, it, applyKeyHash);
                RuntimeShims.set(it, setModifier, modifiedColumnModifier);
                ComponentStyle componentStyle = ComponentStyle.OUTLINED;
                // Here the tick state object is compared, not its value, so the callback is
                // rebuilt only when the context, the key or the state holder itself changes.
                boolean changed3 = it.changedInstance(this.ctx) | it.changed(this.backgroundKey) | it.changed(this.bgRefreshTick);
                MainActivity mainActivity = this.ctx;
                Object onUseBackground = it.rememberedValue();
                if (changed3 || onUseBackground == ComposeValues.Empty) {
                    // SettingSetter gets the activity, the key and the tick state with variant 2;
                    // what it writes is decided inside that class.
                    onUseBackground = new SettingSetter(mainActivity, this.backgroundKey, this.bgRefreshTick, 2);
                    it.updateRememberedValue(onUseBackground);
                }
                componentStyle.ActionButton("使用这张背景", this.interactive, null, null, 2131165349, false, (Function1) onUseBackground, it, 12607494, 44);
                // Order matters: the first endNode closes the column and the second closes the row
                // opened above.
                it.endNode();
                it.endNode();
            } else {
                it.startReplaceGroup(72755272);
            }
            it.endReplaceGroup();
            // The label and the status text depend only on whether a custom background exists; the
            // icon resource is the same in both cases.
            boolean hasCustomBackground = this.hasCustomBackground;
            String str = hasCustomBackground ? "更换图片" : "选择图片";
            int iconRes = 2131165350;
            String statusLabel = hasCustomBackground ? "已设置" : "未设置";
            // Remembered like the button callback, so the badge receives the same Function0 across
            // recompositions until a key changes.
            boolean changed4 = it.changed(this.backgroundKey) | it.changedInstance(this.ctx) | it.changed(this.bgRefreshTick);
            MainActivity mainActivity2 = this.ctx;
            MutableState mutableState = this.bgRefreshTick;
            Object onPickImage = it.rememberedValue();
            if (changed4 || onPickImage == ComposeValues.Empty) {
                // This constructor takes the key first and the context second; the remove action
                // below uses a different overload with the context first and variant 10.
                onPickImage = new ActivityKeyAction(this.backgroundKey, mainActivity2, mutableState);
                it.updateRememberedValue(onPickImage);
            }
            ComponentStyle.OUTLINED.Badge(str, null, Integer.valueOf(iconRes), null, statusLabel, false, (Function0) onPickImage, it, 100663680, 106);
            // The remove badge appears only with a custom background; its else branch opens the
            // same empty group key as the thumbnail's else branch.
            if (this.hasCustomBackground) {
                it.startReplaceGroup(78692485);
                boolean changed5 = it.changedInstance(this.ctx) | it.changed(this.backgroundKey) | it.changed(this.bgRefreshTick);
                MainActivity mainActivity3 = this.ctx;
                MutableState mutableState2 = this.bgRefreshTick;
                Object onRemoveBackground = it.rememberedValue();
                if (changed5 || onRemoveBackground == ComposeValues.Empty) {
                    onRemoveBackground = new ActivityKeyAction(mainActivity3, this.backgroundKey, mutableState2, 10);
                    it.updateRememberedValue(onRemoveBackground);
                }
                ComponentStyle.OUTLINED.Badge("移除背景", null, Integer.valueOf(2131165417), "删掉这张图，回到跟随全局", null, false, (Function0) onRemoveBackground, it, 100666758, 114);
            } else {
                it.startReplaceGroup(72755272);
            }
            it.endReplaceGroup();
        } else {
            // Reached when the skip check allows skipping; the Composer keeps the card content
            // emitted last time.
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
