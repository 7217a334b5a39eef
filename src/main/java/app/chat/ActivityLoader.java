package app.chat;

import com.norroren.app.MainActivity;

import app.core.c0_2;

import app.doll.Doll;
import app.doll.DollStore;

/**
 * Coroutine body that loads a 192-pixel bitmap for the doll.
 */
public final class ActivityLoader extends Q3.j_2 implements W3.e_2 {
    public Object scope;
    public final MainActivity $activity;
    public final Doll $doll;

    public ActivityLoader(MainActivity mainActivity, Doll doll, O3.c_2 continuation) {
        this.$activity = mainActivity;
        this.$doll = doll;
        super(2, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ActivityLoader) l((O3.c_2) obj2, (f4.t_2) obj)).n(K3.o_2.a);
    }

    @Override
    public final O3.c_2 l(O3.c_2 continuation, Object obj) {
        ActivityLoader loadHeaderBitmap = new ActivityLoader(this.$activity, this.$doll, continuation);
        loadHeaderBitmap.scope = obj;
        return loadHeaderBitmap;
    }

    @Override
    public final Object n(Object $result) {
        f4.t_2 loadHeaderBitmap$await = (f4.t_2) this.scope;
        c0_2.b($result);
        Object loaded;
        try {
            loaded = DollStore.loadBitmap(this.$activity, this.$doll, 192);
        } catch (Throwable e) {
            // A failure is wrapped and then mapped to null, so callers never see the exception.
            loaded = c0_2.a(e);
        }
        return loaded instanceof K3.i_2 ? null : loaded;
    }
}
