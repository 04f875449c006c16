/*
 * Builds a frequency map of characters for each text and compares the two as vectors by their
 * cosine. Order is ignored; only how often each character appears matters.
 */
package com.mg.aibkzj.utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Cosine similarity of two texts, counted over their characters. */
public class SimilarityUtils {

    /** The similarity in whole percent, 0 to 100; 0 when either text is empty. */
    public int getSimilarity(String text1, String text2) {
        Map<Character, Integer> counts1 = count(text1);
        Map<Character, Integer> counts2 = count(text2);
        Set<Character> chars = new HashSet<>(counts1.keySet());
        chars.addAll(counts2.keySet());
        double dot = 0;
        double norm1 = 0;
        double norm2 = 0;
        for (Character c : chars) {
            int a = counts1.getOrDefault(c, 0);
            int b = counts2.getOrDefault(c, 0);
            dot += a * b;
            norm1 += a * a;
            norm2 += b * b;
        }
        // An empty text gives a zero norm, and returning here avoids dividing by zero.
        if (norm1 == 0 || norm2 == 0) {
            return 0;
        }
        // For "ab" against "a": dot 1, norms 2 and 1, so 1 / (√2 × 1) ≈ 0.707, which rounds to 71.
        return (int) Math.round(dot / (Math.sqrt(norm1) * Math.sqrt(norm2)) * 100);
    }

    private static Map<Character, Integer> count(String text) {
        Map<Character, Integer> counts = new HashMap<>();
        for (int i = 0; i < text.length(); i++) {
            // Counts UTF-16 chars, so a character outside the Basic Multilingual Plane counts as
            // two surrogate halves.
            counts.merge(text.charAt(i), 1, Integer::sum);
        }
        return counts;
    }
}
