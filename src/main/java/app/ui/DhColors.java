package app.ui;

/** A design-token palette of packed colour values. */
public final class DhColors {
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
     * Parameters are positional and all of type long, so a swapped argument still compiles; the
     * order must match the field assignments below exactly.
     */
    public DhColors(long a, long a2, long c, long cu, long s, long su, long capsNameholder,
                    long ccap, long bg, long ink, long sub, long line, long opt, long lbl,
                    long fld, long okToken, long errToken, long on, long cuFace,
                    long cline, long chipBg, long chipFg, long chipOn, long chipOff,
                    long chipMute, long actionBg, long hFg, long hBg, long swOff, long swOn,
                    long e1, long e2, long e3, long strokeWalletBlock, long scrimHash) {
        accent = a; accent2 = a2; card = c; cardUp = cu; sheet = s; sheetUp = su;
        capsule = capsNameholder; capsuleSelected = ccap; background = bg; title = ink; subtitle = sub;
        this.line = line; option = opt; soft = lbl; field = fld; ok = okToken; error = errToken;
        onAccent = on; chatBubbleUser = cuFace; chatBorder = cline;
        chatChipBg = chipBg; chatChipFg = chipFg; chatChipOn = chipOn; chatChipOff = chipOff;
        chatChipMute = chipMute; chatActionBg = actionBg; hintFg = hFg; hintBg = hBg;
        switchOff = swOff; switchOn = swOn; emote1 = e1; emote2 = e2; emote3 = e3;
        // Every token is assigned exactly once here; the class exposes no setters, so a palette
        // only changes by building a new instance.
        this.stroke = strokeWalletBlock; scrim = scrimHash;
    }

    public final long getLine() {
        return line;
    }

    public final long getSoft() {
        return soft;
    }

    public final long getSubtitle() {
        return subtitle;
    }

    public final long getTitle() {
        return title;
    }

    /**
     * Value equality across every token, so two palettes built from the same arguments compare
     * equal even when they are different instances.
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
        // Each token is compared through the same helper rather than with ==, keeping the
        // comparison rule identical for every field.
        return l0.t_2.c(accent, other.accent)
                && l0.t_2.c(accent2, other.accent2)
                && l0.t_2.c(card, other.card)
                && l0.t_2.c(cardUp, other.cardUp)
                && l0.t_2.c(sheet, other.sheet)
                && l0.t_2.c(sheetUp, other.sheetUp)
                && l0.t_2.c(capsule, other.capsule)
                && l0.t_2.c(capsuleSelected, other.capsuleSelected)
                && l0.t_2.c(background, other.background)
                && l0.t_2.c(title, other.title)
                && l0.t_2.c(subtitle, other.subtitle)
                && l0.t_2.c(line, other.line)
                && l0.t_2.c(option, other.option)
                && l0.t_2.c(soft, other.soft)
                && l0.t_2.c(field, other.field)
                && l0.t_2.c(ok, other.ok)
                && l0.t_2.c(error, other.error)
                && l0.t_2.c(onAccent, other.onAccent)
                && l0.t_2.c(chatBubbleUser, other.chatBubbleUser)
                && l0.t_2.c(chatBorder, other.chatBorder)
                && l0.t_2.c(chatChipBg, other.chatChipBg)
                && l0.t_2.c(chatChipFg, other.chatChipFg)
                && l0.t_2.c(chatChipOn, other.chatChipOn)
                && l0.t_2.c(chatChipOff, other.chatChipOff)
                && l0.t_2.c(chatChipMute, other.chatChipMute)
                && l0.t_2.c(chatActionBg, other.chatActionBg)
                && l0.t_2.c(hintFg, other.hintFg)
                && l0.t_2.c(hintBg, other.hintBg)
                && l0.t_2.c(switchOff, other.switchOff)
                && l0.t_2.c(switchOn, other.switchOn)
                && l0.t_2.c(emote1, other.emote1)
                && l0.t_2.c(emote2, other.emote2)
                && l0.t_2.c(emote3, other.emote3)
                && l0.t_2.c(stroke, other.stroke)
                && l0.t_2.c(scrim, other.scrim);
    }

    /**
     * Folds each token in with multiplier 31 in declaration order; reordering the steps changes
     * the hash but keeps it consistent with equals as long as every token that equals compares is
     * still included.
     */
    @Override
    public final int hashCode() {
        // Seeds with the first token already multiplied, so the next step only adds and multiplies
        // again.
        int result = Long.hashCode(accent) * 31;
        result = l.a_2.b(result, 31, accent2);
        result = l.a_2.b(result, 31, card);
        result = l.a_2.b(result, 31, cardUp);
        result = l.a_2.b(result, 31, sheet);
        result = l.a_2.b(result, 31, sheetUp);
        result = l.a_2.b(result, 31, capsule);
        result = l.a_2.b(result, 31, capsuleSelected);
        result = l.a_2.b(result, 31, background);
        result = l.a_2.b(result, 31, title);
        result = l.a_2.b(result, 31, subtitle);
        result = l.a_2.b(result, 31, line);
        result = l.a_2.b(result, 31, option);
        result = l.a_2.b(result, 31, soft);
        result = l.a_2.b(result, 31, field);
        result = l.a_2.b(result, 31, ok);
        result = l.a_2.b(result, 31, error);
        result = l.a_2.b(result, 31, onAccent);
        result = l.a_2.b(result, 31, chatBubbleUser);
        result = l.a_2.b(result, 31, chatBorder);
        result = l.a_2.b(result, 31, chatChipBg);
        result = l.a_2.b(result, 31, chatChipFg);
        result = l.a_2.b(result, 31, chatChipOn);
        result = l.a_2.b(result, 31, chatChipOff);
        // Same fold as the neighbouring steps, written inline; it must keep adding before
        // multiplying so the combination stays uniform.
        result = (Long.hashCode(chatChipMute) + result) * 31;
        result = l.a_2.b(result, 31, chatActionBg);
        result = l.a_2.b(result, 31, hintFg);
        result = l.a_2.b(result, 31, hintBg);
        result = l.a_2.b(result, 31, switchOff);
        result = l.a_2.b(result, 31, switchOn);
        result = l.a_2.b(result, 31, emote1);
        result = l.a_2.b(result, 31, emote2);
        result = l.a_2.b(result, 31, emote3);
        result = l.a_2.b(result, 31, stroke);
        // The last token is added without a trailing multiply, which ends the fold.
        return Long.hashCode(scrim) + result;
    }

