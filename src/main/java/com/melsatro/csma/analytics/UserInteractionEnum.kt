/*
 * Names the member's choices on prompts; each constant's name is the only value it carries.
 */
package com.melsatro.csma.analytics

enum class UserInteractionEnum {
    SKIP_THIS_SELECTED,
    X_SELECTED,
    CONTINUE_SELECTED,
    CANCEL_SELECTED,
    CLICK_TO_CALL_SELECTED,
    CLICK_TO_EMAIL_SELECTED
}
