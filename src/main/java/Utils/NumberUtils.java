/*
 * Tests bits 1, 2, 4 and 8 in ascending order and appends each set one, so 10 becomes "28" and
 * bits above 8 are dropped.
 */
package Utils;

public class NumberUtils {

    //把 sweep2wake 的和拆成它所含的权重（右 1，左 2，上 4，下 8），写成数字
    public static String getNumber(int number) {
        StringBuilder weights = new StringBuilder();
        for (int weight = 1; weight <= 8; weight *= 2) {
            if ((number & weight) != 0) {
                weights.append(weight);
            }
        }
        return weights.toString();
    }
}
