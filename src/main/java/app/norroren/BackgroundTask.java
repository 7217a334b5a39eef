/*
 * Runs one of six background jobs chosen by kind, casting its untyped inputs from arg0 to arg4
 * differently in each branch. Kind 0 measures text inside a nested Compose snapshot. Kind 1 checks
 * a Lottie file and stores it as a doll action. Kind 2 swaps the import session state. Kinds 3 and
 * 4 decrypt and parse two encrypted container formats, and any other kind hands a picked file to a
 * ChatView and closes the picker. Branches 1, 3 and 4 do their work on the calling thread and post
 * their results to the main thread through runOnUiThread. Kind 3 shares a failure counter and
 * lockout stamp, held in static NorrorenImporter fields, across runs.
 */
package app.norroren;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;
import app.core.FileShims;
import app.core.TextShims;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.text.StringsKt;


import anim.engine.LottieEngine;
import anim.engine.LottieFile;
import app.chat.ChatView;
import app.core.DebugLog;
import app.crop.PickFileHolder;
import app.doll.Action;
import app.doll.DollAnimations;
import app.doll.DollStore;
import app.doll.NorrorenImporter;
import app.doll.ImportError2;
import app.doll.ImportErrorMapping;
import app.doll.ImportFailure;
import app.doll.ImportSession;
import app.doll.SlotRole;
import app.doll.VendorKind;
import app.pet.ui.PetWindowController;
import app.doll.ImportHolder;
import app.tasks.TaskRunnable;
import app.ui2.ErrorTask;
import app.ui2.ImportStage;
import app.ui2.ImportTask;

import android.app.Activity;
import android.os.Trace;

import com.norroren.app.MainActivity;
import com.norroren.app.PickFileActivity;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;

import org.json.JSONObject;

/**
 * The meaning of this Runnable depends entirely on kind, and the casts in run() are its only type
 * checking. A wrong argument order therefore fails with ClassCastException when the task runs, not
 * when it is built.
 */
public final class BackgroundTask implements Runnable {
   /**
    * Selects the branch in run(): values 0 to 4 pick a case, and any other value falls to the
    * file-picker branch.
    */
   public final int kind;
   /**
    * Argument slots whose content and type depend on kind; see the casts at the top of each case.
    */
   public final Object arg0;
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;
   public final Object arg4;

