package app.chat;

import app.ui.ImageShims;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.graphics.Shape;
import app.ui.LazyShims;
import app.ui3.ScreenShims;

import androidx.compose.runtime.EffectsKt;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.AlignmentValues;
import app.ui.ArrangementValues;
import app.ui.ComposeCalls;
import app.ui.ComposeValues;
import app.ui.LayoutShims;
import app.ui.NodeShims;
import app.ui.RuntimeShims;
import app.ui2.CardOps;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import material.Texts;

import app.ui.ColumnOptionsSection;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;

import app.ui2.ComposeContentLambda;
import app.ui2.ConversationMenuContent;
import app.chat.PageLambda;
import app.ui2.PersonaLabelContent;
import app.ui2.ReloadCounter;
import app.ui2.ResultTask;

import app.cyvora.ActivityAction;
import app.cyvora.ProfileSettingsCallback;

import app.ui3.LazyListBuilder;

import app.provider.SectionContent;

import app.sheet.StateAction;

import app.memory.StateSetter;

import androidx.compose.foundation.layout.RowScopeInstance;
import kotlin.collections.EmptyList;

import android.animation.ValueAnimator;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import com.norroren.app.ChatActivity;
import com.norroren.app.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.compose.foundation.layout.BoxKt;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;

import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * 聊天列表页。
 *
 * - 页头"聊天"
 * - 搜索框（placeholder"搜索会话或人偶名"）
 * - 过滤 Chip 行：全部 / 未读 / 置顶 + 最右侧 归档 Chip（归档视图下为"返回"）
 * - 主区：加载中 → 空 → 列表
 * - ChatRow：头像 + 标题 + 标记（段会话 / 免打扰 / 置顶） + 预览 + 右列时间与未读数
 * - 会话操作弹窗、重命名弹窗（保存 + 取消）
 */
public final class ChatListUi {

    public static final ChatListUi INSTANCE = new ChatListUi();

    public static final float contentPadding = 16f;

