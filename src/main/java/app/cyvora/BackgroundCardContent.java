package app.cyvora;

import android.os.Build;

import app.backdrop.ChatUtils;

import app.core.ColorAlpha;

import app.ui.ComponentStyle;

import app.ui.DhColors;

import app.ui.NorrorenTheme;

import app.ui2.SettingsComposeHandler;

import app.ui3.UiStateFlags;

import com.norroren.app.MainActivity;

/**
 * Card body for two settings cards, picked by mode: 0 draws the background image sliders, any
 * other value draws the dialog transparency and blur sliders.
 */
public final class BackgroundCardContent implements W3.f_2 {
    public final int mode;
    public final MainActivity activity;
    public final DhColors resources;

    public BackgroundCardContent(MainActivity activity, DhColors resources, int i) {
        this.mode = i;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (mode) {
            case 0:
                {
                    u.v_2 Card = (u.v_2) obj;
                    Q.q_2 composer = (Q.q_2) obj2;
                    int iIntValue = ((Integer) obj3).intValue();
                    X3.j_2.e(Card, "$this$Card");
                    // Skips the body when the low changed bit is clear and bits 0x11 equal 16
                    // exactly; composer.Y() then reuses the previous output.
                    if (composer.V(iIntValue & 1, (iIntValue & 0x11) != 16)) {
                        SettingsPages shellPage = SettingsPages.shellPage;
                        Q.i0_2 minWidth = UiStateFlags.minWidth;
                        int imageAlpha = ((Number) minWidth.getValue()).intValue();
                        // The hint follows the value's bands: 0..8, 9..45, 46..75, and anything
                        // above 75. For example, 40 gets the "recommended" hint.
                        String imageAlphaLabel = "背景图透明度\u00A0\u00A0"
                                .concat(imageAlpha <= 8 ? "（几乎看不见了）"
                                : imageAlpha <= 45 ? "（推荐，字最清楚）"
                                : imageAlpha <= 75 ? "（图更明显，注意看字）"
                                : "（原图，气泡可能和背景糊在一起）");
                        // The value is read again from the state object, so it matches the value
                        // the label was built from within this pass.
                        int imageAlphaValue = ((Number) minWidth.getValue()).intValue();
                        MainActivity mainActivity = activity;
                        boolean activityChanged = composer.h(mainActivity);
                        // composer.Q() hands back remembered slots in call order, so these four
                        // remember blocks must keep the same order on every pass.
                        Object imageAlphaHandler = composer.Q();
                        Q.e_2 empty = Q.l_2.a;
                        // Each slider handler is remembered and only rebuilt when the activity changes.
                        if (activityChanged || imageAlphaHandler == empty) {
                            imageAlphaHandler = new SettingsComposeHandler(mainActivity, 13);
                            composer.o0(imageAlphaHandler);
                        }
                        // The slider maximum is 100 for this row. The blur row below uses 24.
                        shellPage.drawStatRow("背景图透明度", imageAlphaLabel, 100, imageAlphaValue, 2131165331,
                                (W3.e_2) imageAlphaHandler, composer, 24966);
                        Q.i0_2 offsetY = UiStateFlags.offsetY;
                        int blur = ((Number) offsetY.getValue()).intValue();
                        // Blur bands: 0 or less, 1..8, 9..16, and 17 and above. Unlike the alpha
                        // label, the test is "<= 0", so a negative value also gets the default
                        // hint.
                        String blurLabel = "背景毛玻璃\u00A0\u00A0"
                                .concat(blur <= 0 ? "（默认，原图清晰）"
                                : blur <= 8 ? "（轻微柔化）"
                                : blur <= 16 ? "（明显朦胧）"
                                : "（重度模糊，只留色块）");
                        int blurValue = ((Number) offsetY.getValue()).intValue();
                        boolean activityChanged1 = composer.h(mainActivity);
                        Object blurHandler = composer.Q();
                        if (activityChanged1 || blurHandler == empty) {
                            blurHandler = new SettingsComposeHandler(mainActivity, 14);
                            composer.o0(blurHandler);
                        }
                        shellPage.drawStatRow("背景毛玻璃", blurLabel, 24, blurValue, 2131165295, (W3.e_2) blurHandler,
                                composer, 24966);
                        Q.i0_2 maxHeight = UiStateFlags.maxHeight;
                        int scrim = ((Number) maxHeight.getValue()).intValue();
                        // Scrim and card-alpha bands count down from high values: 95 and up is the
                        // default. For example, 60 gets the "slightly lighter" hint and 19 the
                        // "almost none" hint.
                        String scrimLabel = "遮罩强度\u00A0\u00A0"
                                .concat(scrim >= 95 ? "（默认，按可读性自动压暗）"
                                : scrim >= 55 ? "（略淡，图更清楚）"
                                : scrim >= 20 ? "（很淡，注意看字）"
                                : "（几乎不加遮罩，原图直出）");
                        int scrimValue = ((Number) maxHeight.getValue()).intValue();
                        boolean activityChanged2 = composer.h(mainActivity);
                        Object scrimHandler = composer.Q();
                        if (activityChanged2 || scrimHandler == empty) {
                            scrimHandler = new SettingsComposeHandler(mainActivity, 15);
                            composer.o0(scrimHandler);
                        }
                        shellPage.drawStatRow("遮罩强度", scrimLabel, 100, scrimValue, 2131165327, (W3.e_2) scrimHandler,
                                composer, 24966);
                        Q.i0_2 maxWidth = UiStateFlags.maxWidth;
                        int cardAlpha = ((Number) maxWidth.getValue()).intValue();
                        String cardAlphaLabel = "卡片透明度\u00A0\u00A0"
                                .concat(cardAlpha >= 95 ? "（默认，卡片最实）"
                                : cardAlpha >= 60 ? "（略透，能看见背景）"
                                : cardAlpha >= 25 ? "（很透，背景明显）"
                                : "（几乎全透，字可能看不清）");
                        int cardAlphaValue = ((Number) maxWidth.getValue()).intValue();
                        boolean activityChanged3 = composer.h(mainActivity);
                        Object cardAlphaHandler = composer.Q();
                        if (activityChanged3 || cardAlphaHandler == empty) {
                            cardAlphaHandler = new SettingsComposeHandler(mainActivity, 16);
                            composer.o0(cardAlphaHandler);
                        }
                        shellPage.drawStatRow("卡片透明度", cardAlphaLabel, 100, cardAlphaValue, 2131165408,
                                (W3.e_2) cardAlphaHandler, composer, 24966);
                        // Explanatory text saying the four sliders are independent of each other.
                        ComponentStyle.FILLED.BodyText("这四项互相独立：透明度管图片、毛玻璃管图片有多糊、遮罩管压暗层、卡片管卡片底。",
                                null, null, composer, 3078, 6);
                        e0.m_2 modifier = e0.m_2.a;
                        u.b_2.c(composer, u.g0_2.f(modifier, 2));
                        e0.g_2 centerVertically = e0.c_2.n;
                        u.d0_2 rowPolicy = u.c0_2.a(u.h_2.a, centerVertically, composer, 48);
                        // The row is built as a layout node: create it or reuse it, then set the
                        // measure policy, composition scope, hash key and modifier, in that order.
                        int iHashCode = Long.hashCode(composer.T);
                        Q.o0_2 compositionScopeL = composer.l();
                        e0.p_2 modifierC = e0.a_2.c(composer, modifier);
                        E0.h_2.a.getClass();
                        E0.B_2 composeKey = E0.g_2.b;
                        composer.h0();
                        if (composer.S) {
                            composer.k(composeKey);
                        } else {
                            composer.r0();
                        }
                        Q.r.D(composer, E0.g_2.e, rowPolicy);
                        Q.r.D(composer, E0.g_2.d, compositionScopeL);
                        Q.r.u(composer, iHashCode, E0.g_2.f);
                        Q.r.z(composer, E0.g_2.g);
                        Q.r.D(composer, E0.g_2.c, modifierC);
                        ComponentStyle outlined = ComponentStyle.OUTLINED;
                        DhColors colors = resources;
                        outlined.IconGlyph(2131165380, 14.0F, colors.line, null, composer, 24630, 8);
                        u.b_2.c(composer, u.g0_2.n(modifier, 6));
                        // pageIndex indexes themeModeNames directly, so it has to stay within that
                        // array's length.
                        String themeLabel = B.l0_2.s("主题跟随：",
                                ChatUtils.themeModeNames[((Number) UiStateFlags.pageIndex.getValue()).intValue()]);
                        // The 12.0F size is packed with the 4294967296L unit tag into a single
                        // long.
                        long fontSize = ColorAlpha.pack(4294967296L, 12.0F);
                        T0.e_2 typography = (T0.e_2) composer.j(NorrorenTheme.typographyLocal);
                        N.j0_2.a(themeLabel, null, colors.line, fontSize, null, typography, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 24576, 0, 261994);
                        // Closes the row node opened by h0().
                        composer.q(true);
                    } else {
                        composer.Y();
                    }
                    return K3.o_2.a;
                }
            default:
                {
                    u.v_2 Card2 = (u.v_2) obj;
                    Q.q_2 composer2 = (Q.q_2) obj2;
                    int iIntValue2 = ((Integer) obj3).intValue();
                    X3.j_2.e(Card2, "$this$Card");
                    if (composer2.V(iIntValue2 & 1, (iIntValue2 & 0x11) != 16)) {
                        SettingsPages shellPage = SettingsPages.shellPage;
                        Q.i0_2 alpha = UiStateFlags.alpha;
                        int dialogAlpha = ((Number) alpha.getValue()).intValue();
                        // Dialog alpha bands: 100 and up is opaque, 70..99 is slight, 40..69 is
                        // half, and anything below 40 is very transparent.
                        String dialogAlphaLabel = dialogAlpha >= 100
                                ? "完全不透明（默认）：弹窗盖住背后的一切"
                                : dialogAlpha >= 70
                                ? "略微透：能隐约感到背后有内容"
                                : dialogAlpha >= 40 ? "半透：看得见背后的轮廓"
                                : "很透：能看清背后内容，注意可能影响弹窗文字可读性";
                        int dialogAlphaValue = ((Number) alpha.getValue()).intValue();
                        MainActivity mainActivity = activity;
                        boolean activityChanged = composer2.h(mainActivity);
                        Object dialogAlphaHandler = composer2.Q();
                        Q.e_2 empty = Q.l_2.a;
                        if (activityChanged || dialogAlphaHandler == empty) {
                            dialogAlphaHandler = new SettingsComposeHandler(mainActivity, 11);
                            composer2.o0(dialogAlphaHandler);
                        }
                        shellPage.drawStatRow("弹窗透明度", dialogAlphaLabel, 100, dialogAlphaValue, 2131165408,
                                (W3.e_2) dialogAlphaHandler, composer2, 24966);
                        Q.i0_2 rotation = UiStateFlags.rotation;
                        int dialogBlur = ((Number) rotation.getValue()).intValue();
                        // For values above 0 the label reads "模糊 N dp". For example, 10 gives "模糊
                        // 10 dp；越大越糊，最大 25", which matches the slider maximum of 25 below.
                        String dialogBlurLabel = dialogBlur <= 0
                                ? "关闭（默认）：弹窗背后不做模糊"
                                : B.l0_2.j(dialogBlur, "模糊 ", " dp；越大越糊，最大 25");
                        int dialogBlurValue = ((Number) rotation.getValue()).intValue();
                        boolean activityChanged1 = composer2.h(mainActivity);
                        Object dialogBlurHandler = composer2.Q();
                        if (activityChanged1 || dialogBlurHandler == empty) {
                            dialogBlurHandler = new SettingsComposeHandler(mainActivity, 12);
                            composer2.o0(dialogBlurHandler);
                        }
                        shellPage.drawStatRow("弹窗模糊", dialogBlurLabel, 25, dialogBlurValue, 2131165295,
                                (W3.e_2) dialogBlurHandler, composer2, 24966);
                        // Blur behind dialogs needs Android 12 (API 31); older versions show a warning row.
                        if (Build.VERSION.SDK_INT < 31) {
                            // The two branches start groups with different keys, so switching
                            // between them swaps whole subtrees. Both groups are closed by
                            // q(false) after the branch.
                            composer2.e0(-1140629579);
                            e0.m_2 modifier = e0.m_2.a;
                            e0.p_2 paddedModifier = u.b_2.q(modifier, 0.0F, 8, 0.0F, 0.0F, 13);
                            e0.g_2 centerVertically = e0.c_2.n;
                            u.d0_2 rowPolicy = u.c0_2.a(u.h_2.a, centerVertically, composer2, 48);
                            int iHashCode = Long.hashCode(composer2.T);
                            Q.o0_2 compositionScopeL = composer2.l();
                            e0.p_2 modifierC = e0.a_2.c(composer2, paddedModifier);
                            E0.h_2.a.getClass();
                            E0.B_2 composeKey = E0.g_2.b;
                            composer2.h0();
                            if (composer2.S) {
                                composer2.k(composeKey);
                            } else {
                                composer2.r0();
                            }
                            Q.r.D(composer2, E0.g_2.e, rowPolicy);
                            Q.r.D(composer2, E0.g_2.d, compositionScopeL);
                            Q.r.u(composer2, iHashCode, E0.g_2.f);
                            Q.r.z(composer2, E0.g_2.g);
                            Q.r.D(composer2, E0.g_2.c, modifierC);
                            ComponentStyle outlined = ComponentStyle.OUTLINED;
                            DhColors colors = resources;
                            outlined.IconGlyph(2131165423, 14.0F, colors.error, null, composer2, 24630, 8);
                            u.b_2.c(composer2, u.g0_2.n(modifier, 6));
                            long jD = ColorAlpha.pack(4294967296L, 12.0F);
                            T0.e_2 typography = (T0.e_2) composer2.j(NorrorenTheme.typographyLocal);
                            N.j0_2.a("本机 Android 版本低，系统不支持弹窗背后的模糊，这一项不会有效果（弹窗本身仍然正常）。",
                                    null, colors.error, jD, null, typography, 0L, null, 0L, 0, false, 0, 0, null,
                                    composer2, 24576, 0, 261994);
                            composer2.q(true);
                        } else {
                            composer2.e0(-1157148797);
                        }
                        composer2.q(false);
                    } else {
                        composer2.Y();
                    }
                    return K3.o_2.a;
                }
        }
    }
}
