package app.chat;

import java.util.Comparator;

import org.json.JSONObject;

/** kind 0：会话行按最后时间从新到旧；kind 1：会话 JSON 按 "updated" 从新到旧，没有时间的排在最后。 */
public final class ConversationComparator implements Comparator {
    public final int kind;

    public ConversationComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Both branches compare o2 before o1, so larger times sort first. In kind 1, a JSON
        // without "updated" counts as 0 and sorts last.
        switch (this.kind) {
            case 0:
                return Long.compare(((Row) o2).time, ((Row) o1).time);
            default:
                return Long.compare(((JSONObject) o2).optLong("updated", 0L), ((JSONObject) o1).optLong("updated", 0L));
        }
    }
}
