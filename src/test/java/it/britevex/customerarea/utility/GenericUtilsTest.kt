/*
 * Robolectric checks of three GenericUtils helpers: e-mail validation, password validation and the
 * month-and-year chart label.
 */
package it.britevex.customerarea.utility

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The checks of the sign-up form and the month labels of the consumption charts.
 */
@RunWith(RobolectricTestRunner::class)
class GenericUtilsTest {

    @Test
    fun emailMustBeAnAddressWithADomain() {
        // An address passes only with text on both sides of "@" and a dotted domain; no domain, no
        // "@" or a space each fail.
        assertTrue(GenericUtils.isValidEmail("mario.rossi@example.it"))
        assertFalse(GenericUtils.isValidEmail("mario.rossi@"))
        assertFalse(GenericUtils.isValidEmail("mario.rossi.example.it"))
        assertFalse(GenericUtils.isValidEmail("mario rossi@example.it"))
    }

    @Test
    fun passwordNeedsALetterAndADigit() {
        // Letters alone, digits alone or null all fail; only a mix passes.
        assertTrue(GenericUtils.isValidPassword("bollette2023"))
        assertFalse(GenericUtils.isValidPassword("bollettegas"))
        assertFalse(GenericUtils.isValidPassword("20232024"))
        assertFalse(GenericUtils.isValidPassword(null))
    }

    @Test
    fun chartLabelIsShortItalianMonthAndYear() {
        // Months count from 1: 1 gives "Gen" and 12 gives "Dic", followed by the year.
        assertEquals("Gen 2023", GenericUtils.fromNumberToString(1, 2023))
        assertEquals("Ago 2022", GenericUtils.fromNumberToString(8, 2022))
        assertEquals("Dic 2022", GenericUtils.fromNumberToString(12, 2022))
    }
}
