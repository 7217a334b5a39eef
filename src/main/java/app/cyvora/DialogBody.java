package app.cyvora;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.doll.MemoryNote;
import app.ui.ComponentStyle;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Dialog bodies of the memory page: kind 9 shows one memory (folder, tags, importance, last change,
 * then its text); kind 10 lists the other memories to link to, a tap adding or removing one from
 * the linked set.
 */
public final class DialogBody implements Function3 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogBody(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The body runs unless bits 0x11 read exactly 16. In that case the composer decides and
        // may skip to the group end.
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MemoryPage page = MemoryPage.INSTANCE;
        if (this.kind == 9) {
            MemoryNote entry = (MemoryNote) this.first;
            // An empty folder path shows as 未分类 and no tags as 无. Tags are joined with single
            // spaces, so [a, b] shows as "a b".
            page.InfoRow("文件夹", entry.folderPath.length() == 0 ? "未分类" : entry.folderPath, composer, 6);
            page.InfoRow("标签", entry.tags.isEmpty() ? "无" : String.join(" ", (List<String>) entry.tags), composer, 6);
            page.InfoRow("重要度", MemoryPage.formatPercent(entry.importance), composer, 6);
            page.InfoRow("更新于", MemoryPage.formatTimestamp(entry.updatedAt), composer, 6);
            ComponentStyle.OUTLINED.BodyText(entry.content, null, null, composer, 0, 6);
        } else {
            List candidates = (List) this.first;
            final MutableState linked = (MutableState) this.second;
            // The empty notice does not return. The loop below then draws nothing.
            if (candidates.isEmpty()) {
                ComponentStyle.OUTLINED.BodyText("没有别的记忆可以关联。", null, null, composer, 0, 6);
            }
            for (Object item : candidates) {
                final String title = ((MemoryNote) item).title;
                // Selection and toggling go by title, so two memories with the same title select
                // and unselect together.
                boolean selected = ((Set) linked.getValue()).contains(title);
                Function0 toggle = () -> {
                    // A fresh LinkedHashSet is set each time, keeping insertion order. remove
                    // returning false means the title was absent, so it is added.
                    Set next = new LinkedHashSet((Set) linked.getValue());
                    if (!next.remove(title)) {
                        next.add(title);
                    }
                    linked.setValue(next);
                    return Unit.INSTANCE;
                };
                // Keying each row by title lets it keep its own remembered state when the
                // candidate list reorders.
                composer.startMovableGroup(-1016302231, title);
                ComponentStyle.OUTLINED.OptionItem(title, selected, null, toggle, composer, 0);
                composer.endMovableGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
