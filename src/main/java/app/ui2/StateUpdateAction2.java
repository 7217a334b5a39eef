/*
 * Gives one Function0 callback whose mode decides how up to three shared states change: copying a
 * value into target, stepping an index through a list backward or forward, copying an Action's
 * name or description, or clearing the source and moving the wizard to a step.
 */
package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.doll.Action;

import java.util.List;

/** 按 mode 同时更新几个 Compose 状态。 */
public final class StateUpdateAction2 implements Function0 {
    public final int mode;
    public final MutableState source;
    public final MutableState target;
    public final MutableState flag;

    public StateUpdateAction2(MutableState source, MutableState target, MutableState flag,
                              int mode) {
        this.mode = mode;
        this.source = source;
        this.target = target;
        this.flag = flag;
    }

    @Override public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // The string is copied as is, null included, and flag is raised.
                String candidate1 = (String) this.source.getValue();
                this.target.setValue(candidate1);
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }

            case 1: {
                // An empty list changes nothing. Otherwise target is set to false and flag steps
                // back with wraparound: with three items, 0 becomes 2 and 2 becomes 1.
                if (!((List) this.source.getValue()).isEmpty()) {
                    this.target.setValue(Boolean.FALSE);
                    MutableState candidate2 = this.flag;
                    candidate2.setValue(
                        (((Number) candidate2.getValue()).intValue() <= 0
                            ? ((List) this.source.getValue()).size() : ((Number) candidate2.getValue()).intValue()) - 1);
                }
                return Unit.INSTANCE;
            }

            case 2: {
                // Steps forward modulo the list size, so with three items 2 becomes 0; the empty
                // check also keeps the modulo from dividing by zero.
                if (!((List) this.source.getValue()).isEmpty()) {
                    this.target.setValue(Boolean.FALSE);
                    MutableState candidate2 = this.flag;
                    candidate2.setValue(
                        (((Number) candidate2.getValue()).intValue() + 1)
                            % ((List) this.source.getValue()).size());
                }
                return Unit.INSTANCE;
            }

            case 3: {
                Action candidate3 = (Action) this.source.getValue();
                String candidate4 = candidate3 != null ? candidate3.name : null;
                // A null Action and a null name both become the empty string, so target gets a
                // non-null string here.
                this.target.setValue(candidate4 == null ? "" : candidate4);
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }

            case 4: {
                Action candidate3 = (Action) this.source.getValue();
                String candidate5 = candidate3 != null ? candidate3.desc : null;
                this.target.setValue(candidate5 == null ? "" : candidate5);
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }

            case 5: {
                // Mode 5 and the default both clear source but differ in the boolean and step:
                // false with NOVICE_PICK here, true with ARTIST below.
                this.source.setValue(null);
                this.target.setValue(Boolean.FALSE);
                this.flag.setValue(WizardStep.NOVICE_PICK);
                return Unit.INSTANCE;
            }

            default: {
                this.source.setValue(null);
                this.target.setValue(Boolean.TRUE);
                this.flag.setValue(WizardStep.ARTIST);
                return Unit.INSTANCE;
            }
        }
    }
}
