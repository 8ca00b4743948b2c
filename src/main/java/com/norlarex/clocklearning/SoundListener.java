/*
 * Callback the game fragments use to signal a right or wrong answer.
 */
package com.norlarex.clocklearning;

public interface SoundListener {
    void correct();

    void wrong();
}
