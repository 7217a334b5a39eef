@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.norroren

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/** MeasurePolicy that Java implements with the constraints packed as a long. */
abstract class JavaMeasurePolicy : MeasurePolicy {
    /**
     * Final, so Java subclasses implement only c. Constraints is a value class, so it reaches c as
     * its packed long; h, g and measure unpack it again.
     */
    final override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        c(this, measurables, constraints.value)

    abstract fun c(scope: MeasureScope, measurables: List<*>, constraints: Long): MeasureResult

    /** Constraints.maxWidth of packed constraints. */
    fun h(constraints: Long): Int = Constraints(constraints).maxWidth

    /** Constraints.maxHeight of packed constraints. */
    fun g(constraints: Long): Int = Constraints(constraints).maxHeight

    /** Measurable.measure with packed constraints. */
    fun measure(measurable: Measurable, constraints: Long): Placeable = measurable.measure(Constraints(constraints))

    /**
     * One shared empty placement block for layouts that place no children.
     */
    companion object {
        /** A placement block that places nothing. */
        @JvmField
        val PLACE_NOTHING: (Placeable.PlacementScope) -> Unit = {}
    }
}
