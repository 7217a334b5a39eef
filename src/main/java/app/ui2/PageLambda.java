package app.ui2;

import android.app.Activity;
import android.content.SharedPreferences;

import app.chat.Row;
import app.chat.RowActionTask;
import app.norroren.ChildAction;
import app.norroren.MessageFormatter;
import app.norroren.RefreshCallback;
import app.norroren.SaveAction;
import app.cyvora.ContentTypes;
import app.doll.Action;
import app.doll.DollAnimations;
import app.memory.ChatModel;
import app.memory.PetManager;
import app.memory.StateSetter;
import app.sheet.StateAction;
import app.ui.ComponentStyle;
import app.ui.ContentBlocks;
import app.ui.DhColors;
import app.ui.NorrorenTask;
import app.ui.NorrorenTheme;
import com.norroren.app.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.Y6;
import app.core.r5;

/**
 * Composable content lambdas for several pages and dialogs; {@code kind}
 * selects which body runs and how the captured fields are read.
 */
public final class PageLambda implements W3.Function3 {
    public final int kind;
    public final Object label;
    public final Q.Z_2 state;
    public final Object extraState;
    public final Object activity;
    public final Object source;

    /**
     * Kind 3 (the crop box). Here activity holds the right-edge state and label the bottom-edge
     * state, despite the parameter names; case 3 reads them that way.
     */
    public PageLambda(Q.Z_2 state, Q.Z_2 stateB, DhColors dhColors, Q.Z_2 labelState, Q.Z_2 activityState) {
        kind = 3;
        this.state = state;
        this.extraState = stateB;
        this.source = dhColors;
        this.activity = labelState;
        this.label = activityState;
    }

    /**
     * The only constructor that takes kind from its caller; kinds 2, 5 and the default menu are
     * built here, so the caller must pass the matching argument order (source, activity, state,
     * extraState, label).
     */
    public PageLambda(Object snapshotState, MainActivity mainActivityActivity4, Q.Z_2 mutableStateG, Q.Z_2 mutableStateH, Q.Z_2 mutableStateState4, int observer) {
        kind = observer;
        this.source = snapshotState; this.activity = mainActivityActivity4; this.state = mutableStateG; this.extraState = mutableStateH; this.label = mutableStateState4;
    }

    public PageLambda(SharedPreferences sharedPreferences, Q.Z_2 mutableStateG, Q.Z_2 mutableStateH, Q.Z_2 mutableStateState4, Q.Z_2 mutableStateState5) {
        kind = 7;
        this.source = sharedPreferences; this.state = mutableStateG; this.extraState = mutableStateH; this.activity = mutableStateState4; this.label = mutableStateState5;
    }

    public PageLambda(ChatModel chatModelG, String labelH, ArrayList stateI, Activity activityMainActivity, Q.Z_2 stateState) {
        kind = 6;
        this.source = chatModelG; this.label = labelH; this.activity = stateI; this.extraState = activityMainActivity; this.state = stateState;
    }

    public PageLambda(Action actionG, MainActivity activityH, String stateI, Q.Z_2 labelState, Q.Z_2 activityState) {
        kind = 0;
        this.source = actionG; this.activity = activityH; this.label = stateI; this.state = labelState; this.extraState = activityState;
    }

    public PageLambda(Q.Z_2 mutableStateG, Q.Z_2 actionState, Q.Z_2 stateI, MainActivity mainActivity, String groupLabel) {
        kind = 1;
        this.activity = mainActivity; this.label = groupLabel; this.state = mutableStateG; this.extraState = actionState; this.source = stateI;
    }

    public PageLambda(MainActivity mainActivityG, Row rowH, Q.Z_2 stateI, Q.Z_2 labelState, Q.Z_2 activityState) {
        kind = 8;
        this.activity = mainActivityG; this.source = rowH; this.state = stateI; this.extraState = labelState; this.label = activityState;
    }

