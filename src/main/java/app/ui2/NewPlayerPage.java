/*
 * Three callbacks in one class, chosen by part. Parts 0 and 1 store an action, a list of ints and
 * an int into the three shared states. The remaining part renders a page inside a column. The page
 * shows two option cards whose clicks run remembered StateUpdateAction2 callbacks over the same
 * states, then a line of body text, then a titled card when src holds a value.
 */
package app.ui2;

import androidx.compose.foundation.layout.ColumnScope;
import app.ui.ComposeValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.doll.Action;
import app.ui.ComponentStyle;
import com.norroren.app.R;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class NewPlayerPage implements Function3 {
    public final int part;

    public final MutableState src;

    public final MutableState act;

    public final MutableState title;

    public NewPlayerPage(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.part = i;
        this.src = mutableState;
        this.act = mutableState2;
        this.title = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (part) {
            // The Integer third argument is unboxed into an int, so a null there fails.
            case 0: return partZero((Action) obj, (List<Integer>) obj2, (Integer) obj3);
            case 1: return partOne((Action) obj, (List<Integer>) obj2, (Integer) obj3);
            default: return NewPlayerPage((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }

    private final Object partZero(Action action, List<Integer> list, int i) {
        this.src.setValue(action);
        this.act.setValue(list);
        ActionEditorDialog.setHolderValue(this.title, i);
        return Unit.INSTANCE;
    }

    private final Object partOne(Action action, List<Integer> list, int i) {
        this.src.setValue(action);
        this.act.setValue(list);
        ActionEditorDialog.setHolderValue(this.title, i);
        return Unit.INSTANCE;
    }

    private final Object NewPlayerPage(ColumnScope cardScope, Composer composer, int i) {
        // 17 keeps bit 0 and unchanged bit 16. With 16 set and no force bit, the column body is
        // skipped.
        if (!composer.shouldExecute((i & 17) != 16, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ActionEditorDialog dimensionFormatter = ActionEditorDialog.INSTANCE;
        Object firstBlock = composer.rememberedValue();
        Object emptyMarker = ComposeValues.Empty;
        // Built only when the slot is empty, so each callback made on first composition, with part
        // 5 here and part 6 below, is kept for the life of the slot.
        if (firstBlock == emptyMarker) {
            firstBlock = new StateUpdateAction2(this.src, this.act, this.title, 5);
            composer.updateRememberedValue(firstBlock);
        }
        dimensionFormatter.optionCard("\u65b0\u624b", "\u62ce\u5305\u5165\u4f4f", "\u7528\u4e00\u5f20\u56fe\u6216\u73b0\u6210\u6a21\u578b\uff0c\u51e0\u6b65\u5c31\u80fd\u4f4f\u8fdb\u6765\u3002", R.drawable.ic_stp_autoload, null, (Function0) firstBlock, composer, 1772982, 16);
        Object secondBlock = composer.rememberedValue();
        if (secondBlock == emptyMarker) {
            secondBlock = new StateUpdateAction2(this.src, this.act, this.title, 6);
            composer.updateRememberedValue(secondBlock);
        }
        // Unlike the first card, which passes null in this position, this one passes an extra text
        // line.
        dimensionFormatter.optionCard("\u9ad8\u624b", "\u4eb2\u624b\u6253\u9020", "\u5bfc\u5165\u4f60\u753b\u597d\u7684\u89d2\u8272\u548c\u52a8\u4f5c\uff0c\u81ea\u5df1\u505a\u7ec6\u8282\u3002", R.drawable.ic_stp_pose, "\u4f1a\u753b\u753b\u3001\u61c2\u7d20\u6750", (Function0) secondBlock, composer, 1797558, 0);
        ComponentStyle.FILLED.BodyText("\u968f\u65f6\u53ef\u4ee5\u8fd4\u56de\u3002\u9009\u597d\u4e4b\u524d\uff0c\u4e0d\u4f1a\u52a8\u5230\u4efb\u4f55\u5df2\u6709\u7684\u89d2\u8272\u3002", null, null, composer, 3078, 6);
        // The page reads src as a String here, and a null value shows no titled card.
        String str = (String) this.src.getValue();
        if (str == null) {
            // The two branches use different group keys, so the composer can tell the layout with
            // the titled card from the one without. Both branches end at the shared
            // endReplaceGroup.
            composer.startReplaceGroup(-383210258);
        } else {
            composer.startReplaceGroup(-383210257);
            dimensionFormatter.ShowTitledCard(str, composer, 48);
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
