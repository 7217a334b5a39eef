/*
 * Collects a crash report for the captured activity and publishes two values into Compose state.
 * $modules receives the module names of the report's event groups. $storageMb receives the report
 * size as text such as "3.2 MB / 8 MB". invoke makes a fresh copy through create and runs
 * invokeSuspend with Unit. It returns Unit whatever the body does, and the body never suspends. An
 * exception from collectReport is not caught here, so it propagates to the caller.
 */
package app.cyvora;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import app.crashlog.CrashLogger;
import app.crashlog.DiagnosticEvent;
import app.crashlog.Summary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StorageUsageLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $storageMb;

    public final Activity $activity;

    public final MutableState $modules;

    public StorageUsageLoader(Activity activity, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$modules = mutableState;
        this.$storageMb = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object continuationArg) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        StorageUsageLoader loader = (StorageUsageLoader) create(coroutineScope, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StorageUsageLoader(
            $activity,
            $modules,
            $storageMb,
            continuation
        );
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);

        CrashLogger crashLogger = CrashLogger.INSTANCE;
        Summary summary = CrashLogger.collectReport($activity);

        Iterable groups;
        // Sizes the list from the group count, or 10 when the size is not known.
        ArrayList modules = new ArrayList(CollectionsKt.collectionSizeOrDefault(groups = summary.groups, 10));
        for (DiagnosticEvent event : (Iterable<DiagnosticEvent>) groups) {
            modules.add(event.module);
        }

        // Distinct module names, sorted, at most 50.
        Collection errorTypes = CollectionsKt.toList(new LinkedHashSet(modules));

        List sortedTypes;
        // Zero or one name is already in order, so it is only copied.
        if (errorTypes.size() <= 1) {
            sortedTypes = CollectionsKt.toList(errorTypes);
        } else {
            Object[] values = errorTypes.toArray(new Comparable[0]);
            Comparable[] comparables = (Comparable[]) values;
            if (comparables.length > 1) {
                // Natural ordering needs every module name to be mutually Comparable. For example,
                // [net, db, net] ends up as [db, net].
                Arrays.sort(comparables);
            }
            sortedTypes = ArraysKt.asList(values);
        }

        List errorsList = CollectionsKt.take(sortedTypes, 50);
        $modules.setValue(errorsList);

        // Bytes divided by 1048576 gives MB to one decimal place. For example, 3,355,443 bytes
        // prints "3.2 MB / 8 MB". Locale.US keeps the decimal separator a dot, and "8 MB" is fixed
        // text in the format.
        String format = String.format(
            Locale.US,
            "%.1f MB / 8 MB",
            new Double(summary.bytes / 1048576.0)
        );
        $storageMb.setValue(format);

        return Unit.INSTANCE;
    }
}
