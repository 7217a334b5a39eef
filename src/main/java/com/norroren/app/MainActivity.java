/*
 * Builds and runs the app's main screen. onCreate puts three tagged Compose pages into an
 * edge-swipe layout, then adds a bottom bar and a full-screen profile drawer layer, records all
 * three layers in LayerBlocker and restores the selected tab from preferences. When AssetRegistry
 * holds queued data, onCreate and onNewIntent post a MainTask to the decor view;
 * importPendingFiles drains that queue and hands the files on for import. onResume starts the pet
 * service if needed, shows only the selected page, schedules an animation warmup and Shizuku
 * listeners, and may schedule an update check; onPause undoes the delayed task and the listeners.
 * Back presses pass through a chain of handlers before the default behaviour runs.
 */
package com.norroren.app;

import app.norroren.SaveAction;

import app.crop.ShizukuBinderListener;
import app.crop.ShizukuPermissionListener;
import app.crop.PickFileLauncher;

import app.backdrop.AnimConstants;
import app.backdrop.BackdropBlur;
import app.backdrop.ChatUtils;
import app.backdrop.EventType;
import app.backdrop.FontWarmupTask;
import android.os.Bundle;
import app.backdrop.PermissionUtils;
import app.backdrop.ThemeTypefaces;

import kotlin.Pair;
import callbacks.WarmupRunnable;

import app.chat.ChatListUi;

import app.core.DebugLog;
import app.core.OverlayHelper;
import app.core.ResumeHandler;

import app.doll.Action;
import app.doll.AppPrefs;
import app.doll.AssetRegistry;
import app.doll.DollAnimations;
import app.doll.SettingsReader;
import app.doll.WarmupScheduler;

import app.core.CollectionShims;

import app.norroren.nav.NavHostManager;

import app.telrelix.NorrorenUtilsKt;

import app.provider.FeatureController;

import app.ui2.BackgroundTask;
import app.ui2.ImportCallback;
import app.ui2.MainTask;
import app.ui5.DeferredTask;
import app.ui2.SettingsComposeHandler;
import app.ui2.TaskRunnable;

import app.sheet.ImportDialogs;

import app.ui2.MainTask;

import app.ui3.MainActionHandler;
import app.ui3.MenuTabs;
import app.ui3.ProfileScreen;

import app.ui.CallbackSet;
import app.ui.ComponentStyle;
import app.ui.DispatchAction2;
import app.ui.EdgeSwipeLayout;
import app.ui.LayerBlocker;
import app.ui.Navigation;
import app.core.PageRouter;
import app.ui.ThemeSupplier;

import update.UpdateChecker;

import app.ui3.ProfileScreen;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import rikka.shizuku.Shizuku;

public final class MainActivity extends Activity {
  /**
   * True while the Shizuku listeners are registered. onResume sets it and onPause clears it, so
   * the listeners are added at most once per resume.
   */
  public boolean shizukuListening;
  /**
   * Main-looper handler that carries delayedStartTask. onResume posts the task and onPause removes
   * it, so the task only runs if the activity stays resumed for the full delay.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public final ShizukuPermissionListener permissionListener = new ShizukuPermissionListener(this);

  public final ShizukuBinderListener binderListener = new ShizukuBinderListener(this);

  /**
   * Bundle keys used by onSaveInstanceState for the saved page route stack and for the provider
   * route snapshot.
   */
  public final String pageStackKey = "dh_page_stack";
  public final String providerRoutesKey = "dh_provider_routes";
  // onResume 之后延迟 800ms 在主线程执行的任务。
  public final DeferredTask delayedStartTask =
      new DeferredTask(
          this, 11);

  public static final int DEFAULT_INDEX = 0;

