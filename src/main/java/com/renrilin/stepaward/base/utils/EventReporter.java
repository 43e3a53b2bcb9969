package com.renrilin.stepaward.base.utils;

import java.util.Arrays;

/**
 * Reports a push or page event: the first value names it, the rest are key/value pairs.
 */
public class EventReporter {

    public static void report(String... values) {
        // values must hold at least the event name. An empty call throws before anything is
        // tracked.
        TrackUtils.track(values[0], Arrays.copyOfRange(values, 1, values.length));
    }
}
