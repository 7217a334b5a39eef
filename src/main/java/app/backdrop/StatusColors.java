package app.backdrop;

/**
 * 服务状态指示色。
 */
public final class StatusColors {
    /**
     * neutral and checking share the same grey.
     */
    public static final int neutral = 0xFF8A8F98;
    public static final int checking = 0xFF8A8F98;
    public static final int transitional = 0xFFE0A030;
    public static final int running = 0xFF2E9E5B;
    public static final int error = 0xFFD64545;

    private StatusColors() {
    }
}