  /**
   * Takes every queued file from AssetRegistry and drops any file over 16 MiB. The remaining files
   * go to a DispatchAction2. If some files were skipped, the user first sees a dialog, and its
   * SaveAction carries the import.
   */
  public final void importPendingFiles() {
    ArrayList<byte[]> datas;
    ArrayList<byte[]> dataCopy;
    // The list is swapped for a fresh one under the class lock, so data queued concurrently lands
    // in the new list. Data and names are swapped in separate blocks.
    synchronized (AssetRegistry.class) {
      dataCopy = AssetRegistry.assets;
      AssetRegistry.assets = new ArrayList<>();
    }

    ArrayList<String> namesCopy;
    synchronized (AssetRegistry.class) {
      namesCopy = AssetRegistry.assetNames;
      AssetRegistry.assetNames = new ArrayList<>();
    }

    AssetRegistry.clear();

    datas = dataCopy;
    // An empty queue means there is nothing to import and no dialog is shown.
    if (dataCopy.isEmpty()) return;

    ArrayList<String> names = namesCopy;
    if (datas.isEmpty()) {
      ImportDialogs.showMessage(this, "无法导入", "没有可读的文件，请重试。", null);
      return;
    }

    ArrayList<byte[]> okBytes = new ArrayList<byte[]>();
    ArrayList<String> okNames = new ArrayList<String>();
    ArrayList<String> oversized = new ArrayList<String>();
    for (int i = 0; i < datas.size(); i++) {
      // Names are paired with data by index. A file that has no matching name is called
      // "shared.akcp".
      String n = i < names.size() ? names.get(i) : "shared.akcp";
      // 单个文件上限 16 MiB
      if (datas.get(i).length > 16777216) oversized.add(n);
      else {
        okBytes.add(datas.get(i));
        okNames.add(n);
      }
    }

    // Every file was too large, so only the list of skipped names is shown and nothing is
    // imported.
    if (okBytes.isEmpty()) {
      ImportDialogs.showMessage(
          this,
          "无法导入",
          "选中的文件都超过 16 MiB："
              + "\n\n"
              + CollectionShims.joinToString(oversized, "\n", null, null, null, 62),
          null);
      return;
    }

    DispatchAction2 proceed = new DispatchAction2(this, okBytes, okNames, 9);
    // Example: files of 2, 20 and 5 MiB give two kept files and one skipped name. The dialog
    // reports the skipped name and says 2 files continue, and the import waits for the dialog's
    // callback.
    if (!oversized.isEmpty()) {
      ImportDialogs.showMessage(
          this,
          "部分文件已跳过",
          "以下文件超过 16 MiB，已跳过："
              + "\n\n"
              + CollectionShims.joinToString(oversized, "\n", null, null, null, 62)
              + "\n\n"
              + "其余 "
              + okBytes.size()
              + " 个文件继续导入。",
          new SaveAction(
              proceed,
              17));

    } else {
      // No file was skipped, so the import starts at once without any dialog.
      proceed.invoke();

    }
  }

  /** Intent extra: a route key (e.g. "chat:friend:" + id) to open, sent by the chat header. */
  public static final String EXTRA_OPEN_ROUTE = "com.norroren.app.extra.OPEN_ROUTE";

  /**
   * Opens the page of the route key the intent carries in EXTRA_OPEN_ROUTE, built through PageRouter.
   */
  public final void openRouteIfRequested(Intent intent) {
    // A null intent or a missing extra gives a null route, and the method returns.
    final String route = intent != null ? intent.getStringExtra(EXTRA_OPEN_ROUTE) : null;
    if (route == null || route.length() == 0) {
      return;
    }
    // Removed like OPEN_PROVIDERS, so a later getIntent() does not open the page again.
    intent.removeExtra(EXTRA_OPEN_ROUTE);
    final MainActivity activity = this;
    // Navigation.open receives the route key and a factory. PageRouter builds the screen only when
    // the factory is invoked.
    Navigation.open(activity, route, new Function0() {
      @Override
      public Object invoke() {
        return PageRouter.createScreen(activity, route);
      }
    });
  }

