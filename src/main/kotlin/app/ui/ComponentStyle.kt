package app.ui

import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas as AndroidCanvas
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer as Space
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

/**
 * The app's Compose design kit. Every style value (OUTLINED, FILLED, ...) carries the same components;
 * Java callers pass the composer, the changed flags and the default mask themselves.
 */
class ComponentStyle private constructor(val name: String) {

    // ── text ──

    fun BodyText(text: String?, modifier: Modifier?, color: Long?, c: Composer, changed: Int, default: Int) =
        compose(c) { Txt(text, modifier, color?.let { Color(it.toULong()) } ?: Palette.subtitle, 14) }

    /**
     * Forwards to BodyText with every argument.
     */
    fun u(text: String?, modifier: Modifier?, color: Long?, c: Composer, changed: Int, default: Int) =
        BodyText(text, modifier, color, c, changed, default)

    fun HintText(text: String?, modifier: Modifier?, color: Long?, c: Composer, changed: Int, default: Int) =
        compose(c) { Txt(text, modifier, color?.let { Color(it.toULong()) } ?: Palette.hint, 12) }

    fun hint(text: String?, modifier: Modifier?, color: Long?, c: Composer, changed: Int, default: Int) =
        HintText(text, modifier, color, c, changed, default)

    fun errorText(text: String?, modifier: Modifier?, color: Long?, c: Composer, changed: Int, default: Int) =
        compose(c) { Txt(text, modifier, color?.let { Color(it.toULong()) } ?: Palette.error, 13) }

    fun Notice(text: String?, modifier: Modifier?, color: Long?, c: Composer, changed: Int, default: Int) =
        compose(c) { Txt(text, modifier, color?.let { Color(it.toULong()) } ?: Palette.accent, 13) }

    fun render(text: String?, modifier: Modifier?, onClick: Function0<Unit>?, c: Composer, changed: Int, default: Int) =
        compose(c) { Txt(text, click(modifier, onClick), if (onClick != null) Palette.accent else Palette.subtitle, 13) }

    fun ItemText(text: String?, modifier: Modifier?, iconRes: Int, c: Composer, changed: Int, default: Int) =
        compose(c) { Label(text, modifier, iconRes) }

    fun sectionTitle(text: String?, modifier: Modifier?, iconRes: Int, c: Composer, changed: Int, default: Int) =
        ItemText(text, modifier, iconRes, c, changed, default)

    /**
     * Draws a section label like ItemText, not a lone icon. iconRes 0 shows the text alone.
     */
    fun Icon(text: String?, modifier: Modifier?, iconRes: Int, c: Composer, changed: Int, default: Int) =
        ItemText(text, modifier, iconRes, c, changed, default)

    /**
     * The same label as ItemText, with no icon.
     */
    fun SectionHeader(text: String?, modifier: Modifier?, c: Composer, changed: Int) =
        compose(c) { Label(text, modifier, 0) }

    /** Header row: title, optional subtitle, the back action and trailing actions, as the page header draws them. */
    fun SectionHeader(text: String?, subtitle: String?, onBack: Function0<Unit>?, modifier: Modifier?,
                      actions: Function3<RowScope, Composer, Int, Any?>?, c: Composer, changed: Int) =
        compose(c) { HeaderImpl(text, subtitle, onBack, modifier, actions) }

    /** A screen or dialog title: one bold line in the title colour. */
    fun Title(text: String?, modifier: Modifier?, c: Composer, changed: Int) =
        compose(c) { Txt(text, modifier, Palette.title, 17, bold = true) }

    /**
     * The icon is always 16dp in the hint colour. iconRes 0 drops the icon but keeps the 8dp gap.
     */
    fun Tip(iconRes: Int, text: String?, modifier: Modifier?, c: Composer, changed: Int) =
        compose(c) {
            Row(mod(modifier).fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Glyph(iconRes, 16f, Palette.hint, Modifier)
                Space(Modifier.width(8.dp))
                Txt(text, Modifier, Palette.subtitle, 13)
            }
        }

    /**
     * Unlike tint(), a colour of 0 is used as given.
     */
    fun Caption(text: String?, fg: Long, bg: Long, modifier: Modifier?, c: Composer, changed: Int) =
        compose(c) { Pill(text, Color(fg.toULong()), Color(bg.toULong()), modifier) }

    fun Badge(text: String?, fg: Long, bg: Long, modifier: Modifier?, c: Composer, changed: Int) =
        Caption(text, fg, bg, modifier, c, changed)

    fun dot(badge: Any?, color: Long, c: Composer, changed: Int) =
        compose(c) {
            // A packed colour of 0 means the accent colour here, not the subtitle colour that
            // tint() gives.
            val tint = if (color == 0L) Palette.accent else Color(color.toULong())
            // Only null or an Int 0 counts as no badge and draws an 8dp dot. Any other value is
            // drawn in a pill as its toString().
            if (badge == null || badge == 0) {
                Box(Modifier.size(8.dp).clip(CircleShape).background(tint))
            } else {
                Pill(badge.toString(), Palette.onAccent, tint, null)
            }
        }

    /**
     * size is in dp, and 0 or less means 12dp.
     */
    fun Gap(size: Int, changed: Int, c: Composer) = compose(c) { Space(Modifier.height(if (size > 0) size.dp else 12.dp)) }

    /**
     * size is the space above and below a 1dp line, with 0 or less meaning 8dp, so divider(4)
     * takes 9dp in all.
     */
    fun divider(size: Int, changed: Int, c: Composer) =
        compose(c) { Box(Modifier.fillMaxWidth().padding(vertical = if (size > 0) size.dp else 8.dp).height(1.dp).background(Palette.line)) }

    /**
     * A fixed 12dp height added after the caller's modifier.
     */
    fun Spacer(modifier: Modifier?, c: Composer, changed: Int) = compose(c) { Space(mod(modifier).height(12.dp)) }

    // ── icons ──

    fun IconGlyph(iconRes: Int, size: Float, tint: Long, modifier: Modifier?, c: Composer, changed: Int, default: Int) =
        compose(c) { Glyph(iconRes, if (default and 2 != 0) 20f else size, tint(tint, default and 4 != 0), modifier) }

    /**
     * icon, iconGlyph, Icon and Spacer with these parameters all forward to IconGlyph. There,
     * default bit 2 gives a 20dp size and bit 4 the subtitle tint.
     */
    fun icon(iconRes: Int, size: Float, tint: Long, modifier: Modifier?, c: Composer, changed: Int, default: Int) =
        IconGlyph(iconRes, size, tint, modifier, c, changed, default)

    fun iconGlyph(iconRes: Int, size: Float, tint: Long, modifier: Modifier?, c: Composer, changed: Int, default: Int) =
        IconGlyph(iconRes, size, tint, modifier, c, changed, default)

    fun Icon(iconRes: Int, size: Float, tint: Long, modifier: Modifier?, c: Composer, changed: Int, default: Int) =
        IconGlyph(iconRes, size, tint, modifier, c, changed, default)

    /**
     * Despite the name, this draws an icon and adds no space of its own.
     */
    fun Spacer(iconRes: Int, size: Float, tint: Long, modifier: Modifier?, c: Composer, changed: Int, default: Int) =
        IconGlyph(iconRes, size, tint, modifier, c, changed, default)

    fun indexBadge(index: Int, size: Float, color: Long, modifier: Modifier?, c: Composer, changed: Int, default: Int) =
        compose(c) {
            // Default bit 4 or a colour of 0 gives the subtitle colour.
            Box(mod(modifier).size(size.dp).clip(CircleShape).background(tint(color, default and 4 != 0)), contentAlignment = Alignment.Center) {
                // The font size is 0.6 of the badge size, for example 12sp in a 20dp badge.
                BasicText(index.toString(), style = TextStyle(color = Palette.onAccent, fontSize = (size * 0.6f).sp))
            }
        }

