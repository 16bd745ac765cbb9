/*
 * Adapts a Kotlin one-argument Boolean function to a Java Predicate by delegation.
 */
package gallery

import java.util.function.Predicate

class FunctionPredicate(val function: Function1<Any?, Boolean>) : Predicate<Any?> {

    override fun test(t: Any?): Boolean {
        return function.invoke(t)
    }


}