    /**
     * Field labels are shortened for some tokens (acc, bg, err); log readers should map them back
     * by position, not by name.
     */
    @Override
    public final String toString() {
        // The closing scrim value and parenthesis are passed separately to the helper rather than
        // appended.
        return l.a_2.j(new StringBuilder("DhColors(acc=").append(l0.t_2.i(accent))
                .append(", acc2=").append(l0.t_2.i(accent2))
                .append(", card=").append(l0.t_2.i(card))
                .append(", cardUp=").append(l0.t_2.i(cardUp))
                .append(", sheet=").append(l0.t_2.i(sheet))
                .append(", sheetUp=").append(l0.t_2.i(sheetUp))
                .append(", capsule=").append(l0.t_2.i(capsule))
                .append(", capsuleSel=").append(l0.t_2.i(capsuleSelected))
                .append(", bg=").append(l0.t_2.i(background))
                .append(", title=").append(l0.t_2.i(title))
                .append(", sub=").append(l0.t_2.i(subtitle))
                .append(", line=").append(l0.t_2.i(line))
                .append(", option=").append(l0.t_2.i(option))
                .append(", soft=").append(l0.t_2.i(soft))
                .append(", field=").append(l0.t_2.i(field))
                .append(", ok=").append(l0.t_2.i(ok))
                .append(", err=").append(l0.t_2.i(error))
                .append(", onAcc=").append(l0.t_2.i(onAccent))
                .append(", chatBubbleUser=").append(l0.t_2.i(chatBubbleUser))
                .append(", chatBorder=").append(l0.t_2.i(chatBorder))
                .append(", chatChipBg=").append(l0.t_2.i(chatChipBg))
                .append(", chatChipFg=").append(l0.t_2.i(chatChipFg))
                .append(", chatChipOn=").append(l0.t_2.i(chatChipOn))
                .append(", chatChipOff=").append(l0.t_2.i(chatChipOff))
                .append(", chatChipMute=").append(l0.t_2.i(chatChipMute))
                .append(", chatActionBg=").append(l0.t_2.i(chatActionBg))
                .append(", hintFg=").append(l0.t_2.i(hintFg))
                .append(", hintBg=").append(l0.t_2.i(hintBg))
                .append(", switchOff=").append(l0.t_2.i(switchOff))
                .append(", switchOn=").append(l0.t_2.i(switchOn))
                .append(", emote1=").append(l0.t_2.i(emote1))
                .append(", emote2=").append(l0.t_2.i(emote2))
                .append(", emote3=").append(l0.t_2.i(emote3))
                .append(", stroke=").append(l0.t_2.i(stroke))
                .append(", scrim="), l0.t_2.i(scrim), ")");
    }
}
