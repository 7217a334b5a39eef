package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Test;

/** The rules a chat reply is split and its card attributes read by. */
public class MarkdownParserTest {
    @Test
    public void blocksFollowFencesHeadingsAndParagraphs() {
        // Ids are the kind's letter plus a running index over all blocks (p-0, h-1, c-2...). The
        // indented fence still opens a block, its code keeps the lines' indentation, and the blank
        // line before the closing fence is dropped.
        ArrayList blocks = MarkdownParser.parseBlocks("intro\n### Title\n  ```kotlin\n  val x = 1\n\n```\n### Second\nafter");
        assertEquals(Arrays.asList(
                new Paragraph("p-0", "intro"),
                new Heading("h-1", "Title"),
                new CodeBlock("c-2", "  val x = 1", "kotlin"),
                new Heading("h-3", "Second"),
                new Paragraph("p-4", "after")), blocks);
    }

    @Test
    public void unclosedFenceKeepsTheRestAsCode() {
        // Without a closing fence everything after the opening one is code, a heading inside
        // included, and each line keeps its newline.
        ArrayList blocks = MarkdownParser.parseBlocks("text\n```\n### inside\ncode");
        assertEquals(2, blocks.size());
        CodeBlock code = (CodeBlock) blocks.get(1);
        assertEquals("### inside\ncode\n", code.code);
        assertNull(code.language);
    }

    @Test
    public void attributesKeepFirstPositionAndLastValue() {
        // A repeated key keeps its first position but takes its last value; quotes allow spaces,
        // and "" gives an empty string.
        LinkedHashMap attrs = MarkdownParser.parseAttributes("{a=1 title=\"two words\" a=3 b=\"\"}");
        assertEquals(Arrays.asList("a", "title", "b"), new ArrayList(attrs.keySet()));
        assertEquals("3", attrs.get("a"));
        assertEquals("two words", attrs.get("title"));
        assertEquals("", attrs.get("b"));
    }
}
