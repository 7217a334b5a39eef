/*
 * Converts navigation routes to and from flat string keys. parseRoute matches fixed keys by exact
 * equality and parameterized keys by prefix, taking the remainder as the doll id. formatRoute is
 * the inverse: it matches singleton routes by equality and parameterized ones by type. A null,
 * empty or unknown key parses to null, and an unmatched route formats to null, so a new route
 * needs branches in both methods to round-trip.
 */
package app.core;

import app.navigation.NavRoute;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.norroren.nav.AboutRoute;
import app.norroren.nav.AppearanceRoute;
import app.norroren.nav.ChatSettingsRoute;
import app.norroren.nav.ConversationHistoryRoute;
import app.norroren.nav.DeveloperOptionsRoute;
import app.norroren.nav.DollActionRoute;
import app.norroren.nav.DollAddRoute;
import app.norroren.nav.DollAnimRoute;
import app.norroren.nav.DollAwayRoute;
import app.norroren.nav.DollEditRoute;
import app.norroren.nav.DollGestureRoute;
import app.norroren.nav.DollGroupsRoute;
import app.norroren.nav.DollHomeRoute;
import app.norroren.nav.DollImportRoute;
import app.norroren.nav.DollListRoute;
import app.norroren.nav.DollModelRoute;
import app.norroren.nav.DollPersonaRoute;
import app.norroren.nav.DollRangeRoute;
import app.norroren.nav.DollReturnRoute;
import app.norroren.nav.DollSwapRoute;
import app.norroren.nav.DollTalkRoute;
import app.norroren.nav.FriendModelConfigRoute;
import app.norroren.nav.FriendProfileRoute;
import app.norroren.nav.FriendAppearanceRoute;
import app.norroren.nav.HomeRoute;
import app.norroren.nav.MemRoute;
import app.norroren.nav.MemSettingsRoute;
import app.norroren.nav.MyProfileRoute;
import app.norroren.nav.ProviderRoute;
import app.norroren.nav.SettingsRoute;
import app.norroren.nav.SleepSettingsRoute;
import app.norroren.nav.TokenStatRoute;
import app.norroren.nav.VisionModelRoute;
import app.norroren.nav.WanderSettingsRoute;

