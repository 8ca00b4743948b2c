/*
 * Ten hex color strings in one shared, public static array.
 */
package com.norlarex.clocklearning;

public class Colors {
    public static final String[] HANDS = {
            "#D32F2F", "#C2185B", "#7B1FA2", "#303F9F", "#0288D1",
            "#00796B", "#388E3C", "#F57C00", "#5D4037", "#212121"
    };
}
