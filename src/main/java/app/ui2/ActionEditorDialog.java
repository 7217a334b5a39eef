package app.ui2;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import anim.engine.AnimatedImageFile;
import anim.engine.AnimationEngine;
import anim.engine.EngineRegistry;
import anim.engine.LottieFile;
import app.doll.AnchorLayout;
import app.doll.PlacementPrefs;
import app.doll.TriggerConfig;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.doll.SettingsReader;
import app.ui.ImageShims;
import app.state.StateOps;
import kotlin.jvm.internal.ArrayIteratorKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import app.core.Clickables;
import app.ui.LayoutShims;
import app.ui.NodeShims;
import app.ui.RuntimeShims;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import material.Texts;
import androidx.compose.runtime.MutableState;
import java.util.Map;
import app.ui.ModifierShims;
import app.ui.ComposeCalls;
import app.ui.AlignmentValues;
import app.ui.ArrangementValues;
import app.ui.ComposeValues;
import app.core.CollectionShims;
import kotlin.Pair;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import com.norroren.app.MainActivity;
import app.doll.PickedFile;
import java.io.File;
import java.util.List;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.DispatchAction;
import app.doll.Action;
import app.doll.AppPrefs;
import app.doll.FileGroup;
import app.doll.ImportSession;
import app.doll.Injection;
import app.doll.NormalizedBox;
import app.doll.Persona;
import app.doll.ReplaceRule;
import app.doll.SlotAssigner;
import app.doll.SlotRole;
import app.doll.WorldInfoEntry;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import app.doll.DollAnimations;
import app.doll.DollStore;
import app.doll.DollInfo;
import app.doll.RoleFields;
import app.ui.NorrorenTask;
import app.ui.Navigation;
import app.ui.ThemeSupplier;
import org.json.JSONArray;
import android.graphics.Bitmap;
import app.doll.Doll;
import app.ui.ActionTask;
import com.norroren.app.R;
import app.core.BitmapLoader;
import app.core.ClickableKt;
import app.norroren.ComposeLambdaAdapter;
import actions.CallbackLambda;
import app.ui.DeferredAction2;
import app.ui.ScreenLambda;
import java.util.HashMap;
import app.ui.ClickWrapper;
import app.ui.ColumnOptionsSection;
import app.ui.DialogRestartLambda;
import app.norroren.SaveAction;
import app.ui.ScreenBinder;
import app.ui.ContentBlocks;
import app.ui.ChatState;
import java.util.regex.Pattern;
import app.norroren.ContentLambda;
import app.norroren.DrawLambda;
import app.ui.PhotoViewer;
import app.ui.SlotClick;
import app.ui.StickerCutout;
import app.doll.TextLabel;
import app.norroren.ActionCallback;
import app.norroren.MessageFormatter;
import app.telrelix.TapState;
import app.quamera.ImportCode;
import app.quamera.Inspection;
import app.quamera.Manifest;
import app.ui.ComposeLambdaSwitch;
import java.util.HashSet;
import app.core.MediaSource;
import app.ui.FlagCallback;
import java.util.LinkedHashMap;

/**
 * Action editor: one action's detail page with preview, crop line, offsets, frame strip, settings and frame
 * operations.
 *
 * Composable renderers for doll tiles, group header rows, an offset list and a colour swatch. Each
 * method records which arguments changed and skips its body when none did.
 *
 * Stateless holder for form and dialog content. The shared FOUR instance carries index 4, and each
 * method re-registers itself with `this` so it can be restarted.
 *
 * Each instance renders one screen, chosen by index in renderContent; DEFAULT2 is the instance built with
 * index 7, which takes the default branch.
 *
 * Holds the editor screen for one action of one doll. The method reads its remembered values
 * strictly in the order written here, so reordering, adding or removing a slot read shifts every
 * later slot.
 */
public final class ActionEditorDialog {
    public final int index;
    // The doll whose chat background is being picked; set before the picker opens, read by PickFileResult.
    public static String pendingDollId;
    public ActionEditorDialog(int anInt) {
        this.index=anInt;
    }

    public static final void setHolderValue(MutableState holder, int n) { holder.setValue(n); }

    /**
     * Rounds to tenths of a percent, then divides by 10 for one decimal: 0.1234 gives 123 and
     * "+12.3%", and -0.05 gives "-5.0%". Zero and anything that rounds to zero get a plus sign, as
     * "+0.0%".
     */
    public static String formatSignedPercent(float ratio) { int i=Math.round(ratio*1000.0f); return (i>=0?"+":"")+(i/10.0f)+"%"; }

    /**
     * An unchecked cast: throws ClassCastException if the holder's value is not a Map.
     */
    public static final Map getHolderMap(MutableState holder) { return (Map)holder.getValue(); }

    /**
     * Rounds to a whole percent first, so a ratio such as 0.004 becomes 0 and shows the centred
     * label. The sign picks the side, and the axis flag picks horizontal or vertical wording.
     * Negative values print their magnitude.
     */
    public static String formatOffset(float ratio, boolean horizontal) { int i=Math.round(ratio*100.0f); return i>0?(horizontal?"偏右 ":"偏下 ")+i+"%":(i<0?(horizontal?"偏左 ":"偏上 ")+(-i)+"%":"居中"); }
    public static volatile String label = "";
    public static final ActionEditorDialog STYLE_ZERO;
    public static final ActionEditorDialog COMPACT;
    public static final ActionEditorDialog TWO;
    public static final ActionEditorDialog EXPANDED;
    public static final ActionEditorDialog FOUR;
    public static final ActionEditorDialog DEFAULT;
    public static final ActionEditorDialog HIDDEN;
    public static final ActionEditorDialog DEFAULT2;
    public static final ActionEditorDialog EIGHT;
    // Named colour presets: (label, ARGB colour)
    public static final Pair<String, Integer>[] ICONS;
    public static final ActionEditorDialog LAYOUT;
    public static final ActionEditorDialog DEFAULT3;
    public static final ActionEditorDialog COMPACT2;
    public static final ActionEditorDialog ACTION_EDITOR;
    public static final ActionEditorDialog ALTERNATE;
    public static final ActionEditorDialog FOURTEEN;
    public static final ActionEditorDialog Expanded;
    public static final ActionEditorDialog EMPTY;
    public static final ActionEditorDialog SEVENTEEN;
    public static final ActionEditorDialog EIGHTEEN;
    public static volatile String lastActionSaveToastKey = "";
    public static final ActionEditorDialog FRAME_WIDGETS = new ActionEditorDialog(1);
    public static final ActionEditorDialog INSTANCE;
    public static volatile String demoLabel = "";
    /** 预设气泡颜色:名称 → 颜色值。 */
    public static final Pair[] BUBBLE_COLORS;

    static {
        // Each instance's index matches its declaration order, 0 through 18.
        STYLE_ZERO=new ActionEditorDialog(0);
        COMPACT=new ActionEditorDialog(1);
        TWO=new ActionEditorDialog(2);
        EXPANDED=new ActionEditorDialog(3);
        FOUR=new ActionEditorDialog(4);
        DEFAULT=new ActionEditorDialog(5);
        HIDDEN=new ActionEditorDialog(6);
        DEFAULT2=new ActionEditorDialog(7);
        EIGHT=new ActionEditorDialog(8);
        // The colours are negative because they are ARGB ints whose alpha byte sets the sign bit.
        Pair<String,Integer>[] iconArr=new Pair[6];
        iconArr[0] = new Pair("雾白", -855051);
        iconArr[1] = new Pair("暖粉", -532252);
        iconArr[2] = new Pair("淡蓝", -2234379);
        iconArr[3] = new Pair("浅紫", -1646347);
        iconArr[4] = new Pair("豆绿", -2035741);
        iconArr[5] = new Pair("深灰", -12961216);
        ICONS=iconArr;
        BUBBLE_COLORS=iconArr;
        LAYOUT=new ActionEditorDialog(9);
        INSTANCE=LAYOUT;
        DEFAULT3=new ActionEditorDialog(10);
        COMPACT2=new ActionEditorDialog(11);
        ACTION_EDITOR=new ActionEditorDialog(12);
        ALTERNATE=new ActionEditorDialog(13);
        FOURTEEN=new ActionEditorDialog(14);
        Expanded=new ActionEditorDialog(15);
        EMPTY=new ActionEditorDialog(16);
        SEVENTEEN=new ActionEditorDialog(17);
        EIGHTEEN=new ActionEditorDialog(18);
    }

    /** Detail page of one action, laid out inside the editor page's column scope. */
    public static final void actionEditorPage(String actionId, DhColors palette, boolean edgeAction,
            MainActivity activity, MutableState variantState, MutableState entryState, boolean fixedSlot, String slotLabel,
            MutableState displayRevisionState, MutableState bindingRevisionState, String frameKey, AnimationEngine liveRenderer,
            Action failedEntry, MutableState frameImagesState, MutableState renderVersionState, MutableState generatingState,
            MutableState framesState, MutableState frameIndexState, MutableState playingState, MutableState nameDialogState,
            MutableState nameDraftState, MutableState descriptionDialogState, MutableState descriptionDraftState, MutableState fpsDialogState,
            MutableState slotDialogState, MutableState anchorDialogState, MutableState offsetDialogState, MutableState triggerDialogState,
            MutableState entryResourceDialogState, ColumnScope pageScope, Composer composer, int changed) {
        // The low bits of changed carry whether pageScope is already known stable; 4 marks it
        // changed and 2 unchanged, so the scope is only compared when the caller left those bits
        // clear.
        if ((changed & 6) == 0) {
            changed |= composer.changed(pageScope) ? 4 : 2;
        }
        // The whole page is skipped when nothing relevant changed and the composer allows
        // skipping; the else branch at the end tells the composer to reuse the previous output.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier pageModifier = ModifierShims.verticalScroll(LayoutShims.weight(pageScope, ModifierShims.fillMaxWidth(modifier)), ComposeCalls.rememberScrollState(composer));
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer, 0);
            int columnHash = Long.hashCode(ModifierShims.getCompositeKeyHashCode(composer));
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, pageModifier);
            ComposeUiNode.Companion.getClass();
            Function0 columnFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocals);
            RuntimeShims.set(composer, columnHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            RuntimeShims.init(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);

            // Offset of the preview content, reloaded whenever the action or its revision counter changes.
            boolean actionChanged = composer.changed(actionId);
            // Slot reads and writes must stay in the same order on every composition, because each
            // remembered value is matched to its slot by position rather than by name.
            Object rememberedRevision = composer.rememberedValue();
            Object empty = RuntimeShims.Empty;
            // The offset revision counter is recreated at zero whenever actionId changes, so a
            // counter bumped for one action never forces a reload for another.
            MutableState offsetRevisionState = (MutableState) (actionChanged || rememberedRevision == empty
                    ? StateOps.rememberIntState(0, composer) : rememberedRevision);
            int revision = readCountState(offsetRevisionState);
            boolean actionChangedAgain = composer.changed(actionId);
            // Both keys are compared on every pass; a bitwise or is used instead of a
            // short-circuit so each comparison still consumes its slot.
            boolean offsetKeyChanged = composer.changed(revision) | actionChangedAgain;
            Object rememberedOffset = composer.rememberedValue();
            if (offsetKeyChanged || rememberedOffset == empty) {
                // The stored offset is read only when the action or its revision changes, not on
                // every recomposition; offset[0] is horizontal and offset[1] vertical.
                rememberedOffset = SettingsReader.loadFrameOffset(activity, actionId);
                composer.updateRememberedValue(rememberedOffset);
            }
            float[] offset = (float[]) rememberedOffset;
            Object rememberedWidth = composer.rememberedValue();
            if (rememberedWidth == empty) {
                // Preview width and height start at 1 rather than 0 so that anything dividing by
                // the measured size before the first layout never divides by zero.
                rememberedWidth = RuntimeShims.mutableStateOf(1.0F);
                composer.updateRememberedValue(rememberedWidth);
            }
            MutableState previewWidthState = (MutableState) rememberedWidth;
            Object rememberedHeight = composer.rememberedValue();
            if (rememberedHeight == empty) {
                rememberedHeight = RuntimeShims.mutableStateOf(1.0F);
                composer.updateRememberedValue(rememberedHeight);
            }
            MutableState previewHeightState = (MutableState) rememberedHeight;
            float offsetX = offset[0];
            float offsetY = offset[1];

            // Crop ratio of the current variant, reloaded whenever the variant or its revision counter changes.
            boolean variantKeyChanged = composer.changed(readStringState(variantState));
            Object rememberedCropRevision = composer.rememberedValue();
            // The crop revision counter is tied to the selected variant, so switching variants
            // starts the counter again at zero.
            MutableState cropRevisionState = (MutableState) (variantKeyChanged || rememberedCropRevision == empty
                    ? StateOps.rememberIntState(0, composer) : rememberedCropRevision);
            String variant = readStringState(variantState);
            int cropRevision = ((Number) cropRevisionState.getValue()).intValue();
            boolean cropKeyChanged = composer.changed(variant) | composer.changed(cropRevision);
            Object rememberedCrop = composer.rememberedValue();
            if (cropKeyChanged || rememberedCrop == empty) {
                Action cropEntry = readModelState(entryState);
                // Without a current entry the crop ratio falls back to 0.68, meaning 68% hidden
                // behind the screen edge and 32% showing.
                rememberedCrop = cropEntry != null ? cropEntry.getEdgeInset() : 0.68F;
                composer.updateRememberedValue(rememberedCrop);
            }
            float cropRatio = ((Number) rememberedCrop).floatValue();

            // The preview box keeps a 1.1 aspect ratio at full width; for example a 300-wide
            // preview is about 273 high.
            Modifier previewAspect = ModifierShims.aspectRatio(ModifierShims.fillMaxWidth(modifier), 1.1F);
            float cornerRadius = 16;
            Modifier previewClip = ClipKt.clip(previewAspect, LayoutShims.roundedCorners(cornerRadius));
            Modifier previewFrame = CardOps.border(ModifierShims.background(palette.getCard(), previewClip), 1, palette.getLine(),
                    LayoutShims.roundedCorners(cornerRadius));
            Object rememberedSizeRecorder = composer.rememberedValue();
            if (rememberedSizeRecorder == empty) {
                // The size recorder writes the measured preview size into the width and height
                // states that the drag handler and offset placement read.
                rememberedSizeRecorder = new PreviewSizeRecorder(previewWidthState, previewHeightState, 0);
                composer.updateRememberedValue(rememberedSizeRecorder);
            }
            Modifier previewSized = OnRemeasuredModifierKt.onSizeChanged(previewFrame, (Function1) rememberedSizeRecorder);
            // These keys restart pointer input when any of them changes, so an active gesture
            // never keeps using a stale crop ratio, action or edge flag.
            Object[] dragKeys = {actionId, edgeAction, cropRatio};
            // The drag handler is rebuilt when any value it captures changes; a kept handler would
            // otherwise write offsets or crop ratios for the wrong action or variant.
            boolean dragKeyChanged = composer.changed(cropRatio) | composer.changed(edgeAction) | composer.changedInstance(activity)
                    | composer.changed(actionId) | composer.changed(variantState) | composer.changed(cropRevisionState)
                    | composer.changed(offsetRevisionState);
            Object rememberedDrag = composer.rememberedValue();
            Object dragHandler;
            if (!dragKeyChanged && rememberedDrag != empty) {
                dragHandler = rememberedDrag;
            } else {
                dragHandler = new PreviewDragHandler(cropRatio, edgeAction, activity, actionId, variantState,
                        cropRevisionState, offsetRevisionState);
                composer.updateRememberedValue(dragHandler);
            }
            Modifier previewModifier = SuspendingPointerInputFilterKt.pointerInput(previewSized, dragKeys, (PointerInputEventHandler) dragHandler);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
            int boxHash = Long.hashCode(ModifierShims.getCompositeKeyHashCode(composer));
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, previewModifier);
            Function0 boxFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(boxFactory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), boxLocals);
            RuntimeShims.set(composer, boxHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            RuntimeShims.init(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetModifier(), boxModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            ImageBitmap frameImage = (ImageBitmap) getHolderMap(frameImagesState).get(frameKey);
            // A live renderer takes precedence over a stored frame image; if neither is present, a
            // status message is shown instead.
            if (liveRenderer != null) {
                // Each branch opens its own group with a distinct key, so the composer never mixes
                // the slots of one branch with those of another.
                composer.startReplaceGroup(314614832);
                // Read so the canvas redraws on every new rendered frame.
                ((Number) renderVersionState.getValue()).longValue();
                Modifier canvasModifier = LayoutShims.padding(ModifierShims.fillMaxSize(), 12);
                boolean rendererChanged = composer.changedInstance(liveRenderer);
                Object rememberedDraw = composer.rememberedValue();
                if (rendererChanged || rememberedDraw == empty) {
                    rememberedDraw = new PreviewCanvasDraw(liveRenderer, 2);
                    composer.updateRememberedValue(rememberedDraw);
                }
                CanvasKt.Canvas(canvasModifier, (Function1) rememberedDraw, composer, 6);
                composer.endReplaceGroup();
            } else if (frameImage != null) {
                composer.startReplaceGroup(314901055);
                Modifier imageModifier = LayoutShims.padding(ModifierShims.fillMaxSize(), 12);
                // The placement is rebuilt only when the offset changes, because it captures
                // offsetX and offsetY by value.
                boolean offsetChanged = composer.changed(offsetX) | composer.changed(offsetY);
                Object rememberedPlacement = composer.rememberedValue();
                if (offsetChanged || rememberedPlacement == empty) {
                    rememberedPlacement = new PreviewOffsetPlacement(offsetX, offsetY, previewWidthState,
                            previewHeightState, 0);
                    composer.updateRememberedValue(rememberedPlacement);
                }
                ImageShims.Image(frameImage, null, OffsetKt.offset(imageModifier, (Function1) rememberedPlacement), ComposeValues.Fit, composer,
                         24624);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(315398233);
                // The status text is chosen by priority: generating first, then a failed entry,
                // then an empty frame list, and otherwise still loading.
                Texts.text(((Boolean) generatingState.getValue()).booleanValue() ? "\u6b63\u5728\u751f\u6210\u5e27\u2026"
                        : failedEntry != null ? "\u8d44\u6e90\u52a0\u8f7d\u5931\u8d25"
                        : readListState(framesState).isEmpty() ? "\u8fd8\u6ca1\u6709\u5e27" : "\u52a0\u8f7d\u4e2d\u2026",
                        null, palette.getSubtitle(), TextUnitKt.getSp(12.0F), null,
                        (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer,
                        24576, 0, 261994);
                composer.endReplaceGroup();
            }
            if ((Boolean) generatingState.getValue()) {
                composer.startReplaceGroup(315805449);
                Texts.text("\u9996\u6b21\u6253\u5f00\u4f1a\u628a\u8fd9\u53ea\u4eba\u5076\u7684\u52a8\u753b\u9010\u5e27\u6e32\u67d3\u51fa\u6765\uff0c\u7a0d\u7b49\u7247\u523b\u3002",
                        LayoutShims.padding(boxScope.align(modifier, AlignmentValues.BottomCenter), 10), palette.getSubtitle(), TextUnitKt.getSp(12.0F), null,
                        (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer,
                        24582, 0, 261992);
            } else {
                // This key is shared by several empty branches; it only has to differ from the key
                // of the non-empty branch at the same position.
                composer.startReplaceGroup(295120978);
            }
            composer.endReplaceGroup();
            ActionEditorDialog frameWidgets = FRAME_WIDGETS;
            frameWidgets.previewGuide(palette.accent, composer, 390);
            // The crop line is drawn only for edge actions that have a frame image; its callback
            // is remembered once because it captures nothing.
            if (edgeAction && frameImage != null) {
                composer.startReplaceGroup(316374981);
                Object rememberedCropCallback = composer.rememberedValue();
                if (rememberedCropCallback == empty) {
                    rememberedCropCallback = new TaggedFunction(13);
                    composer.updateRememberedValue(rememberedCropCallback);
                }
                Function1 cropCallback = (Function1) rememberedCropCallback;
                frameWidgets.cropLine(cropRatio, palette.accent, cropCallback, composer, 27654);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(295120978);
                composer.endReplaceGroup();
            }
            // This closes the preview box; everything after it belongs to the column again.
            composer.endNode();

            Alignment.Vertical rowAlignment = AlignmentValues.Top;
            ComponentStyle controls = ComponentStyle.OUTLINED;
            ComponentStyle basics = ComponentStyle.FILLED;
            if (edgeAction) {
                composer.startReplaceGroup(372617911);
                Modifier chipRowModifier = ModifierShims.fillMaxWidth(modifier);
                MeasurePolicy chipRowPolicy = RowKt.rowMeasurePolicy(LayoutShims.spacedBy(8), rowAlignment, composer, 6);
                int chipRowHash = Long.hashCode(ModifierShims.getCompositeKeyHashCode(composer));
                CompositionLocalMap chipRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier chipRowNodeModifier = ComposedModifierKt.materializeModifier(composer, chipRowModifier);
                Function0 chipRowFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(chipRowFactory);
                } else {
                    composer.useNode();
                }
                RuntimeShims.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), chipRowPolicy);
                RuntimeShims.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), chipRowLocals);
                RuntimeShims.set(composer, chipRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                RuntimeShims.init(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                RuntimeShims.set(composer, ComposeUiNode.Companion.getSetModifier(), chipRowNodeModifier);
                // Any variant other than "edgein", including an empty selection, counts as the
                // loop variant, so exactly one chip is ever selected.
                boolean loopSelected = !Intrinsics.areEqual(readStringState(variantState), "edgein");
                Modifier loopChipModifier = ComposeCalls.weight(1.0F);
                boolean loopStateChanged = composer.changed(variantState);
                Object selectLoop = composer.rememberedValue();
                if (loopStateChanged || selectLoop == empty) {
                    selectLoop = new StateAction(variantState, 23);
                    composer.updateRememberedValue(selectLoop);
                }
                basics.RadioOption("\u8d34\u8fb9\u5faa\u73af \u00b7 \u5fc5\u9009", loopSelected, loopChipModifier, false,
                        (Function0) selectLoop, composer, 196614, 8);
                boolean edgeInSelected = Intrinsics.areEqual(readStringState(variantState), "edgein");
                Modifier edgeInChipModifier = ComposeCalls.weight(1.0F);
                boolean edgeInStateChanged = composer.changed(variantState);
                Object selectEdgeIn = composer.rememberedValue();
                if (edgeInStateChanged || selectEdgeIn == empty) {
                    selectEdgeIn = new StateAction(variantState, 24);
                    composer.updateRememberedValue(selectEdgeIn);
                }
                basics.RadioOption("\u8d34\u5165\u77ac\u95f4 \u00b7 \u53ef\u9009", edgeInSelected, edgeInChipModifier,
                        false, (Function0) selectEdgeIn, composer, 196614, 8);
                composer.endNode();
                basics.HintText(Intrinsics.areEqual(readStringState(variantState), "edgein")
                        ? "\u64ad\u653e\u4e00\u6b21\u540e\u8fdb\u5165\u8d34\u8fb9\u5faa\u73af\uff1b\u672a\u8bbe\u7f6e\u65f6\u4f1a\u76f4\u63a5\u8fdb\u5165\u5faa\u73af\u3002"
                        : "\u8d34\u7740\u5c4f\u5e55\u8fb9\u7f18\u65f6\u6301\u7eed\u64ad\u653e\u3002", null, null,
                        composer, 3072, 6);
                // The import button says add when there are no frames yet and replace when frames
                // already exist.
                String importLabel = readListState(framesState).isEmpty() ? "\u6dfb\u52a0\u5f53\u524d\u52a8\u753b"
                        : "\u66f4\u6362\u5f53\u524d\u52a8\u753b";
                boolean importKeyChanged = composer.changedInstance(activity) | composer.changed(actionId) | composer.changed(variantState)
                        | composer.changed(entryState);
                Object importFrames = composer.rememberedValue();
                if (importKeyChanged || importFrames == empty) {
                    importFrames = new FrameListAction(activity, actionId, variantState, entryState, framesState,
                            frameIndexState, 2);
                    composer.updateRememberedValue(importFrames);
                }
                controls.button(importLabel, null, 2131165350, false, (Function0) importFrames, composer, 196992,
                        10);
            } else {
                composer.startReplaceGroup(350831576);
            }
            composer.endReplaceGroup();

            Alignment.Vertical crossAlignment = AlignmentValues.CenterVertically;
            if (edgeAction) {
                composer.startReplaceGroup(373925119);
                float percent = 100;
                // The percentages are rounded from the crop ratio; 0.68 reads as 68% hidden and
                // 32% showing. Each value is rounded on its own, so the two can add up to 99 or
                // 101.
                Texts.text("\u88c1\u622a\u7ebf\uff1a\u4eba\u5076\u8d34\u5230\u5c4f\u5e55\u8fb9\u65f6\uff0c\u6709 "
                        + Math.round(cropRatio * percent) + "% \u4f1a\u88ab\u5c4f\u5e55\u6321\u6389\uff0c\u9732\u51fa "
                        + Math.round((1.0F - cropRatio) * percent)
                        + "%\u3002\u76f4\u63a5\u62d6\u9884\u89c8\u91cc\u7684\u7ad6\u7ebf\uff0c\u6216\u70b9\u4e0b\u9762\u7684\u6309\u94ae\u5fae\u8c03\u3002",
                        LayoutShims.padding(modifier, 0.0F, 6, 0.0F, 0.0F, 13), palette.getSubtitle(), TextUnitKt.getSp(12.0F), null,
                        (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer,
                        24624, 0, 261992);
                Modifier cropRowModifier = LayoutShims.padding(ModifierShims.fillMaxWidth(modifier), 0.0F, 4, 0.0F, 0.0F, 13);
                MeasurePolicy cropRowPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Center, crossAlignment, composer, 54);
                int cropRowHash = Long.hashCode(ModifierShims.getCompositeKeyHashCode(composer));
                CompositionLocalMap cropRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier cropRowNodeModifier = ComposedModifierKt.materializeModifier(composer, cropRowModifier);
                Function0 cropRowFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(cropRowFactory);
                } else {
                    composer.useNode();
                }
                RuntimeShims.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), cropRowPolicy);
                RuntimeShims.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), cropRowLocals);
                RuntimeShims.set(composer, cropRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                RuntimeShims.init(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                RuntimeShims.set(composer, ComposeUiNode.Companion.getSetModifier(), cropRowNodeModifier);
                boolean moreKeyChanged = composer.changedInstance(activity) | composer.changed(actionId) | composer.changed(variantState)
                        | composer.changed(cropRatio) | composer.changed(cropRevisionState);
                Object rememberedMore = composer.rememberedValue();
                Object showMore;
                // A step action captures cropRatio by value, so it has to be rebuilt whenever the
                // ratio changes or each press would step from an old value.
                if (!moreKeyChanged && rememberedMore != empty) {
                    showMore = rememberedMore;
                } else {
                    showMore = new CropStepAction(activity, actionId, cropRatio, variantState, cropRevisionState, 0);
                    composer.updateRememberedValue(showMore);
                }
                controls.button("\u9732\u51fa\u66f4\u591a", null, 2131165362, (Function0) showMore, composer,
                        24966, 2);
                float cropGap = 8;
                ComposeCalls.Spacer(composer, LayoutShims.width(modifier, cropGap));
                boolean lessKeyChanged = composer.changedInstance(activity) | composer.changed(actionId) | composer.changed(variantState)
                        | composer.changed(cropRatio) | composer.changed(cropRevisionState);
                Object showLess = composer.rememberedValue();
                if (lessKeyChanged || showLess == empty) {
                    showLess = new CropStepAction(activity, actionId, cropRatio, variantState, cropRevisionState, 1);
                    composer.updateRememberedValue(showLess);
                }
                controls.button("\u9732\u51fa\u66f4\u5c11", null, 2131165368, (Function0) showLess, composer,
                        24966, 2);
                ComposeCalls.Spacer(composer, LayoutShims.width(modifier, cropGap));
                boolean resetKeyChanged = composer.changedInstance(activity) | composer.changed(actionId) | composer.changed(variantState)
                        | composer.changed(cropRevisionState);
                Object resetCrop = composer.rememberedValue();
                if (resetKeyChanged || resetCrop == empty) {
                    // Reset does not depend on the current ratio, so cropRatio is not among its
                    // keys.
                    resetCrop = new CropResetAction(1, variantState, cropRevisionState, activity, actionId);
                    composer.updateRememberedValue(resetCrop);
                }
                controls.button("\u6062\u590d\u9ed8\u8ba4", null, 0, (Function0) resetCrop, composer, 24582, 6);
                composer.endNode();
            } else {
                composer.startReplaceGroup(350831576);
            }
            composer.endReplaceGroup();

            float rowGap = 6;
            ComposeCalls.Spacer(composer, LayoutShims.height(modifier, rowGap));
            Modifier nudgeRowModifier = ModifierShims.fillMaxWidth(modifier);
            Arrangement.HorizontalOrVertical centerArrangement = ArrangementValues.Center;
            MeasurePolicy nudgeRowPolicy = RowKt.rowMeasurePolicy(centerArrangement, crossAlignment, composer, 54);
            int nudgeRowHash = Long.hashCode(ModifierShims.getCompositeKeyHashCode(composer));
            CompositionLocalMap nudgeRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier nudgeRowNodeModifier = ComposedModifierKt.materializeModifier(composer, nudgeRowModifier);
            Function0 nudgeRowFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nudgeRowFactory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), nudgeRowPolicy);
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), nudgeRowLocals);
            RuntimeShims.set(composer, nudgeRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            RuntimeShims.init(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetModifier(), nudgeRowNodeModifier);
            long firstNudgeTint = palette.getSubtitle();
            // Each nudge action captures the offset array itself, so it is rebuilt whenever
            // OffsetStore returns a new array. The last argument, 0 to 3, selects the direction.
            boolean firstNudgeKeyChanged = composer.changedInstance(activity) | composer.changed(actionId) | composer.changedInstance(offset)
                    | composer.changed(offsetRevisionState);
            Object firstNudge = composer.rememberedValue();
            if (firstNudgeKeyChanged || firstNudge == empty) {
                firstNudge = new OffsetNudgeAction(activity, actionId, offset, offsetRevisionState, 0);
                composer.updateRememberedValue(firstNudge);
            }
            controls.iconButton(2131165318, 20.0F, firstNudgeTint, null, null, null, (Function0) firstNudge, composer,
                    12582966, 56);
            float nudgeGap = 4;
            ComposeCalls.Spacer(composer, LayoutShims.width(modifier, nudgeGap));
            long secondNudgeTint = palette.getSubtitle();
            boolean secondNudgeKeyChanged = composer.changedInstance(activity) | composer.changed(actionId) | composer.changedInstance(offset)
                    | composer.changed(offsetRevisionState);
            Object secondNudge = composer.rememberedValue();
            if (secondNudgeKeyChanged || secondNudge == empty) {
                secondNudge = new OffsetNudgeAction(activity, actionId, offset, offsetRevisionState, 1);
                composer.updateRememberedValue(secondNudge);
            }
            controls.iconButton(2131165320, 20.0F, secondNudgeTint, null, null, null, (Function0) secondNudge, composer,
                    12582966, 56);
            ComposeCalls.Spacer(composer, LayoutShims.width(modifier, nudgeGap));
            long thirdNudgeTint = palette.getSubtitle();
            boolean thirdNudgeKeyChanged = composer.changedInstance(activity) | composer.changed(actionId) | composer.changedInstance(offset)
                    | composer.changed(offsetRevisionState);
            Object thirdNudge = composer.rememberedValue();
            if (thirdNudgeKeyChanged || thirdNudge == empty) {
                thirdNudge = new OffsetNudgeAction(activity, actionId, offset, offsetRevisionState, 2);
                composer.updateRememberedValue(thirdNudge);
            }
            controls.iconButton(2131165317, 20.0F, thirdNudgeTint, null, null, null, (Function0) thirdNudge, composer,
                    12582966, 56);
            ComposeCalls.Spacer(composer, LayoutShims.width(modifier, nudgeGap));
            long fourthNudgeTint = palette.getSubtitle();
            boolean fourthNudgeKeyChanged = composer.changedInstance(activity) | composer.changed(actionId) | composer.changedInstance(offset)
                    | composer.changed(offsetRevisionState);
            Object fourthNudge = composer.rememberedValue();
            if (fourthNudgeKeyChanged || fourthNudge == empty) {
                fourthNudge = new OffsetNudgeAction(activity, actionId, offset, offsetRevisionState, 3);
                composer.updateRememberedValue(fourthNudge);
            }
            controls.iconButton(2131165319, 20.0F, fourthNudgeTint, null, null, null, (Function0) fourthNudge, composer,
                    12582966, 56);
            float sectionGap = 10;
            ComposeCalls.Spacer(composer, LayoutShims.width(modifier, sectionGap));
            // Centering takes no current offset; it bumps the offset revision so the offset is
            // reloaded.
            boolean centerKeyChanged = composer.changedInstance(activity) | composer.changed(actionId) | composer.changed(offsetRevisionState);
            Object centerOffset = composer.rememberedValue();
            if (centerKeyChanged || centerOffset == empty) {
                centerOffset = new OffsetCenterAction(activity, actionId, offsetRevisionState, 1);
                composer.updateRememberedValue(centerOffset);
            }
            controls.button("\u5c45\u4e2d", null, 2131165329, (Function0) centerOffset, composer, 24966, 2);
            composer.endNode();
            Texts.text(MessageFormatter.concat("\u5fae\u8c03\uff1a\u6a2a\u5411\u62d6\u52a8\u9884\u89c8\u53ef\u7c97\u8c03\uff08\u7eb5\u5411\u62d6\u52a8\u4f1a\u8ba9\u9875\u9762\u6eda\uff09\uff0c\u65b9\u5411\u952e\u7cbe\u8c03\uff1b\u300c\u5c45\u4e2d\u300d\u628a\u504f\u79fb\u6e05\u96f6\u3002\u5f53\u524d\u504f\u79fb ",
                    formatSignedPercent(offset[0]), " / ", formatSignedPercent(offset[1])),
                    LayoutShims.padding(modifier, 0.0F, 2, 0.0F, 0.0F, 13), palette.getSubtitle(), TextUnitKt.getSp(12.0F), null,
                    (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer,
                    24624, 0, 261992);
            ComposeCalls.Spacer(composer, LayoutShims.height(modifier, sectionGap));

            Modifier playbackRowModifier = ModifierShims.fillMaxWidth(modifier);
            MeasurePolicy playbackRowPolicy = RowKt.rowMeasurePolicy(centerArrangement, crossAlignment, composer, 54);
            int playbackRowHash = Long.hashCode(ModifierShims.getCompositeKeyHashCode(composer));
            CompositionLocalMap playbackRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier playbackRowNodeModifier = ComposedModifierKt.materializeModifier(composer, playbackRowModifier);
            Function0 playbackRowFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(playbackRowFactory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), playbackRowPolicy);
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), playbackRowLocals);
            RuntimeShims.set(composer, playbackRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            RuntimeShims.init(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetModifier(), playbackRowNodeModifier);
            long previousTint = palette.getSubtitle();
            // Previous and next frame take only state holders, so they are remembered once with no
            // keys. Variant 1 steps back and variant 2 steps forward.
            Object previousFrame = composer.rememberedValue();
            if (previousFrame == empty) {
                previousFrame = new EditorStateAction(framesState, playingState, frameIndexState, 1);
                composer.updateRememberedValue(previousFrame);
            }
            controls.iconButton(2131165411, 20.0F, previousTint, null, "\u4e0a\u4e00\u5e27", null,
                    (Function0) previousFrame, composer, 14180406, 40);
            ComposeCalls.Spacer(composer, LayoutShims.width(modifier, rowGap));
            int playIcon = readBooleanState(playingState) ? 2131165382 : 2131165386;
            String playLabel = readBooleanState(playingState) ? "\u6682\u505c" : "\u64ad\u653e";
            Object rememberedToggle = composer.rememberedValue();
            if (rememberedToggle == empty) {
                rememberedToggle = new StateAction(playingState, 14);
                composer.updateRememberedValue(rememberedToggle);
            }
            Function0 togglePlaying = (Function0) rememberedToggle;
            controls.iconButton(playIcon, 20.0F, palette.accent, null, playLabel, null, togglePlaying, composer,
                    14155824, 40);
            ComposeCalls.Spacer(composer, LayoutShims.width(modifier, rowGap));
            long nextTint = palette.getSubtitle();
            Object nextFrame = composer.rememberedValue();
            if (nextFrame == empty) {
                nextFrame = new EditorStateAction(framesState, playingState, frameIndexState, 2);
                composer.updateRememberedValue(nextFrame);
            }
            controls.iconButton(2131165412, 20.0F, nextTint, null, "\u4e0b\u4e00\u5e27", null, (Function0) nextFrame,
                    composer, 14180406, 40);
            ComposeCalls.Spacer(composer, LayoutShims.width(modifier, 14));
            // The counter shows one-based positions, so index 0 of 5 frames reads as "1 / 5"; with
            // an empty list it shows dashes.
            String counter = readListState(framesState).isEmpty() ? "-- / --"
                    : readIndexState(frameIndexState) + 1 + " / " + readListState(framesState).size();
            long counterColor = palette.getSubtitle();
            long counterSize = TextUnitKt.getSp(12.0F);
            FontFamily counterFont = (FontFamily) composer.consume(NorrorenTheme.fontLocal);
            FontWeight textWeight = ComposeValues.Normal;
            Texts.text(counter, null, counterColor, counterSize, FontWeight.Companion.getNormal(), counterFont, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 1597440, 0, 261930);
            composer.endNode();

            controls.sectionTitle("\u5e27\u5e8f\u5217\uff08\u5de6\u53f3\u6ed1\u52a8\u67e5\u770b\uff09", null,
                    2131165349, composer, 3462, 2);
            if (readListState(framesState).isEmpty()) {
                composer.startReplaceGroup(380122515);
                basics.HintText(fixedSlot ? "\u8fd9\u4e00\u683c\u8fd8\u662f\u7a7a\u7684\u3002\u70b9\u4e0b\u9762\u300c\u6dfb\u52a0\u5e27\u300d\u5bfc\u5165\u4e00\u7ec4\u56fe\uff0c\u5b83\u5c31\u4f1a\u5f00\u59cb\u751f\u6548\u3002"
                        : "\u8fd9\u4e2a\u52a8\u4f5c\u8fd8\u6ca1\u6709\u5e27\u3002\u70b9\u4e0b\u9762\u300c\u6dfb\u52a0\u5e27\u300d\u4ece\u76f8\u518c\u9009\u56fe\u3002",
                        null, null, composer, 3072, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(380342491);
                Modifier stripModifier = ModifierShims.horizontalScroll(ModifierShims.fillMaxWidth(modifier), ComposeCalls.rememberScrollState(composer));
                MeasurePolicy stripPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, crossAlignment, composer, 48);
                int stripHash = Long.hashCode(ModifierShims.getCompositeKeyHashCode(composer));
                CompositionLocalMap stripLocals = composer.getCurrentCompositionLocalMap();
                Modifier stripNodeModifier = ComposedModifierKt.materializeModifier(composer, stripModifier);
                Function0 stripFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(stripFactory);
                } else {
                    composer.useNode();
                }
                RuntimeShims.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), stripPolicy);
                RuntimeShims.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), stripLocals);
                RuntimeShims.set(composer, stripHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                RuntimeShims.init(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                RuntimeShims.set(composer, ComposeUiNode.Companion.getSetModifier(), stripNodeModifier);
                composer.startReplaceGroup(220882831);
                // The frame count is read once before the loop, so the strip draws that many
                // thumbnails even if the list changes while it is being drawn.
                int frameCount = readListState(framesState).size();
                for (int index = 0; index < frameCount; index++) {
                    String framePath = (String) readListState(framesState).get(index);
                    boolean selected = index == readIndexState(frameIndexState);
                    // Each select action captures its own index and is rebuilt only when the index
                    // in that slot changes.
                    boolean indexChanged = composer.changed(index);
                    Object selectFrame = composer.rememberedValue();
                    if (indexChanged || selectFrame == empty) {
                        selectFrame = new FrameSelectAction(index, playingState, frameIndexState, 0);
                        composer.updateRememberedValue(selectFrame);
                    }
                    frameWidgets.frameThumbnail(framePath, index, selected, (Function0) selectFrame, composer, 24576);
                }
                composer.endReplaceGroup();
                composer.endNode();
                composer.endReplaceGroup();
            }

            controls.sectionTitle("\u8bbe\u7f6e", null, 2131165399, composer, 3462, 2);
            Action nameEntry = readModelState(entryState);
            String description = "";
            String name;
            // A null entry or a null name both show as an empty name.
            if (nameEntry == null || (name = nameEntry.name) == null) {
                name = "";
            }
            String nameValue = name.concat(" \u203a");
            boolean nameKeyChanged = composer.changed(entryState);
            Object editName = composer.rememberedValue();
            if (nameKeyChanged || editName == empty) {
                editName = new EditorStateAction(entryState, nameDialogState, nameDraftState, 3);
                composer.updateRememberedValue(editName);
            }
            controls.SettingRow("\u540d\u79f0", nameValue, null, null, 2131165402, null, (Function0) editName, composer,
                    12607494, 44);
            Action descriptionEntry = readModelState(entryState);
            if (descriptionEntry != null) {
                String text = descriptionEntry.getDesc();
                if (text != null) {
                    description = text;
                }
            }
            String descriptionValue = description.length() == 0 ? "\u672a\u586b\u5199 \u203a"
                    : "\u5df2\u586b\u5199 \u203a";
            boolean descriptionKeyChanged = composer.changed(entryState);
            Object editDescription = composer.rememberedValue();
            if (descriptionKeyChanged || editDescription == empty) {
                editDescription = new EditorStateAction(entryState, descriptionDialogState, descriptionDraftState, 4);
                composer.updateRememberedValue(editDescription);
            }
            controls.SettingRow("\u63cf\u8ff0", descriptionValue, null, null, 2131165389, null,
                    (Function0) editDescription, composer, 12607494, 44);
            Action fpsEntry = readModelState(entryState);
            // Without a current entry the playback speed is shown as 12.
            String fpsValue = MessageFormatter.join(fpsEntry != null ? fpsEntry.fps : 12, " \u5e27/\u79d2 \u203a");
            Object editFps = composer.rememberedValue();
            if (editFps == empty) {
                editFps = new StateAction(fpsDialogState, 15);
                composer.updateRememberedValue(editFps);
            }
            controls.SettingRow("\u64ad\u653e\u901f\u5ea6", fpsValue, null, null, 2131165342, null, (Function0) editFps,
                    composer, 14180358, 44);
            String slotValue = fixedSlot ? slotLabel.concat("\uff08\u56fa\u5b9a\uff09") : slotLabel.concat(" \u203a");
            Function0 editSlot;
            // A fixed slot shows no edit action, so its row cannot be tapped. An empty group is
            // still opened to keep the slot layout the same in both branches.
            if (fixedSlot) {
                composer.startReplaceGroup(382464595);
                composer.endReplaceGroup();
                editSlot = null;
            } else {
                composer.startReplaceGroup(382476004);
                Object rememberedEditSlot = composer.rememberedValue();
                if (rememberedEditSlot == empty) {
                    rememberedEditSlot = new StateAction(slotDialogState, 16);
                    composer.updateRememberedValue(rememberedEditSlot);
                }
                editSlot = (Function0) rememberedEditSlot;
                composer.endReplaceGroup();
            }
            controls.SettingRow("\u5c5e\u6027", slotValue, null, null, 2131165414, null, editSlot, composer, 12607494,
                    44);
            if (fixedSlot) {
                composer.startReplaceGroup(382547490);
                basics.HintText("\u300c" + slotLabel
                        + "\u300d\u662f\u8fd9\u53ea\u4eba\u5076\u7684\u56fa\u5b9a\u4f4d\uff0c\u4e0d\u80fd\u6362\u7ec4\u3002\u60f3\u6362\u5185\u5bb9\u5c31\u6e05\u7a7a\u5b83\u3001\u518d\u5bfc\u5165\u65b0\u7684\u4e00\u7ec4\u56fe\u3002",
                        null, null, composer, 3072, 6);
            } else {
                composer.startReplaceGroup(350831576);
            }
            composer.endReplaceGroup();

            Action entry = readModelState(entryState);
            if (entry != null) {
                composer.startReplaceGroup(383049287);
                controls.sectionTitle("\u663e\u793a\u4e0e\u9002\u914d", null, 2131165362, composer, 3462, 2);
                String displayVariant = readStringState(variantState);
                int displayRevision = readIntState(displayRevisionState);
                // Display settings are reloaded per variant and display revision; FitModeAction
                // bumps that revision after saving, which triggers the reload.
                boolean displayKeyChanged = composer.changed(displayVariant) | composer.changed(displayRevision);
                Object rememberedDisplay = composer.rememberedValue();
                if (displayKeyChanged || rememberedDisplay == empty) {
                    rememberedDisplay = PlacementPrefs.loadLayout(activity, actionId, readStringState(variantState));
                    composer.updateRememberedValue(rememberedDisplay);
                }
                AnchorLayout display = (AnchorLayout) rememberedDisplay;
                List displayOptions = PlacementPrefs.ANCHORS;
                String anchorValue = PlacementPrefs.anchorLabel(display.getAnchor()).concat(" \u203a");
                Object editAnchor = composer.rememberedValue();
                if (editAnchor == empty) {
                    editAnchor = new StateAction(anchorDialogState, 17);
                    composer.updateRememberedValue(editAnchor);
                }
                controls.SettingRow("\u951a\u70b9", anchorValue, null, null, 2131165329, null, (Function0) editAnchor,
                        composer, 14180358, 44);
                String fitValue = PlacementPrefs.fitLabel(display.getFit()).concat(" \u203a");
                // The fit action captures the loaded display config, so it is keyed on that config
                // so that it never saves over newer values.
                boolean fitKeyChanged = composer.changed(display) | composer.changedInstance(activity) | composer.changed(actionId)
                        | composer.changed(variantState) | composer.changed(displayRevisionState);
                Object editFit = composer.rememberedValue();
                if (fitKeyChanged || editFit == empty) {
                    editFit = new FitModeAction(display, activity, actionId, variantState, displayRevisionState);
                    composer.updateRememberedValue(editFit);
                }
                controls.SettingRow("\u9002\u914d\u65b9\u5f0f", fitValue, null, null, 2131165362, null,
                        (Function0) editFit, composer, 12607494, 44);
                String offsetValue = formatSignedPercent(display.getOffsetX()) + " / " + formatSignedPercent(display.getOffsetY())
                        + " \u203a";
                Object editOffset = composer.rememberedValue();
                if (editOffset == empty) {
                    editOffset = new StateAction(offsetDialogState, 19);
                    composer.updateRememberedValue(editOffset);
                }
                controls.SettingRow("\u5185\u5bb9\u504f\u79fb", offsetValue, null, null, 2131165372, null,
                        (Function0) editOffset, composer, 14180358, 44);
                basics.HintText("\u8fd9\u4e09\u4e2a\u53ea\u5f71\u54cd**\u8fd9\u4e00\u4e2a\u52a8\u4f5c**\u600e\u4e48\u6446\uff0c\u4e0d\u4f1a\u6539\u53d8\u4eba\u5076\u7684\u6574\u4f53\u5927\u5c0f \u2014\u2014 \u5c3a\u5bf8\u7edf\u4e00\u7531\u300c\u4eba\u5076\u6bd4\u4f8b\u300d\u7ba1\uff0c\u6240\u4ee5\u5207\u6362\u52a8\u4f5c\u4e0d\u4f1a\u5ffd\u5927\u5ffd\u5c0f\u3002\u504f\u79fb\u4e0a\u9650 \u00b150%\uff0c\u518d\u5927\u4eba\u5076\u4f1a\u6574\u53ea\u79fb\u51fa\u7a97\u53e3\u3002",
                        null, null, composer, 3072, 6);
            } else {
                composer.startReplaceGroup(350831576);
            }
            composer.endReplaceGroup();

            if (entry != null) {
                composer.startReplaceGroup(385132301);
                controls.sectionTitle("\u884c\u4e3a\u7ed1\u5b9a", null, 2131165424, composer, 3462, 2);
                String bindingVariant = readStringState(variantState);
                int bindingRevision = ((Number) bindingRevisionState.getValue()).intValue();
                boolean bindingKeyChanged = composer.changed(bindingVariant) | composer.changed(bindingRevision);
                Object rememberedBinding = composer.rememberedValue();
                if (bindingKeyChanged || rememberedBinding == empty) {
                    rememberedBinding = PlacementPrefs.loadTriggers(activity, actionId, readStringState(variantState));
                    composer.updateRememberedValue(rememberedBinding);
                }
                TriggerConfig binding = (TriggerConfig) rememberedBinding;
                String triggers;
                // With no triggers a placeholder label is used; otherwise the triggers are joined
                // through the remembered label function.
                if (binding.triggers.isEmpty()) {
                    composer.startReplaceGroup(449056162);
                    composer.endReplaceGroup();
                    triggers = "\uff08\u65e0\uff09";
                } else {
                    composer.startReplaceGroup(-1650132589);
                    Object rememberedLabel = composer.rememberedValue();
                    if (rememberedLabel == empty) {
                        rememberedLabel = new TaggedFunction(12);
                        composer.updateRememberedValue(rememberedLabel);
                    }
                    Function1 triggerLabel = (Function1) rememberedLabel;
                    triggers = CollectionShims.joinToString(binding.triggers, "\u3001", null, null, triggerLabel, 30);
                    composer.endReplaceGroup();
                }
                Texts.text(MessageFormatter.concat("\u5141\u8bb8\u88ab\u8fd9\u4e9b\u60c5\u51b5\u5524\u8d77\uff1a", triggers),
                        LayoutShims.padding(modifier, 0.0F, rowGap, 0.0F, 0.0F, 13), palette.getSubtitle(), TextUnitKt.getSp(12.0F), null,
                        (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer,
                        24624, 0, 261992);
                ComposeCalls.Spacer(composer, LayoutShims.height(modifier, rowGap));
                Object chooseTriggers = composer.rememberedValue();
                if (chooseTriggers == empty) {
                    chooseTriggers = new StateAction(triggerDialogState, 20);
                    composer.updateRememberedValue(chooseTriggers);
                }
                controls.button("\u9009\u62e9\u89e6\u53d1\u65b9\u5f0f", null, 2131165424, false,
                        (Function0) chooseTriggers, composer, 221574, 10);
                List bindingOptions = PlacementPrefs.TRIGGERS;
                String priorityValue = PlacementPrefs.priorityLabel(binding.getPriority()).concat(" \u203a");
                // The priority action captures the loaded binding, so it is rebuilt whenever the
                // binding is reloaded.
                boolean priorityKeyChanged = composer.changedInstance(binding) | composer.changedInstance(activity) | composer.changed(actionId)
                        | composer.changed(variantState) | composer.changed(bindingRevisionState);
                Object editPriority = composer.rememberedValue();
                if (priorityKeyChanged || editPriority == empty) {
                    editPriority = new PriorityAction(binding, activity, actionId, variantState, bindingRevisionState,
                            0);
                    composer.updateRememberedValue(editPriority);
                }
                controls.SettingRow("\u4f18\u5148\u7ea7", priorityValue, null, null, 2131165342, null,
                        (Function0) editPriority, composer, 12607494, 44);
                basics.HintText("\u4f18\u5148\u7ea7\u662f\u5728\u539f\u6709\u8bed\u4e49\u987a\u5e8f\u4e0a\u300c\u52a0\u4e00\u6863\u529b\u6c14\u300d\uff1a\u666e\u901a\u4e0d\u8d8a\u7ea7\uff1b\u9ad8\u80fd\u538b\u8fc7\u5e38\u9a7b/\u8d34\u8fb9\u4f46\u538b\u4e0d\u8fc7\u624b\u52a8\uff1b\u6700\u9ad8\u80fd\u538b\u8fc7\u62d6\u52a8\uff08\u4e34\u65f6\u5f3a\u5236\uff09\u3002",
                        null, null, composer, 3072, 6);
            } else {
                composer.startReplaceGroup(350831576);
            }
            composer.endReplaceGroup();

            // The resource section is skipped for entries of type "sprite".
            if (entry != null && !Intrinsics.areEqual(entry.engine, "sprite")) {
                composer.startReplaceGroup(387614905);
                controls.sectionTitle("\u8d44\u6e90\u7ba1\u7406", null, 2131165307, composer, 3462, 2);
                // The file check runs only for a non-empty path; an empty path is shown as not set
                // rather than as missing.
                boolean entryExists = entry.getAssetPath().length() > 0 && new File(entry.getAssetPath()).exists();
                String entryValue = entry.getAssetPath().length() == 0 ? "\u672a\u6307\u5b9a \u203a"
                        : entryExists ? "\u5df2\u5c31\u7eea \u203a" : "\u6587\u4ef6\u7f3a\u5931 \u203a";
                Object editEntryResource = composer.rememberedValue();
                if (editEntryResource == empty) {
                    editEntryResource = new StateAction(entryResourceDialogState, 21);
                    composer.updateRememberedValue(editEntryResource);
                }
                controls.SettingRow("\u5165\u53e3\u8d44\u6e90", entryValue, null, null, 2131165307, null,
                        (Function0) editEntryResource, composer, 14180358, 44);
                String quameRa = entry.sourceId;
                String packValue = quameRa.length() == 0 ? "\u975e\u6a21\u578b\u5305 \u203a"
                        : MessageFormatter.concat(quameRa, " \u203a");
                Object showPack = composer.rememberedValue();
                if (showPack == empty) {
                    showPack = new TaggedAction(6);
                    composer.updateRememberedValue(showPack);
                }
                controls.SettingRow("\u6765\u6e90\u6a21\u578b\u5305", packValue, null, null, 2131165376, null,
                        (Function0) showPack, composer, 14180358, 44);
                // Uninstall is offered only when the entry names a model pack.
                if (quameRa.length() > 0) {
                    composer.startReplaceGroup(388355278);
                    boolean uninstallKeyChanged = composer.changedInstance(activity) | composer.changed(actionId) | composer.changedInstance(entry)
                            | composer.changed(entryState) | composer.changed(variantState);
                    Object uninstallPack = composer.rememberedValue();
                    if (uninstallKeyChanged || uninstallPack == empty) {
                        uninstallPack = new UninstallPackAction(activity, actionId, entry, variantState, entryState,
                                framesState, 0);
                        composer.updateRememberedValue(uninstallPack);
                    }
                    controls.button("\u5378\u8f7d\u8be5\u6a21\u578b\u5305", null, 2131165417, false,
                            (Function0) uninstallPack, composer, 196998, 10);
                } else {
                    composer.startReplaceGroup(350831576);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(350831576);
            }
            composer.endReplaceGroup();

            String loopLabel = fixedSlot
                    ? "\u5faa\u73af\u64ad\u653e\uff08\u56fa\u5b9a\u4f4d\u5f3a\u5236\u5f00\u542f\uff09"
                    : "\u5faa\u73af\u64ad\u653e";
            boolean loopChecked;
            Action loopEntry;
            // A fixed slot always loops.
            if (!fixedSlot && (loopEntry = readModelState(entryState)) != null) {
                loopChecked = loopEntry.loop;
            } else {
                loopChecked = true;
            }
            boolean loopKeyChanged = composer.changed(fixedSlot) | composer.changedInstance(activity) | composer.changed(slotLabel)
                    | composer.changed(entryState) | composer.changed(actionId);
            Object toggleLoop = composer.rememberedValue();
            if (loopKeyChanged || toggleLoop == empty) {
                toggleLoop = new LoopToggleAction(fixedSlot, activity, slotLabel, actionId, entryState);
                composer.updateRememberedValue(toggleLoop);
            }
            controls.switchRow(loopLabel, loopChecked, null, null, 2131165390, false, (Function1) toggleLoop, composer,
                    12607488, 44);

            controls.sectionTitle("\u5e27\u64cd\u4f5c", null, 2131165301, composer, 3462, 2);
            Modifier firstOpsRowModifier = ModifierShims.fillMaxWidth(modifier);
            Arrangement.Horizontal startArrangement = ArrangementValues.Start;
            MeasurePolicy firstOpsRowPolicy = RowKt.rowMeasurePolicy(startArrangement, rowAlignment, composer, 0);
            int firstOpsRowHash = Long.hashCode(ModifierShims.getCompositeKeyHashCode(composer));
            CompositionLocalMap firstOpsRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier firstOpsRowNodeModifier = ComposedModifierKt.materializeModifier(composer, firstOpsRowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 firstOpsRowFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(firstOpsRowFactory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), firstOpsRowPolicy);
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), firstOpsRowLocals);
            RuntimeShims.set(composer, firstOpsRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            RuntimeShims.init(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetModifier(), firstOpsRowNodeModifier);
            Modifier addBoxWeight = ComposeCalls.weight(1.0F);
            Alignment boxAlignment = AlignmentValues.TopStart;
            MeasurePolicy addBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int addBoxHash = Long.hashCode(ModifierShims.getCompositeKeyHashCode(composer));
            CompositionLocalMap addBoxLocals = composer.getCurrentCompositionLocalMap();
            Modifier addBoxNodeModifier = ComposedModifierKt.materializeModifier(composer, addBoxWeight);
            Function0 addBoxFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(addBoxFactory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), addBoxPolicy);
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), addBoxLocals);
            RuntimeShims.set(composer, addBoxHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            RuntimeShims.init(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetModifier(), addBoxNodeModifier);
            boolean addKeyChanged = composer.changedInstance(activity) | composer.changed(actionId) | composer.changed(variantState)
                    | composer.changed(entryState);
            Object addFrames = composer.rememberedValue();
            if (addKeyChanged || addFrames == empty) {
                addFrames = new FrameListAction(activity, actionId, variantState, entryState, framesState,
                        frameIndexState, 0);
                composer.updateRememberedValue(addFrames);
            }
            controls.button("\u6dfb\u52a0\u5e27", null, 2131165350, false, (Function0) addFrames, composer, 196998,
                    10);
            composer.endNode();
            float opsGap = 8;
            ComposeCalls.Spacer(composer, LayoutShims.width(modifier, opsGap));
            Modifier deleteBoxWeight = ComposeCalls.weight(1.0F);
            MeasurePolicy deleteBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int deleteBoxHash = Long.hashCode(ModifierShims.getCompositeKeyHashCode(composer));
            CompositionLocalMap deleteBoxLocals = composer.getCurrentCompositionLocalMap();
            Modifier deleteBoxNodeModifier = ComposedModifierKt.materializeModifier(composer, deleteBoxWeight);
            Function0 deleteBoxFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(deleteBoxFactory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), deleteBoxPolicy);
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), deleteBoxLocals);
            RuntimeShims.set(composer, deleteBoxHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            RuntimeShims.init(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetModifier(), deleteBoxNodeModifier);
            // Delete is keyed without variantState; it reads the frame list and index through
            // their states when it is pressed.
            boolean deleteKeyChanged = composer.changed(entryState) | composer.changedInstance(activity) | composer.changed(actionId);
            Object deleteFrame = composer.rememberedValue();
            if (deleteKeyChanged || deleteFrame == empty) {
                deleteFrame = new FrameListAction(activity, actionId, framesState, entryState, frameIndexState,
                        playingState, 1);
                composer.updateRememberedValue(deleteFrame);
            }
            controls.button("\u5220\u9664\u5f53\u524d\u5e27", null, 2131165417, false, (Function0) deleteFrame,
                    composer, 196998, 10);
            composer.endNode();
            composer.endNode();
            ComposeCalls.Spacer(composer, LayoutShims.height(modifier, opsGap));
            Modifier secondOpsRowModifier = ModifierShims.fillMaxWidth(modifier);
            MeasurePolicy secondOpsRowPolicy = RowKt.rowMeasurePolicy(startArrangement, rowAlignment, composer, 0);
            int secondOpsRowHash = Long.hashCode(ModifierShims.getCompositeKeyHashCode(composer));
            CompositionLocalMap secondOpsRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier secondOpsRowNodeModifier = ComposedModifierKt.materializeModifier(composer, secondOpsRowModifier);
            Function0 secondOpsRowFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(secondOpsRowFactory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), secondOpsRowPolicy);
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), secondOpsRowLocals);
            RuntimeShims.set(composer, secondOpsRowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            RuntimeShims.init(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetModifier(), secondOpsRowNodeModifier);
            Modifier earlierBoxWeight = ComposeCalls.weight(1.0F);
            MeasurePolicy earlierBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int earlierBoxHash = Long.hashCode(ModifierShims.getCompositeKeyHashCode(composer));
            CompositionLocalMap earlierBoxLocals = composer.getCurrentCompositionLocalMap();
            Modifier earlierBoxNodeModifier = ComposedModifierKt.materializeModifier(composer, earlierBoxWeight);
            Function0 earlierBoxFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(earlierBoxFactory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), earlierBoxPolicy);
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), earlierBoxLocals);
            RuntimeShims.set(composer, earlierBoxHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            RuntimeShims.init(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetModifier(), earlierBoxNodeModifier);
            boolean earlierKeyChanged = composer.changedInstance(activity) | composer.changed(actionId) | composer.changed(entryState);
            Object moveEarlier = composer.rememberedValue();
            if (earlierKeyChanged || moveEarlier == empty) {
                // The last argument picks the direction: 0 moves the current frame earlier and 1
                // moves it later.
                moveEarlier = new FrameMoveAction(activity, actionId, entryState, framesState, frameIndexState, 0);
                composer.updateRememberedValue(moveEarlier);
            }
            controls.button("\u524d\u79fb\u4e00\u5e27", null, 2131165297, false, (Function0) moveEarlier, composer,
                    196998, 10);
            composer.endNode();
            ComposeCalls.Spacer(composer, LayoutShims.width(modifier, opsGap));
            Modifier laterBoxWeight = ComposeCalls.weight(1.0F);
            MeasurePolicy laterBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int laterBoxHash = Long.hashCode(ModifierShims.getCompositeKeyHashCode(composer));
            CompositionLocalMap laterBoxLocals = composer.getCurrentCompositionLocalMap();
            Modifier laterBoxNodeModifier = ComposedModifierKt.materializeModifier(composer, laterBoxWeight);
            Function0 laterBoxFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(laterBoxFactory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), laterBoxPolicy);
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), laterBoxLocals);
            RuntimeShims.set(composer, laterBoxHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            RuntimeShims.init(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            RuntimeShims.set(composer, ComposeUiNode.Companion.getSetModifier(), laterBoxNodeModifier);
            boolean laterKeyChanged = composer.changedInstance(activity) | composer.changed(actionId) | composer.changed(entryState);
            Object moveLater = composer.rememberedValue();
            if (laterKeyChanged || moveLater == empty) {
                moveLater = new FrameMoveAction(activity, actionId, entryState, framesState, frameIndexState, 1);
                composer.updateRememberedValue(moveLater);
            }
            controls.button("\u540e\u79fb\u4e00\u5e27", null, 2131165298, false, (Function0) moveLater, composer,
                    196998, 10);
            composer.endNode();
            composer.endNode();
            basics.HintText(fixedSlot ? MessageFormatter.concat("\u8fd9\u662f\u300c", slotLabel,
                    "\u300d\u56fa\u5b9a\u4f4d\u3002\u5e27\u56fe\u7531\u771f\u5b9e\u6e32\u67d3\u7ba1\u7ebf\u751f\u6210\u65f6\u53ef\u4ee5\u76f4\u63a5\u7528\uff1b\u4e5f\u53ef\u4ee5\u6e05\u7a7a\u540e\u5bfc\u5165\u4f60\u81ea\u5df1\u7684\u4e00\u7ec4\u56fe\u3002\u6539\u5b8c\u5373\u65f6\u4fdd\u5b58\u3002")
                    : "\u8fd9\u662f\u4f60\u5bfc\u5165\u7684\u52a8\u4f5c\u3002\u5e27\u7684\u987a\u5e8f\u5c31\u662f\u64ad\u653e\u987a\u5e8f\uff0c\u6539\u5b8c\u5373\u65f6\u4fdd\u5b58\u3002",
                    null, null, composer, 3072, 6);
            // This closes the page column that was opened at the start.
            composer.endNode();
            return;
        }
        composer.skipToGroupEnd();
    }

    public static final void showAwayDialog(MainActivity activity, String id, int mode, StateSetter callback) {
        Intrinsics.checkNotNullParameter(activity, "act");
        Intrinsics.checkNotNullParameter(id, "id");
        // mode 0 selects the first title; any other value selects the second.
        String title = mode == 0 ? "\u6682\u79bb" : "\u56de\u5f52\u65f6\u95f4";
        Ref.ObjectRef holder = new Ref.ObjectRef();
        ModelCardComposable content = new ModelCardComposable(activity, id, mode, holder, callback);
        // The holder receives the dialog handle after it is shown, so the content built above can
        // reach it later.
        holder.element = ComponentStyle.showComposeDialog(activity, title, null, new ComposableLambdaImpl(-1918006127, true, content));
    }

    public static final int readInt(MutableState state) { return ((Number) state.getValue()).intValue(); }

    public static final boolean readBoolean(MutableState state) { return (Boolean) state.getValue(); }

    public static final int readSizeState(MutableState state) {
        return ((Number) state.getValue()).intValue();
    }

    public static final void showResidentInjectDialog(MainActivity activity, String dollId, String entryId, Function0 callback) {
        Intrinsics.checkNotNullParameter(activity, "act");
        Intrinsics.checkNotNullParameter(dollId, "dollId");
        Ref.ObjectRef holder = new Ref.ObjectRef();
        // A null entryId means a new entry is being created, which changes only the title here.
        String title = entryId == null ? "\u65b0\u589e\u5e38\u9a7b\u6ce8\u5165" : "\u5e38\u9a7b\u6ce8\u5165";
        DialogShowLambda content = new DialogShowLambda(activity, dollId, entryId, holder, callback, 0);
        holder.element = ComponentStyle.showComposeDialog(activity, title, null, new ComposableLambdaImpl(2048648393, true, content));
    }

    public static final boolean readBooleanState(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final void showWorldBookEntryDialog(MainActivity activity, String dollId, String entryId, Function0 callback) {
        Intrinsics.checkNotNullParameter(activity, "act");
        Intrinsics.checkNotNullParameter(dollId, "dollId");
        Ref.ObjectRef holder = new Ref.ObjectRef();
        String title = entryId == null ? "\u65b0\u589e\u4e16\u754c\u4e66\u6761\u76ee" : "\u4e16\u754c\u4e66\u6761\u76ee";
        DialogShowLambda content = new DialogShowLambda(activity, dollId, entryId, holder, callback, 1);
        holder.element = ComponentStyle.showComposeDialog(activity, title, null, new ComposableLambdaImpl(452356356, true, content));
    }

    public static final int readDelayState(MutableState state) {
        return ((Number) state.getValue()).intValue();
    }

    public static final void showReplaceRuleDialog(MainActivity activity, String dollId, String entryId, Function0 callback) {
        Intrinsics.checkNotNullParameter(activity, "act");
        Intrinsics.checkNotNullParameter(dollId, "dollId");
        Ref.ObjectRef holder = new Ref.ObjectRef();
        String title = entryId == null ? "\u65b0\u589e\u66ff\u6362\u89c4\u5219" : "\u66ff\u6362\u89c4\u5219";
        DialogShowLambda content = new DialogShowLambda(activity, dollId, entryId, holder, callback, 2);
        holder.element = ComponentStyle.showComposeDialog(activity, title, null, new ComposableLambdaImpl(-333467586, true, content));
    }

    public static final String readStringState(MutableState state) {
        return (String) state.getValue();
    }

    // Short status line for a slot, depending on whether it already has an animation.
    public static String describeSlotState(SlotRole slot, boolean active) {
        Intrinsics.checkNotNullParameter(slot, "slot");
        int ordinal = slot.ordinal();
        // Branches follow SlotRole ordinals 0 to 5; any other ordinal throws.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                throw new NoWhenBranchMatchedException();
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
        String baseName = StringsKt.substringAfterLast(name, '/', name);
        int dot = StringsKt.lastIndexOf((CharSequence) baseName, '.', StringsKt.getLastIndex(baseName), false);
        // A dot at index 0 marks a hidden file with no extension, so only a dot after the first
        // character counts; the cut length is taken from the base name so dots in directory names
        // are ignored, e.g. "dir.v2/pose.png" becomes "dir.v2/pose".
        if (dot > 0) {
            name = name.substring(0, name.length() - (baseName.length() - dot));
            Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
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
                idleBox = SettingsReader.computeBaselineRect(idleGroup.files);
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
                                    box = SettingsReader.computeBaselineRect(files);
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
        Integer integer = StringsKt.toIntOrNull(StringsKt.trim((CharSequence) text).toString());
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
        Persona persona = SettingsReader.loadPersonaSpec(activity, dollId);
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
            Intrinsics.checkNotNullExpressionValue(uuidText, "toString(...)");
            // New ids are the first 8 characters of a random UUID, i.e. 8 hex digits; collisions
            // with existing ids are not checked.
            String shortId = uuidText.substring(0, 8);
            Intrinsics.checkNotNullExpressionValue(shortId, "substring(...)");
            entry.id = shortId;
            // The new entry is added before its fields are filled; this is fine because nothing is
            // saved until the end of the method.
            injections.add(entry);
        }
        String nameValue = (String) name.getValue();
        Intrinsics.checkNotNullParameter(nameValue, "<set-?>");
        entry.name = nameValue;
        String contentValue = (String) content.getValue();
        Intrinsics.checkNotNullParameter(contentValue, "<set-?>");
        entry.content = contentValue;
        String positionValue = (String) position.getValue();
        Intrinsics.checkNotNullParameter(positionValue, "<set-?>");
        entry.position = positionValue;
        Integer integer = StringsKt.toIntOrNull((String) priority.getValue());
        // A priority that does not parse as an integer falls back to 0.
        entry.priority = integer != null ? integer.intValue() : defaultPriority;
        String roleValue = (String) role.getValue();
        Intrinsics.checkNotNullParameter(roleValue, "<set-?>");
        entry.role = roleValue;
        entry.enabled = (Boolean) enabled.getValue();
        // The whole persona is written back, so all three save methods replace the stored spec
        // with this loaded-and-edited copy.
        SettingsReader.savePersonaSpec(activity, dollId, persona);
    }

    public static final void saveRuleEntry(MainActivity activity, String dollId, String entryId, MutableState name, MutableState content,
            MutableState keywords, MutableState constantActive, MutableState useRegex, MutableState enabled,
            MutableState scanDepth) {
        Persona persona = SettingsReader.loadPersonaSpec(activity, dollId);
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
            Intrinsics.checkNotNullExpressionValue(uuidText, "toString(...)");
            String shortId = uuidText.substring(0, 8);
            Intrinsics.checkNotNullExpressionValue(shortId, "substring(...)");
            entry.id = shortId;
            lore.add(entry);
        }
        String nameValue = (String) name.getValue();
        Intrinsics.checkNotNullParameter(nameValue, "<set-?>");
        entry.name = nameValue;
        String contentValue = (String) content.getValue();
        Intrinsics.checkNotNullParameter(contentValue, "<set-?>");
        entry.content = contentValue;
        ArrayList keywordList = entry.keywords;
        // Keywords are rebuilt from the text each save, so removed keywords disappear and blank
        // pieces between commas are dropped.
        keywordList.clear();
        // Keywords are separated by ASCII or full-width commas.
        for (String part : (List<String>) StringsKt.split((String) keywords.getValue(), new char[]{',', '\uff0c'}, false, 0)) {
            String trimmed = StringsKt.trim((CharSequence) part).toString();
            if (trimmed.length() > 0) {
                keywordList.add(trimmed);
            }
        }
        entry.constantActive = (Boolean) constantActive.getValue();
        entry.useRegex = (Boolean) useRegex.getValue();
        entry.enabled = (Boolean) enabled.getValue();
        Integer integer = StringsKt.toIntOrNull((String) scanDepth.getValue());
        // A scan depth that does not parse as an integer falls back to 4.
        entry.scanDepth = integer != null ? integer.intValue() : 4;
        SettingsReader.savePersonaSpec(activity, dollId, persona);
    }

    public static final void saveWorldBookEntry(MainActivity activity, String dollId, String entryId, MutableState name, MutableState find,
            MutableState replace, MutableState visualOnly, MutableState scopeHer, MutableState scopeMe,
            MutableState enabled) {
        Persona persona = SettingsReader.loadPersonaSpec(activity, dollId);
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
            Intrinsics.checkNotNullExpressionValue(uuidText, "toString(...)");
            String shortId = uuidText.substring(0, 8);
            Intrinsics.checkNotNullExpressionValue(shortId, "substring(...)");
            entry.id = shortId;
            rules.add(entry);
        }
        String nameValue = (String) name.getValue();
        Intrinsics.checkNotNullParameter(nameValue, "<set-?>");
        entry.name = nameValue;
        String findValue = (String) find.getValue();
        Intrinsics.checkNotNullParameter(findValue, "<set-?>");
        entry.find = findValue;
        String replaceValue = (String) replace.getValue();
        Intrinsics.checkNotNullParameter(replaceValue, "<set-?>");
        entry.replace = replaceValue;
        entry.visualOnly = (Boolean) visualOnly.getValue();
        entry.scopeHer = (Boolean) scopeHer.getValue();
        entry.scopeMe = (Boolean) scopeMe.getValue();
        entry.enabled = (Boolean) enabled.getValue();
        SettingsReader.savePersonaSpec(activity, dollId, persona);
    }

    public static final ComposeView createStatusPanel(MainActivity activity, String id) {
        Intrinsics.checkNotNullParameter(activity, "act");
        Intrinsics.checkNotNullParameter(id, "id");
        ComponentStyle.installLifecycleOwner(activity);
        DialogRouter router = new DialogRouter(activity, id, 0);
        return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(459387826, true, router));
    }

    public static final ComposeView createActionPanel(MainActivity activity, String dollId, String actionId) {
        Intrinsics.checkNotNullParameter(activity, "act");
        Intrinsics.checkNotNullParameter(dollId, "dollId");
        Intrinsics.checkNotNullParameter(actionId, "actionId");
        ComponentStyle.installLifecycleOwner(activity);
        ActivityLaunchContent content = new ActivityLaunchContent(activity, dollId, actionId, 0);
        return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(530650549, true, content));
    }

    public static final ComposeView createStatePanel(MainActivity activity, String id) {
        Intrinsics.checkNotNullParameter(activity, "act");
        Intrinsics.checkNotNullParameter(id, "id");
        ComponentStyle.installLifecycleOwner(activity);
        DialogRouter router = new DialogRouter(activity, id, 3);
        return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(925623290, true, router));
    }

    public static final ComposeView createHintPanel(MainActivity activity, String id) {
        Intrinsics.checkNotNullParameter(activity, "act");
        Intrinsics.checkNotNullParameter(id, "id");
        ComponentStyle.installLifecycleOwner(activity);
        DialogRouter router = new DialogRouter(activity, id, 8);
        return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(1532472538, true, router));
    }

    public static final ComposeView createTipPanel(MainActivity activity, String id) {
        Intrinsics.checkNotNullParameter(activity, "act");
        Intrinsics.checkNotNullParameter(id, "id");
        ComponentStyle.installLifecycleOwner(activity);
        DialogRouter router = new DialogRouter(activity, id, 11);
        return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(-1955609018, true, router));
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
                    Iterator children = ArrayIteratorKt.iterator(files);
                    while (children.hasNext()) {
                        File child = (File) children.next();
                        Intrinsics.checkNotNull(child);
                        deleteRecursively(child);
                    }
                }
            }
            file.delete();
        } catch (Throwable ignored) {}
    }

    private final void renderBackgroundSection(MainActivity activity, String dollId, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(activity, "act");
        Intrinsics.checkNotNullParameter(dollId, "dollId");
        composer.startRestartGroup(-643488532);
        // Folds whether activity or dollId changed into the incoming flags; bits 4/2 are for the
        // activity and 32/16 for dollId.
        int changed = i | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(dollId) ? 32 : 16);
        boolean on = true;
        // Skips the whole body when nothing changed and the composer allows skipping; the else
        // branch then only calls composer.Y().
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            // group == 32 means dollId changed, which forces every remembered value below to be
            // recreated for the new doll.
            int group = changed & 0x70;
            int keyFlag = group == 32 ? 1 : 0;
            Object existing = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            MutableState countState = (MutableState) (keyFlag != 0 || existing == empty ? StateOps.rememberIntState(0, composer) : existing);
            int changedFlag = group == 32 ? 1 : 0;
            Object stateSlot = composer.rememberedValue();
            if (changedFlag != 0 || stateSlot == empty) {
                stateSlot = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(stateSlot);
            }
            MutableState expandedState = (MutableState) stateSlot;
            int count = readIntState(countState);
            boolean keyed = group == 32;
            // The background path is reread from preferences whenever the counter changes, so
            // bumping the counter refreshes it after an edit.
            boolean bgRecompute = composer.changed(count) | keyed;
            Object bgValue = composer.rememberedValue();
            if (bgRecompute || bgValue == empty) {
                Intrinsics.checkNotNullParameter(activity, "ctx");
                try {
                    // The preference key is scoped to the doll so each doll keeps its own chat
                    // background.
                    bgValue = AppPrefs.prefs(activity).getString(SettingsReader.scopedKey(dollId, "chatbg"), "");
                    if (bgValue == null) {
                        bgValue = "";
                    }
                } catch (Throwable ignored) {
                    // Any failure reading preferences is treated as no background.
                    bgValue = "";
                }
                composer.updateRememberedValue(bgValue);
            }
            String bgPath = (String) bgValue;
            int intValue = ((Number) countState.getValue()).intValue();
            boolean keyedAgain = group == 32;
            boolean countRecompute = composer.changed(intValue) | keyedAgain;
            Object bgOnSlot = composer.rememberedValue();
            if (countRecompute || bgOnSlot == empty) {
                boolean bgOnLoaded = true;
                try {
                    // When reading fails, the background stays switched on, matching the stored
                    // default of true.
                    bgOnLoaded = AppPrefs.prefs(activity).getBoolean(SettingsReader.scopedKey(dollId, "chatbg_on"), true);
                } catch (Throwable ignored) {}
                bgOnSlot = bgOnLoaded;
                composer.updateRememberedValue(bgOnSlot);
            }
            boolean booleanValue = (Boolean) bgOnSlot;
            // An empty path means no background, which also hides the background parameters card.
            boolean hasBackground = bgPath.length() <= 0 ? false : on;
            ComponentStyle style = ComponentStyle.OUTLINED;
            style.Card(null, false, "\u804a\u5929\u80cc\u666f", 0,
                    ComposableLambdaKt.rememberComposableLambda(605372218, true, new ChatBackgroundCard(hasBackground, dollId, bgPath, activity, countState, colors, booleanValue), composer, 54),
                    composer, 1769856, 27);
            if (hasBackground) {
                // Both branches open and close a group so the slot layout stays consistent between
                // the two cases.
                composer.startReplaceGroup(-1723820009);
                style.Card(null, false, "\u80cc\u666f\u53c2\u6570", 0,
                        ComposableLambdaKt.rememberComposableLambda(-1907745409, true, new CharacterSettingsCards(activity, dollId, 0), composer, 54), composer,
                        1769856, 27);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1730371146);
                composer.endReplaceGroup();
            }
            style.Card(null, false, "\u5927\u5c0f\u4e0e\u4f4d\u7f6e", 0,
                    ComposableLambdaKt.rememberComposableLambda(-1576604125, true, new ComposeContentLambda(expandedState, 4), composer, 54), composer,
                    1769856, 27);
            if ((Boolean) expandedState.getValue()) {
                composer.startReplaceGroup(-1722128618);
                ActionEditorDialog defaultStyle = ActionEditorDialog.DEFAULT2;
                boolean stateChanged = composer.changed(expandedState);
                Object onDismiss = composer.rememberedValue();
                // The dismiss callback is remembered and rebuilt only when the expanded state
                // object changes.
                if (stateChanged || onDismiss == empty) {
                    onDismiss = new StateToggleAction(expandedState, 1);
                    composer.updateRememberedValue(onDismiss);
                }
                defaultStyle.showDollDialog(activity, dollId, (Function0) onDismiss, composer, changed & 0xe | 0xc00 | group);
            } else {
                composer.startReplaceGroup(-1730371146);
            }
            composer.endReplaceGroup();
            style.Card(null, false, "\u5979\u7684\u6c14\u6ce1", 0,
                    ComposableLambdaKt.rememberComposableLambda(259238722, true, new ChatSettingsPanel(activity, dollId, countState, 1), composer, 54), composer,
                    1769856, 27);
            style.Card(null, false, "\u8bf4\u660e", 0, PersonaExporter.lambda4, composer, 1769856, 27);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Registers a restart for this scope with the same arguments when it needs to
            // recompose.
            scopeUpdate.updateScope(new DispatchAction(this, activity, dollId, i, 7));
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

    /**
     * Shows the persona editor for one doll. Bit 4 or 2 of the dirty mask records whether activity
     * changed, and bit 32 or 16 whether dollId changed. When the dollId bits equal 32, every
     * remembered value below is rebuilt from storage, so switching dolls never shows the previous
     * doll's fields.
     */
    private final void RoleSettingsSection(MainActivity activity, String dollId, Composer composer, int changed) {
        composer.startRestartGroup(2016284812);
        int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(dollId) ? 32 : 16);
        // Skips the whole body when nothing relevant changed and the composer allows skipping.
        // composer.Y() then keeps the previous output.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            int dollIdBits = dirty & 0x70;
            int resetRevision = dollIdBits == 32 ? 1 : 0;
            // Remembered values are read back with composer.Q() in the same order they are stored,
            // so the sequence of Q/o0 pairs here has to stay fixed.
            Object cachedRevision = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The revision counter starts at 0 and is recreated when the doll changes.
            MutableState revision = (MutableState) (resetRevision != 0 || cachedRevision == empty ? StateOps.rememberIntState(0, composer) : cachedRevision);
            int resetEditing = dollIdBits == 32 ? 1 : 0;
            Object cachedEditing = composer.rememberedValue();
            if (resetEditing != 0 || cachedEditing == empty) {
                cachedEditing = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cachedEditing);
            }
            MutableState editing = (MutableState) cachedEditing;
            int revisionValue = readCountState(revision);
            boolean dollIdChanged = dollIdBits == 32;
            // The default persona depends on the revision as well as the doll. Bumping the
            // revision rereads it from DollStore while the edited fields stay as they are.
            boolean personaChanged = composer.changed(revisionValue) | dollIdChanged;
            Object cachedPersona = composer.rememberedValue();
            if (personaChanged || cachedPersona == empty) {
                DollInfo info = DollInfo.find(activity, dollId);
                String persona;
                // A missing doll or a null persona both become the empty string, which selects the
                // fallback subtitle below.
                if (info == null || (persona = info.persona) == null) {
                    persona = "";
                }
                cachedPersona = persona;
                composer.updateRememberedValue(cachedPersona);
            }
            String defaultPersona = (String) cachedPersona;
            int revisionInt = ((Number) revision.getValue()).intValue();
            boolean dollIdChangedForNote = dollIdBits == 32;
            // The note is also reloaded on each revision change. The noteState field, however, is
            // seeded only once per doll.
            boolean noteChanged = composer.changed(revisionInt) | dollIdChangedForNote;
            Object cachedNote = composer.rememberedValue();
            if (noteChanged || cachedNote == empty) {
                cachedNote = RoleFields.loadNote(activity, dollId);
                composer.updateRememberedValue(cachedNote);
            }
            String note = (String) cachedNote;
            int resetFields = dollIdBits == 32 ? 1 : 0;
            Object cachedFields = composer.rememberedValue();
            if (resetFields != 0 || cachedFields == empty) {
                // The stored persona is loaded only when the doll changes. The state for each
                // field below is seeded from this one snapshot.
                cachedFields = RoleFields.load(activity, dollId);
                composer.updateRememberedValue(cachedFields);
            }
            RoleFields fields = (RoleFields) cachedFields;
            int resetName = dollIdBits == 32 ? 1 : 0;
            Object cachedName = composer.rememberedValue();
            if (resetName != 0 || cachedName == empty) {
                cachedName = RuntimeShims.mutableStateOf(fields.name);
                composer.updateRememberedValue(cachedName);
            }
            MutableState nameState = (MutableState) cachedName;
            int resetIdentity = dollIdBits == 32 ? 1 : 0;
            Object cachedIdentity = composer.rememberedValue();
            if (resetIdentity != 0 || cachedIdentity == empty) {
                cachedIdentity = RuntimeShims.mutableStateOf(fields.identity);
                composer.updateRememberedValue(cachedIdentity);
            }
            MutableState identityState = (MutableState) cachedIdentity;
            int resetPersonality = dollIdBits == 32 ? 1 : 0;
            Object cachedPersonality = composer.rememberedValue();
            if (resetPersonality != 0 || cachedPersonality == empty) {
                cachedPersonality = RuntimeShims.mutableStateOf(fields.personality);
                composer.updateRememberedValue(cachedPersonality);
            }
            MutableState personalityState = (MutableState) cachedPersonality;
            int resetSpeechStyle = dollIdBits == 32 ? 1 : 0;
            Object cachedSpeechStyle = composer.rememberedValue();
            if (resetSpeechStyle != 0 || cachedSpeechStyle == empty) {
                cachedSpeechStyle = RuntimeShims.mutableStateOf(fields.speechStyle);
                composer.updateRememberedValue(cachedSpeechStyle);
            }
            MutableState speechStyleState = (MutableState) cachedSpeechStyle;
            int resetLikes = dollIdBits == 32 ? 1 : 0;
            Object cachedLikes = composer.rememberedValue();
            if (resetLikes != 0 || cachedLikes == empty) {
                cachedLikes = RuntimeShims.mutableStateOf(fields.likes);
                composer.updateRememberedValue(cachedLikes);
            }
            MutableState likesState = (MutableState) cachedLikes;
            int resetDislikes = dollIdBits == 32 ? 1 : 0;
            Object cachedDislikes = composer.rememberedValue();
            if (resetDislikes != 0 || cachedDislikes == empty) {
                cachedDislikes = RuntimeShims.mutableStateOf(fields.dislikes);
                composer.updateRememberedValue(cachedDislikes);
            }
            MutableState dislikesState = (MutableState) cachedDislikes;
            int resetBackground = dollIdBits == 32 ? 1 : 0;
            Object cachedBackground = composer.rememberedValue();
            if (resetBackground != 0 || cachedBackground == empty) {
                cachedBackground = RuntimeShims.mutableStateOf(fields.background);
                composer.updateRememberedValue(cachedBackground);
            }
            MutableState backgroundState = (MutableState) cachedBackground;
            int resetRelationship = dollIdBits == 32 ? 1 : 0;
            Object cachedRelationship = composer.rememberedValue();
            if (resetRelationship != 0 || cachedRelationship == empty) {
                cachedRelationship = RuntimeShims.mutableStateOf(fields.relationship);
                composer.updateRememberedValue(cachedRelationship);
            }
            MutableState relationshipState = (MutableState) cachedRelationship;
            int resetExtra = dollIdBits == 32 ? 1 : 0;
            Object cachedExtra = composer.rememberedValue();
            if (resetExtra != 0 || cachedExtra == empty) {
                cachedExtra = RuntimeShims.mutableStateOf(fields.extra);
                composer.updateRememberedValue(cachedExtra);
            }
            MutableState extraState = (MutableState) cachedExtra;
            int resetNoteState = dollIdBits == 32 ? 1 : 0;
            Object cachedNoteState = composer.rememberedValue();
            if (resetNoteState != 0 || cachedNoteState == empty) {
                cachedNoteState = RuntimeShims.mutableStateOf(note);
                composer.updateRememberedValue(cachedNoteState);
            }
            MutableState noteState = (MutableState) cachedNoteState;
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            // An empty persona falls back to the fixed subtitle text.
            String subtitle = defaultPersona.length() <= 0 ? "这只人偶的人设" : defaultPersona;
            boolean activityChanged = composer.changedInstance(activity);
            Object onBack = composer.rememberedValue();
            // The back handler is rebuilt only when the activity instance changes.
            if (activityChanged || onBack == empty) {
                onBack = new ShizukuAction(activity, 14);
                composer.updateRememberedValue(onBack);
            }
            componentStyle.page("角色设定", subtitle, (Function0) onBack, false, null, 0,
                    ComposableLambdaKt.rememberComposableLambda(1398242809, true,
                    new SettingsPageContent(nameState, activity, dollId, revision, noteState, identityState, personalityState,
                            speechStyleState, likesState, dislikesState, editing, backgroundState, relationshipState, extraState), composer, 54),
                    composer, 113246214, 120);
        } else {
            composer.skipToGroupEnd();
        }
        // Registers a restart that calls this method again with the same arguments when the
        // remembered state it reads changes.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DispatchAction(this, activity, dollId, changed, 8));
        }
    }

    // Swaps the frame at index with the one at index + offset, saves the action and reports the new order.
    public static void moveFrame(MainActivity activity, String dollId, Action action, List frames, int index, int offset, Function3 onMoved) {
        if (action != null && frames.size() >= 2) {
            int target = index + offset;
            if (target >= 0 && target < frames.size()) {
                // Works on a copy, so the caller's list is left unchanged until onMoved receives
                // the reordered one.
                ArrayList reordered = new ArrayList<>(frames);
                String moved = (String) reordered.get(index);
                reordered.set(index, reordered.get(target));
                reordered.set(target, moved);
                Action updated = Action.copy$default(action, null, null, null, null, reordered, 0, false, false, null, null, 0.0F, null, 16367);
                DollAnimations.updateAction(activity, dollId, updated);
                onMoved.invoke(updated, reordered, target);
            }
        }
    }

    /**
     * Shows the talk-line list. As in RoleSettingsSection, a new dollId (dollId bits equal to 32)
     * reloads the lines from storage and resets the selection to 0.
     */
    private final void TalkLinesSection(MainActivity activity, String dollId, Composer composer, int changed) {
        composer.startRestartGroup(318723960);
        int dirty = (composer.changedInstance(activity) ? 4 : 2) | changed | (composer.changed(dollId) ? 32 : 16);
        int trueFlag = 1;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            int dollIdBits = dirty & 0x70;
            int resetLines = dollIdBits == 32 ? 1 : 0;
            Object cachedLines = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (resetLines != 0 || cachedLines == empty) {
                ArrayList storedLines = SettingsReader.loadTalkLines(activity, dollId);
                SnapshotStateList newLines = new SnapshotStateList();
                cachedLines = newLines;
                // Copies the stored lines into the editable c0.r list so edits do not touch the
                // loaded ArrayList.
                newLines.addAll(storedLines);
                composer.updateRememberedValue(cachedLines);
            }
            SnapshotStateList lines = (SnapshotStateList) cachedLines;
            int resetSelection = dollIdBits != 32 ? 0 : trueFlag;
            Object cachedSelection = composer.rememberedValue();
            MutableState selection = (MutableState) (resetSelection != 0 || cachedSelection == empty ? StateOps.rememberIntState(0, composer) : cachedSelection);
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            boolean activityChanged = composer.changedInstance(activity);
            Object onBack = composer.rememberedValue();
            if (activityChanged || onBack == empty) {
                onBack = new ShizukuAction(activity, 17);
                composer.updateRememberedValue(onBack);
            }
            componentStyle.page("交谈内容", "台词列表", (Function0) onBack, false, null, 0,
                    ComposableLambdaKt.rememberComposableLambda(-1351705947, true, new PageLambda(lines, selection, activity, dollId, colors), composer, 54), composer, 113246262, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DispatchAction(this, activity, dollId, changed, 11));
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
        return percent + dir + "%";
    }

    /**
     * Parses the trimmed input as seconds. Only whole numbers from 0 to 86400 inclusive are saved,
     * and the error message is then cleared. Anything that is not an integer, or is out of range,
     * sets the error text and saves nothing.
     */
    public static final void applyTimeInput(MainActivity mainActivity, String dollId, MutableState state$delegate, String input) {
        Integer it = StringsKt.toIntOrNull(StringsKt.trim((CharSequence) input).toString());
        if (it != null) {
            int seconds = it.intValue();
            if (seconds >= 0 && seconds <= 86400) {
                state$delegate.setValue(null);
                SettingsReader.setReturnSeconds(it, mainActivity, dollId);
                return;
            }
        }
        state$delegate.setValue("请输入 0～86400 的整数");
    }

    public static final void openDollList(MainActivity act) {
        Intrinsics.checkNotNullParameter(act, "act");
        Navigation.open(act, "doll:list", new ShizukuAction(act, 11));
    }

    /**
     * Blank lines are dropped. The remaining lines are stored as a JSON array string under the
     * doll's talk_lines key, and apply() writes it without blocking.
     */
    public static final void saveTalkLines(MainActivity activity, String dollId, SnapshotStateList lines) {
        ArrayList talks = new ArrayList<>();
        for (Object line : lines) {
            if (((String) line).length() > 0) {
                talks.add(line);
            }
        }
        Intrinsics.checkNotNullParameter(activity, "ctx");
        JSONArray arr = new JSONArray();
        for (Object line : talks) {
            String t = (String) line;
            if (t.length() > 0) {
                arr.put(t);
            }
        }
        AppPrefs.prefs(activity).edit().putString(SettingsReader.scopedKey(dollId, "talk_lines"), arr.toString()).apply();
    }

    public static final void openPersona(MainActivity act, String id) {
        Intrinsics.checkNotNullParameter(act, "act");
        Intrinsics.checkNotNullParameter(id, "id");
        // The route is prepared before it is opened, using the same "doll:persona:" plus id key.
        Navigation.prepare("doll:persona:".concat(id), new ThemeSupplier(7));
        Navigation.open(act, "doll:persona:".concat(id), new DollActionRunnable(act, id, 13));
    }

    public static final void openAnimation(MainActivity act, String dollId, String actionId) {
        Intrinsics.checkNotNullParameter(act, "act");
        Intrinsics.checkNotNullParameter(dollId, "dollId");
        Intrinsics.checkNotNullParameter(actionId, "actionId");
        // The route key joins dollId and actionId with "|", so each action of a doll gets its own
        // route.
        Navigation.open(act, "doll:anim:" + dollId + "|" + actionId, new ChatConfigRunnable(act, dollId, actionId, 0));
    }

    public static final void setFlag(MutableState state, boolean value) {
        state.setValue((Boolean) value);
    }

    public static final void openImport(MainActivity act, String dollId, String initialName, String initialGroup) {
        Intrinsics.checkNotNullParameter(act, "act");
        Intrinsics.checkNotNullParameter(dollId, "dollId");
        Intrinsics.checkNotNullParameter(initialName, "initialName");
        Intrinsics.checkNotNullParameter(initialGroup, "initialGroup");
        Navigation.open(act, "doll:import:".concat(dollId), new NorrorenTask(act, dollId, initialName, initialGroup, 2));
    }

    public static final int readIntState(MutableState state) {
        return ((Number) state.getValue()).intValue();
    }

    public static final void openSwap(MainActivity act, String dollId) {
        Intrinsics.checkNotNullParameter(act, "act");
        Intrinsics.checkNotNullParameter(dollId, "dollId");
        Navigation.open(act, "doll:swap:".concat(dollId), new DollActionRunnable(act, dollId, 18));
    }

    /**
     * A selection of -1 means no action has been chosen yet. The list view is shown, and choosing
     * an action switches the dialog to that action's frames.
     */
    public void ShowActionPicker(MainActivity activity, String dollId, Function0 onBack, Function0 onClose, Composer composer, int changed) {
        composer.startRestartGroup(-956822789);
        int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(dollId) ? 32 : 16);
        int trueFlag = 1;
        // This check covers four parameters, so the mask 0x493 and the value 1170 cover the bits
        // of activity, dollId, onBack and onClose.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            int dollIdBits = dirty & 0x70;
            int resetSelection = dollIdBits == 32 ? 1 : 0;
            Object cachedSelection = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            MutableState selection = (MutableState) (resetSelection != 0 || cachedSelection == empty ? StateOps.rememberIntState(-1, composer) : cachedSelection);
            int resetActions = dollIdBits != 32 ? 0 : trueFlag;
            Object cachedActions = composer.rememberedValue();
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
                composer.updateRememberedValue(playable);
                cachedActions = playable;
            }
            List actions = (List) cachedActions;
            int selected = ((Number) selection.getValue()).intValue();
            ComponentStyle dialogStyle = ComponentStyle.DIALOG;
            if (selected < 0) {
                composer.startReplaceGroup(990691287);
                dialogStyle.showDialog("从动作库选一帧", onBack, null, null, "取消", null,
                        ComposableLambdaKt.rememberComposableLambda(1265025669, true, new ContentBlocks(actions, selection), composer, 54), composer, 14180406, 44);
                composer.endReplaceGroup();
                // The list branch returns early, so it registers its own restart here. The restart
                // after the if/else serves the frame branch and the skipped case.
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new ActionRowContent(this, activity, dollId, onBack, onClose, changed, 0));
                    return;
                }
                return;
            }
            composer.startReplaceGroup(956575911);
            composer.endReplaceGroup();
            // selected indexes into the filtered list. It must therefore come from that same list
            // and stay below its size.
            Action act = (Action) actions.get(selected);
            dialogStyle.showDialog(act.name + " · 选一帧", onBack, null, null, "返回", null,
                    ComposableLambdaKt.rememberComposableLambda(-189948352, true, new ChatState(act, activity, dollId, onClose, 3), composer, 54), composer, 14180400, 44);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionRowContent(this, activity, dollId, onBack, onClose, changed, 1));
        }
    }

    /**
     * dollId is the first parameter here, so its dirty bits are 0xe and the value 4 means it
     * changed. onClick uses bits 0x70.
     */
    public void DollHeaderCard(String dollId, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1807582374);
        int dirty = changed | (composer.changed(dollId) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            DhColors c = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            int dollIdBits = dirty & 0xe;
            int resetBitmap = dollIdBits == 4 ? 1 : 0;
            Object cur = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (resetBitmap != 0 || cur == empty) {
                // The bitmap starts as null and is cleared whenever the doll changes, so an old
                // picture is never shown for a new doll.
                cur = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(cur);
            }
            MutableState bmp3 = (MutableState) cur;
            // The loading job is recreated when the doll or the bitmap state object changes.
            // Running it under the dollId key restarts the load for each doll.
            boolean changed23 = dollIdBits == 4 | composer.changed(bmp3);
            Object rangeLoadJob = composer.rememberedValue();
            if (changed23 || rangeLoadJob == empty) {
                rangeLoadJob = new DollRangeLoadJob(dollId, bmp3, null);
                composer.updateRememberedValue(rangeLoadJob);
            }
            EffectsKt.LaunchedEffect(dollId, (Function2) rangeLoadJob, composer, 0);
            Modifier cardMod = LayoutShims.size(LayoutShims.padding(Modifier.Companion, 0.0F, 0.0F, 8, 0.0F, 11), 72);
            float radius = 10;
            Modifier surface = CardOps.background(ClipKt.clip(cardMod, LayoutShims.roundedCorners(radius)), c.card, RectangleShapeKt.getRectangleShape());
            Shape shape = LayoutShims.roundedCorners(radius);
            Modifier p_box = ClickableKt.clickableWithPressIndication(CardOps.border(surface, 1, c.line, shape), onClick, composer, dirty & 0x70);
            MeasurePolicy rowMod = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int j = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap o0 = composer.getCurrentCompositionLocalMap();
            Modifier p_4 = ComposedModifierKt.materializeModifier(composer, p_box);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeShims.Constructor;
            composer.startReusableNode();
            // Creates a new layout node on first insertion, and otherwise reuses the existing one
            // before updating its measure policy, locals and modifier.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, rowMod);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, o0);
            RuntimeShims.set(composer, j, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, p_4);
            ImageBitmap bmp2 = (ImageBitmap) bmp3.getValue();
            // A placeholder icon is shown until the loaded bitmap arrives.
            if (bmp2 != null) {
                composer.startReplaceGroup(-341129778);
                ImageShims.Image(bmp2, null, LayoutShims.padding(LayoutShims.fillMaxSize(1.0F), 3), ContentScale.Companion.getFit(), composer, 25008);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-340875361);
                ComponentStyle.OUTLINED.icon(2131165349, 16.0F, c.subtitle, null, composer, 24630, 8);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DispatchAction(this, dollId, onClick, changed, 6));
        }
    }

    /**
     * Renders one doll tile: name, cover image (or a folder icon when no cover loads), and a row
     * of three equal-width buttons for toggle, play and edit.
     */
    public void renderItem(
            MainActivity activity,
            Doll doll,
            int tileSize,
            Function0 onPlay,
            Function0 onEdit,
            Composer composer,
            int $changed
    ) {
        composer.startRestartGroup(1198956839);
        // Each parameter owns a 3-bit slot in $dirty, starting at bit 1. The higher value (4, 32,
        // 256, ...) marks the argument as changed, the lower (2, 16, 128, ...) as unchanged.
        int $dirty = $changed;
        $dirty |= composer.changedInstance(activity) ? 4 : 2;
        $dirty |= composer.changed(doll) ? 32 : 16;
        $dirty |= composer.changed(tileSize) ? 256 : 128;
        $dirty |= composer.changedInstance(onPlay) ? 2048 : 1024;
        $dirty |= composer.changedInstance(onEdit) ? 16384 : 8192;
        // The mask 0x2493 (9363) covers bit 0 and the low bit of each slot. 9362 =
        // 2+16+128+1024+8192 is the pattern where every argument is unchanged, so the body only
        // runs when at least one argument changed.
        if (composer.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            // Pixel size the cover is loaded at for the given tile size
            int displaySize = tileSize == 1 ? 1024 : (tileSize == 2 ? 720 : 512);
            // The cover is loaded again when the doll's id, cover, sprite or the display size
            // changes. Otherwise the remembered bitmap is reused, so no image work happens on
            // every recomposition.
            boolean coverChanged = composer.changed(doll.id) | composer.changed(doll.cover) | composer.changed(doll.sprite)
                    | composer.changed(displaySize);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (coverChanged || rememberedValue == empty) {
                rememberedValue = DollStore.loadDollCover(activity, doll, displaySize);
                composer.updateRememberedValue(rememberedValue);
            }
            Bitmap coverBitmap = (Bitmap) rememberedValue;
            // Text and padding shrink for denser grids. With tileSize 2 the padding is 16 * 0.72 =
            // 11.52 and the name size is 15 * 0.72 = 10.8. Tile sizes other than 2 and 3 use full
            // scale.
            float scale = tileSize == 2 ? 0.72F : (tileSize == 3 ? 0.55F : 1.0F);
            float cornerRadius = 16;
            float padding = cornerRadius * scale;
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Modifier cardModifier = ClipKt.clip(AspectRatioKt.aspectRatio(fillMaxWidth, 0.75F, false), LayoutShims.roundedCorners(cornerRadius));
            Shape rectangleShape = RectangleShapeKt.getRectangleShape();
            Modifier itemModifier = LayoutShims.padding(CardOps.background(cardModifier, colors.card, rectangleShape), padding);
            MeasurePolicy column = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, itemModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeShims.SetMeasurePolicy;
            RuntimeShims.set(composer, setMeasurePolicy, column);
            Function2 setLocalMap = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set(composer, setLocalMap, localMap);
            Function2 setCompositeKeyHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set(composer, Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            Function1 applyCompositeKeyHash = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init(composer, applyCompositeKeyHash);
            Function2 setModifier = NodeShims.SetModifier;
            RuntimeShims.set(composer, setModifier, modifier);
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            long nameFontSize = TextUnitKt.pack(4294967296L, scale * 15.0F);
            FontFamily font = (FontFamily) composer.consume(NorrorenTheme.fontLocal);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            Texts.text(doll.name, null, colors.title, nameFontSize, fontWeight, font, 0L, null, 0L, 2, false, 1, 0, null,
                    composer, 1572864, 24960, 241450);
            Modifier coverModifier = CardOps.background(
                    ClipKt.clip(LayoutShims.padding(columnScope.weight(fillMaxWidth, 1.0f, true), 0.0F, 10 * scale, 0.0F, 0.0F, 13),
                            LayoutShims.roundedCorners(12)),
                    colors.field,
                    rectangleShape
            );
            // (dirty & 0x380) == 256 means tileSize was marked changed. The handler captures
            // tileSize, so it must be rebuilt whenever tileSize or the activity changes.
            boolean removeHandlerChanged = composer.changedInstance(activity) | ($dirty & 0x380) == 256;
            Object removeHandler = composer.rememberedValue();
            if (removeHandlerChanged || removeHandler == empty) {
                removeHandler = new ResultCallback(activity, tileSize, 0);
                composer.updateRememberedValue(removeHandler);
            }
            Modifier coverStack = OnRemeasuredModifierKt.onSizeChanged(coverModifier, (Function1) removeHandler);
            Alignment center = Alignment.Companion.getCenter();
            MeasurePolicy coverPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int coverKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap coverLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier coverNodeModifier = ComposedModifierKt.materializeModifier(composer, coverStack);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, coverPolicy);
            RuntimeShims.set(composer, setLocalMap, coverLocalMap);
            RuntimeShims.set(composer, coverKeyHash, setCompositeKeyHash); RuntimeShims.init(composer, applyCompositeKeyHash);
            RuntimeShims.set(composer, setModifier, coverNodeModifier);
            ComponentStyle icons = ComponentStyle.INSTANCE;
            // When no bitmap is available, a folder icon tinted with the line colour is drawn
            // instead.
            if (coverBitmap != null) {
                composer.startReplaceGroup(-844949814);
                ImageShims.Image(AndroidImageBitmap_androidKt.asImageBitmap(coverBitmap), null, LayoutShims.fillMaxSize(1.0F), ContentScale.Companion.getCrop(), composer, 25008);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-844548178);
                icons.icon(R.drawable.ic_folder, 24.0F, colors.line, null, composer, 24630, 8);
                composer.endReplaceGroup();
            }
            composer.endNode();
            Modifier rowModifier = LayoutShims.padding(fillMaxWidth, 0.0F, 6, 0.0F, 0.0F, 13);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy row = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier buttonRow = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, row);
            RuntimeShims.set(composer, setLocalMap, rowLocalMap);
            RuntimeShims.set(composer, rowKeyHash, setCompositeKeyHash); RuntimeShims.init(composer, applyCompositeKeyHash);
            RuntimeShims.set(composer, setModifier, buttonRow);
            Modifier slot1 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            MeasurePolicy slot1Policy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int slot1KeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap slot1LocalMap = composer.getCurrentCompositionLocalMap();
            Modifier toggleButton = ComposedModifierKt.materializeModifier(composer, slot1);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, slot1Policy);
            RuntimeShims.set(composer, setLocalMap, slot1LocalMap);
            RuntimeShims.set(composer, slot1KeyHash, setCompositeKeyHash); RuntimeShims.init(composer, applyCompositeKeyHash);
            RuntimeShims.set(composer, setModifier, toggleButton);
            // Active dolls show a check icon in the accent colour. Inactive dolls show the about
            // icon in the text colour.
            boolean active = doll.enabled;
            int iconRes = active ? R.drawable.ic_check : R.drawable.ic_about;
            long iconTint = active ? colors.accent : colors.title;
            // (dirty & 0x70) == 32 means the doll was marked changed. The toggle handler holds the
            // doll, so a new doll needs a new handler.
            boolean toggleHandlerChanged = composer.changedInstance(activity) | ($dirty & 0x70) == 32;
            Object toggleHandler = composer.rememberedValue();
            if (toggleHandlerChanged || toggleHandler == empty) {
                toggleHandler = new ActionTask(4, activity, doll);
                composer.updateRememberedValue(toggleHandler);
            }
            icons.iconButton(iconRes, 20.0F, iconTint, null, null, null, (Function0) toggleHandler, composer, 12582960, 56);
            composer.endNode();
            Modifier slot2 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            MeasurePolicy slot2Policy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int slot2KeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap slot2LocalMap = composer.getCurrentCompositionLocalMap();
            Modifier playButton = ComposedModifierKt.materializeModifier(composer, slot2);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, slot2Policy);
            RuntimeShims.set(composer, setLocalMap, slot2LocalMap);
            RuntimeShims.set(composer, slot2KeyHash, setCompositeKeyHash); RuntimeShims.init(composer, applyCompositeKeyHash);
            RuntimeShims.set(composer, setModifier, playButton);
            icons.iconButton(R.drawable.ic_play, 20.0F, colors.title, null, null, null, onPlay, composer,
                    $dirty << 9 & 0x380000 | 0xc00036, 56);
            composer.endNode();
            Modifier slot3 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            MeasurePolicy slot3Policy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int slot3KeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap slot3LocalMap = composer.getCurrentCompositionLocalMap();
            Modifier editButton = ComposedModifierKt.materializeModifier(composer, slot3);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, slot3Policy);
            RuntimeShims.set(composer, setLocalMap, slot3LocalMap);
            RuntimeShims.set(composer, slot3KeyHash, setCompositeKeyHash); RuntimeShims.init(composer, applyCompositeKeyHash);
            RuntimeShims.set(composer, setModifier, editButton);
            icons.iconButton(R.drawable.ic_settings, 20.0F, colors.title, null, null, null, onEdit, composer,
                    $dirty << 6 & 0x380000 | 0xc00036, 56);
            composer.endNode();
            // These two closes pair with the row and column groups opened above. Without both, the
            // group nesting would no longer match.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda receives the original $changed value, not $dirty, so a restart
            // recomputes the change bits from scratch.
            endRestartGroup.updateScope(new NorrorenComposable(this, activity, doll, tileSize, onPlay, onEdit, $changed));
        }
    }

    /**
     * Renders a clickable header row with a small round avatar, the doll name, an optional group
     * label and a trailing icon.
     */
    public void renderGroupHeader(
            MainActivity activity,
            Doll doll,
            boolean isFavorite,
            Function0 onToggleFavorite,
            Composer composer,
            int $changed,
            int $default
    ) {
        composer.startRestartGroup(1218358344);
        int $dirty = $changed;
        $dirty |= composer.changedInstance(activity) ? 4 : 2;
        $dirty |= composer.changed(doll) ? 32 : 16;
        int favoriteDefault = $default & 4;
        // Bit 4 of $default means isFavorite was omitted. In that case its slot is forced to 0x180
        // and the value becomes false below.
        if (favoriteDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= composer.changed(isFavorite) ? 256 : 128;
        }
        $dirty |= composer.changedInstance(onToggleFavorite) ? 2048 : 1024;
        // 0x493 (1171) checks bit 0 plus the four slots. 1170 = 2+16+128+1024 means nothing
        // changed.
        if (composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            isFavorite = favoriteDefault != 0 ? false : isFavorite;
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            // Unlike the tile, the header's cache key ignores the sprite, because the size is
            // fixed at 96.
            boolean coverChanged = composer.changed(doll.id) | composer.changed(doll.cover);
            Object bitmap = composer.rememberedValue();
            if (coverChanged || bitmap == Composer.Companion.getEmpty()) {
                Object coverResult;
                // A failed load is caught and wrapped. A failure result becomes null, so a failing
                // cover falls back to the icon instead of breaking the row.
                try {
                    coverResult = DollStore.loadDollCover(activity, doll, 96);
                } catch (Throwable e) {
                    coverResult = ResultKt.createFailure(e);
                }
                bitmap = (Bitmap) (coverResult instanceof Result.Failure ? null : coverResult);
                composer.updateRememberedValue(bitmap);
            }
            Bitmap coverBitmap = (Bitmap) bitmap;
            Modifier.Companion header = Modifier.Companion;
            Modifier paddedWidth = LayoutShims.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0F, 8, 0.0F, 0.0F, 13);
            float cornerRadius = 10;
            Modifier clipped = ClipKt.clip(paddedWidth, LayoutShims.roundedCorners(cornerRadius));
            Shape rectangleShape = RectangleShapeKt.getRectangleShape();
            Modifier rowModifier = LayoutShims.padding(
                    ClickableKt.clickableWithPressIndication(CardOps.background(clipped, colors.field, rectangleShape), onToggleFavorite, composer,
                            $dirty >> 6 & 0x70),
                    12,
                    cornerRadius
            );
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy row = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowNodeModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeShims.SetMeasurePolicy;
            RuntimeShims.set(composer, setMeasurePolicy, row);
            Function2 setLocalMap = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set(composer, setLocalMap, localMap);
            Function2 setCompositeKeyHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set(composer, Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            Function1 applyCompositeKeyHash = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init(composer, applyCompositeKeyHash);
            Function2 setModifier = NodeShims.SetModifier;
            RuntimeShims.set(composer, setModifier, rowNodeModifier);
            Modifier clippedHeader = CardOps.background(ClipKt.clip(LayoutShims.size(header, 34), LayoutShims.roundedCorners(999)), colors.soft,
                    rectangleShape);
            MeasurePolicy avatarPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int avatarKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap avatarLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, clippedHeader);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, avatarPolicy);
            RuntimeShims.set(composer, setLocalMap, avatarLocalMap);
            RuntimeShims.set(composer, avatarKeyHash, setCompositeKeyHash); RuntimeShims.init(composer, applyCompositeKeyHash);
            RuntimeShims.set(composer, setModifier, columnModifier);
            ComponentStyle icons = ComponentStyle.INSTANCE;
            // A recycled bitmap cannot be drawn, so it is treated the same as a missing cover.
            // Built-in dolls then show a pin icon, and others show a layers icon.
            if (coverBitmap != null && !coverBitmap.isRecycled()) {
                composer.startReplaceGroup(1665390577);
                ImageShims.Image(AndroidImageBitmap_androidKt.asImageBitmap(coverBitmap), null, LayoutShims.fillMaxSize(1.0F), ContentScale.Companion.getCrop(), composer, 25008);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1665710869);
                icons.icon(doll.builtin ? R.drawable.ic_pin : R.drawable.ic_layers, 16.0F, colors.subtitle,
                        null, composer, 24624, 8);
                composer.endReplaceGroup();
            }
            composer.endNode();
            SpacerKt.Spacer(LayoutShims.width(header, cornerRadius), composer, 0);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            Modifier nameWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            long nameFontSize = TextUnitKt.pack(4294967296L, 15.0F);
            ProvidableCompositionLocal typographyLocal = NorrorenTheme.typographyLocal;
            FontFamily font = (FontFamily) composer.consume(typographyLocal);
            Texts.text(doll.name, nameWeight, colors.title, nameFontSize, null, font, 0L, null, 0L, 2, false, 1, 0, null,
                    composer, 24576, 24960, 241512);
            // The group label appears only when isFavorite is true. An empty group name is shown
            // with the fixed "未分组" label.
            if (isFavorite) {
                composer.startReplaceGroup(530919974);
                String group = doll.group;
                String groupName = group.length() == 0 ? "未分组" : group;
                long groupSize = TextUnitKt.pack(4294967296L, 12.0F);
                FontFamily groupFont = (FontFamily) composer.consume(typographyLocal);
                Texts.text(groupName, null, colors.subtitle, groupSize, null, groupFont, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 24576, 0, 261994);
                SpacerKt.Spacer(LayoutShims.width(header, 6), composer, 0);
            } else {
                composer.startReplaceGroup(517672310);
            }
            composer.endReplaceGroup();
            icons.icon(2131165339, 14.0F, colors.line, null, composer, 24630, 8);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new FrameListContent(this, activity, doll, isFavorite, onToggleFavorite, $changed,
                    $default));
        }
    }

    /**
     * Renders a 240-high list area whose content and drag handling depend on the expanded flag,
     * the selected index and the supplied action lists.
     */
    public void renderOffsetList(
            List previewList,
            int defaultOffsetX,
            float defaultWidth,
            float defaultHeight,
            List selectedActions,
            List expandedActions,
            Function2 onOffsetChange,
            Composer composer,
            int $changed
    ) {
        List actions;
        // A null onOffsetChange fails here, before any composition work starts.
        Intrinsics.checkNotNullParameter(onOffsetChange, "onOffsetChange");
        composer.startRestartGroup(1951635505);
        int $dirty = $changed;
        $dirty |= composer.changedInstance(previewList) ? 4 : 2;
        $dirty |= composer.changed(defaultOffsetX) ? 32 : 16;
        $dirty |= composer.changed(defaultWidth) ? 256 : 128;
        $dirty |= composer.changed(defaultHeight) ? 2048 : 1024;
        $dirty |= composer.changedInstance(selectedActions) ? 16384 : 8192;
        $dirty |= composer.changedInstance(expandedActions) ? 131072 : 65536;
        $dirty |= composer.changedInstance(onOffsetChange) ? 1048576 : 524288;
        // 0x92493 (599187) covers bit 0 and seven slots. 599186 = 2+16+128+1024+8192+65536+524288
        // is the all-unchanged pattern.
        if (composer.shouldExecute(($dirty & 0x92493) != 599186, $dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            // These four states are created once and are kept across recompositions, because no
            // argument appears in their keys.
            Object expandedState = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (expandedState == empty) {
                expandedState = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(expandedState);
            }
            MutableState isExpanded = (MutableState) expandedState;
            Object selectedIndexState = composer.rememberedValue();
            MutableState selectedIndex = (MutableState) (selectedIndexState == empty ? StateOps.rememberIntState(0, composer) : selectedIndexState);
            Object bitmapState = composer.rememberedValue();
            if (bitmapState == empty) {
                bitmapState = RuntimeShims.mutableStateOf(0.0F);
                composer.updateRememberedValue(bitmapState);
            }
            MutableState bitmap = (MutableState) bitmapState;
            Object previewState = composer.rememberedValue();
            if (previewState == empty) {
                previewState = RuntimeShims.mutableStateOf(0.0F);
                composer.updateRememberedValue(previewState);
            }
            MutableState preview = (MutableState) previewState;
            // Choosing the action list, in order of priority. When expanded with index 1, a
            // non-empty selectedActions wins. Otherwise, when expanded, a non-empty
            // expandedActions is used, then a non-empty selectedActions. When collapsed, or when
            // both lists are null or empty, previewList is used.
            if (!((Boolean) isExpanded.getValue()).booleanValue() ||
                    ((Number) selectedIndex.getValue()).intValue() != 1 ||
                    selectedActions == null ||
                    selectedActions.isEmpty()) {
                if (((Boolean) isExpanded.getValue()).booleanValue() &&
                        expandedActions != null &&
                        !expandedActions.isEmpty()) {
                    actions = expandedActions;
                } else if (((Boolean) isExpanded.getValue()).booleanValue() &&
                        selectedActions != null &&
                        !selectedActions.isEmpty()) {
                    actions = selectedActions;
                } else {
                    actions = previewList;
                }
            } else {
                actions = selectedActions;
            }
            Modifier sized = LayoutShims.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 240);
            float cornerRadius = 16;
            Modifier background = CardOps.background(ClipKt.clip(sized, LayoutShims.roundedCorners(cornerRadius)), colors.field, RectangleShapeKt.getRectangleShape());
            Shape borderShape = LayoutShims.roundedCorners(cornerRadius);
            Modifier container = CardOps.border(background, 1, colors.line, borderShape);
            // (dirty & 0x380000) == 1048576 means onOffsetChange was marked changed. The gesture
            // handler captures it and selectedActions, so either change rebuilds the handler.
            boolean dragHandlerChanged = composer.changedInstance(selectedActions) | ($dirty & 0x380000) == 1048576;
            Object dragHandler = composer.rememberedValue();
            if (dragHandlerChanged || dragHandler == empty) {
                dragHandler = new PointerGestureHandler(isExpanded, selectedActions, onOffsetChange, bitmap,
                        selectedIndex, preview);
                composer.updateRememberedValue(dragHandler);
            }
            BoxWithConstraintsKt.BoxWithConstraints(
                    SuspendingPointerInputFilterKt.pointerInput(container, previewList, (PointerInputEventHandler) dragHandler),
                    null, false,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(47270663, true, new OffsetListContent(selectedActions, actions, colors, defaultOffsetX,
                            isExpanded, selectedIndex, defaultWidth, defaultHeight, bitmap, preview), composer, 54),
                    composer,
                    3072, 6
            );
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new OffsetListRestart(this, previewList, defaultOffsetX, defaultWidth, defaultHeight,
                    selectedActions, expandedActions, onOffsetChange, $changed));
        }
    }

    /**
     * Draws a swatch whose drawer uses 1 - lightness together with the selected colour. For
     * lightness 0.25, the drawer gets 0.75.
     */
    public void renderColorSwatch(float lightness, long selectedColor, Function1 onColorSelected, Composer composer,
            int $changed) {
        BoxScopeInstance scope = BoxScopeInstance.INSTANCE;
        composer.startRestartGroup(1756275884);
        // This slot layout starts at bit 4. 0x93 (147) checks bit 0, lightness and selectedColor,
        // and 146 = 2+16+128 means neither changed.
        int $dirty = $changed | (composer.changed(lightness) ? 32 : 16);
        $dirty |= composer.changed(selectedColor) ? 256 : 128;
        if (composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            float inverseLightness = 1.0F - lightness;
            Modifier swatchModifier = scope.matchParentSize(Modifier.Companion);
            // The drawer is rebuilt only when the inverted lightness or the selected colour
            // changes. onColorSelected is not checked and is not used in this body.
            boolean drawerChanged = composer.changed(inverseLightness) | ($dirty & 0x380) == 256;
            Object drawer = composer.rememberedValue();
            if (drawerChanged || drawer == Composer.Companion.getEmpty()) {
                drawer = new OutlineDrawer(inverseLightness, 0, selectedColor);
                composer.updateRememberedValue(drawer);
            }
            CanvasKt.Canvas(swatchModifier, (Function1) drawer, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ShapeRenderer(this, lightness, selectedColor, onColorSelected, $changed));
        }
    }

    public void ShowTitledCard(String title, Composer composer, int i) {
        int titleDirty;
        composer.startRestartGroup(-328102952);
        // The title's change bits are computed only when the caller left them unset. The 3/2 test
        // below then skips recomposition when the title is unchanged.
        if ((i & 6) == 0) {
            titleDirty = (composer.changed(title) ? 4 : 2) | i;
        } else {
            titleDirty = i;
        }
        if (composer.shouldExecute((titleDirty & 3) != 2, titleDirty & 1)) {
            DhColors dhColorsLocal = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion modifierBase = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            float f = 10;
            // The top padding of 10 is applied before clipping and background, so it lies outside
            // the tinted rounded area. The 12 of inner padding lies inside it.
            Modifier modifierM = LayoutShims.padding(CardOps.background(ClipKt.clip(LayoutShims.padding(fillWidth, 0.0f, f, 0.0f, 0.0f, 13), LayoutShims.roundedCorners(f)), DrawOps.withAlpha(dhColorsLocal.accent, 0.1f), RectangleShapeKt.getRectangleShape()), 12);
            Alignment.Vertical companion = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), companion, composer, 48);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionScopeL = composer.getCurrentCompositionLocalMap();
            Modifier modifierC = ComposedModifierKt.materializeModifier(composer, modifierM);
            Function0 composeKey = NodeShims.Constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, rowMeasurePolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScopeL);
            RuntimeShims.set(composer, iHashCode, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, modifierC);
            ComponentStyle.OUTLINED.IconGlyph(2131165321, 16.0f, dhColorsLocal.accent, null, composer, 24630, 8);
            SpacerKt.Spacer(LayoutShims.width(modifierBase, 8), composer, 0);
            // The constant weight of 1.0 always passes this check. It must stay above zero if
            // changed.
            if (!(1.0f > 0.0d)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The weight makes the title take the row width left after the icon and the 8-unit
            // spacer.
            Modifier modifierWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            Texts.text(title, modifierWeight, dhColorsLocal.accent, TextUnitKt.pack(4294967296L, 12.0f), null, (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, (titleDirty & 14) | 24576, 0, 261992);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block re-invokes this method with the same title and flags when the scope is
        // invalidated on its own.
        ScopeUpdateScope scopeUpdateU = composer.endRestartGroup();
        if (scopeUpdateU != null) {
            scopeUpdateU.updateScope(new ComposeLambdaAdapter(this, title, i, 2));
        }
    }

    public void ShowPhotoPreview(List files, Composer composer, int i) {
        composer.startRestartGroup(54582658);
        int previewDirty = i | (composer.changedInstance(files) ? 4 : 2);
        // The body is skipped only when the composer reports that no tracked argument changed.
        // Otherwise the whole preview is rebuilt.
        if (composer.shouldExecute((previewDirty & 1171) != 1170, previewDirty & 1)) {
            DhColors dhColorsLocal = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            // at most the first 24 files take turns; decoded images are cached per index
            int iMin = Math.min(files.size(), 24);
            boolean zF = composer.changed(files);
            Object objQ = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // The painter cache is rebuilt whenever the list changes. Cached indices therefore
            // always refer to the current list, never to an earlier one.
            if (zF || objQ == emptyMarker) {
                objQ = new HashMap();
                composer.updateRememberedValue(objQ);
            }
            HashMap<Integer, ImageBitmap> painterCache = (HashMap) objQ;
            boolean zF2 = composer.changed(files);
            Object objQ2 = composer.rememberedValue();
            if (zF2 || objQ2 == emptyMarker) {
                // A changed list also starts a fresh counter at 0, so the preview begins again at
                // the first file.
                objQ2 = StateOps.rememberIntState(0, composer);
            }
            MutableState mutableState = (MutableState) objQ2;
            boolean zF3 = composer.changed(mutableState) | composer.changed(iMin);
            Object objQ3 = composer.rememberedValue();
            if (zF3 || objQ3 == emptyMarker) {
                // The rotator is recreated when the counter state or the file count changes, so it
                // always cycles over the current range.
                objQ3 = new ImageRotator(iMin, mutableState, null);
                composer.updateRememberedValue(objQ3);
            }
            // The effect is keyed on the list, so it restarts whenever a new list arrives.
            EffectsKt.LaunchedEffect(files, (Function2) objQ3, composer, 0);
            // The counter is reduced modulo the file count to pick the shown index, so it can keep
            // rising without bound; for example 25 with 24 files gives index 1. With no files iMin
            // is 0, and the guard returns 0 instead of dividing by zero.
            int iD = iMin <= 0 ? 0 : ((Number) mutableState.getValue()).intValue() % iMin;
            boolean zF4 = composer.changed(files) | composer.changed(iD);
            Object objQ4 = composer.rememberedValue();
            // The painter is looked up again only when the list or the shown index changes.
            // Between rotations the remembered painter is reused without touching the cache.
            if (zF4 || objQ4 == emptyMarker) {
                ImageBitmap imagePainter = painterCache.get(Integer.valueOf(iD));
                if (imagePainter == null) {
                    // getOrNull yields null for an index outside the list. In that case no decode
                    // is attempted.
                    String str = (String) CollectionsKt.getOrNull(files, iD);
                    // Decoding is sampled to a 512 by 512 bound, which keeps each cached bitmap
                    // small.
                    Bitmap sampledBitmap = str == null ? null : BitmapLoader.decodeSampledBitmap(512, 512, str);
                    // A failed decode is never cached, so the same index is tried again the next
                    // time it comes up. Meanwhile the remembered value is null and the placeholder
                    // text shows.
                    if (sampledBitmap != null) {
                        imagePainter = AndroidImageBitmap_androidKt.asImageBitmap(sampledBitmap);
                        painterCache.put(Integer.valueOf(iD), imagePainter);
                    }
                }
                composer.updateRememberedValue(imagePainter);
                objQ4 = imagePainter;
            }
            ImageBitmap imagePainter2 = (ImageBitmap) objQ4;
            Modifier horizontal = LayoutShims.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 240);
            float previewRadius = 16;
            Modifier modifierE = CardOps.background(ClipKt.clip(horizontal, LayoutShims.roundedCorners(previewRadius)), dhColorsLocal.field, RectangleShapeKt.getRectangleShape());
            Shape shape = LayoutShims.roundedCorners(previewRadius);
            Modifier modifierG = CardOps.border(modifierE, 1, dhColorsLocal.line, shape);
            Alignment horizontal2 = Alignment.Companion.getCenter();
            MeasurePolicy boxMeasure1 = BoxKt.maybeCachedBoxMeasurePolicy(horizontal2, false);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionScopeL = composer.getCurrentCompositionLocalMap();
            Modifier modifierC = ComposedModifierKt.materializeModifier(composer, modifierG);
            Function0 composeKey = NodeShims.Constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, boxMeasure1);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScopeL);
            RuntimeShims.set(composer, iHashCode, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, modifierC);
            // The two branches use different group keys, so switching between placeholder and
            // image replaces the subtree instead of reusing it.
            if (imagePainter2 == null) {
                composer.startReplaceGroup(-468677500);
                Texts.text("\u8fd9\u91cc\u4f1a\u663e\u793a\u5979\u7684\u6837\u5b50", null, dhColorsLocal.subtitle, TextUnitKt.pack(4294967296L, 12.0f), null, (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 261994);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-468434646);
                // The scale evaluates to 1.0, and the 0.1 floor keeps it from reaching zero. The
                // image then fills 0.9 of the inner box.
                float fMax = Math.max(0.1f, 100 / 100.0f);
                Modifier modifierM = LayoutShims.padding(LayoutShims.fillMaxSize(1.0f), 8);
                MeasurePolicy boxMeasure12 = BoxKt.maybeCachedBoxMeasurePolicy(horizontal2, false);
                int iHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap compositionScopeL2 = composer.getCurrentCompositionLocalMap();
                Modifier modifierC2 = ComposedModifierKt.materializeModifier(composer, modifierM);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(composeKey);
                } else {
                    composer.useNode();
                }
                RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, boxMeasure12);
                RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScopeL2);
                RuntimeShims.set(composer, iHashCode2, NodeShims.SetCompositeKeyHash); RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                RuntimeShims.set(composer, NodeShims.SetModifier, modifierC2);
                // This evaluates to 0, so the image gets no start or top offset.
                float f = 0.0f * 40;
                ImageShims.Image(imagePainter2, null, LayoutShims.padding(LayoutShims.fillMaxSize(fMax * 0.9f), f, f, 0.0f, 0.0f, 12), ContentScale.Companion.getCrop(), composer, 24624);
                composer.endNode();
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateU = composer.endRestartGroup();
        if (scopeUpdateU != null) {
            // The restart block re-invokes the preview with the same list and flags.
            scopeUpdateU.updateScope(new ScreenLambda(this, files, i, 6));
        }
    }

    public void ShowNumberedChoice(String text, int index, boolean selected, Function0 onClick, Composer composer, int i) {
        composer.startRestartGroup(-1740898471);
        // Each parameter sets its own bit pair: the high bit of the pair when the value changed,
        // the low bit when it did not. The 1171/1170 test below skips the body only when all four
        // are unchanged.
        int choiceDirty = i | (composer.changed(text) ? 4 : 2) | (composer.changed(index) ? 32 : 16) | (composer.changed(selected) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        if (composer.shouldExecute((choiceDirty & 1171) != 1170, choiceDirty & 1)) {
            DhColors dhColorsLocal = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            int textBits = choiceDirty & 14;
            // This is true only when the text changed. The image state then starts over at null,
            // so a previous item's picture never shows under new text.
            boolean zF = textBits == 4;
            Object objQ = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            if (zF || objQ == emptyMarker) {
                objQ = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(objQ);
            }
            MutableState mutableState = (MutableState) objQ;
            // The loader is recreated for new text or a new state holder. The effect below is
            // keyed on the text, so loading restarts for each new string.
            boolean zF2 = textBits == 4 | composer.changed(mutableState);
            Object objQ2 = composer.rememberedValue();
            if (zF2 || objQ2 == emptyMarker) {
                objQ2 = new BitmapStateLoader(text, mutableState, null);
                composer.updateRememberedValue(objQ2);
            }
            EffectsKt.LaunchedEffect(text, (Function2) objQ2, composer, 0);
            Modifier.Companion modifierBase = Modifier.Companion;
            Modifier modifierN = LayoutShims.width(LayoutShims.padding(modifierBase, 0.0f, 0.0f, 8, 0.0f, 11), 72);
            float f = 10;
            Modifier modifierE = CardOps.background(ClipKt.clip(modifierN, LayoutShims.roundedCorners(f)), dhColorsLocal.option, RectangleShapeKt.getRectangleShape());
            // A selected item gets a 2-unit border in the primary colour; an unselected item gets
            // 1 unit in the line colour.
            float borderWidth = selected ? (float) 2 : 1;
            long primary = dhColorsLocal.accent;
            // The shift moves the onClick change bits into the slot that clickable reads for its
            // callback argument.
            Modifier modifierA = LayoutShims.padding(ClickableKt.clickableWithPressIndication(CardOps.border(modifierE, borderWidth, selected ? primary : dhColorsLocal.line, LayoutShims.roundedCorners(f)), onClick, composer, (choiceDirty >> 6) & 112), 4);
            Alignment.Horizontal vertical = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), vertical, composer, 48);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionScopeL = composer.getCurrentCompositionLocalMap();
            Modifier modifierC = ComposedModifierKt.materializeModifier(composer, modifierA);
            Function0 composeKey = NodeShims.Constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, columnMeasurePolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScopeL);
            RuntimeShims.set(composer, iHashCode, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, modifierC);
            Modifier modifierM = LayoutShims.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 64);
            MeasurePolicy boxMeasure1 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int iHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionScopeL2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierC2 = ComposedModifierKt.materializeModifier(composer, modifierM);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, boxMeasure1);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScopeL2);
            RuntimeShims.set(composer, iHashCode2, NodeShims.SetCompositeKeyHash); RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, modifierC2);
            ImageBitmap imagePainter = (ImageBitmap) mutableState.getValue();
            // Each branch opens a group with its own key, and both are closed by the single
            // end(false) that follows. Until the bitmap arrives, the 64-high box stays empty.
            if (imagePainter != null) {
                composer.startReplaceGroup(1045684887);
                ImageShims.Image(imagePainter, null, LayoutShims.fillMaxSize(1.0f), ContentScale.Companion.getCrop(), composer, 25008);
            } else {
                composer.startReplaceGroup(981824453);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The index is shown one-based, so index 0 is labelled "1".
            String strValueOf = String.valueOf(index + 1);
            // The label colour follows the selection, matching the border.
            long j = !selected ? dhColorsLocal.subtitle : primary;
            long jD = TextUnitKt.pack(4294967296L, 12.0f);
            FontFamily color = (FontFamily) composer.consume(NorrorenTheme.fontLocal);
            Texts.text(strValueOf, null, j, jD, FontWeight.Companion.getMedium(), color, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateU = composer.endRestartGroup();
        if (scopeUpdateU != null) {
            // The restart block captures every argument, so an isolated recomposition redraws the
            // same choice.
            scopeUpdateU.updateScope(new DeferredAction2(this, text, index, selected, onClick, i, 2));
        }
    }

    public void ShowContentSection(ComposableLambda content, Composer composer, int i) {
        composer.startRestartGroup(1619037010);
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            DhColors dhColorsLocal = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion modifierBase = Modifier.Companion;
            float f = 16;
            Modifier modifierE = CardOps.background(ClipKt.clip(modifierBase, LayoutShims.roundedCorners(f)), dhColorsLocal.cardUp, RectangleShapeKt.getRectangleShape());
            Shape shape = LayoutShims.roundedCorners(f);
            // Only vertical padding of 6 is added around the bordered section. Content spacing on
            // the sides is left to the content itself.
            Modifier modifiersResult = LayoutShims.padding(CardOps.border(modifierE, 1, dhColorsLocal.stroke, shape), 0.0f, 6);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionScopeL = composer.getCurrentCompositionLocalMap();
            Modifier modifierC = ComposedModifierKt.materializeModifier(composer, modifiersResult);
            Function0 composeKey = NodeShims.Constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, columnMeasurePolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScopeL);
            RuntimeShims.set(composer, iHashCode, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, modifierC);
            // The content is invoked inside the column node, so its children stack top to bottom
            // at the start edge.
            content.invoke(composer, 6);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateU = composer.endRestartGroup();
        if (scopeUpdateU != null) {
            scopeUpdateU.updateScope(new ScreenLambda(this, content, i, 4));
        }
    }

    public void ShowLabeledButton(String text, boolean todayDone, Function0 onClick, Composer composer, int i) {
        int argDirty;
        composer.startRestartGroup(1273310641);
        // A parameter's bits are computed only when the caller left its slot empty. Bits the
        // caller already supplied are kept as given.
        if ((i & 6) == 0) {
            argDirty = (composer.changed(text) ? 4 : 2) | i;
        } else {
            argDirty = i;
        }
        if ((i & 48) == 0) {
            argDirty = (composer.changed(todayDone) ? 32 : 16) | argDirty;
        }
        // The onClick bits are always computed here, whatever the caller passed.
        int labelDirty = argDirty | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute((labelDirty & 147) != 146, labelDirty & 1)) {
            DhColors dhColorsLocal = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion modifierBase = Modifier.Companion;
            Object objQ = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // The interaction source is created once for the life of this call site and is never
            // keyed on arguments.
            if (objQ == emptyMarker) {
                objQ = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(objQ);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) objQ;
            // The wrapped callback is rebuilt only when the onClick change bit is set, so
            // recomposing with the same callback keeps the same clickable.
            boolean z = (labelDirty & 896) == 256;
            Object objQ2 = composer.rememberedValue();
            if (z || objQ2 == emptyMarker) {
                objQ2 = new CallbackLambda(onClick, 5);
                composer.updateRememberedValue(objQ2);
            }
            Modifier modifierN = LayoutShims.padding(Clickables.clickable(modifierBase, interactionSource, null, (Function0) objQ2), 18, 10);
            // Both colour and text emphasis switch on todayDone, so the done state is visible
            // without relying on colour alone.
            long j = todayDone ? dhColorsLocal.accent : dhColorsLocal.subtitle;
            long jD = TextUnitKt.pack(4294967296L, 15.0f);
            FontFamily color = (FontFamily) composer.consume(NorrorenTheme.fontLocal);
            FontWeight weight = todayDone ? FontWeight.Companion.getMedium() : FontWeight.Companion.getNormal();
            Texts.text(text, modifierN, j, jD, weight, color, 0L, null, 0L, 0, false, 0, 0, null, composer, (labelDirty & 14) | 24576, 0, 261928);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateU = composer.endRestartGroup();
        if (scopeUpdateU != null) {
            scopeUpdateU.updateScope(new DeferredAction2(this, text, todayDone, onClick, i, 3));
        }
    }

    public void renderPreview(int selection, int mode, Function1 onPreviewTap, Function0 onPreviewSpeed,
            Function0 onPreviewTriggerOnce, Function0 onPreviewScroll, Composer composer, int changed) {
        composer.startRestartGroup(735443476);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(selection) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(mode) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onPreviewTap) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onPreviewSpeed) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onPreviewTriggerOnce) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onPreviewScroll) ? 131072 : 65536;
        }
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillModifier = LayoutShims.fillMaxSize(1.0F);
            Object interactionValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (interactionValue == empty) {
                interactionValue = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(interactionValue);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) interactionValue;
            int clickChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
            Object clickValue = composer.rememberedValue();
            if (clickChanged != 0 || clickValue == empty) {
                clickValue = new ClickWrapper(onPreviewScroll, 4);
                composer.updateRememberedValue(clickValue);
            }
            // Box filling the preview area; tapping it calls onPreviewScroll
            Modifier clickableModifier = Clickables.clickable(fillModifier, interactionSource, null, (Function0) clickValue);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopEnd(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeShims.SetMeasurePolicy;
            RuntimeShims.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set(composer, setLocalMap, localMap);
            Integer compoundKey = hashCode;
            Function2 setCompositeKeyHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set(composer, compoundKey, setCompositeKeyHash);
            Function1 applyKey = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init(composer, applyKey);
            Function2 setModifier = NodeShims.SetModifier;
            RuntimeShims.set(composer, setModifier, boxModifier);
            Modifier rowPadding = LayoutShims.padding(modifier, 0.0F, 64, 12, 0.0F, 9);
            Alignment.Vertical centerVertically = Alignment.Companion.getTop();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, rowPolicy);
            RuntimeShims.set(composer, setLocalMap, rowLocalMap);
            RuntimeShims.set(composer, rowHash, setCompositeKeyHash); RuntimeShims.init(composer, applyKey);
            RuntimeShims.set(composer, setModifier, rowModifier);
            ActionEditorDialog section = ActionEditorDialog.DEFAULT3;
            // Mode 1 shows the extra options section before the main one
            if (mode == 1) {
                composer.startReplaceGroup(1733120143);
                section.ShowContentSection(ComposableLambdaKt.rememberComposableLambda(-1051263661, true, new ColumnOptionsSection(selection, onPreviewTap), composer, 54), composer, 54);
                SpacerKt.Spacer(LayoutShims.width(modifier, 8), composer, 0);
            } else {
                composer.startReplaceGroup(1694991352);
            }
            composer.endReplaceGroup();
            section.ShowContentSection(ComposableLambdaKt.rememberComposableLambda(-852406322, true, new ComposeLambdaAdapter(mode, onPreviewTriggerOnce, onPreviewSpeed), composer, 54), composer, 54);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentDelegate(this, selection, mode, onPreviewTap, onPreviewSpeed, onPreviewTriggerOnce, onPreviewScroll, changed));
        }
    }

    public void renderDollSection(Doll doll, Function0 onDismiss, Function0 onFirstItem, Function0 onSecondItem,
            Function0 onThirdItem, Function0 onFourthItem, Function0 onFifthItem, Function0 onSixthItem,
            Function0 onSeventhItem, Function0 onEighthItem, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1941229937);
        int dirty = changed | (composer.changed(doll) ? 4 : 2) | (composer.changedInstance(onFirstItem) ? 256 : 128)
                | (composer.changedInstance(onSecondItem) ? 2048 : 1024) | (composer.changedInstance(onThirdItem) ? 16384 : 8192)
                | (composer.changedInstance(onFourthItem) ? 131072 : 65536) | (composer.changedInstance(onFifthItem) ? 1048576 : 524288)
                | (composer.changedInstance(onSixthItem) ? 8388608 : 4194304) | (composer.changedInstance(onSeventhItem) ? 67108864 : 33554432)
                | (composer.changedInstance(onEighthItem) ? 536870912 : 268435456);
        if (composer.shouldExecute((0x12492493 & dirty) != 306783378 || (defaults & 1) != 0, dirty & 1)) {
            SheetState sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, composer, 6, 2);
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            long containerColor = colors.switchOn;
            ComposableLambda dragHandle = SheetLambdas.dragHandle;
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-999538323, true, new ContextMenuSheet(onFirstItem, onSecondItem, onThirdItem,
                    onFourthItem, onFifthItem, doll, onSixthItem, onSeventhItem, onEighthItem, colors), composer, 54);
            SheetShims.ModalBottomSheet(onDismiss, null, sheetState, 0.0F, false, null, containerColor, colors.title, 0.0F, colors.scrim,
                    dragHandle, null, null, content, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ApplyStateAction(this, doll, onDismiss, onFirstItem, onSecondItem, onThirdItem, onFourthItem,
                    onFifthItem, onSixthItem, onSeventhItem, onEighthItem, changed, defaults));
        }
    }

    public void showAddActionDialog(MainActivity activity, String dollId, String group, Function0 onDismiss,
            Function0 onCreated, Composer composer, int changed) {
        composer.startRestartGroup(-1120244501);
        int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(dollId) ? 32 : 16) | (composer.changed(group) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Object nameValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (nameValue == empty) {
                nameValue = RuntimeShims.mutableStateOf("");
                composer.updateRememberedValue(nameValue);
            }
            MutableState nameState = (MutableState) nameValue;
            int groupChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object groupValue = composer.rememberedValue();
            if (groupChanged != 0 || groupValue == empty) {
                groupValue = RuntimeShims.mutableStateOf(Math.max(0, DollAnimations.RANDOM_GROUPS.indexOf(group)));
                composer.updateRememberedValue(groupValue);
            }
            MutableState groupState = (MutableState) groupValue;
            Object stepValue = composer.rememberedValue();
            MutableState pickStep = (MutableState) (stepValue == empty ? StateOps.rememberIntState(0, composer) : stepValue);
            String[] typeTitles = {"空白动作", "图片 / 序列帧", "Lottie"};
            String[] typeDesc = {"先创建，稍后逐帧添加。", "PNG、GIF、WebP、ZIP。可以多选。", "Bodymovin 导出的 .json。"};
            ComponentStyle filled = ComponentStyle.FILLED;
            // Step 0 creates the action, later steps pick the files
            String confirmLabel = ((Number) pickStep.getValue()).intValue() == 0 ? "创建" : "选择文件";
            boolean confirmChanged = composer.changed(groupState) | composer.changedInstance(activity) | (dirty & 0x70) == 32;
            Object confirmValue = composer.rememberedValue();
            if (confirmChanged || confirmValue == empty) {
                confirmValue = new DollActionTask3(onDismiss, activity, dollId, onCreated, nameState, groupState, pickStep);
                composer.updateRememberedValue(confirmValue);
            }
            filled.modalSheet("添加动作", onDismiss, confirmLabel, (Function0) confirmValue, "取消", null,
                    ComposableLambdaKt.rememberComposableLambda(-2059159440, true, new IndexValue(activity, dollId, groupState, typeTitles, typeDesc, pickStep, nameState), composer, 54),
                    composer, 14180406, 32);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DialogRestartLambda(this, activity, dollId, group, onDismiss, onCreated, changed, 1));
        }
    }

    public void renderItemCard(Action action, Function0 onClick, Function0 onLongClick, Function0 onCopy, Function0 onExport,
            Composer composer, int changed) {
        composer.startRestartGroup(-1799933246);
        int dirty = changed | (composer.changedInstance(action) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16) | (composer.changedInstance(onLongClick) ? 256 : 128)
                | (composer.changedInstance(onCopy) ? 2048 : 1024) | (composer.changedInstance(onExport) ? 16384 : 8192);
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            String firstFrame = (String) CollectionsKt.firstOrNull(action.frames);
            boolean frameChanged = composer.changed(firstFrame);
            Object thumbnailValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (frameChanged || thumbnailValue == empty) {
                thumbnailValue = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(thumbnailValue);
            }
            MutableState previewState = (MutableState) thumbnailValue;
            boolean effectChanged = composer.changed(firstFrame) | composer.changed(previewState);
            Object effectValue = composer.rememberedValue();
            if (effectChanged || effectValue == empty) {
                effectValue = new DraftStore(firstFrame, previewState, null);
                composer.updateRememberedValue(effectValue);
            }
            // Loads the first frame's thumbnail whenever it changes
            EffectsKt.LaunchedEffect(firstFrame, (Function2) effectValue, composer, 0);
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            float gap = 8;
            Modifier cardClip = ClipKt.clip(LayoutShims.padding(fillWidth, 0.0F, gap, 0.0F, 0.0F, 13), LayoutShims.roundedCorners(10));
            long cardColor = colors.card;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier cardClickable = ClickableKt.combinedClickableWithPress(CardOps.background(cardClip, cardColor, rectangle), onClick, onLongClick, composer);
            float padding = 12;
            Modifier cardPadding = LayoutShims.padding(cardClickable, padding, padding);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, cardPadding);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeShims.SetMeasurePolicy;
            RuntimeShims.set(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set(composer, setLocalMap, rowLocalMap);
            Integer compoundKey = rowHash;
            Function2 setCompositeKeyHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set(composer, compoundKey, setCompositeKeyHash);
            Function1 applyKey = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init(composer, applyKey);
            Function2 setModifier = NodeShims.SetModifier;
            RuntimeShims.set(composer, setModifier, rowModifier);
            Modifier iconClip = ClipKt.clip(LayoutShims.size(modifier, 48), LayoutShims.roundedCorners(gap));
            State thumbnail = previewState;
            Modifier iconBackground = CardOps.background(iconClip, colors.soft, rectangle);
            Shape iconShape = LayoutShims.roundedCorners(gap);
            Modifier iconBorder = CardOps.border(iconBackground, 1, colors.stroke, iconShape);
            MeasurePolicy iconPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int iconHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap iconLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier iconModifier = ComposedModifierKt.materializeModifier(composer, iconBorder);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, iconPolicy);
            RuntimeShims.set(composer, setLocalMap, iconLocalMap);
            RuntimeShims.set(composer, iconHash, setCompositeKeyHash); RuntimeShims.init(composer, applyKey);
            RuntimeShims.set(composer, setModifier, iconModifier);
            ImageBitmap bitmap = (ImageBitmap) thumbnail.getValue();
            ComponentStyle outlined = ComponentStyle.OUTLINED;
            // Thumbnail when loaded, otherwise a group icon
            if (bitmap != null) {
                composer.startReplaceGroup(1475472397);
                ImageShims.Image(bitmap, null, LayoutShims.padding(fillWidth, 2), ContentScale.Companion.getFit(), composer, 25008);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1475759829);
                outlined.iconGlyph(Intrinsics.areEqual(action.group, "随机动作") ? 2131165401 : 2131165345, 16.0F, colors.subtitle, null, composer, 24624,
                        8);
                composer.endReplaceGroup();
            }
            composer.endNode();
            SpacerKt.Spacer(LayoutShims.width(modifier, padding), composer, 0);
            Modifier textWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, textWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, columnPolicy);
            RuntimeShims.set(composer, setLocalMap, columnLocalMap);
            RuntimeShims.set(composer, columnHash, setCompositeKeyHash); RuntimeShims.init(composer, applyKey);
            RuntimeShims.set(composer, setModifier, columnModifier);
            long titleSize = TextUnitKt.pack(4294967296L, 15.0F);
            FontFamily titleFont = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            FontWeight titleWeight = FontWeight.Companion.getBold();
            Texts.text(action.name, null, colors.title, titleSize, titleWeight, titleFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
            float lineGap = 3;
            SpacerKt.Spacer(LayoutShims.height(modifier, lineGap), composer, 0);
            String description = action.desc;
            String descriptionText = description.length() == 0 ? "（没有描述）" : description;
            long descriptionSize = TextUnitKt.pack(4294967296L, 12.0F);
            ProvidableCompositionLocal bodyFont = NorrorenTheme.fontLocal;
            FontFamily descriptionFont = (FontFamily) composer.consume(bodyFont);
            Texts.text(descriptionText, null, colors.subtitle, descriptionSize, null, descriptionFont, 0L, null, 0L, 2, false, 2, 0, null, composer, 24576, 24960, 241514);
            SpacerKt.Spacer(LayoutShims.height(modifier, lineGap), composer, 0);
            String origin = action.builtin ? "内置 · " : "自定义 · ";
            List frames = action.frames;
            boolean noFrames = frames.isEmpty();
            String contentLabel = "待生成";
            if (!noFrames || action.assetPath.length() != 0) {
                if (frames.isEmpty()) {
                    String engine = action.engine;
                    if (Intrinsics.areEqual(engine, "lottie")) {
                        contentLabel = "Lottie";
                    } else if (Intrinsics.areEqual(engine, "animimage")) {
                        contentLabel = "动图";
                    }
                } else {
                    contentLabel = frames.size() + " 帧";
                }
            }
            String loopSuffix = action.loop ? " · 循环" : "";
            String summary = origin + contentLabel + " · " + action.fps + " 帧/秒" + loopSuffix;
            long summarySize = TextUnitKt.pack(4294967296L, 12.0F);
            FontFamily summaryFont = (FontFamily) composer.consume(bodyFont);
            Texts.text(summary, null, colors.subtitle, summarySize, null, summaryFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
            composer.endNode();
            outlined.iconGlyph(2131165319, 16.0F, colors.subtitle, null, composer, 24630, 8);
            composer.endNode();
            Modifier buttonsPadding = LayoutShims.padding(fillWidth, 0.0F, 6, 0.0F, 0.0F, 13);
            MeasurePolicy buttonsPolicy = RowKt.rowMeasurePolicy(startArrangement, Alignment.Companion.getTop(), composer, 0);
            int buttonsHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap buttonsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier buttonsModifier = ComposedModifierKt.materializeModifier(composer, buttonsPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, buttonsPolicy);
            RuntimeShims.set(composer, setLocalMap, buttonsLocalMap);
            RuntimeShims.set(composer, buttonsHash, setCompositeKeyHash); RuntimeShims.init(composer, applyKey);
            RuntimeShims.set(composer, setModifier, buttonsModifier);
            Modifier copyWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy copyPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int copyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap copyLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier copyModifier = ComposedModifierKt.materializeModifier(composer, copyWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, copyPolicy);
            RuntimeShims.set(composer, setLocalMap, copyLocalMap);
            RuntimeShims.set(composer, copyHash, setCompositeKeyHash); RuntimeShims.init(composer, applyKey);
            RuntimeShims.set(composer, setModifier, copyModifier);
            outlined.tile("复制", null, 2131165328, false, onCopy, composer, dirty << 3 & 0xe000 | 0x30186, 10);
            composer.endNode();
            SpacerKt.Spacer(LayoutShims.width(modifier, gap), composer, 0);
            Modifier exportWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            MeasurePolicy exportPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int exportHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap exportLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier exportModifier = ComposedModifierKt.materializeModifier(composer, exportWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, exportPolicy);
            RuntimeShims.set(composer, setLocalMap, exportLocalMap);
            RuntimeShims.set(composer, exportHash, setCompositeKeyHash); RuntimeShims.init(composer, applyKey);
            RuntimeShims.set(composer, setModifier, exportModifier);
            outlined.tile("导出", null, 2131165330, false, onExport, composer, dirty & 0xe000 | 0x30186, 10);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionLambda3(this, action, onClick, onLongClick, onCopy, onExport, changed, 0));
        }
    }

  /**
   * Builds the injection editor form: name, content, position, role, priority and enabled fields,
   * then the delete and save buttons. A null injectionId means a new injection is being created.
   */
  public void InjectionEditor(MainActivity context, String spec, String injectionId, DialogDismissAction onSaved, Composer $composer, int $changed) {
    $composer.startRestartGroup(1366106562);
    // Each parameter gets two bits in $dirty: the low value when the slot is unchanged, the high
    // value when it changed. Here context uses 4/2, spec 32/16, injectionId 256/128 and onSaved
    // 2048/1024.
    int $dirty = $changed | ($composer.changedInstance(context) ? 4 : 2) | ($composer.changed(spec) ? 32 : 16) | ($composer.changed(injectionId) ? 256 : 128)
        | ($composer.changedInstance(onSaved) ? 2048 : 1024);
    // 0x493 is the mask of the "unchanged" bits (2|16|128|1024 = 1171 with the force bit), so 1170
    // means nothing relevant changed and the body can be skipped.
    if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
      // Equal to 256 only when injectionId changed. Every remembered state below is rebuilt then,
      // so the form follows the newly selected injection.
      int injectionIdBits = $dirty & 0x380;
      Object empty = Composer.Companion.getEmpty();

      // Look up the injection being edited; stays null when creating a new one.
      Object obj = $composer.rememberedValue();
      // The persona spec is read and searched only when injectionId changed or nothing is
      // remembered yet, not on every recomposition.
      if (injectionIdBits == 256 || obj == empty) {
        Injection found = null;
        if (injectionId != null) {
          // A linear scan on id; the first match wins, and no match leaves the form in create
          // mode.
          Iterator iterator = SettingsReader.loadPersonaSpec(context, spec).injections.iterator();
          while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (((Injection) candidate).id.equals(injectionId)) {
              found = (Injection) candidate;
              break;
            }
          }
        }
        obj = found;
        $composer.updateRememberedValue(obj);
      }
      Injection injection = (Injection) obj;

      Object nameHolder = $composer.rememberedValue();
      if (injectionIdBits == 256 || nameHolder == empty) {
        String name;
        // When name is missing it starts empty, so a new injection opens with a blank name field.
        if (injection == null || (name = injection.name) == null) {
          name = "";
        }
        nameHolder = RuntimeShims.mutableStateOf(name);
        $composer.updateRememberedValue(nameHolder);
      }
      MutableState nameState = (MutableState) nameHolder;

      Object contentHolder = $composer.rememberedValue();
      if (injectionIdBits == 256 || contentHolder == empty) {
        String content = "";
        if (injection != null && injection.content != null) {
          content = injection.content;
        }
        contentHolder = RuntimeShims.mutableStateOf(content);
        $composer.updateRememberedValue(contentHolder);
      }
      MutableState contentState = (MutableState) contentHolder;

      Object positionHolder = $composer.rememberedValue();
      if (injectionIdBits == 256 || positionHolder == empty) {
        String position;
        if (injection == null || (position = injection.position) == null) {
          // When position is missing it defaults to "after", the same value the last radio label
          // stands for.
          position = "after";
        }
        positionHolder = RuntimeShims.mutableStateOf(position);
        $composer.updateRememberedValue(positionHolder);
      }
      MutableState positionState = (MutableState) positionHolder;

      Object priorityHolder = $composer.rememberedValue();
      if (injectionIdBits == 256 || priorityHolder == empty) {
        // Priority is kept as text for the text input. A new injection starts at "0".
        priorityHolder = RuntimeShims.mutableStateOf(String.valueOf(injection != null ? injection.priority : 0));
        $composer.updateRememberedValue(priorityHolder);
      }
      MutableState priorityState = (MutableState) priorityHolder;

      Object roleHolder = $composer.rememberedValue();
      if (injectionIdBits == 256 || roleHolder == empty) {
        String role;
        if (injection == null || (role = injection.role) == null) {
          // When role is missing it defaults to "system", so the system radio starts selected.
          role = "system";
        }
        roleHolder = RuntimeShims.mutableStateOf(role);
        $composer.updateRememberedValue(roleHolder);
      }
      MutableState roleState = (MutableState) roleHolder;

      Object enabledHolder = $composer.rememberedValue();
      if (injectionIdBits == 256 || enabledHolder == empty) {
        // A new injection starts enabled.
        enabledHolder = RuntimeShims.mutableStateOf(injection != null ? injection.enabled : true);
        $composer.updateRememberedValue(enabledHolder);
      }
      MutableState enabledState = (MutableState) enabledHolder;

      ComponentStyle widgets = ComponentStyle.STANDARD;
      String nameValue = (String) nameState.getValue();
      int specBits = $dirty & 0x70;
      // Each handler captures every field state plus context, spec and injectionId, so it is
      // rebuilt when any of them changes. A stale handler would otherwise save from outdated
      // states.
      boolean nameChanged = $composer.changed(nameState) | $composer.changedInstance(context) | specBits == 32 | injectionIdBits == 256
          | $composer.changed(contentState) | $composer.changed(positionState) | $composer.changed(priorityState) | $composer.changed(roleState)
          | $composer.changed(enabledState);
      Object onNameChange = $composer.rememberedValue();
      if (nameChanged || onNameChange == empty) {
        // The final argument picks which field this shared handler writes: 0 for name, 1 for
        // content, 2 for priority, 3 for enabled.
        onNameChange = new ModelInputHandler(nameState, context, spec, injectionId, contentState, positionState, priorityState,
            roleState, enabledState, 0);
        $composer.updateRememberedValue(onNameChange);
      }
      widgets.TextInput(nameValue, (Function1) onNameChange, null, "名称", "例：铁的规矩", false, false, 0, 0, null, $composer, 27648, 996);

      String contentValue = (String) contentState.getValue();
      boolean contentChanged = $composer.changed(contentState) | $composer.changedInstance(context) | specBits == 32 | injectionIdBits == 256
          | $composer.changed(nameState) | $composer.changed(positionState) | $composer.changed(priorityState) | $composer.changed(roleState)
          | $composer.changed(enabledState);
      Object onContentChange = $composer.rememberedValue();
      if (contentChanged || onContentChange == empty) {
        onContentChange = new ModelInputHandler(contentState, context, spec, injectionId, nameState, positionState, priorityState,
            roleState, enabledState, 1);
        $composer.updateRememberedValue(onContentChange);
      }
      widgets.MultilineInput(contentValue, (Function1) onContentChange, null, "内容", "例：永远不要跳出角色，也不要提及你是 AI", 110, $composer,
          1797120, 4);

      widgets.SectionHeader("注入位置", null, $composer, 390);
      float topPadding = 6;
      // The trailing 13 marks which padding arguments take defaults, so only the top padding of 6
      // is applied.
      Modifier positionRowModifier = LayoutShims.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0F, topPadding, 0.0F, 0.0F, 13);
      Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
      Alignment.Vertical verticalAlignment = Alignment.Companion.getTop();
      MeasurePolicy positionRowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, $composer, 0);
      int positionRowKey = Long.hashCode($composer.getCompositeKeyHashCode());
      CompositionLocalMap positionRowLocals = $composer.getCurrentCompositionLocalMap();
      Modifier positionRowMaterialized = ComposedModifierKt.materializeModifier($composer, positionRowModifier);
      Function0 nodeFactory = NodeShims.Constructor;
      // Opens the row node. It is created on first composition and reused afterwards, then its
      // policy, locals, key and modifier are set in that order.
      $composer.startReusableNode();
      if ($composer.getInserting()) {
        $composer.createNode(nodeFactory);
      } else {
        $composer.useNode();
      }
      RuntimeShims.set($composer, NodeShims.SetMeasurePolicy, positionRowPolicy);
      RuntimeShims.set($composer, NodeShims.SetResolvedCompositionLocals, positionRowLocals);
      RuntimeShims.set($composer, positionRowKey, NodeShims.SetCompositeKeyHash);
      RuntimeShims.init($composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
      RuntimeShims.set($composer, NodeShims.SetModifier, positionRowMaterialized);
      // A replaceable group around the loop keeps each option's remembered handler tied to its
      // iteration.
      $composer.startReplaceGroup(1588976925);
      String[] positions = SettingsReader.insertPositions;
      Modifier.Companion baseModifier = Modifier.Companion;
      // Exactly four options are read, so INJECTION_POSITIONS must hold at least four entries. Any
      // value other than top, bottom or before gets the "after" label.
      for (int optionIndex = 0; optionIndex < 4; optionIndex++) {
        String position = positions[optionIndex];
        String label;
        if ("top".equals(position)) {
          label = "对话最前";
        } else if ("bottom".equals(position)) {
          label = "最新消息前";
        } else if ("before".equals(position)) {
          label = "人设之前";
        } else {
          label = "人设之后";
        }
        boolean selected = Intrinsics.areEqual((String) positionState.getValue(), position);
        // The position string is part of the key, so each option keeps its own handler.
        boolean positionChanged = $composer.changed(positionState) | $composer.changed(position) | $composer.changedInstance(context) | specBits == 32
            | injectionIdBits == 256 | $composer.changed(nameState) | $composer.changed(contentState) | $composer.changed(priorityState)
            | $composer.changed(roleState) | $composer.changed(enabledState);
        Object onSelectPosition = $composer.rememberedValue();
        if (positionChanged || onSelectPosition == empty) {
          onSelectPosition = new PositionOptionAction(position, positionState, context, spec, injectionId, nameState, contentState,
              priorityState, roleState, enabledState);
          $composer.updateRememberedValue(onSelectPosition);
        }
        widgets.RadioOption(label, selected, null, false, (Function0) onSelectPosition, $composer, 196608, 12);
        SpacerKt.Spacer(LayoutShims.width(baseModifier, 8), $composer, 0);
      }
      // Closes the loop group, then the position row.
      $composer.endReplaceGroup();
      $composer.endNode();

      widgets.SectionHeader("注入角色", null, $composer, 390);
      Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
      Modifier roleRowModifier = LayoutShims.padding(fillWidth, 0.0F, topPadding, 0.0F, 0.0F, 13);
      Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
      MeasurePolicy roleRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, $composer, 0);
      int roleRowKey = Long.hashCode($composer.getCompositeKeyHashCode());
      CompositionLocalMap roleRowLocals = $composer.getCurrentCompositionLocalMap();
      Modifier roleRowMaterialized = ComposedModifierKt.materializeModifier($composer, roleRowModifier);
      Function0 rowNodeFactory = NodeShims.Constructor;
      $composer.startReusableNode();
      if ($composer.getInserting()) {
        $composer.createNode(rowNodeFactory);
      } else {
        $composer.useNode();
      }
      Function2 setMeasurePolicy = NodeShims.SetMeasurePolicy;
      RuntimeShims.set($composer, setMeasurePolicy, roleRowPolicy);
      Function2 setLocals = NodeShims.SetResolvedCompositionLocals;
      RuntimeShims.set($composer, setLocals, roleRowLocals);
      Function2 setCompositeKey = NodeShims.SetCompositeKeyHash;
      RuntimeShims.set($composer, roleRowKey, setCompositeKey);
      Function1 applyCompositeKey = NodeShims.ApplyOnDeactivatedNodeAssertion;
      RuntimeShims.init($composer, applyCompositeKey);
      Function2 setModifier = NodeShims.SetModifier;
      RuntimeShims.set($composer, setModifier, roleRowMaterialized);

      // Role is limited to two buttons, "system" and "user". A stored role outside those leaves
      // neither selected.
      boolean systemSelected = Intrinsics.areEqual((String) roleState.getValue(), "system");
      boolean systemChanged = specBits == 32 | ($composer.changed(roleState) | $composer.changedInstance(context)) | injectionIdBits == 256
          | $composer.changed(nameState) | $composer.changed(contentState) | $composer.changed(positionState) | $composer.changed(priorityState)
          | $composer.changed(enabledState);
      Object onSelectSystem = $composer.rememberedValue();
      if (systemChanged || onSelectSystem == empty) {
        onSelectSystem = new SystemUserItem(roleState, context, spec, injectionId, nameState, contentState, positionState,
            priorityState, enabledState, 0);
        $composer.updateRememberedValue(onSelectSystem);
      }
      widgets.RadioOption("系统", systemSelected, null, false, (Function0) onSelectSystem, $composer, 196614, 12);
      SpacerKt.Spacer(LayoutShims.width(baseModifier, 8), $composer, 0);

      boolean userSelected = Intrinsics.areEqual((String) roleState.getValue(), "user");
      boolean userChanged = $composer.changed(roleState) | $composer.changedInstance(context) | specBits == 32 | injectionIdBits == 256
          | $composer.changed(nameState) | $composer.changed(contentState) | $composer.changed(positionState) | $composer.changed(priorityState)
          | $composer.changed(enabledState);
      Object onSelectUser = $composer.rememberedValue();
      if (userChanged || onSelectUser == empty) {
        onSelectUser = new SystemUserItem(roleState, context, spec, injectionId, nameState, contentState, positionState,
            priorityState, enabledState, 1);
        $composer.updateRememberedValue(onSelectUser);
      }
      widgets.RadioOption("用户", userSelected, null, false, (Function0) onSelectUser, $composer, 196614, 12);
      // Closes the role row.
      $composer.endNode();

      String priorityValue = (String) priorityState.getValue();
      boolean priorityChanged = $composer.changed(priorityState) | $composer.changedInstance(context) | specBits == 32 | injectionIdBits == 256
          | $composer.changed(nameState) | $composer.changed(contentState) | $composer.changed(positionState) | $composer.changed(roleState)
          | $composer.changed(enabledState);
      Object onPriorityChange = $composer.rememberedValue();
      if (priorityChanged || onPriorityChange == empty) {
        onPriorityChange = new ModelInputHandler(priorityState, context, spec, injectionId, nameState, contentState, positionState,
            roleState, enabledState, 2);
        $composer.updateRememberedValue(onPriorityChange);
      }
      widgets.TextInput(priorityValue, (Function1) onPriorityChange, null, "优先级", "数字越大越靠后（越靠近对话，模型越容易照做）", false, false, 0,
          0, null, $composer, 27648, 996);

      ComponentStyle switchStyle = ComponentStyle.OUTLINED;
      boolean enabledValue = (Boolean) enabledState.getValue();
      boolean enabledChanged = $composer.changed(enabledState) | $composer.changedInstance(context) | specBits == 32 | injectionIdBits == 256
          | $composer.changed(nameState) | $composer.changed(contentState) | $composer.changed(positionState) | $composer.changed(priorityState)
          | $composer.changed(roleState);
      Object onEnabledChange = $composer.rememberedValue();
      if (enabledChanged || onEnabledChange == empty) {
        onEnabledChange = new ModelInputHandler(enabledState, context, spec, injectionId, nameState, contentState, positionState,
            priorityState, roleState, 3);
        $composer.updateRememberedValue(onEnabledChange);
      }
      switchStyle.SwitchRow("启用", enabledValue, null, null, 2131165387, false, (Function1) onEnabledChange, $composer, 12607494, 44);

      Modifier buttonRowModifier = LayoutShims.padding(fillWidth, 0.0F, 18, 0.0F, 0.0F, 13);
      MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, $composer, 0);
      int buttonRowKey = Long.hashCode($composer.getCompositeKeyHashCode());
      CompositionLocalMap buttonRowLocals = $composer.getCurrentCompositionLocalMap();
      Modifier buttonRowMaterialized = ComposedModifierKt.materializeModifier($composer, buttonRowModifier);
      $composer.startReusableNode();
      if ($composer.getInserting()) {
        $composer.createNode(rowNodeFactory);
      } else {
        $composer.useNode();
      }
      RuntimeShims.set($composer, setMeasurePolicy, buttonRowPolicy);
      RuntimeShims.set($composer, setLocals, buttonRowLocals);
      // Sets the composite key on the button row, the same step done inline for the earlier rows.
      RuntimeShims.set($composer, buttonRowKey, setCompositeKey); RuntimeShims.init($composer, applyCompositeKey);
      RuntimeShims.set($composer, setModifier, buttonRowMaterialized);
      // Only an existing injection can be deleted.
      if (injectionId != null) {
        $composer.startReplaceGroup(-442928480);
        // ($dirty & 0x1c00) == 2048 means onSaved changed, so the delete action, which calls it,
        // is rebuilt.
        boolean deleteChanged = $composer.changedInstance(context) | specBits == 32 | injectionIdBits == 256 | ($dirty & 0x1c00) == 2048;
        Object onDelete = $composer.rememberedValue();
        if (deleteChanged || onDelete == empty) {
          onDelete = new DeleteAction(context, spec, onSaved, injectionId, 3);
          $composer.updateRememberedValue(onDelete);
        }
        widgets.DialogButton("删除", false, (Function0) onDelete, $composer, 3126);
      } else {
        $composer.startReplaceGroup(-447633412);
      }
      $composer.endReplaceGroup();
      // The weight is the constant 1, so this check never fails. It mirrors the positive-weight
      // rule of a weighted spacer.
      if (!(1.0F > 0.0)) {
        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
      }
      // The weighted spacer fills the free width, which pushes the save button to the row's end.
      SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), $composer, 0);
      // Save depends only on onSaved. The field values are persisted by the per-field handlers,
      // not by this action.
      boolean saveChanged = ($dirty & 0x1c00) == 2048;
      Object onSave = $composer.rememberedValue();
      if (saveChanged || onSave == empty) {
        onSave = new SaveAction(onSaved, 5);
        $composer.updateRememberedValue(onSave);
      }
      widgets.DialogButton("保存", true, (Function0) onSave, $composer, 3126);
      $composer.endNode();
    } else {
      // Nothing changed, so composition of the body is skipped.
      $composer.skipToGroupEnd();
    }
    ScopeUpdateScope scopeUpdate = $composer.endRestartGroup();
    if (scopeUpdate != null) {
      // Registers a restart that re-invokes this editor with the same arguments when its scope is
      // invalidated.
      scopeUpdate.updateScope(new ScreenBinder(this, context, spec, injectionId, onSaved, $changed, 1));
    }
  }

  /**
   * Shows the fix-all menu in an outlined container. Only session feeds the skip check, and the
   * callbacks are passed through to the content lambda.
   */
  public void FixAllMenu(ImportSession session, Function0 onFixAll, Function0 onAlignBottom, Function0 onAlignTop, Function0 onReset, Composer $composer, int $changed) {
    Intrinsics.checkNotNullParameter(session, "session");
    Intrinsics.checkNotNullParameter(onFixAll, "onFixAll");
    Intrinsics.checkNotNullParameter(onAlignBottom, "onAlignBottom");
    Intrinsics.checkNotNullParameter(onAlignTop, "onAlignTop");
    Intrinsics.checkNotNullParameter(onReset, "onReset");
    $composer.startRestartGroup(139155774);
    int $dirty = $changed | ($composer.changedInstance(session) ? 4 : 2);
    // Only session contributes a dirty bit here (4/2). The callbacks are assumed stable, so they
    // never force recomposition on their own.
    if ($composer.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
      DhColors dhColors = (DhColors) $composer.consume(NorrorenTheme.dhColorsLocal);
      Object obj = $composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      if (obj == empty) {
        // Both flags start false and are remembered without keys, so they keep their values across
        // recompositions for the whole life of this call site.
        obj = RuntimeShims.mutableStateOf(Boolean.FALSE);
        $composer.updateRememberedValue(obj);
      }
      MutableState firstFlag = (MutableState) obj;
      Object secondHolder = $composer.rememberedValue();
      if (secondHolder == empty) {
        secondHolder = RuntimeShims.mutableStateOf(Boolean.FALSE);
        $composer.updateRememberedValue(secondHolder);
      }
      MutableState secondFlag = (MutableState) secondHolder;
      ComponentStyle.OUTLINED.Container(null, false, null, 0,
          ComposableLambdaKt.rememberComposableLambda(-1563214032, true, new CalibrationContent(onFixAll, session, onReset, firstFlag, dhColors, secondFlag, onAlignBottom, onAlignTop),
              $composer, 54), $composer, 1769472, 31);
    } else {
      $composer.skipToGroupEnd();
    }
    ScopeUpdateScope scopeUpdate = $composer.endRestartGroup();
    if (scopeUpdate != null) {
      scopeUpdate.updateScope(new ActionLambda3(this, session, onFixAll, onAlignBottom, onAlignTop, onReset, $changed, 1));
    }
  }

    /**
     * Renders the edit form for one world-info entry. A null entryId means a new entry: fields
     * start from defaults and no delete button is shown.
     */
    public void renderForm(MainActivity mainActivity, String worldId, String entryId, DialogDismissAction injectionRules, Composer composer, int changed) {
        composer.startRestartGroup(-1993043907);
        // Each argument takes a 3-bit slot in dirty: 4/32/256/2048 mean the composer saw a changed
        // value, 2/16/128/1024 mean it saw the same one.
        int dirty = changed | (composer.changedInstance(mainActivity) ? 4 : 2) | (composer.changed(worldId) ? 32 : 16)
                | (composer.changed(entryId) ? 256 : 128) | (composer.changedInstance(injectionRules) ? 2048 : 1024);
        // Masking with 0x493 keeps the "same" bit of every slot plus bit 0. The body is skipped
        // only when all four arguments report unchanged (1170 = 1024+128+16+2) and bit 0 is clear.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            int entryIdBits = dirty & 0x380;
            // True only when entryId differs from the last composition. Every remembered value
            // below is then rebuilt rather than reused.
            boolean entryIdChanged = entryIdBits == 256;
            // Each Q()/o0() pair reads and writes the next remembered slot in order. Slots must be
            // read in the same sequence on every pass, so reordering or conditionally skipping one
            // misaligns all later slots.
            Object entryValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Looks up the entry being edited; stays null when a new entry is created.
            if (entryIdChanged || entryValue == empty) {
                entryValue = null;
                if (entryId != null) {
                    // Persona spec is loaded from storage only when entryId changes or on first
                    // composition. An id with no match leaves entryValue null, so the form behaves
                    // as for a new entry.
                    for (Object candidate : SettingsReader.loadPersonaSpec(mainActivity, worldId).lore) {
                        if (((WorldInfoEntry) candidate).id.equals(entryId)) {
                            entryValue = candidate;
                            break;
                        }
                    }
                }
                composer.updateRememberedValue(entryValue);
            }
            WorldInfoEntry entry = (WorldInfoEntry) entryValue;
            Object nameValue = composer.rememberedValue();
            String keywordsText = "";
            if (entryIdChanged || nameValue == empty) {
                String name;
                // Null entry or null name both fall back to an empty field.
                if (entry == null || (name = entry.name) == null) {
                    name = "";
                }
                nameValue = RuntimeShims.mutableStateOf(name);
                composer.updateRememberedValue(nameValue);
            }
            MutableState nameState = (MutableState) nameValue;
            Object contentValue = composer.rememberedValue();
            if (entryIdChanged || contentValue == empty) {
                String content;
                if (entry == null || (content = entry.content) == null) {
                    content = "";
                }
                contentValue = RuntimeShims.mutableStateOf(content);
                composer.updateRememberedValue(contentValue);
            }
            MutableState contentState = (MutableState) contentValue;
            Object keywordsValue = composer.rememberedValue();
            if (entryIdChanged || keywordsValue == empty) {
                if (entry != null) {
                    ArrayList keywords = entry.keywords;
                    if (keywords != null) {
                        // Keywords are joined with the full-width comma "，" to match the separator
                        // shown in the field's hint.
                        String joined = CollectionsKt.joinToString(keywords, "，", "", "", -1, "...", null);
                        if (joined != null) {
                            keywordsText = joined;
                        }
                    }
                }
                keywordsValue = RuntimeShims.mutableStateOf(keywordsText);
                composer.updateRememberedValue(keywordsValue);
            }
            MutableState keywordsState = (MutableState) keywordsValue;
            Object constantValue = composer.rememberedValue();
            if (entryIdChanged || constantValue == empty) {
                constantValue = RuntimeShims.mutableStateOf(entry != null ? entry.constantActive : false);
                composer.updateRememberedValue(constantValue);
            }
            MutableState constantState = (MutableState) constantValue;
            Object regexValue = composer.rememberedValue();
            if (entryIdChanged || regexValue == empty) {
                regexValue = RuntimeShims.mutableStateOf(entry != null ? entry.useRegex : false);
                composer.updateRememberedValue(regexValue);
            }
            MutableState useRegexState = (MutableState) regexValue;
            Object enabledValue = composer.rememberedValue();
            if (entryIdChanged || enabledValue == empty) {
                // New entries default to enabled, unlike the constant and regex flags, which
                // default to false.
                enabledValue = RuntimeShims.mutableStateOf(entry != null ? entry.enabled : true);
                composer.updateRememberedValue(enabledValue);
            }
            MutableState enabledState = (MutableState) enabledValue;
            Object scanDepthValue = composer.rememberedValue();
            if (entryIdChanged || scanDepthValue == empty) {
                // Scan depth is held as text for the input field, so a new entry shows "4" and any
                // parsing is left to the handler.
                scanDepthValue = RuntimeShims.mutableStateOf(String.valueOf(entry != null ? entry.scanDepth : 4));
                composer.updateRememberedValue(scanDepthValue);
            }
            MutableState scanDepthState = (MutableState) scanDepthValue;
            ComponentStyle fieldStyle = ComponentStyle.FILLED;
            String nameText = (String) nameState.getValue();
            int worldIdBits = dirty & 0x70;
            // The callback captures every field state and the arguments. It is rebuilt when any of
            // them changes, so a save from one field never writes stale values of the others.
            boolean nameChanged = composer.changed(nameState) | composer.changedInstance(mainActivity) | worldIdBits == 32 | entryIdChanged
                    | composer.changed(contentState) | composer.changed(keywordsState) | composer.changed(constantState)
                    | composer.changed(useRegexState) | composer.changed(enabledState) | composer.changed(scanDepthState);
            Object onNameChange = composer.rememberedValue();
            if (nameChanged || onNameChange == empty) {
                onNameChange = new InputUpdateHandler(nameState, mainActivity, worldId, entryId, contentState, keywordsState,
                        constantState, useRegexState, enabledState, scanDepthState, 0);
                composer.updateRememberedValue(onNameChange);
            }
            fieldStyle.textField(nameText, (Function1) onNameChange, null, "名称", "例：学校", false, false, 0, 0, null, composer,
                    27648, 996);
            String contentText = (String) contentState.getValue();
            boolean contentChanged = composer.changed(contentState) | composer.changedInstance(mainActivity) | worldIdBits == 32 | entryIdChanged
                    | composer.changed(nameState) | composer.changed(keywordsState) | composer.changed(constantState)
                    | composer.changed(useRegexState) | composer.changed(enabledState) | composer.changed(scanDepthState);
            Object onContentChange = composer.rememberedValue();
            if (contentChanged || onContentChange == empty) {
                onContentChange = new InputUpdateHandler(contentState, mainActivity, worldId, entryId, nameState, keywordsState,
                        constantState, useRegexState, enabledState, scanDepthState, 1);
                composer.updateRememberedValue(onContentChange);
            }
            fieldStyle.multilineField(contentText, (Function1) onContentChange, null, "内容", "聊到时会塞给模型的设定", 110,
                    composer, 1797120, 4);
            String keywordsInput = (String) keywordsState.getValue();
            boolean keywordsChanged = composer.changed(keywordsState) | composer.changedInstance(mainActivity) | worldIdBits == 32
                    | entryIdChanged | composer.changed(nameState) | composer.changed(contentState) | composer.changed(constantState)
                    | composer.changed(useRegexState) | composer.changed(enabledState) | composer.changed(scanDepthState);
            Object onKeywordsChange = composer.rememberedValue();
            if (keywordsChanged || onKeywordsChange == empty) {
                onKeywordsChange = new InputUpdateHandler(keywordsState, mainActivity, worldId, entryId, nameState,
                        contentState, constantState, useRegexState, enabledState, scanDepthState, 2);
                composer.updateRememberedValue(onKeywordsChange);
            }
            fieldStyle.textField(keywordsInput, (Function1) onKeywordsChange, null, "关键词", "用逗号分隔，例：学校，教室，上课", false,
                    false, 0, 0, null, composer, 27648, 996);
            ComponentStyle toggleStyle = ComponentStyle.OUTLINED;
            boolean constantActive = (Boolean) constantState.getValue();
            boolean constantChanged = composer.changed(constantState) | composer.changedInstance(mainActivity) | worldIdBits == 32
                    | entryIdChanged | composer.changed(nameState) | composer.changed(contentState) | composer.changed(keywordsState)
                    | composer.changed(useRegexState) | composer.changed(enabledState) | composer.changed(scanDepthState);
            Object onConstantChange = composer.rememberedValue();
            if (constantChanged || onConstantChange == empty) {
                onConstantChange = new InputUpdateHandler(constantState, mainActivity, worldId, entryId, nameState,
                        contentState, keywordsState, useRegexState, enabledState, scanDepthState, 3);
                composer.updateRememberedValue(onConstantChange);
            }
            toggleStyle.switchRow("常驻激活（不用匹配）", constantActive, null, null, 2131165385, false,
                    (Function1) onConstantChange, composer, 12607494, 44);
            boolean useRegex = (Boolean) useRegexState.getValue();
            boolean regexChanged = composer.changed(useRegexState) | composer.changedInstance(mainActivity) | worldIdBits == 32
                    | entryIdChanged | composer.changed(nameState) | composer.changed(contentState) | composer.changed(keywordsState)
                    | composer.changed(constantState) | composer.changed(enabledState) | composer.changed(scanDepthState);
            Object onRegexChange = composer.rememberedValue();
            if (regexChanged || onRegexChange == empty) {
                InputUpdateHandler handler = new InputUpdateHandler(useRegexState, mainActivity, worldId, entryId, nameState,
                        contentState, keywordsState, constantState, enabledState, scanDepthState, 4);
                composer.updateRememberedValue(handler);
                onRegexChange = handler;
            }
            toggleStyle.switchRow("关键词按正则解释", useRegex, null, null, 2131165414, false, (Function1) onRegexChange,
                    composer, 12607494, 44);
            String scanDepthText = (String) scanDepthState.getValue();
            boolean scanDepthChanged = composer.changed(scanDepthState) | composer.changedInstance(mainActivity) | worldIdBits == 32
                    | entryIdChanged | composer.changed(nameState) | composer.changed(contentState) | composer.changed(keywordsState)
                    | composer.changed(constantState) | composer.changed(useRegexState) | composer.changed(enabledState);
            Object onScanDepthChange = composer.rememberedValue();
            if (scanDepthChanged || onScanDepthChange == empty) {
                InputUpdateHandler handler = new InputUpdateHandler(scanDepthState, mainActivity, worldId, entryId,
                        nameState, contentState, keywordsState, constantState, useRegexState, enabledState, 5);
                composer.updateRememberedValue(handler);
                onScanDepthChange = handler;
            }
            fieldStyle.textField(scanDepthText, (Function1) onScanDepthChange, null, "扫描最近几条消息", "默认 4", false, false, 0,
                    0, null, composer, 27648, 996);
            boolean enabled = (Boolean) enabledState.getValue();
            boolean enabledChanged = composer.changed(enabledState) | composer.changedInstance(mainActivity) | worldIdBits == 32
                    | entryIdChanged | composer.changed(nameState) | composer.changed(contentState) | composer.changed(keywordsState)
                    | composer.changed(constantState) | composer.changed(useRegexState) | composer.changed(scanDepthState);
            Object onEnabledChange = composer.rememberedValue();
            if (enabledChanged || onEnabledChange == empty) {
                onEnabledChange = new InputUpdateHandler(enabledState, mainActivity, worldId, entryId, nameState, contentState,
                        keywordsState, constantState, useRegexState, scanDepthState, 6);
                composer.updateRememberedValue(onEnabledChange);
            }
            toggleStyle.switchRow("启用", enabled, null, null, 2131165303, false, (Function1) onEnabledChange, composer,
                    12607494, 44);
            // Button row: delete (existing entries only), flexible spacer, save.
            Modifier rowModifier = LayoutShims.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0F, 18, 0.0F, 0.0F, 13);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 nodeFactory = NodeShims.Constructor;
            // Opens the row node. On first composition a new node is created; otherwise the
            // existing one is reused before its policy, locals, key hash and modifier are
            // reapplied.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, measurePolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, localMap);
            RuntimeShims.set(composer, compositeKeyHash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, materialized);
            // Delete only makes sense for a stored entry. The two branches open groups with
            // different keys so the composer can tell them apart when entryId switches between
            // null and non-null.
            if (entryId != null) {
                composer.startReplaceGroup(62829077);
                boolean deleteChanged = composer.changedInstance(mainActivity) | worldIdBits == 32 | entryIdChanged
                        | (dirty & 0x1c00) == 2048;
                Object onDelete = composer.rememberedValue();
                if (deleteChanged || onDelete == empty) {
                    NorrorenTask deleteTask = new NorrorenTask(mainActivity, worldId, injectionRules, entryId, 7);
                    composer.updateRememberedValue(deleteTask);
                    onDelete = deleteTask;
                }
                fieldStyle.button("删除", false, (Function0) onDelete, composer, 3126);
            } else {
                composer.startReplaceGroup(54035369);
            }
            composer.endReplaceGroup();
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weight-1 filling spacer pushes the save button to the far end of the row.
            SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composer, 0);
            // The save action depends only on injectionRules, so the field states do not
            // invalidate it.
            boolean rulesChanged = (dirty & 0x1c00) == 2048;
            Object onSave = composer.rememberedValue();
            if (rulesChanged || onSave == empty) {
                onSave = new SaveAction(injectionRules, 7);
                composer.updateRememberedValue(onSave);
            }
            fieldStyle.button("保存", true, (Function0) onSave, composer, 3126);
            // Closes the row node opened above.
            composer.endNode();
        } else {
            // Nothing changed: children are skipped and the previous output is kept.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            // Registers a restart callback with the original arguments and the raw changed flags,
            // so this scope can recompose on its own.
            endScope.updateScope(new ScreenBinder(this, mainActivity, worldId, entryId, injectionRules, changed, 2));
        }
    }

    /**
     * Shows the size-and-position dialog for one doll. The save task writes the edited size state
     * and then receives onDismiss.
     */
    public void showDollDialog(MainActivity act, String dollId, Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(362149122);
        // Same 3-bit slot scheme as renderForm, for act, dollId and onDismiss.
        int dirty = changed | (composer.changedInstance(act) ? 4 : 2) | (composer.changed(dollId) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128);
        // 0x93 keeps the "same" bits of act, dollId and onDismiss plus bit 0. 146 = 128+16+2 means
        // all three are unchanged.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            DhColors dhColors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            int dollIdBits = dirty & 0x70;
            Object sizeValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The stored size spec is reloaded only when dollId changes or on first composition.
            // Edits in the dialog therefore survive recomposition for the same doll.
            if (dollIdBits == 32 || sizeValue == empty) {
                sizeValue = RuntimeShims.mutableStateOf(DollStore.loadSizeSpec(act, dollId));
                composer.updateRememberedValue(sizeValue);
            }
            MutableState sizeState = (MutableState) sizeValue;
            ComponentStyle dialogStyle = ComponentStyle.FILLED;
            // (dirty & 0x380) == 256 is onDismiss having changed. The task captures it, so it must
            // be recreated.
            boolean saveChanged = (dirty & 0x380) == 256 | (dollIdBits == 32 | composer.changedInstance(act) | composer.changed(sizeState));
            Object onSave = composer.rememberedValue();
            if (saveChanged || onSave == empty) {
                onSave = new NorrorenTask(act, dollId, onDismiss, sizeState);
                composer.updateRememberedValue(onSave);
            }
            dialogStyle.dialog("大小与位置", onDismiss, "保存", (Function0) onSave, "取消", null,
                    ComposableLambdaKt.rememberComposableLambda(-1553538979, true, new ChatState(sizeState, act, dollId, dhColors, 4), composer, 54), composer,
                    dirty >> 3 & 0x70 | 0xd86186, 32);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            // Restart callback re-entering showDollDialog with the same arguments.
            endScope.updateScope(new ActionLambda2(changed, 2, this, act, dollId, onDismiss));
        }
    }

    public void EditRule(MainActivity ctx, String dollId, String ruleId, DialogDismissAction store, Composer $composer, int $changed) {
        $composer.startRestartGroup(1516099447);
        int $dirty = $changed | ($composer.changedInstance(ctx) ? 4 : 2) | ($composer.changed(dollId) ? 32 : 16) | ($composer.changed(ruleId) ? 256 : 128)
                | ($composer.changedInstance(store) ? 2048 : 1024);
        // Each parameter adds a pair of bits to $dirty. ctx adds 4 if changed or 2 if not, dollId
        // adds 32 or 16, ruleId adds 256 or 128, and store adds 2048 or 1024. The mask 0x493 is
        // 1171, which keeps those four "unchanged" bits plus bit 0. The result equals 1170 only
        // when all four inputs report unchanged and bit 0 is clear, and only then is the body
        // skipped.
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            // Bits 7 to 9 hold ruleId's state, and the value 256 means ruleId changed. Every
            // remembered slot below is rebuilt on that value, so switching rules never keeps the
            // previous rule's fields.
            int ruleIdDirty = $dirty & 0x380;
            Object empty = Composer.Companion.getEmpty();

            // The rule being edited, looked up again whenever ruleId changes; null for a new rule.
            Object existing = $composer.rememberedValue();
            if (ruleIdDirty == 256 || existing == empty) {
                ReplaceRule found = null;
                if (ruleId != null) {
                    for (Object item : SettingsReader.loadPersonaSpec(ctx, dollId).rules) {
                        if (((ReplaceRule) item).id.equals(ruleId)) {
                            found = (ReplaceRule) item;
                            break;
                        }
                    }
                }
                existing = found;
                $composer.updateRememberedValue(existing);
            }
            ReplaceRule rule = (ReplaceRule) existing;

            Object nameSlot = $composer.rememberedValue();
            // This stays empty unless an existing rule has a non-null replace value. It is
            // declared out here and is only read inside the replace slot's rebuild branch.
            String replaceDefault = "";
            if (ruleIdDirty == 256 || nameSlot == empty) {
                String name;
                // A missing rule or a null name both start the field as an empty string, so
                // getValue never returns null for the text fields.
                if (rule == null || (name = rule.name) == null) {
                    name = "";
                }
                nameSlot = RuntimeShims.mutableStateOf(name);
                $composer.updateRememberedValue(nameSlot);
            }
            MutableState nameState = (MutableState) nameSlot;

            Object findSlot = $composer.rememberedValue();
            if (ruleIdDirty == 256 || findSlot == empty) {
                String find;
                if (rule == null || (find = rule.find) == null) {
                    find = "";
                }
                findSlot = RuntimeShims.mutableStateOf(find);
                $composer.updateRememberedValue(findSlot);
            }
            MutableState findState = (MutableState) findSlot;

            Object replaceSlot = $composer.rememberedValue();
            if (ruleIdDirty == 256 || replaceSlot == empty) {
                if (rule != null) {
                    String replace = rule.replace;
                    if (replace != null) {
                        replaceDefault = replace;
                    }
                }
                replaceSlot = RuntimeShims.mutableStateOf(replaceDefault);
                $composer.updateRememberedValue(replaceSlot);
            }
            MutableState replaceState = (MutableState) replaceSlot;

            Object visualOnlySlot = $composer.rememberedValue();
            if (ruleIdDirty == 256 || visualOnlySlot == empty) {
                // A new rule starts with visualOnly on, scopeHer on, scopeMe off and enabled on.
                // An existing rule keeps its stored flags.
                visualOnlySlot = RuntimeShims.mutableStateOf(rule != null ? rule.visualOnly : true);
                $composer.updateRememberedValue(visualOnlySlot);
            }
            MutableState visualOnlyState = (MutableState) visualOnlySlot;

            Object scopeHerSlot = $composer.rememberedValue();
            if (ruleIdDirty == 256 || scopeHerSlot == empty) {
                scopeHerSlot = RuntimeShims.mutableStateOf(rule != null ? rule.scopeHer : true);
                $composer.updateRememberedValue(scopeHerSlot);
            }
            MutableState scopeHerState = (MutableState) scopeHerSlot;

            Object scopeMeSlot = $composer.rememberedValue();
            if (ruleIdDirty == 256 || scopeMeSlot == empty) {
                scopeMeSlot = RuntimeShims.mutableStateOf(rule != null ? rule.scopeMe : false);
                $composer.updateRememberedValue(scopeMeSlot);
            }
            MutableState scopeMeState = (MutableState) scopeMeSlot;

            Object enabledSlot = $composer.rememberedValue();
            if (ruleIdDirty == 256 || enabledSlot == empty) {
                enabledSlot = RuntimeShims.mutableStateOf(rule != null ? rule.enabled : true);
                $composer.updateRememberedValue(enabledSlot);
            }
            MutableState enabledState = (MutableState) enabledSlot;

            // Validity is remembered and recomputed only when the find text changes, so the
            // pattern is not compiled on every pass.
            boolean findChanged = $composer.changed((String) findState.getValue());
            Object invalidSlot = $composer.rememberedValue();
            if (findChanged || invalidSlot == empty) {
                boolean invalid;
                // An empty pattern counts as valid, so a blank find field shows no error. Any
                // Throwable from compiling marks the pattern invalid instead of letting it escape
                // the UI pass.
                if (((String) findState.getValue()).length() != 0) {
                    invalid = true;
                    try {
                        String pattern = (String) findState.getValue();
                        Pattern.compile(pattern);
                        invalid = false;
                    } catch (Throwable ignored) {
                        // a pattern that does not compile stays marked invalid
                    }
                } else {
                    invalid = false;
                }
                invalidSlot = invalid;
                $composer.updateRememberedValue(invalidSlot);
            }
            boolean invalidPattern = (Boolean) invalidSlot;

            ComponentStyle fields = ComponentStyle.FIELDS;
            String nameValue = (String) nameState.getValue();
            boolean nameDeps = $composer.changed(nameState) | $composer.changedInstance(ctx);
            int dollIdDirty = $dirty & 0x70;
            // Each setter captures every one of the seven field states plus ctx, dollId and
            // ruleId. It is rebuilt whenever any of them changes, so a write from one field always
            // carries the current values of the others.
            boolean nameInputsChanged = nameDeps | dollIdDirty == 32 | ruleIdDirty == 256 | $composer.changed(findState)
                    | $composer.changed(replaceState) | $composer.changed(visualOnlyState) | $composer.changed(scopeHerState)
                    | $composer.changed(scopeMeState) | $composer.changed(enabledState);
            Object onNameChange = $composer.rememberedValue();
            if (nameInputsChanged || onNameChange == empty) {
                // The last argument is different for each field's setter, from 7 for name up to 13
                // for enabled. The setter's own state is passed first, and the other six follow in
                // a fixed order.
                onNameChange = new RuleFieldSetter(nameState, ctx, dollId, ruleId, findState, replaceState, visualOnlyState,
                        scopeHerState, scopeMeState, enabledState, 7);
                $composer.updateRememberedValue(onNameChange);
            }
            fields.textField(nameValue, (Function1) onNameChange, null, "\u540d\u79f0", "\u4f8b\uff1a\u53bb\u6389\u62ec\u53f7\u65c1\u767d", false,
                    false, 0, 0, null, $composer, 27648, 996);

            String findValue = (String) findState.getValue();
            boolean findInputsChanged = $composer.changed(findState) | $composer.changedInstance(ctx) | dollIdDirty == 32 | ruleIdDirty == 256
                    | $composer.changed(nameState) | $composer.changed(replaceState) | $composer.changed(visualOnlyState)
                    | $composer.changed(scopeHerState) | $composer.changed(scopeMeState) | $composer.changed(enabledState);
            Object onFindChange = $composer.rememberedValue();
            if (findInputsChanged || onFindChange == empty) {
                onFindChange = new RuleFieldSetter(findState, ctx, dollId, ruleId, nameState, replaceState, visualOnlyState,
                        scopeHerState, scopeMeState, enabledState, 8);
                $composer.updateRememberedValue(onFindChange);
            }
            fields.textField(findValue, (Function1) onFindChange, null, "\u67e5\u627e\uff08\u6b63\u5219\uff09",
                    "\u4f8b\uff1a\uff08[^\uff09]*\uff09", false, false, 0, 0, null, $composer, 27648, 996);
            // Both branches open a group, each with its own key, so the single q(false) after them
            // always closes exactly one group. The error row can therefore appear or disappear
            // without shifting the slots that follow.
            if (invalidPattern) {
                $composer.startReplaceGroup(244666420);
                fields.errorText("\u8fd9\u4e2a\u6b63\u5219\u5199\u5f97\u4e0d\u5bf9\uff0c\u89c4\u5219\u4e0d\u4f1a\u751f\u6548\u3002",
                        null, null, $composer, 3078, 6);
            } else {
                $composer.startReplaceGroup(232778571);
            }
            $composer.endReplaceGroup();

            String replaceValue = (String) replaceState.getValue();
            boolean replaceInputsChanged = $composer.changed(replaceState) | $composer.changedInstance(ctx) | dollIdDirty == 32 | ruleIdDirty == 256
                    | $composer.changed(nameState) | $composer.changed(findState) | $composer.changed(visualOnlyState)
                    | $composer.changed(scopeHerState) | $composer.changed(scopeMeState) | $composer.changed(enabledState);
            Object onReplaceChange = $composer.rememberedValue();
            if (replaceInputsChanged || onReplaceChange == empty) {
                onReplaceChange = new RuleFieldSetter(replaceState, ctx, dollId, ruleId, nameState, findState, visualOnlyState,
                        scopeHerState, scopeMeState, enabledState, 9);
                $composer.updateRememberedValue(onReplaceChange);
            }
            fields.textField(replaceValue, (Function1) onReplaceChange, null, "\u66ff\u6362\u4e3a",
                    "\u7559\u7a7a = \u5220\u6389\u5339\u914d\u5230\u7684\u5185\u5bb9", false, false, 0, 0, null, $composer,
                    27648, 996);

            ComponentStyle switches = ComponentStyle.SWITCHES;
            boolean visualOnly = (Boolean) visualOnlyState.getValue();
            boolean visualOnlyInputsChanged = $composer.changed(visualOnlyState) | $composer.changedInstance(ctx) | dollIdDirty == 32
                    | ruleIdDirty == 256 | $composer.changed(nameState) | $composer.changed(findState) | $composer.changed(replaceState)
                    | $composer.changed(scopeHerState) | $composer.changed(scopeMeState) | $composer.changed(enabledState);
            Object onVisualOnlyChange = $composer.rememberedValue();
            if (visualOnlyInputsChanged || onVisualOnlyChange == empty) {
                onVisualOnlyChange = new RuleFieldSetter(visualOnlyState, ctx, dollId, ruleId, nameState, findState,
                        replaceState, scopeHerState, scopeMeState, enabledState, 10);
                $composer.updateRememberedValue(onVisualOnlyChange);
            }
            // Switch rows receive the Boolean from state.getValue(). The states were created from
            // booleans, so the unboxing casts hold.
            switches.switchRow("\u53ea\u5f71\u54cd\u663e\u793a\uff08\u4e0d\u6539\u5386\u53f2\uff09", visualOnly, null, null,
                    2131165336, false, (Function1) onVisualOnlyChange, $composer, 12607494, 44);

            boolean scopeHer = (Boolean) scopeHerState.getValue();
            boolean scopeHerInputsChanged = $composer.changed(scopeHerState) | $composer.changedInstance(ctx) | dollIdDirty == 32
                    | ruleIdDirty == 256 | $composer.changed(nameState) | $composer.changed(findState) | $composer.changed(replaceState)
                    | $composer.changed(visualOnlyState) | $composer.changed(scopeMeState) | $composer.changed(enabledState);
            Object onScopeHerChange = $composer.rememberedValue();
            if (scopeHerInputsChanged || onScopeHerChange == empty) {
                onScopeHerChange = new RuleFieldSetter(scopeHerState, ctx, dollId, ruleId, nameState, findState,
                        replaceState, visualOnlyState, scopeMeState, enabledState, 11);
                $composer.updateRememberedValue(onScopeHerChange);
            }
            switches.switchRow("\u4f5c\u7528\u4e8e\u5979\u8bf4\u7684\u8bdd", scopeHer, null, null, 2131165304, false,
                    (Function1) onScopeHerChange, $composer, 12607494, 44);

            boolean scopeMe = (Boolean) scopeMeState.getValue();
            boolean scopeMeInputsChanged = $composer.changed(scopeMeState) | $composer.changedInstance(ctx) | dollIdDirty == 32
                    | ruleIdDirty == 256 | $composer.changed(nameState) | $composer.changed(findState) | $composer.changed(replaceState)
                    | $composer.changed(visualOnlyState) | $composer.changed(scopeHerState) | $composer.changed(enabledState);
            Object onScopeMeChange = $composer.rememberedValue();
            if (scopeMeInputsChanged || onScopeMeChange == empty) {
                RuleFieldSetter setter = new RuleFieldSetter(scopeMeState, ctx, dollId, ruleId, nameState, findState,
                        replaceState, visualOnlyState, scopeHerState, enabledState, 12);
                $composer.updateRememberedValue(setter);
                onScopeMeChange = setter;
            }
            switches.switchRow("\u4f5c\u7528\u4e8e\u4f60\u8bf4\u7684\u8bdd", scopeMe, null, null, 2131165419, false,
                    (Function1) onScopeMeChange, $composer, 12607494, 44);

            boolean enabled = (Boolean) enabledState.getValue();
            boolean enabledInputsChanged = $composer.changed(enabledState) | $composer.changedInstance(ctx) | dollIdDirty == 32
                    | ruleIdDirty == 256 | $composer.changed(nameState) | $composer.changed(findState) | $composer.changed(replaceState)
                    | $composer.changed(visualOnlyState) | $composer.changed(scopeHerState) | $composer.changed(scopeMeState);
            Object onEnabledChange = $composer.rememberedValue();
            if (enabledInputsChanged || onEnabledChange == empty) {
                RuleFieldSetter setter = new RuleFieldSetter(enabledState, ctx, dollId, ruleId, nameState, findState,
                        replaceState, visualOnlyState, scopeHerState, scopeMeState, 13);
                $composer.updateRememberedValue(setter);
                onEnabledChange = setter;
            }
            switches.switchRow("\u542f\u7528", enabled, null, null, 2131165390, false, (Function1) onEnabledChange, $composer,
                    12607494, 44);

            // Button row
            Modifier rowModifier = LayoutShims.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0F, 18, 0.0F, 0.0F, 13);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), $composer, 0);
            // The row node is emitted by hand. It is created when the composer is inserting and
            // reused otherwise, and then its policy, locals, key hash and modifier are set in that
            // order before children are added.
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
            Function0 nodeFactory = NodeShims.Constructor;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            RuntimeShims.set($composer, NodeShims.SetMeasurePolicy, rowPolicy);
            RuntimeShims.set($composer, NodeShims.SetResolvedCompositionLocals, locals);
            RuntimeShims.set($composer, keyHash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init($composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set($composer, NodeShims.SetModifier, materialized);
            // Only an existing rule can be deleted
            if (ruleId != null) {
                $composer.startReplaceGroup(1448503482);
                // Bits 10 to 12 hold store's state, and the value 2048 means store changed. The
                // delete task captures ctx, dollId, store and ruleId, so it is rebuilt when any of
                // them changes.
                boolean deleteInputsChanged = $composer.changedInstance(ctx) | dollIdDirty == 32 | ruleIdDirty == 256
                        | ($dirty & 0x1c00) == 2048;
                Object onDelete = $composer.rememberedValue();
                if (deleteInputsChanged || onDelete == empty) {
                    NorrorenTask deleteTask = new NorrorenTask(ctx, dollId, store, ruleId, 11);
                    $composer.updateRememberedValue(deleteTask);
                    onDelete = deleteTask;
                }
                fields.button("\u5220\u9664", false, (Function0) onDelete, $composer, 3126);
            } else {
                $composer.startReplaceGroup(1435712975);
            }
            $composer.endReplaceGroup();
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The weighted spacer pushes the save button to the far end of the row, after the
            // delete button when that is present.
            SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), $composer, 0);
            boolean storeChanged = ($dirty & 0x1c00) == 2048;
            Object onSave = $composer.rememberedValue();
            // Saving depends only on store, so the action is rebuilt only when store changes.
            if (storeChanged || onSave == empty) {
                onSave = new SaveAction(store, 10);
                $composer.updateRememberedValue(onSave);
            }
            fields.button("\u4fdd\u5b58", true, (Function0) onSave, $composer, 3126);
            // This closes the node opened for the button row.
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        // When a restart scope exists, it is given a binder that holds this dialog and the
        // original arguments, including the unmodified $changed, so that the form can be
        // recomposed on its own later.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScreenBinder(this, ctx, dollId, ruleId, store, $changed, 3));
        }
    }

    /**
     * Card for one action: icon and title, thumbnail of the first frame, name, frame summary and,
     * for configured non-default actions, the clear and export buttons.
     */
    public void showFrameActions(String name, String title, Action action, Function0 onEdit, Function0 onClear,
            Function0 onRemove, Function0 onExport, Composer composer, int changed) {
        String displayTitle = title;
        composer.startRestartGroup(1635974506);
        // Each parameter gets its own bit group in the dirty mask: the lower bit of a group marks
        // the argument as unchanged since the last pass and the upper bit marks it as changed. The
        // groups start at bit 1 and step by three bits, so name uses 2 or 4, title 16 or 32,
        // action 128 or 256 and onEdit 1024 or 2048.
        int dirty = changed | (composer.changed(name) ? 4 : 2) | (composer.changed(title) ? 32 : 16)
                | (composer.changedInstance(action) ? 256 : 128) | (composer.changedInstance(onEdit) ? 2048 : 1024)
                | (composer.changedInstance(onClear) ? 16384 : 8192) | (composer.changedInstance(onExport) ? 1048576 : 524288);
        // The body is skipped and composer.Y() is called instead only when the mask shows every
        // tracked argument unchanged. The 0x82493 mask checks one bit from each group against the
        // all-unchanged pattern 533650.
        if (composer.shouldExecute((0x82493 & dirty) != 533650, dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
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
                firstFrame = (String) CollectionsKt.firstOrNull(frames);
            } else {
                firstFrame = null;
            }
            boolean firstFrameChanged = composer.changed(firstFrame);
            Object thumbnailSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The thumbnail state is stored in the slot table and is recreated only when the first
            // frame changes. That reset clears any image left over from the previous frame before
            // the new load finishes.
            if (firstFrameChanged || thumbnailSlot == empty) {
                thumbnailSlot = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(thumbnailSlot);
            }
            MutableState thumbnailState = (MutableState) thumbnailSlot;
            // The loader is keyed on both the frame and its state holder, so it is rebuilt
            // whenever either one is replaced.
            boolean loaderChanged = composer.changed(firstFrame) | composer.changed(thumbnailState);
            Object loader = composer.rememberedValue();
            if (loaderChanged || loader == empty) {
                loader = new DollChatLoadJob(firstFrame, thumbnailState, null);
                composer.updateRememberedValue(loader);
            }
            // Reloads the thumbnail whenever the first frame changes
            EffectsKt.LaunchedEffect(firstFrame, (Function2) loader, composer, 0);
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            float cardRadius = 16;
            Modifier cardClip = ClipKt.clip(fillMaxWidth, LayoutShims.roundedCorners(cardRadius));
            long cardColor = colors.cardUp;
            State thumbnail = thumbnailState;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier cardBackground = CardOps.background(cardClip, cardColor, rectangle);
            float borderWidth = 1;
            long lineColor = colors.line;
            long borderColor;
            if (unset) {
                borderColor = lineColor;
            } else {
                borderColor = DrawOps.withAlpha(colors.accent, 0.35F);
            }
            Modifier cardBorder = CardOps.border(cardBackground, borderWidth, borderColor, LayoutShims.roundedCorners(cardRadius));
            // Shifting by 6 moves onEdit's bit group (1024/2048) to bits 4 to 5 (16/32), where
            // 0x70 picks it up as the second argument of the clickable modifier. The same shifted
            // value is reused for onExport with the 0xe000 mask.
            int shiftedDirty = dirty >> 6;
            Modifier cardClickable = ClickableKt.clickableWithPressIndication(cardBorder, onEdit, composer, shiftedDirty & 0x70);
            float smallSize = 8;
            Modifier cardModifier = LayoutShims.padding(cardClickable, smallSize);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, cardModifier);
            Function0 nodeFactory = NodeShims.Constructor;
            // A node is created only on the first composition, when composer.S is set; later
            // passes reuse the existing node. In both cases the setters that follow must run in
            // this order: measure policy, locals, hash, then modifier.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeShims.SetMeasurePolicy;
            RuntimeShims.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set(composer, setLocals, columnLocals);
            Integer boxedColumnHash = columnHash;
            Function2 setHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set(composer, boxedColumnHash, setHash);
            Function1 applyHash = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init(composer, applyHash);
            Function2 setModifier = NodeShims.SetModifier;
            RuntimeShims.set(composer, setModifier, columnModifier);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int headerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, headerPolicy);
            RuntimeShims.set(composer, setLocals, headerLocals);
            RuntimeShims.set(composer, headerHash, setHash); RuntimeShims.init(composer, applyHash);
            RuntimeShims.set(composer, setModifier, headerModifier);
            ComponentStyle style = ComponentStyle.OUTLINED;
            // When the icon is built, the title is used in full, before any suffix is stripped
            // below. The thumbnail placeholder reuses the same icon lookup.
            style.IconGlyph(actionIconResId(title), 14.0F, colors.accent, null, composer, 24624, 8);
            float tinyGap = 3;
            SpacerKt.Spacer(LayoutShims.width(modifier, tinyGap), composer, 0);
            // Drop the trailing two-character suffix from the shown title
            if (StringsKt.contains(title, "\u52a8\u4f5c", false)) {
                displayTitle = title.substring(0, title.length() - 2);
                Intrinsics.checkNotNullExpressionValue(displayTitle, "substring(...)");
            }
            // The 4294967296L argument combined with 12.0F builds a packed text-unit size. The
            // same pattern recurs for every font size in this file.
            long titleSize = TextUnitKt.pack(4294967296L, 12.0F);
            ProvidableCompositionLocal boldFontLocal = NorrorenTheme.fontLocal;
            FontFamily boldFont = (FontFamily) composer.consume(boldFontLocal);
            FontWeight titleWeight = FontWeight.Companion.getBold();
            Texts.text(displayTitle, null, colors.accent, titleSize, titleWeight, boldFont, 0L, null, 0L, 0, false, 1, 0,
                    null, composer, 1597440, 24576, 245546);
            // Each h0() must be paired with q(true) so the node group closes. The groups here
            // close in reverse order of opening: header, then thumbnail box, then card.
            composer.endNode();
            float gap = 6;
            SpacerKt.Spacer(LayoutShims.height(modifier, gap), composer, 0);
            Modifier thumbnailFrame = CardOps.border(
                    CardOps.background(ClipKt.clip(LayoutShims.height(fillMaxWidth, 58), LayoutShims.roundedCorners(smallSize)), colors.soft, rectangle),
                    borderWidth, lineColor, LayoutShims.roundedCorners(smallSize));
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, thumbnailFrame);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, boxPolicy);
            RuntimeShims.set(composer, setLocals, boxLocals);
            RuntimeShims.set(composer, boxHash, setHash); RuntimeShims.init(composer, applyHash);
            RuntimeShims.set(composer, setModifier, boxModifier);
            ImageBitmap image = (ImageBitmap) thumbnail.getValue();
            // Each branch opens its own keyed group with e0 and closes it with q(false). The two
            // keys differ so the slot table stays consistent when the image first appears.
            if (image != null) {
                composer.startReplaceGroup(207161719);
                ImageShims.Image(image, null, LayoutShims.padding(fillMaxWidth, tinyGap), ContentScale.Companion.getFit(), composer, 25008);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(207444315);
                style.IconGlyph(actionIconResId(title), 20.0F, colors.subtitle, null, composer, 24624, 8);
                composer.endReplaceGroup();
            }
            composer.endNode();
            SpacerKt.Spacer(LayoutShims.height(modifier, 5), composer, 0);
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
            long nameColor = unset ? colors.subtitle : colors.title;
            long nameSize = TextUnitKt.pack(4294967296L, 12.0F);
            FontFamily nameFont;
            if (unset) {
                composer.startReplaceGroup(-315723239);
                nameFont = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            } else {
                composer.startReplaceGroup(-315722595);
                nameFont = (FontFamily) composer.consume(boldFontLocal);
            }
            composer.endReplaceGroup();
            // Unset cards use the regular font and lighter weight, while configured cards use the
            // bold font and the title weight.
            Texts.text(actionName, null, nameColor, nameSize, unset ? FontWeight.Companion.getMedium() : titleWeight, nameFont, 0L, null, 0L, 2,
                    false, 1, 0, null, composer, 24576, 24960, 241450);
            SpacerKt.Spacer(LayoutShims.height(modifier, 2), composer, 0);
            String summary;
            if (unset) {
                summary = "\u70b9\u4e00\u4e0b\u53bb\u6dfb\u52a0\u5e27";
            } else {
                // This branch runs only when the action is configured, so action is known to be
                // non-null here. The summary combines the frame count and the fps.
                Intrinsics.checkNotNull(action);
                summary = action.frames.size() + " \u5e27 \u00b7 " + action.fps + "fps";
            }
            long summarySize = TextUnitKt.pack(4294967296L, 12.0F);
            FontFamily regularFont = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            Texts.text(summary, null, colors.subtitle, summarySize, null, regularFont, 0L, null, 0L, 2, false, 1, 0, null,
                    composer, 24576, 24960, 241514);
            // The default action cannot be cleared or exported
            if (!unset && !Intrinsics.areEqual(name, "default")) {
                composer.startReplaceGroup(-1196557861);
                SpacerKt.Spacer(LayoutShims.height(modifier, gap), composer, 0);
                MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getTop(), composer, 6);
                int buttonRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier buttonRowModifier = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                RuntimeShims.set(composer, setMeasurePolicy, buttonRowPolicy);
                RuntimeShims.set(composer, setLocals, buttonRowLocals);
                RuntimeShims.set(composer, buttonRowHash, setHash); RuntimeShims.init(composer, applyHash);
                RuntimeShims.set(composer, setModifier, buttonRowModifier);
                // The clear wrapper is rebuilt only when the onClear group reads changed (16384
                // under the 0xe000 mask); otherwise the remembered instance is reused.
                boolean clearChanged = (dirty & 0xe000) == 16384;
                Object clearCallback = composer.rememberedValue();
                if (clearChanged || clearCallback == empty) {
                    clearCallback = new ClickWrapper(onClear, 3);
                    composer.updateRememberedValue(clearCallback);
                }
                style.Tile("\u6e05\u7a7a", null, 2131165333, false, (Function0) clearCallback, composer, 196998, 10);
                SpacerKt.Spacer(LayoutShims.width(modifier, 12), composer, 0);
                style.Tile("\u5bfc\u51fa", null, 2131165330, false, onExport, composer, shiftedDirty & 0xe000 | 0x30186,
                        10);
                composer.endNode();
            } else {
                composer.startReplaceGroup(-1226093266);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // The restart scope re-invokes this method with the original changed flags, not the
        // computed dirty mask.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScheduleDispatcher(this, name, title, action, onEdit, onClear, onRemove, onExport, changed));
        }
    }

    /** Header for a category with its frame count and, when several groups exist, one chip per group. */
    public void showGroupChooser(String category, int currentFrames, List groups, String selectedKey,
            Function1 onChoose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onChoose, "onChoose");
        composer.startRestartGroup(517729684);
        // Here currentFrames is compared as an int with composer.d, using the same per-parameter
        // bit-group layout as above.
        int dirty = changed | (composer.changed(category) ? 4 : 2) | (composer.changed(currentFrames) ? 32 : 16)
                | (composer.changedInstance(groups) ? 256 : 128) | (composer.changed(selectedKey) ? 2048 : 1024)
                | (composer.changedInstance(onChoose) ? 16384 : 8192);
        // The 0x2493 mask covers the five parameter groups, and 9362 is the pattern for all of
        // them unchanged.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            boolean hasFrames;
            if (currentFrames > 0) {
                hasFrames = true;
            } else {
                hasFrames = false;
            }
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            float gap = 6;
            Modifier cardModifier = LayoutShims.padding(CardOps.background(ClipKt.clip(LayoutShims.padding(fillMaxWidth, 0.0F, gap, 0.0F, 0.0F, 13),
                    LayoutShims.roundedCorners(10)), colors.soft, RectangleShapeKt.getRectangleShape()), 12);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, cardModifier);
            Function0 nodeFactory = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeShims.SetMeasurePolicy;
            RuntimeShims.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set(composer, setLocals, columnLocals);
            Integer boxedColumnHash = columnHash;
            Function2 setHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set(composer, boxedColumnHash, setHash);
            Function1 applyHash = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init(composer, applyHash);
            Function2 setModifier = NodeShims.SetModifier;
            RuntimeShims.set(composer, setModifier, columnModifier);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, rowPolicy);
            RuntimeShims.set(composer, setLocals, rowLocals);
            RuntimeShims.set(composer, rowHash, setHash); RuntimeShims.init(composer, applyHash);
            RuntimeShims.set(composer, setModifier, rowModifier);
            ComponentStyle style = ComponentStyle.OUTLINED;
            int iconRes = hasFrames ? 2131165316 : 2131165321;
            style.IconGlyph(iconRes, 16.0F, hasFrames ? colors.accent : colors.subtitle, null, composer, 24624, 8);
            SpacerKt.Spacer(LayoutShims.width(modifier, 8), composer, 0);
            // This guard is always false for the constant weight 1.0, so it never throws.
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            long titleSize = TextUnitKt.pack(4294967296L, 15.0F);
            FontFamily boldFont = (FontFamily) composer.consume(NorrorenTheme.fontLocal);
            FontWeight titleWeight = FontWeight.Companion.getBold();
            Texts.text(category, weight, colors.title, titleSize, titleWeight, boldFont, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, dirty & 0xe | 0x186000, 0, 261928);
            String frameCount = hasFrames ? currentFrames + " \u5e27" : "\u672a\u8bbe\u7f6e";
            long countSize = TextUnitKt.pack(4294967296L, 12.0F);
            FontFamily regularFont = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            Texts.text(frameCount, null, colors.subtitle, countSize, null, regularFont, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24576, 0, 261994);
            composer.endNode();
            // Chips appear only when there are at least two groups. With one group or none, an
            // empty keyed group keeps the two branches balanced.
            if (groups.size() > 1) {
                composer.startReplaceGroup(694959926);
                SpacerKt.Spacer(LayoutShims.height(modifier, gap), composer, 0);
                ComponentStyle.PLAIN.HintText("\u8fd9\u91cc\u627e\u5230 " + groups.size() + " \u7ec4\u300c" + category
                        + "\u300d\uff0c\u9009\u4e00\u7ec4\u7528\uff1a", null, null, composer, 3072, 6);
                for (FileGroup group : (List<FileGroup>) groups) {
                    String groupLabel = group.name + "\uff08" + group.files.size() + " \u5e27\uff09";
                    boolean selected = Intrinsics.areEqual(selectedKey, group.key);
                    boolean callbackChanged = (dirty & 0xe000) == 16384;
                    // Each chip callback is rebuilt when its group or onChoose changes. Because
                    // every loop pass reads the next slot in turn, group order must stay stable
                    // between passes.
                    boolean anyChanged = composer.changedInstance(group) | callbackChanged;
                    Object chooseCallback = composer.rememberedValue();
                    if (anyChanged || chooseCallback == Composer.Companion.getEmpty()) {
                        chooseCallback = new ActionTask(7, onChoose, group);
                        composer.updateRememberedValue(chooseCallback);
                    }
                    style.OptionChip(groupLabel, selected, null, (Function0) chooseCallback, composer, 24576);
                }
            } else {
                composer.startReplaceGroup(685209496);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new NorrorenComposable(this, category, currentFrames, groups, selectedKey, onChoose, changed));
        }
    }

    /** Bordered, clickable box with a centred label; highlighted while selected, dimmed while disabled. */
    public void showChoiceButton(Modifier modifier, String label, boolean enabled, boolean selected, Function0 onClick,
            Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.startRestartGroup(1803265271);
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(label) ? 32 : 16)
                | (composer.changed(enabled) ? 256 : 128) | (composer.changed(selected) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192);
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier sized = LayoutShims.height(modifier, 48);
            float radius = 10;
            Modifier buttonModifier = ClickableKt.clickableWithPressIndication(CardOps.border(CardOps.background(ClipKt.clip(sized, LayoutShims.roundedCorners(radius)),
                    selected ? colors.option : colors.soft, RectangleShapeKt.getRectangleShape()), 1,
                    selected ? colors.accent : colors.line, LayoutShims.roundedCorners(radius)), onClick, composer, dirty >> 9 & 0x70);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, buttonModifier);
            Function0 nodeFactory = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, boxPolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, boxLocals);
            RuntimeShims.set(composer, boxHash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, boxModifier);
            // Disabled buttons dim the label to 55% of the muted colour but stay clickable;
            // enabled only affects colour here.
            long textColor = enabled ? colors.title : DrawOps.withAlpha(colors.subtitle, 0.55F);
            long textSize = TextUnitKt.pack(4294967296L, 12.0F);
            FontFamily font;
            if (selected) {
                composer.startReplaceGroup(1895889402);
                font = (FontFamily) composer.consume(NorrorenTheme.fontLocal);
            } else {
                composer.startReplaceGroup(1895890166);
                font = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            }
            composer.endReplaceGroup();
            Texts.text(label, null, textColor, textSize, selected ? FontWeight.Companion.getBold() : FontWeight.Companion.getMedium(), font, 0L, null, 0L, 2, false, 1,
                    0, null, composer, dirty >> 3 & 0xe | 0x6000, 24960, 241450);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SlotDialogContent(this, modifier, label, enabled, selected, onClick, changed));
        }
    }

    /** 槽位一排（等宽片格）。 */
    public void renderSlots(
            List slots,
            SlotRole selected,
            Function1 hasOf,
            Function1 onClick,
            Composer $composer,
            int $changed
    ) {
        Intrinsics.checkNotNullParameter(slots, "slots");
        Intrinsics.checkNotNullParameter(selected, "selected");
        Intrinsics.checkNotNullParameter(hasOf, "hasOf");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        $composer.startRestartGroup(1077429139);
        // Each parameter takes two bits: the higher value (4, 32, 256, 2048) marks it as changed
        // and the lower (2, 16, 128, 1024) as unchanged. The mask 0x493 with 1170 then means every
        // parameter reported unchanged, so the body can be skipped.
        int $dirty = $changed | ($composer.changedInstance(slots) ? 4 : 2) | ($composer.changed(selected.ordinal()) ? 32 : 16)
                | ($composer.changedInstance(hasOf) ? 256 : 128) | ($composer.changedInstance(onClick) ? 2048 : 1024);
        // When nothing changed and skipping is allowed, the else branch skips the whole row
        // instead of emitting it again.
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(LayoutShims.spacedBy(6), Alignment.Companion.getTop(), $composer, 6);
            int compositeKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, fillWidth);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeShims.Constructor;
            $composer.startReusableNode();
            // When the composer is inserting, the layout node is created with this constructor;
            // otherwise the existing node is reused. Either way measure policy, locals, key hash
            // and modifier are applied after this, in that order.
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            RuntimeShims.set($composer, NodeShims.SetMeasurePolicy, measurePolicy);
            RuntimeShims.set($composer, NodeShims.SetResolvedCompositionLocals, localMap);
            RuntimeShims.set($composer, compositeKeyHash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init($composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set($composer, NodeShims.SetModifier, materialized);
            $composer.startReplaceGroup(-529551296);
            // Each chip gets the same weight, so with N slots every chip takes 1/N of the row
            // width, e.g. 3 slots give 1/3 each.
            for (SlotRole slot : (List<SlotRole>) slots) {
                ActionEditorDialog chipRenderer = ActionEditorDialog.EMPTY;
                // Weight 1.0 is a constant above zero, so this guard never fires; a weight of zero
                // or less would fail here before the chip is built.
                if (!(1.0F > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                boolean isSelected = false;
                Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                String label = SlotAssigner.slotLabel(slot);
                boolean has = (Boolean) hasOf.invoke(slot);
                if (selected == slot) {
                    isSelected = true;
                }
                // The click lambda is rebuilt when onClick changed (its dirty bits equal 2048) or
                // when this slot's ordinal differs from the last pass; otherwise the remembered
                // lambda is reused so the chip does not see a new callback on every recomposition.
                boolean changed = ($dirty & 0x1c00) == 2048 | $composer.changed(slot.ordinal());
                Object onChipClick = $composer.rememberedValue();
                if (changed || onChipClick == Composer.Companion.getEmpty()) {
                    onChipClick = new SlotClick(6, onClick, slot);
                    $composer.updateRememberedValue(onChipClick);
                }
                chipRenderer.showChoiceButton(weight, label, has, isSelected, (Function0) onChipClick, $composer, 196608);
            }
            $composer.endReplaceGroup();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        // The restart scope re-runs this call with the same arguments when state read inside it
        // changes; if there is no scope, no restart is registered.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StickerCutout(this, slots, selected, hasOf, onClick, $changed));
        }
    }

    /** 气泡颜色:色块预览 + 选色对话框。 */
    public void renderBubbleColorRow(
            MainActivity activity,
            String dollId,
            Function0 onChanged,
            Composer $composer,
            int $changed
    ) {
        $composer.startRestartGroup(312462554);
        int $dirty = $changed | ($composer.changedInstance(activity) ? 4 : 2) | ($composer.changed(dollId) ? 32 : 16)
                | ($composer.changedInstance(onChanged) ? 256 : 128) | ($composer.changedInstance(this) ? 2048 : 1024);
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            DhColors dhColors = (DhColors) $composer.consume(NorrorenTheme.dhColorsLocal);
            Object showPickerSlot = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The picker's open flag is remembered once and starts out closed; the click handler
            // and the dismiss action below both share this same state object.
            if (showPickerSlot == empty) {
                showPickerSlot = RuntimeShims.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(showPickerSlot);
            }
            MutableState showPicker = (MutableState) showPickerSlot;
            Object refreshSlot = $composer.rememberedValue();
            MutableState refreshTick = (MutableState) (refreshSlot == empty ? StateOps.rememberIntState(0, $composer) : refreshSlot);
            // The stored color is read again when dollId changed (dirty bits equal 32) or when
            // refreshTick holds a new value. The picker bumps the tick after saving, so the
            // preview picks up the new color without needing a new dollId.
            boolean changed = ($dirty & 0x70) == 32 | $composer.changed(((Number) refreshTick.getValue()).intValue());
            Object colorSlot = $composer.rememberedValue();
            if (changed || colorSlot == empty) {
                Intrinsics.checkNotNullParameter(activity, "ctx");
                int stored = 0;
                // Any failure while reading prefs is swallowed and leaves the value at 0, which
                // the code below treats as "follow the theme".
                try {
                    stored = AppPrefs.prefs(activity).getInt(SettingsReader.scopedKey(dollId, "bubble_color"), 0);
                } catch (Throwable ignored) {}
                colorSlot = stored;
                $composer.updateRememberedValue(colorSlot);
            }
            int bubbleColor = ((Number) colorSlot).intValue();
            ComponentStyle outlined = ComponentStyle.OUTLINED;
            String colorName;
            // A stored color of 0 means no custom color was chosen. Any other value is looked up
            // among the presets by its color value.
            if (bubbleColor != 0) {
                // 在预设色中查找当前颜色的名称
                Pair[] colors = ActionEditorDialog.BUBBLE_COLORS;
                int index = 0;
                Pair match;
                while (true) {
                    // The scan stops at index 6, so only the first six entries of BUBBLE_COLORS
                    // are compared; an array shorter than six would throw here.
                    if (index >= 6) {
                        match = null;
                        break;
                    }
                    match = colors[index];
                    if (((Number) match.getSecond()).intValue() == bubbleColor) {
                        break;
                    }
                    index++;
                }
                // A color with no preset match, or a preset whose name is null, is shown as
                // custom.
                if (match == null || (colorName = (String) match.getFirst()) == null) {
                    colorName = "自定义";
                }
            } else {
                colorName = "跟随主题";
            }
            Object showSlot = $composer.rememberedValue();
            if (showSlot == empty) {
                showSlot = new StickerPicker(showPicker, 29);
                $composer.updateRememberedValue(showSlot);
            }
            outlined.settingItem("气泡颜色", colorName, null, null, 2131165365, null, (Function0) showSlot, $composer, 14180358, 44);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rowModifier = LayoutShims.padding(modifierCompanion, 0.0F, 8, 0.0F, 0.0F, 13);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, $composer, 48);
            int compositeKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeShims.Constructor;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            RuntimeShims.set($composer, NodeShims.SetMeasurePolicy, measurePolicy);
            RuntimeShims.set($composer, NodeShims.SetResolvedCompositionLocals, localMap);
            RuntimeShims.set($composer, compositeKeyHash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init($composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set($composer, NodeShims.SetModifier, materialized);
            outlined.icon(2131165331, 14.0F, dhColors.line, null, $composer, 24630, 8);
            SpacerKt.Spacer(LayoutShims.width(modifierCompanion, 6), $composer, 0);
            Modifier swatchSize = LayoutShims.size(modifierCompanion, 20);
            // A radius of 10 on a 20-unit square gives a fully round swatch; the same shape is
            // used for the clip and for the border.
            float cornerRadius = 10;
            // With color 0 the swatch uses the theme's user bubble color, so the preview matches
            // what chat bubbles actually draw.
            Modifier swatch = CardOps.background(ClipKt.clip(swatchSize, LayoutShims.roundedCorners(cornerRadius)),
                    bubbleColor == 0 ? dhColors.chatBubbleUser : ColorKt.Color(bubbleColor), RectangleShapeKt.getRectangleShape());
            Shape shape = LayoutShims.roundedCorners(cornerRadius);
            BoxKt.Box(CardOps.border(swatch, 1, dhColors.line, shape), $composer, 0);
            $composer.endNode();
            // The dialog exists in the composition only while showPicker is true. The two
            // different group keys keep the open and closed branches apart.
            if ((Boolean) showPicker.getValue()) {
                $composer.startReplaceGroup(1379184589);
                ComponentStyle filled = ComponentStyle.FILLED;
                Object dismissSlot = $composer.rememberedValue();
                MutableState pickerState;
                if (dismissSlot == empty) {
                    // The dismiss lambda is remembered once and captures the same showPicker state
                    // that the row click sets.
                    dismissSlot = new DismissDialog(pickerState = showPicker, 0);
                    $composer.updateRememberedValue(dismissSlot);
                } else {
                    pickerState = showPicker;
                }
                filled.dialog("气泡颜色", (Function0) dismissSlot, null, null, "取消", null,
                        ComposableLambdaKt.rememberComposableLambda(-413652976, true, new SettingsRow(bubbleColor, activity, dollId, onChanged, refreshTick, pickerState), $composer, 54),
                        $composer, 14180406, 44);
            } else {
                $composer.startReplaceGroup(1368171560);
            }
            $composer.endReplaceGroup();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Button($changed, 3, this, activity, dollId, onChanged));
        }
    }

    public void renderToggleRow(String label, boolean enabled, Composer $composer, int $changed) {
        $composer.startRestartGroup(998307911);
        int $dirty = $changed | ($composer.changed(label) ? 4 : 2) | ($composer.changed(enabled) ? 32 : 16);
        // The mask 0x13 compared with 18 covers the label and enabled bits; the row is skipped
        // only when both are unchanged.
        if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            DhColors dhColors = (DhColors) $composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rowModifier = LayoutShims.padding(CardOps.background(ClipKt.clip(LayoutShims.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0F, 6, 0.0F, 0.0F, 13), LayoutShims.roundedCorners(10)), dhColors.soft,
                    RectangleShapeKt.getRectangleShape()), 12);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, $composer, 48);
            int compositeKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeShims.Constructor;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            RuntimeShims.set($composer, NodeShims.SetMeasurePolicy, measurePolicy);
            RuntimeShims.set($composer, NodeShims.SetResolvedCompositionLocals, localMap);
            RuntimeShims.set($composer, compositeKeyHash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init($composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set($composer, NodeShims.SetModifier, materialized);
            // The icon and its tint follow the enabled flag, using the accent color when on and
            // the subtitle color when off.
            ComponentStyle.OUTLINED.icon(enabled ? 2131165316 : 2131165321, 16.0F, enabled ? dhColors.accent : dhColors.subtitle, null, $composer, 24624, 8);
            SpacerKt.Spacer(LayoutShims.width(modifierCompanion, 8), $composer, 0);
            long fontSize = TextUnitKt.pack(4294967296L, 15.0F);
            FontFamily typography = (FontFamily) $composer.consume(NorrorenTheme.typographyLocal);
            Texts.text(label, null, dhColors.title, fontSize, null, typography, 0L, null, 0L, 0, false, 0, 0, null, $composer, $dirty & 0xe | 0x6000, 0, 261994);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PersonaLabelContent(this, label, enabled, $changed));
            return;
        }
    }

    /** 带图标的说明文字。 */
    public void renderCaption(String text, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(text, "text");
        $composer.startRestartGroup(-1794457769);
        int $dirty = $changed | ($composer.changed(text) ? 4 : 2);
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            DhColors dhColors = (DhColors) $composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rowModifier = LayoutShims.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0F, 10, 0.0F, 0.0F, 13);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, $composer, 48);
            int compositeKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeShims.Constructor;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            RuntimeShims.set($composer, NodeShims.SetMeasurePolicy, measurePolicy);
            RuntimeShims.set($composer, NodeShims.SetResolvedCompositionLocals, localMap);
            RuntimeShims.set($composer, compositeKeyHash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init($composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set($composer, NodeShims.SetModifier, materialized);
            ComponentStyle.OUTLINED.icon(2131165405, 16.0F, dhColors.accent, null, $composer, 24630, 8);
            SpacerKt.Spacer(LayoutShims.width(modifierCompanion, 8), $composer, 0);
            long fontSize = TextUnitKt.pack(4294967296L, 12.0F);
            FontFamily typography = (FontFamily) $composer.consume(NorrorenTheme.typographyLocal);
            Texts.text(text, null, dhColors.subtitle, fontSize, null, typography, 0L, null, 0L, 0, false, 0, 0, null, $composer, $dirty & 0xe | 0x6000, 0,
                    261994);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenLambda($changed, 5, this, text));
            return;
        }
    }

    /** 色块预览（纯色）。 */
    public void renderColorSwatch(long colorInt, Composer $composer, int $changed) {
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        $composer.startRestartGroup(-32830907);
        int $dirty = ($composer.changed(colorInt) ? 32 : 16) | $changed;
        int changedFlag = 1;
        if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            Modifier modifier = boxScope.matchParentSize(Modifier.Companion);
            // The draw lambda is rebuilt only when the colorInt bits show a change (equal 32);
            // otherwise the cached lambda is reused.
            int colorChanged = ($dirty & 0x70) != 32 ? 0 : changedFlag;
            Object drawSlot = $composer.rememberedValue();
            if (colorChanged != 0 || drawSlot == Composer.Companion.getEmpty()) {
                drawSlot = new DrawLambda(2, colorInt);
                $composer.updateRememberedValue(drawSlot);
            }
            CanvasKt.Canvas(modifier, (Function1) drawSlot, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentLambda(this, colorInt, $changed));
        }
    }

    /** 可点击的卡片行;emoji2 缺省为空串。 */
    public void renderActionCard(
            String label, String code, String arrow,
            int emoji, String emoji2,
            Function0 onClick, Composer $composer,
            int $changed,
            int arrow2
    ) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        $composer.startRestartGroup(659514806);
        // Bit 0x10 of arrow2 marks emoji2 as omitted. In that case it is treated as unchanged
        // (0x6000) and replaced with an empty string before use.
        int defaultsMask = arrow2 & 0x10;
        int $dirty;
        String trailing;
        if (defaultsMask != 0) {
            $dirty = $changed | 0x6000;
            trailing = emoji2;
        } else if (($changed & 0x6000) == 0) {
            trailing = emoji2;
            $dirty = ($composer.changed(emoji2) ? 16384 : 8192) | $changed;
        } else {
            trailing = emoji2;
            $dirty = $changed;
        }
        // The mask 0x12493 compared with 74898 requires all tracked parameters to be unchanged
        // before the card is skipped. Only emoji2's bits are computed here; the other bits come
        // from $changed as passed in.
        if ($composer.shouldExecute((0x12493 & $dirty) != 74898, $dirty & 1)) {
            if (defaultsMask != 0) {
                trailing = "";
            }
            DhColors dhColors = (DhColors) $composer.consume(NorrorenTheme.dhColorsLocal);
            ComponentStyle.OUTLINED.card(null, false, null, 0,
                    ComposableLambdaKt.rememberComposableLambda(-1804243032, true, new Navigator(onClick, emoji, dhColors, label, code, arrow, trailing), $composer, 54), $composer, 1769472,
                    31);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restart passes trailing, which is still the caller's emoji2 when the body was
            // skipped. It is "" only after a default was applied in the body, and arrow2 is passed
            // along so the default still applies on restart.
            scope.updateScope(new PhotoViewer(this, label, code, arrow, emoji, trailing, onClick, $changed, arrow2));
        }
    }

    /**
     * Picks the screen by index: 0 actions, 2 away duration, 3 gesture responses, 13 return delay,
     * and 8, 11 and 15 hand off to their own sections. Any other index, 7 included, renders the
     * model replacement flow. Each inline branch ends by registering a DispatchAction with its own
     * code (2, 3, 4, 10, 13), so a rerun comes back to the same screen.
     */
    public void renderContent(final MainActivity activity, final String dollId, Composer composer, int changed) {
        switch (this.index) {
            case 0:
                {
                    composer.startRestartGroup(1098996708);
                    // Bits 0x3 hold activity (4 if it changed, else 2) and bits 0x30 hold dollId
                    // (32 if it changed, else 16), merged over the caller's changed flags. For
                    // example, changed = 0 with neither input changed gives 2 | 16 = 18.
                    int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(dollId) ? 32 : 16);
                    // The mask 0x93 keeps the two low flag bits and bit 0x80. The body runs unless
                    // the masked value is exactly 146 (0x92). With changed = 0 and no input
                    // changed, dirty is 18, so dirty & 0x93 is 18, which is not 146, and the body
                    // still runs.
                    if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                        Doll doll = DollStore.findDoll(activity, dollId);
                        Object rememberedDraft = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        MutableState delaySecondsDraft = (MutableState) (rememberedDraft == empty ? StateOps.rememberIntState(0, composer) : rememberedDraft);
                        int tick = ReloadCounter.getCount();
                        int draftValue = readDelayState(delaySecondsDraft);
                        boolean tickChanged = composer.changed(tick);
                        boolean keysChanged = composer.changed(draftValue) | tickChanged;
                        // Both the grouping cache and the confirm callbacks treat 32 in these bits
                        // as "dollId changed". Keep that test in step with line 41.
                        int dollIdBits = dirty & 0x70;
                        // The groups are rebuilt when the tick, the delay draft value or dollId
                        // changes. Bumping the draft after an edit is what forces the list to
                        // reload.
                        boolean invalidate = keysChanged | dollIdBits == 32;
                        Object cached = composer.rememberedValue();
                        if (invalidate || cached == empty) {
                            // Two passes: the groups in VALID_GROUPS, in that order, then any
                            // other group names in the order they first appear. An action whose
                            // group is in neither pass is never shown.
                            ArrayList actions = DollAnimations.listActions(activity, dollId);
                            ArrayList groups = new ArrayList<>();
                            cached = groups;
                            HashSet seenGroups = new HashSet<>();
                            // Known groups first, in their fixed order
                            for (String group : (List<String>) DollAnimations.VALID_GROUPS) {
                                ArrayList inGroup = new ArrayList<>();
                                for (Action action : (ArrayList<Action>) actions) {
                                    if (Intrinsics.areEqual(action.group, group)) {
                                        inGroup.add(action);
                                    }
                                }
                                // Known groups with no actions are skipped and not added to
                                // seenGroups. Their actions cannot exist, so the second pass never
                                // picks them up either.
                                if (!inGroup.isEmpty()) {
                                    groups.add(new Pair(group, inGroup));
                                    seenGroups.add(group);
                                }
                            }
                            // Then the remaining groups, in order of first appearance
                            ArrayList otherGroups = new ArrayList<>();
                            for (Action action : (ArrayList<Action>) actions) {
                                // seenGroups holds only the known groups already emitted. The
                                // contains check on otherGroups removes duplicates, so each extra
                                // group appears once however many actions share it.
                                if (!seenGroups.contains(action.group)) {
                                    String group = action.group;
                                    // A null group name is treated like any other key here. Its
                                    // actions are gathered through Intrinsics.areEqual, which
                                    // matches null to null.
                                    if (!otherGroups.contains(group)) {
                                        otherGroups.add(group);
                                    }
                                }
                            }
                            Iterator iterator = otherGroups.iterator();
                            Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                String group = (String) next;
                                ArrayList inGroup = new ArrayList<>();
                                for (Action action : (ArrayList<Action>) actions) {
                                    if (Intrinsics.areEqual(action.group, group)) {
                                        inGroup.add(action);
                                    }
                                }
                                // Cannot be empty, since every name in otherGroups came from at
                                // least one action. The check mirrors the first pass.
                                if (!inGroup.isEmpty()) {
                                    groups.add(new Pair(group, inGroup));
                                }
                            }
                            composer.updateRememberedValue(cached);
                        }
                        List actionGroups = (List) cached;
                        Object rememberedShowAdd = composer.rememberedValue();
                        if (rememberedShowAdd == empty) {
                            rememberedShowAdd = RuntimeShims.mutableStateOf(Boolean.FALSE);
                            composer.updateRememberedValue(rememberedShowAdd);
                        }
                        MutableState showAddDialog = (MutableState) rememberedShowAdd;
                        Object rememberedName = composer.rememberedValue();
                        if (rememberedName == empty) {
                            // Default name filled in for a new manual action.
                            rememberedName = RuntimeShims.mutableStateOf("手动动作");
                            composer.updateRememberedValue(rememberedName);
                        }
                        MutableState newActionName = (MutableState) rememberedName;
                        Object rememberedDelete = composer.rememberedValue();
                        if (rememberedDelete == empty) {
                            rememberedDelete = RuntimeShims.mutableStateOf(null);
                            composer.updateRememberedValue(rememberedDelete);
                        }
                        MutableState deleteActionTarget = (MutableState) rememberedDelete;
                        Object rememberedClear = composer.rememberedValue();
                        if (rememberedClear == empty) {
                            rememberedClear = RuntimeShims.mutableStateOf(null);
                            composer.updateRememberedValue(rememberedClear);
                        }
                        MutableState clearActionTarget = (MutableState) rememberedClear;
                        Object rememberedGroup = composer.rememberedValue();
                        if (rememberedGroup == empty) {
                            // The marker "__fixed__" is the initial group choice for a new action.
                            rememberedGroup = RuntimeShims.mutableStateOf("__fixed__");
                            composer.updateRememberedValue(rememberedGroup);
                        }
                        MutableState newActionGroup = (MutableState) rememberedGroup;
                        Object rememberedSource = composer.rememberedValue();
                        if (rememberedSource == empty) {
                            rememberedSource = RuntimeShims.mutableStateOf(null);
                            composer.updateRememberedValue(rememberedSource);
                        }
                        MutableState pendingImportSource = (MutableState) rememberedSource;
                        String subtitle = null;
                        Object rememberedInspection = composer.rememberedValue();
                        if (rememberedInspection == empty) {
                            rememberedInspection = RuntimeShims.mutableStateOf(null);
                            composer.updateRememberedValue(rememberedInspection);
                        }
                        MutableState pendingInspection = (MutableState) rememberedInspection;
                        Object rememberedMessage = composer.rememberedValue();
                        if (rememberedMessage == empty) {
                            rememberedMessage = RuntimeShims.mutableStateOf(null);
                            composer.updateRememberedValue(rememberedMessage);
                        }
                        MutableState importMessage = (MutableState) rememberedMessage;
                        Object rememberedGesture = composer.rememberedValue();
                        if (rememberedGesture == empty) {
                            rememberedGesture = RuntimeShims.mutableStateOf("");
                            composer.updateRememberedValue(rememberedGesture);
                        }
                        MutableState newActionGesture = (MutableState) rememberedGesture;
                        Object rememberedCopy = composer.rememberedValue();
                        if (rememberedCopy == empty) {
                            rememberedCopy = RuntimeShims.mutableStateOf(null);
                            composer.updateRememberedValue(rememberedCopy);
                        }
                        MutableState copyActionTarget = (MutableState) rememberedCopy;
                        Object rememberedExport = composer.rememberedValue();
                        if (rememberedExport == empty) {
                            rememberedExport = RuntimeShims.mutableStateOf(null);
                            composer.updateRememberedValue(rememberedExport);
                        }
                        MutableState exportActionTarget = (MutableState) rememberedExport;
                        Object rememberedResult = composer.rememberedValue();
                        if (rememberedResult == empty) {
                            rememberedResult = RuntimeShims.mutableStateOf(null);
                            composer.updateRememberedValue(rememberedResult);
                        }
                        MutableState exportResult = (MutableState) rememberedResult;
                        ComponentStyle page = ComponentStyle.OUTLINED;
                        // With no doll found, subtitle stays null and the page shows no doll name.
                        if (doll != null) {
                            subtitle = doll.name;
                        }
                        boolean activityChanged = composer.changedInstance(activity);
                        Object rememberedBack = composer.rememberedValue();
                        if (activityChanged || rememberedBack == empty) {
                            rememberedBack = new ShizukuAction(activity, 0);
                            composer.updateRememberedValue(rememberedBack);
                        }
                        Function0 onBack = (Function0) rememberedBack;
                        ComposableLambda settings = ComposableLambdaKt.rememberComposableLambda(834007580, true, new SettingsPageContent2(activity, dollId, newActionName, showAddDialog), composer, 54);
                        ActionsPage actionsPage = new ActionsPage(actionGroups, activity, dollId, newActionGesture, newActionGroup, clearActionTarget, copyActionTarget, exportActionTarget, delaySecondsDraft, deleteActionTarget, newActionName, showAddDialog);
                        // The same state object as newActionName, read again below for the add
                        // dialog's initial name.
                        State newActionNameState = newActionName;
                        page.AlertPrompt("动作", subtitle, onBack, false, settings, 0, ComposableLambdaKt.rememberComposableLambda(-1055833967, true, actionsPage, composer, 54), composer, 113270790, 104);
                        if ((Boolean) showAddDialog.getValue()) {
                            composer.startReplaceGroup(-314733717);
                            String name = (String) newActionNameState.getValue();
                            Object rememberedClose = composer.rememberedValue();
                            if (rememberedClose == empty) {
                                rememberedClose = new ActionCallback(showAddDialog, 6);
                                composer.updateRememberedValue(rememberedClose);
                            }
                            Function0 closeAddDialog = (Function0) rememberedClose;
                            Object rememberedAdded = composer.rememberedValue();
                            if (rememberedAdded == empty) {
                                rememberedAdded = new StateUpdateAction(showAddDialog, delaySecondsDraft, 0);
                                composer.updateRememberedValue(rememberedAdded);
                            }
                            // Passes only the activity bits (dirty & 0xe) and the dollId bits from
                            // this call, with fixed flags OR'd in for the other parameters.
                            showAddActionDialog(activity, dollId, name, closeAddDialog, (Function0) rememberedAdded, composer, dirty & 0xe | 0x6c00 | dollIdBits | 0x30000);
                        } else {
                            composer.startReplaceGroup(-329022082);
                        }
                        composer.endReplaceGroup();
                        Inspection inspection = (Inspection) pendingInspection.getValue();
                        ComponentStyle dialog = ComponentStyle.DIALOG;
                        // The import sheet shows only when an inspection exists and says it can be
                        // imported. A DUPLICATE code switches the title to an overwrite prompt.
                        if (inspection != null && inspection.isImportable()) {
                            composer.startReplaceGroup(-314258115);
                            ImportCode duplicate = ImportCode.DUPLICATE;
                            String importTitle = inspection.code == duplicate ? "覆盖导入？" : "导入模型包";
                            Object rememberedCancel = composer.rememberedValue();
                            if (rememberedCancel == empty) {
                                rememberedCancel = new StateUpdateAction(pendingInspection, pendingImportSource, 1);
                                composer.updateRememberedValue(rememberedCancel);
                            }
                            Function0 cancelImport = (Function0) rememberedCancel;
                            // The confirm callback captures activity, dollId and the inspection,
                            // so it is rebuilt whenever any of them changes. Otherwise it would
                            // import a stale inspection or go to the wrong doll.
                            boolean importKeysChanged = composer.changedInstance(activity) | dollIdBits == 32 | composer.changedInstance(inspection);
                            Object rememberedImport = composer.rememberedValue();
                            if (importKeysChanged || rememberedImport == empty) {
                                ImportStageAction importAction = new ImportStageAction(pendingInspection, pendingImportSource, activity, dollId, inspection, importMessage, delaySecondsDraft, 0);
                                composer.updateRememberedValue(importAction);
                                rememberedImport = importAction;
                            }
                            Function0 confirmImport = (Function0) rememberedImport;
                            Manifest manifest = inspection.manifest;
                            dialog.ModalSheet(importTitle, cancelImport, "导入", confirmImport, "取消", null,
                                    ComposableLambdaKt.rememberComposableLambda(818365335, true, new ModelInfoDialogContent(manifest, inspection, 0), composer, 54), composer, 14180784, 32);
                        } else {
                            composer.startReplaceGroup(-329022082);
                        }
                        composer.endReplaceGroup();
                        String message = (String) importMessage.getValue();
                        if (message != null) {
                            composer.startReplaceGroup(-312120727);
                            Object rememberedDismiss = composer.rememberedValue();
                            if (rememberedDismiss == empty) {
                                rememberedDismiss = new ActionCallback(importMessage, 7);
                                composer.updateRememberedValue(rememberedDismiss);
                            }
                            Function0 dismissMessage = (Function0) rememberedDismiss;
                            Object rememberedOk = composer.rememberedValue();
                            if (rememberedOk == empty) {
                                rememberedOk = new ActionCallback(importMessage, 8);
                                composer.updateRememberedValue(rememberedOk);
                            }
                            dialog.ModalSheet("模型包", dismissMessage, "知道了", (Function0) rememberedOk, null, null,
                                    ComposableLambdaKt.rememberComposableLambda(1054043510, true, new DialogTextContent(message, 1), composer, 54), composer, 14159286, 48);
                        } else {
                            composer.startReplaceGroup(-329022082);
                        }
                        composer.endReplaceGroup();
                        String deleteId = (String) deleteActionTarget.getValue();
                        // The delete sheet opens while deleteActionTarget holds an action id. The
                        // cancel callback is built on that same state.
                        if (deleteId != null) {
                            composer.startReplaceGroup(-311517591);
                            // The action and its usage labels are looked up again when the target
                            // id or the tick changes, so a delete elsewhere refreshes what the
                            // sheet shows.
                            boolean deleteKeysChanged = composer.changed(deleteId) | composer.changed(tick);
                            Object rememberedAction = composer.rememberedValue();
                            if (deleteKeysChanged || rememberedAction == empty) {
                                rememberedAction = DollAnimations.findAction(activity, dollId, deleteId);
                                composer.updateRememberedValue(rememberedAction);
                            }
                            Action deleteAction = (Action) rememberedAction;
                            boolean labelKeysChanged = composer.changed(deleteId) | composer.changed(tick);
                            Object rememberedLabels = composer.rememberedValue();
                            if (labelKeysChanged || rememberedLabels == empty) {
                                ArrayList usageLabels = new ArrayList<>();
                                rememberedLabels = usageLabels;
                                // With a null or empty dollId, no usage labels are gathered and
                                // the sheet lists none.
                                if (dollId != null && dollId.length() != 0) {
                                    Action action = DollAnimations.findAction(activity, dollId, deleteId);
                                    if (action != null) {
                                        if (action.isDefault) {
                                            usageLabels.add(new TextLabel("default", "它是这只人偶的默认动作（常驻形象）"));
                                        }
                                        // Gesture bindings store an action as "act:" plus its id.
                                        // For example, id "wave" is looked for as "act:wave" in
                                        // each gesture's list.
                                        String actionKey = "act:".concat(deleteId);
                                        String[] clickKinds = TapState.clickKinds;
                                        // Reads exactly the first four entries of
                                        // TapState.clickKinds. A shorter array would throw, and
                                        // extra entries are ignored.
                                        for (int kindIndex = 0; kindIndex < 4; kindIndex++) {
                                            String kind = clickKinds[kindIndex];
                                            if (SettingsReader.loadGestureActions(activity, dollId, kind).contains(actionKey)) {
                                                // Maps the known kinds to display words. Any other
                                                // kind is shown as its raw key.
                                                switch (kind) {
                                                    case "double":
                                                        kind = "双击";
                                                        break;
                                                    case "single":
                                                        kind = "单击";
                                                        break;
                                                    case "triple":
                                                        kind = "三击";
                                                        break;
                                                    case "long":
                                                        kind = "长按";
                                                        break;
                                                    default:
                                                        break;
                                                }
                                                String label = MessageFormatter.concat("已绑到「", kind, "」手势");
                                                usageLabels.add(new TextLabel("gesture", label));
                                            }
                                        }
                                    }
                                }
                                composer.updateRememberedValue(rememberedLabels);
                            }
                            List labels = (List) rememberedLabels;
                            Object rememberedCancel = composer.rememberedValue();
                            if (rememberedCancel == empty) {
                                rememberedCancel = new ActionCallback(deleteActionTarget, 9);
                                composer.updateRememberedValue(rememberedCancel);
                            }
                            Function0 cancelDelete = (Function0) rememberedCancel;
                            boolean confirmKeysChanged = composer.changedInstance(activity) | dollIdBits == 32 | composer.changed(deleteId);
                            Object rememberedConfirm = composer.rememberedValue();
                            if (confirmKeysChanged || rememberedConfirm == empty) {
                                // The delete runner also receives the delay draft, so that
                                // finishing a delete can change the draft and refresh the grouped
                                // list.
                                SlotActionRunner runner = new SlotActionRunner(activity, dollId, deleteId, deleteActionTarget, delaySecondsDraft, 1);
                                composer.updateRememberedValue(runner);
                                rememberedConfirm = runner;
                            }
                            dialog.ModalSheet("删除动作", cancelDelete, "删除", (Function0) rememberedConfirm, null, null,
                                    ComposableLambdaKt.rememberComposableLambda(1289721685, true, new UiLambda(0, deleteAction, labels), composer, 54), composer, 14156214, 48);
                        } else {
                            composer.startReplaceGroup(-329022082);
                        }
                        composer.endReplaceGroup();
                        String copyId = (String) copyActionTarget.getValue();
                        if (copyId != null) {
                            composer.startReplaceGroup(-308834076);
                            boolean copyKeysChanged = composer.changed(copyId) | composer.changed(tick);
                            Object rememberedAction = composer.rememberedValue();
                            if (copyKeysChanged || rememberedAction == empty) {
                                rememberedAction = DollAnimations.findAction(activity, dollId, copyId);
                                composer.updateRememberedValue(rememberedAction);
                            }
                            Action copyAction = (Action) rememberedAction;
                            Object rememberedCancel = composer.rememberedValue();
                            if (rememberedCancel == empty) {
                                rememberedCancel = new ActionCallback(copyActionTarget, 12);
                                composer.updateRememberedValue(rememberedCancel);
                            }
                            Function0 cancelCopy = (Function0) rememberedCancel;
                            // The copy runner captures the resolved Action, so a new lookup result
                            // must rebuild it.
                            boolean confirmKeysChanged = composer.changedInstance(copyAction) | composer.changedInstance(activity) | dollIdBits == 32;
                            Object rememberedConfirm = composer.rememberedValue();
                            if (confirmKeysChanged || rememberedConfirm == empty) {
                                // The last argument picks the mode: 1 duplicates and touches the
                                // delay draft, while 0 (below) exports and writes into
                                // exportResult.
                                ExportOrDuplicateRunnable runner = new ExportOrDuplicateRunnable(copyAction, copyActionTarget, activity, dollId, delaySecondsDraft, 1);
                                composer.updateRememberedValue(runner);
                                rememberedConfirm = runner;
                            }
                            dialog.ModalSheet("复制动作", cancelCopy, "复制", (Function0) rememberedConfirm, "取消", null,
                                    ComposableLambdaKt.rememberComposableLambda(1525399860, true, new ClipActionDialog(copyAction, 2), composer, 54), composer, 14180790, 32);
                        } else {
                            composer.startReplaceGroup(-329022082);
                        }
                        composer.endReplaceGroup();
                        String exportId = (String) exportActionTarget.getValue();
                        if (exportId != null) {
                            composer.startReplaceGroup(-306709367);
                            boolean exportKeysChanged = composer.changed(exportId) | composer.changed(tick);
                            Object rememberedAction = composer.rememberedValue();
                            if (exportKeysChanged || rememberedAction == empty) {
                                rememberedAction = DollAnimations.findAction(activity, dollId, exportId);
                                composer.updateRememberedValue(rememberedAction);
                            }
                            Action exportAction = (Action) rememberedAction;
                            Object rememberedCancel = composer.rememberedValue();
                            if (rememberedCancel == empty) {
                                rememberedCancel = new ActionCallback(exportActionTarget, 2);
                                composer.updateRememberedValue(rememberedCancel);
                            }
                            Function0 cancelExport = (Function0) rememberedCancel;
                            boolean confirmKeysChanged = composer.changedInstance(exportAction) | composer.changedInstance(activity) | dollIdBits == 32;
                            Object rememberedConfirm = composer.rememberedValue();
                            if (confirmKeysChanged || rememberedConfirm == empty) {
                                ExportOrDuplicateRunnable runner = new ExportOrDuplicateRunnable(exportAction, exportActionTarget, activity, dollId, exportResult, 0);
                                composer.updateRememberedValue(runner);
                                rememberedConfirm = runner;
                            }
                            dialog.ModalSheet("导出动作", cancelExport, "导出", (Function0) rememberedConfirm, "取消", null,
                                    ComposableLambdaKt.rememberComposableLambda(1761078035, true, new ClipActionDialog(exportAction, 0), composer, 54), composer, 14180790, 32);
                        } else {
                            composer.startReplaceGroup(-329022082);
                        }
                        composer.endReplaceGroup();
                        // A non-null export result stays on screen until one of its two callbacks
                        // handles it.
                        String resultText = (String) exportResult.getValue();
                        if (resultText != null) {
                            composer.startReplaceGroup(-305034561);
                            Object rememberedDismiss = composer.rememberedValue();
                            if (rememberedDismiss == empty) {
                                rememberedDismiss = new ActionCallback(exportResult, 3);
                                composer.updateRememberedValue(rememberedDismiss);
                            }
                            Function0 dismissResult = (Function0) rememberedDismiss;
                            Object rememberedOk = composer.rememberedValue();
                            if (rememberedOk == empty) {
                                rememberedOk = new ActionCallback(exportResult, 4);
                                composer.updateRememberedValue(rememberedOk);
                            }
                            dialog.ModalSheet("导出结果", dismissResult, "知道了", (Function0) rememberedOk, null, null,
                                    ComposableLambdaKt.rememberComposableLambda(1996756210, true, new DialogTextContent(resultText, 0), composer, 54), composer, 14159286, 48);
                        } else {
                            composer.startReplaceGroup(-329022082);
                        }
                        composer.endReplaceGroup();
                        String clearId = (String) clearActionTarget.getValue();
                        if (clearId != null) {
                            composer.startReplaceGroup(-304473244);
                            boolean clearKeysChanged = composer.changed(clearId) | composer.changed(tick);
                            Object rememberedAction = composer.rememberedValue();
                            if (clearKeysChanged || rememberedAction == empty) {
                                rememberedAction = DollAnimations.findAction(activity, dollId, clearId);
                                composer.updateRememberedValue(rememberedAction);
                            }
                            Action groupTarget = (Action) rememberedAction;
                            String groupName;
                            // Falls back to the default group label when the action is gone or has
                            // no group.
                            if (groupTarget == null || (groupName = groupTarget.group) == null) {
                                groupName = "常驻动作";
                            }
                            String clearTitle = MessageFormatter.concat("清空「", groupName, "」");
                            Object rememberedCancel = composer.rememberedValue();
                            if (rememberedCancel == empty) {
                                rememberedCancel = new ActionCallback(clearActionTarget, 5);
                                composer.updateRememberedValue(rememberedCancel);
                            }
                            Function0 cancelClear = (Function0) rememberedCancel;
                            boolean confirmKeysChanged = composer.changedInstance(activity) | dollIdBits == 32 | composer.changed(clearId);
                            Object rememberedConfirm = composer.rememberedValue();
                            if (confirmKeysChanged || rememberedConfirm == empty) {
                                // The argument order differs from the delete runner at line 315
                                // (draft before target, mode 0). The last argument selects
                                // clearing a group.
                                SlotActionRunner runner = new SlotActionRunner(activity, dollId, clearId, delaySecondsDraft, clearActionTarget, 0);
                                composer.updateRememberedValue(runner);
                                rememberedConfirm = runner;
                            }
                            dialog.ModalSheet(clearTitle, cancelClear, "清空", (Function0) rememberedConfirm, null, null,
                                    ComposableLambdaKt.rememberComposableLambda(-2062532911, true, new ClipActionDialog(groupTarget, 1), composer, 54), composer, 14156208, 48);
                        } else {
                            composer.startReplaceGroup(-329022082);
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    ScopeUpdateScope scope = composer.endRestartGroup();
                    if (scope != null) {
                        scope.updateScope(new DispatchAction(this, activity, dollId, changed, 2));
                    }
                    return;
                }
            case 2:
                {
                    composer.startRestartGroup(-1506579852);
                    int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(dollId) ? 32 : 16);
                    // The mask 0x13 omits bit 0x80, unlike the actions screen. The body is skipped
                    // only when the masked value is exactly 18 (0x12).
                    if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
                        boolean dollIdChanged = (dirty & 0x70) == 32;
                        Object rememberedMinutes = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // A dollId change reseeds the text from the stored away duration and
                        // clears any error, so text typed for one doll never carries over to
                        // another.
                        if (dollIdChanged || rememberedMinutes == empty) {
                            rememberedMinutes = RuntimeShims.mutableStateOf(String.valueOf(SettingsReader.loadAwaySeconds(activity, dollId)));
                            composer.updateRememberedValue(rememberedMinutes);
                        }
                        MutableState minutesText = (MutableState) rememberedMinutes;
                        Object rememberedError = composer.rememberedValue();
                        if (dollIdChanged || rememberedError == empty) {
                            rememberedError = RuntimeShims.mutableStateOf(null);
                            composer.updateRememberedValue(rememberedError);
                        }
                        MutableState inputError = (MutableState) rememberedError;
                        ComponentStyle page = ComponentStyle.OUTLINED;
                        boolean activityChanged = composer.changedInstance(activity);
                        Object rememberedBack = composer.rememberedValue();
                        if (activityChanged || rememberedBack == empty) {
                            rememberedBack = new ShizukuAction(activity, 2);
                            composer.updateRememberedValue(rememberedBack);
                        }
                        page.AlertPrompt("暂离", "自动恢复时长", (Function0) rememberedBack, false, null, 0,
                                ComposableLambdaKt.rememberComposableLambda(1117957537, true, new SettingsPageContent2(1, minutesText, inputError, activity, dollId), composer, 54), composer, 113246262, 120);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    ScopeUpdateScope scope = composer.endRestartGroup();
                    if (scope != null) {
                        scope.updateScope(new DispatchAction(this, activity, dollId, changed, 3));
                    }
                    return;
                }
            case 3:
                {
                    composer.startRestartGroup(1409435564);
                    int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(dollId) ? 32 : 16);
                    if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                        boolean dollIdChanged = (dirty & 0x70) == 32;
                        Object rememberedVersion = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // A dollId change resets the version counter and closes any open chooser.
                        MutableState gestureVersion = (MutableState) (dollIdChanged || rememberedVersion == empty ? StateOps.rememberIntState(0, composer) : rememberedVersion);
                        Object rememberedEditing = composer.rememberedValue();
                        if (dollIdChanged || rememberedEditing == empty) {
                            rememberedEditing = RuntimeShims.mutableStateOf(null);
                            composer.updateRememberedValue(rememberedEditing);
                        }
                        MutableState editingGesture = (MutableState) rememberedEditing;
                        ComponentStyle page = ComponentStyle.OUTLINED;
                        boolean activityChanged = composer.changedInstance(activity);
                        Object rememberedBack = composer.rememberedValue();
                        if (activityChanged || rememberedBack == empty) {
                            rememberedBack = new ShizukuAction(activity, 5);
                            composer.updateRememberedValue(rememberedBack);
                        }
                        page.AlertPrompt("操作", "手势响应", (Function0) rememberedBack, false, null, 0,
                                ComposableLambdaKt.rememberComposableLambda(791393561, true, new SettingsPageContent2(dollId, editingGesture, gestureVersion, activity), composer, 54), composer, 113246262, 120);
                        // The chooser opens while editingGesture holds a gesture key. The save
                        // callback is built on gestureVersion, so saving bumps it and the list
                        // rereads.
                        String gesture = (String) editingGesture.getValue();
                        if (gesture != null) {
                            composer.startReplaceGroup(895423581);
                            boolean editingChanged = composer.changed(editingGesture);
                            Object rememberedClose = composer.rememberedValue();
                            if (editingChanged || rememberedClose == empty) {
                                rememberedClose = new StateSetter(editingGesture, 12);
                                composer.updateRememberedValue(rememberedClose);
                            }
                            Function0 closeChooser = (Function0) rememberedClose;
                            boolean versionChanged = composer.changed(gestureVersion);
                            Object rememberedSaved = composer.rememberedValue();
                            if (versionChanged || rememberedSaved == empty) {
                                rememberedSaved = new StateSetter(gestureVersion, 11);
                                composer.updateRememberedValue(rememberedSaved);
                            }
                            // 0x7e keeps both the activity and the dollId bits from this call.
                            DollEditor.STYLE_ZERO.showGestureChooser(activity, dollId, gesture, closeChooser, (Function0) rememberedSaved, composer, dirty & 0x7e | 0x30000);
                        } else {
                            composer.startReplaceGroup(892460694);
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    ScopeUpdateScope scope = composer.endRestartGroup();
                    if (scope != null) {
                        scope.updateScope(new DispatchAction(this, activity, dollId, changed, 4));
                    }
                    return;
                }
            case 8:
                renderBackgroundSection(activity, dollId, composer, changed);
                return;
            case 11:
                RoleSettingsSection(activity, dollId, composer, changed);
                return;
            case 13:
                {
                    composer.startRestartGroup(657081840);
                    int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(dollId) ? 32 : 16);
                    if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
                        boolean dollIdChanged = (dirty & 0x70) == 32;
                        Object rememberedDelay = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (dollIdChanged || rememberedDelay == empty) {
                            rememberedDelay = RuntimeShims.mutableStateOf(String.valueOf(SettingsReader.loadReturnSeconds(activity, dollId)));
                            composer.updateRememberedValue(rememberedDelay);
                        }
                        MutableState returnDelayText = (MutableState) rememberedDelay;
                        Object rememberedError = composer.rememberedValue();
                        if (dollIdChanged || rememberedError == empty) {
                            rememberedError = RuntimeShims.mutableStateOf(null);
                            composer.updateRememberedValue(rememberedError);
                        }
                        MutableState inputError = (MutableState) rememberedError;
                        ComponentStyle page = ComponentStyle.OUTLINED;
                        // The back callback saves the text and reports errors, so it is rebuilt
                        // whenever the text state, error state, activity or doll changes.
                        boolean backKeysChanged = composer.changed(inputError) | composer.changedInstance(activity) | dollIdChanged | composer.changed(returnDelayText);
                        Object rememberedBack = composer.rememberedValue();
                        if (backKeysChanged || rememberedBack == empty) {
                            // Leaving through back runs this action with the current text, rather
                            // than a plain close.
                            rememberedBack = new NorrorenAction(returnDelayText, activity, dollId, inputError);
                            composer.updateRememberedValue(rememberedBack);
                        }
                        page.AlertPrompt("回归时间", "消失多久后回到初始位置", (Function0) rememberedBack,
                                false, null, 0, ComposableLambdaKt.rememberComposableLambda(-1497748835, true, new SettingsPageContent2(4, returnDelayText, inputError, activity, dollId), composer, 54), composer,
                                113246262, 120);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    ScopeUpdateScope scope = composer.endRestartGroup();
                    if (scope != null) {
                        scope.updateScope(new DispatchAction(this, activity, dollId, changed, 10));
                    }
                    return;
                }
            case 15:
                TalkLinesSection(activity, dollId, composer, changed);
                return;
            default:
                {
                    composer.startRestartGroup(36095612);
                    int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(dollId) ? 32 : 16);
                    if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
                        boolean dollIdChanged = (dirty & 0x70) == 32;
                        Object rememberedDoll = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // The doll is looked up again only when dollId changes.
                        if (dollIdChanged || rememberedDoll == empty) {
                            rememberedDoll = DollStore.findDoll(activity, dollId);
                            composer.updateRememberedValue(rememberedDoll);
                        }
                        Doll doll = (Doll) rememberedDoll;
                        Object rememberedStage = composer.rememberedValue();
                        if (rememberedStage == empty) {
                            // The stage state starts at PICK and its ordinal picks the page: 0
                            // pick, 1 preview, 2 done. Any other ordinal throws after closing its
                            // group.
                            rememberedStage = RuntimeShims.mutableStateOf(ImportStage.PICK);
                            composer.updateRememberedValue(rememberedStage);
                        }
                        MutableState stage = (MutableState) rememberedStage;
                        Object rememberedSession = composer.rememberedValue();
                        if (rememberedSession == empty) {
                            rememberedSession = RuntimeShims.mutableStateOf(null);
                            composer.updateRememberedValue(rememberedSession);
                        }
                        MutableState session = (MutableState) rememberedSession;
                        Object rememberedPrompt = composer.rememberedValue();
                        if (rememberedPrompt == empty) {
                            rememberedPrompt = RuntimeShims.mutableStateOf(Boolean.FALSE);
                            composer.updateRememberedValue(rememberedPrompt);
                        }
                        MutableState promptResetPosition = (MutableState) rememberedPrompt;
                        Object rememberedSummary = composer.rememberedValue();
                        if (rememberedSummary == empty) {
                            rememberedSummary = RuntimeShims.mutableStateOf("");
                            composer.updateRememberedValue(rememberedSummary);
                        }
                        MutableState summary = (MutableState) rememberedSummary;
                        Object rememberedResult = composer.rememberedValue();
                        if (rememberedResult == empty) {
                            rememberedResult = RuntimeShims.mutableStateOf(null);
                            composer.updateRememberedValue(rememberedResult);
                        }
                        MutableState result = (MutableState) rememberedResult;
                        Object rememberedMode = composer.rememberedValue();
                        if (rememberedMode == empty) {
                            rememberedMode = RuntimeShims.mutableStateOf(SlotRole.IDLE);
                            composer.updateRememberedValue(rememberedMode);
                        }
                        MutableState mode = (MutableState) rememberedMode;
                        Object rememberedConfirm = composer.rememberedValue();
                        if (rememberedConfirm == empty) {
                            rememberedConfirm = RuntimeShims.mutableStateOf(Boolean.FALSE);
                            composer.updateRememberedValue(rememberedConfirm);
                        }
                        MutableState showReplaceConfirm = (MutableState) rememberedConfirm;
                        Object rememberedSlots = composer.rememberedValue();
                        if (rememberedSlots == empty) {
                            // Starts from an empty list, the value the selected slots hold until a
                            // replace is confirmed.
                            rememberedSlots = RuntimeShims.mutableStateOf(CollectionsKt.emptyList());
                            composer.updateRememberedValue(rememberedSlots);
                        }
                        MutableState selectedSlots = (MutableState) rememberedSlots;
                        ImportSession importSession = (ImportSession) session.getValue();
                        int ordinal = ((ImportStage) stage.getValue()).ordinal();
                        ComponentStyle page = ComponentStyle.OUTLINED;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    composer.startReplaceGroup(328272714);
                                    composer.endReplaceGroup();
                                    throw new NoWhenBranchMatchedException();
                                }
                                composer.startReplaceGroup(328378848);
                                boolean activityChanged = composer.changedInstance(activity);
                                Object rememberedBack = composer.rememberedValue();
                                if (activityChanged || rememberedBack == empty) {
                                    rememberedBack = new ShizukuAction(activity, 25);
                                    composer.updateRememberedValue(rememberedBack);
                                }
                                page.AlertPrompt("换好了", null, (Function0) rememberedBack, false, null, 0,
                                        ComposableLambdaKt.rememberComposableLambda(-1731703767, true, new CharacterPageContent(activity, selectedSlots, 1), composer, 54), composer, 113246214, 122);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(328308111);
                                Object rememberedBack = composer.rememberedValue();
                                if (rememberedBack == empty) {
                                    // Back from the preview page sets the stage rather than
                                    // leaving the screen. The page's subtitle says the current
                                    // model is untouched until confirm.
                                    rememberedBack = new StateSetterAction(stage, 1);
                                    composer.updateRememberedValue(rememberedBack);
                                }
                                page.AlertPrompt("预览新样子",
                                        "确认之前，原来的样子一点都没动",
                                        (Function0) rememberedBack, false, null, 0,
                                        ComposableLambdaKt.rememberComposableLambda(171756328, true, new PageComposable(importSession, mode, result, promptResetPosition, summary, showReplaceConfirm, 2), composer, 54), composer,
                                        113246646, 120);
                                composer.endReplaceGroup();
                            }
                        } else {
                            composer.startReplaceGroup(328271159);
                            String dollName;
                            // Uses a generic name when the doll is missing or has no name.
                            if (doll == null || (dollName = doll.name) == null) {
                                dollName = "这个角色";
                            }
                            String subtitle = dollName.concat(" 的新样子");
                            boolean activityChanged = composer.changedInstance(activity);
                            Object rememberedBack = composer.rememberedValue();
                            if (activityChanged || rememberedBack == empty) {
                                rememberedBack = new ThemeRestoreAction(activity, session, 7);
                                composer.updateRememberedValue(rememberedBack);
                            }
                            page.AlertPrompt("更换模型", subtitle, (Function0) rememberedBack, false, null, 0,
                                    ComposableLambdaKt.rememberComposableLambda(178283697, true, new CharacterEditorContent(result, promptResetPosition, summary, session, mode, stage, activity, dollId, doll), composer, 54), composer,
                                    113246214, 120);
                            composer.endReplaceGroup();
                        }
                        // The replace confirm is drawn over whichever stage page is showing.
                        if ((Boolean) showReplaceConfirm.getValue()) {
                            composer.startReplaceGroup(1590529456);
                            ComponentStyle dialog = ComponentStyle.DIALOG;
                            Object rememberedCancel = composer.rememberedValue();
                            if (rememberedCancel == empty) {
                                rememberedCancel = new StateSetterAction(showReplaceConfirm, 0);
                                composer.updateRememberedValue(rememberedCancel);
                            }
                            Function0 cancelReplace = (Function0) rememberedCancel;
                            boolean activityChanged = composer.changedInstance(activity);
                            Object rememberedReplace = composer.rememberedValue();
                            if (activityChanged || rememberedReplace == empty) {
                                // Replacing changes the session, reset prompt, summary, result,
                                // slot and stage states together. The runner is rebuilt only when
                                // activity changes, since the states it holds keep the same
                                // identity.
                                ModelActionRunner runner = new ModelActionRunner(session, promptResetPosition, summary, activity, showReplaceConfirm, result, selectedSlots, stage);
                                composer.updateRememberedValue(runner);
                                rememberedReplace = runner;
                            }
                            dialog.ModalSheet("替换模型？", cancelReplace, "替换", (Function0) rememberedReplace,
                                    "再看看", null, ComposableLambdaKt.rememberComposableLambda(1620769798, true, new ComposeLambdaSwitch(doll, 3), composer, 54), composer,
                                    14180790, 32);
                        } else {
                            composer.startReplaceGroup(1580417318);
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    ScopeUpdateScope scope = composer.endRestartGroup();
                    if (scope != null) {
                        scope.updateScope(new DispatchAction(this, activity, dollId, changed, 13));
                    }
                    return;
                }
        }
    }

    /**
     * Builds the whole editor on every pass. The `changed` argument carries the caller's change
     * bits, and the same value is handed to the re-run callback at the end.
     */
    public void actionEditor(MainActivity activity, String dollId, String actionId, Composer composer, int changed) {
        composer.startRestartGroup(2132947041);
        // Each parameter gets two bits, with the higher one meaning "differs from last pass".
        // These are 4/2 for activity, 32/16 for dollId and 256/128 for actionId.
        int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(dollId) ? 32 : 16)
                | (composer.changed(actionId) ? 256 : 128);
        // The 0x93 mask (147) keeps bit 1 plus the "same" bits 2, 16 and 128. When exactly 146
        // (2+16+128) is set, every argument is unchanged and bit 1 is clear, so the whole body is
        // skipped through `composer.Y()`.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The 0x380 mask covers bits 128, 256 and 512. Only the value 256 means actionId
            // changed, which resets the tracked id to the new argument.
            boolean actionIdChanged = (dirty & 0x380) == 256;
            // Each remembered slot is read and, when empty or stale, filled in composition order.
            Object cached = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (actionIdChanged || cached == empty) {
                cached = RuntimeShims.mutableStateOf(actionId);
                composer.updateRememberedValue(cached);
            }
            MutableState currentActionId = (MutableState) cached;
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            // The loaded action is keyed on the tracked id rather than the `actionId` argument.
            // The stored action is reloaded whenever that id changes.
            boolean idChanged = composer.changed((String) currentActionId.getValue());
            cached = composer.rememberedValue();
            if (idChanged || cached == empty) {
                cached = RuntimeShims.mutableStateOf(DollAnimations.findAction(activity, dollId, (String) currentActionId.getValue()));
                composer.updateRememberedValue(cached);
            }
            MutableState action = (MutableState) cached;
            cached = composer.rememberedValue();
            if (cached == empty) {
                cached = RuntimeShims.mutableStateOf(CollectionsKt.emptyList());
                composer.updateRememberedValue(cached);
            }
            MutableState frames = (MutableState) cached;
            cached = composer.rememberedValue();
            if (cached == empty) {
                cached = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            MutableState framesLoaded = (MutableState) cached;
            cached = composer.rememberedValue();
            MutableState frameIndex = (MutableState) (cached == empty ? StateOps.rememberIntState(0, composer) : cached);
            // Frame details reset to their initial value each time the tracked id changes, so
            // details from another action never carry over.
            boolean detailsKeyChanged = composer.changed((String) currentActionId.getValue());
            cached = composer.rememberedValue();
            if (detailsKeyChanged || cached == empty) {
                cached = RuntimeShims.mutableStateOf(MapsKt.emptyMap());
                composer.updateRememberedValue(cached);
            }
            MutableState frameDetails = (MutableState) cached;
            cached = composer.rememberedValue();
            if (cached == empty) {
                cached = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            MutableState playing = (MutableState) cached;
            cached = composer.rememberedValue();
            if (cached == empty) {
                cached = RuntimeShims.mutableStateOf(0L);
                composer.updateRememberedValue(cached);
            }
            MutableState frameTimestamp = (MutableState) cached;
            cached = composer.rememberedValue();
            if (cached == empty) {
                cached = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            MutableState showNameDialog = (MutableState) cached;
            cached = composer.rememberedValue();
            String noFrame = "";
            if (cached == empty) {
                cached = RuntimeShims.mutableStateOf("");
                composer.updateRememberedValue(cached);
            }
            MutableState nameText = (MutableState) cached;
            cached = composer.rememberedValue();
            if (cached == empty) {
                cached = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            MutableState showDescriptionDialog = (MutableState) cached;
            cached = composer.rememberedValue();
            if (cached == empty) {
                cached = RuntimeShims.mutableStateOf("");
                composer.updateRememberedValue(cached);
            }
            MutableState descriptionText = (MutableState) cached;
            cached = composer.rememberedValue();
            if (cached == empty) {
                cached = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            MutableState showSpeedDialog = (MutableState) cached;
            cached = composer.rememberedValue();
            if (cached == empty) {
                cached = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            MutableState showPropertiesDialog = (MutableState) cached;
            cached = composer.rememberedValue();
            if (cached == empty) {
                cached = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            MutableState showResourceDialog = (MutableState) cached;
            cached = composer.rememberedValue();
            if (cached == empty) {
                cached = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            MutableState showClearDialog = (MutableState) cached;
            cached = composer.rememberedValue();
            if (cached == empty) {
                cached = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(cached);
            }
            MutableState exportMessage = (MutableState) cached;
            cached = composer.rememberedValue();
            if (cached == empty) {
                cached = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            MutableState showAnchorDialog = (MutableState) cached;
            cached = composer.rememberedValue();
            if (cached == empty) {
                cached = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            MutableState showOffsetDialog = (MutableState) cached;
            cached = composer.rememberedValue();
            if (cached == empty) {
                cached = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            MutableState showTriggerDialog = (MutableState) cached;
            // Both version counters restart from 0 per action id. The dialogs bump them to force
            // settings to be read again.
            boolean settingsKeyChanged = composer.changed((String) currentActionId.getValue());
            cached = composer.rememberedValue();
            MutableState settingsVersion = (MutableState) (settingsKeyChanged || cached == empty ? StateOps.rememberIntState(0, composer) : cached);
            boolean triggerKeyChanged = composer.changed((String) currentActionId.getValue());
            cached = composer.rememberedValue();
            MutableState triggerVersion = (MutableState) (triggerKeyChanged || cached == empty ? StateOps.rememberIntState(0, composer) : cached);
            Action modeAction = (Action) action.getValue();
            String mode;
            // With no action loaded, or no mode set, the code falls back to a fixed default mode
            // string. The checks below never see a null mode.
            if (modeAction == null || (mode = modeAction.group) == null) {
                mode = "\u624b\u52a8\u52a8\u4f5c";
            }
            boolean fixed = DollAnimations.isInteractiveGroup(mode);
            boolean edgeMode = mode.equals("\u8d34\u8fb9\u52a8\u4f5c") || mode.equals("\u8d34\u5165\u77ac\u95f4");
            // Only actions with a non-sprite resource path get a player.
            Action media = (Action) action.getValue();
            // Sprite actions, and actions with an empty resource path, get no player. For those,
            // `media` is null and so are its id and path keys.
            if (media == null || Intrinsics.areEqual(media.engine, "sprite") || media.assetPath.length() <= 0) {
                media = null;
            }
            String mediaId = media != null ? media.id : null;
            String mediaPath = media != null ? media.assetPath : null;
            // The player is rebuilt only when the media id or the path changes. Other edits to the
            // action keep the same player instance.
            boolean mediaChanged = composer.changed(mediaId) | composer.changed(mediaPath);
            cached = composer.rememberedValue();
            if (mediaChanged || cached == empty) {
                if (media != null) {
                    LinkedHashMap factories = EngineRegistry.engines;
                    String type = media.engine;
                    Function0 factory = (Function0) factories.get(type);
                    AnimationEngine candidate;
                    // A type with no registered factory yields no player rather than an error.
                    if (factory == null) {
                        candidate = null;
                    } else {
                        candidate = (AnimationEngine) factory.invoke();
                    }
                    boolean lottie = Intrinsics.areEqual(type, "lottie");
                    String path = media.assetPath;
                    // Only the "lottie" type is wrapped as a LottieSource. Every other type is
                    // opened as a plain file source.
                    MediaSource source = lottie ? new LottieFile(path) : new AnimatedImageFile(path);
                    if (candidate != null && candidate.prepare(source)) {
                        cached = candidate;
                    } else {
                        // A player whose load fails is released before being dropped. The slot
                        // then stores null, so later code must handle a missing player.
                        if (candidate != null) {
                            candidate.release();
                        }
                        cached = null;
                    }
                } else {
                    cached = null;
                }
                composer.updateRememberedValue(cached);
            }
            AnimationEngine player = (AnimationEngine) cached;
            cached = composer.rememberedValue();
            if (cached == empty) {
                cached = RuntimeShims.mutableStateOf(0L);
                composer.updateRememberedValue(cached);
            }
            MutableState playerTime = (MutableState) cached;
            // The dispose effect is recreated when either the player or the activity changes, and
            // it is keyed on the player.
            boolean playerChanged = composer.changedInstance(player) | composer.changedInstance(activity);
            cached = composer.rememberedValue();
            if (playerChanged || cached == empty) {
                cached = new PlayerDisposableEffect(player, activity, playerTime, playing, 6);
                composer.updateRememberedValue(cached);
            }
            EffectsKt.DisposableEffect(player, (Function1) cached, composer, 0);
            Boolean playingValue = readBoolean(playing);
            boolean playerInstanceChanged = composer.changedInstance(player);
            cached = composer.rememberedValue();
            if (playerInstanceChanged || cached == empty) {
                cached = new PlayerPlayingEffect(player, playing, null);
                composer.updateRememberedValue(cached);
            }
            // The playing effect re-runs when the playing flag or the player changes.
            EffectsKt.LaunchedEffect(playingValue, player, (Function2) cached, composer, 0);
            String actionIdValue = (String) currentActionId.getValue();
            boolean activityChanged = composer.changedInstance(activity);
            int dollIdBits = dirty & 0x70;
            // `dollIdBits == 32` means dollId changed on this pass. In that case the load effect
            // is rebuilt with the new doll.
            boolean loadChanged = activityChanged | dollIdBits == 32 | composer.changed(currentActionId) | composer.changed(action);
            cached = composer.rememberedValue();
            if (loadChanged || cached == empty) {
                cached = new LoadActionEffect(activity, dollId, frames, frameIndex, playing, framesLoaded,
                        currentActionId, action, null);
                composer.updateRememberedValue(cached);
            }
            // The loader is keyed on the tracked action id, so it runs again only when the id
            // changes.
            EffectsKt.LaunchedEffect(actionIdValue, (Function2) cached, composer, 0);
            int frameCount = ((List) frames.getValue()).size();
            int selectedFrame = readInt(frameIndex);
            // An index outside the frame list yields the empty string. For example, index 5 with 3
            // frames gives "", and so does index 0 with no frames, so the list is never read out
            // of range.
            String currentFrame = selectedFrame >= 0 && selectedFrame < frameCount
                    ? (String) ((List) frames.getValue()).get(((Number) frameIndex.getValue()).intValue()) : noFrame;
            boolean frameChanged = composer.changed(currentFrame) | composer.changed(frameDetails);
            cached = composer.rememberedValue();
            if (frameChanged || cached == empty) {
                cached = new FrameInfoEffect(currentFrame, frameDetails, null);
                composer.updateRememberedValue(cached);
            }
            // Frame info is fetched again whenever the selected frame name changes.
            EffectsKt.LaunchedEffect(currentFrame, (Function2) cached, composer, 0);
            Boolean playingNow = (Boolean) playing.getValue();
            List frameList = (List) frames.getValue();
            Action fpsAction = (Action) action.getValue();
            Integer fps = fpsAction != null ? Integer.valueOf(fpsAction.fps) : null;
            Action loopAction = (Action) action.getValue();
            // Playback restarts when any of these change: the playing flag, the frame list, fps or
            // loop. A null action contributes null for both fps and loop.
            Object[] playbackKeys = {playingNow, frameList, fps, loopAction != null ? Boolean.valueOf(loopAction.loop) : null};
            boolean actionChanged = composer.changed(action);
            cached = composer.rememberedValue();
            if (actionChanged || cached == empty) {
                cached = new FramePlaybackEffect(action, playing, frames, frameTimestamp, frameIndex, null);
                composer.updateRememberedValue(cached);
            }
            EffectsKt.LaunchedEffect(playbackKeys, (Function2) cached, composer, 0);
            ComponentStyle screen = ComponentStyle.DEFAULT;
            Action titleAction = (Action) action.getValue();
            String title;
            // With no action or no name, a fixed fallback title is shown.
            if (titleAction == null || (title = titleAction.name) == null) {
                title = "\u52a8\u4f5c";
            }
            // The subtitle marks fixed modes with an extra suffix and ends with the current frame
            // count.
            String subtitle = (fixed ? mode.concat(" \u00b7 \u56fa\u5b9a") : mode) + " \u00b7 \u5171 "
                    + ((List) frames.getValue()).size() + " \u5e27";
            boolean backChanged = composer.changedInstance(activity);
            cached = composer.rememberedValue();
            if (backChanged || cached == empty) {
                cached = new ActivityCallback(activity, 1);
                composer.updateRememberedValue(cached);
            }
            // the body (actionEditorPage) scrolls itself in a weighted column, so the page around it does not
            screen.showDialog(title, subtitle, (Function0) cached, true,
                    ComposableLambdaKt.rememberComposableLambda(1991724841, true, new EditorActionsContent(fixed, colors, activity, dollId, currentActionId, action,
                    showClearDialog), composer, 54),
                    0,
                    ComposableLambdaKt.rememberComposableLambda(153514132, true,
                    new ModelPanelContent(dollId, colors, edgeMode, activity, currentActionId, action, fixed, mode,
                    settingsVersion, triggerVersion, currentFrame, player, media, frameDetails, playerTime, framesLoaded,
                    frames, frameIndex, playing, showNameDialog, nameText, showDescriptionDialog, descriptionText,
                    showSpeedDialog, showPropertiesDialog, showAnchorDialog, showOffsetDialog, showTriggerDialog,
                    showResourceDialog), composer, 54), composer, 113273856, 96);
            boolean anchorVisible = (Boolean) showAnchorDialog.getValue();
            ComponentStyle dialogs = ComponentStyle.DIALOG;
            // Every optional dialog opens a group with its own key, or a shared placeholder key
            // when hidden. Each is closed by `composer.q(false)` either way, so the slots of later
            // dialogs stay aligned whether or not this one shows.
            if (anchorVisible) {
                composer.startReplaceGroup(-1377403438);
                // Offsets are read from storage on each pass while this dialog is open, so changes
                // saved through it show up on the next pass.
                AnchorLayout offsets = PlacementPrefs.loadLayout(activity, dollId, (String) currentActionId.getValue());
                cached = composer.rememberedValue();
                if (cached == empty) {
                    cached = new StateSetter(showAnchorDialog, 5);
                    composer.updateRememberedValue(cached);
                }
                Function0 dismiss = (Function0) cached;
                cached = composer.rememberedValue();
                if (cached == empty) {
                    cached = new StateSetter(showAnchorDialog, 6);
                    composer.updateRememberedValue(cached);
                }
                // The dismiss and confirm callbacks come from separate remembered setters, and
                // each dialog's content receives its own visibility flag.
                dialogs.dialog("\u951a\u70b9", dismiss, "\u5b8c\u6210", (Function0) cached, null, null,
                        ComposableLambdaKt.rememberComposableLambda(2045518231, true, new OffsetDialogContent(colors, offsets, activity, dollId, currentActionId,
                        settingsVersion, showAnchorDialog), composer, 54), composer, 14159286, 48);
            } else {
                composer.startReplaceGroup(-1420865407);
            }
            composer.endReplaceGroup();
            if ((Boolean) showOffsetDialog.getValue()) {
                composer.startReplaceGroup(-1375838961);
                AnchorLayout offsets = PlacementPrefs.loadLayout(activity, dollId, (String) currentActionId.getValue());
                cached = composer.rememberedValue();
                if (cached == empty) {
                    cached = new StateSetter(showOffsetDialog, 7);
                    composer.updateRememberedValue(cached);
                }
                Function0 dismiss = (Function0) cached;
                cached = composer.rememberedValue();
                if (cached == empty) {
                    cached = new FlagCallback(showOffsetDialog, 13);
                    composer.updateRememberedValue(cached);
                }
                Function0 confirm = (Function0) cached;
                ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-149927986, true, new OffsetDialogContent(offsets, colors, activity, dollId,
                        currentActionId, settingsVersion, showOffsetDialog), composer, 54);
                dialogs.dialog("\u5185\u5bb9\u504f\u79fb", dismiss, "\u5b8c\u6210", confirm, null, null, content, composer,
                        14159286, 48);
            } else {
                composer.startReplaceGroup(-1420865407);
            }
            composer.endReplaceGroup();
            if ((Boolean) showTriggerDialog.getValue()) {
                composer.startReplaceGroup(-1371733321);
                TriggerConfig trigger = PlacementPrefs.loadTriggers(activity, dollId, (String) currentActionId.getValue());
                cached = composer.rememberedValue();
                if (cached == empty) {
                    // The editable trigger mode is seeded only once, when its slot is first
                    // filled, from the stored settings. Later changes to those settings do not
                    // reseed it while the dialog stays composed.
                    cached = RuntimeShims.mutableStateOf(trigger.triggers);
                    composer.updateRememberedValue(cached);
                }
                MutableState triggerMode = (MutableState) cached;
                cached = composer.rememberedValue();
                if (cached == empty) {
                    cached = new FlagCallback(showTriggerDialog, 26);
                    composer.updateRememberedValue(cached);
                }
                Function0 dismiss = (Function0) cached;
                // The save callback is rebuilt when the activity, doll, action id, loaded settings
                // or trigger version change. This keeps it from writing with stale values.
                boolean triggerChanged = composer.changedInstance(activity) | dollIdBits == 32 | composer.changed(currentActionId)
                        | composer.changedInstance(trigger) | composer.changed(triggerVersion);
                cached = composer.rememberedValue();
                if (triggerChanged || cached == empty) {
                    cached = new DialogConfirmAction(activity, dollId, trigger, currentActionId, triggerMode, triggerVersion,
                            showTriggerDialog, 2);
                    composer.updateRememberedValue(cached);
                }
                dialogs.dialog("\u89e6\u53d1\u65b9\u5f0f", dismiss, "\u4fdd\u5b58", (Function0) cached, "\u53d6\u6d88", null,
                        ComposableLambdaKt.rememberComposableLambda(-1332945521, true, new StateFieldContent(colors, triggerMode, 0), composer, 54), composer, 14180790, 32);
            } else {
                composer.startReplaceGroup(-1420865407);
            }
            composer.endReplaceGroup();
            if ((Boolean) showClearDialog.getValue()) {
                composer.startReplaceGroup(-1370033498);
                // The clear title embeds the current mode name.
                String clearTitle = "\u6e05\u7a7a\u300c" + mode + "\u300d";
                cached = composer.rememberedValue();
                if (cached == empty) {
                    cached = new FlagCallback(showClearDialog, 27);
                    composer.updateRememberedValue(cached);
                }
                Function0 dismiss = (Function0) cached;
                // The clear action captures the frames, the index and the playing state so it can
                // reset them after clearing.
                boolean clearChanged = composer.changedInstance(activity) | dollIdBits == 32 | composer.changed(currentActionId)
                        | composer.changed(action);
                cached = composer.rememberedValue();
                if (clearChanged || cached == empty) {
                    cached = new ClearFramesAction(activity, dollId, currentActionId, action, frames, frameIndex, playing,
                            showClearDialog);
                    composer.updateRememberedValue(cached);
                }
                dialogs.dialog(clearTitle, dismiss, "\u6e05\u7a7a", (Function0) cached, null, null,
                        ComposableLambdaKt.rememberComposableLambda(1779004240, true, new ClearConfirmContent(colors, 0), composer, 54), composer, 14156208, 48);
            } else {
                composer.startReplaceGroup(-1420865407);
            }
            composer.endReplaceGroup();
            if ((Boolean) showResourceDialog.getValue()) {
                composer.startReplaceGroup(-1369006220);
                // The dialog shows the action as it stands on this pass. Reassigning goes through
                // the callback, which reads the action state itself.
                Action resourceAction = (Action) action.getValue();
                cached = composer.rememberedValue();
                if (cached == empty) {
                    cached = new FlagCallback(showResourceDialog, 28);
                    composer.updateRememberedValue(cached);
                }
                Function0 dismiss = (Function0) cached;
                boolean resourceChanged = composer.changed(action) | composer.changedInstance(activity) | dollIdBits == 32
                        | composer.changed(currentActionId);
                cached = composer.rememberedValue();
                if (resourceChanged || cached == empty) {
                    cached = new ReassignResourceAction(showResourceDialog, action, currentActionId, activity, dollId);
                    composer.updateRememberedValue(cached);
                }
                dialogs.dialog("\u8d44\u6e90\u7ba1\u7406", dismiss, "\u91cd\u65b0\u6307\u5b9a", (Function0) cached,
                        "\u5173\u95ed", null,
                        ComposableLambdaKt.rememberComposableLambda(595986705, true, new PageLambda(resourceAction, activity, dollId, exportMessage,
                        showResourceDialog), composer, 54), composer, 14180790, 32);
            } else {
                composer.startReplaceGroup(-1420865407);
            }
            composer.endReplaceGroup();
            String message = (String) exportMessage.getValue();
            // A non-null message opens the result dialog. Both of its buttons only act on the
            // message state.
            if (message != null) {
                composer.startReplaceGroup(-1365532360);
                cached = composer.rememberedValue();
                if (cached == empty) {
                    cached = new FlagCallback(exportMessage, 29);
                    composer.updateRememberedValue(cached);
                }
                Function0 dismiss = (Function0) cached;
                cached = composer.rememberedValue();
                if (cached == empty) {
                    cached = new StateSetter(exportMessage, 0);
                    composer.updateRememberedValue(cached);
                }
                dialogs.dialog("\u5bfc\u51fa\u6a21\u578b\u5305", dismiss, "\u77e5\u9053\u4e86", (Function0) cached, null, null,
                        ComposableLambdaKt.rememberComposableLambda(-587030830, true, new DialogTextContent(message, 2), composer, 54), composer, 14159286, 48);
            } else {
                composer.startReplaceGroup(-1420865407);
            }
            composer.endReplaceGroup();
            if ((Boolean) showNameDialog.getValue()) {
                composer.startReplaceGroup(-1364849585);
                cached = composer.rememberedValue();
                if (cached == empty) {
                    cached = new StateSetter(showNameDialog, 1);
                    composer.updateRememberedValue(cached);
                }
                Function0 dismiss = (Function0) cached;
                // Each text-field save callback is rebuilt when the action, activity or doll
                // changes. It is not rebuilt when the typed text changes, because the text is
                // passed as state.
                boolean nameChanged = composer.changed(action) | composer.changedInstance(activity) | dollIdBits == 32;
                cached = composer.rememberedValue();
                if (nameChanged || cached == empty) {
                    cached = new SaveFieldAction(2, action, nameText, activity, dollId);
                    composer.updateRememberedValue(cached);
                }
                dialogs.dialog("\u52a8\u4f5c\u540d\u79f0", dismiss, "\u4fdd\u5b58", (Function0) cached, "\u53d6\u6d88", null,
                        ComposableLambdaKt.rememberComposableLambda(-1770048365, true, new TextFieldContent(nameText, 0), composer, 54), composer, 14180790, 32);
            } else {
                composer.startReplaceGroup(-1420865407);
            }
            composer.endReplaceGroup();
            if ((Boolean) showDescriptionDialog.getValue()) {
                composer.startReplaceGroup(-1363948446);
                cached = composer.rememberedValue();
                if (cached == empty) {
                    cached = new StateSetter(showDescriptionDialog, 2);
                    composer.updateRememberedValue(cached);
                }
                Function0 dismiss = (Function0) cached;
                boolean descriptionChanged = composer.changed(action) | composer.changedInstance(activity) | dollIdBits == 32;
                cached = composer.rememberedValue();
                if (descriptionChanged || cached == empty) {
                    cached = new SaveFieldAction(3, action, descriptionText, activity, dollId);
                    composer.updateRememberedValue(cached);
                }
                dialogs.dialog("\u52a8\u4f5c\u63cf\u8ff0", dismiss, "\u4fdd\u5b58", (Function0) cached, "\u53d6\u6d88", null,
                        ComposableLambdaKt.rememberComposableLambda(1341901396, true, new TextFieldContent(descriptionText, 1), composer, 54), composer, 14180790, 32);
            } else {
                composer.startReplaceGroup(-1420865407);
            }
            composer.endReplaceGroup();
            if ((Boolean) showSpeedDialog.getValue()) {
                composer.startReplaceGroup(-1363120622);
                cached = composer.rememberedValue();
                if (cached == empty) {
                    Action speedAction = (Action) action.getValue();
                    // The speed field starts from the action's fps, or 12 when no action is
                    // loaded.
                    cached = StateOps.rememberIntState(speedAction != null ? speedAction.fps : 12, composer);
                }
                MutableState speed = (MutableState) cached;
                cached = composer.rememberedValue();
                if (cached == empty) {
                    cached = new StateSetter(showSpeedDialog, 3);
                    composer.updateRememberedValue(cached);
                }
                Function0 dismiss = (Function0) cached;
                boolean speedChanged = composer.changed(action) | composer.changedInstance(activity) | dollIdBits == 32;
                cached = composer.rememberedValue();
                if (speedChanged || cached == empty) {
                    cached = new SaveFieldAction(4, action, speed, activity, dollId);
                    composer.updateRememberedValue(cached);
                }
                dialogs.dialog("\u64ad\u653e\u901f\u5ea6", dismiss, "\u4fdd\u5b58", (Function0) cached, "\u53d6\u6d88", null,
                        ComposableLambdaKt.rememberComposableLambda(158883861, true, new StateFieldContent(colors, speed, 1), composer, 54), composer, 14180790, 32);
            } else {
                composer.startReplaceGroup(-1420865407);
            }
            composer.endReplaceGroup();
            if ((Boolean) showPropertiesDialog.getValue()) {
                composer.startReplaceGroup(-1361189043);
                cached = composer.rememberedValue();
                if (cached == empty) {
                    cached = new StateSetter(showPropertiesDialog, 4);
                    composer.updateRememberedValue(cached);
                }
                // The properties dialog has no confirm button, only a close label, and dismiss is
                // its single callback.
                dialogs.dialog("\u52a8\u4f5c\u5c5e\u6027", (Function0) cached, null, null, "\u5173\u95ed", null,
                        ComposableLambdaKt.rememberComposableLambda(-1024133674, true, new PageLambda(currentActionId, action, showPropertiesDialog, activity,
                        dollId), composer, 54), composer, 14183862, 32);
            } else {
                composer.startReplaceGroup(-1420865407);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        // A scope exists only when the composer can re-run this function. It then re-invokes the
        // function with the same arguments and the original `changed` bits.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionEditorRecompose(changed, 0, this, activity, dollId, actionId));
        }
    }

    public void showImportFlow(MainActivity activity, String dollName, String title, String label, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-563495024);
        // Change flags for the parameters, merged into the caller's flags
        int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(dollName) ? 32 : 16);
        int titleDefault = defaults & 4;
        int dirty2;
        String title2;
        if (titleDefault != 0) {
            // A defaulted title counts as unchanged (0x180 sets both bits of its group), because
            // its value is fixed inside the body.
            dirty2 = dirty | 0x180;
            title2 = title;
        } else {
            title2 = title;
            dirty2 = dirty | (composer.changed(title) ? 256 : 128);
        }
        int labelDefault = defaults & 8;
        int dirty3;
        String label2;
        if (labelDefault != 0) {
            // Same rule for label, using the next two-bit group (0xc00).
            dirty3 = dirty2 | 0xc00;
            label2 = label;
        } else {
            label2 = label;
            dirty3 = dirty2 | (composer.changed(label) ? 2048 : 1024);
        }
        // Skips the body only when bit 0 of the flags is clear and every checked parameter is
        // marked unchanged; 0x493 masks the low bit of each two-bit group, and 1170 is the value
        // when all are set.
        if (composer.shouldExecute((dirty3 & 0x493) != 1170, dirty3 & 1)) {
            // Defaults are applied only after the skip check, so a skipped call keeps the values
            // it was given.
            if (titleDefault != 0) {
                title2 = "";
            }
            if (labelDefault != 0) {
                label2 = "手动动作";
            }
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            // Each remembered slot is read in a fixed order, and it is created only the first
            // time, while the slot still holds the empty marker. Reordering these reads would give
            // slots to the wrong state.
            Object pickedItemsValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (pickedItemsValue == empty) {
                pickedItemsValue = RuntimeShims.mutableStateOf(CollectionsKt.emptyList());
                composer.updateRememberedValue(pickedItemsValue);
            }
            MutableState pickedItems = (MutableState) pickedItemsValue;
            Object actionsValue = composer.rememberedValue();
            if (actionsValue == empty) {
                actionsValue = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(actionsValue);
            }
            MutableState actionsState = (MutableState) actionsValue;
            Object expandedValue = composer.rememberedValue();
            if (expandedValue == empty) {
                expandedValue = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(expandedValue);
            }
            MutableState expandedName = (MutableState) expandedValue;
            Object modeValue = composer.rememberedValue();
            if (modeValue == empty) {
                modeValue = RuntimeShims.mutableStateOf("new");
                composer.updateRememberedValue(modeValue);
            }
            MutableState mode = (MutableState) modeValue;
            Object selectedAnimValue = composer.rememberedValue();
            if (selectedAnimValue == empty) {
                selectedAnimValue = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(selectedAnimValue);
            }
            MutableState selectedAnimName = (MutableState) selectedAnimValue;
            Object actionNameValue = composer.rememberedValue();
            if (actionNameValue == empty) {
                // The action name starts from the title but is remembered, so later changes to the
                // title do not overwrite what the user typed.
                actionNameValue = RuntimeShims.mutableStateOf(title2);
                composer.updateRememberedValue(actionNameValue);
            }
            MutableState actionName = (MutableState) actionNameValue;
            Object importingValue = composer.rememberedValue();
            if (importingValue == empty) {
                importingValue = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(importingValue);
            }
            MutableState importing = (MutableState) importingValue;
            Object animTypeStateValue = composer.rememberedValue();
            if (animTypeStateValue == empty) {
                animTypeStateValue = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(animTypeStateValue);
            }
            MutableState animTypeValue = (MutableState) animTypeStateValue;
            Object animLabelValue = composer.rememberedValue();
            if (animLabelValue == empty) {
                // The label is seeded once in the same way.
                animLabelValue = RuntimeShims.mutableStateOf(label2);
                composer.updateRememberedValue(animLabelValue);
            }
            MutableState animLabel = (MutableState) animLabelValue;
            // Reloads the doll's actions whenever the library revision changes
            boolean revisionChanged = composer.changed(ReloadCounter.getCount());
            Object realActionsValue = composer.rememberedValue();
            // A new library revision forces a reload even though a cached list exists, so imports
            // made elsewhere show up here.
            if (revisionChanged || realActionsValue == empty) {
                realActionsValue = DollAnimations.loadActions(activity, dollName);
                composer.updateRememberedValue(realActionsValue);
            }
            List realActions = (List) realActionsValue;
            boolean realActionsChanged = composer.changedInstance(realActions);
            Object loadedEffect = composer.rememberedValue();
            // The effect is rebuilt when the loaded list changes, and it runs again each time that
            // list changes.
            if (realActionsChanged || loadedEffect == empty) {
                loadedEffect = new ActionsLoadedEffect(realActions, selectedAnimName, null);
                composer.updateRememberedValue(loadedEffect);
            }
            EffectsKt.LaunchedEffect(realActions, (Function2) loadedEffect, composer, 0);
            List actions = (List) actionsState.getValue();
            Object thumbnailsEffect = composer.rememberedValue();
            // Created once; it restarts only when the list of scanned actions changes.
            if (thumbnailsEffect == empty) {
                thumbnailsEffect = new ThumbnailsEffect(animTypeValue, actionsState, null);
                composer.updateRememberedValue(thumbnailsEffect);
            }
            EffectsKt.LaunchedEffect(actions, (Function2) thumbnailsEffect, composer, 0);
            // Number of selected entries in the scanned actions
            boolean actionsChanged = composer.changed((List) actionsState.getValue());
            Object selectedCountValue = composer.rememberedValue();
            if (actionsChanged || selectedCountValue == empty) {
                List scanned = (List) actionsState.getValue();
                int count;
                // A null list means nothing has been scanned yet, so the count is 0.
                if (scanned != null) {
                    count = 0;
                    for (PickedFile entry : (List<PickedFile>) scanned) {
                        if (entry.valid) {
                            count++;
                        }
                    }
                } else {
                    count = 0;
                }
                selectedCountValue = count;
                composer.updateRememberedValue(selectedCountValue);
            }
            int selectedCount = ((Number) selectedCountValue).intValue();
            boolean actionsChanged2 = composer.changed((List) actionsState.getValue());
            Object remainingCountValue = composer.rememberedValue();
            if (actionsChanged2 || remainingCountValue == empty) {
                List scanned = (List) actionsState.getValue();
                // Counts entries that are not selected, so this must stay computed after
                // selectedCount; with no scanned list both counts are 0.
                remainingCountValue = scanned == null ? 0 : scanned.size() - selectedCount;
                composer.updateRememberedValue(remainingCountValue);
            }
            int remainingCount = ((Number) remainingCountValue).intValue();
            ComponentStyle style = ComponentStyle.OUTLINED;
            boolean activityChanged = composer.changedInstance(activity);
            Object onDismiss = composer.rememberedValue();
            // The dismiss callback is rebuilt when the activity changes so it never keeps an old
            // one.
            if (activityChanged || onDismiss == empty) {
                onDismiss = new ShizukuAction(activity, 10);
                composer.updateRememberedValue(onDismiss);
            }
            style.showDialog("导入动作资源",
                    "选文件 → 检查 → 选方式 → 确认",
                    (Function0) onDismiss, false, null, 0,
                    ComposableLambdaKt.rememberComposableLambda(-403900931, true,
                    new ImportPage(activity, colors, selectedCount, remainingCount, realActions, dollName, pickedItems, actionsState, expandedName, actionName, animTypeValue, mode, animLabel, selectedAnimName, importing),
                    composer, 54), composer, 113246262, 120);
        } else {
            // Skipped path: nothing is emitted and the earlier output is kept.
            composer.skipToGroupEnd();
        }
        // Registers the block that recomposes this dialog
        ScopeUpdateScope scope = composer.endRestartGroup();
        // Scope is null when there is nothing to recompose. The stored block passes the original
        // changed and defaults values, not the merged ones.
        if (scope != null) {
            scope.updateScope(new NorrorenComposable(this, activity, dollName, title2, label2, changed, defaults, 0));
        }
    }

    /** The action preview's guide lines (FrameWidgets.previewGuide). */
    public void previewGuide(long color, Composer composer, int changed) {
        FrameWidgets.previewGuide(color, composer, changed);
    }

    /** The screen-edge line of an edge action's preview (FrameWidgets.cropLine). */
    public void cropLine(float ratio, long color, Function1 onChange, Composer composer, int changed) {
        FrameWidgets.cropLine(ratio, color, onChange, composer, changed);
    }

    /** One thumbnail of the action page's frame strip (FrameWidgets.frameThumbnail). */
    public void frameThumbnail(String path, int index, boolean selected, Function0 onClick, Composer composer, int changed) {
        FrameWidgets.frameThumbnail(path, index, selected, onClick, composer, changed);
    }

    /**
     * Route pages drawn by the merged instances: FOUR the doll:groups page, DEFAULT2 the doll:list page (the doll
     * grid with each doll's menu), SEVENTEEN the doll:add wizard (a sample doll, or one made from pictures).
     */
    public void render(MainActivity activity, Composer composer, int changed) {
        composer.startRestartGroup(-1378520371);
        int dirty = changed | (composer.changedInstance(activity) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Object back = composer.rememberedValue();
            if (composer.changedInstance(activity) || back == Composer.Companion.getEmpty()) {
                back = new ShizukuAction(activity, 0);
                composer.updateRememberedValue(back);
            }
            switch (this.index) {
                case 4: {
                    composer.startReplaceGroup(-1378520372);
                    DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
                    MutableState refresh = rememberState(composer, 0);
                    int reload = ReloadCounter.getCount();
                    boolean stale = composer.changed(reload) | composer.changed(((Number) refresh.getValue()).intValue());
                    Object groups = composer.rememberedValue();
                    if (stale || groups == Composer.Companion.getEmpty()) {
                        groups = new Pair(DollStore.groupDollsByGroup(activity), DollStore.loadGroups(activity));
                        composer.updateRememberedValue(groups);
                    }
                    MutableState renaming = rememberState(composer, null);
                    MutableState draft = rememberState(composer, "");
                    MutableState deleting = rememberState(composer, null);
                    MutableState moving = rememberState(composer, null);
                    MutableState creating = rememberState(composer, false);
                    CharacterEditorContent content = new CharacterEditorContent((List) ((Pair) groups).getFirst(), colors, (List) ((Pair) groups).getSecond(), activity,
                            renaming, draft, deleting, moving, refresh);
                    ComponentStyle.OUTLINED.page("分组", null, (Function0) back, false,
                            ComposeCalls.rememberComposableLambda(-1378520377, new GroupPageComposable(colors, draft, creating), composer), 0,
                            ComposeCalls.rememberComposableLambda(-1378520373, content, composer), composer, 0, 0);
                    // the page's dialogs: a new group, a group's rename or delete, a doll's move (null states hide them)
                    composer.startReplaceGroup(Boolean.TRUE.equals(creating.getValue()) ? -1378520378 : -1378520379);
                    if (Boolean.TRUE.equals(creating.getValue())) {
                        ComponentStyle.FILLED.dialog("新建分组", () -> { creating.setValue(false); return kotlin.Unit.INSTANCE; }, "创建",
                                new ProfileActionHandler(activity, draft, creating, refresh, 0), "取消", null,
                                ComposeCalls.rememberComposableLambda(-1378520380, new ComposeContentLambda(draft, 2), composer), composer, 0, 0);
                    }
                    composer.endReplaceGroup();
                    String renamingName = (String) renaming.getValue();
                    composer.startReplaceGroup(renamingName != null ? -1378520381 : -1378520382);
                    if (renamingName != null) {
                        ComponentStyle.FILLED.dialog("重命名分组", () -> { renaming.setValue(null); return kotlin.Unit.INSTANCE; }, "保存",
                                new GroupRenameAction(activity, renamingName, draft, renaming, refresh, 3), "取消", null,
                                ComposeCalls.rememberComposableLambda(-1378520383, new UiLambda(1, renamingName, draft), composer), composer, 0, 0);
                    }
                    composer.endReplaceGroup();
                    String deletingName = (String) deleting.getValue();
                    composer.startReplaceGroup(deletingName != null ? -1378520384 : -1378520385);
                    if (deletingName != null) {
                        ComponentStyle.FILLED.dialog("删除分组", () -> { deleting.setValue(null); return kotlin.Unit.INSTANCE; }, "删除",
                                new NorrorenAction(5, deleting, refresh, activity, deletingName), "取消", null, null, composer, 0, 0);
                    }
                    composer.endReplaceGroup();
                    String movingId = (String) moving.getValue();
                    composer.startReplaceGroup(movingId != null ? -1378520386 : -1378520387);
                    if (movingId != null) {
                        ComponentStyle.FILLED.dialog("移到分组", () -> { moving.setValue(null); return kotlin.Unit.INSTANCE; }, null, null, "取消", null,
                                ComposeCalls.rememberComposableLambda(-1378520388, new PageComposable((List) ((Pair) groups).getSecond(),
                                        DollStore.findDoll(activity, movingId), activity, movingId, moving, refresh), composer), composer, 0, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                    break;
                }
                case 7: {
                    // doll:list: the doll grid (PageLambda 2: a tile's play opens doll:edit, its settings icon the doll's menu)
                    composer.startReplaceGroup(-1378520374);
                    MutableState tab = rememberState(composer, 0);
                    MutableState columns = rememberState(composer, AppPrefs.getCoverIndex(activity));
                    MutableState menu = rememberState(composer, null);
                    MutableState renaming = rememberState(composer, null);
                    MutableState draft = rememberState(composer, "");
                    MutableState coverOpen = rememberState(composer, false);
                    MutableState framePick = rememberState(composer, false);
                    MutableState coverDoll = rememberState(composer, null);
                    MutableState exportOpen = rememberState(composer, false);
                    MutableState exportDoll = rememberState(composer, null);
                    MutableState exportMessage = rememberState(composer, null);
                    MutableState restoring = rememberState(composer, null);
                    boolean stale = composer.changed(ReloadCounter.getCount());
                    Object dolls = composer.rememberedValue();
                    if (stale || dolls == Composer.Companion.getEmpty()) {
                        dolls = DollStore.copyDolls(activity);
                        composer.updateRememberedValue(dolls);
                    }
                    ComponentStyle.OUTLINED.page("人偶管理", null, (Function0) back, true,
                            ComposeCalls.rememberComposableLambda(-1378520389, new CharacterPageContent(activity, tab, 0), composer), 0,
                            ComposeCalls.rememberComposableLambda(-1378520390, new PageLambda(dolls, activity, columns, tab, menu, 2), composer), composer, 0, 0);
                    // the menu of the doll whose settings icon was tapped, and the dialogs its items open
                    Doll menuDoll = (Doll) menu.getValue();
                    composer.startReplaceGroup(menuDoll != null ? -1378520391 : -1378520392);
                    if (menuDoll != null) {
                        renderDollSection(menuDoll, () -> { menu.setValue(null); return kotlin.Unit.INSTANCE; },
                                fromMenu(menu, renaming, menuDoll, draft, menuDoll.name), fromMenu(menu, coverOpen, true, coverDoll, menuDoll.id),
                                new DollActionTask(activity, menuDoll, menu, 0), new DollActionTask(activity, menuDoll, menu, 1),
                                new DollActionTask(activity, menuDoll, menu, 2), new DollActionTask(activity, menuDoll, menu, 3),
                                fromMenu(menu, exportOpen, true, exportDoll, menuDoll.id), new app.ui.DispatchAction2(menuDoll, restoring, menu, 4),
                                composer, 0, 0);
                    }
                    composer.endReplaceGroup();
                    Doll renamingDoll = (Doll) renaming.getValue();
                    composer.startReplaceGroup(renamingDoll != null ? -1378520393 : -1378520394);
                    if (renamingDoll != null) {
                        ComponentStyle.FILLED.dialog("命名", () -> { renaming.setValue(null); return kotlin.Unit.INSTANCE; }, "保存",
                                new NorrorenTask(activity, renamingDoll, draft, renaming, 4), "取消", null,
                                ComposeCalls.rememberComposableLambda(-1378520395, new ComposeContentLambda(draft, 3), composer), composer, 0, 0);
                    }
                    composer.endReplaceGroup();
                    String coverId = (String) coverDoll.getValue();
                    composer.startReplaceGroup(Boolean.TRUE.equals(coverOpen.getValue()) ? -1378520396 : -1378520397);
                    if (Boolean.TRUE.equals(coverOpen.getValue())) {
                        ComponentStyle.FILLED.dialog("改封面", () -> { coverOpen.setValue(false); return kotlin.Unit.INSTANCE; }, null, null, "取消", null,
                                ComposeCalls.rememberComposableLambda(-1378520398, new RoleSectionContent(activity, coverOpen, framePick, coverDoll, 0), composer), composer, 0, 0);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(Boolean.TRUE.equals(framePick.getValue()) && coverId != null ? -1378520399 : -1378520400);
                    if (Boolean.TRUE.equals(framePick.getValue()) && coverId != null) {
                        ShowActionPicker(activity, coverId, () -> { framePick.setValue(false); return kotlin.Unit.INSTANCE; },
                                () -> { framePick.setValue(false); ReloadCounter.increment(); return kotlin.Unit.INSTANCE; }, composer, 0);
                    }
                    composer.endReplaceGroup();
                    String exportId = (String) exportDoll.getValue();
                    composer.startReplaceGroup(Boolean.TRUE.equals(exportOpen.getValue()) && exportId != null ? -1378520401 : -1378520402);
                    if (Boolean.TRUE.equals(exportOpen.getValue()) && exportId != null) {
                        ComponentStyle.FILLED.dialog("导出", () -> { exportOpen.setValue(false); return kotlin.Unit.INSTANCE; }, null, null, "关闭", null,
                                ComposeCalls.rememberComposableLambda(-1378520403, new PageLambda((Action) CollectionsKt.firstOrNull(DollAnimations.loadActions(activity, exportId)),
                                        activity, exportId, exportMessage, exportOpen), composer), composer, 0, 0);
                    }
                    composer.endReplaceGroup();
                    String message = (String) exportMessage.getValue();
                    composer.startReplaceGroup(message != null ? -1378520404 : -1378520405);
                    if (message != null) {
                        Function0 close = () -> { exportMessage.setValue(null); return kotlin.Unit.INSTANCE; };
                        ComponentStyle.FILLED.dialog("导出模型包", close, "知道了", close, null, null,
                                ComposeCalls.rememberComposableLambda(-1378520406, new DialogTextContent(message, 2), composer), composer, 0, 0);
                    }
                    composer.endReplaceGroup();
                    String restoringId = (String) restoring.getValue();
                    composer.startReplaceGroup(restoringId != null ? -1378520407 : -1378520408);
                    if (restoringId != null) {
                        ComponentStyle.FILLED.dialog("恢复默认配置", () -> { restoring.setValue(null); return kotlin.Unit.INSTANCE; }, "恢复",
                                new DollActionTask2(activity, restoringId, restoring, 6), "取消", null, PersonaExporter.lambda1, composer, 0, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                    break;
                }
                default: {
                    // doll:add, a wizard: CHOOSE (新手 / 高手), NOVICE_PICK (pictures picked and analysed), ARTIST (the four
                    // frame sets, filled by the analysis), PREVIEW (住进来), DONE (the page closes); back returns to CHOOSE
                    composer.startReplaceGroup(-1378520375);
                    MutableState step = rememberState(composer, WizardStep.CHOOSE);
                    MutableState note = rememberState(composer, null);
                    MutableState artist = rememberState(composer, false);
                    MutableState error = rememberState(composer, null);
                    MutableState failed = rememberState(composer, false);
                    MutableState analysed = rememberState(composer, false);
                    MutableState analyzing = rememberState(composer, false);
                    MutableState status = rememberState(composer, "");
                    MutableState idle = rememberState(composer, CollectionsKt.emptyList());
                    MutableState drag = rememberState(composer, CollectionsKt.emptyList());
                    MutableState edgeLoop = rememberState(composer, CollectionsKt.emptyList());
                    MutableState edgeIn = rememberState(composer, CollectionsKt.emptyList());
                    MutableState formats = rememberState(composer, false);
                    MutableState extra = rememberState(composer, false);
                    MutableState busy = rememberState(composer, false);
                    MutableState progress = rememberState(composer, "");
                    MutableState session = rememberState(composer, null);
                    MutableState slot = rememberState(composer, SlotRole.IDLE);
                    MutableState fix = rememberState(composer, null);
                    MutableState message = rememberState(composer, null);
                    MutableState filled = rememberState(composer, CollectionsKt.emptyList());
                    MutableState replaced = rememberState(composer, false);
                    MutableState created = rememberState(composer, null);
                    ComposeCalls.DisposableEffect(step, new app.ui.StateSetterLambda(step, 18), composer);
                    WizardStep current = (WizardStep) step.getValue();
                    Function3 content;
                    int key;
                    if (current == WizardStep.CHOOSE) {
                        content = new NewPlayerPage(note, artist, step, 2);
                        key = -1378520376;
                    } else if (current == WizardStep.NOVICE_PICK && !Boolean.TRUE.equals(analysed.getValue())) {
                        content = new ImportHelpContent(activity, error, failed, analysed, analyzing, status, idle, drag, edgeLoop, edgeIn, formats);
                        key = -1378520409;
                    } else if (current == WizardStep.NOVICE_PICK || current == WizardStep.ARTIST) {
                        content = new CharacterEditorPages(activity, idle, drag, edgeLoop, edgeIn, extra, error, busy, progress, session, slot, fix, step);
                        key = -1378520410;
                    } else {
                        content = new CharacterEditorPages((ImportSession) session.getValue(), activity, slot, error, fix, message, busy, progress, session,
                                filled, replaced, created, step);
                        key = -1378520411;
                    }
                    composer.startReplaceGroup(key);
                    ComponentStyle.OUTLINED.page("添加人偶", null, (Function0) back, false, null, 0,
                            ComposeCalls.rememberComposableLambda(key, content, composer), composer, 0, 0);
                    composer.endReplaceGroup();
                    if (current == WizardStep.DONE) {
                        EffectsKt.SideEffect(() -> { Navigation.popIfCurrent(activity, "doll:add"); return kotlin.Unit.INSTANCE; }, composer, 0);
                    }
                    composer.endReplaceGroup();
                    break;
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenLambda(this, activity, changed, 8));
        }
    }

    /** A doll menu item: closes the menu and sets state to value (and second to secondValue). */
    private static Function0 fromMenu(MutableState menu, MutableState state, Object value, MutableState second, Object secondValue) {
        return () -> {
            second.setValue(secondValue);
            state.setValue(value);
            menu.setValue(null);
            return kotlin.Unit.INSTANCE;
        };
    }

    /** A remembered MutableState holding initial on first composition. */
    private static MutableState rememberState(Composer composer, Object initial) {
        Object state = composer.rememberedValue();
        if (state == Composer.Companion.getEmpty()) {
            state = RuntimeShims.mutableStateOf(initial);
            composer.updateRememberedValue(state);
        }
        return (MutableState) state;
    }

    /** A busy line under a form: the current progress text. */
    public void progress(String text, Composer composer, int changed) {
        ComponentStyle.OUTLINED.Notice(text, null, null, composer, changed & 14, 6);
    }

    /** An error line under a form. */
    public void errorMessage(String text, Composer composer, int changed) {
        ComponentStyle.OUTLINED.errorText(text, null, null, composer, changed & 14, 6);
    }

    /** The import page's error text. */
    public void ShowErrorCard(String text, Composer composer, int changed) {
        ComponentStyle.OUTLINED.errorText(text, null, null, composer, changed & 14, 6);
    }

    /**
     * A choice card of the new-player page (NewPlayerPage): label, headline, description, icon and an
     * optional tag (left out with default bit 16); a click runs onClick. Restarted by app.ui.ComposeCallWrapper.
     */
    public void optionCard(String label, String title, String description, int iconRes, String tag, Function0 onClick,
                           Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(-1553538980);
        ComponentStyle.OUTLINED.OptionCard(label, title, description, iconRes, tag, onClick, composer, changed, defaults);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new app.ui.ComposeCallWrapper(this, label, title, description, iconRes, tag, onClick, changed, defaults));
        }
    }
}
