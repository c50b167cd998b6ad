/*
 * A mutable checked flag that starts at the constructor value; reset always returns it to false.
 */
package unnamed

/**
 * The on/off state of one selectable list item, kept apart from its view so that the selection
 * survives view recycling.
 */
class ToggleState(private var checked: Boolean) {

    fun isChecked(): Boolean = checked

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    /** Back to unchecked. */
    fun reset() {
        checked = false
    }
}
