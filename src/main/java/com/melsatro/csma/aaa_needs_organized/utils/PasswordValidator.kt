/*
 * Checks password rules with precompiled matchers that are reset to each input. find looks for a
 * match anywhere, so each rule tests only presence. isValid requires all four rules and stops at
 * the first one that fails, and every has-rule rejects null input.
 */
package com.melsatro.csma.aaa_needs_organized.utils

import java.util.regex.Matcher
import java.util.regex.Pattern
import unnamed.TextChecks

object PasswordValidator {
    private val upperCaseMatcher = Pattern.compile("[A-Z]+").matcher("")
    private val lowerCaseMatcher = Pattern.compile("[a-z]+").matcher("")
    /**
     * With find, this is true when some run of eight characters contains no line break, so abcd
     * and efgh separated by a newline fails.
     */
    private val lengthMatcher = Pattern.compile(".{8,}").matcher("")
    private val digitMatcher = Pattern.compile("\\d+").matcher("")
    /**
     * Only ! @ # $ % ^ & * ( ) { } [ ] count, so characters such as - or _ do not.
     */
    private val specialCharMatcher = Pattern.compile("[!@#\\$%^&*(){}\\[\\]]+").matcher("")

    fun isPasswordAllowed(password: CharSequence?): Boolean {
        return TextChecks.hasText(password)
    }

    fun matchesConfirmation(password: CharSequence?, passwordConfirmation: CharSequence?): Boolean {
        return TextChecks.areEqual(password, passwordConfirmation)
    }

    fun hasUpperAndLowerCase(password: CharSequence?): Boolean {
        if (password == null) {
            return false
        }
        upperCaseMatcher.reset(password)
        lowerCaseMatcher.reset(password)
        return upperCaseMatcher.find() && lowerCaseMatcher.find()
    }

    fun hasMinimumLength(password: CharSequence?): Boolean {
        if (password == null) {
            return false
        }
        lengthMatcher.reset(password)
        return lengthMatcher.find()
    }

    fun hasDigit(password: CharSequence?): Boolean {
        if (password == null) {
            return false
        }
        digitMatcher.reset(password)
        return digitMatcher.find()
    }

    fun hasSpecialChar(password: CharSequence?): Boolean {
        if (password == null) {
            return false
        }
        specialCharMatcher.reset(password)
        return specialCharMatcher.find()
    }

    /**
     * For example, Abcdef1! passes: it has eight characters, the digit 1, A and b, and !.
     */
    fun isValid(password: CharSequence?): Boolean {
        return hasMinimumLength(password) &&
                hasDigit(password) &&
                hasUpperAndLowerCase(password) &&
                hasSpecialChar(password)
    }
}
