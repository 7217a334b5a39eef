// Cases of app.tasks.ImportDialogContent that R8 merged from library internals (Google DataTransport's SQLite event store, uploader and transport factory; appcompat's TintTypedArray; emoji2's metadata repository, glyph check and span deletion; NotificationCompat.Builder's platform builder; Compose's keyboard actions, focus, snapshot thread-local, depth-sorted layout node sets, locale list cache and shape state; kinds 0, 1, 8, 9, 11-18, 21-24, 29 and the ctor(int) kinds), all under made-up or unavailable names; nothing in the app constructs these kinds (it builds kinds 2, 4, 26, 27 and the think-level rows). Moved out unchanged; not compiled.
package app.tasks.merged;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.graphics.drawable.IconCompat;
import androidx.lifecycle.I_2;
import app.backdrop.AnimConstants;
import app.backdrop.ChatUtils;
import app.backdrop.ThemeTypefaces;
import app.backdrop.TouchFeedbackListener;
import app.sheet.ThinkLevelClickListener;
import app.core.DebugLog;
import app.core.LazyFactory;
import app.core.MediaSource;
import app.core.OverlayHelper;
import app.core.ResourceLoader;
import app.crop.FilePickListener;
import app.doll.Action;
import app.doll.AnchorLayout;
import app.doll.AppPrefs;
import app.doll.DollAnimations;
import app.doll.NorrorenImporter;
import app.doll.NorrorenStore;
import app.doll.ImportError2;
import app.doll.MemoryNote;
import app.doll.NormalizedBox;
import app.doll.Persona;
import app.norroren.SelectLambda;
import app.cyvora.ModelPickerHolder;
import app.telrelix.FrameLoadTask;
import app.telrelix.AnimationSequence;
import app.telrelix.BubbleView;
import app.telrelix.NorrorenRenderer;
import app.telrelix.FlingExecutor;
import app.telrelix.FrameClock;
import anim.engine.AnimatedImageFile;
import anim.engine.AnimationEngine;
import anim.engine.EngineRegistry;
import anim.engine.LottieFile;
import app.pets.ItemSet;
import app.pets.PetEvent;
import app.pets.PetView;
import app.ui2.RenderListener;
import app.ui2.StateToggleAction;
import app.ui2.StateUpdateAction;
import backoff.Backoff;
import app.dispatch.SwitchTask;
import clocks.LockObject;
import collections.Counter2;
import collections.EmptyItems;
import collections.ListUtils;
import com.norroren.app.MainActivity;
import app.autofill.CompatHelper;
import compat.NotificationApi29;
import compat.UriIcons;
import app.autofill.ValueHolder;
import curves.CurveSpec;
import decor.DecorViewWrapper;
import drawing.ShapeState;
import errors.UnknownStateException;
import files.FileText;
import focus.FocusAction;
import focus.FocusTarget;
import focusing.FocusManager;
import focusing.FocusMover;
import fontload.FontResources;
import fonts.FontCallback;
import glyphs.GlyphConstants;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;
import keyed.EmptyGroups;
import keyed.KeyedLists;
import keyed.UniqueSet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import lazy.LazyMode;
import lists.ItemSource;
import localization.LocaleItem;
import localization.LocaleSnapshot;
import notify.NotificationAction;
import notify.NotificationApi28;
import notify.NotificationApi31;
import notify.NotificationSpec;
import observers.ScopeTask;
import org.json.JSONObject;
import paint.BorderStyle;
import paths.PathList;
import priorities.PriorityCodes;
import providers.LazyProvider;
import queue.DownloadState;
import runtime.Destination;
import runtime.EncodedBytes;
import runtime.EventBuilder;
import runtime.TransportChannel;
import runtime.TransportEvent;
import runtime.TransportHub;
import scheduling.ScopedCallback;
import scheduling.TaskScheduler;
import scopes.ScopeOwner;
import sequences.SeqUtils;
import shapes.ShapeEntry;
import snapshots.CountRef;
import snapshots.MainThread;
import snapshots.ThreadLocalMaps;
import snapshots.ThreadValueMap;
import storage.EventRepository;
import storage.EventSink;
import storage.EventTask;
import storage.StoreConfig;
import storage.StoredEvent;
import strings.StringJoins;
import styles.FillStyle;
import styles.StrokeStyle;
import supply.Producer;
import sync.ChangeListener;
import app.collections.ArrayMapIterator;
import text.StringChecks;
import text.StringOps;
import text.TextCharsets;
import toggles.ToggleState;
import transport.Encoding;
import transport.PayloadTransformer;
import transport.Transformer;
import upload.EventUploader;
import upload.JobScheduling;
import upload.SchedulePolicy;
import upload.WorkSetup;
import watch.Observer;

/**
 * Each instance does one of several unrelated jobs, chosen by kind. What primary, secondary and
 * tertiary hold depends on the constructor, so each method works only on an instance whose
 * constructor laid out the slots that method reads.
 */
class ImportDialogContent implements FilePickListener, Transformer, Producer, ChangeListener, EventSink, Observer {
    int kind;
    Object primary;
    Object secondary;
    Object tertiary;

