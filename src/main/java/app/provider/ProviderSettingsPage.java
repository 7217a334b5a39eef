package app.provider;

import B.l0_2;

import E0.B_2;

import Q.Z_2;
import Q.o0_2;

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

import u.N_2;
import u.c0_2;
import u.d0_2;
import u.g0_2;
import u.y_2;

/**
 * Body of the provider settings page: field cards, a preview of the derived endpoints, a status
 * notice and the back, test and save button row.
 */
public final class ProviderSettingsPage implements W3.f_2 {
    public final DhColors theme;
    public final Z_2 nameState;
    public final Z_2 descriptionState;
    public final Z_2 baseUrlState;
    public final Z_2 apiKeyState;
    public final Z_2 modelsState;
    public final Z_2 chatState;
    public final Z_2 imageState;
    public final Z_2 audioState;
    public final Z_2 videoState;
    public final Activity activity;
    public final Z_2 statusState;
    public final Z_2 savingState;
    public final Z_2 errorState;
    public final Z_2 resultState;
    public final Z_2 messageState;
    public final Z_2 testingState;
    public final boolean returnToList;
    public final ApiConfig provider;

    public ProviderSettingsPage(DhColors theme, Z_2 nameState, Z_2 descriptionState, Z_2 baseUrlState,
            Z_2 apiKeyState, Z_2 modelsState, Z_2 chatState, Z_2 imageState, Z_2 audioState, Z_2 videoState,
            Activity activity, Z_2 statusState, Z_2 savingState, Z_2 errorState, Z_2 resultState, Z_2 messageState,
            Z_2 testingState, boolean returnToList, ApiConfig provider) {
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
    public final Object e(Object obj, Object obj2, Object obj3) {
        Q.q_2 composer = (Q.q_2) obj2;
        int intValue = (Integer) obj3;
        // Uses a 0x11 mask because this lambda takes three parameters, unlike the two-parameter
        // lambdas that mask with 3.
        if (composer.V(intValue & 1, (intValue & 0x11) != 16)) {
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            Z_2 nameState = this.nameState;
            Z_2 descriptionState = this.descriptionState;
            Z_2 baseUrlState = this.baseUrlState;
            Z_2 apiKeyState = this.apiKeyState;
            Z_2 modelsState = this.modelsState;
            DhColors theme = this.theme;
            componentStyle.Card(null, false, null, 0, Y.j_2.d(891804362,
                    new PageComposable(nameState, descriptionState, baseUrlState, apiKeyState, modelsState, theme),
                    composer), composer, 1769472, 31);
            componentStyle.Card(null, false, null, 0,
                    Y.j_2.d(-1761493773, new UiLambda(3, this.chatState, this.imageState), composer), composer,
                    1769472, 31);
            ComponentStyle componentStyle2 = ComponentStyle.FILLED;
            String urlValue = (String) baseUrlState.getValue();
            // Despite its name, this holds the apiKeyState value, and that value is the one set as
            // models for the preview.
            String modelsValue = (String) apiKeyState.getValue();
            ApiConfig apiConfig = new ApiConfig();
            apiConfig.baseUrl = ApiRequests.normalizeBaseUrl(d4.i_2.J(urlValue).toString());
            apiConfig.models = d4.i_2.J(modelsValue).toString();
            // Derives the endpoints from a throwaway config built only for the preview. An empty
            // chat URL means no usable BaseUrl has been entered.
            String chatUrl = ApiRequests.chatUrl(apiConfig, "");
            componentStyle2.Notice(chatUrl.length() == 0
                    ? "\u5bf9\u8bdd\u5730\u5740\uff1a\u8fd8\u6ca1\u586b API Base Url"
                    : l0_2.n("\u5bf9\u8bdd\u5730\u5740\uff1a", chatUrl, "\n\u6a21\u578b\u5217\u8868\uff1a",
                            ApiRequests.modelsUrl(apiConfig)),
                    null, null, composer, 3072, 6);
            Z_2 resultState = this.resultState;
            Z_2 audioState = this.audioState;
            Z_2 videoState = this.videoState;
            Activity activity = this.activity;
            Z_2 statusState = this.statusState;
            Z_2 savingState = this.savingState;
            Z_2 errorState = this.errorState;
            componentStyle.Card(null, false, null, 0, Y.j_2.d(-1517956910, new AvatarSettings(audioState, videoState,
                    activity, statusState, savingState, errorState, resultState), composer), composer, 1769472, 31);
            Z_2 messageState = this.messageState;
            String message = (String) messageState.getValue();
            Z_2 testingState = this.testingState;
            // Start and end group keys must pair up in both branches so the slot table stays
            // aligned whether or not the notice is shown.
            if (message != null) {
                composer.e0(1945220458);
                String shownMessage = (String) messageState.getValue();
                // Notice colour depends on the testing flag: ok colour when true, error colour
                // otherwise.
                long color = ((Boolean) testingState.getValue()).booleanValue() ? theme.ok : theme.error;
                componentStyle2.Notice(shownMessage, null, new l0.t_2(color), composer, 3072, 2);
            } else {
                composer.e0(1933866150);
            }
            composer.q(false);
            e0.m_2 modifier = e0.m_2.a;
            y_2 fillWidth = g0_2.a;
            float gap = 8;
            e0.p_2 rowModifier = u.b_2.q(fillWidth, 0.0F, 14, 0.0F, gap, 5);
            e0.g_2 vertical = e0.c_2.n;
            d0_2 rowPolicy = c0_2.a(u.h_2.a, vertical, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            o0_2 locals = composer.l();
            e0.p_2 materialized = e0.a_2.c(composer, rowModifier);
            B_2 nodeFactory = E0.g_2.b;
            // Emits the Row node by hand. A new node is created only while inserting; otherwise
            // the existing one is reused, then its policy, locals, key and modifier are set.
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.e, rowPolicy);
            Q.r.D(composer, E0.g_2.d, locals);
            Q.r.u(composer, keyHash, E0.g_2.f);
            Q.r.z(composer, E0.g_2.g);
            Q.r.D(composer, E0.g_2.c, materialized);
            String backLabel = this.returnToList ? "\u8fd4\u56de\u5217\u8868" : "\u53d6\u6d88";
            boolean activityChanged = composer.h(activity);
            Object back = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            // Cached actions are rebuilt whenever any captured state or the activity changes, so a
            // handler never holds stale references.
            if (activityChanged || back == empty) {
                back = new RouteActions(activity, 2);
                composer.o0(back);
            }
            componentStyle2.SecondaryButton(backLabel, null, 0, (W3.a_2) back, composer, 24576, 6);
            // The weight is a constant 1.0, so this check never fails.
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            // A weighted spacer pushes the test and save buttons to the trailing end of the row.
            u.b_2.c(composer, new N_2(1.0F, true));
            boolean testChanged = composer.f(descriptionState) | composer.f(videoState) | composer.f(nameState)
                    | composer.f(baseUrlState) | composer.f(apiKeyState) | composer.f(audioState)
                    | composer.f(statusState) | composer.f(savingState) | composer.f(errorState)
                    | composer.h(activity);
            Object test = composer.Q();
            if (testChanged || test == empty) {
                test = new ArtistImportAction(activity, descriptionState, testingState, messageState, videoState,
                        nameState, baseUrlState, apiKeyState, audioState, statusState, savingState, errorState);
                composer.o0(test);
            }
            componentStyle2.SecondaryButton("\u6d4b\u8bd5\u8fde\u63a5", null, 2131165387, (W3.a_2) test, composer,
                    24966, 2);
            u.b_2.c(composer, g0_2.n(modifier, gap));
            boolean activityChanged2 = composer.h(activity);
            ApiConfig provider = this.provider;
            boolean saveChanged = activityChanged2 | composer.h(provider) | composer.f(videoState)
                    | composer.f(nameState) | composer.f(descriptionState) | composer.f(baseUrlState)
                    | composer.f(apiKeyState) | composer.f(audioState) | composer.f(statusState)
                    | composer.f(savingState) | composer.f(errorState);
            Object save = composer.Q();
            if (saveChanged || save == empty) {
                // The arguments follow ProviderSaveAction's own parameter order, which is not the
                // order of this page's field names.
                ProviderSaveAction saveProviderSettings = new ProviderSaveAction(activity, provider, videoState,
                        nameState, descriptionState, baseUrlState, apiKeyState, audioState, statusState, savingState,
                        errorState, resultState, testingState, messageState);
                composer.o0(saveProviderSettings);
                save = saveProviderSettings;
            }
            componentStyle2.PrimaryButton("\u4fdd\u5b58", null, (W3.a_2) save, composer, 3078);
            composer.q(true);
        } else {
            composer.Y();
        }
        return K3.o_2.a;
    }
}
