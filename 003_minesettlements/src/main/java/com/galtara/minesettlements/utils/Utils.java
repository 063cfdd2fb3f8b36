/*
 * Shared helpers: random picks from arrays and lists through one shared Random, GUI centring
 * arithmetic, block-to-vector conversion, and a short number formatter.
 */
package com.galtara.minesettlements.utils;

import java.util.List;
import java.util.Random;

import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_243;

public class Utils {
    private static final Random random = new Random();

    /**
     * An empty array makes nextInt(0) throw IllegalArgumentException; the list version below
     * behaves the same way.
     */
    public static <O> O getRandomItemFromArray(O[] array){
        return array[random.nextInt(array.length)];
    }

    public static int centerGuiX(int width, int itemWidth){
        return (width - itemWidth)/2;
    }

    public static int centerGUIY(int height, int itemHeight){
        return (height - itemHeight)/2;
    }

    /**
     * Height 200, item height 20 and howMany 3 give (200-20-60)/2 = 60.
     */
    public static int topGUIY(int height, int itemHeight, int howMany){
        return (height - itemHeight - itemHeight * howMany)/2;
    }

    public static class_1792 getRandomItemFromReg(List<class_1792> items){
        return items.get(random.nextInt(items.size()));
    }

    public static class_243 fromBlockPos(class_2338 pos){
        if(pos == null) return null;
        return new class_243(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    /**
     * Each pass of the loop moves the divisor up three digits while the quotient exceeds 100. So
     * 1234567 becomes 1 with rest "234567", giving "1.23M". 12345 gives "12.3K". 100000 gives
     * "100K" with no decimals, 150000 gives "0.15M", and 500 gives "0.50K".
     */
    public static String formatHighNumber(int number){
        int numbers = number / 1000;
        StringBuilder s = new StringBuilder("1000");
        while(numbers > 100){
            s.append("000");
            numbers = number / Integer.parseInt(s.toString());
        }
        int rest = number % Integer.parseInt(s.toString());
        String r = String.format("%0" + (s.length() - 1) + "d", rest);
        int nLength = String.valueOf(numbers).length(), rLength = r.length();
        String first = String.valueOf(numbers);
        String second = rLength > 0 ? switch (nLength) {
            case 2 -> "." + r.charAt(0);
            case 1 -> "." + (rLength > 1 ? r.substring(0, 2) : r.charAt(0));
            default -> "";
        } : "";
        char endChar = switch (s.length()) {
            case 4, 5, 6 -> 'K';
            case 7, 8, 9 -> 'M';
            case 10, 11, 12 -> 'B';
            default -> ' ';
        };
        return String.format("%s%s%c", first, second, endChar);
    }
}
