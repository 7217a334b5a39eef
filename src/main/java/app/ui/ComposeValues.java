package app.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;

/** Compose constants read through getters (Composer.Empty, LocalDensity, ...) as plain static fields. */
public final class ComposeValues {
    /** Composer.Companion.getEmpty(): the marker rememberedValue() returns for an empty slot. */
    public static final Object Empty = Composer.Companion.getEmpty();
    /** CompositionLocalsKt.getLocalDensity(). */
    public static final ProvidableCompositionLocal<Density> LocalDensity = CompositionLocalsKt.getLocalDensity();
    /** AndroidCompositionLocals_androidKt.getLocalContext(). */
    public static final ProvidableCompositionLocal<android.content.Context> LocalContext =
            androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext();
    /** AndroidCompositionLocals_androidKt.getLocalConfiguration(). */
    public static final ProvidableCompositionLocal<android.content.res.Configuration> LocalConfiguration =
            androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalConfiguration();
    /** Modifier.fillMaxWidth() (SizeKt's cached FillWholeMaxWidth). */
    public static final Modifier FillWholeMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
    /** Modifier.fillMaxSize() (SizeKt's cached FillWholeMaxSize). */
    public static final Modifier FillWholeMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
    /** RectangleShapeKt.getRectangleShape(). */
    public static final Shape RectangleShape = RectangleShapeKt.getRectangleShape();
    /** ContentScale.Companion.getCrop(). */
    public static final ContentScale Crop = ContentScale.Companion.getCrop();
    /** ContentScale.Companion.getFillWidth(). */
    public static final ContentScale FillWidth = ContentScale.Companion.getFillWidth();
    /** ContentScale.Companion.getFit(). */
    public static final ContentScale Fit = ContentScale.Companion.getFit();
    /** Color.White as its packed long value. */
    public static final long White = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFF);
    /** Color.Transparent as its packed long value. */
    public static final long Transparent = androidx.compose.ui.graphics.ColorKt.Color(0x00000000);
    /** FontWeight.Companion.getBold(). */
    public static final FontWeight Bold = FontWeight.Companion.getBold();
    /** FontWeight.Companion.getSemiBold(). */
    public static final FontWeight SemiBold = FontWeight.Companion.getSemiBold();
    /** FontWeight.Companion.getMedium(). */
    public static final FontWeight Medium = FontWeight.Companion.getMedium();
    /** FontWeight.Companion.getNormal(). */
    public static final FontWeight Normal = FontWeight.Companion.getNormal();

    /**
     * Not instantiable. All fields are built at class initialization, so the first read of any one
     * runs every getter. Empty is a single marker and is compared with == to rememberedValue().
     * Color takes ARGB, so 0xFFFFFFFF is opaque white (alpha FF) and 0x00000000 has alpha 0.
     */
    private ComposeValues() {
    }
}
