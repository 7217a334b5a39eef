/*
 * Turns each value-change callback into a write to one captured MutableState, with the handler
 * picked by the mode number given at construction. invoke casts the argument to the type that mode
 * expects and returns Unit; the default branch covers every mode outside 0 to 28. Most modes store
 * the value unchanged. Mode 3 keeps only hex digits, and modes 24 and 25 drop text over a length
 * limit, leaving the state as it was. The Persona modes read the current Persona, build a new one,
 * change a single field and then store the new object, so the old object is not altered.
 */
package app.provider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.cyvora.ContentTypes;
import app.cyvora.Persona;
import app.memory.ChatModel;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import java.util.Locale;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.ui.layout.LayoutCoordinates;

/** Value-change callbacks that write the new value into a state; some modes filter it or update a copied model draft first. */
public final class ColorTextField implements Function1 {
    /**
     * mode is fixed for the life of the object, and every branch reads or writes the same state;
     * in the Persona modes that state must already hold a non-null Persona.
     */
    public final int mode; public final MutableState state;

    /**
     * The order here is state first, then mode; the mode value alone decides which branch of
     * invoke runs.
     */
    public ColorTextField(MutableState state, int mode) {
        this.mode = mode; this.state = state;
    }

    @Override
    public final Object invoke(Object __p) {
        // An argument whose runtime type does not match the cast for the current mode throws
        // ClassCastException before the state is touched.
        switch (mode) {
        case 0: {
            String v = (String)__p;
            // A null string is rejected here by a thrown exception, so the state never receives
            // null in the string modes that carry this check.
            Intrinsics.checkNotNullParameter(v, "it");
            state.setValue(v);
            return Unit.INSTANCE;
        }
        case 1: {
            // Modes 1, 2, 26 and the default branch are identical: they store layout coordinates
            // as given, with no null check.
            LayoutCoordinates it = (LayoutCoordinates)__p;
            state.setValue(it);
            return Unit.INSTANCE;
        }
        case 2: {
            LayoutCoordinates it = (LayoutCoordinates)__p;
            state.setValue(it);
            return Unit.INSTANCE;
        }
        case 3: {
            String raw = (String)__p;
            Intrinsics.checkNotNullParameter(raw, "raw");
            // The capacity of 6 matches the limit applied in the loop below, so the builder never
            // grows.
            StringBuilder sb = new StringBuilder(6);
            // The text is upper-cased first so that lowercase a to f pass the A to F test;
            // Locale.ROOT keeps the mapping free of locale-specific letter rules.
            String u = raw.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(u, "toUpperCase(...)");
            for (char c : u.toCharArray()) {
                // ':' is the character after '9' and 'G' is the character after 'F', so the test
                // accepts exactly 0-9 and A-F. For example, "#ff00zz99" becomes "#FF00ZZ99", from
                // which '#' and both 'Z' are skipped and "FF0099" is built.
                boolean hex = ('0' <= c && c < ':') || ('A' <= c && c < 'G');
                // Once six digits are kept, later valid digits are ignored while the loop runs to
                // the end. Input with no hex digits stores "".
                if (hex && sb.length() < 6) sb.append(Character.valueOf(c));
            }
            String h = sb.toString();
            Intrinsics.checkNotNullExpressionValue(h, "toString(...)");
            // keep at most six uppercase hex digits
            state.setValue(h);
            return Unit.INSTANCE;
        }
        case 4: {
            // Unboxing a null Integer throws NullPointerException; the integer is stored as given,
            // with no range check.
            int i = ((Integer)__p).intValue();
            state.setValue(Integer.valueOf(i));
            return Unit.INSTANCE;
        }
        case 5: {
            boolean v = ((Boolean)__p).booleanValue();
            state.setValue(Boolean.valueOf(v));
            return Unit.INSTANCE;
        }
        case 6: {
            String v = (String)__p;
            Intrinsics.checkNotNullParameter(v, "it");
            state.setValue(v);
            return Unit.INSTANCE;
        }
        case 7: {
            app.cyvora.Screen v = (app.cyvora.Screen)__p;
            Intrinsics.checkNotNullParameter(v, "it");
            state.setValue(v);
            return Unit.INSTANCE;
        }
        case 8: {
            String v = (String)__p;
            Intrinsics.checkNotNullParameter(v, "it");
            state.setValue(v);
            return Unit.INSTANCE;
        }
        case 9: {
            String v = (String)__p;
            Intrinsics.checkNotNullParameter(v, "it");
            state.setValue(v);
            return Unit.INSTANCE;
        }
        case 10: {
            String v = (String)__p;
            Intrinsics.checkNotNullParameter(v, "it");
            state.setValue(v);
            return Unit.INSTANCE;
        }
        case 11: {
            String v = (String)__p;
            Intrinsics.checkNotNullParameter(v, "it");
            state.setValue(v);
            return Unit.INSTANCE;
        }
        case 12: {
            String v = (String)__p;
            Intrinsics.checkNotNullParameter(v, "it");
            state.setValue(v);
            return Unit.INSTANCE;
        }
        case 13: {
            String v = (String)__p;
            Intrinsics.checkNotNullParameter(v, "it");
            state.setValue(v);
            return Unit.INSTANCE;
        }
        case 14: {
            String v = (String)__p;
            Intrinsics.checkNotNullParameter(v, "it");
            state.setValue(v);
            return Unit.INSTANCE;
        }
        case 15: {
            // Toggles input-type flag i on a copy. i must be a valid index into the Persona's
            // inputTypes array, or the toggle throws.
            int i = ((Integer)__p).intValue();
            MutableState st = state;
            Persona p = (Persona)st.getValue();
            Persona np = new Persona();
            // Every scalar field is carried over so that only the one field changed below differs
            // from the stored Persona.
            np.baseCapability = p.baseCapability; np.extraCapability = p.extraCapability;
            np.type = p.type;
            boolean[] nb = np.inputTypes; boolean[] ob = p.inputTypes;
            // The old flags are copied into the new Persona's own array for its full length, so
            // the old array must be at least that long.
            System.arraycopy(ob, 0, nb, 0, nb.length);
            boolean[] nc = np.outputTypes; boolean[] oc = p.outputTypes;
            System.arraycopy(oc, 0, nc, 0, nc.length);
            np.vision = p.vision; np.toolCall = p.toolCall; np.reasoning = p.reasoning; np.expanded = p.expanded;
            // Only the new Persona's array is flipped; the Persona still held in state keeps its
            // old flags until setValue replaces it.
            nb[i] = !nb[i];
            // normalizeFlags runs on the new Persona before it is stored, so the state receives
            // the normalized result rather than the raw toggle.
            ContentTypes.normalizeFlags(np);
            st.setValue(np);
            return Unit.INSTANCE;
        }
        case 16: {
            // Same as mode 15, but flips output-type flag i instead; i must be within the
            // outputTypes array.
            int i = ((Integer)__p).intValue();
            MutableState st = state;
            Persona p = (Persona)st.getValue();
            Persona np = new Persona();
            np.baseCapability = p.baseCapability; np.extraCapability = p.extraCapability;
            np.type = p.type;
            boolean[] nb = np.inputTypes; boolean[] ob = p.inputTypes;
            System.arraycopy(ob, 0, nb, 0, nb.length);
            boolean[] nc = np.outputTypes; boolean[] oc = p.outputTypes;
            System.arraycopy(oc, 0, nc, 0, nc.length);
            np.vision = p.vision; np.toolCall = p.toolCall; np.reasoning = p.reasoning; np.expanded = p.expanded;
            nc[i] = !nc[i];
            ContentTypes.normalizeFlags(np);
            st.setValue(np);
            return Unit.INSTANCE;
        }
        case 17: {
            // The incoming boolean is read but not used. Vision is flipped from its stored value,
            // so a stored true becomes false even if the callback passes true.
            boolean ignored = ((Boolean)__p).booleanValue();
            MutableState st = state;
            Persona p = (Persona)st.getValue();
            Persona np = new Persona();
            np.baseCapability = p.baseCapability; np.extraCapability = p.extraCapability;
            np.type = p.type;
            boolean[] nb = np.inputTypes; boolean[] ob = p.inputTypes;
            System.arraycopy(ob, 0, nb, 0, nb.length);
            boolean[] nc = np.outputTypes; boolean[] oc = p.outputTypes;
            System.arraycopy(oc, 0, nc, 0, nc.length);
            boolean previous = p.vision; np.toolCall = p.toolCall; np.reasoning = p.reasoning; np.expanded = p.expanded;
            np.vision = !previous;
            ContentTypes.normalizeFlags(np);
            st.setValue(np);
            return Unit.INSTANCE;
        }
        case 18: {
            // Same pattern as mode 17 for toolCall: the stored value is inverted and the argument
            // is ignored.
            boolean ignored = ((Boolean)__p).booleanValue();
            MutableState st = state;
            Persona p = (Persona)st.getValue();
            Persona np = new Persona();
            np.baseCapability = p.baseCapability; np.extraCapability = p.extraCapability;
            np.type = p.type;
            boolean[] nb = np.inputTypes; boolean[] ob = p.inputTypes;
            System.arraycopy(ob, 0, nb, 0, nb.length);
            boolean[] nc = np.outputTypes; boolean[] oc = p.outputTypes;
            System.arraycopy(oc, 0, nc, 0, nc.length);
            np.vision = p.vision; boolean previous = p.toolCall; np.reasoning = p.reasoning; np.expanded = p.expanded;
            np.toolCall = !previous;
            ContentTypes.normalizeFlags(np);
            st.setValue(np);
            return Unit.INSTANCE;
        }
        case 19: {
            // Same pattern for reasoning: the result is the inverse of the stored flag, not the
            // argument.
            boolean ignored = ((Boolean)__p).booleanValue();
            MutableState st = state;
            Persona p = (Persona)st.getValue();
            Persona np = new Persona();
            np.baseCapability = p.baseCapability; np.extraCapability = p.extraCapability;
            np.type = p.type;
            boolean[] nb = np.inputTypes; boolean[] ob = p.inputTypes;
            System.arraycopy(ob, 0, nb, 0, nb.length);
            boolean[] nc = np.outputTypes; boolean[] oc = p.outputTypes;
            System.arraycopy(oc, 0, nc, 0, nc.length);
            np.vision = p.vision; np.toolCall = p.toolCall; boolean previous = p.reasoning; np.expanded = p.expanded;
            np.reasoning = !previous;
            ContentTypes.normalizeFlags(np);
            st.setValue(np);
            return Unit.INSTANCE;
        }
        case 20: {
            String v = (String)__p;
            Intrinsics.checkNotNullParameter(v, "it");
            state.setValue(v);
            return Unit.INSTANCE;
        }
        case 21: {
            // Unlike the other Persona modes, expanded is set directly to the argument and
            // normalizeFlags is not called.
            boolean v = ((Boolean)__p).booleanValue();
            MutableState st = state;
            Persona p = (Persona)st.getValue();
            Persona np = new Persona();
            np.baseCapability = p.baseCapability; np.extraCapability = p.extraCapability;
            np.type = p.type;
            boolean[] nb = np.inputTypes; boolean[] ob = p.inputTypes;
            System.arraycopy(ob, 0, nb, 0, nb.length);
            boolean[] nc = np.outputTypes; boolean[] oc = p.outputTypes;
            System.arraycopy(oc, 0, nc, 0, nc.length);
            np.vision = p.vision; np.toolCall = p.toolCall; np.reasoning = p.reasoning;
            np.expanded = v;
            st.setValue(np);
            return Unit.INSTANCE;
        }
        case 22: {
            // i is an index into ChatModel.TYPES, so it must lie within that array. The chosen
            // type is applied and then normalized with the rest of the flags.
            int i = ((Integer)__p).intValue();
            MutableState st = state;
            Persona p = (Persona)st.getValue();
            Persona np = new Persona();
            np.baseCapability = p.baseCapability; np.extraCapability = p.extraCapability;
            np.type = p.type;
            boolean[] nb = np.inputTypes; boolean[] ob = p.inputTypes;
            System.arraycopy(ob, 0, nb, 0, nb.length);
            boolean[] nc = np.outputTypes; boolean[] oc = p.outputTypes;
            System.arraycopy(oc, 0, nc, 0, nc.length);
            np.vision = p.vision; np.toolCall = p.toolCall; np.reasoning = p.reasoning; np.expanded = p.expanded;
            np.type = ChatModel.TYPES[i];
            ContentTypes.normalizeFlags(np);
            st.setValue(np);
            return Unit.INSTANCE;
        }
        case 23: {
            String it = (String)__p;
            Intrinsics.checkNotNullParameter(it, "it");
            state.setValue(it);
            return Unit.INSTANCE;
        }
        case 24: {
            String it = (String)__p;
            Intrinsics.checkNotNullParameter(it, "it");
            // Text longer than 20 characters is dropped whole rather than truncated; a
            // 21-character paste leaves the previous value in place.
            if (it.length() <= 20) state.setValue(it);
            return Unit.INSTANCE;
        }
        case 25: {
            String it = (String)__p;
            Intrinsics.checkNotNullParameter(it, "it");
            // The same rule applies with a limit of 60 characters.
            if (it.length() <= 60) state.setValue(it);
            return Unit.INSTANCE;
        }
        case 26: {
            LayoutCoordinates it = (LayoutCoordinates)__p;
            state.setValue(it);
            return Unit.INSTANCE;
        }
        case 27: {
            boolean it = ((Boolean)__p).booleanValue();
            state.setValue(Boolean.valueOf(it));
            return Unit.INSTANCE;
        }
        case 28: {
            // There is no null check here, so a null Selection is stored as null.
            Selection p = (Selection)__p;
            state.setValue(p);
            return Unit.INSTANCE;
        }
        default: {
            LayoutCoordinates it = (LayoutCoordinates)__p;
            state.setValue(it);
            return Unit.INSTANCE;
        }
        }
    }
}
