package app.ui2;

import androidx.compose.ui.Modifier;
import kotlin.ResultKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import android.graphics.Bitmap;

import app.doll.DollStore;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import com.norroren.app.MainActivity;

/**
 * Card body for one doll's chat background: an optional thumbnail row with a "use this background"
 * button, then a pick-image row and, when a custom background exists, a remove row.
 */
public final class ChatBackgroundCard implements Function3 {
    public final boolean hasCustomBackground;
    public final String backgroundKey;
    public final String backgroundPath;
    public final MainActivity ctx;
    public final MutableState bgRefreshTick;
    public final DhColors C;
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
        final u.v_2 card = (u.v_2) p1;
        Composer it = (Composer) obj;
        int dirty = (Integer) obj2;
        Intrinsics.checkNotNullParameter(card, "$this$Card");
        // Low dirty bits 6 unset means the card parameter has not been compared yet; marks it
        // changed (4) or unchanged (2).
        if ((dirty & 6) == 0) {
            dirty |= it.changed(card) ? 4 : 2;
        }
        // Skips the whole body only when nothing changed and skipping is allowed; otherwise it.skipToGroupEnd()
        // below reuses the previous output.
        if (it.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            ComponentStyle.FILLED.BodyText("这**只**人偶的聊天背景。没设的话就用全局背景（设置 → 外观 → 背景）。其它人偶不受影响。", null, null, it, 3072, 6);
            if (hasCustomBackground) {
                it.startReplaceGroup(76281615);
                String str3 = this.backgroundKey;
                MutableState tick = this.bgRefreshTick;
                // The refresh tick takes part in the key, so bumping it reloads the bitmap even
                // when key and path stay the same.
                boolean changed = it.changed(str3) | it.changed(((Number) tick.getValue()).intValue());
                String str4 = this.backgroundPath;
                boolean changed2 = changed | it.changed(str4);
                Object bmp = it.rememberedValue();
                // Loads on the first pass or when key, tick or path changed; otherwise the
                // remembered bitmap is reused.
                if (changed2 || bmp == Composer.Companion.getEmpty()) {
                    Object loaded;
                    try {
                        // Decodes scaled to 384, which is enough for the 72dp thumbnail.
                        loaded = DollStore.loadScaledBitmap(384, this.ctx, str4);
                    } catch (Throwable t) {
                        // Any throwable is wrapped as a failure value instead of escaping
                        // composition.
                        loaded = ResultKt.createFailure(t);
                    }
                    // A failed load leaves no bitmap
                    bmp = (Bitmap) (loaded instanceof K3.i_2 ? null : loaded);
                    it.updateRememberedValue(bmp);
                }
                Bitmap bitmap = (Bitmap) bmp;
                e0.m_2 fillModifiers = Modifier.Companion;
                Modifier rowModifier = u.b_2.q(fillModifiers, 0.0F, 6, 0.0F, 0.0F, 13);
                e0.g_2 verticalAlignment = e0.c_2.n;
                // The row, box and column nodes below each follow the same order: policy, local
                // map, key hash, then modifier.
                u.d0_2 rowPolicy = u.c0_2.a(u.h_2.a, verticalAlignment, it, 48);
                int rowHash = it.getCompoundKeyHash();
                Q.o0_2 rowLocalMap = it.getCurrentCompositionLocalMap();
                Modifier modifiedRowModifier = e0.a_2.c(it, rowModifier);
                E0.h_2.a.getClass();
                E0.B_2 nodeFactory = E0.g_2.b;
                it.startReusableNode();
                // Creates a new node when inserting; otherwise reuses the existing one.
                if (it.getInserting()) {
                    it.createNode(nodeFactory);
                } else {
                    it.useNode();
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
                Modifier thumbSize = u.g0_2.j(fillModifiers, 72);
                float corner = 12;
                Modifier thumbClipped = i0.h_2.c(thumbSize, A.e_2.a(corner));
                DhColors colors = this.C;
                Modifier thumbBackground = o.A_2.e(thumbClipped, colors.surface, l0.z_2.b);
                A.d borderShape = A.e_2.a(corner);
                Modifier thumbModifier = o.A_2.g(thumbBackground, 1, colors.border, borderShape);
                C0.O_2 boxPolicy = u.n_2.d(e0.c_2.h, false);
                int boxHash = it.getCompoundKeyHash();
                Q.o0_2 boxLocalMap = it.getCurrentCompositionLocalMap();
                Modifier modifiedBoxModifier = e0.a_2.c(it, thumbModifier);
                it.startReusableNode();
                if (it.getInserting()) {
                    it.createNode(nodeFactory);
                } else {
                    it.useNode();
                }
                Q.r.D(it, setMeasurePolicy, boxPolicy);
                Q.r.D(it, setLocalMap, boxLocalMap);
                l.a_2.r(boxHash, it, setCompositeKeyHash, it, applyKeyHash);
                Q.r.D(it, setModifier, modifiedBoxModifier);
                // A recycled bitmap cannot be drawn, so it falls back to the placeholder icon just
                // as a failed load does.
                if (bitmap != null && !bitmap.isRecycled()) {
                    it.startReplaceGroup(-197804360);
                    l0.f_2 bitmapPainter = new l0.f_2(bitmap);
                    Modifier fillW = u.g0_2.c(1.0F);
                    o.A_2.c(bitmapPainter, null, fillW, C0.g_2.a, it, 25008);
                    it.endReplaceGroup();
                } else {
                    it.startReplaceGroup(-197435925);
                    ComponentStyle.OUTLINED.Icon(2131165349, 24.0F, colors.subtitle, null, it, 24630, 8);
                    it.endReplaceGroup();
                }
                // Closes the thumbnail box opened above.
                it.endNode();
                u.b_2.c(it, u.g0_2.n(fillModifiers, 14));
                u.u_2 columnPolicy = u.t_2.a(u.h_2.c, e0.c_2.p, it, 0);
                int columnHash = it.getCompoundKeyHash();
                Q.o0_2 columnLocalMap = it.getCurrentCompositionLocalMap();
                Modifier modifiedColumnModifier = e0.a_2.c(it, fillModifiers);
                it.startReusableNode();
                if (it.getInserting()) {
                    it.createNode(nodeFactory);
                } else {
                    it.useNode();
                }
                Q.r.D(it, setMeasurePolicy, columnPolicy);
                Q.r.D(it, setLocalMap, columnLocalMap);
                l.a_2.r(columnHash, it, setCompositeKeyHash, it, applyKeyHash);
                Q.r.D(it, setModifier, modifiedColumnModifier);
                ComponentStyle componentStyle = ComponentStyle.OUTLINED;
                // Recreates the button handler only when ctx, key or tick changed, so
                // recomposition keeps the same instance.
                boolean changed3 = it.changedInstance(this.ctx) | it.changed(this.backgroundKey) | it.changed(this.bgRefreshTick);
                MainActivity mainActivity = this.ctx;
                Object onUseBackground = it.rememberedValue();
                if (changed3 || onUseBackground == Composer.Companion.getEmpty()) {
                    onUseBackground = new ActivityKeyHandler(mainActivity, this.backgroundKey, this.bgRefreshTick, 2);
                    it.updateRememberedValue(onUseBackground);
                }
                componentStyle.ActionButton("使用这张背景", this.interactive, null, null, 2131165349, false, (Function1) onUseBackground, it, 12607494, 44);
                // Closes the column and then the row.
                it.endNode();
                it.endNode();
            } else {
                // Empty group so both branches keep the same group structure.
                it.startReplaceGroup(72755272);
            }
            // Ends the group started in whichever branch above ran.
            it.endReplaceGroup();
            boolean hasCustomBackground = this.hasCustomBackground;
            // Labels switch between replace and choose, and between set and unset, depending on
            // whether a custom background exists.
            String str = hasCustomBackground ? "更换图片" : "选择图片";
            int iconRes = 2131165350;
            String str2 = hasCustomBackground ? "已设置" : "未设置";
            boolean changed4 = it.changed(this.backgroundKey) | it.changedInstance(this.ctx) | it.changed(this.bgRefreshTick);
            MainActivity mainActivity2 = this.ctx;
            MutableState mutableState = this.bgRefreshTick;
            Object onPickImage = it.rememberedValue();
            if (changed4 || onPickImage == Composer.Companion.getEmpty()) {
                onPickImage = new ActivityKeyAction(this.backgroundKey, mainActivity2, mutableState);
                it.updateRememberedValue(onPickImage);
            }
            ComponentStyle.OUTLINED.SettingsRow(str, null, Integer.valueOf(iconRes), null, str2, false, (Function0) onPickImage, it, 100663680, 106);
            if (this.hasCustomBackground) {
                it.startReplaceGroup(78692485);
                boolean changed5 = it.changedInstance(this.ctx) | it.changed(this.backgroundKey) | it.changed(this.bgRefreshTick);
                MainActivity mainActivity3 = this.ctx;
                MutableState mutableState2 = this.bgRefreshTick;
                Object onRemoveBackground = it.rememberedValue();
                if (changed5 || onRemoveBackground == Composer.Companion.getEmpty()) {
                    onRemoveBackground = new ActivityKeyAction(mainActivity3, this.backgroundKey, mutableState2, 10);
                    it.updateRememberedValue(onRemoveBackground);
                }
                // Shown only when a custom background exists; removing it falls back to the global
                // background.
                ComponentStyle.OUTLINED.SettingsRow("移除背景", null, Integer.valueOf(2131165417), "删掉这张图，回到跟随全局", null, false, (Function0) onRemoveBackground, it, 100666758, 114);
            } else {
                it.startReplaceGroup(72755272);
            }
            it.endReplaceGroup();
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
