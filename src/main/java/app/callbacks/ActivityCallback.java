package app.callbacks;

import app.crop.FilePickListener;
import com.norroren.app.MainActivity;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** Hands the files picked for an activity to a setter; an empty pick leaves the setter's state as it was. */
public final class ActivityCallback implements FilePickListener {
    public final MainActivity activity;
    public final Function1 setter;

    public ActivityCallback(MainActivity activity, Function1 setter) {
        this.activity = activity;
        this.setter = setter;
    }

    @Override
    public final void onSelectionChanged(List files, boolean autoConfirmIfSingle) {
        // files must be non-null. An empty list returns without calling the setter, so its state
        // stays as it was.
        if (files.isEmpty()) {
            return;
        }
        this.setter.invoke(files);
    }
}
