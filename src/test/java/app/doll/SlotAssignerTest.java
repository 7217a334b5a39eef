package app.doll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class SlotAssignerTest {
    private static PlacementReport layout(String... paths) {
        return SlotAssigner.buildLayout(new ArrayList<>(Arrays.asList(paths)));
    }

    private static FileGroup only(PlacementReport r, SlotRole role) {
        List<?> groups = (List<?>) r.bySlot.get(role);
        assertEquals(1, groups.size());
        return (FileGroup) groups.get(0);
    }

    /** Job: an imported archive listing is sorted into slots, frames in natural order, junk dropped. */
    @Test
    public void sortsArchiveIntoSlots() {
        // The listing mixes backslashes, padded spaces, case, a Chinese folder name, macOS
        // metadata, a text file, a blank entry and a top-level image.
        PlacementReport r = layout(
                "pack\\idle\\f10.png", " pack/idle/f2.png ", "pack/idle/f1.png",
                "pack/拖拽/1.png", "Pack/EDGE-IN/a.png", "pack/auto/wave/1.png",
                "__MACOSX/pack/idle/._f1.png", "pack/idle/readme.txt", "   ", "cover.png");
        FileGroup idle = only(r, SlotRole.IDLE);
        assertEquals("idle", idle.key);
        // Backslashes become slashes and padding is dropped; frames sort as 1, 2, 10 rather than
        // 1, 10, 2.
        assertEquals(Arrays.asList("pack/idle/f1.png", "pack/idle/f2.png", "pack/idle/f10.png"), idle.files);
        assertEquals("pack/拖拽/1.png", only(r, SlotRole.DRAG).files.get(0));
        // The key is lower-cased with '-' turned into '_': "EDGE-IN" gives "edge_in".
        assertEquals("edge_in", only(r, SlotRole.EDGE_IN).key);
        // auto/wave fills no slot and is listed among the extras.
        assertNull(r.bySlot.get(SlotRole.AUTO));
        FileGroup auto = (FileGroup) ((List<?>) r.extras).get(0);
        assertEquals("auto/wave", auto.key);
        assertEquals("wave", auto.name);
        // readme.txt, the __MACOSX entry and the blank line are dropped; only cover.png is loose,
        // and it warns as idle.
        assertEquals(Collections.singletonList("cover.png"), r.loose);
        assertEquals(Collections.singletonList(WarningKind.LOOSE_AS_IDLE), r.warnings);
    }

    @Test
    public void fileNamePrefixNamesSlotOnlyAtWordEnd() {
        // "idle2" matches because only digits follow the prefix; "idler" does not, since a letter
        // continues the word.
        PlacementReport r = layout("edge_loop_1.png", "idle2.png", "idler.png", "drag-sway_01.png");
        assertEquals(Collections.singletonList("edge_loop_1.png"), only(r, SlotRole.EDGE_LOOP).files);
        assertEquals(Collections.singletonList("idle2.png"), only(r, SlotRole.IDLE).files);
        FileGroup drag = only(r, SlotRole.DRAG);
        assertEquals("drag", drag.key);
        assertEquals("sway_01", drag.name);
        assertEquals(Collections.singletonList("idler.png"), r.loose);
        // A slot prefix followed only by digits gives no name: the key stays.
        assertEquals("idle", only(r, SlotRole.IDLE).name);
    }

    @Test
    public void twoAnimatedGroupsInOneSlotWarn() {
        // A nested folder keeps its whole path as the key, e.g. "drag/x/y".
        PlacementReport r = layout("idle/a/1.png", "idle/a/2.png", "idle/b/1.png", "idle/b/2.png", "drag/x/y/1.png");
        List<?> idle = (List<?>) r.bySlot.get(SlotRole.IDLE);
        assertEquals("idle/a", ((FileGroup) idle.get(0)).key);
        assertEquals("b", ((FileGroup) idle.get(1)).name);
        assertEquals("drag/x/y", only(r, SlotRole.DRAG).key);
        // Warnings come in this order: several groups in a slot first, then several roles.
        assertEquals(Arrays.asList(WarningKind.MULTI_GROUP_IN_SLOT, WarningKind.MULTI_ROLE), r.warnings);
        assertTrue(r.hasMultiRoleSlot());
        // Two single-frame groups are several groups but not several animations.
        PlacementReport single = layout("idle/a/1.png", "idle/b/1.png");
        assertEquals(Collections.singletonList(WarningKind.MULTI_GROUP_IN_SLOT), single.warnings);
    }

    @Test
    public void naturalOrderComparesDigitRunsByValue() {
        assertTrue(SlotAssigner.compareNatural("f2", "f10") < 0);
        // With equal values, "f7" sorts before "f07".
        assertTrue(SlotAssigner.compareNatural("f7", "f07") < 0);
        assertEquals(0, SlotAssigner.compareNatural("a007b", "a007b"));
        // Digit runs too long for a long still compare by value.
        assertTrue(SlotAssigner.compareNatural("f99999999999999999999", "f100000000000000000000") < 0);
        // Case is not folded: 'B' sorts before 'a'.
        assertTrue(SlotAssigner.compareNatural("B1", "a1") < 0);
        // A string sorts before a longer one that it begins.
        assertTrue(SlotAssigner.compareNatural("f1", "f1a") < 0);
    }
}
