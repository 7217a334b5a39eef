package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import update.UpdateChannel;

@RunWith(RobolectricTestRunner.class)
public class GithubReleaseCheckerTest {
    /** A blank release response is a format error, not an empty release list; a missing body reads as "". */
    @Test
    public void blankResponseIsRejected() {
        try {
            GithubReleaseChecker.INSTANCE.parseReleases(UpdateChannel.STABLE, " \n ");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("响应为空", e.getMessage());
        }
        assertEquals("", GithubReleaseChecker.INSTANCE.readStream(null));
        byte[] big = new byte[600 * 1024];
        assertEquals(512 * 1024, GithubReleaseChecker.INSTANCE.readStream(new ByteArrayInputStream(big)).length());
    }
}
