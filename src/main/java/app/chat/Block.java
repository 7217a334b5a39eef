package app.chat;

/** A markdown block of a chat message (paragraph, heading, code, card, divider). */
public interface Block {
    /**
     * Each block reports its own id; implementations decide its form.
     */
    String getBlockId();
}
