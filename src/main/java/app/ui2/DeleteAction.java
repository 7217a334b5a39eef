package app.ui2;

import app.doll.Injection;
import app.doll.Persona;
import app.doll.SettingsReader;
import com.norroren.app.MainActivity;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Delete button of the resident-injection editor (kind 3): removes the injection with the given id
 * from the doll's persona spec, saves the spec and closes the dialog through onSaved.
 */
public final class DeleteAction implements Function0 {
    public final MainActivity activity;
    public final String dollId;
    public final Function0 onSaved;
    public final String injectionId;
    public final int kind;

    public DeleteAction(MainActivity activity, String dollId, Function0 onSaved, String injectionId, int kind) {
        this.activity = activity;
        this.dollId = dollId;
        this.onSaved = onSaved;
        this.injectionId = injectionId;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Persona persona = SettingsReader.loadPersonaSpec(activity, dollId);
        // Removing through the iterator lets entries go during the loop. Every entry with the id
        // is removed; if none matches, the spec is saved unchanged.
        for (Iterator it = persona.injections.iterator(); it.hasNext(); ) {
            if (((Injection) it.next()).id.equals(injectionId)) {
                it.remove();
            }
        }
        SettingsReader.savePersonaSpec(activity, dollId, persona);
        // onSaved runs only after the spec is written, so the dialog closes on stored data.
        onSaved.invoke();
        return Unit.INSTANCE;
    }
}
