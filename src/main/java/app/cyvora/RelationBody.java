package app.cyvora;

import androidx.compose.runtime.Composer;
import app.doll.Relation;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Body of the relation dialog (kind 8): the two ends, the relation type in Chinese, its weight and
 * description, then the delete button that runs onDelete.
 */
public final class RelationBody implements Function3 {
    public final Relation relation;
    public final DhColors palette;
    public final Function0 onDelete;
    public final int kind;

    public RelationBody(Relation relation, DhColors palette, Function0 onDelete, int kind) {
        this.relation = relation;
        this.palette = palette;
        this.onDelete = onDelete;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MemoryPage page = MemoryPage.INSTANCE;
        // A type missing from the translation map is shown under its raw name.
        Object type = ((Map) MemoryPage.RelationTypeTranslations).get(this.relation.relationType);
        page.InfoRow("从", this.relation.sourceId, composer, 6);
        page.InfoRow("关系", type != null ? (String) type : this.relation.relationType, composer, 6);
        page.InfoRow("到", this.relation.targetId, composer, 6);
        page.InfoRow("权重", MemoryPage.formatPercent(this.relation.weight), composer, 6);
        // An empty description hides the row, and description must not be null.
        if (this.relation.description.length() > 0) {
            page.InfoRow("说明", this.relation.description, composer, 6);
        }
        // The button only invokes onDelete. Nothing here closes the dialog.
        ComponentStyle.OUTLINED.DialogButton("删除这条关系", false, this.onDelete, composer, 0);
        return Unit.INSTANCE;
    }
}
