/*
 * Several composable slots share this Function3 and one theme, chosen by branch. Branch 0 shows a
 * fixed notice that clearing a cell empties its animations and resource references but keeps its
 * name and settings. Branch 1 places caller-supplied input content inside a rounded, padded box
 * and shows a placeholder while the chat input is empty. Any other branch shows a notice that only
 * this conversation's messages are deleted. Only branch 1 reads the first argument, which is the
 * inner content.
 */
package app.ui2;

import app.chat.ChatState;
import app.ui.DhColors;
import app.ui.NorrorenTheme;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import app.ui.LayoutShims;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import material.Texts;

public final class SessionClearContent implements Function3 {
    public final int branch;
    public final DhColors theme;

    public SessionClearContent(DhColors dhColors, int i) {
        this.branch = i;
        this.theme = dhColors;
    }

    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        switch (this.branch) {
            case 0: {
                Composer composer2 = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer2.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    Texts.text("会把这一格里的动画与资源引用清空，之后你可以导入新的一组图。\n\n名字、描述、播放速度（以及贴边裁截线）都会保留。",
                            null, this.theme.subtitle, TextUnitKt.pack(4294967296L, 15.0F), null, (FontFamily) composer2.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0,
                            false, 0, 0, null, composer2, 24576, 0, 261994);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function2 inner = (Function2) obj;
                Composer composer3 = (Composer) composerArg;
                int flags2 = (Integer) changedArg;
                // When the caller left the inner content's bits unset, the composer is asked
                // whether that instance changed: 4 means changed and 2 means the same. For
                // example, flags2 = 0 with a new instance gives value 4.
                int value = (flags2 & 6) == 0 ? flags2 | (composer3.changedInstance(inner) ? 4 : 2) : flags2;
                // The skip test now also covers the inner-content bits merged above, so a changed
                // inner lambda forces the box to run.
                if (composer3.shouldExecute((value & 0x13) != 18, value & 1)) {
                    Modifier.Companion companion = Modifier.Companion;
                    float corner = 8;
                    // The clip is applied before the field-colored background, so the background
                    // shows the 8-radius rounded corners. Padding of 10 and 8 is then added
                    // inside.
                    Modifier clipped = ClipKt.clip(companion, LayoutShims.roundedCorners(corner));
                    DhColors dhColors2 = this.theme;
                    Shape shape = RectangleShapeKt.getRectangleShape();
                    Modifier padded = LayoutShims.padding(CardOps.background(clipped, dhColors2.field, shape), 10, corner);
                    // A top-start Box measure policy. The steps below emit the box's layout node
                    // by hand, and they must keep this order: start the node, create or reuse it,
                    // apply the policy, locals, key hash and modifier, then add children.
                    MeasurePolicy measure = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int hash = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap localScope = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer3, padded);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(constructor);
                    } else {
                        composer3.useNode();
                    }
                    composer3.apply(measure, ComposeUiNode.Companion.getSetMeasurePolicy());
                    composer3.apply(localScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    // The composite key hash is sent to the node only when the node is new or the
                    // remembered hash differs.
                    if (composer3.getInserting() || !Objects.equals(composer3.rememberedValue(), hash)) { composer3.updateRememberedValue(hash); composer3.apply(hash, ComposeUiNode.Companion.getSetCompositeKeyHash()); }
                    if (composer3.getInserting()) composer3.apply(Unit.INSTANCE, (Function2<ComposeUiNode, Unit, Unit>) (node, unit) -> ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion().invoke(node));
                    composer3.apply(materialized, ComposeUiNode.Companion.getSetModifier());
                    // 输入框为空时显示占位提示
                    if (((String) ChatState.inputText.getValue()).length() == 0) {
                        // The placeholder and no-placeholder cases use different group keys and
                        // share the endReplaceGroup below, so exactly one group is open either
                        // way.
                        composer3.startReplaceGroup(-1954552334);
                        long fontSize = TextUnitKt.pack(4294967296L, 15.0F);
                        FontFamily typography = (FontFamily) composer3.consume(NorrorenTheme.typographyLocal);
                        // The placeholder is emitted before the inner content. Both sit in the
                        // same top-start box, so the input field is laid over the hint.
                        Texts.text("跟她说点什么…", null, dhColors2.subtitle, fontSize, null, typography, 0L, null,
                                0L, 0, false, 0, 0, null, composer3, 24582, 0, 261994);
                    } else {
                        composer3.startReplaceGroup(-1999663162);
                    }
                    composer3.endReplaceGroup();
                    // Only the inner content's own bits of the flags are passed on to it.
                    inner.invoke(composer3, value & 0xe);
                    // Closes the node started by startReusableNode, after its children have been
                    // emitted.
                    composer3.endNode();
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer4 = (Composer) composerArg;
                int flags3 = (Integer) changedArg;
                if (composer4.shouldExecute((flags3 & 0x11) != 16, flags3 & 1)) {
                    DhColors dhColors3 = this.theme;
                    // The size comes from getSp(14), not pack, and no font family is given, so the
                    // default family is used.
                    long fontSize2 = TextUnitKt.getSp(14);
                    Texts.text("只删除此会话的消息，不删除好友、人格、记忆或其他会话。",
                            null, dhColors3.subtitle, fontSize2, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 24582, 0, 262122);
                } else {
                    composer4.skipToGroupEnd();

                }
                return Unit.INSTANCE;
            }
        }
    }
}
