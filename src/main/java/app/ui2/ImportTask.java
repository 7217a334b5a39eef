/*
 * Carries out one step of a file import, chosen by mode, using generic fields whose meaning
 * depends on that mode. Mode 0 runs the import for a session, turns any thrown error into a failed
 * result, and posts an AsyncImportTask to the UI thread together with the state holders. The other
 * mode first checks that the host is not finishing and dismisses the progress dialog. It then
 * shows a failure dialog when no file was imported, or a confirmation dialog listing what was
 * imported, skipped and added.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import androidx.compose.runtime.MutableState;
import android.app.Activity;
import android.app.Dialog;

import com.norroren.app.MainActivity;

import app.doll.SettingsReader;
import app.doll.FillResult;
import app.doll.ImportError2;
import app.doll.ImportErrorMapping;
import app.doll.ImportSession;
import app.sheet.PeakSheetContent;
import app.tasks.ImportDialogContent;
import app.ui.ComponentStyle;
import app.ui.ChatState;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * All payload fields are typed Object, and run casts them differently per mode; handing a field
 * the wrong kind of object throws ClassCastException only when run executes.
 */
public final class ImportTask implements Runnable {
   public final Activity activity;
   public final Object extra;
   public final Object files;
   public final Object result;
   public final Object skipped;
   public final Object added;
   public final Object names;
   public final Object pickedPaths;
   public final int mode;

   /**
    * The parameter names don't match the fields they fill. They are assigned by position, so
    * runnable goes to extra, dialogRef to files, back to result, emptyTile to skipped, lib to
    * added, pending to names and snackbar to pickedPaths.
    */
   public ImportTask(Activity activity, Object runnable, Object dialogRef, Object back, Object emptyTile, Object lib, Object pending, Object snackbar, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.extra = runnable;
      this.files = dialogRef;
      this.result = back;
      this.skipped = emptyTile;
      this.added = lib;
      this.names = pending;
      this.pickedPaths = snackbar;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            // Mode 0 requires the activity to be a MainActivity and extra to be an ImportSession.
            MainActivity mainActivity = (MainActivity) this.activity;
            ImportSession session = (ImportSession) this.extra;

            FillResult fillResult;
            try {
               // A throw from the import is turned into a failed FillResult rather than escaping,
               // so AsyncImportTask always runs and the UI always learns the outcome.
               fillResult = SettingsReader.importDoll(mainActivity, session);
            } catch (Throwable error) {
               // The fallback result reports failure with a fixed message saying the replacement
               // did not finish and the old appearance is unchanged, and it has an empty list.
               fillResult = new FillResult(
                  false, "替换没有完成，原来的样子没变。请重试。", null, EmptyList.INSTANCE, false
               );
            }

            MutableState resultState = (MutableState)this.result;
            MutableState namesState = (MutableState)this.names;
            MutableState pickedState = (MutableState)this.pickedPaths;
            MutableState filesState = (MutableState)this.files;
            MutableState skippedState = (MutableState)this.skipped;
            MutableState addedState = (MutableState)this.added;
            // The state fields are only cast here, not read. They are handed to AsyncImportTask
            // on the UI thread, which is where this branch sends all state work.
            mainActivity.runOnUiThread(new AsyncImportTask(session, fillResult, mainActivity, filesState, resultState, skippedState, addedState, namesState, pickedState));
            break;
         default:
            Activity host = this.activity;
            // Once the host is finishing, nothing else runs, including dismissing the progress
            // dialog, so no dialog is opened on a closing activity.
            if (host.isFinishing()) {
               break;
            }

            // The progress dialog is held in an AtomicReference and may still be null, in which
            // case there is nothing to dismiss.
            Dialog progressDialog = (Dialog)((AtomicReference)this.extra).get();
            if (progressDialog != null) {
               progressDialog.dismiss();
            }

            ArrayList importedFiles = (ArrayList)this.files;
            // An empty list of imported files means the whole import failed, so the failure dialog
            // is shown instead of the confirmation.
            if (importedFiles.isEmpty()) {
               ImportError2 error = (ImportError2)((Ref.ObjectRef)this.result).element;
               String message;
               if (error != null) {
                  // The error's ordinal is first mapped through ImportErrorMapping.errorOrdinals,
                  // and the mapped value picks a message; any value without its own case gets the
                  // generic read-failure text.
                  message = switch (ImportErrorMapping.errorOrdinals[error.ordinal()]) {
                     case -1 -> "";
                     case 1 -> "请选择 .akcp 文件。";
                     case 2 -> "文件过大（超过 16 MiB），可能已损坏。";
                     case 3 -> "无法识别的文件格式，这不是 AEX 配置文件。";
                     case 4 -> "文件头部损坏，无法读取。";
                     case 5 -> "该文件由更新版本的 Corvalin 生成，请升级后重试。";
                     case 6 -> "文件使用了本版不支持的加密参数。";
                     case 7 -> "凭证错误，或文件已被修改。";
                     case 8 -> "解密成功，但文件内容格式异常。";
                     case 9 -> "尝试次数过多，请稍等半分钟再试。";
                     default -> "读取文件失败，请重试。";
                  };
               } else {
                  // When no specific error was recorded, the message says none of the files could
                  // be decrypted.
                  message = "所有文件都无法解密。";
               }

               // The reference is created before the dialog exists and handed to the content, then
               // filled with the dialog that showComposeDialog returns.
               AtomicReference failureRef = new AtomicReference<>();
               PeakSheetContent failureContent = new PeakSheetContent(message, failureRef, 0);
               failureRef.set(ComponentStyle.showComposeDialog(host, "导入失败", null, new ComposableLambdaImpl(-598927266, true, failureContent)));
            } else {
               // When files were skipped, a header line and their names come first; the added
               // entries always follow them.
               ArrayList lines = new ArrayList<>();
               ArrayList skippedFiles = (ArrayList)this.skipped;
               if (!skippedFiles.isEmpty()) {
                  lines.add("以下文件未能导入：");
                  lines.addAll(skippedFiles);
               }

               lines.addAll((ArrayList)this.added);
               ArrayList pickedNames = (ArrayList)this.names;
               String title;
               // With exactly one picked name, the title is the first picked path, or
               // "shared.akcp" if that list is empty; otherwise it is the count formatted by
               // Counter.format with a files suffix.
               if (pickedNames.size() == 1) {
                  title = (String)CollectionsKt.firstOrNull((ArrayList)this.pickedPaths);
                  if (title == null) {
                     title = "shared.akcp";
                  }
               } else {
                  title = Counter.format(pickedNames.size(), " 个文件");
               }

               ImportDialogContent dialogContent = new ImportDialogContent(importedFiles, null, lines);
               AtomicReference confirmRef = new AtomicReference<>();
               ChatState confirmBlocks = new ChatState(host, dialogContent, title, confirmRef, 13);
               // Same pattern as the failure dialog: the content holds confirmRef, which receives
               // the shown dialog after creation.
               confirmRef.set(ComponentStyle.showComposeDialog(host, "确认导入", null, new ComposableLambdaImpl(-833744980, true, confirmBlocks)));
            }
      }
   }
}