public abstract class RouteCodec {
    /**
     * Returns null for keys it does not recognize. No listed prefix begins another, so each key
     * can match at most one branch.
     */
    public static NavRoute parseRoute(String key) {
        // A null or empty key skips every branch and reaches the final null return.
        if (key != null && key.length() != 0) {
            if ("feiyu_home_page".equals(key)) return HomeRoute.INSTANCE;
            if ("doll:list".equals(key)) return DollListRoute.INSTANCE;
            
            if ("doll:groups".equals(key)) return DollGroupsRoute.INSTANCE;
            if ("doll:add".equals(key)) return DollAddRoute.INSTANCE;

            // The match is case-sensitive (ignoreCase false). For "chat:friend:42" the id is "42";
            // a key equal to the bare prefix gives an empty id.
            if (StringsKt.startsWith(key, "chat:friend:", false)) {
                String dollId = StringsKt.removePrefix(key, "chat:friend:");
                return new FriendProfileRoute(dollId);
            }
            if (StringsKt.startsWith(key, "chat:conversations:", false)) {
                String dollId = StringsKt.removePrefix(key, "chat:conversations:");
                return new ConversationHistoryRoute(dollId);
            }
            if (StringsKt.startsWith(key, "chat:appearance:", false)) {
                return new FriendAppearanceRoute(StringsKt.removePrefix(key, "chat:appearance:"));
            }
            if (StringsKt.startsWith(key, "chat:model-config:", false)) {
                String dollId = StringsKt.removePrefix(key, "chat:model-config:");
                return new FriendModelConfigRoute(dollId);
            }
            // The doll-scoped keys share the "doll:" stem with fixed keys such as "doll:list". The
            // fixed keys end without a colon, so they never match these prefixes.
            if (StringsKt.startsWith(key, "doll:swap:", false)) {
                String dollId = StringsKt.removePrefix(key, "doll:swap:");
                return new DollSwapRoute(dollId);
            }
            if (StringsKt.startsWith(key, "doll:model:", false)) {
                String dollId = StringsKt.removePrefix(key, "doll:model:");
                return new DollModelRoute(dollId);
            }

            // Settings pages mix "feiyu_*_page" keys and "settings:*" keys. Each must match
            // exactly, with no trimming or case folding.
            if ("feiyu_settings_page".equals(key)) return SettingsRoute.INSTANCE;
            if ("settings:myprofile".equals(key)) return MyProfileRoute.INSTANCE;
            if ("settings:appearance".equals(key)) return AppearanceRoute.INSTANCE;
            if ("feiyu_about_page".equals(key)) return AboutRoute.INSTANCE;
            if ("feiyu_token_page".equals(key)) return TokenStatRoute.INSTANCE;
            if ("feiyu_mem_settings_page".equals(key)) return MemSettingsRoute.INSTANCE;
            if ("feiyu_chat_settings_page".equals(key)) return ChatSettingsRoute.INSTANCE;
            if ("feiyu_vision_model_page".equals(key)) return VisionModelRoute.INSTANCE;
            if ("feiyu_dev_options_page".equals(key)) return DeveloperOptionsRoute.INSTANCE;
            if ("feiyu_cfg_page".equals(key)) return ProviderRoute.INSTANCE;
            
            if ("settings:wander".equals(key)) return WanderSettingsRoute.INSTANCE;
            if ("settings:sleep".equals(key)) return SleepSettingsRoute.INSTANCE;
            
            // Unlike the other fixed keys, this builds a new MemRoute on each call; formatRoute
            // matches MemRoute by type instead of by equality.
            if ("feiyu_mem_page".equals(key)) return new MemRoute();

            if (StringsKt.startsWith(key, "doll:edit:", false)) {
                String dollId = StringsKt.removePrefix(key, "doll:edit:");
                return new DollEditRoute(dollId);
            }
            if (StringsKt.startsWith(key, "doll:action:", false)) {
                String dollId = StringsKt.removePrefix(key, "doll:action:");
                return new DollActionRoute(dollId);
            }
            if (StringsKt.startsWith(key, "doll:import:", false)) {
                String dollId = StringsKt.removePrefix(key, "doll:import:");
                return new DollImportRoute(dollId);
            }
            if (StringsKt.startsWith(key, "doll:gesture:", false)) {
                String dollId = StringsKt.removePrefix(key, "doll:gesture:");
                return new DollGestureRoute(dollId);
            }
            if (StringsKt.startsWith(key, "doll:away:", false)) {
                String dollId = StringsKt.removePrefix(key, "doll:away:");
                return new DollAwayRoute(dollId);
            }
            if (StringsKt.startsWith(key, "doll:return:", false)) {
                String dollId = StringsKt.removePrefix(key, "doll:return:");
                return new DollReturnRoute(dollId);
            }
            if (StringsKt.startsWith(key, "doll:home:", false)) {
                String dollId = StringsKt.removePrefix(key, "doll:home:");
                return new DollHomeRoute(dollId);
            }
            if (StringsKt.startsWith(key, "doll:range:", false)) {
                String dollId = StringsKt.removePrefix(key, "doll:range:");
                return new DollRangeRoute(dollId);
            }
            if (StringsKt.startsWith(key, "doll:talk:", false)) {
                String dollId = StringsKt.removePrefix(key, "doll:talk:");
                return new DollTalkRoute(dollId);
            }
            if (StringsKt.startsWith(key, "doll:persona:", false)) {
                String dollId = StringsKt.removePrefix(key, "doll:persona:");
                return new DollPersonaRoute(dollId);
            }
            // The anim key carries two fields, split at the first '|'. "doll:anim:7|wave" gives
            // doll "7" and action "wave"; without a '|', the whole remainder becomes the doll id
            // and the action is empty.
            if (StringsKt.startsWith(key, "doll:anim:", false)) {
                String params = StringsKt.removePrefix(key, "doll:anim:");
                int sep = StringsKt.indexOf(params, '|', 0, false);
                if (sep < 0) return new DollAnimRoute(params, "");
                
                // Because the split is at the first bar, an action id may contain '|' and still
                // round-trip, but a doll id may not.
                String dollId = params.substring(0, sep);
                Intrinsics.checkNotNullExpressionValue(dollId, "substring(...)");
                String actionId = params.substring(sep + 1);
                Intrinsics.checkNotNullExpressionValue(actionId, "substring(...)");
                return new DollAnimRoute(dollId, actionId);
            }
        }
        return null;
    }

