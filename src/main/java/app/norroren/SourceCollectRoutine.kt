/*
 * Builds a G_2 block over holder and passes it, with source, to I1_2.e.
 */
package app.norroren

import B.G_2
import kotlinx.coroutines.CoroutineScope
import fling.I1_2

internal suspend fun CoroutineScope.collectSource(source: y0.x_2, holder: M.H0)
{
    val block = G_2(holder, 1)
    I1_2.e(source, block)
}
