/*
 * One-argument callback whose kind selects which pair of states to update from the value it
 * receives. Most kinds store the argument in first and a derived or fixed value in second. Kind 4
 * instead pushes the frame set held in second into a graph view and stores that view in first. The
 * default kind also writes the pet selection into PetManager's static fields.
 */
package app.ui2;

import kotlin.text.StringsKt;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.runtime.MutableState;
import app.crashlog.DiagnosticEvent;
import app.cyvora.FrameSet;
import app.cyvora.GraphView;
import app.cyvora.Screen;
import app.doll.MemoryNote;
import app.memory.PetManager;
import update.GroupFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateUpdater implements Function1 {
    public final MutableState first;
    public final MutableState second;
    public final int kind;

    public StateUpdater(MutableState first, MutableState second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        MemoryNote memoryNote;
        switch (this.kind) {
            case 0:
                IntSize size = (IntSize) obj;
                // Width sits in the high 32 bits of the packed size and height in the low 32, and
                // each is clamped to at least 1. For example, a 0 by 240 size stores 1.0 and
                // 240.0.
                this.first.setValue(Float.valueOf(Math.max(1.0f, (float) ((int) (size.getPackedValue() >> 32)))));
                this.second.setValue(Float.valueOf(Math.max(1.0f, (float) ((int) (size.getPackedValue() & 4294967295L)))));
                return Unit.INSTANCE;

            case 1:
                GroupFilter groupFilter = (GroupFilter) obj;
                // Sets first to false before storing the chosen filter in second.
                this.first.setValue(Boolean.FALSE);
                this.second.setValue(groupFilter);
                return Unit.INSTANCE;

            case 2:
                DiagnosticEvent event = (DiagnosticEvent) obj;
                Intrinsics.checkNotNullParameter(event, "it");
                this.first.setValue(event);
                this.second.setValue(Screen.DETAIL);
                return Unit.INSTANCE;

            case 3:
                DiagnosticEvent diagnosticEvent = (DiagnosticEvent) obj;
                Intrinsics.checkNotNullParameter(diagnosticEvent, "it");
                this.first.setValue(diagnosticEvent);
                this.second.setValue(Screen.DETAIL);
                return Unit.INSTANCE;

            case 4:
                GraphView graphView = (GraphView) obj;
                Intrinsics.checkNotNullParameter(graphView, "v");
                // Scale and offsets are read before graph is replaced and written back afterwards,
                // so a new frame set keeps the current zoom and pan. With a null frame set the
                // view only redraws and the listener is not called.
                FrameSet frameSet = (FrameSet) this.second.getValue();
                float scale = graphView.scale;
                float offsetX = graphView.offsetX;
                float offsetY = graphView.offsetY;
                graphView.graph = frameSet;
                if (frameSet == null) {
                    graphView.invalidate();
                } else {
                    graphView.scale = scale;
                    graphView.offsetX = offsetX;
                    graphView.offsetY = offsetY;
                    graphView.invalidate();
                    Function0 listener = graphView.viewChangedListener;
                    if (listener != null) {
                        listener.invoke();
                    }
                }
                this.first.setValue(graphView);
                return Unit.INSTANCE;

            case 5:
                memoryNote = (MemoryNote) obj;
                Intrinsics.checkNotNullParameter(memoryNote, "target");
                this.first.setValue(null);
                this.second.setValue(memoryNote);
                return Unit.INSTANCE;

            case 6:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                this.first.setValue(str);
                // second becomes true only when the text has non-whitespace content: "  " gives
                // false and " a " gives true.
                this.second.setValue(Boolean.valueOf(StringsKt.trim(str).toString().length() > 0));
                return Unit.INSTANCE;

            case 7:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                this.first.setValue(str2);
                // Storing new text resets second to null.
                this.second.setValue(null);
                return Unit.INSTANCE;

            case 8:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                this.first.setValue(str3);
                this.second.setValue(null);
                return Unit.INSTANCE;

            default:
                Integer num = (Integer) obj;
                int selected = num.intValue();
                // Choosing the pet that is already selected does nothing. A different pet resets
                // the variant to 0, both in PetManager and in second.
                if (selected != ((Number) this.first.getValue()).intValue()) {
                    PetManager.selectedPet = selected;
                    PetManager.selectedVariant = 0;
                    this.first.setValue(num);
                    this.second.setValue(0);
                }
                return Unit.INSTANCE;
        }
    }
}