  /**
   * Reads the OPEN_PROVIDERS boolean extra and removes it so it is consumed once. It then posts a
   * MainTask to the decor view, so the task runs on a later pass of the main loop.
   */
  public final void openProvidersIfRequested(Intent intent) {
    if (intent != null
      && intent.getBooleanExtra("com.norroren.app.extra.OPEN_PROVIDERS", false)) {
      intent.removeExtra("com.norroren.app.extra.OPEN_PROVIDERS");
      View decor;
      Window win = getWindow();
      if (win != null) {
        decor = win.getDecorView();
      } else {
        decor = null;
      }

      // Without a window or decor view the request is dropped, even though the extra has already
      // been removed.
      if (decor != null) {
        MainActivity activity = this;
        MainTask task = new MainTask(activity,3);
        decor.post(task);
      }
    }
  }

  /**
   * Sends the REFRESH action to PetService. Any failure to start the service is swallowed.
   */
  public final void refreshPetService() {
    try {
      Intent intent = new Intent(this, PetService.class);
      intent.setAction("REFRESH");
      startService(intent);
    } catch (Throwable ignored) {
    }
  }

  /**
   * Refreshes the overlay state shown on the pages and asks PetService to refresh, e.g. after the
   * overlay permission was granted.
   */
  public final void refreshOverlay() {
    OverlayHelper.refreshStateSafe(this);
    refreshPetService();
  }

  /**
   * Each handler in turn may consume the press. First comes the nav-scope callback, but only when
   * its key matches NavHostManager's top legacy key. Next is FeatureController, then a pop of the
   * nav stack. If none of them consumes it, an expanded profile drawer is reset, or a non-zero tab
   * returns to tab 0, or the default back behaviour runs.
   */
  @Override
  public final void onBackPressed() {
    Pair backHandler = Navigation.navScope;
    if ((backHandler == null
            || !((String) backHandler.getFirst()).equals(NavHostManager.topLegacyKey(this))
            || !(Boolean) ((Function0) backHandler.getSecond()).invoke())
        && !FeatureController.handleBack(this)
        && (NavHostManager.depth(this) == 0 ? true : !Navigation.popBack(this))) {
      try {
        if ((Boolean) ProfileScreen.expanded.getValue()) {
          ProfileScreen.reset();
          return;
        }
        if (MenuTabs.getSelectedTab() != 0) {
          MenuTabs.setSelectedTab(this, 0);
          OverlayHelper.switchPage(this, 0);
          return;
        }
      } catch (Throwable e) {
        // A failure while checking the drawer or the tab is logged, and the default back behaviour
        // still runs.
        DebugLog.warnWithError("Norroren", "ignored", e);
      }
      super.onBackPressed();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 进程级未捕获异常兜底：每个进程只装一次，原有的 handler 留给它接着处理；DebugLog 的记录也从此落盘
    if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof app.crashlog.CrashHandler)) {
      Thread.setDefaultUncaughtExceptionHandler(new app.crashlog.CrashHandler(getApplicationContext(), Thread.getDefaultUncaughtExceptionHandler()));
    }
    DebugLog.appContext = getApplicationContext();

    // Skipped when a typeface is already cached or warmupStarted is set. The daemon thread runs at
    // priority 1, Thread.MIN_PRIORITY, so it gives way to UI work.
    if ((ThemeTypefaces.cachedTypeface == null) && !ThemeTypefaces.warmupStarted) {
      Context applicationContext = getApplicationContext();

      Runnable task;
      task = new FontWarmupTask(applicationContext,0);

      Thread thread = new Thread(task);
      thread.setName("dh-font-warmup");
      thread.setDaemon(true);
      thread.setPriority(1);
      thread.start();
    }
    // Reset here so that the tab block later in onCreate reads the saved tab from preferences
    // again.
    MenuTabs.initialized = false;

    ChatUtils.applyAppearance(this);

    AnimConstants.initialize();

