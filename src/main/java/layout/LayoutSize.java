/*
 * Value object of four ints. It is copied from another LayoutSize or from an AnimatedLayoutParams,
 * and it is compared and hashed field by field, so equal sizes work as map keys.
 */
package layout;

import androidx.annotation.NonNull;

/**
 * Holds four integer size values.
 */
public final class LayoutSize implements Cloneable {
    public int first, second;
    public int third, fourth;

    public LayoutSize() {}

    public LayoutSize(LayoutSize layoutSize) {
        // A null source leaves all four fields at 0.
        if (layoutSize != null) {
            first = layoutSize.first;
            second = layoutSize.second;
            third = layoutSize.third;
            fourth = layoutSize.fourth;
        }
    }

    public LayoutSize(widget.AnimatedLayoutParams spec) {
        if (spec != null) {
            first = spec.first;
            second = spec.second;
            third = spec.third;
            fourth = spec.fourth;
        }
    }

    @NonNull
    @Override
    public LayoutSize clone() {
        // All fields are primitive, so the shallow Object.clone is a full copy. Since the class
        // implements Cloneable, super.clone does not throw, and the copy constructor is only a
        // fallback.
        try {
            return (LayoutSize) super.clone();
        } catch (CloneNotSupportedException e) {
            return new LayoutSize(this);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LayoutSize)) return false;
        LayoutSize other = (LayoutSize) o;
        return first == other.first && second == other.second
                && third == other.third && fourth == other.fourth;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, using the usual multiplier of 31, so
        // equal sizes hash equal.
        int result = first;
        result = 31 * result + second;
        result = 31 * result + third;
        result = 31 * result + fourth;
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "LayoutSize(" +
                first + ", " + second + ", " + third + ", " +
                fourth + ")";
    }
}
