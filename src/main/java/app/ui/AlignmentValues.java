package app.ui;

import androidx.compose.ui.Alignment;

/** Alignment.Companion's alignments as plain static fields, the form the emitting code reads them in. */
public final class AlignmentValues {
    /**
     * These getters run once, when the class is first used. Each field keeps the instance returned
     * then.
     */
    public static final Alignment TopStart = Alignment.Companion.getTopStart();
    public static final Alignment TopCenter = Alignment.Companion.getTopCenter();
    public static final Alignment TopEnd = Alignment.Companion.getTopEnd();
    public static final Alignment CenterStart = Alignment.Companion.getCenterStart();
    public static final Alignment Center = Alignment.Companion.getCenter();
    public static final Alignment CenterEnd = Alignment.Companion.getCenterEnd();
    public static final Alignment BottomStart = Alignment.Companion.getBottomStart();
    public static final Alignment BottomCenter = Alignment.Companion.getBottomCenter();
    public static final Alignment BottomEnd = Alignment.Companion.getBottomEnd();
    /**
     * The last six are one-axis types. Top, CenterVertically and Bottom are Alignment.Vertical and
     * suit a Row. Start, CenterHorizontally and End are Alignment.Horizontal and suit a Column.
     * None of them can stand in for the two-axis Alignment above.
     */
    public static final Alignment.Vertical Top = Alignment.Companion.getTop();
    public static final Alignment.Vertical CenterVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical Bottom = Alignment.Companion.getBottom();
    public static final Alignment.Horizontal Start = Alignment.Companion.getStart();
    public static final Alignment.Horizontal CenterHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal End = Alignment.Companion.getEnd();

    private AlignmentValues() {
    }
}
