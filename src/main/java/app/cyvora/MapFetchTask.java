/*
 * Builds a laid-out graph of memory notes as a coroutine body: each note becomes an item, each
 * relation between two distinct known titles becomes an edge, and positions are then relaxed by a
 * force-directed simulation. Items start either at a pinned coordinate looked up by title or on a
 * spiral around the origin. The simulation runs a fixed 300 rounds; each round clears per-item
 * force accumulators, adds repulsion between nearby items found through a spatial grid, adds
 * springs along edges, then moves items whose selectable flag is clear. The body never suspends,
 * so one run computes the whole FrameSet.
 */
package app.cyvora;

import app.doll.MemoryNote;
import app.doll.Relation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class MapFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List memories;
    public final List links;
    public final Map pins;

    public MapFetchTask(List list, List list2, Map map, Continuation continuation) {
        super(2, continuation);
        this.memories = list;
        this.links = list2;
        this.pins = map;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Each start goes through create, so it runs on a fresh instance holding the same three
        // inputs.
        return ((MapFetchTask) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MapFetchTask(this.memories, this.links, this.pins, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; the three inputs must be non-null
        // or checkNotNullParameter throws.
        ResultKt.throwOnFailure(obj);
        List memories = this.memories;
        Intrinsics.checkNotNullParameter(memories, "memories");
        List links = this.links;
        Intrinsics.checkNotNullParameter(links, "links");
        Map pins = this.pins;
        Intrinsics.checkNotNullParameter(pins, "pins");
        ArrayList arrayList = new ArrayList(memories.size());
        HashMap hashMap = new HashMap(memories.size());
        Iterator it = memories.iterator();
        int index = 0;
        while (it.hasNext()) {
            int nextIndex = index + 1;
            MemoryNote memoryNote = (MemoryNote) it.next();
            // Titles map to their list index for resolving relations; with duplicate titles the
            // later note wins the map entry, though every note still becomes an item.
            hashMap.put(memoryNote.title, Integer.valueOf(index));
            Pair pin = (Pair) pins.get(memoryNote.title);
            // Unpinned nodes start on a golden-angle spiral
            float position = index;
            float angle = 2.399963f * position;
            // The radius grows with the square root of the index so spacing stays even. E.g. index
            // 0 sits at (60, 0); index 4 has angle 9.6 rad and radius 26*2+60=112, giving about
            // (-110.3, -19.5).
            float radius = ((float) Math.sqrt(position)) * 26.0f + 60.0f;
            float startX = pin != null ? ((Number) pin.getFirst()).floatValue() : ((float) Math.cos(angle)) * radius;
            float startY = pin != null ? ((Number) pin.getSecond()).floatValue() : ((float) Math.sin(angle)) * radius;
            String str = memoryNote.title;
            // An empty title keeps its empty key but gets a placeholder display label meaning
            // untitled.
            if (str.length() == 0) {
                str = "（无标题）";
            }
            arrayList.add(new FrameItem(memoryNote.title, str, startX, startY, pin != null));
            index = nextIndex;
        }
        ArrayList arrayList2 = new ArrayList(links.size());
        Iterator it2 = links.iterator();
        while (it2.hasNext()) {
            Relation relation = (Relation) it2.next();
            Integer num = (Integer) hashMap.get(relation.sourceId);
            if (num != null) {
                int intValue = num.intValue();
                Integer num2 = (Integer) hashMap.get(relation.targetId);
                if (num2 != null) {
                    int intValue2 = num2.intValue();
                    // Relations whose source or target title is unknown, and self-relations, are
                    // dropped; each kept edge adds one to the order count of both its endpoints.
                    if (intValue != intValue2) {
                        arrayList2.add(new ItemDescriptor(intValue, intValue2, relation.relationType));
                        ((FrameItem) arrayList.get(intValue)).order++;
                        ((FrameItem) arrayList.get(intValue2)).order++;
                    }
                }
            }
        }
        // With zero or one item there is nothing to lay out, so the pinned or spiral positions are
        // returned as they are.
        if (arrayList.size() <= 1) {
            return new FrameSet(arrayList, arrayList2);
        }
        final int size = arrayList.size();
        final HashMap grid = new HashMap();
        for (int iteration = 0; iteration < 300; iteration++) {
            Iterator it3 = arrayList.iterator();
            Intrinsics.checkNotNullExpressionValue(it3, "iterator(...)");
            while (it3.hasNext()) {
                Object next = it3.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                FrameItem frameItem = (FrameItem) next;
                // startX and startY serve as this round's force accumulators, so they must be
                // cleared before any force is added; positions are read from centerX and centerY.
                frameItem.startX = 0.0f;
                frameItem.startY = 0.0f;
            }
            // Bucket nodes into grid cells keyed by (cellX << 32 | cellY)
            grid.clear();
            for (int i = 0; i < size; i++) {
                float x = ((FrameItem) arrayList.get(i)).centerX;
                float y = ((FrameItem) arrayList.get(i)).centerY;
                float cellSize = 460.0f;
                // Cell coordinates are floored so negative positions land in their own cells, and
                // the low half is masked so a negative cellY does not spill into the cellX bits.
                // E.g. x=-10, y=500 gives cell (-1, 1).
                long key = (((int) ((float) Math.floor(y / cellSize))) & 4294967295L) | (((long) ((int) ((float) Math.floor(x / cellSize)))) << 32);
                Object cell = grid.get(Long.valueOf(key));
                if (cell == null) {
                    cell = new ArrayList(4);
                    grid.put(Long.valueOf(key), cell);
                }
                ((List) cell).add(Integer.valueOf(i));
            }
            // Repulsion between nodes in the same or neighbouring cells
            for (int i = 0; i < size; i++) {
                Object current = arrayList.get(i);
                Intrinsics.checkNotNullExpressionValue(current, "get(...)");
                FrameItem item = (FrameItem) current;
                float itemX = item.centerX;
                float cellSize = 460.0f;
                int cellX = (int) ((float) Math.floor(itemX / cellSize));
                int cellY = (int) ((float) Math.floor(item.centerY / cellSize));
                // Only the 3x3 block of cells around an item is searched, so items more than one
                // cell apart exert no repulsion on each other.
                for (int dx = -1; dx < 2; dx++) {
                    for (int dy = -1; dy < 2; dy++) {
                        List bucket = (List) grid.get(Long.valueOf((((cellY + dy) & 4294967295L) | (((cellX + dx) & 4294967295L) << 32))));
                        if (bucket != null) {
                            for (Object entry : bucket) {
                                Intrinsics.checkNotNullExpressionValue(entry, "next(...)");
                                int otherIndex = ((Number) entry).intValue();
                                // otherIndex > i visits each pair once, and the force is added to
                                // one item and subtracted from the other.
                                if (otherIndex > i) {
                                    Object otherObj = arrayList.get(otherIndex);
                                    Intrinsics.checkNotNullExpressionValue(otherObj, "get(...)");
                                    FrameItem other = (FrameItem) otherObj;
                                    float deltaX = item.centerX - other.centerX;
                                    float deltaY = item.centerY - other.centerY;
                                    float distSq = (deltaY * deltaY) + (deltaX * deltaX);
                                    // Coincident items get a fixed 0.5, 0.5 offset so the division
                                    // below never sees zero distance; the resulting huge force is
                                    // later capped at 120.
                                    if (distSq < 0.01f) {
                                        distSq = 0.5f;
                                        deltaX = 0.5f;
                                        deltaY = 0.5f;
                                    }
                                    float dist = (float) Math.sqrt(distSq);
                                    // Repulsion falls off with squared distance: at distance 100
                                    // it is 42000/10000 = 4.2, pointing from other towards item.
                                    float force = 42000.0f / distSq;
                                    float forceX = (deltaX / dist) * force;
                                    float forceY = force * (deltaY / dist);
                                    item.startX += forceX;
                                    item.startY += forceY;
                                    other.startX -= forceX;
                                    other.startY -= forceY;
                                }
                            }
                        }
                    }
                }
            }
            // Spring force along each link towards a rest length of 230
            Iterator it4 = arrayList2.iterator();
            Intrinsics.checkNotNullExpressionValue(it4, "iterator(...)");
            while (it4.hasNext()) {
                Object next2 = it4.next();
                Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
                ItemDescriptor itemDescriptor = (ItemDescriptor) next2;
                // The descriptor's width and height fields are used as the edge's two item
                // indices.
                Object fromObj = arrayList.get(itemDescriptor.width);
                Intrinsics.checkNotNullExpressionValue(fromObj, "get(...)");
                FrameItem from = (FrameItem) fromObj;
                Object toObj = arrayList.get(itemDescriptor.height);
                Intrinsics.checkNotNullExpressionValue(toObj, "get(...)");
                FrameItem to = (FrameItem) toObj;
                float deltaX = to.centerX - from.centerX;
                float deltaY = to.centerY - from.centerY;
                float dist = (float) Math.sqrt((deltaY * deltaY) + (deltaX * deltaX));
                if (dist < 0.01f) {
                    deltaX = 0.5f;
                    deltaY = 0.5f;
                    dist = 0.5f;
                }
                // Positive when the edge is longer than 230 and negative when shorter, so items
                // are pulled together or pushed apart; e.g. distance 330 gives 6 towards each
                // other, 130 gives 6 apart.
                float force = (dist - 230.0f) * 0.06f;
                float forceX = (deltaX / dist) * force;
                float forceY = force * (deltaY / dist);
                from.startX += forceX;
                from.startY += forceY;
                to.startX -= forceX;
                to.startY -= forceY;
            }
            // Move unpinned nodes, capping the force at 120
            Iterator it5 = arrayList.iterator();
            Intrinsics.checkNotNullExpressionValue(it5, "iterator(...)");
            while (it5.hasNext()) {
                Object next3 = it5.next();
                Intrinsics.checkNotNullExpressionValue(next3, "next(...)");
                FrameItem item = (FrameItem) next3;
                // Items with selectable set keep their position and ignore all accumulated force.
                if (!item.selectable) {
                    float fx = item.startX;
                    float fy = item.startY;
                    float magnitude = (float) Math.sqrt((fy * fy) + (fx * fx));
                    // The cap limits each step to 120*0.12 = 14.4 units, which keeps the huge
                    // forces of near-coincident items from throwing them far away.
                    if (magnitude > 120.0f) {
                        float scale = 120.0f / magnitude;
                        item.startX *= scale;
                        item.startY *= scale;
                    }
                    item.centerX = (item.startX * 0.12f) + item.centerX;
                    item.centerY = (item.startY * 0.12f) + item.centerY;
                }
            }
        }
        // Items keep the order of the notes, and edges the order of the kept relations.
        return new FrameSet(arrayList, arrayList2);
    }
}
