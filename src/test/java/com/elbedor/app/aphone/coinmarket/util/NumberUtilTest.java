/*
 * Pins the output of NumberUtil's four formatters. Negative input is expected to print as zero.
 * The formatters with separators group thousands with commas. The NoDot variants are expected
 * without grouping, and values round at the second or third decimal place.
 */
package com.elbedor.app.aphone.coinmarket.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.elbedor.app.aphone.coinmarket.util.NumberUtil.formatTosepara2;
import static com.elbedor.app.aphone.coinmarket.util.NumberUtil.formatTosepara2NoDot;
import static com.elbedor.app.aphone.coinmarket.util.NumberUtil.formatTosepara3;
import static com.elbedor.app.aphone.coinmarket.util.NumberUtil.formatTosepara3NoDot;
import static org.junit.Assert.assertEquals;

/** Runs under Robolectric for its fixed en-US default locale (DecimalFormat uses the locale's symbols). */
@RunWith(RobolectricTestRunner.class)
public class NumberUtilTest {

    @Test
    public void twoDecimalsWithSeparators() {
        // A negative value prints as zero, not with a minus sign.
        assertEquals("0.00", formatTosepara2(-1234.5));
        assertEquals("0.50", formatTosepara2(0.5));
        assertEquals("1,234,567.50", formatTosepara2(1234567.5));
    }

    @Test
    public void threeDecimalsWithSeparators() {
        // The three-decimal formatter shows the same zero rule for negatives.
        assertEquals("0.000", formatTosepara3(-2));
        assertEquals("0.005", formatTosepara3(0.005));
        assertEquals("1,234.500", formatTosepara3(1234.5));
    }

    @Test
    public void withoutSeparators() {
        // 0.0049 rounds down to 0.00, and 0.00049 likewise to 0.000.
        assertEquals("0.00", formatTosepara2NoDot(0.0049));
        assertEquals("1234.50", formatTosepara2NoDot(1234.5));
        assertEquals("0.000", formatTosepara3NoDot(0.00049));
        // 1234.5678 rounds up at the third place to .568.
        assertEquals("1234.568", formatTosepara3NoDot(1234.5678));
    }
}
