package app.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.font.FontFamily

/** NorrorenTheme's composition locals with their value types, for Kotlin callers. */
@Suppress("UNCHECKED_CAST")
object ThemeLocals {
    /** NorrorenTheme.dhColorsLocal. */
    @JvmField val LocalColors = NorrorenTheme.dhColorsLocal as ProvidableCompositionLocal<DhColors>

    /** NorrorenTheme.typographyLocal (the body font family). */
    @JvmField val LocalFontFamily = NorrorenTheme.typographyLocal as ProvidableCompositionLocal<FontFamily>
}
