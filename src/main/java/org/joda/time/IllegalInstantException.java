package org.joda.time;

import i0.b.a.o.a;
import i0.b.a.o.b;

import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.base.BaseDateTime;
import org.joda.time.format.DateTimeFormatterBuilder;

/**
 * Extends IllegalArgumentException, so any handler that catches IllegalArgumentException also
 * catches this exception.
 */
public class IllegalInstantException extends IllegalArgumentException {

    private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    public IllegalInstantException(String message) {
        super(message);
    }

    /**
     * Builds a readable message for an instant that falls in a time zone offset gap; zoneId may be
     * null.
     */
    public IllegalInstantException(long instant, String zoneId) {
        super(buildMessage(instant, zoneId));
    }

    private static String buildMessage(long instant, String zoneId) {
        // Formatters are cached per pattern
        b formatter = a.a.get(PATTERN);
        if (formatter == null) {
            DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
            // A one-element array lets the called method move the position, which is read back
            // into i after each token.
            int[] indexRef = new int[1];
            int i;
            // 25 is the length of the pattern
            for (int start = 0; start < 25; start = i + 1) {
                indexRef[0] = start;
                String token = a.b(PATTERN, indexRef);
                i = indexRef[0];
                int tokenLen = token.length();
                // An empty token ends the scan early, even if characters remain before index 25.
                if (tokenLen == 0) {
                    break;
                }
                char c = token.charAt(0);
                switch (c) {
                    case '\'': {
                        // For quoted tokens the first character is the quote itself; everything
                        // after it is the literal text.
                        String literal = token.substring(1);
                        // A one-character literal takes the char overload; longer literals go
                        // through the String overload.
                        if (literal.length() == 1) {
                            builder.i(literal.charAt(0));
                        } else {
                            builder.j(new String(literal));
                        }
                        break;
                    }
                    case 'K':
                        builder.e(DateTimeFieldType.p, tokenLen, 2);
                        break;
                    case 'M':
                        // M has three forms: four or more letters, exactly three letters, and one
                        // or two letters, each with its own builder call.
                        if (tokenLen >= 3) {
                            if (tokenLen >= 4) {
                                builder.n(DateTimeFieldType.h);
                            } else {
                                builder.l(DateTimeFieldType.h);
                            }
                        } else {
                            builder.e(DateTimeFieldType.h, tokenLen, 2);
                        }
                        break;
                    case 'S':
                        builder.h(tokenLen, tokenLen);
                        break;
                    case 'a':
                        builder.n(DateTimeFieldType.o);
                        break;
                    case 'h':
                        builder.e(DateTimeFieldType.q, tokenLen, 2);
                        break;
                    case 'k':
                        builder.e(DateTimeFieldType.r, tokenLen, 2);
                        break;
                    case 'm':
                        builder.e(DateTimeFieldType.u, tokenLen, 2);
                        break;
                    case 's':
                        builder.e(DateTimeFieldType.w, tokenLen, 2);
                        break;
                    case 'G':
                        builder.n(DateTimeFieldType.b);
                        break;
                    case 'H':
                        builder.e(DateTimeFieldType.s, tokenLen, 2);
                        break;
                    case 'x':
                    case 'y':
                    case 'Y':
                        if (tokenLen == 2) {
                            // Two digit years parse leniently unless a numeric token follows
                            boolean lenientParse;
                            // The guard keeps the lookahead inside the pattern; at the end of the
                            // pattern, parsing is lenient.
                            if (i + 1 < 25) {
                                indexRef[0]++;
                                lenientParse = !a.a(a.b(PATTERN, indexRef));
                                indexRef[0]--;
                            } else {
                                lenientParse = true;
                            }
                            // The pivot lies thirty years before the current year
                            if (c != 'x') {
                                BaseDateTime now = new DateTime();
                                int pivot = now.b.N().c(now.a) - 30;
                                DateTimeFormatterBuilder.l twoDigitYear = new DateTimeFormatterBuilder.l(DateTimeFieldType.f,
                                        pivot, lenientParse);
                                builder.b = null;
                                // Entries are appended in pairs; keep both adds together so the
                                // two lists stay aligned.
                                builder.a_4.add(twoDigitYear);
                                builder.a_4.add(twoDigitYear);
                            } else {
                                BaseDateTime now = new DateTime();
                                int pivot = now.b.I().c(now.a) - 30;
                                DateTimeFormatterBuilder.l twoDigitWeekyear = new DateTimeFormatterBuilder.l(DateTimeFieldType.l,
                                        pivot, lenientParse);
                                builder.b = null;
                                builder.a_4.add(twoDigitWeekyear);
                                builder.a_4.add(twoDigitWeekyear);
                            }
                        } else {
                            // Long years are only possible when no numeric token follows
                            int maxDigits = 9;
                            if (i + 1 < 25) {
                                indexRef[0]++;
                                if (a.a(a.b(PATTERN, indexRef))) {
                                    maxDigits = tokenLen;
                                }
                                indexRef[0]--;
                            }
                            if (c == 'Y') {
                                builder.e(DateTimeFieldType.c_3, tokenLen, maxDigits);
                            } else if (c == 'x') {
                                builder.r(tokenLen, maxDigits);
                            } else if (c == 'y') {
                                builder.s(tokenLen, maxDigits);
                            }
                        }
                        break;
                    case 'Z': {
                        boolean showSeparators;
                        // One Z prints the offset without separators and two Z print it with them;
                        // three or more switch to the zone id instead.
                        if (tokenLen == 1) {
                            showSeparators = false;
                        } else if (tokenLen == 2) {
                            showSeparators = true;
                        } else {
                            DateTimeFormatterBuilder.TimeZoneId id = DateTimeFormatterBuilder.TimeZoneId.INSTANCE;
                            builder.b = null;
                            builder.a_4.add(id);
                            builder.a_4.add(id);
                            break;
                        }
                        builder.o(null, "Z", showSeparators, 2, 2);
                        break;
                    }
                    case 'd':
                        builder.e(DateTimeFieldType.i, tokenLen, 2);
                        break;
                    case 'e':
                        builder.e(DateTimeFieldType.n, tokenLen, 1);
                        break;
                    case 'C':
                        builder.m(DateTimeFieldType.d, tokenLen, tokenLen);
                        break;
                    case 'D':
                        builder.e(DateTimeFieldType.g, tokenLen, 3);
                        break;
                    case 'E':
                        if (tokenLen >= 4) {
                            builder.n(DateTimeFieldType.n);
                        } else {
                            builder.l(DateTimeFieldType.n);
                        }
                        break;
                    case 'w':
                        builder.e(DateTimeFieldType.m, tokenLen, 2);
                        break;
                    case 'z':
                        if (tokenLen >= 4) {
                            DateTimeFormatterBuilder.j zoneName = new DateTimeFormatterBuilder.j(0, null);
                            builder.b = null;
                            builder.a_4.add(zoneName);
                            // The long z form pairs its entry with null instead of repeating it.
                            builder.a_4.add(null);
                        } else {
                            DateTimeFormatterBuilder.j zoneName = new DateTimeFormatterBuilder.j(1, null);
                            builder.b = null;
                            builder.a_4.add(zoneName);
                            builder.a_4.add(zoneName);
                        }
                        break;
                    default:
                        // Any letter not handled above throws here. If PATTERN is ever edited to
                        // include such a letter, building every message fails.
                        throw new IllegalArgumentException("Illegal pattern component: " + token);
                }
            }
            formatter = builder.x();
            // The formatter for PATTERN is built once and shared through this map; later calls
            // reuse it instead of rebuilding.
            ConcurrentHashMap<String, b> cache = a.a;
            // Once the shared map holds 500 entries, the formatter is not stored and is rebuilt on
            // every call.
            if (cache.size() < 500) {
                // putIfAbsent keeps the first stored formatter if two threads race, so both
                // threads end up using the same instance.
                b existing = cache.putIfAbsent(PATTERN, formatter);
                if (existing != null) {
                    formatter = existing;
                }
            }
        }
        // A null zoneId drops the suffix; otherwise the id is appended in parentheses, e.g. "
        // (UTC)".
        return "Illegal instant due to time zone offset transition (daylight savings time 'gap'): "
                + formatter.c(new Instant(instant)) + (zoneId != null ? " (" + zoneId + ")" : "");
    }
}
