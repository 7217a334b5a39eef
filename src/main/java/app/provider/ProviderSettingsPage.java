/*
 * Composes the provider edit page: two input cards, a live preview of the chat and model-list
 * URLs, an options card, an optional status notice and a button row with back, test and save
 * actions. invoke reads the page's MutableStates while composing, so any state change recomposes
 * the preview and the notice. The action objects for the three buttons are cached in the
 * composer's remembered slots and rebuilt only when the values they were built from change.
 * ProviderSaveAction takes these states positionally, so the order in which they are passed
 * decides which form value it treats as id, name, key and so on.
 */
package app.provider;

import app.core.StringConcat;

import app.ui.AlignmentValues;
import app.ui.ArrangementValues;
import app.ui.ComposeCalls;
import app.ui.ComposeValues;
import app.ui.LayoutShims;
import app.ui.NodeShims;
import app.ui.RuntimeShims;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import androidx.compose.foundation.layout.RowKt;

import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import android.app.Activity;

import app.norroren.nav.RouteActions;
import app.memory.ApiConfig;
import app.memory.ApiRequests;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui2.ArtistImportAction;
import app.ui2.AvatarSettings;
import app.ui2.PageComposable;
import app.ui2.UiLambda;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Used as a composable content lambda: the first argument is ignored, the second is the Composer
 * and the third is the changed-flags integer.
 */
public final class ProviderSettingsPage implements Function3 {
    public final DhColors theme;
    public final MutableState nameState;
    public final MutableState descriptionState;
    public final MutableState baseUrlState;
    public final MutableState apiKeyState;
    public final MutableState modelsState;
    public final MutableState chatState;
    public final MutableState imageState;
    public final MutableState audioState;
    public final MutableState videoState;
    public final Activity activity;
    public final MutableState statusState;
    public final MutableState savingState;
    public final MutableState errorState;
    public final MutableState resultState;
    public final MutableState messageState;
    public final MutableState testingState;
    public final boolean returnToList;
    public final ApiConfig provider;

