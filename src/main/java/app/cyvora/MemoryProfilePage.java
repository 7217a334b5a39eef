package app.cyvora;

import android.app.Activity;

import androidx.compose.ui.unit.TextUnitKt;
import app.norroren.SearchCallback;
import app.doll.AppPrefs;
import ui.content.StyledComponent;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.NorrorenTask;
import app.ui.ScreenBinder;
import app.ui.TagSelectAction;
import app.ui.ComponentStyle;
import app.ui2.StateUpdater;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.draw.ClipKt;
import app.ui2.CardOps;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.ui.ComposeValues;
import kotlin.text.StringsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.ComposeCalls;
import app.ui.ArrangementValues;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import app.ui.LayoutShims;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import app.ui.ComposeCalls;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import material.Texts;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui.AlignmentValues;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui.NodeShims;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.runtime.Composer;
import app.ui.ComposeValues;
import androidx.compose.runtime.CompositionLocal;
import java.lang.Object;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import app.ui.RuntimeShims;
import app.ui.LayoutShims;
import androidx.compose.ui.text.font.FontFamily;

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
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        ColumnScope cardScope = (ColumnScope) obj;
        Composer composer = (Composer) composerArg;
        int iIntValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Page");
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.changed(cardScope) ? 4 : 2;
        }
        if (composer.shouldExecute((iIntValue & 19) != 18, iIntValue & 1)) {
            ComponentStyle filled = ComponentStyle.FILLED;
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
                composer.endReplaceGroup();
                trailingContent = null;
            } else {
                composer.startReplaceGroup(-2076241639);
                trailingContent = ComposeCalls.rememberComposableLambda(1730533987, new ScreenBinder(profile, editingState, filterState, searchText, expanded, 7), composer);
                composer.endReplaceGroup();
            }
            Object objRememberedValue = composer.rememberedValue();
            Object emptyMarker = ComposeValues.Empty;
            if (objRememberedValue == emptyMarker) {
                objRememberedValue = new StateUpdater(searchText, expanded, 6);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function1 onSearchChange = (Function1) objRememberedValue;
            filled.TextInput(str, onSearchChange, null, null, "搜标题 / 正文 / 标签", false, false, 0, 0, trailingContent, composer, 27696, 484);
            Modifier.Companion emptyModifier = Modifier.Companion;
            float fF = 8;
            ComposeCalls.Spacer(composer, LayoutShims.height(emptyModifier, fF));
            MeasurePolicy tagRowPolicy = RowKt.rowMeasurePolicy(LayoutShims.spacedBy(fF), AlignmentValues.Top, composer, 6);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier tagRowModifier = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            Function0 constructor = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeShims.SetMeasurePolicy;
            RuntimeShims.set(composer, setMeasurePolicy, tagRowPolicy);
            Function2 setDensity = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set(composer, setDensity, currentCompositionLocalScope);
            Integer keyHash = iHashCode;
            Function2 setCompositeKeyHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set(composer, keyHash, setCompositeKeyHash);
            Function1 initCompositionLocals = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init(composer, initCompositionLocals);
            Function2 setModifier = NodeShims.SetModifier;
            RuntimeShims.set(composer, setModifier, tagRowModifier);
            MemoryPage memoryPage = MemoryPage.INSTANCE;
            MutableState tagState = this.$tagState;
            boolean zA = Intrinsics.areEqual((String) tagState.getValue(), "\u0000all");
            Object objRememberedValue7 = composer.rememberedValue();
            if (objRememberedValue7 == emptyMarker) {
                objRememberedValue7 = new StateAction(tagState, 19);
                composer.updateRememberedValue(objRememberedValue7);
            }
            memoryPage.FilterChip("全部", zA, (Function0) objRememberedValue7, composer, 390);
            boolean zA2 = Intrinsics.areEqual((String) tagState.getValue(), "\u0000none");
            Object objRememberedValue8 = composer.rememberedValue();
            if (objRememberedValue8 == emptyMarker) {
                objRememberedValue8 = new StateAction(tagState, 20);
                composer.updateRememberedValue(objRememberedValue8);
            }
            memoryPage.FilterChip("未分类", zA2, (Function0) objRememberedValue8, composer, 390);
            List list2 = this.$tags;
            if (list2.size() > 0) {
                composer.startReplaceGroup(-408504210);
                for (int i = 0; i < list2.size(); i++) {
                    String strShortenName = MemoryPage.shortId((String) list2.get(i));
                    boolean zSelected = Intrinsics.areEqual((String) tagState.getValue(), list2.get(i));
                    boolean zChanged = composer.changedInstance(list2);
                    Object objRememberedValue5 = composer.rememberedValue();
                    if (zChanged || objRememberedValue5 == emptyMarker) {
                        objRememberedValue5 = new TagSelectAction(21, list2.subList(i, i + 1), tagState);
                        composer.updateRememberedValue(objRememberedValue5);
                    }
                    memoryPage.FilterChip(strShortenName, zSelected, (Function0) objRememberedValue5, composer, 0);
                }
            } else {
                composer.startReplaceGroup(-419663001);
            }
            composer.endReplaceGroup();
            composer.endNode();
            float fF2 = 10;
            ComposeCalls.Spacer(composer, LayoutShims.height(emptyModifier, fF2));
            Modifier listBoxModifier = CardOps.background(ClipKt.clip(LayoutShims.weight(cardScope, ComposeValues.FillWholeMaxWidth), LayoutShims.roundedCorners(16)), profile.card, ComposeValues.RectangleShape);
            MeasurePolicy listBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.TopStart, false);
            int iHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalScope2 = composer.getCurrentCompositionLocalMap();
            Modifier listBoxMaterialized = ComposedModifierKt.materializeModifier(composer, listBoxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, listBoxPolicy);
            RuntimeShims.set(composer, setDensity, currentCompositionLocalScope2);
            RuntimeShims.setHashAndInit(iHashCode2, composer, setCompositeKeyHash, composer, initCompositionLocals);
            RuntimeShims.set(composer, setModifier, listBoxMaterialized);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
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
            Modifier listModifier = LayoutShims.fillMaxSize(1.0f);
            MutableState importState = this.$importState;
            boolean zChangedImport = composer.changed(importState);
            Object objRememberedValue9 = composer.rememberedValue();
            if (zChangedImport || objRememberedValue9 == emptyMarker) {
                objRememberedValue9 = new StateUpdater(filterState, importState, 4);
                composer.updateRememberedValue(objRememberedValue9);
            }
            AndroidView_androidKt.AndroidView(itemContent, listModifier, (Function1) objRememberedValue9, composer, 48, 0);
            boolean noEntries = entries.isEmpty();
            ComponentStyle outlined = ComponentStyle.OUTLINED;
            if (noEntries) {
                composer.startReplaceGroup(864011623);
                Modifier emptyBoxModifier = LayoutShims.fillMaxSize(1.0f);
                MeasurePolicy emptyBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
                int iHashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionLocalScope3 = composer.getCurrentCompositionLocalMap();
                Modifier emptyBoxMaterialized = ComposedModifierKt.materializeModifier(composer, emptyBoxModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                RuntimeShims.set(composer, setMeasurePolicy, emptyBoxPolicy);
                RuntimeShims.set(composer, setDensity, currentCompositionLocalScope3);
                RuntimeShims.setHashAndInit(iHashCode3, composer, setCompositeKeyHash, composer, initCompositionLocals);
                RuntimeShims.set(composer, setModifier, emptyBoxMaterialized);
                Alignment.Horizontal centerHorizontally = AlignmentValues.CenterHorizontally;
                MeasurePolicy emptyColumnPolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Center, centerHorizontally, composer, 48);
                int iHashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionLocalScope4 = composer.getCurrentCompositionLocalMap();
                Modifier emptyColumnMaterialized = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                RuntimeShims.set(composer, setMeasurePolicy, emptyColumnPolicy);
                RuntimeShims.set(composer, setDensity, currentCompositionLocalScope4);
                RuntimeShims.setHashAndInit(iHashCode4, composer, setCompositeKeyHash, composer, initCompositionLocals);
                RuntimeShims.set(composer, setModifier, emptyColumnMaterialized);
                outlined.IconGlyph(2131165424, 28.0f, profile.line, null, composer, 24630, 8);
                ComposeCalls.Spacer(composer, LayoutShims.height(emptyModifier, fF2));
                List list3 = this.$resultContent;
                String emptyTitle = list3.isEmpty() ? "还没有记下什么" : "这一分类下没有内容";
                long jSp = TextUnitKt.pack(0x100000000L, 15.0f);
                CompositionLocal typographyLocal = NorrorenTheme.typographyLocal;
                FontFamily color = (FontFamily) composer.consume(typographyLocal);
                Texts.text(emptyTitle, null, profile.subtitle, jSp, null, color, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
                ComposeCalls.Spacer(composer, LayoutShims.height(emptyModifier, 6));
                String emptyHint = list3.isEmpty() ? "聊天时她会自己写进来；也可以手动加一条" : "换个分类或关键词看看";
                long jSp2 = TextUnitKt.pack(0x100000000L, 12.0f);
                FontFamily color2 = (FontFamily) composer.consume(typographyLocal);
                Texts.text(emptyHint, null, profile.line, jSp2, null, color2, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(848568229);
                composer.endReplaceGroup();
            }
            if ((Boolean) expanded.getValue() && StringsKt.trim((String) searchText.getValue()).length() > 0) {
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
                    objRememberedValue11 = new StateAction(expanded, 3);
                    composer.updateRememberedValue(objRememberedValue11);
                }
                memoryPage.SearchResultsPanel(entries, onMatchSelected, (Function0) objRememberedValue11, composer, 432);
            } else {
                composer.startReplaceGroup(848568229);
            }
            composer.endReplaceGroup();
            memoryPage.GraphLegend(LayoutShims.padding(boxScope.align(emptyModifier, AlignmentValues.BottomEnd), fF), composer, 0);
            composer.endNode();
            ComposeCalls.Spacer(composer, LayoutShims.height(emptyModifier, fF));
            Alignment.Vertical centerVertically = AlignmentValues.CenterVertically;
            MeasurePolicy toolbarPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, centerVertically, composer, 48);
            int iHashCode5 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalScope5 = composer.getCurrentCompositionLocalMap();
            Modifier toolbarMaterialized = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, toolbarPolicy);
            RuntimeShims.set(composer, setDensity, currentCompositionLocalScope5);
            RuntimeShims.setHashAndInit(iHashCode5, composer, setCompositeKeyHash, composer, initCompositionLocals);
            RuntimeShims.set(composer, setModifier, toolbarMaterialized);
            Object objRememberedValue12 = composer.rememberedValue();
            if (objRememberedValue12 == emptyMarker) {
                objRememberedValue12 = new StateAction(filterState, 4);
                composer.updateRememberedValue(objRememberedValue12);
            }
            memoryPage.IconLabelChip(2131165362, 438, composer, (Function0) objRememberedValue12, "适配");
            ComposeCalls.Spacer(composer, LayoutShims.width(emptyModifier, fF2));
            Object objRememberedValue13 = composer.rememberedValue();
            if (objRememberedValue13 == emptyMarker) {
                objRememberedValue13 = new StateAction(filterState, 10);
                composer.updateRememberedValue(objRememberedValue13);
            }
            memoryPage.IconLabelChip(2131165427, 438, composer, (Function0) objRememberedValue13, "放大");
            ComposeCalls.Spacer(composer, LayoutShims.width(emptyModifier, fF2));
            Object objRememberedValue14 = composer.rememberedValue();
            if (objRememberedValue14 == emptyMarker) {
                objRememberedValue14 = new StateAction(filterState, 12);
                composer.updateRememberedValue(objRememberedValue14);
            }
            memoryPage.IconLabelChip(2131165428, 438, composer, (Function0) objRememberedValue14, "缩小");
            if (1.0f <= 0.0d) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            ComposeCalls.Spacer(composer, new LayoutWeightElement(1.0f, true));
            boolean zC = composer.changedInstance(activity) | composer.changed(profileId);
            Object objRememberedValue15 = composer.rememberedValue();
            MutableState tabIndex = this.$tabIndex;
            if (zC || objRememberedValue15 == emptyMarker) {
                NorrorenTask importAction = new NorrorenTask(activity, profileId, filterState, tabIndex, 13);
                composer.updateRememberedValue(importAction);
                objRememberedValue15 = importAction;
            }
            memoryPage.IconLabelChip(2131165330, 54, composer, (Function0) objRememberedValue15, "导入");
            composer.endNode();
            boolean zC2 = composer.changed(((Number) tabIndex.getValue()).intValue()) | composer.changed(profileId);
            Object objRememberedValue16 = composer.rememberedValue();
            if (zC2 || objRememberedValue16 == emptyMarker) {
                String string = AppPrefs.prefs(activity).getString("mem2_profile_".concat(AppPrefs.encodeSegment(profileId)), "");
                objRememberedValue16 = string == null ? "" : string;
                composer.updateRememberedValue(objRememberedValue16);
            }
            String impression = (String) objRememberedValue16;
            if (impression.length() > 0) {
                composer.startReplaceGroup(-2067917922);
                ComposeCalls.Spacer(composer, LayoutShims.height(emptyModifier, fF2));
                outlined.Card(null, false, "关于主人的印象", 0, ComposeCalls.rememberComposableLambda(676721444, new StyledComponent(impression, profile, 2), composer), composer, 1769856, 27);
            } else {
                composer.startReplaceGroup(-2086672085);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