    // Font setup is requested only when a font is pending and no scale is stored. A NaN from
    // readStoredScale and an exception both count as no stored scale.
    if (ChatUtils.isFontPending(this)) {
      boolean scaleStored = false;
      try {
        scaleStored = !Float.isNaN(ChatUtils.readStoredScale(this));
      } catch (Throwable ignored) {
      }
      if (!scaleStored) {
        ChatUtils.requestFontSetup(this, new ImportCallback(this));
      }
    }

    SettingsReader.seedDefaults(this);

    boolean noPending;
    synchronized (AssetRegistry.class) {
      noPending = AssetRegistry.assets.isEmpty();
    }
    // The MainTask is posted rather than run here, so it runs on the main thread after onCreate
    // returns.
    if (!noPending) {
      Window win;
      win = getWindow();

      if (win != null) {
        View decor = win.getDecorView();
        if (decor != null) {
          MainActivity activity = this;
          MainTask task = new MainTask(activity,1);
          decor.post(task);
        }
      }
    }

    MainActivity activity = this;
    // The whole layout build sits inside this try. On failure it is logged, and the rest of
    // onCreate still runs.
    try {
      ViewGroup content;
      content = (ViewGroup) activity.findViewById(android.R.id.content);
      if (content != null) {
        content.removeAllViews();

        EdgeSwipeLayout swipeLayout = new EdgeSwipeLayout(this);

        ChatListUi chatUi = ChatListUi.INSTANCE;
        ComponentStyle.installLifecycleOwner(this);
        SettingsComposeHandler chatContent = new SettingsComposeHandler(this, 20);
        final View chatPage =
            ComponentStyle.createComposeView(this, new ComposableLambdaImpl(1135784634, true, chatContent));

        // onResume finds the pages by these tags through findViewWithTag, so the strings must
        // match there.
        chatPage.setTag("feiyu_chat_page");

        ComponentStyle.installLifecycleOwner(this);
        SettingsComposeHandler contactContent = new SettingsComposeHandler(this, 4);
        final View contactPage =
            ComponentStyle.createComposeView(this, new ComposableLambdaImpl(543325063, true, contactContent));

        contactPage.setTag("feiyu_contact_page");

        ComponentStyle.installLifecycleOwner(this);
        SettingsComposeHandler homeContent = new SettingsComposeHandler(this, 5);
        final View homePage =
            ComponentStyle.createComposeView(this, new ComposableLambdaImpl(-1308105454, true, homeContent));

        homePage.setTag("feiyu_home_page");

        // The pages are added in the order chat, contact, home, which matches tabs 0, 1 and 2 as
        // onResume maps them.
        swipeLayout.addView(chatPage);
        swipeLayout.addView(contactPage);
        swipeLayout.addView(homePage);
        swipeLayout.setEdgeSwipeEnabled(true);

        // The edge margin is 8 dp and the edge width 32 dp, both converted to pixels. At a density
        // of 3.0 that gives 24 px and 96 px.
        float density = (activity.getResources().getDisplayMetrics().density) * 8.0f;
        swipeLayout.setEdgeMargin(density);
        float density2 = (activity.getResources().getDisplayMetrics().density) * 32.0f;
        swipeLayout.setEdgeWidth(density2);
        swipeLayout.setOnSwipeStart(new app.ui3.ProfileDrawerAction(8));
        swipeLayout.setOnSwipeMove(new MainActionHandler(this, 1));
        swipeLayout.setOnSwipeEnd(new SettingsComposeHandler(this, 6));

        content.addView(swipeLayout);

        View bottomBar = OverlayHelper.createBottomBar(this);
        bottomBar.setTag("feiyu_bottom_bar");
        EdgeSwipeLayout bottomContainer = new EdgeSwipeLayout(this);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Gravity 80 is Gravity.BOTTOM, which pins
        // the bar container to the bottom of the content.
        ViewGroup.LayoutParams barLp = new FrameLayout.LayoutParams(-1, -2);
        bottomContainer.addView(bottomBar, barLp);
        FrameLayout.LayoutParams containerLp =
            new FrameLayout.LayoutParams(-1, -2);
        containerLp.gravity = 80;
        content.addView(bottomContainer, containerLp);

        SettingsComposeHandler profileContent = new SettingsComposeHandler(this, 7);
        View profileCompose =
            ComponentStyle.createComposeView(this, new ComposableLambdaImpl(11543638, true, profileContent));

        profileCompose.setTag("feiyu_profile_drawer");

        EdgeSwipeLayout profileContainer = new EdgeSwipeLayout(this);
        profileContainer.addView(profileCompose, new ViewGroup.LayoutParams(-1, -1));
        profileContainer.setClickable(false);
        profileContainer.setFocusable(false);
        profileContainer.setBlocking(true);

        ProfileScreen pi = ProfileScreen.instance;
        // The static ProfileScreen holds the activity through a weak reference. onDestroy clears
        // it only if it still points to this instance.
        ProfileScreen.activityRef = new WeakReference<>(activity);

        content.addView(profileContainer, new ViewGroup.LayoutParams(-1, -1));

        NavHostManager navHost = NavHostManager.INSTANCE;
        NavHostManager.install(activity);

        // Each activity gets one CallbackSet, keyed weakly by the activity. The three layers are
        // stored on it before updateBlocking runs, and onDestroy removes the entry.
        WeakHashMap als = LayerBlocker.activityLayers;

        CallbackSet alm = (CallbackSet) als.get(activity);
        if (alm == null) {
          alm = new CallbackSet();
          als.put(activity, alm);
        }
        alm.primary = swipeLayout;
        alm.secondary = bottomContainer;
        alm.tertiary = profileContainer;
        LayerBlocker.updateBlocking(activity);

        OverlayHelper.refreshStateSafe(this);

        // The tab is read only after the reset at the top of onCreate. Any saved value outside
        // 0..2, including the -1 default when no value is stored, becomes 0. For example, a saved
        // 5 gives 0 and a saved 2 gives 2.
        if (!MenuTabs.initialized) {
          MenuTabs.initialized = true;
          SharedPreferences prefs;
          prefs = AppPrefs.prefs(this);

          int saved = prefs.getInt("main_tab",-1);

          int validated = (saved < 0 || saved > 2) ? 0 : saved;

          Integer val = validated;
          MenuTabs.selectedTabState.setValue(val);
        }

        int selectedTab;
        selectedTab = MenuTabs.getSelectedTab();

        OverlayHelper.switchPage(this, selectedTab);
      }
    } catch (Throwable e) {
      DebugLog.warnWithError("Norroren", "ignored", e);
    }

