/*
 * Checks getNumber splitting 10 into "28", 15 into all four weights, and 0 into an empty string.
 */
package Utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberUtilsTest {

    @Test
    public void sumIsSplitIntoItsWeights() {
        assertEquals("28", NumberUtils.getNumber(10));
        assertEquals("1248", NumberUtils.getNumber(15));
        assertEquals("", NumberUtils.getNumber(0));
    }
}
