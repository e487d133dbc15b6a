package app.ui

import java.text.NumberFormat

/** The number with the grouping separators of the user's locale, as totals are shown in charts. */
fun Int.formatTotal(): String = NumberFormat.getIntegerInstance().format(this)
