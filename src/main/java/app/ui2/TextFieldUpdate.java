package app.ui2;

import app.doll.Injection;
import app.doll.MemoryNote;
import app.doll.ReplaceRule;
import app.doll.WorldInfoEntry;

// One-argument callbacks sharing one class: id matchers, semantics setters and a note text update.
public final class TextFieldUpdate implements W3.c_2 {
    public final int kind;
    public final String value;

    public TextFieldUpdate(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override
    public final Object h(Object obj) {
        K3.o_2 unit = K3.o_2.a;
        String value = this.value;
        switch (this.kind) {
            case 0: {
                Injection injection = (Injection) obj;
                X3.j_2.e(injection, "it");
                // Kinds 0 to 2 return true when the item id equals the captured value; a null
                // value matches only a null id.
                return X3.j_2.a(injection.id, value);
            }
            case 1: {
                WorldInfoEntry entry = (WorldInfoEntry) obj;
                X3.j_2.e(entry, "it");
                return X3.j_2.a(entry.id, value);
            }
            case 2: {
                ReplaceRule rule = (ReplaceRule) obj;
                X3.j_2.e(rule, "it");
                return X3.j_2.a(rule.id, value);
            }
            case 3: {
                M0.y_2 semantics = (M0.y_2) obj;
                semantics.a(M0.u_2.d, value);
                // Kind 3 attaches the value and a zero float entry to the semantics node.
                semantics.a(M0.u_2.t, 0.0F);
                return unit;
            }
            case 4: {
                M0.y_2 semantics = (M0.y_2) obj;
                semantics.a(M0.u_2.j, new M0.f_2());
                semantics.a(M0.u_2.d, value);
                return unit;
            }
            case 5: {
                M0.y_2 semantics = (M0.y_2) obj;
                semantics.a(M0.u_2.a, L3.n_2.f(value));
                M0.w_2.b(semantics);
                return unit;
            }
            default: {
                MemoryNote note = (MemoryNote) obj;
                // The default kind replaces the note's text with the captured value.
                X3.j_2.e(note, "$this$update");
                note.setText(value);
                return unit;
            }
        }
    }
}