   /**
    * Stores the arguments in the order they are passed, with the int kind last.
    */
   public BackgroundTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
      this.kind = i;
      this.arg0 = obj;
      this.arg1 = obj2;
      this.arg2 = obj3;
      this.arg3 = obj4;
      this.arg4 = obj5;
   }

   /**
    * In this overload the second parameter goes to arg2 and the third to arg1, the reverse of the
    * positional order. A call passing (x, a, b, ...) has a read back from arg2 and b from arg1.
    */
   public BackgroundTask(Object obj, String str, String str2, Object obj4, Object obj5, int i) {
      this.kind = i;
      this.arg0 = obj;
      this.arg2 = str;
      this.arg1 = str2;
      this.arg3 = obj4;
      this.arg4 = obj5;
   }

   @Override
   public final void run() {
      // Each case returns at its end, so no case falls through to the next.
      switch (this.kind) {
         case 0: {
            TextStyle style = (TextStyle) this.arg0;
            LayoutDirection layoutDirection = (LayoutDirection) this.arg1;
            String text = (String) this.arg2;
            Density density = (Density) this.arg3;
            FontFamily.Resolver fontResolver = (FontFamily.Resolver) this.arg4;
            // The trace section is closed in the outer finally, so it ends even when creating the
            // snapshot or measuring throws.
            Trace.beginSection("BackgroundTextMeasurement");
            try {
               // Measuring needs a nested mutable snapshot of the current one. If the current
               // snapshot is read-only or not mutable, the branch throws before doing any work.
               Snapshot current = Snapshot.Companion.getCurrent();
               MutableSnapshot parent = current instanceof MutableSnapshot ? (MutableSnapshot) current : null;
               MutableSnapshot snapshot;
               if (parent == null || (snapshot = parent.takeNestedMutableSnapshot(null, null)) == null) {
                  throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
               }
               try {
                  // makeCurrent returns the prior snapshot, and the finally puts it back, so this
                  // thread's current snapshot is unchanged after measuring.
                  Snapshot previous = snapshot.makeCurrent();
                  try {
                     // Defaults are resolved against the layout direction first. The max intrinsic
                     // width is computed and its value discarded, so the branch yields nothing
                     // beyond the work of measuring and the snapshot changes applied below.
                     TextStyle resolvedStyle = TextStyleKt.resolveDefaults(style, layoutDirection);
                     new AndroidParagraphIntrinsics(text, resolvedStyle, EmptyList.INSTANCE, EmptyList.INSTANCE, fontResolver, density).getMaxIntrinsicWidth();
                  } finally {
                     snapshot.restoreCurrent(previous);
                  }
               } catch (Throwable t) {
                  // On failure the nested snapshot is disposed without being applied, so no state
                  // written during measuring reaches the parent.
                  snapshot.dispose();
                  throw t;
               }
               // applied only when measuring succeeded; disposal is skipped if applying throws
               snapshot.apply().check();
               snapshot.dispose();
            } finally {
               Trace.endSection();
            }
            return;
         }
         case 1: {
            // arg0 is a list of file paths, of which only the first is used. arg1 is the activity,
            // arg2 the doll id, arg3 the display name and arg4 an extra string stored on the
            // action.
            Activity activity = (MainActivity) this.arg1;
            String dollId = (String) this.arg2;
            String name = (String) this.arg3;
            String extra = (String) this.arg4;
            File source = new File((String) ((List) this.arg0).get(0));
            // failure, target and actionId carry state from the copy step into the save step and
            // the cleanup after it.
            Throwable failure = null;
            File target = null;
            String actionId = null;

            try {
               LottieEngine engine = new LottieEngine();
               // prepare returning false means the file did not load. The engine's own error text
               // is used when present, otherwise a fixed message.
               if (!engine.prepare(new LottieFile(source.getAbsolutePath()))) {
                  String error = engine.error;
                  throw new IllegalArgumentException(error == null ? "不是有效的 Lottie 动画" : error);
               }

               engine.release();
               // The id is "lottie_" plus the first 12 characters of a dash-free random UUID; for
               // example, 123e4567-e89b-12d3-... gives lottie_123e4567e89b.
               String uuid = UUID.randomUUID().toString();
               actionId = "lottie_" + TextShims.take(12, TextShims.replace(uuid, "-", ""));
               File actionDir = DollAnimations.getActionDir(activity, dollId, actionId);
               target = new File(actionDir, "animation.json");
               // The file is copied into a directory named by the new action id, with false passed
               // for overwrite.
               FileShims.copyTo(source, target, false);
            } catch (Throwable t) {
               // Any throw up to and including the copy is kept here and skips the save step.
               failure = t;
               target = null;
            }

            if (failure == null) {
               try {
                  // A blank name falls back to a fixed default title, and the copied file's
                  // absolute path is stored on the action. upsertAction returning false is turned
                  // into an IOException so it takes the same failure path as a throw.
                  String title = StringsKt.isBlank(name) ? "Lottie 动作" : name;
                  String targetPath = target.getAbsolutePath();
                  if (!DollAnimations.upsertAction(activity, dollId, new Action(actionId, title, (String) null, extra, (ArrayList) null, 0, false, false, "lottie", (String) null, targetPath, 14068))) {
                     throw new IOException("动作保存失败");
                  }

                  // Only after the action is saved is the source removed and the success runnable
                  // posted to the UI thread. The return then skips the cleanup below.
                  source.delete();
                  activity.runOnUiThread(new TaskRunnable(activity, dollId, actionId, 2));
                  return;
               } catch (Throwable t) {
                  failure = t;
               }
            }

            // On the failure path, the copy (if target still refers to one) and the source file
            // are both deleted, then the error is shown on the UI thread.
            if (target != null) {
               target.delete();
            }

            source.delete();
            activity.runOnUiThread(new ErrorTask(1, activity, failure));
            return;
         }
         case 2: {
            ((MutableState) this.arg1).setValue(Boolean.FALSE);
            // The flag in arg1 has just been cleared. The old session is read and discarded before
            // arg2 is overwritten, because after setValue the old reference would be lost.
            MutableState sessionState = (MutableState) this.arg2;
            ImportSession session = (ImportSession) sessionState.getValue();
            if (session != null) {
               session.discard();
            }

            // arg0 may be null, which leaves no session. The role in arg3 and the stage in arg4
            // are then reset to IDLE and PREVIEW.
            sessionState.setValue(this.arg0);
            ((MutableState) this.arg3).setValue(SlotRole.IDLE);
            ((MutableState) this.arg4).setValue(ImportStage.PREVIEW);
            return;
         }
         case 3: {
            // Inputs are parallel lists of file bytes and names, the user credential, the
            // activity, and a callback reference passed through to ImportTask.
            ArrayList payloads = (ArrayList) this.arg0;
            ArrayList fileNames = (ArrayList) this.arg1;
            String credential = (String) this.arg2;
            Activity activity = (Activity) this.arg3;
            AtomicReference callbackRef = (AtomicReference) this.arg4;
            // items and notes collect parsed content and warnings from each file that succeeds.
            // messages gets one line per failing file, and firstError keeps only the first error
            // seen.
            ArrayList items = new ArrayList<>();
            ArrayList notes = new ArrayList<>();
            ArrayList messages = new ArrayList<>();
            Ref.ObjectRef firstError = new Ref.ObjectRef();
            int size = payloads.size();

            for (int index = 0; index < size; index++) {
               // A missing name at this index defaults to shared.akcp, so an unnamed file passes
               // the extension test below.
               String fileName = (String) (index >= 0 && index < fileNames.size() ? fileNames.get(index) : "shared.akcp");
               byte[] data = (byte[]) payloads.get(index);
               ImportHolder result;
               // The labeled block lets deep branches set result and jump straight to the per-file
               // bookkeeping after it.
               parse: {
                  // Null bytes map to IO_ERROR. A file is parsed as AEX when its bytes are
                  // detected as AEX or, failing that, its name is longer than five characters and
                  // ends in .akcp (case-sensitive); anything else gets INVALID_EXTENSION.
                  if (data == null) {
                     result = new ImportHolder(ImportError2.IO_ERROR);
                  } else if (NorrorenImporter.detectFormat(data) == VendorKind.AEX
                        || fileName != null && fileName.length() > 5 && StringsKt.endsWith(fileName, ".akcp", false)) {
                     // A name ending in .akcp is still refused when the bytes themselves are
                     // detected as AKCP.
                     if (NorrorenImporter.detectFormat(data) == VendorKind.AKCP) {
                        result = new ImportHolder(ImportError2.INVALID_EXTENSION);
                     } else if (data.length > 16777216) {
                        result = new ImportHolder(ImportError2.FILE_TOO_LARGE);
                     } else if (data.length < 12) {
                        result = new ImportHolder(ImportError2.INVALID_MAGIC);
                     } else if (!NorrorenImporter.startsWithBytes(data, NorrorenImporter.EMPTY_BYTES)) {
                        result = new ImportHolder(ImportError2.INVALID_MAGIC);
                     } else {
                        // Bytes 8 to 11 hold the JSON header length, big-endian, which must be 64
                        // to 8192. The layout is magic (0-7), length (8-11), header (12 up to
                        // 12+length), then ciphertext to the end.
                        int headerLength = ByteBuffer.wrap(data, 8, 4).order(ByteOrder.BIG_ENDIAN).getInt();
                        if (headerLength >= 64 && headerLength <= 8192) {
                           // The offset is computed as a long so the bound check cannot overflow.
                           // For example, a header length of 200 puts the payload at 212, which
                           // must not exceed the file size.
                           long payloadOffset = headerLength + 12L;
                           if (payloadOffset > data.length) {
                              result = new ImportHolder(ImportError2.INVALID_HEADER);
                           } else {
                              int headerEnd = headerLength + 12;
                              byte[] headerBytes = ArraysKt.copyOfRange(data, 12, headerEnd);
                              JSONObject header;
                              try {
                                 // The header bytes are decoded as UTF-8. A JSON parse failure is
                                 // logged, reported as INVALID_HEADER, and leaves the block early.
                                 header = new JSONObject(new String(headerBytes, Charsets.UTF_8));
                              } catch (Throwable t) {
                                 DebugLog.warnWithError("Norroren", "AEX 头部不是合法 JSON", t);
                                 result = new ImportHolder(ImportError2.INVALID_HEADER);
                                 break parse;
                              }

                              ArrayList warnings = new ArrayList<>();
                              // format must equal the fixed string exactly. optString defaults to
                              // empty, so a missing key fails the same way.
                              if (!Intrinsics.areEqual(header.optString("format", ""), "aivora.exchange/1")) {
                                 result = new ImportHolder(ImportError2.INVALID_HEADER);
                              } else {
                                 // The major protocol number must be exactly 1. A higher or lower
                                 // number gives UNSUPPORTED_VERSION, and an unparseable one gives
                                 // INVALID_HEADER.
                                 String version = header.optString("protocolVersion", "");
                                 Integer major = NorrorenImporter.parseIntAt(0, version);
                                 if (major == null) {
                                    result = new ImportHolder(ImportError2.INVALID_HEADER);
                                 } else if (major > 1) {
                                    result = new ImportHolder(ImportError2.UNSUPPORTED_VERSION);
                                 } else if (major < 1) {
                                    result = new ImportHolder(ImportError2.UNSUPPORTED_VERSION);
                                 } else {
                                    // A missing minor number counts as 0. A positive minor, as in
                                    // 1.2, is still read but adds a warning that is returned with
                                    // the imported data.
                                    Integer minor = NorrorenImporter.parseIntAt(1, version);
                                    if ((minor != null ? minor : 0) > 0) {
                                       warnings.add("文件使用 AEX " + version + "，本版按 1.0 规则读取。");
                                    }

                                    // Each crypto parameter must equal its single supported value:
                                    // PBKDF2-HMAC-SHA256, AES-256-GCM, a 128-bit tag and a JSON
                                    // payload. Any other value, or a missing key, gives
                                    // UNSUPPORTED_PARAMETER.
                                    if (!Intrinsics.areEqual(header.optString("kdf", ""), "PBKDF2-HMAC-SHA256")) {
                                       result = new ImportHolder(ImportError2.UNSUPPORTED_PARAMETER);
                                    } else if (!Intrinsics.areEqual(header.optString("cipher", ""), "AES-256-GCM")) {
                                       result = new ImportHolder(ImportError2.UNSUPPORTED_PARAMETER);
                                    } else if (header.optInt("tagBits", -1) != 128) {
                                       result = new ImportHolder(ImportError2.UNSUPPORTED_PARAMETER);
                                    } else if (!Intrinsics.areEqual(header.optString("payloadEncoding", ""), "json")) {
                                       result = new ImportHolder(ImportError2.UNSUPPORTED_PARAMETER);
                                    } else {
                                       // Iteration counts outside 100000 to 2000000 are rejected,
                                       // including a missing value, which reads as -1.
                                       int iterations = header.optInt("iterations", -1);
                                       if (iterations >= 100000 && iterations <= 2000000) {
                                          // Salt and nonce must decode as strict Base64 to exactly
                                          // 16 and 12 bytes; otherwise the header is invalid.
                                          byte[] salt = NorrorenImporter.decodeBase64Strict(header.optString("salt", ""));
                                          if (salt != null && salt.length == 16) {
                                             byte[] nonce = NorrorenImporter.decodeBase64Strict(header.optString("nonce", ""));
                                             if (nonce != null && nonce.length == 12) {
                                                // The ciphertext, tag included, must be at least 16
                                                // bytes and end exactly at the file end. With the
                                                // payload at 212 and a 1000-byte file,
                                                // ciphertextLength must be 788.
                                                int ciphertextLength = header.optInt("ciphertextLength", -1);
                                                if (ciphertextLength < 16) {
                                                   result = new ImportHolder(ImportError2.INVALID_HEADER);
                                                } else if (payloadOffset + ciphertextLength != data.length) {
                                                   result = new ImportHolder(ImportError2.INVALID_HEADER);
                                                } else {
                                                   String key = DollStore.normalizeKey(credential);
                                                   // the credential must be 52 base32 characters (A-Z, 2-7)
                                                   boolean validKey = false;
                                                   if (key.length() == 52) {
                                                      validKey = true;
                                                      for (int position = 0; position < key.length(); position++) {
                                                         char c = key.charAt(position);
                                                         if ((c < 'A' || c > 'Z') && (c < '2' || c > '7')) {
                                                            validKey = false;
                                                            break;
                                                         }
                                                      }
                                                   }

                                                   // A malformed credential is reported as
                                                   // AUTHENTICATION_FAILED without trying to decrypt
                                                   // and without counting toward the lockout. While the
                                                   // current time is before lastStamp, decryption is
                                                   // refused with TOO_MANY_ATTEMPTS.
                                                   if (!validKey) {
                                                      result = new ImportHolder(ImportError2.AUTHENTICATION_FAILED);
                                                   } else if (System.currentTimeMillis() < NorrorenImporter.lastStamp) {
                                                      result = new ImportHolder(ImportError2.TOO_MANY_ATTEMPTS);
                                                   } else {
                                                      Throwable failure;
                                                      try {
                                                         // The key is derived from the normalized credential
                                                         // with the header's salt and iteration count. Mode 2
                                                         // is Cipher.DECRYPT_MODE.
                                                         byte[] keyBytes = NorrorenImporter.derivePbkdf2Key(key, salt, iterations);
                                                         Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                                                         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
                                                         cipher.init(2, keySpec, new GCMParameterSpec(128, nonce));
                                                         // authenticated data: magic, header length and header JSON
                                                         byte[] aad = new byte[headerEnd];
                                                         // The AAD array is headerEnd bytes long. Because
                                                         // headerBytes was copied from data at offset 12, it
                                                         // equals the first headerEnd bytes of data, so
                                                         // changing any header byte makes the tag check fail.
                                                         System.arraycopy(data, 0, aad, 0, 8);
                                                         System.arraycopy(data, 8, aad, 8, 4);
                                                         System.arraycopy(headerBytes, 0, aad, 12, headerLength);
                                                         cipher.updateAAD(aad);
                                                         // doFinal checks the tag and decrypts the
                                                         // ciphertextLength bytes after the header. A wrong
                                                         // key or altered data throws and is counted below.
                                                         byte[] plain = cipher.doFinal(data, headerEnd, ciphertextLength);
                                                         result = NorrorenImporter.parseExchangeJson(new String(plain, Charsets.UTF_8));
                                                         // When the JSON parses without error, the counter
                                                         // and stamp are reset under the shared lock, and the
                                                         // version warnings are placed ahead of the parser's
                                                         // notes. A parse error is returned as is and does
                                                         // not count as a failed attempt.
                                                         if ((ImportError2) result.error == null) {
                                                            synchronized (NorrorenImporter.INSTANCE) {
                                                               NorrorenImporter.counter = 0;
                                                               NorrorenImporter.lastStamp = 0L;
                                                            }

                                                            List merged = CollectionsKt.plus(warnings, (List) result.names);
                                                            result = new ImportHolder((List) result.items, (ImportError2) null, merged);
                                                         }
                                                         // Leaving here skips the failure counting, so only
                                                         // throws from key derivation, cipher setup or
                                                         // decryption reach it.
                                                         break parse;
                                                      } catch (Throwable t) {
                                                         failure = t;
                                                      }

                                                      // five failures in a row lock decryption for 30 seconds
                                                      synchronized (NorrorenImporter.INSTANCE) {
                                                         // Reaching the limit resets the counter to 0, so
                                                         // after the cool-down another five failures are
                                                         // needed to lock again. For example, a fifth failure
                                                         // at time T refuses attempts until T+30000.
                                                         if (++NorrorenImporter.counter >= 5) {
                                                            NorrorenImporter.counter = 0;
                                                            NorrorenImporter.lastStamp = System.currentTimeMillis() + 30000L;
                                                            DebugLog.info("Norroren", "AEX 凭证连续失败，进入冷却");
                                                         }
                                                      }

                                                      DebugLog.warnWithError("Norroren", "AEX 解密失败", failure);
                                                      result = new ImportHolder(ImportError2.AUTHENTICATION_FAILED);
                                                   }
                                                }
                                             } else {
                                                result = new ImportHolder(ImportError2.INVALID_HEADER);
                                             }
                                          } else {
                                             result = new ImportHolder(ImportError2.INVALID_HEADER);
                                          }
                                       } else {
                                          result = new ImportHolder(ImportError2.UNSUPPORTED_PARAMETER);
                                       }
                                    }
                                 }
                              }
                           }
                        } else {
                           result = new ImportHolder(ImportError2.INVALID_HEADER);
                        }
                     }
                  } else {
                     result = new ImportHolder(ImportError2.INVALID_EXTENSION);
                  }
               }

               // A success adds its items and notes. A failure leaves them untouched, so the other
               // files in the same batch still import.
               ImportError2 error = (ImportError2) result.error;
               if (error == null) {
                  items.addAll((Collection) result.items);
                  notes.addAll((List) result.names);
               } else {
                  if (firstError.element == null) {
                     firstError.element = error;
                  }

                  String message;
                  // The message is chosen through the generated enum switch mapping. An error with
                  // no mapping falls to a generic read-failure text, and -1 gives an empty string.
                  switch (error == null ? -1 : ImportErrorMapping.$EnumSwitchMapping$0[error.ordinal()]) {
                     case -1:
                        message = "";
                        break;
                     case 1:
                        message = "请选择 .akcp 文件。";
                        break;
                     case 2:
                        message = "文件过大（超过 16 MiB），可能已损坏。";
                        break;
                     case 3:
                        message = "无法识别的文件格式，这不是 AEX 配置文件。";
                        break;
                     case 4:
                        message = "文件头部损坏，无法读取。";
                        break;
                     case 5:
                        message = "该文件由更新版本的 Aivora 生成，请升级后重试。";
                        break;
                     case 6:
                        message = "文件使用了本版不支持的加密参数。";
                        break;
                     case 7:
                        message = "凭证错误，或文件已被修改。";
                        break;
                     case 8:
                        message = "解密成功，但文件内容格式异常。";
                        break;
                     case 9:
                        message = "尝试次数过多，请稍等半分钟再试。";
                        break;
                     default:
                        message = "读取文件失败，请重试。";
                        break;
                  }

                  // Each message is prefixed with the file name and a full-width colon.
                  messages.add(fileName + "：" + message);
               }
            }

            // Only after every file is processed is a single ImportTask posted to the UI thread,
            // carrying the collected results, the first error and the original inputs.
            activity.runOnUiThread(new ImportTask(activity, callbackRef, items, firstError, messages, notes, payloads, fileNames, 1));
            return;
         }
         case 4: {
            // arg0 is the file bytes, arg1 its name, arg2 the credential, arg3 the activity and
            // arg4 a callback reference. The name must be longer than seven characters and end in
            // the required extension, case-sensitive.
            String fileName = (String) this.arg1;
            boolean hasExtension = fileName.length() > 7 && StringsKt.endsWith(fileName, ".aivora", false);
            List empty = EmptyList.INSTANCE;
            // Each failure builds a PetWindowController with an empty list and an ImportFailure.
            // Only a successful decryption goes through DollStore.parseConfigSet.
            PetWindowController result;
            check: {
               if (!hasExtension) {
                  result = new PetWindowController(16, empty, ImportFailure.BAD_EXTENSION);
               } else {
                  byte[] data = (byte[]) this.arg0;
                  // The size must be from 80 bytes (a 64-byte header plus a 16-byte tag) up to 16
                  // MiB. The normalized credential must be exactly 52 characters, but unlike kind
                  // 3 its characters are not checked.
                  if (data.length >= 80 && data.length <= 16777216) {
                     String key = DollStore.normalizeKey((String) this.arg2);
                     if (key.length() == 52) {
                        // The first 64 bytes are the header, and its first 8 bytes must equal
                        // DollStore.signature.
                        byte[] header = Arrays.copyOf(data, 64);
                        for (int position = 0; position < 8; position++) {
                           if (header[position] != DollStore.signature[position]) {
                              result = new PetWindowController(16, empty, ImportFailure.BAD_CONTAINER);
                              break check;
                           }
                        }

                        // Fields are read big-endian from offset 8: version, KDF id and cipher id
                        // as shorts (8-13), then format, compression, flags and header size as
                        // bytes (14-17), then memory, passes, parallelism and ciphertext length as
                        // ints (18-33).
                        ByteBuffer buffer = ByteBuffer.wrap(header).order(ByteOrder.BIG_ENDIAN);
                        ((Buffer) buffer).position(8);
                        short containerVersion = buffer.getShort();
                        short kdfId = buffer.getShort();
                        short cipherId = buffer.getShort();
                        byte payloadFormat = buffer.get();
                        byte compression = buffer.get();
                        byte flags = buffer.get();
                        byte headerSize = buffer.get();
                        // Version, KDF, cipher, payload format and compression must all be 1. The
                        // KDF cost must be exactly 65536 memory, 3 passes and parallelism 1;
                        // anything else gives UNSUPPORTED_VERSION.
                        if (containerVersion == 1 && kdfId == 1 && cipherId == 1 && payloadFormat == 1 && compression == 1) {
                           int memory = buffer.getInt();
                           int passes = buffer.getInt();
                           int parallelism = buffer.getInt();
                           if (memory == 65536 && passes == 3 && parallelism == 1) {
                              int ciphertextLength = buffer.getInt();
                              // flags must be 0 and the header size 64. The ciphertext must be at
                              // least 16 bytes and end at the file end, so a 1064-byte file needs
                              // a ciphertextLength of 1000.
                              if (flags == 0 && headerSize == 64 && ciphertextLength >= 16 && ciphertextLength + 64 == data.length) {
                                 // The salt is bytes 34-49 and the nonce bytes 50-61, and the last
                                 // two header bytes must be zero.
                                 byte[] salt = ArraysKt.copyOfRange(header, 34, 50);
                                 byte[] nonce = ArraysKt.copyOfRange(header, 50, 62);
                                 if (header[62] == 0 && header[63] == 0) {
                                    try {
                                       // The whole 64-byte header is the AAD, so any header change
                                       // fails decryption. Any exception here, whether from key
                                       // derivation, the cipher or parsing, is reported as
                                       // BAD_CREDENTIAL, and this format keeps no attempt counter.
                                       byte[] keyBytes = DollStore.deriveKey(key, salt, memory, passes, parallelism);
                                       Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                                       cipher.init(2, new SecretKeySpec(keyBytes, "AES"), new GCMParameterSpec(128, nonce));
                                       cipher.updateAAD(header);
                                       byte[] plain = cipher.doFinal(data, 64, ciphertextLength);
                                       result = DollStore.parseConfigSet(new String(plain, Charsets.UTF_8));
                                    } catch (Throwable t) {
                                       DebugLog.warnWithError("Norroren", "AKCP 解密失败", t);
                                       result = new PetWindowController(16, empty, ImportFailure.BAD_CREDENTIAL);
                                    }
                                 } else {
                                    result = new PetWindowController(16, empty, ImportFailure.BAD_CONTAINER);
                                 }
                              } else {
                                 result = new PetWindowController(16, empty, ImportFailure.BAD_CONTAINER);
                              }
                           } else {
                              result = new PetWindowController(16, empty, ImportFailure.UNSUPPORTED_VERSION);
                           }
                        } else {
                           result = new PetWindowController(16, empty, ImportFailure.UNSUPPORTED_VERSION);
                        }
                     } else {
                        result = new PetWindowController(16, empty, ImportFailure.BAD_CREDENTIAL);
                     }
                  } else {
                     result = new PetWindowController(16, empty, ImportFailure.BAD_CONTAINER);
                  }
               }
            }

            AtomicReference callbackRef = (AtomicReference) this.arg4;
            Activity activity = (Activity) this.arg3;
            // The result goes back on the UI thread through app.ui2.BackgroundTask with kind 3 and
            // the file name.
            activity.runOnUiThread(new app.ui2.BackgroundTask(activity, callbackRef, result, fileName, 3));
            return;
         }
         default: {
            // arg0 is a ChatView that receives the pick only when it is present and arg2 is null.
            // arg1 is a file path and arg3 a URI string.
            PickFileHolder pending = PickFileActivity.holder;
            ChatView holder = (ChatView) this.arg0;
            if (holder != null && this.arg2 == null) {
               ChatView view = (ChatView) holder;
               String path = (String) this.arg1;
               // A path wins over a URI, and setting one clears the other, so the view holds at
               // most one. If both are null, neither field changes but the view is still
               // refreshed.
               if (path != null) {
                  view.pickedPath = path;
                  view.pickedUri = null;
               } else {
                  String uri = (String) this.arg3;
                  if (uri != null) {
                     view.pickedUri = uri;
                     view.pickedPath = null;
                  }
               }

               // After refresh, the picker activity in arg4 is finished in every case, including
               // when no view was updated.
               view.refresh();
            }

            ((PickFileActivity) this.arg4).finish();
            return;
         }
      }
   }
}
