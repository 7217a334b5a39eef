package app.chat;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.ComposeCalls;
import app.ui.ComposeValues;
import app.ui.DhColors;
import app.ui.ImageShims;
import app.ui.LayoutShims;
import app.ui.NorrorenTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import material.Texts;

/** Content of ChatScreens.drawImagePreview's card: the image (when there is one), then the title and the subtitle. */
public final class ImagePreviewContent implements Function3 {
    public final DhColors theme;
    public final Object bitmap;
    public final Object title;
    public final Object subtitle;
    public final int kind;

    public ImagePreviewContent(DhColors theme, Object bitmap, Object title, Object subtitle, int kind) {
        this.theme = theme;
        this.bitmap = bitmap;
        this.title = title;
        this.subtitle = subtitle;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        // Mask 17 keeps bits 0 and 4. The body is skipped only when bit 4 is set and bit 0 is
        // clear, which means the inputs are unchanged and nothing forces a redraw.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            FontFamily bodyFont = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            Bitmap image = (Bitmap) this.bitmap;
            // A recycled bitmap is treated as no image, since Android cannot draw a recycled
            // bitmap.
            if (image != null && !image.isRecycled()) {
                // The image branch and the no-image branch open groups with different keys, so the
                // composer tells the two layouts apart. The shared endReplaceGroup closes
                // whichever one opened.
                composer.startReplaceGroup(-1301624513);
                ImageShims.Image(AndroidImageBitmap_androidKt.asImageBitmap(image), null,
                        ClipKt.clip(ComposeValues.FillWholeMaxWidth, LayoutShims.roundedCorners(12)), ComposeValues.Fit, composer, 0);
                ComposeCalls.Spacer(composer, LayoutShims.height(Modifier.Companion, 8));
            } else {
                composer.startReplaceGroup(-1301265120);
            }
            composer.endReplaceGroup();
            // pack(4294967296L, 15f) builds a sp-typed TextUnit, so this is 15.sp. The subtitle
            // below is 12.sp.
            Texts.text((String) this.title, null, this.theme.title, TextUnitKt.pack(4294967296L, 15.0F), ComposeValues.SemiBold, bodyFont,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 261930);
            String sub = (String) this.subtitle;
            // A null or empty subtitle draws nothing but still opens and closes its own group.
            if (sub != null && sub.length() != 0) {
                composer.startReplaceGroup(-1300981794);
                Texts.text(sub, null, this.theme.subtitle, TextUnitKt.pack(4294967296L, 12.0F), null, bodyFont,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 261994);
            } else {
                composer.startReplaceGroup(-1300760320);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
