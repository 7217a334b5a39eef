/*
 * Immutable snapshot of chat settings: an enabled flag, provider, model and vision-model ids, a
 * think level, temperature and topP values, a token limit and a streaming flag. Its only behaviour
 * is field-by-field equality, a matching hash and a text form.
 */
package app.doll;

import app.norroren.MessageFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class EffectiveChatConfig {
    public final boolean enabled;
    public final String providerId;
    public final String modelId;
    public final String visionModelId;
    public final int thinkLevel;
    public final double temperature;
    public final double topP;
    public final int maxTokens;
    public final boolean streamOutput;

    /**
     * No argument is null-checked, so any of the three id strings may be null.
     */
    public EffectiveChatConfig(boolean enabled, String providerId, String modelId, String visionModelId, int thinkLevel, double temperature, double topP, int maxTokens, boolean streamOutput) {
        this.enabled = enabled;
        this.providerId = providerId;
        this.modelId = modelId;
        this.visionModelId = visionModelId;
        this.thinkLevel = thinkLevel;
        this.temperature = temperature;
        this.topP = topP;
        this.maxTokens = maxTokens;
        this.streamOutput = streamOutput;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EffectiveChatConfig)) {
            return false;
        }
        EffectiveChatConfig effectiveChatConfig = (EffectiveChatConfig) other;
        // The doubles are compared with Double.compare, so NaN equals NaN while 0.0 and -0.0
        // differ. The strings compare null-safely.
        return this.enabled == effectiveChatConfig.enabled && Intrinsics.areEqual(this.providerId, effectiveChatConfig.providerId) && Intrinsics.areEqual(this.modelId, effectiveChatConfig.modelId) && Intrinsics.areEqual(this.visionModelId, effectiveChatConfig.visionModelId) && this.thinkLevel == effectiveChatConfig.thinkLevel && Double.compare(this.temperature, effectiveChatConfig.temperature) == 0 && Double.compare(this.topP, effectiveChatConfig.topP) == 0 && this.maxTokens == effectiveChatConfig.maxTokens && this.streamOutput == effectiveChatConfig.streamOutput;
    }

    public int hashCode() {
        // Folds the fields in declaration order with factor 31. Double.hashCode follows the same
        // bit-level equality as Double.compare, so configs that are equal hash alike.
        return Boolean.hashCode(this.streamOutput) + MessageFormatter.combineInt(this.maxTokens, (Double.hashCode(this.topP) + ((Double.hashCode(this.temperature) + MessageFormatter.combineInt(this.thinkLevel, MessageFormatter.combineHash(MessageFormatter.combineHash(MessageFormatter.combineHash(Boolean.hashCode(this.enabled) * 31, 31, this.providerId), 31, this.modelId), 31, this.visionModelId), 31)) * 31)) * 31, 31);
    }

    public String toString() {
        return "EffectiveChatConfig(enabled=" + this.enabled + ", providerId=" + this.providerId + ", modelId=" + this.modelId + ", visionModelId=" + this.visionModelId + ", thinkLevel=" + this.thinkLevel + ", temperature=" + this.temperature + ", topP=" + this.topP + ", maxTokens=" + this.maxTokens + ", streamOutput=" + this.streamOutput + ")";
    }

}
