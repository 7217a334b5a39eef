package app.telrelix;

import androidx.compose.runtime.Composer;

import app.ui.NorrorenTheme;
import app.ui.DhColors;
import app.ui.ComposeHostOwner;

import app.ui2.ActionLambda2;
import app.ui2.SettingsPageContent;
import app.ui2.StateSetter;

import app.doll.Doll;
import app.doll.DollStore;
import app.doll.NorrorenStore;

import F0.t0_2;

import androidx.compose.runtime.MutableState;

import u.g0_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.WindowManager;

import org.json.JSONArray;

public final class OverlayManager {

    public static final OverlayManager instance = new OverlayManager();

    public static final OverlayManager secondInstance = new OverlayManager();

    public static WindowManager secondaryWindowManager;

    public static t0_2 secondaryView;

    public static ComposeHostOwner secondaryHost;

    public static WindowManager windowManager;

    public static t0_2 overlayView;

    public static ComposeHostOwner overlayHost;

    public static final void appendAll(JSONArray target, JSONArray source) {
        if (target == null || source == null) return;
        int len = source.length();
        for (int i = 0; i < len; i++) {
            Object val = source.opt(i);
            if (val == null) continue;
            try {
                target.put(val);
            } catch (Throwable ignored) {
            }
        }
    }

    /** 径向衰减：从中心到边缘由强变弱，超出椭圆区域为 0 */
    public static final float radialFalloff(float x, float y, float centerX, float centerY, float radiusX, float radiusY) {
        // 读取静态字段以触发 BubbleView 的类初始化
        int marker = BubbleView.INIT_MARKER;
        float dx = (x - centerX) / radiusX;
        float dy = (y - centerY) / radiusY;
        float dist = (float) Math.sqrt((double) (dx * dx) + dy * dy);
        if (dist >= 1.0f) return 0.0f;
        float t = 1.0f - dist;
        return (3.0f - t * 2.0f) * (t * t);
    }

    public static final float smoothstep(float edge0, float edge1, float x) {
        int marker = BubbleView.INIT_MARKER;
        float t = (x - edge0) / (edge1 - edge0);
        if (t < 0.0f) t = 0.0f;
        if (t > 1.0f) t = 1.0f;
        return (3.0f - t * 2.0f) * (t * t);
    }

    public static final void setStateValue(MutableState state, float value) {
        state.setValue(value);
    }

    public void showOrientedPreview(Context ctx, String imagePath, StateSetter onDismiss, Composer composer, int i5) {
        composer.f0(563751791);
        int i6 = i5 | (composer.h(ctx) ? 4 : 2) | (composer.f(imagePath) ? 32 : 16) | (composer.h(onDismiss) ? 256 : 128);
        if (!composer.V(i6 & 1, (i6 & 147) != 146)) {
            composer.Y();
        } else {
            DhColors ui_colors = (DhColors) composer.j(NorrorenTheme.LocalColors);
            boolean isLandscape = ctx.getResources().getConfiguration().orientation == 2;
            boolean orientationChanged = composer.g(isLandscape);
            Object orientationValue = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            if (orientationChanged || orientationValue == empty) {
                orientationValue = isLandscape ? "land" : "port";
                composer.o0(orientationValue);
            }
            String orientation = (String) orientationValue;
            boolean keyChanged = (i6 & 112) == 32;
            boolean boundsChanged = keyChanged | composer.f(orientation);
            Object boundsValue = composer.Q();
            if (boundsChanged || boundsValue == empty) {
                boundsValue = NorrorenStore.loadBounds(ctx, imagePath, orientation);
                composer.o0(boundsValue);
            }
            float[] floats = (float[]) boundsValue;
            boolean xChanged = keyChanged | composer.f(orientation);
            Object xValue = composer.Q();
            if (xChanged || xValue == empty) {
                xValue = Q.r.w(floats[0]);
                composer.o0(xValue);
            }
            MutableState xS = (MutableState) xValue;
            boolean yChanged = keyChanged | composer.f(orientation);
            Object yValue = composer.Q();
            if (yChanged || yValue == empty) {
                yValue = Q.r.w(floats[1]);
                composer.o0(yValue);
            }
            MutableState yS = (MutableState) yValue;
            boolean wChanged = keyChanged | composer.f(orientation);
            Object wValue = composer.Q();
            if (wChanged || wValue == empty) {
                wValue = Q.r.w(floats[2]);
                composer.o0(wValue);
            }
            MutableState wS = (MutableState) wValue;
            boolean hChanged = keyChanged | composer.f(orientation);
            Object hValue = composer.Q();
            if (hChanged || hValue == empty) {
                hValue = Q.r.w(floats[3]);
                composer.o0(hValue);
            }
            MutableState hS = (MutableState) hValue;
            Object flipValue = composer.Q();
            if (keyChanged || flipValue == empty) {
                flipValue = Q.r.w(NorrorenStore.loadFlip(ctx, imagePath));
                composer.o0(flipValue);
            }
            MutableState flipS = (MutableState) flipValue;
            MutableState panelX = Q.r.B(((Number) xS.getValue()).floatValue(), composer);
            MutableState panelY = Q.r.B(((Number) yS.getValue()).floatValue(), composer);
            MutableState panelW = Q.r.B(((Number) wS.getValue()).floatValue(), composer);
            MutableState panelH = Q.r.B(((Number) hS.getValue()).floatValue(), composer);
            e0.p_2 modifierA = g0_2.c(1.0F);
            u.b_2.a(modifierA, null, Y.j_2.d(2010864453, new SettingsPageContent(panelX, panelY, panelW, panelH, xS, yS, wS, hS, ui_colors, onDismiss, ctx, flipS, imagePath, orientation), composer), composer, 3078);
        }
        Q.t0_2 scopeUpdateU = composer.u();
        if (scopeUpdateU != null) {
        scopeUpdateU.d = new ActionLambda2(i5, 14, this, ctx, imagePath, onDismiss);
        }
    }

