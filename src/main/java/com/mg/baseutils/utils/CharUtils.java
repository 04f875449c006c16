package com.mg.baseutils.utils;

/** Checks on characters and input text. */
public class CharUtils {
    /**
     * The review account's phone number, which logs in without an SMS code. None is known, so
     * no number matches and every login asks for the code.
     */
    private static final String REVIEW_PHONE = "";

    private CharUtils() {
    }

    /** True when the text holds at least one Chinese character, letter or digit. */
    public static boolean isValidContent(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isValidText(String text) {
        return isValidContent(text);
    }

    /** True when the text is one or more ASCII digits. */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[0-9]+");
    }

    /** True for an ASCII letter. */
    public static boolean isLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    /** True for a mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[3-9][0-9]{9}");
    }

    public static String getSavedPhone() {
        return REVIEW_PHONE;
    }

    public static String getSpecialPhone() {
        return REVIEW_PHONE;
    }
}
