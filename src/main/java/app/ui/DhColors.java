/*
 * Holds a fixed palette of 35 colours, each packed into a long, and gives it value semantics. All
 * fields are public finals set once in the constructor, so an instance never changes after
 * creation. equals compares every field through ColorValues.sameColor, hashCode folds the same 35
 * fields in declaration order, and toString prints each one through ColorValues.colorText. A field
 * added to the class has to be added to all three, or instances stop behaving consistently as map
 * keys and in logs.
 */
package app.ui;

/** A design-token palette of packed colour values. */
public final class DhColors {
    /**
     * Every colour below is a primitive long, so an instance carries 35 longs and no object
     * references.
     */
    public final long accent, accent2;
    public final long card, cardUp, sheet, sheetUp, capsule, capsuleSelected, background;
    public final long title, subtitle, line, option, soft, field;
    public final long ok, error, onAccent, chatBubbleUser, chatBorder;
    // ── Chat-specific elements ──
    public final long chatChipBg, chatChipFg, chatChipOn, chatChipOff, chatChipMute, chatActionBg;
    public final long hintFg, hintBg;
    // ── Control switches ──
    public final long switchOff, switchOn;
    public final long emote1, emote2, emote3;
    public final long stroke, scrim;

    /**
     * Arguments are positional and map to fields strictly in declaration order, so the short
     * parameter names must be read by position. For example, the 10th argument, ink, becomes
     * title, the 14th, lbl, becomes soft, and the 34th and 35th become stroke and scrim. Swapping
     * two arguments compiles without complaint, since all are long, and only the colours get mixed
     * up.
     */
    public DhColors(long a, long a2, long c, long cu, long s, long su, long cap,
                    long ccap, long bg, long ink, long sub, long line, long opt, long lbl,
                    long fld, long okToken, long errToken, long on, long bubbleUser,
                    long cline, long chipBg, long chipFg, long chipOn, long chipOff,
                    long chipMute, long actionBg, long hFg, long hBg, long swOff, long swOn,
                    long e1, long e2, long e3, long strokeToken, long scrimToken) {
        accent = a; accent2 = a2; card = c; cardUp = cu; sheet = s; sheetUp = su;
        capsule = cap; capsuleSelected = ccap; background = bg; title = ink; subtitle = sub;
        // this.line is needed because the parameter line shadows the field; a bare line = line
        // would assign the parameter to itself and leave the final field unset, which does not
        // compile.
        this.line = line; option = opt; soft = lbl; field = fld; ok = okToken; error = errToken;
        onAccent = on; chatBubbleUser = bubbleUser; chatBorder = cline;
        chatChipBg = chipBg; chatChipFg = chipFg; chatChipOn = chipOn; chatChipOff = chipOff;
        chatChipMute = chipMute; chatActionBg = actionBg; hintFg = hFg; hintBg = hBg;
        switchOff = swOff; switchOn = swOn; emote1 = e1; emote2 = e2; emote3 = e3;
        this.stroke = strokeToken; scrim = scrimToken;
    }

    /**
     * Only five fields have getters; code reads all the others straight from their public final
     * fields.
     */
    public final long getLine() {
        return line;
    }

    public final long getSoft() {
        return soft;
    }

    public final long getCard() {
        return card;
    }

    public final long getSubtitle() {
        return subtitle;
    }

    public final long getTitle() {
        return title;
    }

