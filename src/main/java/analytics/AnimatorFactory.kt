/*
 * Builds two-keyframe float and int animators from a start and end value; floats go through the
 * Pair extension.
 */
package analytics

fun floatAnimatorOf(fromValue: Float, toValue: Float): FloatAnimator = (fromValue to toValue).animator()

fun intAnimatorOf(fromValue: Int, toValue: Int): IntAnimator = IntAnimator(intArrayOf(fromValue, toValue))

fun Pair<Float, Float>.animator(): FloatAnimator = FloatAnimator(floatArrayOf(first, second))
