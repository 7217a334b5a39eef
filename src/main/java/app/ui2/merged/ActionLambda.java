// Cases of app.ui2.ActionLambda that R8 merged from Compose runtime-saveable's internals (mode 10 and the switch's default: rememberSaveable's SaveableHolder update, re-registering the saved value in its SaveableStateRegistry through the holder's private fields, b0.*); nothing in the app constructs this mode. Moved out unchanged; not compiled.
package app.ui2.merged;

import kotlin.jvm.internal.Intrinsics;

abstract class ActionLambda {
    /**
     * A nonzero changed from the caller forces re-registration even when the registry and the key
     * are both unchanged.
     */
    void mode10(Object extra, Object first, Object second, Object third, Object fourth, Object fifth, int changed, Object unit) {
        switch (10) {
            // Mode 10, built by the saved-state constructor.
            default: {
                // re-registers the saved value when its registry or key changed
                b0.a_2 holder = (b0.a_2) extra;
                b0.e_2 previousRegistry = holder.e;
                b0.e_2 registry = (b0.e_2) first;
                // Compares the registry by identity, not equality.
                if (previousRegistry != registry) {
                    holder.e = registry;
                    changed = 1;
                }
                String previousKey = holder.f;
                String key = (String) fourth;
                // Keys compare by value with areEqual, which also counts two null keys as equal.
                if (!Intrinsics.areEqual(previousKey, key)) {
                    holder.f = key;
                    changed = 1;
                }
                // The saver, value and inputs are replaced on every call, whether or not anything
                // changed.
                holder.d = (b0.i_2) fifth;
                holder.g = second;
                holder.h = (Object[]) third;
                // A null entry means nothing is registered yet, so there is nothing to drop. The
                // new values only take effect when it is next registered.
                b0.d entry = holder.i;
                // The existing entry is dropped and registered again only on a registry or key
                // change.
                if (entry != null && changed != 0) {
                    ((A1.v_2) entry).B();
                    holder.i = null;
                    // The slot is cleared before a() runs, so a() starts from an empty entry
                    // rather than the dropped one.
                    holder.a();
                }
                return unit;
            }
        }
    }
    /** mode=10 — updates a saved-state holder. */
    public ActionLambda(b0.a_2 holder, b0.i_2 saver, b0.e_2 registry, String key, Object value, Object[] inputs) {
        // The mode is always 10 here. The slot names do not match what they hold, and mode10 reads
        // them back by those same names.
        mode = 10;
        this.extra = holder;
        this.fifth = saver;
        this.first = registry;
        this.fourth = key;
        this.second = value;
        this.third = inputs;
    }

}
