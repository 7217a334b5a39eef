package app.ui2;

import W3.Function0;
import W3.Function1;
import W3.Function3;
import Q.Composer;
import Q.MutableState;
import K3.Unit;
import X3.Intrinsics;
import K1.SelectableItem;
import K1.SelectionContentLambda;
import app.core.LifecycleStateFactory;
import app.norroren.MessageFormatter;
import app.norroren.SelectionPredicate;
import app.cyvora.ContentTypeState;
import app.cyvora.ContentTypes;
import app.cyvora.SettingsPages;
import app.cyvora.StateAction;
import app.lifecycle.LifecycleProviders;
import app.lifecycle.LifecycleStateHolder;
import app.memory.ChatModel;
import app.memory.StateSetter;
import app.provider.ColorTextField;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.StateSetterLambda;
import androidx.lifecycle.Lifecycle;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

/**
 * One Function3 serving many composable bodies; kind picks the body, and every branch reads or
 * writes the single captured state.
 */
public final class ComposeContentLambda implements Function3 {
    public final int kind;
    public final MutableState state;

    /**
     * The kind must match a branch of invoke; any value outside 0..13 falls through to the default
     * branch.
     */
    public ComposeContentLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                u.v_2 Alert = (u.v_2) obj;
                Composer composer = (Composer) obj2;
                int i = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Alert, "$this$Alert");
                // Bit 0 of the changed flags forces composition; when bits 0 and 4 equal exactly
                // 16, nothing changed and the whole body is skipped.
                if (composer.V(i & 1, (i & 0x11) != 16)) {
                    ComponentStyle componentStyle = ComponentStyle.FILLED;
                    String str = (String) mutableState.getValue();
                    Object objRememberedValue = composer.rememberedValue();
                    // The setter is built once and cached in the slot table, so recomposition
                    // hands TextInput the same lambda instead of a new one each time.
                    if (objRememberedValue == Q.l_2.a) {
                        // Only the captured state ties the setter to this field; the number picks
                        // the StateSetterLambda variant, and reusing one from another branch would
                        // write the wrong setter.
                        objRememberedValue = new StateSetterLambda(mutableState, 9);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    componentStyle.TextInput(str, (Function1) objRememberedValue, null, "名称", "例如：挥手、转圈", false, false, 0, 0, null, composer, 27696, 996);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                u.v_2 Alert2 = (u.v_2) obj;
                Composer composer2 = (Composer) obj2;
                int i2 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Alert2, "$this$Alert");
                if (composer2.V(i2 & 1, (i2 & 0x11) != 16)) {
                    ComponentStyle componentStyle2 = ComponentStyle.FILLED;
                    String str2 = (String) mutableState.getValue();
                    Object objRememberedValue2 = composer2.rememberedValue();
                    if (objRememberedValue2 == Q.l_2.a) {
                        objRememberedValue2 = new StateSetterLambda(mutableState, 8);
                        composer2.updateRememberedValue(objRememberedValue2);
                    }
                    componentStyle2.OutlinedTextInput(str2, (Function1) objRememberedValue2, null, "描述", "这个动作是什么、什么时候用", 0, composer2, 1600560, 36);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                u.v_2 Alert3 = (u.v_2) obj;
                Composer composer3 = (Composer) obj2;
                int i3 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Alert3, "$this$Alert");
                if (composer3.V(i3 & 1, (i3 & 0x11) != 16)) {
                    ComponentStyle componentStyle3 = ComponentStyle.FILLED;
                    String str3 = (String) mutableState.getValue();
                    Object objRememberedValue3 = composer3.rememberedValue();
                    if (objRememberedValue3 == Q.l_2.a) {
                        objRememberedValue3 = new StateSetterLambda(mutableState, 12);
                        composer3.updateRememberedValue(objRememberedValue3);
                    }
                    // The trailing slot content is wrapped under a fixed group key; changing that
                    // key breaks its remembered state across recompositions.
                    componentStyle3.TextInput(str3, (Function1) objRememberedValue3, null, "分组名", "比如：常用 / 工作", false, false, 0, 0, Y.j_2.d(788260607, new ComposeSliderHandler(mutableState, 0), composer3), composer3, 805334064, 484);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                u.v_2 Alert4 = (u.v_2) obj;
                Composer composer4 = (Composer) obj2;
                int i4 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Alert4, "$this$Alert");
                if (composer4.V(i4 & 1, (i4 & 0x11) != 16)) {
                    ComponentStyle componentStyle4 = ComponentStyle.FILLED;
                    String str4 = (String) mutableState.getValue();
                    Object objRememberedValue4 = composer4.rememberedValue();
                    if (objRememberedValue4 == Q.l_2.a) {
                        objRememberedValue4 = new StateSetterLambda(mutableState, 14);
                        composer4.updateRememberedValue(objRememberedValue4);
                    }
                    componentStyle4.TextInput(str4, (Function1) objRememberedValue4, null, "名字", "给这只人偶起个名字", false, false, 0, 0, null, composer4, 27696, 996);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                u.v_2 Card = (u.v_2) obj;
                Composer composer5 = (Composer) obj2;
                int i5 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card, "$this$Card");
                if (composer5.V(i5 & 1, (i5 & 0x11) != 16)) {
                    String str5 = "这只人偶在桌面上有多大、站在哪儿。与动作无关 —— 换动作不会忽大忽小。";
                    ComponentStyle.FILLED.BodyText(str5, null, null, composer5, 3072, 6);
                    ComponentStyle componentStyle5 = ComponentStyle.OUTLINED;
                    // The toggle is rebuilt when the state object itself changes, since it
                    // captures that instance; the other Alert branches cache forever and assume
                    // the same state for the composable's life.
                    boolean zChanged0 = composer5.changed(mutableState);
                    Object objRememberedValue5 = composer5.rememberedValue();
                    if (zChanged0 || objRememberedValue5 == Q.l_2.a) {
                        objRememberedValue5 = new StateToggleAction(mutableState, 2);
                        composer5.updateRememberedValue(objRememberedValue5);
                    }
                    // The flags and masks are Compose bitsets describing which arguments are given
                    // and which take defaults; they must change together with the argument list.
                    componentStyle5.Badge("调整大小与位置", null, Integer.valueOf(2131165362), "人偶大小、水平与垂直位置", null, false, (Function0) objRememberedValue5, composer5, 100666758, 114);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                u.v_2 Alert5 = (u.v_2) obj;
                Composer composer6 = (Composer) obj2;
                int i6 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Alert5, "$this$Alert");
                if (composer6.V(i6 & 1, (i6 & 0x11) != 16)) {
                    ComponentStyle componentStyle6 = ComponentStyle.FILLED;
                    String str6 = (String) mutableState.getValue();
                    boolean zChanged = composer6.changed(mutableState);
                    Object objRememberedValue6 = composer6.rememberedValue();
                    if (zChanged || objRememberedValue6 == Q.l_2.a) {
                        objRememberedValue6 = new ColorTextField(mutableState, 0);
                        composer6.updateRememberedValue(objRememberedValue6);
                    }
                    componentStyle6.TextInput(str6, (Function1) objRememberedValue6, null, null, "供应商名称", false, false, 0, 0, null, composer6, 24576, 1004);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                u.e0_2 Page = (u.e0_2) obj;
                Composer composer7 = (Composer) obj2;
                int i7 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Page, "$this$Page");
                if (composer7.V(i7 & 1, (i7 & 0x11) != 16)) {
                    ComponentStyle componentStyle7 = ComponentStyle.OUTLINED;
                    long j = ((DhColors) composer7.consume(NorrorenTheme.dhColorsLocal)).title;
                    Object objRememberedValue7 = composer7.rememberedValue();
                    if (objRememberedValue7 == Q.l_2.a) {
                        objRememberedValue7 = new StateAction(mutableState, 0);
                        composer7.updateRememberedValue(objRememberedValue7);
                    }
                    componentStyle7.Avatar(2131165399, 20.0f, j, null, null, "诊断设置", (Function0) objRememberedValue7, composer7, 14352438, 24);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                u.v_2 Card2 = (u.v_2) obj;
                Composer composer8 = (Composer) obj2;
                int i8 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card2, "$this$Card");
                if (composer8.V(i8 & 1, (i8 & 0x11) != 16)) {
                    ComponentStyle componentStyle8 = ComponentStyle.FILLED;
                    String str7 = (String) mutableState.getValue();
                    boolean zChanged2 = composer8.changed(mutableState);
                    Object objRememberedValue8 = composer8.rememberedValue();
                    if (zChanged2 || objRememberedValue8 == Q.l_2.a) {
                        objRememberedValue8 = new ColorTextField(mutableState, 20);
                        composer8.updateRememberedValue(objRememberedValue8);
                    }
                    componentStyle8.TextInput(str7, (Function1) objRememberedValue8, null, "模型名称", "例如 deepseek-v4.1-flash-api", false, false, 0, 0, null, composer8, 27648, 996);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                u.v_2 Card3 = (u.v_2) obj;
                Composer composer9 = (Composer) obj2;
                int i9 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card3, "$this$Card");
                if (composer9.V(i9 & 1, (i9 & 0x11) != 16)) {
                    ComponentStyle componentStyle9 = ComponentStyle.OUTLINED;
                    String str8 = "模型类型";
                    Integer numValueOf = Integer.valueOf(2131165356);
                    componentStyle9.ItemText(str8, null, numValueOf, composer9, 3462, 2);
                    SettingsPages settingsPages = SettingsPages.modelPage;
                    String[] strArr = new String[3];
                    String[] strArr2 = ChatModel.modelTypes;
                    // Assumes ChatModel.modelTypes has at least three entries; a shorter array
                    // throws here, and extra entries are never shown.
                    for (int i10 = 0; i10 < 3; i10++) {
                        String type = strArr2[i10];
                        // Any type other than IMAGE or EMBEDDING is labelled as chat, so an
                        // unknown type still gets a label.
                        strArr[i10] = "IMAGE".equals(type) ? "图片" : "EMBEDDING".equals(type) ? "向量" : "聊天";
                    }
                    Boolean[] boolArr = new Boolean[3];
                    for (int i10 = 0; i10 < 3; i10++) {
                        // Exactly one box is checked when modelType equals one of the three types;
                        // an unmatched or null type leaves all unchecked.
                        boolArr[i10] = Boolean.valueOf(Intrinsics.areEqual(strArr2[i10], ((ContentTypeState) mutableState.getValue()).modelType));
                    }
                    boolean zChanged3 = composer9.changed(mutableState);
                    Object objRememberedValue10 = composer9.rememberedValue();
                    if (zChanged3 || objRememberedValue10 == Q.l_2.a) {
                        objRememberedValue10 = new ColorTextField(mutableState, 22);
                        composer9.updateRememberedValue(objRememberedValue10);
                    }
                    settingsPages.drawCheckboxGroup(strArr, boolArr, null, (Function1) objRememberedValue10, composer9, 24576, 4);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                u.v_2 Card4 = (u.v_2) obj;
                Composer composer10 = (Composer) obj2;
                int i11 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card4, "$this$Card");
                if (composer10.V(i11 & 1, (i11 & 0x11) != 16)) {
                    // Embedding models lock every non-text modality below, so only the text boxes
                    // stay editable.
                    boolean zEquals = "EMBEDDING".equals(((ContentTypeState) mutableState.getValue()).modelType);
                    ComponentStyle componentStyle10 = ComponentStyle.OUTLINED;
                    componentStyle10.ItemText("输入模态", null, 2131165301, composer10, 3462, 2);
                    SettingsPages settingsPages2 = SettingsPages.modelPage;
                    String[] strArr5 = new String[3];
                    String[] strArr4 = ContentTypes.typeLabels;
                    // The labels follow ContentTypes.typeLabels order, which must line up
                    // index-for-index with the inputs and outputs arrays read below.
                    for (int i12 = 0; i12 < 3; i12++) {
                        String type = strArr4[i12];
                        String label = "文本";
                        if ("IMAGE".equals(type)) {
                            label = "图片";
                        } else if ("AUDIO".equals(type)) {
                            label = "音频";
                        }
                        strArr5[i12] = label;
                    }
                    Boolean[] boolArr2 = new Boolean[3];
                    for (int i12 = 0; i12 < 3; i12++) {
                        boolArr2[i12] = Boolean.valueOf(((ContentTypeState) mutableState.getValue()).inputs[i12]);
                    }
                    Boolean[] boolArr3 = new Boolean[3];
                    for (int i13 = 0; i13 < 3; i13++) {
                        // The disabled flags follow the labels, not the stored booleans, so a
                        // locked box still shows whatever value is stored.
                        boolArr3[i13] = Boolean.valueOf(zEquals && !"TEXT".equals(strArr4[i13]));
                    }
                    boolean zChanged4 = composer10.changed(mutableState);
                    Object objRememberedValue11 = composer10.rememberedValue();
                    if (zChanged4 || objRememberedValue11 == Q.l_2.a) {
                        objRememberedValue11 = new ColorTextField(mutableState, 15);
                        composer10.updateRememberedValue(objRememberedValue11);
                    }
                    settingsPages2.drawCheckboxGroup(strArr5, boolArr2, boolArr3, (Function1) objRememberedValue11, composer10, 24576, 0);
                    // Fixed 10-unit spacer between the input and output groups.
                    u.b_2.c(composer10, u.g0_2.f(e0.m_2.a, 10));
                    componentStyle10.ItemText("输出模态", null, 2131165301, composer10, 3462, 2);
                    String[] strArr7 = new String[3];
                    for (int i14 = 0; i14 < 3; i14++) {
                        String type = strArr4[i14];
                        strArr7[i14] = "IMAGE".equals(type) ? "图片" : "AUDIO".equals(type) ? "音频" : "文本";
                    }
                    Boolean[] boolArr4 = new Boolean[3];
                    for (int i14 = 0; i14 < 3; i14++) {
                        boolArr4[i14] = Boolean.valueOf(((ContentTypeState) mutableState.getValue()).outputs[i14]);
                    }
                    Boolean[] boolArr5 = new Boolean[3];
                    for (int i15 = 0; i15 < 3; i15++) {
                        boolArr5[i15] = Boolean.valueOf(zEquals && !"TEXT".equals(strArr4[i15]));
                    }
                    boolean zChanged5 = composer10.changed(mutableState);
                    Object objRememberedValue12 = composer10.rememberedValue();
                    if (zChanged5 || objRememberedValue12 == Q.l_2.a) {
                        objRememberedValue12 = new ColorTextField(mutableState, 16);
                        composer10.updateRememberedValue(objRememberedValue12);
                    }
                    settingsPages2.drawCheckboxGroup(strArr7, boolArr4, boolArr5, (Function1) objRememberedValue12, composer10, 24576, 0);
                    ComponentStyle.FILLED.BodyText("勾「视觉」会自动保证输入含图片；类型为「图片」时必须能输出图片。", null, null, composer10, 3078, 6);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                SelectableItem item = (SelectableItem) obj;
                Composer composer11 = (Composer) obj2;
                int i16 = ((Integer) obj3).intValue();
                // When the caller gave no stability bits for the item, compare it here; 4 means
                // changed, 2 means unchanged.
                if ((i16 & 6) == 0) {
                    i16 |= composer11.changed(item) ? 4 : 2;
                }
                // This slot has an extra parameter, so the skip mask widens to 0x13 and the
                // expected "nothing changed" value is 18.
                if (composer11.V(i16 & 1, (i16 & 0x13) != 18)) {
                    List list = (List) mutableState.getValue();
                    // Bits 1-3 equal to 4 mean the item changed, so the predicate bound to the old
                    // item must be rebuilt.
                    boolean itemChanged = (i16 & 0xe) == 4;
                    Object objRememberedValue16 = composer11.rememberedValue();
                    if (itemChanged || objRememberedValue16 == Q.l_2.a) {
                        objRememberedValue16 = new SelectionPredicate(item, 12);
                        composer11.updateRememberedValue(objRememberedValue16);
                    }
                    Function1 predicate = (Function1) objRememberedValue16;
                    // RESUMED while any list entry matches the item, otherwise held at CREATED
                    boolean anyMatches = false;
                    // Indexed access avoids an iterator for random-access lists; both paths stop
                    // at the first match and treat an empty list as no match.
                    if (list instanceof RandomAccess) {
                        int size = list.size();
                        for (int index = 0; index < size; index++) {
                            if ((Boolean) predicate.invoke(list.get(index))) {
                                anyMatches = true;
                                break;
                            }
                        }
                    } else if (!list.isEmpty()) {
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            if ((Boolean) predicate.invoke(iterator.next())) {
                                anyMatches = true;
                                break;
                            }
                        }
                    }
                    Lifecycle.State maxState = anyMatches ? Lifecycle.State.RESUMED : Lifecycle.State.CREATED;
                    LifecycleStateHolder lifecycleStateHolder = LifecycleStateFactory.create(maxState, composer11);
                    // The content runs under a lifecycle owner capped at the chosen state, so
                    // non-selected items cannot go past CREATED.
                    Q.r.a(LifecycleProviders.defaultLifecycleOwner.provide(lifecycleStateHolder), Y.j_2.d(-1713684244, new SelectionContentLambda(item, 1), composer11), composer11, 56);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                // This branch is not composable: it takes a count, a token amount and an optional
                // label, and writes a formatted line into the state.
                return formatTokenCount(mutableState, ((Integer) obj).intValue(), ((Float) obj2).floatValue(), (String) obj3);
            case 12:
                u.v_2 Alert6 = (u.v_2) obj;
                Composer composer12 = (Composer) obj2;
                int i17 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Alert6, "$this$Alert");
                if (composer12.V(i17 & 1, (i17 & 0x11) != 16)) {
                    ComponentStyle componentStyle11 = ComponentStyle.FILLED;
                    String str9 = (String) mutableState.getValue();
                    Object objRememberedValue13 = composer12.rememberedValue();
                    if (objRememberedValue13 == Q.l_2.a) {
                        objRememberedValue13 = new StateSetter(mutableState, 1);
                        composer12.updateRememberedValue(objRememberedValue13);
                    }
                    // Numeric-style field with a "0.00" hint; the 9 is passed straight through to
                    // TextInput.
                    componentStyle11.TextInput(str9, (Function1) objRememberedValue13, null, null, "0.00", false, false, 9, 0, null, composer12, 12607536, 876);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                u.v_2 Alert7 = (u.v_2) obj;
                Composer composer13 = (Composer) obj2;
                int i18 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Alert7, "$this$Alert");
                if (composer13.V(i18 & 1, (i18 & 0x11) != 16)) {
                    ComponentStyle componentStyle12 = ComponentStyle.FILLED;
                    String str10 = (String) mutableState.getValue();
                    Object objRememberedValue14 = composer13.rememberedValue();
                    if (objRememberedValue14 == Q.l_2.a) {
                        objRememberedValue14 = new StateSetter(mutableState, 3);
                        composer13.updateRememberedValue(objRememberedValue14);
                    }
                    componentStyle12.TextInput(str10, (Function1) objRememberedValue14, null, "名字", "给这个会话起个名字", false, false, 1, 0, null, composer13, 12610608, 868);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                u.v_2 Alert8 = (u.v_2) obj;
                Composer composer14 = (Composer) obj2;
                int i19 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Alert8, "$this$Alert");
                if (composer14.V(i19 & 1, (i19 & 0x11) != 16)) {
                    ComponentStyle componentStyle13 = ComponentStyle.FILLED;
                    String str11 = (String) mutableState.getValue();
                    Object objRememberedValue15 = composer14.rememberedValue();
                    if (objRememberedValue15 == Q.l_2.a) {
                        objRememberedValue15 = new StateSetter(mutableState, 5);
                        composer14.updateRememberedValue(objRememberedValue15);
                    }
                    componentStyle13.TextInput(str11, (Function1) objRememberedValue15, null, null, "会话名称", false, false, 1, 0, null, composer14, 12607536, 876);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    private static final Unit formatTokenCount(MutableState mutableState, int i, float f, String str) {
        String strFormat;
        if (str == null || str.length() == 0) {
            strFormat = MessageFormatter.format(i, "#");
        } else {
            strFormat = str;
        }
        // Fractions are dropped and negatives become 0; for example 12345.9 gives 12345 and -3.0
        // gives 0.
        long jMax = Math.max((long) f, 0L);
        String strValueOf = String.valueOf(jMax);
        StringBuilder sb = new StringBuilder();
        int digitCount = 0;
        // Digits are walked from the right and appended in reverse, so the commas land in groups
        // of three once the result is reversed again.
        for (int length = strValueOf.length() - 1; -1 < length; length--) {
            sb.append(strValueOf.charAt(length));
            digitCount++;
            // Thousands separator after every third digit, never before the leading one
            if (digitCount % 3 == 0 && length > 0) {
                sb.append(',');
            }
        }
        // For example, 1234567 is built as "765,432,1" and reverses to "1,234,567".
        String line = sb.reverse().toString();
        Intrinsics.checkNotNullExpressionValue(line, "toString(...)");
        // The label and the amount are joined by a full-width space.
        mutableState.setValue(strFormat + "　" + line + " Token");
        return Unit.INSTANCE;
    }
}
