/*
 * Builds the per-character settings cards as Compose content lambdas. One class covers six bodies,
 * and the int given at construction picks which one invoke draws: 0 to 4 select explicit cases and
 * any other value selects the last. Each body receives the card or page scope, the Composer and
 * the changed-flag int, then either skips its group or emits rows through ComponentStyle. Click
 * callbacks come from the composer's remembered slots and are rebuilt only when the activity
 * instance or the character id changes, so the number and order of remember blocks in each case
 * must stay fixed between recompositions.
 */
package app.ui2;

import androidx.compose.foundation.layout.ColumnScope;
import app.ui.ComposeValues;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.SharedPreferences;

import app.doll.AppPrefs;
import app.doll.SettingsReader;
import app.cyvora.ActivityAction;
import app.ui.ComponentStyle;
import com.norroren.app.MainActivity;
import com.norroren.app.R;

/**
 * Implemented as Function3 so one instance can be passed where a three-argument composable content
 * lambda is expected; all three arguments arrive untyped and each case casts them itself.
 */
public final class CharacterSettingsCards implements Function3 {
    /**
     * Picks the body invoke draws and is fixed for the life of the instance, so each object always
     * renders the same card.
     */
    public final int index;
    public final MainActivity activity;
    /**
     * The character the card edits; it scopes the preference keys and also serves as a remember
     * key, so a different id rebuilds the click callbacks.
     */
    public final String characterId;

