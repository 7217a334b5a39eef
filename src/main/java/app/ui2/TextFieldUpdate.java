/*
 * Bundles one-argument callbacks in one Function1 class, each using the single string given to the
 * constructor. Kinds 0 to 2 test an item's id against it, kinds 3 to 5 write it into semantics,
 * and any other kind stores it as a note's content. Each branch casts the argument to the type it
 * expects, so a callback must be given its kind's argument type.
 */
package app.ui2;

import app.doll.Injection;
import app.doll.MemoryNote;
import app.doll.ReplaceRule;
import app.doll.WorldInfoEntry;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// One-argument callbacks sharing one class: id matchers, semantics setters and a note text update.
public final class TextFieldUpdate implements Function1 {
    public final int kind;
    public final String value;

    public TextFieldUpdate(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        String value = this.value;
        switch (this.kind) {
            case 0: {
                Injection injection = (Injection) obj;
                Intrinsics.checkNotNullParameter(injection, "it");
                // Returns a Boolean; areEqual treats a null id and a null value as equal and
                // otherwise compares them with equals.
                return Intrinsics.areEqual(injection.id, value);
            }
            case 1: {
                WorldInfoEntry entry = (WorldInfoEntry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                return Intrinsics.areEqual(entry.id, value);
            }
            case 2: {
                ReplaceRule rule = (ReplaceRule) obj;
                Intrinsics.checkNotNullParameter(rule, "it");
                return Intrinsics.areEqual(rule.id, value);
            }
            case 3: {
                // The semantics kinds skip the null check, so a null receiver fails at the first
                // set call.
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                semantics.set(SemanticsProperties.INSTANCE.getPaneTitle(), value);
                semantics.set(SemanticsProperties.INSTANCE.getTraversalIndex(), 0.0F);
                return unit;
            }
            case 4: {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                SemanticsValues.assertiveLiveRegion(semantics);
                semantics.set(SemanticsProperties.INSTANCE.getPaneTitle(), value);
                return unit;
            }
            case 5: {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                // Describes the node by the string and gives it the image role.
                SemanticsPropertiesKt.setContentDescription(semantics, value);
                SemanticsValues.imageRole(semantics);
                return unit;
            }
            default: {
                // Any kind above 5 or below 0 lands here and needs a MemoryNote.
                MemoryNote note = (MemoryNote) obj;
                Intrinsics.checkNotNullParameter(note, "$this$update");
                note.setContent(value);
                return unit;
            }
        }
    }
}
