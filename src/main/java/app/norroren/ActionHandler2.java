package app.norroren;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;


import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;

import app.core.DebugLog;
import kotlin.ResultKt;
import app.core.FlagCalculator;
import app.core.ToastHelper;
import app.crashlog.ExportResult;
import app.crashlog.DiagnosticsExporter;
import app.core.ResultShims;
import app.core.ResultValues;
import kotlin.Result;
import app.ui3.MainActionHandler;
import app.screens.KeyAssignments;
import app.screens.KeySlot;
import app.screens.TitledPage;
import app.backdrop.PermissionUtils;
import app.backdrop.AnimConstants;
import update.Available;
import update.GroupFilter;
import update.VersionComparator;
import kotlin.text.Regex;

/**
 * One callback type multiplexed over many actions: kind picks the branch, and target and arg are
 * cast to whatever that branch expects, so a mismatched pair fails with ClassCastException at call
 * time.
 */
public final class ActionHandler2 implements Function1 {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ActionHandler2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 3: {
                String key = (String) p;
                // Throws on a null key before it is written to the map; an existing key for the
                // same slot is replaced.
                Intrinsics.checkNotNullParameter(key, "key");
                ((KeyAssignments) target).keys.put((KeySlot) arg, key);
                return Unit.INSTANCE;
            }
            case 5: {
                Result outcome = (Result) p;
                ((Function1) target).invoke(Boolean.FALSE);
                Object value = resultValue(outcome);
                Activity activity = (Activity) arg;
                // A value that is not the failure wrapper is the finished bundle; its share sheet
                // is opened, and a failure to launch it is reported without failing the export.
                if (!(value instanceof Result.Failure)) {
                    ExportResult bundle = (ExportResult) value;
                    ToastHelper.showToast(activity, "诊断包已生成（" + bundle.entries + " 个文件），请选择保存或分享目标", true);
                    Object shareResult;
                    try {
                        DiagnosticsExporter executor = DiagnosticsExporter.INSTANCE;
                        activity.startActivity(executor.createShareIntent(activity, bundle.uri));
                        shareResult = Unit.INSTANCE;
                    } catch (Throwable error) {
                        shareResult = ResultKt.createFailure(error);
                    }
                    Throwable shareError = ResultShims.exceptionOrNull(shareResult);
                    if (shareError != null) {
                        ToastHelper.showToast(activity, "无法打开分享：" + shareError.getMessage(), false);
                    }
                }
                // Only a failure wrapper yields an error here, so this toast and the success
                // branch above never both run.
                Throwable exportError = ResultShims.exceptionOrNull(value);
                if (exportError != null) {
                    String message = exportError.getMessage();
                    if (message == null) {
                        // Exceptions without a message fall back to the class name so the toast is
                        // never left blank.
                        message = exportError.getClass().getSimpleName();
                    }
                    ToastHelper.showToast(activity, "导出失败：".concat(message), true);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                String title = (String) p;
                Intrinsics.checkNotNullParameter(title, "title");
                // The first page whose title matches wins; with no match the current page stays as
                // it is.
                Object match = null;
                Iterator iterator = ((List) target).iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (Intrinsics.areEqual(((TitledPage) candidate).title, title)) {
                        match = candidate;
                        break;
                    }
                }
                TitledPage page = (TitledPage) match;
                if (page != null) {
                    ((MutableState) arg).setValue(page);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                int[] fromColors = (int[]) target;
                int[] toColors = (int[]) arg;

                View view = (View) p;

                Intrinsics.checkNotNullParameter(view, "view");
                WeakHashMap cache = PermissionUtils.cache;
                // Every failure while recolouring is swallowed so one view cannot stop the rest of
                // the theme pass.
                try {
                    PermissionUtils.tint(view.getBackground(), fromColors, toColors);
                    // nearest background colour found on the view or its ancestors
                    View current = view;
                    Integer foundBackground = null;
                    while (current != null && foundBackground == null) {
                        foundBackground = PermissionUtils.colorOf(current.getBackground());
                        ViewParent parent = current.getParent();
                        current = parent instanceof View ? (View) parent : null;
                    }
                    // With no colour anywhere up the parent chain the theme default background is
                    // used.
                    int backgroundColor = foundBackground != null ? foundBackground.intValue() : AnimConstants.backgroundColor;
                    if (view instanceof TextView) {
                        int currentTextColor = ((TextView) view).getCurrentTextColor();
                        int adjustedText = PermissionUtils.adjustColor(currentTextColor, backgroundColor, fromColors, toColors);
                        // Colours are set only when they change, avoiding needless redraw
                        // requests.
                        if (adjustedText != currentTextColor) {
                            ((TextView) view).setTextColor(adjustedText);
                        }
                        ColorStateList hintTextColors = ((TextView) view).getHintTextColors();
                        if (hintTextColors != null) {
                            int hintColor = hintTextColors.getDefaultColor();
                            int adjustedHint = PermissionUtils.adjustColor(hintColor, backgroundColor, fromColors, toColors);
                            if (adjustedHint != hintColor) {
                                ((TextView) view).setHintTextColor(adjustedHint);
                            }
                        }
                        for (Drawable drawable : ((TextView) view).getCompoundDrawables()) {
                            PermissionUtils.tint(drawable, fromColors, toColors);
                        }
                    }
                    if (view instanceof ImageView) {
                        PermissionUtils.tint(((ImageView) view).getDrawable(), fromColors, toColors);
                    }
                    view.invalidate();
                } catch (Throwable unused) {
                }
                return Unit.INSTANCE;
            }
            case 8: {
                GroupFilter result = (GroupFilter) p;
                Intrinsics.checkNotNullParameter(result, "result");
                if (result instanceof Available) {
                    Context context = (Context) target;
                    Available available = (Available) result;
                    SharedPreferences sharedPreferences = context.getSharedPreferences("feiyu_pet", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    // A null stored value is treated the same as nothing skipped.
                    String string = sharedPreferences.getString("update_skip_version", "");
                    if (string == null) {
                        string = "";
                    }
                    if (string.length() == 0) {
                        ((MainActionHandler) arg).invoke(result);
                    } else {
                        Regex versionPattern = VersionComparator.VERSION_REGEX;
                        String version = available.candidate.versionName;
                        Integer comparison = VersionComparator.compareVersions(version, string);
                        // The prompt is suppressed only when the versions compare exactly equal; a
                        // null result, meaning they could not be compared, still shows it.
                        if (comparison == null || comparison.intValue() != 0) {
                            ((MainActionHandler) arg).invoke(result);
                        } else {
                            DebugLog.info("Norroren", "update: " + version + " 已被忽略，跳过提示");
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    /** The raw value a boxed Result holds: the success value, or a Result.Failure with the exception. */
    private static Object resultValue(Object boxed) {
        Throwable failure = ResultValues.exceptionOrNullOf(boxed);
        return failure != null ? ResultKt.createFailure(failure) : ResultValues.getOrNull(boxed);
    }
}
