package app.ui;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement's arrangements as plain static fields, the form the emitting code reads them in. */
public final class ArrangementValues {
    /**
     * Start and End are Horizontal only, so they fit a Row. Top and Bottom are Vertical only, so
     * they fit a Column. The HorizontalOrVertical values below fit either.
     */
    public static final Arrangement.Horizontal Start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal End = Arrangement.INSTANCE.getEnd();
    public static final Arrangement.Vertical Top = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical Bottom = Arrangement.INSTANCE.getBottom();
    public static final Arrangement.HorizontalOrVertical Center = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.HorizontalOrVertical SpaceEvenly = Arrangement.INSTANCE.getSpaceEvenly();
    public static final Arrangement.HorizontalOrVertical SpaceBetween = Arrangement.INSTANCE.getSpaceBetween();
    public static final Arrangement.HorizontalOrVertical SpaceAround = Arrangement.INSTANCE.getSpaceAround();

    private ArrangementValues() {
    }
}
