/*
 * Signals an instant that cannot exist in a time zone because the offset jumps forward, leaving a
 * gap in local time. One constructor takes a ready message; the other builds it from the
 * millisecond instant and an optional zone id.
 */
package org.joda.time;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class IllegalInstantException extends IllegalArgumentException {

    private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    public IllegalInstantException(String message) {
        super(message);
    }

    public IllegalInstantException(long instant, String zoneId) {
        super(buildMessage(instant, zoneId));
    }

    private static String buildMessage(long instant, String zoneId) {
        // DateTimeFormat caches the formatter it builds for a pattern, so it is built once and
        // shared.
        DateTimeFormatter formatter = DateTimeFormat.forPattern(PATTERN);
        // The value is printed through an Instant, whose chronology is UTC, so 0 prints as
        // 1970-01-01T00:00:00.000; a null zoneId only drops the bracketed suffix.
        return "Illegal instant due to time zone offset transition (daylight savings time 'gap'): "
                + formatter.print(new Instant(instant)) + (zoneId != null ? " (" + zoneId + ")" : "");
    }
}
