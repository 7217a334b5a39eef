package app.memory;

import app.doll.MemoryNote;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** 抽取结果对已有记忆的修改：新内容（空则不改），重要度与可信度（负数表示没给，否则夹到 0..1）。 */
public final class ImportanceUpdate implements Function1<MemoryNote, Unit> {
    public final String content;
    public final double importance;
    public final double credibility;

    public ImportanceUpdate(String content, double importance, double credibility) {
        this.content = content;
        this.importance = importance;
        this.credibility = credibility;
    }

    @Override
    public Unit invoke(MemoryNote note) {
        // Whitespace-only content counts as empty and keeps the old text; other content is set
        // untrimmed.
        if (this.content != null && this.content.trim().length() > 0) {
            note.setContent(this.content);
        }
        if (this.importance >= 0.0d && !Double.isNaN(this.importance)) {
            // The value is clamped, e.g. 1.7 becomes 1.0; a negative value means none was given
            // and leaves the note unchanged.
            note.importance = (float) Math.max(0.0d, Math.min(1.0d, this.importance));
        }
        if (this.credibility >= 0.0d && !Double.isNaN(this.credibility)) {
            note.credibility = (float) Math.max(0.0d, Math.min(1.0d, this.credibility));
        }
        return Unit.INSTANCE;
    }
}
