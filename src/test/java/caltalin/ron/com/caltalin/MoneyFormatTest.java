/*
 * Checks MoneyFormat.convert's short forms: suffixes rb, jt, M and T at successive powers of a
 * thousand, with at most one decimal. The second argument is 0 in every case.
 */
package caltalin.ron.com.caltalin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MoneyFormatTest {

    private final MoneyFormat format = new MoneyFormat();

    @Test
    public void eachUnitStartsAtItsThousand() {
        assertEquals("1.2rb", format.convert(1234, 0));
        assertEquals("800jt", format.convert(800000000, 0));
        assertEquals("1.5M", format.convert(1500000000, 0));
        assertEquals("2T", format.convert(2000000000000.0, 0));
    }

    @Test
    public void oneDecimalOnlyUnderTenAndWhenNotRound() {
        // 1.25 shows as 1.2, 5.0 loses its ".0", and 12.345 shows no decimal because it is ten or
        // more.
        assertEquals("1.2jt", format.convert(1250000, 0));
        assertEquals("5jt", format.convert(5000000, 0));
        assertEquals("12jt", format.convert(12345000, 0));
    }

    @Test
    public void amountsPastTheLastUnitStayInIt() {
        // No larger unit follows T, so 5e15 shows as 5000T.
        assertEquals("5000T", format.convert(5e15, 0));
    }
}
