package app.ui2;

import app.norroren.SaveAction;
import com.norroren.app.MainActivity;
import app.ui.ComponentStyle;
import components.DeleteAction;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.ScreenBinder;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import app.doll.NorrorenStore;
import app.doll.ImportSession;
import app.doll.Injection;

public final class ActionEditorDialog {
  public static final ActionEditorDialog EXPANDED = new ActionEditorDialog(3);
  public final int index;

  /**
   * Builds the injection editor form: name, content, position, role, priority and enabled fields,
   * then the delete and save buttons. A null injectionId means a new injection is being created.
   */
  public void InjectionEditor(MainActivity context, String spec, String injectionId, DialogDismissAction onSaved, Q.q_2 $composer, int $changed) {
    $composer.f0(1366106562);
    // Each parameter gets two bits in $dirty: the low value when the slot is unchanged, the high
    // value when it changed. Here context uses 4/2, spec 32/16, injectionId 256/128 and onSaved
    // 2048/1024.
    int $dirty = $changed | ($composer.h(context) ? 4 : 2) | ($composer.f(spec) ? 32 : 16) | ($composer.f(injectionId) ? 256 : 128)
        | ($composer.h(onSaved) ? 2048 : 1024);
    // 0x493 is the mask of the "unchanged" bits (2|16|128|1024 = 1171 with the force bit), so 1170
    // means nothing relevant changed and the body can be skipped.
    if ($composer.V($dirty & 1, ($dirty & 0x493) != 1170)) {
      // Equal to 256 only when injectionId changed. Every remembered state below is rebuilt then,
      // so the form follows the newly selected injection.
      int injectionIdBits = $dirty & 0x380;
      Q.e_2 empty = Q.l_2.a;

      // Look up the injection being edited; stays null when creating a new one.
      Object obj = $composer.Q();
      // The persona spec is read and searched only when injectionId changed or nothing is
      // remembered yet, not on every recomposition.
      if (injectionIdBits == 256 || obj == empty) {
        Injection found = null;
        if (injectionId != null) {
          // A linear scan on id; the first match wins, and no match leaves the form in create
          // mode.
          Iterator iterator = NorrorenStore.loadPersonaSpec(context, spec).injections.iterator();
          while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (((Injection) candidate).id.equals(injectionId)) {
              found = (Injection) candidate;
              break;
            }
          }
        }
        obj = found;
        $composer.o0(obj);
      }
      Injection injection = (Injection) obj;

      Object obj2 = $composer.Q();
      if (injectionIdBits == 256 || obj2 == empty) {
        String name;
        // When name is missing it starts empty, so a new injection opens with a blank name field.
        if (injection == null || (name = injection.name) == null) {
          name = "";
        }
        obj2 = Q.r.w(name);
        $composer.o0(obj2);
      }
      Q.Z_2 nameState = (Q.Z_2) obj2;

      Object obj3 = $composer.Q();
      if (injectionIdBits == 256 || obj3 == empty) {
        String content = "";
        if (injection != null && injection.content != null) {
          content = injection.content;
        }
        obj3 = Q.r.w(content);
        $composer.o0(obj3);
      }
      Q.Z_2 contentState = (Q.Z_2) obj3;

      Object obj4 = $composer.Q();
      if (injectionIdBits == 256 || obj4 == empty) {
        String position;
        if (injection == null || (position = injection.position) == null) {
          // When position is missing it defaults to "after", the same value the last radio label
          // stands for.
          position = "after";
        }
        obj4 = Q.r.w(position);
        $composer.o0(obj4);
      }
      Q.Z_2 positionState = (Q.Z_2) obj4;

      Object obj5 = $composer.Q();
      if (injectionIdBits == 256 || obj5 == empty) {
        // Priority is kept as text for the text input. A new injection starts at "0".
        obj5 = Q.r.w(String.valueOf(injection != null ? injection.priority : 0));
        $composer.o0(obj5);
      }
      Q.Z_2 priorityState = (Q.Z_2) obj5;

      Object obj6 = $composer.Q();
      if (injectionIdBits == 256 || obj6 == empty) {
        String role;
        if (injection == null || (role = injection.role) == null) {
          // When role is missing it defaults to "system", so the system radio starts selected.
          role = "system";
        }
        obj6 = Q.r.w(role);
        $composer.o0(obj6);
      }
      Q.Z_2 roleState = (Q.Z_2) obj6;

      Object obj7 = $composer.Q();
      if (injectionIdBits == 256 || obj7 == empty) {
        // A new injection starts enabled.
        obj7 = Q.r.w(injection != null ? injection.enabled : true);
        $composer.o0(obj7);
      }
      Q.Z_2 enabledState = (Q.Z_2) obj7;

      ComponentStyle widgets = ComponentStyle.STANDARD;
      String nameValue = (String) nameState.getValue();
      int specBits = $dirty & 0x70;
      // Each handler captures every field state plus context, spec and injectionId, so it is
      // rebuilt when any of them changes. A stale handler would otherwise save from outdated
      // states.
      boolean nameChanged = $composer.f(nameState) | $composer.h(context) | specBits == 32 | injectionIdBits == 256
          | $composer.f(contentState) | $composer.f(positionState) | $composer.f(priorityState) | $composer.f(roleState)
          | $composer.f(enabledState);
      Object onNameChange = $composer.Q();
      if (nameChanged || onNameChange == empty) {
        // The final argument picks which field this shared handler writes: 0 for name, 1 for
        // content, 2 for priority, 3 for enabled.
        onNameChange = new ModelInputHandler(nameState, context, spec, injectionId, contentState, positionState, priorityState,
            roleState, enabledState, 0);
        $composer.o0(onNameChange);
      }
      widgets.TextInput(nameValue, (W3.c_2) onNameChange, null, "名称", "例：铁的规矩", false, false, 0, 0, null, $composer, 27648, 996);

      String contentValue = (String) contentState.getValue();
      boolean contentChanged = $composer.f(contentState) | $composer.h(context) | specBits == 32 | injectionIdBits == 256
          | $composer.f(nameState) | $composer.f(positionState) | $composer.f(priorityState) | $composer.f(roleState)
          | $composer.f(enabledState);
      Object onContentChange = $composer.Q();
      if (contentChanged || onContentChange == empty) {
        onContentChange = new ModelInputHandler(contentState, context, spec, injectionId, nameState, positionState, priorityState,
            roleState, enabledState, 1);
        $composer.o0(onContentChange);
      }
      widgets.MultilineInput(contentValue, (W3.c_2) onContentChange, null, "内容", "例：永远不要跳出角色，也不要提及你是 AI", 110, $composer,
          1797120, 4);

      widgets.SectionHeader("注入位置", null, $composer, 390);
      float topPadding = 6;
      // The trailing 13 marks which padding arguments take defaults, so only the top padding of 6
      // is applied.
      e0.p_2 positionRowModifier = u.b_2.q(u.g0_2.a, 0.0F, topPadding, 0.0F, 0.0F, 13);
      u.r horizontalArrangement = u.h_2.a;
      e0.g_2 verticalAlignment = e0.c_2.m;
      u.d0_2 positionRowPolicy = u.c0_2.a(horizontalArrangement, verticalAlignment, $composer, 0);
      int positionRowKey = Long.hashCode($composer.T);
      Q.o0_2 positionRowLocals = $composer.l();
      e0.p_2 positionRowMaterialized = e0.a_2.c($composer, positionRowModifier);
      E0.B_2 nodeFactory = E0.g_2.b;
      // Opens the row node. It is created on first composition and reused afterwards, then its
      // policy, locals, key and modifier are set in that order.
      $composer.h0();
      if ($composer.S) {
        $composer.k(nodeFactory);
      } else {
        $composer.r0();
      }
      Q.r.D($composer, E0.g_2.e, positionRowPolicy);
      Q.r.D($composer, E0.g_2.d, positionRowLocals);
      Q.r.u($composer, positionRowKey, E0.g_2.f);
      Q.r.z($composer, E0.g_2.g);
      Q.r.D($composer, E0.g_2.c, positionRowMaterialized);
      // A replaceable group around the loop keeps each option's remembered handler tied to its
      // iteration.
      $composer.e0(1588976925);
      String[] positions = NorrorenStore.INJECTION_POSITIONS;
      e0.m_2 baseModifier = e0.m_2.a;
      // Exactly four options are read, so INJECTION_POSITIONS must hold at least four entries. Any
      // value other than top, bottom or before gets the "after" label.
      for (int optionIndex = 0; optionIndex < 4; optionIndex++) {
        String position = positions[optionIndex];
        String label;
        if ("top".equals(position)) {
          label = "对话最前";
        } else if ("bottom".equals(position)) {
          label = "最新消息前";
        } else if ("before".equals(position)) {
          label = "人设之前";
        } else {
          label = "人设之后";
        }
        boolean selected = Intrinsics.areEqual((String) positionState.getValue(), position);
        // The position string is part of the key, so each option keeps its own handler.
        boolean positionChanged = $composer.f(positionState) | $composer.f(position) | $composer.h(context) | specBits == 32
            | injectionIdBits == 256 | $composer.f(nameState) | $composer.f(contentState) | $composer.f(priorityState)
            | $composer.f(roleState) | $composer.f(enabledState);
        Object onSelectPosition = $composer.Q();
        if (positionChanged || onSelectPosition == empty) {
          onSelectPosition = new PositionOptionAction(position, positionState, context, spec, injectionId, nameState, contentState,
              priorityState, roleState, enabledState);
          $composer.o0(onSelectPosition);
        }
        widgets.RadioOption(label, selected, null, false, (W3.a_2) onSelectPosition, $composer, 196608, 12);
        u.b_2.c($composer, u.g0_2.n(baseModifier, 8));
      }
      // Closes the loop group, then the position row.
      $composer.q(false);
      $composer.q(true);

      widgets.SectionHeader("注入角色", null, $composer, 390);
      u.y_2 fillWidth = u.g0_2.a;
      e0.p_2 roleRowModifier = u.b_2.q(fillWidth, 0.0F, topPadding, 0.0F, 0.0F, 13);
      u.r rowArrangement = u.h_2.a;
      u.d0_2 roleRowPolicy = u.c0_2.a(rowArrangement, verticalAlignment, $composer, 0);
      int roleRowKey = Long.hashCode($composer.T);
      Q.o0_2 roleRowLocals = $composer.l();
      e0.p_2 roleRowMaterialized = e0.a_2.c($composer, roleRowModifier);
      E0.B_2 rowNodeFactory = E0.g_2.b;
      $composer.h0();
      if ($composer.S) {
        $composer.k(rowNodeFactory);
      } else {
        $composer.r0();
      }
      E0.f_2 setMeasurePolicy = E0.g_2.e;
      Q.r.D($composer, setMeasurePolicy, roleRowPolicy);
      E0.f_2 setLocals = E0.g_2.d;
      Q.r.D($composer, setLocals, roleRowLocals);
      E0.f_2 setCompositeKey = E0.g_2.f;
      Q.r.u($composer, roleRowKey, setCompositeKey);
      E0.e_2 applyCompositeKey = E0.g_2.g;
      Q.r.z($composer, applyCompositeKey);
      E0.f_2 setModifier = E0.g_2.c;
      Q.r.D($composer, setModifier, roleRowMaterialized);

      // Role is limited to two buttons, "system" and "user". A stored role outside those leaves
      // neither selected.
      boolean systemSelected = Intrinsics.areEqual((String) roleState.getValue(), "system");
      boolean systemChanged = specBits == 32 | ($composer.f(roleState) | $composer.h(context)) | injectionIdBits == 256
          | $composer.f(nameState) | $composer.f(contentState) | $composer.f(positionState) | $composer.f(priorityState)
          | $composer.f(enabledState);
      Object onSelectSystem = $composer.Q();
      if (systemChanged || onSelectSystem == empty) {
        onSelectSystem = new SystemUserItem(roleState, context, spec, injectionId, nameState, contentState, positionState,
            priorityState, enabledState, 0);
        $composer.o0(onSelectSystem);
      }
      widgets.RadioOption("系统", systemSelected, null, false, (W3.a_2) onSelectSystem, $composer, 196614, 12);
      u.b_2.c($composer, u.g0_2.n(baseModifier, 8));

      boolean userSelected = Intrinsics.areEqual((String) roleState.getValue(), "user");
      boolean userChanged = $composer.f(roleState) | $composer.h(context) | specBits == 32 | injectionIdBits == 256
          | $composer.f(nameState) | $composer.f(contentState) | $composer.f(positionState) | $composer.f(priorityState)
          | $composer.f(enabledState);
      Object onSelectUser = $composer.Q();
      if (userChanged || onSelectUser == empty) {
        onSelectUser = new SystemUserItem(roleState, context, spec, injectionId, nameState, contentState, positionState,
            priorityState, enabledState, 1);
        $composer.o0(onSelectUser);
      }
      widgets.RadioOption("用户", userSelected, null, false, (W3.a_2) onSelectUser, $composer, 196614, 12);
      // Closes the role row.
      $composer.q(true);

      String priorityValue = (String) priorityState.getValue();
      boolean priorityChanged = $composer.f(priorityState) | $composer.h(context) | specBits == 32 | injectionIdBits == 256
          | $composer.f(nameState) | $composer.f(contentState) | $composer.f(positionState) | $composer.f(roleState)
          | $composer.f(enabledState);
      Object onPriorityChange = $composer.Q();
      if (priorityChanged || onPriorityChange == empty) {
        onPriorityChange = new ModelInputHandler(priorityState, context, spec, injectionId, nameState, contentState, positionState,
            roleState, enabledState, 2);
        $composer.o0(onPriorityChange);
      }
      widgets.TextInput(priorityValue, (W3.c_2) onPriorityChange, null, "优先级", "数字越大越靠后（越靠近对话，模型越容易照做）", false, false, 0,
          0, null, $composer, 27648, 996);

      ComponentStyle switchStyle = ComponentStyle.OUTLINED;
      boolean enabledValue = (Boolean) enabledState.getValue();
      boolean enabledChanged = $composer.f(enabledState) | $composer.h(context) | specBits == 32 | injectionIdBits == 256
          | $composer.f(nameState) | $composer.f(contentState) | $composer.f(positionState) | $composer.f(priorityState)
          | $composer.f(roleState);
      Object onEnabledChange = $composer.Q();
      if (enabledChanged || onEnabledChange == empty) {
        onEnabledChange = new ModelInputHandler(enabledState, context, spec, injectionId, nameState, contentState, positionState,
            priorityState, roleState, 3);
        $composer.o0(onEnabledChange);
      }
      switchStyle.SwitchRow("启用", enabledValue, null, null, 2131165387, false, (W3.c_2) onEnabledChange, $composer, 12607494, 44);

      e0.p_2 buttonRowModifier = u.b_2.q(fillWidth, 0.0F, 18, 0.0F, 0.0F, 13);
      u.d0_2 buttonRowPolicy = u.c0_2.a(rowArrangement, verticalAlignment, $composer, 0);
      int buttonRowKey = Long.hashCode($composer.T);
      Q.o0_2 buttonRowLocals = $composer.l();
      e0.p_2 buttonRowMaterialized = e0.a_2.c($composer, buttonRowModifier);
      $composer.h0();
      if ($composer.S) {
        $composer.k(rowNodeFactory);
      } else {
        $composer.r0();
      }
      Q.r.D($composer, setMeasurePolicy, buttonRowPolicy);
      Q.r.D($composer, setLocals, buttonRowLocals);
      // Sets the composite key on the button row, the same step done inline for the earlier rows.
      l.a_2.r(buttonRowKey, $composer, setCompositeKey, $composer, applyCompositeKey);
      Q.r.D($composer, setModifier, buttonRowMaterialized);
      // Only an existing injection can be deleted.
      if (injectionId != null) {
        $composer.e0(-442928480);
        // ($dirty & 0x1c00) == 2048 means onSaved changed, so the delete action, which calls it,
        // is rebuilt.
        boolean deleteChanged = $composer.h(context) | specBits == 32 | injectionIdBits == 256 | ($dirty & 0x1c00) == 2048;
        Object onDelete = $composer.Q();
        if (deleteChanged || onDelete == empty) {
          onDelete = new DeleteAction(context, spec, onSaved, injectionId, 3);
          $composer.o0(onDelete);
        }
        widgets.DialogButton("删除", false, (W3.a_2) onDelete, $composer, 3126);
      } else {
        $composer.e0(-447633412);
      }
      $composer.q(false);
      // The weight is the constant 1, so this check never fails. It mirrors the positive-weight
      // rule of a weighted spacer.
      if (!(1.0F > 0.0)) {
        v.a_2.a("invalid weight; must be greater than zero");
      }
      // The weighted spacer fills the free width, which pushes the save button to the row's end.
      u.b_2.c($composer, new u.N_2(1.0F, true));
      // Save depends only on onSaved. The field values are persisted by the per-field handlers,
      // not by this action.
      boolean saveChanged = ($dirty & 0x1c00) == 2048;
      Object onSave = $composer.Q();
      if (saveChanged || onSave == empty) {
        onSave = new SaveAction(onSaved, 5);
        $composer.o0(onSave);
      }
      widgets.DialogButton("保存", true, (W3.a_2) onSave, $composer, 3126);
      $composer.q(true);
    } else {
      // Nothing changed, so composition of the body is skipped.
      $composer.Y();
    }
    Q.t0_2 scopeUpdate = $composer.u();
    if (scopeUpdate != null) {
      // Registers a restart that re-invokes this editor with the same arguments when its scope is
      // invalidated.
      scopeUpdate.d = new ScreenBinder(this, context, spec, injectionId, onSaved, $changed, 1);
    }
  }

  /**
   * Shows the fix-all menu in an outlined container. Only session feeds the skip check, and the
   * callbacks are passed through to the content lambda.
   */
  public void FixAllMenu(ImportSession session, W3.a_2 onFixAll, W3.a_2 onAlignBottom, W3.a_2 onAlignTop, W3.a_2 onReset, Q.q_2 $composer, int $changed) {
    Intrinsics.checkNotNullParameter(session, "session");
    Intrinsics.checkNotNullParameter(onFixAll, "onFixAll");
    Intrinsics.checkNotNullParameter(onAlignBottom, "onAlignBottom");
    Intrinsics.checkNotNullParameter(onAlignTop, "onAlignTop");
    Intrinsics.checkNotNullParameter(onReset, "onReset");
    $composer.f0(139155774);
    int $dirty = $changed | ($composer.h(session) ? 4 : 2);
    // Only session contributes a dirty bit here (4/2). The callbacks are assumed stable, so they
    // never force recomposition on their own.
    if ($composer.V($dirty & 1, ($dirty & 0x2493) != 9362)) {
      DhColors dhColors = (DhColors) $composer.j(NorrorenTheme.dhColorsLocal);
      Object obj = $composer.Q();
      Q.e_2 empty = Q.l_2.a;
      if (obj == empty) {
        // Both flags start false and are remembered without keys, so they keep their values across
        // recompositions for the whole life of this call site.
        obj = Q.r.w(Boolean.FALSE);
        $composer.o0(obj);
      }
      Q.Z_2 firstFlag = (Q.Z_2) obj;
      Object obj3 = $composer.Q();
      if (obj3 == empty) {
        obj3 = Q.r.w(Boolean.FALSE);
        $composer.o0(obj3);
      }
      Q.Z_2 secondFlag = (Q.Z_2) obj3;
      ComponentStyle.OUTLINED.Container(null, false, null, 0,
          Y.j_2.d(-1563214032, new FeedLazyListScope(onFixAll, session, onReset, firstFlag, dhColors, secondFlag, onAlignBottom, onAlignTop),
              $composer), $composer, 1769472, 31);
    } else {
      $composer.Y();
    }
    Q.t0_2 scopeUpdate = $composer.u();
    if (scopeUpdate != null) {
      scopeUpdate.d = new ActionLambda3(this, session, onFixAll, onAlignBottom, onAlignTop, onReset, $changed, 1);
    }
  }
}
