package app.ui2;

import K3.Unit;
import L3.CollectionsKt;
import L3.EmptyList;
import W3.Function0;
import W3.Function1;
import W3.Function3;
import X3.Intrinsics;
import Z3.MathKt;
import app.doll.Doll;
import app.doll.DollStore;
import app.doll.FileGroup;
import app.doll.ImportSession;
import app.doll.SlotAssigner;
import app.doll.SlotRole;
import app.crashlog.DiagnosticEvent;
import app.crashlog.Summary;
import app.norroren.ActionHandler;
import app.norroren.MenuActionHandler;
import app.norroren.MessageFormatter;
import app.norroren.SaveAction;
import app.cyvora.Screen;
import app.cyvora.SettingsActions;
import app.cyvora.SettingsPages;
import app.memory.ApiConfig;
import app.provider.ColorTextField;
import app.provider.ProviderAction;
import app.provider.ProviderDialogs;
import app.provider.SectionContent;
import app.ui.ActionTask;
import app.ui.ComponentStyle;
import app.ui.ContentBlocks;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.PageContentLambda;
import app.ui.StateSetterLambda;
import com.norroren.app.MainActivity;
import android.app.Activity;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Set;

/**
 * Composable bodies for several pages and cards; {@code variant} selects which body {@link #invoke} draws.
 */
public final class PageComposable implements Function3 {

    public final int variant;

    public final Object primary;

    public final Object secondary;

    public final Q.Z_2 inputState;

    public final Object nameState;

    public final Object flagState;

    public final Object keyValue;

    public PageComposable(List primary, Doll secondary, MainActivity flagState, String keyValue, Q.Z_2 inputState, Q.Z_2 nameState) {
        this.variant = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.flagState = flagState;
        this.keyValue = keyValue;
        this.inputState = inputState;
        this.nameState = nameState;
    }

    public PageComposable(DhColors primary, l0.f_2 secondary, Q.Z_2 inputState, Q.Z_2 nameState, MainActivity flagState, String keyValue) {
        this.variant = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.inputState = inputState;
        this.nameState = nameState;
        this.flagState = flagState;
        this.keyValue = keyValue;
    }

    /**
     * The caller supplies variant here. The branch it selects casts primary, secondary, flagState
     * and keyValue to the types that branch expects, so passing the wrong kind of object fails
     * with a ClassCastException at draw time.
     */
    public PageComposable(Object primary, Q.Z_2 inputState, Q.Z_2 nameState, Q.Z_2 secondary, Q.Z_2 flagState, Q.Z_2 keyValue, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.inputState = inputState;
        this.nameState = nameState;
        this.secondary = secondary;
        this.flagState = flagState;
        this.keyValue = keyValue;
    }

    public PageComposable(List primary, Q.Z_2 inputState, List secondary, DhColors flagState, Activity keyValue, Q.Z_2 nameState) {
        this.variant = 4;
        this.primary = primary;
        this.inputState = inputState;
        this.secondary = secondary;
        this.flagState = flagState;
        this.keyValue = keyValue;
        this.nameState = nameState;
    }

    public PageComposable(Q.Z_2 inputState, Q.Z_2 nameState, Q.Z_2 primary, Q.Z_2 secondary, Q.Z_2 flagState, DhColors keyValue) {
        this.variant = 3;
        this.inputState = inputState;
        this.nameState = nameState;
        this.primary = primary;
        this.secondary = secondary;
        this.flagState = flagState;
        this.keyValue = keyValue;
    }

    public PageComposable(Set secondary, String keyValue, Set flagState, Q.Z_2 inputState, List primary, K1.d nameState) {
        this.variant = 7;
        this.secondary = secondary;
        this.keyValue = keyValue;
        this.flagState = flagState;
        this.inputState = inputState;
        this.primary = primary;
        this.nameState = nameState;
    }

