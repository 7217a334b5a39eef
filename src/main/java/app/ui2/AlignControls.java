package app.ui2;

import com.norroren.app.MainActivity;

import java.util.List;

import app.core.ColorAlpha;
import app.doll.AnchorLayout;
import app.doll.PlacementPrefs;
import app.norroren.MessageFormatter;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui4.BasicText;
import functions.Function0;
import functions.Function3;
import jvm.Intrinsics;
import lang.Unit;
import layout.Arrangements;
import layout.CardScope;
import layout.ColumnLayout;
import layout.FillModifier;
import layout.RowLayout;
import layout.RowPolicy;
import layout.SizeModifiers;
import node.ColorTokens;
import node.ComposeNodeFactories;
import node.NodeFactory;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerUpdater;
import runtime.CompositionScope;
import runtime.EmptyMarker;
import runtime.MutableState;
import text.TextAppearance;
import ui.Alignments;
import ui.BoundsModifier;
import ui.FillModifiers;
import ui.ModifierFactory;
import ui.VerticalAlignment;

/**
 * Composable body of an alert, selected by mode. Mode 0 draws the offset nudge buttons and the
 * reset tile. Mode 1 draws the anchor chooser. The two constructors take the same values with the
 * first two in swapped order, and only the order sets the mode.
 */
