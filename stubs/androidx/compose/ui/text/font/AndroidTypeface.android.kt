// Stand-in for Android Compose's android.graphics.Typeface interop (AndroidTypeface.android.kt in
// androidx.compose.ui:ui-text-android), absent from the Compose desktop build: the Android typeface's style is matched
// to a Skia typeface of the same generic family.
@file:JvmName("AndroidTypeface_androidKt")

package androidx.compose.ui.text.font

import org.jetbrains.skia.FontMgr
import org.jetbrains.skia.FontStyle

/** A Compose Typeface for an Android Typeface. */
fun Typeface(typeface: android.graphics.Typeface): Typeface {
    val style = when {
        typeface.isBold && typeface.isItalic -> FontStyle.BOLD_ITALIC
        typeface.isBold -> FontStyle.BOLD
        typeface.isItalic -> FontStyle.ITALIC
        else -> FontStyle.NORMAL
    }
    val skia = FontMgr.default.matchFamilyStyle("sans-serif", style)
        ?: FontMgr.default.matchFamilyStyle(null, style)
        ?: org.jetbrains.skia.Typeface.makeEmpty()
    return androidx.compose.ui.text.platform.Typeface(skia, null)
}

/** FontFamily(Typeface(typeface)). */
fun FontFamily(typeface: android.graphics.Typeface): FontFamily = FontFamily(Typeface(typeface))
