/*
 * Renders one entry of the conversation list. The lazy list supplies the item scope, the index,
 * the composer and the changed flags. The entry is skipped when neither the scope nor the index
 * changed; otherwise the Row at that index in items goes to ChatListUi.ChatRow with two callbacks.
 * The callbacks are kept in composer slots and rebuilt only when their inputs change, so
 * recomposition hands ChatRow the same function objects.
 */
package app.chat;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.ui.ComposeValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function4;

import app.ui2.DollFileAction;

import com.norroren.app.MainActivity;

import java.util.List;


/**
 * 会话列表消息项内容。
 * @see ChatListUi
 */
public final class ChatListItemContent implements Function4 {
    /**
     * Indexed directly by the position the lazy list passes in, so it must hold a Row at every
     * index the list asks for.
     */
    public final List items;
    public final MainActivity activity;
    public final MutableState onAction;

    public ChatListItemContent(List list, MainActivity mainActivity, MutableState state) {
        items = list;
        activity = mainActivity;
        onAction = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int flags = ((Number) obj4).intValue();
        // When neither bit of the 6 mask is set, nothing is known yet about the scope, so the
        // composer is asked; 4 records a change and 2 records the same value.
        if ((flags & 6) == 0) {
            flags |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }
        // The value 146 is matched when the scope and the index are both marked unchanged (bits 2
        // and 16) with bit 128 set and bit 1 clear; the composer can still force execution through
        // the second argument.
        if (!composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            composer.skipToGroupEnd();
        } else {
            Row row = (Row) items.get(index);
            composer.startReplaceableGroup(-645892143);
            ChatListUi chatListUi = ChatListUi.INSTANCE;
            MainActivity mainActivity = activity;
            // The non-short-circuit | makes both changedInstance calls run every time, since each
            // one reads and updates its own slot in the composer.
            boolean argsChanged = composer.changedInstance(mainActivity) | composer.changedInstance(row);
            Object remembered = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            // The first composition finds the Empty marker in the slot, so the callback is built
            // then, and again whenever the activity or the row instance changes.
            if (argsChanged || remembered == empty) {
                remembered = new DollFileAction(2, mainActivity, row);
                composer.updateRememberedValue(remembered);
            }
            Function0 listener = (Function0) remembered;
            // The second callback is rebuilt only when the row instance changes; onAction is a
            // final field captured once at construction.
            boolean rowChanged = composer.changedInstance(row);
            Object remembered2 = composer.rememberedValue();
            if (rowChanged || remembered2 == empty) {
                remembered2 = new DollFileAction(3, row, onAction);
                composer.updateRememberedValue(remembered2);
            }
            Function0 listener2 = (Function0) remembered2;
            chatListUi.ChatRow(row, listener, listener2, composer, 3072);
            // Closes the group opened before the callbacks were remembered; both calls must stay
            // paired so the slot layout matches on every pass.
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }

}
