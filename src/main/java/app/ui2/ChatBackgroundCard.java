package app.ui2;

import android.graphics.Bitmap;

import app.doll.DollStore;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import com.norroren.app.MainActivity;

/**
 * Card body for one doll's chat background: an optional thumbnail row with a "use this background"
 * button, then a pick-image row and, when a custom background exists, a remove row.
 */
public final class ChatBackgroundCard implements W3.f_2 {
    public final boolean hasCustomBackground;
    public final String backgroundKey;
    public final String backgroundPath;
    public final MainActivity ctx;
    public final Q.Z_2 bgRefreshTick;
    public final DhColors C;
    public final boolean interactive;

    public ChatBackgroundCard(boolean hasCustomBackground, String backgroundKey, String backgroundPath, MainActivity ctx, Q.Z_2 bgRefreshTick, DhColors C, boolean interactive) {
        this.hasCustomBackground = hasCustomBackground;
        this.backgroundKey = backgroundKey;
        this.backgroundPath = backgroundPath;
        this.ctx = ctx;
        this.bgRefreshTick = bgRefreshTick;
        this.C = C;
        this.interactive = interactive;
    }

    @Override
    public final Object e(Object p1, Object obj, Object obj2) {
        final u.v_2 card = (u.v_2) p1;
        Q.q_2 it = (Q.q_2) obj;
        int dirty = (Integer) obj2;
        X3.j_2.e(card, "$this$Card");
        // Low dirty bits 6 unset means the card parameter has not been compared yet; marks it
        // changed (4) or unchanged (2).
        if ((dirty & 6) == 0) {
            dirty |= it.f(card) ? 4 : 2;
        }
        // Skips the whole body only when nothing changed and skipping is allowed; otherwise it.Y()
        // below reuses the previous output.
        if (it.V(dirty & 1, (dirty & 19) != 18)) {
            ComponentStyle.FILLED.BodyText("这**只**人偶的聊天背景。没设的话就用全局背景（设置 → 外观 → 背景）。其它人偶不受影响。", null, null, it, 3072, 6);
            if (hasCustomBackground) {
                it.e0(76281615);
                String str3 = this.backgroundKey;
                Q.Z_2 tick = this.bgRefreshTick;
                // The refresh tick takes part in the key, so bumping it reloads the bitmap even
                // when key and path stay the same.
                boolean changed = it.f(str3) | it.d(((Number) tick.getValue()).intValue());
                String str4 = this.backgroundPath;
                boolean changed2 = changed | it.f(str4);
                Object bmp = it.Q();
                // Loads on the first pass or when key, tick or path changed; otherwise the
                // remembered bitmap is reused.
                if (changed2 || bmp == Q.l_2.a) {
                    Object loaded;
                    try {
                        // Decodes scaled to 384, which is enough for the 72dp thumbnail.
                        loaded = DollStore.loadScaledBitmap(384, this.ctx, str4);
                    } catch (Throwable t) {
                        // Any throwable is wrapped as a failure value instead of escaping
                        // composition.
                        loaded = o3.c0_2.a(t);
                    }
                    // A failed load leaves no bitmap
                    bmp = (Bitmap) (loaded instanceof K3.i_2 ? null : loaded);
                    it.o0(bmp);
                }
                Bitmap bitmap = (Bitmap) bmp;
                e0.m_2 fillModifiers = e0.m_2.a;
                e0.p_2 rowModifier = u.b_2.q(fillModifiers, 0.0F, 6, 0.0F, 0.0F, 13);
                e0.g_2 verticalAlignment = e0.c_2.n;
                // The row, box and column nodes below each follow the same order: policy, local
                // map, key hash, then modifier.
                u.d0_2 rowPolicy = u.c0_2.a(u.h_2.a, verticalAlignment, it, 48);
                int rowHash = Long.hashCode(it.T);
                Q.o0_2 rowLocalMap = it.l();
                e0.p_2 modifiedRowModifier = e0.a_2.c(it, rowModifier);
                E0.h_2.a.getClass();
                E0.B_2 nodeFactory = E0.g_2.b;
                it.h0();
                // Creates a new node when inserting; otherwise reuses the existing one.
                if (it.S) {
                    it.k(nodeFactory);
                } else {
                    it.r0();
                }
                E0.f_2 setMeasurePolicy = E0.g_2.e;
                Q.r.D(it, setMeasurePolicy, rowPolicy);
                E0.f_2 setLocalMap = E0.g_2.d;
                Q.r.D(it, setLocalMap, rowLocalMap);
                E0.f_2 setCompositeKeyHash = E0.g_2.f;
                Q.r.u(it, Integer.valueOf(rowHash), setCompositeKeyHash);
                E0.e_2 applyKeyHash = E0.g_2.g;
                Q.r.z(it, applyKeyHash);
                E0.f_2 setModifier = E0.g_2.c;
                Q.r.D(it, setModifier, modifiedRowModifier);
                // Rounded 72dp thumbnail with background and border
                e0.p_2 thumbSize = u.g0_2.j(fillModifiers, 72);
                float corner = 12;
                e0.p_2 thumbClipped = i0.h_2.c(thumbSize, A.e_2.a(corner));
                DhColors colors = this.C;
                e0.p_2 thumbBackground = o.A_2.e(thumbClipped, colors.surface, l0.z_2.b);
                A.d borderShape = A.e_2.a(corner);
                e0.p_2 thumbModifier = o.A_2.g(thumbBackground, 1, colors.border, borderShape);
                C0.O_2 boxPolicy = u.n_2.d(e0.c_2.h, false);
                int boxHash = Long.hashCode(it.T);
                Q.o0_2 boxLocalMap = it.l();
                e0.p_2 modifiedBoxModifier = e0.a_2.c(it, thumbModifier);
                it.h0();
                if (it.S) {
                    it.k(nodeFactory);
                } else {
                    it.r0();
                }
                Q.r.D(it, setMeasurePolicy, boxPolicy);
                Q.r.D(it, setLocalMap, boxLocalMap);
                l.a_2.r(boxHash, it, setCompositeKeyHash, it, applyKeyHash);
                Q.r.D(it, setModifier, modifiedBoxModifier);
                // A recycled bitmap cannot be drawn, so it falls back to the placeholder icon just
                // as a failed load does.
                if (bitmap != null && !bitmap.isRecycled()) {
                    it.e0(-197804360);
                    l0.f_2 bitmapPainter = new l0.f_2(bitmap);
                    e0.p_2 fillW = u.g0_2.c(1.0F);
                    o.A_2.c(bitmapPainter, null, fillW, C0.g_2.a, it, 25008);
                    it.q(false);
                } else {
                    it.e0(-197435925);
                    ComponentStyle.OUTLINED.Icon(2131165349, 24.0F, colors.subtitle, null, it, 24630, 8);
                    it.q(false);
                }
                // Closes the thumbnail box opened above.
                it.q(true);
                u.b_2.c(it, u.g0_2.n(fillModifiers, 14));
                u.u_2 columnPolicy = u.t_2.a(u.h_2.c, e0.c_2.p, it, 0);
                int columnHash = Long.hashCode(it.T);
                Q.o0_2 columnLocalMap = it.l();
                e0.p_2 modifiedColumnModifier = e0.a_2.c(it, fillModifiers);
                it.h0();
                if (it.S) {
                    it.k(nodeFactory);
                } else {
                    it.r0();
                }
                Q.r.D(it, setMeasurePolicy, columnPolicy);
                Q.r.D(it, setLocalMap, columnLocalMap);
                l.a_2.r(columnHash, it, setCompositeKeyHash, it, applyKeyHash);
                Q.r.D(it, setModifier, modifiedColumnModifier);
                ComponentStyle componentStyle = ComponentStyle.OUTLINED;
                // Recreates the button handler only when ctx, key or tick changed, so
                // recomposition keeps the same instance.
                boolean changed3 = it.h(this.ctx) | it.f(this.backgroundKey) | it.f(this.bgRefreshTick);
                MainActivity mainActivity = this.ctx;
                Object onUseBackground = it.Q();
                if (changed3 || onUseBackground == Q.l_2.a) {
                    onUseBackground = new ActivityKeyHandler(mainActivity, this.backgroundKey, this.bgRefreshTick, 2);
                    it.o0(onUseBackground);
                }
                componentStyle.ActionButton("使用这张背景", this.interactive, null, null, 2131165349, false, (W3.c_2) onUseBackground, it, 12607494, 44);
                // Closes the column and then the row.
                it.q(true);
                it.q(true);
            } else {
                // Empty group so both branches keep the same group structure.
                it.e0(72755272);
            }
            // Ends the group started in whichever branch above ran.
            it.q(false);
            boolean hasCustomBackground = this.hasCustomBackground;
            // Labels switch between replace and choose, and between set and unset, depending on
            // whether a custom background exists.
            String str = hasCustomBackground ? "更换图片" : "选择图片";
            int iconRes = 2131165350;
            String str2 = hasCustomBackground ? "已设置" : "未设置";
            boolean changed4 = it.f(this.backgroundKey) | it.h(this.ctx) | it.f(this.bgRefreshTick);
            MainActivity mainActivity2 = this.ctx;
            Q.Z_2 mutableState = this.bgRefreshTick;
            Object onPickImage = it.Q();
            if (changed4 || onPickImage == Q.l_2.a) {
                onPickImage = new ActivityKeyAction(this.backgroundKey, mainActivity2, mutableState);
                it.o0(onPickImage);
            }
            ComponentStyle.OUTLINED.Badge(str, null, Integer.valueOf(iconRes), null, str2, false, (W3.a_2) onPickImage, it, 100663680, 106);
            if (this.hasCustomBackground) {
                it.e0(78692485);
                boolean changed5 = it.h(this.ctx) | it.f(this.backgroundKey) | it.f(this.bgRefreshTick);
                MainActivity mainActivity3 = this.ctx;
                Q.Z_2 mutableState2 = this.bgRefreshTick;
                Object onRemoveBackground = it.Q();
                if (changed5 || onRemoveBackground == Q.l_2.a) {
                    onRemoveBackground = new ActivityKeyAction(mainActivity3, this.backgroundKey, mutableState2, 10);
                    it.o0(onRemoveBackground);
                }
                // Shown only when a custom background exists; removing it falls back to the global
                // background.
                ComponentStyle.OUTLINED.Badge("移除背景", null, Integer.valueOf(2131165417), "删掉这张图，回到跟随全局", null, false, (W3.a_2) onRemoveBackground, it, 100666758, 114);
            } else {
                it.e0(72755272);
            }
            it.q(false);
        } else {
            it.Y();
        }
        return K3.o_2.a;
    }
}
