/*
 * Builds an annotation-style string such as @pkg.Anno(a=1, b=x) from the canonical name and
 * entries in map iteration order; with no values it yields "@pkg.Anno()".
 */
package app.annotation

class AnnotationToString(
    private val annotationClass: Class<*>,
    private val values: Map<String, Any?>
) : () -> String {

    override fun invoke(): String = buildString {
        append('@').append(annotationClass.canonicalName)
        values.entries.joinTo(this, ", ", "(", ")") { (n, p) -> "$n=$p" }
    }
}
