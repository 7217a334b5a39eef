package app.provider;

import app.cyvora.ContentTypes;
import app.cyvora.Persona;
import app.memory.ChatModel;
import M.C_2;
import Q.Z_2;
import java.util.Locale;

/** Value-change callbacks that write the new value into a state; some modes filter it or update a copied model draft first. */
public final class ColorTextField implements W3.c_2 {
    /**
     * Mode picks which callback this is; values without their own case fall to the default, which
     * expects an EventType.
     */
    public final int mode; public final Z_2 state;

    public ColorTextField(Z_2 state, int mode) {
        this.mode = mode; this.state = state;
    }

    @Override
    public final Object h(Object __p) {
        switch (mode) {
        case 0: {
            String v = (String)__p;
            X3.j_2.e(v, "it");
            state.setValue(v);
            return K3.o_2.a;
        }
        case 1: {
            app.norroren.editdoll.EventType it = (app.norroren.editdoll.EventType)__p;
            state.setValue(it);
            return K3.o_2.a;
        }
        case 2: {
            app.norroren.editdoll.EventType it = (app.norroren.editdoll.EventType)__p;
            state.setValue(it);
            return K3.o_2.a;
        }
        case 3: {
            String raw = (String)__p;
            X3.j_2.e(raw, "raw");
            // Capacity matches the six-digit limit enforced below.
            StringBuilder sb = new StringBuilder(6);
            String u = raw.toUpperCase(Locale.ROOT);
            X3.j_2.d(u, "toUpperCase(...)");
            for (char c : u.toCharArray()) {
                // ':' and 'G' are the characters just after '9' and 'F', so this accepts 0-9 and
                // A-F after uppercasing.
                boolean hex = ('0' <= c && c < ':') || ('A' <= c && c < 'G');
                // Other characters are dropped rather than rejected, e.g. "#ff00zz12" becomes
                // "FF0012".
                if (hex && sb.length() < 6) sb.append(Character.valueOf(c));
            }
            String h = sb.toString();
            X3.j_2.d(h, "toString(...)");
            // keep at most six uppercase hex digits
            state.setValue(h);
            return K3.o_2.a;
        }
        case 4: {
            int i = ((Integer)__p).intValue();
            state.setValue(Integer.valueOf(i));
            return K3.o_2.a;
        }
        case 5: {
            boolean v = ((Boolean)__p).booleanValue();
            state.setValue(Boolean.valueOf(v));
            return K3.o_2.a;
        }
        case 6: {
            String v = (String)__p;
            X3.j_2.e(v, "it");
            state.setValue(v);
            return K3.o_2.a;
        }
        case 7: {
            app.cyvora.Screen v = (app.cyvora.Screen)__p;
            X3.j_2.e(v, "it");
            state.setValue(v);
            return K3.o_2.a;
        }
        case 8: {
            String v = (String)__p;
            X3.j_2.e(v, "it");
            state.setValue(v);
            return K3.o_2.a;
        }
        case 9: {
            String v = (String)__p;
            X3.j_2.e(v, "it");
            state.setValue(v);
            return K3.o_2.a;
        }
        case 10: {
            String v = (String)__p;
            X3.j_2.e(v, "it");
            state.setValue(v);
            return K3.o_2.a;
        }
        case 11: {
            String v = (String)__p;
            X3.j_2.e(v, "it");
            state.setValue(v);
            return K3.o_2.a;
        }
        case 12: {
            String v = (String)__p;
            X3.j_2.e(v, "it");
            state.setValue(v);
            return K3.o_2.a;
        }
        case 13: {
            String v = (String)__p;
            X3.j_2.e(v, "it");
            state.setValue(v);
            return K3.o_2.a;
        }
        case 14: {
            String v = (String)__p;
            X3.j_2.e(v, "it");
            state.setValue(v);
            return K3.o_2.a;
        }
        case 15: {
            int i = ((Integer)__p).intValue();
            Z_2 st = state;
            // A new Persona is built instead of changing the current one, so the state gets a
            // different object and observers see the change.
            Persona p = (Persona)st.getValue();
            Persona np = new Persona();
            np.type = p.type;
            boolean[] nb = np.inputTypes; boolean[] ob = p.inputTypes;
            // Copies only the new array's length, so the source arrays must be at least as long.
            System.arraycopy(ob, 0, nb, 0, nb.length);
            boolean[] nc = np.outputTypes; boolean[] oc = p.outputTypes;
            System.arraycopy(oc, 0, nc, 0, nc.length);
            np.streamEnabled = p.streamEnabled; np.toolsEnabled = p.toolsEnabled; np.thinkingEnabled = p.thinkingEnabled; np.expanded = p.expanded;
            // The argument is an index into inputTypes and must be within its bounds.
            nb[i] = !nb[i];
            // Flags are normalized after the toggle, so the stored value may differ from a plain
            // flip.
            ContentTypes.normalizeFlags(np);
            st.setValue(np);
            return K3.o_2.a;
        }
        case 16: {
            int i = ((Integer)__p).intValue();
            Z_2 st = state;
            Persona p = (Persona)st.getValue();
            Persona np = new Persona();
            np.type = p.type;
            boolean[] nb = np.inputTypes; boolean[] ob = p.inputTypes;
            System.arraycopy(ob, 0, nb, 0, nb.length);
            boolean[] nc = np.outputTypes; boolean[] oc = p.outputTypes;
            System.arraycopy(oc, 0, nc, 0, nc.length);
            np.streamEnabled = p.streamEnabled; np.toolsEnabled = p.toolsEnabled; np.thinkingEnabled = p.thinkingEnabled; np.expanded = p.expanded;
            // The argument is an index into outputTypes and must be within its bounds.
            nc[i] = !nc[i];
            ContentTypes.normalizeFlags(np);
            st.setValue(np);
            return K3.o_2.a;
        }
        case 17: {
            // The passed value is not used; the stored flag is flipped instead.
            boolean ignored = ((Boolean)__p).booleanValue();
            Z_2 st = state;
            Persona p = (Persona)st.getValue();
            Persona np = new Persona();
            np.type = p.type;
            boolean[] nb = np.inputTypes; boolean[] ob = p.inputTypes;
            System.arraycopy(ob, 0, nb, 0, nb.length);
            boolean[] nc = np.outputTypes; boolean[] oc = p.outputTypes;
            System.arraycopy(oc, 0, nc, 0, nc.length);
            boolean previous = p.streamEnabled; np.toolsEnabled = p.toolsEnabled; np.thinkingEnabled = p.thinkingEnabled; np.expanded = p.expanded;
            np.streamEnabled = !previous;
            ContentTypes.normalizeFlags(np);
            st.setValue(np);
            return K3.o_2.a;
        }
        case 18: {
            boolean ignored = ((Boolean)__p).booleanValue();
            Z_2 st = state;
            Persona p = (Persona)st.getValue();
            Persona np = new Persona();
            np.type = p.type;
            boolean[] nb = np.inputTypes; boolean[] ob = p.inputTypes;
            System.arraycopy(ob, 0, nb, 0, nb.length);
            boolean[] nc = np.outputTypes; boolean[] oc = p.outputTypes;
            System.arraycopy(oc, 0, nc, 0, nc.length);
            np.streamEnabled = p.streamEnabled; boolean previous = p.toolsEnabled; np.thinkingEnabled = p.thinkingEnabled; np.expanded = p.expanded;
            np.toolsEnabled = !previous;
            ContentTypes.normalizeFlags(np);
            st.setValue(np);
            return K3.o_2.a;
        }
        case 19: {
            boolean ignored = ((Boolean)__p).booleanValue();
            Z_2 st = state;
            Persona p = (Persona)st.getValue();
            Persona np = new Persona();
            np.type = p.type;
            boolean[] nb = np.inputTypes; boolean[] ob = p.inputTypes;
            System.arraycopy(ob, 0, nb, 0, nb.length);
            boolean[] nc = np.outputTypes; boolean[] oc = p.outputTypes;
            System.arraycopy(oc, 0, nc, 0, nc.length);
            np.streamEnabled = p.streamEnabled; np.toolsEnabled = p.toolsEnabled; boolean previous = p.thinkingEnabled; np.expanded = p.expanded;
            np.thinkingEnabled = !previous;
            ContentTypes.normalizeFlags(np);
            st.setValue(np);
            return K3.o_2.a;
        }
        case 20: {
            String v = (String)__p;
            X3.j_2.e(v, "it");
            state.setValue(v);
            return K3.o_2.a;
        }
        case 21: {
            boolean v = ((Boolean)__p).booleanValue();
            Z_2 st = state;
            Persona p = (Persona)st.getValue();
            Persona np = new Persona();
            np.type = p.type;
            boolean[] nb = np.inputTypes; boolean[] ob = p.inputTypes;
            System.arraycopy(ob, 0, nb, 0, nb.length);
            boolean[] nc = np.outputTypes; boolean[] oc = p.outputTypes;
            System.arraycopy(oc, 0, nc, 0, nc.length);
            // Only the expanded flag changes here, so normalizeFlags is not called.
            np.streamEnabled = p.streamEnabled; np.toolsEnabled = p.toolsEnabled; np.thinkingEnabled = p.thinkingEnabled;
            np.expanded = v;
            st.setValue(np);
            return K3.o_2.a;
        }
        case 22: {
            int i = ((Integer)__p).intValue();
            Z_2 st = state;
            Persona p = (Persona)st.getValue();
            Persona np = new Persona();
            np.type = p.type;
            boolean[] nb = np.inputTypes; boolean[] ob = p.inputTypes;
            System.arraycopy(ob, 0, nb, 0, nb.length);
            boolean[] nc = np.outputTypes; boolean[] oc = p.outputTypes;
            System.arraycopy(oc, 0, nc, 0, nc.length);
            np.streamEnabled = p.streamEnabled; np.toolsEnabled = p.toolsEnabled; np.thinkingEnabled = p.thinkingEnabled; np.expanded = p.expanded;
            // The argument indexes ChatModel.TYPES and must be within its bounds; the copied type
            // is replaced.
            np.type = ChatModel.TYPES[i];
            ContentTypes.normalizeFlags(np);
            st.setValue(np);
            return K3.o_2.a;
        }
        case 23: {
            String it = (String)__p;
            X3.j_2.e(it, "it");
            state.setValue(it);
            return K3.o_2.a;
        }
        case 24: {
            String it = (String)__p;
            X3.j_2.e(it, "it");
            // Longer input is ignored, leaving the previous value in place, so the text cannot
            // pass 20 characters.
            if (it.length() <= 20) state.setValue(it);
            return K3.o_2.a;
        }
        case 25: {
            String it = (String)__p;
            X3.j_2.e(it, "it");
            // Same rule as above with a 60-character limit.
            if (it.length() <= 60) state.setValue(it);
            return K3.o_2.a;
        }
        case 26: {
            app.norroren.editdoll.EventType it = (app.norroren.editdoll.EventType)__p;
            state.setValue(it);
            return K3.o_2.a;
        }
        case 27: {
            boolean it = ((Boolean)__p).booleanValue();
            state.setValue(Boolean.valueOf(it));
            return K3.o_2.a;
        }
        case 28: {
            C_2 p = (C_2)__p;
            state.setValue(p);
            return K3.o_2.a;
        }
        default: {
            app.norroren.editdoll.EventType it = (app.norroren.editdoll.EventType)__p;
            state.setValue(it);
            return K3.o_2.a;
        }
        }
    }
}
