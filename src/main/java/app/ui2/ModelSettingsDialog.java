package app.ui2;

import android.content.Context;
import androidx.compose.runtime.MutableState;

import app.doll.Injection;
import app.doll.Persona;
import app.doll.SettingsReader;

/**
 * Saving of the injection editor's fields (ActionEditorDialog.InjectionEditor): each edit writes the whole form back
 * into the persona spec of dollId, onto the injection injectionId.
 */
public final class ModelSettingsDialog {
    public static final ModelSettingsDialog INSTANCE = new ModelSettingsDialog();

    private ModelSettingsDialog() {
    }

    /**
     * Writes name, content, position, priority, role and enabled into the injection injectionId of dollId's persona
     * spec and saves it. A new injection (injectionId null, or not found) is left to the editor's save button; a
     * priority that is not a number keeps the stored one.
     */
    public static void saveSettings(Context context, String dollId, String injectionId, MutableState name,
            MutableState content, MutableState position, MutableState priority, MutableState role, MutableState enabled) {
        // A null id means an unsaved new injection, and nothing is written until the editor's own
        // save button runs.
        if (injectionId == null) {
            return;
        }
        Persona persona = SettingsReader.loadPersonaSpec(context, dollId);
        // Only the first injection whose id matches is written. If none matches, nothing is saved.
        for (Object item : persona.injections) {
            Injection injection = (Injection) item;
            if (!injection.id.equals(injectionId)) {
                continue;
            }
            injection.name = (String) name.getValue();
            injection.content = (String) content.getValue();
            injection.position = (String) position.getValue();
            try {
                // String.valueOf accepts a non-String field value, and trim lets " 5 " parse as 5.
                injection.priority = Integer.parseInt(String.valueOf(priority.getValue()).trim());
            } catch (NumberFormatException e) {
                // keep the stored priority while the field holds no number ("" or "-")
            }
            injection.role = (String) role.getValue();
            injection.enabled = (Boolean) enabled.getValue();
            // The whole persona spec is saved, so every other injection is written back as it was
            // loaded.
            SettingsReader.savePersonaSpec(context, dollId, persona);
            return;
        }
    }
}
