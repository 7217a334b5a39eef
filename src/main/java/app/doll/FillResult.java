/*
 * Immutable outcome of a fill step: a success flag, a required message, an optional doll id, the
 * list that was filled and whether anything was replaced. Only message is null-checked on
 * construction.
 */
package app.doll;

import app.norroren.MessageFormatter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FillResult {
    public final boolean ok;
    public final String message;
    public final String dollId;
    public final List filled;
    public final boolean replaced;

    public FillResult(boolean ok, String message, String dollId, List filled, boolean replaced) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.ok = ok;
        this.message = message;
        this.dollId = dollId;
        this.filled = filled;
        this.replaced = replaced;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FillResult)) {
            return false;
        }
        FillResult fillResult = (FillResult) obj;
        return this.ok == fillResult.ok && Intrinsics.areEqual(this.message, fillResult.message) && Intrinsics.areEqual(this.dollId, fillResult.dollId) && Intrinsics.areEqual(this.filled, fillResult.filled) && this.replaced == fillResult.replaced;
    }

    public int hashCode() {
        int combineString = MessageFormatter.combineHash(Boolean.hashCode(this.ok) * 31, 31, this.message);
        String dollId = this.dollId;
        // A null dollId hashes as 0, so results without a doll still hash. message and filled are
        // used without a null guard.
        return ((((combineString + (dollId == null ? 0 : dollId.hashCode())) * 31) + this.filled.hashCode()) * 31) + Boolean.hashCode(this.replaced);
    }

    public String toString() {
        return "Result(ok=" + this.ok + ", message=" + this.message + ", dollId=" + this.dollId + ", filled=" + this.filled + ", replaced=" + this.replaced + ")";
    }

}
