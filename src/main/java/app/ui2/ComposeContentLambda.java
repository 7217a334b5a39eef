/*
 * Supplies the bodies of many small Compose slots from one class: the constructor stores a
 * MutableState and a kind number, and invoke switches on that number. Most kinds treat the three
 * arguments as a layout-scope receiver, the Composer and an int of changed-flags, read the shared
 * state, and emit a text field, card content, checkbox groups or an icon button. The callbacks
 * they hand out write back into that same state. Kind 11 instead takes a number, a float and a
 * string and writes a formatted line into the state through formatTokenCount.
 */
package app.ui2;

import androidx.compose.foundation.layout.ColumnScope;
import app.ui.ComposeCalls;
import app.ui.ComposeValues;
import androidx.compose.runtime.CompositionLocalKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.ui.LayoutShims;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import app.norroren.MessageFormatter;
import app.cyvora.Persona;
import app.cyvora.ContentTypes;
import app.cyvora.SettingsPages;
import app.cyvora.StateAction;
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

public final class ComposeContentLambda implements Function3 {
    /**
     * Chooses the branch in invoke; 0 to 9, 11, 12 and 13 have their own case, and any other
     * value, such as 14, runs the default branch.
     */
    public final int kind;
    /**
     * The one state every branch reads and its callbacks write; it holds a String for the
     * text-field kinds and a Persona for kinds 8 and 9, so a mismatched kind fails at the cast.
     */
    public final MutableState state;

