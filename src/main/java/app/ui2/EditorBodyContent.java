package app.ui2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import anim.engine.AnimationEngine;
import app.doll.Action;
import app.ui.DhColors;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Body of the action editor page: hands its captured states to ActionEditorDialog.actionEditorPage
 * (framesLoaded is the page's generating flag, frameDetails its map of frame images, playerTime the
 * live renderer's version, showPropertiesDialog the 属性 row's dialog).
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

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        ActionEditorDialog.actionEditorPage(this.dollId, this.colors, this.edgeMode, this.activity, this.currentActionId, this.action, this.fixed,
                this.mode, this.settingsVersion, this.triggerVersion, this.currentFrame, this.player, this.media, this.frameDetails, this.playerTime,
                this.framesLoaded, this.frames, this.frameIndex, this.playing, this.showNameDialog, this.nameText, this.showDescriptionDialog,
                this.descriptionText, this.showSpeedDialog, this.showPropertiesDialog, this.showAnchorDialog, this.showOffsetDialog,
                this.showTriggerDialog, this.showResourceDialog, (ColumnScope) scope, (Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }
}
