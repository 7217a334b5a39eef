package app.chat;

import app.ui.ColumnOptionsSection;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;

import app.ui2.ComposeContentLambda;
import app.ui2.ConversationMenuContent;
import app.ui2.PageLambda;
import app.ui2.PersonaLabelContent;
import app.ui2.ReloadCounter;
import app.ui2.ResultTask;

import app.cyvora.ActivityAction;
import app.cyvora.ProfileSettingsCallback;

import app.ui3.LazyListBuilder;

import app.provider.SectionContent;

import app.sheet.StateAction;

import app.memory.StateSetter;

import app.action.ActionCallback;
import app.callback.ComposerSetterCallback;

import android.animation.ValueAnimator;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import com.norroren.app.ChatActivity;
import com.norroren.app.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import N.j0_2;

import Q.Z_2;
import Q.o0_2;
import Q.t0_2;

import u.Y_2;
import u.c0_2;
import u.d0_2;
import u.e0_2;
import u.g0_2;

/**
 * 聊天列表页。
 *
 * - 页头"聊天"
 * - 搜索框（placeholder"搜索会话或人偶名"）
 * - 过滤 Chip 行：全部 / 未读 / 置顶 + 最右侧 归档 Chip（归档视图下为"返回"）
 * - 主区：加载中 → 空 → 列表
 * - ChatRow：头像 + 标题 + 标记（段会话 / 免打扰 / 置顶） + 预览 + 右列时间与未读数
 * - 会话操作弹窗、重命名弹窗（保存 + 取消）
 */
public final class ChatListUi {

    public static final ChatListUi INSTANCE = new ChatListUi();

    public static final float contentPadding = 16f;

