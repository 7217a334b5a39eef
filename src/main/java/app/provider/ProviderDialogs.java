package app.provider;

import E0.B_2;

import N.j0_2;

import Q.Z_2;
import Q.a1_2;
import Q.o0_2;
import Q.t0_2;

import android.app.Activity;

import common.MessageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import l0.z_2;

import app.memory.ApiConfig;
import app.memory.ApiRequests;
import model.HeaderInfo;

import nav.DeleteConfirmContent;
import app.norroren.nav.RouteActions;

import app.core.r5;

import store.ModelStore;
import store.ProviderStore;

import u.N_2;
import u.c0_2;
import u.d0_2;
import u.g0_2;
import u.y_2;

import ui.AppColors;
import ui.AppTheme;
import app.ui.ComponentStyle;
import app.ui.ContentBlocks;
import ui.DeferredTask;
import ui.EditorRestart;
import ui.GroupRestart;
import ui.LabeledItemRestart;
import app.ui.LambdaDispatcher;
import app.ui.ScreenCall;
import app.ui.ScreenLambda;

import app.ui2.ActionLambda2;
import app.ui2.ComposeContentLambda;
import app.ui2.PageComposable;
import widgets.PresetPickerContent;
import widgets.ProviderItemContent;
import app.ui2.StateSetterAction;
import app.ui2.UiLambda;

public final class ProviderDialogs {
    public static final ProviderDialogs INSTANCE = new ProviderDialogs();

    /**
     * Each row is {display name, base URL}. The editor's preset lookup reads index 0 as the name
     * and index 1 as the URL, and it expects exactly 12 rows.
     */
    public static final String[][] providerPresets = {
            {"OpenAI", "https://api.openai.com/v1"},
            {"DeepSeek", "https://api.deepseek.com/v1"},
            {"通义千问", "https://dashscope.aliyuncs.com/compatible-mode/v1"},
            {"智谱 GLM", "https://open.bigmodel.cn/api/paas/v4"},
            {"Kimi", "https://api.moonshot.cn/v1"},
            {"硅基流动", "https://api.siliconflow.cn/v1"},
            {"火山方舟", "https://ark.cn-beijing.volces.com/api/v3"},
            {"百度千帆", "https://qianfan.baidubce.com/v2"},
            {"腾讯混元", "https://api.hunyuan.cloud.tencent.com/v1"},
            {"讯飞星火", "https://spark-api-open.xf-yun.com/v1"},
            {"阶跃星辰", "https://api.stepfun.com/v1"},
            {"OpenRouter", "https://openrouter.ai/api/v1"},
    };

    public static final ProviderDialogs SECONDARY_INSTANCE = new ProviderDialogs();
    public static final ProviderDialogs TERTIARY_INSTANCE = new ProviderDialogs();
    public static final ProviderDialogs sharedInstance = INSTANCE;
    public static final ProviderDialogs alertMenu = INSTANCE;
    public static final ProviderDialogs defaultInstance = INSTANCE;

