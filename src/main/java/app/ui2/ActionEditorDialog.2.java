package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.norroren.app.MainActivity;

import common.LoopToggleAction;
import common.PreviewCanvasDraw;
import common.StateAction;
import common.Strings;
import common.TaggedFunction;
import model.ActionEntry;
import model.DisplayConfig;
import model.DisplaySettings;
import model.OffsetStore;
import model.TriggerBinding;
import render.LiveRenderer;
import theme.FontLocals;
import theme.Palette;
import theme.TaggedAction;
import theme.Widgets;
import util.Outlines;

import java.io.File;
import java.util.List;

import app.core.F4;
import app.core.r5;

/**
 * Action editor: one action's detail page with preview, crop line, offsets, frame strip, settings and frame
 * operations.
 */
public final class ActionEditorDialog {
    public static volatile String lastActionSaveToastKey = "";
    public static final ActionEditorDialog KIND_0 = new ActionEditorDialog(0);
    public static final ActionEditorDialog FRAME_WIDGETS = new ActionEditorDialog(1);
    public static final ActionEditorDialog KIND_3 = new ActionEditorDialog(3);
    public static final ActionEditorDialog KIND_4 = new ActionEditorDialog(4);
    public static final ActionEditorDialog KIND_5 = new ActionEditorDialog(5);
    public static final ActionEditorDialog KIND_6 = new ActionEditorDialog(6);
    public static final ActionEditorDialog KIND_7 = new ActionEditorDialog(7);
    public static final ActionEditorDialog KIND_8 = new ActionEditorDialog(8);
    public static final ActionEditorDialog LATE_KIND_1;
    public static final ActionEditorDialog LATE_KIND_2;
    public static final ActionEditorDialog LATE_KIND_3;
    public static final ActionEditorDialog LATE_KIND_4;
    public static final ActionEditorDialog LATE_KIND_5;
    public static final ActionEditorDialog LATE_KIND_6;
    public static final ActionEditorDialog LATE_KIND_7;
    public final int kind;

