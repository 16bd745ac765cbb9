/*
 * Wraps a reflective Member with its return and parameter types. checkArgs compares the argument
 * count with the arity from CallableArity, intended before call.
 */
package app.annotation

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

interface Callable2<out M : Member> {
    val member: M
    val returnType: Type
    val parameterTypes: List<Type>

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<Any?>): Any?

    fun checkArgs(args: Array<Any?>) {
        // A mismatch throws IllegalArgumentException carrying the expected and supplied counts.
        require(CallableArity.getArity(this) == args.size) {
            "Callable expects ${CallableArity.getArity(this)} arguments, but ${args.size} " +
                "were provided."
        }
    }
}
