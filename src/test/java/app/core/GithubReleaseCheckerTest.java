package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.stubs.ReleaseServer;
import update.Failed;
import update.GroupFilter;
import update.UpdateChannel;

@RunWith(RobolectricTestRunner.class)
public class GithubReleaseCheckerTest {
    /** A blank release response is a format error, not an empty release list; a missing body reads as "". */
    @Test
    public void blankResponseIsRejected() {
        try {
            // Whitespace only counts as blank and throws instead of giving an empty list.
            GithubReleaseChecker.INSTANCE.parseReleases(UpdateChannel.STABLE, " \n ");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("响应为空", e.getMessage());
        }
        // A null stream reads as the empty string, not an error.
        assertEquals("", GithubReleaseChecker.INSTANCE.readStream(null));
        // 600 KiB in, 512 KiB out: reading stops at 512 * 1024 = 524288. Each zero byte reads as
        // one character, so the length compares directly.
        byte[] big = new byte[600 * 1024];
        assertEquals(512 * 1024, GithubReleaseChecker.INSTANCE.readStream(new ByteArrayInputStream(big)).length());
    }

    @After
    public void defaultApi() {
        // Cleared so later tests reach the default API base again.
        System.clearProperty("norroren.update.api_base");
    }

    /**
     * The checker takes its base from this property; the cast expects a failure result and throws
     * otherwise.
     */
    private static Object check(String base, UpdateChannel channel) {
        System.setProperty("norroren.update.api_base", base);
        GroupFilter result = GithubReleaseChecker.INSTANCE.checkForUpdate(channel, "1.0.0");
        return ((Failed) result).error.data;
    }

    /** 404 reads as "no release yet", 403 as GitHub's rate limit, an unreachable host as the connection's own failure. */
    @Test
    public void errorStatusesAndUnreachableHostTakeTheirOwnPaths() throws Exception {
        try (ReleaseServer missing = new ReleaseServer(404); ReleaseServer limited = new ReleaseServer(403)) {
            // The leading space is part of the expected message.
            assertEquals(" 还没有可用的发布版本", check(missing.baseUrl(), UpdateChannel.STABLE));
            assertEquals("请求过于频繁（GitHub 限流），请稍后再试", check(limited.baseUrl(), UpdateChannel.BETA));
        }
        // Started and then closed, so the address has nothing listening behind it.
        ReleaseServer gone = new ReleaseServer(0);
        String unreachable = gone.baseUrl();
        gone.close();
        assertEquals("Connection refused", check(unreachable, UpdateChannel.STABLE));
    }
}