    fun Avatar(iconRes: Int, size: Float, tint: Long, modifier: Modifier?, description: String?, badge: String?,
               onClick: Function0<Unit>?, c: Composer, changed: Int, default: Int) =
        compose(c) {
            // the description names the icon button for accessibility (and tests)
            val described = if (description == null) mod(modifier) else mod(modifier).semantics { contentDescription = description }
            // clip before click keeps the ripple round, and the 8dp padding inside adds to the tap
            // area around the icon.
            Box(click(described.clip(CircleShape), onClick).padding(8.dp), contentAlignment = Alignment.Center) {
                Glyph(iconRes, if (default and 2 != 0) 20f else size, tint(tint, default and 4 != 0), Modifier)
                // The badge pill sits in the top-end corner, over the padding.
                if (badge != null) Box(Modifier.align(Alignment.TopEnd)) { Pill(badge, Palette.onAccent, Palette.error, null) }
            }
        }

    /**
     * IconButton and iconButton with these parameters forward to Avatar.
     */
    fun IconButton(iconRes: Int, size: Float, tint: Long, modifier: Modifier?, description: String?, badge: String?,
                   onClick: Function0<Unit>?, c: Composer, changed: Int, default: Int) =
        Avatar(iconRes, size, tint, modifier, description, badge, onClick, c, changed, default)

    fun iconButton(iconRes: Int, size: Float, tint: Long, modifier: Modifier?, description: String?, badge: String?,
                   onClick: Function0<Unit>?, c: Composer, changed: Int, default: Int) =
        Avatar(iconRes, size, tint, modifier, description, badge, onClick, c, changed, default)

    // ── rows ──

    /** Clickable settings row: leading icon, title, subtitle, trailing value and a chevron. */
    fun Badge(title: String?, modifier: Modifier?, iconRes: Int?, subtitle: String?, value: String?, enabled: Boolean,
              onClick: Function0<Unit>?, c: Composer, changed: Int, default: Int) =
        compose(c) {
            // Bit n of default is set when the Java caller left the parameter at position n (from
            // 0) at its default, as in Kotlin's default-argument form. Here bit 32 is enabled,
            // whose default is true. The other members read their bits the same way.
            val on = if (default and 32 != 0) true else enabled
            // When not on, onClick is dropped and the row is drawn at half alpha.
            SettingRowImpl(title, subtitle, iconRes ?: 0, modifier, if (on) onClick else null, Modifier.alpha(if (on) 1f else 0.5f)) {
                if (value != null) Txt(value, Modifier, Palette.hint, 13)
                // A value already ending in › gets no second chevron, and a row without onClick
                // gets none.
                if (onClick != null && value?.endsWith("›") != true) Txt("›", Modifier.padding(start = 6.dp), Palette.hint, 18)
            }
        }

    /** Row with a switch. */
    fun CheckboxRow(title: String?, checked: Boolean, modifier: Modifier?, subtitle: String?, iconRes: Int, disabled: Boolean,
                    onCheckedChange: Function1<Boolean, Unit>?, c: Composer, changed: Int, default: Int) =
        compose(c) {
            val off = if (default and 32 != 0) false else disabled
            // The whole row toggles by calling onCheckedChange with !checked. disabled or a
            // missing callback removes the tap. Bit 32 means not disabled, and bit 16 drops the
            // icon.
            val toggle: (() -> Unit)? = if (off || onCheckedChange == null) null else ({ onCheckedChange(!checked) })
            SettingRowImpl(title, subtitle, if (default and 16 != 0) 0 else iconRes, modifier, toggle, Modifier.alpha(if (off) 0.5f else 1f)) {
                Switch(checked)
            }
        }

    /**
     * I, SwitchRow, switchRow and ActionButton with these parameters all forward to CheckboxRow.
     */
    fun I(title: String?, checked: Boolean, modifier: Modifier?, subtitle: String?, iconRes: Int, disabled: Boolean,
          onCheckedChange: Function1<Boolean, Unit>?, c: Composer, changed: Int, default: Int) =
        CheckboxRow(title, checked, modifier, subtitle, iconRes, disabled, onCheckedChange, c, changed, default)

    fun SwitchRow(title: String?, checked: Boolean, modifier: Modifier?, subtitle: String?, iconRes: Int, disabled: Boolean,
                  onCheckedChange: Function1<Boolean, Unit>?, c: Composer, changed: Int, default: Int) =
        CheckboxRow(title, checked, modifier, subtitle, iconRes, disabled, onCheckedChange, c, changed, default)

    fun switchRow(title: String?, checked: Boolean, modifier: Modifier?, subtitle: String?, iconRes: Int, disabled: Boolean,
                  onCheckedChange: Function1<Boolean, Unit>?, c: Composer, changed: Int, default: Int) =
        CheckboxRow(title, checked, modifier, subtitle, iconRes, disabled, onCheckedChange, c, changed, default)

    /**
     * Despite the name, a switch row.
     */
    fun ActionButton(title: String?, checked: Boolean, modifier: Modifier?, subtitle: String?, iconRes: Int, disabled: Boolean,
                     onCheckedChange: Function1<Boolean, Unit>?, c: Composer, changed: Int, default: Int) =
        CheckboxRow(title, checked, modifier, subtitle, iconRes, disabled, onCheckedChange, c, changed, default)

    /** Row showing a label and its value; the value may carry its own colour. */
    fun LabeledField(title: String?, value: String?, valueColor: Long?, modifier: Modifier?, iconRes: Int, subtitle: String?,
                     onClick: Function0<Unit>?, c: Composer, changed: Int, default: Int) =
        compose(c) {
            SettingRowImpl(title, subtitle, if (default and 16 != 0) 0 else iconRes, modifier, onClick, Modifier) {
                // Capped at 180dp because in a Row the weighted title column is measured last, and
                // an uncapped value could leave it no width.
                if (value != null) Txt(value, Modifier.widthIn(max = 180.dp), valueColor?.let { Color(it.toULong()) } ?: Palette.hint, 13)
                // a value that carries its own chevron (" ›") gets no second one
                if (onClick != null && value?.endsWith("›") != true) Txt("›", Modifier.padding(start = 6.dp), Palette.hint, 18)
            }
        }

    /**
     * SettingRow and settingItem forward to LabeledField.
     */
    fun SettingRow(title: String?, value: String?, valueColor: Long?, modifier: Modifier?, iconRes: Int, subtitle: String?,
                   onClick: Function0<Unit>?, c: Composer, changed: Int, default: Int) =
        LabeledField(title, value, valueColor, modifier, iconRes, subtitle, onClick, c, changed, default)

    fun settingItem(title: String?, value: String?, valueColor: Long?, modifier: Modifier?, iconRes: Int, subtitle: String?,
                    onClick: Function0<Unit>?, c: Composer, changed: Int, default: Int) =
        LabeledField(title, value, valueColor, modifier, iconRes, subtitle, onClick, c, changed, default)

    /** Permission row: state 0 granted, 1 missing (a click starts the grant flow), 2 unavailable (e.g. Shizuku not running). */
    fun permissionRow(title: String?, state: Int, modifier: Modifier?, iconRes: Int, subtitle: String?,
                      onClick: Function0<Unit>?, c: Composer, changed: Int) =
        compose(c) {
            SettingRowImpl(title, subtitle, iconRes, modifier, onClick, Modifier) {
                // Any state other than 0 or 1 reads as unavailable, and only state 1 uses the
                // accent colour. The row's click does not depend on state.
                Txt(when (state) { 0 -> "已授权"; 1 -> "去授权"; else -> "不可用" }, Modifier,
                    if (state == 1) Palette.accent else Palette.hint, 13)
            }
        }

