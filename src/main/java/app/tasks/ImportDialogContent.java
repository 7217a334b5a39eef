package app.tasks;

import android.view.Gravity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.IconCompat;

import app.backdrop.AnimConstants;
import app.backdrop.ChatUtils;
import app.backdrop.ThemeTypefaces;
import app.backdrop.TouchFeedbackListener;

import app.sheet.ThinkLevelClickListener;

import app.core.DebugLog;
import app.core.MediaSource;
import app.core.OverlayHelper;
import app.core.ResourceLoader;

import app.crop.FilePickListener;

import app.doll.Action;
import app.doll.AnchorLayout;
import app.doll.AppPrefs;
import app.doll.DollAnimations;
import app.doll.NorrorenImporter;
import app.doll.SettingsReader;
import app.doll.ImportError2;
import app.doll.MemoryNote;
import app.doll.NormalizedBox;
import app.doll.Persona;


import app.cyvora.ModelPickerHolder;
import app.telrelix.FrameLoadTask;

import app.telrelix.AnimationSequence;
import app.telrelix.BubbleView;
import app.telrelix.NorrorenRenderer;
import app.telrelix.FlingExecutor;
import app.telrelix.FrameClock;

import anim.engine.AnimatedImageFile;
import anim.engine.AnimationEngine;
import anim.engine.EngineRegistry;
import anim.engine.LottieFile;


import app.ui2.StateToggleAction;
import app.ui2.StateUpdateAction;




import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import com.norroren.app.MainActivity;

import app.autofill.CompatHelper;
import app.autofill.ValueHolder;





import kotlin.io.FilesKt;






import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;






import org.json.JSONObject;









import kotlin.sequences.SequencesKt;
import app.core.CollectionShims;




import app.ui2.Counter;




import app.collections.ArrayMapIterator;

import app.core.TextShims;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;





/**
 * Several unrelated behaviours share this class. Each constructor sets kind and fills primary,
 * secondary and tertiary with its own types, and each method casts the slots to the types one
 * particular constructor stored. Calling a method on an instance built by a different constructor
 * fails with ClassCastException or reads null slots.
 */
