/*
 * Composable content with two modes chosen by the constructor. Mode 0 opens DollEditor's time
 * settings for a MainActivity, passing the text and count plus an ActionTask that wraps the
 * ObjectRef and the StateSetter. Mode 1 draws one list row for an ApiConfig. The row is faded when
 * the config is disabled and is clickable; it holds a round initial badge, a column with the name
 * and two chips for status and model count, and a trailing icon button. A click on the row body
 * runs the content callback and a click on the icon runs onClick, so each row carries two separate
 * actions. The layout is built as nested nodes opened and closed on the composer in strict order.
 */
package app.ui2;

import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.ui.Alignment;
import app.ui.AlignmentValues;
import androidx.compose.ui.draw.AlphaKt;
import app.ui.ArrangementValues;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import app.ui.ComposeCalls;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui.LayoutShims;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import app.ui.NodeShims;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.internal.Ref;
import androidx.compose.foundation.layout.RowKt;
import app.ui.RuntimeShims;
import material.Texts;
import kotlin.Unit;
import com.norroren.app.MainActivity;

import app.core.ClickableKt;
import androidx.compose.ui.unit.TextUnitKt;
import app.memory.ApiConfig;
import app.ui.ActionTask;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.util.Counter;

/**
 * Several fields are typed Object because their meaning depends on the mode. invoke casts them, so
 * a mode that does not match the field types throws ClassCastException.
 */
public final class ModelCardComposable implements Function3 {
    public final int mode;
    /**
     * A MainActivity in mode 0, an ApiConfig in mode 1.
     */
    public final Object target;
    /**
     * The String text in mode 0, the row's click callback in mode 1.
     */
    public final Object content;
    /**
     * Passed to the time settings in mode 0; shown in the model-count chip in mode 1.
     */
    public final int count;
    /**
     * A Ref.ObjectRef in mode 0, the DhColors color set in mode 1.
     */
    public final Object modelSettings;
    /**
     * A StateSetter in mode 0, which is wrapped into the ActionTask; the icon button's click in
     * mode 1.
     */
    public final Function0 onClick;

    /**
     * Mode-0 constructor: the count is its third argument here, but the last argument in the
     * mode-1 constructor.
     */
    public ModelCardComposable(MainActivity target, String content, int count, Ref.ObjectRef modelSettings, StateSetter onClick) {
        this.mode = 0;
        this.target = target;
        this.content = content;
        this.count = count;
        this.modelSettings = modelSettings;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                ColumnScope cardScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(cardScope, "$this$show");
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    DollEditor dialog = DollEditor.STYLE_ZERO;
                    // Each execution of this body builds a new ActionTask around the shared
                    // ObjectRef and setter and hands it to the dialog.
                    ActionTask actionTask = new ActionTask(5, (Ref.ObjectRef) this.modelSettings, (StateSetter) this.onClick);
                    String content = (String) this.content;
                    int count = this.count;
                    dialog.showTimeSettings((MainActivity) this.target, content, count, actionTask, composer, 24576);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope cardScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // Same skip rule as mode 0: those two flag bits equal to 16 let the composer skip
                // the body.
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    Modifier.Companion fillModifiers = Modifier.Companion;
                    Modifier alignment2 = ComposeValues.FillWholeMaxWidth;
                    // In this mode the target is an ApiConfig; its enabled flag drives both the
                    // row alpha and the status chip.
                    ApiConfig apiConfig = (ApiConfig) this.target;
                    // Disabled configs are drawn faded
                    Modifier clickableWithPressIndication = ClickableKt.clickableWithPressIndication(AlphaKt.alpha(alignment2, apiConfig.enabled ? 1.0f : 0.55f), (Function0) this.content, composer, 0);
                    Alignment.Vertical alignmentHolder = AlignmentValues.CenterVertically;
                    Arrangement.Horizontal arrangement = ArrangementValues.Start;
                    // Children start at the left and are centred vertically; the chip row reuses
                    // the same arrangement and alignment objects.
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement, alignmentHolder, composer, 54);
                    int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
                    Modifier c = ComposedModifierKt.materializeModifier(composer, clickableWithPressIndication);
                    ComposeUiNode.Companion.getClass();
                    // The single node factory used for all five nodes this branch opens.
                    Function0 composeKey = NodeShims.Constructor;
                    // Every node opened below follows the same pattern: create or reuse it, set
                    // its policy, scope, key hash and modifier, then close it with
                    // composer.endNode(). The number of closes must match the number of opens.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeKey);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = NodeShims.SetMeasurePolicy;
                    RuntimeShims.set(composer, setMeasurePolicy, rowMeasurePolicy);
                    Function2 setLocalScope = NodeShims.SetResolvedCompositionLocals;
                    RuntimeShims.set(composer, setLocalScope, currentCompositionLocalScope);
                    Integer hashValue = hash;
                    Function2 setKeyHash = NodeShims.SetCompositeKeyHash;
                    // The outer row sets its key hash and the deactivation check directly; the
                    // nested nodes route both through Counter.applyCompositeKeyHash.
                    RuntimeShims.set(composer, hashValue, setKeyHash);
                    Function1 initNode = NodeShims.ApplyOnDeactivatedNodeAssertion;
                    RuntimeShims.init(composer, initNode);
                    Function2 setModifier = NodeShims.SetModifier;
                    RuntimeShims.set(composer, setModifier, c);