    // This view is added on top of the content whether or not the layout build above succeeded.
    View composeView = ComponentStyle.createComposeView(this, PickFileLauncher.videoFilter);
    addContentView(composeView, new ViewGroup.LayoutParams(-1, -1));

    AnimConstants.apply(this);
    boolean wasThemeRestore;

    SharedPreferences papersTemplate0;
    papersTemplate0 = AppPrefs.prefs(this);

    // The flag is read before it is cleared, so the fade scrim below still runs on the launch that
    // consumes it.
    boolean fx1Val = papersTemplate0.getBoolean("theme_restore", false);
    wasThemeRestore = fx1Val;

    try {
      // theme_restore is a one-shot flag. It is cleared here together with theme_on_settings, so
      // the scrim shows only on the first creation after it was set.
      if (AppPrefs.prefs(this).getBoolean("theme_restore", false)) {
        AppPrefs.prefs(this).edit().putBoolean("theme_restore", false).apply();
        AppPrefs.prefs(this).edit().putBoolean("theme_on_settings", false).apply();
      }
    } catch (Throwable e) {
      DebugLog.warnWithError("Norroren", "ignored", e);
    }

    BackdropBlur.INSTANCE.attachToActivity(this);

    // This is the Bundle from onRetainNonConfigurationInstance across a configuration change, if
    // there is one. Any other value becomes null.
    Object nonConfig;
    nonConfig = getLastNonConfigurationInstance();

