package app.norroren

import B.w0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Flow collector shared by several trackers; [mode] selects what each value does. */
class StateSinkCollector : FlowCollector<Any?>
{
    // mode 0: tracks started interactions and publishes their combined flags.
    // mode 1: follows a position, launching an update or applying it directly.
    // mode 2: stores the first value accepted by a predicate and aborts the flow.
    // other modes: keeps started interactions of one kind and publishes whether any remain.
    val mode: Int
    val target: Any?
    val sink: Any?

    constructor(mode: Int, target: Any?, sink: Any?) {
        this.mode = mode; this.target = target; this.sink = sink
    }

    constructor(block: suspend (Any?) -> Boolean, acc: Ref.ObjectRef<Any?>) {
        mode = 2; target = block; sink = acc
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?): Unit
    {
        when (mode)
        {
            0 ->
            {
                val interaction = value as s.f_2
                val t = target as j.H_2
                // Started interactions are added to the accumulator; every other kind removes the
                // start it names.
                if (interaction !is s.d && interaction !is s.b_2 && interaction !is s.i_2)
                {
                    when (interaction)
                    {
                        is s.e_2 -> t.j(interaction.a)
                        is s.c_2 -> t.j(interaction.a)
                        is s.j_2 -> t.j(interaction.a)
                        is s.h_2 -> t.j(interaction.a)
                    }
                }
                else t.a(interaction)
                // The flags are rebuilt from every interaction still held on each emission, so a
                // removal clears its bit.
                var bits = 0; var i = 0
                val u = t.a; val n = t.b
                val w = sink as w0_2
                while (i < n)
                {
                    val e = u[i] as s.f_2; i++
                    if (e is s.d) bits = bits or 2
                    else if (e is s.b_2) bits = bits or 1
                    else if (e is s.i_2) bits = bits or 4
                }
                // Bit 1 marks one started kind, bit 2 another and bit 4 a third; several may be
                // set at once.
                w.b.h(bits)
            }
            1 ->
                { // launches an update when both positions are specified and differ vertically, else applies it directly
                    val next = (value as k0.b_2).a
                    val d = target as m.c_2
                    // The mask clears both sign bits, so the comparison with the sentinel holds
                    // whatever the signs are.
                    val current = (d.d() as k0.b_2).a and 0x7fffffff7fffffffL
                    // The launched update runs only when both values differ from the sentinel and
                    // their low 32-bit floats differ.
                    if (current != 9205357640488583168L && (next and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                        Float.fromBits(((d.d() as k0.b_2).a and 0xffffffffL).toInt()) !=
                        Float.fromBits((next and 0xffffffffL).toInt()))
                    {
                        (sink as CoroutineScope).launch(block = M.b0_2(d, next, null) as suspend CoroutineScope.() -> Unit)
                    }
                    else
                        d.e(k0.b_2(next))
                }
            2 ->
            {
                if ((target as suspend (Any?) -> Boolean)(value))
                {
                    (sink as Ref.ObjectRef<Any?>).element = value
                    // The exception stops collection once the first matching value has been
                    // stored; the caller is expected to catch it.
                    throw j4.a_2(this)
                }
            }
            else ->
            {
                val interaction = value as s.f_2
                val items = target as ArrayList<Any?>
                // Removal by the referenced start drops the item only if it is present; otherwise
                // the list is left as it was.
                if (interaction is s.i_2) items.add(interaction)
                else if (interaction is s.j_2) items.remove(interaction.a)
                else if (interaction is s.h_2) items.remove(interaction.a)
                (sink as Q.Z_2).setValue(items.isNotEmpty())
            }
        }
    }
}
