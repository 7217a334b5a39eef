/*
 * Body of a Compose Card that shows two badges. The first opens the full log view through
 * onViewLogs. The second starts the diagnostic export through onExport. While exporting is true,
 * the export badge shows a progress label and receives false as its sixth argument.
 */
package app.cyvora;

import androidx.compose.foundation.layout.ColumnScope;

import app.ui.ComponentStyle;

import com.norroren.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DiagnosticCardContent implements Function3 {
    public final boolean $exporting;
    public final Function0 $onExport;
    public final Function1 $onViewLogs;

    public DiagnosticCardContent(Function1 function1, boolean z, Function0 function0) {
        this.$onViewLogs = function1;
        this.$exporting = z;
        this.$onExport = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope scope = (ColumnScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int mask = (Integer) obj3;
        Intrinsics.checkNotNullParameter(scope, "$this$Card");

        // The first argument is false only when mask & 0x11 equals 16. composer.shouldExecute
        // weighs it with bit 0 and either draws both badges or skips to the group end.
        if (composer.shouldExecute((mask & 0x11) != 16, mask & 1)) {
            ComponentStyle style = ComponentStyle.INSTANCE;
            Integer icon = R.drawable.ic_chevron_right;
            Function1 onViewLogs = this.$onViewLogs;
            // Reuse the remembered click handler unless the callback changed.
            boolean changed = composer.changed(onViewLogs);
            Object cached = composer.rememberedValue();
            if (changed || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // ValueSelectAction kind 4 wraps the Function1 as the Function0 the badge needs.
                // It is stored in the composer slot so that later passes read it back.
                cached = new ValueSelectAction(4, onViewLogs);
                composer.updateRememberedValue(cached);
            }
            style.Badge("查看全部日志", null, icon, "搜索、筛选与错误详情", null, false, (Function0) cached, composer, 100666758, 114);
            boolean exporting = this.$exporting;
            // The label and the sixth argument both follow the exporting flag, so they change
            // together on each recomposition.
            style.Badge(exporting ? "正在生成并校验…" : "导出诊断包", null, R.drawable.ic_file, "ZIP · 完整诊断资料，点一下直接生成", null, !exporting, this.$onExport, composer, 100666752, 82);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
