/*
 * Handles text edits from settings fields, with kind choosing which setting the text feeds. Every
 * kind first copies the raw text into the input state. Kind 0 checks the text as a whole number of
 * seconds and either stores it or sets an error message. Kinds 1 to 9 each write the text into one
 * Persona field, then step a counter state. Other kinds pass the text to
 * ActionEditorDialog.applyTimeInput. The error state's content depends on kind: a message or null
 * for 0, a Number for 1 to 9, and whatever applyTimeInput expects otherwise.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.Unit;

import app.doll.SettingsReader;
import app.doll.Persona;
import com.norroren.app.MainActivity;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigInputHandler implements Function1 {
    public final int kind;
    public final MutableState input;
    public final MainActivity activity;
    public final String key;
    public final MutableState error;

    /**
     * The argument order differs from the field order: the second state becomes input and the
     * third becomes error.
     */
    public ConfigInputHandler(int kind, MutableState mutableState, MutableState mutableState2, MainActivity mainActivity, String str) {
        this.kind = kind;
        this.input = mutableState;
        this.activity = mainActivity;
        this.key = str;
        this.error = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        String text = (String) obj;
        switch (kind) {
            case 0:
                // A null argument fails here, before any state is touched.
                Intrinsics.checkNotNullParameter(text, "it");
                // The field shows exactly what was typed, even when the value is then rejected.
                this.input.setValue(text);
                // Surrounding spaces are trimmed before parsing, so " 45 " gives 45. "4.5", "abc"
                // and numbers too large for an int give null.
                Integer seconds = StringsKt.toIntOrNull(StringsKt.trim(text).toString());
                MutableState mutableState = this.error;
                // Both ends of the range are accepted, so 0 and 3600 pass and 3601 fails.
                if (seconds == null || seconds.intValue() < 0 || seconds.intValue() > 3600) {
                    // The message asks for an integer from 0 to 3600, and the stored setting stays
                    // unchanged.
                    mutableState.setValue("请输入 0～3600 的整数");
                } else {
                    // Clearing the error and saving happen only for a valid value, so a rejected
                    // edit never reaches storage.
                    mutableState.setValue(null);
                    // The boxed Integer is stored under the activity and key given at
                    // construction.
                    SettingsReader.setAwaySeconds(seconds, this.activity, this.key);
                }
                return Unit.INSTANCE;
            case 1:
                // Cases 1-9 store one persona field and then increment the counter state.
                Intrinsics.checkNotNullParameter(text, "it");
                this.input.setValue(text);
                MainActivity activity = this.activity;
                String str = this.key;
                // This is a load, change and save round trip. The whole spec is read, one field is
                // set, and the spec is written back, so the other fields keep their stored values.
                Persona personaSpec = SettingsReader.loadPersonaSpec(activity, str);
                personaSpec.callsYou = text;
                SettingsReader.savePersonaSpec(activity, str, personaSpec);
                MutableState mutableState2 = this.error;
                // Here the error state holds a Number. It is read as the current value and also
                // passed as the destination for the stepped result.
                Counter.step((Number) mutableState2.getValue(), 1, mutableState2);
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(text, "it");
                this.input.setValue(text);
                MainActivity activity2 = this.activity;
                String dollId2 = this.key;
                Persona personaSpec2 = SettingsReader.loadPersonaSpec(activity2, dollId2);
                personaSpec2.youCall = text;
                SettingsReader.savePersonaSpec(activity2, dollId2, personaSpec2);
                MutableState mutableState3 = this.error;
                Counter.step((Number) mutableState3.getValue(), 1, mutableState3);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(text, "it");
                this.input.setValue(text);
                MainActivity activity3 = this.activity;
                String dollId3 = this.key;
                Persona personaSpec3 = SettingsReader.loadPersonaSpec(activity3, dollId3);
                personaSpec3.greeting = text;
                SettingsReader.savePersonaSpec(activity3, dollId3, personaSpec3);
                MutableState mutableState4 = this.error;
                Counter.step((Number) mutableState4.getValue(), 1, mutableState4);
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(text, "it");
                this.input.setValue(text);
                MainActivity activity4 = this.activity;
                String dollId4 = this.key;
                Persona personaSpec4 = SettingsReader.loadPersonaSpec(activity4, dollId4);
                personaSpec4.examples = text;
                SettingsReader.savePersonaSpec(activity4, dollId4, personaSpec4);
                MutableState mutableState5 = this.error;
                Counter.step((Number) mutableState5.getValue(), 1, mutableState5);
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter(text, "it");
                this.input.setValue(text);
                MainActivity activity5 = this.activity;
                String dollId5 = this.key;
                Persona personaSpec5 = SettingsReader.loadPersonaSpec(activity5, dollId5);
                personaSpec5.tags = text;
                SettingsReader.savePersonaSpec(activity5, dollId5, personaSpec5);
                MutableState mutableState6 = this.error;
                Counter.step((Number) mutableState6.getValue(), 1, mutableState6);
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter(text, "it");
                this.input.setValue(text);
                MainActivity activity6 = this.activity;
                String dollId6 = this.key;
                Persona personaSpec6 = SettingsReader.loadPersonaSpec(activity6, dollId6);
                personaSpec6.postscript = text;
                SettingsReader.savePersonaSpec(activity6, dollId6, personaSpec6);
                MutableState mutableState7 = this.error;
                Counter.step((Number) mutableState7.getValue(), 1, mutableState7);
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter(text, "it");
                this.input.setValue(text);
                MainActivity activity7 = this.activity;
                String dollId7 = this.key;
                Persona personaSpec7 = SettingsReader.loadPersonaSpec(activity7, dollId7);
                personaSpec7.brief = text;
                SettingsReader.savePersonaSpec(activity7, dollId7, personaSpec7);
                MutableState mutableState8 = this.error;
                Counter.step((Number) mutableState8.getValue(), 1, mutableState8);
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter(text, "it");
                this.input.setValue(text);
                MainActivity activity8 = this.activity;
                String dollId8 = this.key;
                Persona personaSpec8 = SettingsReader.loadPersonaSpec(activity8, dollId8);
                personaSpec8.scenario = text;
                SettingsReader.savePersonaSpec(activity8, dollId8, personaSpec8);
                MutableState mutableState9 = this.error;
                Counter.step((Number) mutableState9.getValue(), 1, mutableState9);
                return Unit.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter(text, "it");
                this.input.setValue(text);
                MainActivity activity9 = this.activity;
                String dollId9 = this.key;
                Persona personaSpec9 = SettingsReader.loadPersonaSpec(activity9, dollId9);
                personaSpec9.style = text;
                SettingsReader.savePersonaSpec(activity9, dollId9, personaSpec9);
                MutableState mutableState10 = this.error;
                Counter.step((Number) mutableState10.getValue(), 1, mutableState10);
                return Unit.INSTANCE;
            // Kinds outside 0 to 9 land here. Parsing, checking and error reporting are left to
            // applyTimeInput, which receives the error state.
            default:
                Intrinsics.checkNotNullParameter(text, "it");
                this.input.setValue(text);
                ActionEditorDialog.applyTimeInput(this.activity, this.key, this.error, text);
                return Unit.INSTANCE;
        }
    }
}
