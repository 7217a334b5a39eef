/*
 * Renders the body of an alert that summarises a model package before import. Both modes build one
 * multi-line text from the manifest and the inspection result and draw it in the theme's title
 * colour and typography. Any inspection warnings follow in smaller text beneath it. The default
 * mode then adds another spacer and a hint that only this character's model is replaced, and that
 * her personality, memory and chat history stay unchanged; mode 0 stops after the warnings. The
 * manifest may be null, in which case its fields fall back to empty strings and zero, but the
 * inspection and its warnings collection must be present.
 */
package app.ui2;

import java.util.Collection;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import app.ui.LayoutShims;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import material.Texts;

import app.quamera.ImportCode;
import app.quamera.Inspection;
import app.quamera.Manifest;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.ComponentStyle;

public final class ModelInfoDialogContent implements Function3 {
    /**
     * Zero selects the shorter body; every other value also shows the closing hint.
     */
    public final int mode;
    public final Manifest info;
    public final Inspection state;

    public ModelInfoDialogContent(Manifest info, Inspection state, int mode) {
        this.mode = mode;
        this.info = info;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Alert");
                // When flags & 17 equals 16, the parameters count as unchanged. If the composer
                // can skip, the whole body is then left as it was last composed.
                if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    Manifest manifest = this.info;
                    String name = manifest != null ? manifest.name : null;
                    // Starts empty and doubles as the fallback for missing fields. It becomes the
                    // overwrite warning only when the inspection code is DUPLICATE.
                    String suffix = "";
                    if (name == null) {
                        name = suffix;
                    }
                    String id = manifest != null ? manifest.id : null;
                    if (id == null) {
                        id = suffix;
                    }
                    String engine = manifest != null ? manifest.engine : null;
                    if (engine == null) {
                        engine = suffix;
                    }
                    int specVersion = manifest != null ? manifest.specVersion : 0;
                    // With no manifest the author is empty, so no author line is added; a
                    // non-empty author gets a line of its own.
                    String author = manifest != null ? manifest.author : "";
                    String authorLine = author.length() == 0 ? suffix : "\n作者：" + (manifest != null ? manifest.author : null);
                    if (this.state.code == ImportCode.DUPLICATE) {
                        suffix = "\n\n⚠ 已存在同标识的模型包，导入会覆盖它。";
                    }
                    // Example: name A, id a.b, engine e, version 2, no author and a DUPLICATE code
                    // give four labelled lines, then a blank line and the overwrite warning. With
                    // a null manifest the version line reads 0.
                    String text = "名称：" + name + "\n标识：" + id + "\n引擎：" + engine + "\n规范版本：" + specVersion + authorLine + suffix;
                    ProvidableCompositionLocal colorsLocal = NorrorenTheme.dhColorsLocal;
                    // Size 15 here against 12 for the warnings, so the summary stands out above
                    // them.
                    Texts.text(text, null, ((DhColors) composer.consume(colorsLocal)).title, TextUnitKt.pack(4294967296L, 15.0f), null, (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
                    Collection warnings = (Collection) this.state.warnings;
                    if (!warnings.isEmpty()) {
                        // Each branch opens a replace group under its own key, so Compose keeps
                        // the warning nodes apart from the empty branch when the list gains or
                        // loses entries.
                        composer.startReplaceGroup(1688018872);
                        SpacerKt.Spacer(LayoutShims.height(Modifier.Companion, 6), composer, 0);
                        // A limit of -1 joins every warning, one per line, with no truncation,
                        // after a 6-unit spacer.
                        Texts.text(CollectionsKt.joinToString((Iterable) this.state.warnings, "\n", "", "", -1, "...", null), null, ((DhColors) composer.consume(colorsLocal)).title, TextUnitKt.pack(4294967296L, 12.0f), null, (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
                        composer.endReplaceGroup();
                        break;
                    } else {
                        // The empty group gives this branch its own group as well, matching the
                        // structure of the warnings branch.
                        composer.startReplaceGroup(1671573899);
                        composer.endReplaceGroup();
                        break;
                    }
                }
            default:
                ColumnScope scope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // Same skip rule as mode 0. The body below repeats mode 0 with different group
                // keys and an added tail.
                Intrinsics.checkNotNullParameter(scope2, "$this$Alert");
                if (!composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    Manifest manifest2 = this.info;
                    String name2 = manifest2 != null ? manifest2.name : null;
                    String suffix2 = "";
                    if (name2 == null) {
                        name2 = suffix2;
                    }
                    String id2 = manifest2 != null ? manifest2.id : null;
                    if (id2 == null) {
                        id2 = suffix2;
                    }
                    String engine2 = manifest2 != null ? manifest2.engine : null;
                    if (engine2 == null) {
                        engine2 = suffix2;
                    }
                    int specVersion2 = manifest2 != null ? manifest2.specVersion : 0;
                    String author2 = manifest2 != null ? manifest2.author : "";
                    String authorLine2 = author2.length() == 0 ? suffix2 : "\n作者：" + (manifest2 != null ? manifest2.author : null);
                    if (this.state.code == ImportCode.DUPLICATE) {
                        suffix2 = "\n\n⚠ 已存在同标识的模型包，导入会覆盖它。";
                    }
                    String text2 = "名称：" + name2 + "\n标识：" + id2 + "\n引擎：" + engine2 + "\n规范版本：" + specVersion2 + authorLine2 + suffix2;
                    ProvidableCompositionLocal colorsLocal2 = NorrorenTheme.dhColorsLocal;
                    Texts.text(text2, null, ((DhColors) composer2.consume(colorsLocal2)).title, TextUnitKt.pack(4294967296L, 15.0f), null, (FontFamily) composer2.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 261994);
                    Collection warnings2 = (Collection) this.state.warnings;
                    // Held once because this branch uses it for both spacers.
                    Modifier.Companion companion = Modifier.Companion;
                    if (!warnings2.isEmpty()) {
                        composer2.startReplaceGroup(-831361735);
                        SpacerKt.Spacer(LayoutShims.height(companion, 6), composer2, 0);
                        Texts.text(CollectionsKt.joinToString((Iterable) this.state.warnings, "\n", "", "", -1, "...", null), null, ((DhColors) composer2.consume(colorsLocal2)).title, TextUnitKt.pack(4294967296L, 12.0f), null, (FontFamily) composer2.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 261994);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-841901332);
                        composer2.endReplaceGroup();
                    }
                    // Extra 8-unit gap before the hint; mode 0 has neither.
                    SpacerKt.Spacer(LayoutShims.height(companion, 8), composer2, 0);
                    ComponentStyle.INSTANCE.hint("只替换这个角色的模型。她的人格、记忆和聊天记录不会变。", null, null, composer2, 3078, 6);
                    break;
                }
        }
        return Unit.INSTANCE;

    }
}
