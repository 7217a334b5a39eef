package app.norroren

import B.w0_2
import kotlinx.coroutines.CoroutineScope

/** Collects the interactions of [store] and writes their combined flags back to it. */
internal suspend fun CoroutineScope.loadCache(store: w0_2)
{
    val acc = j.H_2()
    // Only the interaction stream of the store is collected; mode 0 of the collector merges it
    // into flags.
    val upstream: i4.t_2 = store.a.a
    i4.t_2.k(upstream, StateSinkCollector(0, acc, store))
}
