package app.ui;

import Q.a1_2;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.norroren.app.MainActivity;

import java.util.List;

import app.core.r5;

/**
 * One composable lambda class shared by many call sites. kind selects the branch, and arg0 and
 * arg1 are cast per branch, so a kind must be paired with the argument types its branch expects.
 */
public final class ScreenLambda implements W3.e_2 {

    public final int kind;
    public final Object arg1;
    public final Object arg0;

    // The first argument is not used.
    public ScreenLambda(int ignored, int kind, Object arg1, String arg0) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg0 = arg0;
    }

    @Override
    public final Object f(Object composer, Object changed) {
        K3.o_2 unit = K3.o_2.a;
        Object ownerRef = (Object) arg0;
        Object titleView = (Object) arg1;
        switch (kind) {
            case 0: {
                Q.q_2 pVar = (Q.q_2) composer;
                int ch = (Integer) changed;
                if (pVar.V(ch & 1, (ch & 3) != 2)) {
                    DhColors sheetColors = (DhColors) pVar.j(NorrorenTheme.dhColorsLocal);
                    e0.p_2 headerModifier = o.A_2.e(i0.h_2.c(u.g0_2.a, A.e_2.a(16)), sheetColors.sheet, l0.z_2.b);
                    headerModifier = u.b_2.p(headerModifier, 18, 18, 18, 14);
                    u.c_2 arrangement = u.h_2.c;
                    e0.f_2 alignment = e0.c_2.p;
                    u.u_2 measurePolicy = u.t_2.a(arrangement, alignment, pVar, 0);
                    int uuid = Long.hashCode(pVar.T);
                    Q.o0_2 localMap = pVar.l();
                    e0.p_2 boxModifier = e0.a_2.c(pVar, headerModifier);
                    E0.B_2 constructor = E0.g_2.b;
                    pVar.h0();
                    if (pVar.S) pVar.k(constructor);
                    else pVar.r0();
                    Q.r.D(pVar, E0.g_2.e, measurePolicy);
                    Q.r.D(pVar, E0.g_2.d, localMap);
                    Q.r.u(pVar, uuid, E0.g_2.f);
                    Q.r.z(pVar, E0.g_2.g);
                    Q.r.D(pVar, E0.g_2.c, boxModifier);
                    // The title text is drawn only for a non-null, non-empty string. Either way a
                    // group with a distinct key is opened and then closed at line 393.
                    boolean hasTitle = ownerRef != null && ((String) ownerRef).length() != 0;
                    if (hasTitle) {
                        pVar.e0(-1976588693);
                        N.j0_2.a((String) ownerRef, null, sheetColors.title, r5.c(16), T0.l_2.h, (T0.e_2) pVar.j(NorrorenTheme.fontLocal), 0L, null, 0L, 0, false, 0, 0, null, pVar, 1597440, 0, 261930);
                    } else {
                        pVar.e0(-1998409035);
                    }
                    pVar.q(false);
                    // Changed flags of 6 are passed to the title slot lambda.
                    Integer lambdaParam = 6;
                    ((Y.e_2) titleView).e(u.v_2.a, pVar, lambdaParam);
                    pVar.q(true);
                } else {
                    pVar.Y();
                }
                return unit;
            }
            case 1: {
                Q.q_2 pVar = (Q.q_2) composer;
                ((Integer) changed).intValue();
                // The forwarding branches ignore the incoming changed value. They pass fixed flags
                // through Q.r.G; 49 has bit 0 set, which forces recomposition.
                int keymapFlags = Q.r.G(49);
                ComponentStyle dialog = (ComponentStyle) ownerRef;
                dialog.Spacer((e0.p_2) titleView, pVar, keymapFlags);
                return unit;
            }

            case 2: {
                Q.q_2 pVar = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int flags = Q.r.G(49);
                int k = flags;
                MainActivity dockImpl = (MainActivity) titleView;
                app.ui2.UiFactory.ActionEditorDialog actionEditor = (app.ui2.UiFactory.ActionEditorDialog) ownerRef;
                actionEditor.render(dockImpl, pVar, k);
                return K3.o_2.a;
            }
            case 3: {
                Q.q_2 pVar = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int flags = Q.r.G(49);
                MainActivity dockImpl = (MainActivity) titleView;
                app.ui2.UiFactory.ActionEditorDialog actionEditor = (app.ui2.UiFactory.ActionEditorDialog) ownerRef;
                actionEditor.render(dockImpl, pVar, flags);
                return K3.o_2.a;
            }
            case 4: {
                Q.q_2 pVar = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int flags = Q.r.G(55);
                int k = flags;
                Y.e_2 titleEditor = (Y.e_2) titleView;
                app.ui2.UiFactory.ActionEditorDialog uiFactory = (app.ui2.UiFactory.ActionEditorDialog) ownerRef;
                uiFactory.ShowContentSection(titleEditor, pVar, k);
                return K3.o_2.a;
            }
            case 5: {
                Q.q_2 pVar = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int def = Q.r.G(49);
                app.ui2.UiFactory.ActionEditorDialog ui = (app.ui2.UiFactory.ActionEditorDialog) titleView;
                String caption = (String) ownerRef;
                ui.renderCaption(caption, pVar, def);
                return K3.o_2.a;
            }
            case 6: {
                Q.q_2 pVar = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int flags = Q.r.G(28081);
                int zf = flags;
                List paths = (List) titleView;
                app.ui2.UiFactory.ActionEditorDialog editor = (app.ui2.UiFactory.ActionEditorDialog) ownerRef;
                editor.ShowPhotoPreview(paths, pVar, zf);
                return K3.o_2.a;
            }
            case 7: {
                y0.u_2 change = (y0.u_2) composer;
                k0.b_2 pointerInputEvent = (k0.b_2) changed;
                // Consumes the pointer change so other handlers do not also act on this drag.
                X3.j_2.e(change, "change");
                change.a();
                {
                    {
                        Q.Z_2 xState = (Q.Z_2) ownerRef;
                        float xVal = ((Number) xState.getValue()).floatValue();
                        long packed = pointerInputEvent.a;
                        // The drag delta packs two floats: the high 32 bits hold the x bits and
                        // the low 32 bits the y bits. Each is added to its state, so the offsets
                        // accumulate across events.
                        float dx = Float.intBitsToFloat((int) (packed >> 32));
                        xState.setValue(Float.valueOf(dx + xVal));
                        Q.Z_2 yState = (Q.Z_2) titleView;
                        float yVal = ((Number) yState.getValue()).floatValue();
                        float dy = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
                        yState.setValue(Float.valueOf(dy + yVal));
                    }
                    return K3.o_2.a;
                }
            }
            case 8: {
                Q.q_2 composer2 = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int def = Q.r.G(49);
                MainActivity activity = (MainActivity) titleView;
                ((app.ui2.UiFactory.ActionEditorDialog) ownerRef).render(activity, composer2, def);
                return unit;
            }
            case 9: {
                Q.q_2 sheetComposer = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int flags = Q.r.G(49);
                app.ui3.MainScreens screenModel = (app.ui3.MainScreens) ownerRef;
                MainActivity activity = (MainActivity) titleView;
                screenModel.show(activity, sheetComposer, flags);
                return unit;
            }
            case 10: {
                // Here the two arguments are a NavDisplay scope and an int rather than a composer.
                // The branch returns a new entry built from both captured arguments.
                l.r key = (l.r) composer;
                int ch2 = (Integer) changed;
                X3.j_2.e(key, "$this$NavDisplay");
                l.Q_2 keyValue = (l.Q_2) ownerRef;
                l.S_2 keyFrame = (l.S_2) titleView;
                int navConstants = l.i_2.b;
                l.E_2 entry = new l.E_2(keyValue, keyFrame);
                return entry;
            }
            case 11: {
                Q.q_2 pVar = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int flags = Q.r.G(49);
                app.provider.ProviderDialogs dialogs = (app.provider.ProviderDialogs) ownerRef;
                Activity activity = (Activity) titleView;
                dialogs.showProviderList(activity, pVar, flags);
                return K3.o_2.a;
            }
            case 12: {
                Q.q_2 pVar = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int flags = Q.r.G(49);
                app.provider.ProviderDialogs dialogs = (app.provider.ProviderDialogs) ownerRef;
                app.memory.ChatModel data = (app.memory.ChatModel) titleView;
                dialogs.showProviderHeader(data, pVar, flags);
                return K3.o_2.a;
            }
            case 13: {
                Q.q_2 fieldComposer = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int flags = Q.r.G(49);
                int iFlags = flags;
                W3.a_2 callback = (W3.a_2) titleView;
                app.provider.ProviderDialogs self = (app.provider.ProviderDialogs) ownerRef;
                self.addModelSection(callback, fieldComposer, iFlags);
                return K3.o_2.a;
            }
            case 14: {
                Q.q_2 pVar = (Q.q_2) composer;
                int ch = (Integer) changed;
                if (pVar.V(ch & 1, (ch & 3) != 2)) {
                    I.d scope = (I.d) ownerRef;
                    boolean needed = pVar.f(scope);
                    Object existing = pVar.Q();
                    // The derived state reading the context menu data is created once per scope
                    // instance and cached in the slot table, so later recompositions read it
                    // without rebuilding it.
                    if (needed || existing == Q.l_2.a) {
                        F0.q_2 fn = new F0.q_2(0, scope, I.d.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 1);
                        existing = Q.r.q(fn);
                        pVar.o0(existing);
                    }
                    a1_2 liveData = (a1_2) existing;
                    Object contextMenuData = liveData.getValue();
                    E.c_2 menuData = (E.c_2) contextMenuData;
                    G.l_2.a((E.g_2) titleView, menuData, pVar, 0);
                } else {
                    pVar.Y();
                }
                return unit;
            }
            case 15: {
                Q.q_2 pVar = (Q.q_2) composer;
                ((Integer) changed).intValue();
                // Flags 1 force recomposition without asserting anything about parameter
                // stability, unlike 49 or 55 elsewhere.
                int flags = Q.r.G(1);
                int k = flags;
                E.c_2 menuData = (E.c_2) titleView;
                G.l_2.a((E.g_2) ownerRef, menuData, pVar, k);
                return K3.o_2.a;
            }
            case 16: {
                Q.q_2 pVar = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int flags = Q.r.G(49);
                int k = flags;
                Drawable drawable = (Drawable) titleView;
                G.p_2 provider = (G.p_2) ownerRef;
                provider.a(drawable, pVar, k);
                return K3.o_2.a;
            }
            case 17: {
                Q.q_2 pVar = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int flags = Q.r.G(55);
                int k = flags;
                String label = (String) ownerRef;
                app.cyvora.SettingsPages settings = (app.cyvora.SettingsPages) titleView;
                settings.drawLabelRow(label, pVar, k);
                return K3.o_2.a;
            }
            case 18: {
                Q.q_2 composer2 = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int keymapFlags = Q.r.G(49);
                Activity activity = (Activity) titleView;
                app.cyvora.SettingsPages owner = (app.cyvora.SettingsPages) ownerRef;
                owner.drawPage(activity, composer2, keymapFlags);
                return unit;
            }

            case 19: {
                Q.q_2 pVar = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int flags = Q.r.G(49);
                Activity activity = (Activity) titleView;
                app.cyvora.SettingsPages self = (app.cyvora.SettingsPages) ownerRef;
                self.drawPage(activity, pVar, flags);
                return K3.o_2.a;
            }
            case 20: {
                Q.q_2 pVar = (Q.q_2) composer;
                int ch2 = (Integer) changed;
                if (pVar.V(ch2 & 1, (ch2 & 3) != 2)) {
                    Activity activity = (Activity) ownerRef;
                    app.tasks.ActivityHolder callback = (app.tasks.ActivityHolder) titleView;
                    app.cyvora.SettingsPages.dataPage.drawShellChannelCard(activity, callback, pVar, 0);
                } else {
                    pVar.Y();
                }
                return K3.o_2.a;
            }
            case 21: {
                Q.q_2 pVar = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int flags = Q.r.G(1);
                e0.p_2 def = (e0.p_2) titleView;
                app.cyvora.MemoryPage page = (app.cyvora.MemoryPage) ownerRef;
                page.renderLegend(def, pVar, flags);
                return K3.o_2.a;
            }
            case 22: {
                Q.q_2 pVar = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int flags = Q.r.G(1);
                Activity activity = (Activity) titleView;
                app.cyvora.SettingsPages owner = (app.cyvora.SettingsPages) ownerRef;
                owner.drawPage(activity, pVar, flags);
                return K3.o_2.a;
            }
            case 23: {
                Q.q_2 pVar = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int flags = Q.r.G(49);
                app.cyvora.SettingsPages owner = (app.cyvora.SettingsPages) ownerRef;
                MainActivity host = (MainActivity) titleView;
                owner.drawSubPage(host, pVar, flags);
                return K3.o_2.a;
            }
            case 24: {
                Q.q_2 composer2 = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int keymapFlags = Q.r.G(49);
                MainActivity host = (MainActivity) titleView;
                app.cyvora.SettingsPages settings = (app.cyvora.SettingsPages) ownerRef;
                settings.drawSubPage(host, composer2, keymapFlags);
                return unit;
            }
            case 25: {
                Q.q_2 composer2 = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int keymapFlags = Q.r.G(49);
                Activity activity = (Activity) titleView;
                app.cyvora.SettingsPages settings = (app.cyvora.SettingsPages) ownerRef;
                settings.drawPage(activity, composer2, keymapFlags);
                return unit;
            }
            case 26: {
                Q.q_2 pVar = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int flags = Q.r.G(49);
                MainActivity activity = (MainActivity) titleView;
                app.cyvora.SettingsPages owner = (app.cyvora.SettingsPages) ownerRef;
                owner.drawSubPage(activity, pVar, flags);
                return K3.o_2.a;
            }
            case 27: {
                Q.q_2 pVar = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int flags = Q.r.G(49);
                app.doll.DraftEntry entry = (app.doll.DraftEntry) titleView;
                app.sheet.ImportDialogs dialogs = (app.sheet.ImportDialogs) ownerRef;
                dialogs.showDraftSheet(entry, pVar, flags);
                return K3.o_2.a;
            }

            case 28: {
                Q.q_2 composer2 = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int changedInt = Q.r.G(49);
                e0.m_2 modifier = (e0.m_2) ownerRef;
                Y.e_2 content = (Y.e_2) titleView;
                M.o0_2.b(modifier, content, composer2, changedInt);
                return unit;
            }
            // Any kind above 28 lands here and expects arg0 to be a modifier and arg1 a
            // composable.
            default: {
                Q.q_2 composer2 = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int keymapFlags = Q.r.G(49);
                e0.p_2 modifier = (e0.p_2) ownerRef;
                Y.e_2 composables = (Y.e_2) titleView;
                M.o0_2.f(modifier, composables, composer2, keymapFlags);
                return unit;
            }
        }
    }

    /**
     * Argument order here is kind, arg0, arg1. The four-int-style constructors differ only in
     * parameter order, so callers must match the right one.
     */
    public ScreenLambda(int kind, Object arg0, Object arg1) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    public ScreenLambda(Object arg0, Object arg1, int ignored, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
