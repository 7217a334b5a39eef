package app.doll;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {
    /** Job: the provider and model picked in feiyu_pet ("provider|model") are what chat requests use. */
    @Test
    public void currentProviderAndModelComeFromFeiyuPet() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences store = context.getSharedPreferences("feiyu_pet", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the reads below see these values.
        store.edit()
                .putString("pv_list", "[{\"id\":\"p1\",\"enabled\":false,\"apiKey\":\"k1\"},"
                        + "{\"id\":\"p2\",\"apiKey\":\"k2\",\"baseUrl\":\"https://h/v1\"},{\"id\":\"p3\",\"apiKey\":\"k3\"}]")
                .putString("pv_models", "[{\"id\":\"m3\",\"name\":\"deepseek-chat\",\"providerId\":\"p3\"}]")
                .putString("pv_cur", "p3|deepseek-chat")
                .commit();
        // "p3|deepseek-chat" picks p3's key and the model name after the bar.
        assertEquals("k3", AppPrefs.apiKey(context));
        assertEquals("deepseek-chat", AppPrefs.model(context));
        // Pointing at a disabled provider falls back to the first enabled one.
        AppPrefs.selectModel(context, "p1");
        // Given no bar, the stored selection keeps an empty model part.
        assertEquals("p1|", store.getString("pv_cur", null));
        // p1 is disabled, so key and base URL come from p2, the first enabled provider.
        assertEquals("k2", AppPrefs.apiKey(context));
        assertEquals("https://h/v1", AppPrefs.baseUrl(context));
    }
}
