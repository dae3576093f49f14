package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import app.lunar.NumberUtils;
import app.lunar.PasswordChecker;
import app.util.VersionUtils;
import tasks.CancellationToken;
import tasks.Task;
import tasks.TaskExecutors;

/** The rules the utilities rest on, as their callers use them. */
public class UtilityRulesTest {

    /** Empty: null, "", a zero-length array (GlideLoader's sizes); not "null", blanks or an empty list (callers check size). */
    @Test
    public void isEmpty() {
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        assertTrue(StringUtils.isEmpty(new int[0]));
        assertFalse(StringUtils.isEmpty("null"));
        assertFalse(StringUtils.isEmpty(" "));
        assertFalse(StringUtils.isEmpty(new ArrayList<String>()));
        assertFalse(StringUtils.isEmpty(new int[] {0}));
        assertFalse(StringUtils.isEmpty("a"));
        assertFalse(StringUtils.isEmpty(new Object()));
    }

    /** The register/reset screens refuse a password of only digits, only letters or only symbols. */
    @Test
    public void passwordChecks() {
        String[] refused = {"12345678", "abcdEFGH", "!@#$%^&*"};
        for (int i = 0; i < refused.length; i++) {
            assertEquals(refused[i], i == 0, NumberUtils.isDigitsOnly(refused[i]));
            assertEquals(refused[i], i == 1, PasswordChecker.isAllLetters(refused[i]));
            assertEquals(refused[i], i == 2, PasswordChecker.isAllSymbols(refused[i]));
        }
        for (String ok : new String[] {"abc12345", "12345!@#", "abc!@#de", "", null}) {
            assertFalse(ok, NumberUtils.isDigitsOnly(ok) || NumberUtils.isAllDigits(ok));
            assertFalse(ok, PasswordChecker.isAllLetters(ok));
            assertFalse(ok, PasswordChecker.isAllSymbols(ok));
        }
    }

    /** Numeric per dot-separated part, missing parts 0: the update check prompts on 1 or 0. */
    @Test
    public void versionCompare() {
        assertEquals(1, VersionUtils.compareVersions("1.2.10", "1.2.9"));
        assertEquals(-1, VersionUtils.compareVersions("2.0", "10.0"));
        assertEquals(0, VersionUtils.compareVersions("1.2", "1.2.0"));
        assertEquals(0, VersionUtils.compareVersions("1.0.1-beta", "1.0.1"));
        assertEquals(-1, VersionUtils.compare("1.0", "1.0.1"));
        assertEquals(1, VersionUtils.compare("3", "2.9.9"));
    }

    /** Phone masking (Mine, profile), chart marker decimals, area sums (end of breeding), map midpoints. */
    @Test
    public void numberHelpers() {
        assertEquals("139****5678", NumberUtils.maskPhoneNumber("13912345678"));
        assertEquals("", NumberUtils.maskPhoneNumber(null));
        assertEquals("3.14", NumberUtils.formatDecimal("3.14159", 2));
        assertEquals("1.99", NumberUtils.formatDecimal("1.999", 2));
        assertEquals("2.5", NumberUtils.formatDecimal("2.50", 2));
        assertEquals("0", NumberUtils.formatDecimal("0.00", 2));
        assertEquals("0", NumberUtils.formatDecimal("", 2));
        assertEquals("7.5", NumberUtils.subtractDecimal("10", "2.5").toPlainString());
        assertEquals("1.5", NumberUtils.addDecimal("1.5", "").toPlainString());
        assertEquals("0.3", NumberUtils.addDecimal("0.1", "0.2").toPlainString());
        assertEquals(3, NumberUtils.averageFloor(3, 4));
        assertEquals(-2, NumberUtils.averageFloor(-3, 0));
        assertEquals(Integer.MAX_VALUE - 1, NumberUtils.averageFloor(Integer.MAX_VALUE, Integer.MAX_VALUE - 2));
    }

    /** A task and a continuation run under a token until it is cancelled; after that they end cancelled. */
    @Test
    public void tasksWithACancellationToken() {
        CancellationToken token = new CancellationToken();
        Task<String> task = Task.callWithToken(() -> "done", TaskExecutors.immediate(), token);
        assertEquals("done", task.getResult());
        assertEquals(Integer.valueOf(4), task.continueWith(t -> t.getResult().length(), TaskExecutors.immediate(), token).getResult());
        token.cancel();
        assertTrue(Task.callWithToken(() -> "late", TaskExecutors.immediate(), token).isCancelled());
        assertTrue(task.continueWith(t -> 0, TaskExecutors.immediate(), token).isCancelled());
    }
}
