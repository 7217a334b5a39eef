// Cases of app.ui5.ImportResult that R8 merged from library internals (kind 0: FragmentManager's back stack entry and its toString; kind 1: a touch host's GestureDetector wrapper; kinds 2, 3: Play services' TaskApiCall.Builder and the call it builds), under made-up names (touch.*, checks.PreconditionCheck, status.TransportEntry, app.pet.ui.ClientCallbacks, GestureLambda) that nothing defines; nothing in the app constructs these kinds (it builds kinds 4 and 5). Moved out unchanged; not compiled.
package app.ui5.merged;

import touch.GestureListener;
import touch.TouchHost;
import android.content.Context;
import android.view.GestureDetector;
import app.pet.ui.ClientCallbacks;
import checks.PreconditionCheck;
import status.TransportEntry;

abstract class ImportResult {
    int kind;
    Object owner;
    Object payload;
    boolean flag;
    int index;

    public ImportResult() {
        this.kind = 2;
    }

    public ImportResult(GestureLambda gestureLambda) {
        this.kind = 0;
        // Throws NullPointerException here if gestureLambda is null, before any field is set.
        gestureLambda.getClass();
        this.owner = new ArrayList();
        // -1 means no position yet; toString then leaves out the " #n" part.
        this.index = -1;
        this.payload = gestureLambda;
    }

    public ImportResult(Context context, TouchHost touchHost) {
        this.kind = 1;
        this.owner = touchHost;
        this.index = 0;
        this.payload = new GestureDetector(context, new GestureListener(this));
    }

    public ImportResult(ImportResult importResult, TransportEntry[] transportEntryArr, boolean enabled, int count) {
        this.kind = 3;
        this.payload = importResult;
        this.owner = transportEntryArr;
        // flag can be true only when an entry array was given.
        this.flag = transportEntryArr != null && enabled;
        this.index = count;
    }

    public ImportResult build() {
        boolean hasCallbacks;
        // Needs owner to be set; the result is a new kind 3 instance that wraps this one.
        if (((ClientCallbacks) this.owner) != null) {
            hasCallbacks = true;
        } else {
            hasCallbacks = false;
        }
        PreconditionCheck.check("execute parameter required", hasCallbacks);
        return new ImportResult(this, (TransportEntry[]) this.payload, this.flag, this.index);
    }

    String kind0() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder(128);
                sb.append("BackStackEntry{");
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                if (this.index >= 0) {
                    sb.append(" #");
                    sb.append(this.index);
                }
                sb.append("}");
                return sb.toString();
        }
        return null;
    }
}
