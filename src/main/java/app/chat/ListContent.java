package app.chat;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.core.ClickableKt;
import app.ui.ComponentStyle;
import app.ui.ComposeValues;

import com.norroren.app.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Rows of a friend's conversation history (each an (id, title, updated) triple): a tap makes the conversation current
 * and opens the chat; a long press opens its menu: rename (rename target and draft text) or delete (pendingState, the
 * delete target the history page's delete sheet watches).
 */
public final class ListContent implements Function1 {
    public final List list;
    public final MainActivity activity;
    public final String personaId;
    public final MutableState dialogState;
    public final MutableState dialogText;
    public final MutableState pendingState;

    public ListContent(List list, MainActivity activity, String personaId, MutableState dialogState, MutableState dialogText,
                       MutableState pendingState) {
        this.list = list;
        this.activity = activity;
        this.personaId = personaId;
        this.dialogState = dialogState;
        this.dialogText = dialogText;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope scope = (LazyListScope) obj;
        // Keys each row by conversation id, so a row keeps its state when entries move or are
        // deleted. Ids must be unique, because the lazy list rejects a duplicate key.
        Function1 key = index -> ((Triple) this.list.get(((Number) index).intValue())).getFirst();
        Function4 row = (Function4) new ComposableLambdaImpl(-1585218731, true,
                (Function4<Object, Object, Object, Object, Object>) (itemScope, index, composer, changed) -> {
                    Composer c = (Composer) composer;
                    int flags = ((Integer) changed).intValue();
                    // When the caller has not reported whether index changed (bits 16 and 32 both
                    // clear), the composer is asked: 32 means changed, 16 unchanged.
                    if ((flags & 48) == 0) {
                        flags |= c.changed(((Integer) index).intValue()) ? 32 : 16;
                    }
                    // Skipping the row needs the index to be known unchanged, bit 128 set and no
                    // forced run (bit 1). Otherwise the row is drawn again.
                    if (c.shouldExecute((flags & 145) != 144, flags & 1)) {
                        Triple entry = (Triple) this.list.get(((Integer) index).intValue());
                        String id = (String) entry.getFirst();
                        String title = (String) entry.getSecond();
                        // updated is in epoch milliseconds, as Date expects.
                        long updated = ((Number) entry.getThird()).longValue();
                        Function0 open = () -> {
                            ConversationStore.setCurrentConversation(this.activity, id);
                            ChatListUi.openChat(this.activity, id);
                            return Unit.INSTANCE;
                        };
                        // The draft text is filled before the target is set, so a dialog keyed on
                        // dialogState opens with the title already in place.
                        Function0 rename = () -> {
                            this.dialogText.setValue(title);
                            this.dialogState.setValue(id);
                            return Unit.INSTANCE;
                        };
                        // Only records the target. Nothing is deleted here.
                        Function0 delete = () -> {
                            this.pendingState.setValue(id);
                            return Unit.INSTANCE;
                        };
                        Function0 menu = () -> {
                            // The labels (rename, delete) pair by position with the actions list,
                            // so both lists must keep the same order and length.
                            ConversationStore.showMenu(this.activity, title, Arrays.asList("重命名", "删除"), Arrays.asList(rename, delete), new int[2]);
                            return Unit.INSTANCE;
                        };
                        Modifier clickable = ClickableKt.combinedClickableWithPress(ComposeValues.FillWholeMaxWidth, open, menu, c);
                        // A value of 0 or below shows no time. Otherwise the time is formatted in
                        // the device's locale and time zone.
                        String time = updated <= 0L ? null
                                : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(updated));
                        ComponentStyle.OUTLINED.Badge(title, clickable, null, time, null, true, null, c, 0, 0);
                    } else {
                        c.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                });
        // The contentType lambda returns null for every row, so all rows share one content type.
        scope.items(this.list.size(), key, (Function1) index -> null, row);
        return Unit.INSTANCE;
    }
}