    /** A bare switch. */
    fun SwitchRow(checked: Boolean, modifier: Modifier?, onCheckedChange: Function1<Boolean, Unit>?, c: Composer, changed: Int) =
        compose(c) { Box(click(modifier, onCheckedChange?.let { { it(!checked) } })) { Switch(checked) } }

    /** Icon button; an error state tints the icon red. */
    fun IconButton(iconRes: Int, isError: Boolean, onClick: Function0<Unit>?, c: Composer, changed: Int) =
        compose(c) {
            // A fixed 20dp icon; clip before click keeps the ripple round.
            Box(click(Modifier.clip(CircleShape), onClick).padding(8.dp), contentAlignment = Alignment.Center) {
                Glyph(iconRes, 20f, if (isError) Palette.error else Palette.subtitle, Modifier)
            }
        }

    /** Labelled slider from 0 to max; onChange gets the value and whether the drag finished. */
    fun SliderRow(title: String?, valueLabel: String?, max: Int, value: Int, iconRes: Int, modifier: Modifier?,
                  onChange: Function2<Int, Boolean, Unit>?, c: Composer, changed: Int, default: Int) =
        compose(c) { SliderImpl(title, valueLabel, max, value, if (default and 16 != 0) 0 else iconRes, modifier, onChange) }

    /**
     * Forwards to SliderRow.
     */
    fun slider(title: String?, valueLabel: String?, max: Int, value: Int, iconRes: Int, modifier: Modifier?,
               onChange: Function2<Int, Boolean, Unit>?, c: Composer, changed: Int, default: Int) =
        SliderRow(title, valueLabel, max, value, iconRes, modifier, onChange, c, changed, default)

    /**
     * Despite the name, a slider row with no text field.
     */
    fun LabeledTextField(title: String?, valueLabel: String?, max: Int, value: Int, iconRes: Int, modifier: Modifier?,
                         onChange: Function2<Int, Boolean, Unit>?, c: Composer, changed: Int, default: Int) =
        SliderRow(title, valueLabel, max, value, iconRes, modifier, onChange, c, changed, default)

    /** Row with a value between minus and plus buttons. */
    fun Counter(title: String?, value: String?, canDecrease: Boolean, canIncrease: Boolean, modifier: Modifier?,
                onDecrease: Function0<Unit>?, onIncrease: Function0<Unit>?, c: Composer, changed: Int) =
        compose(c) {
            // The row itself takes no click. Only the step buttons do, each turned off by its can
            // flag.
            SettingRowImpl(title, null, 0, modifier, null, Modifier) {
                StepButton("−", canDecrease, onDecrease)
                Txt(value, Modifier.padding(horizontal = 10.dp), Palette.title, 14)
                StepButton("+", canIncrease, onIncrease)
            }
        }

    /**
     * G forwards to Counter.
     */
    fun G(title: String?, value: String?, canDecrease: Boolean, canIncrease: Boolean, modifier: Modifier?,
          onDecrease: Function0<Unit>?, onIncrease: Function0<Unit>?, c: Composer, changed: Int) =
        Counter(title, value, canDecrease, canIncrease, modifier, onDecrease, onIncrease, c, changed)

    // ── buttons and choices ──

    /** Button tile with an icon; primary fills it with the accent colour. */
    fun Tile(label: String?, modifier: Modifier?, iconRes: Int, primary: Boolean, onClick: Function0<Unit>?, c: Composer, changed: Int, default: Int) =
        compose(c) { ButtonImpl(label, modifier, if (default and 4 != 0) 0 else iconRes, if (default and 8 != 0) false else primary, onClick) }

    /**
     * button, tile and iconButton with these parameters forward to Tile.
     */
    fun button(label: String?, modifier: Modifier?, iconRes: Int, primary: Boolean, onClick: Function0<Unit>?, c: Composer, changed: Int, default: Int) =
        Tile(label, modifier, iconRes, primary, onClick, c, changed, default)

    fun tile(label: String?, modifier: Modifier?, iconRes: Int, primary: Boolean, onClick: Function0<Unit>?, c: Composer, changed: Int, default: Int) =
        Tile(label, modifier, iconRes, primary, onClick, c, changed, default)

    fun iconButton(label: String?, modifier: Modifier?, iconRes: Int, primary: Boolean, onClick: Function0<Unit>?, c: Composer, changed: Int, default: Int) =
        Tile(label, modifier, iconRes, primary, onClick, c, changed, default)

    /** Outlined button with an optional icon. */
    fun ActionButton(label: String?, modifier: Modifier?, iconRes: Int, onClick: Function0<Unit>?, c: Composer, changed: Int, default: Int) =
        compose(c) { ButtonImpl(label, modifier, if (default and 4 != 0) 0 else iconRes, false, onClick) }

    /**
     * SecondaryButton, button and chip with these parameters forward to ActionButton, which is
     * outlined and never filled.
     */
    fun SecondaryButton(label: String?, modifier: Modifier?, iconRes: Int, onClick: Function0<Unit>?, c: Composer, changed: Int, default: Int) =
        ActionButton(label, modifier, iconRes, onClick, c, changed, default)

    fun button(label: String?, modifier: Modifier?, iconRes: Int, onClick: Function0<Unit>?, c: Composer, changed: Int, default: Int) =
        ActionButton(label, modifier, iconRes, onClick, c, changed, default)

    fun chip(label: String?, modifier: Modifier?, iconRes: Int, onClick: Function0<Unit>?, c: Composer, changed: Int, default: Int) =
        ActionButton(label, modifier, iconRes, onClick, c, changed, default)

    /** Filled accent button. */
    fun Hint(label: String?, modifier: Modifier?, onClick: Function0<Unit>?, c: Composer, changed: Int) =
        compose(c) { ButtonImpl(label, modifier, 0, true, onClick) }

    /**
     * PrimaryButton and hint with these parameters forward to Hint, the filled button.
     */
    fun PrimaryButton(label: String?, modifier: Modifier?, onClick: Function0<Unit>?, c: Composer, changed: Int) =
        Hint(label, modifier, onClick, c, changed)

    fun hint(label: String?, modifier: Modifier?, onClick: Function0<Unit>?, c: Composer, changed: Int) =
        Hint(label, modifier, onClick, c, changed)

    /** Plain text button. */
    fun TextButton(label: String?, modifier: Modifier?, onClick: Function0<Unit>?, c: Composer, changed: Int) =
        compose(c) { Txt(label, click(mod(modifier), onClick).padding(horizontal = 12.dp, vertical = 8.dp), Palette.accent, 14) }

    /**
     * default is accepted and dropped, so Link always draws like TextButton.
     */
    fun Link(label: String?, modifier: Modifier?, onClick: Function0<Unit>?, c: Composer, changed: Int, default: Int) =
        TextButton(label, modifier, onClick, c, changed)

    fun PrimaryButton(label: String?, enabled: Boolean, modifier: Modifier?, loading: Boolean, onClick: Function0<Unit>?,
                      c: Composer, changed: Int, default: Int) =
        compose(c) {
            // on needs enabled and not loading, with bit 2 meaning enabled and bit 8 meaning not
            // loading. While loading, the label becomes … and taps do nothing.
            val on = (if (default and 2 != 0) true else enabled) && !(if (default and 8 != 0) false else loading)
            // alpha comes before the caller's modifier, so it also dims whatever that modifier
            // draws.
            ButtonImpl(if (loading) "…" else label, Modifier.alpha(if (on) 1f else 0.5f).then(mod(modifier)), 0, true, if (on) onClick else null)
        }

    /** Dialog footer button; primary uses the accent colour. */
    fun DialogButton(label: String?, primary: Boolean, onClick: Function0<Unit>?, c: Composer, changed: Int) =
        compose(c) { Txt(label, click(Modifier, onClick).padding(horizontal = 16.dp, vertical = 10.dp), if (primary) Palette.accent else Palette.subtitle, 15, primary) }