    /**
     * The index is the last parameter here, although it is the first field.
     */
    public CharacterSettingsCards(MainActivity mainActivity, String str, int cardIndex) {
        this.index = cardIndex;
        this.activity = mainActivity;
        this.characterId = str;
    }

    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        // Cases 0, 2, 3 and 4 and the default expect a Card scope, and case 1 expects a Page
        // scope; the null check on the scope throws before anything is drawn.
        switch (this.index) {
            case 0: {
                ColumnScope card = (ColumnScope) obj;
                Composer composer = (Composer) composerArg;
                int dirty = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(card, "$this$Card");
                // The group is skipped only when dirty & 0x11 equals 16: dirty = 16 goes to
                // skipToGroupEnd, while dirty = 0 or 17 runs the body. The low bit dirty & 1 is
                // passed to shouldExecute as well.
                if (composer.shouldExecute((dirty & 0x11) != 16, dirty & 1)) {
                    ComponentStyle componentStyle = ComponentStyle.OUTLINED;
                    MainActivity mainActivity = this.activity;
                    Intrinsics.checkNotNullParameter(mainActivity, "ctx");
                    // Values are read from preferences on each run of this body, not held in
                    // Compose state, so the field shows whatever was last stored under the scoped
                    // key.
                    SharedPreferences preferences = AppPrefs.prefs(mainActivity);
                    String characterId = this.characterId;
                    // Clamped to 0..100 with a default of 60 when the key is absent; a stored 150
                    // shows as 100 and a stored -5 shows as 0.
                    int bgAlpha = Math.max(0, Math.min(100, preferences.getInt(SettingsReader.scopedKey(characterId, "chatbg_alpha"), 60)));
                    // Uses the non-short-circuit | so both changed checks always run; each check
                    // records its value in the composer's slots, and skipping one would shift
                    // every later comparison.
                    boolean changed = composer.changedInstance(mainActivity) | composer.changed(characterId);
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = ComposeValues.Empty;
                    // The callback is rebuilt when either key changed or the slot is still Empty
                    // on first composition; otherwise the stored instance is reused, so the field
                    // keeps receiving the same lambda object.
                    if (changed || rememberedValue == empty) {
                        // DialogRouter variant 6 is passed as the transparency field's
                        // two-argument callback; variant 7 plays the same role for the blur field
                        // below.
                        rememberedValue = new DialogRouter(mainActivity, characterId, 6);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The 100 passed here is the same bound the value was clamped to above, and
                    // bgAlpha is the value shown.
                    componentStyle.LabeledTextField("背景图透明度", "越大图越实；0 = 完全看不见图", 100, bgAlpha, R.drawable.ic_visibility, null, (Function2) rememberedValue, composer, 12607926, 32);
                    // Reads preferences again instead of reusing the earlier instance; blur is
                    // clamped to 0..24 with a default of 0, so an unset key shows 0 and a stored
                    // 30 shows 24.
                    int blur = Math.max(0, Math.min(24, AppPrefs.prefs(mainActivity).getInt(SettingsReader.scopedKey(characterId, "chatbg_blur"), 0)));
                    // This is the second remember block in this case, and its slot follows the
                    // first; both blocks must run on every composition and in this order.
                    boolean changed2 = composer.changedInstance(mainActivity) | composer.changed(characterId);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new DialogRouter(mainActivity, characterId, 7);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    componentStyle.LabeledTextField("背景毛玻璃", "让这张图更糊一些（0 = 不模糊）", 24, blur, R.drawable.ic_blur_on, null, (Function2) rememberedValue2, composer, 12607926, 32);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // The only case with a Page receiver; it hands the whole body to
            // ActionEditorDialog.EIGHT with the activity, the character id and a changed mask of
            // 0.
            case 1: {
                ColumnScope page = (ColumnScope) obj;
                Composer composer = (Composer) composerArg;
                int dirty = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(page, "$this$Page");
                if (composer.shouldExecute((dirty & 0x11) != 16, dirty & 1)) {
                    ActionEditorDialog.EIGHT.renderContent(this.activity, this.characterId, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ColumnScope card = (ColumnScope) obj;
                Composer composer = (Composer) composerArg;
                int dirty = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(card, "$this$Card");
                if (composer.shouldExecute((dirty & 0x11) != 16, dirty & 1)) {
                    // This description line consumes no remembered slot, unlike the two rows that
                    // follow it.
                    ComponentStyle.FILLED.BodyText("她是谁、怎么说话、开场说什么，都在这里。", null, null, composer, 3078, 6);
                    ComponentStyle componentStyle2 = ComponentStyle.OUTLINED;
                    Integer icon = R.drawable.ic_face;
                    MainActivity mainActivity2 = this.activity;
                    boolean changedActivity = composer.changedInstance(mainActivity2);
                    String characterId = this.characterId;
                    boolean changed = changedActivity | composer.changed(characterId);
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = ComposeValues.Empty;
                    if (changed || rememberedValue == empty) {
                        // DollActionRunnable variants 21 and 22 are the click handlers for the two
                        // rows; both capture the character id, so they are keyed on it as well as
                        // on the activity.
                        rememberedValue = new DollActionRunnable(mainActivity2, characterId, 21);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Badge takes the remembered Function0 as its click action; the trailing int
                    // flags are the same for every Badge row in this class.
                    componentStyle2.Badge("角色设定", null, icon, "性格 / 世界观 / 说话风格 / 开场白", null, false, (Function0) rememberedValue, composer, 100666758, 114);
                    Integer icon2 = R.drawable.ic_time;
                    boolean changed2 = composer.changedInstance(mainActivity2) | composer.changed(characterId);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new DollActionRunnable(mainActivity2, characterId, 22);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    componentStyle2.Badge("交谈内容", null, icon2, "她随机冒出的台词，一条一句", null, false, (Function0) rememberedValue2, composer, 100666758, 114);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ColumnScope card = (ColumnScope) obj;
                Composer composer = (Composer) composerArg;
                int dirty = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(card, "$this$Card");
                if (composer.shouldExecute((dirty & 0x11) != 16, dirty & 1)) {
                    // Same layout as case 2: a body line first, then a sequence of rows, each with
                    // its own remember block.
                    ComponentStyle.FILLED.BodyText("只影响这一个角色长什么样、用哪个模型回应。", null, null, composer, 3078, 6);
                    ComponentStyle componentStyle3 = ComponentStyle.OUTLINED;
                    Integer icon = R.drawable.ic_tune;
                    MainActivity mainActivity3 = this.activity;
                    boolean changedActivity = composer.changedInstance(mainActivity3);
                    String characterId = this.characterId;
                    boolean changed = changedActivity | composer.changed(characterId);
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = ComposeValues.Empty;
                    if (changed || rememberedValue == empty) {
                        // Variants 24, 25 and 26 each capture the character id, so each of them is
                        // keyed on both the activity and the id.
                        rememberedValue = new DollActionRunnable(mainActivity3, characterId, 24);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    componentStyle3.Badge("模型与生成参数", null, icon, "独立供应商、聊天模型、思考与采样参数", null, false, (Function0) rememberedValue, composer, 100666758, 114);
                    Integer icon2 = R.drawable.ic_database;
                    boolean changed2 = composer.changedInstance(mainActivity3) | composer.changed(characterId);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new DollActionRunnable(mainActivity3, characterId, 25);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    componentStyle3.Badge("模型管理", null, icon2, "查看当前模型、替换或导入素材", null, false, (Function0) rememberedValue2, composer, 100666758, 114);
                    Integer icon3 = R.drawable.ic_replace;
                    boolean changed3 = composer.changedInstance(mainActivity3) | composer.changed(characterId);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new DollActionRunnable(mainActivity3, characterId, 26);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    componentStyle3.Badge("更换模型", null, icon3, "替换视觉模型；人格与记忆不变", null, false, (Function0) rememberedValue3, composer, 100666758, 114);
                    Integer icon4 = R.drawable.ic_storage;
                    // Only the activity is checked because ActivityAction variant 5 receives no
                    // character id; this row behaves the same for every character.
                    boolean changed4 = composer.changedInstance(mainActivity3);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed4 || rememberedValue4 == empty) {
                        rememberedValue4 = new ActivityAction(mainActivity3, 5);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    // This is the fourth remember block in this case; adding or removing a row
                    // above it changes which slot it reads.
                    componentStyle3.Badge("提供商与模型列表", null, icon4, "接口地址、密钥与可用模型", null, false, (Function0) rememberedValue4, composer, 100666758, 114);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ColumnScope card = (ColumnScope) obj;
                Composer composer = (Composer) composerArg;
                int dirty = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(card, "$this$Card");
                if (composer.shouldExecute((dirty & 0x11) != 16, dirty & 1)) {
                    // Same pattern again, with one character-scoped row and one activity-scoped
                    // row.
                    ComponentStyle.FILLED.BodyText("记忆按角色分库，与其它人偶完全隔离。", null, null, composer, 3078, 6);
                    ComponentStyle componentStyle4 = ComponentStyle.OUTLINED;
                    Integer icon = R.drawable.ic_library_books;
                    MainActivity mainActivity4 = this.activity;
                    boolean changedActivity = composer.changedInstance(mainActivity4);
                    String characterId = this.characterId;
                    boolean changed = changedActivity | composer.changed(characterId);
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = ComposeValues.Empty;
                    if (changed || rememberedValue == empty) {
                        // Variant 27 captures the character id, so it is keyed on both values.
                        rememberedValue = new DollActionRunnable(mainActivity4, characterId, 27);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    componentStyle4.Badge("记忆库", null, icon, "她记住的条目、来源与关联", null, false, (Function0) rememberedValue, composer, 100666758, 114);
                    Integer icon2 = R.drawable.ic_settings;
                    // Keyed on the activity alone, because ActivityAction variant 6 is not tied to
                    // this character.
                    boolean changed2 = composer.changedInstance(mainActivity4);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new ActivityAction(mainActivity4, 6);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    componentStyle4.Badge("记忆库设置", null, icon2, "抽取与检索策略（全局）", null, false, (Function0) rememberedValue2, composer, 100666758, 114);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any index other than 0 to 4 lands here, so an out-of-range index still draws this
            // card instead of failing.
            default: {
                ColumnScope card = (ColumnScope) obj;
                Composer composer = (Composer) composerArg;
                int dirty = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(card, "$this$Card");
                if (composer.shouldExecute((dirty & 0x11) != 16, dirty & 1)) {
                    ComponentStyle componentStyle5 = ComponentStyle.OUTLINED;
                    Integer icon = R.drawable.ic_palette;
                    MainActivity mainActivity5 = this.activity;
                    boolean changedActivity = composer.changedInstance(mainActivity5);
                    String characterId = this.characterId;
                    boolean changed = changedActivity | composer.changed(characterId);
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = ComposeValues.Empty;
                    if (changed || rememberedValue == empty) {
                        // Variant 28 captures the character id and is rebuilt when either the
                        // activity or the id changes.
                        rememberedValue = new DollActionRunnable(mainActivity5, characterId, 28);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    componentStyle5.Badge("外观设置", null, icon, "当前好友的聊天背景与她发出的气泡", null, false, (Function0) rememberedValue, composer, 100666758, 114);
                    Integer icon2 = R.drawable.ic_person;
                    // Keyed on the activity only, because ActivityAction variant 7 takes no
                    // character id.
                    boolean changed2 = composer.changedInstance(mainActivity5);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new ActivityAction(mainActivity5, 7);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    componentStyle5.Badge("我的资料", null, icon2, "我自己的头像与昵称", null, false, (Function0) rememberedValue2, composer, 100666758, 114);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
