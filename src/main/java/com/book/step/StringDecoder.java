package com.book.step;

/**
 * The app's hidden-string reader. The hidden text is not part of this project: both calls return what they are given.
 */
public class StringDecoder {

    /**
     * Returns text unchanged, and decrypt goes through decode, so the two always agree.
     */
    public static String decode(String text) {
        return text;
    }

    public static String decrypt(String text) {
        return decode(text);
    }
}
