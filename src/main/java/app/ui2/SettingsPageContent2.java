/*
 * Renders one of five Compose settings bodies, chosen by caseIndex, from a single Function3 whose
 * invoke receives a layout scope, the Composer and an integer change mask. Every body follows the
 * same steps: test the mask to decide whether to run or skip, build click and input callbacks and
 * cache them in the Composer's remembered slots until a captured value changes, then emit
 * ComponentStyle widgets. Body 0 is a row of two icon buttons, bodies 1 and the default pair a
 * numeric input with fixed help text, body 2 summarises four gesture bindings, and body 3 lists
 * injections, world-info entries and replace rules. In bodies 2 and 3, changing the integer held
 * in sharedState is what makes the stored settings reload.
 */
package app.ui2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.telrelix.TapState;
import app.doll.SettingsReader;
import app.doll.Injection;
import app.doll.ReplaceRule;
import app.doll.WorldInfoEntry;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTask;
import app.ui.NorrorenTheme;
import com.norroren.app.MainActivity;
import com.norroren.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

// Composable settings page bodies; caseIndex selects which one is rendered.
public final class SettingsPageContent2 implements Function3 {
    /**
     * Values 0, 1, 2 and 3 select the matching case in invoke, and any other value falls to the
     * default body. Only the five-argument constructor can set 1 or a default-branch value,
     * because the other three constructors fix 0, 2 or 3.
     */
    public final int caseIndex;

    /**
     * Stores the body selector and the four values that all bodies capture. The type each state
     * must hold depends on caseIndex, as described on the fields.
     */
    public SettingsPageContent2(int caseIndex, MutableState valueState, MutableState sharedState, MainActivity activity, String profileId) {
        this.caseIndex = caseIndex;
        this.valueState = valueState;
        this.sharedState = sharedState;
        this.activity = activity;
        this.profileId = profileId;
    }

    /**
     * Bodies 1, 3 and the default cast its value to String and show it in the text input. Body 0
     * hands it to the add action, and body 2 hands it to each gesture's click action. A value of
     * another type makes the String cast throw ClassCastException.
     */
    public final MutableState valueState;
    /**
     * Its type depends on the body. In bodies 1 and the default it is a nullable String shown
     * under the input when non-null. In bodies 2 and 3 it is a Number whose intValue keys every
     * cached settings load. In body 0 it is only passed to the add action.
     */
    public final MutableState sharedState;
    /**
     * Passed into every loader and most callbacks, and compared with changedInstance, which tests
     * identity rather than equals.
     */
    public final MainActivity activity;
    /**
     * Compared with changed, which uses equals, so an equal but distinct id string does not
     * rebuild cached callbacks or reloaded lists.
     */
    public final String profileId;