    /**
     * Deletes a whole DimensionFormatter span in one key press. Only acts with no modifier keys
     * and a collapsed, valid selection. With z true a cursor at a span's start matches, with z
     * false a cursor at its end, and a cursor strictly inside matches either way. Example: span
     * 3–7, cursor at 7, z false deletes 3–7. Only the first matching span is removed, and true
     * means the key was consumed.
     */
    public static boolean deleteSpanAtCursor(Editable editable, KeyEvent keyEvent, boolean z) {
        DimensionFormatter[] dimensionFormatterArr;
        if (!KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd && (dimensionFormatterArr = (DimensionFormatter[]) editable.getSpans(selectionStart, selectionEnd, DimensionFormatter.class)) != null && dimensionFormatterArr.length > 0) {
            int length = dimensionFormatterArr.length;
            for (int i = 0; i < length; i++) {
                int spanStart = editable.getSpanStart(dimensionFormatterArr[i]);
                int spanEnd = editable.getSpanEnd(dimensionFormatterArr[i]);
                if ((z && spanStart == selectionStart) || ((!z && spanEnd == selectionStart) || (selectionStart > spanStart && selectionStart < spanEnd))) {
                    editable.delete(spanStart, spanEnd);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * defStyleRes is 0. recycleAttributes must be called when reading is done.
     */
    public static ImportDialogContent fromStyledAttributes(Context context, AttributeSet attributeSet, int[] iArr, int i) {
        // The instance returned is kind 22. getColorStateList, getDrawable, getFont and
        // recycleAttributes rely on its slot layout: the context in primary and the TypedArray in
        // secondary.
        return new ImportDialogContent(context, context.obtainStyledAttributes(attributeSet, iArr, i, 0));
    }

    /**
     * The shape accessors need the ShapeState stored by the kind 24 constructor.
     */
    public final void setStartTime(long j10) {
        ((ShapeState) this.tertiary).props.timestamp = j10;
    }

    /**
     * Removes this callback from the list under the key. The list is written back only while it
     * still holds entries.
     */
    public final void onChanged() {
        KeyedLists keyedLists = (KeyedLists) this.primary;
        String str = (String) this.secondary;
        List list = (List) keyedLists.get(str);
        if (list != null) {
            list.remove((Function0) this.tertiary);
        }
        if (list != null && !list.isEmpty()) {
            keyedLists.put(str, list);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kind 12 reads rows of an events query into StoredEvent objects. Every other kind inserts
        // one event and returns its row id, or -1 when the store is full.
        switch (this.kind) {
            case 12: {
                Cursor cursor = (Cursor) obj;
                Encoding defaultEncoding = EventTask.DEFAULT_ENCODING;
                // Expected column order: 0 id, 1 transport name, 2 event time, 3 uptime, 4
                // encoding name, 5 inline payload, 6 code, 7 inline flag. Changing the query's
                // column list breaks every index below.
                while (cursor.moveToNext()) {
                    // The row id from column 0 serves two purposes: it is the StoredEvent id, and
                    // it is the key used to look up chunk rows in event_payloads.
                    long eventId = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;
                    EventBuilder eventBuilder = new EventBuilder();
                    eventBuilder.metadata = new HashMap<>();
                    String transportName = cursor.getString(1);
                    // A row without a transport name aborts the whole read, not only that row.
                    // Events already added to the output list stay there.
                    if (transportName == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    eventBuilder.transportName = transportName;
                    eventBuilder.eventMillis = cursor.getLong(2);
                    eventBuilder.uptimeMillis = cursor.getLong(3);
                    // In both branches a null encoding name falls back to
                    // EventTask.DEFAULT_ENCODING; only the source of the bytes differs.
                    if (inline) {
                        String encodingName = cursor.getString(4);
                        Encoding encoding = encodingName == null ? EventTask.DEFAULT_ENCODING : new Encoding(encodingName);
                        byte[] blob = cursor.getBlob(5);
                        eventBuilder.payload = new EncodedBytes(encoding, blob);
                    } else {
                        String encodingName = cursor.getString(4);
                        Encoding encoding = encodingName == null ? EventTask.DEFAULT_ENCODING : new Encoding(encodingName);
                        // Non-inline payloads are rebuilt from event_payloads ordered by
                        // sequence_num, the numbering the writer assigns starting at 1. With no
                        // chunk rows the payload is an empty array.
                        Cursor payloadCursor = ((EventTask) this.primary).database()
                                .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        byte[] bytes;
                        try {
                            Encoding chunkEncoding = EventTask.DEFAULT_ENCODING;
                            ArrayList chunks = new ArrayList<>();
                            int totalLength = 0;
                            while (payloadCursor.moveToNext()) {
                                byte[] chunk = payloadCursor.getBlob(0);
                                chunks.add(chunk);
                                totalLength += chunk.length;
                            }
                            // Two passes, so the result is allocated once at the summed size. For
                            // chunks of 3, 3 and 1 bytes the array is 7 long, and they land at
                            // offsets 0, 3 and 6.
                            bytes = new byte[totalLength];
                            int offset = 0;
                            for (int i = 0; i < chunks.size(); i++) {
                                byte[] chunk = (byte[]) chunks.get(i);
                                System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                offset += chunk.length;
                            }
                        } finally {
                            // Closed in finally, so an exception while reading chunks does not
                            // leave the payload cursor open.
                            payloadCursor.close();
                        }
                        eventBuilder.payload = new EncodedBytes(encoding, bytes);
                    }
                    // A NULL code column leaves the builder's code unset rather than storing 0.
                    if (!cursor.isNull(6)) {
                        eventBuilder.code = cursor.getInt(6);
                    }
                    TransportEvent transportEvent = eventBuilder.build();
                    Destination destination = (Destination) this.tertiary;
                    // Every row is tagged with the one Destination held in tertiary. The query
                    // feeding this cursor must therefore cover only that destination's events.
                    StoredEvent storedEvent = new StoredEvent(eventId, destination, transportEvent);
                    ((ArrayList) this.secondary).add(storedEvent);
                }
                // For kind 12 the output goes into the list in secondary, and the return value is
                // always null.
                return null;
            }
            default: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Encoding defaultEncoding = EventTask.DEFAULT_ENCODING;
                EventTask eventTask = (EventTask) this.primary;
                // Database size is page_size times page_count; for example, 4,096-byte pages times
                // 250 pages is 1,024,000 bytes.
                long pageCount = eventTask.database().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long databaseSize = eventTask.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                StoreConfig config = eventTask.config;
                Long result;
                // At or above maxStorageBytes nothing is written, not even the context row, and -1
                // is returned.
                if (databaseSize >= config.maxStorageBytes) {
                    result = -1L;
                } else {
                    Destination destination = (Destination) this.secondary;
                    // An existing transport_contexts row for the destination is reused; a new one
                    // starts with next_request_ms 0.
                    Long existingId = EventTask.findContextId(database, destination);
                    long contextId;
                    if (existingId != null) {
                        contextId = existingId;
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("backend_name", destination.backendName);
                        // The priority is stored as its integer code, not as the enum.
                        values.put("priority", Integer.valueOf(PriorityCodes.toCode(destination.priority)));
                        values.put("next_request_ms", Integer.valueOf(0));
                        byte[] extras = destination.extras;
                        if (extras != null) {
                            // Extras are stored as Base64 text with flag 0, which is
                            // Base64.DEFAULT. A null array leaves the column unset.
                            values.put("extras", Base64.encodeToString(extras, 0));
                        }
                        contextId = database.insert("transport_contexts", null, values);
                    }
                    TransportEvent transportEvent = (TransportEvent) this.tertiary;
                    EncodedBytes payload = transportEvent.payload;
                    byte[] bytes = payload.bytes;
                    int length = bytes.length;
                    int maxBlobBytes = config.maxBlobBytes;
                    boolean inline;
                    // A payload exactly maxBlobBytes long is still stored inline.
                    if (length <= maxBlobBytes) {
                        inline = true;
                    } else {
                        inline = false;
                    }
                    ContentValues values = new ContentValues();
                    values.put("context_id", Long.valueOf(contextId));
                    values.put("transport_name", transportEvent.transportName);
                    values.put("timestamp_ms", Long.valueOf(transportEvent.eventMillis));
                    values.put("uptime_ms", Long.valueOf(transportEvent.uptimeMillis));
                    values.put("payload_encoding", payload.encoding.name);
                    values.put("code", transportEvent.code);
                    values.put("num_attempts", Integer.valueOf(0));
                    values.put("inline", Boolean.valueOf(inline));
                    // Non-inline rows keep an empty array in payload; the bytes live only in
                    // event_payloads.
                    values.put("payload", inline ? bytes : new byte[0]);
                    // The events row is inserted first because the chunk and metadata rows are
                    // keyed by its new row id.
                    long insert = database.insert("events", null, values);
                    if (!inline) {
                        // Payloads larger than the blob limit are stored in numbered chunks.
                        int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobBytes);
                        for (int i = 1; i <= chunkCount; i++) {
                            // With maxBlobBytes 4 and a 10-byte payload, chunkCount is 3. The
                            // chunks cover bytes 0–4, 4–8 and 8–10, with sequence_num 1, 2 and 3.
                            byte[] chunk = Arrays.copyOfRange(bytes, (i - 1) * maxBlobBytes, Math.min(i * maxBlobBytes, bytes.length));
                            ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", Long.valueOf(insert));
                            chunkValues.put("sequence_num", Integer.valueOf(i));
                            chunkValues.put("bytes", chunk);
                            database.insert("event_payloads", null, chunkValues);
                        }
                    }
                    // One event_metadata row per metadata entry, keyed by the new event id. Keys
                    // and values must be strings or the casts fail.
                    for (Iterator iterator = Collections.unmodifiableMap(transportEvent.metadata).entrySet().iterator(); iterator.hasNext();) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", Long.valueOf(insert));
                        metadataValues.put("name", (String) entry.getKey());
                        metadataValues.put("value", (String) entry.getValue());
                        database.insert("event_metadata", null, metadataValues);
                    }
                    result = insert;
                }
                return result;
            }
        }
    }

    /**
     * Runs the insert as a kind 13 instance inside the store's transaction, then schedules the
     * destination. Scheduling happens even when the insert returned -1 because the store was full.
     * The getClass call only forces an exception if the transaction yields null.
     */
    @Override
    public final Object storeEvent() {
        ScopedCallback scopedCallback = (ScopedCallback) this.primary;
        EventTask eventTask = (EventTask) scopedCallback.store;
        eventTask.getClass();
        Destination destination = (Destination) this.secondary;
        TransportEvent transportEvent = (TransportEvent) this.tertiary;
        Log.d("TransportRuntime.".concat("SQLiteEventStore"),
                "Storing event with priority=" + destination.priority + ", name=" + transportEvent.transportName + " for destination " + destination.backendName);
        ((Long) eventTask.runInTransaction(new ImportDialogContent(eventTask, destination, transportEvent, 13))).getClass();
        scopedCallback.scheduler.schedule(destination, 1, false);
        return null;
    }

    public final BorderStyle getBorder() {
        return ((ShapeState) this.tertiary).props.border;
    }

    /**
     * Prefers ResourceLoader for attributes that reference a resource. Falls back to the
     * TypedArray when the attribute is absent, is an inline colour (resource id 0), or the loader
     * returns null.
     */
    public final ColorStateList getColorStateList(int i) {
        TypedArray typedArray = (TypedArray) this.secondary;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList loadColorStateList = ResourceLoader.loadColorStateList((Context) this.primary, resourceId);
                if (loadColorStateList != null) {
                    return loadColorStateList;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * Kind 8 builds a TransportHub and kind 11 a JobScheduling from the providers in the slots.
     * Every other kind acts as a per-thread value paired with setValue. The main thread reads
     * tertiary directly, and other threads look up their id in the map held by the AtomicReference
     * in primary. A thread that never set a value gets null.
     */
    @Override
    public final Object get() {
        int i = this.kind;
        if (i == 8) {
            LockObject lockObject = new LockObject(0);
            Backoff backoff = new Backoff(29);
            // A new TransportHub is built on every call, and nothing is cached in the slots.
            return new TransportHub(lockObject, backoff, (TaskScheduler) ((ModelPickerHolder) this.primary).get(), (EventUploader) ((EventBuilder) this.secondary).get(), (WorkSetup) ((ActivityHolder) this.tertiary).get());
        }
        if (i != 11) {
            long threadId = ThreadLocalMaps.currentThreadId();
            Object value;
            if (threadId == MainThread.id) {
                value = this.tertiary;
            } else {
                ThreadValueMap threadValueMap = (ThreadValueMap) ((AtomicReference) this.primary).get();
                int index = threadValueMap.find(threadId);
                value = index >= 0 ? threadValueMap.values[index] : null;
            }
            return value;
        }
        Context context = (Context) ((ValueHolder) this.primary).value;
        EventRepository eventRepository = (EventRepository) ((LazyProvider) this.secondary).get();
        // As with kind 8, every call builds a new JobScheduling.
        return new JobScheduling(context, eventRepository, (SchedulePolicy) ((Backoff) this.tertiary).get());
    }

    /**
     * The snapshot is rebuilt whenever the default LocaleList is a different object from the
     * cached one; the comparison is by reference, not equals. Both fields start null, so the first
     * call always builds. Requires the lock in tertiary from the kind 15 constructor.
     */
    public final LocaleSnapshot getLocales() {
        LocaleSnapshot localeSnapshot;
        LocaleList localeList = LocaleList.getDefault();
        LockObject lockObject = (LockObject) this.tertiary;
        // The check and the refresh both run under the lock, so primary and secondary always
        // change together.
        synchronized (lockObject) {
            localeSnapshot = (LocaleSnapshot) this.secondary;
            if (localeSnapshot == null || localeList != ((LocaleList) this.primary)) {
                int size = localeList.size();
                ArrayList arrayList = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    arrayList.add(new LocaleItem(localeList.get(i)));
                }
                LocaleSnapshot localeSnapshot2 = new LocaleSnapshot(arrayList);
                this.primary = localeList;
                this.secondary = localeSnapshot2;
                localeSnapshot = localeSnapshot2;
            }
        }
        return localeSnapshot;
    }

    /**
     * Unlike getColorStateList, a null from ResourceLoader is returned as is; the TypedArray is
     * used only when there is no resource id.
     */
    public final Drawable getDrawable(int i) {
        TypedArray typedArray = (TypedArray) this.secondary;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                return ResourceLoader.loadDrawable((Context) this.primary, resourceId);
            }
        }
        return typedArray.getDrawable(i);
    }

    /**
     * Returns null when the attribute holds no font resource or the context is restricted. One
     * TypedValue is created on first use and reused by later calls on this instance.
     */
    public final Typeface getFont(int i, int i10, FontCallback fontCallback) {
        int resourceId = ((TypedArray) this.secondary).getResourceId(i, 0);
        if (resourceId == 0) {
            return null;
        }
        if (((TypedValue) this.tertiary) == null) {
            this.tertiary = new TypedValue();
        }
        TypedValue typedValue = (TypedValue) this.tertiary;
        ThreadLocal threadLocal = FontResources.cache;
        Context context = (Context) this.primary;
        if (context.isRestricted()) {
            return null;
        }
        return FontResources.loadFont(context, resourceId, typedValue, i10, fontCallback, true);
    }

    /**
     * Throws when keyboardActions was never set, so callers can use the call purely as an
     * initialisation check.
     */
    public final SelectLambda getKeyboardActions() {
        SelectLambda selectLambda = (SelectLambda) this.secondary;
        if (selectLambda != null) {
            return selectLambda;
        }
        // The call above always throws. The throw null only ends the method under Java's flow
        // rules.
        Intrinsics.throwUninitializedPropertyAccessException("keyboardActions");
        throw null;
    }

    public final long getTimestamp() {
        return ((ShapeState) this.tertiary).props.timestamp;
    }

    /**
     * Only encodings in the supported set get a channel; anything else throws
     * IllegalArgumentException naming the set.
     */
    public final TransportChannel createEncoder(Encoding encoding, PayloadTransformer payloadTransformer) {
        Set set = (Set) this.primary;
        if (set.contains(encoding)) {
            // Each call builds a new channel. All channels share the hub in tertiary.
            return new TransportChannel((Destination) this.secondary, encoding, payloadTransformer, (TransportHub) this.tertiary);
        }
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, set));
    }

