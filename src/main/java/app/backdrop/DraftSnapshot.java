package app.backdrop;

/**
 * 当前背景取色结果：底色、次色与两种对比色，供遮罩与文字配色使用。
 */
public final class DraftSnapshot {
    /**
     * Volatile so other threads read the latest palette. The first three defaults equal the light
     * colours applyAppearance assigns.
     */
    public static volatile int backgroundColor = 0xFFF5F6FA;
    public static volatile int secondaryColor = 0xFFEEF0F5;
    public static volatile int contrastColor = 0xFF1F2329;
    public static volatile int secondaryContrastColor = 0xFF5B6170;

    private DraftSnapshot() {
    }
}
