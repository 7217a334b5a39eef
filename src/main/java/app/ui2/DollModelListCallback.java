/*
 * File-pick listener for a doll's model. On a non-empty selection it sets the $nr$delegate state
 * to true and clears the $name$delegate state. It then hands the first URI, the activity, the doll
 * id and all four states to an ImportTask2 running on a named background thread.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import com.norroren.app.MainActivity;

import app.crop.FilePickListener;

import java.util.List;

public final class DollModelListCallback implements FilePickListener {
    public final MutableState $name$delegate;
    public final MutableState $nr$delegate;
    public final MainActivity $act;
    public final String $id;
    public final MutableState $err$delegate;
    public final MutableState $mf$delegate;

    public DollModelListCallback(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MainActivity mainActivity, String str) {
        this.$name$delegate = mutableState;
        this.$nr$delegate = mutableState2;
        this.$act = mainActivity;
        this.$id = str;
        this.$err$delegate = mutableState3;
        this.$mf$delegate = mutableState4;
    }

    @Override
    public final void onSelectionChanged(List uris, boolean cancelled) {
        boolean empty = uris.isEmpty();
        MutableState nameState = this.$name$delegate;
        // An empty list starts no work. Only when the pick is flagged as cancelled does it write a
        // retry message into the $name$delegate state.
        if (empty) {
            if (cancelled) {
                nameState.setValue("没能读取选中的文件，请重试。");
            }
            return;
        }
        // Only the first URI is inspected, and any further selections are ignored.
        String uri = (String) uris.get(0);
        this.$nr$delegate.setValue(Boolean.TRUE);
        nameState.setValue(null);
        // Inspects the picked model file off the UI thread
        ImportTask2 task = new ImportTask2(this.$act, uri, this.$id, this.$nr$delegate, this.$err$delegate, this.$mf$delegate, nameState);
        new Thread(task, "dh-model-inspect").start();
    }
}
