package app.ui2;

import android.graphics.Rect;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.ContentScale;

import anim.engine.AnimationEngine;
import app.core.OverlayHelper;
import app.doll.Action;
import app.doll.AnchorLayout;
import app.doll.DollAnimations;
import app.doll.PlacementPrefs;
import app.doll.TriggerConfig;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.ImageShims;
import app.ui.LayoutShims;
import app.ui.RuntimeShims;
import com.norroren.app.MainActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Body of the action editor page: the preview (the media player for Lottie / animated-image
 * actions, else the selected frame), the frame stepper with play / pause and the frame's details,
 * then one row per setting, each opening its dialog (name, description, speed, anchor, offset,
 * triggers for non-fixed slots, resource for media actions, properties); edge actions also get the
 * edge-inset slider.
 */
public final class EditorBodyContent implements Function3 {
    public final String dollId;
    public final DhColors colors;
    public final boolean edgeMode;
    public final MainActivity activity;
    public final MutableState currentActionId;
    public final MutableState action;
    public final boolean fixed;
    public final String mode;
    public final MutableState settingsVersion;
    public final MutableState triggerVersion;
    public final String currentFrame;
    public final AnimationEngine player;
    public final Action media;
    public final MutableState frameDetails;
    public final MutableState playerTime;
    public final MutableState framesLoaded;
    public final MutableState frames;
    public final MutableState frameIndex;
    public final MutableState playing;
    public final MutableState nameText;
    public final MutableState showNameDialog;
    public final MutableState descriptionText;
    public final MutableState showDescriptionDialog;
    public final MutableState showSpeedDialog;
    public final MutableState showPropertiesDialog;
    public final MutableState showAnchorDialog;
    public final MutableState showOffsetDialog;
    public final MutableState showTriggerDialog;
    public final MutableState showResourceDialog;

    public EditorBodyContent(String dollId, DhColors colors, boolean edgeMode, MainActivity activity, MutableState currentActionId, MutableState action,
            boolean fixed, String mode, MutableState settingsVersion, MutableState triggerVersion, String currentFrame, AnimationEngine player,
            Action media, MutableState frameDetails, MutableState playerTime, MutableState framesLoaded, MutableState frames, MutableState frameIndex,
            MutableState playing, MutableState nameText, MutableState showNameDialog, MutableState descriptionText, MutableState showDescriptionDialog,
            MutableState showSpeedDialog, MutableState showPropertiesDialog, MutableState showAnchorDialog, MutableState showOffsetDialog,
            MutableState showTriggerDialog, MutableState showResourceDialog) {
        this.dollId = dollId;
        this.colors = colors;
        this.edgeMode = edgeMode;
        this.activity = activity;
        this.currentActionId = currentActionId;
        this.action = action;
        this.fixed = fixed;
        this.mode = mode;
        this.settingsVersion = settingsVersion;
        this.triggerVersion = triggerVersion;
        this.currentFrame = currentFrame;
        this.player = player;
        this.media = media;
        this.frameDetails = frameDetails;
        this.playerTime = playerTime;
        this.framesLoaded = framesLoaded;
        this.frames = frames;
        this.frameIndex = frameIndex;
        this.playing = playing;
        this.nameText = nameText;
        this.showNameDialog = showNameDialog;
        this.descriptionText = descriptionText;
        this.showDescriptionDialog = showDescriptionDialog;
        this.showSpeedDialog = showSpeedDialog;
        this.showPropertiesDialog = showPropertiesDialog;
        this.showAnchorDialog = showAnchorDialog;
        this.showOffsetDialog = showOffsetDialog;
        this.showTriggerDialog = showTriggerDialog;
        this.showResourceDialog = showResourceDialog;
    }

