/*
 * Renders one of ten Compose screen bodies, chosen by switchId, through a single three-argument
 * function: a box that wraps content under an optional hint, a preview toggle button, template and
 * import buttons, an import-result page, top-bar actions, a group list row, an empty provider
 * card, an update alert, a relation detail alert and a memory note card. Each call receives a
 * scope (or, in case 0, a content function), the Composer and a changed bitmask. Every body first
 * decides whether it must run, and otherwise calls skipToGroupEnd. It rebuilds click handlers only
 * when their captured inputs change, keeping them in remembered composer slots, and emits layout
 * nodes with a start, create-or-reuse, set and end sequence. The three captured objects are fixed
 * at construction and cast per case, so the captures must match the switchId.
 */
package app.ui;

import kotlin.text.StringsKt;
import app.ui3.ScreenShims;
import androidx.compose.ui.text.style.TextAlign;
import app.ui2.Counter;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.RowScope;
import app.core.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui2.CardOps;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import material.Texts;

import app.ui2.ActionEditorDialog;
import app.ui2.DollAction;
import app.ui2.DollActionTask2;
import app.ui2.SetValueTask;
import app.ui2.ShizukuAction;
import app.ui2.StateToggleAction;
import app.ui3.MainScreens;
import app.norroren.nav.RouteActions;
import app.cyvora.ConfigSaveTask;
import app.cyvora.MemoryPage;
import app.telrelix.OverlayWindow;
import app.doll.FileGroup;
import app.doll.ImportSession;
import app.doll.MemoryNote;
import app.doll.PlacementReport;
import app.doll.Relation;
import app.doll.SlotAssigner;
import app.doll.SlotRole;
import update.Available;
import update.UpdateCandidate;

import android.app.Activity;

import com.norroren.app.MainActivity;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import androidx.compose.ui.unit.TextUnit;

/**
 * Composable content bodies for several screens. switchId picks the body; the
 * three object fields hold the values it captured.
 */
public final class PageContentLambda implements Function3 {
    /**
     * Selects the case in invoke; any value other than 0 through 8 falls through to the default
     * memory-note card body.
     */
    public final int switchId;
    /**
     * Cast to DhColors for title, subtitle, accent and soft colors in most cases, but cases 3 and
     * 5 cast it to MutableState instead (a nullable image path and a set of expanded labels).
     */
    public final Object owner;
    /**
     * arg1 and arg2 have no fixed type and each case casts them differently: for example, case 3
     * reads arg1 as ImportSession and arg2 as MutableState, while the default reads arg1 as
     * Function1 and arg2 as MemoryNote. A capture of the wrong type fails with ClassCastException
     * only when invoke runs.
     */
    public final Object arg1;
    public final Object arg2;

