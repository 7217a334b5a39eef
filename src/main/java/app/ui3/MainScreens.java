package app.ui3;

import app.callbacks.IntRestart;
import app.callbacks.LayerBlock;
import app.callbacks.ScrollToLetter;
import app.callbacks.StringRestart;

import app.doll.Doll;
import app.doll.DollStore;
import app.doll.SettingsReader;

import app.ui.AnimationSpecs;
import app.ui.ArgCallback;
import app.ui.ComponentStyle;
import app.ui.NorrorenColors;
import app.ui.NorrorenTheme;
import app.ui.HeaderActions;
import app.ui.RestartCall;
import app.ui.RestartLambda;
import app.ui.TabItemRestart;

import app.ui2.ActivityCallback;
import app.ui2.BranchRunner;
import app.ui2.ReloadCounter;
import app.ui2.TabClickAction;

import C0.O_2;

import N.j0_2;

import Q.Z_2;
import Q.a1_2;
import Q.o0_2;
import Q.t0_2;

import android.app.Activity;
import android.graphics.Bitmap;

import com.norroren.app.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.P6;
import app.core.Z4;
import app.core.r5;

import u.N_2;
import u.Y_2;
import u.c0_2;
import u.d0_2;
import u.e0_2;
import u.g0_2;

public final class MainScreens {
    /**
     * MainScreens has no fields, so these instances differ only by identity. Calls choose between
     * Default, Alternate and Third.
     */
    public static final MainScreens Default = new MainScreens();
    public static final MainScreens Alternate = new MainScreens();
    public static final MainScreens Third = new MainScreens();
    public static final MainScreens Fourth = new MainScreens();
    public static final MainScreens Fifth = new MainScreens();