    public static void openChat(MainActivity host, String convId) {
        ConversationStore.markRead(host, convId);
        try {
            Intent intent = new Intent(host, ChatActivity.class);
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 26 && !ValueAnimator.areAnimatorsEnabled()) {
                host.startActivity(intent);
                host.overridePendingTransition(0, 0);
            } else if (sdkInt >= 34) {
                ActivityOptions options = ActivityOptions.makeCustomAnimation(
                        host, 2130771993, 2130771994);
                host.startActivity(intent, options.toBundle());
            } else {
                host.startActivity(intent);
                host.overridePendingTransition(2130771993, 2130771994);
            }
        } catch (Throwable e) {
            app.core.B6.d("Norroren", "ignored", e);
        }
    }

    /**
     * 头像：有可用 bitmap 时显示图片，否则显示图标。
     */
    public final void SegmentItem(final Row row, Q.q_2 $composer, final int $changed) {
        $composer.f0(-1963389678);
        int $dirty = ($composer.h(row) ? 4 : 2) | $changed;
        if (!$composer.V($dirty & 1, ($dirty & 3) != 2)) {
            $composer.Y();
        } else {
            DhColors c = (DhColors) $composer.j(NorrorenTheme.colors);
            e0.p_2 modifier = o.A_2.e(
                    i0.h_2.c(g0_2.j(e0.m_2.a, 52), A.e_2.a(999)), c.avatarBackground, l0.z_2.b);
            C0.O_2 measurePolicy = u.n_2.d(e0.c_2.h, false);
            int hash = Long.hashCode($composer.T);
            o0_2 compositionLocalMap = $composer.l();
            e0.p_2 modifierMaterialize = e0.a_2.c($composer, modifier);
            E0.h_2.a.getClass();
            E0.B_2 compositionKey = E0.g_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.k(compositionKey);
            } else {
                $composer.r0();
            }
            Q.r.D($composer, E0.g_2.e, measurePolicy);
            Q.r.D($composer, E0.g_2.d, compositionLocalMap);
            Q.r.u($composer, hash, E0.g_2.f);
            Q.r.z($composer, E0.g_2.g);
            Q.r.D($composer, E0.g_2.c, modifierMaterialize);
            Bitmap bm = row.avatar;
            if (bm != null && !bm.isRecycled()) {
                $composer.e0(913007021);
                o.A_2.c(new l0.f_2(bm), null, g0_2.c(1.0F), C0.g_2.a, $composer, 25008);
                $composer.q(false);
            } else {
                $composer.e0(913387701);
                ComponentStyle.OUTLINED.icon(
                        row.alternateIcon ? 2131165425 : 2131165419,
                        24f, c.textSecondary, null, $composer, 24624, 8);
                $composer.q(false);
            }
            $composer.q(true);
        }
        t0_2 scopeUpdateEndRestartGroup = $composer.u();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.d = new ActionCallback(this, row, $changed, 12);
        }
    }

    /**
     * 单条聊天行。
     */
    public final void ChatRow(final Row row, final W3.a_2 onClick, final W3.a_2 onLongClick, Q.q_2 $composer, final int $changed) {
        $composer.f0(-648222365);
        int $dirty = $changed | ($composer.h(row) ? 4 : 2) | ($composer.h(onClick) ? 32 : 16) | ($composer.h(onLongClick) ? 256 : 128);
        if (!$composer.V($dirty & 1, ($dirty & 0x93) != 146)) {
            $composer.Y();
        } else {
            DhColors c = (DhColors) $composer.j(NorrorenTheme.colors);
            A.d shape = A.e_2.a(16);
            e0.m_2 modifierCompanion = e0.m_2.a;
            e0.p_2 background = o.A_2.g(
                    o.A_2.e(i0.h_2.c(g0_2.a, shape), c.surface, l0.z_2.b),
                    1, c.outline, shape);
            e0.p_2 bgClickable = o3.y_2.b(background, onClick, onLongClick, $composer);
            float rowPadding = 12;
            e0.p_2 rowModifier = u.b_2.m(bgClickable, rowPadding);
            e0.g_2 centerVertically = e0.c_2.n;
            u.r horizontalStart = u.h_2.a;
            d0_2 measureContainer = c0_2.a(horizontalStart, centerVertically, $composer, 48);
            int container = Long.hashCode($composer.T);
            o0_2 scope = $composer.l();
            e0.p_2 modifierMaterialize = e0.a_2.c($composer, rowModifier);
            E0.h_2.a.getClass();
            E0.B_2 compositionKey = E0.g_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.k(compositionKey);
            } else {
                $composer.r0();
            }
            E0.f_2 setterContainer = E0.g_2.e;
            Q.r.D($composer, setterContainer, measureContainer);
            E0.f_2 setterContainer2 = E0.g_2.d;
            Q.r.D($composer, setterContainer2, scope);
            Integer containerHash = container;
            E0.f_2 setterHash = E0.g_2.f;
            Q.r.u($composer, containerHash, setterHash);
            E0.e_2 applyInit = E0.g_2.g;
            Q.r.z($composer, applyInit);
            E0.f_2 setterModifier = E0.g_2.c;
            Q.r.D($composer, setterModifier, modifierMaterialize);
            ChatListUi ui = ChatListUi.INSTANCE;
            ui.SegmentItem(row, $composer, ($dirty & 14) | 48);
            u.b_2.c($composer, g0_2.n(modifierCompanion, rowPadding));
            e0.p_2 weighted = e0_2.a(1.0F);
            u.c_2 verticalTop = u.h_2.c;
            u.u_2 measureName = u.t_2.a(verticalTop, e0.c_2.p, $composer, 0);
            int name = Long.hashCode($composer.T);
            o0_2 nameScope = $composer.l();
            e0.p_2 nameMod = e0.a_2.c($composer, weighted);
            $composer.h0();
            if ($composer.S) {
                $composer.k(compositionKey);
            } else {
                $composer.r0();
            }
            Q.r.D($composer, setterContainer, measureName);
            Q.r.D($composer, setterContainer2, nameScope);
            l.a_2.r(name, $composer, setterHash, $composer, applyInit);
            Q.r.D($composer, setterModifier, nameMod);
            d0_2 chrome = c0_2.a(horizontalStart, centerVertically, $composer, 48);
            int chromeH = Long.hashCode($composer.T);
            o0_2 chromeScope = $composer.l();
            e0.p_2 chromeMod = e0.a_2.c($composer, modifierCompanion);
            $composer.h0();
            if ($composer.S) {
                $composer.k(compositionKey);
            } else {
                $composer.r0();
            }
            Q.r.D($composer, setterContainer, chrome);
            Q.r.D($composer, setterContainer2, chromeScope);
            l.a_2.r(chromeH, $composer, setterHash, $composer, applyInit);
            Q.r.D($composer, setterModifier, chromeMod);
            String title = row.title;
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            u.N_2 titleModifier = new u.N_2(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false);
            long titleFontSize = o3.r5.c(16);
            T0.e_2 titleFont = (T0.e_2) $composer.j(NorrorenTheme.displayFont);
            T0.l_2 titleWeight = T0.l_2.h;
            j0_2.a(title, titleModifier, c.textPrimary, titleFontSize, titleWeight, titleFont, 0L, null, 0L, 2, false, 1, 0, null, $composer, 1597440, 24960, 241448);
            int sessionCount = row.sessionCount;
            if (sessionCount > 1) {
                $composer.e0(-333526378);
                ui.SectionCaption(sessionCount + " 段会话", $composer, 48);
            } else {
                $composer.e0(-1768739679);
            }
            $composer.q(false);
            if (row.muted) {
                $composer.e0(-333523566);
                ui.SectionCaption("免打扰", $composer, 54);
            } else {
                $composer.e0(-1768739679);
            }
            $composer.q(false);
            if (row.pinned) {
                $composer.e0(-333521839);
                ui.SectionCaption("置顶", $composer, 54);
            } else {
                $composer.e0(-1768739679);
            }
            $composer.q(false);
            $composer.q(true);
            u.b_2.c($composer, g0_2.f(modifierCompanion, 3));
            long summaryFontSize = o3.r5.c(13);
            T0.e_2 summaryFont = (T0.e_2) $composer.j(NorrorenTheme.bodyFont);
            j0_2.a(row.preview, null, c.textSecondary, summaryFontSize, null, summaryFont, 0L, null, 0L, 2, false, 1, 0, null, $composer, 24576, 24960, 241514);
            $composer.q(true);
            u.b_2.c($composer, g0_2.n(modifierCompanion, 10));
            u.u_2 measureTail = u.t_2.a(verticalTop, e0.c_2.r, $composer, 48);
            int tail = Long.hashCode($composer.T);
            o0_2 tailScope = $composer.l();
            e0.p_2 tailMod = e0.a_2.c($composer, modifierCompanion);
            $composer.h0();
            if ($composer.S) {
                $composer.k(compositionKey);
            } else {
                $composer.r0();
            }
            Q.r.D($composer, setterContainer, measureTail);
            Q.r.D($composer, setterContainer2, tailScope);
            l.a_2.r(tail, $composer, setterHash, $composer, applyInit);
            Q.r.D($composer, setterModifier, tailMod);
            long last = row.lastActiveAt;
            String stamp = "";
            if (last > 0L) {
                try {
                    Calendar now = Calendar.getInstance();
                    Calendar ts = Calendar.getInstance();
                    ts.setTimeInMillis(last);
                    boolean sameYear = now.get(Calendar.YEAR) == ts.get(Calendar.YEAR);
                    String formatted;
                    if (sameYear && now.get(Calendar.DAY_OF_YEAR) == ts.get(Calendar.DAY_OF_YEAR)) {
                        formatted = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(last));
                    } else {
                        int diff = now.get(Calendar.DAY_OF_YEAR) - ts.get(Calendar.DAY_OF_YEAR);
                        if (sameYear && diff == 1) {
                            formatted = "昨天";
                        } else if (sameYear) {
                            formatted = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date(last));
                        } else {
                            formatted = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(last));
                        }
                    }
                    stamp = formatted;
                } catch (Throwable e) {
                }
            }
            long stampFontSize = o3.r5.c(11);
            T0.e_2 stampFont = (T0.e_2) $composer.j(NorrorenTheme.bodyFont);
            j0_2.a(stamp, null, c.textSecondary, stampFontSize, null, stampFont, 0L, null, 0L, 0, false, 0, 0, null, $composer, 24576, 0, 261994);
            int unread = row.unreadCount;
            if (unread > 0) {
                $composer.e0(878368063);
                u.b_2.c($composer, g0_2.f(modifierCompanion, 6));
                ui.UnreadBadge(unread, 48, $composer);
            } else {
                $composer.e0(858145678);
            }
            $composer.q(false);
            $composer.q(true);
            $composer.q(true);
        }
        t0_2 scopeUpdateEndRestartGroup = $composer.u();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.d = new PageLambda(
                    $changed, 15, this, row, onClick, onLongClick);
        }
    }

    /**
     * 空状态。
     */
    public final void EmptyState(final boolean hasFilter, final W3.a_2 onStartChat, Q.q_2 $composer, final int $changed) {
        $composer.f0(-469587539);
        int $dirty = $changed | ($composer.g(hasFilter) ? 4 : 2) | ($composer.h(onStartChat) ? 32 : 16);
        if (!$composer.V($dirty & 1, ($dirty & 0x13) != 18)) {
            $composer.Y();
        } else {
            DhColors c = (DhColors) $composer.j(NorrorenTheme.colors);
            e0.m_2 modifierCompanion = e0.m_2.a;
            e0.p_2 rowModifier = g0_2.c(1.0F);
            C0.O_2 measureContainer = u.n_2.d(e0.c_2.h, false);
            int container = Long.hashCode($composer.T);
            o0_2 scope = $composer.l();
            e0.p_2 modifierMaterialize = e0.a_2.c($composer, rowModifier);
            E0.h_2.a.getClass();
            E0.B_2 compositionKey = E0.g_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.k(compositionKey);
            } else {
                $composer.r0();
            }
            E0.f_2 setterContainer = E0.g_2.e;
            Q.r.D($composer, setterContainer, measureContainer);
            E0.f_2 setterContainer2 = E0.g_2.d;
            Q.r.D($composer, setterContainer2, scope);
            Integer containerHash = container;
            E0.f_2 setterHash = E0.g_2.f;
            Q.r.u($composer, containerHash, setterHash);
            E0.e_2 applyInit = E0.g_2.g;
            Q.r.z($composer, applyInit);
            E0.f_2 setterModifier = E0.g_2.c;
            Q.r.D($composer, setterModifier, modifierMaterialize);
            e0.f_2 centerHorizontally = e0.c_2.q;
            u.u_2 measureColumn = u.t_2.a(u.h_2.c, centerHorizontally, $composer, 48);
            int column = Long.hashCode($composer.T);
            o0_2 scope2 = $composer.l();
            e0.p_2 columnMod = e0.a_2.c($composer, modifierCompanion);
            $composer.h0();
            if ($composer.S) {
                $composer.k(compositionKey);
            } else {
                $composer.r0();
            }
            Q.r.D($composer, setterContainer, measureColumn);
            Q.r.D($composer, setterContainer2, scope2);
            l.a_2.r(column, $composer, setterHash, $composer, applyInit);
            Q.r.D($composer, setterModifier, columnMod);
            ComponentStyle style = ComponentStyle.OUTLINED;
            style.icon(2131165365, 28f, c.outline, null, $composer, 24630, 8);
            u.b_2.c($composer, g0_2.f(modifierCompanion, 12));
            String title = hasFilter ? "没有匹配的会话" : "还没有对话";
            long titleFontSize = o3.r5.c(15);
            Q.B_2 bodyFontKey = NorrorenTheme.bodyFont;
            T0.e_2 titleFont = (T0.e_2) $composer.j(bodyFontKey);
            j0_2.a(title, null, c.textSecondary, titleFontSize, null, titleFont, 0L, null, 0L, 0, false, 0, 0, null, $composer, 24576, 0, 261994);
            if (!hasFilter) {
                $composer.e0(1671646232);
                u.b_2.c($composer, g0_2.f(modifierCompanion, 6));
                long hintFontSize = o3.r5.c(12);
                T0.e_2 hintFont = (T0.e_2) $composer.j(bodyFontKey);
                j0_2.a("每一只人偶自带一个对话", null, c.outline, hintFontSize, null, hintFont, 0L, null, 0L, 0, false, 0, 0, null, $composer, 24582, 0, 261994);
                u.b_2.c($composer, g0_2.f(modifierCompanion, 14));
                style.chip("去和人偶聊天", null, 0, onStartChat, $composer, ($dirty << 6 & 7168) | 24582, 6);
            } else {
                $composer.e0(1648238969);
            }
            $composer.q(false);
            $composer.q(true);
            $composer.q(true);
        }
        t0_2 scopeUpdateEndRestartGroup = $composer.u();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.d = new PersonaLabelContent(
                    this, hasFilter, onStartChat, $changed);
        }
    }

    /**
     * 主布局。
     */
    public final void ChatListScreen(final MainActivity host, Q.q_2 $composer, final int $changed) {
        $composer.f0(1054764085);
        int $dirty = $changed | ($composer.h(host) ? 4 : 2);
        if (!$composer.V($dirty & 1, ($dirty & 3) != 2)) {
            $composer.Y();
        } else {
            DhColors c = (DhColors) $composer.j(NorrorenTheme.colors);
            Object it = $composer.Q();
            Q.e_2 empty = Q.l_2.a;
            Z_2 refreshTick = (Z_2) (it == empty ? l.a_2.e(0, $composer) : it);
            K3.o_2 key1 = K3.o_2.a;
            boolean hostChanged = $composer.h(host);
            Object effect = $composer.Q();
            if (hostChanged || effect == empty) {
                effect = new ProfileSettingsCallback(host, refreshTick, 4);
                $composer.o0(effect);
            }
            Q.r.c(key1, (W3.c_2) effect, $composer);
            Object it2 = $composer.Q();
            if (it2 == empty) {
                it2 = Q.r.w(L3.u_2.d);
                $composer.o0(it2);
            }
            Z_2 list = (Z_2) it2;
            it2 = $composer.Q();
            if (it2 == empty) {
                it2 = Q.r.w(Boolean.FALSE);
                $composer.o0(it2);
            }
            Z_2 loaded = (Z_2) it2;
            it2 = $composer.Q();
            if (it2 == empty) {
                it2 = Q.r.w("");
                $composer.o0(it2);
            }
            Z_2 query = (Z_2) it2;
            it2 = $composer.Q();
            if (it2 == empty) {
                it2 = Q.r.w(null);
                $composer.o0(it2);
            }
            Z_2 selectedId = (Z_2) it2;
            it2 = $composer.Q();
            if (it2 == empty) {
                it2 = Q.r.w("");
                $composer.o0(it2);
            }
            Z_2 renameDraft = (Z_2) it2;
            it2 = $composer.Q();
            if (it2 == empty) {
                it2 = Q.r.w(null);
                $composer.o0(it2);
            }
            Z_2 menuTarget = (Z_2) it2;
            it2 = $composer.Q();
            Z_2 filterKind = (Z_2) (it2 == empty ? l.a_2.e(0, $composer) : it2);
            it2 = $composer.Q();
            if (it2 == empty) {
                it2 = Q.r.w(Boolean.FALSE);
                $composer.o0(it2);
            }
            Z_2 showArchived = (Z_2) it2;
            Integer arg1 = ((Number) refreshTick.getValue()).intValue();
            Integer arg2 = ((Number) ChatState.refreshTick.getValue()).intValue();
            Integer arg3 = ReloadCounter.getCount();
            boolean refreshGate = $composer.h(host);
            Object loadTask = $composer.Q();
            if (refreshGate || loadTask == empty) {
                loadTask = new DialogLambda(host, list, loaded, null);
                $composer.o0(loadTask);
            }
            Q.r.h(arg1, arg2, arg3, (W3.e_2) loadTask, $composer);
            List list2 = (List) list.getValue();
            String filterTitle = (String) query.getValue();
            int fk = ((Number) filterKind.getValue()).intValue();
            boolean fj = (Boolean) showArchived.getValue();
            boolean key$iv3 = $composer.f(list2) | $composer.f(filterTitle) | $composer.d(fk) | $composer.g(fj);
            Object cached = $composer.Q();
            if (key$iv3 || cached == empty) {
                ArrayList afterArchive = new ArrayList<>();
                for (Object element : (List) list.getValue()) {
                    if (((Row) element).archived == ((Boolean) showArchived.getValue()).booleanValue()) {
                        afterArchive.add(element);
                    }
                }
                ArrayList afterKind = afterArchive;
                int kind = ((Number) filterKind.getValue()).intValue();
                if (kind == 1) {
                    afterKind = new ArrayList<>();
                    for (Object element : afterArchive) {
                        if (((Row) element).unreadCount > 0) {
                            afterKind.add(element);
                        }
                    }
                } else if (kind == 2) {
                    afterKind = new ArrayList<>();
                    for (Object element : afterArchive) {
                        if (((Row) element).pinned) {
                            afterKind.add(element);
                        }
                    }
                }
                List afterSearch = afterKind;
                String trimmedQuery = d4.i_2.J((String) query.getValue()).toString();
                if (trimmedQuery.length() != 0) {
                    String lowerQuery = trimmedQuery.toLowerCase(Locale.ROOT);
                    Iterable parts = d4.i_2.D(lowerQuery, new char[]{' ', '\u3000'}, 6);
                    ArrayList tokens = new ArrayList<>();
                    for (Object part : parts) {
                        if (((String) part).length() > 0) {
                            tokens.add(part);
                        }
                    }
                    if (!tokens.isEmpty()) {
                        // 每个关键词都要出现在标题、预览或人偶名中
                        ArrayList matched = new ArrayList<>();
                        for (Object element : afterKind) {
                            Row c2 = (Row) element;
                            String haystack = (c2.title + "\n" + c2.preview + "\n" + c2.personaName).toLowerCase(Locale.ROOT);
                            boolean ok = true;
                            for (Object tok : tokens) {
                                if (!d4.i_2.m(haystack, (String) tok, false)) {
                                    ok = false;
                                    break;
                                }
                            }
                            if (ok) {
                                matched.add(element);
                            }
                        }
                        afterSearch = matched;
                    }
                }
                cached = afterSearch;
                $composer.o0(cached);
            }
            List filtered = (List) cached;
            e0.p_2 fillMax = g0_2.c(1.0F);
            u.u_2 measureContainer = u.t_2.a(u.h_2.c, e0.c_2.p, $composer, 0);
            int container = Long.hashCode($composer.T);
            o0_2 scope = $composer.l();
            e0.p_2 modifierMaterialize = e0.a_2.c($composer, fillMax);
            E0.h_2.a.getClass();
            E0.B_2 compositionKey = E0.g_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.k(compositionKey);
            } else {
                $composer.r0();
            }
            E0.f_2 setterContainer = E0.g_2.e;
            Q.r.D($composer, setterContainer, measureContainer);
            E0.f_2 setterContainer2 = E0.g_2.d;
            Q.r.D($composer, setterContainer2, scope);
            Integer containerHash = container;
            E0.f_2 setterHash = E0.g_2.f;
            Q.r.u($composer, containerHash, setterHash);
            E0.e_2 applyInit = E0.g_2.g;
            Q.r.z($composer, applyInit);
            E0.f_2 setterModifier = E0.g_2.c;
            Q.r.D($composer, setterModifier, modifierMaterialize);
            ComponentStyle outlined = ComponentStyle.OUTLINED;
            Y.e_2 content$iv = Y.j_2.d(-524214087, new ActionCallback(14, c, host), $composer);
            outlined.pageHeader(
                    "聊天", null, content$iv, null, $composer, 28038, 2);
            u.y_2 padding = g0_2.a;
            float horizontal = contentPadding;
            e0.p_2 pildering = u.b_2.o(padding, horizontal, 0.0F, 2);
            float listSpacing = 10;
            e0.p_2 padding2 = u.b_2.q(pildering, 0.0F, 0.0F, 0.0F, listSpacing, 7);
            C0.O_2 measureBox = u.n_2.d(e0.c_2.d, false);
            int box = Long.hashCode($composer.T);
            o0_2 scope$iv = $composer.l();
            e0.p_2 modifierMaterialize2 = e0.a_2.c($composer, padding2);
            $composer.h0();
            if ($composer.S) {
                $composer.k(compositionKey);
            } else {
                $composer.r0();
            }
            Q.r.D($composer, setterContainer, measureBox);
            Q.r.D($composer, setterContainer2, scope$iv);
            l.a_2.r(box, $composer, setterHash, $composer, applyInit);
            Q.r.D($composer, setterModifier, modifierMaterialize2);
            ComponentStyle filled = ComponentStyle.FILLED;
            String queryText = (String) query.getValue();
            Object onQueryChange = $composer.Q();
            if (onQueryChange == empty) {
                onQueryChange = new StateSetter(query, 4);
                $composer.o0(onQueryChange);
            }
            Y.e_2 trailing;
            if (((String) query.getValue()).length() == 0) {
                $composer.e0(-17040220);
                $composer.q(false);
                trailing = null;
            } else {
                $composer.e0(-17023231);
                trailing = Y.j_2.d(-688644953, new SectionContent(c, query, 2), $composer);
                $composer.q(false);
            }
            filled.textField(
                    queryText,
                    (W3.c_2) onQueryChange,
                    null, null, "搜索会话或人偶名", false, false, 1, 3,
                    trailing,
                    $composer, 113270832, 108);
            $composer.q(true);
            e0.p_2 modifierRoot = u.b_2.o(padding, horizontal, 0.0F, 2);
            float chipGap = 8;
            e0.p_2 modifierRoot2 = u.b_2.q(modifierRoot, 0.0F, 0.0F, 0.0F, chipGap, 7);
            d0_2 measureRow = c0_2.a(u.h_2.g(chipGap), e0.c_2.m, $composer, 6);
            int rowHash = Long.hashCode($composer.T);
            o0_2 scope2 = $composer.l();
            e0.p_2 modifierMaterialize3 = e0.a_2.c($composer, modifierRoot2);
            $composer.h0();
            if ($composer.S) {
                $composer.k(compositionKey);
            } else {
                $composer.r0();
            }
            Q.r.D($composer, setterContainer, measureRow);
            Q.r.D($composer, setterContainer2, scope2);
            l.a_2.r(rowHash, $composer, setterHash, $composer, applyInit);
            Q.r.D($composer, setterModifier, modifierMaterialize3);
            String allLabel = ((Number) filterKind.getValue()).intValue() == 0 ? "全部 ·" : "全部";
            Object selectAll = $composer.Q();
            if (selectAll == empty) {
                selectAll = new StateAction(filterKind, 8);
                $composer.o0(selectAll);
            }
            outlined.chip(allLabel, null, 0, (W3.a_2) selectAll, $composer, 27648, 6);
            String unreadLabel = ((Number) filterKind.getValue()).intValue() == 1 ? "未读 ·" : "未读";
            Object selectUnread = $composer.Q();
            if (selectUnread == empty) {
                selectUnread = new StateAction(filterKind, 9);
                $composer.o0(selectUnread);
            }
            outlined.chip(unreadLabel, null, 0, (W3.a_2) selectUnread, $composer, 27648, 6);
            String pinnedLabel = ((Number) filterKind.getValue()).intValue() == 2 ? "置顶 ·" : "置顶";
            Object selectPinned = $composer.Q();
            if (selectPinned == empty) {
                selectPinned = new StateAction(filterKind, 10);
                $composer.o0(selectPinned);
            }
            outlined.chip(pinnedLabel, null, 0, (W3.a_2) selectPinned, $composer, 27648, 6);
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            u.b_2.c($composer, new u.N_2(1.0F, true));
            String archiveLabel = ((Boolean) showArchived.getValue()).booleanValue() ? "返回" : "归档";
            Object toggleArchive = $composer.Q();
            if (toggleArchive == empty) {
                toggleArchive = new StateAction(showArchived, 11);
                $composer.o0(toggleArchive);
            }
            outlined.chip(archiveLabel, null, 0, (W3.a_2) toggleArchive, $composer, 27648, 6);
            $composer.q(true);
            if (!(Boolean) loaded.getValue()) {
                $composer.e0(13740297);
                u.n_2.a(g0_2.c(1.0F), $composer, 6);
                $composer.q(false);
            } else if (filtered.isEmpty()) {
                $composer.e0(13911386);
                ChatListUi ui = ChatListUi.INSTANCE;
                boolean hasQuery = l.a_2.d((String) query.getValue()) > 0;
                boolean hostChanged2 = $composer.h(host);
                Object onStartChat = $composer.Q();
                if (hostChanged2 || onStartChat == empty) {
                    onStartChat = new ActivityAction(host, 1);
                    $composer.o0(onStartChat);
                }
                ui.EmptyState(hasQuery, (W3.a_2) onStartChat, $composer, 384);
                $composer.q(false);
            } else {
                $composer.e0(14509903);
                e0.p_2 fillAll2 = g0_2.c(1.0F);
                Y_2 listPadding = u.b_2.b(horizontal, horizontal, (float) 62 + 16);
                u.f_2 listShape = u.h_2.g(listSpacing);
                boolean listChanged = $composer.h(filtered) | $composer.h(host);
                Object listContent = $composer.Q();
                if (listChanged || listContent == empty) {
                    listContent = new LazyListBuilder(filtered, host, menuTarget);
                    $composer.o0(listContent);
                }
                app.core.P6.a(24966, 490, $composer, (W3.c_2) listContent, null,
                        fillAll2, null, null, listShape, listPadding, null, false);
                $composer.q(false);
            }
            $composer.q(true);
            Row target = (Row) menuTarget.getValue();
            if (target != null) {
                $composer.e0(505490218);
                Object k1 = $composer.Q();
                if (k1 == empty) {
                    k1 = new StateAction(menuTarget, 13);
                    $composer.o0(k1);
                }
                W3.a_2 onDismissRequest = (W3.a_2) k1;
                Y.e_2 body = Y.j_2.d(-903929665,
                        new ConversationMenuContent(host, target, menuTarget, selectedId, renameDraft), $composer);
                filled.dialog(
                        target.title, onDismissRequest, null, null, "取消", null,
                        body, $composer, 14180400, 44);
            } else {
                $composer.e0(492087213);
            }
            $composer.q(false);
            if ((String) selectedId.getValue() != null) {
                $composer.e0(508480106);
                Object k2 = $composer.Q();
                if (k2 == empty) {
                    k2 = new StateAction(selectedId, 14);
                    $composer.o0(k2);
                }
                W3.a_2 onDismissRequest2 = (W3.a_2) k2;
                boolean hostChanged3 = $composer.h(host);
                Object k3 = $composer.Q();
                if (hostChanged3 || k3 == empty) {
                    k3 = new ResultTask(host, selectedId, renameDraft, 4);
                    $composer.o0(k3);
                }
                W3.a_2 onConfirmClick = (W3.a_2) k3;
                filled.dialog(
                        "重命名会话", onDismissRequest2, "保存", onConfirmClick, "取消", null,
                        Y.j_2.d(1882502888, new ComposeContentLambda(renameDraft, 13), $composer),
                        $composer, 14180790, 32);
            } else {
                $composer.e0(492087213);
            }
            $composer.q(false);
        }
        t0_2 scopeUpdateEndRestartGroup = $composer.u();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.d = new ActionCallback(this, host, $changed, 13);
        }
    }

    public final void SectionCaption(final String text, Q.q_2 $composer, final int $changed) {
        $composer.f0(226292350);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.f(text) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (!$composer.V($dirty & 1, ($dirty & 3) != 2)) {
            $composer.Y();
        } else {
            DhColors c = (DhColors) $composer.j(NorrorenTheme.colors);
            e0.p_2 background = o.A_2.e(
                    i0.h_2.c(e0.m_2.a, A.e_2.a(999)), c.chipBackground, l0.z_2.b);
            e0.p_2 rowModifier = u.b_2.n(background, 6, 1);
            C0.O_2 measurePolicy = u.n_2.d(e0.c_2.d, false);
            int hash = Long.hashCode($composer.T);
            o0_2 compositionLocalMap = $composer.l();
            e0.p_2 modifierMaterialize = e0.a_2.c($composer, rowModifier);
            E0.h_2.a.getClass();
            E0.B_2 compositionKey = E0.g_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.k(compositionKey);
            } else {
                $composer.r0();
            }
            Q.r.D($composer, E0.g_2.e, measurePolicy);
            Q.r.D($composer, E0.g_2.d, compositionLocalMap);
            Q.r.u($composer, hash, E0.g_2.f);
            Q.r.z($composer, E0.g_2.g);
            Q.r.D($composer, E0.g_2.c, modifierMaterialize);
            long sectionFontSize = o3.r5.c(10);
            T0.e_2 sectionFont = (T0.e_2) $composer.j(NorrorenTheme.bodyFont);
            j0_2.a(text, null, c.chipText, sectionFontSize, null, sectionFont, 0L, null, 0L, 0, false, 0, 0, null, $composer, ($dirty & 14) | 24576, 0, 261994);
            $composer.q(true);
        }
        t0_2 scopeUpdateEndRestartGroup = $composer.u();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.d = new ComposerSetterCallback(this, text, $changed, 19);
        }
    }

    public final void UnreadBadge(final int count, int $changed, Q.q_2 $composer) {
        $composer.f0(681953176);
        int $dirty = ($composer.d(count) ? 4 : 2) | $changed;
        if (!$composer.V($dirty & 1, ($dirty & 3) != 2)) {
            $composer.Y();
        } else {
            DhColors c = (DhColors) $composer.j(NorrorenTheme.colors);
            e0.p_2 background = o.A_2.e(
                    i0.h_2.c(e0.m_2.a, A.e_2.a(999)), c.badge, l0.z_2.b);
            e0.p_2 rowModifier = u.b_2.n(background, 6, 1);
            C0.O_2 measurePolicy = u.n_2.d(e0.c_2.h, false);
            int hash = Long.hashCode($composer.T);
            o0_2 compositionLocalMap = $composer.l();
            e0.p_2 modifierMaterialize = e0.a_2.c($composer, rowModifier);
            E0.h_2.a.getClass();
            E0.B_2 compositionKey = E0.g_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.k(compositionKey);
            } else {
                $composer.r0();
            }
            Q.r.D($composer, E0.g_2.e, measurePolicy);
            Q.r.D($composer, E0.g_2.d, compositionLocalMap);
            Q.r.u($composer, hash, E0.g_2.f);
            Q.r.z($composer, E0.g_2.g);
            Q.r.D($composer, E0.g_2.c, modifierMaterialize);
            String text = count > 99 ? "99+" : String.valueOf(count);
            long textColor = l0.t_2.c;
            long textFontSize = o3.r5.c(10);
            T0.e_2 textFont = (T0.e_2) $composer.j(NorrorenTheme.displayFont);
            j0_2.a(text, null, textColor, textFontSize, T0.l_2.h, textFont, 0L, null, 0L, 0, false, 0, 0, null, $composer, 1597824, 0, 261930);
            $composer.q(true);
        }
        t0_2 scopeUpdateEndRestartGroup = $composer.u();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.d = new ColumnOptionsSection(
                    this, count, $changed, 5);
        }
    }
}
