package app.norroren.nav;

import app.navigation.NavRoute;

/**
 * Route of one friend's appearance page ("chat:appearance:" + doll id: the chat background and her bubbles), which the
 * character settings card "外观设置" opens. Equality and hash depend only on dollId.
 */
public final class FriendAppearanceRoute implements NavRoute {
    public final String dollId;

    /**
     * dollId must not be null, because equals and hashCode call methods on it.
     */
    public FriendAppearanceRoute(String dollId) {
        this.dollId = dollId;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof FriendAppearanceRoute && dollId.equals(((FriendAppearanceRoute) other).dollId);
    }

    @Override
    public int hashCode() {
        // Hashes only dollId, matching equals.
        return dollId.hashCode();
    }

    @Override
    public String toString() {
        return "FriendAppearanceRoute(dollId=" + dollId + ")";
    }
}
