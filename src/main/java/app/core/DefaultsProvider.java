/*
 * Returns Compose's bold FontWeight as a default.
 */
package app.core;

public abstract class DefaultsProvider {
    public static androidx.compose.ui.text.font.FontWeight defaultValue() {
        return androidx.compose.ui.text.font.FontWeight.Companion.getBold();
    }
}
