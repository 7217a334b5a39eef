/*
 * Hosts the chat screen: a ChatView fills the window with a full-size compose layer stacked over
 * it, and the view is reloaded and refreshed again on every resume. A back press first tries to
 * pop the NavHostManager stack and finishes only when nothing is popped. PermissionUtils state is
 * written both into the saved-instance bundle and as the retained non-configuration object.
 * onCreate restores from the bundle first and then from the retained object.
 */
package com.norroren.app;

import app.tasks.ChatState;

import app.ui.Navigation;
import app.ui.ComponentStyle;

import app.norroren.nav.NavHostManager;

import app.backdrop.AnimConstants;
import app.backdrop.ChatUtils;
import android.os.Bundle;
import app.backdrop.PermissionUtils;

import app.crop.PickFileLauncher;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import wrappers.DecorViewWrapper;

import app.core.ResumeHandler;

import app.doll.ChatStorage;

import app.chat.ChatView;

public final class ChatActivity extends Activity {
	public static final int DEFAULT_FLAG = 0;

	public ChatView dollView;

	@Override
	public final void onBackPressed() {
		// Depth is checked first, so popBack runs only when a stack exists; a false result falls
		// through to finish.
		if (NavHostManager.depth(this) != 0 && Navigation.popBack(this)) {
			return;
		}
		finish();
		// With animators disabled on API 26 or later, zero ids suppress the exit transition.
		if (android.os.Build.VERSION.SDK_INT >= 26 && !android.animation.ValueAnimator.areAnimatorsEnabled()) {
			overridePendingTransition(0, 0);
		} else {
			overridePendingTransition(2130771993, 2130771994);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ChatUtils.applyAppearance(this);
		AnimConstants.initialize();
		dollView = new ChatView(this, new DecorViewWrapper(this, 17));
		setContentView(dollView);
		addContentView(ComponentStyle.createComposeView(this, PickFileLauncher.imageFilter), new ViewGroup.LayoutParams(-1, -1));
		AnimConstants.applyWindowStyle(this);
		dollView.reload();
		PermissionUtils.restoreState((getWindow() != null ? getWindow().getDecorView() : null), savedInstanceState);
		// The retained object is used only when it is a Bundle, matching what
		// onRetainNonConfigurationInstance returns; anything else is passed as null.
		PermissionUtils.restoreRetained((getWindow() != null ? getWindow().getDecorView() : null), (getLastNonConfigurationInstance() instanceof Bundle ? (Bundle) getLastNonConfigurationInstance() : null));
		String str = null;
		try {
			if (getIntent() != null) {
				str = getIntent().getStringExtra("page");
			}
		} catch (Throwable ignored) {}
		// A page extra of token_stat posts ChatState to the view's message queue, so it runs after
		// onCreate returns rather than during it.
		if ("token_stat".equals(str)) {
			dollView.post(new ChatState(this, 15));
		}
	}

	@Override
	public final void onDestroy() {
		NavHostManager.clear(this);
		super.onDestroy();
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (dollView != null) {
			dollView.reload();
			dollView.refreshHeader();
			// The pending count is cleared before ChatStorage.attach and refreshList run against
			// the view.
			dollView.pendingCount = 0;
			ChatStorage.attach(dollView);
			dollView.refreshList();
			dollView.resumeAnimations();
		}
		ResumeHandler.handleResume(this);
	}

	@Override
	public final Object onRetainNonConfigurationInstance() {
		return PermissionUtils.saveState((getWindow() != null ? getWindow().getDecorView() : null));
	}

	@Override
	public final void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		try {
			// The same state is merged into the system bundle; any failure is dropped so saving
			// never throws.
			bundle.putAll(PermissionUtils.saveState((getWindow() != null ? getWindow().getDecorView() : null)));
		} catch (Throwable ignored) {}
	}
}
