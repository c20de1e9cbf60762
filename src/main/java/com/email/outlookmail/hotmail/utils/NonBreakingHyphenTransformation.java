/*
 * A TransformationMethod that displays hyphens as U+2011 non-breaking hyphens and spaces as U+00A0
 * no-break spaces, so a line never wraps at them. Only the displayed text changes; the underlying
 * text keeps its original characters.
 */
package com.email.outlookmail.hotmail.utils;

import android.text.method.ReplacementTransformationMethod;

public class NonBreakingHyphenTransformation extends ReplacementTransformationMethod {
    private static char hyphenChars[] = {'-', '\u2011'};
    private static char spaceChars[] = {' ', '\u00a0'};
    /**
     * Paired by index with replacementChars: each originalChars[i] displays as
     * replacementChars[i].
     */
    private static char originalChars[] = {hyphenChars[0], spaceChars[0]};
    private static char replacementChars[] = {hyphenChars[1], spaceChars[1]};
    private static NonBreakingHyphenTransformation instance;

    private NonBreakingHyphenTransformation() {}

    @Override
    protected char[] getOriginal() {
        return originalChars;
    }

    @Override
    protected char[] getReplacement() {
        return replacementChars;
    }

    public static NonBreakingHyphenTransformation getInstance() {
        // Created on the first call and shared by all later callers.
        if (instance == null) {
            instance = new NonBreakingHyphenTransformation();
        }
        return instance;
    }

}