    /**
     * button and RadioRow with these parameters forward to DialogButton. RadioRow draws no radio
     * mark.
     */
    fun button(label: String?, primary: Boolean, onClick: Function0<Unit>?, c: Composer, changed: Int) =
        DialogButton(label, primary, onClick, c, changed)

    fun RadioRow(label: String?, primary: Boolean, onClick: Function0<Unit>?, c: Composer, changed: Int) =
        DialogButton(label, primary, onClick, c, changed)

    /** Small chip with an icon. */
    fun Chip(iconRes: Int, color: Long, label: String?, onClick: Function0<Unit>?, c: Composer, changed: Int) =
        compose(c) {
            val tint = Color(color.toULong())
            // The background is the chip colour at 12% alpha, while the icon and text use it in
            // full.
            Row(click(Modifier.clip(RoundedCornerShape(16.dp)).background(tint.copy(alpha = 0.12f)), onClick)
                .padding(horizontal = 12.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Glyph(iconRes, 16f, tint, Modifier)
                Space(Modifier.width(4.dp))
                Txt(label, Modifier, tint, 13)
            }
        }

    /** Selectable option with a check mark. */
    fun OptionItem(label: String?, selected: Boolean, modifier: Modifier?, onClick: Function0<Unit>?, c: Composer, changed: Int) =
        compose(c) { OptionImpl(label, selected, modifier, onClick) }

    /**
     * CheckRow and OptionChip forward to OptionItem, a radio-style row rather than a checkbox.
     */
    fun CheckRow(label: String?, selected: Boolean, modifier: Modifier?, onClick: Function0<Unit>?, c: Composer, changed: Int) =
        OptionItem(label, selected, modifier, onClick, c, changed)

    /**
     * Clickable choice card: leading icon, a small label over the headline, the description and an optional
     * tag (left out when default bit 16 is set or tag is null).
     */
    fun OptionCard(label: String?, title: String?, description: String?, iconRes: Int, tag: String?, onClick: Function0<Unit>?,
                   c: Composer, changed: Int, default: Int) =
        compose(c) {
            val shape = RoundedCornerShape(16.dp)
            // The 6dp vertical padding comes before clip and click, so it is an outer margin. Taps
            // there miss the card.
            Row(click(Modifier.fillMaxWidth().padding(vertical = 6.dp).clip(shape).background(Palette.card), onClick)
                .padding(horizontal = 16.dp, vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
                Glyph(iconRes, 36f, Palette.accent, Modifier)
                Space(Modifier.width(14.dp))
                Column(Modifier.weight(1f)) {
                    Txt(label, Modifier, Palette.accent, 12, true)
                    Txt(title, Modifier.padding(top = 2.dp), Palette.title, 16, true)
                    Txt(description, Modifier.padding(top = 4.dp), Palette.subtitle, 13)
                    val shownTag = if (default and 16 != 0) null else tag
                    if (shownTag != null) Pill(shownTag, Palette.accent, Palette.accent.copy(alpha = 0.12f), Modifier.padding(top = 6.dp))
                }
            }
        }

    fun OptionChip(label: String?, selected: Boolean, modifier: Modifier?, onClick: Function0<Unit>?, c: Composer, changed: Int) =
        OptionItem(label, selected, modifier, onClick, c, changed)

    fun RadioOption(label: String?, selected: Boolean, modifier: Modifier?, disabled: Boolean, onClick: Function0<Unit>?,
                    c: Composer, changed: Int, default: Int) =
        compose(c) {
            // Bit 8 means not disabled. A disabled option is dimmed before the caller's modifier
            // and loses its click.
            val off = if (default and 8 != 0) false else disabled
            OptionImpl(label, selected, Modifier.alpha(if (off) 0.5f else 1f).then(mod(modifier)), if (off) null else onClick)
        }

    /** Tabs from a list of IndexedLabel (icon, label); onSelect gets the tab index. */
    fun Dropdown(tabs: List<*>?, selected: Int, onSelect: Function1<Int, Unit>?, modifier: Modifier?, c: Composer, changed: Int) =
        compose(c) {
            Row(mod(modifier).fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Palette.field).padding(4.dp)) {
                // A null list draws an empty bar.
                tabs.orEmpty().forEachIndexed { i, tab ->
                    val on = i == selected
                    // Items that are not IndexedLabel show their toString() and no icon. An
                    // IndexedLabel's index is drawn as an icon resource, with 0 meaning none.
                    val label = (tab as? IndexedLabel)?.label ?: tab.toString()
                    // Each tab takes an equal share of the width. A selected index outside the
                    // list highlights none.
                    Row(click(Modifier.weight(1f).clip(RoundedCornerShape(10.dp)).background(if (on) Palette.card else Color.Transparent),
                        onSelect?.let { { it(i) } }).padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                        val icon = (tab as? IndexedLabel)?.index ?: 0
                        if (icon != 0) { Glyph(icon, 16f, if (on) Palette.accent else Palette.subtitle, Modifier); Space(Modifier.width(4.dp)) }
                        Txt(label, Modifier, if (on) Palette.accent else Palette.subtitle, 13, on)
                    }
                }
            }
        }

    /**
     * navigationBar forwards to Dropdown.
     */
    fun navigationBar(tabs: List<*>?, selected: Int, onSelect: Function1<Int, Unit>?, modifier: Modifier?, c: Composer, changed: Int) =
        Dropdown(tabs, selected, onSelect, modifier, c, changed)

    /** Segmented choice between string options. */
    fun SegmentedRow(options: List<GroupOption>?, selected: String?, modifier: Modifier?, onSelect: Function1<String, Unit>?, c: Composer, changed: Int) =
        compose(c) {
            Row(mod(modifier).fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Palette.field).padding(4.dp)) {
                // Options are matched by key, so a null or unknown selected leaves every option
                // unhighlighted.
                options.orEmpty().forEach { option ->
                    val on = option.key == selected
                    // onSelect gets the option's key, not its position.
                    Box(click(Modifier.weight(1f).clip(RoundedCornerShape(10.dp)).background(if (on) Palette.card else Color.Transparent),
                        onSelect?.let { { it(option.key) } }).padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
                        Txt(option.label, Modifier, if (on) Palette.accent else Palette.subtitle, 13, on)
                    }
                }
            }
        }

    // ── inputs ──

    /** Single-line text field. keyboardType / imeAction are the KeyboardType / ImeAction codes (0 = default). */
    fun TextInput(value: String?, onValueChange: Function1<String, Unit>?, modifier: Modifier?, label: String?, placeholder: String?,
                  password: Boolean, readOnly: Boolean, keyboardType: Int, imeAction: Int, trailing: Function2<Composer, Int, Any?>?,
                  c: Composer, changed: Int, default: Int) =
        compose(c) {
            // Bits 32, 64, 128 and 256 put password, readOnly, keyboardType and imeAction at their
            // defaults: off, off, 0 and 0.
            FieldImpl(value, onValueChange, modifier, label, placeholder, if (default and 32 != 0) false else password,
                if (default and 64 != 0) false else readOnly, if (default and 128 != 0) 0 else keyboardType,
                if (default and 256 != 0) 0 else imeAction, trailing, true, 0)
        }

    /**
     * textField and NumberTextInput forward to TextInput. The keyboard comes only from
     * keyboardType, so NumberTextInput does not choose a number keyboard itself.
     */
    fun textField(value: String?, onValueChange: Function1<String, Unit>?, modifier: Modifier?, label: String?, placeholder: String?,
                  password: Boolean, readOnly: Boolean, keyboardType: Int, imeAction: Int, trailing: Function2<Composer, Int, Any?>?,
                  c: Composer, changed: Int, default: Int) =
        TextInput(value, onValueChange, modifier, label, placeholder, password, readOnly, keyboardType, imeAction, trailing, c, changed, default)

