/*
 * Holds two overlay window slots and the composable entry points that edit a pet's position and
 * bounds. showPreview and showOrientedPreview each read stored settings for an image path once,
 * keep them in remembered MutableStates, and pass those states to OverlayEditorContent or
 * SettingsPageContent inside a full-size BoxWithConstraints. The static window fields come in two
 * matching sets, primary and secondary. dismissPrimary and dismissSecondary tear down their set in
 * the same order: drop the view reference, remove the view from its WindowManager, then destroy
 * the host. radialFalloff and smoothstep are easing helpers that share the curve 3t^2 - 2t^3.
 */
package app.telrelix;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;

import app.ui.NorrorenTheme;
import app.ui.DhColors;
import app.ui.ComposeHostOwner;

import app.ui2.ActionLambda2;
import app.ui2.SettingsPageContent;
import app.ui2.StateSetter;

import app.doll.Doll;
import app.doll.DollStore;
import app.doll.SettingsReader;

import androidx.compose.ui.platform.ComposeView;

import androidx.compose.runtime.MutableState;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.WindowManager;

import org.json.JSONArray;

/**
 * Final class with two shared instances; the composable methods are instance methods, while all
 * window state is static.
 */
public final class OverlayManager {

    public static final OverlayManager instance = new OverlayManager();

    public static final OverlayManager secondInstance = new OverlayManager();

    /**
     * Secondary overlay set: this WindowManager, secondaryView and secondaryHost are cleared
     * together by dismissSecondary.
     */
    public static WindowManager secondaryWindowManager;

    public static ComposeView secondaryView;

    public static ComposeHostOwner secondaryHost;

    /**
     * Primary overlay set: this WindowManager, overlayView and overlayHost are cleared together by
     * dismissPrimary.
     */
    public static WindowManager windowManager;

    public static ComposeView overlayView;

    public static ComposeHostOwner overlayHost;

    /** 径向衰减：从中心到边缘由强变弱，超出椭圆区域为 0 */
    public static final float radialFalloff(float x, float y, float centerX, float centerY, float radiusX, float radiusY) {
        // 读取静态字段以触发 BubbleView 的类初始化
        int marker = BubbleView.INIT_MARKER;
        // Offsets are divided by the radii, so the ellipse edge lies at distance 1 on both axes.
        float dx = (x - centerX) / radiusX;
        float dy = (y - centerY) / radiusY;
        float dist = (float) Math.sqrt((double) (dx * dx) + dy * dy);
        // Points on or outside the ellipse return 0.
        if (dist >= 1.0f) return 0.0f;
        float t = 1.0f - dist;
        // t runs from 1 at the centre to 0 at the edge and is eased: the centre gives 1, dist 0.5
        // gives 0.5, and dist 0.9 gives (3 - 0.2) * 0.01 = 0.028.
        return (3.0f - t * 2.0f) * (t * t);
    }

    public static final float smoothstep(float edge0, float edge1, float x) {
        int marker = BubbleView.INIT_MARKER;
        // x is mapped to 0..1 across the edges, clamped, then eased; edges 0 and 10 with x = 2.5
        // give t = 0.25 and (3 - 0.5) * 0.0625 = 0.15625.
        float t = (x - edge0) / (edge1 - edge0);
        if (t < 0.0f) t = 0.0f;
        if (t > 1.0f) t = 1.0f;
        return (3.0f - t * 2.0f) * (t * t);
    }

    /**
     * Writes the float, autoboxed to Float, into the given state.
     */
    public static final void setStateValue(MutableState state, float value) {
        state.setValue(value);
    }

