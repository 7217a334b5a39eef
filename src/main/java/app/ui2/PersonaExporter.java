/*
 * Loads a persona's backstory and spec, turns them into either a plain card JSON or a tavern
 * character-card JSON, and writes the result as UTF-8 into export/persona under the app's external
 * files directory. The class also holds seven Compose lambda singletons, which are built once in a
 * static initializer and are not touched by the export code. Each export run ends in an info
 * dialog. If loading, building or writing throws anything, the error is logged and reported in a
 * dialog instead of being thrown to the caller.
 */
package app.ui2;

import kotlin.text.Charsets;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.io.FilesKt;
import com.norroren.app.MainActivity;

import app.core.DebugLog;
import app.core.OverlayHelper;
import app.doll.SettingsReader;
import app.doll.Persona;
import app.norroren.HelpContentLambda;
import app.ui.IdProvider;

import java.io.File;
import java.util.regex.Pattern;

/**
 * 导出 persona 成独立 JSON，文件名取自 persona 名，
 * 落在 App{files}/export/persona。可选导出 tavern 格式（_tavern.json 后缀）。
 */
public abstract class PersonaExporter {

    // Compose 单例 lambda，每个带固定的 group key
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;
    public static final ComposableLambdaImpl lambda4;
    public static final ComposableLambdaImpl lambda5;
    public static final ComposableLambdaImpl lambda6;
    public static final ComposableLambdaImpl lambda7;

    static {
        // Each wrapper is created once when the class loads, and each pairs a fixed numeric key
        // with its content lambda object.
        lambda1 = new ComposableLambdaImpl(-64040164, false, new HelpContentLambda(1));
        lambda2 = new ComposableLambdaImpl(-6757271, false, new IdProvider(3));
        lambda3 = new ComposableLambdaImpl(-94335558, false, new IdProvider(4));
        lambda4 = new ComposableLambdaImpl(2095081569, false, new HelpContentLambda(2));
        lambda5 = new ComposableLambdaImpl(-1316319723, false, new HelpContentLambda(3));
        lambda6 = new ComposableLambdaImpl(783201356, false, new HelpContentLambda(4));
        lambda7 = new ComposableLambdaImpl(-399816179, false, new HelpContentLambda(5));
    }

    /**
     * One flag, asTavern, picks both the JSON builder and the file suffix. So a tavern export and
     * a plain export of the same persona end up in separate files.
     */
    public static void exportPersona(
            MainActivity activity,
            String personaId,
            String personaName,
            boolean asTavern) {
        try {
            String backstory = SettingsReader.loadPersona(activity, personaId);
            Persona persona = SettingsReader.loadPersonaSpec(activity, personaId);
            String json = asTavern
                    ? SettingsReader.buildCharacterCardJson(personaName, backstory, persona)
                    : SettingsReader.buildCardJson(personaName, backstory, persona);

            File dir = new File(activity.getExternalFilesDir(null), "export/persona");
            // The directory is created only when it is missing; if creation fails, the method
            // shows a dialog and returns before anything is built into a file.
            if (!dir.exists() && !dir.mkdirs()) {
                OverlayHelper.showInfoDialog(activity, "导出失败", "建不了导出目录。");
                return;
            }
            // 把文件名里的路径分隔符和非法字符换成下划线
            String safe = personaName.length() == 0
                    ? "persona"
                    : Pattern.compile("[\\\\/:*?\"<>|]").matcher(personaName).replaceAll("_");
            // An empty name becomes "persona", giving persona_tavern.json when asTavern is set. A
            // name such as a:b? is sanitized to a_b_.json.
            String suffix = asTavern ? "_tavern.json" : ".json";
            File out = new File(dir, safe + suffix);
            // An existing file with the same sanitized name is replaced. Names that differ only in
            // the replaced characters, such as a/b and a:b, map to the same file.
            FilesKt.writeText(out, json, Charsets.UTF_8);
            // The logged len is the character count of the JSON string, not its byte count once
            // encoded as UTF-8.
            DebugLog.info("NorrorenPersona", "[export] " + out.getAbsolutePath() + " len=" + json.length());
            OverlayHelper.showInfoDialog(activity, "已导出", "保存在：" + out.getAbsolutePath());
        } catch (Throwable err) {
            DebugLog.warnWithError("NorrorenPersona", "导出失败", err);
            OverlayHelper.showInfoDialog(activity, "导出失败", "写入时出错了，请重试。");
        }
    }

}
