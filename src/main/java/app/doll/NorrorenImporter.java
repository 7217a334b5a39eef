package app.doll;

import android.util.Base64;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import org.json.JSONArray;
import org.json.JSONObject;

/** 导入相关的共用工具：JSON 取值、文件类型识别、AEX 凭证与解密辅助。 */
public final class NorrorenImporter {
    public static final NorrorenImporter INSTANCE = new NorrorenImporter();

    /** AEX 文件头魔数（8 字节）。 */
    public static final byte[] EMPTY_BYTES = {'A', 'E', 'X', '1', 0, 0, 0, 0};
    /** AKCP（.aivora）文件头魔数。 */
    public static final byte[] AKCP_MAGIC = {'A', 'K', 'C', 'P'};

    /** 连续解密失败次数，与冷却截止时刻；由 INSTANCE 加锁保护。 */
    public static int counter;
    public static long lastStamp;

    public NorrorenImporter() {
    }

    // ---- JSON ----

    /** 非空值才写入；写入异常忽略。 */
    public static void putSafely(JSONObject o, String key, Object value) {
        if (o == null || key == null || value == null) {
            return;
        }
        try {
            o.put(key, value);
        } catch (Throwable ignored) {
        }
    }

    /** 去空白；空串视为 null。 */
    public static String normalizeValue(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() == 0 ? null : trimmed;
    }

    public static JSONArray toJsonArray(List<?> items) {
        JSONArray array = new JSONArray();
        // A null list gives an empty array.
        if (items != null) {
            for (Object item : items) {
                array.put(item);
            }
        }
        return array;
    }

    /** 依次找第一个存在且非 null 的键。 */
    public static Object firstPresent(JSONObject json, String... names) {
        if (json == null) {
            return null;
        }
        for (String name : names) {
            // A key present with JSON null is passed over, so the next name is tried.
            if (json.has(name) && !json.isNull(name)) {
                return json.opt(name);
            }
        }
        return null;
    }

