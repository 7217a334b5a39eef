package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.core.OverlayHelper;
import app.doll.AnchorLayout;
import app.doll.PlacementPrefs;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Bodies of the action editor's layout dialogs; the constructor picks the body. (colors, layout,
 * ...) is the "锚点" dialog: one option per anchor (PlacementPrefs.ANCHORS) and one per fit mode.
 * (layout, colors, ...) is the "内容偏移" dialog: sliders for the horizontal and vertical offset
 * (-50%..50%). Every change saves the action's layout at once and bumps the settings version so
 * the page reads it again.
 */
public final class OffsetDialogContent implements Function3 {
    public final AnchorLayout layout;
    public final DhColors colors;
    public final MainActivity activity;
    public final String dollId;
    public final MutableState currentActionId;
    public final MutableState settingsVersion;
    public final MutableState showDialog;
    public final boolean offsets;

    /**
     * The two public constructors differ only in the order of colors and layout. That order picks
     * the anchor body here and the offset body below.
     */
    public OffsetDialogContent(DhColors colors, AnchorLayout layout, MainActivity activity, String dollId, MutableState currentActionId,
            MutableState settingsVersion, MutableState showDialog) {
        this(layout, colors, activity, dollId, currentActionId, settingsVersion, showDialog, false);
    }

    public OffsetDialogContent(AnchorLayout layout, DhColors colors, MainActivity activity, String dollId, MutableState currentActionId,
            MutableState settingsVersion, MutableState showDialog) {
        this(layout, colors, activity, dollId, currentActionId, settingsVersion, showDialog, true);
    }

    private OffsetDialogContent(AnchorLayout layout, DhColors colors, MainActivity activity, String dollId, MutableState currentActionId,
            MutableState settingsVersion, MutableState showDialog, boolean offsets) {
        this.layout = layout;
        this.colors = colors;
        this.activity = activity;
        this.dollId = dollId;
        this.currentActionId = currentActionId;
        this.settingsVersion = settingsVersion;
        this.showDialog = showDialog;
        this.offsets = offsets;
    }

    /** Stores the edited layout of the current action and asks the page and the overlay to reload. */
    public final void save(AnchorLayout updated) {
        // The layout is saved under the current action's id. The settings version bump makes the
        // page reload it, and requestReload does the same for the overlay.
        PlacementPrefs.saveLayout(this.activity, this.dollId, (String) this.currentActionId.getValue(), updated);
        this.settingsVersion.setValue(((Number) this.settingsVersion.getValue()).intValue() + 1);
        OverlayHelper.requestReload(this.activity);
    }

    @Override
    public final Object invoke(Object scope, Object c, Object flags) {
        Composer composer = (Composer) c;
        int changed = ((Number) flags).intValue();
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Every callback builds its new layout from this captured one and changes a single field,
        // so the other fields keep their shown values.
        final AnchorLayout current = this.layout;
        ComponentStyle style = ComponentStyle.OUTLINED;
        if (!this.offsets) {
            int key = 0;
            for (Object item : PlacementPrefs.ANCHORS) {
                final String anchor = (String) item;
                // One running key across both loops gives each option a distinct group: anchors
                // take 0 to n-1 and the fit modes continue after them.
                composer.startReplaceGroup(key++);
                style.RadioOption(PlacementPrefs.anchorLabel(anchor), anchor.equals(current.anchor), null, false, new Function0() {
                    @Override
                    public Object invoke() {
                        save(new AnchorLayout(anchor, current.fit, current.offsetX, current.offsetY));
                        return Unit.INSTANCE;
                    }
                }, composer, 0, 8);
                composer.endReplaceGroup();
            }
            // Only these two fit modes are offered, whatever value is already stored.
            String[] fits = {"unified", "contain"};
            for (final String fit : fits) {
                composer.startReplaceGroup(key++);
                style.RadioOption(PlacementPrefs.fitLabel(fit), fit.equals(current.fit), null, false, new Function0() {
                    @Override
                    public Object invoke() {
                        save(new AnchorLayout(current.anchor, fit, current.offsetX, current.offsetY));
                        return Unit.INSTANCE;
                    }
                }, composer, 0, 8);
                composer.endReplaceGroup();
            }
            return Unit.INSTANCE;
        }
        // The slider position is round((offset + 0.5) * 100). For example, an offset of 0.1 shows
        // at 60 and -0.5 shows at 0.
        style.SliderRow("左右偏移", ActionEditorDialog.formatOffset(current.offsetX, true), 100, Math.round((current.offsetX + 0.5F) * 100.0F), 0, null,
                new Function2() {
                    @Override
                    public Object invoke(Object value, Object done) {
                        // The layout is saved only when the drag finishes, so one drag writes once
                        // rather than on every move.
                        if (((Boolean) done).booleanValue()) {
                            // This is the inverse mapping: a slider value of 25 gives 25/100 - 0.5
                            // = -0.25.
                            save(new AnchorLayout(current.anchor, current.fit, ((Number) value).intValue() / 100.0F - 0.5F, current.offsetY));
                        }
                        return Unit.INSTANCE;
                    }
                }, composer, 0, 16);
        style.SliderRow("上下偏移", ActionEditorDialog.formatOffset(current.offsetY, false), 100, Math.round((current.offsetY + 0.5F) * 100.0F), 0, null,
                new Function2() {
                    @Override
                    public Object invoke(Object value, Object done) {
                        if (((Boolean) done).booleanValue()) {
                            save(new AnchorLayout(current.anchor, current.fit, current.offsetX, ((Number) value).intValue() / 100.0F - 0.5F));
                        }
                        return Unit.INSTANCE;
                    }
                }, composer, 0, 16);
        return Unit.INSTANCE;
    }
}
