/*
 * Zero-argument actions bound to one Activity, with kind choosing the work: going back, opening or
 * refreshing features through FeatureController, showing an export dialog, starting a file pick,
 * pushing or popping named pages, querying a feature, or installing a downloaded server package.
 * Most kinds return Unit. Kinds 10 to 14 return the query result, and kind 18 returns a status
 * message string.
 */
package app.norroren.nav;

import app.core.DebugLog;
import app.crop.PickFileHolder;
import app.crop.PickFileLauncher;
import app.provider.FeatureController;
import app.shizuku.ColorUtils;
import app.util.DeviceUtils;
import app.ui.ComponentStyle;
import app.ui.Navigation;
import app.ui.ServiceTasks;
import app.ui2.UiLambda;
import app.ui3.FileImportCallback;

import android.app.Activity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.norroren.app.PickFileActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class RouteActions implements Function0 {
    public final int kind;
    public final Activity activity;

    /**
     * The activity is stored unchecked. Kinds 4 and 5 skip their work when it is null, while kinds
     * that call checkNotNullParameter throw instead.
     */
    public RouteActions(Activity act, int id) {
        this.kind = id;
        this.activity = act;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Activity act0 = this.activity;
                // A throw from onBackPressed is caught, so this kind still returns Unit.
                try {
                    act0.onBackPressed();
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FeatureController.open(this.activity);
                return Unit.INSTANCE;
            }
            case 2: {
                FeatureController.open(this.activity);
                return Unit.INSTANCE;
            }
            case 3: {
                FeatureController.refresh(this.activity);
                return Unit.INSTANCE;
            }
            case 4: {
                final Activity act = this.activity;
                if (act != null) {
                    // The reference starts empty and is filled with the dialog handle once
                    // showComposeDialog returns. This lets UiLambda, which is built earlier, reach
                    // that handle later through the reference.
                    final AtomicReference atomicReference = new AtomicReference();
                    UiLambda uiLambda = new UiLambda(13, act, atomicReference);
                    atomicReference.set(ComponentStyle.showComposeDialog(act, "导出供应商数据", null, new ComposableLambdaImpl(-1585039565, true, uiLambda)));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                final Activity activity = this.activity;
                if (activity != null) {
                    PickFileHolder holder = PickFileActivity.holder;
                    // The callback is set before the pick activity starts, so a handler is in
                    // place when the picked file comes back.
                    PickFileLauncher.setCallback(new FileImportCallback(activity));
                    PickFileLauncher.startPickActivity(activity, true);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Function0 callback = FeatureController.callback;
                Activity act2 = this.activity;
                // A null activity throws here before any page opens.
                Intrinsics.checkNotNullParameter(act2, "act");
                FeatureController.openPage(act2, "detail-new");
                return Unit.INSTANCE;
            }
            case 7: {
                Function0 callback = FeatureController.callback;
                Activity act3 = this.activity;
                Intrinsics.checkNotNullParameter(act3, "act");
                FeatureController.openPage(act3, "detail-new");
                return Unit.INSTANCE;
            }
            case 8: {
                FeatureController.open(this.activity);
                return Unit.INSTANCE;
            }
            case 9: {
                FeatureController.open(this.activity);
                return Unit.INSTANCE;
            }
            case 10: {
                Function0 callback = FeatureController.callback;
                // Hands back query's value instead of Unit; kinds 10 to 14 all do this.
                return FeatureController.query(this.activity);
            }
            case 11: {
                Function0 callback = FeatureController.callback;
                return FeatureController.query(this.activity);
            }
            case 12: {
                Function0 callback = FeatureController.callback;
                return FeatureController.query(this.activity);
            }
            case 13: {
                Function0 callback = FeatureController.callback;
                return FeatureController.query(this.activity);
            }
            case 14: {
                Function0 callback = FeatureController.callback;
                return FeatureController.query(this.activity);
            }
            case 15: {
                Activity ctx = this.activity;
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                // Each pop kind passes the name of one page, and only that name differs between
                // them.
                Navigation.popIfCurrent(ctx, "feiyu_about_page");
                return Unit.INSTANCE;
            }
            case 16: {
                Activity ctx2 = this.activity;
                Object result;
                // Any throw from pushRoute becomes a Result failure, and its exception is logged
                // under the Diagnostics tag. On success nothing is logged, and Unit is returned
                // either way.
                try {
                    result = Navigation.pushRoute(ctx2, "feiyu_dev_options_page", new ServiceTasks(ctx2, 2));
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error != null) {
                    DebugLog.warnWithError("Diagnostics", "打开诊断中心失败", error);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Activity ctx3 = this.activity;
                Intrinsics.checkNotNullParameter(ctx3, "ctx");
                Navigation.popIfCurrent(ctx3, "feiyu_chat_settings_page");
                return Unit.INSTANCE;
            }
            case 18: {
                Activity ctx4 = this.activity;
                Intrinsics.checkNotNullParameter(ctx4, "ctx");
                // A non-null result goes straight to the busy message without reaching the
                // finally. Release therefore runs only on the path where tryAcquire returned null.
                String strS = DeviceUtils.tryAcquire("install");
                String result;
                if (strS != null) {
                    result = DeviceUtils.busyMessage(strS);
                } else {
                    try {
                        File fileK = DeviceUtils.getPackageFile(ctx4);
                        // Checks run in order: a missing package file, then a missing grant, then
                        // an install that exists and is complete each end with a message. An
                        // install that exists but is incomplete falls through and is extracted
                        // again.
                        if (fileK == null || !fileK.isFile()) {
                            result = "（还没下载服务器包）";
                        } else if (!ColorUtils.isGranted()) {
                            result = "（需要先开启 Shizuku 授权）";
                        } else if (DeviceUtils.isInstalled(ctx4) && !DeviceUtils.isIncomplete(ctx4)) {
                            result = "已经安装过了（要重装请先用下面的「删除」清掉）";
                        } else {
                            // The archive path is quoted for the shell.
                            String strB = ColorUtils.exec("tar -C /data/local/tmp -xzf '" + fileK.getAbsolutePath().replace("'", "'\\''") + "' && test -f /data/local/tmp/server/bin/launch.sh && echo INSTALL_OK", 300000L);
                            // Success is judged solely by the INSTALL_OK text in the output.
                            // Otherwise the raw output is appended to the failure message.
                            if (!StringsKt.contains(strB, "INSTALL_OK", false)) {
                                result = "安装失败：".concat(strB);
                            } else {
                                File fileO = DeviceUtils.getMarkerFile(ctx4);
                                if (fileO != null) {
                                    // A failed marker write does not fail the install.
                                    try {
                                        FileOutputStream fileOutputStream = new FileOutputStream(fileO);
                                        // On a write error the stream is closed through
                                        // closeFinally and the error is rethrown to the empty
                                        // outer catch. On success the stream is closed directly.
                                        try {
                                            byte[] bytes = DeviceUtils.getMarkerContent(ctx4).getBytes(Charsets.UTF_8);
                                            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                                            fileOutputStream.write(bytes);
                                            fileOutputStream.flush();
                                        } catch (Throwable th) {
                                            CloseableKt.closeFinally(fileOutputStream, th);
                                            throw th;
                                        }
                                        fileOutputStream.close();
                                    } catch (Throwable th2) {
                                    }
                                }
                                // Reached whether or not the marker file was found or written.
                                result = "安装完成";
                            }
                        }
                    } finally {
                        // Runs on every path after a successful acquire. That includes an
                        // exception from the checks or exec, which then propagates out of invoke.
                        DeviceUtils.release();
                    }
                }
                // The match is on the text 完成, which the completion message contains, and a match
                // zeroes both tick fields.
                if (StringsKt.contains(result, "完成", false)) {
                    DeviceUtils.lastTickA = 0L;
                    DeviceUtils.lastTickB = 0L;
                }
                return result;
            }
            case 19: {
                Activity ctx5 = this.activity;
                Intrinsics.checkNotNullParameter(ctx5, "ctx");
                Navigation.popIfCurrent(ctx5, "feiyu_mem_page");
                return Unit.INSTANCE;
            }
            case 20: {
                Activity ctx6 = this.activity;
                Intrinsics.checkNotNullParameter(ctx6, "ctx");
                Navigation.popIfCurrent(ctx6, "feiyu_mem_settings_page");
                return Unit.INSTANCE;
            }
            case 21: {
                FeatureController.open(this.activity);
                return Unit.INSTANCE;
            }
            case 22: {
                FeatureController.open(this.activity);
                return Unit.INSTANCE;
            }
            case 23: {
                FeatureController.open(this.activity);
                return Unit.INSTANCE;
            }
            case 24: {
                FeatureController.open(this.activity);
                return Unit.INSTANCE;
            }
            case 25: {
                Activity ctx7 = this.activity;
                Intrinsics.checkNotNullParameter(ctx7, "ctx");
                Navigation.popIfCurrent(ctx7, "feiyu_vision_model_page");
                return Unit.INSTANCE;
            }
            default: {
                // Every kind not listed above, including negatives and values over 25, pops the
                // token page.
                Navigation.popIfCurrent(this.activity, "feiyu_token_page");
                return Unit.INSTANCE;
            }
        }
    }
}
