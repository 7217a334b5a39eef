package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.doll.AppPrefs;
import app.quamera.InstalledModel;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A doll's installed model packages: stored per doll, replaced by id, listed newest first. */
@RunWith(RobolectricTestRunner.class)
public class ModelStoreTest {
    private static InstalledModel model(String id, String name, long installedAt) {
        // Only id, name and install time vary; the action map lets the test check that actions
        // survive a save.
        return new InstalledModel(id, name, 1, "lottie", "anim.json", Collections.singletonMap("wave", "wave.json"), "{}", installedAt);
    }

    @Test
    public void savedModelsReadBackReplacedByIdNewestFirst() {
        Context context = RuntimeEnvironment.getApplication();
        // Ids "a", "b", "a": the second "a" replaces the first, leaving two entries ordered by
        // install time, b (300) before A2 (200).
        ModelStore.saveModel(context, "d1", model("a", "A", 100));
        ModelStore.saveModel(context, "d1", model("b", "B", 300));
        ModelStore.saveModel(context, "d1", model("a", "A2", 200));
        // An empty doll id stores nothing that can be read back: loadModels("") stays empty.
        ModelStore.saveModel(context, "", model("c", "C", 400));

        List<InstalledModel> models = ModelStore.loadModels(context, "d1");
        assertEquals(2, models.size());
        assertEquals("b", models.get(0).modelId);
        assertEquals("A2", models.get(1).name);
        assertEquals("wave.json", ((java.util.Map) models.get(1).actions).get("wave"));
        assertTrue(ModelStore.loadModels(context, "").isEmpty());
    }

    @Test
    public void entriesWithoutIdAreSkippedAndMissingFieldsDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // Raw JSON under "doll_models_" + doll id. The entry without modelId is dropped; the other
        // gets its name from the id, engine "sprite" and specVersion 1.
        AppPrefs.prefs(context).edit().putString("doll_models_d2", "[{\"name\":\"x\"},{\"modelId\":\"m\"}]").apply();
        List<InstalledModel> models = ModelStore.loadModels(context, "d2");
        assertEquals(1, models.size());
        assertEquals("m", models.get(0).name);
        assertEquals("sprite", models.get(0).engine);
        assertEquals(1, models.get(0).specVersion);
    }

    @Test
    public void idsAreMadeSafeForPaths() {
        // "../a b" becomes "_a_b"; "..." has nothing usable left, so it falls back to "model".
        assertEquals("_a_b", ModelStore.sanitizeId("../a b"));
        assertEquals("model", ModelStore.sanitizeId("..."));
    }
}
