/*
 * Runs one of several follow-up actions for the main activity, chosen by kind when invoked. Each
 * action works on a pair of Compose states: pendingFlag marks a pending prompt and pendingValue
 * carries its data. Most kinds clear these states before acting, so the prompt closes even if the
 * action fails. The default kind uses the states differently, reading an id for
 * ConversationStore.saveTitle from pendingFlag and a title from pendingValue.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;
import android.animation.ValueAnimator;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;

import com.norroren.app.CoverCropActivity;
import com.norroren.app.MainActivity;
import com.norroren.app.PickFileActivity;
import com.norroren.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.DebugLog;
import app.core.OverlayHelper;
import app.doll.ImportSession;
import app.ui.Navigation;
import app.crop.PickFileHolder;
import app.crop.PickFileLauncher;
import app.chat.ChatState;
import app.chat.ConversationStore;
import app.state.Counter;

public final class ResultTask implements Function0 {
    public final int kind;
    public final MutableState pendingFlag;
    public final MainActivity activity;
    public final MutableState pendingValue;

    /**
     * Fixes kind at 1, which discards a pending import session and navigates back.
     */
    public ResultTask(MutableState pendingFlag, MainActivity activity, MutableState pendingValue) {
        this.kind = 1;
        this.pendingFlag = pendingFlag;
        this.activity = activity;
        this.pendingValue = pendingValue;
    }

    public ResultTask(MainActivity activity, MutableState pendingFlag, MutableState pendingValue, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.pendingFlag = pendingFlag;
        this.pendingValue = pendingValue;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        MutableState pendingValue = this.pendingValue;
        MutableState pendingFlag = this.pendingFlag;
        switch (i) {
            case 0:
                pendingFlag.setValue(Boolean.FALSE);
                String doll = (String) pendingValue.getValue();
                pendingValue.setValue(null);
                // Nothing is launched when no value was pending; the states have already been
                // cleared either way.
                if (doll != null) {
                    int i2 = CoverCropActivity.DEFAULT_INDEX;
                    try {
                        Intent intent = new Intent(activity, CoverCropActivity.class);
                        intent.putExtra("dh_cover_doll", doll);
                        // With system animations disabled, the crop page opens with no transition.
                        // API 34 and later pass the custom enter and exit animations in
                        // ActivityOptions, while older versions apply them with
                        // overridePendingTransition right after starting.
                        if (Build.VERSION.SDK_INT >= 26 && !ValueAnimator.areAnimatorsEnabled()) {
                            activity.startActivity(intent);
                            activity.overridePendingTransition(0, 0);
                        } else if (Build.VERSION.SDK_INT >= 34) {
                            activity.startActivity(intent, ActivityOptions.makeCustomAnimation(activity, R.anim.dh_pick_enter, R.anim.dh_pick_exit).toBundle());
                        } else {
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.dh_pick_enter, R.anim.dh_pick_exit);
                        }
                    } catch (Throwable th) {
                        DebugLog.warnWithError("NorrorenCoverCrop", "打不开封面裁剪页", th);
                    }
                }
                return unit;
            case 1:
                pendingFlag.setValue(Boolean.FALSE);
                ImportSession importSession = (ImportSession) pendingValue.getValue();
                // The session is discarded before its reference is dropped, and navigation then
                // goes back one step.
                if (importSession != null) {
                    importSession.discard();
                }
                pendingValue.setValue(null);
                Navigation.popBack(activity);
                return unit;
            case 2:
                pendingFlag.setValue(Boolean.FALSE);
                pendingValue.setValue(null);
                PickFileHolder pickFileHolder = PickFileActivity.Companion;
                PickFileLauncher.startPickActivity(activity, true);
                return unit;
            case 3:
                pendingFlag.setValue(Boolean.FALSE);
                OverlayHelper.requestReload(activity);
                // Here pendingValue holds a Number and is not cleared. It is passed to Counter.add
                // together with the step 1 and the state itself.
                Counter.add((Number) pendingValue.getValue(), 1, pendingValue);
                return unit;
            default:
                String str = (String) pendingFlag.getValue();
                String J = StringsKt.trim((String) pendingValue.getValue()).toString();
                // A title that trims to empty saves nothing and skips the refresh. An empty but
                // non-null id skips the save but still bumps the refresh tick; for example, id ""
                // with title " Notes " only refreshes.
                if (str != null && J.length() > 0) {
                    if (str.length() != 0) {
                        ConversationStore.saveTitle(activity, str, J);
                    }
                    ChatState.bumpRefreshTick();
                }
                // The id state is cleared on every path through this branch.
                pendingFlag.setValue(null);
                return unit;
        }
    }
}