    /**
     * The first argument is the RowScope (body 0) or ColumnScope (the others), the second is the
     * Composer, and the third is a boxed Integer change mask. Every path returns Unit.INSTANCE, so
     * the result carries no information.
     */
    @Override
    public final Object invoke(Object $this$Page$iv, Object p1$iv, Object $changed) {
        // Each case returns at its end, so no case falls through into the next.
        switch (caseIndex) {
            case 0: {
                RowScope $this$Page = (RowScope) $this$Page$iv;
                Composer c = (Composer) p1$iv;
                int mask = (Integer) $changed;
                Intrinsics.checkNotNullParameter($this$Page, "$this$Page");
                // The first argument is false only when mask & 17 equals 16. For example, mask 16
                // gives false, which lets the Composer skip, and the else branch then calls
                // skipToGroupEnd. Mask 17 or 0 gives true and forces the body to run.
                if (c.shouldExecute((mask & 17) != 16, mask & 1)) {
                    long tint = ((DhColors) c.consume(NorrorenTheme.dhColorsLocal)).title;
                    // The non-short-circuit | makes sure both changed calls run on every
                    // composition. Each call reads and updates its own slot, so with || a true
                    // first result would skip the second call and shift every later slot.
                    boolean actionChanged = c.changedInstance(activity) | c.changed(profileId);
                    // Remembered values are read strictly in call order. Adding, removing or
                    // reordering a rememberedValue or changed call anywhere in this body misaligns
                    // the cache on the next recomposition.
                    Object onSettings = c.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // A new callback is built on first composition, when the slot holds the empty
                    // sentinel, or when activity or profileId has changed. Otherwise the cached
                    // instance is reused, so Avatar sees a stable lambda.
                    if (actionChanged || onSettings == empty) {
                        onSettings = new DollActionRunnable(activity, profileId, 1);
                        c.updateRememberedValue(onSettings);
                    }
                    // The trailing integers are passed to Avatar unchanged, and the tint comes
                    // from the theme colours read through the composition local just above.
                    ComponentStyle.OUTLINED.Avatar(
                        R.drawable.ic_ds_settings,
                        20.0f,
                        tint,
                        null,
                        null,
                        null,
                        (Function0) onSettings,
                        c,
                        12582966,
                        56);
                    long tint2 = ((DhColors) c.consume(NorrorenTheme.dhColorsLocal)).title;
                    // This slot has no change keys, so the action is built once on first
                    // composition and then reused for as long as this position stays in the
                    // composition.
                    Object onAdd = c.rememberedValue();
                    if (onAdd == empty) {
                        onAdd = new StateUpdateAction(valueState, sharedState, 2);
                        c.updateRememberedValue(onAdd);
                    }
                    ComponentStyle.OUTLINED.Avatar(
                        R.drawable.ic_ds_add,
                        20.0f,
                        tint2,
                        null,
                        null,
                        null,
                        (Function0) onAdd,
                        c,
                        14155830,
                        56);
                } else {
                    // Taken when the mask lets the Composer skip. It jumps over the whole body so
                    // the previously emitted widgets stay in place.
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope $this$Page = (ColumnScope) $this$Page$iv;
                Composer c = (Composer) p1$iv;
                int mask = (Integer) $changed;
                Intrinsics.checkNotNullParameter($this$Page, "$this$Page");
                if (c.shouldExecute((mask & 17) != 16, mask & 1)) {
                    // The cast assumes valueState holds a String for this body.
                    String current = (String) valueState.getValue();
                    // The four keys are read in a fixed order with |, for the same slot-alignment
                    // reason as in body 0. A change to any of them rebuilds the input handler.
                    boolean inputChanged = c.changed(valueState) | c.changed(sharedState) | c.changedInstance(activity) | c.changed(profileId);
                    Object onValueChange = c.rememberedValue();
                    if (inputChanged || onValueChange == Composer.Companion.getEmpty()) {
                        // The handler captures both states, activity and profileId, so it has to
                        // be rebuilt whenever any of them changes, which is why all four are keys.
                        onValueChange = new ConfigInputHandler(0, valueState, sharedState, activity, profileId);
                        c.updateRememberedValue(onValueChange);
                    }
                    ComponentStyle.FILLED.NumberTextInput(
                        current,
                        (Function1) onValueChange,
                        null,
                        "\u65f6\u957f\uff08\u79d2\uff09",
                        "\u5efa\u8bae 0\uff5e60 \u79d2",
                        false,
                        false,
                        3,
                        0,
                        null,
                        c,
                        12610560,
                        868);
                    // A non-null sharedState String adds one extra line of body text above the
                    // fixed help paragraphs, and null shows nothing there.
                    if ((String) sharedState.getValue() != null) {
                        // Each branch opens a group with its own key, and the single c.endReplaceGroup()
                        // after the if/else closes whichever group was opened. Keep one opening
                        // call per branch.
                        c.startReplaceGroup(1896901487);
                        String value = (String) sharedState.getValue();
                        // The value is read again after the null test and asserted non-null before
                        // it is displayed.
                        Intrinsics.checkNotNull(value);
                        ComponentStyle.FILLED.BodyText(value, null, null, c, 3072, 6);
                    } else {
                        c.startReplaceGroup(1894363393);
                    }
                    c.endReplaceGroup();
                    // These two help paragraphs are emitted unconditionally, after the optional
                    // line.
                    ComponentStyle.FILLED.BodyText(
                        "\u6682\u79bb\u540e\u5230\u70b9\u4f1a\u81ea\u52a8\u6062\u590d\uff1b\u586b 0 \u8868\u793a\u4e0d\u81ea\u52a8\u6062\u590d\u3002",
                        null,
                        null,
                        c,
                        3078,
                        6);
                    ComponentStyle.FILLED.BodyText(
                        "\u5f53\u524d\u53d6\u503c\u533a\u95f4\uff1a0\uff5e3600 \u79d2\u3002",
                        null,
                        null,
                        c,
                        3078,
                        6);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ColumnScope $this$Page = (ColumnScope) $this$Page$iv;
                Composer c = (Composer) p1$iv;
                int mask = (Integer) $changed;
                Intrinsics.checkNotNullParameter($this$Page, "$this$Page");
                if (c.shouldExecute((mask & 17) != 16, mask & 1)) {
                    ComponentStyle.FILLED.BodyText(
                        "\u70b9\u4e00\u6761\u624b\u52bf\uff0c\u52fe\u9009\u5b83\u8981\u89e6\u53d1\u7684\u52a8\u4f5c\uff1b\u53ef\u591a\u9009\uff0c\u52fe\u300c\u65e0\u300d\u8868\u793a\u6e05\u7a7a\u3002",
                        null,
                        null,
                        c,
                        3078,
                        6);
                    // The loop reads indexes 0 to 3 only. clickKinds must therefore hold at least
                    // four entries or the loop throws ArrayIndexOutOfBoundsException, and any
                    // entries after the fourth are never shown.
                    String[] gestures = TapState.clickKinds;
                    for (int i = 0; i < 4; i++) {
                        String gesture = gestures[i];
                        // The refresh integer is one of this gesture's cache keys. For example, if
                        // sharedState goes from 3 to 4, all four action sets are reloaded on the
                        // next recomposition.
                        int refresh = ((Number) sharedState.getValue()).intValue();
                        boolean profileChanged = c.changed(profileId);
                        // profileId, refresh and gesture are each checked once per iteration, and
                        // each iteration uses the same number of slots. This keeps the four
                        // iterations aligned across recompositions.
                        boolean actionsChanged = c.changed(refresh) | profileChanged | c.changed(gesture);
                        Object actions = c.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (actionsChanged || actions == empty) {
                            // The loader result is cached and cast to a Set of action keys. It is
                            // reloaded only when one of the three keys changes.
                            actions = SettingsReader.loadGestureActions(activity, profileId, gesture);
                            c.updateRememberedValue(actions);
                        }
                        Set<String> actionSet = (Set<String>) actions;
                        String title;
                        // The four known gesture keys get fixed titles, and any other key is shown
                        // as its raw string.
                        switch (gesture) {
                            case "double":
                                title = "\u53cc\u51fb";
                                break;
                            case "single":
                                title = "\u5355\u51fb";
                                break;
                            case "triple":
                                title = "\u4e09\u51fb";
                                break;
                            case "long":
                                title = "\u957f\u6309";
                                break;
                            default:
                                title = gesture;
                                break;
                        }
                        int icon;
                        // "long" has no case of its own, so it shares the default drawable id with
                        // any unrecognised gesture.
                        switch (gesture) {
                            case "triple":
                                icon = 2131165345;
                                break;
                            case "single":
                                icon = 2131165371;
                                break;
                            case "double":
                                icon = 2131165329;
                                break;
                            default:
                                icon = 2131165325;
                                break;
                        }
                        String summary;
                        // An empty set produces a fixed placeholder summary instead of an empty
                        // string.
                        if (actionSet.isEmpty()) {
                            summary = "\u65e0";
                        } else {
                            // The four recognised keys are added in a fixed order, whatever order
                            // the set iterates in. Unrecognised keys that lack the "act:" prefix
                            // are left out of the summary.
                            List<String> labels = new ArrayList<>(5);
                            if (actionSet.contains("talk")) {
                                labels.add("\u4ea4\u8c08");
                            }
                            if (actionSet.contains("chat")) {
                                labels.add("\u804a\u5929");
                            }
                            if (actionSet.contains("continue")) {
                                labels.add("\u7ee7\u7eed");
                            }
                            if (actionSet.contains("away")) {
                                labels.add("\u6682\u79bb");
                            }
                            // "act:<name>" entries play a named animation
                            List<String> played = new ArrayList<>();
                            // Entries whose text follows "act:" are collected separately and
                            // sorted, so the result does not depend on set iteration order. For
                            // example, {"away","act:wave","talk","act:bow"} gives the talk label,
                            // the away label, then bow and wave each with the prefix label.
                            for (String action : actionSet) {
                                String clip;
                                if (action != null && action.startsWith("act:")) {
                                    clip = action.substring(4);
                                    // A bare "act:" leaves an empty name, which is turned into
                                    // null and skipped, just like null entries and entries without
                                    // the prefix.
                                    if (clip.length() == 0) {
                                        clip = null;
                                    }
                                } else {
                                    clip = null;
                                }
                                if (clip == null) {
                                    continue;
                                }
                                played.add("\u64ad\u00b7".concat(clip));
                            }
                            Collections.sort(played);
                            labels.addAll(played);
                            // Labels are joined with " + ". A non-empty set that holds only
                            // unrecognised keys gives an empty list, so the summary becomes the
                            // empty string, not the placeholder.
                            summary = String.join(" + ", labels);
                        }
                        // The empty sentinel reused here is the one fetched earlier in the same
                        // iteration.
                        boolean selectChanged = c.changed(valueState) | c.changed(gesture);
                        Object onClick = c.rememberedValue();
                        if (selectChanged || onClick == empty) {
                            // Each gesture gets its own task that captures valueState and that
                            // gesture's key.
                            onClick = new SetValueTask(0, valueState, gesture);
                            c.updateRememberedValue(onClick);
                        }
                        ComponentStyle.OUTLINED.Badge(
                            title,
                            null,
                            Integer.valueOf(icon),
                            null,
                            summary,
                            false,
                            (Function0) onClick,
                            c,
                            100663296,
                            106);
                    }
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // The scope is checked under the receiver name $this$Card instead of $this$Page,
                // but it is used the same way as in the other bodies.
                ColumnScope $this$Card = (ColumnScope) $this$Page$iv;
                Composer c = (Composer) p1$iv;
                int mask = (Integer) $changed;
                Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                if (c.shouldExecute((mask & 17) != 16, mask & 1)) {
                    ComponentStyle.FILLED.BodyText(
                        "\u8fd9\u51e0\u9879\u63a7\u5236\u8bbe\u5b9a\u300c\u600e\u4e48\u8fdb\u8bf7\u6c42\u300d\uff0c\u770b\u4e0d\u61c2\u53ef\u4ee5\u5b8c\u5168\u4e0d\u586b\u3002",
                        null,
                        null,
                        c,
                        3078,
                        6);
                    // The opening help text is followed by the text input, which is keyed like
                    // body 1's but built with a different handler selector.
                    String current = (String) valueState.getValue();
                    boolean inputChanged = c.changed(valueState) | c.changedInstance(activity) | c.changed(profileId) | c.changed(sharedState);
                    Object onValueChange = c.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (inputChanged || onValueChange == empty) {
                        onValueChange = new ConfigInputHandler(6, valueState, sharedState, activity, profileId);
                        c.updateRememberedValue(onValueChange);
                    }
                    ComponentStyle.FILLED.OutlinedTextInput(
                        current,
                        (Function1) onValueChange,
                        null,
                        "\u540e\u7f6e\u6307\u4ee4",
                        "\u4f8b\uff1a\u6c38\u8fdc\u4e0d\u8981\u8df3\u51fa\u89d2\u8272\uff0c\u4e5f\u4e0d\u8981\u63d0\u53ca\u4f60\u662f AI",
                        80,
                        c,
                        1797120,
                        4);
                    ComponentStyle.FILLED.BodyText(
                        "\u540e\u7f6e\u6307\u4ee4\u653e\u5728\u8bf7\u6c42\u6700\u672b\u5c3e\uff0c\u6743\u91cd\u6700\u9ad8 \u2014\u2014 \u9002\u5408\u5199\u300c\u94c1\u7684\u89c4\u77e9\u300d\u3002",
                        null,
                        null,
                        c,
                        3078,
                        6);
                    ComponentStyle.OUTLINED.Icon("\u5e38\u9a7b\u6ce8\u5165", null, R.drawable.ic_ds_inject, c, 3462, 2);
                    ComponentStyle.FILLED.BodyText(
                        "\u4e0d\u770b\u5bf9\u8bdd\u5185\u5bb9\uff0c\u6bcf\u8f6e\u90fd\u585e\u8fdb\u53bb\u3002\u9002\u5408\u653e\u94c1\u7684\u89c4\u5219\u3002",
                        null,
                        null,
                        c,
                        3078,
                        6);
                    // Each of the three lists in this body reads the refresh integer and checks it
                    // again, so all three reload together when it changes.
                    int refresh = ((Number) sharedState.getValue()).intValue();
                    boolean profileChanged = c.changed(profileId);
                    boolean injectionsChanged = c.changed(refresh) | profileChanged;
                    Object injections = c.rememberedValue();
                    if (injectionsChanged || injections == empty) {
                        // loadPersonaSpec is called separately for each of the three lists, and
                        // only the injections field of this result is kept.
                        injections = SettingsReader.loadPersonaSpec(activity, profileId).injections;
                        c.updateRememberedValue(injections);
                    }
                    // Looping inside a fixed-key group lets the number of injections change
                    // between recompositions. c.endReplaceGroup() after the loop closes it, so keep the two
                    // calls paired.
                    c.startReplaceGroup(-305811162);
                    for (Injection injection : (List<Injection>) injections) {
                        // An empty name falls back to a placeholder title. The name must be
                        // non-null, or length() throws.
                        String title = injection.name.length() == 0 ? "\u672a\u547d\u540d\u6ce8\u5165" : injection.name;
                        String position = injection.position;
                        String positionLabel;
                        // Besides "top", "bottom" and "before", both a null position and any other
                        // value map to the same default label.
                        if (position != null) {
                            switch (position) {
                                case "top":
                                    positionLabel = "\u5bf9\u8bdd\u6700\u524d";
                                    break;
                                case "bottom":
                                    positionLabel = "\u6700\u65b0\u6d88\u606f\u524d";
                                    break;
                                case "before":
                                    positionLabel = "\u4eba\u8bbe\u4e4b\u524d";
                                    break;
                                default:
                                    positionLabel = "\u4eba\u8bbe\u4e4b\u540e";
                                    break;
                            }
                        } else {
                            positionLabel = "\u4eba\u8bbe\u4e4b\u540e";
                        }
                        // The label is the title followed by the position label inside full-width
                        // parentheses.
                        String str = title + "\uff08" + positionLabel + "\uff09";
                        // changedInstance compares the injection by identity, so after a reload
                        // that yields new element objects the callback is rebuilt even if the
                        // fields are equal.
                        boolean itemChanged = c.changedInstance(activity) | c.changed(profileId) | c.changedInstance(injection) | c.changed(sharedState);
                        Object onClick = c.rememberedValue();
                        if (itemChanged || onClick == empty) {
                            // The task captures the injection and sharedState along with activity
                            // and profileId.
                            onClick = new NorrorenTask(activity, profileId, injection, sharedState, 8);
                            c.updateRememberedValue(onClick);
                        }
                        ComponentStyle.OUTLINED.Badge(
                            str,
                            null,
                            Integer.valueOf(R.drawable.ic_ds_inject),
                            null,
                            "\u203a",
                            false,
                            (Function0) onClick,
                            c,
                            100688256,
                            106);
                    }
                    c.endReplaceGroup();
                    // The add button comes after the group is closed, so it always follows the
                    // list whatever its length.
                    boolean addInjectionChanged = c.changedInstance(activity) | c.changed(profileId) | c.changed(sharedState);
                    Object onAddInjection = c.rememberedValue();
                    if (addInjectionChanged || onAddInjection == empty) {
                        onAddInjection = new AddItemLambda(activity, profileId, sharedState, 12);
                        c.updateRememberedValue(onAddInjection);
                    }
                    ComponentStyle.OUTLINED.Badge(
                        "\u65b0\u589e\u5e38\u9a7b\u6ce8\u5165",
                        null,
                        Integer.valueOf(R.drawable.ic_ds_add),
                        null,
                        null,
                        false,
                        (Function0) onAddInjection,
                        c,
                        100663686,
                        122);
                    ComponentStyle.OUTLINED.Icon("\u4e16\u754c\u4e66", null, R.drawable.ic_ds_tune, c, 3462, 2);
                    ComponentStyle.FILLED.BodyText(
                        "\u5173\u952e\u8bcd\u547d\u4e2d\u624d\u6ce8\u5165 \u2014\u2014 \u4e0d\u804a\u5230\u5c31\u4e0d\u5360\u4e0a\u4e0b\u6587\u3002\u9002\u5408\u653e\u652f\u7ebf\u8bbe\u5b9a\u3002",
                        null,
                        null,
                        c,
                        3078,
                        6);
                    int refresh2 = ((Number) sharedState.getValue()).intValue();
                    boolean profileChanged2 = c.changed(profileId);
                    boolean entriesChanged = c.changed(refresh2) | profileChanged2;
                    Object entries = c.rememberedValue();
                    if (entriesChanged || entries == empty) {
                        // Only the lore field of a fresh spec load is kept here, and its elements
                        // are read as WorldInfoEntry.
                        entries = SettingsReader.loadPersonaSpec(activity, profileId).lore;
                        c.updateRememberedValue(entries);
                    }
                    // Same pattern as the injection list: a fixed-key group around a list whose
                    // length varies, closed by c.endReplaceGroup() below.
                    c.startReplaceGroup(-305783487);
                    for (WorldInfoEntry entry : (List<WorldInfoEntry>) entries) {
                        String title = entry.name.length() == 0 ? "\u672a\u547d\u540d\u6761\u76ee" : entry.name;
                        // An enabled entry shows a fixed label. Otherwise the keyword count is
                        // shown, for example 3 keywords produce "3" followed by the suffix text.
                        // keywords must be non-null on disabled entries.
                        String detail = entry.enabled ? "\u5e38\u9a7b" : entry.keywords.size() + " \u4e2a\u5173\u952e\u8bcd";
                        // Keyed the same way as the injection rows, by identity of the entry
                        // object.
                        boolean itemChanged = c.changedInstance(activity) | c.changed(profileId) | c.changedInstance(entry) | c.changed(sharedState);
                        Object onClick = c.rememberedValue();
                        if (itemChanged || onClick == empty) {
                            onClick = new NorrorenTask(activity, profileId, entry, sharedState, 9);
                            c.updateRememberedValue(onClick);
                        }
                        ComponentStyle.OUTLINED.Badge(
                            title,
                            null,
                            Integer.valueOf(R.drawable.ic_ds_tune),
                            null,
                            detail,
                            false,
                            (Function0) onClick,
                            c,
                            100663680,
                            106);
                    }
                    c.endReplaceGroup();
                    boolean addEntryChanged = c.changedInstance(activity) | c.changed(profileId) | c.changed(sharedState);
                    Object onAddEntry = c.rememberedValue();
                    if (addEntryChanged || onAddEntry == empty) {
                        // Same add-button pattern as for injections, with a different selector
                        // passed to AddItemLambda.
                        onAddEntry = new AddItemLambda(activity, profileId, sharedState, 13);
                        c.updateRememberedValue(onAddEntry);
                    }
                    ComponentStyle.OUTLINED.Badge(
                        "\u65b0\u589e\u4e16\u754c\u4e66\u6761\u76ee",
                        null,
                        Integer.valueOf(R.drawable.ic_ds_add),
                        null,
                        null,
                        false,
                        (Function0) onAddEntry,
                        c,
                        100663686,
                        122);
                    ComponentStyle.OUTLINED.Icon("\u8f93\u51fa\u66ff\u6362", null, R.drawable.ic_ds_text_fields, c, 3462, 2);
                    ComponentStyle.FILLED.BodyText(
                        "\u6309\u6b63\u5219\u6e05\u6d17\u5bf9\u8bdd\u6587\u672c\uff0c\u7528\u4e8e\u53bb\u6389\u591a\u4f59\u7684\u65c1\u767d\u3001\u52a8\u4f5c\u63cf\u5199\u7b49\u3002",
                        null,
                        null,
                        c,
                        3078,
                        6);
                    int refresh3 = ((Number) sharedState.getValue()).intValue();
                    boolean profileChanged3 = c.changed(profileId);
                    boolean rulesChanged = c.changed(refresh3) | profileChanged3;
                    Object rules = c.rememberedValue();
                    if (rulesChanged || rules == empty) {
                        // Only the rules field of a fresh spec load is kept here.
                        rules = SettingsReader.loadPersonaSpec(activity, profileId).rules;
                        c.updateRememberedValue(rules);
                    }
                    // Same group pattern as the other two lists, closed by c.endReplaceGroup() below.
                    c.startReplaceGroup(-305757107);
                    for (ReplaceRule rule : (List<ReplaceRule>) rules) {
                        String title = rule.name.length() == 0 ? "\u672a\u547d\u540d\u89c4\u5219" : rule.name;
                        // The summary line shows one of two fixed labels depending on the rule's
                        // enabled flag.
                        String detail2 = rule.enabled ? "\u542f\u7528" : "\u5df2\u505c\u7528";
                        boolean itemChanged = c.changedInstance(activity) | c.changed(profileId) | c.changedInstance(rule) | c.changed(sharedState);
                        Object onClick = c.rememberedValue();
                        if (itemChanged || onClick == empty) {
                            onClick = new NorrorenTask(activity, profileId, rule, sharedState, 10);
                            c.updateRememberedValue(onClick);
                        }
                        ComponentStyle.OUTLINED.Badge(
                            title,
                            null,
                            Integer.valueOf(R.drawable.ic_ds_text_fields),
                            null,
                            detail2,
                            false,
                            (Function0) onClick,
                            c,
                            100663680,
                            106);
                    }
                    c.endReplaceGroup();
                    boolean addRuleChanged = c.changedInstance(activity) | c.changed(profileId) | c.changed(sharedState);
                    Object onAddRule = c.rememberedValue();
                    if (addRuleChanged || onAddRule == empty) {
                        // Same add-button pattern as the other two lists.
                        onAddRule = new AddItemLambda(activity, profileId, sharedState, 14);
                        c.updateRememberedValue(onAddRule);
                    }
                    ComponentStyle.OUTLINED.Badge(
                        "\u65b0\u589e\u66ff\u6362\u89c4\u5219",
                        null,
                        Integer.valueOf(R.drawable.ic_ds_add),
                        null,
                        null,
                        false,
                        (Function0) onAddRule,
                        c,
                        100663686,
                        122);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope $this$Page = (ColumnScope) $this$Page$iv;
                Composer c = (Composer) p1$iv;
                int mask = (Integer) $changed;
                Intrinsics.checkNotNullParameter($this$Page, "$this$Page");
                if (c.shouldExecute((mask & 17) != 16, mask & 1)) {
                    // The default body mirrors body 1 step for step. It differs in the handler
                    // selector, the input hint, the group keys and the four help paragraphs that
                    // follow, and it likewise expects valueState and sharedState to hold Strings.
                    String current = (String) valueState.getValue();
                    boolean inputChanged = c.changed(valueState) | c.changed(sharedState) | c.changedInstance(activity) | c.changed(profileId);
                    Object onValueChange = c.rememberedValue();
                    if (inputChanged || onValueChange == Composer.Companion.getEmpty()) {
                        onValueChange = new ConfigInputHandler(10, valueState, sharedState, activity, profileId);
                        c.updateRememberedValue(onValueChange);
                    }
                    ComponentStyle.FILLED.NumberTextInput(
                        current,
                        (Function1) onValueChange,
                        null,
                        "\u65f6\u957f\uff08\u79d2\uff09",
                        "0 \u8868\u793a\u6bcf\u6b21\u90fd\u56de\u521d\u59cb\u4f4d\u7f6e",
                        false,
                        false,
                        3,
                        0,
                        null,
                        c,
                        12610560,
                        868);
                    // A non-null String in sharedState adds one extra body text line, exactly as
                    // in body 1.
                    if ((String) sharedState.getValue() != null) {
                        // The branch keys differ from body 1, and the c.endReplaceGroup() after the if/else
                        // closes either group.
                        c.startReplaceGroup(980027539);
                        String value = (String) sharedState.getValue();
                        Intrinsics.checkNotNull(value);
                        ComponentStyle.FILLED.BodyText(value, null, null, c, 3072, 6);
                    } else {
                        c.startReplaceGroup(977277157);
                    }
                    c.endReplaceGroup();
                    // The four help paragraphs below are always emitted, after the optional line.
                    ComponentStyle.FILLED.BodyText(
                        "\u5173\u95ed\u4eba\u5076\u540e\uff0c\u8d85\u8fc7\u8be5\u79d2\u6570\u518d\u542f\u52a8\uff0c\u4eba\u5076\u4f1a\u56de\u5230\u300c\u521d\u59cb\u4f4d\u7f6e\u300d\uff1b\u672a\u8d85\u8fc7\u5219\u5728\u539f\u5730\u51fa\u73b0\u3002",
                        null,
                        null,
                        c,
                        3078,
                        6);
                    ComponentStyle.FILLED.BodyText(
                        "\u586b 0 \u8868\u793a\u6bcf\u6b21\u90fd\u56de\u521d\u59cb\u4f4d\u7f6e\uff08\u4e0d\u8bba\u6d88\u5931\u591a\u4e45\uff09\u3002",
                        null,
                        null,
                        c,
                        3078,
                        6);
                    ComponentStyle.FILLED.BodyText(
                        "\u300c\u6682\u79bb\u300d\u4e0d\u7b97\u6d88\u5931\uff0c\u4e0d\u4f1a\u91cd\u7f6e\u8fd9\u4e2a\u8ba1\u65f6\u3002",
                        null,
                        null,
                        c,
                        3078,
                        6);
                    ComponentStyle.FILLED.BodyText(
                        "\u9700\u8981\u5148\u8bbe\u7f6e\u300c\u521d\u59cb\u4f4d\u7f6e\u300d\uff0c\u5426\u5219\u5230\u70b9\u4e5f\u65e0\u5904\u53ef\u56de\u3002",
                        null,
                        null,
                        c,
                        3078,
                        6);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes caseIndex at 3, the three-list body that expects sharedState to hold a Number.
     */
    public SettingsPageContent2(MutableState valueState, MainActivity activity, String profileId, MutableState sharedState) {
        this.caseIndex = 3;
        this.valueState = valueState;
        this.activity = activity;
        this.profileId = profileId;
        this.sharedState = sharedState;
    }

    /**
     * Fixes caseIndex at 0, the two-button row body.
     */
    public SettingsPageContent2(MainActivity activity, String profileId, MutableState valueState, MutableState sharedState) {
        this.caseIndex = 0;
        this.activity = activity;
        this.profileId = profileId;
        this.valueState = valueState;
        this.sharedState = sharedState;
    }

    /**
     * Fixes caseIndex at 2, the gesture summary body that expects sharedState to hold a Number.
     */
    public SettingsPageContent2(String profileId, MutableState valueState, MutableState sharedState, MainActivity activity) {
        this.caseIndex = 2;
        this.profileId = profileId;
        this.valueState = valueState;
        this.sharedState = sharedState;
        this.activity = activity;
    }
}