    /** A click handler that seeds text (when given) and opens a dialog. */
    public static Function0 opener(final MutableState show, final MutableState text, final String value) {
        return new Function0() {
            @Override
            public Object invoke() {
                if (text != null) {
                    text.setValue(value);
                }
                show.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        };
    }

    @Override
    public final Object invoke(Object scope, Object c, Object flags) {
        Composer composer = (Composer) c;
        int changed = ((Number) flags).intValue();
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ComponentStyle style = ComponentStyle.OUTLINED;
        final Action current = (Action) this.action.getValue();
        if (current == null) {
            style.BodyText(((Boolean) this.framesLoaded.getValue()).booleanValue() ? "这个动作已经不在了。" : "正在读取…", null, null, composer, 0, 6);
            return Unit.INSTANCE;
        }
        Modifier preview = LayoutShims.height(LayoutShims.FillWholeMaxWidth, 220.0F);
        // The preview: the media player draws itself, redrawn on each frame it reports.
        if (this.player != null) {
            composer.startReplaceGroup(-1180001);
            final AnimationEngine engine = this.player;
            final MutableState time = this.playerTime;
            CanvasKt.Canvas(preview, new Function1() {
                @Override
                public Object invoke(Object drawScope) {
                    time.getValue();
                    android.graphics.Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(((DrawScope) drawScope).getDrawContext().getCanvas());
                    Rect bounds = canvas.getClipBounds();
                    engine.drawInto(canvas, bounds);
                    return Unit.INSTANCE;
                }
            }, composer, 0);
            composer.endReplaceGroup();
        } else if (this.currentFrame.length() > 0) {
            composer.startReplaceGroup(-1180002);
            boolean frameChanged = composer.changed(this.currentFrame);
            Object cached = composer.rememberedValue();
            if (frameChanged || cached == Composer.Companion.getEmpty()) {
                cached = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(cached);
            }
            MutableState bitmap = (MutableState) cached;
            EffectsKt.LaunchedEffect(this.currentFrame, new BitmapStateLoader(this.currentFrame, bitmap, null), composer, 0);
            if (bitmap.getValue() != null) {
                ImageShims.Image((ImageBitmap) bitmap.getValue(), null, preview, ContentScale.Companion.getFit(), composer, 0);
            }
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1180003);
            style.HintText("还没有帧", null, null, composer, 0, 6);
            composer.endReplaceGroup();
        }
        // Frame stepper and playback.
        final List frameList = (List) this.frames.getValue();
        final MutableState index = this.frameIndex;
        final int selected = ((Number) index.getValue()).intValue();
        if (!frameList.isEmpty()) {
            composer.startReplaceGroup(-1180004);
            Object detail = ((Map) this.frameDetails.getValue()).get(this.currentFrame);
            style.ActionRow("第 " + (selected + 1) + " / " + frameList.size() + " 帧", detail != null ? (String) detail : "", selected > 0,
                    selected < frameList.size() - 1, null, new Function0() {
                        @Override
                        public Object invoke() {
                            index.setValue(Math.max(0, selected - 1));
                            return Unit.INSTANCE;
                        }
                    }, new Function0() {
                        @Override
                        public Object invoke() {
                            index.setValue(Math.min(frameList.size() - 1, selected + 1));
                            return Unit.INSTANCE;
                        }
                    }, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1180005);
            composer.endReplaceGroup();
        }
        if (!frameList.isEmpty() || this.player != null) {
            composer.startReplaceGroup(-1180006);
            final MutableState play = this.playing;
            final boolean isPlaying = ((Boolean) play.getValue()).booleanValue();
            style.button(isPlaying ? "暂停" : "播放", null, 0, true, new Function0() {
                @Override
                public Object invoke() {
                    play.setValue(!isPlaying);
                    return Unit.INSTANCE;
                }
            }, composer, 0, 4);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1180007);
            composer.endReplaceGroup();
        }
        // Settings rows; the layout and triggers are read again whenever their version changes.
        String actionId = (String) this.currentActionId.getValue();
        int layoutVersion = ((Number) this.settingsVersion.getValue()).intValue();
        boolean layoutChanged = composer.changed(layoutVersion) | composer.changed(actionId);
        Object cachedLayout = composer.rememberedValue();
        if (layoutChanged || cachedLayout == Composer.Companion.getEmpty()) {
            cachedLayout = PlacementPrefs.loadLayout(this.activity, this.dollId, actionId);
            composer.updateRememberedValue(cachedLayout);
        }
        AnchorLayout layout = (AnchorLayout) cachedLayout;
        int triggersVersion = ((Number) this.triggerVersion.getValue()).intValue();
        boolean triggersChanged = composer.changed(triggersVersion) | composer.changed(actionId);
        Object cachedTriggers = composer.rememberedValue();
        if (triggersChanged || cachedTriggers == Composer.Companion.getEmpty()) {
            cachedTriggers = PlacementPrefs.loadTriggers(this.activity, this.dollId, actionId);
            composer.updateRememberedValue(cachedTriggers);
        }
        TriggerConfig triggers = (TriggerConfig) cachedTriggers;
        style.SettingRow("名称", current.name, null, null, 0, null, opener(this.showNameDialog, this.nameText, current.name), composer, 0, 16);
        style.SettingRow("描述", current.desc.length() > 0 ? current.desc : "未填写", null, null, 0, null,
                opener(this.showDescriptionDialog, this.descriptionText, current.desc), composer, 0, 16);
        style.SettingRow("分组", this.fixed ? this.mode + " · 固定" : this.mode, null, null, 0, null, null, composer, 0, 16);
        style.SettingRow("播放速度", current.fps + " 帧/秒" + (current.loop ? " · 循环" : ""), null, null, 0, null, opener(this.showSpeedDialog, null, null),
                composer, 0, 16);
        style.SettingRow("锚点", PlacementPrefs.anchorLabel(layout.anchor), null, null, 0, PlacementPrefs.fitLabel(layout.fit),
                opener(this.showAnchorDialog, null, null), composer, 0, 16);
        style.SettingRow("内容偏移", ActionEditorDialog.formatOffset(layout.offsetX, true) + " · " + ActionEditorDialog.formatOffset(layout.offsetY, false),
                null, null, 0, null, opener(this.showOffsetDialog, null, null), composer, 0, 16);
        if (!this.fixed) {
            composer.startReplaceGroup(-1180008);
            ArrayList labels = new ArrayList();
            for (Object trigger : triggers.triggers) {
                labels.add(PlacementPrefs.triggerLabel((String) trigger));
            }
            style.SettingRow("触发方式", String.join("、", labels), null, null, 0, null, opener(this.showTriggerDialog, null, null), composer, 0, 16);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1180009);
            composer.endReplaceGroup();
        }
        if (this.media != null) {
            composer.startReplaceGroup(-1180010);
            style.SettingRow("资源管理", this.media.engine, null, null, 0, null, opener(this.showResourceDialog, null, null), composer, 0, 16);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1180011);
            composer.endReplaceGroup();
        }
        if (this.edgeMode) {
            composer.startReplaceGroup(-1180012);
            final MutableState actionState = this.action;
            final MainActivity host = this.activity;
            final String doll = this.dollId;
            int inset = Math.round(current.edgeInset * 100.0F);
            style.SliderRow("贴边内缩", inset + "%", 50, inset, 0, null, new Function2() {
                @Override
                public Object invoke(Object value, Object done) {
                    Action now = (Action) actionState.getValue();
                    if (now != null && ((Boolean) done).booleanValue()) {
                        DollAnimations.setEdgeInset(host, doll, now.id, ((Number) value).intValue() / 100.0F);
                        actionState.setValue(DollAnimations.findAction(host, doll, now.id));
                        OverlayHelper.requestReload(host);
                    }
                    return Unit.INSTANCE;
                }
            }, composer, 0, 16);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1180013);
            composer.endReplaceGroup();
        }
        style.SettingRow("动作属性", null, null, null, 0, null, opener(this.showPropertiesDialog, null, null), composer, 0, 16);
        return Unit.INSTANCE;
    }
}