    public void showItemList(List letters, e0.p_2 modifier, W3.c_2 onLetter, Q.q_2 composer, int changed) {
        composer.f0(-1631409460);
        // Each parameter takes its own pair of bits: letters 4 or 2, modifier 32 or 16, onLetter
        // 256 or 128.
        int dirty = changed | (composer.h(letters) ? 4 : 2) | (composer.f(modifier) ? 32 : 16) | (composer.h(onLetter) ? 256 : 128);
        // 0x93 is 1 + 2 + 16 + 128 and 146 is 2 + 16 + 128. The test is false only when bit 0 is
        // clear and every parameter pair holds its lower value.
        if (composer.V(dirty & 1, (dirty & 0x93) != 146)) {
            NorrorenColors colors = (NorrorenColors) composer.j(NorrorenTheme.colorsLocal);
            // rows share 520dp, each between 14 and 20
            float itemHeight = !letters.isEmpty() ? Z4.b(520.0F / letters.size(), 14.0F, 20.0F) : 20.0F;
            e0.p_2 columnModifier = u.b_2.q(g0_2.h(modifier, 0.0F, 520, 1), 0.0F, 0.0F, 2, 0.0F, 11);
            u.u_2 columnPolicy = u.t_2.a(u.h_2.d, e0.c_2.q, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            o0_2 locals = composer.l();
            e0.p_2 materialized = e0.a_2.c(composer, columnModifier);
            E0.B_2 constructor = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.e, columnPolicy);
            Q.r.D(composer, E0.g_2.d, locals);
            Q.r.u(composer, hashCode, E0.g_2.f);
            Q.r.z(composer, E0.g_2.g);
            Q.r.D(composer, E0.g_2.c, materialized);
            composer.e0(-1773369251);
            for (String letter : (List<String>) letters) {
                e0.p_2 itemModifier = g0_2.n(g0_2.f(e0.m_2.a, itemHeight), 24);
                // (dirty & 0x380) == 256 singles out onLetter's higher value. Each row's callback
                // is rebuilt when that holds or when its letter differs, so a row never keeps the
                // previous onLetter.
                boolean invalid = (dirty & 0x380) == 256 | composer.f(letter);
                Object onClick = composer.Q();
                if (invalid || onClick == Q.l_2.a) {
                    // Each row gets its own callback carrying both onLetter and its letter.
                    onClick = new ArgCallback(10, onLetter, letter);
                    composer.o0(onClick);
                }
                e0.p_2 clickable = o3.y_2.a(itemModifier, (W3.a_2) onClick, composer, 0);
                O_2 boxPolicy = u.n_2.d(e0.c_2.h, false);
                int itemHash = Long.hashCode(composer.T);
                o0_2 itemLocals = composer.l();
                e0.p_2 itemMaterialized = e0.a_2.c(composer, clickable);
                E0.B_2 itemConstructor = E0.g_2.b;
                composer.h0();
                if (composer.S) {
                    composer.k(itemConstructor);
                } else {
                    composer.r0();
                }
                Q.r.D(composer, E0.g_2.e, boxPolicy);
                Q.r.D(composer, E0.g_2.d, itemLocals);
                Q.r.u(composer, itemHash, E0.g_2.f);
                Q.r.z(composer, E0.g_2.g);
                Q.r.D(composer, E0.g_2.c, itemMaterialized);
                long textColor = colors.textSecondary;
                long textSize = r5.c(10);
                T0.e_2 font = (T0.e_2) composer.j(NorrorenTheme.fontLocal);
                j0_2.a(letter, null, textColor, textSize, T0.l_2.h, font, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
                composer.q(true);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            // The restart runner keeps the same arguments and the caller's original changed value,
            // not the computed dirty.
            scope.d = new BranchRunner(changed, 6, this, letters, modifier, onLetter);
        }
    }

    public void showCountBadge(int count, int changed, Q.q_2 composer, e0.p_2 modifier) {
        composer.f0(-851485455);
        int dirty;
        // Bits 0x6 already set by the caller are kept as they are, so count is compared only when
        // that pair is zero. The same applies to modifier and 0x30.
        if ((changed & 6) == 0) {
            dirty = (composer.d(count) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        // 0x13 is 1 + 2 + 16 and 18 is 2 + 16, so only count's and modifier's lower values plus a
        // clear bit 0 make this false.
        if (composer.V(dirty & 1, (dirty & 0x13) != 18)) {
            NorrorenColors colors = (NorrorenColors) composer.j(NorrorenTheme.colorsLocal);
            // Anything above 99 shows as "99+". Zero and negative counts print as they are;
            // showTabItem only calls this for counts above 0.
            String label = count > 99 ? "99+" : String.valueOf(count);
            Object layerBlock = composer.Q();
            // The layer block is created once and reused for every later pass.
            if (layerBlock == Q.l_2.a) {
                layerBlock = new LayerBlock(18);
                composer.o0(layerBlock);
            }
            e0.p_2 badgeModifier = u.b_2.o(app.core2.A_2.e(i0.h_2.c(l0.z_2.l(modifier, (W3.c_2) layerBlock), A.e_2.a(999)), colors.badge, l0.z_2.b), 4, 0.0F, 2);
            O_2 boxPolicy = u.n_2.d(e0.c_2.h, false);
            int hashCode = Long.hashCode(composer.T);
            o0_2 locals = composer.l();
            e0.p_2 materialized = e0.a_2.c(composer, badgeModifier);
            E0.B_2 constructor = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.e, boxPolicy);
            Q.r.D(composer, E0.g_2.d, locals);
            Q.r.u(composer, hashCode, E0.g_2.f);
            Q.r.z(composer, E0.g_2.g);
            Q.r.D(composer, E0.g_2.c, materialized);
            long badgeForeground = l0.t_2.c;
            long textSize = r5.c(10);
            T0.e_2 font = (T0.e_2) composer.j(NorrorenTheme.fontLocal);
            j0_2.a(label, null, badgeForeground, textSize, T0.l_2.h, font, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 261930);
            composer.q(true);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new BadgeRestart(this, count, modifier, changed);
        }
    }

    public void showOptionPicker(Activity activity, W3.c_2 onPick, Q.q_2 composer, int changed) {
        composer.f0(1997966425);
        int dirty = changed | (composer.h(activity) ? 4 : 2) | (composer.h(onPick) ? 32 : 16);
        if (composer.V(dirty & 1, (dirty & 0x13) != 18)) {
            NorrorenColors colors = (NorrorenColors) composer.j(NorrorenTheme.colorsLocal);
            e0.m_2 base = e0.m_2.a;
            e0.p_2 outerModifier = u.b_2.n(u.b_2.u(g0_2.a, new app.core2.E_2(10)), 16, 8);
            O_2 boxPolicy = u.n_2.d(e0.c_2.h, false);
            int hashCode = Long.hashCode(composer.T);
            o0_2 locals = composer.l();
            e0.p_2 materialized = e0.a_2.c(composer, outerModifier);
            E0.B_2 constructor = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            E0.f_2 setPolicy = E0.g_2.e;
            Q.r.D(composer, setPolicy, boxPolicy);
            E0.f_2 setLocals = E0.g_2.d;
            Q.r.D(composer, setLocals, locals);
            E0.f_2 setHash = E0.g_2.f;
            Q.r.u(composer, hashCode, setHash);
            E0.e_2 checkModifier = E0.g_2.g;
            Q.r.z(composer, checkModifier);
            E0.f_2 setModifier = E0.g_2.c;
            Q.r.D(composer, setModifier, materialized);
            float pill = 999;
            e0.p_2 background = app.core2.A_2.e(i0.h_2.c(base, A.e_2.a(pill)), colors.pickerBackground, l0.z_2.b);
            A.d shape = A.e_2.a(pill);
            e0.p_2 rowModifier = u.b_2.n(app.core2.A_2.g(background, 1, colors.pickerBorder, shape), 6, 5);
            d0_2 rowPolicy = c0_2.a(u.h_2.d, e0.c_2.n, composer, 54);
            int rowHash = Long.hashCode(composer.T);
            o0_2 rowLocals = composer.l();
            e0.p_2 rowMaterialized = e0.a_2.c(composer, rowModifier);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setPolicy, rowPolicy);
            Q.r.D(composer, setLocals, rowLocals);
            l.a_2.r(rowHash, composer, setHash, composer, checkModifier);
            Q.r.D(composer, setModifier, rowMaterialized);
            composer.e0(-2092545410);
            // Only the first three entries of MainTab.ALL are read, so ALL must hold at least
            // three. Any further entries are not shown.
            int[] tabs = MainTab.ALL;
            for (int index = 0; index < 3; index++) {
                int tab = tabs[index];
                MainScreens tabBar = Default;
                boolean selected = MainTab.selected() == tab;
                // only the chat tab carries an unread badge
                int badge = tab == 0 ? ((Number) ChatUnread.count.getValue()).intValue() : 0;
                // A tab's click action is rebuilt when the activity or tab differs, or when
                // onPick's pair holds 32.
                boolean invalid = composer.h(activity) | composer.d(tab) | (dirty & 0x70) == 32;
                Object onClick = composer.Q();
                if (invalid || onClick == Q.l_2.a) {
                    onClick = new TabClickAction(activity, tab, onPick);
                    composer.o0(onClick);
                }
                // 24576 is passed as the changed value for every tab item, whatever this call
                // received.
                tabBar.showTabItem(tab, selected, badge, (W3.a_2) onClick, composer, 24576);
            }
            composer.q(false);
            composer.q(true);
            composer.q(true);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new RestartLambda(this, activity, onPick, changed, 14);
        }
    }

    public void showChatTab(MainActivity activity, Q.q_2 composer, int changed) {
        composer.f0(-2034444848);
        int dirty = (composer.h(activity) ? 4 : 2) | changed;
        if (composer.V(dirty & 1, (dirty & 3) != 2)) {
            ComponentStyle.OUTLINED.Card(null, false, "聊天", 2131165366, Y.j_2.d(-785584098, new TabPageContent(activity, 0), composer), composer,
                    1772928, 19);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new TabPageRestart(this, activity, changed, 1);
        }
    }

    public void showItemCard(MainActivity activity, Doll doll, W3.a_2 onClick, Q.q_2 composer, int changed) {
        composer.f0(1251197885);
        // activity takes 4 or 2 and doll takes 32 or 16. onClick takes 256 or 128 and is folded in
        // next.
        int dirty = changed | (composer.h(activity) ? 4 : 2) | (composer.f(doll) ? 32 : 16);
        int dirtyAll = (composer.h(onClick) ? 256 : 128) | dirty;
        if (composer.V(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            NorrorenColors colors = (NorrorenColors) composer.j(NorrorenTheme.colorsLocal);
            float spacing = 12;
            A.d cardShape = A.e_2.a(spacing);
            // The cover follows doll.id and doll.avatar only. Other doll fields changing does not
            // reload it.
            boolean coverChanged = composer.f(doll.id) | composer.f(doll.avatar);
            Object cover = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            Object missing = null;
            if (coverChanged || cover == empty) {
                Object result;
                try {
                    // Loads at size 160. Anything thrown is caught here. A K3.i_2 result becomes a
                    // null cover, and a null or recycled bitmap falls back to the icon below.
                    result = DollStore.loadCover(activity, doll, 160);
                } catch (Throwable throwable) {
                    result = o3.c0_2.a(throwable);
                }
                cover = (Bitmap) (result instanceof K3.i_2 ? null : result);
                composer.o0(cover);
            }
            Bitmap bitmap = (Bitmap) cover;
            int reloadCount = ReloadCounter.getCount();
            String dollId = doll.id;
            // The summary is keyed on the doll id and ReloadCounter's count, so bumping the
            // counter refreshes summaries without a new doll.
            boolean summaryChanged = composer.f(dollId) | composer.d(reloadCount);
            Object summaryValue = composer.Q();
            if (summaryChanged || summaryValue == empty) {
                Object result;
                try {
                    result = SettingsReader.loadPersonaSpec(activity, dollId).summary;
                } catch (Throwable throwable) {
                    result = o3.c0_2.a(throwable);
                }
                String text = (String) (!(result instanceof K3.i_2) ? result : missing);
                // A missing summary becomes "", which the length check further down treats as "no
                // summary line".
                if (text == null) {
                    summaryValue = "";
                } else {
                    summaryValue = text;
                }
                composer.o0(summaryValue);
            }
            String summary = (String) summaryValue;
            e0.m_2 base = e0.m_2.a;
            // dirtyAll >> 3 & 0x70 moves onClick's pair from 256/128 to 32/16, the second
            // parameter slot of the click modifier.
            e0.p_2 rowModifier = u.b_2.n(o3.y_2.a(i0.h_2.c(g0_2.a, cardShape), onClick, composer, dirtyAll >> 3 & 0x70), 4, 8);
            e0.g_2 centerVertically = e0.c_2.n;
            u.r start = u.h_2.a;
            d0_2 rowPolicy = c0_2.a(start, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            o0_2 locals = composer.l();
            e0.p_2 materialized = e0.a_2.c(composer, rowModifier);
            E0.B_2 constructor = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            E0.f_2 setPolicy = E0.g_2.e;
            Q.r.D(composer, setPolicy, rowPolicy);
            E0.f_2 setLocals = E0.g_2.d;
            Q.r.D(composer, setLocals, locals);
            E0.f_2 setHash = E0.g_2.f;
            Q.r.u(composer, hashCode, setHash);
            E0.e_2 checkModifier = E0.g_2.g;
            Q.r.z(composer, checkModifier);
            E0.f_2 setModifier = E0.g_2.c;
            Q.r.D(composer, setModifier, materialized);
            e0.p_2 avatarSize = g0_2.j(base, 46);
            float pill = 999;
            e0.p_2 avatarClip = i0.h_2.c(avatarSize, A.e_2.a(pill));
            long avatarColor = colors.avatarBackground;
            l0.H_2 rectangle = l0.z_2.b;
            e0.p_2 avatarModifier = app.core2.A_2.e(avatarClip, avatarColor, rectangle);
            O_2 boxPolicy = u.n_2.d(e0.c_2.h, false);
            int avatarHash = Long.hashCode(composer.T);
            o0_2 avatarLocals = composer.l();
            e0.p_2 avatarMaterialized = e0.a_2.c(composer, avatarModifier);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setPolicy, boxPolicy);
            Q.r.D(composer, setLocals, avatarLocals);
            l.a_2.r(avatarHash, composer, setHash, composer, checkModifier);
            Q.r.D(composer, setModifier, avatarMaterialized);
            // A recycled bitmap cached in an earlier pass is skipped here and the icon is drawn in
            // its place.
            if (bitmap != null && !bitmap.isRecycled()) {
                composer.e0(910961697);
                app.core2.A_2.c(new l0.f_2(bitmap), null, g0_2.c(1.0F), C0.g_2.a, composer, 25008);
                composer.q(false);
            } else {
                composer.e0(911307936);
                // The fallback icon depends on doll.altIcon.
                ComponentStyle.OUTLINED.icon(doll.altIcon ? 2131165425 : 2131165419, 24.0F, colors.textSecondary, null, composer, 24624, 8);
                composer.q(false);
            }
            composer.q(true);
            u.b_2.c(composer, g0_2.n(base, spacing));
            e0.p_2 columnModifier = e0_2.a(1.0F);
            u.u_2 columnPolicy = u.t_2.a(u.h_2.c, e0.c_2.p, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            o0_2 columnLocals = composer.l();
            e0.p_2 columnMaterialized = e0.a_2.c(composer, columnModifier);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setPolicy, columnPolicy);
            Q.r.D(composer, setLocals, columnLocals);
            l.a_2.r(columnHash, composer, setHash, composer, checkModifier);
            Q.r.D(composer, setModifier, columnMaterialized);
            d0_2 titleRowPolicy = c0_2.a(start, centerVertically, composer, 48);
            int titleRowHash = Long.hashCode(composer.T);
            o0_2 titleRowLocals = composer.l();
            e0.p_2 titleRowMaterialized = e0.a_2.c(composer, base);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setPolicy, titleRowPolicy);
            Q.r.D(composer, setLocals, titleRowLocals);
            l.a_2.r(titleRowHash, composer, setHash, composer, checkModifier);
            Q.r.D(composer, setModifier, titleRowMaterialized);
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            N_2 nameWeight = new N_2(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false);
            long titleSize = r5.c(16);
            T0.e_2 font = (T0.e_2) composer.j(NorrorenTheme.fontLocal);
            T0.l_2 titleWeight = T0.l_2.h;
            j0_2.a(doll.name, nameWeight, colors.textPrimary, titleSize, titleWeight, font, 0L, null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 241448);
            // The dot is drawn only when doll.showDot is set. The spacer before it goes with it.
            if (doll.showDot) {
                composer.e0(-1871744294);
                u.b_2.c(composer, g0_2.n(base, 6));
                u.n_2.a(app.core2.A_2.e(i0.h_2.c(g0_2.j(base, 7), A.e_2.a(pill)), colors.dot, rectangle), composer, 0);
            } else {
                composer.e0(-1883400697);
            }
            composer.q(false);
            composer.q(true);
            // The 3-unit spacer is drawn only with a summary, so cards without one are shorter.
            if (summary.length() > 0) {
                composer.e0(-1389385045);
                u.b_2.c(composer, g0_2.f(base, 3));
                long summarySize = r5.c(12);
                T0.e_2 summaryFont = (T0.e_2) composer.j(NorrorenTheme.typographyLocal);
                j0_2.a(summary, null, colors.textSecondary, summarySize, null, summaryFont, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960, 241514);
            } else {
                composer.e0(-1401554901);
            }
            composer.q(false);
            composer.q(true);
            composer.q(true);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new BranchRunner(changed, 5, this, activity, doll, onClick);
        }
    }

    public void showIndexedList(MainActivity activity, Q.q_2 composer, int changed) {
        composer.f0(-519465485);
        int dirty = changed | (composer.h(activity) ? 4 : 2);
        if (composer.V(dirty & 1, (dirty & 3) != 2)) {
            NorrorenColors colors = (NorrorenColors) composer.j(NorrorenTheme.colorsLocal);
            int reloadCount = ReloadCounter.getCount();
            Object refreshValue = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            a1_2 refresh = (Z_2) (refreshValue == empty ? l.a_2.e(0, composer) : refreshValue);
            Object groupsStateValue = composer.Q();
            if (groupsStateValue == empty) {
                groupsStateValue = Q.r.w(L3.w_2.d);
                composer.o0(groupsStateValue);
            }
            Z_2 groupsState = (Z_2) groupsStateValue;
            int refreshCount = ((Number) refresh.getValue()).intValue();
            boolean reloadChanged = composer.d(reloadCount);
            // Groups are reloaded from DollStore when the refresh counter or ReloadCounter's count
            // changes. Otherwise the cached list is reused.
            boolean groupsInvalid = composer.d(refreshCount) | reloadChanged;
            Object groupsValue = composer.Q();
            if (groupsInvalid || groupsValue == empty) {
                groupsValue = DollStore.loadGroups(activity);
                composer.o0(groupsValue);
            }
            List groups = (List) groupsValue;
            w.u_2 listState = w.w_2.a(composer);
            Object scopeValue = composer.Q();
            if (scopeValue == empty) {
                scopeValue = Q.r.o(composer);
                composer.o0(scopeValue);
            }
            f4.t_2 coroutineScope = (f4.t_2) scopeValue;
            int currentRefresh = ((Number) refresh.getValue()).intValue();
            boolean groupsChanged = composer.f(groups);
            // The index is rebuilt whenever the groups value, the reload count or the refresh
            // counter differs. It therefore never outlives the groups it was built from.
            boolean indexInvalid = composer.d(reloadCount) | groupsChanged | composer.d(currentRefresh);
            Object indexValue = composer.Q();
            if (indexInvalid || indexValue == empty) {
                // initial letter -> list position of the first doll with that initial
                LinkedHashMap firstIndex = new LinkedHashMap<>();
                int position = 0;
                for (K3.g_2 group : (List<K3.g_2>) groups) {
                    List dolls = (List) group.e;
                    // Counts the group's own row. Moving this below the inner loop would shift
                    // every letter of that group by one.
                    position++;
                    for (Doll doll : (List<Doll>) dolls) {
                        String name = doll.name;
                        // A null name, a name whose J result is empty, a digit start, or a
                        // character missing from SurnameInitials.initialsMap all fall under "#".
                        String letter = "#";
                        if (name != null) {
                            String trimmed = d4.i_2.J(name).toString();
                            if (trimmed != null && trimmed.length() != 0) {
                                char first = trimmed.charAt(0);
                                // '[' follows 'Z' and '{' follows 'z', so only ASCII letters pass
                                // here, and they are upper-cased. Lower and upper case therefore
                                // share one key.
                                if ('A' <= first && first < '[' || 'a' <= first && first < '{') {
                                    letter = String.valueOf(Character.toUpperCase(first));
                                } else if ('0' > first || first >= ':') {
                                    Character initial = (Character) SurnameInitials.initialsMap.get(first);
                                    if (initial != null) {
                                        letter = initial.toString();
                                    }
                                }
                            }
                        }
                        // Keeps only the first position for each letter, so a tap jumps to the
                        // earliest doll with that initial.
                        if (!firstIndex.containsKey(letter)) {
                            firstIndex.put(letter, position);
                        }
                        position++;
                    }
                }
                // The entries go through L3.r.m with LetterOrder(0) and are then copied in list
                // order into a LinkedHashMap. The resulting key order is the order of letters in
                // the side bar.
                ArrayList entries = new ArrayList<>((Collection) firstIndex.entrySet());
                L3.r.m(entries, new LetterOrder(0));
                LinkedHashMap sorted = new LinkedHashMap<>();
                indexValue = sorted;
                Iterator iterator = entries.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Map.Entry entry = (Map.Entry) next;
                    sorted.put(entry.getKey(), entry.getValue());
                }
                composer.o0(indexValue);
            }
            Map letterIndex = (Map) indexValue;
            e0.p_2 fillModifier = g0_2.c(1.0F);
            u.u_2 columnPolicy = u.t_2.a(u.h_2.c, e0.c_2.p, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            o0_2 locals = composer.l();
            e0.p_2 materialized = e0.a_2.c(composer, fillModifier);
            E0.B_2 constructor = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.e, columnPolicy);
            Q.r.D(composer, E0.g_2.d, locals);
            Q.r.u(composer, hashCode, E0.g_2.f);
            Q.r.z(composer, E0.g_2.g);
            Q.r.D(composer, E0.g_2.c, materialized);
            composer.e0(1156547446);
            ComponentStyle.OUTLINED.topBar("人偶", null, null, Y.j_2.d(-557054106, new HeaderActions(colors, activity, refresh, 4), composer), composer, 27654,
                    6);
            boolean groupsEmpty = groups.isEmpty();
            MainScreens dollList = Third;
            // Groups can exist with no dolls in any of them. The list is shown only if at least
            // one group holds a doll, otherwise the empty state is shown.
            boolean hasDolls = false;
            if (!groupsEmpty && !groups.isEmpty()) {
                for (K3.g_2 group : (List<K3.g_2>) groups) {
                    if (!((List) group.e).isEmpty()) {
                        hasDolls = true;
                        break;
                    }
                }
            }
            if (hasDolls) {
                composer.e0(1152245017);
                composer.q(false);
                e0.m_2 base = e0.m_2.a;
                e0.p_2 boxModifier = g0_2.c(1.0F);
                O_2 boxPolicy = u.n_2.d(e0.c_2.d, false);
                int boxHash = Long.hashCode(composer.T);
                o0_2 boxLocals = composer.l();
                e0.p_2 boxMaterialized = e0.a_2.c(composer, boxModifier);
                E0.B_2 boxConstructor = E0.g_2.b;
                composer.h0();
                if (composer.S) {
                    composer.k(boxConstructor);
                } else {
                    composer.r0();
                }
                Q.r.D(composer, E0.g_2.e, boxPolicy);
                Q.r.D(composer, E0.g_2.d, boxLocals);
                Q.r.u(composer, boxHash, E0.g_2.f);
                Q.r.z(composer, E0.g_2.g);
                Q.r.D(composer, E0.g_2.c, boxMaterialized);
                u.r boxScope = u.r.b;
                e0.p_2 listModifier = g0_2.c(1.0F);
                float sidePadding = 16;
                // Bottom padding is 62 + 16 = 78.
                Y_2 contentPadding = u.b_2.b(sidePadding, 34, 62 + sidePadding);
                u.f_2 arrangement = u.h_2.g(0);
                boolean contentInvalid = composer.h(groups) | composer.h(activity);
                Object content = composer.Q();
                if (contentInvalid || content == empty) {
                    content = new DollListContent(groups, groupsState, activity);
                    composer.o0(content);
                }
                P6.a(24966, 488, composer, (W3.c_2) content, null, listModifier, null, null, arrangement, contentPadding, listState, false);
                // The letter bar is omitted when no doll produced a letter. The onLetter callback
                // is rebuilt when the index, the coroutine scope or the list state changes.
                if (!letterIndex.isEmpty()) {
                    composer.e0(1018601458);
                    List letters = L3.m_2.N((Iterable) letterIndex.keySet());
                    e0.p_2 sideModifier = boxScope.e(base, e0.c_2.i);
                    boolean scrollInvalid = composer.h(letterIndex) | composer.h(coroutineScope) | composer.f(listState);
                    Object onLetter = composer.Q();
                    if (scrollInvalid || onLetter == empty) {
                        onLetter = new ScrollToLetter(letterIndex, coroutineScope, listState, 8);
                        composer.o0(onLetter);
                    }
                    dollList.showItemList(letters, sideModifier, (W3.c_2) onLetter, composer, 3072);
                } else {
                    composer.e0(1011788371);
                }
                composer.q(false);
                composer.q(true);
                composer.q(false);
            } else {
                composer.e0(1157183596);
                // Forwards only the activity's two bits (0xe) from this call's dirty value and
                // sets 0x30.
                dollList.showEmptyState(activity, composer, dirty & 0xe | 0x30);
                composer.q(false);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ActivityRestart(this, activity, changed, 1);
        }
    }

    public void showUnderConstruction(String subtitle, Q.q_2 composer, int changed) {
        composer.f0(107088359);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f("功能开发中，敬请期待") ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(subtitle) ? 32 : 16;
        }
        // The pair at 0x180 belongs to the constant icon id 2131165375. The title string occupies
        // the 0x6 pair, and subtitle the 0x30 pair.
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.d(2131165375) ? 256 : 128) : dirty;
        if (composer.V(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            NorrorenColors colors = (NorrorenColors) composer.j(NorrorenTheme.colorsLocal);
            e0.m_2 base = e0.m_2.a;
            e0.p_2 fillModifier = g0_2.c(1.0F);
            u.c_2 top = u.h_2.c;
            u.u_2 columnPolicy = u.t_2.a(top, e0.c_2.p, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            o0_2 locals = composer.l();
            e0.p_2 materialized = e0.a_2.c(composer, fillModifier);
            E0.B_2 constructor = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            E0.f_2 setPolicy = E0.g_2.e;
            Q.r.D(composer, setPolicy, columnPolicy);
            E0.f_2 setLocals = E0.g_2.d;
            Q.r.D(composer, setLocals, locals);
            E0.f_2 setHash = E0.g_2.f;
            Q.r.u(composer, hashCode, setHash);
            E0.e_2 checkModifier = E0.g_2.g;
            Q.r.z(composer, checkModifier);
            E0.f_2 setModifier = E0.g_2.c;
            Q.r.D(composer, setModifier, materialized);
            ComponentStyle components = ComponentStyle.OUTLINED;
            components.topBar("说说", null, null, null, composer, 24582, 14);
            e0.p_2 boxModifier = g0_2.c(1.0F);
            O_2 boxPolicy = u.n_2.d(e0.c_2.h, false);
            int boxHash = Long.hashCode(composer.T);
            o0_2 boxLocals = composer.l();
            e0.p_2 boxMaterialized = e0.a_2.c(composer, boxModifier);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setPolicy, boxPolicy);
            Q.r.D(composer, setLocals, boxLocals);
            l.a_2.r(boxHash, composer, setHash, composer, checkModifier);
            Q.r.D(composer, setModifier, boxMaterialized);
            e0.f_2 centerHorizontally = e0.c_2.q;
            e0.p_2 innerModifier = u.b_2.o(base, 40, 0.0F, 2);
            u.u_2 innerPolicy = u.t_2.a(top, centerHorizontally, composer, 48);
            int innerHash = Long.hashCode(composer.T);
            o0_2 innerLocals = composer.l();
            e0.p_2 innerMaterialized = e0.a_2.c(composer, innerModifier);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setPolicy, innerPolicy);
            Q.r.D(composer, setLocals, innerLocals);
            l.a_2.r(innerHash, composer, setHash, composer, checkModifier);
            Q.r.D(composer, setModifier, innerMaterialized);
            // dirtyAll >> 6 & 0xe moves the icon id's pair into the first slot of icon().
            components.icon(2131165375, 28.0F, colors.textTertiary, null, composer, dirtyAll >> 6 & 0xe | 0x6030, 8);
            u.b_2.c(composer, g0_2.f(base, 14));
            long titleSize = r5.d(4294967296L, 15.0F);
            Q.B_2 typography = NorrorenTheme.typographyLocal;
            T0.e_2 font = (T0.e_2) composer.j(typography);
            T0.l_2 titleWeight = T0.l_2.g;
            a1.k_2 titleAlign = new a1.k_2(3);
            j0_2.a("功能开发中，敬请期待", null, colors.textSecondary, titleSize, titleWeight, font, 0L, titleAlign, 0L,
                    0, false, 0, 0, null, composer, dirtyAll & 0xe | 0x186000, 0, 260906);
            // A null or empty subtitle drops both the subtitle text and its 6-unit spacer.
            if (subtitle != null && subtitle.length() != 0) {
                composer.e0(-658504667);
                u.b_2.c(composer, g0_2.f(base, 6));
                long subtitleSize = r5.d(4294967296L, 12.0F);
                T0.e_2 subtitleFont = (T0.e_2) composer.j(typography);
                a1.k_2 subtitleAlign = new a1.k_2(3);
                // dirtyAll >> 3 & 0xe moves subtitle's pair into the first slot of the text call.
                j0_2.a(subtitle, null, colors.textTertiary, subtitleSize, null, subtitleFont, 0L, subtitleAlign, 0L, 0, false, 0, 0, null, composer, dirtyAll >> 3 & 0xe | 0x6000, 0,
                        260970);
            } else {
                composer.e0(-661291319);
            }
            composer.q(false);
            u.b_2.c(composer, g0_2.f(base, 62));
            composer.q(true);
            composer.q(true);
            composer.q(true);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new StringRestart(this, subtitle, changed, 3);
        }
    }

