/*
 * Checks IDCardValidator.isValid on 18-character ID numbers: correct check characters pass with X
 * in either case, while a wrong check character, an impossible date, 17 characters and null fail.
 */
package com.ixvoro.android.teddyuser.manager.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IDCardValidatorTest {

    @Test
    public void acceptsNumbersWhoseCheckCharacterMatches() {
        assertTrue(IDCardValidator.isValid("11010519491231002X"));
        assertTrue(IDCardValidator.isValid("11010519491231002x"));
        assertTrue(IDCardValidator.isValid("440524188001010014"));
    }

    @Test
    public void refusesWrongCheckCharacterBadDateAndBadShape() {
        assertFalse(IDCardValidator.isValid("110105194912310021"));
        assertFalse(IDCardValidator.isValid("110105194902301234"));
        assertFalse(IDCardValidator.isValid("11010519491231002"));
        assertFalse(IDCardValidator.isValid(null));
    }
}