public final class ImportDialogContent implements FilePickListener {
    public int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * The boolean is ignored, and all three slots stay null.
     */
    public ImportDialogContent(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Rebuilds both level rows from scratch; removeAllViews runs first so repeated calls do not
     * stack duplicates. The level from AppPrefs must be 0–5, since it indexes LEVEL_NAMES and is
     * compared against six hard-coded positions.
     */
    public final void invoke() {
        Context context = (Context) this.primary;
        int M3 = AppPrefs.thinkingLevel(context);
        LinearLayout linearLayout = (LinearLayout) this.secondary;
        linearLayout.removeAllViews();
        LinearLayout linearLayout2 = (LinearLayout) this.tertiary;
        linearLayout2.removeAllViews();
        linearLayout.addView(ChatUtils.iconView(24.0f, 2131165305, AnimConstants.ACCENT, context), new LinearLayout.LayoutParams(AnimConstants.dp(context, 46.0f), AnimConstants.dp(context, 46.0f)));
        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        linearLayout3.setPadding(AnimConstants.dp(context, 10.0f), 0, 0, 0);
        TextView textView = new TextView(context);
        textView.setText(AppPrefs.LEVEL_NAMES[M3]);
        textView.setTextSize(19.0f);
        textView.setTextColor(AnimConstants.ACCENT);
        textView.setTypeface(ThemeTypefaces.bold(context));
        linearLayout3.addView(textView);
        LinearLayout linearLayout4 = new LinearLayout(context);
        linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout4.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = AnimConstants.dp(context, 8.0f);
        linearLayout3.addView(linearLayout4, layoutParams);
        // Six track segments of weight 1 share the row. The selected one is 8dp tall and the
        // others 5dp, and the last has no right margin. Gravity 16 centres them vertically.
        for (int levelIndex = 0; levelIndex < 6; levelIndex++) {
            boolean z = levelIndex == M3;
            TextView textView2 = new TextView(context);
            textView2.setTypeface(ThemeTypefaces.regular(context));
            textView2.setBackground(AnimConstants.roundedBackground(z ? AnimConstants.ACCENT : AnimConstants.TRACK, context, 3.0f));
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, AnimConstants.dp(context, z ? 8.0f : 5.0f), 1.0f);
            String[] strArr = AppPrefs.LEVEL_KEYS;
            layoutParams2.rightMargin = levelIndex == 5 ? 0 : AnimConstants.dp(context, 5.0f);
            layoutParams2.gravity = Gravity.CENTER_VERTICAL;
            textView2.setLayoutParams(layoutParams2);
            textView2.setClickable(true);
            textView2.setOnClickListener(new ThinkLevelClickListener(this, levelIndex));
            linearLayout4.addView(textView2);
        }
        TextView textView3 = new TextView(context);
        textView3.setTypeface(ThemeTypefaces.regular(context));
        textView3.setText("拖不动也没关系，点刻度就行");
        textView3.setTextSize(12.0f);
        textView3.setTextColor(AnimConstants.MUTED);
        textView3.setPadding(0, AnimConstants.dp(context, 10.0f), 0, 0);
        linearLayout3.addView(textView3);
        linearLayout.addView(linearLayout3, new LinearLayout.LayoutParams(0, -2, 1.0f));
        String[] strArr2 = AppPrefs.LEVEL_KEYS;
        // Second row: the same six levels as labelled chips with gravity 17 (centre). Both rows
        // use ThinkLevelClickListener with the same index.
        for (int levelIndex = 0; levelIndex < 6; levelIndex++) {
            boolean chipSelected = levelIndex == M3;
            TextView textView4 = new TextView(context);
            textView4.setText(AppPrefs.LEVEL_NAMES[levelIndex]);
            textView4.setTextSize(12.0f);
            textView4.setGravity(Gravity.CENTER);
            textView4.setTextColor(chipSelected ? AnimConstants.ON_ACCENT : AnimConstants.MUTED);
            textView4.setTypeface(ThemeTypefaces.bold(context));
            textView4.setPadding(0, AnimConstants.dp(context, 7.0f), 0, AnimConstants.dp(context, 7.0f));
            textView4.setBackground(AnimConstants.roundedBackground(chipSelected ? AnimConstants.ACCENT : AnimConstants.faded(AnimConstants.SURFACE), context, 8.0f));
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, -2, 1.0f);
            layoutParams3.rightMargin = levelIndex == 5 ? 0 : AnimConstants.dp(context, 5.0f);
            textView4.setLayoutParams(layoutParams3);
            textView4.setClickable(true);
            textView4.setOnClickListener(new ThinkLevelClickListener(this, levelIndex));
            textView4.setOnTouchListener(new TouchFeedbackListener(0));
            linearLayout2.addView(textView4);
        }
    }

    /**
     * The boolean flags a failed pick; when it is set, or no paths arrived, an error dialog is
     * shown. Only the first path is read. Kind 2 imports a character card onto the owner in
     * secondary; every other kind stores the file as a memory note.
     */
    @Override
    public final void onSelectionChanged(List paths, boolean z) {
        switch (this.kind) {
            case 2: {
                MainActivity mainActivity2 = (MainActivity) this.primary;
                if (z || paths.isEmpty()) {
                    OverlayHelper.showInfoDialog(mainActivity2, "导入失败", "没能读取选中的文件，请重试。");
                    return;
                }
                String str = (String) paths.get(0);
                String raw;
                try {
                    raw = FilesKt.readText(new File(str), Charsets.UTF_8);
                } catch (Throwable th2) {
                    DebugLog.warnWithError("NorrorenPersona", "读取角色卡失败", th2);
                    OverlayHelper.showInfoDialog(mainActivity2, "导入失败", "读不了这个文件，换一个再试。");
                    return;
                }
                String trimmed = StringsKt.trim(raw).toString();
                ImportedCard parsedCard = null;
                parse: {
                    if (trimmed != null && trimmed.length() != 0) {
                        JSONObject jSONObject;
                        try {
                            jSONObject = new JSONObject(trimmed);
                        } catch (Throwable unused) {
                            DebugLog.info("NorrorenPersona", "[import] 不是 JSON");
                            break parse;
                        }
                        // Recognised shapes, tried in order: schema "norroren_card"; a "spec"
                        // starting with "chara_card" plus a "data" object; a "data" object with
                        // description or first_mes; top-level description, personality or
                        // first_mes. The last two are parsed as "chara_card_v2". Anything else
                        // only logs its keys.
                        if ("norroren_card".equals(jSONObject.optString("schema"))) {
                            String optString = jSONObject.optString("name", "");
                            Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                            String optString2 = jSONObject.optString("persona", "");
                            Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                            Persona parsePersona = NorrorenImporter.parsePersona(jSONObject.optJSONObject("spec"));
                            parsedCard = new ImportedCard(optString, optString2, parsePersona, "Norroren");
                        } else {
                            JSONObject optJSONObject = jSONObject.optJSONObject("data");
                            if (optJSONObject != null) {
                                String optString3 = jSONObject.optString("spec");
                                Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
                                // optString returns "" for a missing key, so a card without spec
                                // falls through to the data checks.
                                if (TextShims.startsWith(optString3, "chara_card")) {
                                    String optString4 = jSONObject.optString("spec");
                                    Intrinsics.checkNotNullExpressionValue(optString4, "optString(...)");
                                    parsedCard = SettingsReader.parseTavernCard(optString4, optJSONObject);
                                    break parse;
                                }
                            }
                            if (optJSONObject != null && (optJSONObject.has("description") || optJSONObject.has("first_mes"))) {
                                parsedCard = SettingsReader.parseTavernCard("chara_card_v2", optJSONObject);
                            } else if (!jSONObject.has("description") && !jSONObject.has("personality")
                                    && !jSONObject.has("first_mes")) {
                                Iterator keys = jSONObject.keys();
                                Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
                                DebugLog.info("NorrorenPersona",
                                        "[import] 认不出结构的键：" + CollectionShims.join(SequencesKt.asSequence(keys), ","));
                            } else {
                                parsedCard = SettingsReader.parseTavernCard("chara_card_v2", jSONObject);
                            }
                        }
                    }
                }
                if (parsedCard == null) {
                    OverlayHelper.showInfoDialog(mainActivity2, "认不出这张卡", "支持酒馆（Tavern）角色卡与 Norroren 导出的角色卡（.json）。");
                } else {
                    Intrinsics.checkNotNullParameter(mainActivity2, "ctx");
                    String ownerId = (String) this.secondary;
                    apply: {
                        // Needs a non-empty owner id. The persona text goes to prefs before
                        // applyPersona runs. If applyPersona throws, that text stays in place and
                        // the write-failure dialog is shown.
                        if (ownerId != null && ownerId.length() != 0) {
                            try {
                                String persona = parsedCard.persona;
                                AppPrefs.prefs(mainActivity2).edit().putString(SettingsReader.scopedKey(ownerId, "persona"), persona).apply();
                                SettingsReader.savePersonaSpec(mainActivity2, ownerId, parsedCard.payload);
                            } catch (Throwable th3) {
                                DebugLog.warnWithError("NorrorenPersona", "apply 失败", th3);
                                break apply;
                            }
                            String cardName = parsedCard.name;
                            String label = cardName.length() == 0 ? "这张卡" : cardName;
                            OverlayHelper.showInfoDialog(mainActivity2,
                                    Counter.join(new StringBuilder("已导入 "), parsedCard.source, " 角色卡"),
                                    label.concat(" 的设定已覆盖到这只人偶上。"));
                            ((Function0) this.tertiary).invoke();
                            return;
                        }
                    }
                    OverlayHelper.showInfoDialog(mainActivity2, "导入失败", "写入时出错了，请重试。");
                }
                return;
            }
            default: {
                Context mainActivity = (MainActivity) this.primary;
                if (z || paths.isEmpty()) {
                    OverlayHelper.showInfoDialog(mainActivity, "导入失败", "没能读取选中的文件，请重试。");
                    return;
                }
                String filePath = (String) paths.get(0);
                String raw2;
                try {
                    raw2 = FilesKt.readText(new File(filePath), Charsets.UTF_8);
                } catch (Throwable th3) {
                    DebugLog.warnWithError("Norroren", "读取导入文件失败", th3);
                    OverlayHelper.showInfoDialog(mainActivity, "导入失败", "读不了这个文件，换一个再试。");
                    return;
                }
                String trimmed2 = StringsKt.trim(raw2).toString();
                // A file that is empty or whitespace only is rejected before anything is stored.
                if (trimmed2.length() == 0) {
                    OverlayHelper.showInfoDialog(mainActivity, "导入失败", "这个文件是空的。");
                    return;
                }
                String name = new File(filePath).getName();
                MemoryNote memoryNote = new MemoryNote();
                // The title is the file name cut to 24 chars.
                if (name.length() > 24) {
                    name = name.substring(0, 24);
                    Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
                }
                memoryNote.title = name;
                // A body over 2,000 chars is cut and given a trailing ellipsis, so a 5,000-char
                // file is stored as 2,001 chars.
                if (trimmed2.length() > 2000) {
                    String substring = trimmed2.substring(0, 2000);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    trimmed2 = substring.concat("…");
                }
                memoryNote.setContent(trimmed2);
                memoryNote.folderPath = "导入";
                memoryNote.source = "manual";
                String dollId = (String) this.secondary;
                // A null owner id throws here, before anything is saved.
                Intrinsics.checkNotNullParameter(dollId, "<set-?>");
                memoryNote.originDoll = dollId;
                memoryNote.tags = CollectionsKt.arrayListOf(new String[]{"导入"});
                Context applicationContext = mainActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                SettingsReader.appendMemory(applicationContext, dollId, memoryNote);
                OverlayHelper.showInfoDialog(mainActivity, "已导入", "存成了一条记忆，在「导入」文件夹里。");
                ((StateUpdateAction) this.tertiary).invoke();
                return;
            }
        }
    }

    public ImportDialogContent(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    public ImportDialogContent(ImportError2 importError2) {
        this(EmptyList.INSTANCE, importError2, EmptyList.INSTANCE);
    }

    /**
     * Only profiles is null-checked; secondary holds the selected id.
     */
    public ImportDialogContent(List profiles, ImportError2 selectedId, List conversations) {
        this.kind = 26;
        Intrinsics.checkNotNullParameter(profiles, "profiles");
        this.primary = profiles;
        this.secondary = selectedId;
        this.tertiary = conversations;
    }

}