    public ProviderSettingsPage(DhColors theme, MutableState nameState, MutableState descriptionState, MutableState baseUrlState,
            MutableState apiKeyState, MutableState modelsState, MutableState chatState, MutableState imageState, MutableState audioState, MutableState videoState,
            Activity activity, MutableState statusState, MutableState savingState, MutableState errorState, MutableState resultState, MutableState messageState,
            MutableState testingState, boolean returnToList, ApiConfig provider) {
        this.theme = theme;
        this.nameState = nameState;
        this.descriptionState = descriptionState;
        this.baseUrlState = baseUrlState;
        this.apiKeyState = apiKeyState;
        this.modelsState = modelsState;
        this.chatState = chatState;
        this.imageState = imageState;
        this.audioState = audioState;
        this.videoState = videoState;
        this.activity = activity;
        this.statusState = statusState;
        this.savingState = savingState;
        this.errorState = errorState;
        this.resultState = resultState;
        this.messageState = messageState;
        this.testingState = testingState;
        this.returnToList = returnToList;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // shouldExecute decides from the change bits whether to compose the body or skip the whole
        // group.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            MutableState nameState = this.nameState;
            MutableState descriptionState = this.descriptionState;
            MutableState baseUrlState = this.baseUrlState;
            MutableState apiKeyState = this.apiKeyState;
            MutableState modelsState = this.modelsState;
            DhColors theme = this.theme;
            // The integer passed to rememberComposableLambda is a fixed key that keeps each card's
            // lambda identity stable across recompositions.
            componentStyle.Card(null, false, null, 0, ComposeCalls.rememberComposableLambda(891804362,
                    new PageComposable(nameState, descriptionState, baseUrlState, apiKeyState, modelsState, theme),
                    composer), composer, 1769472, 31);
            componentStyle.Card(null, false, null, 0,
                    ComposeCalls.rememberComposableLambda(-1761493773, new UiLambda(3, this.chatState, this.imageState), composer), composer,
                    1769472, 31);
            ComponentStyle componentStyle2 = ComponentStyle.FILLED;
            String urlValue = (String) baseUrlState.getValue();
            // Despite its name, this holds the apiKeyState value, and that value is the one set as
            // the chat path for the preview.
            String modelsValue = (String) apiKeyState.getValue();
            // A throwaway config is built on every recomposition only to compute preview URLs; it
            // is never stored.
            ApiConfig apiConfig = new ApiConfig();
            apiConfig.baseUrl = ApiRequests.normalizeBaseUrl(StringsKt.trim(urlValue).toString());
            apiConfig.chatPath = StringsKt.trim(modelsValue).toString();
            String chatUrl = ApiRequests.chatUrl(apiConfig, "");
            // An empty chat URL selects the single placeholder line. Otherwise the notice shows
            // two lines: the chat URL and the models URL built from the same config.
            componentStyle2.Notice(chatUrl.length() == 0
                    ? "\u5bf9\u8bdd\u5730\u5740\uff1a\u8fd8\u6ca1\u586b API Base Url"
                    : StringConcat.concat("\u5bf9\u8bdd\u5730\u5740\uff1a", chatUrl, "\n\u6a21\u578b\u5217\u8868\uff1a",
                            ApiRequests.modelsUrl(apiConfig)),
                    null, null, composer, 3072, 6);
            MutableState resultState = this.resultState;
            MutableState audioState = this.audioState;
            MutableState videoState = this.videoState;
            Activity activity = this.activity;
            MutableState statusState = this.statusState;
            MutableState savingState = this.savingState;
            MutableState errorState = this.errorState;
            componentStyle.Card(null, false, null, 0, ComposeCalls.rememberComposableLambda(-1517956910, new AvatarSettings(audioState, videoState,
                    activity, statusState, savingState, errorState, resultState), composer), composer, 1769472, 31);
            MutableState messageState = this.messageState;
            String message = (String) messageState.getValue();
            MutableState testingState = this.testingState;
            // Each branch opens a replace group with its own key, so the slot table keeps the
            // notice and no-notice layouts apart. The shared endReplaceGroup closes whichever
            // group was opened.
            if (message != null) {
                composer.startReplaceGroup(1945220458);
                String shownMessage = (String) messageState.getValue();
                // The notice is drawn in the ok color while testingState is true and in the error
                // color otherwise. ProviderSaveAction sets this state to true on each run through
                // its connecting slot.
                long color = ((Boolean) testingState.getValue()).booleanValue() ? theme.ok : theme.error;
                componentStyle2.Notice(shownMessage, null, Long.valueOf(color), composer, 3072, 2);
            } else {
                composer.startReplaceGroup(1933866150);
            }
            composer.endReplaceGroup();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillWidth = ComposeValues.FillWholeMaxWidth;
            float gap = 8;
            Modifier rowModifier = LayoutShims.padding(fillWidth, 0.0F, 14, 0.0F, gap, 5);
            Alignment.Vertical vertical = AlignmentValues.CenterVertically;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, vertical, composer, 48);
            int keyHash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 nodeFactory = NodeShims.Constructor;
            // The Row is emitted by hand. A new node is created only while the composer is
            // inserting; otherwise the existing node is reused, and in both cases its measure
            // policy, locals, key hash and modifier are applied afterwards.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, rowPolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, locals);
            RuntimeShims.set(composer, keyHash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, materialized);
            // The back button reads differently when the page was opened from the list, but it
            // runs the same RouteActions either way.
            String backLabel = this.returnToList ? "\u8fd4\u56de\u5217\u8868" : "\u53d6\u6d88";
            // The back action is rebuilt only when the Activity instance changes or the slot is
            // still empty; otherwise the cached action is reused.
            boolean activityChanged = composer.changedInstance(activity);
            Object back = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            if (activityChanged || back == empty) {
                back = new RouteActions(activity, 2);
                composer.updateRememberedValue(back);
            }
            componentStyle2.SecondaryButton(backLabel, null, 0, (Function0) back, composer, 24576, 6);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weight of 1 makes the spacer take all remaining width, which pushes the test and
            // save buttons to the end of the row.
            ComposeCalls.Spacer(composer, ComposeCalls.weight(1.0F));
            // The test action is rebuilt when any listed state object or the Activity instance
            // differs from the last composition. Non-short-circuit | makes every changed call run,
            // so each one records its value in the slot table.
            boolean testChanged = composer.changed(descriptionState) | composer.changed(videoState) | composer.changed(nameState)
                    | composer.changed(baseUrlState) | composer.changed(apiKeyState) | composer.changed(audioState)
                    | composer.changed(statusState) | composer.changed(savingState) | composer.changed(errorState)
                    | composer.changedInstance(activity);
            Object test = composer.rememberedValue();
            if (testChanged || test == empty) {
                test = new ArtistImportAction(activity, descriptionState, testingState, messageState, videoState,
                        nameState, baseUrlState, apiKeyState, audioState, statusState, savingState, errorState);
                composer.updateRememberedValue(test);
            }
            componentStyle2.SecondaryButton("\u6d4b\u8bd5\u8fde\u63a5", null, 2131165387, (Function0) test, composer,
                    24966, 2);
            ComposeCalls.Spacer(composer, LayoutShims.width(modifier, gap));
            boolean activityChanged2 = composer.changedInstance(activity);
            ApiConfig provider = this.provider;
            boolean saveChanged = activityChanged2 | composer.changedInstance(provider) | composer.changed(videoState)
                    | composer.changed(nameState) | composer.changed(descriptionState) | composer.changed(baseUrlState)
                    | composer.changed(apiKeyState) | composer.changed(audioState) | composer.changed(statusState)
                    | composer.changed(savingState) | composer.changed(errorState);
            Object save = composer.rememberedValue();
            if (saveChanged || save == empty) {
                // Arguments map by position: videoState becomes the id source, nameState the name,
                // descriptionState the key, baseUrlState the base URL, apiKeyState the chat path,
                // audio/status/saving/error the four capability flags, resultState the saved flag,
                // testingState connecting and messageState the status message.
                ProviderSaveAction saveProviderSettings = new ProviderSaveAction(activity, provider, videoState,
                        nameState, descriptionState, baseUrlState, apiKeyState, audioState, statusState, savingState,
                        errorState, resultState, testingState, messageState);
                composer.updateRememberedValue(saveProviderSettings);
                save = saveProviderSettings;
            }
            componentStyle2.PrimaryButton("\u4fdd\u5b58", null, (Function0) save, composer, 3078);
            // Closes the node opened by startReusableNode; the two calls must stay paired.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