    /**
     * The low two bits of glyphEntry.flags cache the answer: 0 means not checked yet, 1 means the
     * paint cannot draw the sequence, 2 means it can. Bit 4 is kept. Example: flags 4 with a
     * drawable glyph become 6, and 6 & 3 == 2 returns true. The paint is consulted only once per
     * entry.
     */
    public final boolean checkGlyph(CharSequence sequence, int i, int i10, GlyphEntry glyphEntry) {
        if ((glyphEntry.flags & 3) == 0) {
            PaintHolder paintHolder = (PaintHolder) this.tertiary;
            ArrayMapIterator metadata = glyphEntry.metadata();
            int i11 = metadata.readShort(8);
            if (i11 != 0) {
                ((ByteBuffer) metadata.map).getShort(i11 + metadata.index);
            }
            paintHolder.getClass();
            ThreadLocal threadLocal = PaintHolder.sharedBuilder;
            if (threadLocal.get() == null) {
                threadLocal.set(new StringBuilder());
            }
            // The StringBuilder is per thread and cleared before each use, so it holds exactly the
            // chars from i up to, but not including, i10.
            StringBuilder sb2 = (StringBuilder) threadLocal.get();
            sb2.setLength(0);
            while (i < i10) {
                sb2.append(sequence.charAt(i));
                i++;
            }
            Paint paint = paintHolder.paint;
            String text = sb2.toString();
            int glyphVersion = GlyphConstants.VALUE;
            boolean hasGlyph = paint.hasGlyph(text);
            int i12 = glyphEntry.flags & 4;
            glyphEntry.flags = hasGlyph ? i12 | 2 : i12 | 1;
        }
        return (glyphEntry.flags & 3) == 2;
    }