    fun NumberTextInput(value: String?, onValueChange: Function1<String, Unit>?, modifier: Modifier?, label: String?, placeholder: String?,
                        password: Boolean, readOnly: Boolean, keyboardType: Int, imeAction: Int, trailing: Function2<Composer, Int, Any?>?,
                        c: Composer, changed: Int, default: Int) =
        TextInput(value, onValueChange, modifier, label, placeholder, password, readOnly, keyboardType, imeAction, trailing, c, changed, default)

    /** Multi-line text field at least minHeight dp tall. */
    fun OutlinedTextInput(value: String?, onValueChange: Function1<String, Unit>?, modifier: Modifier?, label: String?, placeholder: String?,
                          minHeight: Int, c: Composer, changed: Int, default: Int) =
        compose(c) { FieldImpl(value, onValueChange, modifier, label, placeholder, false, false, 0, 0, null, false, if (default and 32 != 0) 96 else minHeight) }

    /**
     * MultilineInput, multilineField, TextArea and p forward to OutlinedTextInput, where bit 32
     * means a 96dp minimum height.
     */
    fun MultilineInput(value: String?, onValueChange: Function1<String, Unit>?, modifier: Modifier?, label: String?, placeholder: String?,
                       minHeight: Int, c: Composer, changed: Int, default: Int) =
        OutlinedTextInput(value, onValueChange, modifier, label, placeholder, minHeight, c, changed, default)

    fun multilineField(value: String?, onValueChange: Function1<String, Unit>?, modifier: Modifier?, label: String?, placeholder: String?,
                       minHeight: Int, c: Composer, changed: Int, default: Int) =
        OutlinedTextInput(value, onValueChange, modifier, label, placeholder, minHeight, c, changed, default)

    fun TextArea(value: String?, onValueChange: Function1<String, Unit>?, modifier: Modifier?, label: String?, placeholder: String?,
                 minHeight: Int, c: Composer, changed: Int, default: Int) =
        OutlinedTextInput(value, onValueChange, modifier, label, placeholder, minHeight, c, changed, default)

    fun p(value: String?, onValueChange: Function1<String, Unit>?, modifier: Modifier?, label: String?, placeholder: String?,
          minHeight: Int, c: Composer, changed: Int, default: Int) =
        OutlinedTextInput(value, onValueChange, modifier, label, placeholder, minHeight, c, changed, default)

    // ── containers ──

    /** Rounded card with an optional title and icon above its content. */
    fun Card(modifier: Modifier?, flat: Boolean, title: String?, iconRes: Int, content: Function3<ColumnScope, Composer, Int, Any?>?,
             c: Composer, changed: Int, default: Int) =
        compose(c) { CardImpl(modifier, if (default and 2 != 0) false else flat, title, if (default and 8 != 0) 0 else iconRes, content) }

    /**
     * e, Section, ContentCard, CardSurface, card and Container forward to Card.
     */
    fun e(modifier: Modifier?, flat: Boolean, title: String?, iconRes: Int, content: Function3<ColumnScope, Composer, Int, Any?>?, c: Composer, changed: Int, default: Int) =
        Card(modifier, flat, title, iconRes, content, c, changed, default)

    fun Section(modifier: Modifier?, flat: Boolean, title: String?, iconRes: Int, content: Function3<ColumnScope, Composer, Int, Any?>?, c: Composer, changed: Int, default: Int) =
        Card(modifier, flat, title, iconRes, content, c, changed, default)

    fun ContentCard(modifier: Modifier?, flat: Boolean, title: String?, iconRes: Int, content: Function3<ColumnScope, Composer, Int, Any?>?, c: Composer, changed: Int, default: Int) =
        Card(modifier, flat, title, iconRes, content, c, changed, default)

    fun CardSurface(modifier: Modifier?, flat: Boolean, title: String?, iconRes: Int, content: Function3<ColumnScope, Composer, Int, Any?>?, c: Composer, changed: Int, default: Int) =
        Card(modifier, flat, title, iconRes, content, c, changed, default)

    fun card(modifier: Modifier?, flat: Boolean, title: String?, iconRes: Int, content: Function3<ColumnScope, Composer, Int, Any?>?, c: Composer, changed: Int, default: Int) =
        Card(modifier, flat, title, iconRes, content, c, changed, default)

    fun Container(modifier: Modifier?, flat: Boolean, title: String?, iconRes: Int, content: Function3<ColumnScope, Composer, Int, Any?>?, c: Composer, changed: Int, default: Int) =
        Card(modifier, flat, title, iconRes, content, c, changed, default)

    /** Page header bar: title, optional subtitle and trailing actions. */
    fun topBar(title: String?, modifier: Modifier?, subtitle: String?, actions: Function3<RowScope, Composer, Int, Any?>?, c: Composer, changed: Int, default: Int) =
        compose(c) { HeaderImpl(title, subtitle, null, modifier, actions) }

    /**
     * Unlike topBar, this shows a back arrow when onBack is given, and it has no subtitle.
     */
    fun pageHeader(title: String?, modifier: Modifier?, actions: Function3<RowScope, Composer, Int, Any?>?, onBack: Function0<Unit>?, c: Composer, changed: Int, default: Int) =
        compose(c) { HeaderImpl(title, null, onBack, modifier, actions) }

    /** Full page: a header with a back arrow, then the scrolling content. */
    fun page(title: String?, subtitle: String?, onBack: Function0<Unit>?, noScroll: Boolean, actions: Function3<RowScope, Composer, Int, Any?>?,
             pageIndex: Int, content: Function3<ColumnScope, Composer, Int, Any?>?, c: Composer, changed: Int, default: Int) =
        compose(c) { PageImpl(title, subtitle, onBack, if (default and 8 != 0) false else noScroll, actions, content) }

    /**
     * AlertPrompt, SectionPage and showDialog with these parameters forward to page.
     */
    fun AlertPrompt(title: String?, subtitle: String?, onBack: Function0<Unit>?, noScroll: Boolean, actions: Function3<RowScope, Composer, Int, Any?>?,
                    pageIndex: Int, content: Function3<ColumnScope, Composer, Int, Any?>?, c: Composer, changed: Int, default: Int) =
        page(title, subtitle, onBack, noScroll, actions, pageIndex, content, c, changed, default)

    fun SectionPage(title: String?, subtitle: String?, onBack: Function0<Unit>?, noScroll: Boolean, actions: Function3<RowScope, Composer, Int, Any?>?,
                    pageIndex: Int, content: Function3<ColumnScope, Composer, Int, Any?>?, c: Composer, changed: Int, default: Int) =
        page(title, subtitle, onBack, noScroll, actions, pageIndex, content, c, changed, default)

    fun showDialog(title: String?, subtitle: String?, onBack: Function0<Unit>?, noScroll: Boolean, actions: Function3<RowScope, Composer, Int, Any?>?,
                   pageIndex: Int, content: Function3<ColumnScope, Composer, Int, Any?>?, c: Composer, changed: Int, default: Int) =
        page(title, subtitle, onBack, noScroll, actions, pageIndex, content, c, changed, default)

    /** Modal sheet: title, content, then dismiss and confirm buttons. */
    fun ModalSheet(title: String?, onDismiss: Function0<Unit>?, confirmLabel: String?, onConfirm: Function0<Unit>?, dismissLabel: String?,
                   onCancel: Function0<Unit>?, content: Function3<ColumnScope, Composer, Int, Any?>?, c: Composer, changed: Int, default: Int) =
        compose(c) { SheetImpl(title, onDismiss, confirmLabel, onConfirm, dismissLabel, onCancel ?: onDismiss, content) }

    /**
     * modalSheet, dialog, AlertPrompt, showDialog and MultiActionLabel with these parameters
     * forward to ModalSheet.
     */
    fun modalSheet(title: String?, onDismiss: Function0<Unit>?, confirmLabel: String?, onConfirm: Function0<Unit>?, dismissLabel: String?,
                   onCancel: Function0<Unit>?, content: Function3<ColumnScope, Composer, Int, Any?>?, c: Composer, changed: Int, default: Int) =
        ModalSheet(title, onDismiss, confirmLabel, onConfirm, dismissLabel, onCancel, content, c, changed, default)

