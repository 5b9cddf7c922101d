package caltalin.ron.com.caltalin;

public class MoneyFormat {

    private String[] units = {"rb", "jt", "M", "T"};

    /*
        @Return 0 for ribuan
        @Return 1 for juta
        @Return 2 for milyar/billion
        @Return 3 for trillion
         */
    public String convert(double number, int iteration) {

        // Truncate to whole units, drop two digits, then scale to thousands with one decimal
        double dividedVal = (long) number / 100 / 10.0;

        // True when the single decimal digit is zero.
        boolean isRound = (dividedVal * 10 % 10 == 0);

        // Each recursion divides by another 1000 and moves to the next unit. For example,
        // 800,000,000 becomes 800,000.0, recurses, becomes 800.0 and yields "800jt". Past the last
        // unit it stops, so 5,000,000,000,000,000 (or an infinite cost) stays in "T".
        return (dividedVal >= 1000 && iteration < units.length - 1)
                ? convert(dividedVal, iteration + 1)
                : ((dividedVal > 99.9 || isRound)
                ? (((int) dividedVal * 10 / 10) + "")
                : (dividedVal > 9.99 && !isRound) ? (((int) dividedVal * 10 / 10) + "") : (dividedVal + ""))
                + units[iteration];
    }
}
