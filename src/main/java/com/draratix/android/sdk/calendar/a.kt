/*
 * Turns a JSON calendar event into extras for an Android calendar insert intent, then starts that
 * intent. a(String) reads the JSON fields and converts the start, end and recurrence end times
 * with the companion's pattern list. It also builds an RRULE string from the repeat rule and
 * throws IllegalArgumentException on bad input. a(Context, String) copies the resulting map into
 * Intent extras, starts the activity, and turns each caught failure into a logged message and a
 * false result. All times are parsed in UTC unless the input carries its own zone.
 */
package com.draratix.android.sdk.calendar

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract

import com.draratix.android.sdk.api.data.CalendarEvent
import com.draratix.android.sdk.api.data.CalendarRepeatRule
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.Result
import com.draratix.android.sdk.utility.i0

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import unnamed.JSONException
import unnamed.JSONObject

class a {

    /**
     * Parses the JS calendar event into a map of extras for a calendar insert intent.
     *
     * The event start and end are assumed to be in UTC.
     */
    fun a(calEventString: String): HashMap<String, Any> {
        // The run block produces a Result. A failed recurrence parse leaves early through
        // return@run with Result.a, and a JSONException thrown inside the block becomes Result.a
        // as well.
        val result = try {
            run {
                val jsonObject = JSONObject(calEventString)
                i0.a("id", jsonObject)
                val description = i0.a("description", jsonObject)
                val location = i0.a("location", jsonObject)
                val summary = i0.a("summary", jsonObject)
                val start = i0.a("start", jsonObject)
                val end = i0.a("end", jsonObject)
                i0.a("status", jsonObject)
                val transparency = i0.a("transparency", jsonObject)
                // Recurrence is optional, but when it is present it must parse. Otherwise the
                // whole event is treated as unparseable rather than being kept without its repeat.
                val repeatRule: CalendarRepeatRule? = if (jsonObject.has("recurrence")) {
                    val ruleResult = CalendarRepeatRule.a.a(i0.a("recurrence", jsonObject))
                    if (ruleResult is Result.a) {
                        return@run Result.a("Exception parsing repeat rule.", 0, null)
                    }
                    (ruleResult as Result.Success<CalendarRepeatRule>).a
                } else {
                    null
                }
                Result.Success(CalendarEvent(description, location, summary, start, end, transparency, repeatRule))
            }
        } catch (e: JSONException) {
            Result.a("Exception parsing calendar event.", 0, e)
        }

        // Both failure kinds are logged and rethrown as IllegalArgumentException, which a(Context,
        // String) reports as invalid params.
        return when (result) {
            is Result.a -> {
                DraraTixLog.e("Unable to parse calendar event")
                throw IllegalArgumentException("Unable to parse calendar event")
            }
            else -> (result as Result.Success<CalendarEvent>).a
        }.let { calEvent ->
            hashMapOf<String, Any>().apply {
                // Field a of the parsed event is written as the TITLE and field d is used as the
                // begin time. Either being null aborts the build.
                val eventTitle = calEvent.a
                val startDate = calEvent.d
                if (eventTitle == null || startDate == null) {
                    throw IllegalArgumentException("missing description or start fields")
                }
                put(CalendarContract.Events.TITLE, eventTitle)

                // An empty start string is rejected before parsing, so it fails with its own
                // message.
                if (startDate.isEmpty()) throw IllegalArgumentException("calendar start is null")

                // EXTRA_EVENT_BEGIN_TIME takes epoch milliseconds. A start that no companion
                // pattern accepts gives null and throws here.
                put(
                    CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                    Companion.a(startDate)?.time
                        ?: throw IllegalArgumentException("calendar start time is malformed")
                )

                // The end time is optional: null or empty skips it. A non-empty value that fails
                // to parse aborts the whole event.
                calEvent.e?.takeIf { it.isNotEmpty() }?.run {
                    put(
                        CalendarContract.EXTRA_EVENT_END_TIME,
                        Companion.a(this)?.time
                            ?: throw IllegalArgumentException("calendar end time is malformed")
                    )
                }
                calEvent.b?.let {
                    put(CalendarContract.Events.EVENT_LOCATION, it)
                }
                calEvent.c?.let {
                    put(CalendarContract.Events.DESCRIPTION, it)
                }
                // Only the exact string transparent marks the event free. Any other value,
                // including a different letter case, is stored as busy.
                calEvent.f?.let {
                    put(
                        CalendarContract.Events.AVAILABILITY,
                        when (it) {
                            "transparent" -> CalendarContract.Events.AVAILABILITY_FREE
                            else -> CalendarContract.Events.AVAILABILITY_BUSY
                        }
                    )
                }
                // Assembles an RRULE from KEY=VALUE parts, each ending in a semicolon. For
                // example, weekly with b equal to 2 and two days gives
                // FREQ=WEEKLY;INTERVAL=2;BYDAY=x,y; with each day written by its toString. If the
                // frequency a is null, nothing is appended and RRULE is stored as an empty string.
                calEvent.g?.let { repeatRule ->
                    StringBuilder().apply {
                        // The interval comes from b. Zero or a negative value maps to -1, which
                        // leaves INTERVAL out of the rule.
                        repeatRule.a?.let { freq ->
                            val interval: Int = repeatRule.b
                                .takeIf { it.toInt() > 0 }?.toInt() ?: -1

                            // The frequency must match one of four lower-case names exactly;
                            // anything else throws.
                            when (freq) {
                                "weekly" -> {
                                    append("FREQ=WEEKLY;")

                                    if (interval != -1) append("INTERVAL=$interval;")

                                    // A weekly rule needs at least one day in d. takeIf yields
                                    // null for an empty list, so the elvis operator throws.
                                    repeatRule.d.takeIf { it.isNotEmpty() }?.apply {
                                        append("BYDAY=${joinToString(",") { it.toString() }};")
                                    } ?: throw IllegalArgumentException("invalid daysInWeek")
                                    if (repeatRule.d.isEmpty()) throw IllegalArgumentException(
                                        "must have at least 1 day of the week"
                                    )
                                }
                                "monthly" -> {
                                    append("FREQ=MONTHLY;")

                                    if (interval != -1) append("INTERVAL=$interval;")

                                    // Monthly works like weekly, but it requires e and emits
                                    // BYMONTHDAY.
                                    repeatRule.e.takeIf { it.isNotEmpty() }?.apply {
                                        append("BYMONTHDAY=${joinToString(",") { it.toString() }};")
                                    } ?: throw IllegalArgumentException("invalid daysInMonth")
                                    if (repeatRule.e.isEmpty()) throw IllegalArgumentException(
                                        "must have at least 1 day of the month"
                                    )
                                }
                                "daily" -> {
                                    // Daily takes no day lists; only the frequency and the
                                    // optional interval are written.
                                    append("FREQ=DAILY;")

                                    if (interval != -1) append("INTERVAL=$interval;")
                                }
                                "yearly" -> {
                                    append("FREQ=YEARLY;")

                                    if (interval != -1) append("INTERVAL=$interval;")

                                    // For yearly, f and g are optional. takeIf skips an empty
                                    // list, so only a non-empty list adds BYYEARDAY or BYMONTH.
                                    repeatRule.f.takeIf { it.isNotEmpty() }?.apply {
                                        if (isEmpty()) {
                                            throw IllegalArgumentException("must have at least 1 day of the year")
                                        }
                                        append("BYYEARDAY=${joinToString(",") { it.toString() }};")
                                    }

                                    repeatRule.g.takeIf { it.isNotEmpty() }?.apply {
                                        if (isEmpty()) {
                                            throw IllegalArgumentException("must have at least 1 month of the year")
                                        }
                                        append("BYMONTH=${joinToString(",") { it.toString() }};")
                                    }
                                }
                                else -> throw IllegalArgumentException("unsupported frequency: $freq")
                            }

                            // The optional end date c is parsed with the companion patterns and
                            // reformatted in UTC in the compact yyyyMMdd'T'HHmmss'Z' form used for
                            // UNTIL. A formatting failure is logged and becomes an
                            // IllegalArgumentException.
                            repeatRule.c?.apply {
                                val untilDate = Companion.a(this)!!
                                val untilStr = try {
                                    SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US).run {
                                        timeZone = TimeZone.getTimeZone("UTC")
                                        format(untilDate)
                                    }
                                } catch (e: Exception) {
                                    DraraTixLog.e(e.message)
                                    null
                                } ?: throw IllegalArgumentException(
                                    "calendar recurrence expiration time is malformed"
                                )
                                append("UNTIL=$untilStr;")
                            }
                        }
                    }.also {
                        // also runs on the finished builder, so RRULE is put whenever a repeat
                        // rule exists, even if no part was appended.
                        put(CalendarContract.Events.RRULE, it.toString())
                    }
                }
            }
        }
    }

    /**
     * Adds the calendar event to the user's device Calendar app with an intent.
     */
    fun a(context: Context, calEventString: String): Boolean {
        // The try expression yields a failure message. The success path leaves with return true
        // after startActivity, so only exceptions reach the logging below.
        val message = try {
            HashMap(a(calEventString)).run {
                Intent(Intent.ACTION_INSERT)
                    .setType("vnd.android.cursor.item/event")
                    .apply {
                        // Extras are typed by value: the begin and end times are Long,
                        // availability is an Int constant, and every other value is cast to
                        // String.
                        entries.forEach {
                            when (val value = it.value) {
                                is Long -> putExtra(it.key, value)
                                is Int -> putExtra(it.key, value)
                                else -> putExtra(it.key, value as String)
                            }
                        }
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed from a non-Activity
                        // context, such as an application context.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
            }.also {
                context.startActivity(it)
            }
            return true
        } catch (e: ActivityNotFoundException) {
            "Calendar app not installed."
        } catch (e: IllegalArgumentException) {
            "Invalid params for calendar event."
        } catch (e: Exception) {
            "Error creating calendar event."
        }
        // Each caught failure is logged at debug level and reported as false.
        // ActivityNotFoundException is caught before the broader types, so a missing calendar app
        // gets its own message.
        DraraTixLog.d(message)
        return false
    }

    companion object {
        /**
         * Order matters. DateFormat.parse(String) may stop before the end of the input, so a short
         * pattern tried first would drop the seconds, millis or zone of a longer value. XXX accepts
         * a trailing Z or ±hh:mm, and Z accepts ±hhmm.
         */
        @JvmField
        val a: List<String> = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mmXXX",
            "yyyy-MM-dd'T'HH:mmZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm",

            // Same format patterns (ish) except date without dashes
            "yyyyMMdd'T'HH:mm:ss.SSSXXX",
            "yyyyMMdd'T'HH:mm:ss.SSSZ",
            "yyyyMMdd'T'HH:mm:ssXXX",
            "yyyyMMdd'T'HH:mm:ssZ",
            "yyyyMMdd'T'HH:mmXXX",
            "yyyyMMdd'T'HH:mmZ",
            "yyyyMMdd'T'HH:mm:ss.SSS",
            "yyyyMMdd'T'HH:mm:ss",
            "yyyyMMdd'T'HH:mm",

            // Same format patterns (ish) except time without colons
            "yyyy-MM-dd'T'HHmmss.SSSXXX",
            "yyyy-MM-dd'T'HHmmss.SSSZ",
            "yyyy-MM-dd'T'HHmmssXXX",
            "yyyy-MM-dd'T'HHmmssZ",
            "yyyy-MM-dd'T'HHmmXXX",
            "yyyy-MM-dd'T'HHmmZ",
            "yyyy-MM-dd'T'HHmmss.SSS",
            "yyyy-MM-dd'T'HHmmss",
            "yyyy-MM-dd'T'HHmm",


            // Same format and pattern as above but with date without dashes
            "yyyyMMdd'T'HHmmss.SSSXXX",
            "yyyyMMdd'T'HHmmss.SSSZ",
            "yyyyMMdd'T'HHmmssXXX",
            "yyyyMMdd'T'HHmmssZ",
            "yyyyMMdd'T'HHmmXXX",
            "yyyyMMdd'T'HHmmZ",
            "yyyyMMdd'T'HHmmss.SSS",
            "yyyyMMdd'T'HHmmss",
            "yyyyMMdd'T'HHmm")

        /**
         * Returns null rather than throwing when no pattern fits. A new SimpleDateFormat is built
         * for each attempt, so no formatter is shared across calls. UTC matters only for patterns
         * without a zone, because a parsed XXX or Z zone takes precedence. For example, a value
         * with seconds and a trailing Z fails the two millisecond patterns and is taken by
         * yyyy-MM-dd'T'HH:mm:ssXXX.
         */
        fun a(dateString: String): Date? {
            var format: String? = null
            var date: Date? = null
            // Tries each format in UTC until one parses the string.
            for (formatString in a) {
                // Building a pattern the platform does not support throws
                // IllegalArgumentException, and non-matching input throws ParseException. Both
                // cases move on to the next pattern.
                try {
                    date = SimpleDateFormat(formatString, Locale.US).run {
                        timeZone = TimeZone.getTimeZone("UTC")
                        parse(dateString)
                    }
                    if (date != null) {
                        format = formatString
                        break
                    }
                } catch (e: java.lang.IllegalArgumentException) {
                    // Failed parsing date, try next format.
                } catch (e: ParseException) {
                    // Invalid date format, try next.
                }
            }
            // Logs which pattern matched, or that none did, so a rejected date string can be
            // traced.
            DraraTixLog.d(
                date.let {
                    if (it == null) "No parser for $dateString"
                    else "$dateString parsed with $format"
                }
            )
            return date
        }
    }
}
