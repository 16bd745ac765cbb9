/*
 * Answers every method call on a runtime proxy that stands in for an annotation instance.
 * annotationType, toString and hashCode come from the stored type and lazily computed values, and
 * a one-argument equals is delegated to the AnnotationConfig. Any other method name is looked up
 * in memberValues, and a name missing there throws ProxyException listing the method and its
 * arguments.
 */
package app.annotation

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

import reflection.ProxyException

internal class AnnotationInvocationHandler(
    val annotationType: Class<*>,
    val toStringValue: Lazy<String>,
    val hashCodeValue: Lazy<Int>,
    val members: AnnotationConfig,
    val memberValues: Map<String, Any?>
) : InvocationHandler {

    override fun invoke(
        proxy: Any,
        method: Method,
        args: Array<out Any?>?
    ): Any? =
        when (method.name) {
            /**
             * Implementations of the Annotation interface
             */
            "annotationType" -> annotationType
            "toString" -> toStringValue.value
            "hashCode" -> hashCodeValue.value

            else -> when {
                /**
                 * equals with a single argument is delegated to [members].
                 */
                method.name == "equals" && args != null && args.size == 1 -> members.isEqualTo(args.first())

                /**
                 * Value members
                 */
                // Values are fixed and MUST exist
                method.name in memberValues -> memberValues[method.name]
                else -> throw ProxyException("Method is not supported: $method (args: ${args?.asList().orEmpty()})")
            }
        }
}
