package app.cyvora;

import Q.a1_2;

import app.memory.ChatModel;

import app.provider.ColorTextField;

import app.ui.ComponentStyle;

import app.ui2.ToggleCallback;

import android.app.Activity;

/**
 * Card body listing a model's capability toggles, plus an enable switch.
 */
public final class ModelCapabilitiesCard implements W3.f_2 {
    public final Q.Z_2 capabilities;
    public final Q.Z_2 enabledState;
    public final boolean enabledFlag;
    public final Activity activity;
    public final ChatModel chatPicker;

    public ModelCapabilitiesCard(Q.Z_2 capabilities, Q.Z_2 enabledState, boolean enabledFlag, Activity activity, ChatModel chatPicker) {
        this.capabilities = capabilities;
        this.enabledState = enabledState;
        this.enabledFlag = enabledFlag;
        this.activity = activity;
        this.chatPicker = chatPicker;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        u.v_2 Card = (u.v_2) obj;
        Q.q_2 composer = (Q.q_2) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        X3.j_2.e(Card, "$this$Card");
        if (composer.V(iIntValue & 1, (iIntValue & 0x11) != 16)) {
            Q.Z_2 mutableState = this.capabilities;
            // Embedding models have fixed capabilities, so these toggles are locked for them.
            boolean isEmbedding = "EMBEDDING".equals(((Persona) mutableState.getValue()).type);
            ComponentStyle.OUTLINED.ItemText("能力", null, 2131165404, composer, 3462, 2);
            SettingsPages modelPage = SettingsPages.modelPage;
            boolean vision = ((Persona) mutableState.getValue()).vision;
            // Each toggle callback is rebuilt only when the capabilities state object changes
            // identity. The remembered slots must keep this order.
            boolean visionChanged = composer.f(mutableState);
            Object visionToggle = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            if (visionChanged || visionToggle == empty) {
                visionToggle = new ColorTextField(mutableState, 17);
                composer.o0(visionToggle);
            }
            // isEmbedding is passed into the fourth parameter of drawSettingCard, the one the
            // comment above describes as locking these toggles for embedding models.
            modelPage.drawSettingCard("视觉（VISION）", "能理解图片输入", vision, isEmbedding, (W3.c_2) visionToggle,
                    composer, 196662);
            boolean toolCall = ((Persona) mutableState.getValue()).toolCall;
            boolean toolCallChanged = composer.f(mutableState);
            Object toolCallToggle = composer.Q();
            if (toolCallChanged || toolCallToggle == empty) {
                toolCallToggle = new ColorTextField(mutableState, 18);
                composer.o0(toolCallToggle);
            }
            modelPage.drawSettingCard("工具调用（TOOL_CALL）", "支持函数调用", toolCall, isEmbedding,
                    (W3.c_2) toolCallToggle, composer, 196662);
            boolean reasoning = ((Persona) mutableState.getValue()).reasoning;
            boolean reasoningChanged = composer.f(mutableState);
            Object reasoningToggle = composer.Q();
            if (reasoningChanged || reasoningToggle == empty) {
                reasoningToggle = new ColorTextField(mutableState, 19);
                composer.o0(reasoningToggle);
            }
            modelPage.drawSettingCard("推理（REASONING）", "支持思考过程字段", reasoning, isEmbedding,
                    (W3.c_2) reasoningToggle, composer, 196662);
            a1_2 mutableState4 = this.enabledState;
            boolean zBooleanValue = (Boolean) mutableState4.getValue();
            boolean stateChanged = composer.f(mutableState4);
            boolean booleanValue = this.enabledFlag;
            // Uses non-short-circuit "|" so that every composer.g/h check runs on every pass,
            // keeping the slot sequence stable.
            boolean changed = stateChanged | composer.g(booleanValue);
            Activity activity = this.activity;
            boolean changed1 = changed | composer.h(activity);
            ChatModel chatModel = this.chatPicker;
            boolean changed2 = changed1 | composer.h(chatModel);
            Object callback = composer.Q();
            if (changed2 || callback == empty) {
                ToggleCallback toggleCallback = new ToggleCallback(booleanValue, activity, chatModel, mutableState4, 1);
                composer.o0(toggleCallback);
                callback = toggleCallback;
            }
            // The fourth argument here is always false, so the enable switch never takes the
            // embedding lock.
            modelPage.drawSettingCard("启用", "关掉后不出现在聊天页选择器里", zBooleanValue, false, (W3.c_2) callback,
                    composer, 199734);
        } else {
            composer.Y();
        }
        return K3.o_2.a;
    }
}
