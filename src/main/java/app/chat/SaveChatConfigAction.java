package app.chat;

import app.ui.Navigation;

import Q.Z_2;

import android.content.Context;
import android.content.SharedPreferences;

import com.norroren.app.MainActivity;

import app.core.B6;
import app.core.Z4;

import app.doll.ChatConfig;
import app.doll.NorrorenStore;

public final class SaveChatConfigAction implements W3.a_2 {
    public final Z_2 $enabled$delegate;
    public final MainActivity $activity;
    public final Z_2 $perplexity;
    public final Z_2 $outputTokens;
    public final Z_2 $topOut;
    public final Z_2 $useStream;
    public final String $chatId;
    public final Z_2 $error$delegate;
    public final Z_2 $prompt;
    public final Z_2 $prompt$delegate;
    public final Z_2 $baseUrl;
    public final Z_2 $outputBytes;
    public final String $modelId;

    public SaveChatConfigAction(MainActivity activity, String chatId, String modelId, Z_2 enabled, Z_2 baseUrl, Z_2 perplexity, Z_2 outputTokens, Z_2 outputBytes, Z_2 topOut, Z_2 useStream, Z_2 prompt, Z_2 promptDelegate, Z_2 error) {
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
    public final Object a() {
        String chatId = this.$chatId;
        String modelId = this.$modelId;
        ChatConfig config = new ChatConfig();
        // The provider and model override are saved only when enabled.
        if (((Boolean) this.$enabled$delegate.getValue()).booleanValue()) {
            config.providerId = (String) this.$baseUrl.getValue();
            config.modelId = (String) this.$perplexity.getValue();
        }
        Integer num4 = d4.p_2.k((String) this.$outputTokens.getValue());
        // Values are clamped instead of rejected, e.g. a think level of 9 becomes 5 and a
        // temperature of 3.5 becomes 2.0.
        config.thinkLevel = num4 != null ? Integer.valueOf(Z4.c(num4.intValue(), 0, 5)) : null;
        Double d = d4.o_2.d((String) this.$outputBytes.getValue());
        config.temperature = d != null ? Double.valueOf(Z4.a(d.doubleValue(), 0.0, 2.0)) : null;
        Double d3 = d4.o_2.d((String) this.$topOut.getValue());
        config.topP = d3 != null ? Double.valueOf(Z4.a(d3.doubleValue(), 0.0, 1.0)) : null;
        Integer num6 = d4.p_2.k((String) this.$useStream.getValue());
        // A max-token value that is zero or negative counts as missing.
        config.maxTokens = num6 != null && num6.intValue() > 0 ? num6 : null;
        config.streamOutput = (Boolean) this.$prompt.getValue();
        config.visionModelId = (String) this.$prompt$delegate.getValue();
        // Every numeric field must parse, otherwise nothing is saved and the error message is
        // shown.
        if (config.thinkLevel != null && config.temperature != null && config.topP != null && config.maxTokens != null) {
            Context context = this.$activity;
            try {
                String key = NorrorenStore.chatConfigKey(chatId, modelId);
                SharedPreferences.Editor editor = context.getSharedPreferences("feiyu_pet", 0).edit();
                String json;
                try {
                    json = config.toJson().toString();
                } catch (Throwable e) {
                    // Fall back to the default configuration
                    json = new ChatConfig().toJson().toString();
                }
                editor.putString(key, json).apply();
            } catch (Throwable e) {
                B6.d("NorrorenChatCfg", "save failed", e);
            }
            Navigation.popBack(context);
        } else {
            this.$error$delegate.setValue("请填写有效的生成参数");
        }
        return K3.o_2.a;
    }
}