    public ComposeContentLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                ColumnScope Alert = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int i = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Alert, "$this$Alert");
                // Runs the body unless the flags masked with 0x11 equal exactly 16; for example i
                // = 16 or 18 skips, while i = 0 or 17 runs. On a skip, skipToGroupEnd keeps what
                // this group emitted last time.
                if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
                    ComponentStyle componentStyle = ComponentStyle.FILLED;
                    String str = (String) mutableState.getValue();
                    // The setter is created only when the slot still holds ComposeValues.Empty,
                    // i.e. on the first composition, and the same object is reused afterwards, so
                    // the field keeps one callback bound to the state it first saw.
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == ComposeValues.Empty) {
                        objRememberedValue = new StateSetterLambda(mutableState, 9);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    // Shows the state's current string and routes each edit through the remembered
                    // setter, which keeps the field and the state in step; null leaves the extra
                    // composable slot empty.
                    componentStyle.TextInput(str, (Function1) objRememberedValue, null, "名称", "例如：挥手、转圈", false, false, 0, 0, null, composer, 27696, 996);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ColumnScope Alert2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int descriptionFlags = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Alert2, "$this$Alert");
                if (composer2.shouldExecute((descriptionFlags & 0x11) != 16, descriptionFlags & 1)) {
                    ComponentStyle componentStyle2 = ComponentStyle.FILLED;
                    String description = (String) mutableState.getValue();
                    Object objRememberedValue2 = composer2.rememberedValue();
                    if (objRememberedValue2 == ComposeValues.Empty) {
                        objRememberedValue2 = new StateSetterLambda(mutableState, 8);
                        composer2.updateRememberedValue(objRememberedValue2);
                    }
                    // Same pattern as kind 0, but with the outlined field and a setter of kind 8,
                    // so the description edits land in this kind's own state.
                    componentStyle2.OutlinedTextInput(description, (Function1) objRememberedValue2, null, "描述", "这个动作是什么、什么时候用", 0, composer2, 1600560, 36);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ColumnScope Alert3 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int groupFlags = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Alert3, "$this$Alert");
                if (composer3.shouldExecute((groupFlags & 0x11) != 16, groupFlags & 1)) {
                    ComponentStyle componentStyle3 = ComponentStyle.FILLED;
                    String groupName = (String) mutableState.getValue();
                    Object objRememberedValue3 = composer3.rememberedValue();
                    if (objRememberedValue3 == ComposeValues.Empty) {
                        objRememberedValue3 = new StateSetterLambda(mutableState, 12);
                        composer3.updateRememberedValue(objRememberedValue3);
                    }
                    // Differs from the other text fields by filling the composable slot with a
                    // ComposeSliderHandler around the same state, remembered under a fixed key so
                    // it survives recomposition.
                    componentStyle3.TextInput(groupName, (Function1) objRememberedValue3, null, "分组名", "比如：常用 / 工作", false, false, 0, 0, ComposeCalls.rememberComposableLambda(788260607, new ComposeSliderHandler(mutableState, 0), composer3), composer3, 805334064, 484);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                ColumnScope Alert4 = (ColumnScope) obj;
                Composer composer4 = (Composer) obj2;
                int dollNameFlags = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Alert4, "$this$Alert");
                if (composer4.shouldExecute((dollNameFlags & 0x11) != 16, dollNameFlags & 1)) {
                    ComponentStyle componentStyle4 = ComponentStyle.FILLED;
                    // Name field for the doll dialog; edits go through a setter of kind 14 created
                    // once and reused.
                    String dollName = (String) mutableState.getValue();
                    Object objRememberedValue4 = composer4.rememberedValue();
                    if (objRememberedValue4 == ComposeValues.Empty) {
                        objRememberedValue4 = new StateSetterLambda(mutableState, 14);
                        composer4.updateRememberedValue(objRememberedValue4);
                    }
                    componentStyle4.TextInput(dollName, (Function1) objRememberedValue4, null, "名字", "给这只人偶起个名字", false, false, 0, 0, null, composer4, 27696, 996);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                ColumnScope Card = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int sizeCardFlags = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card, "$this$Card");
                if (composer5.shouldExecute((sizeCardFlags & 0x11) != 16, sizeCardFlags & 1)) {
                    // Explanatory text shown above the action row; it is constant, so it has no
                    // state dependency.
                    String sizeIntro = "这只人偶在桌面上有多大、站在哪儿。与动作无关 —— 换动作不会忽大忽小。";
                    ComponentStyle.FILLED.BodyText(sizeIntro, null, null, composer5, 3072, 6);
                    ComponentStyle componentStyle5 = ComponentStyle.OUTLINED;
                    // Unlike the once-only callbacks in kinds 0 to 3, this one is rebuilt whenever
                    // composer.changed reports a different state object from the last composition,
                    // so the toggle always targets the state currently passed in.
                    boolean zChanged0 = composer5.changed(mutableState);
                    Object objRememberedValue5 = composer5.rememberedValue();
                    if (zChanged0 || objRememberedValue5 == ComposeValues.Empty) {
                        objRememberedValue5 = new StateToggleAction(mutableState, 2);
                        composer5.updateRememberedValue(objRememberedValue5);
                    }
                    // Clicking the row runs the remembered StateToggleAction, which flips this
                    // same state to open the size and position editor.
                    componentStyle5.Badge("调整大小与位置", null, Integer.valueOf(2131165362), "人偶大小、水平与垂直位置", null, false, (Function0) objRememberedValue5, composer5, 100666758, 114);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                ColumnScope Alert5 = (ColumnScope) obj;
                Composer composer6 = (Composer) obj2;
                int providerFlags = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Alert5, "$this$Alert");
                if (composer6.shouldExecute((providerFlags & 0x11) != 16, providerFlags & 1)) {
                    ComponentStyle componentStyle6 = ComponentStyle.FILLED;
                    String providerName = (String) mutableState.getValue();
                    // Rebuilds the ColorTextField callback when the state object changes, so
                    // provider-name edits never go to a stale state.
                    boolean zChanged = composer6.changed(mutableState);
                    Object objRememberedValue6 = composer6.rememberedValue();
                    if (zChanged || objRememberedValue6 == ComposeValues.Empty) {
                        objRememberedValue6 = new ColorTextField(mutableState, 0);
                        composer6.updateRememberedValue(objRememberedValue6);
                    }
                    componentStyle6.TextInput(providerName, (Function1) objRememberedValue6, null, null, "供应商名称", false, false, 0, 0, null, composer6, 24576, 1004);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                RowScope Page = (RowScope) obj;
                Composer composer7 = (Composer) obj2;
                int pageFlags = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Page, "$this$Page");
                if (composer7.shouldExecute((pageFlags & 0x11) != 16, pageFlags & 1)) {
                    ComponentStyle componentStyle7 = ComponentStyle.OUTLINED;
                    // Reads the title colour from the theme's composition local, so the icon
                    // follows whatever DhColors is provided above this point in the tree.
                    long j = ((DhColors) composer7.consume(NorrorenTheme.dhColorsLocal)).title;
                    Object objRememberedValue7 = composer7.rememberedValue();
                    if (objRememberedValue7 == ComposeValues.Empty) {
                        objRememberedValue7 = new StateAction(mutableState, 0);
                        composer7.updateRememberedValue(objRememberedValue7);
                    }
                    // The icon's click callback is a StateAction made once and reused; it acts on
                    // the state this instance was built with.
                    componentStyle7.Avatar(2131165399, 20.0f, j, null, null, "诊断设置", (Function0) objRememberedValue7, composer7, 14352438, 24);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                ColumnScope Card2 = (ColumnScope) obj;
                Composer composer8 = (Composer) obj2;
                int modelNameFlags = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card2, "$this$Card");
                if (composer8.shouldExecute((modelNameFlags & 0x11) != 16, modelNameFlags & 1)) {
                    ComponentStyle componentStyle8 = ComponentStyle.FILLED;
                    String modelName = (String) mutableState.getValue();
                    // Same change-aware remembering as kind 5, here wiring the model-name field to
                    // ColorTextField kind 20.
                    boolean zChanged2 = composer8.changed(mutableState);
                    Object objRememberedValue8 = composer8.rememberedValue();
                    if (zChanged2 || objRememberedValue8 == ComposeValues.Empty) {
                        objRememberedValue8 = new ColorTextField(mutableState, 20);
                        composer8.updateRememberedValue(objRememberedValue8);
                    }
                    componentStyle8.TextInput(modelName, (Function1) objRememberedValue8, null, "模型名称", "例如 deepseek-v4.1-flash-api", false, false, 0, 0, null, composer8, 27648, 996);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                ColumnScope Card3 = (ColumnScope) obj;
                Composer composer9 = (Composer) obj2;
                int typeFlags = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card3, "$this$Card");
                if (composer9.shouldExecute((typeFlags & 0x11) != 16, typeFlags & 1)) {
                    ComponentStyle componentStyle9 = ComponentStyle.OUTLINED;
                    String typeTitle = "模型类型";
                    Integer numValueOf = Integer.valueOf(2131165356);
                    componentStyle9.ItemText(typeTitle, null, numValueOf, composer9, 3462, 2);
                    SettingsPages settingsPages = SettingsPages.modelPage;
                    // Turns the first three model type codes into labels: IMAGE and EMBEDDING get
                    // their own label and every other code, including an unknown one, falls back
                    // to the chat label. ChatModel.modelTypes must hold at least three entries or
                    // the loop throws.
                    String[] strArr = new String[3];
                    String[] strArr2 = ChatModel.modelTypes;
                    for (int typeIndex = 0; typeIndex < 3; typeIndex++) {
                        String type = strArr2[typeIndex];
                        strArr[typeIndex] = "IMAGE".equals(type) ? "图片" : "EMBEDDING".equals(type) ? "向量" : "聊天";
                    }
                    boolean[] boolArr = new boolean[3];
                    for (int typeIndex = 0; typeIndex < 3; typeIndex++) {
                        // A box is ticked where the type code equals the persona's current type,
                        // so if that type is none of the first three codes nothing is ticked.
                        boolArr[typeIndex] = Boolean.valueOf(Intrinsics.areEqual(strArr2[typeIndex], ((Persona) mutableState.getValue()).type));
                    }
                    boolean zChanged3 = composer9.changed(mutableState);
                    Object objRememberedValue10 = composer9.rememberedValue();
                    if (zChanged3 || objRememberedValue10 == ComposeValues.Empty) {
                        objRememberedValue10 = new ColorTextField(mutableState, 22);
                        composer9.updateRememberedValue(objRememberedValue10);
                    }
                    // Passes null as the third array, so no box here is locked, unlike the
                    // modality groups in kind 9.
                    settingsPages.drawCheckboxGroup(strArr, boolArr, null, (Function1) objRememberedValue10, composer9, 24576, 4);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                ColumnScope Card4 = (ColumnScope) obj;
                Composer composer10 = (Composer) obj2;
                int modalityFlags = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card4, "$this$Card");
                if (composer10.shouldExecute((modalityFlags & 0x11) != 16, modalityFlags & 1)) {
                    // True only for an EMBEDDING persona; it drives the lock arrays for both the
                    // input and the output groups below.
                    boolean zEquals = "EMBEDDING".equals(((Persona) mutableState.getValue()).type);
                    ComponentStyle componentStyle10 = ComponentStyle.OUTLINED;
                    componentStyle10.ItemText("输入模态", null, 2131165301, composer10, 3462, 2);
                    SettingsPages settingsPages2 = SettingsPages.modelPage;
                    String[] strArr5 = new String[3];
                    String[] strArr4 = ContentTypes.TYPES;
                    // The labels follow ContentTypes.TYPES order, which must line up
                    // index-for-index with the inputs and outputs arrays read below.
                    for (int inputIndex = 0; inputIndex < 3; inputIndex++) {
                        String type = strArr4[inputIndex];
                        String label = "文本";
                        if ("IMAGE".equals(type)) {
                            label = "图片";
                        } else if ("AUDIO".equals(type)) {
                            label = "音频";
                        }
                        strArr5[inputIndex] = label;
                    }
                    boolean[] boolArr2 = new boolean[3];
                    for (int inputIndex = 0; inputIndex < 3; inputIndex++) {
                        // Reads the persona's inputTypes flags by the same index as the labels, so
                        // inputTypes needs at least three entries.
                        boolArr2[inputIndex] = Boolean.valueOf(((Persona) mutableState.getValue()).inputTypes[inputIndex]);
                    }
                    boolean[] boolArr3 = new boolean[3];
                    for (int inputLockIndex = 0; inputLockIndex < 3; inputLockIndex++) {
                        // For an EMBEDDING persona every slot whose code is not TEXT gets true and
                        // only the TEXT slot stays false; for any other type all three are false.
                        boolArr3[inputLockIndex] = Boolean.valueOf(zEquals && !"TEXT".equals(strArr4[inputLockIndex]));
                    }
                    boolean zChanged4 = composer10.changed(mutableState);
                    Object objRememberedValue11 = composer10.rememberedValue();
                    if (zChanged4 || objRememberedValue11 == ComposeValues.Empty) {
                        // A separate ColorTextField kind 15 handles input toggles, so input and
                        // output edits reach different fields of the persona.
                        objRememberedValue11 = new ColorTextField(mutableState, 15);
                        composer10.updateRememberedValue(objRememberedValue11);
                    }
                    settingsPages2.drawCheckboxGroup(strArr5, boolArr2, boolArr3, (Function1) objRememberedValue11, composer10, 24576, 0);
                    // A 10-unit spacer separates the input group from the output group.
                    ComposeCalls.Spacer(composer10, LayoutShims.height(Modifier.Companion, 10));
                    componentStyle10.ItemText("输出模态", null, 2131165301, composer10, 3462, 2);
                    String[] strArr7 = new String[3];
                    for (int outputIndex = 0; outputIndex < 3; outputIndex++) {
                        String type = strArr4[outputIndex];
                        strArr7[outputIndex] = "IMAGE".equals(type) ? "图片" : "AUDIO".equals(type) ? "音频" : "文本";
                    }
                    boolean[] boolArr4 = new boolean[3];
                    for (int outputIndex = 0; outputIndex < 3; outputIndex++) {
                        // Output flags come from outputTypes, indexed in the same ContentTypes
                        // order as the labels built just above.
                        boolArr4[outputIndex] = Boolean.valueOf(((Persona) mutableState.getValue()).outputTypes[outputIndex]);
                    }
                    boolean[] boolArr5 = new boolean[3];
                    for (int outputLockIndex = 0; outputLockIndex < 3; outputLockIndex++) {
                        boolArr5[outputLockIndex] = Boolean.valueOf(zEquals && !"TEXT".equals(strArr4[outputLockIndex]));
                    }
                    boolean zChanged5 = composer10.changed(mutableState);
                    Object objRememberedValue12 = composer10.rememberedValue();
                    if (zChanged5 || objRememberedValue12 == ComposeValues.Empty) {
                        // Output toggles use ColorTextField kind 16, rebuilt when the state object
                        // changes, like the input callback.
                        objRememberedValue12 = new ColorTextField(mutableState, 16);
                        composer10.updateRememberedValue(objRememberedValue12);
                    }
                    settingsPages2.drawCheckboxGroup(strArr7, boolArr4, boolArr5, (Function1) objRememberedValue12, composer10, 24576, 0);
                    // The closing hint is plain text; the rules it states about vision and image
                    // output are not enforced in this branch.
                    ComponentStyle.FILLED.BodyText("勾「视觉」会自动保证输入含图片；类型为「图片」时必须能输出图片。", null, null, composer10, 3078, 6);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                // Kind 11 is not a composable slot: its arguments are an Integer, a Float and a
                // String, and it returns after writing the formatted line into the state.
                return formatTokenCount(mutableState, ((Integer) obj).intValue(), ((Float) obj2).floatValue(), (String) obj3);
            case 12:
                ColumnScope Alert6 = (ColumnScope) obj;
                Composer composer12 = (Composer) obj2;
                int numberFlags = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Alert6, "$this$Alert");
                if (composer12.shouldExecute((numberFlags & 0x11) != 16, numberFlags & 1)) {
                    ComponentStyle componentStyle11 = ComponentStyle.FILLED;
                    String numberText = (String) mutableState.getValue();
                    Object objRememberedValue13 = composer12.rememberedValue();
                    if (objRememberedValue13 == ComposeValues.Empty) {
                        objRememberedValue13 = new StateSetter(mutableState, 1);
                        composer12.updateRememberedValue(objRememberedValue13);
                    }
                    // Number field with "0.00" as placeholder; its setter is a StateSetter of kind
                    // 1 made once, and it passes 9 where the named fields pass 0 or 1.
                    componentStyle11.TextInput(numberText, (Function1) objRememberedValue13, null, null, "0.00", false, false, 9, 0, null, composer12, 12607536, 876);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                ColumnScope Alert7 = (ColumnScope) obj;
                Composer composer13 = (Composer) obj2;
                int chatNameFlags = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Alert7, "$this$Alert");
                if (composer13.shouldExecute((chatNameFlags & 0x11) != 16, chatNameFlags & 1)) {
                    ComponentStyle componentStyle12 = ComponentStyle.FILLED;
                    String chatName = (String) mutableState.getValue();
                    Object objRememberedValue14 = composer13.rememberedValue();
                    if (objRememberedValue14 == ComposeValues.Empty) {
                        // Chat-name field; edits go through StateSetter kind 3, created on first
                        // composition and reused.
                        objRememberedValue14 = new StateSetter(mutableState, 3);
                        composer13.updateRememberedValue(objRememberedValue14);
                    }
                    componentStyle12.TextInput(chatName, (Function1) objRememberedValue14, null, "名字", "给这个会话起个名字", false, false, 1, 0, null, composer13, 12610608, 868);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope Alert8 = (ColumnScope) obj;
                Composer composer14 = (Composer) obj2;
                int sessionFlags = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Alert8, "$this$Alert");
                if (composer14.shouldExecute((sessionFlags & 0x11) != 16, sessionFlags & 1)) {
                    ComponentStyle componentStyle13 = ComponentStyle.FILLED;
                    String sessionName = (String) mutableState.getValue();
                    Object objRememberedValue15 = composer14.rememberedValue();
                    if (objRememberedValue15 == ComposeValues.Empty) {
                        // Fallback session-name field with StateSetter kind 5; every unlisted kind
                        // ends here.
                        objRememberedValue15 = new StateSetter(mutableState, 5);
                        composer14.updateRememberedValue(objRememberedValue15);
                    }
                    componentStyle13.TextInput(sessionName, (Function1) objRememberedValue15, null, null, "会话名称", false, false, 1, 0, null, composer14, 12607536, 876);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds "label, full-width space, grouped number, Token" and stores it in the state, e.g.
     * label null, i = 2, f = 1234567.8 gives MessageFormatter's text for 2 followed by "1,234,567
     * Token".
     */
    private static final Unit formatTokenCount(MutableState mutableState, int i, float f, String str) {
        String strFormat;
        // A null or empty label is replaced by MessageFormatter's rendering of i with the "#"
        // pattern; any other label is used as given.
        if (str == null || str.length() == 0) {
            strFormat = MessageFormatter.format(i, "#");
        } else {
            strFormat = str;
        }
        // The cast drops the fraction and Math.max clamps negatives to 0, so -5.0 shows as "0";
        // NaN also casts to 0.
        long jMax = Math.max((long) f, 0L);
        String strValueOf = String.valueOf(jMax);
        StringBuilder sb = new StringBuilder();
        int digitCount = 0;
        // Walks the digits from last to first and appends them reversed. For "1234567", commas
        // follow the 3rd and 6th digit read, giving "765,432,1"; for "123" the third digit is the
        // leading one (index 0), so no comma is added.
        for (int length = strValueOf.length() - 1; -1 < length; length--) {
            sb.append(strValueOf.charAt(length));
            digitCount++;
            // Thousands separator after every third digit, never before the leading one
            if (digitCount % 3 == 0 && length > 0) {
                sb.append(',');
            }
        }
        // Reversing restores the digit order, e.g. "765,432,1" becomes "1,234,567".
        String line = sb.reverse().toString();
        Intrinsics.checkNotNullExpressionValue(line, "toString(...)");
        // The full-width space separates the label from the count, and " Token" is appended as a
        // fixed suffix.
        mutableState.setValue(strFormat + "　" + line + " Token");
        return Unit.INSTANCE;
    }
}