    /** 保存中标记。 */
    public static final void setSaving(androidx.compose.runtime.MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final void setFlag(androidx.compose.runtime.MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * Boxes the flag before storing it, because the state holder takes an Object.
     */
    public static final void setBooleanState(Z_2 mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    /**
     * Wraps content in a clickable surface with a top margin of 8. onAction and onClick are passed
     * in the order the surface call expects.
     */
    public void wrapWithSurface(W3.a_2 onClick, W3.a_2 onAction, Y.e_2 content, Q.q_2 composer, int changed) {
        composer.f0(977915543);
        int dirty = changed | (composer.h(onClick) ? 4 : 2) | (composer.h(onAction) ? 32 : 16);
        if (composer.V(dirty & 1, (dirty & 0x93) != 146)) {
            o3.z_2.a(onAction, u.b_2.q(e0.m_2.a, 0.0F, 8, 0.0F, 0.0F, 13), onClick,
                    Y.j_2.d(665875205, new ScreenCall(5, content), composer), composer,
                    dirty >> 3 & 0xe | 0xc30 | dirty << 6 & 0x380);
        } else {
            composer.Y();
        }
        // Registering the restart lambda lets this composable be recomposed alone with the same
        // arguments when the state it read changes.
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ActionLambda2(changed, 7, this, onClick, onAction, content);
        }
    }

    /**
     * Draws the "add model" card: a rounded, clickable surface containing an accent icon and a
     * label in a centered row.
     */
    public void addModelSection(W3.a_2 onClick, Q.q_2 composer, int changed) {
        composer.f0(1197520362);
        int dirty = changed | (composer.h(onClick) ? 4 : 2);
        if (composer.V(dirty & 1, (dirty & 3) != 2)) {
            AppColors colors = (AppColors) composer.j(AppTheme.colorsLocal);
            e0.m_2 modifier = e0.m_2.a;
            y_2 fillWidth = g0_2.a;
            d0_2 outerPolicy = c0_2.a(u.h_2.d, e0.c_2.m, composer, 6);
            int keyHash = Long.hashCode(composer.T);
            o0_2 localMap = composer.l();
            e0.p_2 outerModifier = e0.a_2.c(composer, fillWidth);
            E0.h_2.a.getClass();
            B_2 nodeFactory = E0.g_2.b;
            // The outer column node is created on first composition and reused afterwards. Its
            // measure policy, locals, key hash and modifier are then written in this order.
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.r0();
            }
            E0.f_2 setMeasurePolicy = E0.g_2.e;
            Q.r.D(composer, setMeasurePolicy, outerPolicy);
            E0.f_2 setLocalMap = E0.g_2.d;
            Q.r.D(composer, setLocalMap, localMap);
            E0.f_2 setKeyHash = E0.g_2.f;
            Q.r.u(composer, keyHash, setKeyHash);
            E0.e_2 applyKeyHash = E0.g_2.g;
            Q.r.z(composer, applyKeyHash);
            E0.f_2 setModifier = E0.g_2.c;
            Q.r.D(composer, setModifier, outerModifier);
            e0.p_2 cardModifier = o.A_2.e(
                    i0.h_2.c(o3.y_2.a(modifier, onClick, composer, dirty << 3 & 0x70 | 6), A.e_2.a(16)),
                    colors.surface, z_2.b);
            float verticalPadding = 12;
            e0.p_2 paddedModifier = u.b_2.p(cardModifier, 20, verticalPadding, 22, verticalPadding);
            e0.g_2 centerVertically = e0.c_2.n;
            d0_2 rowPolicy = c0_2.a(u.h_2.a, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            o0_2 rowLocalMap = composer.l();
            e0.p_2 rowModifier = e0.a_2.c(composer, paddedModifier);
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, rowPolicy);
            Q.r.D(composer, setLocalMap, rowLocalMap);
            l.a_2.r(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            Q.r.D(composer, setModifier, rowModifier);
            ComponentStyle.OUTLINED.icon(2131165388, 18.0F, colors.accent, null, composer, 24630, 8);
            u.b_2.c(composer, g0_2.n(modifier, 8));
            long fontSize = r5.d(4294967296L, 15.0F);
            T0.e_2 fontWeight = (T0.e_2) composer.j(AppTheme.fontLocal);
            j0_2.a("添加模型", null, colors.accent, fontSize, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24582, 0, 261994);
            // The two closes match the row and column nodes opened above, in reverse order.
            composer.q(true);
            composer.q(true);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ScreenLambda(this, onClick, changed, 13);
        }
    }

    /**
     * Provider list screen. It provides search filtering and the long-press menu with rename and
     * delete dialogs, and it reloads from ProviderStore whenever refreshCounter changes.
     */
    public void showProviderList(Activity activity, Q.q_2 composer, int changed) {
        composer.f0(2027576432);
        int dirty = (composer.h(activity) ? 4 : 2) | changed;
        if (composer.V(dirty & 1, (dirty & 3) != 2)) {
            AppColors colors = (AppColors) composer.j(AppTheme.colorsLocal);
            Object rememberedRefresh = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            Z_2 refreshCounter = (Z_2) (rememberedRefresh == empty ? l.a_2.e(0, composer) : rememberedRefresh);
            Object rememberedQuery = composer.Q();
            if (rememberedQuery == empty) {
                rememberedQuery = Q.r.w("");
                composer.o0(rememberedQuery);
            }
            Z_2 query = (Z_2) rememberedQuery;
            // refreshCounter acts as a reload trigger. Incrementing it, as the rename and delete
            // actions can do, invalidates the remembered provider list and reloads it from
            // ProviderStore.
            boolean refreshChanged = composer.d(((Number) refreshCounter.getValue()).intValue());
            Object rememberedProviders = composer.Q();
            if (refreshChanged || rememberedProviders == empty) {
                rememberedProviders = ProviderStore.listProviders(activity);
                composer.o0(rememberedProviders);
            }
            List providers = (List) rememberedProviders;
            Object rememberedMenu = composer.Q();
            if (rememberedMenu == empty) {
                rememberedMenu = Q.r.w(null);
                composer.o0(rememberedMenu);
            }
            Z_2 menuTarget = (Z_2) rememberedMenu;
            Object rememberedRename = composer.Q();
            if (rememberedRename == empty) {
                rememberedRename = Q.r.w(null);
                composer.o0(rememberedRename);
            }
            Z_2 renameTarget = (Z_2) rememberedRename;
            Object rememberedError = composer.Q();
            if (rememberedError == empty) {
                rememberedError = Q.r.w(null);
                composer.o0(rememberedError);
            }
            Z_2 renameError = (Z_2) rememberedError;
            Object rememberedDelete = composer.Q();
            if (rememberedDelete == empty) {
                rememberedDelete = Q.r.w(null);
                composer.o0(rememberedDelete);
            }
            Z_2 deleteTarget = (Z_2) rememberedDelete;
            String value = (String) query.getValue();
            // The filtered list is recomputed when either the query text or the provider list
            // instance changes.
            boolean providersChanged = composer.f(providers);
            boolean filterChanged = composer.f(value) | providersChanged;
            Object rememberedFiltered = composer.Q();
            if (filterChanged || rememberedFiltered == empty) {
                // The query is trimmed and lowercased with Locale.ROOT so matching does not depend
                // on the device locale. An empty needle keeps every provider.
                String needle = d4.i_2.J((String) query.getValue()).toString().toLowerCase(Locale.ROOT);
                ArrayList filtered = new ArrayList<>();
                for (Object item : providers) {
                    ApiConfig config = (ApiConfig) item;
                    if (needle.length() != 0) {
                        String name = config.name.toLowerCase(Locale.ROOT);
                        // A provider stays only when its lowercased name contains the needle. The
                        // comparison is case-sensitive at this point because both sides are
                        // already lowercased.
                        if (!d4.i_2.m(name, needle, false)) {
                            continue;
                        }
                    }
                    filtered.add(item);
                }
                composer.o0(filtered);
                rememberedFiltered = filtered;
            }
            List filteredProviders = (List) rememberedFiltered;
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            // The subtitle counts all providers, not just the filtered ones. For example, 5
            // providers with 2 matching still shows "共 5 个供应商".
            String subtitle = B.l0_2.j(providers.size(), "共 ", " 个供应商");
            boolean activityChanged = composer.h(activity);
            Object rememberedBack = composer.Q();
            if (activityChanged || rememberedBack == empty) {
                rememberedBack = new RouteActions(activity, 3);
                composer.o0(rememberedBack);
            }
            componentStyle.page("供应商", subtitle, (W3.a_2) rememberedBack, false,
                    Y.j_2.d(-1892119240, new UiLambda(4, activity, colors), composer), 0,
                    Y.j_2.d(-347665053, new PageComposable(filteredProviders, query, providers, colors, activity, menuTarget), composer),
                    composer, 113270790, 104);
            // The menu, rename, error and delete dialogs are driven by independent nullable
            // states. A null value means the dialog is hidden. Each branch opens its own
            // replaceable group so that toggling one does not shift the slots of the others.
            ApiConfig menuProvider = (ApiConfig) menuTarget.getValue();
            ComponentStyle componentStyle2 = ComponentStyle.FILLED;
            if (menuProvider == null) {
                composer.e0(-886790640);
                composer.q(false);
            } else {
                composer.e0(-886790639);
                String title = menuProvider.name;
                Object rememberedDismiss = composer.Q();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StateSetterAction(menuTarget, 10);
                    composer.o0(rememberedDismiss);
                }
                componentStyle2.dialog(title, (W3.a_2) rememberedDismiss, null, null, null, null,
                        Y.j_2.d(-1747250473, new ContentBlocks(menuProvider, menuTarget, renameTarget, deleteTarget, 5), composer),
                        composer, 14155824, 60);
                composer.q(false);
            }
            ApiConfig renameProvider = (ApiConfig) renameTarget.getValue();
            if (renameProvider == null) {
                composer.e0(-886164719);
                composer.q(false);
            } else {
                composer.e0(-886164718);
                // The edited name is keyed on the provider id. Opening rename for a different
                // provider starts from that provider's current name instead of stale text.
                boolean idChanged = composer.f(renameProvider.id);
                Object rememberedName = composer.Q();
                if (idChanged || rememberedName == empty) {
                    rememberedName = Q.r.w(renameProvider.name);
                    composer.o0(rememberedName);
                }
                Z_2 newName = (Z_2) rememberedName;
                Object rememberedCancel = composer.Q();
                if (rememberedCancel == empty) {
                    rememberedCancel = new StateSetterAction(renameTarget, 6);
                    composer.o0(rememberedCancel);
                }
                W3.a_2 onCancel = (W3.a_2) rememberedCancel;
                // The save action is rebuilt whenever the name state, the target provider or the
                // activity changes, so it never captures a previous target.
                boolean saveChanged = composer.f(newName) | composer.h(renameProvider) | composer.h(activity);
                Object rememberedSave = composer.Q();
                if (saveChanged || rememberedSave == empty) {
                    rememberedSave = new RenameProviderAction(renameProvider, activity, newName, renameError, refreshCounter);
                    composer.o0(rememberedSave);
                }
                W3.a_2 onSave = (W3.a_2) rememberedSave;
                Y.e_2 content = Y.j_2.d(-650890610, new ComposeContentLambda(newName, 5), composer);
                componentStyle2.dialog("重命名供应商", onCancel, "保存", onSave, "取消", null, content, composer,
                        14180790, 32);
                composer.q(false);
            }
            // A rename failure is shown as a separate dialog. Both dismiss and confirm act on
            // renameError, which hides the dialog.
            String errorMessage = (String) renameError.getValue();
            if (errorMessage == null) {
                composer.e0(-885183104);
                composer.q(false);
            } else {
                composer.e0(-885183103);
                Object rememberedDismiss = composer.Q();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StateSetterAction(renameError, 7);
                    composer.o0(rememberedDismiss);
                }
                W3.a_2 onDismiss = (W3.a_2) rememberedDismiss;
                Object rememberedConfirm = composer.Q();
                if (rememberedConfirm == empty) {
                    rememberedConfirm = new StateSetterAction(renameError, 8);
                    composer.o0(rememberedConfirm);
                }
                W3.a_2 onConfirm = (W3.a_2) rememberedConfirm;
                Y.e_2 content = Y.j_2.d(-1258066257, new MessageContent(errorMessage, colors, 1), composer);
                componentStyle2.dialog("无法重命名", onDismiss, "知道了", onConfirm, null, null, content, composer,
                        14159286, 48);
                composer.q(false);
            }
            ApiConfig deleteProvider = (ApiConfig) deleteTarget.getValue();
            if (deleteProvider == null) {
                // Unlike the other branches, the group opened here is closed by the single
                // q(false) after the if/else, and that call covers both paths.
                composer.e0(-884636357);
            } else {
                composer.e0(-884636356);
                // The model count is read once per provider id. It tells the user how many models
                // the delete removes and is not refreshed while the dialog stays open.
                boolean idChanged = composer.f(deleteProvider.id);
                Object rememberedCount = composer.Q();
                if (idChanged || rememberedCount == empty) {
                    rememberedCount = ModelStore.listModels(activity, deleteProvider.id).size();
                    composer.o0(rememberedCount);
                }
                int modelCount = ((Number) rememberedCount).intValue();
                Object rememberedCancel = composer.Q();
                if (rememberedCancel == empty) {
                    rememberedCancel = new StateSetterAction(deleteTarget, 9);
                    composer.o0(rememberedCancel);
                }
                W3.a_2 onCancel = (W3.a_2) rememberedCancel;
                boolean deleteChanged = composer.h(activity) | composer.h(deleteProvider);
                Object rememberedConfirm = composer.Q();
                if (deleteChanged || rememberedConfirm == empty) {
                    // The delete task receives refreshCounter so the list can reload after
                    // removal, and deleteTarget so the dialog can close.
                    DeferredTask deleteTask = new DeferredTask(activity, deleteProvider, deleteTarget, refreshCounter, 12);
                    composer.o0(deleteTask);
                    rememberedConfirm = deleteTask;
                }
                componentStyle2.dialog("删除供应商", onCancel, "删除", (W3.a_2) rememberedConfirm, "取消", null,
                        Y.j_2.d(1076254352, new DeleteConfirmContent(deleteProvider, modelCount, colors), composer),
                        composer, 14180790, 32);
            }
            composer.q(false);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ScreenLambda(this, activity, changed, 11);
        }
    }