    public void showPreview(Context context, String str, StateSetter stateSetter, Composer composer, int i5) {
        composer.f0(-1983381849);
        int changed = i5 | (composer.h(context) ? 4 : 2) | (composer.f(str) ? 32 : 16) | (composer.h(stateSetter) ? 256 : 128);
        if (composer.V(changed & 1, (changed & 147) != 146)) {
            DhColors colors = (DhColors) composer.j(NorrorenTheme.LocalColors);
            Object scaleValue = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            if (((changed & 112) == 32) || scaleValue == empty) {
                scaleValue = NorrorenStore.loadPetScale(context, str);
                composer.o0(scaleValue);
            }
            float petScale = ((Number) scaleValue).floatValue() / 100.0f;
            Object dollValue = composer.Q();
            if (((changed & 112) == 32) || dollValue == empty) {
                dollValue = DollStore.findDoll(context, str);
                composer.o0(dollValue);
            }
            Doll doll = (Doll) dollValue;
            Object spriteValue = composer.Q();
            if (((changed & 112) == 32) || spriteValue == empty) {
                Bitmap bmp = DollStore.loadDollSprite(context, doll);
                spriteValue = bmp != null ? new l0.f_2(bmp) : null;
                composer.o0(spriteValue);
            }
            l0.f_2 sprite = (l0.f_2) spriteValue;
            Object homeValue = composer.Q();
            if (((changed & 112) == 32) || homeValue == empty) {
                homeValue = NorrorenStore.loadHomePosition(context, str);
                composer.o0(homeValue);
            }
            float[] fArr = (float[]) homeValue;
            Object xValue = composer.Q();
            if (((changed & 112) == 32) || xValue == empty) {
                xValue = Q.r.w(fArr != null ? fArr[0] : 0.5f);
                composer.o0(xValue);
            }
            MutableState xS = (MutableState) xValue;
            Object yValue = composer.Q();
            if (((changed & 112) == 32) || yValue == empty) {
                yValue = Q.r.w(fArr != null ? fArr[1] : 0.8f);
                composer.o0(yValue);
            }
            MutableState yS = (MutableState) yValue;
            e0.p_2 modifierA = g0_2.c(1.0F);
            u.b_2.a(modifierA, null, Y.j_2.d(1495215101, new OverlayEditorContent(sprite, petScale, xS, yS, colors, stateSetter, context, str), composer), composer, 3078);
        } else {
            composer.Y();
        }
        Q.t0_2 scopeUpdateU = composer.u();
        if (scopeUpdateU != null) {
        scopeUpdateU.d = new ActionLambda2(i5, 13, this, context, str, stateSetter);
        }
    }

    public static final void dismissPrimary() {
        t0_2 view = overlayView;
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

    public static final void dismissSecondary() {
        t0_2 view = secondaryView;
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