    public PageComposable(ApiConfig primary, Activity secondary, String keyValue, Q.Z_2 inputState, Q.Z_2 nameState, DhColors flagState) {
        this.variant = 6;
        this.primary = primary;
        this.secondary = secondary;
        this.keyValue = keyValue;
        this.inputState = inputState;
        this.nameState = nameState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch returns Unit.a. When the composer reports that nothing changed, the branch
        // calls Y() to skip drawing instead of emitting content.
        switch (this.variant) {
            case 0: {
                u.v_2 alert = (u.v_2) obj;
                Q.q_2 composer = (Q.q_2) obj2;
                int changed = (Integer) obj3;
                Intrinsics.e(alert, "$this$Alert");
                // Bit 0 and the masked bits of changed tell the composer whether the receiver can
                // be skipped; 16 under the mask means nothing changed.
                if (composer.V(changed & 1, (changed & 17) != 16)) {
                    composer.e0(1833735223);
                    List list = (List) this.primary;
                    Iterator it = list.iterator();
                    Q.e_2 empty = Q.l_2.a;
                    ComponentStyle outlined = ComponentStyle.OUTLINED;
                    MainActivity mainActivity = (MainActivity) this.flagState;
                    String str2 = (String) this.keyValue;
                    Q.Z_2 mutableState = this.inputState;
                    Q.Z_2 mutableState2 = (Q.Z_2) this.nameState;
                    Doll doll = (Doll) this.secondary;
                    // One option is drawn per group name, marked selected when it equals the
                    // doll's group. A null doll leaves every option unselected.
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        boolean selected = doll != null && Intrinsics.a(doll.group, str);
                        // The remembered click action is rebuilt whenever the activity, key, group
                        // name or doll changes, so a click never acts on a stale doll.
                        boolean dirty = composer.h(mainActivity) | composer.f(str2) | composer.f(str) | composer.f(doll);
                        Object cached = composer.Q();
                        if (dirty || cached == empty) {
                            cached = new ActionLambda(mainActivity, str2, str, doll, mutableState, mutableState2, 3);
                            composer.o0(cached);
                        }
                        outlined.OptionItem(str, selected, null, (Function0) cached, composer, 24576);
                    }
                    composer.q(false);
                    // A doll with an empty group string counts as ungrouped, which selects the
                    // fixed "未分组" option.
                    boolean ungrouped = doll != null && doll.group.length() == 0;
                    boolean dirty2 = composer.h(mainActivity) | composer.f(str2) | composer.f(doll);
                    Object cached2 = composer.Q();
                    if (dirty2 || cached2 == empty) {
                        CallbackTask callbackTask = new CallbackTask(mainActivity, str2, doll, mutableState, mutableState2, 1);
                        composer.o0(callbackTask);
                        cached2 = callbackTask;
                    }
                    outlined.OptionItem("未分组", ungrouped, null, (Function0) cached2, composer, 24582);
                    // The hint is drawn only for an empty group list. Both branches open a group
                    // with a different key so the composer can tell them apart, and the shared
                    // q(false) below closes whichever one was opened.
                    if (list.isEmpty()) {
                        composer.e0(1012128622);
                        ComponentStyle.FILLED.BodyText("还没有分组，先在右上角建一个。", null, null, composer, 3078, 6);
                    } else {
                        composer.e0(1001089460);
                    }
                    composer.q(false);
                } else {
                    composer.Y();
                }
                return Unit.a;
            }

            case 1: {
                u.v_2 page = (u.v_2) obj;
                Q.q_2 composer2 = (Q.q_2) obj2;
                int changed2 = (Integer) obj3;
                Intrinsics.e(page, "$this$Page");
                // When the caller did not say whether the receiver changed (bits 1–2 are zero),
                // the code asks the composer. It records 4 if the receiver changed and 2 if it did
                // not, before the skip test below reads those bits.
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.f(page) ? 4 : 2;
                }
                if (composer2.V(changed2 & 1, (changed2 & 19) != 18)) {
                    ComponentStyle filled = ComponentStyle.FILLED;
                    filled.BodyText("拖动中心点选位置（人偶会跟着走）；点「确认」才保存，点「取消」不记录。", null, null, composer2, 3078, 6);
                    e0.m_2 modifierCompanion = e0.m_2.a;
                    u.y_2 fillModifier = u.g0_2.a;
                    e0.p_2 clipped = i0.h_2.c(u.v_2.a(page, fillModifier), A.e_2.a(10));
                    DhColors dhColors = (DhColors) this.primary;
                    Q.Z_2 mutableState = this.inputState;
                    Q.Z_2 mutableState2 = (Q.Z_2) this.nameState;
                    u.b_2.a(o.A_2.e(clipped, dhColors.previewBackground, l0.z_2.b), null,
                            Y.j_2.d(-357456279, new ContentBlocks((l0.f_2) this.secondary, mutableState, mutableState2, dhColors, 2), composer2),
                            composer2, 3072);
                    ImportScreens importScreens = ImportScreens.INSTANCE;
                    // The stored positions are fractions of the screen scaled to percent, so 0.5
                    // shows as 50.
                    filled.BodyText("当前：人偶中心位于屏幕 "
                            + String.valueOf(MathKt.b(((Number) mutableState.getValue()).floatValue() * 100.0F)) + "% × "
                            + String.valueOf(MathKt.b(((Number) mutableState2.getValue()).floatValue() * 100.0F)) + "%",
                            null, null, composer2, 3072, 6);
                    e0.p_2 rowModifier = u.b_2.q(fillModifier, 0.0F, 12, 0.0F, 0.0F, 13);
                    u.d0_2 measurePolicy = u.c0_2.a(u.h_2.d, e0.c_2.n, composer2, 54);
                    // The steps from here to q(true) lay out a row node. When the composer is
                    // inserting, a new node is created from the factory; otherwise the existing
                    // node is reused. The policy, locals, hash and modifier are then written onto
                    // it in this order.
                    int hashCode = Long.hashCode(composer2.T);
                    Q.o0_2 localMap = composer2.l();
                    e0.p_2 materialized = e0.a_2.c(composer2, rowModifier);
                    E0.h_2.a.getClass();
                    E0.B_2 nodeFactory = E0.g_2.b;
                    composer2.h0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.r0();
                    }
                    Q.r.D(composer2, E0.g_2.e, measurePolicy);
                    Q.r.D(composer2, E0.g_2.d, localMap);
                    Q.r.u(composer2, hashCode, E0.g_2.f);
                    Q.r.z(composer2, E0.g_2.g);
                    Q.r.D(composer2, E0.g_2.c, materialized);
                    MainActivity mainActivity = (MainActivity) this.flagState;
                    boolean dirty = composer2.h(mainActivity);
                    Object cached = composer2.Q();
                    Q.e_2 empty = Q.l_2.a;
                    if (dirty || cached == empty) {
                        // This action is rebuilt only when the activity changes, while the confirm
                        // action below also depends on the key and both position states.
                        cached = new ShizukuAction(mainActivity, 8);
                        composer2.o0(cached);
                    }
                    importScreens.drawItem(2131165326, dhColors.iconTint, (Function0) cached, composer2, 3078);
                    u.b_2.c(composer2, u.g0_2.n(modifierCompanion, 28));
                    String str = (String) this.keyValue;
                    boolean dirty2 = composer2.h(mainActivity) | composer2.f(str) | composer2.f(mutableState) | composer2.f(mutableState2);
                    Object cached2 = composer2.Q();
                    if (dirty2 || cached2 == empty) {
                        NorrorenAction norrorenAction = new NorrorenAction(6, mutableState, mutableState2, mainActivity, str);
                        composer2.o0(norrorenAction);
                        cached2 = norrorenAction;
                    }
                    importScreens.drawItem(2131165315, dhColors.accent, (Function0) cached2, composer2, 3078);
                    // This true closes the row node opened by h0 above, not a plain group.
                    composer2.q(true);
                } else {
                    composer2.Y();
                }
                return Unit.a;
            }

            case 2: {
                u.v_2 page2 = (u.v_2) obj;
                Q.q_2 composer3 = (Q.q_2) obj2;
                int changed3 = (Integer) obj3;
                Intrinsics.e(page2, "$this$Page");
                if (composer3.V(changed3 & 1, (changed3 & 17) != 16)) {
                    ComponentStyle filled = ComponentStyle.FILLED;
                    ImportSession importSession = (ImportSession) this.primary;
                    // With no import session there is nothing to preview, so only the hint is
                    // drawn and the rest of the page is skipped.
                    if (importSession == null) {
                        composer3.e0(1486752882);
                        filled.BodyText("还没有可预览的素材，请先选择文件。", null, null, composer3, 3078, 6);
                        composer3.q(false);
                    } else {
                        composer3.e0(1486888848);
                        Q.Z_2 mutableState7 = this.inputState;
                        FileGroup found = importSession.findSelected((SlotRole) mutableState7.getValue());
                        // When the selected slot has no chosen file group, the preview falls back
                        // to the IDLE slot. If that is missing too, an empty list is previewed.
                        if (found == null) {
                            found = importSession.findSelected(SlotRole.IDLE);
                        }
                        ActionEditorDialog dialog = ActionEditorDialog.EMPTY;
                        dialog.ShowPhotoPreview(found != null ? found.files : EmptyList.d, composer3, 28080);
                        e0.m_2 modifierCompanion = e0.m_2.a;
                        u.b_2.c(composer3, u.g0_2.f(modifierCompanion, 8));
                        List list2 = SlotAssigner.slotOrder;
                        SlotRole slotRole = (SlotRole) mutableState7.getValue();
                        // Both slot callbacks are tied to the session and are rebuilt when a new
                        // session arrives.
                        boolean dirty14 = composer3.h(importSession);
                        Object cached5 = composer3.Q();
                        Q.e_2 empty = Q.l_2.a;
                        if (dirty14 || cached5 == empty) {
                            cached5 = new SelectionPredicate(importSession, 2);
                            composer3.o0(cached5);
                        }
                        Function1 function1 = (Function1) cached5;
                        boolean dirty15 = composer3.h(importSession);
                        Object cached6 = composer3.Q();
                        Q.Z_2 mutableState10 = (Q.Z_2) this.nameState;
                        if (dirty15 || cached6 == empty) {
                            cached6 = new SlotSelectHandler(importSession, mutableState7, mutableState10, 1);
                            composer3.o0(cached6);
                        }
                        dialog.renderSlots(list2, slotRole, function1, (Function1) cached6, composer3, 24576);
                        // Slots that have no pictures yet
                        ArrayList arrayList = new ArrayList<>();
                        // A slot counts as missing when it has no group or its group has no files.
                        // The hint below names these slots in slotOrder order, joined with "、".
                        for (Object obj6 : list2) {
                            FileGroup found3 = importSession.findSelected((SlotRole) obj6);
                            if (found3 == null || found3.files.isEmpty()) {
                                arrayList.add(obj6);
                            }
                        }
                        if (!arrayList.isEmpty()) {
                            composer3.e0(1487997780);
                            Object cached7 = composer3.Q();
                            // A remembered value with no dirty check is created once on first
                            // composition and kept for the life of this call site.
                            if (cached7 == empty) {
                                cached7 = new MenuActionHandler(16);
                                composer3.o0(cached7);
                            }
                            filled.BodyText(MessageFormatter.concat("还缺", CollectionsKt.A(arrayList, "、", null, null, (Function1) cached7, 30), "的图，先用待机代替。缺少动作也能继续。"), null, null, composer3, 3072, 6);
                            composer3.q(false);
                        } else {
                            composer3.e0(1479448538);
                            composer3.q(false);
                        }
                        u.b_2.c(composer3, u.g0_2.f(modifierCompanion, 12));
                        ComponentStyle componentStyle = ComponentStyle.OUTLINED;
                        Q.Z_2 mutableState8 = (Q.Z_2) this.secondary;
                        // When the renamed flag is set, the tile shows the stored text instead of
                        // the default label, and the caption under it is drawn.
                        boolean renamed = (Boolean) mutableState8.getValue();
                        Q.a1_2 mutableState9 = (Q.Z_2) this.flagState;
                        String str3 = renamed ? (String) mutableState9.getValue() : "用这个新样子";
                        Object cached8 = composer3.Q();
                        if (cached8 == empty) {
                            cached8 = new StateUpdateAction(mutableState8, (Q.Z_2) this.keyValue, 10);
                            composer3.o0(cached8);
                        }
                        componentStyle.Tile(str3, null, 2131165390, false, (Function0) cached8, composer3, 221568, 10);
                        if ((Boolean) mutableState8.getValue()) {
                            composer3.e0(1488604357);
                            dialog.renderCaption((String) mutableState9.getValue(), composer3, 48);
                            composer3.q(false);
                        } else {
                            composer3.e0(1479448538);
                            composer3.q(false);
                        }
                        String str4 = (String) mutableState10.getValue();
                        // A null value for this state draws nothing. Any non-null string, even an
                        // empty one, draws the titled card.
                        if (str4 == null) {
                            composer3.e0(1488717072);
                            composer3.q(false);
                        } else {
                            composer3.e0(1488717073);
                            dialog.ShowTitledCard(str4, composer3, 48);
                            composer3.q(false);
                        }
                        composer3.q(false);
                    }
                } else {
                    composer3.Y();
                }
                return Unit.a;
            }

            case 3: {
                u.v_2 card = (u.v_2) obj;
                Q.q_2 composer4 = (Q.q_2) obj2;
                int changed4 = (Integer) obj3;
                Intrinsics.e(card, "$this$Card");
                if (composer4.V(changed4 & 1, (changed4 & 17) != 16)) {
                    ComponentStyle componentStyle2 = ComponentStyle.FILLED;
                    Q.Z_2 mutableState11 = this.inputState;
                    String str5 = (String) mutableState11.getValue();
                    // Each text field's setter is remembered per state object, so a different
                    // state instance gets a new setter.
                    boolean dirty16 = composer4.f(mutableState11);
                    Object cached9 = composer4.Q();
                    Q.e_2 empty = Q.l_2.a;
                    if (dirty16 || cached9 == empty) {
                        cached9 = new StateSetterLambda(mutableState11, 25);
                        composer4.o0(cached9);
                    }
                    componentStyle2.TextInput(str5, (Function1) cached9, null, "名称", "例如：001", false, false, 0, 0, null, composer4, 27648, 996);
                    Q.Z_2 mutableState12 = (Q.Z_2) this.nameState;
                    String str6 = (String) mutableState12.getValue();
                    boolean dirty17 = composer4.f(mutableState12);
                    Object cached10 = composer4.Q();
                    if (dirty17 || cached10 == empty) {
                        cached10 = new StateSetterLambda(mutableState12, 26);
                        composer4.o0(cached10);
                    }
                    Function1 function12 = (Function1) cached10;
                    Q.Z_2 mutableState13 = (Q.Z_2) this.flagState;
                    DhColors dhColors = (DhColors) this.keyValue;
                    // The trailing slot of the key field is drawn from the flag state, and the
                    // field receives the negation of that flag.
                    componentStyle2.TextInput(str6, function12, null, "API Key", "输入 API 密钥", !(Boolean) mutableState13.getValue(), false, 0, 0, Y.j_2.d(-1142278531, new SectionContent(dhColors, mutableState13, 0), composer4), composer4, 805334016, 452);
                    e0.g_2 verticalAlignment = e0.c_2.n;
                    e0.m_2 modifierCompanion = e0.m_2.a;
                    u.d0_2 measurePolicy = u.c0_2.a(u.h_2.a, verticalAlignment, composer4, 48);
                    int hashCode2 = Long.hashCode(composer4.T);
                    Q.o0_2 localMap2 = composer4.l();
                    e0.p_2 materialized2 = e0.a_2.c(composer4, modifierCompanion);
                    E0.h_2.a.getClass();
                    E0.B_2 nodeFactory2 = E0.g_2.b;
                    composer4.h0();
                    if (composer4.S) {
                        composer4.k(nodeFactory2);
                    } else {
                        composer4.r0();
                    }
                    Q.r.D(composer4, E0.g_2.e, measurePolicy);
                    Q.r.D(composer4, E0.g_2.d, localMap2);
                    Q.r.u(composer4, hashCode2, E0.g_2.f);
                    Q.r.z(composer4, E0.g_2.g);
                    Q.r.D(composer4, E0.g_2.c, materialized2);
                    ComponentStyle.OUTLINED.IconGlyph(2131165353, 14.0F, dhColors.iconTint, null, composer4, 24630, 8);
                    u.b_2.c(composer4, u.g0_2.n(modifierCompanion, 6));
                    componentStyle2.BodyText("密钥只加密存在本机，不会上传到我们这边。", null, null, composer4, 3078, 6);
                    // Closes the row holding the icon and the local-storage note; the two URL
                    // fields that follow sit outside it.
                    composer4.q(true);
                    Q.Z_2 mutableState14 = (Q.Z_2) this.primary;
                    String str7 = (String) mutableState14.getValue();
                    boolean dirty18 = composer4.f(mutableState14);
                    Object cached11 = composer4.Q();
                    if (dirty18 || cached11 == empty) {
                        cached11 = new StateSetterLambda(mutableState14, 27);
                        composer4.o0(cached11);
                    }
                    componentStyle2.TextInput(str7, (Function1) cached11, null, "API Base Url", "例如：https://api.deepseek.com/v1", false, false, 0, 0, null, composer4, 27648, 996);
                    Q.Z_2 mutableState15 = (Q.Z_2) this.secondary;
                    String str8 = (String) mutableState15.getValue();
                    boolean dirty19 = composer4.f(mutableState15);
                    Object cached12 = composer4.Q();
                    if (dirty19 || cached12 == empty) {
                        cached12 = new StateSetterLambda(mutableState15, 28);
                        composer4.o0(cached12);
                    }
                    componentStyle2.TextInput(str8, (Function1) cached12, null, "API 路径", "默认 /chat/completions", false, false, 0, 0, null, composer4, 27648, 996);
                } else {
                    composer4.Y();
                }
                return Unit.a;
            }

            case 4: {
                u.v_2 page3 = (u.v_2) obj;
                Q.q_2 composer5 = (Q.q_2) obj2;
                int changed5 = (Integer) obj3;
                Intrinsics.e(page3, "$this$Page");
                if (composer5.V(changed5 & 1, (changed5 & 17) != 16)) {
                    ComponentStyle componentStyle3 = ComponentStyle.FILLED;
                    Q.Z_2 mutableState16 = this.inputState;
                    String str9 = (String) mutableState16.getValue();
                    Object cached13 = composer5.Q();
                    Q.e_2 empty = Q.l_2.a;
                    // The search setter has no dirty check, so it stays bound to the first state
                    // instance seen at this call site.
                    if (cached13 == empty) {
                        cached13 = new StateSetterLambda(mutableState16, 29);
                        composer5.o0(cached13);
                    }
                    componentStyle3.TextInput(str9, (Function1) cached13, null, null, "搜索供应商名称", false, false, 0, 0, null, composer5, 24624, 1004);
                    Activity activity = (Activity) this.keyValue;
                    // When there are no configured providers, a card built from secondary is shown
                    // in place of the provider list.
                    if (((List) this.primary).isEmpty()) {
                        composer5.e0(-2123235720);
                        ComponentStyle.OUTLINED.Card(null, false, null, 0, Y.j_2.d(565009456, new PageContentLambda((List) this.secondary, (DhColors) this.flagState, activity, 6), composer5), composer5, 1769472, 31);
                        composer5.q(false);
                    } else {
                        composer5.e0(-2122535771);
                        Iterator it2 = ((List) this.primary).iterator();
                        while (it2.hasNext()) {
                            ApiConfig apiConfig = (ApiConfig) it2.next();
                            ProviderDialogs providerDialogs = ProviderDialogs.sharedInstance;
                            // The model count is looked up through DollStore on every
                            // recomposition for each provider.
                            int size = DollStore.modelsForProvider(activity, apiConfig.id).size();
                            boolean dirty20 = composer5.h(activity) | composer5.h(apiConfig);
                            Object cached15 = composer5.Q();
                            if (dirty20 || cached15 == empty) {
                                cached15 = new ProviderAction(activity, apiConfig, 0);
                                composer5.o0(cached15);
                            }
                            Function0 function0 = (Function0) cached15;
                            boolean dirty21 = composer5.h(apiConfig);
                            Object cached16 = composer5.Q();
                            if (dirty21 || cached16 == empty) {
                                cached16 = new ActionTask(13, apiConfig, (Q.Z_2) this.nameState);
                                composer5.o0(cached16);
                            }
                            providerDialogs.ProviderItem(apiConfig, size, function0, (Function0) cached16, composer5, 24576);
                        }
                        composer5.q(false);
                    }
                } else {
                    composer5.Y();
                }
                return Unit.a;
            }

            case 5: {
                u.v_2 page4 = (u.v_2) obj;
                Q.q_2 composer6 = (Q.q_2) obj2;
                int changed6 = (Integer) obj3;
                Intrinsics.e(page4, "$this$Page");
                if (composer6.V(changed6 & 1, (changed6 & 17) != 16)) {
                    Q.Z_2 screenState = this.inputState;
                    Q.e_2 empty = Q.l_2.a;
                    SettingsPages settingsPages = SettingsPages.INSTANCE;
                    Activity activity = (Activity) this.primary;
                    Q.Z_2 selectedEvent = (Q.Z_2) this.secondary;
                    // The page drawn follows the ordinal of the current Screen value: 0 recent
                    // errors, 1 diagnostics log, 2 error detail, 3 clearing old records. Any other
                    // ordinal closes its group and throws.
                    switch (((Screen) screenState.getValue()).ordinal()) {
                        case 0: {
                            composer6.e0(-661917304);
                            Summary summary = (Summary) ((Q.Z_2) this.nameState).getValue();
                            Object cached17 = composer6.Q();
                            // These navigation callbacks are created once, since they only capture
                            // the screen and selection states.
                            if (cached17 == empty) {
                                cached17 = new StateSetterAction(screenState, 19);
                                composer6.o0(cached17);
                            }
                            Function0 function02 = (Function0) cached17;
                            Object cached18 = composer6.Q();
                            if (cached18 == empty) {
                                cached18 = new StateUpdater(selectedEvent, screenState, 2);
                                composer6.o0(cached18);
                            }
                            Function1 function13 = (Function1) cached18;
                            Object cached19 = composer6.Q();
                            if (cached19 == empty) {
                                cached19 = new ColorTextField(screenState, 7);
                                composer6.o0(cached19);
                            }
                            Function1 function14 = (Function1) cached19;
                            Q.Z_2 mutableState17 = (Q.Z_2) this.flagState;
                            boolean enabled = (Boolean) mutableState17.getValue();
                            boolean dirty22 = composer6.h(activity);
                            Object cached20 = composer6.Q();
                            if (dirty22 || cached20 == empty) {
                                cached20 = new SettingsActions(activity, mutableState17, 2);
                                composer6.o0(cached20);
                            }
                            settingsPages.drawRecentErrors(summary, function02, function13, function14, enabled, (Function0) cached20, composer6, 1576368);
                            composer6.q(false);
                            break;
                        }

                        case 1: {
                            composer6.e0(-661900254);
                            int iValue = ((Q.f0_2) this.keyValue).g();
                            Object cached21 = composer6.Q();
                            if (cached21 == empty) {
                                cached21 = new StateUpdater(selectedEvent, screenState, 3);
                                composer6.o0(cached21);
                            }
                            settingsPages.drawDiagnosticsLog(activity, iValue, (Function1) cached21, composer6, 3456);
                            composer6.q(false);
                            break;
                        }

                        case 2: {
                            composer6.e0(956022724);
                            // A detail screen reached with no selected event draws an empty-state
                            // message instead of the detail. The two null checks each open and
                            // close their own groups, so their order has to stay as it is.
                            DiagnosticEvent value = (DiagnosticEvent) selectedEvent.getValue();
                            if (value == null) {
                                composer6.e0(956031713);
                                composer6.q(false);
                            } else {
                                composer6.e0(956031714);
                                settingsPages.drawErrorDetail(activity, value, composer6, 384);
                                composer6.q(false);
                            }
                            if (value == null) {
                                composer6.e0(-661895947);
                                settingsPages.drawEmptyState("未选择错误记录", composer6, 54);
                            } else {
                                composer6.e0(-661897218);
                            }
                            composer6.q(false);
                            composer6.q(false);
                            break;
                        }

                        case 3: {
                            composer6.e0(-661894268);
                            Object cached22 = composer6.Q();
                            if (cached22 == empty) {
                                // The clear action captures the counter state read by the log
                                // page, keyed once at this call site.
                                cached22 = new SaveAction((Q.f0_2) this.keyValue, 15);
                                composer6.o0(cached22);
                            }
                            settingsPages.drawClearOldRecords(activity, (Function0) cached22, composer6, 432);
                            composer6.q(false);
                            break;
                        }

                        default:
                            composer6.e0(-661918496);
                            composer6.q(false);
                            throw new K0.e_2();
                    }
                } else {
                    composer6.Y();
                }
                return Unit.a;
            }

            case 6: {
                u.v_2 card2 = (u.v_2) obj;
                Q.q_2 composer7 = (Q.q_2) obj2;
                int changed7 = (Integer) obj3;
                Intrinsics.e(card2, "$this$Card");
                if (composer7.V(changed7 & 1, (changed7 & 17) != 16)) {
                    u.y_2 fillModifier = u.g0_2.a;
                    ApiConfig apiConfig2 = (ApiConfig) this.primary;
                    Activity activity = (Activity) this.secondary;
                    String str10 = (String) this.keyValue;
                    // The click action is rebuilt when the config, activity or key changes, so a
                    // click fetches models for the current provider.
                    boolean dirty23 = composer7.h(apiConfig2) | composer7.h(activity) | composer7.f(str10);
                    Object cached23 = composer7.Q();
                    if (dirty23 || cached23 == Q.l_2.a) {
                        CallbackTask callbackTask = new CallbackTask(apiConfig2, activity, str10, this.inputState, (Q.Z_2) this.nameState, 8);
                        composer7.o0(callbackTask);
                        cached23 = callbackTask;
                    }
                    e0.p_2 clickModifier = o3.y_2.a(fillModifier, (Function0) cached23, composer7, 6);
                    e0.g_2 verticalAlignment = e0.c_2.n;
                    u.d0_2 measurePolicy = u.c0_2.a(u.h_2.a, verticalAlignment, composer7, 48);
                    int hashCode3 = Long.hashCode(composer7.T);
                    Q.o0_2 localMap3 = composer7.l();
                    e0.p_2 materialized3 = e0.a_2.c(composer7, clickModifier);
                    E0.h_2.a.getClass();
                    E0.B_2 nodeFactory3 = E0.g_2.b;
                    composer7.h0();
                    if (composer7.S) {
                        composer7.k(nodeFactory3);
                    } else {
                        composer7.r0();
                    }
                    Q.r.D(composer7, E0.g_2.e, measurePolicy);
                    Q.r.D(composer7, E0.g_2.d, localMap3);
                    Q.r.u(composer7, hashCode3, E0.g_2.f);
                    Q.r.z(composer7, E0.g_2.g);
                    Q.r.D(composer7, E0.g_2.c, materialized3);
                    // The layout weight has to be positive
                    if (!(1.0F > 0.0)) {
                        v.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The title takes the remaining width of the row, which pushes the icon to the
                    // end.
                    u.N_2 weight = new u.N_2(1.0F, true);
                    DhColors dhColors = (DhColors) this.flagState;
                    N.j0_2.a("从供应商拉取模型", weight, dhColors.textPrimary, o3.r5.d(4294967296L, 15.0F), null, (T0.e_2) composer7.j(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer7, 24582, 0, 261992);
                    ComponentStyle.OUTLINED.IconGlyph(2131165319, 18.0F, dhColors.iconTint, null, composer7, 24630, 8);
                    // Closes the clickable row; the explanation text is drawn below it.
                    composer7.q(true);
                    ComponentStyle.FILLED.BodyText("拉回来的模型按「文本聊天 + 流式」建默认记录，之后可回这里逐条调能力。", null, null, composer7, 3078, 6);
                } else {
                    composer7.Y();
                }
                return Unit.a;
            }

            default: {
                Q.q_2 composer8 = (Q.q_2) obj2;
                int changed8 = (Integer) obj3;
                if (composer8.V(changed8 & 1, (changed8 & 17) != 16)) {
                    Set set = (Set) this.secondary;
                    String str11 = (String) this.keyValue;
                    Set set2 = (Set) this.flagState;
                    Q.Z_2 mutableState18 = this.inputState;
                    // The effect keyed on str11 is re-registered with a new handler when either
                    // set, the key or the state changes.
                    boolean dirty24 = composer8.h(set) | composer8.h(str11) | composer8.h(set2) | composer8.f(mutableState18);
                    Object cached24 = composer8.Q();
                    if (dirty24 || cached24 == Q.l_2.a) {
                        ActionHandler actionHandler = new ActionHandler(set, str11, set2, mutableState18, 4);
                        composer8.o0(actionHandler);
                        cached24 = actionHandler;
                    }
                    Q.r.c(str11, (Function1) cached24, composer8);
                    composer8.e0(358947325);
                    // Drop repeated entries, keeping the first occurrence
                    List entries = (List) this.primary;
                    List distinctEntries;
                    // Random-access lists are filtered by index, keeping an entry only when the
                    // seen set reports it as new. Other lists go through a LinkedHashSet. Both
                    // ways keep first-occurrence order, so ["a","b","a"] becomes ["a","b"].
                    if (entries instanceof RandomAccess) {
                        j.M_2 seen = new j.M_2(entries.size());
                        ArrayList kept = new ArrayList<>(entries.size());
                        distinctEntries = kept;
                        int size = entries.size();
                        for (int index = 0; index < size; index++) {
                            Object entry = entries.get(index);
                            if (seen.a(entry)) {
                                kept.add(entry);
                            }
                        }
                    } else {
                        Intrinsics.e(entries, "<this>");
                        distinctEntries = CollectionsKt.N(new LinkedHashSet<>(entries));
                    }
                    K1.d wrapperChain = (K1.d) this.nameState;
                    // An empty entry list leaves the chain as nameState, and only that chain is
                    // drawn.
                    if (!distinctEntries.isEmpty()) {
                        // Wrap from the last entry inwards so the first entry ends up outermost
                        ListIterator listIterator = distinctEntries.listIterator(distinctEntries.size());
                        while (listIterator.hasPrevious()) {
                            K1.e_2 wrapperEntry = (K1.e_2) listIterator.previous();
                            // Each new link takes the chain built so far as its inner content. For
                            // entries [A, B], B wraps the base first and A then wraps B.
                            wrapperChain = new K1.d(wrapperChain, Y.j_2.d(-330823412, new UiLambda(14, wrapperEntry, wrapperChain), composer8));
                        }
                    }
                    composer8.q(false);
                    // The outermost link is drawn once after the group closes, and it draws the
                    // inner links in turn.
                    wrapperChain.a(0, composer8);
                } else {
                    composer8.Y();
                }
                return Unit.a;
            }
        }
    }
}
