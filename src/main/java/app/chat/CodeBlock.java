/*
 * Immutable chat block for a code snippet with an optional language tag; equality and hashing
 * cover id, code and language together.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class CodeBlock implements Block {
    public final String blockId;
    public final String code;
    public final String language;

    public CodeBlock(String blockId, String code, String language) {
        Intrinsics.checkNotNullParameter(blockId, "blockId");
        // blockId and code must be non-null, which lets hashCode call their hashCode directly;
        // language may be null.
        Intrinsics.checkNotNullParameter(code, "code");
        this.blockId = blockId;
        this.code = code;
        this.language = language;
    }

    @Override
    public final String getBlockId() {
        return this.blockId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CodeBlock)) {
            return false;
        }
        CodeBlock block = (CodeBlock) other;
        if (!Intrinsics.areEqual(this.blockId, block.blockId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, block.code)) {
            return false;
        }
        // Compared null-safely, so two blocks that both lack a language are equal.
        return Intrinsics.areEqual(this.language, block.language);
    }

    @Override
    public final int hashCode() {
        // Gives (id*31 + code)*31, then adds the language hash, or 0 when language is null.
        int iHashCode = ((this.blockId.hashCode() * 31) + this.code.hashCode()) * 31;
        String str = this.language;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "CodeBlock(blockId=" + this.blockId + ", code=" + this.code + ", language=" + this.language + ")";
    }
}
