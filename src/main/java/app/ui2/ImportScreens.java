/*
 * Compose building blocks used from MainActivity. openScreen installs a lifecycle owner and wraps
 * a screen lambda in a ComposeView. drawItem and drawPositionPicker are hand-written composables:
 * each opens a restart group and skips its body when its changed bits allow. Each also registers a
 * lambda that calls it again with the same arguments when its scope is invalidated.
 * drawPositionPicker remembers the doll, its sprite, its saved home position and two offset
 * states, rebuilds all of them when dollName changes, and shows them in a prompt.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.ui.ComponentStyle;

import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.AlignmentValues;
import app.ui2.CardOps;
import androidx.compose.ui.draw.ClipKt;
import app.ui.ComposeCalls;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ComposeValues;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import app.ui.LayoutShims;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.ui.NodeShims;
import app.ui.RuntimeShims;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Shape;
import android.graphics.Bitmap;

import androidx.compose.ui.layout.MeasurePolicy;
import app.doll.Doll;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.ui.DhColors;
import app.ui.DispatchAction;
import app.ui.NorrorenTheme;
import com.norroren.app.MainActivity;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.foundation.layout.BoxKt;
import app.core.ClickableKt;

/**
 * Compose pieces hosted by {@link MainActivity}: the screen view, a round icon button and the
 * start-position picker dialog.
 */
public final class ImportScreens {

    public static final ImportScreens INSTANCE = new ImportScreens();

    public static final float DEFAULT_SIZE;

    static {
        DEFAULT_SIZE = 26;
    }

    public static final ComposeView openScreen(MainActivity act, String id) {
        // ComposeView needs a lifecycle owner in the activity's view tree, so one is installed
        // before the view is created.
        ComponentStyle.installLifecycleOwner(act);
        PetScreenLambda content = new PetScreenLambda(act, id, 4);
        return ComponentStyle.createComposeView(act, new ComposableLambdaImpl(477673760, true, content));
    }

    /** Round, bordered icon button of size 52; tapping it runs {@code onClick}. */
    public final void drawItem(int iconCode, long tint, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(1112433648);
        // tint uses bit 16 (same) or 32 (changed), and onClick uses 128 or 256; iconCode is never
        // compared, so its bits come only from changed. With changed 2 and both unchanged, dirty
        // is 146, and 146 & 0x93 equals 146, which allows the skip.
        int dirty = changed | (composer.changed(tint) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            DhColors c = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            // The 52-sized box gets corner radius 999, well over half its side; it is clipped,
            // filled with the card colour, and given a 1-wide line border before the click handler
            // wraps it.
            Modifier sizedModifier = LayoutShims.size(Modifier.Companion, 52);
            float cornerSize = 999;
            Modifier backgroundModifier = CardOps.background(
                    ClipKt.clip(sizedModifier, LayoutShims.roundedCorners(cornerSize)), c.card, ComposeValues.RectangleShape);
            Shape borderShape = LayoutShims.roundedCorners(cornerSize);
            Modifier clickableModifier = ClickableKt.clickableWithPressIndication(
                    CardOps.border(backgroundModifier, 1, c.line, borderShape), onClick, composer, dirty >> 3 & 0x70);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = NodeShims.Constructor;
            // Emits the layout node by hand: it creates a node while inserting and reuses the
            // existing one otherwise, then sets measure policy, locals, key hash and modifier
            // before the glyph child is emitted inside.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, measurePolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScope);
            RuntimeShims.set(composer, hashCode, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, materialized);
            // dirty << 3 & 0x380 moves tint's bits from 16/32 up to 128/256 for the glyph's third
            // parameter.
            ComponentStyle.OUTLINED.IconGlyph(iconCode, 24.0F, tint, null, composer, 0x6036 | dirty << 3 & 0x380, 8);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On invalidation, ResourceStateAction re-enters drawItem with the same arguments.
            endRestartGroup.updateScope(new ResourceStateAction(this, iconCode, tint, onClick, changed, 0));
        }
    }

    public final void drawPositionPicker(MainActivity activity, String dollName, Composer composer, int changed) {
        composer.startRestartGroup(-1542960558);
        // activity uses 2 or 4 and dollName uses 16 or 32; mask 0x13 keeps those bits plus the
        // force bit, and 18 means both are unchanged.
        int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(dollName) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            DhColors c = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            int nameBits = dirty & 0x70;
            // nameBits is 32 only when dollName changed, which forces each remembered value below
            // to be rebuilt instead of reused.
            boolean invalidDoll = nameBits == 32;
            // Remembered slots are read in a fixed order (doll, sprite, position, x, y, dismiss);
            // that order must stay the same across compositions or values land in the wrong slot.
            Object cachedDoll = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            if (invalidDoll || cachedDoll == empty) {
                cachedDoll = DollStore.findDoll(activity, dollName);
                composer.updateRememberedValue(cachedDoll);
            }
            Doll doll = (Doll) cachedDoll;
            boolean invalidSprite = nameBits == 32;
            Object cachedSprite = composer.rememberedValue();
            if (invalidSprite || cachedSprite == empty) {
                Bitmap bitmap = DollStore.loadDollSprite(activity, doll);
                // A missing bitmap gives a null painter, which is passed on as is.
                cachedSprite = bitmap != null ? new AndroidImageBitmap(bitmap) : null;
                composer.updateRememberedValue(cachedSprite);
            }
            AndroidImageBitmap painter = (AndroidImageBitmap) cachedSprite;
            boolean invalidPosition = nameBits == 32;
            Object cachedPosition = composer.rememberedValue();
            if (invalidPosition || cachedPosition == empty) {
                cachedPosition = SettingsReader.loadHomePosition(activity, dollName);
                composer.updateRememberedValue(cachedPosition);
            }
            float[] existing = (float[]) cachedPosition;
            boolean invalidX = nameBits == 32;
            Object cachedX = composer.rememberedValue();
            if (invalidX || cachedX == empty) {
                // Without a saved position the offsets start at 0.5 across and 0.8 down; otherwise
                // they use the saved first and second values.
                cachedX = RuntimeShims.mutableStateOf(existing != null ? existing[0] : 0.5f);
                composer.updateRememberedValue(cachedX);
            }
            MutableState offX = (MutableState) cachedX;
            boolean invalidY = nameBits == 32;
            Object cachedY = composer.rememberedValue();
            if (invalidY || cachedY == empty) {
                cachedY = RuntimeShims.mutableStateOf(existing != null ? existing[1] : 0.8f);
                composer.updateRememberedValue(cachedY);
            }
            MutableState offY = (MutableState) cachedY;
            // The dismiss action is keyed only on the activity instance, so a new dollName keeps
            // the remembered one.
            boolean invalidDismiss = composer.changedInstance(activity);
            Object cachedDismiss = composer.rememberedValue();
            if (invalidDismiss || cachedDismiss == empty) {
                cachedDismiss = new ShizukuAction(activity, 9);
                composer.updateRememberedValue(cachedDismiss);
            }
            // The doll's name is the subtitle when the doll was found, and null otherwise; the
            // content lambda gets the colours, painter, both offset states, activity and dollName.
            ComponentStyle.OUTLINED.AlertPrompt("初始位置", doll != null ? doll.name : null, (Function0) cachedDismiss, false, null, 0,
                    ComposeCalls.rememberComposableLambda(1081576831, new PageComposable(c, painter, offX, offY, activity, dollName), composer),
                    composer, 113249286, 112);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DispatchAction(this, activity, dollName, changed, 5));
        }
    }
}