    /**
     * Returns true at once for the same reference, and false for null or any other type, since
     * instanceof rejects both. Otherwise it compares all 35 pairs through ColorValues.sameColor,
     * and the chain of && stops at the first pair that differs.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DhColors)) {
            return false;
        }
        DhColors other = (DhColors) o;
        return ColorValues.sameColor(accent, other.accent)
                && ColorValues.sameColor(accent2, other.accent2)
                && ColorValues.sameColor(card, other.card)
                && ColorValues.sameColor(cardUp, other.cardUp)
                && ColorValues.sameColor(sheet, other.sheet)
                && ColorValues.sameColor(sheetUp, other.sheetUp)
                && ColorValues.sameColor(capsule, other.capsule)
                && ColorValues.sameColor(capsuleSelected, other.capsuleSelected)
                && ColorValues.sameColor(background, other.background)
                && ColorValues.sameColor(title, other.title)
                && ColorValues.sameColor(subtitle, other.subtitle)
                && ColorValues.sameColor(line, other.line)
                && ColorValues.sameColor(option, other.option)
                && ColorValues.sameColor(soft, other.soft)
                && ColorValues.sameColor(field, other.field)
                && ColorValues.sameColor(ok, other.ok)
                && ColorValues.sameColor(error, other.error)
                && ColorValues.sameColor(onAccent, other.onAccent)
                && ColorValues.sameColor(chatBubbleUser, other.chatBubbleUser)
                && ColorValues.sameColor(chatBorder, other.chatBorder)
                && ColorValues.sameColor(chatChipBg, other.chatChipBg)
                && ColorValues.sameColor(chatChipFg, other.chatChipFg)
                && ColorValues.sameColor(chatChipOn, other.chatChipOn)
                && ColorValues.sameColor(chatChipOff, other.chatChipOff)
                && ColorValues.sameColor(chatChipMute, other.chatChipMute)
                && ColorValues.sameColor(chatActionBg, other.chatActionBg)
                && ColorValues.sameColor(hintFg, other.hintFg)
                && ColorValues.sameColor(hintBg, other.hintBg)
                && ColorValues.sameColor(switchOff, other.switchOff)
                && ColorValues.sameColor(switchOn, other.switchOn)
                && ColorValues.sameColor(emote1, other.emote1)
                && ColorValues.sameColor(emote2, other.emote2)
                && ColorValues.sameColor(emote3, other.emote3)
                && ColorValues.sameColor(stroke, other.stroke)
                && ColorValues.sameColor(scrim, other.scrim);
    }

    /**
     * Uses the usual multiply-by-31 fold in field declaration order, where Long.hashCode first
     * reduces each long to an int by xoring its high and low halves. For three fields a, b and c
     * the pattern gives 961·h(a) + 31·h(b) + h(c). With 35 fields the products overflow and wrap
     * in int arithmetic, and the result is still deterministic. Reordering these lines changes
     * every hash produced.
     */
    @Override
    public final int hashCode() {
        int result = Long.hashCode(accent) * 31;
        result = (Long.hashCode(accent2) + result) * 31;
        result = (Long.hashCode(card) + result) * 31;
        result = (Long.hashCode(cardUp) + result) * 31;
        result = (Long.hashCode(sheet) + result) * 31;
        result = (Long.hashCode(sheetUp) + result) * 31;
        result = (Long.hashCode(capsule) + result) * 31;
        result = (Long.hashCode(capsuleSelected) + result) * 31;
        result = (Long.hashCode(background) + result) * 31;
        result = (Long.hashCode(title) + result) * 31;
        result = (Long.hashCode(subtitle) + result) * 31;
        result = (Long.hashCode(line) + result) * 31;
        result = (Long.hashCode(option) + result) * 31;
        result = (Long.hashCode(soft) + result) * 31;
        result = (Long.hashCode(field) + result) * 31;
        result = (Long.hashCode(ok) + result) * 31;
        result = (Long.hashCode(error) + result) * 31;
        result = (Long.hashCode(onAccent) + result) * 31;
        result = (Long.hashCode(chatBubbleUser) + result) * 31;
        result = (Long.hashCode(chatBorder) + result) * 31;
        result = (Long.hashCode(chatChipBg) + result) * 31;
        result = (Long.hashCode(chatChipFg) + result) * 31;
        result = (Long.hashCode(chatChipOn) + result) * 31;
        result = (Long.hashCode(chatChipOff) + result) * 31;
        result = (Long.hashCode(chatChipMute) + result) * 31;
        result = (Long.hashCode(chatActionBg) + result) * 31;
        result = (Long.hashCode(hintFg) + result) * 31;
        result = (Long.hashCode(hintBg) + result) * 31;
        result = (Long.hashCode(switchOff) + result) * 31;
        result = (Long.hashCode(switchOn) + result) * 31;
        result = (Long.hashCode(emote1) + result) * 31;
        result = (Long.hashCode(emote2) + result) * 31;
        result = (Long.hashCode(emote3) + result) * 31;
        result = (Long.hashCode(stroke) + result) * 31;
        // The last field is added without a further multiplication, which closes the fold.
        return Long.hashCode(scrim) + result;
    }

    @Override
    public final String toString() {
        // Some labels are shortened, such as acc for accent, bg for background and err for error,
        // so the printed names do not all match the field names. Each value goes through
        // ColorValues.colorText rather than being appended as a raw long.
        return new StringBuilder("DhColors(acc=").append(ColorValues.colorText(accent))
                .append(", acc2=").append(ColorValues.colorText(accent2))
                .append(", card=").append(ColorValues.colorText(card))
                .append(", cardUp=").append(ColorValues.colorText(cardUp))
                .append(", sheet=").append(ColorValues.colorText(sheet))
                .append(", sheetUp=").append(ColorValues.colorText(sheetUp))
                .append(", capsule=").append(ColorValues.colorText(capsule))
                .append(", capsuleSel=").append(ColorValues.colorText(capsuleSelected))
                .append(", bg=").append(ColorValues.colorText(background))
                .append(", title=").append(ColorValues.colorText(title))
                .append(", sub=").append(ColorValues.colorText(subtitle))
                .append(", line=").append(ColorValues.colorText(line))
                .append(", option=").append(ColorValues.colorText(option))
                .append(", soft=").append(ColorValues.colorText(soft))
                .append(", field=").append(ColorValues.colorText(field))
                .append(", ok=").append(ColorValues.colorText(ok))
                .append(", err=").append(ColorValues.colorText(error))
                .append(", onAcc=").append(ColorValues.colorText(onAccent))
                .append(", chatBubbleUser=").append(ColorValues.colorText(chatBubbleUser))
                .append(", chatBorder=").append(ColorValues.colorText(chatBorder))
                .append(", chatChipBg=").append(ColorValues.colorText(chatChipBg))
                .append(", chatChipFg=").append(ColorValues.colorText(chatChipFg))
                .append(", chatChipOn=").append(ColorValues.colorText(chatChipOn))
                .append(", chatChipOff=").append(ColorValues.colorText(chatChipOff))
                .append(", chatChipMute=").append(ColorValues.colorText(chatChipMute))
                .append(", chatActionBg=").append(ColorValues.colorText(chatActionBg))
                .append(", hintFg=").append(ColorValues.colorText(hintFg))
                .append(", hintBg=").append(ColorValues.colorText(hintBg))
                .append(", switchOff=").append(ColorValues.colorText(switchOff))
                .append(", switchOn=").append(ColorValues.colorText(switchOn))
                .append(", emote1=").append(ColorValues.colorText(emote1))
                .append(", emote2=").append(ColorValues.colorText(emote2))
                .append(", emote3=").append(ColorValues.colorText(emote3))
                .append(", stroke=").append(ColorValues.colorText(stroke))
                .append(", scrim=").append(ColorValues.colorText(scrim)).append(")").toString();
    }
}
