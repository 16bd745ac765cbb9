package common

/** A mutable counter cell. */
class CounterRef(var count: Int)
