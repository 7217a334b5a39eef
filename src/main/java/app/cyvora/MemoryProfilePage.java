package app.cyvora;

import android.app.Activity;

import app.core.ColorAlpha;
import app.norroren.SearchCallback;
import app.doll.AppPrefs;
import ui.content.StyledComponent;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.ImportAction;
import app.ui.ScreenBinder;
import app.ui.TagSelectAction;
import app.ui.WidgetStyle;
import app.ui2.StateUpdater;

import base.Unit;
import checks.Intrinsics;
import draw.Clipping;
import foundation.Backgrounds;
import functions.Function0;
import functions.Function1;
import functions.Function3;
import graphics.Shapes;
import helpers.Shortcuts;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import layout.Arrangements;
import layout.BoxScopeImpl;
import layout.Boxes;
import layout.CardScope;
import layout.ColumnMeasurePolicy;
import layout.Columns;
import layout.LayoutUtils;
import layout.LayoutWeight;
import layout.RowMeasurePolicy;
import layout.Rows;
import layout.Sizes;
import lazy.LazyLists;
import app.ui4.BasicText;
import measure.MeasurePolicy;
import modifier.Alignments;
import modifier.EmptyModifier;
import modifier.HorizontalAlignment;
import modifier.Materializer;
import modifier.Modifier;
import modifier.VerticalAlignment;
import node.NodeFactory;
import node.NodeInit;
import node.NodeOps;
import node.NodeSetter;
import preconditions.Preconditions;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.CompositionLocal;
import runtime.EmptyMarker;
import runtime.LocalScope;
import runtime.MutableState;
import runtime.Updater;
import shapes.RoundedShapes;
import style.Color;

import java.util.List;

public final class MemoryProfilePage implements Function3 {
    public final DhColors $profile;
    public final String $profileId;
    public final MutableState $searchText;
    public final MutableState $editingState;
    public final MutableState $filterState;
    public final MutableState $expanded;
    public final List $tags;
    public final MutableState $tagState;
    public final List $entries;
    public final Activity $activity;
    public final MutableState $importState;
    public final MutableState $selectedEntry;
    public final MutableState $selectedTagState;
    public final MutableState $sortState;
    public final List $resultContent;
    public final MutableState $tabIndex;

