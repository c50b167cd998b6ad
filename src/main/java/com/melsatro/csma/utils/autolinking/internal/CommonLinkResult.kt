/*
 * One found link: its text range, type and value used on click.
 */
package com.melsatro.csma.utils.autolinking.internal

data class CommonLinkResult(
    val range: AutoLinkRange,
    val logicalValue: String,
    val linkType: CommonLinkType
)