    public PageLambda(c0.r stateListG, Q.Z_2 mutableStateH, MainActivity activityMainActivity, String stateI, DhColors dhColors) {
        kind = 4;
        this.source = stateListG; this.state = mutableStateH; this.activity = activityMainActivity; this.label = stateI; this.extraState = dhColors;
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The constructors store their arguments in different fields per kind, so each case must
        // cast a field to the type its own constructor put there; moving a case or reusing a
        // constructor with a different kind breaks those casts at run time.
        switch (kind) {
        case 0: {
            u.v_2 scope = (u.v_2) p1;
            Q.q_2 composer = (Q.q_2) p2;
            int changed = (Integer) p3;
            X3.Intrinsics.checkNotNullParameter(scope, "$this$Alert");
            // The low bit of changed asks for a forced run; when both bits under 0x11 equal 16 the
            // inputs are unchanged, so the body may be skipped and composer.Y() keeps the previous
            // output.
            if (composer.V(changed & 1, (changed & 0x11) != 16)) {
                Action action = (Action) source;
                // A null action draws nothing at all, not even the export button.
                if (action != null) {
                    String filePath = action.assetPath;
                    // An empty path shows a placeholder text and is never checked on disk; the
                    // file check only runs for a non-empty path.
                    String shownPath = filePath.length() == 0 ? "\uff08\u672a\u6307\u5b9a\uff09" : filePath;
                    String fileStatus = filePath.length() > 0 && new File(filePath).exists() ? "\u6587\u4ef6\u5b58\u5728"
                            : "\u6587\u4ef6\u4e0d\u5b58\u5728\u6216\u672a\u6307\u5b9a";
                    N.j0_2.a("\u5f15\u64ce\uff1a" + action.engine + "\n\u8def\u5f84\uff1a" + shownPath + "\n\u72b6\u6001\uff1a"
                            + fileStatus, null, ((DhColors) composer.j(NorrorenTheme.dhColorsLocal)).subtitle, r5.d(4294967296L, 12.0F), null,
                            (T0.e_2) composer.j(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
                    ComponentStyle filled = ComponentStyle.FILLED;
                    filled.Gap(0, 48, composer);
                    MainActivity mainActivity = (MainActivity) activity;
                    // The remembered export callback is rebuilt only when the activity or label
                    // change, or when nothing is cached yet; otherwise the cached one is reused so
                    // the button does not get a new lambda each frame.
                    boolean activityChanged = composer.h(mainActivity);
                    String exportLabel = (String) label;
                    boolean invalid = activityChanged | composer.f(exportLabel);
                    Object onExport = composer.Q();
                    // Q.l_2.a is the composer's empty-slot marker, so this also covers the first
                    // composition.
                    if (invalid || onExport == Q.l_2.a) {
                        Q.Z_2 stateG = (Q.Z_2) extraState;
                        NorrorenAction exportAction = new NorrorenAction(0, state, stateG, mainActivity, exportLabel);
                        composer.o0(exportAction);
                        onExport = exportAction;
                    }
                    filled.Hint("\u5bfc\u51fa\u8fd9\u53ea\u4eba\u5076\u4e3a\u6a21\u578b\u5305", null, (W3.Function0) onExport, composer,
                            3078);
                }
            } else {
                composer.Y();
            }
            return K3.Unit.INSTANCE;
        }
        case 1: {
            u.v_2 scope = (u.v_2) p1;
            Q.q_2 composer = (Q.q_2) p2;
            int changed = (Integer) p3;
            X3.Intrinsics.checkNotNullParameter(scope, "$this$Alert");
            if (composer.V(changed & 1, (changed & 0x11) != 16)) {
                ComponentStyle.FILLED.BodyText("\u5c5e\u6027\u51b3\u5b9a\u8fd9\u4e2a\u52a8\u4f5c\u51fa\u73b0\u5728\u300c\u52a8\u4f5c\u300d\u9875\u7684\u54ea\u4e00\u7ec4\u3002\u5e38\u9a7b / \u8d34\u8fb9 / \u62d6\u62fd\u662f\u56fa\u5b9a\u4f4d\uff0c\u4e0d\u51fa\u73b0\u5728\u8fd9\u91cc\u3002",
                        null, null, composer, 3072, 6);
                // One option per random group; the selection check compares group names, so a null
                // selected action or one with a null group marks no option as current.
                for (String group : (List<String>) DollAnimations.RANDOM_GROUPS) {
                    Q.Z_2 actionState = (Q.Z_2) extraState;
                    Action selected = (Action) actionState.getValue();
                    boolean isCurrent = X3.Intrinsics.areEqual(selected != null ? selected.group : null, group);
                    ComponentStyle outlined = ComponentStyle.OUTLINED;
                    boolean currentChanged = composer.g(isCurrent);
                    MainActivity mainActivity = (MainActivity) activity;
                    boolean invalid = currentChanged | composer.h(mainActivity);
                    String groupLabel = (String) label;
                    boolean invalid1 = invalid | composer.f(groupLabel);
                    Q.Z_2 selectedState = state;
                    // Every value captured by GroupUpdateAction is part of the key; a captured
                    // value left out here would leave the callback holding stale state after it
                    // changes.
                    boolean invalid2 = invalid1 | composer.f(selectedState) | composer.f(group) | composer.f(actionState);
                    Object onSelect = composer.Q();
                    if (invalid2 || onSelect == Q.l_2.a) {
                        Q.Z_2 sourceState = (Q.Z_2) source;
                        onSelect = new GroupUpdateAction(isCurrent, mainActivity, groupLabel, group, selectedState, actionState, sourceState);
                        composer.o0(onSelect);
                    }
                    outlined.OptionItem(group, isCurrent, null, (W3.Function0) onSelect, composer, 24576);
                }
            } else {
                composer.Y();
            }
            return K3.Unit.INSTANCE;
        }
        case 2: {
            u.v_2 scope = (u.v_2) p1;
            Q.q_2 composer = (Q.q_2) p2;
            int changed = (Integer) p3;
            X3.Intrinsics.checkNotNullParameter(scope, "$this$Page");
            if (composer.V(changed & 1, (changed & 0x11) != 16)) {
                Q.Z_2 columnsState = state;
                // The column count is read each time, so a change to columnsState recomposes with
                // a new grid; the content callback also captures columnsState and is rebuilt when
                // the state object changes.
                int columns = ((Number) columnsState.getValue()).intValue();
                x.a_2 gridCells = new x.a_2(columns);
                e0.p_2 gridModifier = u.g0_2.c(1.0F);
                float spacing = 10;
                u.f_2 firstSpacing = u.h_2.g(spacing);
                u.f_2 secondSpacing = u.h_2.g(spacing);
                List items = (List) source;
                boolean itemsChanged = composer.h(items);
                MainActivity mainActivity = (MainActivity) activity;
                boolean invalid = itemsChanged | composer.h(mainActivity) | composer.f(columnsState);
                Object content = composer.Q();
                if (invalid || content == Q.l_2.a) {
                    Q.Z_2 dState = (Q.Z_2) extraState;
                    Q.Z_2 step = (Q.Z_2) label;
                    RefreshCallback refreshCallback = new RefreshCallback(items, mainActivity, columnsState, dState, step, 1);
                    composer.o0(refreshCallback);
                    content = refreshCallback;
                }
                Y6.a(gridCells, gridModifier, null, null, secondSpacing, firstSpacing, null, false, null, (W3.Function1) content, composer, 1769520);
            } else {
                composer.Y();
            }
            return K3.Unit.INSTANCE;
        }
        case 3: {
            u.s_2 boxScope = (u.s_2) p1;
            Q.q_2 composer = (Q.q_2) p2;
            int changed = (Integer) p3;
            X3.Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
            // When the caller has not yet given the scope's change bits (both low bits of the 6
            // mask clear), they are computed here: 4 marks the scope changed, 2 unchanged.
            if ((changed & 6) == 0) {
                changed |= composer.f(boxScope) ? 4 : 2;
            }
            // With the scope bit added the skip test uses mask 0x13 and compares with 18.
            if (composer.V(changed & 1, (changed & 0x13) != 18)) {
                b1.c_2 density = (b1.c_2) composer.j(F0.u0_2.h);
                // Edge states hold fractions of the box, so they are scaled by the box size in
                // pixels; with width 400 px and left 0.25, right 0.75 the box is 200 px wide.
                float widthPx = density.L(boxScope.b());
                float heightPx = density.L(boxScope.a());
                float handlePx = density.L(ContentLayout.handleSize);
                e0.m_2 modifierCompanion = e0.m_2.a;
                Q.Z_2 left = state;
                boolean invalid = composer.f(left) | composer.c(widthPx);
                Q.Z_2 top = (Q.Z_2) extraState;
                boolean invalid1 = invalid | composer.f(top) | composer.c(heightPx);
                Object onSize = composer.Q();
                Q.e_2 empty = Q.l_2.a;
                if (invalid1 || onSize == empty) {
                    // The size callback captures the pixel size, so it is rebuilt whenever width
                    // or height change as well as when the top and left states do.
                    BackgroundOffsetBlock offsetBlock = new BackgroundOffsetBlock(widthPx, heightPx, left, top, 2);
                    composer.o0(offsetBlock);
                    onSize = offsetBlock;
                }
                e0.p_2 sizedModifier = u.b_2.j(modifierCompanion, (W3.Function1) onSize);
                Q.Z_2 right = (Q.Z_2) label;
                // Width is (right minus left) times widthPx, turned back to dp; the same form with
                // bottom and top gives the height.
                float boxWidth = density.n0((((Number) right.getValue()).floatValue() - ContentLayout.currentFloat(left)) * widthPx);
                Q.Z_2 bottom = (Q.Z_2) activity;
                e0.p_2 boxModifier = u.g0_2.k(sizedModifier, boxWidth, density.n0((((Number) bottom.getValue()).floatValue() - ContentLayout.currentFloatAlt(top)) * heightPx));
                DhColors colors = (DhColors) source;
                u.n_2.a(o.A_2.g(boxModifier, 1, colors.accent, A.e_2.a(10)), composer, 0);
                // One drag handle per edge: top, bottom, left, right.
                ContentLayout layout = ContentLayout.INSTANCE;
                float leftValue = ((Number) left.getValue()).floatValue();
                // The top and bottom handles sit at the horizontal middle of the box; with left
                // 0.25, right 0.75 and 400 px the centre is at 200 px, and half the handle size is
                // taken off so the handle is centred on it.
                float centerX = (((Number) right.getValue()).floatValue() + leftValue) / 2.0F * widthPx;
                float halfHandle = handlePx / 2.0F;
                float topHandleX = centerX - halfHandle;
                float topHandleY = ((Number) top.getValue()).floatValue() * heightPx - halfHandle;
                boolean invalid2 = composer.c(heightPx) | composer.f(top) | composer.f(bottom);
                Object onDragTop = composer.Q();
                if (invalid2 || onDragTop == empty) {
                    // Each drag handler gets the edge it moves, the opposite edge and the pixel
                    // extent of its axis; the last argument picks the edge, 0 top, 1 bottom, 2
                    // left, 3 right, and must match the edge pair given.
                    onDragTop = new SliderDragHandler(heightPx, top, bottom, 0);
                    composer.o0(onDragTop);
                }
                layout.drawHandle(topHandleX, topHandleY, colors.accent, (W3.Function2) onDragTop, composer, 24576);
                float leftValue1 = ((Number) left.getValue()).floatValue();
                float bottomHandleX = (((Number) right.getValue()).floatValue() + leftValue1) / 2.0F * widthPx - halfHandle;
                float bottomHandleY = ((Number) bottom.getValue()).floatValue() * heightPx - halfHandle;
                boolean invalid3 = composer.c(heightPx) | composer.f(bottom) | composer.f(top);
                Object onDragBottom = composer.Q();
                if (invalid3 || onDragBottom == empty) {
                    onDragBottom = new SliderDragHandler(heightPx, bottom, top, 1);
                    composer.o0(onDragBottom);
                }
                layout.drawHandle(bottomHandleX, bottomHandleY, colors.accent, (W3.Function2) onDragBottom, composer, 24576);
                // Left and right handles sit on their edge at the vertical middle, (top plus
                // bottom) over 2 times heightPx.
                float leftHandleX = ((Number) left.getValue()).floatValue() * widthPx - halfHandle;
                float topValue = ((Number) top.getValue()).floatValue();
                float leftHandleY = (((Number) bottom.getValue()).floatValue() + topValue) / 2.0F * heightPx - halfHandle;
                boolean invalid4 = composer.c(widthPx) | composer.f(left) | composer.f(right);
                Object onDragLeft = composer.Q();
                if (invalid4 || onDragLeft == empty) {
                    onDragLeft = new SliderDragHandler(widthPx, left, right, 2);
                    composer.o0(onDragLeft);
                }
                layout.drawHandle(leftHandleX, leftHandleY, colors.accent, (W3.Function2) onDragLeft, composer, 24576);
                float rightHandleX = ((Number) right.getValue()).floatValue() * widthPx - halfHandle;
                float topValue1 = ((Number) top.getValue()).floatValue();
                float rightHandleY = (((Number) bottom.getValue()).floatValue() + topValue1) / 2.0F * heightPx - halfHandle;
                boolean invalid5 = composer.c(widthPx) | composer.f(right) | composer.f(left);
                Object onDragRight = composer.Q();
                if (invalid5 || onDragRight == empty) {
                    onDragRight = new SliderDragHandler(widthPx, right, left, 3);
                    composer.o0(onDragRight);
                }
                layout.drawHandle(rightHandleX, rightHandleY, colors.accent, (W3.Function2) onDragRight, composer, 24576);
            } else {
                composer.Y();
            }
            return K3.Unit.INSTANCE;
        }
        case 4: {
            u.v_2 scope = (u.v_2) p1;
            Q.q_2 composer = (Q.q_2) p2;
            int changed = (Integer) p3;
            X3.Intrinsics.checkNotNullParameter(scope, "$this$Page");
            if (composer.V(changed & 1, (changed & 0x11) != 16)) {
                ComponentStyle filled = ComponentStyle.FILLED;
                filled.BodyText("\u4e00\u6761\u4e00\u53e5\u8bdd\uff0c\u6ca1\u6709\u5b57\u6570\u9650\u5236\uff1b\u6539\u52a8\u5373\u65f6\u4fdd\u5b58\u3002\u7a7a\u884c\u4e0d\u4f1a\u88ab\u4fdd\u5b58\u3002",
                        null, null, composer, 3078, 6);
                c0.r lines = (c0.r) source;
                // The e0 group keys differ per branch so the composer can tell the empty-hint
                // branch from the no-hint branch; each must be closed by the following q(false).
                if (lines.isEmpty()) {
                    composer.e0(941592570);
                    filled.BodyText("\u8fd8\u6ca1\u6709\u53f0\u8bcd\uff0c\u70b9\u4e0b\u9762\u7684\u300c\u589e\u52a0\u4e00\u6761\u300d\u5f00\u59cb\u5199\u3002",
                            null, null, composer, 3078, 6);
                } else {
                    composer.e0(938773213);
                }
                composer.q(false);
                composer.e0(-1909285126);
                int size = lines.size();
                int index = 0;
                Q.e_2 empty;
                ComponentStyle outlined;
                while (true) {
                    outlined = ComponentStyle.OUTLINED;
                    empty = Q.l_2.a;
                    if (index >= size) {
                        break;
                    }
                    Q.Z_2 pageState = state;
                    // Each row is keyed by the value of state plus the index, so changing that
                    // value gives every row a new identity and drops any state they held.
                    composer.c0(-1909281730, MessageFormatter.keyFor(((Number) pageState.getValue()).intValue(), index, "talk-", "-"));
                    e0.m_2 modifierCompanion = e0.m_2.a;
                    e0.p_2 rowModifier = u.b_2.q(u.g0_2.a, 0.0F, 8, 0.0F, 0.0F, 13);
                    e0.g_2 verticalAlignment = e0.c_2.n;
                    u.d0_2 measurePolicy = u.c0_2.a(u.h_2.a, verticalAlignment, composer, 48);
                    int keyHash = Long.hashCode(composer.T);
                    Q.o0_2 locals = composer.l();
                    e0.p_2 materializedModifier = e0.a_2.c(composer, rowModifier);
                    E0.h_2.a.getClass();
                    E0.B_2 nodeConstructor = E0.g_2.b;
                    // Inlined row layout: the node is created when the composer is inserting and
                    // reused otherwise, then the measure policy, locals, key hash and modifier are
                    // set in this order.
                    composer.h0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.r0();
                    }
                    Q.r.D(composer, E0.g_2.e, measurePolicy);
                    Q.r.D(composer, E0.g_2.d, locals);
                    Q.r.u(composer, keyHash, E0.g_2.f);
                    Q.r.z(composer, E0.g_2.g);
                    Q.r.D(composer, E0.g_2.c, materializedModifier);
                    String line = (String) lines.get(index);
                    boolean invalid = composer.f(lines) | composer.d(index);
                    MainActivity mainActivity = (MainActivity) activity;
                    boolean invalid1 = invalid | composer.h(mainActivity);
                    String pageLabel = (String) label;
                    boolean invalid2 = invalid1 | composer.f(pageLabel);
                    Object onChange = composer.Q();
                    // The change callback captures the index, so it is keyed on the index as well
                    // as the list; a cached one from another row would write to the wrong line.
                    if (invalid2 || onChange == empty) {
                        onChange = new ChildAction(lines, index, mainActivity, pageLabel);
                        composer.o0(onChange);
                    }
                    W3.Function1 onLineChange = (W3.Function1) onChange;
                    if (!(1.0F > 0.0)) {
                        v.a_2.a("invalid weight; must be greater than zero");
                    }
                    u.N_2 weightModifier = new u.N_2(1.0F, true);
                    // Labels count from 1 while the list counts from 0; index 0 shows as line 1.
                    int next = index + 1;
                    filled.TextInput(line, onLineChange, weightModifier, null, MessageFormatter.format(next, "\u7b2c ", " \u6761\u53f0\u8bcd"), false, false, 0, 0,
                            null, composer, 0, 1000);
                    u.b_2.c(composer, u.g0_2.n(modifierCompanion, 6));
                    long deleteTint = ((DhColors) extraState).subtitle;
                    boolean invalid3 = composer.f(lines) | composer.d(index) | composer.h(mainActivity) | composer.f(pageLabel) | composer.f(pageState);
                    Object onDelete = composer.Q();
                    if (invalid3 || onDelete == empty) {
                        // The delete callback also captures state, so its key includes that state
                        // as well as the list and index.
                        RemoveLayerAction removeAction = new RemoveLayerAction(lines, index, mainActivity, pageLabel, pageState);
                        composer.o0(removeAction);
                        onDelete = removeAction;
                    }
                    outlined.Avatar(2131165417, 20.0F, deleteTint, null, "\u5220\u9664", null, (W3.Function0) onDelete, composer, 12607542, 40);
                    // Closes the row node and then its keyed group, in that order, matching the c0
                    // and h0 calls above.
                    composer.q(true);
                    composer.q(false);
                    index = next;
                }
                composer.q(false);
                Integer addIcon = 2131165388;
                boolean linesChanged = composer.f(lines);
                Object onAdd = composer.Q();
                if (linesChanged || onAdd == empty) {
                    // The add callback depends only on the list, so it is rebuilt only when the
                    // list object changes.
                    onAdd = new SaveAction(lines, 11);
                    composer.o0(onAdd);
                }
                outlined.Badge("\u589e\u52a0\u4e00\u6761", null, addIcon, null, null, false, (W3.Function0) onAdd, composer, 100663686,
                        122);
            } else {
                composer.Y();
            }
            return K3.Unit.INSTANCE;
        }
        case 5: {
            u.e0_2 rowScope = (u.e0_2) p1;
            Q.q_2 composer = (Q.q_2) p2;
            int changed = (Integer) p3;
            X3.Intrinsics.checkNotNullParameter(rowScope, "$this$Page");
            if (composer.V(changed & 1, (changed & 0x11) != 16)) {
                ComponentStyle outlined = ComponentStyle.OUTLINED;
                long saveTint = ((DhColors) source).title;
                MainActivity mainActivity = (MainActivity) activity;
                boolean activityChanged = composer.h(mainActivity);
                Q.Z_2 stateG = state;
                boolean invalid = activityChanged | composer.f(stateG);
                Q.Z_2 requestG = (Q.Z_2) extraState;
                boolean invalid1 = invalid | composer.f(requestG);
                Q.Z_2 showState = (Q.Z_2) label;
                boolean invalid2 = invalid1 | composer.f(showState);
                Object onSave = composer.Q();
                if (invalid2 || onSave == Q.l_2.a) {
                    ProfileActionHandler saveHandler = new ProfileActionHandler(mainActivity, stateG, requestG, showState, 2);
                    composer.o0(saveHandler);
                    onSave = saveHandler;
                }
                outlined.Avatar(2131165394, 20.0F, saveTint, null, "\u4fdd\u5b58", null, (W3.Function0) onSave, composer, 12607542, 40);
            } else {
                composer.Y();
            }
            return K3.Unit.INSTANCE;
        }
        case 6: {
            u.v_2 scope = (u.v_2) p1;
            Q.q_2 composer = (Q.q_2) p2;
            int changed = (Integer) p3;
            X3.Intrinsics.checkNotNullParameter(scope, "$this$Page");
            if (composer.V(changed & 1, (changed & 0x11) != 16)) {
                ComponentStyle outlined = ComponentStyle.OUTLINED;
                ChatModel chatModel = (ChatModel) source;
                String modelLabel = (String) label;
                outlined.Card(null, false, "\u5f53\u524d\u8bbe\u7f6e", 0, Y.j_2.d(1834849813, new UiLambda(12, chatModel, modelLabel), composer), composer,
                        1769856, 27);
                Activity hostActivity = (Activity) extraState;
                Q.Z_2 selectedState = state;
                ArrayList models = (ArrayList) activity;
                outlined.Card(null, false, "\u53ef\u9009\u6a21\u578b", 0,
                        Y.j_2.d(383625356, new ContentBlocks(models, hostActivity, modelLabel, selectedState, 11), composer), composer, 1769856, 27);
                outlined.Card(null, false, "\u8bf4\u660e", 0, ContentTypes.resetItem, composer, 1769856, 27);
            } else {
                composer.Y();
            }
            return K3.Unit.INSTANCE;
        }
        case 7: {
            u.v_2 scope = (u.v_2) p1;
            Q.q_2 composer = (Q.q_2) p2;
            int changed = (Integer) p3;
            X3.Intrinsics.checkNotNullParameter(scope, "$this$Page");
            if (composer.V(changed & 1, (changed & 0x11) != 16)) {
                PetManager petManager = PetManager.INSTANCE;
                Q.Z_2 modeState = state;
                int mode = ((Number) modeState.getValue()).intValue();
                Object onModeChange = composer.Q();
                Q.e_2 empty = Q.l_2.a;
                Q.Z_2 step = (Q.Z_2) extraState;
                // These callbacks are cached only on the empty slot and never rebuilt; they
                // capture state objects that are assumed to stay the same for this composition.
                if (onModeChange == empty) {
                    onModeChange = new StateChangeLambda(modeState, step, 9);
                    composer.o0(onModeChange);
                }
                petManager.status(mode, (W3.Function1) onModeChange, composer, 48);
                // Mode 2 shows no step chooser; any other mode shows it with the current step.
                if (((Number) modeState.getValue()).intValue() != 2) {
                    composer.e0(-538426880);
                    int currentMode = ((Number) modeState.getValue()).intValue();
                    int currentStep = ((Number) step.getValue()).intValue();
                    Object onStepChange = composer.Q();
                    if (onStepChange == empty) {
                        onStepChange = new StateSetter(step, 0);
                        composer.o0(onStepChange);
                    }
                    petManager.choose(currentMode, currentStep, (W3.Function1) onStepChange, composer, 384);
                } else {
                    composer.e0(-551019483);
                }
                composer.q(false);
                int modeValue = ((Number) modeState.getValue()).intValue();
                int stepValue = ((Number) step.getValue()).intValue();
                Q.Z_2 countState = (Q.Z_2) activity;
                int countValue = ((Number) countState.getValue()).intValue();
                Object onPersist = composer.Q();
                if (onPersist == empty) {
                    Q.Z_2 labelState = (Q.Z_2) label;
                    onPersist = new StateAction(labelState, 2);
                    composer.o0(onPersist);
                }
                W3.Function0 persistCallback = (W3.Function0) onPersist;
                SharedPreferences preferences = (SharedPreferences) source;
                // Values are read fresh at this point, so persist and summarize see the mode and
                // step after any change made above in the same pass.
                petManager.persist(preferences, modeValue, stepValue, countValue, persistCallback, composer, 24576);
                petManager.summarize(preferences, ((Number) modeState.getValue()).intValue(), ((Number) step.getValue()).intValue(),
                        ((Number) countState.getValue()).intValue(), composer, 0);
            } else {
                composer.Y();
            }
            return K3.Unit.INSTANCE;
        }
        default: {
            u.v_2 scope = (u.v_2) p1;
            Q.q_2 composer = (Q.q_2) p2;
            int changed = (Integer) p3;
            X3.Intrinsics.checkNotNullParameter(scope, "$this$Alert");
            if (composer.V(changed & 1, (changed & 0x11) != 16)) {
                ComponentStyle outlined = ComponentStyle.OUTLINED;
                Integer removeIcon = 2131165417;
                MainActivity mainActivity = (MainActivity) activity;
                boolean activityChanged = composer.h(mainActivity);
                Row row = (Row) source;
                // Each menu callback is keyed on the activity and row; the rename callback only on
                // the row, since it captures no activity.
                boolean invalid = activityChanged | composer.h(row);
                Object onRemove = composer.Q();
                Q.e_2 empty = Q.l_2.a;
                Q.Z_2 menuState = state;
                if (invalid || onRemove == empty) {
                    onRemove = new RowActionTask(mainActivity, row, menuState, 0);
                    composer.o0(onRemove);
                }
                outlined.Badge("\u4ece\u5217\u8868\u79fb\u9664", null, removeIcon, null, null, false, (W3.Function0) onRemove, composer,
                        100663686, 122);
                Integer renameIcon = 2131165402;
                boolean rowChanged = composer.h(row);
                Object onRename = composer.Q();
                if (rowChanged || onRename == empty) {
                    Q.Z_2 dState = (Q.Z_2) extraState;
                    Q.Z_2 step = (Q.Z_2) label;
                    NorrorenTask renameTask = new NorrorenTask(row, dState, step, menuState, 19);
                    composer.o0(renameTask);
                    onRename = renameTask;
                }
                outlined.Badge("\u91cd\u547d\u540d", null, renameIcon, null, null, false, (W3.Function0) onRename, composer, 100663686, 122);
                // The menu texts toggle from the row's flags, so the same entry either sets or
                // clears pin, read, mute and archive.
                String pinText = row.pinned ? "\u53d6\u6d88\u7f6e\u9876" : "\u7f6e\u9876";
                Integer pinIcon = 2131165385;
                boolean invalid1 = composer.h(mainActivity) | composer.h(row);
                Object onPin = composer.Q();
                if (invalid1 || onPin == empty) {
                    onPin = new RowActionTask(mainActivity, row, menuState, 1);
                    composer.o0(onPin);
                }
                outlined.Badge(pinText, null, pinIcon, null, null, false, (W3.Function0) onPin, composer, 100663680, 122);
                // A row with any unread count offers mark-as-read; one with zero offers
                // mark-as-unread.
                String readText = row.unread > 0 ? "\u6807\u4e3a\u5df2\u8bfb" : "\u6807\u4e3a\u672a\u8bfb";
                Integer readIcon = 2131165315;
                boolean invalid2 = composer.h(row) | composer.h(mainActivity);
                Object onRead = composer.Q();
                if (invalid2 || onRead == empty) {
                    // The read action uses the three-argument RowActionTask constructor, unlike
                    // the other entries that pass a mode number.
                    onRead = new RowActionTask(row, mainActivity, menuState);
                    composer.o0(onRead);
                }
                outlined.Badge(readText, null, readIcon, null, null, false, (W3.Function0) onRead, composer, 100663680, 122);
                String muteText = row.muted ? "\u53d6\u6d88\u514d\u6253\u6270" : "\u514d\u6253\u6270";
                Integer muteIcon = 2131165300;
                boolean invalid3 = composer.h(mainActivity) | composer.h(row);
                Object onMute = composer.Q();
                if (invalid3 || onMute == empty) {
                    onMute = new RowActionTask(mainActivity, row, menuState, 3);
                    composer.o0(onMute);
                }
                outlined.Badge(muteText, null, muteIcon, null, null, false, (W3.Function0) onMute, composer, 100663680, 122);
                String archiveText = row.archived ? "\u53d6\u6d88\u5f52\u6863" : "\u5f52\u6863";
                Integer archiveIcon = 2131165377;
                boolean invalid4 = composer.h(mainActivity) | composer.h(row);
                Object onArchive = composer.Q();
                if (invalid4 || onArchive == empty) {
                    onArchive = new RowActionTask(mainActivity, row, menuState, 4);
                    composer.o0(onArchive);
                }
                outlined.Badge(archiveText, null, archiveIcon, null, null, false, (W3.Function0) onArchive, composer, 100663680, 122);
                // The history entry appears only for a row with a non-empty persona id; the two
                // group keys mark the two branches and are closed by the q(false) below.
                if (row.personaId.length() > 0) {
                    composer.e0(-1092929048);
                    Integer historyIcon = 2131165365;
                    boolean invalid5 = composer.h(mainActivity) | composer.h(row);
                    Object onHistory = composer.Q();
                    if (invalid5 || onHistory == empty) {
                        onHistory = new RowActionTask(mainActivity, row, menuState, 5);
                        composer.o0(onHistory);
                    }
                    outlined.Badge("\u5386\u53f2\u4f1a\u8bdd", null, historyIcon, null, null, false, (W3.Function0) onHistory, composer,
                            100663686, 122);
                } else {
                    composer.e0(462827523);
                }
                composer.q(false);
            } else {
                composer.Y();
            }
            return K3.Unit.INSTANCE;
        }
        }
    }
}