    /** Detail page of one action, laid out inside the editor page's column scope. */
    public static final void actionEditorPage(String actionId, Palette palette, boolean edgeAction,
            MainActivity activity, Q.Z_2 variantState, Q.Z_2 entryState, boolean fixedSlot, String slotLabel,
            Q.Z_2 displayRevisionState, Q.Z_2 bindingRevisionState, String frameKey, LiveRenderer liveRenderer,
            ActionEntry failedEntry, Q.Z_2 frameImagesState, Q.Z_2 renderVersionState, Q.Z_2 generatingState,
            Q.Z_2 framesState, Q.Z_2 frameIndexState, Q.Z_2 playingState, Q.Z_2 nameDialogState,
            Q.Z_2 nameDraftState, Q.Z_2 descriptionDialogState, Q.Z_2 descriptionDraftState, Q.Z_2 fpsDialogState,
            Q.Z_2 slotDialogState, Q.Z_2 anchorDialogState, Q.Z_2 offsetDialogState, Q.Z_2 triggerDialogState,
            Q.Z_2 entryResourceDialogState, u.v_2 pageScope, Q.q_2 composer, int changed) {
        // The low bits of changed carry whether pageScope is already known stable; 4 marks it
        // changed and 2 unchanged, so the scope is only compared when the caller left those bits
        // clear.
        if ((changed & 6) == 0) {
            changed |= composer.f(pageScope) ? 4 : 2;
        }
        // The whole page is skipped when nothing relevant changed and the composer allows
        // skipping; the else branch at the end tells the composer to reuse the previous output.
        if (composer.V(changed & 1, (changed & 0x13) != 18)) {
            e0.m_2 modifier = e0.m_2.a;
            e0.p_2 pageModifier = o.A_2.t(u.v_2.a(pageScope, u.g0_2.e(modifier)), o.A_2.p(composer));
            u.u_2 columnPolicy = u.t_2.a(u.h_2.c, e0.c_2.p, composer, 0);
            int columnHash = Long.hashCode(Q.r.s(composer));
            Q.o0_2 columnLocals = composer.A();
            e0.p_2 columnModifier = e0.a_2.c(composer, pageModifier);
            E0.h_2.a.getClass();
            E0.B_2 columnFactory = E0.g_2.b();
            composer.h0();
            if (composer.E()) {
                composer.k(columnFactory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.d(), columnPolicy);
            Q.r.D(composer, E0.g_2.f(), columnLocals);
            Q.r.u(composer, columnHash, E0.g_2.c());
            Q.r.z(composer, E0.g_2.a());
            Q.r.D(composer, E0.g_2.e(), columnModifier);

            // Offset of the preview content, reloaded whenever the action or its revision counter changes.
            boolean actionChanged = composer.f(actionId);
            // Slot reads and writes must stay in the same order on every composition, because each
            // remembered value is matched to its slot by position rather than by name.
            Object rememberedRevision = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            // The offset revision counter is recreated at zero whenever actionId changes, so a
            // counter bumped for one action never forces a reload for another.
            Q.Z_2 offsetRevisionState = (Q.Z_2) (actionChanged || rememberedRevision == empty
                    ? Outlines.newIntState(0, composer) : rememberedRevision);
            int revision = offsetRevision(offsetRevisionState);
            boolean actionChangedAgain = composer.f(actionId);
            // Both keys are compared on every pass; a bitwise or is used instead of a
            // short-circuit so each comparison still consumes its slot.
            boolean offsetKeyChanged = composer.d(revision) | actionChangedAgain;
            Object rememberedOffset = composer.Q();
            if (offsetKeyChanged || rememberedOffset == empty) {
                // The stored offset is read only when the action or its revision changes, not on
                // every recomposition; offset[0] is horizontal and offset[1] vertical.
                rememberedOffset = OffsetStore.load(activity, actionId);
                composer.o0(rememberedOffset);
            }
            float[] offset = (float[]) rememberedOffset;
            Object rememberedWidth = composer.Q();
            if (rememberedWidth == empty) {
                // Preview width and height start at 1 rather than 0 so that anything dividing by
                // the measured size before the first layout never divides by zero.
                rememberedWidth = Q.r.w(1.0F);
                composer.o0(rememberedWidth);
            }
            Q.Z_2 previewWidthState = (Q.Z_2) rememberedWidth;
            Object rememberedHeight = composer.Q();
            if (rememberedHeight == empty) {
                rememberedHeight = Q.r.w(1.0F);
                composer.o0(rememberedHeight);
            }
            Q.Z_2 previewHeightState = (Q.Z_2) rememberedHeight;
            float offsetX = offset[0];
            float offsetY = offset[1];

            // Crop ratio of the current variant, reloaded whenever the variant or its revision counter changes.
            boolean variantKeyChanged = composer.f(selectedVariant(variantState));
            Object rememberedCropRevision = composer.Q();
            // The crop revision counter is tied to the selected variant, so switching variants
            // starts the counter again at zero.
            Q.Z_2 cropRevisionState = (Q.Z_2) (variantKeyChanged || rememberedCropRevision == empty
                    ? Outlines.newIntState(0, composer) : rememberedCropRevision);
            String variant = selectedVariant(variantState);
            int cropRevision = ((Number) cropRevisionState.getValue()).intValue();
            boolean cropKeyChanged = composer.f(variant) | composer.d(cropRevision);
            Object rememberedCrop = composer.Q();
            if (cropKeyChanged || rememberedCrop == empty) {
                ActionEntry cropEntry = currentEntry(entryState);
                // Without a current entry the crop ratio falls back to 0.68, meaning 68% hidden
                // behind the screen edge and 32% showing.
                rememberedCrop = cropEntry != null ? cropEntry.cropRatio() : 0.68F;
                composer.o0(rememberedCrop);
            }
            float cropRatio = ((Number) rememberedCrop).floatValue();

            // The preview box keeps a 1.1 aspect ratio at full width; for example a 300-wide
            // preview is about 273 high.
            e0.p_2 previewAspect = u.b_2.d(u.g0_2.e(modifier), 1.1F);
            float cornerRadius = 16;
            e0.p_2 previewClip = i0.h_2.c(previewAspect, A.e_2.a(cornerRadius));
            e0.p_2 previewFrame = o.A_2.g(o.A_2.f(palette.surface(), previewClip), 1, palette.border(),
                    A.e_2.a(cornerRadius));
            Object rememberedSizeRecorder = composer.Q();
            if (rememberedSizeRecorder == empty) {
                // The size recorder writes the measured preview size into the width and height
                // states that the drag handler and offset placement read.
                rememberedSizeRecorder = new PreviewSizeRecorder(previewWidthState, previewHeightState, 0);
                composer.o0(rememberedSizeRecorder);
            }
            e0.p_2 previewSized = C0.x_2.l(previewFrame, (W3.c_2) rememberedSizeRecorder);
            // These keys restart pointer input when any of them changes, so an active gesture
            // never keeps using a stale crop ratio, action or edge flag.
            Object[] dragKeys = {actionId, edgeAction, cropRatio};
            // The drag handler is rebuilt when any value it captures changes; a kept handler would
            // otherwise write offsets or crop ratios for the wrong action or variant.
            boolean dragKeyChanged = composer.c(cropRatio) | composer.g(edgeAction) | composer.h(activity)
                    | composer.f(actionId) | composer.f(variantState) | composer.f(cropRevisionState)
                    | composer.f(offsetRevisionState);
            Object rememberedDrag = composer.Q();
            Object dragHandler;
            if (!dragKeyChanged && rememberedDrag != empty) {
                dragHandler = rememberedDrag;
            } else {
                dragHandler = new PreviewDragHandler(cropRatio, edgeAction, activity, actionId, variantState,
                        cropRevisionState, offsetRevisionState);
                composer.o0(dragHandler);
            }
            e0.p_2 previewModifier = pointer.input.F_2.c(previewSized, dragKeys, (PointerInputEventHandler) dragHandler);
            C0.O_2 boxPolicy = u.n_2.d(e0.c_2.h, false);
            int boxHash = Long.hashCode(Q.r.s(composer));
            Q.o0_2 boxLocals = composer.A();
            e0.p_2 boxModifier = e0.a_2.c(composer, previewModifier);
            E0.B_2 boxFactory = E0.g_2.b();
            composer.h0();
            if (composer.E()) {
                composer.k(boxFactory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.d(), boxPolicy);
            Q.r.D(composer, E0.g_2.f(), boxLocals);
            Q.r.u(composer, boxHash, E0.g_2.c());
            Q.r.z(composer, E0.g_2.a());
            Q.r.D(composer, E0.g_2.e(), boxModifier);
            u.r boxScope = u.r.b;
            l0.f_2 frameImage = (l0.f_2) frameImages(frameImagesState).get(frameKey);
            // A live renderer takes precedence over a stored frame image; if neither is present, a
            // status message is shown instead.
            if (liveRenderer != null) {
                // Each branch opens its own group with a distinct key, so the composer never mixes
                // the slots of one branch with those of another.
                composer.e0(314614832);
                // Read so the canvas redraws on every new rendered frame.
                ((Number) renderVersionState.getValue()).longValue();
                e0.p_2 canvasModifier = u.b_2.m(u.g0_2.d(), 12);
                boolean rendererChanged = composer.h(liveRenderer);
                Object rememberedDraw = composer.Q();
                if (rendererChanged || rememberedDraw == empty) {
                    rememberedDraw = new PreviewCanvasDraw(liveRenderer, 2);
                    composer.o0(rememberedDraw);
                }
                o.A_2.a(canvasModifier, (W3.c_2) rememberedDraw, composer, 6);
                composer.t();
            } else if (frameImage != null) {
                composer.e0(314901055);
                e0.p_2 imageModifier = u.b_2.m(u.g0_2.d(), 12);
                // The placement is rebuilt only when the offset changes, because it captures
                // offsetX and offsetY by value.
                boolean offsetChanged = composer.c(offsetX) | composer.c(offsetY);
                Object rememberedPlacement = composer.Q();
                if (offsetChanged || rememberedPlacement == empty) {
                    rememberedPlacement = new PreviewOffsetPlacement(offsetX, offsetY, previewWidthState,
                            previewHeightState, 0);
                    composer.o0(rememberedPlacement);
                }
                o.A_2.c(frameImage, null, u.b_2.j(imageModifier, (W3.c_2) rememberedPlacement), C0.g_2.b, composer,
                        24624);
                composer.t();
            } else {
                composer.e0(315398233);
                // The status text is chosen by priority: generating first, then a failed entry,
                // then an empty frame list, and otherwise still loading.
                N.j0_2.a(((Boolean) generatingState.getValue()).booleanValue() ? "\u6b63\u5728\u751f\u6210\u5e27\u2026"
                        : failedEntry != null ? "\u8d44\u6e90\u52a0\u8f7d\u5931\u8d25"
                        : frameList(framesState).isEmpty() ? "\u8fd8\u6ca1\u6709\u5e27" : "\u52a0\u8f7d\u4e2d\u2026",
                        null, palette.secondaryText(), r5.b(12.0F), null,
                        (T0.e_2) composer.j(FontLocals.LOCAL_BODY_FONT), 0L, null, 0L, 0, false, 0, 0, null, composer,
                        24576, 0, 261994);
                composer.t();
            }
            if ((Boolean) generatingState.getValue()) {
                composer.e0(315805449);
                N.j0_2.a("\u9996\u6b21\u6253\u5f00\u4f1a\u628a\u8fd9\u53ea\u4eba\u5076\u7684\u52a8\u753b\u9010\u5e27\u6e32\u67d3\u51fa\u6765\uff0c\u7a0d\u7b49\u7247\u523b\u3002",
                        u.b_2.m(boxScope.e(modifier, e0.c_2.k), 10), palette.secondaryText(), r5.b(12.0F), null,
                        (T0.e_2) composer.j(FontLocals.LOCAL_BODY_FONT), 0L, null, 0L, 0, false, 0, 0, null, composer,
                        24582, 0, 261992);
            } else {
                // This key is shared by several empty branches; it only has to differ from the key
                // of the non-empty branch at the same position.
                composer.e0(295120978);
            }
            composer.t();
            ActionEditorDialog frameWidgets = FRAME_WIDGETS;
            frameWidgets.previewGuide(palette.accent, composer, 390);
            // The crop line is drawn only for edge actions that have a frame image; its callback
            // is remembered once because it captures nothing.
            if (edgeAction && frameImage != null) {
                composer.e0(316374981);
                Object rememberedCropCallback = composer.Q();
                if (rememberedCropCallback == empty) {
                    rememberedCropCallback = new TaggedFunction(13);
                    composer.o0(rememberedCropCallback);
                }
                W3.c_2 cropCallback = (W3.c_2) rememberedCropCallback;
                frameWidgets.cropLine(cropRatio, palette.accent, cropCallback, composer, 27654);
                composer.t();
            } else {
                composer.e0(295120978);
                composer.t();
            }
            // This closes the preview box; everything after it belongs to the column again.
            composer.s();

            e0.g_2 rowAlignment = e0.c_2.m;
            Widgets controls = Widgets.CONTROLS;
            Widgets basics = Widgets.BASIC;
            if (edgeAction) {
                composer.e0(372617911);
                e0.p_2 chipRowModifier = u.g0_2.e(modifier);
                u.d0_2 chipRowPolicy = u.c0_2.a(u.h_2.g(8), rowAlignment, composer, 6);
                int chipRowHash = Long.hashCode(Q.r.s(composer));
                Q.o0_2 chipRowLocals = composer.A();
                e0.p_2 chipRowNodeModifier = e0.a_2.c(composer, chipRowModifier);
                E0.B_2 chipRowFactory = E0.g_2.b();
                composer.h0();
                if (composer.E()) {
                    composer.k(chipRowFactory);
                } else {
                    composer.r0();
                }
                Q.r.D(composer, E0.g_2.d(), chipRowPolicy);
                Q.r.D(composer, E0.g_2.f(), chipRowLocals);
                Q.r.u(composer, chipRowHash, E0.g_2.c());
                Q.r.z(composer, E0.g_2.a());
                Q.r.D(composer, E0.g_2.e(), chipRowNodeModifier);
                // Any variant other than "edgein", including an empty selection, counts as the
                // loop variant, so exactly one chip is ever selected.
                boolean loopSelected = !X3.j_2.a(selectedVariant(variantState), "edgein");
                e0.p_2 loopChipModifier = u.e0_2.a(1.0F);
                boolean loopStateChanged = composer.f(variantState);
                Object selectLoop = composer.Q();
                if (loopStateChanged || selectLoop == empty) {
                    selectLoop = new StateAction(variantState, 23);
                    composer.o0(selectLoop);
                }
                basics.choiceChip("\u8d34\u8fb9\u5faa\u73af \u00b7 \u5fc5\u9009", loopSelected, loopChipModifier, false,
                        (W3.a_2) selectLoop, composer, 196614, 8);
                boolean edgeInSelected = X3.j_2.a(selectedVariant(variantState), "edgein");
                e0.p_2 edgeInChipModifier = u.e0_2.a(1.0F);
                boolean edgeInStateChanged = composer.f(variantState);
                Object selectEdgeIn = composer.Q();
                if (edgeInStateChanged || selectEdgeIn == empty) {
                    selectEdgeIn = new StateAction(variantState, 24);
                    composer.o0(selectEdgeIn);
                }
                basics.choiceChip("\u8d34\u5165\u77ac\u95f4 \u00b7 \u53ef\u9009", edgeInSelected, edgeInChipModifier,
                        false, (W3.a_2) selectEdgeIn, composer, 196614, 8);
                composer.s();
                basics.hintText(X3.j_2.a(selectedVariant(variantState), "edgein")
                        ? "\u64ad\u653e\u4e00\u6b21\u540e\u8fdb\u5165\u8d34\u8fb9\u5faa\u73af\uff1b\u672a\u8bbe\u7f6e\u65f6\u4f1a\u76f4\u63a5\u8fdb\u5165\u5faa\u73af\u3002"
                        : "\u8d34\u7740\u5c4f\u5e55\u8fb9\u7f18\u65f6\u6301\u7eed\u64ad\u653e\u3002", null, null,
                        composer, 3072, 6);
                // The import button says add when there are no frames yet and replace when frames
                // already exist.
                String importLabel = frameList(framesState).isEmpty() ? "\u6dfb\u52a0\u5f53\u524d\u52a8\u753b"
                        : "\u66f4\u6362\u5f53\u524d\u52a8\u753b";
                boolean importKeyChanged = composer.h(activity) | composer.f(actionId) | composer.f(variantState)
                        | composer.f(entryState);
                Object importFrames = composer.Q();
                if (importKeyChanged || importFrames == empty) {
                    importFrames = new FrameListAction(activity, actionId, variantState, entryState, framesState,
                            frameIndexState, 2);
                    composer.o0(importFrames);
                }
                controls.actionButton(importLabel, null, 2131165350, false, (W3.a_2) importFrames, composer, 196992,
                        10);
            } else {
                composer.e0(350831576);
            }
            composer.t();

            e0.g_2 crossAlignment = e0.c_2.n;
            if (edgeAction) {
                composer.e0(373925119);
                float percent = 100;
                // The percentages are rounded from the crop ratio; 0.68 reads as 68% hidden and
                // 32% showing. Each value is rounded on its own, so the two can add up to 99 or
                // 101.
                N.j0_2.a("\u88c1\u622a\u7ebf\uff1a\u4eba\u5076\u8d34\u5230\u5c4f\u5e55\u8fb9\u65f6\uff0c\u6709 "
                        + Math.round(cropRatio * percent) + "% \u4f1a\u88ab\u5c4f\u5e55\u6321\u6389\uff0c\u9732\u51fa "
                        + Math.round((1.0F - cropRatio) * percent)
                        + "%\u3002\u76f4\u63a5\u62d6\u9884\u89c8\u91cc\u7684\u7ad6\u7ebf\uff0c\u6216\u70b9\u4e0b\u9762\u7684\u6309\u94ae\u5fae\u8c03\u3002",
                        u.b_2.q(modifier, 0.0F, 6, 0.0F, 0.0F, 13), palette.secondaryText(), r5.b(12.0F), null,
                        (T0.e_2) composer.j(FontLocals.LOCAL_BODY_FONT), 0L, null, 0L, 0, false, 0, 0, null, composer,
                        24624, 0, 261992);
                e0.p_2 cropRowModifier = u.b_2.q(u.g0_2.e(modifier), 0.0F, 4, 0.0F, 0.0F, 13);
                u.d0_2 cropRowPolicy = u.c0_2.a(u.h_2.d, crossAlignment, composer, 54);
                int cropRowHash = Long.hashCode(Q.r.s(composer));
                Q.o0_2 cropRowLocals = composer.A();
                e0.p_2 cropRowNodeModifier = e0.a_2.c(composer, cropRowModifier);
                E0.B_2 cropRowFactory = E0.g_2.b();
                composer.h0();
                if (composer.E()) {
                    composer.k(cropRowFactory);
                } else {
                    composer.r0();
                }
                Q.r.D(composer, E0.g_2.d(), cropRowPolicy);
                Q.r.D(composer, E0.g_2.f(), cropRowLocals);
                Q.r.u(composer, cropRowHash, E0.g_2.c());
                Q.r.z(composer, E0.g_2.a());
                Q.r.D(composer, E0.g_2.e(), cropRowNodeModifier);
                boolean moreKeyChanged = composer.h(activity) | composer.f(actionId) | composer.f(variantState)
                        | composer.c(cropRatio) | composer.f(cropRevisionState);
                Object rememberedMore = composer.Q();
                Object showMore;
                // A step action captures cropRatio by value, so it has to be rebuilt whenever the
                // ratio changes or each press would step from an old value.
                if (!moreKeyChanged && rememberedMore != empty) {
                    showMore = rememberedMore;
                } else {
                    showMore = new CropStepAction(activity, actionId, cropRatio, variantState, cropRevisionState, 0);
                    composer.o0(showMore);
                }
                controls.smallButton("\u9732\u51fa\u66f4\u591a", null, 2131165362, (W3.a_2) showMore, composer,
                        24966, 2);
                float cropGap = 8;
                u.b_2.c(composer, u.g0_2.n(modifier, cropGap));
                boolean lessKeyChanged = composer.h(activity) | composer.f(actionId) | composer.f(variantState)
                        | composer.c(cropRatio) | composer.f(cropRevisionState);
                Object showLess = composer.Q();
                if (lessKeyChanged || showLess == empty) {
                    showLess = new CropStepAction(activity, actionId, cropRatio, variantState, cropRevisionState, 1);
                    composer.o0(showLess);
                }
                controls.smallButton("\u9732\u51fa\u66f4\u5c11", null, 2131165368, (W3.a_2) showLess, composer,
                        24966, 2);
                u.b_2.c(composer, u.g0_2.n(modifier, cropGap));
                boolean resetKeyChanged = composer.h(activity) | composer.f(actionId) | composer.f(variantState)
                        | composer.f(cropRevisionState);
                Object resetCrop = composer.Q();
                if (resetKeyChanged || resetCrop == empty) {
                    // Reset does not depend on the current ratio, so cropRatio is not among its
                    // keys.
                    resetCrop = new CropResetAction(1, variantState, cropRevisionState, activity, actionId);
                    composer.o0(resetCrop);
                }
                controls.smallButton("\u6062\u590d\u9ed8\u8ba4", null, 0, (W3.a_2) resetCrop, composer, 24582, 6);
                composer.s();
            } else {
                composer.e0(350831576);
            }
            composer.t();

            float rowGap = 6;
            u.b_2.c(composer, u.g0_2.f(modifier, rowGap));
            e0.p_2 nudgeRowModifier = u.g0_2.e(modifier);
            u.d centerArrangement = u.h_2.d;
            u.d0_2 nudgeRowPolicy = u.c0_2.a(centerArrangement, crossAlignment, composer, 54);
            int nudgeRowHash = Long.hashCode(Q.r.s(composer));
            Q.o0_2 nudgeRowLocals = composer.A();
            e0.p_2 nudgeRowNodeModifier = e0.a_2.c(composer, nudgeRowModifier);
            E0.B_2 nudgeRowFactory = E0.g_2.b();
            composer.h0();
            if (composer.E()) {
                composer.k(nudgeRowFactory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.d(), nudgeRowPolicy);
            Q.r.D(composer, E0.g_2.f(), nudgeRowLocals);
            Q.r.u(composer, nudgeRowHash, E0.g_2.c());
            Q.r.z(composer, E0.g_2.a());
            Q.r.D(composer, E0.g_2.e(), nudgeRowNodeModifier);
            long firstNudgeTint = palette.iconTint();
            // Each nudge action captures the offset array itself, so it is rebuilt whenever
            // OffsetStore returns a new array. The last argument, 0 to 3, selects the direction.
            boolean firstNudgeKeyChanged = composer.h(activity) | composer.f(actionId) | composer.h(offset)
                    | composer.f(offsetRevisionState);
            Object firstNudge = composer.Q();
            if (firstNudgeKeyChanged || firstNudge == empty) {
                firstNudge = new OffsetNudgeAction(activity, actionId, offset, offsetRevisionState, 0);
                composer.o0(firstNudge);
            }
            controls.iconButton(2131165318, 20.0F, firstNudgeTint, null, null, null, (W3.a_2) firstNudge, composer,
                    12582966, 56);
            float nudgeGap = 4;
            u.b_2.c(composer, u.g0_2.n(modifier, nudgeGap));
            long secondNudgeTint = palette.iconTint();
            boolean secondNudgeKeyChanged = composer.h(activity) | composer.f(actionId) | composer.h(offset)
                    | composer.f(offsetRevisionState);
            Object secondNudge = composer.Q();
            if (secondNudgeKeyChanged || secondNudge == empty) {
                secondNudge = new OffsetNudgeAction(activity, actionId, offset, offsetRevisionState, 1);
                composer.o0(secondNudge);
            }
            controls.iconButton(2131165320, 20.0F, secondNudgeTint, null, null, null, (W3.a_2) secondNudge, composer,
                    12582966, 56);
            u.b_2.c(composer, u.g0_2.n(modifier, nudgeGap));
            long thirdNudgeTint = palette.iconTint();
            boolean thirdNudgeKeyChanged = composer.h(activity) | composer.f(actionId) | composer.h(offset)
                    | composer.f(offsetRevisionState);
            Object thirdNudge = composer.Q();
            if (thirdNudgeKeyChanged || thirdNudge == empty) {
                thirdNudge = new OffsetNudgeAction(activity, actionId, offset, offsetRevisionState, 2);
                composer.o0(thirdNudge);
            }
            controls.iconButton(2131165317, 20.0F, thirdNudgeTint, null, null, null, (W3.a_2) thirdNudge, composer,
                    12582966, 56);
            u.b_2.c(composer, u.g0_2.n(modifier, nudgeGap));
            long fourthNudgeTint = palette.iconTint();
            boolean fourthNudgeKeyChanged = composer.h(activity) | composer.f(actionId) | composer.h(offset)
                    | composer.f(offsetRevisionState);
            Object fourthNudge = composer.Q();
            if (fourthNudgeKeyChanged || fourthNudge == empty) {
                fourthNudge = new OffsetNudgeAction(activity, actionId, offset, offsetRevisionState, 3);
                composer.o0(fourthNudge);
            }
            controls.iconButton(2131165319, 20.0F, fourthNudgeTint, null, null, null, (W3.a_2) fourthNudge, composer,
                    12582966, 56);
            float sectionGap = 10;
            u.b_2.c(composer, u.g0_2.n(modifier, sectionGap));
            // Centering takes no current offset; it bumps the offset revision so the offset is
            // reloaded.
            boolean centerKeyChanged = composer.h(activity) | composer.f(actionId) | composer.f(offsetRevisionState);
            Object centerOffset = composer.Q();
            if (centerKeyChanged || centerOffset == empty) {
                centerOffset = new OffsetCenterAction(activity, actionId, offsetRevisionState, 1);
                composer.o0(centerOffset);
            }
            controls.smallButton("\u5c45\u4e2d", null, 2131165329, (W3.a_2) centerOffset, composer, 24966, 2);
            composer.s();
            N.j0_2.a(Strings.concat4("\u5fae\u8c03\uff1a\u6a2a\u5411\u62d6\u52a8\u9884\u89c8\u53ef\u7c97\u8c03\uff08\u7eb5\u5411\u62d6\u52a8\u4f1a\u8ba9\u9875\u9762\u6eda\uff09\uff0c\u65b9\u5411\u952e\u7cbe\u8c03\uff1b\u300c\u5c45\u4e2d\u300d\u628a\u504f\u79fb\u6e05\u96f6\u3002\u5f53\u524d\u504f\u79fb ",
                    formatOffset(offset[0]), " / ", formatOffset(offset[1])),
                    u.b_2.q(modifier, 0.0F, 2, 0.0F, 0.0F, 13), palette.secondaryText(), r5.b(12.0F), null,
                    (T0.e_2) composer.j(FontLocals.LOCAL_BODY_FONT), 0L, null, 0L, 0, false, 0, 0, null, composer,
                    24624, 0, 261992);
            u.b_2.c(composer, u.g0_2.f(modifier, sectionGap));

            e0.p_2 playbackRowModifier = u.g0_2.e(modifier);
            u.d0_2 playbackRowPolicy = u.c0_2.a(centerArrangement, crossAlignment, composer, 54);
            int playbackRowHash = Long.hashCode(Q.r.s(composer));
            Q.o0_2 playbackRowLocals = composer.A();
            e0.p_2 playbackRowNodeModifier = e0.a_2.c(composer, playbackRowModifier);
            E0.B_2 playbackRowFactory = E0.g_2.b();
            composer.h0();
            if (composer.E()) {
                composer.k(playbackRowFactory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.d(), playbackRowPolicy);
            Q.r.D(composer, E0.g_2.f(), playbackRowLocals);
            Q.r.u(composer, playbackRowHash, E0.g_2.c());
            Q.r.z(composer, E0.g_2.a());
            Q.r.D(composer, E0.g_2.e(), playbackRowNodeModifier);
            long previousTint = palette.iconTint();
            // Previous and next frame take only state holders, so they are remembered once with no
            // keys. Variant 1 steps back and variant 2 steps forward.
            Object previousFrame = composer.Q();
            if (previousFrame == empty) {
                previousFrame = new EditorStateAction(framesState, playingState, frameIndexState, 1);
                composer.o0(previousFrame);
            }
            controls.iconButton(2131165411, 20.0F, previousTint, null, "\u4e0a\u4e00\u5e27", null,
                    (W3.a_2) previousFrame, composer, 14180406, 40);
            u.b_2.c(composer, u.g0_2.n(modifier, rowGap));
            int playIcon = isPlaying(playingState) ? 2131165382 : 2131165386;
            String playLabel = isPlaying(playingState) ? "\u6682\u505c" : "\u64ad\u653e";
            Object rememberedToggle = composer.Q();
            if (rememberedToggle == empty) {
                rememberedToggle = new StateAction(playingState, 14);
                composer.o0(rememberedToggle);
            }
            W3.a_2 togglePlaying = (W3.a_2) rememberedToggle;
            controls.iconButton(playIcon, 20.0F, palette.accent, null, playLabel, null, togglePlaying, composer,
                    14155824, 40);
            u.b_2.c(composer, u.g0_2.n(modifier, rowGap));
            long nextTint = palette.iconTint();
            Object nextFrame = composer.Q();
            if (nextFrame == empty) {
                nextFrame = new EditorStateAction(framesState, playingState, frameIndexState, 2);
                composer.o0(nextFrame);
            }
            controls.iconButton(2131165412, 20.0F, nextTint, null, "\u4e0b\u4e00\u5e27", null, (W3.a_2) nextFrame,
                    composer, 14180406, 40);
            u.b_2.c(composer, u.g0_2.n(modifier, 14));
            // The counter shows one-based positions, so index 0 of 5 frames reads as "1 / 5"; with
            // an empty list it shows dashes.
            String counter = frameList(framesState).isEmpty() ? "-- / --"
                    : frameIndex(frameIndexState) + 1 + " / " + frameList(framesState).size();
            long counterColor = palette.secondaryText();
            long counterSize = r5.b(12.0F);
            T0.e_2 counterFont = (T0.e_2) composer.j(FontLocals.LOCAL_NUMBER_FONT);
            T0.l_2 textWeight = T0.l_2.e;
            N.j0_2.a(counter, null, counterColor, counterSize, F4.a(), counterFont, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 1597440, 0, 261930);
            composer.s();

            controls.sectionHeader("\u5e27\u5e8f\u5217\uff08\u5de6\u53f3\u6ed1\u52a8\u67e5\u770b\uff09", null,
                    2131165349, composer, 3462, 2);
            if (frameList(framesState).isEmpty()) {
                composer.e0(380122515);
                basics.hintText(fixedSlot ? "\u8fd9\u4e00\u683c\u8fd8\u662f\u7a7a\u7684\u3002\u70b9\u4e0b\u9762\u300c\u6dfb\u52a0\u5e27\u300d\u5bfc\u5165\u4e00\u7ec4\u56fe\uff0c\u5b83\u5c31\u4f1a\u5f00\u59cb\u751f\u6548\u3002"
                        : "\u8fd9\u4e2a\u52a8\u4f5c\u8fd8\u6ca1\u6709\u5e27\u3002\u70b9\u4e0b\u9762\u300c\u6dfb\u52a0\u5e27\u300d\u4ece\u76f8\u518c\u9009\u56fe\u3002",
                        null, null, composer, 3072, 6);
                composer.t();
            } else {
                composer.e0(380342491);
                e0.p_2 stripModifier = o.A_2.m(u.g0_2.e(modifier), o.A_2.p(composer));
                u.d0_2 stripPolicy = u.c0_2.a(u.h_2.a, crossAlignment, composer, 48);
                int stripHash = Long.hashCode(Q.r.s(composer));
                Q.o0_2 stripLocals = composer.A();
                e0.p_2 stripNodeModifier = e0.a_2.c(composer, stripModifier);
                E0.B_2 stripFactory = E0.g_2.b();
                composer.h0();
                if (composer.E()) {
                    composer.k(stripFactory);
                } else {
                    composer.r0();
                }
                Q.r.D(composer, E0.g_2.d(), stripPolicy);
                Q.r.D(composer, E0.g_2.f(), stripLocals);
                Q.r.u(composer, stripHash, E0.g_2.c());
                Q.r.z(composer, E0.g_2.a());
                Q.r.D(composer, E0.g_2.e(), stripNodeModifier);
                composer.e0(220882831);
                // The frame count is read once before the loop, so the strip draws that many
                // thumbnails even if the list changes while it is being drawn.
                int frameCount = frameList(framesState).size();
                for (int index = 0; index < frameCount; index++) {
                    String framePath = (String) frameList(framesState).get(index);
                    boolean selected = index == frameIndex(frameIndexState);
                    // Each select action captures its own index and is rebuilt only when the index
                    // in that slot changes.
                    boolean indexChanged = composer.d(index);
                    Object selectFrame = composer.Q();
                    if (indexChanged || selectFrame == empty) {
                        selectFrame = new FrameSelectAction(index, playingState, frameIndexState, 0);
                        composer.o0(selectFrame);
                    }
                    frameWidgets.frameThumbnail(framePath, index, selected, (W3.a_2) selectFrame, composer, 24576);
                }
                composer.t();
                composer.s();
                composer.t();
            }

            controls.sectionHeader("\u8bbe\u7f6e", null, 2131165399, composer, 3462, 2);
            ActionEntry nameEntry = currentEntry(entryState);
            String description = "";
            String name;
            // A null entry or a null name both show as an empty name.
            if (nameEntry == null || (name = nameEntry.name) == null) {
                name = "";
            }
            String nameValue = name.concat(" \u203a");
            boolean nameKeyChanged = composer.f(entryState);
            Object editName = composer.Q();
            if (nameKeyChanged || editName == empty) {
                editName = new EditorStateAction(entryState, nameDialogState, nameDraftState, 3);
                composer.o0(editName);
            }
            controls.settingRow("\u540d\u79f0", nameValue, null, null, 2131165402, null, (W3.a_2) editName, composer,
                    12607494, 44);
            ActionEntry descriptionEntry = currentEntry(entryState);
            if (descriptionEntry != null) {
                String text = descriptionEntry.description();
                if (text != null) {
                    description = text;
                }
            }
            String descriptionValue = description.length() == 0 ? "\u672a\u586b\u5199 \u203a"
                    : "\u5df2\u586b\u5199 \u203a";
            boolean descriptionKeyChanged = composer.f(entryState);
            Object editDescription = composer.Q();
            if (descriptionKeyChanged || editDescription == empty) {
                editDescription = new EditorStateAction(entryState, descriptionDialogState, descriptionDraftState, 4);
                composer.o0(editDescription);
            }
            controls.settingRow("\u63cf\u8ff0", descriptionValue, null, null, 2131165389, null,
                    (W3.a_2) editDescription, composer, 12607494, 44);
            ActionEntry fpsEntry = currentEntry(entryState);
            // Without a current entry the playback speed is shown as 12.
            String fpsValue = Outlines.join(fpsEntry != null ? fpsEntry.fps : 12, " \u5e27/\u79d2 \u203a");
            Object editFps = composer.Q();
            if (editFps == empty) {
                editFps = new StateAction(fpsDialogState, 15);
                composer.o0(editFps);
            }
            controls.settingRow("\u64ad\u653e\u901f\u5ea6", fpsValue, null, null, 2131165342, null, (W3.a_2) editFps,
                    composer, 14180358, 44);
            String slotValue = fixedSlot ? slotLabel.concat("\uff08\u56fa\u5b9a\uff09") : slotLabel.concat(" \u203a");
            W3.a_2 editSlot;
            // A fixed slot shows no edit action, so its row cannot be tapped. An empty group is
            // still opened to keep the slot layout the same in both branches.
            if (fixedSlot) {
                composer.e0(382464595);
                composer.t();
                editSlot = null;
            } else {
                composer.e0(382476004);
                Object rememberedEditSlot = composer.Q();
                if (rememberedEditSlot == empty) {
                    rememberedEditSlot = new StateAction(slotDialogState, 16);
                    composer.o0(rememberedEditSlot);
                }
                editSlot = (W3.a_2) rememberedEditSlot;
                composer.t();
            }
            controls.settingRow("\u5c5e\u6027", slotValue, null, null, 2131165414, null, editSlot, composer, 12607494,
                    44);
            if (fixedSlot) {
                composer.e0(382547490);
                basics.hintText("\u300c" + slotLabel
                        + "\u300d\u662f\u8fd9\u53ea\u4eba\u5076\u7684\u56fa\u5b9a\u4f4d\uff0c\u4e0d\u80fd\u6362\u7ec4\u3002\u60f3\u6362\u5185\u5bb9\u5c31\u6e05\u7a7a\u5b83\u3001\u518d\u5bfc\u5165\u65b0\u7684\u4e00\u7ec4\u56fe\u3002",
                        null, null, composer, 3072, 6);
            } else {
                composer.e0(350831576);
            }
            composer.t();

            ActionEntry entry = currentEntry(entryState);
            if (entry != null) {
                composer.e0(383049287);
                controls.sectionHeader("\u663e\u793a\u4e0e\u9002\u914d", null, 2131165362, composer, 3462, 2);
                String displayVariant = selectedVariant(variantState);
                int displayRevision = displayRevision(displayRevisionState);
                // Display settings are reloaded per variant and display revision; FitModeAction
                // bumps that revision after saving, which triggers the reload.
                boolean displayKeyChanged = composer.f(displayVariant) | composer.d(displayRevision);
                Object rememberedDisplay = composer.Q();
                if (displayKeyChanged || rememberedDisplay == empty) {
                    rememberedDisplay = DisplaySettings.loadDisplay(activity, actionId, selectedVariant(variantState));
                    composer.o0(rememberedDisplay);
                }
                DisplayConfig display = (DisplayConfig) rememberedDisplay;
                List displayOptions = DisplaySettings.OPTIONS;
                String anchorValue = DisplaySettings.anchorLabel(display.anchor()).concat(" \u203a");
                Object editAnchor = composer.Q();
                if (editAnchor == empty) {
                    editAnchor = new StateAction(anchorDialogState, 17);
                    composer.o0(editAnchor);
                }
                controls.settingRow("\u951a\u70b9", anchorValue, null, null, 2131165329, null, (W3.a_2) editAnchor,
                        composer, 14180358, 44);
                String fitValue = DisplaySettings.fitLabel(display.fit()).concat(" \u203a");
                // The fit action captures the loaded display config, so it is keyed on that config
                // so that it never saves over newer values.
                boolean fitKeyChanged = composer.f(display) | composer.h(activity) | composer.f(actionId)
                        | composer.f(variantState) | composer.f(displayRevisionState);
                Object editFit = composer.Q();
                if (fitKeyChanged || editFit == empty) {
                    editFit = new FitModeAction(display, activity, actionId, variantState, displayRevisionState);
                    composer.o0(editFit);
                }
                controls.settingRow("\u9002\u914d\u65b9\u5f0f", fitValue, null, null, 2131165362, null,
                        (W3.a_2) editFit, composer, 12607494, 44);
                String offsetValue = formatOffset(display.offsetX()) + " / " + formatOffset(display.offsetY())
                        + " \u203a";
                Object editOffset = composer.Q();
                if (editOffset == empty) {
                    editOffset = new StateAction(offsetDialogState, 19);
                    composer.o0(editOffset);
                }
                controls.settingRow("\u5185\u5bb9\u504f\u79fb", offsetValue, null, null, 2131165372, null,
                        (W3.a_2) editOffset, composer, 14180358, 44);
                basics.hintText("\u8fd9\u4e09\u4e2a\u53ea\u5f71\u54cd**\u8fd9\u4e00\u4e2a\u52a8\u4f5c**\u600e\u4e48\u6446\uff0c\u4e0d\u4f1a\u6539\u53d8\u4eba\u5076\u7684\u6574\u4f53\u5927\u5c0f \u2014\u2014 \u5c3a\u5bf8\u7edf\u4e00\u7531\u300c\u4eba\u5076\u6bd4\u4f8b\u300d\u7ba1\uff0c\u6240\u4ee5\u5207\u6362\u52a8\u4f5c\u4e0d\u4f1a\u5ffd\u5927\u5ffd\u5c0f\u3002\u504f\u79fb\u4e0a\u9650 \u00b150%\uff0c\u518d\u5927\u4eba\u5076\u4f1a\u6574\u53ea\u79fb\u51fa\u7a97\u53e3\u3002",
                        null, null, composer, 3072, 6);
            } else {
                composer.e0(350831576);
            }
            composer.t();

            if (entry != null) {
                composer.e0(385132301);
                controls.sectionHeader("\u884c\u4e3a\u7ed1\u5b9a", null, 2131165424, composer, 3462, 2);
                String bindingVariant = selectedVariant(variantState);
                int bindingRevision = ((Number) bindingRevisionState.getValue()).intValue();
                boolean bindingKeyChanged = composer.f(bindingVariant) | composer.d(bindingRevision);
                Object rememberedBinding = composer.Q();
                if (bindingKeyChanged || rememberedBinding == empty) {
                    rememberedBinding = DisplaySettings.loadBinding(activity, actionId, selectedVariant(variantState));
                    composer.o0(rememberedBinding);
                }
                TriggerBinding binding = (TriggerBinding) rememberedBinding;
                String triggers;
                // With no triggers a placeholder label is used; otherwise the triggers are joined
                // through the remembered label function.
                if (binding.triggers.isEmpty()) {
                    composer.e0(449056162);
                    composer.t();
                    triggers = "\uff08\u65e0\uff09";
                } else {
                    composer.e0(-1650132589);
                    Object rememberedLabel = composer.Q();
                    if (rememberedLabel == empty) {
                        rememberedLabel = new TaggedFunction(12);
                        composer.o0(rememberedLabel);
                    }
                    W3.c_2 triggerLabel = (W3.c_2) rememberedLabel;
                    triggers = L3.m_2.A(binding.triggers, "\u3001", null, null, triggerLabel, 30);
                    composer.t();
                }
                N.j0_2.a(Strings.concat("\u5141\u8bb8\u88ab\u8fd9\u4e9b\u60c5\u51b5\u5524\u8d77\uff1a", triggers),
                        u.b_2.q(modifier, 0.0F, rowGap, 0.0F, 0.0F, 13), palette.secondaryText(), r5.b(12.0F), null,
                        (T0.e_2) composer.j(FontLocals.LOCAL_BODY_FONT), 0L, null, 0L, 0, false, 0, 0, null, composer,
                        24624, 0, 261992);
                u.b_2.c(composer, u.g0_2.f(modifier, rowGap));
                Object chooseTriggers = composer.Q();
                if (chooseTriggers == empty) {
                    chooseTriggers = new StateAction(triggerDialogState, 20);
                    composer.o0(chooseTriggers);
                }
                controls.actionButton("\u9009\u62e9\u89e6\u53d1\u65b9\u5f0f", null, 2131165424, false,
                        (W3.a_2) chooseTriggers, composer, 221574, 10);
                List bindingOptions = DisplaySettings.OPTIONS;
                String priorityValue = DisplaySettings.priorityLabel(binding.priority()).concat(" \u203a");
                // The priority action captures the loaded binding, so it is rebuilt whenever the
                // binding is reloaded.
                boolean priorityKeyChanged = composer.h(binding) | composer.h(activity) | composer.f(actionId)
                        | composer.f(variantState) | composer.f(bindingRevisionState);
                Object editPriority = composer.Q();
                if (priorityKeyChanged || editPriority == empty) {
                    editPriority = new PriorityAction(binding, activity, actionId, variantState, bindingRevisionState,
                            0);
                    composer.o0(editPriority);
                }
                controls.settingRow("\u4f18\u5148\u7ea7", priorityValue, null, null, 2131165342, null,
                        (W3.a_2) editPriority, composer, 12607494, 44);
                basics.hintText("\u4f18\u5148\u7ea7\u662f\u5728\u539f\u6709\u8bed\u4e49\u987a\u5e8f\u4e0a\u300c\u52a0\u4e00\u6863\u529b\u6c14\u300d\uff1a\u666e\u901a\u4e0d\u8d8a\u7ea7\uff1b\u9ad8\u80fd\u538b\u8fc7\u5e38\u9a7b/\u8d34\u8fb9\u4f46\u538b\u4e0d\u8fc7\u624b\u52a8\uff1b\u6700\u9ad8\u80fd\u538b\u8fc7\u62d6\u52a8\uff08\u4e34\u65f6\u5f3a\u5236\uff09\u3002",
                        null, null, composer, 3072, 6);
            } else {
                composer.e0(350831576);
            }
            composer.t();

            // The resource section is skipped for entries of type "sprite".
            if (entry != null && !X3.j_2.a(entry.type, "sprite")) {
                composer.e0(387614905);
                controls.sectionHeader("\u8d44\u6e90\u7ba1\u7406", null, 2131165307, composer, 3462, 2);
                // The file check runs only for a non-empty path; an empty path is shown as not set
                // rather than as missing.
                boolean entryExists = entry.entryPath().length() > 0 && new File(entry.entryPath()).exists();
                String entryValue = entry.entryPath().length() == 0 ? "\u672a\u6307\u5b9a \u203a"
                        : entryExists ? "\u5df2\u5c31\u7eea \u203a" : "\u6587\u4ef6\u7f3a\u5931 \u203a";
                Object editEntryResource = composer.Q();
                if (editEntryResource == empty) {
                    editEntryResource = new StateAction(entryResourceDialogState, 21);
                    composer.o0(editEntryResource);
                }
                controls.settingRow("\u5165\u53e3\u8d44\u6e90", entryValue, null, null, 2131165307, null,
                        (W3.a_2) editEntryResource, composer, 14180358, 44);
                String quameRa = entry.quameRa;
                String packValue = quameRa.length() == 0 ? "\u975e\u6a21\u578b\u5305 \u203a"
                        : Strings.append(quameRa, " \u203a");
                Object showPack = composer.Q();
                if (showPack == empty) {
                    showPack = new TaggedAction(6);
                    composer.o0(showPack);
                }
                controls.settingRow("\u6765\u6e90\u6a21\u578b\u5305", packValue, null, null, 2131165376, null,
                        (W3.a_2) showPack, composer, 14180358, 44);
                // Uninstall is offered only when the entry names a model pack.
                if (quameRa.length() > 0) {
                    composer.e0(388355278);
                    boolean uninstallKeyChanged = composer.h(activity) | composer.f(actionId) | composer.h(entry)
                            | composer.f(entryState) | composer.f(variantState);
                    Object uninstallPack = composer.Q();
                    if (uninstallKeyChanged || uninstallPack == empty) {
                        uninstallPack = new UninstallPackAction(activity, actionId, entry, variantState, entryState,
                                framesState, 0);
                        composer.o0(uninstallPack);
                    }
                    controls.actionButton("\u5378\u8f7d\u8be5\u6a21\u578b\u5305", null, 2131165417, false,
                            (W3.a_2) uninstallPack, composer, 196998, 10);
                } else {
                    composer.e0(350831576);
                }
                composer.t();
            } else {
                composer.e0(350831576);
            }
            composer.t();

            String loopLabel = fixedSlot
                    ? "\u5faa\u73af\u64ad\u653e\uff08\u56fa\u5b9a\u4f4d\u5f3a\u5236\u5f00\u542f\uff09"
                    : "\u5faa\u73af\u64ad\u653e";
            boolean loopChecked;
            ActionEntry loopEntry;
            // A fixed slot always loops.
            if (!fixedSlot && (loopEntry = currentEntry(entryState)) != null) {
                loopChecked = loopEntry.loop;
            } else {
                loopChecked = true;
            }
            boolean loopKeyChanged = composer.g(fixedSlot) | composer.h(activity) | composer.f(slotLabel)
                    | composer.f(entryState) | composer.f(actionId);
            Object toggleLoop = composer.Q();
            if (loopKeyChanged || toggleLoop == empty) {
                toggleLoop = new LoopToggleAction(fixedSlot, activity, slotLabel, actionId, entryState);
                composer.o0(toggleLoop);
            }
            controls.switchRow(loopLabel, loopChecked, null, null, 2131165390, false, (W3.c_2) toggleLoop, composer,
                    12607488, 44);

            controls.sectionHeader("\u5e27\u64cd\u4f5c", null, 2131165301, composer, 3462, 2);
            e0.p_2 firstOpsRowModifier = u.g0_2.e(modifier);
            u.r startArrangement = u.h_2.a;
            u.d0_2 firstOpsRowPolicy = u.c0_2.a(startArrangement, rowAlignment, composer, 0);
            int firstOpsRowHash = Long.hashCode(Q.r.s(composer));
            Q.o0_2 firstOpsRowLocals = composer.A();
            e0.p_2 firstOpsRowNodeModifier = e0.a_2.c(composer, firstOpsRowModifier);
            E0.h_2.a.getClass();
            E0.B_2 firstOpsRowFactory = E0.g_2.b();
            composer.h0();
            if (composer.E()) {
                composer.k(firstOpsRowFactory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.d(), firstOpsRowPolicy);
            Q.r.D(composer, E0.g_2.f(), firstOpsRowLocals);
            Q.r.u(composer, firstOpsRowHash, E0.g_2.c());
            Q.r.z(composer, E0.g_2.a());
            Q.r.D(composer, E0.g_2.e(), firstOpsRowNodeModifier);
            e0.p_2 addBoxWeight = u.e0_2.a(1.0F);
            e0.h_2 boxAlignment = e0.c_2.d;
            C0.O_2 addBoxPolicy = u.n_2.d(boxAlignment, false);
            int addBoxHash = Long.hashCode(Q.r.s(composer));
            Q.o0_2 addBoxLocals = composer.A();
            e0.p_2 addBoxNodeModifier = e0.a_2.c(composer, addBoxWeight);
            E0.B_2 addBoxFactory = E0.g_2.b();
            composer.h0();
            if (composer.E()) {
                composer.k(addBoxFactory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.d(), addBoxPolicy);
            Q.r.D(composer, E0.g_2.f(), addBoxLocals);
            Q.r.u(composer, addBoxHash, E0.g_2.c());
            Q.r.z(composer, E0.g_2.a());
            Q.r.D(composer, E0.g_2.e(), addBoxNodeModifier);
            boolean addKeyChanged = composer.h(activity) | composer.f(actionId) | composer.f(variantState)
                    | composer.f(entryState);
            Object addFrames = composer.Q();
            if (addKeyChanged || addFrames == empty) {
                addFrames = new FrameListAction(activity, actionId, variantState, entryState, framesState,
                        frameIndexState, 0);
                composer.o0(addFrames);
            }
            controls.actionButton("\u6dfb\u52a0\u5e27", null, 2131165350, false, (W3.a_2) addFrames, composer, 196998,
                    10);
            composer.s();
            float opsGap = 8;
            u.b_2.c(composer, u.g0_2.n(modifier, opsGap));
            e0.p_2 deleteBoxWeight = u.e0_2.a(1.0F);
            C0.O_2 deleteBoxPolicy = u.n_2.d(boxAlignment, false);
            int deleteBoxHash = Long.hashCode(Q.r.s(composer));
            Q.o0_2 deleteBoxLocals = composer.A();
            e0.p_2 deleteBoxNodeModifier = e0.a_2.c(composer, deleteBoxWeight);
            E0.B_2 deleteBoxFactory = E0.g_2.b();
            composer.h0();
            if (composer.E()) {
                composer.k(deleteBoxFactory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.d(), deleteBoxPolicy);
            Q.r.D(composer, E0.g_2.f(), deleteBoxLocals);
            Q.r.u(composer, deleteBoxHash, E0.g_2.c());
            Q.r.z(composer, E0.g_2.a());
            Q.r.D(composer, E0.g_2.e(), deleteBoxNodeModifier);
            // Delete is keyed without variantState; it reads the frame list and index through
            // their states when it is pressed.
            boolean deleteKeyChanged = composer.f(entryState) | composer.h(activity) | composer.f(actionId);
            Object deleteFrame = composer.Q();
            if (deleteKeyChanged || deleteFrame == empty) {
                deleteFrame = new FrameListAction(activity, actionId, framesState, entryState, frameIndexState,
                        playingState, 1);
                composer.o0(deleteFrame);
            }
            controls.actionButton("\u5220\u9664\u5f53\u524d\u5e27", null, 2131165417, false, (W3.a_2) deleteFrame,
                    composer, 196998, 10);
            composer.s();
            composer.s();
            u.b_2.c(composer, u.g0_2.f(modifier, opsGap));
            e0.p_2 secondOpsRowModifier = u.g0_2.e(modifier);
            u.d0_2 secondOpsRowPolicy = u.c0_2.a(startArrangement, rowAlignment, composer, 0);
            int secondOpsRowHash = Long.hashCode(Q.r.s(composer));
            Q.o0_2 secondOpsRowLocals = composer.A();
            e0.p_2 secondOpsRowNodeModifier = e0.a_2.c(composer, secondOpsRowModifier);
            E0.B_2 secondOpsRowFactory = E0.g_2.b();
            composer.h0();
            if (composer.E()) {
                composer.k(secondOpsRowFactory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.d(), secondOpsRowPolicy);
            Q.r.D(composer, E0.g_2.f(), secondOpsRowLocals);
            Q.r.u(composer, secondOpsRowHash, E0.g_2.c());
            Q.r.z(composer, E0.g_2.a());
            Q.r.D(composer, E0.g_2.e(), secondOpsRowNodeModifier);
            e0.p_2 earlierBoxWeight = u.e0_2.a(1.0F);
            C0.O_2 earlierBoxPolicy = u.n_2.d(boxAlignment, false);
            int earlierBoxHash = Long.hashCode(Q.r.s(composer));
            Q.o0_2 earlierBoxLocals = composer.A();
            e0.p_2 earlierBoxNodeModifier = e0.a_2.c(composer, earlierBoxWeight);
            E0.B_2 earlierBoxFactory = E0.g_2.b();
            composer.h0();
            if (composer.E()) {
                composer.k(earlierBoxFactory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.d(), earlierBoxPolicy);
            Q.r.D(composer, E0.g_2.f(), earlierBoxLocals);
            Q.r.u(composer, earlierBoxHash, E0.g_2.c());
            Q.r.z(composer, E0.g_2.a());
            Q.r.D(composer, E0.g_2.e(), earlierBoxNodeModifier);
            boolean earlierKeyChanged = composer.h(activity) | composer.f(actionId) | composer.f(entryState);
            Object moveEarlier = composer.Q();
            if (earlierKeyChanged || moveEarlier == empty) {
                // The last argument picks the direction: 0 moves the current frame earlier and 1
                // moves it later.
                moveEarlier = new FrameMoveAction(activity, actionId, entryState, framesState, frameIndexState, 0);
                composer.o0(moveEarlier);
            }
            controls.actionButton("\u524d\u79fb\u4e00\u5e27", null, 2131165297, false, (W3.a_2) moveEarlier, composer,
                    196998, 10);
            composer.s();
            u.b_2.c(composer, u.g0_2.n(modifier, opsGap));
            e0.p_2 laterBoxWeight = u.e0_2.a(1.0F);
            C0.O_2 laterBoxPolicy = u.n_2.d(boxAlignment, false);
            int laterBoxHash = Long.hashCode(Q.r.s(composer));
            Q.o0_2 laterBoxLocals = composer.A();
            e0.p_2 laterBoxNodeModifier = e0.a_2.c(composer, laterBoxWeight);
            E0.B_2 laterBoxFactory = E0.g_2.b();
            composer.h0();
            if (composer.E()) {
                composer.k(laterBoxFactory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.d(), laterBoxPolicy);
            Q.r.D(composer, E0.g_2.f(), laterBoxLocals);
            Q.r.u(composer, laterBoxHash, E0.g_2.c());
            Q.r.z(composer, E0.g_2.a());
            Q.r.D(composer, E0.g_2.e(), laterBoxNodeModifier);
            boolean laterKeyChanged = composer.h(activity) | composer.f(actionId) | composer.f(entryState);
            Object moveLater = composer.Q();
            if (laterKeyChanged || moveLater == empty) {
                moveLater = new FrameMoveAction(activity, actionId, entryState, framesState, frameIndexState, 1);
                composer.o0(moveLater);
            }
            controls.actionButton("\u540e\u79fb\u4e00\u5e27", null, 2131165298, false, (W3.a_2) moveLater, composer,
                    196998, 10);
            composer.s();
            composer.s();
            basics.hintText(fixedSlot ? Strings.concat3("\u8fd9\u662f\u300c", slotLabel,
                    "\u300d\u56fa\u5b9a\u4f4d\u3002\u5e27\u56fe\u7531\u771f\u5b9e\u6e32\u67d3\u7ba1\u7ebf\u751f\u6210\u65f6\u53ef\u4ee5\u76f4\u63a5\u7528\uff1b\u4e5f\u53ef\u4ee5\u6e05\u7a7a\u540e\u5bfc\u5165\u4f60\u81ea\u5df1\u7684\u4e00\u7ec4\u56fe\u3002\u6539\u5b8c\u5373\u65f6\u4fdd\u5b58\u3002")
                    : "\u8fd9\u662f\u4f60\u5bfc\u5165\u7684\u52a8\u4f5c\u3002\u5e27\u7684\u987a\u5e8f\u5c31\u662f\u64ad\u653e\u987a\u5e8f\uff0c\u6539\u5b8c\u5373\u65f6\u4fdd\u5b58\u3002",
                    null, null, composer, 3072, 6);
            // This closes the page column that was opened at the start.
            composer.s();
            return;
        }
        composer.Y();
    }
}
