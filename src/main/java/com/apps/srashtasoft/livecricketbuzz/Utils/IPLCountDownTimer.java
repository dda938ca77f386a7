/*
 * Computes, once at construction, the milliseconds from now until a given local date and time. The
 * value is negative if that moment has already passed.
 */
package com.apps.srashtasoft.livecricketbuzz.Utils;

import android.text.format.Time;

public class IPLCountDownTimer {


    private long intervalMillis;

    public IPLCountDownTimer(int second, int minute, int hour, int dayOfMonth, int month, int year) {
        Time time = new Time();
        // Time uses a zero-based month, so January is 0.
        time.set(second, minute, hour, dayOfMonth, month, year);
        time.normalize(true);
        long milliSecond = time.toMillis(true);

        Time time2 = new Time();
        time2.setToNow();
        time2.normalize(true);
        long nowMillis = time2.toMillis(true);

        intervalMillis = milliSecond - nowMillis;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

}
