/*
 * Export-then-close callback that calls PersonaExporter.exportPersona with the activity, id and
 * display name, then dismisses the dialog held in the shared ref if one is set. Kind 0 passes
 * false as the last export argument and any other kind passes true. ExportFormatSheet builds kind
 * 0 for the Norroren button and kind 1 for the Tavern button.
 */
package app.ui2;

import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.Dialog;

import com.norroren.app.MainActivity;

public final class ExportAndDismissAction implements Function0 {
    public final int kind;
    public final MainActivity act;
    public final String id;
    public final String dn;
    public final Ref.ObjectRef dialogHolder;

    public ExportAndDismissAction(MainActivity mainActivity, String str, String personaName, Ref.ObjectRef importHolder, int actionKind) {
        this.kind = actionKind;
        this.act = mainActivity;
        this.id = str;
        this.dn = personaName;
        this.dialogHolder = importHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    String str = this.dn;
                    // The export runs before the dismissal, so if exportPersona throws, the dialog
                    // is left open.
                    PersonaExporter.exportPersona(this.act, this.id, str, false);
                    Dialog it = (Dialog) this.dialogHolder.element;
                    if (it != null) {
                        it.dismiss();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    String personaName = this.dn;
                    PersonaExporter.exportPersona(this.act, this.id, personaName, true);
                    Dialog it2 = (Dialog) this.dialogHolder.element;
                    if (it2 != null) {
                        it2.dismiss();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
