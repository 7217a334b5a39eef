package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.norroren.nav.DollAnimRoute;

import org.junit.Test;

/** The page stack is saved as route keys; each key must read back as the page it was written from. */
public class RouteCodecTest {
    @Test
    public void everyKeyReadsBackToItself() {
        // Only keys listed here are checked; a page's key missing from this list can break the
        // saved stack unnoticed.
        String[] keys = {
            "feiyu_home_page", "doll:list", "doll:groups", "doll:add", "chat:friend:d1",
            "chat:conversations:d1", "chat:model-config:p|m", "doll:swap:d1", "doll:model:d1",
            "feiyu_settings_page", "settings:myprofile", "settings:appearance", "feiyu_about_page",
            "feiyu_token_page", "feiyu_mem_settings_page", "feiyu_chat_settings_page",
            "feiyu_vision_model_page", "feiyu_dev_options_page", "feiyu_cfg_page", "settings:wander",
            "settings:sleep", "feiyu_mem_page", "doll:edit:d1", "doll:action:d1", "doll:import:d1",
            "doll:gesture:d1", "doll:away:d1", "doll:return:d1", "doll:home:d1", "doll:range:d1",
            "doll:talk:d1", "doll:persona:d1", "doll:anim:d1|wave"};
        for (String key : keys) {
            assertEquals(key, RouteCodec.formatRoute(RouteCodec.parseRoute(key)));
        }
    }

    @Test
    public void animationKeySplitsAtTheFirstBar() {
        // Split at the first bar only; later bars stay in the action id.
        DollAnimRoute r = (DollAnimRoute) RouteCodec.parseRoute("doll:anim:7|wave|2");
        assertEquals("7", r.dollId);
        assertEquals("wave|2", r.actionId);
        // With no bar the action id is empty, and formatting adds the bar back, so a bare key does
        // not round-trip; only keys with a bar do.
        DollAnimRoute bare = (DollAnimRoute) RouteCodec.parseRoute("doll:anim:7");
        assertEquals("", bare.actionId);
        assertEquals("doll:anim:7|", RouteCodec.formatRoute(bare));
    }

    @Test
    public void unknownOrEmptyKeysGiveNoRoute() {
        // Empty, null and unknown keys all give null rather than throwing, and a null route
        // formats to null.
        assertNull(RouteCodec.parseRoute(""));
        assertNull(RouteCodec.parseRoute(null));
        assertNull(RouteCodec.parseRoute("doll:unknown:1"));
        assertNull(RouteCodec.formatRoute(null));
    }
}
