package com.norlarex.clocklearning;

import java.util.Random;

public class Utils {
    private static final Random random = new Random();

    // A random number from min to max, both included.
    public static int getRandomNumber(int max, int min) {
        // Arguments run max then min; max below min makes nextInt throw.
        return random.nextInt(max - min + 1) + min;
    }
}
