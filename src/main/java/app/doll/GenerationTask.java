/*
 * Immutable record of one generation request for a conversation: a fresh random id, a persona id,
 * a JSON snapshot of the history and a status. The constructor alone sets every field. The rest is
 * value equality, hashing and a text form.
 */
package app.doll;

import app.norroren.MessageFormatter;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class GenerationTask {
    public final String generationId;
    public final String personaId;
    public final String conversationId;
    public final JSONArray historySnapshot;
    public final GenerationStatus status;

    public GenerationTask(String personaId, String conversationId, JSONArray historySnapshot) {
        // Each construction draws a new random UUID, and generationId takes part in equals. So two
        // tasks built from identical arguments compare unequal in practice.
        String id = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(id, "toString(...)");
        // status is final and set only here, so every task holds GENERATING for its whole life.
        GenerationStatus status = GenerationStatus.GENERATING;
        // Only conversationId is null-checked; personaId and historySnapshot are not.
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        this.generationId = id;
        this.personaId = personaId;
        this.conversationId = conversationId;
        this.historySnapshot = historySnapshot;
        this.status = status;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GenerationTask)) {
            return false;
        }
        GenerationTask generationTask = (GenerationTask) obj;
        return Intrinsics.areEqual(this.generationId, generationTask.generationId) && Intrinsics.areEqual(this.personaId, generationTask.personaId) && Intrinsics.areEqual(this.conversationId, generationTask.conversationId) && Intrinsics.areEqual(this.historySnapshot, generationTask.historySnapshot) && this.status == generationTask.status;
    }

    public int hashCode() {
        return ((MessageFormatter.combineHash(MessageFormatter.combineHash(this.generationId.hashCode() * 31, 31, this.personaId), 31, this.conversationId) + this.historySnapshot.hashCode()) * 31) + this.status.hashCode();
    }

    public String toString() {
        return "GenerationTask(generationId=" + this.generationId + ", personaId=" + this.personaId + ", conversationId=" + this.conversationId + ", historySnapshot=" + this.historySnapshot + ", status=" + this.status + ")";
    }

}
