package app.telrelix;

import app.chat.ChatCard;
import app.chat.ChatScreens;
import app.chat.ChatView;
import app.chat.ConversationStore;
import app.cyvora.ViewTask;

import java.util.List;

/**
 * One callback type whose behaviour is chosen by kind; target is cast to a different type in each
 * branch.
 */
public final class ActionDispatcher implements W3.e_2 {
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            // Kind 0 hands decoded frames to the renderer's main-thread handler, so view work runs
            // on the main looper.
            case 0:
                int i = ((Integer) obj).intValue();
                List list = (List) obj2;
                // Throws when the decoded list is null, before anything is posted.
                X3.j_2.e(list, "decoded");
                NorrorenRenderer renderer = (NorrorenRenderer) this.target;
                renderer.handler.post(new ViewTask(renderer, i, list, 2));
                return K3.o_2.a;
            case 1:
                Q.q_2 composer = (Q.q_2) obj;
                int changed2 = Q.r.G(1);
                ConversationStore.drawCard((ChatCard) this.target, composer, changed2);
                return K3.o_2.a;
            case 2:
                Q.q_2 composer2 = (Q.q_2) obj;
                int changed3 = ((Integer) obj2).intValue();
                // When the composer reports it can skip, the section is not drawn and skipping is
                // requested instead.
                if (!composer2.V(changed3 & 1, (changed3 & 3) != 2)) {
                    composer2.Y();
                } else {
                    ChatScreens.MODE_ROOT.drawSettingsSection((ChatView) this.target, composer2, 48);
                }
                return K3.o_2.a;
            // Every kind above 2 lands here and expects a ChatScreens target.
            default:
                Q.q_2 composer3 = (Q.q_2) obj;
                int changed5 = Q.r.G(7);
                ((ChatScreens) this.target).drawEmptyHistory(changed5, composer3);
                return K3.o_2.a;
        }
    }

    /**
     * The middle argument is ignored; only kind and target are stored.
     */
    public ActionDispatcher(Object obj, int i, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
