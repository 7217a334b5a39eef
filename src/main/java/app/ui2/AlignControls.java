/*
 * Builds the body of an alert dialog that edits where an action's picture sits on screen, and it
 * has two variants chosen by which constructor made the object. Variant 0 shows the current offset
 * as text, a row of four nudge buttons, a reset tile and a hint. Variant 1 shows one option per
 * anchor point and marks the one the layout already uses. Both variants read the same captured
 * fields, and every click action they build gets the host activity, source path, layout and the
 * left/up states, so clicks act on that shared state rather than on this object.
 */
package app.ui2;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.ui.Alignment;
import app.ui.AlignmentValues;
import app.ui.ArrangementValues;
import app.ui.ComposeCalls;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import app.ui.LayoutShims;
import app.ui.NodeShims;
import androidx.compose.foundation.layout.RowKt;
import app.ui.RuntimeShims;
import androidx.compose.ui.unit.TextUnitKt;
import material.Texts;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import com.norroren.app.MainActivity;

import java.util.List;


import app.doll.AnchorLayout;
import app.doll.PlacementPrefs;
import app.norroren.MessageFormatter;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.MeasurePolicy;




import androidx.compose.runtime.Composer;


import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;






/**
 * Each field is captured once at construction and read by both branches of invoke; nothing here
 * writes to them afterwards.
 */
public final class AlignControls implements Function3 {
   public final AnchorLayout settings;
   public final DhColors dialogState;
   public final MainActivity activity;
   public final String sourcePath;
   public final MutableState leftState;
   public final MutableState upState;
   public final MutableState resetState;
   /**
    * Set only by the constructors, to 0 or 1, and never changed, so one instance always renders
    * the same variant.
    */
   public final int mode;

   /**
    * Nudge-panel variant (mode 0). The text argument is stored as sourcePath and is passed
    * unchanged to every click action.
    */
   public AlignControls(AnchorLayout settings, DhColors dialogState, MainActivity activity, String sourcePath,
                        MutableState leftState, MutableState upState, MutableState resetState) {
      this.mode = 0;
      this.settings = settings;
      this.dialogState = dialogState;
      this.activity = activity;
      this.sourcePath = sourcePath;
      this.leftState = leftState;
      this.upState = upState;
      this.resetState = resetState;
   }

