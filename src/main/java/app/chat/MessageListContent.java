/*
 * Draws one chat message as the content of a lazy-list item, given the item scope, index, composer
 * and change flags. The message is taken from $items at that index, while the previous role and
 * the last-index checks use $all. Inside a padded column it may add a spacer when the speaker
 * changes and a thinking section for the assistant. It then draws either a summary divider or a
 * persona card, and finally the message actions under the last assistant message. Each optional
 * part opens and closes its own replace group, so both paths of every branch leave the same group
 * structure.
 */
package app.chat;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.AlignmentValues;
import app.ui.ArrangementValues;
import app.ui.ComposeCalls;
import app.ui.ComposeValues;
import app.ui.LayoutShims;
import app.ui.NodeShims;
import app.ui.RuntimeShims;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.ColumnKt;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;

public final class MessageListContent implements Function4 {
    public final ChatView $chat;
    public final List $items;
    public final List $all;
    public final boolean $isLast;

    public MessageListContent(List items, List all, boolean isLast, ChatView chatView) {
        this.$items = items;
        this.$all = all;
        this.$isLast = isLast;
        this.$chat = chatView;
    }

    @Override
    public final Object invoke(Object obj, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope item = (LazyItemScope) obj;
        int i = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // The item and index flags are compared only when the caller has not settled them: 4 or 2
        // for the item, 32 or 16 for the index.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(i) ? 32 : 16;
        }
        // Skipped only when the masked flags equal 146, so a change in either input rebuilds the
        // item.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            ChatItem chatItem = (ChatItem) this.$items.get(i);
            composer.startReplaceGroup(-1225985041);
            Modifier.Companion fillModifiersCompanion = Modifier.Companion;
            // Top padding is 0 for the first item and 6 for every other item.
            Modifier modifierQ = LayoutShims.padding(ComposeValues.FillWholeMaxWidth, 0.0f, i == 0 ? (float) 0 : 6, 0.0f, 0.0f, 13);
            MeasurePolicy measurePolicyRememberColumnPolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer, 0);
            int iHashCode = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
            Modifier modifierC = ComposedModifierKt.materializeModifier(composer, modifierQ);
            ComposeUiNode.Companion.getClass();
            Function0 composeKey = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, measurePolicyRememberColumnPolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, scope);
            Function2 setCompositeKeyHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set(composer, iHashCode, setCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, modifierC);
            String assistantName;
            // Role of the entry before this index in $all; the first item has none, so it never
            // gets the extra spacer.
            if (i > 0) {
                assistantName = ((ChatItem) this.$all.get(i - 1)).role;
            } else {
                assistantName = null;
            }
            // Extra spacing when the speaker changes
            if (assistantName != null && !assistantName.equals(chatItem.role)) {
                composer.startReplaceGroup(-531075995);
                ComposeCalls.Spacer(composer, LayoutShims.height(fillModifiersCompanion, 5));
            } else {
                // Empty branches still open a group, with a shared key, so that each branch is
                // balanced by the endReplaceGroup below.
                composer.startReplaceGroup(-548567342);
            }
            composer.endReplaceGroup();
            String str = chatItem.role;
            // The thinking section is considered only for non-summary assistant messages, and only
            // when $isLast is set.
            if (!chatItem.isSummary && "assistant".equals(str) && this.$isLast) {
                composer.startReplaceGroup(-530607151);
                String reasoning = null;
                // For the last entry of $all, the value in ChatState.selectedPersona takes
                // precedence, and the item's own think text is used when that value is null.
                if (i == CollectionsKt.getLastIndex(this.$all)) {
                    reasoning = (String) ChatState.selectedPersona.getValue();
                }
                if (reasoning == null) {
                    reasoning = chatItem.think;
                }
                // Nothing is drawn for a null or empty reasoning text; the item's thinkMs is
                // passed along as the duration.
                if (reasoning != null && reasoning.length() != 0) {
                    composer.startReplaceGroup(-530394491);
                    ChatScreens.MODE_ROOT.drawThinking(new ThinkingBlock(reasoning, chatItem.thinkMs), composer, 48);
                } else {
                    composer.startReplaceGroup(-548567342);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-548567342);
            }
            composer.endReplaceGroup();
            ChatView chatView = this.$chat;
            // Summary items render as a divider with their text and cover; all other items render
            // as a persona card bound to the chat view.
            if (chatItem.isSummary) {
                composer.startReplaceGroup(-530224611);
                ChatScreens.MODE_ROOT.drawSummaryDivider(chatItem.text, chatItem.cover, composer, 384);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-530134928);
                ChatScreens.MODE_ROOT.drawPersonaCard(chatView, chatItem, composer, 384);
                composer.endReplaceGroup();
            }
            // Actions appear only under an assistant message that is the last entry of $all,
            // whatever $isLast is.
            if (Intrinsics.areEqual(str, "assistant") && i == CollectionsKt.getLastIndex(this.$all)) {
                composer.startReplaceGroup(-529944557);
                ChatScreens.MODE_ROOT.drawMessageActions(chatView, composer, 48);
            } else {
                composer.startReplaceGroup(-548567342);
            }
            composer.endReplaceGroup();
            // Closes the column node, then the item's outer replace group.
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
