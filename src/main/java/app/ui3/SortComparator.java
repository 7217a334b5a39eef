/*
 * Provides several unrelated orderings behind one Comparator, chosen by kind. These cover map
 * entries with the "#" key last, Compose layout nodes, pairs by span, byte arrays, and configs,
 * models, files and injections by their own fields. Each case casts both arguments to its expected
 * type, so a comparator must only see elements of that type. Any kind without a case throws
 * IllegalArgumentException on its first compare.
 */
package app.ui3;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.node.LayoutNode;


import java.io.File;
import java.util.Comparator;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.doll.DollStore;
import app.doll.Injection;
import app.memory.ApiConfig;
import app.memory.ChatModel;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int positionDiff;
        int priorityDiff;
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                Map.Entry entry2 = (Map.Entry) obj2;
                // Entries keyed "#" sort after every other key, so keys B, #, A order as A, B, #.
                // Two "#" keys reach compareTo and compare equal.
                boolean isHash = Intrinsics.areEqual(entry.getKey(), "#");
                boolean isHash2 = Intrinsics.areEqual(entry2.getKey(), "#");
                if (isHash && !isHash2) {
                    return 1;
                }
                if (!isHash && isHash2) {
                    return -1;
                }
                return ((String) entry.getKey()).compareTo((String) entry2.getKey());
            case 1:
                LayoutNode node = (LayoutNode) obj;
                LayoutNode node2 = (LayoutNode) obj2;
                float zIndex = node.getLayoutDelegate$ui().getMeasurePassDelegate$ui().getZIndex$ui();
                float zIndex2 = node2.getLayoutDelegate$ui().getMeasurePassDelegate$ui().getZIndex$ui();
                // Lower z-index sorts first. On a tie, the lower place order sorts first.
                return zIndex == zIndex2 ? Intrinsics.compare(node.getPlaceOrder$ui(), node2.getPlaceOrder$ui()) : Float.compare(zIndex, zIndex2);
            case 3:
                // Ascending by second minus first: (1,2) with span 1 sorts before (2,5) with span
                // 3.
                return (((Number) ((Pair) obj).getSecond()).intValue() - ((Number) ((Pair) obj).getFirst()).intValue()) - (((Number) ((Pair) obj2).getSecond()).intValue() - ((Number) ((Pair) obj2).getFirst()).intValue());
            case 4:
                byte[] bytes = (byte[]) obj;
                byte[] bytes2 = (byte[]) obj2;
                // Shorter arrays always sort first. Equal-length arrays compare byte by byte as
                // signed values, so 0xFF (-1) sorts before 0x01.
                if (bytes.length == bytes2.length) {
                    for (int i = 0; i < bytes.length; i++) {
                        byte value = bytes[i];
                        byte value2 = bytes2[i];
                        if (value != value2) {
                            return value - value2;
                        }
                    }
                    return 0;
                }
                return bytes.length - bytes2.length;
            case 5:
                ApiConfig apiConfig = (ApiConfig) obj;
                ApiConfig apiConfig2 = (ApiConfig) obj2;
                // Smallest timestamp first.
                return Intrinsics.compare(apiConfig.timestamp, apiConfig2.timestamp);
            case 6:
                ChatModel chatModel = (ChatModel) obj;
                ChatModel chatModel2 = (ChatModel) obj2;
                int order = chatModel.order;
                int order2 = chatModel2.order;
                // Lower order first. Equal orders fall back to a case-insensitive name comparison,
                // so "alpha" sorts before "Beta".
                if (order != order2) {
                    return order - order2;
                }
                String name = chatModel.name;
                Intrinsics.checkNotNullParameter(name, "<this>");
                String name2 = chatModel2.name;
                Intrinsics.checkNotNullParameter(name2, "other");
                return name.compareToIgnoreCase(name2);
            case 7:
                File file = (File) obj;
                File file2 = (File) obj2;
                // Least recently modified first. File.lastModified returns 0 for a missing file,
                // so such files sort first.
                return Intrinsics.compare(file.lastModified(), file2.lastModified());
            case 8:
                ChatModel chatModel3 = (ChatModel) obj;
                ChatModel chatModel4 = (ChatModel) obj2;
                int order3 = chatModel3.order;
                int order4 = chatModel4.order;
                if (order3 != order4) {
                    // Same ordering as kind 6.
                    return order3 - order4;
                }
                String name3 = chatModel3.name;
                Intrinsics.checkNotNullParameter(name3, "<this>");
                String name4 = chatModel4.name;
                Intrinsics.checkNotNullParameter(name4, "other");
                return name3.compareToIgnoreCase(name4);
            case 9:
                Injection injection = (Injection) obj;
                Injection injection2 = (Injection) obj2;
                // Primary key is the position code from DollStore, secondary key the priority,
                // both ascending.
                positionDiff = DollStore.positionCode(injection.position) - DollStore.positionCode(injection2.position);
                priorityDiff = injection.priority - injection2.priority;
                if (positionDiff == 0) {
                    return priorityDiff;
                }
                return positionDiff;
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
