package app.cyvora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.doll.MemoryNote;
import app.doll.Relation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import org.junit.Test;

/** The memory graph's layout: links, pins and labels. */
public class MapFetchTaskTest {
    private static MemoryNote note(String title) {
        MemoryNote n = new MemoryNote();
        n.title = title;
        return n;
    }

    private static Relation link(String from, String to) {
        Relation r = new Relation();
        r.sourceId = from;
        r.targetId = to;
        return r;
    }

    @Test
    public void keepsLinksBetweenKnownNotesAndPinnedNodesStay() {
        Map<String, Pair<Float, Float>> pins = new HashMap<>();
        pins.put("a", new Pair<>(5f, 7f));
        // Three notes, the last without a title; links a→b, a self link b→b and a→zzz to an
        // unknown note; a is pinned at (5, 7).
        MapFetchTask task = new MapFetchTask(
                Arrays.asList(note("a"), note("b"), note("")),
                Arrays.asList(link("a", "b"), link("b", "b"), link("a", "zzz")),
                pins, null);
        // Runs the task's body synchronously on this thread.
        FrameSet set = (FrameSet) task.invokeSuspend(Unit.INSTANCE);

        // Only a→b is kept: the self link and the link to an unknown note are dropped.
        assertEquals(1, set.extras.size());
        FrameItem a = set.items.get(0);
        FrameItem b = set.items.get(1);
        // Order counts the kept links a node takes part in: a and b 1 each, the untitled note 0.
        assertEquals(1, a.order);
        assertEquals(1, b.order);
        assertEquals(0, set.items.get(2).order);
        assertEquals(5f, a.centerX, 0f);
        assertEquals(7f, a.centerY, 0f);
        // b is not pinned, so its x does not stay at this value.
        assertNotEquals(Math.cos(2.399963f) * 86f, b.centerX, 0.01);
        // An empty title shows a placeholder subtitle while the title itself stays empty.
        assertEquals("（无标题）", set.items.get(2).subtitle);
        assertEquals("", set.items.get(2).title);
    }
}
