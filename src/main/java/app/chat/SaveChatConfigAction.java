/*
 * Save handler for a chat settings form. It reads the captured text and toggle states and builds a
 * ChatConfig, then either writes it to shared preferences and navigates back or shows an error.
 * The four numeric fields are parsed and clamped, and all four must yield values before anything
 * is saved. The preference key comes from SettingsReader.chatConfigKey for the captured chat and
 * model ids.
 */
package app.chat;

import app.ui.Navigation;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.SharedPreferences;

import com.norroren.app.MainActivity;

import app.core.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import app.doll.ChatConfig;
import app.doll.SettingsReader;

public final class SaveChatConfigAction implements Function0 {
    public final MutableState $enabled$delegate;
    public final MainActivity $activity;
    public final MutableState $perplexity;
    public final MutableState $outputTokens;
    public final MutableState $topOut;
    public final MutableState $useStream;
    public final String $chatId;
    public final MutableState $error$delegate;
    public final MutableState $prompt;
    public final MutableState $prompt$delegate;
    public final MutableState $baseUrl;
    public final MutableState $outputBytes;
    public final String $modelId;

    public SaveChatConfigAction(MainActivity activity, String chatId, String modelId, MutableState enabled, MutableState baseUrl, MutableState perplexity, MutableState outputTokens, MutableState outputBytes, MutableState topOut, MutableState useStream, MutableState prompt, MutableState promptDelegate, MutableState error) {
        this.$activity = activity;
        this.$chatId = chatId;
        this.$modelId = modelId;
        this.$enabled$delegate = enabled;
        this.$baseUrl = baseUrl;
        this.$perplexity = perplexity;
        this.$outputTokens = outputTokens;
        this.$outputBytes = outputBytes;
        this.$topOut = topOut;
        this.$useStream = useStream;
        this.$prompt = prompt;
        this.$prompt$delegate = promptDelegate;
        this.$error$delegate = error;
    }

    @Override
    public final Object invoke() {
        String chatId = this.$chatId;
        String modelId = this.$modelId;
        ChatConfig config = new ChatConfig();
        // Provider and model ids are copied only when $enabled$delegate holds true; otherwise they
        // keep the ChatConfig defaults.
        if (((Boolean) this.$enabled$delegate.getValue()).booleanValue()) {
            config.providerId = (String) this.$baseUrl.getValue();
            config.modelId = (String) this.$perplexity.getValue();
        }
        Integer num4 = StringsKt.toIntOrNull((String) this.$outputTokens.getValue());
        // Unparsable text gives null; numbers are clamped to 0..5, so "9" becomes 5 and "-1"
        // becomes 0.
        config.thinkLevel = num4 != null ? Integer.valueOf(RangesKt.coerceIn(num4.intValue(), 0, 5)) : null;
        Double d = StringsKt.toDoubleOrNull((String) this.$outputBytes.getValue());
        // Temperature is parsed from $outputBytes and clamped to 0..2, so "3.5" becomes 2.0.
        config.temperature = d != null ? Double.valueOf(RangesKt.coerceIn(d.doubleValue(), 0.0, 2.0)) : null;
        Double d3 = StringsKt.toDoubleOrNull((String) this.$topOut.getValue());
        // topP is clamped to 0..1, so "1.4" becomes 1.0.
        config.topP = d3 != null ? Double.valueOf(RangesKt.coerceIn(d3.doubleValue(), 0.0, 1.0)) : null;
        Integer num6 = StringsKt.toIntOrNull((String) this.$useStream.getValue());
        // Zero or negative values become null, e.g. "0", and that null then blocks saving below.
        config.maxTokens = num6 != null && num6.intValue() > 0 ? num6 : null;
        config.streamOutput = (Boolean) this.$prompt.getValue();
        config.visionModelId = (String) this.$prompt$delegate.getValue();
        // Saving needs all four numeric values; otherwise only the error state is set and the
        // screen stays open.
        if (config.thinkLevel != null && config.temperature != null && config.topP != null && config.maxTokens != null) {
            Context context = this.$activity;
            try {
                String key = SettingsReader.chatConfigKey(chatId, modelId);
                // The editor writes to the private preferences file named feiyu_pet, and apply
                // stores the value asynchronously.
                SharedPreferences.Editor editor = context.getSharedPreferences("feiyu_pet", Context.MODE_PRIVATE).edit();
                String json;
                try {
                    json = config.toJson().toString();
                } catch (Throwable e) {
                    // Fall back to the default configuration
                    json = new ChatConfig().toJson().toString();
                }
                editor.putString(key, json).apply();
            } catch (Throwable e) {
                // A failure while saving is only logged, not shown to the user.
                DebugLog.warnWithError("NorrorenChatCfg", "save failed", e);
            }
            // Navigation back happens even when the save above failed.
            Navigation.popBack(context);
        } else {
            this.$error$delegate.setValue("请填写有效的生成参数");
        }
        return Unit.INSTANCE;
    }
}
