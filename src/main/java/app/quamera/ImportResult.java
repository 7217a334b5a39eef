/*
 * Immutable record of one import attempt: the outcome code, the target model id and display name,
 * the number of actions, warnings and a message. equals, hashCode and toString cover all six
 * fields, so two results match only when every field matches.
 */
package app.quamera;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ImportResult {
    public final ImportCode code;
    public final String modelId;
    public final String name;
    public final int actionCount;
    public final Object warnings;
    public final String message;

    /**
     * modelId, name and message must be non-null or checkNotNullParameter throws; code and
     * warnings are not checked, and warnings keeps the given list reference rather than a copy.
     */
    public ImportResult(ImportCode code, String modelId, String name, int actionCount, List warnings, String message) {
        Intrinsics.checkNotNullParameter(modelId, "modelId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
        this.modelId = modelId;
        this.name = name;
        this.actionCount = actionCount;
        this.warnings = warnings;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof ImportResult)) {
                ImportResult other = (ImportResult) obj;
                if (this.code == other.code && Intrinsics.areEqual(this.modelId, other.modelId) && Intrinsics.areEqual(this.name, other.name) && this.actionCount == other.actionCount && this.warnings.equals(other.warnings) && Intrinsics.areEqual(this.message, other.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31; code.hashCode() is the enum's
        // identity hash, so this value can differ between runs.
        return (((((((((code.hashCode() * 31) + this.modelId.hashCode()) * 31) + this.name.hashCode()) * 31) + this.actionCount) * 31) + this.warnings.hashCode()) * 31) + this.message.hashCode();
    }

    @Override
    public final String toString() {
        // The label reads Result rather than ImportResult, the same prefix ZipResult uses.
        return "Result(code=" + this.code + ", modelId=" + this.modelId + ", name=" + this.name + ", actionCount=" + this.actionCount + ", warnings=" + this.warnings + ", message=" + this.message + ")";
    }

}
