package app.telrelix;

import static org.junit.Assert.assertEquals;

import android.graphics.Paint;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Where the pet's speech bubble may cut a long reply into pages: after whole sentences only. */
@RunWith(RobolectricTestRunner.class)
public class SpeechBubbleTest {
    private static int breakAfter(String text, int sentences) {
        SpeechBubble bubble = new SpeechBubble(new Paint(), new Paint(), new TextPaint());
        bubble.fullText = text;
        // Returns the index just past the nth sentence end, or -1 when there are fewer.
        return bubble.findBreak(0, sentences, text.length());
    }

    @Test
    public void sentencesEndOnlyAtRealTerminators() {
        assertEquals(9, breakAfter("Hi there. How are you? Fine.", 1));
        assertEquals(22, breakAfter("Hi there. How are you? Fine.", 2));
        // A dot between digits doesn't end a sentence, so the break is at the final dot, 14.
        assertEquals(14, breakAfter("Pi is 3.14 ok.", 1));
        // The run of two ellipses counts as one end: 4 letters plus 2 gives 6.
        assertEquals(6, breakAfter("Wait…… then.", 1));
        assertEquals(-1, breakAfter("no end here", 1));
        assertEquals(3, breakAfter("你好。我是猫。", 1));
        // A closing quote right after 。 stays with the sentence: “你好。” is 5 chars.
        assertEquals(5, breakAfter("“你好。”我是猫。", 1));
    }
}
