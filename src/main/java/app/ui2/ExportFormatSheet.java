package app.ui2;

import app.doll.Doll;
import app.doll.DollStore;
import app.ui.ComponentStyle;

import com.norroren.app.MainActivity;

/**
 * Compose body of the export-format sheet for kind 0, or of the prompt-preview sheet for any other
 * kind.
 */
public final class ExportFormatSheet implements W3.f_2 {
    public final int kind;
    public final MainActivity act;
    public final String id;
    public final X3.t_2 dialogHolder;

    public ExportFormatSheet(MainActivity mainActivity, String str, X3.t_2 importHolder, int i4) {
        this.kind = i4;
        this.act = mainActivity;
        this.id = str;
        this.dialogHolder = importHolder;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    u.v_2 $this$show = (u.v_2) scopeArg;
                    Q.q_2 $composer = (Q.q_2) composerArg;
                    int $dirty = (Integer) changedArg;
                    X3.j_2.e($this$show, "$this$show");
                    // Skips the body and calls Y() to reuse the previous output when the changed
                    // flags say nothing needs redrawing.
                    if ($composer.V($dirty & 1, ($dirty & 0x11) != 16)) {
                        MainActivity act = this.act;
                        String id = this.id;
                        Doll doll = DollStore.findDoll(act, id);
                        String dn;
                        // A missing doll or doll name becomes an empty display name, so the export
                        // actions never get null.
                        if (doll == null || (dn = doll.name) == null) {
                            dn = "";
                        }
                        ComponentStyle filled = ComponentStyle.FILLED;
                        filled.BodyText("选择导出格式：", null, null, $composer, 3078, 6);
                        ComponentStyle outlined = ComponentStyle.OUTLINED;
                        X3.t_2 holder = this.dialogHolder;
                        // Both format badges share the holder, so choosing either exports and then
                        // closes the same dialog.
                        outlined.Badge("Norroren 格式", null, 2131165376, null, "字段最全", false,
                                new ExportAndDismissAction(act, id, dn, holder, 0), $composer, 100688262, 106);
                        filled.BodyText("本软件专用，含注入位置、输出替换等全部设置，换手机 / 备份用这个。",
                                null, null, $composer, 3078, 6);
                        outlined.Badge("酒馆（Tavern）格式", null, 2131165334, null, null, false,
                                new ExportAndDismissAction(act, id, dn, holder, 1), $composer, 100663686, 122);
                        filled.BodyText("能导入到其他同类软件；但装不下注入位置与输出替换，这部分会丢掉。",
                                null, null, $composer, 3078, 6);
                        // Layout node holding a weighted filler and the cancel action
                        e0.p_2 modifier = u.b_2.q(u.g0_2.a, 0.0F, 18, 0.0F, 0.0F, 13);
                        // The layout node steps below must stay in this order; the composer either
                        // creates a new node or reuses the existing one.
                        u.d0_2 measurePolicy = u.c0_2.a(u.h_2.a, e0.c_2.m, $composer, 0);
                        int keyHash = Long.hashCode($composer.T);
                        Q.o0_2 localMap = $composer.l();
                        e0.p_2 materialized = e0.a_2.c($composer, modifier);
                        E0.h_2.a.getClass();
                        E0.B_2 factory = E0.g_2.b;
                        $composer.h0();
                        // S is true while inserting, so the node is built through the factory;
                        // otherwise the existing node is reused.
                        if ($composer.S) {
                            $composer.k(factory);
                        } else {
                            $composer.r0();
                        }
                        Q.r.D($composer, E0.g_2.e, measurePolicy);
                        Q.r.D($composer, E0.g_2.d, localMap);
                        Q.r.u($composer, keyHash, E0.g_2.f);
                        Q.r.z($composer, E0.g_2.g);
                        Q.r.D($composer, E0.g_2.c, materialized);
                        // The weight is fixed at 1.0, so this check never fails.
                        if (!(1.0F > 0.0)) {
                            v.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The weighted filler takes the free space, which pushes the cancel row to
                        // the end.
                        u.b_2.c($composer, new u.N_2(1.0F, true));
                        filled.RadioRow("取消", false, new DismissDialogAction(holder, 0), $composer, 3126);
                        // Closes the layout node opened by h0 above; leaving it out would
                        // unbalance the composer.
                        $composer.q(true);
                    } else {
                        $composer.Y();
                    }
                    return K3.o_2.a;
                }
            default:
                {
                    u.v_2 $this$show = (u.v_2) scopeArg;
                    Q.q_2 $composer = (Q.q_2) composerArg;
                    int $dirty = (Integer) changedArg;
                    X3.j_2.e($this$show, "$this$show");
                    if ($composer.V($dirty & 1, ($dirty & 0x11) != 16)) {
                        ActionEditorDialog editor = ActionEditorDialog.INSTANCE;
                        DismissDialogAction dismiss = new DismissDialogAction(this.dialogHolder, 1);
                        editor.showPromptPreview(this.act, this.id, dismiss, $composer, 3072);
                    } else {
                        $composer.Y();
                    }
                    return K3.o_2.a;
                }
        }
    }
}
