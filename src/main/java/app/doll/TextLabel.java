/*
 * Holds a single string taken from the second constructor argument; only that argument is
 * null-checked.
 */
package app.doll;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TextLabel {
    public final String text;

    public TextLabel(@NotNull String text, String label) {
        // 首个参数不使用，只保存 label
        Intrinsics.checkNotNullParameter(label, "label");
        this.text = label;
    }
}
