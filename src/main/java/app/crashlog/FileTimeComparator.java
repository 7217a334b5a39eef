/*
 * Comparator whose kind selects both the element type and the direction of the sort.
 */
package app.crashlog;

import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

/**
 * 按文件修改时间或事件时间戳比较；kind 决定比较对象与方向。
 */
public final class FileTimeComparator implements Comparator<Object> {
    public FileTimeComparator(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final int compare(final Object o1, final Object o2) {
        // Kinds 0, 1 and 4 order files newest-modified first, and 2, 3 and 6 oldest first. Any
        // other kind, 5 included, casts to DiagnosticEvent and puts the latest timestamp first.
        // Passing the wrong element type throws ClassCastException.
        return switch (this.kind) {
            case 0 -> ComparisonsKt.compareValues(((File) o2).lastModified(), ((File) o1).lastModified());
            case 1 -> ComparisonsKt.compareValues(((File) o2).lastModified(), ((File) o1).lastModified());
            case 2 -> ComparisonsKt.compareValues(((File) o1).lastModified(), ((File) o2).lastModified());
            case 3 -> ComparisonsKt.compareValues(((File) o1).lastModified(), ((File) o2).lastModified());
            case 4 -> ComparisonsKt.compareValues(((File) o2).lastModified(), ((File) o1).lastModified());
            case 6 -> ComparisonsKt.compareValues(((File) o1).lastModified(), ((File) o2).lastModified());
            default -> ComparisonsKt.compareValues(((DiagnosticEvent) o2).timestamp, ((DiagnosticEvent) o1).timestamp);
        };
    }
    
    public final int kind;
}