   /**
    * Anchor-list variant (mode 1). The first two parameters have different types than in the other
    * constructor, so Java picks the overload by argument order, and the choice fixes the mode.
    */
   public AlignControls(DhColors dialogState, AnchorLayout settings, MainActivity activity, String text,
                        MutableState leftState, MutableState upState, MutableState resetState) {
      this.mode = 1;
      this.dialogState = dialogState;
      this.settings = settings;
      this.activity = activity;
      this.sourcePath = text;
      this.leftState = leftState;
      this.upState = upState;
      this.resetState = resetState;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
      // Mode 0 renders the nudge panel; any other value falls through to the anchor list.
      switch (this.mode) {
         case 0: {
            ColumnScope scope = (ColumnScope)receiver;
            Composer composer = (Composer)composerArg;
            int flags = (Integer)flagsArg;
            // The receiver is the column scope of the alert content and must not be null; the
            // check fails fast instead of drawing into a missing scope.
            Intrinsics.checkNotNullParameter(scope, "$this$Alert");
            // When the composer says this pass can be skipped, skipToGroupEnd below keeps the
            // previously emitted content and none of the remembered actions are touched.
            if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
               AnchorLayout layout = this.settings;
               // The summary joins a fixed prompt with the layout's offsetX and offsetY, each
               // passed through ActionEditorDialog.formatSignedPercent and separated by " / ".
               String summary = MessageFormatter.concat(
                  "把这个动作的画面整体挪一点。当前：",
                  ActionEditorDialog.formatSignedPercent(layout.offsetX),
                  " / ",
                  ActionEditorDialog.formatSignedPercent(layout.offsetY)
               );
               // The subtitle colour is used for the summary text, and the title colour tints the
               // four icon buttons.
               DhColors colors = this.dialogState;
               Texts.text(
                  summary,
                  null,
                  colors.subtitle,
                  TextUnitKt.pack(4294967296L, 12.0F),
                  null,
                  (FontFamily)composer.consume(NorrorenTheme.typographyLocal),
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  24576,
                  0,
                  261994
               );
               ComponentStyle filled = ComponentStyle.FILLED;
               // The same filled-style gap is emitted before and after the button row, so the row
               // is spaced evenly from the text above and the tile below.
               filled.Gap(0, 48, composer);
               Modifier modifier = Modifier.Companion;
               Modifier fillWidth = ComposeValues.FillWholeMaxWidth;
               Alignment.Vertical centerVertically = AlignmentValues.CenterVertically;
               // Children are packed from the start of the row and centred vertically.
               MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, centerVertically, composer, 54);
               // The key hash, composition locals and materialized modifier are read before the
               // node starts, then written into the node right after it is created or reused.
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap localScope = composer.getCurrentCompositionLocalMap();
               Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
               ComposeUiNode.Companion.getClass();
               Function0 factory = NodeShims.Constructor;
               // Emit the row node that holds the four nudge buttons
               composer.startReusableNode();
               // While inserting, as on first composition, a new node is built from the factory;
               // otherwise the existing node in the slot is reused and only its properties are set
               // again.
               if (composer.getInserting()) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, rowPolicy);
               RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, localScope);
               RuntimeShims.set(composer, keyHash, NodeShims.SetCompositeKeyHash);
               RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
               RuntimeShims.set(composer, NodeShims.SetModifier, rowModifier);
               ComponentStyle outlined = ComponentStyle.OUTLINED;
               MainActivity host = this.activity;
               String path = this.sourcePath;
               MutableState left = this.leftState;
               MutableState up = this.upState;

               // Each click action is remembered and only rebuilt when one of its inputs changes
               boolean changed = composer.changedInstance(host) | composer.changed(path) | composer.changed(left) | composer.changed(layout) | composer.changed(up);
               Object remembered = composer.rememberedValue();
               Object empty = ComposeValues.Empty;
               // On first composition the slot holds the Empty sentinel, so an action is always
               // created then, even when nothing has changed.
               if (changed || remembered == empty) {
                  // The last argument matches the button it serves: 1 here for move left, then 2
                  // for up, 3 for down and 4 for right.
                  ImageFitAdjuster action = new ImageFitAdjuster(host, path, layout, left, up, 1);
                  composer.updateRememberedValue(action);
                  remembered = action;
               }

               outlined.Avatar(2131165318, 20.0F, colors.title, null, "左移", null, (Function0)remembered, composer, 12607542, 40);
               // The 4-unit spacer sits only between buttons, so the four buttons get three
               // spacers and none after the last.
               float gap = 4;
               ComposeCalls.Spacer(composer, LayoutShims.width(modifier, gap));

               changed = composer.changedInstance(host) | composer.changed(path) | composer.changed(left) | composer.changed(layout) | composer.changed(up);
               remembered = composer.rememberedValue();
               if (changed || remembered == empty) {
                  ImageFitAdjuster action = new ImageFitAdjuster(host, path, layout, left, up, 2);
                  composer.updateRememberedValue(action);
                  remembered = action;
               }

               outlined.Avatar(2131165320, 20.0F, colors.title, null, "上移", null, (Function0)remembered, composer, 12607542, 40);
               ComposeCalls.Spacer(composer, LayoutShims.width(modifier, gap));

               changed = composer.changedInstance(host) | composer.changed(path) | composer.changed(left) | composer.changed(layout) | composer.changed(up);
               remembered = composer.rememberedValue();
               if (changed || remembered == empty) {
                  ImageFitAdjuster action = new ImageFitAdjuster(host, path, layout, left, up, 3);
                  composer.updateRememberedValue(action);
                  remembered = action;
               }