    /**
     * Inverse of parseRoute. Returns null for a null route or for any route type not listed below.
     */
    public static String formatRoute(NavRoute r) {
        if (r == null) return null;
        // Singletons are matched with equals against their INSTANCE, so the route classes'
        // equality decides the match.
        if (r.equals(HomeRoute.INSTANCE)) return "feiyu_home_page";
        if (r.equals(DollListRoute.INSTANCE)) return "doll:list";
        // DollGroupsRoute is matched by type here, although parseRoute returns its INSTANCE.
        if (r instanceof DollGroupsRoute) return "doll:groups";
        if (r.equals(DollAddRoute.INSTANCE)) return "doll:add";
        
        // Each parameterized route appends its dollId to the same prefix parseRoute strips, so
        // "chat:friend:" plus "42" parses back to a route with id "42".
        if (r instanceof FriendProfileRoute) return "chat:friend:".concat(((FriendProfileRoute) r).dollId);
        if (r instanceof FriendAppearanceRoute) return "chat:appearance:".concat(((FriendAppearanceRoute) r).dollId);
        if (r instanceof ConversationHistoryRoute) return "chat:conversations:".concat(((ConversationHistoryRoute) r).dollId);
        if (r instanceof FriendModelConfigRoute) return "chat:model-config:".concat(((FriendModelConfigRoute) r).dollId);
        if (r instanceof DollSwapRoute) return "doll:swap:".concat(((DollSwapRoute) r).dollId);
        if (r instanceof DollModelRoute) return "doll:model:".concat(((DollModelRoute) r).dollId);
        
        if (r.equals(SettingsRoute.INSTANCE)) return "feiyu_settings_page";
        if (r.equals(MyProfileRoute.INSTANCE)) return "settings:myprofile";
        if (r.equals(AppearanceRoute.INSTANCE)) return "settings:appearance";
        if (r.equals(AboutRoute.INSTANCE)) return "feiyu_about_page";
        if (r.equals(TokenStatRoute.INSTANCE)) return "feiyu_token_page";
        if (r.equals(MemSettingsRoute.INSTANCE)) return "feiyu_mem_settings_page";
        if (r.equals(ChatSettingsRoute.INSTANCE)) return "feiyu_chat_settings_page";
        if (r.equals(VisionModelRoute.INSTANCE)) return "feiyu_vision_model_page";
        if (r.equals(DeveloperOptionsRoute.INSTANCE)) return "feiyu_dev_options_page";
        if (r.equals(ProviderRoute.INSTANCE)) return "feiyu_cfg_page";

        // Every MemRoute maps to this one key, so parsing the key back yields a newly constructed
        // MemRoute, not the same object.
        if (r instanceof MemRoute) return "feiyu_mem_page";

        if (r instanceof DollEditRoute) return "doll:edit:".concat(((DollEditRoute) r).dollId);
        if (r instanceof DollActionRoute) return "doll:action:".concat(((DollActionRoute) r).dollId);
        if (r instanceof DollImportRoute) return "doll:import:".concat(((DollImportRoute) r).dollId);
        if (r instanceof DollGestureRoute) return "doll:gesture:".concat(((DollGestureRoute) r).dollId);
        if (r instanceof DollAwayRoute) return "doll:away:".concat(((DollAwayRoute) r).dollId);
        if (r instanceof DollReturnRoute) return "doll:return:".concat(((DollReturnRoute) r).dollId);
        if (r instanceof DollHomeRoute) return "doll:home:".concat(((DollHomeRoute) r).dollId);
        if (r instanceof DollRangeRoute) return "doll:range:".concat(((DollRangeRoute) r).dollId);
        if (r instanceof DollTalkRoute) return "doll:talk:".concat(((DollTalkRoute) r).dollId);
        if (r instanceof DollPersonaRoute) return "doll:persona:".concat(((DollPersonaRoute) r).dollId);
        // The '|' separator is always written, even when actionId is empty. DollAnimRoute("7", "")
        // becomes "doll:anim:7|", which parses back to doll "7" and action "".
        if (r instanceof DollAnimRoute) {
            DollAnimRoute anim = (DollAnimRoute) r;
            return "doll:anim:" + anim.dollId + "|" + anim.actionId;
        }

        // These two are checked last here but mid-list in parseRoute. The order does not matter
        // because each branch matches one distinct route.
        if (r.equals(WanderSettingsRoute.INSTANCE)) return "settings:wander";
        if (r.equals(SleepSettingsRoute.INSTANCE)) return "settings:sleep";
        
        return null;
    }
}
