package app.ui2;

import android.graphics.Bitmap;
import com.norroren.app.MainActivity;
import app.norroren.ActionCallback;
import app.provider.ColorTextField;
import app.provider.SectionContent;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;

// kind 0: clear or delete button for the selected item; kind 1: avatar and profile fields.
public final class ProfilePageContent implements W3.f_2 {
    public final int kind;
    public final Q.Z_2 nameState;
    public final Q.Z_2 signatureState;
    public final DhColors colors;
    public final Object avatarBitmap;
    public final MainActivity activity;
    public final Q.Z_2 avatarState;
    public final boolean showRemove;

    public ProfilePageContent(Q.Z_2 mutableState, Q.Z_2 mutableState2, DhColors dhColors, Bitmap bitmap, MainActivity mainActivity, Q.Z_2 mutableState3, boolean z) {
        this.kind = 1;
        this.nameState = mutableState;
        this.signatureState = mutableState2;
        this.colors = dhColors;
        this.avatarBitmap = bitmap;
        this.activity = mainActivity;
        this.avatarState = mutableState3;
        this.showRemove = z;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                u.e0_2 rowScope = (u.e0_2) obj;
                Q.q_2 composer = (Q.q_2) obj2;
                int intValue = (Integer) obj3;
                X3.j_2.e(rowScope, "$this$Page");
                if (composer.V(intValue & 1, (intValue & 17) != 16)) {
                    // Buttons appear only while signatureState holds a value; otherwise an empty
                    // group is emitted.
                    if (this.signatureState.getValue() != null) {
                        composer.e0(501618300);
                        Q.e_2 emptyMarker = Q.l_2.a;
                        ComponentStyle componentStyle = ComponentStyle.OUTLINED;
                        DhColors dhColors = this.colors;
                        if (this.showRemove) {
                            composer.e0(501622051);
                            long titleColor = dhColors.title;
                            Object objQ = composer.Q();
                            // This callback is built once and cached in the composer slot, since
                            // avatarState is treated as fixed for this call site.
                            if (objQ == emptyMarker) {
                                objQ = new ActionCallback(this.avatarState, 25);
                                composer.o0(objQ);
                            }
                            componentStyle.Avatar(2131165333, 20.0f, titleColor, null, "\u6e05\u7a7a", null, (W3.a_2) objQ, composer, 14180406, 40);
                            composer.q(false);
                        } else {
                            composer.e0(501891627);
                            long dangerColor = dhColors.danger;
                            MainActivity mainActivity = this.activity;
                            boolean changed = composer.h(mainActivity);
                            // In kind 0 avatarBitmap holds the item id string, set by the second
                            // constructor.
                            String itemId = (String) this.avatarBitmap;
                            boolean changed2 = changed | composer.f(itemId);
                            Q.Z_2 mutableState = this.nameState;
                            boolean changed3 = changed2 | composer.f(mutableState);
                            Object objQ3 = composer.Q();
                            // The delete callback is rebuilt whenever the activity, item id or
                            // name state changes, so it never acts on a stale item.
                            if (changed3 || objQ3 == emptyMarker) {
                                objQ3 = new DialogShowLambda(mainActivity, itemId, mutableState, 0);
                                composer.o0(objQ3);
                            }
                            componentStyle.Avatar(2131165417, 20.0f, dangerColor, null, "\u5220\u9664\u52a8\u4f5c", null, (W3.a_2) objQ3, composer, 12607542, 40);
                            composer.q(false);
                        }
                    } else {
                        composer.e0(488669817);
                    }
                    composer.q(false);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            }
            default: {
                u.v_2 columnScope = (u.v_2) obj;
                Q.q_2 composer2 = (Q.q_2) obj2;
                int intValue2 = (Integer) obj3;
                X3.j_2.e(columnScope, "$this$Page");
                if (composer2.V(intValue2 & 1, (intValue2 & 17) != 16)) {
                    e0.m_2 companion = e0.m_2.a;
                    e0.p_2 modifierQ = u.b_2.q(companion, 0.0f, 6, 0.0f, 0.0f, 13);
                    e0.g_2 verticalAlignment = e0.c_2.n;
                    u.d0_2 rowMeasurePolicy = u.c0_2.a(u.h_2.a, verticalAlignment, composer2, 48);
                    int i2 = Long.hashCode(composer2.T);
                    Q.o0_2 compositionScopeE = composer2.l();
                    e0.p_2 modifier2 = e0.a_2.c(composer2, modifierQ);
                    E0.h_2.a.getClass();
                    E0.B_2 composeKey = E0.g_2.b;
                    composer2.h0();
                    if (composer2.S) {
                        composer2.k(composeKey);
                    } else {
                        composer2.r0();
                    }
                    E0.f_2 setMeasurePolicy = E0.g_2.e;
                    Q.r.D(composer2, setMeasurePolicy, rowMeasurePolicy);
                    E0.f_2 setLocalMap = E0.g_2.d;
                    Q.r.D(composer2, setLocalMap, compositionScopeE);
                    E0.f_2 composerSetter = E0.g_2.f;
                    Q.r.u(composer2, Integer.valueOf(i2), composerSetter);
                    E0.e_2 composerUpdater = E0.g_2.g;
                    Q.r.z(composer2, composerUpdater);
                    E0.f_2 composerSetter2 = E0.g_2.c;
                    Q.r.D(composer2, composerSetter2, modifier2);
                    // The avatar is an 84 by 84 box clipped with a 999 corner radius, giving a
                    // full circle for any size up to that.
                    e0.p_2 modifierC = i0.h_2.c(u.g0_2.j(companion, 84), A.e_2.a(999));
                    DhColors obj8 = this.colors;
                    e0.p_2 modifierE = o.A_2.e(modifierC, obj8.soft, l0.z_2.b);
                    C0.O_2 measureResultD2 = u.n_2.d(e0.c_2.h, false);
                    int i3 = Long.hashCode(composer2.T);
                    Q.o0_2 compositionScopeE2 = composer2.l();
                    e0.p_2 modifier3 = e0.a_2.c(composer2, modifierE);
                    composer2.h0();
                    if (composer2.S) {
                        composer2.k(composeKey);
                    } else {
                        composer2.r0();
                    }
                    Q.r.D(composer2, setMeasurePolicy, measureResultD2);
                    Q.r.D(composer2, setLocalMap, compositionScopeE2);
                    l.a_2.r(i3, composer2, composerSetter, composer2, composerUpdater);
                    Q.r.D(composer2, composerSetter2, modifier3);
                    ComponentStyle componentStyle2 = ComponentStyle.OUTLINED;
                    Bitmap bitmap3 = (Bitmap) this.avatarBitmap;
                    // A recycled bitmap cannot be drawn, so it falls back to the placeholder icon
                    // like a null one.
                    if (bitmap3 != null && !bitmap3.isRecycled()) {
                        composer2.e0(-1332282571);
                        // The image fills the circular box and is cropped to it.
                        o.A_2.c(new l0.f_2(bitmap3), null, u.g0_2.c(1.0f), C0.g_2.a, composer2, 25008);
                        composer2.q(false);
                    } else {
                        composer2.e0(-1331787346);
                        componentStyle2.IconGlyph(2131165323, 28.0f, obj8.subtitle, null, composer2, 24630, 8);
                        composer2.q(false);
                    }
                    composer2.q(true);
                    u.b_2.c(composer2, u.g0_2.n(companion, 16));
                    u.u_2 columnMeasurePolicy = u.t_2.a(u.h_2.c, e0.c_2.p, composer2, 0);
                    int i4 = Long.hashCode(composer2.T);
                    Q.o0_2 compositionScopeE3 = composer2.l();
                    e0.p_2 modifier4 = e0.a_2.c(composer2, companion);
                    composer2.h0();
                    if (composer2.S) {
                        composer2.k(composeKey);
                    } else {
                        composer2.r0();
                    }
                    Q.r.D(composer2, setMeasurePolicy, columnMeasurePolicy);
                    Q.r.D(composer2, setLocalMap, compositionScopeE3);
                    l.a_2.r(i4, composer2, composerSetter, composer2, composerUpdater);
                    Q.r.D(composer2, composerSetter2, modifier4);
                    // Both badge buttons share this 180 width so they line up in the column.
                    float buttonWidth = 180;
                    e0.p_2 modifierN = u.g0_2.n(companion, buttonWidth);
                    Integer valueOf3 = 2131165350;
                    MainActivity mainActivity = this.activity;
                    boolean changedActivity = composer2.h(mainActivity);
                    Q.Z_2 mutableState4 = this.avatarState;
                    boolean zEl = changedActivity | composer2.f(mutableState4);
                    Object objQ4 = composer2.Q();
                    Q.e_2 emptyMarker = Q.l_2.a;
                    // The change callback is cached but rebuilt when the activity or avatar state
                    // changes.
                    if (zEl || objQ4 == emptyMarker) {
                        objQ4 = new ThemeRestoreAction(mainActivity, mutableState4, 13);
                        composer2.o0(objQ4);
                    }
                    componentStyle2.Badge("\u66f4\u6362\u5934\u50cf", modifierN, valueOf3, null, null, false, (W3.a_2) objQ4, composer2, 100663734, 120);
                    long hintSize = o3.r5.d(4294967296L, 12.0f);
                    T0.e_2 bodyFont = (T0.e_2) composer2.j(NorrorenTheme.LocalBodyFont);
                    N.j0_2.a("\u70b9\u51fb\u300c\u66f4\u6362\u5934\u50cf\u300d\u2192 \u4ece\u76f8\u518c\u9009\u4e00\u5f20", u.b_2.q(companion, 2, 4, 0.0f, 0.0f, 12), obj8.subtitle, hintSize, null, bodyFont, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24582, 0, 261992);
                    // The remove button shows only when showRemove is set; the empty group keeps
                    // the group structure stable when it toggles.
                    if (this.showRemove) {
                        composer2.e0(-1560098390);
                        e0.p_2 modifierN2 = u.g0_2.n(companion, buttonWidth);
                        Integer valueOf4 = 2131165417;
                        boolean zEl2 = composer2.f(mutableState4) | composer2.h(mainActivity);
                        Object objQ5 = composer2.Q();
                        if (zEl2 || objQ5 == emptyMarker) {
                            objQ5 = new ThemeRestoreAction(mainActivity, mutableState4, 14);
                            composer2.o0(objQ5);
                        }
                        componentStyle2.Badge("\u79fb\u9664\u5934\u50cf", modifierN2, valueOf4, null, null, false, (W3.a_2) objQ5, composer2, 100663734, 120);
                    } else {
                        composer2.e0(-1568248290);
                    }
                    composer2.q(false);
                    // Closes the text column and then the avatar row before the form fields that
                    // follow.
                    composer2.q(true);
                    composer2.q(true);
                    ComponentStyle formStyle = ComponentStyle.DEFAULT;
                    formStyle.BodyText("头像只存在这台设备上，不会上传。", null, null, composer2, 3078, 6);
                    Q.Z_2 mutableState5 = this.nameState;
                    String str3 = (String) mutableState5.getValue();
                    boolean zEl3 = composer2.f(mutableState5);
                    Object objQ6 = composer2.Q();
                    if (zEl3 || objQ6 == emptyMarker) {
                        // Each field gets its own cached updater keyed on its state, so edits go
                        // only to that state.
                        objQ6 = new ColorTextField(mutableState5, 24);
                        composer2.o0(objQ6);
                    }
                    formStyle.TextInput(str3, (W3.c_2) objQ6, null, "昵称", "我", false, false, 0, 0, null, composer2, 27648, 996);
                    formStyle.BodyText("留空就用「我」，最多 20 个字。", null, null, composer2, 3078, 6);
                    Q.Z_2 mutableState6 = this.signatureState;
                    String str4 = (String) mutableState6.getValue();
                    boolean zEl4 = composer2.f(mutableState6);
                    Object objQ7 = composer2.Q();
                    if (zEl4 || objQ7 == emptyMarker) {
                        objQ7 = new ColorTextField(mutableState6, 25);
                        composer2.o0(objQ7);
                    }
                    // The signature field also receives a trailing slot built from the colors and
                    // its own state.
                    formStyle.TextInput(str4, (W3.c_2) objQ7, null, "个性签名", "一句话介绍自己", false, false, 0, 0, Y.j_2.d(-739999657, new SectionContent(obj8, mutableState6, 1), composer2), composer2, 805334016, 484);
                    formStyle.BodyText("「签名」和「个性」是同一个东西，改这里就够了。", null, null, composer2, 3078, 6);
                } else {
                    composer2.Y();
                }
                return K3.o_2.a;
            }
        }
    }

    /**
     * Builds the kind 0 variant; the str argument becomes the item id stored in avatarBitmap.
     */
    public ProfilePageContent(boolean z, DhColors dhColors, MainActivity mainActivity, String str, Q.Z_2 mutableState, Q.Z_2 mutableState2, Q.Z_2 mutableState3) {
        this.kind = 0;
        this.showRemove = z;
        this.colors = dhColors;
        this.activity = mainActivity;
        this.avatarBitmap = str;
        this.nameState = mutableState;
        this.signatureState = mutableState2;
        this.avatarState = mutableState3;
    }
}