    public void showSectionTitle(int iconRes, int changed, Q.q_2 composer, W3.a_2 onClick, String title) {
        composer.f0(-847804334);
        int dirty = changed | (composer.h(onClick) ? 256 : 128);
        if (composer.V(dirty & 1, (dirty & 0x93) != 146)) {
            AppColors colors = (AppColors) composer.j(AppTheme.colorsLocal);
            e0.m_2 modifier = e0.m_2.a;
            e0.p_2 rowModifier = u.b_2.n(o3.y_2.a(g0_2.a, onClick, composer, dirty >> 3 & 0x70 | 6), 8, 14);
            e0.g_2 centerVertically = e0.c_2.n;
            d0_2 rowPolicy = c0_2.a(u.h_2.a, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            o0_2 localMap = composer.l();
            e0.p_2 materializedModifier = e0.a_2.c(composer, rowModifier);
            E0.h_2.a.getClass();
            B_2 nodeFactory = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.e, rowPolicy);
            Q.r.D(composer, E0.g_2.d, localMap);
            Q.r.u(composer, keyHash, E0.g_2.f);
            Q.r.z(composer, E0.g_2.g);
            Q.r.D(composer, E0.g_2.c, materializedModifier);
            // An iconRes of 0 means no icon, and the spacing after the icon is dropped along with
            // it.
            if (iconRes != 0) {
                composer.e0(-2069611615);
                ComponentStyle.OUTLINED.icon(iconRes, 20.0F, colors.textPrimary, null, composer, 24630, 8);
                u.b_2.c(composer, g0_2.n(modifier, 10));
            } else {
                composer.e0(-2079347692);
            }
            // This closes the group opened in either branch above, keeping slot positions stable
            // whether or not an icon is shown.
            composer.q(false);
            j0_2.a(title, null, colors.textPrimary, r5.d(4294967296L, 15.0F), null,
                    (T0.e_2) composer.j(AppTheme.textFontLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0,
                    261994);
            composer.q(true);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new LambdaDispatcher(this, title, iconRes, onClick, changed, 2);
        }
    }

    public void showProviderHeader(HeaderInfo header, Q.q_2 composer, int changed) {
        composer.f0(1361498186);
        int dirty = (composer.h(header) ? 4 : 2) | changed;
        if (composer.V(dirty & 1, (dirty & 3) != 2)) {
            AppColors colors = (AppColors) composer.j(AppTheme.colorsLocal);
            ComponentStyle.OUTLINED.card(null, false, null, 0,
                    Y.j_2.d(-304012740, new UiLambda(5, colors, header), composer), composer, 1769520, 29);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ScreenLambda(this, header, changed, 12);
        }
    }

    /**
     * Model list for one provider. If the provider no longer exists, a notice page is shown
     * instead.
     */
    public void showModelList(Activity activity, String providerId, int pageIndex, Q.q_2 composer, int changed) {
        composer.f0(680017291);
        int dirty = changed | (composer.h(activity) ? 4 : 2) | (composer.f(providerId) ? 32 : 16)
                | (composer.d(pageIndex) ? 256 : 128) | (composer.h(null) ? 2048 : 1024);
        if (composer.V(dirty & 1, (dirty & 0x493) != 1170)) {
            Object rememberedRefresh = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            // The counter is bumped by the model list content after changes, which forces
            // ModelStore to be queried again.
            a1_2 refreshCounter = (Z_2) (rememberedRefresh == empty ? l.a_2.e(0, composer) : rememberedRefresh);
            // This mirrors the editor: the provider is reloaded only when the providerId change
            // bits report a difference.
            boolean idChanged = (dirty & 0x70) == 32;
            Object rememberedProvider = composer.Q();
            if (idChanged || rememberedProvider == empty) {
                rememberedProvider = ProviderStore.findProvider(activity, providerId);
                composer.o0(rememberedProvider);
            }
            ApiConfig apiConfig = (ApiConfig) rememberedProvider;
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            // A provider deleted while its page was open leads to a fallback page. The restart
            // scope is registered here before the early return, because the normal registration at
            // the end of the method is skipped on this path.
            if (apiConfig == null) {
                composer.e0(-965155165);
                boolean activityChanged = composer.h(activity);
                Object rememberedBack = composer.Q();
                if (activityChanged || rememberedBack == empty) {
                    rememberedBack = new RouteActions(activity, 8);
                    composer.o0(rememberedBack);
                }
                componentStyle.page("模型", "供应商已不存在", (W3.a_2) rememberedBack, false, null, 0,
                        MissingProviderContent.INSTANCE, composer, 113246262, 120);
                composer.q(false);
                t0_2 scope = composer.u();
                if (scope != null) {
                    scope.d = new ModelListRestart(this, activity, providerId, pageIndex, changed, 0);
                }
                return;
            }
            composer.e0(-968394665);
            composer.q(false);
            int refreshValue = ((Number) refreshCounter.getValue()).intValue();
            String id = apiConfig.id;
            // The model list reloads when either the refresh counter or the provider id changes.
            boolean modelsChanged = composer.d(refreshValue) | composer.f(id);
            Object rememberedModels = composer.Q();
            if (modelsChanged || rememberedModels == empty) {
                rememberedModels = ModelStore.listModels(activity, apiConfig.id);
                composer.o0(rememberedModels);
            }
            List list = (List) rememberedModels;
            String title = apiConfig.name;
            String subtitle = B.l0_2.j(list.size(), "共 ", " 个模型");
            boolean activityChanged = composer.h(activity);
            Object rememberedBack = composer.Q();
            if (activityChanged || rememberedBack == empty) {
                rememberedBack = new RouteActions(activity, 9);
                composer.o0(rememberedBack);
            }
            W3.a_2 onBack = (W3.a_2) rememberedBack;
            Y.e_2 content = Y.j_2.d(-568881992, new ContentBlocks(list, activity, apiConfig, refreshCounter, 6), composer);
            // The caller's change bits are shifted so the pageIndex slot lines up with the page
            // call's own parameter position.
            int shifted = dirty << 9;
            componentStyle.page(title, subtitle, onBack, false, null, pageIndex, content, composer,
                    shifted & 0x380000 | (0x70000 & shifted | 0x6c00000), 24);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ModelListRestart(this, activity, providerId, pageIndex, changed, 1);
        }
    }

    /**
     * Card for one provider row. Taps and long presses go to the caller's callbacks.
     */
    public void showProviderItem(ApiConfig cfg, int index, W3.a_2 onClick, W3.a_2 onLongClick, Q.q_2 composer,
            int changed) {
        composer.f0(2135735393);
        int dirty = changed | (composer.h(cfg) ? 4 : 2) | (composer.d(index) ? 32 : 16) | (composer.h(onClick) ? 256 : 128)
                | (composer.h(onLongClick) ? 2048 : 1024);
        if (composer.V(dirty & 1, (dirty & 0x493) != 1170)) {
            AppColors colors = (AppColors) composer.j(AppTheme.colorsLocal);
            ComponentStyle.OUTLINED.card(null, false, null, 0,
                    Y.j_2.d(1275910227, new ProviderItemContent(cfg, onClick, colors, onLongClick, index), composer),
                    composer, 1769472, 31);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new GroupRestart(this, cfg, index, onClick, onLongClick, changed, 4);
        }
    }

    /**
     * A row with a label, optional secondary info and a trailing toggle. The column takes the
     * remaining width so the toggle stays at the end.
     */
    public void showLabeledItem(String label, String info, boolean checked, W3.c_2 onCheckedChange, Q.q_2 composer,
            int changed) {
        composer.f0(-263573827);
        // The info slot is checked only when the caller has not already supplied its state in the
        // 0x30 bits. The label is never compared and always counts as supplied by the caller.
        int dirty = ((changed & 0x30) == 0 ? changed | (composer.f(info) ? 32 : 16) : changed)
                | (composer.g(checked) ? 256 : 128) | (composer.h(onCheckedChange) ? 2048 : 1024);
        if (composer.V(dirty & 1, (dirty & 0x493) != 1170)) {
            AppColors colors = (AppColors) composer.j(AppTheme.colorsLocal);
            e0.m_2 modifier = e0.m_2.a;
            e0.p_2 rowModifier = u.b_2.o(g0_2.a, 0.0F, 10, 1);
            e0.g_2 centerVertically = e0.c_2.n;
            d0_2 rowPolicy = c0_2.a(u.h_2.a, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            o0_2 localMap = composer.l();
            e0.p_2 materializedRow = e0.a_2.c(composer, rowModifier);
            E0.h_2.a.getClass();
            B_2 nodeFactory = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.r0();
            }
            E0.f_2 setMeasurePolicy = E0.g_2.e;
            Q.r.D(composer, setMeasurePolicy, rowPolicy);
            E0.f_2 setLocalMap = E0.g_2.d;
            Q.r.D(composer, setLocalMap, localMap);
            E0.f_2 setKeyHash = E0.g_2.f;
            Q.r.u(composer, keyHash, setKeyHash);
            E0.e_2 applyKeyHash = E0.g_2.g;
            Q.r.z(composer, applyKeyHash);
            E0.f_2 setModifier = E0.g_2.c;
            Q.r.D(composer, setModifier, materializedRow);
            // The weight must be positive. The constant 1.0 always passes, and the check stays
            // here in case the value becomes variable.
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            N_2 weight = new N_2(1.0F, true);
            u.u_2 columnPolicy = u.t_2.a(u.h_2.c, e0.c_2.p, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            o0_2 columnLocalMap = composer.l();
            e0.p_2 materializedColumn = e0.a_2.c(composer, weight);
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, columnPolicy);
            Q.r.D(composer, setLocalMap, columnLocalMap);
            l.a_2.r(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
            Q.r.D(composer, setModifier, materializedColumn);
            long labelColor = colors.textPrimary;
            long labelSize = r5.d(4294967296L, 15.0F);
            Q.B_2 fontLocal = AppTheme.textFontLocal;
            j0_2.a(label, null, labelColor, labelSize, null, (T0.e_2) composer.j(fontLocal), 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 24582, 0, 261994);
            // The secondary info line is emitted only for non-empty text, so an empty string
            // leaves no spacer.
            if (info.length() > 0) {
                composer.e0(-1436203194);
                e0.p_2 infoModifier = u.b_2.q(modifier, 0.0F, 2, 0.0F, 0.0F, 13);
                long infoSize = r5.d(4294967296L, 12.0F);
                T0.e_2 fontWeight = (T0.e_2) composer.j(fontLocal);
                j0_2.a(info, infoModifier, colors.textSecondary, infoSize, null, fontWeight, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, dirty >> 3 & 0xe | 0x6030, 0, 261992);
            } else {
                composer.e0(-1454410145);
            }
            composer.q(false);
            composer.q(true);
            ComponentStyle.OUTLINED.toggle(checked, null, onCheckedChange, composer,
                    dirty >> 6 & 0xe | 0xc00 | dirty >> 3 & 0x380);
            composer.q(true);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new LabeledItemRestart(this, label, info, checked, onCheckedChange, changed);
        }
    }

    /**
     * Add/edit provider form. Every field is seeded from the stored provider or from defaults and
     * is reset when the provider id changes.
     */
    public void showProviderEditor(Activity activity, String providerId, boolean showExtras, int pageIndex,
            Q.q_2 composer, int changed) {
        composer.f0(-354957553);
        // Each parameter takes a 3-bit slot in dirty, holding "changed" or "same" from the
        // equality checks. The skip test below compares the combined slots against the
        // all-unchanged pattern.
        int dirty = changed | (composer.h(activity) ? 4 : 2) | (composer.f(providerId) ? 32 : 16)
                | (composer.g(showExtras) ? 256 : 128) | (composer.d(pageIndex) ? 2048 : 1024)
                | (composer.h(null) ? 16384 : 8192);
        // Composition proceeds when bit 0 forces it or when any parameter slot differs from
        // "unchanged". Otherwise the previous output is reused via Y().
        if (composer.V(dirty & 1, (dirty & 0x2493) != 9362)) {
            AppColors colors = (AppColors) composer.j(AppTheme.colorsLocal);
            // This is true only when the providerId slot of the change bits reports "changed"
            // (0x20). The provider is therefore reloaded only when the id actually differs or
            // nothing has been remembered yet.
            boolean idChanged = (dirty & 0x70) == 32;
            Object rememberedProvider = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            if (idChanged || rememberedProvider == empty) {
                // A null or empty providerId means "add new" and skips the store lookup entirely.
                if (providerId != null && providerId.length() != 0) {
                    rememberedProvider = ProviderStore.findProvider(activity, providerId);
                } else {
                    rememberedProvider = null;
                }
                composer.o0(rememberedProvider);
            }
            ApiConfig apiConfig = (ApiConfig) rememberedProvider;
            boolean isEditing = apiConfig != null;
            // Every per-field state below is keyed on the loaded provider's id. When the id
            // changes, all fields reset together to the new provider's values. For a new provider
            // the key is null and the defaults apply.
            boolean nameKeyChanged = composer.f(apiConfig != null ? apiConfig.id : null);
            Object rememberedName = composer.Q();
            if (nameKeyChanged || rememberedName == empty) {
                String name;
                if (apiConfig == null || (name = apiConfig.name) == null) {
                    name = "";
                }
                rememberedName = Q.r.w(name);
                composer.o0(rememberedName);
            }
            Z_2 nameState = (Z_2) rememberedName;
            boolean keyKeyChanged = composer.f(apiConfig != null ? apiConfig.id : null);
            Object rememberedKey = composer.Q();
            if (keyKeyChanged || rememberedKey == empty) {
                // The API key is loaded separately through ProviderStore rather than read from
                // ApiConfig. A new provider starts with an empty key.
                rememberedKey = Q.r.w(apiConfig == null ? "" : ProviderStore.loadApiKey(activity, apiConfig));
                composer.o0(rememberedKey);
            }
            Z_2 apiKeyState = (Z_2) rememberedKey;
            boolean urlKeyChanged = composer.f(apiConfig != null ? apiConfig.id : null);
            Object rememberedUrl = composer.Q();
            if (urlKeyChanged || rememberedUrl == empty) {
                // A new provider defaults to the OpenAI base URL and "/chat/completions". An
                // existing provider keeps its stored values even when they are empty.
                rememberedUrl = Q.r.w(apiConfig != null ? apiConfig.baseUrl : "https://api.openai.com/v1");
                composer.o0(rememberedUrl);
            }
            Z_2 urlState = (Z_2) rememberedUrl;
            boolean pathKeyChanged = composer.f(apiConfig != null ? apiConfig.id : null);
            Object rememberedPath = composer.Q();
            if (pathKeyChanged || rememberedPath == empty) {
                rememberedPath = Q.r.w(apiConfig == null ? "/chat/completions" : apiConfig.chatPath);
                composer.o0(rememberedPath);
            }
            Z_2 pathState = (Z_2) rememberedPath;
            boolean firstKeyChanged = composer.f(apiConfig != null ? apiConfig.id : null);
            Object rememberedFirst = composer.Q();
            if (firstKeyChanged || rememberedFirst == empty) {
                // For a new provider the first toggle defaults to on and the other three default
                // to off.
                rememberedFirst = Q.r.w(apiConfig == null || apiConfig.firstToggle);
                composer.o0(rememberedFirst);
            }
            Z_2 firstToggleState = (Z_2) rememberedFirst;
            boolean secondKeyChanged = composer.f(apiConfig != null ? apiConfig.id : null);
            Object rememberedSecond = composer.Q();
            if (secondKeyChanged || rememberedSecond == empty) {
                rememberedSecond = Q.r.w(apiConfig != null && apiConfig.secondToggle);
                composer.o0(rememberedSecond);
            }
            Z_2 secondToggleState = (Z_2) rememberedSecond;
            boolean thirdKeyChanged = composer.f(apiConfig != null ? apiConfig.id : null);
            Object rememberedThird = composer.Q();
            if (thirdKeyChanged || rememberedThird == empty) {
                rememberedThird = Q.r.w(apiConfig != null && apiConfig.thirdToggle);
                composer.o0(rememberedThird);
            }
            Z_2 thirdToggleState = (Z_2) rememberedThird;
            boolean fourthKeyChanged = composer.f(apiConfig != null ? apiConfig.id : null);
            Object rememberedFourth = composer.Q();
            if (fourthKeyChanged || rememberedFourth == empty) {
                rememberedFourth = Q.r.w(apiConfig != null && apiConfig.fourthToggle);
                composer.o0(rememberedFourth);
            }
            Z_2 fourthToggleState = (Z_2) rememberedFourth;
            Object rememberedBusy = composer.Q();
            if (rememberedBusy == empty) {
                rememberedBusy = Q.r.w(Boolean.FALSE);
                composer.o0(rememberedBusy);
            }
            Z_2 busyState = (Z_2) rememberedBusy;
            Object rememberedResult = composer.Q();
            if (rememberedResult == empty) {
                rememberedResult = Q.r.w(null);
                composer.o0(rememberedResult);
            }
            Z_2 resultState = (Z_2) rememberedResult;
            Object rememberedChecking = composer.Q();
            if (rememberedChecking == empty) {
                rememberedChecking = Q.r.w(Boolean.FALSE);
                composer.o0(rememberedChecking);
            }
            Z_2 checkingState = (Z_2) rememberedChecking;
            boolean idKeyChanged = composer.f(apiConfig != null ? apiConfig.id : null);
            Object rememberedId = composer.Q();
            if (idKeyChanged || rememberedId == empty) {
                String initialId = "";
                // The id field prefers the stored provider id and falls back to the requested
                // providerId. It ends up empty only when both are missing.
                if (apiConfig != null && apiConfig.id != null) {
                    initialId = apiConfig.id;
                } else if (providerId != null) {
                    initialId = providerId;
                }
                rememberedId = Q.r.w(initialId);
                composer.o0(rememberedId);
            }
            Z_2 idState = (Z_2) rememberedId;
            // editingState is remembered without a key, so it keeps its first value across
            // recompositions. The title reads this state, so code elsewhere can switch it, for
            // example after a first save.
            Object rememberedEditing = composer.Q();
            if (rememberedEditing == empty) {
                rememberedEditing = Q.r.w(isEditing);
                composer.o0(rememberedEditing);
            }
            Z_2 editingState = (Z_2) rememberedEditing;
            Object rememberedPicker = composer.Q();
            if (rememberedPicker == empty) {
                rememberedPicker = Q.r.w(Boolean.FALSE);
                composer.o0(rememberedPicker);
            }
            Z_2 showPresetPicker = (Z_2) rememberedPicker;
            boolean presetKeyChanged = composer.f(apiConfig != null ? apiConfig.id : null);
            Object rememberedPreset = composer.Q();
            if (presetKeyChanged || rememberedPreset == empty) {
                // Find the preset whose base URL equals or prefixes the saved one
                String presetName = null;
                // Both sides pass through the same normalization. Trailing or formatting
                // differences therefore do not prevent a match.
                String normalizedUrl = ApiRequests.normalizeUrl(apiConfig != null ? apiConfig.baseUrl : null);
                // No preset is looked up for a new provider or an empty URL. In that case
                // presetState starts as null.
                if (normalizedUrl.length() != 0) {
                    String[][] presets = providerPresets;
                    // The loop bound is fixed at 12, which is the current length of
                    // providerPresets. Adding or removing a preset without changing this bound
                    // either skips entries or throws ArrayIndexOutOfBoundsException.
                    for (int index = 0; index < 12; index++) {
                        String[] preset = presets[index];
                        String presetUrl = ApiRequests.normalizeUrl(preset[1]);
                        // Presets whose URL normalizes to an empty string are skipped so they
                        // cannot match everything. The first matching preset in array order wins,
                        // so more specific URLs must come before their prefixes.
                        if (presetUrl.length() > 0) {
                            // A saved URL matches a preset when it equals the preset URL or
                            // continues it after a slash. For example, a saved ".../v1/extra"
                            // matches the ".../v1" preset, but ".../v10" does not, because the
                            // slash is appended before the prefix test.
                            if (!normalizedUrl.equals(presetUrl) && !d4.p_2.j(normalizedUrl, presetUrl.concat("/"))) {
                                continue;
                            }
                            presetName = preset[0];
                            break;
                        }
                    }
                }
                rememberedPreset = Q.r.w(presetName);
                composer.o0(rememberedPreset);
            }
            Z_2 presetState = (Z_2) rememberedPreset;
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            String title = ((Boolean) editingState.getValue()).booleanValue() ? "编辑供应商" : "添加供应商";
            boolean activityChanged = composer.h(activity);
            Object rememberedBack = composer.Q();
            if (activityChanged || rememberedBack == empty) {
                rememberedBack = new RouteActions(activity, 1);
                composer.o0(rememberedBack);
            }
            W3.a_2 onBack = (W3.a_2) rememberedBack;
            Y.e_2 body = Y.j_2.d(2043674364,
                    new ProviderSettingsPage(colors, nameState, apiKeyState, urlState, pathState, busyState, presetState,
                            showPresetPicker, firstToggleState, idState, activity, secondToggleState, thirdToggleState,
                            fourthToggleState, editingState, resultState, checkingState, showExtras, apiConfig),
                    composer);
            int shifted = dirty << 6;
            componentStyle.page(title, "自定义（OpenAI 兼容）", onBack, false, null, pageIndex, body, composer,
                    0x70000 & shifted | 0x6c00030 | shifted & 0x380000, 24);
            // The preset picker dialog is emitted after the page so it draws above it. It exists
            // only while showPresetPicker is true.
            if ((Boolean) showPresetPicker.getValue()) {
                composer.e0(-320850008);
                ComponentStyle componentStyle2 = ComponentStyle.FILLED;
                Object rememberedDismiss = composer.Q();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StateSetterAction(showPresetPicker, 5);
                    composer.o0(rememberedDismiss);
                }
                componentStyle2.dialog("选择常用端点", (W3.a_2) rememberedDismiss, null, null, "取消", null,
                        Y.j_2.d(242664473, new PresetPickerContent(colors, urlState, presetState, pathState,
                                showPresetPicker, checkingState, resultState, 3), composer),
                        composer, 14180406, 44);
            } else {
                composer.e0(-336234285);
            }
            composer.q(false);
        } else {
            composer.Y();
        }
        t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new EditorRestart(this, activity, providerId, showExtras, pageIndex, changed);
        }
    }
}
