/*
 * Defers one write to a Compose MutableState, chosen by opcode: the stored string replaces the
 * value, toggles or adds itself in a set held by the state, or is appended to a space-separated
 * tag string.
 */
package app.ui2;

import app.core.CollectionShims;

import kotlin.collections.SetsKt;
import kotlin.collections.MapsKt;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import app.cyvora.MemoryPage;

public final class SetValueTask implements Function0 {

    /** 决定 a() 执行哪一种动作。 */
    public final int opcode;
    public final String value;
    public final MutableState holder;

    public SetValueTask(int opcode, MutableState mutableState, String str) {
        this.opcode = opcode;
        this.value = str;
        this.holder = mutableState;
    }

    /**
     * Fixes opcode 3, the set toggle.
     */
    public SetValueTask(MutableState mutableState, String str) {
        this.opcode = 3;
        this.holder = mutableState;
        this.value = str;
    }

    @Override // Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String str = this.value;
        MutableState mutableState = this.holder;
        switch (this.opcode) {
            // Opcodes 0, 1, 2, 4 and 5 all store the string as the new value.
            case 0:
                mutableState.setValue(str);
                return unit;
            case 1:
                mutableState.setValue(str);
                return unit;
            case 2:
                mutableState.setValue(str);
                return unit;
            case 3:
                AbstractCollection collection;
                // Toggles membership by building a new set instead of changing the current one: a
                // present string is removed, an absent one is added after a copy of the existing
                // members.
                if (((Set) mutableState.getValue()).contains(str)) {
                    collection = (AbstractCollection) SetsKt.minus((Set) mutableState.getValue(), str);
                } else {
                    Set current = (Set) mutableState.getValue();
                    collection = new LinkedHashSet(MapsKt.mapCapacity(current.size() + 1));
                    collection.addAll((Collection) current);
                    collection.add(str);
                }
                mutableState.setValue(collection);
                return unit;
            case 4:
                mutableState.setValue(str);
                return unit;
            case 5:
                mutableState.setValue(str);
                return unit;
            case 6:
                MemoryPage memoryPage = MemoryPage.INSTANCE;
                // Appends the string as a tag only when it is absent and rejoins the tags with
                // single spaces, so "a b" plus "c" becomes "a b c", while adding "a" writes
                // nothing.
                ArrayList parts = MemoryPage.parseTags((String) mutableState.getValue());
                if (!parts.contains(str)) {
                    parts.add(str);
                    mutableState.setValue(CollectionShims.joinToString(parts, " ", null, null, null, 62));
                }
                return unit;
            default:
                // Adds the string through SetsKt.plus; when it is already present the set keeps
                // the same members but is still written back.
                mutableState.setValue(SetsKt.plus((Set) mutableState.getValue(), str));
                return unit;
        }
    }
}
