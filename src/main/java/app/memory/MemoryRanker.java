/*
 * Ranks stored memory notes against a text query. search loads the notes for a context and a key
 * through SettingsReader and splits the query into keywords with addKeywords, which drops
 * STOP_WORDS. It scores each note by keyword hits in its title and content plus tag matches,
 * scaled by importance. It then spreads part of each score along the stored links, keeps scores of
 * at least 0.15 and returns up to eight notes, best first. Scores are keyed by title, so notes
 * with the same title share one score, and the first note in list order with that title is the one
 * returned.
 */
package app.memory;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import android.content.Context;

import app.doll.AppPrefs;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.doll.MemoryNote;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.ranges.RangesKt;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class MemoryRanker {

    /** Common Chinese function words that are never used as keywords. */
    public static final HashSet STOP_WORDS;

    static {
        // The loop bound and the map capacity are both 39, the length of this array; adding a word
        // means raising both.
        String[] strArr = {"的", "了", "是", "在", "我", "你", "他", "她", "它", "们", "有", "和", "就", "不", "也", "都", "这", "那", "个", "上", "下", "吗", "呢", "吧", "啊", "嗯", "什么", "怎么", "为", "与", "把", "被", "给", "对", "从", "到", "会", "要", "能"};
        HashSet hashSet = new HashSet(MapsKt.mapCapacity(39));
        for (int i = 0; i < 39; i++) {
            hashSet.add(strArr[i]);
        }
        STOP_WORDS = hashSet;
    }

    /**
     * Adds the keywords of one word: for text with non-ASCII characters the word itself (if short)
     * and every two-character slice, otherwise the lower-cased word.
     */
    public static void addKeywords(ArrayList arrayList, String str) {
        int start = 0;
        // An empty word adds nothing.
        if (str.length() == 0) {
            return;
        }
        int index = 0;
        // The scan looks for the first character at or above 128. If it reaches the end without
        // one, the word is pure ASCII and takes the lower-case branch.
        while (true) {
            int length = str.length();
            Set<String> set = STOP_WORDS;
            if (index >= length) {
                // An ASCII word is kept lower-cased only if it has at least two characters and is
                // not a stop word; for example "AI" becomes "ai", while "a" is dropped.
                if (str.length() >= 2) {
                    Locale locale = Locale.ROOT;
                    if (!set.contains(str.toLowerCase(locale))) {
                        arrayList.add(str.toLowerCase(locale));
                    }
                }
                return;
            } else if (str.charAt(index) < 128) {
                index++;
            } else {
                // The whole word is kept only when it has at most four characters.
                if (str.length() <= 4 && !set.contains(str)) {
                    arrayList.add(str);
                }
                if (str.length() <= 1) {
                    return;
                }
                // Every overlapping two-character slice is added unless it is a stop word; a
                // five-character word gives four slices, at offsets 0 to 3.
                int length2 = str.length() - 1;
                while (start < length2) {
                    int end = start + 2;
                    if (!set.contains(str.substring(start, end))) {
                        arrayList.add(str.substring(start, end));
                    }
                    start++;
                }
                return;
            }
        }
    }

    /**
     * Returns up to eight memories that best match the query, or the eight newest ones when the
     * query is blank. Scores come from keyword hits in title and content, matching tags and the
     * memory's importance, and are then spread along the stored memory links.
     */
    public static final List search(Context context, String str, String rawQuery) {
        double score;
        // A null query is treated the same as an empty one.
        if (rawQuery == null) {
            rawQuery = "";
        }
        String query = StringsKt.trim(rawQuery).toString();
        JSONArray jSONArray = SettingsReader.loadMemoryList(context, str);
        // With no stored notes, an empty list is returned before any parsing.
        if (jSONArray.length() == 0) {
            return CollectionsKt.emptyList();
        }
        ArrayList memories = new ArrayList();
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            memories.add(DollStore.parseKnowledgeEntry(jSONArray.optJSONObject(i)));
        }
        // A blank query, after trimming, returns notes from the end of the stored list backwards,
        // stopping at eight.
        if (query.length() == 0) {
            ArrayList newest = new ArrayList();
            for (int size = memories.size() - 1; -1 < size; size--) {
                newest.add(memories.get(size));
                if (newest.size() >= 8) {
                    break;
                }
            }
            return newest;
        }
        ArrayList<String> keywords = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        // Runs of letters or digits form words, and every other character ends a run; for example
        // "cat, dog" gives the runs "cat" and "dog".
        for (int i = 0; i < query.length(); i++) {
            char charAt = query.charAt(i);
            if (Character.isLetterOrDigit(charAt)) {
                sb.append(charAt);
            } else if (sb.length() > 0) {
                addKeywords(keywords, sb.toString());
                sb.setLength(0);
            }
        }
        // Flushes the last run, which no separator has closed.
        if (sb.length() > 0) {
            addKeywords(keywords, sb.toString());
        }
        // Weights are stored as integers in tenths: the default 10 gives 1.0, and the defaults of
        // 4 give 0.4.
        double keywordWeight = ((double) AppPrefs.prefs(context).getInt("mem2_w_keyword", 10)) / 10.0d;
        double tagWeight = ((double) AppPrefs.prefs(context).getInt("mem2_w_tag", 4)) / 10.0d;
        double edgeWeight = ((double) AppPrefs.prefs(context).getInt("mem2_w_edge", 4)) / 10.0d;
        HashMap scores = new HashMap();
        Iterator it = memories.iterator();
        while (it.hasNext()) {
            MemoryNote memoryNote = (MemoryNote) it.next();
            String title = memoryNote.title;
            String content = memoryNote.content;
            double hits = 0.0d;
            // Each keyword adds 1.0 if the title contains it, or else 0.6 if the content contains
            // it, ignoring case.
            for (String keyword : keywords) {
                if (StringsKt.contains(title, keyword, true)) {
                    score = 1.0d;
                } else if (StringsKt.contains(content, keyword, true)) {
                    score = 0.6d;
                } else {
                    score = 0.0d;
                }
                hits = score + hits;
            }
            // A note with no keyword hit scores 0, so tags alone can never make a note match.
            if (hits <= 0.0d) {
                score = 0.0d;
            } else {
                // Average hit value per keyword, between 0 and 1.
                double keywordScore = hits / ((double) keywords.size());
                double tagHits = 0.0d;
                // Each keyword counts at most once: it counts when a tag contains it or it
                // contains a tag. The total is then divided by the number of tags.
                for (String keyword : keywords) {
                    Iterator tagIterator = memoryNote.tags.iterator();
                    while (true) {
                        if (tagIterator.hasNext()) {
                            String tag = (String) tagIterator.next();
                            if (StringsKt.contains(tag, keyword, true) || StringsKt.contains(keyword, tag, true)) {
                                tagHits += 1.0d;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // Guards the division; with no tags, tagHits is already 0.
                if (!memoryNote.tags.isEmpty()) {
                    tagHits /= (double) memoryNote.tags.size();
                }
                // Example: two keywords, one in the title and one only in the content, give hits
                // 1.6 and keywordScore 0.8. One of two tags matching gives tagHits 0.5. With
                // importance 0.5 the factor is 1.0, so the default weights give (0.5*0.4 +
                // 0.8*1.0)*1.0 = 1.0.
                score = ((tagHits * tagWeight) + (keywordScore * keywordWeight)) * ((memoryNote.importance * 0.6d) + 0.7d);
            }
            if (score > 0.0d) {
                // A later note with the same title overwrites the earlier score.
                scores.put(memoryNote.title, Double.valueOf(score));
            }
        }
        // Link spreading runs only when the edge weight is positive and at least one note scored,
        // so setting the weight to 0 turns it off.
        if (edgeWeight > 0.0d && !scores.isEmpty()) {
            JSONArray links = SettingsReader.loadMemoryLinks(context, str);
            int linkCount = links.length();
            if (linkCount != 0) {
                HashMap linkScores = new HashMap();
                for (int i = 0; i < linkCount; i++) {
                    JSONObject link = links.optJSONObject(i);
                    if (link != null) {
                        String source = link.optString("source");
                        String target = link.optString("target");
                        // A missing weight defaults to 0.5; the value goes through a float and is
                        // then clamped to the range 0 to 1.
                        double weight = RangesKt.coerceIn((float) link.optDouble("weight", 0.5d), 0.0d, 1.0d);
                        Double sourceEntry = (Double) scores.get(source);
                        double sourceScore = sourceEntry != null ? sourceEntry.doubleValue() : 0.0d;
                        Double targetEntry = (Double) scores.get(target);
                        double targetScore = targetEntry != null ? targetEntry.doubleValue() : 0.0d;
                        // Each link passes weight times half of the other end's score, in both
                        // directions. Contributions are read from the scores as they stood before
                        // spreading, so scores move one hop only. Example: source 1.0 and weight
                        // 0.5 add 0.25 to the target.
                        if (sourceScore > 0.0d) {
                            Double previous = (Double) linkScores.get(target);
                            linkScores.put(target, Double.valueOf((weight * sourceScore * 0.5d) + (previous != null ? previous.doubleValue() : 0.0d)));
                        }
                        if (targetScore > 0.0d) {
                            Double previous = (Double) linkScores.get(source);
                            linkScores.put(source, Double.valueOf((weight * targetScore * 0.5d) + (previous != null ? previous.doubleValue() : 0.0d)));
                        }
                    }
                }
                // The sums are added only after every link is read, scaled by the edge weight, so
                // 0.25 becomes 0.1 at the default weight 0.4. Titles with no direct match can
                // enter the scores this way.
                for (Map.Entry entry : (Set<Map.Entry>) linkScores.entrySet()) {
                    String key = (String) entry.getKey();
                    double linkScore = ((Number) entry.getValue()).doubleValue();
                    Double previous = (Double) scores.get(key);
                    scores.put(key, Double.valueOf((linkScore * edgeWeight) + (previous != null ? previous.doubleValue() : 0.0d)));
                }
            }
        }
        Set entrySet = scores.entrySet();
        Iterable iterable = (Iterable) entrySet;
        ArrayList matches = new ArrayList();
        Iterator entryIterator = iterable.iterator();
        while (entryIterator.hasNext()) {
            Object next = entryIterator.next();
            // Only scores of at least 0.15 survive, so the 0.1 from the example above would not be
            // enough on its own.
            if (((Number) ((Map.Entry) next).getValue()).doubleValue() >= 0.15d) {
                matches.add(next);
            }
        }
        Iterable sorted = CollectionsKt.sortedWith(matches, new EntryValueComparator());
        ArrayList titles = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
        for (Map.Entry entry : (Iterable<Map.Entry>) sorted) {
            titles.add((String) entry.getKey());
        }
        ArrayList result = new ArrayList();
        Iterator titleIterator = titles.iterator();
        while (titleIterator.hasNext()) {
            String wanted = (String) titleIterator.next();
            Object found;
            // Linear lookup that takes the first note whose title equals the ranked title.
            Iterator memoryIterator = memories.iterator();
            while (true) {
                if (!memoryIterator.hasNext()) {
                    found = null;
                    break;
                }
                found = memoryIterator.next();
                if (Intrinsics.areEqual(((MemoryNote) found).title, wanted)) {
                    break;
                }
            }
            MemoryNote memoryNote = (MemoryNote) found;
            // Titles that reached the scores only through links and match no stored note are
            // skipped.
            if (memoryNote != null) {
                result.add(memoryNote);
                // Stops as soon as eight notes are collected.
                if (result.size() >= 8) {
                    break;
                }
            }
        }
        return result;
    }
}
