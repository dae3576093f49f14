/*
 * Classifies a password's characters so weak all-letter or all-symbol passwords can be rejected;
 * null and empty input both give false.
 */
package app.lunar;

/**
 * 密码字符类型检查，用于拒绝全字母/全符号的弱密码（全数字见NumberUtils.isDigitsOnly）
 */
public class PasswordChecker {

    /** 非空且每个字符都是字母 */
    public static boolean isAllLetters(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isLetter accepts letters of any script, so Chinese characters count as
            // letters too.
            if (!Character.isLetter(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** 非空且不含字母和数字 */
    public static boolean isAllSymbols(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Anything that is not a letter or digit counts as a symbol, spaces included.
            if (Character.isLetterOrDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
