@file:JvmName("CollectionShims")

package app.core

// Java-callable forms of Kotlin collection functions that Java reaches only through their default-argument form.

/** Iterable.joinToString(separator, prefix, postfix, transform = transform); a null prefix/postfix is the default "". The mask is the default-argument mask of the call and is not needed. */
fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Function1<Any?, CharSequence>?, mask: Int): String =
    items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)

/** Sequence.joinToString(separator) with the other arguments at their defaults. */
fun join(items: Sequence<*>, separator: CharSequence): String = items.joinToString(separator)

/** List.getOrNull(index), with the index first as R8's merged form passes it. */
fun getOrNull(index: Int, items: List<*>): Any? = items.getOrNull(index)