    /**
     * Composes the bounds editor for one image path in the current orientation. Position, size and
     * flip are loaded once for each path and orientation and then live in MutableStates held by
     * this group.
     */
    public void showOrientedPreview(Context ctx, String imagePath, StateSetter onDismiss, Composer composer, int orientedFlags) {
        composer.startRestartGroup(563751791);
        // Flag bits per argument: 4 or 2 for ctx (changed or unchanged), 32 or 16 for imagePath,
        // and 256 or 128 for onDismiss; ctx and onDismiss are compared by identity.
        int orientedDirty = orientedFlags | (composer.changedInstance(ctx) ? 4 : 2) | (composer.changed(imagePath) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128);
        // 146 is the all-unchanged pattern 2 + 16 + 128; the body is skipped only when that holds
        // and bit 1 is clear.
        if (!composer.shouldExecute((orientedDirty & 147) != 146, orientedDirty & 1)) {
            composer.skipToGroupEnd();
        } else {
            DhColors ui_colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            // Configuration orientation 2 is landscape; any other value, including undefined, is
            // treated as portrait.
            boolean isLandscape = ctx.getResources().getConfiguration().orientation == 2;
            boolean orientationChanged = composer.changed(isLandscape);
            Object orientationValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (orientationChanged || orientationValue == empty) {
                // The orientation is kept as the string key "land" or "port", which serves as both
                // a storage key and a remember key below.
                orientationValue = isLandscape ? "land" : "port";
                composer.updateRememberedValue(orientationValue);
            }
            String orientation = (String) orientationValue;
            // True when imagePath is flagged as changed, which forces every setting below to
            // reload.
            boolean keyChanged = (orientedDirty & 112) == 32;
            boolean boundsChanged = keyChanged | composer.changed(orientation);
            Object boundsValue = composer.rememberedValue();
            if (boundsChanged || boundsValue == empty) {
                // Bounds for this path and orientation; indices 0 to 3 seed xS, yS, wS and hS, so
                // the array needs at least four entries.
                boundsValue = SettingsReader.loadBounds(ctx, imagePath, orientation);
                composer.updateRememberedValue(boundsValue);
            }
            float[] floats = (float[]) boundsValue;
            // Each of the four states is recreated, and any unsaved edits discarded, whenever the
            // path or orientation changes, so a rotation starts from the stored values for the new
            // orientation.
            boolean xChanged = keyChanged | composer.changed(orientation);
            Object xValue = composer.rememberedValue();
            if (xChanged || xValue == empty) {
                xValue = SnapshotStateKt.mutableStateOf(floats[0], SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(xValue);
            }
            MutableState xS = (MutableState) xValue;
            boolean yChanged = keyChanged | composer.changed(orientation);
            Object yValue = composer.rememberedValue();
            if (yChanged || yValue == empty) {
                yValue = SnapshotStateKt.mutableStateOf(floats[1], SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(yValue);
            }
            MutableState yS = (MutableState) yValue;
            boolean wChanged = keyChanged | composer.changed(orientation);
            Object wValue = composer.rememberedValue();
            if (wChanged || wValue == empty) {
                wValue = SnapshotStateKt.mutableStateOf(floats[2], SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(wValue);
            }
            MutableState wS = (MutableState) wValue;
            boolean hChanged = keyChanged | composer.changed(orientation);
            Object hValue = composer.rememberedValue();
            if (hChanged || hValue == empty) {
                hValue = SnapshotStateKt.mutableStateOf(floats[3], SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(hValue);
            }
            MutableState hS = (MutableState) hValue;
            Object flipValue = composer.rememberedValue();
            // The flip state is keyed only on the path, so it survives an orientation change.
            if (keyChanged || flipValue == empty) {
                flipValue = SnapshotStateKt.mutableStateOf(SettingsReader.loadFlip(ctx, imagePath), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(flipValue);
            }
            MutableState flipS = (MutableState) flipValue;
            // rememberUpdatedState copies each current value into a state object that keeps the
            // same instance across passes; reading xS.getValue() here also makes this group
            // recompose when xS changes.
            MutableState panelX = (MutableState) SnapshotStateKt.rememberUpdatedState(Float.valueOf(((Number) xS.getValue()).floatValue()), composer, 0);
            MutableState panelY = (MutableState) SnapshotStateKt.rememberUpdatedState(Float.valueOf(((Number) yS.getValue()).floatValue()), composer, 0);
            MutableState panelW = (MutableState) SnapshotStateKt.rememberUpdatedState(Float.valueOf(((Number) wS.getValue()).floatValue()), composer, 0);
            MutableState panelH = (MutableState) SnapshotStateKt.rememberUpdatedState(Float.valueOf(((Number) hS.getValue()).floatValue()), composer, 0);
            Modifier modifierA = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // The content lambda gets both the mirrored values and the editable states, plus
            // colours, onDismiss, context, flip, path and orientation.
            BoxWithConstraintsKt.BoxWithConstraints(modifierA, Alignment.Companion.getTopStart(), false, (Function3) ComposableLambdaKt.rememberComposableLambda(2010864453, true, new SettingsPageContent(panelX, panelY, panelW, panelH, xS, yS, wS, hS, ui_colors, onDismiss, ctx, flipS, imagePath, orientation), composer, 0), composer, 3078, 0);
        }
        // A non-null scope means this group may need to recompose later; it is given an
        // ActionLambda2 built from the same arguments and original flags.
        ScopeUpdateScope scopeUpdateU = composer.endRestartGroup();
        if (scopeUpdateU != null) {
        scopeUpdateU.updateScope(new ActionLambda2(orientedFlags, 14, this, ctx, imagePath, onDismiss));
        }
    }

    /**
     * Composes the home-position editor for one pet. Scale, doll, sprite and saved home position
     * are each loaded once per path and remembered, and the x and y states start from the saved
     * fractions.
     */
    public void showPreview(Context context, String str, StateSetter stateSetter, Composer composer, int previewFlags) {
        composer.startRestartGroup(-1983381849);
        // Same flag layout as showOrientedPreview: 4/2 for context, 32/16 for the path and 256/128
        // for the callback.
        int changed = previewFlags | (composer.changedInstance(context) ? 4 : 2) | (composer.changed(str) ? 32 : 16) | (composer.changedInstance(stateSetter) ? 256 : 128);
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Object scaleValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // (changed & 112) == 32 means the path changed, which reloads this value and every
            // remembered value below.
            if (((changed & 112) == 32) || scaleValue == empty) {
                scaleValue = SettingsReader.loadPetScale(context, str);
                composer.updateRememberedValue(scaleValue);
            }
            // The stored scale is a percentage, so 80 becomes 0.8.
            float petScale = ((Number) scaleValue).floatValue() / 100.0f;
            Object dollValue = composer.rememberedValue();
            if (((changed & 112) == 32) || dollValue == empty) {
                dollValue = DollStore.findDoll(context, str);
                composer.updateRememberedValue(dollValue);
            }
            Doll doll = (Doll) dollValue;
            Object spriteValue = composer.rememberedValue();
            if (((changed & 112) == 32) || spriteValue == empty) {
                Bitmap bmp = DollStore.loadDollSprite(context, doll);
                // A missing bitmap leaves the sprite null, and the editor then skips its preview
                // box.
                spriteValue = bmp != null ? AndroidImageBitmap_androidKt.asImageBitmap(bmp) : null;
                composer.updateRememberedValue(spriteValue);
            }
            ImageBitmap sprite = (ImageBitmap) spriteValue;
            Object homeValue = composer.rememberedValue();
            if (((changed & 112) == 32) || homeValue == empty) {
                homeValue = SettingsReader.loadHomePosition(context, str);
                composer.updateRememberedValue(homeValue);
            }
            float[] fArr = (float[]) homeValue;
            Object xValue = composer.rememberedValue();
            if (((changed & 112) == 32) || xValue == empty) {
                // Without a saved home the marker starts at 0.5 across and 0.8 down, as fractions
                // in the same units that positionView multiplies by the display size.
                xValue = SnapshotStateKt.mutableStateOf(fArr != null ? fArr[0] : 0.5f, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(xValue);
            }
            MutableState xS = (MutableState) xValue;
            Object yValue = composer.rememberedValue();
            if (((changed & 112) == 32) || yValue == empty) {
                yValue = SnapshotStateKt.mutableStateOf(fArr != null ? fArr[1] : 0.8f, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(yValue);
            }
            MutableState yS = (MutableState) yValue;
            Modifier modifierA = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // The editor content receives the sprite, scale, both states, colours, the callback,
            // the context and the path.
            BoxWithConstraintsKt.BoxWithConstraints(modifierA, Alignment.Companion.getTopStart(), false, (Function3) ComposableLambdaKt.rememberComposableLambda(1495215101, true, new OverlayEditorContent(sprite, petScale, xS, yS, colors, stateSetter, context, str), composer, 0), composer, 3078, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateU = composer.endRestartGroup();
        if (scopeUpdateU != null) {
        scopeUpdateU.updateScope(new ActionLambda2(previewFlags, 13, this, context, str, stateSetter));
        }
    }

    /**
     * Does nothing when no primary view is showing. The field is cleared before removal, so a
     * repeat call returns at once; removal errors are swallowed, so the host is still destroyed
     * and every reference cleared.
     */
    public static final void dismissPrimary() {
        ComposeView view = overlayView;
        if (view == null) return;
        overlayView = null;
        try {
            WindowManager wm = windowManager;
            if (wm != null) wm.removeView(view);
        } catch (Throwable ignored) {
        }
        windowManager = null;
        ComposeHostOwner host = overlayHost;
        if (host != null) host.destroy();
        overlayHost = null;
    }

    /**
     * Same teardown as dismissPrimary, applied to the secondary set of fields.
     */
    public static final void dismissSecondary() {
        ComposeView view = secondaryView;
        if (view == null) return;
        secondaryView = null;
        try {
            WindowManager wm = secondaryWindowManager;
            if (wm != null) wm.removeView(view);
        } catch (Throwable ignored) {
        }
        secondaryWindowManager = null;
        ComposeHostOwner host = secondaryHost;
        if (host != null) host.destroy();
        secondaryHost = null;
    }

}
