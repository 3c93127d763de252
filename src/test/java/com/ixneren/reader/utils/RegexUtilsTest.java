/*
 * Checks RegexUtils.isMobileNO on an 11-digit number starting with 1, the same number one digit
 * short, and one starting with 2.
 */
package com.ixneren.reader.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RegexUtilsTest {

    @Test
    public void tellsAPhoneNumberFromAWrongOne() {
        assertTrue(RegexUtils.isMobileNO("13800000000"));
        assertFalse(RegexUtils.isMobileNO("1380000000"));
        assertFalse(RegexUtils.isMobileNO("23800000000"));
    }
}
