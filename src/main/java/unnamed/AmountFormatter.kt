package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** Amount text: at most two decimals, rounded up or down, no trailing zeros. */
object AmountFormatter {

    /**
     * 1.234 gives "1.24" rounded up and "1.23" rounded down, 2.50 gives "2.5", and 100.0 gives
     * "100" rather than exponent form. NaN or infinity throws NumberFormatException.
     */
    @JvmStatic
    fun format(value: Double, roundUp: Boolean): String =
        BigDecimal.valueOf(value)
            .setScale(2, if (roundUp) RoundingMode.UP else RoundingMode.DOWN)
            .stripTrailingZeros()
            .toPlainString()
}
