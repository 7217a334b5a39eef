/*
 * Bundles several editor handlers into one Function0: each constructor fixes kind and stores its
 * arguments in generic fields, and invoke switches on kind to read them back with the matching
 * casts. Kind 0 creates an action, 1 saves a renamed copy of an anchor layout, 2 saves a trigger
 * configuration, and 3 saves bounds and leaves the screen. Kind 4 judges a finished drag, and
 * every other kind renames a folder path inside the stored memory list. Branches that change saved
 * data mostly bump a revision state and ask OverlayHelper for a reload. The meaning of each field
 * depends on the kind, so a constructor and its branch must agree on where each value is stored.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.collections.EmptyList;
import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.core.DebugLog;
import app.core.OverlayHelper;
import app.crop.PickFileHolder;
import app.crop.PickFileLauncher;
import app.doll.Action;
import app.doll.ActionStore;
import app.doll.AnchorLayout;
import app.doll.SettingsReader;
import app.doll.PlacementPrefs;
import app.doll.TriggerConfig;
import app.cyvora.MemoryPage;
import app.ui.Navigation;
import app.util.StateMath;
import com.norroren.app.MainActivity;
import com.norroren.app.PickFileActivity;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DollActionTask3 implements Function0 {
    /**
     * Selects the invoke branch. Only the constructors set it, and the third constructor takes it
     * from the caller.
     */
    public final int kind;
    public final Object subject;
    public final Object owner;
    /**
     * Holds the folder string for every kind except 4, where it holds the vertical drag state.
     */
    public final Object path;
    public final Object extra;
    public final MutableState primary;
    public final MutableState secondary;
    public final MutableState tertiary;

    // Creates a new action: edit it directly, pick a file for it, or store it right away.
    public DollActionTask3(Function0 onClose, MainActivity activity, String folder, Function0 onCreated,
                     MutableState nameState, MutableState typeState, MutableState modeState) {
        this.kind = 0;
        this.subject = onClose;
        this.owner = activity;
        this.path = folder;
        this.extra = onCreated;
        this.primary = nameState;
        this.secondary = typeState;
        this.tertiary = modeState;
    }

    // Renames a folder and moves every entry stored below it.
    public DollActionTask3(Activity activity, String folder, String oldPath, Function0 onRenamed,
                     MutableState nameState, MutableState pendingState, MutableState revisionState) {
        // Field roles differ from the other constructors: the activity sits in extra, the old path
        // in owner and the callback in subject, which is where the default branch reads them.
        this.kind = 5;
        this.extra = activity;
        this.path = folder;
        this.owner = oldPath;
        this.subject = onRenamed;
        this.primary = nameState;
        this.secondary = pendingState;
        this.tertiary = revisionState;
    }

    /**
     * Takes kind from the caller. The shown branches that read extra as a MutableState, with
     * subject as a TriggerConfig or a name, are kinds 2 and 3.
     */
    public DollActionTask3(MainActivity activity, String folder, Object subject,
                     MutableState primary, MutableState secondary,
                     MutableState tertiary, MutableState extra, int kind) {
        this.kind = kind;
        this.owner = activity;
        this.path = folder;
        this.subject = subject;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
    }

    // Stores a copy of the layout under a new name.
    public DollActionTask3(MainActivity activity, String folder, String name,
                     AnchorLayout layout, MutableState valueState, MutableState revisionState,
                     MutableState dialogOpen) {
        this.kind = 1;
        this.owner = activity;
        this.path = folder;
        this.subject = name;
        this.extra = layout;
        this.primary = valueState;
        this.secondary = revisionState;
        this.tertiary = dialogOpen;
    }

    // Evaluates a finished drag relative to the measured size of the area.
    public DollActionTask3(PointerInputScope coordinates, List targets,
                     Function2 onRelease, MutableState dragX, MutableState passed,
                     MutableState outcome, MutableState dragY) {
        this.kind = 4;
        this.subject = coordinates;
        this.extra = targets;
        this.owner = onRelease;
        this.primary = dragX;
        this.secondary = passed;
        this.tertiary = outcome;
        this.path = dragY;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                State modeState = this.tertiary;
                // The name is trimmed, and the type is looked up by the index stored in the second
                // state.
                String name = StringsKt.trim((CharSequence) (String) this.primary.getValue()).toString();
                String type = (String) ActionStore.types.get(((Number) this.secondary.getValue()).intValue());
                int mode = ((Number) modeState.getValue()).intValue();
                Function0 onClose = (Function0) this.subject;
                MainActivity activity = (MainActivity) this.owner;
                String folder = (String) this.path;
                // Mode 1 hands off to the import editor and mode 2 to a file picker, both after
                // calling onClose; any other mode creates the action immediately.
                if (mode == 1) {
                    onClose.invoke();
                    ActionEditorDialog.openImport(activity, folder, name, type);
                } else if (((Number) modeState.getValue()).intValue() == 2) {
                    onClose.invoke();
                    PickFileHolder pending = PickFileActivity.pending;
                    // The callback is registered before the picker starts, so the chosen file
                    // reaches FileImportCallback with this folder, name and type.
                    PickFileLauncher.setCallback(new FileImportCallback(activity, folder, name, type, 0));
                    PickFileLauncher.startPickActivity(activity, false);
                } else {
                    // A blank name falls back to a fixed default. A null result shows an error
                    // dialog and skips both onCreated and the animation editor.
                    Action action = ActionStore.create(activity, folder, StringsKt.isBlank(name) ? "\u65b0\u52a8\u4f5c" : name, "", EmptyList.INSTANCE, 12,
                            true, type);
                    if (action == null) {
                        OverlayHelper.showInfoDialog(activity, "\u521b\u5efa\u5931\u8d25",
                                "\u6ca1\u80fd\u4fdd\u5b58\u8fd9\u4e2a\u52a8\u4f5c\uff0c\u8bf7\u91cd\u8bd5\u3002");
                    } else {
                        ((Function0) this.extra).invoke();
                        // The editor opens on the id of the action just created, after onCreated
                        // has run.
                        ActionEditorDialog.openAnimation(activity, folder, action.id);
                    }
                }
                return unit;
            }
            case 1: {
                String value = (String) this.primary.getValue();
                AnchorLayout layout = (AnchorLayout) this.extra;
                String anchor = layout.anchor;
                String name = (String) this.subject;
                float offsetX = layout.offsetX;
                float offsetY = layout.offsetY;
                // The copy keeps the anchor and both offsets of the given layout but takes the
                // name passed to the constructor. It is saved under the key held in the first
                // state.
                AnchorLayout renamed = new AnchorLayout(name, anchor, offsetX, offsetY);
                String folder = (String) this.path;
                MainActivity activity = (MainActivity) this.owner;
                PlacementPrefs.saveLayout(activity, folder, value, renamed);
                // The revision state is raised by one from its current value, and the overlay is
                // reloaded before the dialog flag is set to false.
                this.secondary.setValue(ActionEditorDialog.readInt(this.secondary) + 1);
                OverlayHelper.requestReload(activity);
                this.tertiary.setValue(Boolean.FALSE);
                return unit;
            }
            case 2: {
                String value = (String) this.primary.getValue();
                // Only the priority is kept from the original TriggerConfig; the trigger list
                // comes from the second state.
                TriggerConfig group = new TriggerConfig((List) this.secondary.getValue(), ((TriggerConfig) this.subject).priority);
                String folder = (String) this.path;
                MainActivity activity = (MainActivity) this.owner;
                PlacementPrefs.saveTriggers(activity, folder, value, group);
                this.tertiary.setValue(((Number) this.tertiary.getValue()).intValue() + 1);
                OverlayHelper.requestReload(activity);
                ((MutableState) this.extra).setValue(Boolean.FALSE);
                return unit;
            }
            case 3: {
                // All four values are read when invoke runs, so the saved bounds are whatever the
                // states hold at that moment.
                float x = EditorScreens.currentFloat(this.primary);
                float y = EditorScreens.currentFloatAlt(this.secondary);
                float tertiaryValue = ((Number) this.tertiary.getValue()).floatValue();
                float extraValue = ((Number) ((MutableState) this.extra).getValue()).floatValue();
                String folder = (String) this.path;
                String name = (String) this.subject;
                MainActivity activity = (MainActivity) this.owner;
                SettingsReader.saveBounds(activity, folder, name, x, y, tertiaryValue, extraValue);
                Navigation.popBack(activity);
                return unit;
            }
            case 4: {
                // The measured size is packed: width in the high 32 bits, height in the low 32 bits.
                PointerInputScope coordinator = (PointerInputScope) this.subject;
                // The width is taken from the high half and floored at 1, so the ratio below never
                // divides by zero.
                float width = (int) (DrawOps.pointerAreaSize(coordinator) >> 32);
                if (width < 1.0F) {
                    width = 1.0F;
                }
                // The drag counts as passed when it exceeds 32% of the width in either direction:
                // with width 1000 and dragX -400 the ratio is 0.4, so it passes.
                this.secondary.setValue(Math.abs(((Number) this.primary.getValue()).floatValue() / width) > 0.32F);
                // A passed drag yields 1 when there are targets and 2 when the list is null or
                // empty; a drag that did not pass yields 0.
                int outcome = 2;
                if ((Boolean) this.secondary.getValue()) {
                    Collection targets = (List) this.extra;
                    if (targets != null && !targets.isEmpty()) {
                        outcome = 1;
                    }
                } else {
                    outcome = 0;
                }
                this.tertiary.setValue(outcome);
                // Both offsets are divided by the area size and clamped to -0.5..0.5, so the
                // example's dragX of -400 becomes -0.4, and a dragX of 700 would become 0.5.
                Float dx = Math.max(-0.5F, Math.min(0.5F, ((Number) this.primary.getValue()).floatValue() / width));
                MutableState dragY = (MutableState) this.path;
                Float dy = Math.max(-0.5F,
                        Math.min(0.5F, ((Number) dragY.getValue()).floatValue() / (int) (DrawOps.pointerAreaSize(coordinator) & 0xffffffffL)));
                ((Function2) this.owner).invoke(dx, dy);
                this.primary.setValue(0.0F);
                dragY.setValue(0.0F);
                return unit;
            }
            default: {
                Context context = (Activity) this.extra;
                String folder = (String) this.path;
                MemoryPage panels = MemoryPage.INSTANCE;
                // An empty trimmed name, or one equal to the old path, ends the branch with
                // nothing saved.
                String newPath = StringsKt.trim((CharSequence) (String) this.primary.getValue()).toString();
                if (newPath.length() != 0) {
                    String oldPath = (String) this.owner;
                    if (!newPath.equals(oldPath)) {
                        try {
                            Context applicationContext = context.getApplicationContext();
                            JSONArray entries = SettingsReader.loadMemoryList(applicationContext, folder);
                            int length = entries.length();
                            boolean changed = false;
                            for (int index = 0; index < length; index++) {
                                JSONObject entry = entries.optJSONObject(index);
                                if (entry != null) {
                                    String entryPath = entry.optString("folderPath", "");
                                    String movedPath;
                                    // An entry moves when its path is the old path or lies below
                                    // it. Renaming a/b to c turns a/b into c and a/b/x into c/x,
                                    // while a/bc stays because the prefix check includes the
                                    // slash.
                                    if (entryPath.equals(oldPath)) {
                                        movedPath = newPath;
                                    } else if (entryPath.startsWith(oldPath + "/")) {
                                        movedPath = newPath.concat(entryPath.substring(oldPath.length()));
                                    } else {
                                        movedPath = null;
                                    }
                                    if (movedPath != null) {
                                        entry.put("folderPath", movedPath);
                                        changed = true;
                                    }
                                }
                            }
                            // When no entry matched, the branch returns before saving, so pending,
                            // revision and onRenamed are left untouched.
                            if (!changed) {
                                return unit;
                            }
                            SettingsReader.saveMemoryList(context.getApplicationContext(), folder, entries);
                        } catch (Throwable error) {
                            // Any load or save error is logged and the branch returns, again
                            // without touching the states or the callback.
                            DebugLog.warnWithError("Norroren", "renameFolder \u5931\u8d25", error);
                            return unit;
                        }
                        // After a successful save, the pending state is cleared, the revision
                        // state is passed to StateMath.increment, and onRenamed is invoked.
                        this.secondary.setValue(null);
                        StateMath.increment((Number) this.tertiary.getValue(), 1, this.tertiary);
                        ((Function0) this.subject).invoke();
                    }
                }
                return unit;
            }
        }
    }
}