public final class AlignControls implements Function3 {
   public final AnchorLayout settings;
   public final DhColors dialogState;
   public final MainActivity activity;
   public final String sourcePath;
   public final MutableState leftState;
   public final MutableState upState;
   public final MutableState resetState;
   public final int mode;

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
      switch (this.mode) {
         case 0: {
            CardScope scope = (CardScope)receiver;
            Composer composer = (Composer)composerArg;
            int flags = (Integer)flagsArg;
            Intrinsics.checkNotNullParameter(scope, "$this$Alert");
            // The body runs only when the composer requires it: when bit 0 of flags is set, or
            // when the masked bits 0 and 4 are not exactly 16. Otherwise the group is skipped and
            // the previous output is kept.
            if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
               AnchorLayout layout = this.settings;
               // The summary shows the current offsets as signed percentages, with X first and
               // then Y.
               String summary = MessageFormatter.concat(
                  "把这个动作的画面整体挪一点。当前：",
                  ActionEditorDialog.formatSignedPercent(layout.offsetX),
                  " / ",
                  ActionEditorDialog.formatSignedPercent(layout.offsetY)
               );
               DhColors colors = this.dialogState;
               BasicText.render(
                  summary,
                  null,
                  colors.subtitle,
                  ColorAlpha.pack(4294967296L, 12.0F),
                  null,
                  (TextAppearance)composer.consume(NorrorenTheme.typographyLocal),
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
               filled.Gap(0, 48, composer);
               FillModifiers modifier = FillModifiers.INSTANCE;
               FillModifier fillWidth = SizeModifiers.fillWidth;
               VerticalAlignment centerVertically = Alignments.centerVertically;
               RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 54);
               int keyHash = Long.hashCode(composer.compositionKey);
               CompositionScope localScope = composer.currentCompositionLocalScope();
               BoundsModifier rowModifier = ModifierFactory.materialize(composer, fillWidth);
               ColorTokens.INSTANCE.getClass();
               NodeFactory factory = ComposeNodeFactories.factory;
               // Emit the row node that holds the four nudge buttons
               composer.startNode();
               // A new node is created only during first insertion. On recomposition the existing
               // node is reused, and the updaters below only apply values that changed.
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               ComposerUpdater.set(composer, ComposeNodeFactories.setMeasurePolicy, rowPolicy);
               ComposerUpdater.set(composer, ComposeNodeFactories.setCompositionScope, localScope);
               ComposerUpdater.setInt(composer, keyHash, ComposeNodeFactories.setKeyHash);
               ComposerUpdater.init(composer, ComposeNodeFactories.initBlock);
               ComposerUpdater.set(composer, ComposeNodeFactories.setModifier, rowModifier);
               ComponentStyle outlined = ComponentStyle.OUTLINED;
               MainActivity host = this.activity;
               String path = this.sourcePath;
               MutableState left = this.leftState;
               MutableState up = this.upState;

               // Each click action is remembered and only rebuilt when one of its inputs changes
               boolean changed = composer.changedInstance(host) | composer.changed(path) | composer.changed(left) | composer.changed(layout) | composer.changed(up);
               Object remembered = composer.rememberedValue();
               EmptyMarker empty = ComposerCompanion.empty;
               if (changed || remembered == empty) {
                  // The last argument selects the direction: 1 is left, 2 is up, 3 is down, and 4
                  // is right, matching the button labels.
                  DollActionTask3 action = new DollActionTask3(host, path, layout, left, up, 1);
                  composer.updateRememberedValue(action);
                  remembered = action;
               }

               outlined.Avatar(2131165318, 20.0F, colors.title, null, "左移", null, (Function0)remembered, composer, 12607542, 40);
               float gap = 4;
               ColumnLayout.Spacer(composer, SizeModifiers.width(modifier, gap));

               changed = composer.changedInstance(host) | composer.changed(path) | composer.changed(left) | composer.changed(layout) | composer.changed(up);
               remembered = composer.rememberedValue();
               if (changed || remembered == empty) {
                  DollActionTask3 action = new DollActionTask3(host, path, layout, left, up, 2);
                  composer.updateRememberedValue(action);
                  remembered = action;
               }

               outlined.Avatar(2131165320, 20.0F, colors.title, null, "上移", null, (Function0)remembered, composer, 12607542, 40);
               ColumnLayout.Spacer(composer, SizeModifiers.width(modifier, gap));

               changed = composer.changedInstance(host) | composer.changed(path) | composer.changed(left) | composer.changed(layout) | composer.changed(up);
               remembered = composer.rememberedValue();
               if (changed || remembered == empty) {
                  DollActionTask3 action = new DollActionTask3(host, path, layout, left, up, 3);
                  composer.updateRememberedValue(action);
                  remembered = action;
               }

               outlined.Avatar(2131165317, 20.0F, colors.title, null, "下移", null, (Function0)remembered, composer, 12607542, 40);
               ColumnLayout.Spacer(composer, SizeModifiers.width(modifier, gap));

               changed = composer.changedInstance(host) | composer.changed(path) | composer.changed(left) | composer.changed(layout) | composer.changed(up);
               remembered = composer.rememberedValue();
               if (changed || remembered == empty) {
                  DollActionTask3 action = new DollActionTask3(host, path, layout, left, up, 4);
                  composer.updateRememberedValue(action);
                  remembered = action;
               }

               outlined.Avatar(2131165319, 20.0F, colors.title, null, "右移", null, (Function0)remembered, composer, 12607542, 40);
               // Closes the row node opened above. Everything after this is laid out outside the
               // row.
               composer.end(true);
               filled.Gap(0, 48, composer);

               changed = composer.changedInstance(host) | composer.changed(path) | composer.changed(left) | composer.changed(layout) | composer.changed(up);
               remembered = composer.rememberedValue();
               if (changed || remembered == empty) {
                  // Reset also receives resetState. The nudge actions are not given it.
                  OffsetResetAction action = new OffsetResetAction(host, path, layout, left, up, this.resetState, 1);
                  composer.updateRememberedValue(action);
                  remembered = action;
               }

               outlined.Tile("清零", null, 2131165329, false, (Function0)remembered, composer, 196998, 10);
               filled.BodyText("每点一次挪 1%（屏幕宽度/高度的比例）。要粗调直接在预览里横向拖，或者用上面「设置」里的方向键。", null, null, composer, 3072, 6);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            CardScope scope = (CardScope)receiver;
            Composer composer = (Composer)composerArg;
            int flags = (Integer)flagsArg;
            Intrinsics.checkNotNullParameter(scope, "$this$Alert");
            if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
               BasicText.render(
                  "决定这个动作的画面「对齐到窗口的哪个点」。真实播放时人偶的脚踩在窗口底边，所以默认是底部居中。",
                  null,
                  this.dialogState.subtitle,
                  ColorAlpha.pack(4294967296L, 12.0F),
                  null,
                  (TextAppearance)composer.consume(NorrorenTheme.typographyLocal),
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

               // One option is drawn per anchor in the order of PlacementPrefs.ANCHORS. The
               // selected option is the one equal to the layout's current anchor.
               for (String anchor : (List<String>)PlacementPrefs.ANCHORS) {
                  ComponentStyle outlined = ComponentStyle.OUTLINED;
                  String label = PlacementPrefs.anchorLabel(anchor);
                  AnchorLayout layout = this.settings;
                  boolean selected = Intrinsics.areEqual(layout.anchor, anchor);
                  MainActivity host = this.activity;
                  String path = this.sourcePath;
                  MutableState left = this.leftState;
                  MutableState up = this.upState;
                  // The anchor is part of the change key. Without it, an action remembered for one
                  // anchor could be reused for another slot after the list changes.
                  boolean changed = composer.changedInstance(host) | composer.changed(path) | composer.changed(left) | composer.changed(anchor) | composer.changed(layout) | composer.changed(up);
                  Object remembered = composer.rememberedValue();
                  if (changed || remembered == ComposerCompanion.empty) {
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