    public static void openChat(MainActivity host, String convId) {
        // 聊天页显示当前会话：点中的会话设为当前
        ConversationStore.setCurrentConversation(host, convId);
        ConversationStore.markRead(host, convId);
        try {
            Intent intent = new Intent(host, ChatActivity.class);
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 26 && !ValueAnimator.areAnimatorsEnabled()) {
                host.startActivity(intent);
                host.overridePendingTransition(0, 0);
            } else if (sdkInt >= 34) {
                ActivityOptions options = ActivityOptions.makeCustomAnimation(
                        host, 2130771993, 2130771994);
                host.startActivity(intent, options.toBundle());
            } else {
                host.startActivity(intent);
                host.overridePendingTransition(2130771993, 2130771994);
            }
        } catch (Throwable e) {
            app.core.DebugLog.warnWithError("Norroren", "ignored", e);
        }
    }

    /**
     * 头像：有可用 bitmap 时显示图片，否则显示图标。
     */
    public final void SegmentItem(final Row row, Composer $composer, final int $changed) {
        $composer.startRestartGroup(-1963389678);
        int $dirty = ($composer.changedInstance(row) ? 4 : 2) | $changed;
        if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            $composer.skipToGroupEnd();
        } else {
            DhColors c = (DhColors) $composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier modifier = CardOps.background(
                    ClipKt.clip(LayoutShims.size(Modifier.Companion, 52), LayoutShims.roundedCorners(999)), c.capsule, ComposeValues.RectangleShape);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
            int hash = RuntimeShims.compositeKeyHash($composer);
            CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 compositionKey = NodeShims.Constructor;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(compositionKey);
            } else {
                $composer.useNode();
            }
            RuntimeShims.set($composer, NodeShims.SetMeasurePolicy, measurePolicy);
            RuntimeShims.set($composer, NodeShims.SetResolvedCompositionLocals, compositionLocalMap);
            RuntimeShims.set($composer, hash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init($composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set($composer, NodeShims.SetModifier, modifierMaterialize);
            Bitmap bm = row.avatar;
            if (bm != null && !bm.isRecycled()) {
                $composer.startReplaceGroup(913007021);
                ImageShims.Image(AndroidImageBitmap_androidKt.asImageBitmap(bm), null, LayoutShims.fillMaxSize(1.0F), ComposeValues.Crop, $composer, 25008);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(913387701);
                ComponentStyle.OUTLINED.icon(
                        row.isPet ? 2131165425 : 2131165419,
                        24f, c.subtitle, null, $composer, 24624, 8);
                $composer.endReplaceGroup();
            }
            $composer.endNode();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = $composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new ActionCallback(this, row, $changed, 12));
        }
    }

    /**
     * 单条聊天行。
     */
    public final void ChatRow(final Row row, final Function0 onClick, final Function0 onLongClick, Composer $composer, final int $changed) {
        $composer.startRestartGroup(-648222365);
        int $dirty = $changed | ($composer.changedInstance(row) ? 4 : 2) | ($composer.changedInstance(onClick) ? 32 : 16) | ($composer.changedInstance(onLongClick) ? 256 : 128);
        if (!$composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            $composer.skipToGroupEnd();
        } else {
            DhColors c = (DhColors) $composer.consume(NorrorenTheme.dhColorsLocal);
            Shape shape = LayoutShims.roundedCorners(16);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier background = CardOps.border(
                    CardOps.background(ClipKt.clip(ComposeValues.FillWholeMaxWidth, shape), c.card, ComposeValues.RectangleShape),
                    1, c.line, shape);
            Modifier bgClickable = app.core.ClickableKt.combinedClickableWithPress(background, onClick, onLongClick, $composer);
            float rowPadding = 12;
            Modifier rowModifier = LayoutShims.padding(bgClickable, rowPadding);
            Alignment.Vertical centerVertically = AlignmentValues.CenterVertically;
            Arrangement.Horizontal horizontalStart = ArrangementValues.Start;
            MeasurePolicy measureContainer = RowKt.rowMeasurePolicy(horizontalStart, centerVertically, $composer, 48);
            int container = RuntimeShims.compositeKeyHash($composer);
            CompositionLocalMap scope = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 compositionKey = NodeShims.Constructor;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(compositionKey);
            } else {
                $composer.useNode();
            }
            Function2 setterContainer = NodeShims.SetMeasurePolicy;
            RuntimeShims.set($composer, setterContainer, measureContainer);
            Function2 setterContainer2 = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set($composer, setterContainer2, scope);
            Integer containerHash = container;
            Function2 setterHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set($composer, containerHash, setterHash);
            Function1 applyInit = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init($composer, applyInit);
            Function2 setterModifier = NodeShims.SetModifier;
            RuntimeShims.set($composer, setterModifier, modifierMaterialize);
            ChatListUi ui = ChatListUi.INSTANCE;
            ui.SegmentItem(row, $composer, ($dirty & 14) | 48);
            ComposeCalls.Spacer($composer, LayoutShims.width(modifierCompanion, rowPadding));
            Modifier weighted = ComposeCalls.weight(1.0F);
            Arrangement.Vertical verticalTop = ArrangementValues.Top;
            MeasurePolicy measureName = ColumnKt.columnMeasurePolicy(verticalTop, AlignmentValues.Start, $composer, 0);
            int name = RuntimeShims.compositeKeyHash($composer);
            CompositionLocalMap nameScope = $composer.getCurrentCompositionLocalMap();
            Modifier nameMod = ComposedModifierKt.materializeModifier($composer, weighted);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(compositionKey);
            } else {
                $composer.useNode();
            }
            RuntimeShims.set($composer, setterContainer, measureName);
            RuntimeShims.set($composer, setterContainer2, nameScope);
            RuntimeShims.setHashAndInit(name, $composer, setterHash, $composer, applyInit);
            RuntimeShims.set($composer, setterModifier, nameMod);
            MeasurePolicy chrome = RowKt.rowMeasurePolicy(horizontalStart, centerVertically, $composer, 48);
            int chromeH = RuntimeShims.compositeKeyHash($composer);
            CompositionLocalMap chromeScope = $composer.getCurrentCompositionLocalMap();
            Modifier chromeMod = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(compositionKey);
            } else {
                $composer.useNode();
            }
            RuntimeShims.set($composer, setterContainer, chrome);
            RuntimeShims.set($composer, setterContainer2, chromeScope);
            RuntimeShims.setHashAndInit(chromeH, $composer, setterHash, $composer, applyInit);
            RuntimeShims.set($composer, setterModifier, chromeMod);
            String title = row.title;
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            Modifier titleModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, !(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false);
            long titleFontSize = TextUnitKt.getSp(16);
            FontFamily titleFont = (FontFamily) $composer.consume(NorrorenTheme.fontLocal);
            FontWeight titleWeight = ComposeValues.Bold;
            Texts.text(title, titleModifier, c.title, titleFontSize, titleWeight, titleFont, 0L, null, 0L, 2, false, 1, 0, null, $composer, 1597440, 24960, 241448);
            int sessionCount = row.conversationCount;
            if (sessionCount > 1) {
                $composer.startReplaceGroup(-333526378);
                ui.SectionCaption(sessionCount + " 段会话", $composer, 48);
            } else {
                $composer.startReplaceGroup(-1768739679);
            }
            $composer.endReplaceGroup();
            if (row.muted) {
                $composer.startReplaceGroup(-333523566);
                ui.SectionCaption("免打扰", $composer, 54);
            } else {
                $composer.startReplaceGroup(-1768739679);
            }
            $composer.endReplaceGroup();
            if (row.pinned) {
                $composer.startReplaceGroup(-333521839);
                ui.SectionCaption("置顶", $composer, 54);
            } else {
                $composer.startReplaceGroup(-1768739679);
            }
            $composer.endReplaceGroup();
            $composer.endNode();
            ComposeCalls.Spacer($composer, LayoutShims.height(modifierCompanion, 3));
            long summaryFontSize = TextUnitKt.getSp(13);
            FontFamily summaryFont = (FontFamily) $composer.consume(NorrorenTheme.typographyLocal);
            Texts.text(row.preview, null, c.subtitle, summaryFontSize, null, summaryFont, 0L, null, 0L, 2, false, 1, 0, null, $composer, 24576, 24960, 241514);
            $composer.endNode();
            ComposeCalls.Spacer($composer, LayoutShims.width(modifierCompanion, 10));
            MeasurePolicy measureTail = ColumnKt.columnMeasurePolicy(verticalTop, AlignmentValues.End, $composer, 48);
            int tail = RuntimeShims.compositeKeyHash($composer);
            CompositionLocalMap tailScope = $composer.getCurrentCompositionLocalMap();
            Modifier tailMod = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(compositionKey);
            } else {
                $composer.useNode();
            }
            RuntimeShims.set($composer, setterContainer, measureTail);
            RuntimeShims.set($composer, setterContainer2, tailScope);
            RuntimeShims.setHashAndInit(tail, $composer, setterHash, $composer, applyInit);
            RuntimeShims.set($composer, setterModifier, tailMod);
            long last = row.time;
            String stamp = "";
            if (last > 0L) {
                try {
                    Calendar now = Calendar.getInstance();
                    Calendar ts = Calendar.getInstance();
                    ts.setTimeInMillis(last);
                    boolean sameYear = now.get(Calendar.YEAR) == ts.get(Calendar.YEAR);
                    String formatted;
                    if (sameYear && now.get(Calendar.DAY_OF_YEAR) == ts.get(Calendar.DAY_OF_YEAR)) {
                        formatted = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(last));
                    } else {
                        int diff = now.get(Calendar.DAY_OF_YEAR) - ts.get(Calendar.DAY_OF_YEAR);
                        if (sameYear && diff == 1) {
                            formatted = "昨天";
                        } else if (sameYear) {
                            formatted = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date(last));
                        } else {
                            formatted = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(last));
                        }
                    }
                    stamp = formatted;
                } catch (Throwable e) {
                }
            }
            long stampFontSize = TextUnitKt.getSp(11);
            FontFamily stampFont = (FontFamily) $composer.consume(NorrorenTheme.typographyLocal);
            Texts.text(stamp, null, c.subtitle, stampFontSize, null, stampFont, 0L, null, 0L, 0, false, 0, 0, null, $composer, 24576, 0, 261994);
            int unread = row.unread;
            if (unread > 0) {
                $composer.startReplaceGroup(878368063);
                ComposeCalls.Spacer($composer, LayoutShims.height(modifierCompanion, 6));
                ui.UnreadBadge(unread, 48, $composer);
            } else {
                $composer.startReplaceGroup(858145678);
            }
            $composer.endReplaceGroup();
            $composer.endNode();
            $composer.endNode();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = $composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new PageLambda(
                    $changed, 15, this, row, onClick, onLongClick));
        }
    }

    /**
     * 空状态。
     */
    public final void EmptyState(final boolean hasFilter, final Function0 onStartChat, Composer $composer, final int $changed) {
        $composer.startRestartGroup(-469587539);
        int $dirty = $changed | ($composer.changed(hasFilter) ? 4 : 2) | ($composer.changedInstance(onStartChat) ? 32 : 16);
        if (!$composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            $composer.skipToGroupEnd();
        } else {
            DhColors c = (DhColors) $composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rowModifier = LayoutShims.fillMaxSize(1.0F);
            MeasurePolicy measureContainer = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
            int container = RuntimeShims.compositeKeyHash($composer);
            CompositionLocalMap scope = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 compositionKey = NodeShims.Constructor;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(compositionKey);
            } else {
                $composer.useNode();
            }
            Function2 setterContainer = NodeShims.SetMeasurePolicy;
            RuntimeShims.set($composer, setterContainer, measureContainer);
            Function2 setterContainer2 = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set($composer, setterContainer2, scope);
            Integer containerHash = container;
            Function2 setterHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set($composer, containerHash, setterHash);
            Function1 applyInit = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init($composer, applyInit);
            Function2 setterModifier = NodeShims.SetModifier;
            RuntimeShims.set($composer, setterModifier, modifierMaterialize);
            Alignment.Horizontal centerHorizontally = AlignmentValues.CenterHorizontally;
            MeasurePolicy measureColumn = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, centerHorizontally, $composer, 48);
            int column = RuntimeShims.compositeKeyHash($composer);
            CompositionLocalMap scope2 = $composer.getCurrentCompositionLocalMap();
            Modifier columnMod = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(compositionKey);
            } else {
                $composer.useNode();
            }
            RuntimeShims.set($composer, setterContainer, measureColumn);
            RuntimeShims.set($composer, setterContainer2, scope2);
            RuntimeShims.setHashAndInit(column, $composer, setterHash, $composer, applyInit);
            RuntimeShims.set($composer, setterModifier, columnMod);
            ComponentStyle style = ComponentStyle.OUTLINED;
            style.icon(2131165365, 28f, c.line, null, $composer, 24630, 8);
            ComposeCalls.Spacer($composer, LayoutShims.height(modifierCompanion, 12));
            String title = hasFilter ? "没有匹配的会话" : "还没有对话";
            long titleFontSize = TextUnitKt.getSp(15);
            ProvidableCompositionLocal bodyFontKey = NorrorenTheme.typographyLocal;
            FontFamily titleFont = (FontFamily) $composer.consume(bodyFontKey);
            Texts.text(title, null, c.subtitle, titleFontSize, null, titleFont, 0L, null, 0L, 0, false, 0, 0, null, $composer, 24576, 0, 261994);
            if (!hasFilter) {
                $composer.startReplaceGroup(1671646232);
                ComposeCalls.Spacer($composer, LayoutShims.height(modifierCompanion, 6));
                long hintFontSize = TextUnitKt.getSp(12);
                FontFamily hintFont = (FontFamily) $composer.consume(bodyFontKey);
                Texts.text("每一只人偶自带一个对话", null, c.line, hintFontSize, null, hintFont, 0L, null, 0L, 0, false, 0, 0, null, $composer, 24582, 0, 261994);
                ComposeCalls.Spacer($composer, LayoutShims.height(modifierCompanion, 14));
                style.chip("去和人偶聊天", null, 0, onStartChat, $composer, ($dirty << 6 & 7168) | 24582, 6);
            } else {
                $composer.startReplaceGroup(1648238969);
            }
            $composer.endReplaceGroup();
            $composer.endNode();
            $composer.endNode();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = $composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new PersonaLabelContent(
                    this, hasFilter, onStartChat, $changed));
        }
    }

    /**
     * 主布局。
     */
    public final void ChatListScreen(final MainActivity host, Composer $composer, final int $changed) {
        $composer.startRestartGroup(1054764085);
        int $dirty = $changed | ($composer.changedInstance(host) ? 4 : 2);
        if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            $composer.skipToGroupEnd();
        } else {
            DhColors c = (DhColors) $composer.consume(NorrorenTheme.dhColorsLocal);
            Object it = $composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            MutableState refreshTick = (MutableState) (it == empty ? RuntimeShims.rememberedIntState(0, $composer) : it);
            Unit key1 = Unit.INSTANCE;
            boolean hostChanged = $composer.changedInstance(host);
            Object effect = $composer.rememberedValue();
            if (hostChanged || effect == empty) {
                effect = new ProfileSettingsCallback(host, refreshTick, 4);
                $composer.updateRememberedValue(effect);
            }
            ComposeCalls.DisposableEffect(key1, (Function1) effect, $composer);
            Object it2 = $composer.rememberedValue();
            if (it2 == empty) {
                it2 = RuntimeShims.mutableStateOf(EmptyList.INSTANCE);
                $composer.updateRememberedValue(it2);
            }
            MutableState list = (MutableState) it2;
            it2 = $composer.rememberedValue();
            if (it2 == empty) {
                it2 = RuntimeShims.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(it2);
            }
            MutableState loaded = (MutableState) it2;
            it2 = $composer.rememberedValue();
            if (it2 == empty) {
                it2 = RuntimeShims.mutableStateOf("");
                $composer.updateRememberedValue(it2);
            }
            MutableState query = (MutableState) it2;
            it2 = $composer.rememberedValue();
            if (it2 == empty) {
                it2 = RuntimeShims.mutableStateOf(null);
                $composer.updateRememberedValue(it2);
            }
            MutableState selectedId = (MutableState) it2;
            it2 = $composer.rememberedValue();
            if (it2 == empty) {
                it2 = RuntimeShims.mutableStateOf("");
                $composer.updateRememberedValue(it2);
            }
            MutableState renameDraft = (MutableState) it2;
            it2 = $composer.rememberedValue();
            if (it2 == empty) {
                it2 = RuntimeShims.mutableStateOf(null);
                $composer.updateRememberedValue(it2);
            }
            MutableState menuTarget = (MutableState) it2;
            it2 = $composer.rememberedValue();
            MutableState filterKind = (MutableState) (it2 == empty ? RuntimeShims.rememberedIntState(0, $composer) : it2);
            it2 = $composer.rememberedValue();
            if (it2 == empty) {
                it2 = RuntimeShims.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(it2);
            }
            MutableState showArchived = (MutableState) it2;
            Integer arg1 = ((Number) refreshTick.getValue()).intValue();
            Integer arg2 = ((Number) ChatState.refreshTick.getValue()).intValue();
            Integer arg3 = ReloadCounter.getCount();
            boolean refreshGate = $composer.changedInstance(host);
            Object loadTask = $composer.rememberedValue();
            if (refreshGate || loadTask == empty) {
                loadTask = new DialogLambda(host, list, loaded, null);
                $composer.updateRememberedValue(loadTask);
            }
            EffectsKt.LaunchedEffect(arg1, arg2, arg3, (Function2) loadTask, $composer, 0);
            List list2 = (List) list.getValue();
            String filterTitle = (String) query.getValue();
            int fk = ((Number) filterKind.getValue()).intValue();
            boolean fj = (Boolean) showArchived.getValue();
            boolean key$iv3 = $composer.changed(list2) | $composer.changed(filterTitle) | $composer.changed(fk) | $composer.changed(fj);
            Object cached = $composer.rememberedValue();
            if (key$iv3 || cached == empty) {
                ArrayList afterArchive = new ArrayList<>();
                for (Object element : (List) list.getValue()) {
                    if (((Row) element).archived == ((Boolean) showArchived.getValue()).booleanValue()) {
                        afterArchive.add(element);
                    }
                }
                ArrayList afterKind = afterArchive;
                int kind = ((Number) filterKind.getValue()).intValue();
                if (kind == 1) {
                    afterKind = new ArrayList<>();
                    for (Object element : afterArchive) {
                        if (((Row) element).unread > 0) {
                            afterKind.add(element);
                        }
                    }
                } else if (kind == 2) {
                    afterKind = new ArrayList<>();
                    for (Object element : afterArchive) {
                        if (((Row) element).pinned) {
                            afterKind.add(element);
                        }
                    }
                }
                List afterSearch = afterKind;
                String trimmedQuery = StringsKt.trim((String) query.getValue()).toString();
                if (trimmedQuery.length() != 0) {
                    String lowerQuery = trimmedQuery.toLowerCase(Locale.ROOT);
                    Iterable parts = StringsKt.split(lowerQuery, new char[]{' ', '\u3000'}, false, 0);
                    ArrayList tokens = new ArrayList<>();
                    for (Object part : parts) {
                        if (((String) part).length() > 0) {
                            tokens.add(part);
                        }
                    }
                    if (!tokens.isEmpty()) {
                        // 每个关键词都要出现在标题、预览或人偶名中
                        ArrayList matched = new ArrayList<>();
                        for (Object element : afterKind) {
                            Row c2 = (Row) element;
                            String haystack = (c2.title + "\n" + c2.preview + "\n" + c2.dollName).toLowerCase(Locale.ROOT);
                            boolean ok = true;
                            for (Object tok : tokens) {
                                if (!StringsKt.contains(haystack, (String) tok, false)) {
                                    ok = false;
                                    break;
                                }
                            }
                            if (ok) {
                                matched.add(element);
                            }
                        }
                        afterSearch = matched;
                    }
                }
                cached = afterSearch;
                $composer.updateRememberedValue(cached);
            }
            List filtered = (List) cached;
            Modifier fillMax = LayoutShims.fillMaxSize(1.0F);
            MeasurePolicy measureContainer = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, $composer, 0);
            int container = RuntimeShims.compositeKeyHash($composer);
            CompositionLocalMap scope = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer, fillMax);
            ComposeUiNode.Companion.getClass();
            Function0 compositionKey = NodeShims.Constructor;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(compositionKey);
            } else {
                $composer.useNode();
            }
            Function2 setterContainer = NodeShims.SetMeasurePolicy;
            RuntimeShims.set($composer, setterContainer, measureContainer);
            Function2 setterContainer2 = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set($composer, setterContainer2, scope);
            Integer containerHash = container;
            Function2 setterHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set($composer, containerHash, setterHash);
            Function1 applyInit = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init($composer, applyInit);
            Function2 setterModifier = NodeShims.SetModifier;
            RuntimeShims.set($composer, setterModifier, modifierMaterialize);
            ComponentStyle outlined = ComponentStyle.OUTLINED;
            ComposableLambda content$iv = ComposeCalls.rememberComposableLambda(-524214087, new ActionCallback(14, c, host), $composer);
            outlined.pageHeader(
                    "聊天", null, content$iv, null, $composer, 28038, 2);
            Modifier padding = ComposeValues.FillWholeMaxWidth;
            float horizontal = contentPadding;
            Modifier pildering = LayoutShims.padding(padding, horizontal, 0.0F, 2);
            float listSpacing = 10;
            Modifier padding2 = LayoutShims.padding(pildering, 0.0F, 0.0F, 0.0F, listSpacing, 7);
            MeasurePolicy measureBox = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.TopStart, false);
            int box = RuntimeShims.compositeKeyHash($composer);
            CompositionLocalMap scope$iv = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier($composer, padding2);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(compositionKey);
            } else {
                $composer.useNode();
            }
            RuntimeShims.set($composer, setterContainer, measureBox);
            RuntimeShims.set($composer, setterContainer2, scope$iv);
            RuntimeShims.setHashAndInit(box, $composer, setterHash, $composer, applyInit);
            RuntimeShims.set($composer, setterModifier, modifierMaterialize2);
            ComponentStyle filled = ComponentStyle.FILLED;
            String queryText = (String) query.getValue();
            Object onQueryChange = $composer.rememberedValue();
            if (onQueryChange == empty) {
                onQueryChange = new StateSetter(query, 4);
                $composer.updateRememberedValue(onQueryChange);
            }
            ComposableLambda trailing;
            if (((String) query.getValue()).length() == 0) {
                $composer.startReplaceGroup(-17040220);
                $composer.endReplaceGroup();
                trailing = null;
            } else {
                $composer.startReplaceGroup(-17023231);
                trailing = ComposeCalls.rememberComposableLambda(-688644953, new SectionContent(c, query, 2), $composer);
                $composer.endReplaceGroup();
            }
            filled.textField(
                    queryText,
                    (Function1) onQueryChange,
                    null, null, "搜索会话或人偶名", false, false, 1, 3,
                    trailing,
                    $composer, 113270832, 108);
            $composer.endNode();
            Modifier modifierRoot = LayoutShims.padding(padding, horizontal, 0.0F, 2);
            float chipGap = 8;
            Modifier modifierRoot2 = LayoutShims.padding(modifierRoot, 0.0F, 0.0F, 0.0F, chipGap, 7);
            MeasurePolicy measureRow = RowKt.rowMeasurePolicy(LayoutShims.spacedBy(chipGap), AlignmentValues.Top, $composer, 6);
            int rowHash = RuntimeShims.compositeKeyHash($composer);
            CompositionLocalMap scope2 = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize3 = ComposedModifierKt.materializeModifier($composer, modifierRoot2);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(compositionKey);
            } else {
                $composer.useNode();
            }
            RuntimeShims.set($composer, setterContainer, measureRow);
            RuntimeShims.set($composer, setterContainer2, scope2);
            RuntimeShims.setHashAndInit(rowHash, $composer, setterHash, $composer, applyInit);
            RuntimeShims.set($composer, setterModifier, modifierMaterialize3);
            String allLabel = ((Number) filterKind.getValue()).intValue() == 0 ? "全部 ·" : "全部";
            Object selectAll = $composer.rememberedValue();
            if (selectAll == empty) {
                selectAll = new StateAction(filterKind, 8);
                $composer.updateRememberedValue(selectAll);
            }
            outlined.chip(allLabel, null, 0, (Function0) selectAll, $composer, 27648, 6);
            String unreadLabel = ((Number) filterKind.getValue()).intValue() == 1 ? "未读 ·" : "未读";
            Object selectUnread = $composer.rememberedValue();
            if (selectUnread == empty) {
                selectUnread = new StateAction(filterKind, 9);
                $composer.updateRememberedValue(selectUnread);
            }
            outlined.chip(unreadLabel, null, 0, (Function0) selectUnread, $composer, 27648, 6);
            String pinnedLabel = ((Number) filterKind.getValue()).intValue() == 2 ? "置顶 ·" : "置顶";
            Object selectPinned = $composer.rememberedValue();
            if (selectPinned == empty) {
                selectPinned = new StateAction(filterKind, 10);
                $composer.updateRememberedValue(selectPinned);
            }
            outlined.chip(pinnedLabel, null, 0, (Function0) selectPinned, $composer, 27648, 6);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            ComposeCalls.Spacer($composer, ComposeCalls.weight(1.0F));
            String archiveLabel = ((Boolean) showArchived.getValue()).booleanValue() ? "返回" : "归档";
            Object toggleArchive = $composer.rememberedValue();
            if (toggleArchive == empty) {
                toggleArchive = new StateAction(showArchived, 11);
                $composer.updateRememberedValue(toggleArchive);
            }
            outlined.chip(archiveLabel, null, 0, (Function0) toggleArchive, $composer, 27648, 6);
            $composer.endNode();
            if (!(Boolean) loaded.getValue()) {
                $composer.startReplaceGroup(13740297);
                BoxKt.Box(LayoutShims.fillMaxSize(1.0F), $composer, 6);
                $composer.endReplaceGroup();
            } else if (filtered.isEmpty()) {
                $composer.startReplaceGroup(13911386);
                ChatListUi ui = ChatListUi.INSTANCE;
                boolean hasQuery = ((String) query.getValue()).length() > 0;
                boolean hostChanged2 = $composer.changedInstance(host);
                Object onStartChat = $composer.rememberedValue();
                if (hostChanged2 || onStartChat == empty) {
                    onStartChat = new ActivityAction(host, 1);
                    $composer.updateRememberedValue(onStartChat);
                }
                ui.EmptyState(hasQuery, (Function0) onStartChat, $composer, 384);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(14509903);
                Modifier fillAll2 = LayoutShims.fillMaxSize(1.0F);
                PaddingValues listPadding = ScreenShims.PaddingValues(horizontal, horizontal, (float) 62 + 16);
                Arrangement.HorizontalOrVertical listShape = LayoutShims.spacedBy(listSpacing);
                boolean listChanged = $composer.changedInstance(filtered) | $composer.changedInstance(host);
                Object listContent = $composer.rememberedValue();
                if (listChanged || listContent == empty) {
                    listContent = new LazyListBuilder(filtered, host, menuTarget);
                    $composer.updateRememberedValue(listContent);
                }
                LazyShims.LazyColumn(24966, 490, $composer, (Function1) listContent, null,
                        fillAll2, null, null, listShape, listPadding, null, false);
                $composer.endReplaceGroup();
            }
            $composer.endNode();
            Row target = (Row) menuTarget.getValue();
            if (target != null) {
                $composer.startReplaceGroup(505490218);
                Object k1 = $composer.rememberedValue();
                if (k1 == empty) {
                    k1 = new StateAction(menuTarget, 13);
                    $composer.updateRememberedValue(k1);
                }
                Function0 onDismissRequest = (Function0) k1;
                ComposableLambda body = ComposeCalls.rememberComposableLambda(-903929665,
                        new ConversationMenuContent(host, target, menuTarget, selectedId, renameDraft), $composer);
                filled.dialog(
                        target.title, onDismissRequest, null, null, "取消", null,
                        body, $composer, 14180400, 44);
            } else {
                $composer.startReplaceGroup(492087213);
            }
            $composer.endReplaceGroup();
            if ((String) selectedId.getValue() != null) {
                $composer.startReplaceGroup(508480106);
                Object k2 = $composer.rememberedValue();
                if (k2 == empty) {
                    k2 = new StateAction(selectedId, 14);
                    $composer.updateRememberedValue(k2);
                }
                Function0 onDismissRequest2 = (Function0) k2;
                boolean hostChanged3 = $composer.changedInstance(host);
                Object k3 = $composer.rememberedValue();
                if (hostChanged3 || k3 == empty) {
                    k3 = new ResultTask(host, selectedId, renameDraft, 4);
                    $composer.updateRememberedValue(k3);
                }
                Function0 onConfirmClick = (Function0) k3;
                filled.dialog(
                        "重命名会话", onDismissRequest2, "保存", onConfirmClick, "取消", null,
                        ComposeCalls.rememberComposableLambda(1882502888, new ComposeContentLambda(renameDraft, 13), $composer),
                        $composer, 14180790, 32);
            } else {
                $composer.startReplaceGroup(492087213);
            }
            $composer.endReplaceGroup();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = $composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new ActionCallback(this, host, $changed, 13));
        }
    }

    public final void SectionCaption(final String text, Composer $composer, final int $changed) {
        $composer.startRestartGroup(226292350);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.changed(text) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            $composer.skipToGroupEnd();
        } else {
            DhColors c = (DhColors) $composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier background = CardOps.background(
                    ClipKt.clip(Modifier.Companion, LayoutShims.roundedCorners(999)), c.chatChipBg, ComposeValues.RectangleShape);
            Modifier rowModifier = LayoutShims.padding(background, 6, 1);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.TopStart, false);
            int hash = RuntimeShims.compositeKeyHash($composer);
            CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 compositionKey = NodeShims.Constructor;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(compositionKey);
            } else {
                $composer.useNode();
            }
            RuntimeShims.set($composer, NodeShims.SetMeasurePolicy, measurePolicy);
            RuntimeShims.set($composer, NodeShims.SetResolvedCompositionLocals, compositionLocalMap);
            RuntimeShims.set($composer, hash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init($composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set($composer, NodeShims.SetModifier, modifierMaterialize);
            long sectionFontSize = TextUnitKt.getSp(10);
            FontFamily sectionFont = (FontFamily) $composer.consume(NorrorenTheme.typographyLocal);
            Texts.text(text, null, c.chatChipFg, sectionFontSize, null, sectionFont, 0L, null, 0L, 0, false, 0, 0, null, $composer, ($dirty & 14) | 24576, 0, 261994);
            $composer.endNode();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = $composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new ComposerSetterCallback(this, text, $changed, 19));
        }
    }

    public final void UnreadBadge(final int count, int $changed, Composer $composer) {
        $composer.startRestartGroup(681953176);
        int $dirty = ($composer.changed(count) ? 4 : 2) | $changed;
        if (!$composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            $composer.skipToGroupEnd();
        } else {
            DhColors c = (DhColors) $composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier background = CardOps.background(
                    ClipKt.clip(Modifier.Companion, LayoutShims.roundedCorners(999)), c.accent, ComposeValues.RectangleShape);
            Modifier rowModifier = LayoutShims.padding(background, 6, 1);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
            int hash = RuntimeShims.compositeKeyHash($composer);
            CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 compositionKey = NodeShims.Constructor;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(compositionKey);
            } else {
                $composer.useNode();
            }
            RuntimeShims.set($composer, NodeShims.SetMeasurePolicy, measurePolicy);
            RuntimeShims.set($composer, NodeShims.SetResolvedCompositionLocals, compositionLocalMap);
            RuntimeShims.set($composer, hash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init($composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set($composer, NodeShims.SetModifier, modifierMaterialize);
            String text = count > 99 ? "99+" : String.valueOf(count);
            long textColor = ComposeValues.White;
            long textFontSize = TextUnitKt.getSp(10);
            FontFamily textFont = (FontFamily) $composer.consume(NorrorenTheme.fontLocal);
            Texts.text(text, null, textColor, textFontSize, ComposeValues.Bold, textFont, 0L, null, 0L, 0, false, 0, 0, null, $composer, 1597824, 0, 261930);
            $composer.endNode();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = $composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new ColumnOptionsSection(
                    this, count, $changed, 5));
        }
    }
}
