/*
 * Runs one of four zero-argument actions picked by caseId, reading and writing the three states
 * and the activity passed in. The types in the states depend on the case. Case 0 reads nameState
 * as group-name text, bioState as a Boolean and avatarState as a number. Case 1 reads nameState as
 * an ImportSession and the other two as Booleans. Case 2 reads all three as the user's name, bio
 * and avatar path and writes them to preferences. The default case reads nameState as a contact id
 * and bioState as profile text.
 */
package app.ui2;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;
import app.chat.ConversationStore;
import app.core.DebugLog;
import app.core.OverlayHelper;
import app.doll.AppPrefs;
import app.doll.DollStore;
import app.doll.ImportSession;
import app.ui.Navigation;
import app.ui3.DimensionFormatter;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProfileActionHandler implements Function0 {
    public final int caseId;
    public final MainActivity activity;
    public final MutableState nameState;
    public final MutableState bioState;
    public final MutableState avatarState;

    public ProfileActionHandler(MainActivity activity, MutableState mstNameState, MutableState mstBioState, MutableState mstAvatarState, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.nameState = mstNameState;
        this.bioState = mstBioState;
        this.avatarState = mstAvatarState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                String rawGroup = (String) this.nameState.getValue();
                MainActivity context = this.activity;
                // normalizeGroupName returns null for a name it rejects, and that null goes
                // straight to the error dialog below.
                String name = DollStore.normalizeGroupName(rawGroup);
                if (name != null) {
                    List list = DollStore.loadGroups(context);
                    // A duplicate name, or a list that already holds 30 groups, also sets name to
                    // null, so every rejected name ends in the same dialog.
                    if (!list.contains(name)) {
                        if (list.size() < 30) {
                            // plus returns a new list with the name appended, which is cast to
                            // ArrayList for saving.
                            DollStore.saveGroups(context, (ArrayList) CollectionsKt.plus(list, name));
                        } else {
                            name = null;
                        }
                    } else {
                        name = null;
                    }
                }
                // The flag is cleared and the counter state is handed to Counter.step with 1
                // whether or not the group was created.
                this.bioState.setValue(false);
                MutableState state = this.avatarState;
                Counter.step((Number) state.getValue(), 1, state);
                if (name == null) {
                    // A failure while showing the dialog is swallowed, so the action still returns
                    // normally.
                    try {
                        OverlayHelper.showInfoDialog(context, "不能创建", "名称是空的、和已有分组重名，或者分组已达上限（30 个）。");
                    } catch (Throwable th) {
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Leaves at once when there is no session or the Boolean in bioState is already
                // true; otherwise it only sets avatarState to true and stays on the screen.
                if (this.nameState.getValue() == null || ((Boolean) this.bioState.getValue()).booleanValue()) {
                    ImportSession importSession = (ImportSession) this.nameState.getValue();
                    if (importSession != null) {
                        // The session is discarded before the state is cleared, so its reference
                        // is not lost first.
                        importSession.discard();
                    }
                    this.nameState.setValue(null);
                    Navigation.popBack(this.activity);
                } else {
                    this.avatarState.setValue(true);
                }
                return Unit.INSTANCE;
            case 2:
                String nameInput = (String) this.nameState.getValue();
                MainActivity activity = this.activity;
                if (activity != null) {
                    // Null counts as empty, the text is trimmed and then cut to 20 characters, so
                    // " Alice " is saved as "Alice" and a 25-character name keeps its first 20.
                    String validatedName = StringsKt.trim(nameInput == null ? "" : nameInput).toString();
                    if (validatedName.length() > 20) {
                        validatedName = validatedName.substring(0, 20);
                        Intrinsics.checkNotNullExpressionValue(validatedName, "substring(...)");
                    }
                    try {
                        // apply() queues the write; any exception is logged and ignored, so the
                        // bio and avatar are still saved.
                        AppPrefs.prefs(activity).edit().putString("my_name", validatedName).apply();
                    } catch (Throwable th2) {
                        DebugLog.warnWithError("NorrorenMyProfile", "ignored", th2);
                    }
                }
                String bioInput = (String) this.bioState.getValue();
                MainActivity activity2 = this.activity;
                if (activity2 != null) {
                    // Same rule as the name, with a 60-character limit.
                    String validatedBio = StringsKt.trim(bioInput == null ? "" : bioInput).toString();
                    if (validatedBio.length() > 60) {
                        validatedBio = validatedBio.substring(0, 60);
                        Intrinsics.checkNotNullExpressionValue(validatedBio, "substring(...)");
                    }
                    try {
                        AppPrefs.prefs(activity2).edit().putString("my_bio", validatedBio).apply();
                    } catch (Throwable th3) {
                        DebugLog.warnWithError("NorrorenMyProfile", "ignored", th3);
                    }
                }
                String avatarPathInput = (String) this.avatarState.getValue();
                // A null path means the avatar is left as it is; empty clears the stored path;
                // anything else replaces it.
                if (avatarPathInput != null) {
                    String oldPath = "";
                    // Clearing writes an empty path but deletes no file.
                    if (avatarPathInput.length() == 0) {
                        MainActivity am = this.activity;
                        if (am != null) {
                            try {
                                AppPrefs.prefs(am).edit().putString("my_avatar", "").apply();
                            } catch (Throwable th4) {
                                DebugLog.warnWithError("NorrorenMyProfile", "ignored", th4);
                            }
                        }
                    } else {
                        MainActivity activity3 = this.activity;
                        if (activity3 != null && avatarPathInput.length() != 0) {
                            try {
                                // The old path is read before it is overwritten so the replaced
                                // file can be deleted afterwards; if the read fails, oldPath stays
                                // empty and nothing is deleted.
                                String existing = AppPrefs.prefs(activity3).getString("my_avatar", "");
                                if (existing != null) {
                                    oldPath = existing;
                                }
                            } catch (Throwable th6) {
                            }
                            try {
                                AppPrefs.prefs(activity3).edit().putString("my_avatar", avatarPathInput).apply();
                                // The previous avatar is only cleaned up when a different one replaced it.
                                if (oldPath.length() > 0 && !oldPath.equals(avatarPathInput)) {
                                    try {
                                        // A failed delete is ignored; the new path is already
                                        // stored.
                                        DollStore.deleteSafeFile(activity3, oldPath);
                                    } catch (Throwable th7) {
                                    }
                                }
                            } catch (Throwable th8) {
                                DebugLog.warnWithError("NorrorenMyProfile", "ignored", th8);
                            }
                        }
                    }
                    // Reset to null once handled, so a later save does not apply the same avatar
                    // again.
                    this.avatarState.setValue(null);
                }
                MutableState autoSaveState = DimensionFormatter.value;
                // Adds 1 to a shared integer state so anything reading DimensionFormatter.value
                // sees a change after each save.
                autoSaveState.setValue(Integer.valueOf(((Number) autoSaveState.getValue()).intValue() + 1));
                Navigation.popBack(this.activity);
                return Unit.INSTANCE;
            default:
                String contactId = (String) this.nameState.getValue();
                // Throws NullPointerException when no contact id is set, before anything is saved.
                Intrinsics.checkNotNull(contactId);
                ConversationStore.saveProfile(this.activity, contactId, (String) this.bioState.getValue());
                // The id is cleared and the counter state is handed to Counter.step with 1 only
                // after saveProfile returns.
                this.nameState.setValue(null);
                MutableState avatarState = this.avatarState;
                Counter.step((Number) avatarState.getValue(), 1, avatarState);
                return Unit.INSTANCE;
        }
    }
}