    Bundle permissionState;
    permissionState = (nonConfig instanceof Bundle)
        ? (Bundle) nonConfig
        : null;

    // State is restored only when saved state exists. The BackgroundTask receives both bundles and
    // the decor view, and runs after onCreate returns.
    if (savedInstanceState != null) {
      View decor0;
      Window ww2;
      ww2 = getWindow();

      if (ww2 != null) {
        decor0 = ww2.getDecorView();
      } else {
        decor0 = null;
      }

      final View decor = decor0;
      if (decor != null) {
        decor.post(new BackgroundTask(this, savedInstanceState, decor, permissionState, 5));
      }
    }

    boolean restoreTheme = wasThemeRestore;
    if (restoreTheme) {
      Window ww3;
      ww3 = getWindow();

      if (ww3 != null) {
        View decor1 = ww3.getDecorView();
        if (decor1 instanceof ViewGroup) {
          ViewGroup decorGroup = (ViewGroup) decor1;

          // 主题切换后用一层遮罩淡出，避免闪烁
          View scrim = new View(this);
          scrim.setBackgroundColor(AnimConstants.scrimColor);
          scrim.setClickable(false);

          decorGroup.addView(scrim, new ViewGroup.LayoutParams(-1, -1));

          ViewPropertyAnimator anim;
          anim = scrim.animate();

          anim.alpha(0.0f);
          ViewPropertyAnimator durLpl = anim.setDuration(200L);
          TimeInterpolator fadeInterp = AnimConstants.fadeInterpolator;
          durLpl.setInterpolator(fadeInterp);
          anim.withEndAction(new EventType(0,scrim,decorGroup));

          anim.start();
        }
      }
    }

    Intent startIntent;
    startIntent = getIntent();

