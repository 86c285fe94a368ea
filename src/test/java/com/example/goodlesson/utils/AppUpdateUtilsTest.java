/*
 * Checks AppUpdateUtils.isShouldUpdate on pairs of version strings; the result is true only when
 * the second version is newer.
 */
package com.example.goodlesson.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The dotted-version comparison that decides whether the update dialog shows. */
public class AppUpdateUtilsTest {

    @Test
    public void newerOnlyWhenAPartIsGreaterComparedAsNumbers() {
        // Parts compare as numbers, so 1.10.0 beats 1.9.3. A missing part counts as lower, so
        // 1.2.1 beats 1.2, but 1.2 does not beat 1.2.0. An empty or null second version never
        // wins, while an empty first version is behind 1.0.
        assertTrue(AppUpdateUtils.isShouldUpdate("1.0.0", "1.1.0"));
        assertTrue(AppUpdateUtils.isShouldUpdate("1.9.3", "1.10.0"));
        assertTrue(AppUpdateUtils.isShouldUpdate("1.2", "1.2.1"));
        assertTrue(AppUpdateUtils.isShouldUpdate("", "1.0"));
        assertFalse(AppUpdateUtils.isShouldUpdate("1.1.0", "1.1.0"));
        assertFalse(AppUpdateUtils.isShouldUpdate("1.2.0", "1.2"));
        assertFalse(AppUpdateUtils.isShouldUpdate("2.0.0", "1.10.9"));
        assertFalse(AppUpdateUtils.isShouldUpdate("1.0.0", null));
        assertFalse(AppUpdateUtils.isShouldUpdate("1.0.0", ""));
        assertTrue(AppUpdateUtils.isShouldUpdate("1.0.0-beta", "1.0.1"));
    }
}
