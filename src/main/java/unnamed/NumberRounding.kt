package unnamed

open class NumberRounding : NumberUtilsBase() {

    companion object {

        /**
         * For algorithm and background, see
         * [the JavaDoc for the corresponding Math methods][Math.round].
         *
         * @param x NaN is forbidden.
         * @return [x] rounded to the nearest int, clamped to the int range.
         */
        @JvmStatic
        fun roundDoubleToInt(x: Double): Int {
            if (x.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            } else if (x > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE
            } else if (x < Integer.MIN_VALUE) {
                return Integer.MIN_VALUE
            }
            return Math.round(x).toInt()
        }

        /**
         * For algorithm and background, see
         * [the JavaDoc for the corresponding Math methods][Math.round].
         *
         * @param x NaN is forbidden.
         * @return the value of the float argument rounded to an int by adding 1/2,
         * taking the floor of the result, and casting the result to type int.
         */
        @JvmStatic
        fun roundFloatToInt(x: Float): Int {
            if (x.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round(Float) already returns Int and saturates at the int range, so no clamping
            // is needed here.
            return Math.round(x)
        }
    }
}
