/*
 * Sorts a flat list of import-relative file paths into animation slots and builds a
 * PlacementReport. buildLayout normalizes each path and drops metadata and system files. It then
 * chooses a slot from the nearest slot-named parent directory or, failing that, from a file-name
 * prefix. Files that share a slot key form a FileGroup sorted in natural order. IDLE, DRAG,
 * EDGE_IN and EDGE_LOOP groups go into bySlot, AUTO and MANUAL groups go into a separate list, and
 * unmatched files become loose; warnings come from these counts. onDisk then rewrites every path
 * in the report to its on-disk path.
 */
package app.doll;

import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public abstract class SlotAssigner
{
    /**
     * Slots checked, in this order, for the MULTI_GROUP_IN_SLOT warning. AUTO and MANUAL are
     * absent because their groups never enter bySlot.
     */
    public static final List slotOrder = ArraysKt.asList(
            new SlotRole[]{SlotRole.IDLE, SlotRole.DRAG, SlotRole.EDGE_IN, SlotRole.EDGE_LOOP});

    // Natural order: runs of digits compare by numeric value, then by length of leading zeros.
    public static final int compareNatural(String a, String b) {
        int baseA;
        int baseB;
        int lengthA = a.length();
        int lengthB = b.length();
        int i = 0;
        int j = 0;
        while (i < lengthA && j < lengthB) {
            char chA = a.charAt(i);
            char chB = b.charAt(j);
            // When both sides sit at a digit, the whole digit runs are compared. Leading zeros are
            // stripped first; a shorter stripped run is the smaller number, and runs of equal
            // length compare lexicographically, which matches numeric order. For example, frame9
            // vs frame10 compares 9 with 10, lengths 1 and 2, so the result is -1.
            if (isAsciiDigit(chA) && isAsciiDigit(chB)) {
                int endA = i;
                while (endA < lengthA && isAsciiDigit(a.charAt(endA))) {
                    endA++;
                }
                int endB = j;
                while (endB < lengthB && isAsciiDigit(b.charAt(endB))) {
                    endB++;
                }
                String numA = a.substring(i, endA);
                String numB = b.substring(j, endB);
                String baseA2 = StringsKt.trimStart(numA, '0');
                String baseB2 = StringsKt.trimStart(numB, '0');
                if (baseA2.length() != baseB2.length()) {
                    baseA = baseA2.length();
                    baseB = baseB2.length();
                } else {
                    int numCmp = baseA2.compareTo(baseB2);
                    if (numCmp != 0) {
                        return numCmp;
                    }
                    // Equal values with the same raw length continue the scan. Equal values with
                    // different zero padding are decided by raw length, so 07 sorts after 7 (2 - 1
                    // = 1).
                    if (numA.length() == numB.length()) {
                        i = endA;
                        j = endB;
                        continue;
                    }
                    baseA = numA.length();
                    baseB = numB.length();
                }
                // baseA and baseB hold lengths here, so the result is a length difference, not
                // just -1, 0 or 1.
                return baseA - baseB;
            }
            if (chA != chB) {
                // Non-digit characters compare by UTF-16 code, so the ordering is case-sensitive:
                // Z sorts before a.
                return Intrinsics.compare((int) chA, (int) chB);
            }
            i++;
            j++;
        }
        // When either string runs out, the remaining lengths decide, so a proper prefix sorts
        // first and identical strings give 0.
        return (lengthA - i) - (lengthB - j);
    }

    public static final boolean isAsciiDigit(char ch) {
        // ':' is the character right after '9', so only the ASCII digits 0 through 9 pass.
        return '0' <= ch && ch < ':';
    }

    public static PlacementReport buildLayout(ArrayList paths) {
        // filesByKey and slotByKey are filled with the same keys. Insertion order makes the
        // first-seen key order become the group order inside each slot and in the extras list.
        LinkedHashMap filesByKey = new LinkedHashMap();
        LinkedHashMap slotByKey = new LinkedHashMap();
        ArrayList loose = new ArrayList();
        nextPath:
        for (String raw : (ArrayList<String>) paths) {
            if (!StringsKt.isBlank(raw)) {
                // Backslashes become forward slashes before splitting, so Windows-style paths
                // split the same way. The trimmed string, not the segments, is what gets stored in
                // groups and in loose.
                String trimmed = StringsKt.trim(StringsKt.replace(raw, '\\', '/', false)).toString();
                if (trimmed.length() != 0) {
                    Iterable parts = StringsKt.split(trimmed, new char[]{'/'}, false, 0);
                    ArrayList segs = new ArrayList();
                    // Empty segments from leading, trailing or doubled slashes are dropped; for
                    // example, /idle//a.png yields the segments idle and a.png.
                    for (Object part : parts) {
                        if (((String) part).length() > 0) {
                            segs.add(part);
                        }
                    }
                    if (!segs.isEmpty()) {
                        String fileName = (String) segs.get(segs.size() - 1);
                        String lowerFile = fileName.toLowerCase(Locale.US);
                        // Metadata and text files are not frames.
                        if (!StringsKt.endsWith(lowerFile, ".json", false) && !StringsKt.endsWith(lowerFile, ".plist", false) && !StringsKt.endsWith(lowerFile, ".atlas", false) && !StringsKt.endsWith(lowerFile, ".txt", false) && !StringsKt.endsWith(lowerFile, ".md", false)) {
                            // Skip system folders, desktop files and resource forks.
                            for (Object obj : segs) {
                                String seg = (String) obj;
                                String lowerSeg = seg.toLowerCase(Locale.US);
                                // A match in any segment, directory or file name, drops the whole
                                // path; it is not even added to loose.
                                if (lowerSeg.equals("__macosx") || lowerSeg.equals(".ds_store") || lowerSeg.equals("thumbs.db") || StringsKt.startsWith(lowerSeg, "._", false)) {
                                    continue nextPath;
                                }
                            }
                            // The nearest parent directory that names a slot decides it.
                            SlotRole role = null;
                            // Starts at the file's parent and walks up. index keeps the position
                            // of the matching slot directory, or ends at -1 when no directory
                            // names a slot.
                            int index = segs.size() - 2;
                            for (; -1 < index; index--) {
                                String s = StringsKt.trim((String) segs.get(index)).toString();
                                String lowerDir = s.toLowerCase(Locale.US);
                                // Hyphens and spaces become underscores before matching, so Edge
                                // In, edge-in and edge_in all give EDGE_IN. Each case also lists
                                // escaped non-ASCII aliases.
                                switch (StringsKt.replace(StringsKt.replace(lowerDir, '-', '_', false), ' ', '_', false)) {
                                    case "manual":
                                    case "\u624b\u52a8":
                                    case "\u624b\u52a8\u52a8\u4f5c":
                                        role = SlotRole.MANUAL;
                                        break;
                                    case "drag":
                                    case "\u62d6\u62fd":
                                    case "\u62d6\u52a8":
                                        role = SlotRole.DRAG;
                                        break;
                                    case "auto":
                                    case "\u81ea\u52a8":
                                    case "\u81ea\u52a8\u52a8\u4f5c":
                                        role = SlotRole.AUTO;
                                        break;
                                    case "idle":
                                    case "stand":
                                    case "\u5f85\u673a":
                                    case "\u5e38\u9a7b":
                                        role = SlotRole.IDLE;
                                        break;
                                    case "edge_in":
                                    case "edgein":
                                    case "\u8d34\u5165":
                                    case "\u8d34\u5165\u77ac\u95f4":
                                        role = SlotRole.EDGE_IN;
                                        break;
                                    case "edge":
                                    case "edge_loop":
                                    case "edgeloop":
                                    case "\u8d34\u8fb9":
                                    case "\u8d34\u8fb9\u5e38\u9a7b":
                                        role = SlotRole.EDGE_LOOP;
                                        break;
                                    default:
                                        role = null;
                                        break;
                                }
                                if (role != null) {
                                    break;
                                }
                            }
                            kotlin.Pair pair;
                            if (role == null) {
                                // Without a slot directory, a file name prefix may still name the slot.
                                String lower = ((String) segs.get(segs.size() - 1)).toLowerCase(Locale.US);
                                // The first prefix that matches wins. The prefix must be followed
                                // by nothing, or by _, -, ., a space or a digit. So idle_01.png
                                // and idle3.png give IDLE, while idleness.png matches no prefix
                                // and becomes loose.
                                Iterator it = ArraysKt.asList(new kotlin.Pair[]{new kotlin.Pair("edge_loop", SlotRole.EDGE_LOOP), new kotlin.Pair("edgeloop", SlotRole.EDGE_LOOP), new kotlin.Pair("edge_in", SlotRole.EDGE_IN), new kotlin.Pair("edgein", SlotRole.EDGE_IN), new kotlin.Pair("idle", SlotRole.IDLE), new kotlin.Pair("drag", SlotRole.DRAG), new kotlin.Pair("auto", SlotRole.AUTO), new kotlin.Pair("manual", SlotRole.MANUAL)}).iterator();
                                SlotRole slot4;
                                while (true) {
                                    if (!it.hasNext()) {
                                        slot4 = null;
                                        break;
                                    }
                                    kotlin.Pair candidate = (kotlin.Pair) it.next();
                                    String prefix = (String) candidate.getFirst();
                                    slot4 = (SlotRole) candidate.getSecond();
                                    if (StringsKt.startsWith(lower, prefix, false)) {
                                        String span = lower.substring(prefix.length());
                                        if (span.isEmpty()) {
                                            break;
                                        }
                                        char ch = span.charAt(0);
                                        if (ch == '_' || ch == '-' || ch == '.' || ch == ' ' || Character.isDigit(ch)) {
                                            break;
                                        }
                                    }
                                }
                                if (slot4 != null) {
                                    // Every prefix-matched file of a slot gets the bare slot name
                                    // as its key, so all of them land in one group.
                                    pair = new kotlin.Pair(slot4, slotDirName(slot4));
                                } else {
                                    pair = null;
                                }
                            } else {
                                // Directories between the slot directory and the file become part of the key.
                                String raw2 = "";
                                // Directories between the slot directory and the file join the
                                // key, while those above the slot directory are ignored. For
                                // example, idle/walk/left/1.png gives index 0 and the key
                                // idle/walk/left. pack/idle/1.png gives the key idle. Because the
                                // key always uses the canonical slotDirName, every alias of a slot
                                // merges into the same key.
                                if (index >= 0 && index < segs.size() - 2) {
                                    raw2 = CollectionsKt.joinToString(segs.subList(index + 1, segs.size() - 1), "/", "", "", -1, "...", null);
                                }
                                String slotKey;
                                if (raw2.length() == 0) {
                                    slotKey = slotDirName(role);
                                } else {
                                    slotKey = slotDirName(role) + "/" + raw2;
                                }
                                pair = new kotlin.Pair(role, slotKey);
                            }
                            if (pair == null) {
                                // A file that no directory or prefix assigns is kept under its
                                // trimmed path and later triggers LOOSE_AS_IDLE.
                                loose.add(trimmed);
                            } else {
                                SlotRole slotRole = (SlotRole) pair.getFirst();
                                String key = (String) pair.getSecond();
                                // Each key starts with its slot's canonical name, so one key is
                                // only ever stored with one role.
                                slotByKey.put(key, slotRole);
                                Object keyFiles = filesByKey.get(key);
                                if (keyFiles == null) {
                                    keyFiles = new ArrayList();
                                    filesByKey.put(key, keyFiles);
                                }
                                ((List) keyFiles).add(trimmed);
                            }
                        }
                    }
                }
            }
        }
        LinkedHashMap bySlot = new LinkedHashMap();
        ArrayList singles = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) filesByKey.entrySet()) {
            String key = (String) entry.getKey();
            List keyFiles = (List) entry.getValue();
            SlotRole slotRole2 = (SlotRole) slotByKey.get(key);
            if (slotRole2 == null) {
                continue;
            }
            // Files are ordered by compareNatural, so frame2.png comes before frame10.png.
            List files = CollectionsKt.sortedWith(keyFiles, (x, y) -> compareNatural((String) x, (String) y));
            // The name starts as the key's last segment, for example walk for idle/walk, or the
            // whole key when it has no slash.
            String name = StringsKt.substringAfterLast(key, '/', key);
            // A group named only by its slot takes its name from the first file instead.
            if (name.equals("idle") || name.equals("drag") || name.equals("edge_in") || name.equals("edge_loop") || name.equals("auto")
                    || name.equals("manual") || name.equals("loose")) {
                String first = (String) CollectionsKt.firstOrNull(files);
                if (first != null) {
                    // The name is taken from the first file after natural sorting, reduced to its
                    // bare file name without extension.
                    String stem = stripExtension(normalizePath(first));
                    String lowerStem = stem.toLowerCase(Locale.US);
                    Iterator it = ArraysKt.asList(new String[]{"edge_loop", "edgeloop", "edge_in", "edgein", "idle",
                            "drag", "auto", "manual"}).iterator();
                    while (it.hasNext()) {
                        String prefix = (String) it.next();
                        if (!StringsKt.startsWith(lowerStem, prefix, false)) {
                            continue;
                        }
                        // The original-case stem is cut by the prefix length, so the chosen name
                        // keeps the file's capitalization. For example, Idle_Wave_01.png gives
                        // Wave_01. idle_003.png gives 003, which is all digits and is emptied, so
                        // the group stays named idle.
                        stem = stem.substring(prefix.length());
                        while (stem.length() > 0
                                && (stem.charAt(0) == '_' || stem.charAt(0) == '-' || stem.charAt(0) == ' ')) {
                            stem = stem.substring(1);
                        }
                        // A slot prefix followed only by a frame number gives no name.
                        boolean allDigits = true;
                        for (int k = 0; k < stem.length(); k++) {
                            if (!Character.isDigit(stem.charAt(k))) {
                                allDigits = false;
                                break;
                            }
                        }
                        // An empty remainder also counts as all digits, so a file named just
                        // idle.png keeps the slot name.
                        if (allDigits) {
                            stem = "";
                        }
                        break;
                    }
                    // A file without a slot prefix (the inner loop ends without a match) leaves
                    // its whole stem as the group name.
                    if (!StringsKt.isBlank(stem)) {
                        name = stem;
                    }
                }
            }
            FileGroup fileGroup = new FileGroup(key, slotRole2, files, name);
            // AUTO and MANUAL groups go to the extras list in key order; every other slot keeps
            // its own list of groups.
            if (slotRole2 != SlotRole.AUTO && slotRole2 != SlotRole.MANUAL) {
                Object groups = bySlot.get(slotRole2);
                if (groups == null) {
                    groups = new ArrayList();
                    bySlot.put(slotRole2, groups);
                }
                ((List) groups).add(fileGroup);
            } else {
                singles.add(fileGroup);
            }
        }
        ArrayList warnings = new ArrayList();
        for (SlotRole entry : (List<SlotRole>) slotOrder) {
            List groups = (List) bySlot.get(entry);
            // Adds one warning per slot that has several groups; the LinkedHashSet at the end
            // collapses repeated warnings.
            if (groups != null && groups.size() > 1) {
                warnings.add(WarningKind.MULTI_GROUP_IN_SLOT);
            }
        }
        Collection values = bySlot.values();
        boolean multi = false;
        if (!values.isEmpty()) {
            for (Object groupsObj : values) {
                int count = 0;
                for (Object group : (List) groupsObj) {
                    // count tallies this slot's groups that hold at least two files; the ++count <
                    // 0 test only catches int overflow.
                    if (((FileGroup) group).files.size() >= 2 && ++count < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                }
                // MULTI_ROLE is raised as soon as any single slot has two or more such multi-frame
                // groups.
                if (count >= 2) {
                    multi = true;
                    break;
                }
            }
        }
        if (multi) {
            warnings.add(WarningKind.MULTI_ROLE);
        }
        if (!loose.isEmpty()) {
            warnings.add(WarningKind.LOOSE_AS_IDLE);
        }
        // Each slot's group list is copied. bySlot keeps the order in which slots were first seen
        // in the input, not slotOrder.
        Map bySlot2 = new LinkedHashMap(MapsKt.mapCapacity(bySlot.size()));
        for (Map.Entry entry : (Set<Map.Entry>) bySlot.entrySet()) {
            bySlot2.put(entry.getKey(), CollectionsKt.toList((Iterable) entry.getValue()));
        }
        List sortedLoose = CollectionsKt.sortedWith(loose, (x, y) -> compareNatural((String) x, (String) y));
        // Duplicates are removed while the order of first addition is kept: slot warnings first,
        // then MULTI_ROLE, then LOOSE_AS_IDLE.
        return new PlacementReport(bySlot2, singles, sortedLoose, CollectionsKt.toList(new LinkedHashSet(warnings)));
    }

    /**
     * The layout with each file named by its path inside the import (ImportItem.relPath, which names the slots) replaced
     * by its path on disk (ImportItem.absPath), so the frames can be read.
     */
    public static PlacementReport onDisk(PlacementReport layout, Iterable items) {
        java.util.HashMap disk = new java.util.HashMap();
        for (Object item : items) {
            // If several items share a relPath, the last one wins.
            disk.put(((ImportItem) item).relPath, ((ImportItem) item).absPath);
        }
        LinkedHashMap bySlot = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) layout.bySlot.entrySet()) {
            bySlot.put(entry.getKey(), onDisk((List) entry.getValue(), disk));
        }
        ArrayList loose = new ArrayList();
        for (Object file : layout.loose) {
            // A path with no matching item stays unchanged through getOrDefault, so the relative
            // path remains in the report.
            loose.add(disk.getOrDefault(file, file));
        }
        // The extras (the AUTO and MANUAL groups passed second when the report was built) are
        // rewritten the same way; warnings pass through as they are.
        return new PlacementReport(bySlot, onDisk((List) layout.extras, disk), loose, layout.warnings);
    }

    private static List onDisk(List groups, Map disk) {
        ArrayList out = new ArrayList();
        for (FileGroup group : (List<FileGroup>) groups) {
            ArrayList files = new ArrayList();
            for (Object file : group.files) {
                files.add(disk.getOrDefault(file, file));
            }
            // Key, slot and name are kept, so ImportSession.findSelected still matches selections
            // by key after the rewrite.
            out.add(new FileGroup(group.key, group.slot, files, group.name));
        }
        return out;
    }

    /**
     * Canonical directory name for each slot. It starts every group key and serves as the default
     * group name that buildLayout may replace.
     */
    public static final String slotDirName(SlotRole slot) {
        switch (slot) {
            case IDLE:
                return "idle";
            case DRAG:
                return "drag";
            case EDGE_IN:
                return "edge_in";
            case EDGE_LOOP:
                return "edge_loop";
            case AUTO:
                return "auto";
            case MANUAL:
                return "manual";
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Display label for each slot, returned as literal strings; unlike slotDirName, it plays no
     * part in keys or matching.
     */
    public static final String slotLabel(SlotRole slot) {
        switch (slot) {
            case IDLE:
                return "待机";
            case DRAG:
                return "拖拽";
            case EDGE_IN:
                return "贴入瞬间";
            case EDGE_LOOP:
                return "贴边常驻";
            case AUTO:
                return "自动动作";
            case MANUAL:
                return "手动动作";
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public static final String stripExtension(String name) {
        // Finds the last dot. dot > 0 leaves a name without a dot, or with only a leading dot such
        // as .png, whole. For example, a.b.png gives a.b. An empty name gives -1 and is returned
        // as is.
        int dot = StringsKt.lastIndexOf(name, '.', StringsKt.getLastIndex(name), false);
        if (dot > 0) {
            String substring = name.substring(0, dot);
            return substring;
        }
        return name;
    }

    public static final String normalizePath(String path) {
        // Keeps the text after the last '/' and then after the last '\', so a/b\c.png gives c.png;
        // a path with neither separator is returned whole.
        String afterSlash = StringsKt.substringAfterLast(path, '/', path);
        return StringsKt.substringAfterLast(afterSlash, '\\', afterSlash);
    }
}
