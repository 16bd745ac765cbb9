package util.color

import androidx.annotation.ColorInt
import e7.g
import java.util.AbstractCollection
import java.util.NoSuchElementException
import kotlin.math.pow
import wg.c_2
import wg.d_2
import wg.f

/**
 * Convert normalized sRGB component to a linear RGB component.
 */
fun toLinear(sRgbNormalizedComponent: Float): Float {
    // The curve is linear below 0.04045 and a power curve above it. For example, 0.02 maps to
    // about 0.00155.
    return if (sRgbNormalizedComponent <= 0.04045f) {
        sRgbNormalizedComponent / 12.92f
    } else {
        ((sRgbNormalizedComponent + 0.055f) / 1.055f).pow(2.4f)
    }
}

/**
 * Convert normalized linear RGB component to a sRGB component.
 */
fun toSrgb(linearComponent: Float): Float {
    // 0.0031308 is the linear-side counterpart of 0.04045, so toSrgb(toLinear(x)) returns about x.
    return if (linearComponent <= 0.0031308f) {
        linearComponent * 12.92f
    } else {
        (linearComponent.toDouble().pow((1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
    }
}

fun childOf(name: String, parent: c_2): c_2 = parent.c(f.h(name))

fun d_2.safeChildOf(name: String): c_2 = b(f.h(name)).h()

/** Blends two colors, [color1] with [color2], with a given [ratio]. */
fun blendColors(ratio: Float, @ColorInt color1: Int, @ColorInt color2: Int): Int {
    // Convert the integers to four float values between 0 and 1 in the sRGB (standard)
    // color space.
    if (color1 == color2) return color1
    // Channels are read in ARGB order. For example, 0x80FF0000 gives a1 of about 0.502 and r1 of
    // 1.0.
    val a1 = (color1 ushr 24 and 0xFF) / 255.0f
    val r1 = (color1 ushr 16 and 0xFF) / 255.0f
    val g1 = (color1 ushr 8 and 0xFF) / 255.0f
    val b1 = (color1 and 0xFF) / 255.0f
    val a2 = (color2 ushr 24 and 0xFF) / 255.0f
    val r2 = (color2 ushr 16 and 0xFF) / 255.0f
    val g2 = (color2 ushr 8 and 0xFF) / 255.0f
    val b2 = (color2 and 0xFF) / 255.0f

    // Convert each component from the standard color space to the linear color space.
    val lr1 = toLinear(r1)
    val lg1 = toLinear(g1)
    val lb1 = toLinear(b1)
    val lr2 = toLinear(r2)
    val lg2 = toLinear(g2)
    val lb2 = toLinear(b2)

    // The formula for the blending is just the straight interpolation formula.
    val a = a1 + ratio * (a2 - a1)
    // Alpha is interpolated as stored, while RGB is interpolated in linear space. Ratio 0 gives
    // color1's channels and 1 gives color2's; nothing clamps a ratio outside 0..1.
    val lr = lr1 + ratio * (lr2 - lr1)
    val lg = lg1 + ratio * (lg2 - lg1)
    val lb = lb1 + ratio * (lb2 - lb1)

    // Converts each component back to the standard color space.
    val outputR = toSrgb(lr) * 255.0f
    val outputG = toSrgb(lg) * 255.0f
    val outputB = toSrgb(lb) * 255.0f
    return Math.round(a * 255.0f) shl 24 or (
        Math.round(outputR) shl 16
        ) or (
        Math.round(outputG) shl 8
        ) or (
        Math.round(outputB)
        )
}

/**
 * This returns the first element in iteration order, or defaultValue when the collection is empty.
 * A null first element comes back as null.
 */
fun AbstractCollection<*>.firstOrDefault(defaultValue: String): Any? {
    val iterator = iterator()
    return if (iterator.hasNext()) iterator.next() else defaultValue
}

/**
 * Lists are read by index. Other iterables are walked to the end, and an empty one throws
 * NoSuchElementException from next().
 */
fun <T> Iterable<T>.last(): T {
    when (this) {
        is List -> {
            if (isEmpty()) throw NoSuchElementException()
            return this[size - 1]
        }
    }
    val iterator = iterator()
    var last = iterator.next()
    while (iterator.hasNext()) {
        last = iterator.next()
    }
    return last
}

fun <T : Any?> MutableList<T>.removeIfInRange(
    filter: g<T>,
    startIndex: Int,
    endIndex: Int
) {
    // Elements after endIndex are removed only where the filter matches.
    for (candidate in size - 1 downTo endIndex + 1) {
        val element = get(candidate)
        if (filter.apply(element)) {
            removeAt(candidate)
        }
    }
    // Elements from startIndex up to endIndex (exclusive) are all removed.
    for (index in endIndex - 1 downTo startIndex) {
        removeAt(index)
    }
}