    /**
     * Stores each parameter in the field of the same name.
     */
    public PageContentLambda(DhColors owner, Object arg1, Object arg2, int switchId) {
        this.switchId = switchId;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

	/**
	 * The parameter named arg2 is stored in this.arg1 and the one named arg1 in this.arg2, so
	 * values go in the field order arg1, owner, arg2.
	 */
	public PageContentLambda(Object arg2, DhColors owner, Object arg1, int switchId) {
        this.switchId = switchId;
        this.arg1 = arg2;
        this.owner = owner;
        this.arg2 = arg1;
	}

	/**
	 * Takes owner as any Object in last position, which the cases that cast owner to MutableState
	 * rather than DhColors require.
	 */
	public PageContentLambda(Object arg1, Object arg2, Object owner, int switchId) {
        this.switchId = switchId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.owner = owner;
	}

	/**
	 * a is the receiver scope (the content function in case 0), b the Composer and c the boxed
	 * changed flags; unboxing c throws if it is null, and every path returns Unit.INSTANCE.
	 */
	@SuppressWarnings("unchecked")
	@Override
    public Object invoke(Object a, Object b, Object c) {
    switch (switchId) {
        case 0: {
            Function2 inner = (Function2) a;
            Composer composer = (Composer) b;
            int changed = (Integer) c;
            // Throws before any group or node is started, so a null content function never leaves
            // the composer half-built.
            Intrinsics.checkNotNullParameter(inner, "inner");
            // Bits 1–2 (mask 6) clear means the caller did not say whether inner changed, so the
            // composer is asked: 4 marks it changed and 2 marks it the same. Example: changed=0
            // with a new inner gives 4, then (4 & 19)=4 differs from 18, so the body runs and
            // inner later receives 4 & 14 = 4.
            if ((changed & 6) == 0) {
                changed |= composer.changedInstance(inner) ? 4 : 2;
            }
            // (changed & 19) != 18 means "something may have changed"; when it is false and bit 1
            // is clear the whole body is skipped through composer.skipToGroupEnd() and nothing is emitted.
            if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                Modifier.Companion vWithTag = Modifier.Companion;
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.TopStart, false);
                // Narrows the composer's long key hash to an int for the SetCompositeKeyHash step
                // below.
                int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap boxed = composer.getCurrentCompositionLocalMap();
                // Resolves composed modifiers against this composer position; it has to happen
                // before startReusableNode so the result is ready for SetModifier.
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, vWithTag);
                ComposeUiNode.Companion.getClass();
                Function0 tag = NodeShims.Constructor;
                // emit the box layout node
                composer.startReusableNode();
                // composer.getInserting() selects between creating a new layout node with the tag and reusing
                // the current one; the five setters after it must run in both paths, in this
                // order, to fill the node.
                if (composer.getInserting()) {
                    composer.createNode(tag);
                } else {
                    composer.useNode();
                }
                RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, measurePolicy);
                RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, boxed);
                RuntimeShims.set(composer, compoundKeyHash, NodeShims.SetCompositeKeyHash);
                RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                RuntimeShims.set(composer, NodeShims.SetModifier, materialized);
                String target;
                // The hint appears only when arg1 is empty and arg2 is not; target is assigned
                // only once the first test passes. Example: arg1 "" with arg2 "Search" shows
                // "Search", while arg1 "a" shows no hint whatever arg2 holds.
                if (((String) arg1).length() == 0 && (target = (String) arg2).length() > 0) {
                    // The two branches use different group keys so the composer keeps their slots
                    // apart; the empty group in the else branch keeps start and end balanced for
                    // the shared endReplaceGroup.
                    composer.startReplaceGroup(-52255990);
                    DhColors colors = (DhColors) owner;
                    // TextUnitKt.pack with 4294967296L and 15.0f builds the packed text size passed on; the
                    // same call with 12.0f and 18.0f is used for smaller text and line height
                    // below.
                    long textSize = TextUnitKt.pack(4294967296L, 15.0f);
                    // Reads the font family from a composition local, so this text follows
                    // whatever NorrorenTheme provides at this point in the tree.
                    FontFamily c3 = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
                    Texts.text(target, null, colors.subtitle, textSize, null, c3, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
                } else {
                    composer.startReplaceGroup(-59831367);
                }
                composer.endReplaceGroup();
                // Inner is emitted after the hint inside the same box, so it is drawn over it;
                // only inner's change bits (changed & 14) are forwarded.
                inner.invoke(composer, changed & 14);
                // Closes the box opened by startReusableNode; every start must be paired with this
                // end or the node tree goes out of step.
                composer.endNode();
                return Unit.INSTANCE;
            }
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        case 1: {
            RowScope LazyColumn = (RowScope) a;
            Composer composer = (Composer) b;
            int changed = (Integer) c;
            Intrinsics.checkNotNullParameter(LazyColumn, "$this$Page");
            // Unlike case 0, the scope argument is never checked for changes here, so the mask 17
            // test and the force bit alone decide between running and skipToGroupEnd.
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                String nodePath = (String) arg1;
                // True when nodePath differs from the last composition; the preview flag is then
                // rebuilt, so moving to another node re-reads the overlay instead of keeping the
                // old flag.
                boolean previewing = composer.changed(nodePath);
                Object previewState = composer.rememberedValue();
                Object empty = RuntimeShims.Empty;
                if (previewing || previewState == empty) {
                    boolean initiallyPreviewing = false;
                    // The flag starts true only when the overlay has a main view and shows this
                    // exact path. Example: the overlay shows "a.png" and nodePath is "a.png" gives
                    // true; nodePath "b.png" or no overlay view gives false.
                    if (OverlayWindow.mainView != null) {
                        String previewPath = OverlayWindow.imagePath;
                        if (Intrinsics.areEqual(previewPath, nodePath)) {
                            initiallyPreviewing = true;
                        }
                    }
                    previewState = RuntimeShims.mutableStateOf(Boolean.valueOf(initiallyPreviewing));
                    composer.updateRememberedValue(previewState);
                }
                MutableState previewingState = (MutableState) previewState;
                ComponentStyle iconFactory = ComponentStyle.OUTLINED;
                // The icon resource and the label ("结束预览" or "预览") both flip with the same state
                // value, so a click that toggles the state redraws both.
                int avatarRes = ((Boolean) previewingState.getValue()).booleanValue() ? 2131165336 : 2131165335;
                long iconColor = ((DhColors) owner).title;
                String label = ((Boolean) previewingState.getValue()).booleanValue() ? "结束预览" : "预览";
                boolean changedState = composer.changed(previewingState);
                MainActivity activity = (MainActivity) arg2;
                // Uses non-short-circuit | so every changed call runs and takes its slot on each
                // pass; with || a true result would skip the later calls and shift the slots they
                // use.
                boolean changedAny = changedState | composer.changedInstance(activity) | composer.changed(nodePath);
                Object onClick = composer.rememberedValue();
                if (changedAny || onClick == empty) {
                    // The rebuilt handler captures the current activity, path and state, so a
                    // stale handler never toggles the preview for an old path.
                    onClick = new DollActionTask2(activity, nodePath, previewingState, 3);
                    composer.updateRememberedValue(onClick);
                }
                iconFactory.Avatar(avatarRes, 20.0f, iconColor, null, label,
                        null, (Function0) onClick, composer, 12582960, 40);
                return Unit.INSTANCE;
            }
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        case 2: {
            ColumnScope ModalBottomSheet = (ColumnScope) a;
            Composer composer = (Composer) b;
            int changed = (Integer) c;
            Intrinsics.checkNotNullParameter(ModalBottomSheet, "$this$ModalBottomSheet");
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                Modifier.Companion fillMax = Modifier.Companion;
                // The row fills the width and gets padding; SpaceBetween in its measure policy
                // pushes the two buttons to opposite ends.
                Modifier vertical = LayoutShims.FillWholeMaxWidth;
                float spaceE = 16;
                Modifier vWithTag = LayoutShims.padding(
                        vertical, 24, spaceE);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementValues.SpaceBetween, AlignmentValues.Top, composer, 6);
                int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap boxed = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, vWithTag);
                ComposeUiNode.Companion.getClass();
                Function0 tag = NodeShims.Constructor;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(tag);
                } else {
                    composer.useNode();
                }
                RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, rowPolicy);
                RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, boxed);
                RuntimeShims.set(composer, compoundKeyHash, NodeShims.SetCompositeKeyHash);
                RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                RuntimeShims.set(composer, NodeShims.SetModifier, materialized);
                ComponentStyle templateStyle = ComponentStyle.OUTLINED;
                DhColors colors = (DhColors) owner;
                // arg1 is the template handler and arg2 the import handler; both buttons share the
                // same style, size and title color.
                Function0 onTemplate = (Function0) arg1;
                templateStyle.Avatar(2131165358, 24.0f, colors.title,
                        null, "模板", null, onTemplate, composer, 12607542, 40);
                Function0 onImport = (Function0) arg2;
                templateStyle.Avatar(2131165337, 24.0f, colors.title,
                        null, "导入", null, onImport, composer, 12607542, 40);
                // The row is closed before the spacer, so the 16-unit spacer sits below the row in
                // the sheet's column, not inside it.
                composer.endNode();
                ComposeCalls.Spacer(composer, LayoutShims.height(
                        fillMax, spaceE));
                return Unit.INSTANCE;
            }
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        case 3: {
            ColumnScope Card = (ColumnScope) a;
            Composer composer = (Composer) b;
            int changed = (Integer) c;
            Intrinsics.checkNotNullParameter(Card, "$this$Page");
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                ImportSession session = (ImportSession) arg1;
                // Null when either the session or its layout is null, which selects the prompt to
                // choose a file first.
                PlacementReport report = session != null ? session.layout : null;
                ComponentStyle filledCard = ComponentStyle.FILLED;
                ComponentStyle outlinedCard = ComponentStyle.OUTLINED;
                Object empty = RuntimeShims.Empty;
                ActionEditorDialog dialog = ActionEditorDialog.EMPTY;
                if (report == null) {
                    composer.startReplaceGroup(-1500117749);
                    filledCard.BodyText("还没有识别结果，请先选择文件。", null, null, composer, 3078, 6);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1499981349);
                    // Works from an empty report (empty map and lists) when the layout is null, so
                    // the code below never has to test for null.
                    PlacementReport safeLayout = session.layout;
                    List emptyList = CollectionsKt.emptyList();
                    if (safeLayout == null) {
                        safeLayout = new PlacementReport(MapsKt.emptyMap(),
                                emptyList, emptyList, emptyList);
                    }
                    // Shows a warning card when one slot looks like it holds more than one
                    // character; the else branch opens an empty group to keep the structure
                    // balanced.
                    if (safeLayout.hasMultiRoleSlot()) {
                        composer.startReplaceGroup(-1499537677);
                        dialog.ShowTitledCard("这像两个角色，请分别导入。", composer, 54);
                    } else {
                        composer.startReplaceGroup(-1519914287);
                    }
                    composer.endReplaceGroup();
                    // One fixed-key group wraps the whole slot loop; slots inside it are used by
                    // position, so each pass must visit the slots in the same order.
                    composer.startReplaceGroup(-1988030670);
                    for (SlotRole slot : (List<SlotRole>) SlotAssigner.slotOrder) {
                        // A slot missing from bySlot is given an empty list, so the chooser still
                        // appears with nothing to pick.
                        List groupsForSlot = (List) safeLayout.bySlot.get(slot);
                        if (groupsForSlot == null) {
                            groupsForSlot = emptyList;
                        }
                        FileGroup selectedGroup = session.findSelected(slot);
                        String label = SlotAssigner.slotLabel(slot);
                        // With no selected group the chooser gets a count of 0 and a null key.
                        int imageCount = selectedGroup != null ? selectedGroup.files.size() : 0;
                        String selectedKey = selectedGroup != null ? selectedGroup.key : null;
                        // The handler for each slot is rebuilt only when the session instance or
                        // the slot's ordinal changes, so a new session never reuses handlers bound
                        // to the old one.
                        boolean changedSession = composer.changedInstance(session) | composer.changed(slot.ordinal());
                        Object onPick = composer.rememberedValue();
                        if (changedSession || onPick == empty) {
                            onPick = new ActionHandler(3, session, slot);
                            composer.updateRememberedValue(onPick);
                        }
                        dialog.showGroupChooser(label, imageCount, groupsForSlot, selectedKey,
                                (Function1) onPick, composer, 196608);
                    }
                    composer.endReplaceGroup();
                    List extras = (List) safeLayout.extras;
                    if (!extras.isEmpty()) {
                        composer.startReplaceGroup(-1498777464);
                        outlinedCard.ItemText("额外动作（可选）", null, 0, composer, 3078, 6);
                        for (FileGroup extra : (Iterable<FileGroup>) extras) {
                            // Example: an extra named "wave" with 12 files is labeled "wave（12
                            // 帧）".
                            String rowText = extra.name + "（" + extra.files.size() + " 帧）";
                            Set selectedKeys = session.seenKeys;
                            // An empty seenKeys marks every extra as selected; otherwise only
                            // members count. Example: seenKeys {"wave"} checks the "wave" row and
                            // leaves the others unchecked.
                            boolean selected = true;
                            if (!selectedKeys.isEmpty()) {
                                selected = selectedKeys.contains(extra.key);
                            }
                            boolean changedExtra = composer.changedInstance(session) | composer.changedInstance(extra);
                            Object onToggle = composer.rememberedValue();
                            if (changedExtra || onToggle == empty) {
                                // Bound to both the session and this extra, and rebuilt if either
                                // instance changes.
                                onToggle = new ActionTask(9, session, extra);
                                composer.updateRememberedValue(onToggle);
                            }
                            outlinedCard.OptionItem(rowText, selected, null,
                                    (Function0) onToggle, composer, 24576);
                        }
                    } else {
                        composer.startReplaceGroup(-1519914287);
                    }
                    composer.endReplaceGroup();
                    // This closing note is shown whenever a report exists, whether or not every
                    // slot has a group.
                    filledCard.BodyText("缺少动作也能继续，先用待机代替。", null, null, composer, 3078, 6);
                    composer.endReplaceGroup();
                }
                // The spacer and everything after it appear in both branches, with or without a
                // report.
                ComposeCalls.Spacer(composer, LayoutShims.height(
                        Modifier.Companion, 12));
                // Cached with no change key: it is built on the first composition and kept
                // afterwards, so it always toggles the MutableState that arg2 held at that time.
                Object cached = composer.rememberedValue();
                if (cached == empty) {
                    cached = new StateToggleAction((MutableState) arg2, 28);
                    composer.updateRememberedValue(cached);
                }
                outlinedCard.Tile("预览效果", null, 2131165335, false, (Function0) cached, composer,
                        221574, 10);
                // The image card is shown only while the path state in owner is non-null; the two
                // adjacent group keys keep the shown and hidden forms apart.
                String imagePath = (String) ((MutableState) owner).getValue();
                if (imagePath == null) {
                    composer.startReplaceGroup(-1497827129);
                } else {
                    composer.startReplaceGroup(-1497827128);
                    dialog.ShowTitledCard(imagePath, composer, 48);
                }
                composer.endReplaceGroup();
                return Unit.INSTANCE;
            }
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        case 4: {
            RowScope SymbolRow = (RowScope) a;
            Composer composer = (Composer) b;
            int changed = (Integer) c;
            Intrinsics.checkNotNullParameter(SymbolRow, "$this$TabTopBar");
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                ComponentStyle outlinedRow = ComponentStyle.OUTLINED;
                DhColors colors = (DhColors) owner;
                long iconColor = colors.title;
                MainActivity activity = (MainActivity) arg1;
                // The group handler is keyed only on the activity instance, so a new MutableState
                // in arg2 alone does not rebuild it.
                boolean changedActivity = composer.changedInstance(activity);
                Object onGroup = composer.rememberedValue();
                Object empty = RuntimeShims.Empty;
                if (changedActivity || onGroup == empty) {
                    onGroup = new DollAction(activity, (MutableState) arg2, 8);
                    composer.updateRememberedValue(onGroup);
                }
                outlinedRow.Avatar(2131165339, 20.0f, iconColor, null, "分组",
                        null, (Function0) onGroup, composer, 12607542, 40);
                // A 4-unit gap separates the group and create buttons in the top bar row.
                ComposeCalls.Spacer(composer, LayoutShims.width(
                        Modifier.Companion, 4));
                // Each remembered handler needs its own change check, because every check and
                // every remembered value takes the next slot in order.
                boolean changedNav = composer.changedInstance(activity);
                Object onCreate = composer.rememberedValue();
                if (changedNav || onCreate == empty) {
                    onCreate = new ShizukuAction(activity, 26);
                    composer.updateRememberedValue(onCreate);
                }
                outlinedRow.Avatar(2131165418, 20.0f, colors.title,
                        null, "新建", null, (Function0) onCreate, composer, 12607542, 40);
                return Unit.INSTANCE;
            }
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        case 5: {
            LazyItemScope Item = (LazyItemScope) a;
            Composer composer = (Composer) b;
            int changed = (Integer) c;
            Intrinsics.checkNotNullParameter(Item, "$this$item");
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                MainScreens statusLogCard = MainScreens.Default;
                // The number shown in the row is the size of the list captured in arg2.
                int statusMessage = ((List) arg2).size();
                String statusText = (String) arg1;
                // True only for the exact label "未分组", which lets the row treat that group
                // differently.
                boolean groupLabel = Intrinsics.areEqual(statusText, "未分组");
                MutableState expanded = (MutableState) owner;
                // The row counts as expanded when the set held in owner contains this label.
                boolean hasData = ((Set) expanded.getValue()).contains(statusText);
                boolean changedText = composer.changed(statusText);
                Object onToggle = composer.rememberedValue();
                // Keyed only on the label; the handler keeps the expanded state it first captured.
                if (changedText || onToggle == RuntimeShims.Empty) {
                    onToggle = new SetValueTask(expanded, statusText);
                    composer.updateRememberedValue(onToggle);
                }
                statusLogCard.showListRow(statusText, statusMessage, groupLabel, hasData,
                        (Function0) onToggle, composer, 196608);
                return Unit.INSTANCE;
            }
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        case 6: {
            ColumnScope Card = (ColumnScope) a;
            Composer composer = (Composer) b;
            int changed = (Integer) c;
            Intrinsics.checkNotNullParameter(Card, "$this$Card");
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                List providers = (List) arg1;
                // An empty list gets the "no providers configured" message; a non-empty list gets
                // the "no matching providers" message.
                String msg = providers.isEmpty() ? "还没有配置任何供应商。" : "没有匹配的供应商。";
                long messageSize = TextUnitKt.pack(4294967296L, 15.0f);
                FontFamily c2 = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
                Texts.text(msg, null, ((DhColors) owner).title, messageSize,
                        null, c2, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 24576, 0, 261994);
                // The add-provider button is emitted only for an empty list; the else branch opens
                // an empty group with its own key.
                if (providers.isEmpty()) {
                    composer.startReplaceGroup(220194500);
                    Modifier.Companion fillMaxWidth = Modifier.Companion;
                    ComposeCalls.Spacer(composer, LayoutShims.width(fillMaxWidth, 0));
                    Modifier vWithTag = LayoutShims.padding(
                            fillMaxWidth, 0.0f, 12, 0.0f, 0.0f, 13);
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.TopStart, false);
                    int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap boxed = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, vWithTag);
                    ComposeUiNode.Companion.getClass();
                    Function0 tag = NodeShims.Constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(tag);
                    } else {
                        composer.useNode();
                    }
                    RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, measurePolicy);
                    RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, boxed);
                    RuntimeShims.set(composer, compoundKeyHash, NodeShims.SetCompositeKeyHash);
                    RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                    RuntimeShims.set(composer, NodeShims.SetModifier, materialized);
                    ComponentStyle addButton = ComponentStyle.FILLED;
                    Activity host = (Activity) arg2;
                    boolean changedHost = composer.changedInstance(host);
                    Object onClick = composer.rememberedValue();
                    if (changedHost || onClick == RuntimeShims.Empty) {
                        // Rebuilt when the host activity instance changes, so the button never
                        // routes through a stale activity.
                        onClick = new RouteActions(host, 7);
                        composer.updateRememberedValue(onClick);
                    }
                    addButton.Hint("添加供应商", null, (Function0) onClick, composer, 3078);
                    // Closes the box inside the empty-list branch, so a non-empty list emits no
                    // box at all.
                    composer.endNode();
                } else {
                    composer.startReplaceGroup(214726162);
                }
                composer.endReplaceGroup();
                return Unit.INSTANCE;
            }
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        case 7: {
            ColumnScope Alert = (ColumnScope) a;
            Composer composer = (Composer) b;
            int changed = (Integer) c;
            Intrinsics.checkNotNullParameter(Alert, "$this$Alert");
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                Available update = (Available) arg1;
                String installedVersion = update.currentVersion;
                UpdateCandidate candidate = update.candidate;
                String newVersion = candidate.versionName;
                String channelLabel = update.channel.prefix;
                // Example: installed "1.2", new "1.3" and channel prefix "beta" give a builder
                // holding "v1.2  →  v1.3（", which Counter.join receives together with "beta" and
                // "）".
                String currentVersion = Counter.join(new StringBuilder("v").append(installedVersion)
                        .append("  →  v").append(newVersion).append("（"), channelLabel, "）");
                DhColors colors = (DhColors) owner;
                // The version line uses the accent color and bold weight, set apart from the
                // subtitle-colored notes and the skip link.
                long headlineColor = colors.accent;
                long headlineSize = TextUnitKt.pack(4294967296L, 15.0f);
                FontFamily c3 = (FontFamily) composer.consume(NorrorenTheme.fontLocal);
                Texts.text(currentVersion, null, headlineColor, headlineSize,
                        ComposeValues.Bold, c3, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                        261930);
                String notesText = candidate.notes;
                // The notes box is emitted only when the candidate has non-empty notes.
                if (notesText.length() > 0) {
                    composer.startReplaceGroup(-1388590048);
                    Modifier vertical = LayoutShims.FillWholeMaxWidth;
                    float notesTopPadding = 12;
                    // Order matters: fill width, add top padding, clip to rounded corners, fill
                    // the background, then pad inside. Because the clip comes first, the plain
                    // rectangle background still shows rounded corners, and the last padding
                    // insets the text from the tinted edge.
                    Modifier fillWithPadding = ClipKt.clip(LayoutShims.padding(
                            vertical, 0.0f, notesTopPadding, 0.0f, 0.0f, 13), LayoutShims.roundedCorners(notesTopPadding));
                    Shape noTint = ComposeValues.RectangleShape;
                    Modifier pullToRefresh = LayoutShims.padding(CardOps.background(fillWithPadding, colors.soft, noTint),
                            notesTopPadding);
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.TopStart, false);
                    int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap boxed = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, pullToRefresh);
                    ComposeUiNode.Companion.getClass();
                    Function0 tag = NodeShims.Constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(tag);
                    } else {
                        composer.useNode();
                    }
                    RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, measurePolicy);
                    RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, boxed);
                    RuntimeShims.set(composer, compoundKeyHash, NodeShims.SetCompositeKeyHash);
                    RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                    RuntimeShims.set(composer, NodeShims.SetModifier, materialized);
                    long notesSize = TextUnitKt.pack(4294967296L, 12.0f);
                    FontFamily c4 = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
                    long notesMinHeight = TextUnitKt.pack(4294967296L, 18.0f);
                    Texts.text(notesText, null, colors.subtitle, notesSize,
                            null, c4, 0L, null, notesMinHeight, 0,
                            false, 0, 0, null, composer, 24576, 48, 259946);
                    composer.endNode();
                } else {
                    composer.startReplaceGroup(-1400483043);
                }
                composer.endReplaceGroup();
                float skipTopPadding = 12;
                Modifier declareStates = LayoutShims.padding(
                        LayoutShims.FillWholeMaxWidth, 0.0f, skipTopPadding, 0.0f, 0.0f, 13);
                // The "不再提醒此版本" text is made clickable with the handler from arg2, and the padding
                // applied first becomes part of the tappable area.
                Modifier fitVisibleItems = ClickableKt.clickableWithPressIndication(declareStates, (Function0) arg2, composer, 6);
                long skipTextSize = TextUnitKt.pack(4294967296L, 12.0f);
                FontFamily c5 = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
                TextAlign skipAlign = ScreenShims.textAlign(3);
                Texts.text("不再提醒此版本", fitVisibleItems, colors.subtitle, skipTextSize, null, c5, 0L,
                        skipAlign, 0L, 0, false, 0, 0, null, composer, 24582, 0, 260968);
                return Unit.INSTANCE;
            }
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        case 8: {
            ColumnScope AlertDialog = (ColumnScope) a;
            Composer composer = (Composer) b;
            int changed = (Integer) c;
            Intrinsics.checkNotNullParameter(AlertDialog, "$this$Alert");
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                Relation relation = (Relation) arg1;
                String sourceName = relation.sourceId;
                // An empty source id is shown as "（无标题）"; the target below gets the same rule.
                if (sourceName.length() == 0) {
                    sourceName = "（无标题）";
                }
                Object labelMap = MemoryPage.RelationTypeTranslations;
                // Uses Locale.ROOT so the key does not depend on the device locale, where rules
                // such as the Turkish dotted i would change the result.
                String typeKey = relation.relationType.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(typeKey, "toUpperCase(...)");
                // Falls back to the raw type when no translation exists. Example: type "likes"
                // becomes key "LIKES"; if that key is missing, the line reads "A  —likes→  B".
                Object relationLabel = ((Map) labelMap).getOrDefault(typeKey, relation.relationType);
                String targetName = relation.targetId;
                if (targetName.length() == 0) {
                    targetName = "（无标题）";
                }
                String relationLine = sourceName + "  —" + relationLabel + "→  " + targetName;
                DhColors colors = (DhColors) owner;
                long headlineColor = colors.title;
                long headlineSize = TextUnitKt.pack(4294967296L, 15.0f);
                FontFamily c6 = (FontFamily) composer.consume(NorrorenTheme.fontLocal);
                Texts.text(relationLine, null, headlineColor, headlineSize,
                        ComposeValues.Bold, c6, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                        261930);
                Modifier.Companion fillMaxSize = Modifier.Companion;
                float relationSpaceSize = 8;
                ComposeCalls.Spacer(composer, LayoutShims.height(
                        fillMaxSize, relationSpaceSize));
                // The description and its trailing spacer are emitted only when the description is
                // non-empty, so an empty one leaves no extra gap.
                if (relation.description.length() > 0) {
                    composer.startReplaceGroup(-197340408);
                    String confirmText = relation.description;
                    long confirmSize = TextUnitKt.pack(4294967296L, 12.0f);
                    FontFamily c7 = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
                    Texts.text(confirmText, null, colors.subtitle, confirmSize,
                            null, c7, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 24576, 0, 261994);
                    ComposeCalls.Spacer(composer, LayoutShims.height(
                            fillMaxSize, relationSpaceSize));
                } else {
                    composer.startReplaceGroup(-223025923);
                }
                composer.endReplaceGroup();
                MemoryPage.INSTANCE.InfoRow("强度", MemoryPage.formatPercent(relation.weight), composer, 6);
                ComposeCalls.Spacer(composer, LayoutShims.height(
                        fillMaxSize, 10));
                ComponentStyle deleteButton = ComponentStyle.OUTLINED;
                Function0 onDelete = (Function0) arg2;
                // Compares onDelete by equality, not by identity, so an equal handler keeps the
                // cached wrapper.
                boolean changedDelete = composer.changed(onDelete);
                Object onUpdate = composer.rememberedValue();
                if (changedDelete || onUpdate == RuntimeShims.Empty) {
                    onUpdate = new ClickWrapper(onDelete, 12);
                    composer.updateRememberedValue(onUpdate);
                }
                deleteButton.ActionButton("删除这条关系", null, 0, (Function0) onUpdate, composer, 24582, 6);
                return Unit.INSTANCE;
            }
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        default: {
            LazyItemScope LazyColumn = (LazyItemScope) a;
            Composer composer = (Composer) b;
            int changed = (Integer) c;
            Intrinsics.checkNotNullParameter(LazyColumn, "$this$item");
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                Modifier vertical = LayoutShims.FillWholeMaxWidth;
                float spaceE = 10;
                // Clip comes before the clickable so the press indication stays inside the rounded
                // shape, and padding comes after it so the padded area is also tappable; the value
                // 10 serves as both corner radius and padding.
                Modifier vWithTag = ClipKt.clip(
                        vertical, LayoutShims.roundedCorners(spaceE));
                Function1 onOpen = (Function1) arg1;
                boolean changedHandler = composer.changed(onOpen);
                MemoryNote entry = (MemoryNote) arg2;
                changedHandler |= composer.changedInstance(entry);
                Object clickHandler = composer.rememberedValue();
                // Rebuilt when either the open handler or the note instance changes, so a tap
                // always opens the note now shown.
                if (changedHandler || clickHandler == RuntimeShims.Empty) {
                    clickHandler = new ConfigSaveTask(onOpen, entry, 1);
                    composer.updateRememberedValue(clickHandler);
                }
                Modifier vWithTag2 = LayoutShims.padding(ClickableKt.clickableWithPressIndication(vWithTag, (Function0) clickHandler, composer, 0),
                        spaceE, 9);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer, 0);
                int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap boxed = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, vWithTag2);
                ComposeUiNode.Companion.getClass();
                Function0 tag = NodeShims.Constructor;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(tag);
                } else {
                    composer.useNode();
                }
                RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, columnPolicy);
                RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, boxed);
                RuntimeShims.set(composer, compoundKeyHash, NodeShims.SetCompositeKeyHash);
                RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                RuntimeShims.set(composer, NodeShims.SetModifier, materialized);
                String displayTitle = entry.title;
                // Untitled notes are shown as "（无标题）" instead of as an empty bold line.
                if (displayTitle.length() == 0) {
                    displayTitle = "（无标题）";
                }
                DhColors colors = (DhColors) owner;
                long titleSize = TextUnitKt.pack(4294967296L, 15.0f);
                FontFamily c4 = (FontFamily) composer.consume(NorrorenTheme.fontLocal);
                FontWeight bold = ComposeValues.Bold;
                Texts.text(displayTitle, null, colors.title, titleSize,
                        bold, c4, 0L,
                        null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960,
                        241450);
                // Newlines become spaces, so a multi-line note is previewed as one continuous run
                // of text.
                String displayContent = StringsKt.replace(entry.content, '\n', ' ', false);
                long contentSize = TextUnitKt.pack(4294967296L, 12.0f);
                FontFamily c5 = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
                Texts.text(displayContent, null, colors.subtitle, contentSize,
                        null, c5, 0L, null, 0L, 2, false,
                        1, 0, null, composer, 24576, 24960, 241514);
                // Closes the column that holds the title and content; the clipped, clickable
                // modifier applies to both.
                composer.endNode();
                return Unit.INSTANCE;
            }
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
    }
    }
}
