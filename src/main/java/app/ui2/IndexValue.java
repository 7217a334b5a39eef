package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.doll.DollAnimations;
import app.ui.ComponentStyle;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Body of the "添加动作" sheet: the name field, the group choice (DollAnimations.RANDOM_GROUPS,
 * index in groupState) and the type choice (typeTitles with their descriptions, index in
 * pickStep: 0 empty action, 1 pictures / frames, 2 Lottie).
 */
public final class IndexValue implements Function3 {
    public final MainActivity activity;
    public final String dollId;
    public final MutableState groupState;
    public final String[] typeTitles;
    public final String[] typeDesc;
    public final MutableState pickStep;
    public final MutableState nameState;

    public IndexValue(MainActivity activity, String dollId, MutableState groupState, String[] typeTitles, String[] typeDesc, MutableState pickStep,
            MutableState nameState) {
        this.activity = activity;
        this.dollId = dollId;
        this.groupState = groupState;
        this.typeTitles = typeTitles;
        this.typeDesc = typeDesc;
        this.pickStep = pickStep;
        this.nameState = nameState;
    }

    @Override
    public final Object invoke(Object scope, Object c, Object flags) {
        Composer composer = (Composer) c;
        int changed = ((Number) flags).intValue();
        // With changed equal to 16, (16 & 17) == 16 and the body may be skipped. With 17, it
        // always runs. skipToGroupEnd keeps the composer's groups balanced when skipping.
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ComponentStyle style = ComponentStyle.OUTLINED;
        final MutableState name = this.nameState;
        style.TextInput((String) name.getValue(), new Function1() {
            @Override
            public Object invoke(Object value) {
                name.setValue(value);
                return Unit.INSTANCE;
            }
        }, null, "名称", "不填会自动起名", false, false, 0, 0, null, composer, 0, 0);
        style.HintText("分组", null, null, composer, 0, 6);
        final MutableState group = this.groupState;
        // The selection is read once per composition. A tap writes the state, and the next
        // composition redraws the radio marks.
        int groupIndex = ((Number) group.getValue()).intValue();
        for (int i = 0; i < DollAnimations.RANDOM_GROUPS.size(); i++) {
            // The loop variable is not effectively final, so each lambda captures its own copy of
            // the index.
            final int index = i;
            // Each option gets a group keyed by its index, so its composition slot follows that
            // position.
            composer.startReplaceGroup(i);
            style.RadioOption(DollAnimations.RANDOM_GROUPS.get(i), groupIndex == i, null, false, new Function0() {
                @Override
                public Object invoke() {
                    group.setValue(index);
                    return Unit.INSTANCE;
                }
            }, composer, 0, 8);
            composer.endReplaceGroup();
        }
        style.HintText("类型", null, null, composer, 0, 6);
        final MutableState type = this.pickStep;
        int typeIndex = ((Number) type.getValue()).intValue();
        // typeDesc must have at least as many entries as typeTitles, or typeDesc[i] throws.
        for (int i = 0; i < this.typeTitles.length; i++) {
            final int index = i;
            // These keys start at 100, so they differ from the group options' keys as long as
            // RANDOM_GROUPS has fewer than 100 entries.
            composer.startReplaceGroup(100 + i);
            style.RadioOption(this.typeTitles[i], typeIndex == i, null, false, new Function0() {
                @Override
                public Object invoke() {
                    type.setValue(index);
                    return Unit.INSTANCE;
                }
            }, composer, 0, 8);
            style.HintText(this.typeDesc[i], null, null, composer, 0, 6);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
