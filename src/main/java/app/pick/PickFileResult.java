package app.pick;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** PickFileActivity's single-image request: hands the stored image's path to onPicked. */
public final class PickFileResult implements Function1 {
    public final Activity activity;
    public final Function1 onPicked;

    public PickFileResult(Activity activity, Function1 onPicked) {
        this.activity = activity;
        this.onPicked = onPicked;
    }

    @Override
    public final Object invoke(Object path) {
        // path must be a String; any other argument fails the cast before onPicked runs.
        this.onPicked.invoke((String) path);
        return Unit.INSTANCE;
    }
}
