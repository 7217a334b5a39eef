/*
 * Static parsing helpers with no shared state. parseAttributes turns key=value text into an
 * insertion-ordered map. parseBlocks walks text line by line, sending each line to the code
 * buffer, a heading, or the running paragraph buffer, and emits CodeBlock, Heading and Paragraph
 * objects in source order. Each block id comes from a type prefix and the block's index in the
 * output list when it is added.
 */
package app.chat;

import app.core.StringCharUtils;
import app.norroren.MessageFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/** Block-level markdown parsing and key=value attribute parsing. */
public abstract class MarkdownParser {

    // --- key=value attributes ------------------------------------------------

    // group 1 is the key, group 2 a double-quoted value, group 3 a bare value
    public static final Regex attributePattern = new Regex("([a-zA-Z]+)\\s*=\\s*(?:\"([^\"]*)\"|([^\\s}]+))");

    /**
     * Example: lang=kt title="My file" gives {lang=kt, title=My file}. A bare value stops at
     * whitespace or '}'. A repeated key keeps its first position but takes the later value.
     */
    public static LinkedHashMap parseAttributes(String body) {
        Sequence m = attributePattern.findAll(body, 0);
        LinkedHashMap out = new LinkedHashMap();

        Iterator it = m.iterator();
        while (it.hasNext()) {
            MatchResult mr = (MatchResult) it.next();
            Object key = mr.getGroupValues().get(1);
            CharSequence quoted = (CharSequence) mr.getGroupValues().get(2);
            CharSequence value = quoted;
            // Kotlin gives an empty string for a group that took no part, so an empty group 2
            // means a bare value; for x="" both groups are empty and the value stays "".
            if (quoted.length() == 0) {
                value = (String) mr.getGroupValues().get(3);
            }
            out.put(key, value);
        }
        return out;
    }

    // --- block-level markdown ----------------------------------------------

    /** Splits content into ordered blocks: ``` fenced code, "### " headings and
     * paragraphs made of the remaining lines. */
    public static ArrayList parseBlocks(String text) {
        ArrayList out = new ArrayList();
        StringBuilder paragraph = new StringBuilder();

        String codeLang = null;
        // Empty lines are kept and appended to the paragraph buffer, so a blank line does not end
        // a paragraph; only a fence, a heading or the end of the text flushes it.
        Iterator lines = StringsKt.split(text, new char[]{'\n'}, false, 0).iterator();

        l1: while (true) {
            boolean inFence = false;
            while (lines.hasNext()) {
                String line = (String) lines.next();

                String trimmed = StringsKt.trimStart(line).toString();
                // Fences are recognised after leading whitespace, but headings must start at
                // column 0. Trace for "a\n```js\nx\n```\n### T": Paragraph "a" at index 0,
                // CodeBlock "x" with language js at index 1, Heading "T" at index 2.
                if (StringsKt.startsWith(trimmed, "```", false)) {
                     if (inFence) {
                         String code = paragraph.toString();
                         // drop trailing whitespace of the closed fence
                         int end = code.length();
                         while (end > 0 && StringCharUtils.isWhitespaceChar(code.charAt(end - 1))) {
                             end--;
                         }
                         out.add(new CodeBlock(MessageFormatter.format(out.size(), "c-"), code.substring(0, end), codeLang));
                         paragraph.setLength(0);
                         continue l1;
                     }
                     // Text gathered before the fence becomes its own paragraph, so it is not
                     // mixed into the code.
                     flushParagraph(paragraph, out);
                     CharSequence fenceInfo = StringsKt.trim(line).toString();
                     String label = StringsKt.removePrefix(fenceInfo.toString(), "```");
                     String language = label;
                     // A fence with nothing or only spaces after ``` has no language.
                     if (StringsKt.isBlank(label)) {
                         language = null;
                     }
                     codeLang = language;
                     inFence = true;
                } else if (inFence) {
                    paragraph.append(line);
                    paragraph.append('\n');
                } else if (StringsKt.startsWith(line, "### ", false)) {
                    flushParagraph(paragraph, out);
                    out.add(new Heading(MessageFormatter.format(out.size(), "h-"), StringsKt.removePrefix(line, "### ")));
                } else {
                    paragraph.append(line);
                    paragraph.append('\n');
                }
            }
            if (inFence) {
                // unclosed fence: the rest of the text is code
                out.add(new CodeBlock(MessageFormatter.format(out.size(), "c-"), paragraph.toString(), codeLang));
            } else {
                flushParagraph(paragraph, out);
            }
            return out;
        }
    }

    public static final void flushParagraph(StringBuilder paragraph, ArrayList out) {
        // A buffer holding only blank lines yields no Paragraph but is still cleared.
        if (!StringsKt.isBlank((CharSequence) paragraph)) {
            out.add(new Paragraph(MessageFormatter.format(out.size(), "p-"), StringsKt.trim(paragraph.toString()).toString()));
        }
        paragraph.setLength(0);
    }

}
