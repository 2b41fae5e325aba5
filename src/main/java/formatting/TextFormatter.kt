package formatting

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Formats the server's dates ("yyyy-MM-dd", optionally followed by a time) for display. */
object TextFormatter {

    private val display = DateTimeFormatter.ofPattern("MM/dd")

    /** "2024-05-01 10:00:00" gives "05/01"; text that is no such date is returned unchanged. */
    fun format(date: String): String =
        runCatching { LocalDate.parse(date.take(10)).format(display) }.getOrDefault(date)

    fun formatDate(date: String): String = format(date)
}
