/*
 * A plain value pair; create builds exactly what the constructor builds.
 */
package unnamed

/**
 * A summary of business hours: the text, and the parts of it to show in bold.
 */
data class HoursSummary(val text: String, val bolds: List<String>) {

    companion object {
        fun create(text: String, bolds: List<String>): HoursSummary = HoursSummary(text, bolds)
    }
}
