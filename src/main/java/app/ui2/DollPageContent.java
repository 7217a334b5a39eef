package app.ui2;

import com.norroren.app.MainActivity;

import kotlin.jvm.functions.Function0;

/** Builds a doll's in-app page for the navigation stack; kind picks the page. */
public final class DollPageContent implements Function0<Object> {
    public final MainActivity activity;
    public final String dollId;
    public final int kind;

    public DollPageContent(MainActivity activity, String dollId, int kind) {
        this.activity = activity;
        this.dollId = dollId;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kind 10 opens the home picker; every other kind gets the range editor. The built
        // view is returned to the caller.
        switch (this.kind) {
            case 10:
                // "doll:home:" page: the home position picker
                return ImportScreens.openScreen(this.activity, this.dollId);
            default:
                // "doll:range:" page: the roaming range editor
                return EditorScreens.showComposeScreen(this.activity, this.dollId);
        }
    }
}