    // Both start-intent requests are handled last, after the layout and the nav host are in place.
    openProvidersIfRequested(startIntent);
    openRouteIfRequested(startIntent);
  }

  @Override
  public final void onNewIntent(Intent intent) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    super.onNewIntent(intent);

    // Stores the new intent so that getIntent() returns it, and so the extras removed below stay
    // removed.
    setIntent(intent);

    Pair backHandler = Navigation.navScope;

    boolean noPending;
    synchronized (AssetRegistry.class) {
      noPending = AssetRegistry.assets.isEmpty();
    }
    // As in onCreate, a task is posted only when data is queued. The task code here is 2, where
    // onCreate uses 1.
    if (!noPending) {
      View decor3;
      Window ww4;
      ww4 = getWindow();

      if (ww4 != null) {
        decor3 = ww4.getDecorView();
      } else {
        decor3 = null;
      }

      if (decor3 != null) {
        decor3.post(new MainTask(this, 2));
      }
    }

    openProvidersIfRequested(intent);
    openRouteIfRequested(intent);
  }

  @Override
  public final void onPause() {
    DebugLog.info("Lifecycle", "MainActivity pause");
    // The generation is increased here, in onDestroy, and in onResume just before scheduling.
    // onResume passes the current value to each WarmupRunnable it posts.
    WarmupScheduler.generation++;
    // Cancels the 800 ms task if the activity pauses before that task runs.
    mainHandler.removeCallbacks(delayedStartTask);

    try {
      Shizuku.removeRequestPermissionResultListener(permissionListener);
    } catch (Throwable e) {
      DebugLog.warnWithError("NorrorenShizuku", "remove listener failed", e);
    }

    try {
      Shizuku.removeBinderReceivedListener(binderListener);
    } catch (Throwable e2) {
      DebugLog.warnWithError("NorrorenShizuku", "remove binder listener failed", e2);
    }

    // This is cleared even if a removal threw, so the next onResume tries to register again.
    shizukuListening = false;

    super.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();

    // The pet service is restarted on resume unless the user_stopped preference is true.
    if (!NorrorenUtilsKt.isPetServiceRunning(this)) {
      SharedPreferences prefs0;
      prefs0 = AppPrefs.prefs(this);

      boolean intentionallyStopped = prefs0.getBoolean("user_stopped", false);

      if (!intentionallyStopped) {
        NorrorenUtilsKt.startPet(this);
      }
    }

    OverlayHelper.refreshStateSafe(this);

    BackdropBlur.INSTANCE.attachToActivity(this);

    Pair backHandler;
    backHandler = Navigation.navScope;

    // Only the page of the selected tab is shown: 1 gives contact, 2 gives home, and any other
    // value gives chat. Every page has its pending animation cancelled and its alpha reset to 1,
    // so no page is left mid-fade.
    try {
      View contentView = findViewById(android.R.id.content);
      if (contentView != null) {
        View leftView = contentView.findViewWithTag("feiyu_chat_page");
        if (leftView != null) {
          View centerView = contentView.findViewWithTag("feiyu_contact_page");
          if (centerView != null) {
            View rightView = contentView.findViewWithTag("feiyu_home_page");
            if (rightView != null) {
              View targetView;

              int pc;
              pc = MenuTabs.getSelectedTab();

              if (pc != 1) {
                if (pc != 2) {
                  targetView = leftView;
                } else {
                  targetView = rightView;
                }
              } else {
                targetView = centerView;
              }

              View[] pages = new View[]{leftView,centerView,rightView};
              final View[] views0 = pages;
              for (int v = 0; v < 3; v++) {
                View pv = views0[v];

                pv.animate().cancel();

                if (pv == targetView) {
                  // 0 is View.VISIBLE.
                  pv.setVisibility(0);

                  pv.setAlpha(1.0f);

                } else {
                  pv.setVisibility(View.GONE);

                  pv.setAlpha(1.0f);
                }
              }
            }
          }
        }
      }
    } catch (Throwable e) {
      DebugLog.warnWithError("Norroren", "ignored", e);
    }

    ResumeHandler.handleResume(this);

    // 任一默认动画缺帧时，延迟 1.5s 重新预热
    String[] animNames = {"breath", "drag", "edgein", "peek"};
    // The first default clip that is missing or has no frames schedules one warmup 1.5 s later,
    // and the loop then stops. Several empty clips therefore still produce a single retry.
    for (int i = 0; i < 4; i++) {
      Action clip = DollAnimations.findAction(this, "default", animNames[i]);
      Collection frames;
      if (clip != null) {
        frames = clip.frames;
      } else {
        frames = null;
      }
      if (frames == null || frames.isEmpty()) {
        WarmupScheduler.generation++;
        int generation = WarmupScheduler.generation;
        WarmupScheduler.mainHandler.postDelayed(new WarmupRunnable(this, generation, 1), 1500L);
        break;
      }
    }

    // Guards against adding the listeners twice. The flag is set before the calls, so a failed add
    // is not retried until onPause clears it.
    if (!shizukuListening) {
      shizukuListening = true;
      try {
        Shizuku.addRequestPermissionResultListener(permissionListener);

      } catch (Throwable e) {
        DebugLog.warnWithError("NorrorenShizuku", "add listener failed", e);
      }

      try {
        Shizuku.addBinderReceivedListenerSticky(binderListener);
      } catch (Throwable e2) {
        DebugLog.warnWithError("NorrorenShizuku", "add binder listener failed", e2);
      }
    }
    // The task is posted on every resume and removed in onPause.
    mainHandler.postDelayed(delayedStartTask, 800L);

    ExecutorService pool = UpdateChecker.EXECUTOR;
    MainActionHandler onUpdateChecked = new MainActionHandler(this, 8);
    Context appCtx = getApplicationContext();

    SharedPreferences prefs;
    prefs = appCtx.getSharedPreferences("feiyu_pet", Context.MODE_PRIVATE);

    boolean autoCheck = prefs.getBoolean("update_auto_check", true);
    // The check goes ahead only when auto check is enabled and the busy flag can be flipped
    // atomically from false to true.
    if (autoCheck && UpdateChecker.busy.compareAndSet(false, true)) {
      long now = System.currentTimeMillis();

      SharedPreferences prefs1;
      prefs1 = appCtx.getSharedPreferences("feiyu_pet", Context.MODE_PRIVATE);

      long dayMs = 86400000L;
      long lastCheck = prefs1.getLong("update_last_check_ms", 0L);
      // The check is skipped when the last one is under 24 h old. A zero or future timestamp
      // forces a check. Example: last check at 10:00 and now 09:00 the next day is 23 h, so it is
      // skipped; at 10:00 it is exactly 24 h, so it checks.
      if (lastCheck > 0L && lastCheck <= now && now - lastCheck < dayMs) {
        DebugLog.info("Norroren", "update: 距上次检查不足 24h，跳过自动检查");
      } else {
        Handler handler = UpdateChecker.MAIN_HANDLER;
        TaskRunnable anon2 = new TaskRunnable(9, appCtx, onUpdateChecked);

        // The check starts 3 s after resume, with onUpdateChecked passed along.
        handler.postDelayed(anon2, 3000L);
      }
    }
  }

  @Override
  public final void onDestroy() {
    DebugLog.info("Lifecycle", "MainActivity destroy");
    WarmupScheduler.generation++;
    NavHostManager.clear(this);

    Object currentActivity = null;

    Reference<?> ref0 = ProfileScreen.activityRef;
    if (ref0 != null) {
      currentActivity = ref0.get();
    }

    // The shared profile drawer state is reset only if it belongs to this activity. A newer
    // instance may already have replaced activityRef.
    if (currentActivity == this) {
      Job pending = ProfileScreen.pendingJob;
      if (pending != null) {
        pending.cancel((CancellationException) null);
      }

      ProfileScreen.expanded.setValue(Boolean.FALSE);

      ProfileScreen.dragProgress.setValue(0.0f);

      ProfileScreen.activityRef = null;
    }

    // Drops this activity's layer record from LayerBlocker.
    LayerBlocker.activityLayers.remove(this);
    super.onDestroy();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    Intrinsics.checkNotNullParameter(outState, "outState");

    super.onSaveInstanceState(outState);
    try {
      // Permission-related state from the decor view is merged into outState. Any failure is
      // ignored, so saving does not throw from here.
      WeakHashMap times = PermissionUtils.states;

      View decor4;
      Window ww6;
      ww6 = getWindow();

      if (ww6 != null) {
        decor4 = ww6.getDecorView();
      } else {
        decor4 = null;
      }

      Bundle save = PermissionUtils.saveState(decor4);

      outState.putAll(save);
    } catch (Throwable ignored) {
    }
    try {
      // The route stack is saved only when it is non-empty. The provider snapshot is saved only
      // when "feiyu_cfg_page" is in the stack, and it becomes an empty list if copying fails.
      ArrayList<String> stack = Navigation.collectRoutes(this);

      if (!stack.isEmpty()) {
        outState.putStringArrayList(pageStackKey, stack);
      }

      if (stack.contains("feiyu_cfg_page")) {
        Function0 hook = FeatureController.stateProvider;

        ArrayList<String> copy;
        try {
          copy = new ArrayList<>(FeatureController.snapshot);
        } catch (Throwable e) {
          copy = new ArrayList<>();
        }

        outState.putStringArrayList(providerRoutesKey, copy);
      }
    } catch (Throwable ignored) {
    }
  }

  @Override
  public final Object onRetainNonConfigurationInstance() {
    WeakHashMap times = PermissionUtils.states;

    View decor5;
    Window ww7;
    ww7 = getWindow();

    if (ww7 != null) {
      decor5 = ww7.getDecorView();
    } else {
      decor5 = null;
    }

    Object result = PermissionUtils.saveState(decor5);
    return result;
  }
}