    public void showDollTab(MainActivity activity, Q.q_2 composer, int changed) {
        composer.f0(665829827);
        int dirty = (composer.h(activity) ? 4 : 2) | changed;
        if (composer.V(dirty & 1, (dirty & 3) != 2)) {
            ComponentStyle.OUTLINED.Card(null, false, "人偶", 2131165421, Y.j_2.d(1914690577, new TabPageContent(activity, 5), composer), composer,
                    1772928, 19);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new TabPageRestart(this, activity, changed, 0);
        }
    }

    public void showEmptyState(MainActivity activity, Q.q_2 composer, int changed) {
        composer.f0(1253902746);
        int dirty = changed | (composer.h(activity) ? 4 : 2);
        if (composer.V(dirty & 1, (dirty & 3) != 2)) {
            NorrorenColors colors = (NorrorenColors) composer.j(NorrorenTheme.colorsLocal);
            e0.m_2 base = e0.m_2.a;
            e0.p_2 fillModifier = g0_2.c(1.0F);
            O_2 boxPolicy = u.n_2.d(e0.c_2.h, false);
            int hashCode = Long.hashCode(composer.T);
            o0_2 locals = composer.l();
            e0.p_2 materialized = e0.a_2.c(composer, fillModifier);
            E0.B_2 constructor = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            E0.f_2 setPolicy = E0.g_2.e;
            Q.r.D(composer, setPolicy, boxPolicy);
            E0.f_2 setLocals = E0.g_2.d;
            Q.r.D(composer, setLocals, locals);
            E0.f_2 setHash = E0.g_2.f;
            Q.r.u(composer, hashCode, setHash);
            E0.e_2 checkModifier = E0.g_2.g;
            Q.r.z(composer, checkModifier);
            E0.f_2 setModifier = E0.g_2.c;
            Q.r.D(composer, setModifier, materialized);
            e0.f_2 centerHorizontally = e0.c_2.q;
            u.u_2 columnPolicy = u.t_2.a(u.h_2.c, centerHorizontally, composer, 48);
            int columnHash = Long.hashCode(composer.T);
            o0_2 columnLocals = composer.l();
            e0.p_2 columnMaterialized = e0.a_2.c(composer, base);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setPolicy, columnPolicy);
            Q.r.D(composer, setLocals, columnLocals);
            l.a_2.r(columnHash, composer, setHash, composer, checkModifier);
            Q.r.D(composer, setModifier, columnMaterialized);
            ComponentStyle components = ComponentStyle.OUTLINED;
            components.icon(2131165421, 28.0F, colors.textTertiary, null, composer, 24630, 8);
            u.b_2.c(composer, g0_2.f(base, 12));
            long titleSize = r5.c(15);
            Q.B_2 typography = NorrorenTheme.typographyLocal;
            T0.e_2 titleFont = (T0.e_2) composer.j(typography);
            j0_2.a("还没有人偶", null, colors.textSecondary, titleSize, null, titleFont, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    24582, 0, 261994);
            u.b_2.c(composer, g0_2.f(base, 6));
            long hintSize = r5.c(12);
            T0.e_2 hintFont = (T0.e_2) composer.j(typography);
            j0_2.a("建一只，她就会在这里出现", null, colors.textTertiary, hintSize, null,
                    hintFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 261994);
            u.b_2.c(composer, g0_2.f(base, 14));
            // The add action is rebuilt only when the activity differs.
            boolean activityChanged = composer.h(activity);
            Object onAdd = composer.Q();
            if (activityChanged || onAdd == Q.l_2.a) {
                onAdd = new ActivityCallback(activity, 27);
                composer.o0(onAdd);
            }
            components.button("去添加人偶", null, 0, (W3.a_2) onAdd, composer, 24582, 6);
            u.b_2.c(composer, g0_2.f(base, 62));
            composer.q(true);
            composer.q(true);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ActivityRestart(this, activity, changed, 0);
        }
    }

    public void showExperimentTab(MainActivity activity, Q.q_2 composer, int changed) {
        composer.f0(-1420580875);
        int dirty = (composer.h(activity) ? 4 : 2) | changed;
        if (composer.V(dirty & 1, (dirty & 3) != 2)) {
            ComponentStyle.OUTLINED.Card(null, false, "实验", 2131165422, Y.j_2.d(-504475709, new TabPageContent(activity, 3), composer), composer,
                    1772928, 19);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new TabPageRestart(this, activity, changed, 4);
        }
    }

    public void showListRow(String title, int count, boolean ungrouped, boolean expanded, W3.a_2 onClick, Q.q_2 composer, int changed) {
        composer.f0(-777254250);
        // Five pairs: title 4/2, count 32/16, ungrouped 256/128, expanded 2048/1024 and onClick
        // 16384/8192.
        int dirty = changed | (composer.f(title) ? 4 : 2) | (composer.d(count) ? 32 : 16) | (composer.g(ungrouped) ? 256 : 128) | (composer.g(expanded) ? 2048 : 1024)
                | (composer.h(onClick) ? 16384 : 8192);
        // 0x2493 covers bit 0 and the low bit of each of the five pairs. 9362 is 0x2492, every
        // pair at its lower value.
        if (composer.V(dirty & 1, (dirty & 0x2493) != 9362)) {
            NorrorenColors colors = (NorrorenColors) composer.j(NorrorenTheme.colorsLocal);
            e0.m_2 base = e0.m_2.a;
            u.y_2 fillWidth = g0_2.a;
            float gap = 6;
            // dirty >> 9 & 0x70 moves onClick's pair from 16384/8192 to 32/16.
            e0.p_2 rowModifier = u.b_2.o(o3.y_2.a(i0.h_2.c(u.b_2.q(fillWidth, 0.0F, 14, 0.0F, gap, 5), A.e_2.a(8)), onClick, composer,
                    dirty >> 9 & 0x70), 0.0F, 4, 1);
            e0.g_2 centerVertically = e0.c_2.n;
            d0_2 rowPolicy = c0_2.a(u.h_2.a, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            o0_2 locals = composer.l();
            e0.p_2 materialized = e0.a_2.c(composer, rowModifier);
            E0.B_2 constructor = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.e, rowPolicy);
            Q.r.D(composer, E0.g_2.d, locals);
            Q.r.u(composer, hashCode, E0.g_2.f);
            Q.r.z(composer, E0.g_2.g);
            Q.r.D(composer, E0.g_2.c, materialized);
            ComponentStyle components = ComponentStyle.OUTLINED;
            // The arrow icon follows expanded, and the tag text is shown only for the ungrouped
            // row.
            int arrowIcon = expanded ? 2131165319 : 2131165317;
            components.icon(arrowIcon, 14.0F, colors.textSecondary, null, composer, 24624, 8);
            u.b_2.c(composer, g0_2.n(base, gap));
            long titleSize = r5.c(13);
            T0.e_2 titleFont = (T0.e_2) composer.j(NorrorenTheme.fontLocal);
            T0.l_2 titleWeight = T0.l_2.h;
            j0_2.a(title, null, colors.textSecondary, titleSize, titleWeight, titleFont, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0x186000, 0, 261930);
            u.b_2.c(composer, g0_2.n(base, gap));
            String countText = String.valueOf(count);
            long countSize = r5.c(12);
            Q.B_2 typography = NorrorenTheme.typographyLocal;
            T0.e_2 countFont = (T0.e_2) composer.j(typography);
            j0_2.a(countText, null, colors.textTertiary, countSize, null, countFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
            if (ungrouped) {
                composer.e0(2008604968);
                u.b_2.c(composer, g0_2.n(base, gap));
                long tagSize = r5.c(11);
                T0.e_2 tagFont = (T0.e_2) composer.j(typography);
                j0_2.a("· 没归组的人偶", null, colors.textTertiary, tagSize, null, tagFont, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 24582, 0, 261994);
            } else {
                composer.e0(1999908104);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ListRowRestart(this, title, count, ungrouped, expanded, onClick, changed);
        }
    }

    public void showPlaceholder(MainActivity activity, Q.q_2 composer, int changed) {
        composer.f0(-869609266);
        // activity takes no part in this check; only the low bit of changed is used.
        int skipBit = changed & 1;
        if (composer.V(skipBit, skipBit != 0)) {
            // 6 & 3 is 2 and bit 0 is clear, the same values showFeedPlaceholder's test looks at.
            Alternate.showFeedPlaceholder(6, composer);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new RestartCall(this, activity, changed, 9);
        }
    }

    public void showAppearanceTab(MainActivity activity, Q.q_2 composer, int changed) {
        composer.f0(300709143);
        int dirty = (composer.h(activity) ? 4 : 2) | changed;
        if (composer.V(dirty & 1, (dirty & 3) != 2)) {
            ComponentStyle.OUTLINED.Card(null, false, "外观", 2131165380, Y.j_2.d(1549569893, new TabPageContent(activity, 1), composer), composer,
                    1772928, 19);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new TabPageRestart(this, activity, changed, 2);
        }
    }

    public void showPermissionTab(MainActivity activity, Q.q_2 composer, int changed) {
        composer.f0(1881946567);
        int dirty = (composer.h(activity) ? 4 : 2) | changed;
        if (composer.V(dirty & 1, (dirty & 3) != 2)) {
            ComponentStyle.OUTLINED.Card(null, false, "权限", 2131165400, Y.j_2.d(-1496915563, new TabPageContent(activity, 4), composer), composer,
                    1772928, 19);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new TabPageRestart(this, activity, changed, 5);
        }
    }

    public void showSettingsButton(MainActivity activity, Q.q_2 composer, int changed) {
        composer.f0(1281970690);
        int dirty = (composer.h(activity) ? 4 : 2) | changed;
        if (composer.V(dirty & 1, (dirty & 3) != 2)) {
            K3.o_2 unit = K3.o_2.a;
            boolean activityChanged = composer.h(activity);
            Object effect = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            // The effect and the back action are recreated only when the activity differs.
            if (activityChanged || effect == empty) {
                effect = new SettingsEffect(activity, null);
                composer.o0(effect);
            }
            Q.r.f(composer, (W3.e_2) effect, unit);
            ComponentStyle components = ComponentStyle.OUTLINED;
            boolean activityChangedAgain = composer.h(activity);
            Object onBack = composer.Q();
            if (activityChangedAgain || onBack == empty) {
                onBack = new ActivityAction(activity, 11);
                composer.o0(onBack);
            }
            components.page("设置", null, (W3.a_2) onBack, false, null, 0, Y.j_2.d(-1093270795, new TabPageContent(activity, 2), composer), composer,
                    113246214, 122);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new TabPageRestart(this, activity, changed, 3);
        }
    }

    public void showFeedPlaceholder(int changed, Q.q_2 composer) {
        composer.f0(-693729659);
        if (composer.V(changed & 1, (changed & 3) != 2)) {
            // 25014 is 0x61B6. It has 6 in the 0x6 pair, 0x30 in the 0x30 pair and 0x180 in the
            // 0x180 pair, so showUnderConstruction compares none of its three values itself.
            showUnderConstruction("这里以后会是你的动态", composer, 25014);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new IntRestart(this, changed, 5);
        }
    }

    public void showTabItem(int tab, boolean selected, int badgeCount, W3.a_2 onClick, Q.q_2 composer, int changed) {
        composer.f0(-1175664180);
        // Four pairs: tab 4/2, selected 32/16, badgeCount 256/128, onClick 2048/1024. The mask
        // 0x493 against 1170 (0x492) tests their lower values and bit 0.
        int dirty = changed | (composer.d(tab) ? 4 : 2) | (composer.g(selected) ? 32 : 16) | (composer.d(badgeCount) ? 256 : 128) | (composer.h(onClick) ? 2048 : 1024);
        if (composer.V(dirty & 1, (dirty & 0x493) != 1170)) {
            NorrorenColors colors = (NorrorenColors) composer.j(NorrorenTheme.colorsLocal);
            long contentColor = selected ? colors.accent : colors.textSecondary;
            // The icon scales to 1.08 while selected and back to 1.0 otherwise, using
            // AnimationSpecs.tab.
            a1_2 zoomAnim = m.g_2.a(selected ? 1.08F : 1.0F, AnimationSpecs.tab, "tabScale", composer, 3120, 20);
            e0.m_2 base = e0.m_2.a;
            e0.p_2 backgroundModifier = app.core2.A_2.e(i0.h_2.c(base, A.e_2.a(999)), selected ? colors.accentSoft : l0.t_2.f, l0.z_2.b);
            // After >> 6, onClick's pair lands at 32/16 (masked with 0x70), and badgeCount's pair
            // lands at 4/2 (masked with 0xe) for the badge call.
            int shifted = dirty >> 6;
            e0.p_2 itemModifier = u.b_2.n(o3.y_2.a(backgroundModifier, onClick, composer, shifted & 0x70), 18, 6);
            e0.f_2 centerHorizontally = e0.c_2.q;
            u.u_2 columnPolicy = u.t_2.a(u.h_2.c, centerHorizontally, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            o0_2 locals = composer.l();
            e0.p_2 materialized = e0.a_2.c(composer, itemModifier);
            E0.B_2 constructor = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            E0.f_2 setPolicy = E0.g_2.e;
            Q.r.D(composer, setPolicy, columnPolicy);
            E0.f_2 setLocals = E0.g_2.d;
            Q.r.D(composer, setLocals, locals);
            E0.f_2 setHash = E0.g_2.f;
            Q.r.u(composer, hashCode, setHash);
            E0.e_2 checkModifier = E0.g_2.g;
            Q.r.z(composer, checkModifier);
            E0.f_2 setModifier = E0.g_2.c;
            Q.r.D(composer, setModifier, materialized);
            e0.p_2 iconModifier = g0_2.j(base, 20.0F);
            O_2 boxPolicy = u.n_2.d(e0.c_2.h, false);
            int boxHash = Long.hashCode(composer.T);
            o0_2 boxLocals = composer.l();
            e0.p_2 boxMaterialized = e0.a_2.c(composer, iconModifier);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setPolicy, boxPolicy);
            Q.r.D(composer, setLocals, boxLocals);
            l.a_2.r(boxHash, composer, setHash, composer, checkModifier);
            Q.r.D(composer, setModifier, boxMaterialized);
            u.r boxScope = u.r.b;
            ComponentStyle components = ComponentStyle.OUTLINED;
            // Tab 0 and tab 1 have their own icon and label. Every other tab value shares the
            // third icon and the "说说" label, so both mappings must stay in step.
            int tabIcon = tab != 0 ? tab != 1 ? 2131165364 : 2131165421 : 2131165365;
            components.icon(tabIcon, 20.0F, contentColor,
                    l0.z_2.n(base, ((Number) zoomAnim.getValue()).floatValue(), ((Number) zoomAnim.getValue()).floatValue(), 0.0F,
                    0.0F, null, 524284), composer, 24624, 0);
            // No badge is drawn at zero or below, so showCountBadge never sees those counts from
            // here.
            if (badgeCount > 0) {
                composer.e0(-1592422679);
                MainScreens.Default.showCountBadge(badgeCount, shifted & 0xe | 0x180, composer, boxScope.e(base, e0.c_2.f));
            } else {
                composer.e0(-1597554574);
            }
            composer.q(false);
            composer.q(true);
            u.b_2.c(composer, g0_2.f(base, 2));
            String tabLabel = tab != 0 ? tab != 1 ? "说说" : "人偶" : "聊天";
            long labelSize = r5.d(4294967296L, 12.0F);
            T0.e_2 labelFont;
            // Selected tabs take fontLocal and the heavier weight; others take typographyLocal.
            if (selected) {
                composer.e0(-1037660449);
                labelFont = (T0.e_2) composer.j(NorrorenTheme.fontLocal);
            } else {
                composer.e0(-1037659685);
                labelFont = (T0.e_2) composer.j(NorrorenTheme.typographyLocal);
            }
            composer.q(false);
            j0_2.a(tabLabel, null, contentColor, labelSize, selected ? T0.l_2.h : T0.l_2.f, labelFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                    261930);
            composer.q(true);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new TabItemRestart(this, tab, selected, badgeCount, onClick, changed);
        }
    }
}