                    // Round badge with the first letter of the name
                    Modifier circle = ClipKt.clip(LayoutShims.size(fillModifiers, 38), LayoutShims.roundedCorners(999));
                    DhColors dhColors = (DhColors) this.modelSettings;
                    // The clip comes before the background in the chain, so the accent fill is cut
                    // to the clip shape even though the background uses a rectangle.
                    Modifier background = CardOps.background(circle, dhColors.accent, ComposeValues.RectangleShape);
                    Alignment centerAlignment = AlignmentValues.Center;
                    // Centres the initial inside the 38-size box; false means the box does not
                    // pass its minimum constraints on to the child.
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
                    int hash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope2 = composer.getCurrentCompositionLocalMap();
                    Modifier c2 = ComposedModifierKt.materializeModifier(composer, background);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeKey);
                    } else {
                        composer.useNode();
                    }
                    RuntimeShims.set(composer, setMeasurePolicy, measurePolicy);
                    RuntimeShims.set(composer, setLocalScope, currentCompositionLocalScope2);
                    Counter.applyCompositeKeyHash(hash2, composer, setKeyHash, composer, initNode);
                    RuntimeShims.set(composer, setModifier, c2);
                    String initial;
                    // An empty name shows ? rather than calling substring on nothing; otherwise
                    // the first char is used, so a name "Main" gives M.
                    if (apiConfig.name.length() == 0) {
                        initial = "?";
                    } else {
                        initial = apiConfig.name.substring(0, 1);
                        Intrinsics.checkNotNullExpressionValue(initial, "substring(...)");
                    }
                    long initialSize = TextUnitKt.pack(4294967296L, 15.0f);
                    // The same font local serves both the initial and the name, and both are bold
                    // at 15.
                    ProvidableCompositionLocal displayFontLocal = NorrorenTheme.fontLocal;
                    FontFamily initialFont = (FontFamily) composer.consume(displayFontLocal);
                    FontWeight fontWeight = ComposeValues.Bold;
                    Texts.text(initial, null, dhColors.onAccent, initialSize, fontWeight, initialFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
                    // Closes the badge box, which returns to the outer row.
                    composer.endNode();
                    ComposeCalls.Spacer(composer, LayoutShims.width(fillModifiers, 12));

                    // Name and status column
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true makes the column take the space between the badge
                    // and the icon, which pushes the icon to the far end.
                    LayoutWeightElement weightModifier = new LayoutWeightElement(1.0f, true);
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer, 0);
                    int hash3 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope3 = composer.getCurrentCompositionLocalMap();
                    Modifier c3 = ComposedModifierKt.materializeModifier(composer, weightModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeKey);
                    } else {
                        composer.useNode();
                    }
                    RuntimeShims.set(composer, setMeasurePolicy, columnMeasurePolicy);
                    RuntimeShims.set(composer, setLocalScope, currentCompositionLocalScope3);
                    Counter.applyCompositeKeyHash(hash3, composer, setKeyHash, composer, initNode);
                    RuntimeShims.set(composer, setModifier, c3);
                    String name = apiConfig.name;
                    long nameSize = TextUnitKt.pack(4294967296L, 15.0f);
                    FontFamily nameFont = (FontFamily) composer.consume(displayFontLocal);
                    Texts.text(name, null, dhColors.title, nameSize, fontWeight, nameFont, 0L, null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 241450);
                    float gap = 6;
                    // Puts a gap of 6 between the name and the chips; the same gap separates the
                    // two chips.
                    Modifier topPadding = LayoutShims.padding(fillModifiers, 0.0f, gap, 0.0f, 0.0f, 13);
                    MeasurePolicy chipRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement, alignmentHolder, composer, 54);
                    int hash4 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope4 = composer.getCurrentCompositionLocalMap();
                    Modifier c4 = ComposedModifierKt.materializeModifier(composer, topPadding);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeKey);
                    } else {
                        composer.useNode();
                    }
                    RuntimeShims.set(composer, setMeasurePolicy, chipRowMeasurePolicy);
                    RuntimeShims.set(composer, setLocalScope, currentCompositionLocalScope4);
                    Counter.applyCompositeKeyHash(hash4, composer, setKeyHash, composer, initNode);
                    RuntimeShims.set(composer, setModifier, c4);
                    ComponentStyle FILLED = ComponentStyle.FILLED;
                    boolean enabled = apiConfig.enabled;
                    // Status chip: 启用 ("enabled") in the chatChipOn color or 禁用 ("disabled") in
                    // chatChipOff, each on a faint tint of its own color.
                    String statusText = enabled ? "启用" : "禁用";
                    long inactiveColor = dhColors.chatChipOff;
                    long activeColor = dhColors.chatChipOn;
                    long statusColor = enabled ? activeColor : inactiveColor;
                    FILLED.Badge(statusText, statusColor, enabled ? DrawOps.withAlpha(activeColor, 0.11764706f) : DrawOps.withAlpha(inactiveColor, 0.11764706f), null, composer, 24576);
                    ComposeCalls.Spacer(composer, LayoutShims.width(fillModifiers, gap));
                    // The count is printed as is before 个模型 ("models"), so 3 gives "3 个模型".
                    String countText = count + " 个模型";
                    long chipBackground = dhColors.chatChipBg;
                    FILLED.Badge(countText, dhColors.chatChipFg, chipBackground, null, composer, 24576);
                    // The first endNode closes the chip row and the second closes the name column,
                    // which returns to the outer row.
                    composer.endNode();
                    composer.endNode();

                    // Trailing icon button
                    Modifier iconClickable = ClickableKt.clickableWithPressIndication(LayoutShims.size(fillModifiers, 36), onClick, composer, 6);
                    MeasurePolicy iconMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
                    int hash5 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope5 = composer.getCurrentCompositionLocalMap();
                    Modifier c5 = ComposedModifierKt.materializeModifier(composer, iconClickable);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeKey);
                    } else {
                        composer.useNode();
                    }
                    RuntimeShims.set(composer, setMeasurePolicy, iconMeasurePolicy);
                    RuntimeShims.set(composer, setLocalScope, currentCompositionLocalScope5);
                    Counter.applyCompositeKeyHash(hash5, composer, setKeyHash, composer, initNode);
                    RuntimeShims.set(composer, setModifier, c5);
                    ComponentStyle.OUTLINED.IconGlyph(2131165370, 20.0f, dhColors.subtitle, null, composer, 24630, 8);
                    // Closes the icon box and then the outer row: this branch opens five nodes and
                    // closes five.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Mode-1 constructor.
     */
    public ModelCardComposable(ApiConfig target, Function0 content, DhColors modelSettings, Function0 onClick, int count) {
        this.mode = 1;
        this.target = target;
        this.content = content;
        this.modelSettings = modelSettings;
        this.onClick = onClick;
        this.count = count;
    }
}
