package app.norroren;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import app.core.LogEventParserKt;
import app.crashlog.DiagnosticEvent;
import app.crashlog.Severity;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 1：供应商「启用」开关，写入启用状态。
 * kind 4：按 key 注册的 DisposableEffect：进入组合时记入 first 集合，离开时移出；若最新回退栈（fourth 的值）里已没有
 * 这个 key，就记入 third 集合（已弹出的 key）。kind 5 是它的 onDispose。
 * kind 8：逐行读诊断日志，按最低级别、模块和关键字过滤，按 eventId 存入 map（后读到的同 id 覆盖前者）。
 */
public final class ActionHandler implements Function1, DisposableEffectResult {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public ActionHandler(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 1:
                ((MutableState) this.second).setValue(Boolean.valueOf(((Boolean) arg).booleanValue()));
                return Unit.INSTANCE;
            case 4: {
                // Re-entering removes the key from the popped set again.
                Object key = this.second;
                ((Set) this.first).add(key);
                ((Set) this.third).remove(key);
                // The kind 5 handler is the DisposableEffectResult, and its dispose() runs when
                // the key leaves.
                return new ActionHandler(this.first, key, this.third, this.fourth, 5);
            }
            default: {
                DiagnosticEvent event = LogEventParserKt.parseLogLine((String) arg);
                if (event == null) {
                    return Unit.INSTANCE;
                }
                Severity minSeverity = (Severity) this.first;
                // Events with a lower ordinal than the minimum are dropped. A null minimum keeps
                // every event.
                if (minSeverity != null && event.severity.ordinal() < minSeverity.ordinal()) {
                    return Unit.INSTANCE;
                }
                String module = (String) this.second;
                // The module must match exactly. A null or empty module matches any.
                if (module != null && module.length() != 0 && !module.equals(event.module)) {
                    return Unit.INSTANCE;
                }
                String token = (String) this.third;
                if (token != null && token.length() != 0) {
                    // Only the haystack is lowercased, so the token must already be lowercase to
                    // match. A null field appears as "null".
                    String haystack = (event.module + '\n' + event.category + '\n' + event.message + '\n' + event.exceptionType).toLowerCase(Locale.ROOT);
                    if (!haystack.contains(token)) {
                        return Unit.INSTANCE;
                    }
                }
                ((Map) this.fourth).put(event.eventId, event);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final void dispose() {
        Object key = this.second;
        ((Set) this.first).remove(key);
        Object backStack = ((MutableState) this.fourth).getValue();
        // A back stack that is not a Collection, such as null, counts as no longer holding the
        // key.
        if (!(backStack instanceof Collection) || !((Collection) backStack).contains(key)) {
            ((Set) this.third).add(key);
        }
    }
}
