/*
 * Composes the capabilities section of a model settings card: a heading, three toggle cards for
 * vision, tool calling and reasoning, and an enable toggle. The three capability values come from
 * the Persona held in the capabilities state. The enable toggle reads a separate Boolean state.
 * Each toggle's callback is remembered and rebuilt only when one of its tracked inputs changes.
 */
package app.cyvora;

import androidx.compose.foundation.layout.ColumnScope;
import app.ui.ComposeValues;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import androidx.compose.runtime.State;

import app.memory.ChatModel;

import app.provider.ColorTextField;

import app.ui.ComponentStyle;

import app.ui2.ToggleCallback;

import android.app.Activity;

/**
 * Card content lambda: invoke takes the ColumnScope receiver, the Composer and change flags, and
 * returns Unit.
 */
public final class ModelCapabilitiesCard implements Function3 {
    /**
     * Holds a Persona, whose type, vision, toolCall and reasoning fields drive the first three
     * toggles.
     */
    public final MutableState capabilities;
    /**
     * Holds the Boolean shown by the enable toggle; it is also passed to its callback.
     */
    public final MutableState enabledState;
    /**
     * Passed to ToggleCallback and tracked with changed, so a new value rebuilds that callback.
     */
    public final boolean enabledFlag;
    public final Activity activity;
    public final ChatModel chatPicker;

    public ModelCapabilitiesCard(MutableState capabilities, MutableState enabledState, boolean enabledFlag, Activity activity, ChatModel chatPicker) {
        this.capabilities = capabilities;
        this.enabledState = enabledState;
        this.enabledFlag = enabledFlag;
        this.activity = activity;
        this.chatPicker = chatPicker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope Card = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(Card, "$this$Card");
        if (composer.shouldExecute((iIntValue & 0x11) != 16, iIntValue & 1)) {
            MutableState mutableState = this.capabilities;
            // Embedding models have fixed capabilities, so these toggles are locked for them.
            boolean isEmbedding = "EMBEDDING".equals(((Persona) mutableState.getValue()).type);
            ComponentStyle.OUTLINED.ItemText("能力", null, 2131165404, composer, 3462, 2);
            SettingsPages modelPage = SettingsPages.modelPage;
            boolean vision = ((Persona) mutableState.getValue()).vision;
            // changed compares the state object itself, not its value, so flipping a capability
            // does not rebuild the callbacks.
            boolean visionChanged = composer.changed(mutableState);
            Object visionToggle = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            if (visionChanged || visionToggle == empty) {
                // The three capability callbacks share the same state and differ only in their int
                // argument: 17, 18 and 19.
                visionToggle = new ColorTextField(mutableState, 17);
                composer.updateRememberedValue(visionToggle);
            }
            // The fourth argument is isEmbedding for each of the three capability cards.
            modelPage.drawSettingCard("视觉（VISION）", "能理解图片输入", vision, isEmbedding, (Function1) visionToggle,
                    composer, 196662);
            boolean toolCall = ((Persona) mutableState.getValue()).toolCall;
            boolean toolCallChanged = composer.changed(mutableState);
            Object toolCallToggle = composer.rememberedValue();
            if (toolCallChanged || toolCallToggle == empty) {
                toolCallToggle = new ColorTextField(mutableState, 18);
                composer.updateRememberedValue(toolCallToggle);
            }
            modelPage.drawSettingCard("工具调用（TOOL_CALL）", "支持函数调用", toolCall, isEmbedding,
                    (Function1) toolCallToggle, composer, 196662);
            boolean reasoning = ((Persona) mutableState.getValue()).reasoning;
            boolean reasoningChanged = composer.changed(mutableState);
            Object reasoningToggle = composer.rememberedValue();
            if (reasoningChanged || reasoningToggle == empty) {
                reasoningToggle = new ColorTextField(mutableState, 19);
                composer.updateRememberedValue(reasoningToggle);
            }
            modelPage.drawSettingCard("推理（REASONING）", "支持思考过程字段", reasoning, isEmbedding,
                    (Function1) reasoningToggle, composer, 196662);
            State mutableState4 = this.enabledState;
            // Unboxing a null value here would throw NullPointerException.
            boolean zBooleanValue = (Boolean) mutableState4.getValue();
            boolean stateChanged = composer.changed(mutableState4);
            boolean booleanValue = this.enabledFlag;
            // Uses | rather than ||, so every changed call runs and records its input on every
            // pass.
            boolean changed = stateChanged | composer.changed(booleanValue);
            Activity activity = this.activity;
            boolean changed1 = changed | composer.changedInstance(activity);
            ChatModel chatModel = this.chatPicker;
            boolean changed2 = changed1 | composer.changedInstance(chatModel);
            Object callback = composer.rememberedValue();
            if (changed2 || callback == empty) {
                // The callback keeps the flag, activity, chat model and enabled state it was built
                // with until one of them changes.
                ToggleCallback toggleCallback = new ToggleCallback(booleanValue, activity, chatModel, mutableState4, 1);
                composer.updateRememberedValue(toggleCallback);
                callback = toggleCallback;
            }
            // Passes false for the lock argument, so the enable toggle stays usable even for
            // embedding models.
            modelPage.drawSettingCard("启用", "关掉后不出现在聊天页选择器里", zBooleanValue, false, (Function1) callback,
                    composer, 199734);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
