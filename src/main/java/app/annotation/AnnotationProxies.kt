/*
 * Creates an annotation instance at runtime as a Proxy that implements the annotation interface,
 * with its calls answered by AnnotationInvocationHandler.
 */
package app.annotation

import java.lang.reflect.Proxy

internal object AnnotationProxies {

    fun createAnnotation(
        annotationClass: Class<*>,
        members: List<AnnotationParameterMember>,
        values: Map<String, Any?>
    ): Any {
        val typeRules = AnnotationConfig(annotationClass, members, values)
        // lazy defers hashing and string building until first requested, then reuses the result.
        val hashCodeFn = lazy(AnnotationHashCodeFn(values))
        val toStringFn = lazy(AnnotationToString(annotationClass, values))
        // The proxy is defined in the annotation class's own class loader.
        return Proxy.newProxyInstance(
            annotationClass.classLoader,
            arrayOf(annotationClass),
            AnnotationInvocationHandler(
                annotationClass,
                toStringFn,
                hashCodeFn,
                typeRules,
                values
            )
        )
    }
}
