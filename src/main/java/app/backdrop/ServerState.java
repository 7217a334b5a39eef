package app.backdrop;

/**
 * 本地服务状态，顺序与界面上的文字、颜色一一对应。
 */
public enum ServerState {
    /**
     * Order is significant: reordering the constants shifts which label and colour each state
     * gets.
     */
    NOT_INSTALLED,
    PARTIAL,
    DOWNLOADED,
    STOPPED,
    STARTING,
    RUNNING,
    STOPPING,
    ERROR,
    UNKNOWN
}