    fun dialog(title: String?, onDismiss: Function0<Unit>?, confirmLabel: String?, onConfirm: Function0<Unit>?, dismissLabel: String?,
               onCancel: Function0<Unit>?, content: Function3<ColumnScope, Composer, Int, Any?>?, c: Composer, changed: Int, default: Int) =
        ModalSheet(title, onDismiss, confirmLabel, onConfirm, dismissLabel, onCancel, content, c, changed, default)

    fun AlertPrompt(title: String?, onDismiss: Function0<Unit>?, confirmLabel: String?, onConfirm: Function0<Unit>?, dismissLabel: String?,
                    onCancel: Function0<Unit>?, content: Function3<ColumnScope, Composer, Int, Any?>?, c: Composer, changed: Int, default: Int) =
        ModalSheet(title, onDismiss, confirmLabel, onConfirm, dismissLabel, onCancel, content, c, changed, default)

    fun showDialog(title: String?, onDismiss: Function0<Unit>?, confirmLabel: String?, onConfirm: Function0<Unit>?, dismissLabel: String?,
                   onCancel: Function0<Unit>?, content: Function3<ColumnScope, Composer, Int, Any?>?, c: Composer, changed: Int, default: Int) =
        ModalSheet(title, onDismiss, confirmLabel, onConfirm, dismissLabel, onCancel, content, c, changed, default)

    fun MultiActionLabel(title: String?, onDismiss: Function0<Unit>?, confirmLabel: String?, onConfirm: Function0<Unit>?, dismissLabel: String?,
                         onCancel: Function0<Unit>?, content: Function3<ColumnScope, Composer, Int, Any?>?, c: Composer, changed: Int, default: Int) =
        ModalSheet(title, onDismiss, confirmLabel, onConfirm, dismissLabel, onCancel, content, c, changed, default)

    /**
     * The name serves only here, since every instance draws alike.
     */
    override fun toString(): String = name

    companion object {
        @JvmField val OUTLINED = ComponentStyle("OUTLINED")
        @JvmField val FILLED = ComponentStyle("FILLED")
        @JvmField val PLAIN = ComponentStyle("PLAIN")
        @JvmField val DIALOG = ComponentStyle("DIALOG")
        @JvmField val INSTANCE = ComponentStyle("INSTANCE")
        @JvmField val CAMELLIA = ComponentStyle("CAMELLIA")
        @JvmField val DEFAULT = ComponentStyle("DEFAULT")
        @JvmField val FIELDS = ComponentStyle("FIELDS")
        @JvmField val STANDARD = ComponentStyle("STANDARD")
        @JvmField val SWITCHES = ComponentStyle("SWITCHES")
        @JvmField val ThemeCard = ComponentStyle("ThemeCard")
        @JvmField val ThemeText = ComponentStyle("ThemeText")

        /**
         * Keys are held weakly, so an entry is dropped once its activity is no longer strongly
         * reachable elsewhere.
         */
        private val owners = java.util.WeakHashMap<Activity, ComposeHostOwner>()
        /**
         * There is one tracker for the whole application, registered on the first install and
         * shared by every activity after it.
         */
        private var tracker: ActivityLifecycleTracker? = null

        /** The Compose host owner installed for this activity, if any. */
        @JvmStatic
        fun findLifecycleOwner(activity: Activity): ComposeHostOwner? = owners[activity]

        /** Gives the activity a Compose host owner that follows its lifecycle. */
        @JvmStatic
        fun installLifecycleOwner(activity: Context): ComposeHostOwner? {
            // Only an Activity can host an owner. Any other context gets null and nothing is
            // installed.
            val act = activity as? Activity ?: return null
            // Repeated calls return the first owner, so the views and dialogs of one activity
            // share one lifecycle.
            owners[act]?.let { return it }
            val owner = ComposeHostOwner()
            owners[act] = owner
            // a plain Activity gives its views no owners: the ComposeViews find this one through the decor view
            val decor = act.window.decorView
            decor.setViewTreeLifecycleOwner(owner)
            decor.setViewTreeViewModelStoreOwner(owner)
            decor.setViewTreeSavedStateRegistryOwner(owner)
            val callbacks = tracker ?: ActivityLifecycleTracker().also {
                tracker = it
                act.application.registerActivityLifecycleCallbacks(it)
            }
            // the tracker moves the new owner up to RESUMED, as it does on every later start
            callbacks.onActivityStarted(act)
            return owner
        }

        /** Prepares the activity for the profile screen: the host owner is installed. */
        @JvmStatic
        fun prepareProfile(activity: Activity) {
            installLifecycleOwner(activity)
        }

        /** A ComposeView running content inside the app theme's text defaults. */
        @JvmStatic
        fun createComposeView(context: Context, content: Function2<Composer, Int, Any?>): ComposeView {
            // The owner has to be on the decor view before the ComposeView attaches, or
            // composition finds no lifecycle owner.
            installLifecycleOwner(context)
            val view = ComposeView(context)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            view.setContent { NorrorenTheme.applyTheme(content, currentComposer, 0) }
            return view
        }

        /** Full-screen settings panel: the page's view, which the caller puts on the page stack. */
        @JvmStatic
        fun showSettingsDialog(activity: Activity, content: Function2<Composer, Int, Any?>): ComposeView =
            createComposeView(activity, content)

        /** Shows content in a dialog window; title names the window. */
        @JvmStatic
        fun showComposeDialog(activity: Activity, title: String?, onDismiss: Function0<Unit>?, content: Function2<Composer, Int, Any?>): Dialog {
            // every dialog body the app passes is column content: (ColumnScope, Composer, changed)
            val body: @Composable () -> Unit = {
                Column(Modifier.fillMaxWidth()) { (content as androidx.compose.runtime.internal.ComposableLambda).invoke(this, currentComposer, 0) }
            }
            // content must be a ComposableLambda, or the cast inside body throws
            // ClassCastException. body, a parameterless @Composable lambda, compiles to the
            // Function2<Composer, Int, ...> that createComposeView takes.
            val view = createComposeView(activity, body as Function2<Composer, Int, Any?>)
            return showIn(activity, view, title, onDismiss)
        }

        /**
         * Same as showComposeDialog.
         */
        @JvmStatic
        fun showDialog(activity: Activity, title: String?, onDismiss: Function0<Unit>?, content: Function2<Composer, Int, Any?>): Dialog =
            showComposeDialog(activity, title, onDismiss, content)

        private fun showIn(activity: Activity, view: ComposeView, title: String?, onDismiss: Function0<Unit>?): Dialog {
            val dialog = Dialog(activity)
            // a dialog's window is not under the activity's decor view: the content finds the activity's host owner on itself
            findLifecycleOwner(activity)?.let {
                view.setViewTreeLifecycleOwner(it)
                view.setViewTreeViewModelStoreOwner(it)
                view.setViewTreeSavedStateRegistryOwner(it)
            }
            // This must come before setContentView, since Android rejects window features
            // requested after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            if (title != null) dialog.setTitle(title)
            dialog.setContentView(view)
            // The window background is cleared, so the dialog shows only what the Compose content
            // draws.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            // This runs on every dismissal: the back key, an outside tap and dismiss() calls
            // alike.
            if (onDismiss != null) dialog.setOnDismissListener { onDismiss() }
            dialog.show()
            return dialog
        }
    }
}

// ── implementation ──

private object Palette {
    val accent = Color(0xFF5B7CFA)
    val title = Color(0xFF1F2329)
    val subtitle = Color(0xFF5F6672)
    val hint = Color(0xFF9AA0AA)
    val line = Color(0xFFE6E8EC)
    val card = Color(0xFFFFFFFF)
    val field = Color(0xFFF2F3F6)
    val error = Color(0xFFE5484D)
    val onAccent = Color(0xFFFFFFFF)
    val sheet = Color(0xFFF7F8FA)
}