    public static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // Numbers are truncated to int first, so 0.5 becomes 0 and therefore false.
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            String s = ((String) value).trim().toLowerCase(Locale.ROOT);
            // Other strings, such as "y", give null, not false.
            if (s.equals("true") || s.equals("1") || s.equals("yes") || s.equals("on")) {
                return Boolean.TRUE;
            }
            if (s.equals("false") || s.equals("0") || s.equals("no") || s.equals("off")) {
                return Boolean.FALSE;
            }
        }
        return null;
    }

    public static Double toDouble(Object value) {
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            // NaN and the infinities become null; the string "NaN" does too.
            return Double.isNaN(d) || Double.isInfinite(d) ? null : d;
        }
        if (value instanceof String) {
            try {
                double d = Double.parseDouble(((String) value).trim());
                return Double.isNaN(d) || Double.isInfinite(d) ? null : d;
            } catch (Throwable ignored) {
                return null;
            }
        }
        return null;
    }

    public static Integer toInteger(Object value) {
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            // Integral types are cast directly, so a long beyond int range wraps.
            return ((Number) value).intValue();
        }
        Double d = toDouble(value);
        // Other numbers and numeric strings are rounded half up: 2.5 becomes 3, and -2.5 becomes
        // -2.
        return d == null ? null : Integer.valueOf((int) Math.round(d));
    }

    public static String toOptionalString(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        // Any non-null value is turned into a string and trimmed. A blank result gives null.
        return normalizeValue(String.valueOf(value));
    }

    /** 解析人设 JSON（Persona.toJson 的格式）。 */
    public static Persona parsePersona(JSONObject json) {
        Persona persona = new Persona();
        if (json == null) {
            return persona;
        }
        // Missing text fields become empty strings, never null.
        persona.brief = json.optString("brief", "");
        persona.scenario = json.optString("scenario", "");
        persona.style = json.optString("style", "");
        persona.callsYou = json.optString("callsYou", "");
        persona.youCall = json.optString("youCall", "");
        persona.greeting = json.optString("greeting", "");
        persona.examples = json.optString("examples", "");
        persona.tags = json.optString("tags", "");
        persona.postscript = json.optString("postscript", "");
        JSONArray injections = json.optJSONArray("injections");
        // Non-object entries in these arrays are skipped.
        if (injections != null) {
            for (int i = 0; i < injections.length(); i++) {
                JSONObject o = injections.optJSONObject(i);
                if (o != null) {
                    persona.injections.add(DollStore.parseInjection(o));
                }
            }
        }
        JSONArray lore = json.optJSONArray("lore");
        if (lore != null) {
            for (int i = 0; i < lore.length(); i++) {
                JSONObject o = lore.optJSONObject(i);
                if (o != null) {
                    persona.lore.add(DollStore.parseWorldInfo(o));
                }
            }
        }
        JSONArray rules = json.optJSONArray("rules");
        if (rules != null) {
            for (int i = 0; i < rules.length(); i++) {
                JSONObject o = rules.optJSONObject(i);
                if (o != null) {
                    persona.rules.add(SettingsReader.parseReplaceRule(o));
                }
            }
        }
        return persona;
    }

    // ---- 凭证与解密 ----

    /** 严格 Base64 解码；格式不对返回 null。 */
    public static byte[] decodeBase64Strict(String s) {
        if (s == null) {
            return null;
        }
        String trimmed = s.trim();
        // Only padded standard Base64 passes. URL-safe characters and inner whitespace are
        // refused.
        if (trimmed.length() == 0 || trimmed.length() % 4 != 0) {
            return null;
        }
        for (int i = 0; i < trimmed.length(); i++) {
            char c = trimmed.charAt(i);
            boolean ok = (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '+' || c == '/'
                    || (c == '=' && i >= trimmed.length() - 2);
            if (!ok) {
                return null;
            }
        }
        try {
            return Base64.decode(trimmed, Base64.NO_WRAP);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /** PBKDF2-HMAC-SHA256，输出 256 位密钥。 */
    public static byte[] derivePbkdf2Key(String key, byte[] salt, int iterations) throws Exception {
        // key must not be null. The spec's password copy is cleared even if derivation fails.
        PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, iterations, 256);
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } finally {
            spec.clearPassword();
        }
    }

    /** 版本号 "a.b.c" 的第 index 段；不是数字时为 null。 */
    public static Integer parseIntAt(int index, String version) {
        if (version == null) {
            return null;
        }
        // Example: index 1 of " 2.10.3 " gives 10. A blank or non-numeric part gives null.
        String[] parts = version.trim().split("\\.");
        if (index < 0 || index >= parts.length) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(parts[index].trim()));
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static boolean startsWithBytes(byte[] data, byte[] prefix) {
        // A null array or one shorter than the prefix never matches.
        if (data == null || prefix == null || data.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (data[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    public static VendorKind detectFormat(byte[] data) {
        // The two magics differ at the second byte, so the check order does not change the result.
        if (startsWithBytes(data, EMPTY_BYTES)) {
            return VendorKind.AEX;
        }
        if (startsWithBytes(data, AKCP_MAGIC)) {
            return VendorKind.AKCP;
        }
        return VendorKind.UNKNOWN;
    }

    /**
     * 解析 AEX 解密后的交换内容：{"providers": [...]}，每个供应商的 name、baseUrl、apiKey、enabled 与
     * models（模型名，或带 "id"/"name" 的模型对象），即供应商导出（ImportDialogs.loadUsage）的格式。
     * 每个供应商成为一条 DraftEntry；缺名字的条目跳过并记入 notes。不是 JSON 对象或没有 providers
     * 数组时返回 INVALID_PAYLOAD。
     */
    public static ImportHolder parseExchangeJson(String text) {
        JSONObject root;
        try {
            root = new JSONObject(text);
        } catch (Throwable t) {
            return new ImportHolder(ImportError2.INVALID_PAYLOAD);
        }
        JSONArray providers = root.optJSONArray("providers");
        if (providers == null) {
            return new ImportHolder(ImportError2.INVALID_PAYLOAD);
        }
        ArrayList items = new ArrayList();
        ArrayList notes = new ArrayList();
        for (int i = 0; i < providers.length(); i++) {
            JSONObject o = providers.optJSONObject(i);
            // A non-object entry is treated like one without a name.
            String name = o == null ? null : toOptionalString(firstPresent(o, "name", "config_name"));
            if (name == null) {
                // Notes count providers from 1.
                notes.add("第 " + (i + 1) + " 个供应商缺少名称，已跳过。");
                continue;
            }
            DraftEntry entry = new DraftEntry();
            // DraftEntry fields are reused: source holds the base URL, mimeType the API key,
            // pinned the enabled flag, and segments the models.
            entry.rawJson = o;
            entry.label = name;
            String baseUrl = toOptionalString(firstPresent(o, "baseUrl", "base_url", "endpoint"));
            entry.source = baseUrl == null ? "" : baseUrl;
            String apiKey = toOptionalString(firstPresent(o, "apiKey", "api_key"));
            entry.mimeType = apiKey == null ? "" : apiKey;
            Boolean enabled = toBoolean(o.opt("enabled"));
            // enabled defaults to true when it is missing or not readable as a boolean.
            entry.pinned = enabled == null || enabled;
            JSONArray models = o.optJSONArray("models");
            if (models != null) {
                // segments stays unset when there is no models array. JSON nulls inside the array
                // are dropped.
                entry.segments = new ArrayList();
                for (int m = 0; m < models.length(); m++) {
                    Object model = models.opt(m);
                    if (model != null && model != JSONObject.NULL) {
                        entry.segments.add(model);
                    }
                }
            }
            items.add(entry);
        }
        // A providers array with no usable entries still succeeds, with zero items.
        return new ImportHolder(items, null, notes);
    }

    // ---- 文件类型 ----

    /** 识别导入文件：zip、lottie、anim（动图）、image、spritesheet（配套图集）或 unknown。 */
    public static String detectType(File file) throws Exception {
        byte[] head = new byte[16];
        int n;
        FileInputStream in = new FileInputStream(file);
        try {
            // One read may return fewer than 16 bytes, so each check below requires its own
            // minimum count. An empty file gives -1 and matches none of the byte checks.
            n = in.read(head);
        } finally {
            in.close();
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        // Content checks come before the name check, so a misnamed file is typed by its bytes.
        if (n >= 4 && head[0] == 'P' && head[1] == 'K' && head[2] == 3 && head[3] == 4) {
            return "zip";
        }
        if (n >= 6 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F') {
            return "anim";
        }
        if (n >= 12 && head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F'
                && head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P') {
            return isAnimatedWebp(file) ? "anim" : "image";
        }
        boolean png = n >= 4 && (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G';
        boolean jpg = n >= 3 && (head[0] & 0xff) == 0xFF && (head[1] & 0xff) == 0xD8 && (head[2] & 0xff) == 0xFF;
        if (png || jpg) {
            // For a name starting with a dot, the whole name is used as the base.
            String base = name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
            File dir = file.getParentFile();
            // Example: hero.png next to hero.atlas counts as a sprite sheet.
            String[] atlasExt = {".json", ".atlas", ".plist", ".txt"};
            for (String ext : atlasExt) {
                if (dir != null && new File(dir, base + ext).isFile()) {
                    return "spritesheet";
                }
            }
            return "image";
        }
        if (name.endsWith(".json")) {
            try {
                JSONObject json = new JSONObject(readText(file));
                // A Lottie file is recognised by a layers key plus v or fr.
                if (json.has("layers") && (json.has("v") || json.has("fr"))) {
                    return "lottie";
                }
            } catch (Throwable ignored) {
            }
        }
        return "unknown";
    }

    private static boolean isAnimatedWebp(File file) {
        try {
            byte[] head = new byte[64];
            int n;
            FileInputStream in = new FileInputStream(file);
            try {
                n = in.read(head);
            } finally {
                in.close();
            }
            // Only the first 64 bytes are scanned for the ANIM tag, starting after the 12-byte
            // RIFF header.
            for (int i = 12; i + 4 <= n; i++) {
                if (head[i] == 'A' && head[i + 1] == 'N' && head[i + 2] == 'I' && head[i + 3] == 'M') {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    private static String readText(File file) throws Exception {
        // At most 16 MiB is read. A file that ends early leaves zero bytes at the end of the
        // buffer.
        byte[] bytes = new byte[(int) Math.min(file.length(), 16L * 1024 * 1024)];
        FileInputStream in = new FileInputStream(file);
        try {
            int off = 0;
            while (off < bytes.length) {
                int r = in.read(bytes, off, bytes.length - off);
                if (r < 0) {
                    break;
                }
                off += r;
            }
        } finally {
            in.close();
        }
        return new String(bytes, "UTF-8");
    }

    public static String typeLabel(String type) {
        // A null type gets the same label as an unknown one.
        if (type == null) {
            return "未知";
        }
        switch (type) {
            case "zip":
                return "压缩包";
            case "lottie":
                return "Lottie 动画";
            case "anim":
                return "动图";
            case "image":
                return "图片";
            case "spritesheet":
                return "精灵图集";
            default:
                return "未知";
        }
    }
}
