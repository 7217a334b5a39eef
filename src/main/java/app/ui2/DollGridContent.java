package app.ui2;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.norroren.app.MainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Content of the doll page's LazyVerticalGrid (PageLambda kind 2, kind 1 here): one grid cell per
 * doll in items, each drawn by ConversationRow (ActionEditorDialog.renderItem, whose tile density is
 * the column count in columnsState, with the open and delete states). Cells have no key, no span and a null
 * content type, as LazyGridScope.items(list) gives by default.
 */
public final class DollGridContent implements Function1 {
    public final List items;
    public final MainActivity activity;
    public final MutableState columnsState;
    public final MutableState openState;
    public final MutableState deleteState;
    public final int kind;

    public DollGridContent(List items, MainActivity activity, MutableState columnsState, MutableState openState,
                           MutableState deleteState, int kind) {
        this.items = items;
        this.activity = activity;
        this.columnsState = columnsState;
        this.openState = openState;
        this.deleteState = deleteState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyGridScope scope = (LazyGridScope) obj;
        switch (this.kind) {
            // This is the only branch, so every kind draws the doll grid.
            default: {
                // Kind 1: the doll grid. The content type reads the item at the index and gives
                // null, like the default of items(list).
                List dolls = this.items;
                // One cell lambda serves every index; ConversationRow gets the whole list and
                // picks the doll by the index it is given.
                Function4 cell = new ComposableLambdaImpl(1229452012, true,
                        new ConversationRow(dolls, this.activity, this.columnsState, this.openState, this.deleteState));
                // The cell count is the size at this call, and the cell and content-type lambdas
                // index into the same list.
                scope.items(dolls.size(), null, null, new ListIndexAction(0, dolls), cell);
                return Unit.INSTANCE;
            }
        }
    }
}
