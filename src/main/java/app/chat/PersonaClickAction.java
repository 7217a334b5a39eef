package app.chat;

import android.app.Activity;
import android.content.Intent;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clicks of the chat header that open a page of the persona. The persona pages live in MainActivity
 * (below the chat in the task), so the chat hands it the route key: kind 0 (title) opens the friend
 * profile "chat:friend:" + id, kind 1 (the "more" icon) the conversation history "chat:conversations:" + id.
 */
public final class PersonaClickAction implements Function0 {
    public final ChatView chatView;
    public final String personaId;
    public final int kind;

    public PersonaClickAction(ChatView chatView, String personaId, int kind) {
        this.chatView = chatView;
        this.personaId = personaId;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String route;
        switch (this.kind) {
            case 0:
                route = "chat:friend:";
                break;
            case 1:
                route = "chat:conversations:";
                break;
            default:
                // Only kinds 0 and 1 exist. Any other kind throws on the first click, even for an
                // empty persona id, because this check comes first.
                throw new IllegalStateException("PersonaClickAction: no body for kind " + this.kind);
        }
        // An empty persona id has no page of its own.
        if (this.personaId == null || this.personaId.length() == 0) {
            return Unit.INSTANCE;
        }
        Activity activity = this.chatView.activity;
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP closes the chat above the existing MainActivity and hands it
        // the intent through onNewIntent, without creating a second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Example: id "p1" with kind 1 gives "chat:conversations:p1".
        intent.putExtra(MainActivity.EXTRA_OPEN_ROUTE, route.concat(this.personaId));
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