    /**
     * Returns true when any of the three sets has items, and false only when all three are empty.
     */
    public final boolean isEmptyChain() {
        return !(((ItemSet) ((DownloadState) this.primary).items).isEmpty() && ((ItemSet) ((DownloadState) this.tertiary).items).isEmpty() && ((ItemSet) ((DownloadState) this.secondary).items).isEmpty());
    }

    /**
     * Disabled once the toggle's selected value is no longer the very object captured by the kind
     * 16 constructor (compared with ==), or when the linked parent instance is disabled. The check
     * walks the whole parent chain.
     */
    public final boolean isDisabled() {
        // The recursion stops at an instance whose secondary is null.
        if (((ToggleState) this.primary).selected == this.tertiary) {
            ImportDialogContent importDialogContent = (ImportDialogContent) this.secondary;
            if (importDialogContent == null || !importDialogContent.isDisabled()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Walks the text from i to i10 with the trie rooted at the node held in secondary, so it needs
     * the kind 0 slot layout. It reports at most i11 matches to seg and stops early once
     * seg.addMatch returns false. i must be a valid index, because the first code point is read
     * before any bounds check. With z false, a match the paint can already draw as one glyph is
     * skipped; with z true every match is reported.
     */
    public final Object segmentEmoji(CharSequence charSequence, int i, int i10, int i11, boolean z, SegmentSink seg) {
        // A fresh ChatView is built on every call from the holder's payload, so separate calls
        // share no match state.
        ChatView chatView = new ChatView((DraftSnapshot) ((ActivityHolder) this.secondary).payload);
        int codePoint = Character.codePointAt(charSequence, i);
        boolean z2 = true;
        int i12 = 0;
        outer:
        while (true) {
            // i13 marks where the current attempt began. Each pass through outer resets it to the
            // current i.
            int i13 = i;
            // The loop stops at i10, after i11 reported matches, or once the sink has refused
            // further matches.
            while (i < i10 && i12 < i11 && z2) {
                SparseArray children = chatView.node.children;
                DraftSnapshot node;
                if (children == null) {
                    node = null;
                } else {
                    node = (DraftSnapshot) children.get(codePoint);
                }
                int i14;
                // Result codes: 1 means no match, so restart one code point after where this
                // attempt began; 2 means keep consuming; 3 means a match ended at i.
                if (chatView.state != 2) {
                    if (node == null) {
                        chatView.reset();
                        i14 = 1;
                    } else {
                        chatView.state = 2;
                        chatView.node = node;
                        chatView.matchCount = 1;
                        i14 = 2;
                    }
                } else if (node != null) {
                    chatView.node = node;
                    chatView.matchCount++;
                    i14 = 2;
                } else if (codePoint == 65038) {
                    chatView.reset();
                    i14 = 1;
                } else if (codePoint != 65039) {
                    DraftSnapshot draftSnapshot = chatView.node;
                    if (draftSnapshot.emoji != null) {
                        // A single-code-point match counts only when isLongMatch says so; longer
                        // matches always count.
                        if (chatView.matchCount == 1) {
                            if (!chatView.isLongMatch()) {
                                chatView.reset();
                                i14 = 1;
                            } else {
                                chatView.matched = chatView.node;
                                chatView.reset();
                                i14 = 3;
                            }
                        } else {
                            chatView.matched = draftSnapshot;
                            chatView.reset();
                            i14 = 3;
                        }
                    } else {
                        chatView.reset();
                        i14 = 1;
                    }
                } else {
                    // Code point 65039 (U+FE0F) with no child keeps the match open and is consumed
                    // like a matched code point.
                    i14 = 2;
                }
                chatView.lastCodePoint = codePoint;
                if (i14 != 1) {
                    if (i14 != 2) {
                        if (i14 != 3) {
                            continue;
                        }
                        // On a completed match i is not advanced, so the code point that ended it
                        // is examined again as the start of the next attempt.
                        if (!z && checkGlyph(charSequence, i13, i, chatView.matched.emoji)) {
                            // A match the paint already draws as one glyph is dropped and does not
                            // count toward i11.
                            continue outer;
                        }
                        z2 = seg.addMatch(charSequence, i13, i, chatView.matched.emoji);
                        i12++;
                        continue outer;
                    }
                    // Advancing by charCount keeps a surrogate pair together as one step.
                    i = Character.charCount(codePoint) + i;
                    // At i10 codePoint is not re-read. The loop condition then ends the scan, and
                    // the flush below runs.
                    if (i < i10) {
                        codePoint = Character.codePointAt(charSequence, i);
                    }
                    continue;
                }
                // Restarts one code point after the attempt's start and re-reads the code point
                // there, so a surrogate pair is stepped over as one unit.
                i = Character.charCount(Character.codePointAt(charSequence, i13)) + i13;
                if (i < i10) {
                    codePoint = Character.codePointAt(charSequence, i);
                }
                continue outer;
            }
            // Flushes a match still open at i10 under the same rules. The sink's return value is
            // not checked here.
            if (chatView.state == 2 && chatView.node.emoji != null && (chatView.matchCount > 1 || chatView.isLongMatch()) && i12 < i11 && z2
                    && (z || !checkGlyph(charSequence, i13, i, chatView.node.emoji))) {
                seg.addMatch(charSequence, i13, i, chatView.node.emoji);
            }
            return seg.result();
        }
    }

    /**
     * Call once after all reads; the TypedArray must not be used afterwards.
     */
    public final void recycleAttributes() {
        ((TypedArray) this.secondary).recycle();
    }

    /**
     * Accepts codes 0–7 and throws on anything else. Codes 2–7 require keyboardActions to be set.
     * Code 6 moves focus with direction 1 and code 5 with direction 2, both requiring
     * focusManager; code 7 runs the focus target when present. Returns true only when one of these
     * acted.
     */
    public final boolean handleImeAction(int i) {
        if (i == 7) {
            getKeyboardActions();
        } else if (i == 2) {
            getKeyboardActions();
        } else if (i == 6) {
            getKeyboardActions();
        } else if (i == 5) {
            getKeyboardActions();
        } else if (i == 3) {
            getKeyboardActions();
        } else if (i == 4) {
            getKeyboardActions();
        } else if (i != 1 && i != 0) {
            throw new IllegalStateException("invalid ImeAction");
        }
        // Codes 5 and 6 read only tertiary, the focus manager. Code 7 reads only primary, the
        // FocusTarget from the kind 1 constructor.
        if (i == 6) {
            FocusManager focusManager = (FocusManager) this.tertiary;
            if (focusManager != null) {
                ((FocusMover) focusManager).moveFocus(1, true);
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("focusManager");
            throw null;
        }
        if (i == 5) {
            FocusManager focusManager2 = (FocusManager) this.tertiary;
            if (focusManager2 != null) {
                ((FocusMover) focusManager2).moveFocus(2, true);
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("focusManager");
            throw null;
        }
        if (i != 7) {
            return false;
        }
        FocusTarget focusTarget = (FocusTarget) this.primary;
        if (focusTarget == null) {
            return false;
        }
        ((FocusAction) focusTarget).run();
        return true;
    }

    /**
     * True only for a view that has an owner and sits in the primary or secondary queue.
     */
    public final boolean isEventPending(PetView context) {
        // Only the primary and secondary queues are checked. A view queued only in tertiary counts
        // as not pending.
        boolean z = context.owner == null;
        boolean queued = ((ItemSet) ((DownloadState) this.primary).items).contains(context) || ((ItemSet) ((DownloadState) this.secondary).items).contains(context);
        return !z && queued;
    }

    /**
     * Ordinal 0 goes to primary and tertiary, and 1 to secondary and tertiary. Ordinals 2 and 3 go
     * to tertiary when the view has an owner; otherwise 2 goes to primary and 3 to secondary. Any
     * other ordinal throws UnknownStateException.
     */
    public final void routeEvent(PetView context, PetEvent event) {
        int ordinal = event.ordinal();
        DownloadState downloadState = (DownloadState) this.primary;
        DownloadState downloadState2 = (DownloadState) this.tertiary;
        if (ordinal != 0) {
            DownloadState downloadState3 = (DownloadState) this.secondary;
            if (ordinal != 1) {
                if (ordinal == 2) {
                    if (context.owner != null) {
                        downloadState2.enqueue(context);
                        return;
                    } else {
                        downloadState.enqueue(context);
                        return;
                    }
                }
                if (ordinal != 3) {
                    throw new UnknownStateException();
                }
                if (context.owner != null) {
                    downloadState2.enqueue(context);
                    return;
                } else {
                    downloadState3.enqueue(context);
                    return;
                }
            }
            downloadState3.enqueue(context);
            downloadState2.enqueue(context);
            return;
        }
        downloadState.enqueue(context);
        downloadState2.enqueue(context);
    }

    /**
     * Main-thread writes go to tertiary without locking, matching the lock-free main-thread read
     * in get. Other threads take the lock object in secondary. They overwrite their own slot when
     * present, or else publish the map returned by plus through the AtomicReference, so readers in
     * get see either the old or the new map.
     */
    public final void setValue(Object obj) {
        long threadId = ThreadLocalMaps.currentThreadId();
        if (threadId == MainThread.id) {
            this.tertiary = obj;
            return;
        }
        synchronized (this.secondary) {
            ThreadValueMap threadValueMap = (ThreadValueMap) ((AtomicReference) this.primary).get();
            int index = threadValueMap.find(threadId);
            if (index >= 0) {
                threadValueMap.values[index] = obj;
            } else {
                ((AtomicReference) this.primary).set(threadValueMap.plus(obj, threadId));
            }
        }
    }

    public final void setBorder(BorderStyle borderStyle) {
        ((ShapeState) this.tertiary).props.border = borderStyle;
    }

    public final void setFillStyle(FillStyle fillStyle) {
        ((ShapeState) this.tertiary).props.fill = fillStyle;
    }

    public final void setStroke(StrokeStyle strokeStyle) {
        ((ShapeState) this.tertiary).props.stroke = strokeStyle;
    }

    /**
     * Builds two lists parallel to the entries: index i of primary holds the paths and index i of
     * secondary the built curve for entry i.
     */
    public ImportDialogContent(List list) {
        // The three lists share indexes: entry i of tertiary gives the paths at index i of primary
        // and the curve at index i of secondary.
        this.kind = 21;
        this.tertiary = list;
        this.primary = new ArrayList(list.size());
        this.secondary = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            ((ArrayList) this.primary).add(new PathList((List) ((ShapeEntry) list.get(i)).source.items));
            ((ArrayList) this.secondary).add(((ShapeEntry) list.get(i)).curve.build());
        }
    }

    /**
     * primary and secondary are assigned before this instance is handed to ScopeTask, so both are
     * already set when it receives it.
     */
    public ImportDialogContent(ScopeOwner scopeOwner) {
        this.kind = 9;
        this.primary = new CountRef(0);
        this.secondary = new ModelPickerHolder();
        // This instance is handed to ScopeTask before tertiary is assigned, so tertiary is still
        // null while ScopeTask's constructor runs.
        this.tertiary = new ScopeTask(2, this, scopeOwner);
    }

    public ImportDialogContent(FocusTarget focusTarget) {
        this.kind = 1;
        this.primary = focusTarget;
    }

    public ImportDialogContent(View view) {
        this.kind = 14;
        this.primary = view;
        this.secondary = LazyFactory.lazyOf(LazyMode.NONE, new SwitchTask(this, 8));
        this.tertiary = new DecorViewWrapper(view);
    }

    public ImportDialogContent(ShapeState shapeState) {
        this.kind = 24;
        this.tertiary = shapeState;
        // tertiary is assigned first, so the ShapeState is already in place when this instance is
        // passed to DecorViewWrapper.
        this.primary = new DecorViewWrapper(this, 16);
    }

    /**
     * storeEvent creates this with kind 13, which apply handles on its default insert path.
     */
    private ImportDialogContent(EventTask eventTask, Destination destination, TransportEvent transportEvent, int i) {
        this.kind = i;
        this.primary = eventTask;
        this.secondary = destination;
        this.tertiary = transportEvent;
    }

    public ImportDialogContent(Context context, TypedArray typedArray) {
        // tertiary stays null until getFont creates its TypedValue.
        this.kind = 22;
        this.primary = context;
        this.secondary = typedArray;
    }

    /**
     * Copies a NotificationSpec onto a platform Notification.Builder held in primary, while
     * tertiary collects extras. On API 26 and above the builder is created for the spec's channel.
     */
    public ImportDialogContent(NotificationSpec notificationSpec) {
        Notification.Action build;
        this.kind = 23;
        new ArrayList();
        this.tertiary = new Bundle();
        this.secondary = notificationSpec;
        Context context = notificationSpec.context;
        if (Build.VERSION.SDK_INT >= 26) {
            this.primary = CompatHelper.createNotificationBuilder(context, notificationSpec.channelId);
        } else {
            this.primary = new Notification.Builder(notificationSpec.context);
        }
        // Flag bits of the base notification feed the matching setters: 2 ongoing, 8 only alert
        // once, 16 auto cancel, and 128 the full-screen argument.
        Notification notification = notificationSpec.notification;
        ((Notification.Builder) this.primary).setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0).setAutoCancel((notification.flags & 16) != 0).setDefaults(notification.defaults).setContentTitle(notificationSpec.title).setContentText(notificationSpec.text).setContentInfo(null).setContentIntent(notificationSpec.contentIntent).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & 128) != 0).setNumber(0).setProgress(0, 0, false);
        ((Notification.Builder) this.primary).setLargeIcon((Icon) null);
        ((Notification.Builder) this.primary).setSubText(null).setUsesChronometer(false).setPriority(notificationSpec.priority);
        // Each spec action becomes a platform Notification.Action. An action that has only iconRes
        // gets an IconCompat built from it, and that IconCompat is stored on the action.
        for (NotificationAction notificationAction : (ArrayList<NotificationAction>) notificationSpec.actions) {
            int i = Build.VERSION.SDK_INT;
            // With neither an icon nor a non-zero iconRes, the action is built with a null icon.
            if (notificationAction.icon == null) {
                int iconRes = notificationAction.iconRes;
                if (iconRes != 0) {
                    notificationAction.icon = IconCompat.a(iconRes);
                }
            }
            IconCompat iconCompat = notificationAction.icon;
            Icon f10;
            resolve: {
                if (iconCompat != null) {
                    int type = iconCompat.mType;
                    switch (type) {
                        // A platform Icon is passed through unchanged. break resolve skips the
                        // tint list and tint mode that every other type gets.
                        case -1:
                            f10 = (Icon) iconCompat.mObj1;
                            break resolve;
                        case 1:
                            f10 = Icon.createWithBitmap((Bitmap) iconCompat.mObj1);
                            break;
                        case 2: {
                            String resPackage;
                            if (type == -1) {
                                Object iconObject = iconCompat.mObj1;
                                if (i >= 28) {
                                    resPackage = NotificationApi28.resPackage(iconObject);
                                } else {
                                    try {
                                        resPackage = (String) iconObject.getClass().getMethod("getResPackage").invoke(iconObject);
                                    } catch (IllegalAccessException e) {
                                        Log.e("IconCompat", "Unable to get icon package", e);
                                        resPackage = null;
                                    } catch (InvocationTargetException e) {
                                        Log.e("IconCompat", "Unable to get icon package", e);
                                        resPackage = null;
                                    } catch (NoSuchMethodException e) {
                                        Log.e("IconCompat", "Unable to get icon package", e);
                                        resPackage = null;
                                    }
                                }
                            } else {
                                if (type != 2) {
                                    String message = "called getResPackage() on " + iconCompat;
                                    throw new IllegalStateException(message);
                                }
                                String packageName = iconCompat.mString1;
                                // Package comes from mString1 when set, otherwise from the text
                                // before the first ":" in mObj1; for example, "pkg:drawable/icon"
                                // gives "pkg".
                                resPackage = packageName != null && !TextUtils.isEmpty(packageName) ? iconCompat.mString1 : ((String) iconCompat.mObj1).split(":", -1)[0];
                            }
                            f10 = Icon.createWithResource(resPackage, iconCompat.mInt1);
                            break;
                        }
                        case 3:
                            // mInt1 and mInt2 are the offset and length within the byte array, as
                            // Icon.createWithData expects.
                            f10 = Icon.createWithData((byte[]) iconCompat.mObj1, iconCompat.mInt1, iconCompat.mInt2);
                            break;
                        case 4:
                            f10 = Icon.createWithContentUri((String) iconCompat.mObj1);
                            break;
                        case 5: {
                            if (i >= 26) {
                                f10 = CompatHelper.createAdaptiveBitmapIcon((Bitmap) iconCompat.mObj1);
                                break;
                            }
                            // Older platforms get the adaptive bitmap cropped into a circle by hand.
                            Bitmap source = (Bitmap) iconCompat.mObj1;
                            // The circle takes two thirds of the shorter edge, centred. Example: a
                            // 108×108 bitmap gives side 72, a shift of −18 on both axes, and a
                            // circle radius of 36 × 0.9166667 = 33. Paint flags 3 turn on
                            // anti-aliasing and bitmap filtering.
                            int side = (int) (Math.min(source.getWidth(), source.getHeight()) * 0.6666667F);
                            Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            Paint paint = new Paint(3);
                            float radius = side * 0.5F;
                            // The shader supplies the pixels, so only the alpha of this opaque
                            // colour takes effect.
                            paint.setColor(-16777216);
                            Shader.TileMode mode = Shader.TileMode.CLAMP;
                            Shader shader = new BitmapShader(source, mode, mode);
                            Matrix matrix = new Matrix();
                            matrix.setTranslate(-(source.getWidth() - side) / 2.0F, -(source.getHeight() - side) / 2.0F);
                            shader.setLocalMatrix(matrix);
                            paint.setShader(shader);
                            canvas.drawCircle(radius, radius, radius * 0.9166667F, paint);
                            canvas.setBitmap(null);
                            f10 = Icon.createWithBitmap(bitmap);
                            break;
                        }
                        case 6:
                            // File-URI icons need API 30 or above; earlier versions throw, because
                            // no context is available here.
                            if (i < 30) {
                                String message = "Context is required to resolve the file uri of the icon: " + iconCompat.getUri();
                                throw new IllegalArgumentException(message);
                            }
                            f10 = UriIcons.create(iconCompat.getUri());
                            break;
                        default:
                            throw new IllegalArgumentException("Unknown type");
                    }
                    ColorStateList tintList = iconCompat.mTintList;
                    if (tintList != null) {
                        f10.setTintList(tintList);
                    }
                    PorterDuff.Mode tintMode = iconCompat.mTintMode;
                    if (tintMode != IconCompat.DEFAULT_TINT_MODE) {
                        f10.setTintMode(tintMode);
                    }
                } else {
                    f10 = null;
                }
            }
            CharSequence charSequence = notificationAction.title;
            PendingIntent pendingIntent = notificationAction.actionIntent;
            Notification.Action.Builder builder = new Notification.Action.Builder(f10, charSequence, pendingIntent);
            Bundle bundle = notificationAction.extras;
            // The action's extras are copied, so adding the support keys does not change the
            // action's own bundle.
            Bundle bundle2 = bundle != null ? new Bundle(bundle) : new Bundle();
            boolean z = notificationAction.allowGeneratedReplies;
            // The support extra and the platform setter get the same value, so readers of either
            // see the same flag.
            bundle2.putBoolean("android.support.allowGeneratedReplies", z);
            builder.setAllowGeneratedReplies(z);
            // The semantic action is always recorded as 0.
            bundle2.putInt("android.support.action.semanticAction", 0);
            if (i >= 28) {
                NotificationApi28.applyAction(builder);
            }
            if (i >= 29) {
                NotificationApi29.applyAction(builder);
            }
            if (i >= 31) {
                NotificationApi31.applyAction(builder);
            }
            bundle2.putBoolean("android.support.action.showsUserInterface", notificationAction.showsUserInterface);
            // The extras are attached before build, so the built action carries the copy that
            // includes the support keys.
            builder.addExtras(bundle2);
            build = builder.build();
            ((Notification.Builder) this.primary).addAction(build);
        }
        Bundle bundle3 = notificationSpec.extras;
        // The spec's extras are copied into tertiary. The builder gets the spec's own bundle
        // later, through setExtras.
        if (bundle3 != null) {
            ((Bundle) this.tertiary).putAll(bundle3);
        }
        int i10 = Build.VERSION.SDK_INT;
        ((Notification.Builder) this.primary).setShowWhen(notificationSpec.showWhen);
        ((Notification.Builder) this.primary).setLocalOnly(notificationSpec.localOnly);
        ((Notification.Builder) this.primary).setGroup(null);
        ((Notification.Builder) this.primary).setSortKey(null);
        ((Notification.Builder) this.primary).setGroupSummary(false);
        ((Notification.Builder) this.primary).setCategory(null);
        ((Notification.Builder) this.primary).setColor(0);
        ((Notification.Builder) this.primary).setVisibility(0);
        ((Notification.Builder) this.primary).setPublicVersion(null);
        ((Notification.Builder) this.primary).setSound(notification.sound, notification.audioAttributes);
        ArrayList arrayList = notificationSpec.persons;
        ArrayList arrayList2 = notificationSpec.people;
        // Below API 28, persons and people are merged. The UniqueSet removes duplicates, and the
        // people-derived entries are added before persons.
        if (i10 < 28) {
            ArrayList arrayList3;
            if (arrayList2 == null) {
                arrayList3 = null;
            } else {
                int size = arrayList2.size();
                arrayList3 = new ArrayList(size);
                Iterator it2 = arrayList2.iterator();
                if (it2.hasNext()) {
                    it2.next().getClass();
                    throw new ClassCastException();
                }
            }
            if (arrayList3 != null) {
                if (arrayList == null) {
                    arrayList = arrayList3;
                } else {
                    int size = arrayList3.size();
                    int total = arrayList.size() + size;
                    UniqueSet uniqueSet = new UniqueSet(total);
                    uniqueSet.addAll(arrayList3);
                    uniqueSet.addAll(arrayList);
                    arrayList = new ArrayList(uniqueSet);
                }
            }
        }
        // Each entry is passed to addPerson as a String, so entries of any other type fail the
        // cast.
        if (arrayList != null && !arrayList.isEmpty()) {
            Iterator it3 = arrayList.iterator();
            while (it3.hasNext()) {
                ((Notification.Builder) this.primary).addPerson((String) it3.next());
            }
        }
        ArrayList arrayList4 = notificationSpec.invisibleActions;
        if (arrayList4.size() > 0) {
            if (notificationSpec.extras == null) {
                notificationSpec.extras = new Bundle();
            }
            // Invisible actions go into the "android.car.EXTENSIONS" bundle under keys "0", "1", …
            // in list order. The same invisible_actions bundle goes into the spec's extras and
            // into a copy kept in tertiary; that copy is taken before the bundle is added.
            Bundle bundle6 = notificationSpec.extras.getBundle("android.car.EXTENSIONS");
            if (bundle6 == null) {
                bundle6 = new Bundle();
            }
            Bundle bundle7 = new Bundle(bundle6);
            Bundle bundle8 = new Bundle();
            for (int i11 = 0; i11 < arrayList4.size(); i11++) {
                String key = Integer.toString(i11);
                NotificationAction invisibleAction = (NotificationAction) arrayList4.get(i11);
                Bundle actionBundle = new Bundle();
                if (invisibleAction.icon == null) {
                    int iconRes = invisibleAction.iconRes;
                    if (iconRes != 0) {
                        invisibleAction.icon = IconCompat.a(iconRes);
                    }
                }
                IconCompat actionIcon = invisibleAction.icon;
                // Only a resource id is stored for the icon, or 0 when there is none.
                actionBundle.putInt("icon", actionIcon != null ? actionIcon.getResId() : 0);
                actionBundle.putCharSequence("title", invisibleAction.title);
                actionBundle.putParcelable("actionIntent", invisibleAction.actionIntent);
                Bundle actionExtras = invisibleAction.extras;
                Bundle extrasCopy;
                if (actionExtras != null) {
                    extrasCopy = new Bundle(actionExtras);
                } else {
                    extrasCopy = new Bundle();
                }
                extrasCopy.putBoolean("android.support.allowGeneratedReplies", invisibleAction.allowGeneratedReplies);
                actionBundle.putBundle("extras", extrasCopy);
                actionBundle.putParcelableArray("remoteInputs", null);
                actionBundle.putBoolean("showsUserInterface", invisibleAction.showsUserInterface);
                actionBundle.putInt("semanticAction", 0);
                bundle8.putBundle(key, actionBundle);
            }
            bundle6.putBundle("invisible_actions", bundle8);
            bundle7.putBundle("invisible_actions", bundle8);
            if (notificationSpec.extras == null) {
                notificationSpec.extras = new Bundle();
            }
            notificationSpec.extras.putBundle("android.car.EXTENSIONS", bundle6);
            ((Bundle) this.tertiary).putBundle("android.car.EXTENSIONS", bundle7);
        }
        int i12 = Build.VERSION.SDK_INT;
        ((Notification.Builder) this.primary).setExtras(notificationSpec.extras);
        ((Notification.Builder) this.primary).setRemoteInputHistory((CharSequence[]) null);
        if (i12 >= 26) {
            CompatHelper.setBadgeIconType((Notification.Builder) this.primary);
            CompatHelper.setSettingsText((Notification.Builder) this.primary);
            CompatHelper.setShortcutId((Notification.Builder) this.primary);
            CompatHelper.setTimeoutAfter((Notification.Builder) this.primary);
            CompatHelper.setGroupAlertBehavior((Notification.Builder) this.primary);
            // With a channel id set, sound, defaults, lights and vibration are cleared on the
            // builder, since on these versions the channel governs them.
            if (!TextUtils.isEmpty(notificationSpec.channelId)) {
                ((Notification.Builder) this.primary).setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
        }
        if (i12 >= 28) {
            Iterator it4 = arrayList2.iterator();
            if (it4.hasNext()) {
                it4.next().getClass();
                throw new ClassCastException();
            }
        }
        if (i12 >= 29) {
            NotificationApi29.setBubble((Notification.Builder) this.primary, notificationSpec.bubble);
            NotificationApi29.applyBuilder((Notification.Builder) this.primary);
        }
    }

    /**
     * Kind 15 holds only the lock used by getLocales, and 17 three weak maps. Kind 18 sets up the
     * per-thread value used by get and setValue, and 29 the keyed lists used by onChanged. Kinds
     * without a case get the three queues used by routeEvent, isEventPending and isEmptyChain.
     */
    public ImportDialogContent(int i) {
        this.kind = i;
        switch (i) {
            case 15:
                this.tertiary = new LockObject(1);
                return;
            case 17:
                this.primary = new WeakHashMap();
                this.secondary = new WeakHashMap();
                this.tertiary = new WeakHashMap();
                return;
            case 18:
                this.primary = new AtomicReference(ThreadLocalMaps.EMPTY);
                this.secondary = new Object();
                return;
            case 29:
                long[] jArr = EmptyGroups.EMPTY;
                this.primary = new KeyedLists();
                return;
            default:
                this.primary = new DownloadState(4);
                this.secondary = new DownloadState(4);
                this.tertiary = new DownloadState(4);
                return;
        }
    }

    /**
     * Each int array in the set is a code-point sequence. It is run through segmentEmoji with a
     * limit of one match and z true, so checkGlyph is never consulted here. An empty set does
     * nothing.
     */
    public ImportDialogContent(ActivityHolder activityHolder, Backoff backoff, PaintHolder paintHolder, Set set) {
        // The slots are set before the loop because segmentEmoji reads the holder in secondary.
        this.kind = 0;
        this.primary = backoff;
        this.secondary = activityHolder;
        this.tertiary = paintHolder;
        if (set.isEmpty()) {
            return;
        }
        Iterator it = set.iterator();
        while (it.hasNext()) {
            int[] iArr = (int[]) it.next();
            // For code points outside the BMP, the string's char length exceeds the array length.
            // segmentEmoji is given the char length.
            String str = new String(iArr, 0, iArr.length);
            ExportResult exportResult = new ExportResult(str, 0);
            segmentEmoji(str, 0, str.length(), 1, true, exportResult);
        }
    }

    /**
     * The currently selected value is captured here, and isDisabled compares against it later.
     */
    public ImportDialogContent(ToggleState toggleState, ImportDialogContent importDialogContent) {
        this.kind = 16;
        this.primary = toggleState;
        this.secondary = importDialogContent;
        this.tertiary = toggleState.selected;
    }
}
