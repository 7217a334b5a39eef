/*
 * Holds the outcome of checking a package before import: an ImportCode, the parsed manifest when
 * one was read, and lists of errors, warnings and entries. isImportable and describe both branch
 * on the code, letting callers decide whether to proceed and what to show the user. equals,
 * hashCode and toString include all five fields.
 */
package app.quamera;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import java.util.List;

public final class Inspection {
    public final ImportCode code;
    /**
     * May be null; describe and hashCode both handle that case.
     */
    public final Manifest manifest;
    public final List errors;
    public final List warnings;
    public final List entries;

    public Inspection(ImportCode code, Manifest manifest, List errors, List warnings, List entries) {
        this.code = code;
        this.manifest = manifest;
        this.errors = errors;
        this.warnings = warnings;
        this.entries = entries;
    }

    /**
     * DUPLICATE counts as importable too; describe warns for that code that continuing will
     * overwrite the same-named pack.
     */
    public final boolean isImportable() {
        return this.code == ImportCode.OK || this.code == ImportCode.DUPLICATE;
    }

    /**
     * Builds the user-facing Chinese status line. For failure codes it appends the value firstOrNull
     * gives for the errors list, or nothing when that value is null.
     */
    public final String describe() {
        switch (this.code) {
            case OK: {
                Manifest m = this.manifest;
                // A missing manifest or a null name gives the OK prefix with nothing appended.
                String str = (m == null || m.name == null) ? "" : m.name;
                return "可以导入：".concat(str);
            }
            case DUPLICATE: return "已存在同名模型包，继续导入将覆盖它";
            case CORRUPT: {
                String str = "";
                // The first error is cast to String, so a list whose first element is not a String
                // throws ClassCastException here.
                String obj = (String) CollectionsKt.firstOrNull(this.errors);
                if (obj != null) str = obj;
                return "文件已损坏或不是压缩包：".concat(str);
            }
            case UNSUPPORTED: {
                String str = "";
                String obj = (String) CollectionsKt.firstOrNull(this.errors);
                if (obj != null) str = obj;
                return "不是可识别的模型包：".concat(str);
            }
            case MISSING_ASSET: {
                String str = "";
                String obj = (String) CollectionsKt.firstOrNull(this.errors);
                if (obj != null) str = obj;
                 return "缺少资源：".concat(str);
            }
            // VERSION_TOO_NEW, DUPLICATE and CANCELLED ignore errors and return fixed text.
            case VERSION_TOO_NEW: return "模型包版本过高，请升级 App";
            case IO_FAIL: {
                String str = "";
                String obj = (String) CollectionsKt.firstOrNull(this.errors);
                if (obj != null) str = obj;
                return "读取失败：".concat(str);
            }
            case CANCELLED: return "已取消";
            // Every ImportCode constant has a case above, so this runs only if the enum gains a
            // constant without one; a null code throws NullPointerException at the switch instead.
            default: throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof Inspection)) {
                Inspection other = (Inspection) obj;
                if (this.code == other.code && Intrinsics.areEqual(this.manifest, other.manifest) && this.errors.equals(other.errors) && this.warnings.equals(other.warnings) && this.entries.equals(other.entries)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int r0 = code.hashCode() * 31;
        Manifest manifest = this.manifest;
        // A null manifest contributes 0, matching areEqual in equals, which treats two nulls as
        // equal.
        return (((((r0 + (manifest == null ? 0 : manifest.hashCode())) * 31) + this.errors.hashCode()) * 31 + this.warnings.hashCode()) * 31) + this.entries.hashCode();
    }

    @Override
    public final String toString() {
        return "Inspection(code=" + this.code + ", manifest=" + this.manifest + ", errors=" + this.errors + ", warnings=" + this.warnings + ", entries=" + this.entries + ")";
    }

}