    public MemoryProfilePage(DhColors dhColors, String str, MutableState searchText, MutableState editingState, MutableState filterState, MutableState expanded, List tags, MutableState tagState, List entries, Activity activity,
            MutableState importState, MutableState selectedEntry, MutableState selectedTagState, MutableState sortState, List resultContent, MutableState tabIndex) {
        this.$profile = dhColors;
        this.$profileId = str;
        this.$searchText = searchText;
        this.$editingState = editingState;
        this.$filterState = filterState;
        this.$expanded = expanded;
        this.$tags = tags;
        this.$tagState = tagState;
        this.$entries = entries;
        this.$activity = activity;
        this.$importState = importState;
        this.$selectedEntry = selectedEntry;
        this.$selectedTagState = selectedTagState;
        this.$sortState = sortState;
        this.$resultContent = resultContent;
        this.$tabIndex = tabIndex;
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CardScope cardScope = (CardScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Page");
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.changed(cardScope) ? 4 : 2;
        }
        if (composer.shouldExecute(iIntValue & 1, (iIntValue & 19) != 18)) {
            WidgetStyle filled = WidgetStyle.FILLED;
            MutableState searchText = this.$searchText;
            String str = (String) searchText.getValue();
            int length = ((String) searchText.getValue()).length();
            DhColors profile = this.$profile;
            MutableState editingState = this.$editingState;
            MutableState filterState = this.$filterState;
            MutableState expanded = this.$expanded;
            ComposableLambda trailingContent;
            if (length == 0) {
                composer.startReplaceGroup(-2076262906);
                composer.endGroup(false);
                trailingContent = null;
            } else {
                composer.startReplaceGroup(-2076241639);
                trailingContent = ComposableLambdas.rememberComposableLambda(1730533987, new ScreenBinder(profile, editingState, filterState, searchText, expanded, 7), composer);
                composer.endGroup(false);
            }
            Object objRememberedValue = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerConstants.EMPTY;
            if (objRememberedValue == emptyMarker) {
                objRememberedValue = new StateUpdater(searchText, expanded, 6);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function1 onSearchChange = (Function1) objRememberedValue;
            filled.TextInput(str, onSearchChange, null, null, "搜标题 / 正文 / 标签", false, false, 0, 0, trailingContent, composer, 27696, 484);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            float fF = 8;
            LayoutUtils.spacer(composer, Sizes.height(emptyModifier, fF));
            RowMeasurePolicy tagRowPolicy = Rows.rowPolicy(Arrangements.spacedBy(fF), Alignments.TOP, composer, 6);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalScope currentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifier tagRowModifier = Materializer.materialize(composer, emptyModifier);
            NodeFactory constructor = NodeOps.CONSTRUCTOR;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
            Updater.set(composer, setMeasurePolicy, tagRowPolicy);
            NodeSetter setDensity = NodeOps.SET_DENSITY;
            Updater.set(composer, setDensity, currentCompositionLocalScope);
            Integer keyHash = iHashCode;
            NodeSetter setCompositeKeyHash = NodeOps.SET_COMPOSITE_KEY_HASH;
            Updater.update(composer, keyHash, setCompositeKeyHash);
            NodeInit initCompositionLocals = NodeOps.INIT_COMPOSITION_LOCALS;
            Updater.init(composer, initCompositionLocals);
            NodeSetter setModifier = NodeOps.SET_MODIFIER;
            Updater.set(composer, setModifier, tagRowModifier);
            MemoryPage memoryPage = MemoryPage.instance;
            MutableState tagState = this.$tagState;
            boolean zA = Intrinsics.areEqual((String) tagState.getValue(), "\u0000all");
            Object objRememberedValue7 = composer.rememberedValue();
            if (objRememberedValue7 == emptyMarker) {
                objRememberedValue7 = new StateActions(tagState, 19);
                composer.updateRememberedValue(objRememberedValue7);
            }
            memoryPage.renderLabelText("全部", zA, (Function0) objRememberedValue7, composer, 390);
            boolean zA2 = Intrinsics.areEqual((String) tagState.getValue(), "\u0000none");
            Object objRememberedValue8 = composer.rememberedValue();
            if (objRememberedValue8 == emptyMarker) {
                objRememberedValue8 = new StateActions(tagState, 20);
                composer.updateRememberedValue(objRememberedValue8);
            }
            memoryPage.renderLabelText("未分类", zA2, (Function0) objRememberedValue8, composer, 390);
            List list2 = this.$tags;
            if (list2.size() > 0) {
                composer.startReplaceGroup(-408504210);
                String strShortenName = MemoryPage.shortenName((String) list2.get(0));
                boolean zSelected = Intrinsics.areEqual((String) tagState.getValue(), list2.get(0));
                boolean zChanged = composer.changedInstance(list2);
                Object objRememberedValue5 = composer.rememberedValue();
                if (zChanged || objRememberedValue5 == emptyMarker) {
                    objRememberedValue5 = new TagSelectAction(21, list2, tagState);
                    composer.updateRememberedValue(objRememberedValue5);
                }
                memoryPage.renderLabelText(strShortenName, zSelected, (Function0) objRememberedValue5, composer, 0);
            } else {
                composer.startReplaceGroup(-419663001);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            float fF2 = 10;
            LayoutUtils.spacer(composer, Sizes.height(emptyModifier, fF2));
            Modifier listBoxModifier = Backgrounds.background(Clipping.clip(CardScope.fillRemaining(cardScope, Sizes.FILL_MAX_WIDTH), RoundedShapes.rounded(16)), profile.surface, Shapes.RECTANGLE);
            MeasurePolicy listBoxPolicy = Boxes.boxPolicy(Alignments.TOP_START, false);
            int iHashCode2 = Long.hashCode(composer.compoundKeyHash);
            LocalScope currentCompositionLocalScope2 = composer.currentCompositionLocalScope();
            Modifier listBoxMaterialized = Materializer.materialize(composer, listBoxModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, listBoxPolicy);
            Updater.set(composer, setDensity, currentCompositionLocalScope2);
            Shortcuts.setCompositeKeyHash(iHashCode2, composer, setCompositeKeyHash, composer, initCompositionLocals);
            Updater.set(composer, setModifier, listBoxMaterialized);
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            boolean zChangedProfile = composer.changed(profile);
            List entries = this.$entries;
            boolean zChanged2 = zChangedProfile | composer.changedInstance(entries);
            Activity activity = this.$activity;
            boolean zChanged3 = zChanged2 | composer.changedInstance(activity);
            String profileId = this.$profileId;
            boolean zChanged4 = zChanged3 | composer.changed(profileId);
            Object objRememberedValue4 = composer.rememberedValue();
            if (zChanged4 || objRememberedValue4 == emptyMarker) {
                MutableState selectedTagState = this.$selectedTagState;
                MutableState sortState = this.$sortState;
                MutableState selectedEntry = this.$selectedEntry;
                objRememberedValue4 = new LoreEntry(profile, filterState, activity, profileId, entries, selectedEntry, selectedTagState, sortState, editingState);
                composer.updateRememberedValue(objRememberedValue4);
            }
            Function1 itemContent = (Function1) objRememberedValue4;
            Modifier listModifier = Sizes.fillMaxSize(1.0f);
            MutableState importState = this.$importState;
            boolean zChangedImport = composer.changed(importState);
            Object objRememberedValue9 = composer.rememberedValue();
            if (zChangedImport || objRememberedValue9 == emptyMarker) {
                objRememberedValue9 = new StateUpdater(filterState, importState, 4);
                composer.updateRememberedValue(objRememberedValue9);
            }
            LazyLists.lazyColumn(itemContent, listModifier, (Function1) objRememberedValue9, composer, 48, 0);
            boolean noEntries = entries.isEmpty();
            WidgetStyle outlined = WidgetStyle.OUTLINED;
            if (noEntries) {
                composer.startReplaceGroup(864011623);
                Modifier emptyBoxModifier = Sizes.fillMaxSize(1.0f);
                MeasurePolicy emptyBoxPolicy = Boxes.boxPolicy(Alignments.CENTER, false);
                int iHashCode3 = Long.hashCode(composer.compoundKeyHash);
                LocalScope currentCompositionLocalScope3 = composer.currentCompositionLocalScope();
                Modifier emptyBoxMaterialized = Materializer.materialize(composer, emptyBoxModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, setMeasurePolicy, emptyBoxPolicy);
                Updater.set(composer, setDensity, currentCompositionLocalScope3);
                Shortcuts.setCompositeKeyHash(iHashCode3, composer, setCompositeKeyHash, composer, initCompositionLocals);
                Updater.set(composer, setModifier, emptyBoxMaterialized);
                HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
                ColumnMeasurePolicy emptyColumnPolicy = Columns.columnPolicy(Arrangements.CENTER, centerHorizontally, composer, 48);
                int iHashCode4 = Long.hashCode(composer.compoundKeyHash);
                LocalScope currentCompositionLocalScope4 = composer.currentCompositionLocalScope();
                Modifier emptyColumnMaterialized = Materializer.materialize(composer, emptyModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, setMeasurePolicy, emptyColumnPolicy);
                Updater.set(composer, setDensity, currentCompositionLocalScope4);
                Shortcuts.setCompositeKeyHash(iHashCode4, composer, setCompositeKeyHash, composer, initCompositionLocals);
                Updater.set(composer, setModifier, emptyColumnMaterialized);
                outlined.IconGlyph(2131165424, 28.0f, profile.line, null, composer, 24630, 8);
                LayoutUtils.spacer(composer, Sizes.height(emptyModifier, fF2));
                List list3 = this.$resultContent;
                String str4 = list3.isEmpty() ? "还没有记下什么" : "这一分类下没有内容";
                long jSp = ColorAlpha.sp(0x100000000L, 15.0f);
                CompositionLocal typographyLocal = NorrorenTheme.typographyLocal;
                Color color = (Color) composer.consume(typographyLocal);
                BasicText.draw(str4, null, profile.subtitle, jSp, null, color, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
                LayoutUtils.spacer(composer, Sizes.height(emptyModifier, 6));
                String str5 = list3.isEmpty() ? "聊天时她会自己写进来；也可以手动加一条" : "换个分类或关键词看看";
                long jSp2 = ColorAlpha.sp(0x100000000L, 12.0f);
                Color color2 = (Color) composer.consume(typographyLocal);
                BasicText.draw(str5, null, profile.line, jSp2, null, color2, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
                composer.endGroup(true);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(848568229);
                composer.endGroup(false);
            }
            if ((Boolean) expanded.getValue() && Shortcuts.trimmedLength((String) searchText.getValue()) > 0) {
                composer.startReplaceGroup(865391774);
                Object objRememberedValue10 = composer.rememberedValue();
                if (objRememberedValue10 == emptyMarker) {
                    SearchCallback searchCallback = new SearchCallback(editingState, filterState, searchText, expanded, 2);
                    composer.updateRememberedValue(searchCallback);
                    objRememberedValue10 = searchCallback;
                }
                Function1 onMatchSelected = (Function1) objRememberedValue10;
                Object objRememberedValue11 = composer.rememberedValue();
                if (objRememberedValue11 == emptyMarker) {
                    objRememberedValue11 = new StateActions(expanded, 3);
                    composer.updateRememberedValue(objRememberedValue11);
                }
                memoryPage.renderMatches(entries, onMatchSelected, (Function0) objRememberedValue11, composer, 432);
            } else {
                composer.startReplaceGroup(848568229);
            }
            composer.endGroup(false);
            memoryPage.renderAddButton(LayoutUtils.padding(boxScope.align(emptyModifier, Alignments.BOTTOM_END), fF), composer, 0);
            composer.endGroup(true);
            LayoutUtils.spacer(composer, Sizes.height(emptyModifier, fF));
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy toolbarPolicy = Rows.rowPolicy(Arrangements.START, centerVertically, composer, 48);
            int iHashCode5 = Long.hashCode(composer.compoundKeyHash);
            LocalScope currentCompositionLocalScope5 = composer.currentCompositionLocalScope();
            Modifier toolbarMaterialized = Materializer.materialize(composer, emptyModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, toolbarPolicy);
            Updater.set(composer, setDensity, currentCompositionLocalScope5);
            Shortcuts.setCompositeKeyHash(iHashCode5, composer, setCompositeKeyHash, composer, initCompositionLocals);
            Updater.set(composer, setModifier, toolbarMaterialized);
            Object objRememberedValue12 = composer.rememberedValue();
            if (objRememberedValue12 == emptyMarker) {
                objRememberedValue12 = new StateActions(filterState, 4);
                composer.updateRememberedValue(objRememberedValue12);
            }
            memoryPage.renderCaption(2131165362, 438, composer, (Function0) objRememberedValue12, "适配");
            LayoutUtils.spacer(composer, Sizes.width(emptyModifier, fF2));
            Object objRememberedValue13 = composer.rememberedValue();
            if (objRememberedValue13 == emptyMarker) {
                objRememberedValue13 = new StateActions(filterState, 10);
                composer.updateRememberedValue(objRememberedValue13);
            }
            memoryPage.renderCaption(2131165427, 438, composer, (Function0) objRememberedValue13, "放大");
            LayoutUtils.spacer(composer, Sizes.width(emptyModifier, fF2));
            Object objRememberedValue14 = composer.rememberedValue();
            if (objRememberedValue14 == emptyMarker) {
                objRememberedValue14 = new StateActions(filterState, 12);
                composer.updateRememberedValue(objRememberedValue14);
            }
            memoryPage.renderCaption(2131165428, 438, composer, (Function0) objRememberedValue14, "缩小");
            if (1.0f <= 0.0d) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            LayoutUtils.spacer(composer, new LayoutWeight(1.0f, true));
            boolean zC = composer.changedInstance(activity) | composer.changed(profileId);
            Object objRememberedValue15 = composer.rememberedValue();
            MutableState tabIndex = this.$tabIndex;
            if (zC || objRememberedValue15 == emptyMarker) {
                ImportAction importAction = new ImportAction(activity, profileId, filterState, tabIndex, 13);
                composer.updateRememberedValue(importAction);
                objRememberedValue15 = importAction;
            }
            memoryPage.renderCaption(2131165330, 54, composer, (Function0) objRememberedValue15, "导入");
            composer.endGroup(true);
            boolean zC2 = composer.changed(((Number) tabIndex.getValue()).intValue()) | composer.changed(profileId);
            Object objRememberedValue16 = composer.rememberedValue();
            if (zC2 || objRememberedValue16 == emptyMarker) {
                String string = AppPrefs.prefs(activity).getString("mem2_profile_".concat(AppPrefs.encodeSegment(profileId)), "");
                objRememberedValue16 = string == null ? "" : string;
                composer.updateRememberedValue(objRememberedValue16);
            }
            String str6 = (String) objRememberedValue16;
            if (str6.length() > 0) {
                composer.startReplaceGroup(-2067917922);
                LayoutUtils.spacer(composer, Sizes.height(emptyModifier, fF2));
                outlined.Card(null, false, "关于主人的印象", 0, ComposableLambdas.rememberComposableLambda(676721444, new StyledComponent(str6, profile, 2), composer), composer, 1769856, 27);
            } else {
                composer.startReplaceGroup(-2086672085);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