@Suppress("UNCHECKED_CAST")
private fun compose(c: Composer, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(c, 1)
}

private fun mod(modifier: Modifier?): Modifier = modifier ?: Modifier

/**
 * A null onClick adds no clickable, so the element takes no taps and shows no ripple.
 */
private fun click(modifier: Modifier?, onClick: Function0<Unit>?): Modifier =
    if (onClick == null) mod(modifier) else mod(modifier).clickable { onClick() }

/**
 * A packed colour of 0, or the tint's default bit, falls back to the subtitle colour.
 */
private fun tint(color: Long, useDefault: Boolean): Color =
    if (useDefault || color == 0L) Palette.subtitle else Color(color.toULong())

@Composable
private fun Txt(text: String?, modifier: Modifier?, color: Color, size: Int, bold: Boolean = false) {
    // lineHeight is the font size plus 6, for example 20sp for 14. A null text still takes one
    // line.
    BasicText(text ?: "", mod(modifier), style = TextStyle(color = color, fontSize = size.sp,
        fontWeight = if (bold) FontWeight.SemiBold else FontWeight.Normal, lineHeight = (size + 6).sp))
}

@Composable
private fun Label(text: String?, modifier: Modifier?, iconRes: Int) {
    Row(mod(modifier).padding(top = 12.dp, bottom = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        if (iconRes != 0) { Glyph(iconRes, 16f, Palette.subtitle, Modifier); Space(Modifier.width(6.dp)) }
        Txt(text, Modifier, Palette.subtitle, 13, true)
    }
}

@Composable
private fun Pill(text: String?, fg: Color, bg: Color, modifier: Modifier?) {
    Box(mod(modifier).clip(RoundedCornerShape(10.dp)).background(bg).padding(horizontal = 8.dp, vertical = 2.dp)) {
        Txt(text, Modifier, fg, 11)
    }
}

/** Draws an Android drawable resource, tinted. */
@Composable
private fun Glyph(iconRes: Int, size: Float, tint: Color, modifier: Modifier?) {
    // With no resource, nothing is drawn and no space is kept, unlike a failed load below.
    if (iconRes == 0) return
    val context = LocalContext.current
    // Loaded once per iconRes at this position and reused on recomposition.
    val bitmap: ImageBitmap? = remember(iconRes) { loadIcon(context, iconRes) }
    if (bitmap == null) {
        // Keeps the icon's space when the drawable could not be loaded.
        Box(mod(modifier).size(size.dp))
    } else {
        // The tint replaces every colour while keeping alpha, so multicolour icons come out in one
        // colour.
        Image(bitmap, null, mod(modifier).size(size.dp), colorFilter = ColorFilter.tint(tint))
    }
}

private fun loadIcon(context: Context, iconRes: Int): ImageBitmap? = try {
    // getDrawable throws Resources.NotFoundException, a RuntimeException, for an unknown id, which
    // the catch turns into null.
    val drawable = context.getDrawable(iconRes)
    if (drawable == null) null else {
        // Drawables with no intrinsic size, such as colours, report -1 and are rasterised at 48px.
        // The bitmap is in intrinsic pixels, and Image scales it to the requested dp.
        val w = drawable.intrinsicWidth.takeIf { it > 0 } ?: 48
        val h = drawable.intrinsicHeight.takeIf { it > 0 } ?: 48
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(AndroidCanvas(bitmap))
        bitmap.asImageBitmap()
    }
} catch (e: RuntimeException) {
    null
}

@Composable
private fun SettingRowImpl(title: String?, subtitle: String?, iconRes: Int, modifier: Modifier?, onClick: Function0<Unit>?,
                           extra: Modifier, trailing: @Composable RowScope.() -> Unit) {
    // The padding follows click, so the whole padded row takes taps. The caller's modifier and
    // extra wrap everything, including the ripple.
    Row(click(mod(modifier).fillMaxWidth().then(extra), onClick).padding(vertical = 12.dp, horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically) {
        if (iconRes != 0) { Glyph(iconRes, 20f, Palette.subtitle, Modifier); Space(Modifier.width(12.dp)) }
        // weight(1f) gives the title column whatever width the trailing content leaves, which
        // keeps the trailing items at the end.
        Column(Modifier.weight(1f)) {
            Txt(title, Modifier, Palette.title, 15)
            if (!subtitle.isNullOrEmpty()) Txt(subtitle, Modifier.padding(top = 2.dp), Palette.hint, 12)
        }
        trailing()
    }
}

@Composable
private fun Switch(checked: Boolean) {
    // A 44x26dp track with 3dp padding leaves 20dp of height, exactly the knob. The alignment
    // moves the knob to the end when checked.
    Box(Modifier.size(width = 44.dp, height = 26.dp).clip(RoundedCornerShape(13.dp))
        .background(if (checked) Palette.accent else Palette.line).padding(3.dp),
        contentAlignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart) {
        Box(Modifier.size(20.dp).clip(CircleShape).background(Palette.card))
    }
}

@Composable
private fun StepButton(label: String, enabled: Boolean, onClick: Function0<Unit>?) {
    // A disabled step button is drawn at 0.4 alpha with no click handler.
    Box(click(Modifier.size(32.dp).clip(CircleShape).background(Palette.field).alpha(if (enabled) 1f else 0.4f),
        if (enabled) onClick else null), contentAlignment = Alignment.Center) {
        Txt(label, Modifier, Palette.title, 16)
    }
}

@Composable
private fun SliderImpl(title: String?, valueLabel: String?, max: Int, value: Int, iconRes: Int, modifier: Modifier?,
                       onChange: Function2<Int, Boolean, Unit>?) {
    Column(mod(modifier).fillMaxWidth().padding(vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (iconRes != 0) { Glyph(iconRes, 18f, Palette.subtitle, Modifier); Space(Modifier.width(8.dp)) }
            Txt(title, Modifier.weight(1f), Palette.title, 14)
            Txt(valueLabel, Modifier, Palette.hint, 13)
        }
        // A max of 0 or less gives an empty track instead of dividing by zero. For example, value
        // 3 of 4 fills 0.75, and values outside 0..max are pinned to the ends.
        val fraction = if (max > 0) (value.toFloat() / max).coerceIn(0f, 1f) else 0f
        Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The track only displays. Changes come from the step buttons, always one step at a
            // time with finished true. Minus is off at 0 and plus at max.
            StepButton("−", value > 0, onChange?.let { { it(value - 1, true) } })
            Canvas(Modifier.weight(1f).height(20.dp).padding(horizontal = 10.dp)) {
                val y = size.height / 2
                drawLine(Palette.line, androidx.compose.ui.geometry.Offset(0f, y), androidx.compose.ui.geometry.Offset(size.width, y), 4f)
                drawLine(Palette.accent, androidx.compose.ui.geometry.Offset(0f, y), androidx.compose.ui.geometry.Offset(size.width * fraction, y), 4f)
                // The thumb radius is the track height over 2.5, which is 8dp for the 20dp canvas.
                drawCircle(Palette.accent, size.height / 2.5f, androidx.compose.ui.geometry.Offset(size.width * fraction, y))
            }
            StepButton("+", value < max, onChange?.let { { it(value + 1, true) } })
        }
    }
}

@Composable
private fun ButtonImpl(label: String?, modifier: Modifier?, iconRes: Int, primary: Boolean, onClick: Function0<Unit>?) {
    val shape = RoundedCornerShape(12.dp)
    // clip comes before background and border so both follow the rounded shape. Click is added
    // after it, so the ripple is clipped too.
    val base = if (primary) mod(modifier).clip(shape).background(Palette.accent)
    else mod(modifier).clip(shape).border(1.dp, Palette.line, shape)
    val fg = if (primary) Palette.onAccent else Palette.title
    // The padding follows click, so the whole padded button takes taps.
    Row(click(base, onClick).padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        if (iconRes != 0) { Glyph(iconRes, 18f, fg, Modifier); Space(Modifier.width(6.dp)) }
        Txt(label, Modifier, fg, 14, primary)
    }
}

@Composable
private fun OptionImpl(label: String?, selected: Boolean, modifier: Modifier?, onClick: Function0<Unit>?) {
    Row(click(mod(modifier).fillMaxWidth(), onClick).padding(vertical = 10.dp, horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // Radio ring, with the 10dp dot inside shown only when selected.
        Box(Modifier.size(20.dp).clip(CircleShape).border(2.dp, if (selected) Palette.accent else Palette.hint, CircleShape),
            contentAlignment = Alignment.Center) {
            if (selected) Box(Modifier.size(10.dp).clip(CircleShape).background(Palette.accent))
        }
        Space(Modifier.width(10.dp))
        Txt(label, Modifier, if (selected) Palette.title else Palette.subtitle, 14)
    }
}

@Composable
private fun FieldImpl(value: String?, onValueChange: Function1<String, Unit>?, modifier: Modifier?, label: String?, placeholder: String?,
                      password: Boolean, readOnly: Boolean, keyboardType: Int, imeAction: Int, trailing: Function2<Composer, Int, Any?>?,
                      singleLine: Boolean, minHeight: Int) {
    Column(mod(modifier).fillMaxWidth().padding(vertical = 6.dp)) {
        if (!label.isNullOrEmpty()) Txt(label, Modifier.padding(bottom = 4.dp), Palette.subtitle, 12)
        // A minHeight of 0 or less means a 44dp minimum.
        Row(Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(Palette.field)
            .heightIn(min = if (minHeight > 0) minHeight.dp else 44.dp).padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = if (singleLine) Alignment.CenterVertically else Alignment.Top) {
            Box(Modifier.weight(1f)) {
                // The placeholder sits in the same Box under the field and shows only while the
                // value is empty.
                if (value.isNullOrEmpty() && !placeholder.isNullOrEmpty()) Txt(placeholder, Modifier, Palette.hint, 14)
                // The value is controlled: with no onValueChange, edits are dropped and the shown
                // text stays.
                BasicTextField(
                    value ?: "", { onValueChange?.invoke(it) }, Modifier.fillMaxWidth(),
                    readOnly = readOnly,
                    textStyle = TextStyle(color = Palette.title, fontSize = 14.sp),
                    keyboardOptions = KeyboardOptions(keyboardType = keyboardType(keyboardType), imeAction = imeAction(imeAction)),
                    singleLine = singleLine,
                    visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
                )
            }
            if (trailing != null) trailing.invoke(currentComposer, 0)
        }
    }
}

/**
 * Codes 0, 1 and anything above 9 give Text.
 */
private fun keyboardType(code: Int): KeyboardType = when (code) {
    2 -> KeyboardType.Ascii
    3 -> KeyboardType.Number
    4 -> KeyboardType.Phone
    5 -> KeyboardType.Uri
    6 -> KeyboardType.Email
    7 -> KeyboardType.Password
    8 -> KeyboardType.NumberPassword
    9 -> KeyboardType.Decimal
    else -> KeyboardType.Text
}

/**
 * 0 and codes outside 1..7 give Default, the same as 1.
 */
private fun imeAction(code: Int): ImeAction = when (code) {
    1 -> ImeAction.Default
    2 -> ImeAction.Go
    3 -> ImeAction.Search
    4 -> ImeAction.Send
    5 -> ImeAction.Previous
    6 -> ImeAction.Next
    7 -> ImeAction.Done
    else -> ImeAction.Default
}

@Composable
private fun CardImpl(modifier: Modifier?, flat: Boolean, title: String?, iconRes: Int, content: Function3<ColumnScope, Composer, Int, Any?>?) {
    val shape = RoundedCornerShape(16.dp)
    // The 6dp vertical padding sits before clip, so it is an outer margin that the border or
    // background does not cover.
    val base = mod(modifier).fillMaxWidth().padding(vertical = 6.dp).clip(shape)
    // flat draws a 1dp outline with no fill. Otherwise the card colour fills it.
    Column((if (flat) base.border(1.dp, Palette.line, shape) else base.background(Palette.card)).padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The icon shows only with a title, so an icon alone is dropped.
        if (title != null) Label(title, Modifier, iconRes)
        if (content != null) content.invoke(this, currentComposer, 0)
    }
}

@Composable
private fun HeaderImpl(title: String?, subtitle: String?, onBack: Function0<Unit>?, modifier: Modifier?, actions: Function3<RowScope, Composer, Int, Any?>?) {
    Row(mod(modifier).fillMaxWidth().padding(horizontal = 8.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        if (onBack != null) Txt("‹", click(Modifier, onBack).padding(horizontal = 10.dp), Palette.title, 26)
        Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
            Txt(title, Modifier, Palette.title, 20, true)
            if (!subtitle.isNullOrEmpty()) Txt(subtitle, Modifier, Palette.hint, 12)
        }
        if (actions != null) actions.invoke(this, currentComposer, 0)
    }
}

@Composable
private fun PageImpl(title: String?, subtitle: String?, onBack: Function0<Unit>?, noScroll: Boolean,
                     actions: Function3<RowScope, Composer, Int, Any?>?, content: Function3<ColumnScope, Composer, Int, Any?>?) {
    Column(Modifier.fillMaxSize().background(Palette.sheet)) {
        HeaderImpl(title, subtitle, onBack, null, actions)
        // weight(1f) gives the body all the height under the header. verticalScroll measures
        // content with unbounded height, so content that fills or weights its height needs
        // noScroll.
        val body = Modifier.fillMaxWidth().weight(1f)
        Column((if (noScroll) body else body.verticalScroll(rememberScrollState())).padding(horizontal = 16.dp)) {
            if (content != null) content.invoke(this, currentComposer, 0)
        }
    }
}

@Composable
private fun SheetImpl(title: String?, onDismiss: Function0<Unit>?, confirmLabel: String?, onConfirm: Function0<Unit>?,
                      dismissLabel: String?, onCancel: Function0<Unit>?, content: Function3<ColumnScope, Composer, Int, Any?>?) {
    // A tap on the area around the panel runs onDismiss. The panel sits at the bottom.
    Box(Modifier.fillMaxSize().background(Color(0x66000000)).clickable { onDismiss?.invoke() }, contentAlignment = Alignment.BottomCenter) {
        Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)).background(Palette.card)
            .clickable(enabled = false) {}.padding(20.dp)) {
            Txt(title, Modifier, Palette.title, 18, true)
            Space(Modifier.height(12.dp))
            // weight(1f, fill = false) lets the content shrink to the room left, so the buttons
            // stay on screen and long content scrolls. Short content keeps its own height.
            Column(Modifier.fillMaxWidth().weight(1f, fill = false).verticalScroll(rememberScrollState())) {
                if (content != null) content.invoke(this, currentComposer, 0)
            }
            // The button row appears only when a label is given. A label without its handler draws
            // text that takes no taps.
            if (confirmLabel != null || dismissLabel != null) {
                Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.End) {
                    // onCancel falls back to onDismiss in ModalSheet, so with no cancel action the
                    // dismiss button runs onDismiss.
                    if (dismissLabel != null) Txt(dismissLabel, click(Modifier, onCancel).padding(horizontal = 16.dp, vertical = 10.dp), Palette.subtitle, 15)
                    if (confirmLabel != null) Txt(confirmLabel, click(Modifier, onConfirm).padding(horizontal = 16.dp, vertical = 10.dp), Palette.accent, 15, true)
                }
            }
        }
    }
}
