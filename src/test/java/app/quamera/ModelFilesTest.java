package app.quamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelFilesTest {
    /** Job: a pack manifest written to JSON reads back with paths normalised and empty fields left out. */
    @Test
    public void manifestJsonRoundTrip() throws Exception {
        Map<String, String> actions = new LinkedHashMap<>();
        actions.put("wave", "anim/wave.json");
        Manifest m = new Manifest(1, "cat", "Cat", "sprite", "idle.png", "", "1.0",
                Arrays.asList("idle.png", "wave.gif"), "", actions, new LinkedHashMap<>(),
                Collections.emptyList(), "", "");
        JSONObject json = new JSONObject(ModelFiles.manifestToJson(m));
        assertEquals("cat", json.getString("id"));
        assertEquals("1.0", json.getString("modelVersion"));
        // author, behaviors and capabilities were given empty, so they are left out of the JSON
        // rather than written empty.
        assertFalse(json.has("author"));
        assertFalse(json.has("behaviors"));
        assertFalse(json.has("capabilities"));
        assertEquals(m.assets, ModelFiles.readStringList("assets", json));
        assertEquals(actions, ModelFiles.readStringMap("actions", json));
        // An absent key reads as an empty list, not an error.
        assertTrue(ModelFiles.readStringList("missing", json).isEmpty());
    }

    @Test
    public void readersDropBlankItemsAndNormalisePaths() throws Exception {
        // After Java and JSON unescaping, "k" holds " .\./img\a.png " with spaces, "e" is blank
        // and "r" has a leading slash.
        JSONObject json = new JSONObject("{\"a\":[\"x\",\"\",\"y\"],\"m\":{\"k\":\" .\\\\./img\\\\a.png \",\"e\":\"\",\"r\":\"/abs.png\"}}");
        assertEquals(Arrays.asList("x", "y"), ModelFiles.readStringList("a", json));
        Map<?, ?> map = ModelFiles.readStringMap("m", json);
        // Key order is kept and the blank "e" entry is dropped.
        assertEquals(new ArrayList<>(Arrays.asList("k", "r")), new ArrayList<>(map.keySet()));
        // Trimmed, backslashes turned into slashes and "./" segments removed.
        assertEquals("img/a.png", map.get("k"));
        assertEquals("abs.png", map.get("r"));
    }

    @Test
    public void assetTypeFollowsLowercasedExtensionOfFileName() {
        assertEquals("animimage", ModelFiles.assetType("a/B.GIF"));
        assertEquals("animimage", ModelFiles.assetType("x.webp"));
        // Surrounding spaces are trimmed and a backslash separates path parts.
        assertEquals("lottie", ModelFiles.assetType(" anim\\walk.json "));
        // Only the last path part is looked at, and "frame" has no extension, so it falls back to
        // sprite.
        assertEquals("sprite", ModelFiles.assetType("v1.gif/frame"));
        assertEquals("", ModelFiles.extension("file."));
        // Only the last dot counts; a trailing dot gives an empty extension.
        assertEquals("gz", ModelFiles.extension("a/b.tar.gz"));
    }

    @Test
    public void inspectionVerdicts() {
        List<String> errors = Collections.singletonList("manifest.json");
        List<Object> none = Collections.emptyList();
        // A duplicate pack still counts as importable.
        assertTrue(new Inspection(ImportCode.DUPLICATE, null, new ArrayList<>(), none, none).isImportable());
        Inspection missing = new Inspection(ImportCode.MISSING_ASSET, null, errors, new ArrayList<>(), new ArrayList<>());
        assertFalse(missing.isImportable());
        // describe is the code's prefix followed by the errors; with no errors it is the prefix
        // alone.
        assertEquals("缺少资源：manifest.json", missing.describe());
        assertEquals("读取失败：", new Inspection(ImportCode.IO_FAIL, null, new ArrayList<>(), none, none).describe());
        assertEquals("可以导入：", new Inspection(ImportCode.OK, null, new ArrayList<>(), none, none).describe());
    }

    @Test
    public void installedPacksSortNewestFirst() {
        InstalledModel old = new InstalledModel("a", "A", 1, "sprite", "", new LinkedHashMap<>(), "{}", 100L);
        InstalledModel fresh = new InstalledModel("b", "B", 1, "sprite", "", new LinkedHashMap<>(), "{}", 200L);
        List<InstalledModel> list = new ArrayList<>(Arrays.asList(old, fresh));
        list.sort(new InstalledAtComparator());
        // The larger last constructor argument (200 against 100) sorts first.
        assertEquals(Arrays.asList(fresh, old), list);
    }
}