               outlined.Avatar(2131165317, 20.0F, colors.title, null, "下移", null, (Function0)remembered, composer, 12607542, 40);
               ComposeCalls.Spacer(composer, LayoutShims.width(modifier, gap));

               changed = composer.changedInstance(host) | composer.changed(path) | composer.changed(left) | composer.changed(layout) | composer.changed(up);
               remembered = composer.rememberedValue();
               if (changed || remembered == empty) {
                  ImageFitAdjuster action = new ImageFitAdjuster(host, path, layout, left, up, 4);
                  composer.updateRememberedValue(action);
                  remembered = action;
               }

               outlined.Avatar(2131165319, 20.0F, colors.title, null, "右移", null, (Function0)remembered, composer, 12607542, 40);
               // Closes the row node opened by startReusableNode; the four buttons and three
               // spacers above are its children.
               composer.endNode();
               filled.Gap(0, 48, composer);

               changed = composer.changedInstance(host) | composer.changed(path) | composer.changed(left) | composer.changed(layout) | composer.changed(up);
               remembered = composer.rememberedValue();
               if (changed || remembered == empty) {
                  // Unlike the four nudge actions, the reset action also gets resetState.
                  ActionLambda action = new ActionLambda(host, path, layout, left, up, this.resetState, 1);
                  composer.updateRememberedValue(action);
                  remembered = action;
               }

               outlined.Tile("清零", null, 2131165329, false, (Function0)remembered, composer, 196998, 10);
               // The hint says each click moves the picture by 1% of the screen width or height,
               // and points to dragging in the preview for coarse moves.
               filled.BodyText("每点一次挪 1%（屏幕宽度/高度的比例）。要粗调直接在预览里横向拖，或者用上面「设置」里的方向键。", null, null, composer, 3072, 6);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Mode 1 (or any value other than 0): an explanation line, then one selectable option per
         // anchor.
         default: {
            ColumnScope scope = (ColumnScope)receiver;
            Composer composer = (Composer)composerArg;
            int flags = (Integer)flagsArg;
            Intrinsics.checkNotNullParameter(scope, "$this$Alert");
            if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
               Texts.text(
                  "决定这个动作的画面「对齐到窗口的哪个点」。真实播放时人偶的脚踩在窗口底边，所以默认是底部居中。",
                  null,
                  this.dialogState.subtitle,
                  TextUnitKt.pack(4294967296L, 12.0F),
                  null,
                  (FontFamily)composer.consume(NorrorenTheme.typographyLocal),
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  24576,
                  0,
                  261994
               );
               ComponentStyle.FILLED.Gap(0, 48, composer);

               // Options follow the order of PlacementPrefs.ANCHORS. An option is selected when
               // the layout's anchor equals it, and Intrinsics.areEqual also handles a null
               // anchor.
               for (String anchor : (List<String>)PlacementPrefs.ANCHORS) {
                  ComponentStyle outlined = ComponentStyle.OUTLINED;
                  String label = PlacementPrefs.anchorLabel(anchor);
                  AnchorLayout layout = this.settings;
                  boolean selected = Intrinsics.areEqual(layout.anchor, anchor);
                  MainActivity host = this.activity;
                  String path = this.sourcePath;
                  MutableState left = this.leftState;
                  MutableState up = this.upState;
                  // The anchor is part of the change check because each iteration builds an action
                  // for a different anchor, so the same slot must not keep an action made for
                  // another one.
                  boolean changed = composer.changedInstance(host) | composer.changed(path) | composer.changed(left) | composer.changed(anchor) | composer.changed(layout) | composer.changed(up);
                  Object remembered = composer.rememberedValue();
                  if (changed || remembered == ComposeValues.Empty) {
                     AnchorChoiceAction action = new AnchorChoiceAction(host, path, anchor, layout, left, up, this.resetState);
                     composer.updateRememberedValue(action);
                     remembered = action;
                  }

                  outlined.OptionItem(label, selected, null, (Function0)remembered, composer, 24576);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
