// Stand-in for the map SDK's day/night helper (outside code): night from 19:00 to 6:59 local time.
package com.didi.map.common;

import java.util.Calendar;

public class DayNight {
    public static boolean isNight() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= 19 || hour < 7;
    }
}
