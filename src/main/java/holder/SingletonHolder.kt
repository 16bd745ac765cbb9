/*
 * Declares an empty singleton object with no members or state.
 */
package holder

object SingletonHolder
