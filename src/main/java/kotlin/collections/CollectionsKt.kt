/*
 * Top-level helpers forward to Kotlin standard collection functions, casting loosely typed
 * arguments to Iterable<Any?> where needed. Both join helpers read a defaults bitmask in which
 * each set bit swaps one argument for its standard default.
 */
@file:JvmName("CollectionsKt")
@file:JvmMultifileClass

package kotlin.collections

import java.util.TreeSet

/**
 * An empty set yields true.
 */
@Suppress("UNCHECKED_CAST")
fun b(set: LinkedHashSet<*>, predicate: zg.n_2): Boolean {
    return (set as Iterable<Any?>).all(predicate as (Any?) -> Boolean)
}

/**
 * Empty or one-element input gives an empty list.
 */
fun c(iterable: Iterable<*>): List<*> {
    return iterable.drop(1)
}

fun d(list: List<*>): List<*> {
    return list.dropLast(1)
}

// Each set bit of defaults makes the matching joinTo parameter take its default value
@Suppress("UNCHECKED_CAST")
fun e(
    iterable: Iterable<*>,
    buffer: Appendable,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: Function1<*, *>?,
    defaults: Int
): Appendable {
    // For defaults = 6, separator and prefix become ", " and "", and postfix must be non-null or
    // !! throws.
    return (iterable as Iterable<Any?>).joinTo(
        buffer,
        if (defaults and 2 != 0) ", " else separator!!,
        if (defaults and 4 != 0) "" else prefix!!,
        if (defaults and 8 != 0) "" else postfix!!,
        transform = if (defaults and 64 != 0) null else transform as ((Any?) -> CharSequence)?
    )
}

/**
 * Limit -1 turns off truncation, so [1, 2] becomes "<1, 2>".
 */
fun f(iterable: Iterable<*>): String {
    return iterable.joinToString(", ", "<", ">", -1, "...", null)
}

// Each set bit of defaults makes the matching joinToString parameter take its default value
@Suppress("UNCHECKED_CAST")
fun g(
    iterable: Iterable<*>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: Function1<*, *>?,
    defaults: Int
): String {
    // The bits here are 1, 2, 4 and 32, not the 2, 4, 8 and 64 that e uses.
    return (iterable as Iterable<Any?>).joinToString(
        if (defaults and 1 != 0) ", " else separator!!,
        if (defaults and 2 != 0) "" else prefix!!,
        if (defaults and 4 != 0) "" else postfix!!,
        transform = if (defaults and 32 != 0) null else transform as ((Any?) -> CharSequence)?
    )
}

/**
 * An empty list yields null.
 */
fun <T : Comparable<T>> h(list: ArrayList<T>): T? {
    return list.minOrNull()
}

fun i(iterable: Iterable<Any?>): List<Any?> {
    // Only the first element equal to "value" is removed.
    return iterable.minus("value")
}

@Suppress("UNCHECKED_CAST")
fun j(source: yf.h_2, iterable: Iterable<*>): List<*> {
    return (source as Iterable<Any?>).plus(iterable)
}

fun k(collection: Collection<*>, random: lf.c_2.a_2): Any? {
    // Throws NoSuchElementException on an empty collection.
    return collection.random(random)
}

fun l(list: List<*>, count: Int): List<*> {
    return list.take(count)
}

/**
 * Calls transform on each adjacent pair in sorted order, and not at all when the set has fewer
 * than two elements.
 */
@Suppress("UNCHECKED_CAST")
fun m(set: TreeSet<*>, transform: Function1<*, *>) {
    (set as Iterable<Any?>).windowed(2, transform = transform as (List<Any?>) -> Any?)
}
