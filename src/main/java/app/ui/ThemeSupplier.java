/*
 * Supplies a value on demand for one of several unrelated purposes, chosen by the int id fixed at
 * construction. NorrorenTheme uses id 1 for the font family defaults and id 0 for the palette
 * default. Some ids return constants or new objects, two throw to signal that a required
 * composition local is missing, one increments ReloadCounter, and ids 12 to 27 each build a
 * serializer for a route singleton. Any id without its own case, including 8 to 11 and anything
 * above 28, runs the default branch.
 */
package app.ui;

import app.ui2.ReloadCounter;
import app.util.DeviceUtils;
import app.norroren.nav.AboutRoute;
import app.norroren.nav.AppearanceRoute;
import app.norroren.nav.ChatSettingsRoute;
import app.norroren.nav.DeveloperOptionsRoute;
import app.norroren.nav.DollAddRoute;
import app.norroren.nav.DollGroupsRoute;
import app.norroren.nav.DollListRoute;
import app.norroren.nav.HomeRoute;
import app.norroren.nav.MemSettingsRoute;
import app.norroren.nav.MyProfileRoute;
import app.norroren.nav.ProviderRoute;
import app.norroren.nav.SettingsRoute;
import app.norroren.nav.SleepSettingsRoute;
import app.norroren.nav.TokenStatRoute;
import app.norroren.nav.VisionModelRoute;
import app.norroren.nav.WanderSettingsRoute;

import java.lang.annotation.Annotation;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontFamily;
import app.ui2.DrawOps;
import kotlinx.serialization.internal.ObjectSerializer;

public final class ThemeSupplier implements kotlin.jvm.functions.Function0 {

    /**
     * Read on every invoke, so a given instance always takes the same branch.
     */
    public final int id;

    public ThemeSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Serves as the default of dhColorsLocal, so it runs only when the palette is read
                // with no applyTheme above the reader.
                throw new IllegalStateException("DhColors 未提供：请在 NorrorenTheme 内使用");
            case 1:
                return FontFamily.Companion.getDefault();
            case 2:
                // Builds a new value on each call from a fixed ARGB int.
                return ThemeValues.solidColor(ColorKt.Color(1308617531));
            case 3:
                return null;
            case 4:
                // Ids 4 and 5 both return the zero offset.
                return DrawOps.intOffset(0L);
            case 5:
                return DrawOps.intOffset(0L);
            case 6:
                return kotlin.Unit.INSTANCE;
            case 7:
                // Has a side effect on every call: each invoke increments the shared counter once,
                // so invoking it twice counts twice.
                ReloadCounter.increment();
                return kotlin.Unit.INSTANCE;
            case 12:
                // Each call creates a new ObjectSerializer for the route's singleton, with its
                // serial name and no annotations. Encoding writes no fields, and decoding returns
                // that same INSTANCE.
                return new ObjectSerializer("com.norroren.app.ui.nav.AboutRoute", AboutRoute.INSTANCE, new Annotation[0]);
            case 13:
                return new ObjectSerializer("com.norroren.app.ui.nav.AppearanceRoute", AppearanceRoute.INSTANCE, new Annotation[0]);
            case 14:
                return new ObjectSerializer("com.norroren.app.ui.nav.ChatSettingsRoute", ChatSettingsRoute.INSTANCE, new Annotation[0]);
            case 15:
                return new ObjectSerializer("com.norroren.app.ui.nav.DeveloperOptionsRoute", DeveloperOptionsRoute.INSTANCE, new Annotation[0]);
            case 16:
                return new ObjectSerializer("com.norroren.app.ui.nav.DollAddRoute", DollAddRoute.INSTANCE, new Annotation[0]);
            case 17:
                return new ObjectSerializer("com.norroren.app.ui.nav.DollGroupsRoute", DollGroupsRoute.INSTANCE, new Annotation[0]);
            case 18:
                return new ObjectSerializer("com.norroren.app.ui.nav.DollListRoute", DollListRoute.INSTANCE, new Annotation[0]);
            case 19:
                return new ObjectSerializer("com.norroren.app.ui.nav.HomeRoute", HomeRoute.INSTANCE, new Annotation[0]);
            case 20:
                return new ObjectSerializer("com.norroren.app.ui.nav.MemSettingsRoute", MemSettingsRoute.INSTANCE, new Annotation[0]);
            case 21:
                return new ObjectSerializer("com.norroren.app.ui.nav.MyProfileRoute", MyProfileRoute.INSTANCE, new Annotation[0]);
            case 22:
                return new ObjectSerializer("com.norroren.app.ui.nav.ProviderRoute", ProviderRoute.INSTANCE, new Annotation[0]);
            case 23:
                return new ObjectSerializer("com.norroren.app.ui.nav.SettingsRoute", SettingsRoute.INSTANCE, new Annotation[0]);
            case 24:
                return new ObjectSerializer("com.norroren.app.ui.nav.SleepSettingsRoute", SleepSettingsRoute.INSTANCE, new Annotation[0]);
            case 25:
                return new ObjectSerializer("com.norroren.app.ui.nav.TokenStatRoute", TokenStatRoute.INSTANCE, new Annotation[0]);
            case 26:
                return new ObjectSerializer("com.norroren.app.ui.nav.VisionModelRoute", VisionModelRoute.INSTANCE, new Annotation[0]);
            case 27:
                return new ObjectSerializer("com.norroren.app.ui.nav.WanderSettingsRoute", WanderSettingsRoute.INSTANCE, new Annotation[0]);
            case 28:
                // Thrown when the supplier stands in for a lifecycle owner that was never
                // provided.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            default:
                // Both tick fields are zeroed before refresh runs, so refresh sees them cleared.
                // Whatever refresh returns becomes this supplier's result.
                DeviceUtils.lastTickA = 0L;
                DeviceUtils.lastTickB = 0L;
                return DeviceUtils.refresh();
        }
    }
}
