package com.melverel.hsh.newtimepickerlibrary.lunar;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Lunar Calendar utilities.
 * 
 */
public class LunarCalendarUtil {

    // 儒略日计算公式
    public static int dateToJulianDay(int day, int month, int year) {
        // Months are shifted so March is 0 and February comes last, which puts any leap day at the
        // end of the counted year. All division is integer division. Example: (1, 1, 2000) gives
        // 2451545.
        int a = (14 - month) / 12;
        int y = year + 4800 - a;
        int m = month + 12 * a - 3;
        int jd = day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
        // Day numbers below this threshold are recomputed with the Julian-calendar rule, which
        // drops the century terms. julianDayToDate switches at the matching boundary of 2299160,
        // and the two must stay in step.
        if (jd < 2299161) {
            jd = day + (153 * m + 2) / 5 + 365 * y + y / 4 - 32083;
        }
        return jd;
    }

    // 儒略日也使用推算公式
    public static int[] julianDayToDate(int jd) {
        // Returns {day, month, year}, the inverse of dateToJulianDay. b counts whole Gregorian
        // centuries and stays 0 on the Julian branch.
        int a, b, c;
        if (jd > 2299160) {
            a = jd + 32044;
            b = (4 * a + 3) / 146097;
            c = a - (b * 146097) / 4;
        } else {
            b = 0;
            c = jd + 32082;
        }
        int d = (4 * c + 3) / 1461;
        int e = c - (1461 * d) / 4;
        int m = (5 * e + 2) / 153;
        int day = e - (153 * m + 2) / 5 + 1;
        int month = m + 3 - 12 * (m / 10);
        int year = b * 100 + d - 4800 + m / 10;
        return new int[] {
                day, month, year
        };
    }

    static double sunLongitudeAt(double jd) {
        MethodBeat.i(32028);

        double return_v = computeSunLongitude(jd);

        MethodBeat.o(32028);
        return return_v;
    }

    // 计算太阳经度
    static double computeSunLongitude(double jd) {
        MethodBeat.i(32029);

        double T = (jd - 2451545.0) / 36525; // Time in Julian centuries from
                                             // 2000-01-01 12:00:00 GMT
        double T2 = T * T;
        double dr = Math.PI / 180; // degree to radian
        double M = 357.52910 + 35999.05030 * T - 0.0001559 * T2 - 0.00000048 * T * T2; // mean
                                                                                       // anomaly,
                                                                                       // degree
        double L0 = 280.46645 + 36000.76983 * T + 0.0003032 * T2; // mean
                                                                  // longitude,
                                                                  // degree
        double DL = (1.914600 - 0.004817 * T - 0.000014 * T2) * Math.sin(dr * M);
        DL = DL + (0.019993 - 0.000101 * T) * Math.sin(dr * 2 * M) + 0.000290 * Math.sin(dr * 3 * M);
        double L = L0 + DL; // true longitude, degree
        // Flooring also brings negative values into range: L = -10 gives floor(-10/360) = -1, so L
        // becomes 350.
        L = L - 360 * (floorToInt(L / 360)); // Normalize to (0, 360)

        MethodBeat.o(32029);
        return L;
    }

    static double newMoonJdAt(int k) {
        MethodBeat.i(32030);

        double return_v = computeNewMoon(k);

        MethodBeat.o(32030);
        return return_v;
    }

    // 计算新月
    static double computeNewMoon(int k) {
        MethodBeat.i(32031);
        // k counts new moons, and dividing by 1236.85 new moons per century gives centuries for
        // the polynomial terms. The result is a fractional Julian day.
        double T = k / 1236.85; // Time in Julian century
        double T2 = T * T;
        double T3 = T2 * T;
        double dr = Math.PI / 180;
        double jd1 = 2415020.75933 + 29.53058868 * k + 0.0001178 * T2 - 0.000000155 * T3;
        jd1 = jd1 + 0.00033 * Math.sin((166.56 + 132.87 * T - 0.009173 * T2) * dr); // Mean
                                                                                    // new
                                                                                    // moon
        double Sun = 359.2242 + 29.10535608 * k - 0.0000333 * T2 - 0.00000347 * T3; // Sun
                                                                                    // mean
                                                                                    // anomaly
        double Mon = 306.0253 + 385.81691806 * k + 0.0107306 * T2 + 0.00001236 * T3; // Moon
                                                                                     // mean
                                                                                     // anomaly
        double F = 21.2964 + 390.67050646 * k - 0.0016528 * T2 - 0.00000239 * T3; // Moon
                                                                                  // argument
                                                                                  // of
                                                                                  // latitude
        double C1 = (0.1734 - 0.000393 * T) * Math.sin(Sun * dr) + 0.0021 * Math.sin(2 * dr * Sun);
        C1 = C1 - 0.4068 * Math.sin(Mon * dr) + 0.0161 * Math.sin(dr * 2 * Mon);
        C1 = C1 - 0.0004 * Math.sin(dr * 3 * Mon);
        C1 = C1 + 0.0104 * Math.sin(dr * 2 * F) - 0.0051 * Math.sin(dr * (Sun + Mon));
        C1 = C1 - 0.0074 * Math.sin(dr * (Sun - Mon)) + 0.0004 * Math.sin(dr * (2 * F + Sun));
        C1 = C1 - 0.0004 * Math.sin(dr * (2 * F - Sun)) - 0.0006 * Math.sin(dr * (2 * F + Mon));
        C1 = C1 + 0.0010 * Math.sin(dr * (2 * F - Mon)) + 0.0005 * Math.sin(dr * (2 * Mon + Sun));
        double deltat;
        if (T < -11) {
            deltat = 0.001 + 0.000839 * T + 0.0002261 * T2 - 0.00000845 * T3 - 0.000000081 * T * T3;
        } else {
            deltat = -0.000278 + 0.000265 * T + 0.000262 * T2;
        }
        double JdNew = jd1 + C1 - deltat;

        MethodBeat.o(32031);
        return JdNew;
    }

    static int floorToInt(double d) {
        MethodBeat.i(32032);

        int return_v = (int) Math.floor(d);

        MethodBeat.o(32032);
        return return_v;
    }

    // Compute the sun longitude (degrees) at local midnight of the day with
    // the given Julian day number.
    // timeZone is the offset in hours, e.g. 8.0.
    static double sunLongitudeOfDay(int jdn, double timeZone) {
        MethodBeat.i(32033);

        // A Julian day starts at noon, so jdn - 0.5 is midnight at zero offset. Subtracting
        // timeZone / 24 moves this to local midnight, a third of a day earlier for 8.0.
        double return_v = sunLongitudeAt(jdn - .5 - timeZone / 24);

        MethodBeat.o(32033);
        return return_v;
    }

    // Compute the day of the k.th new moon in the given time zone.
    // timeZone is the offset in hours, e.g. 8.0.
    static int newMoonDayOf(int k, double timeZone) {
        MethodBeat.i(32034);

        // Adding 0.5 turns the noon-based Julian day into a midnight-based one, and timeZone / 24
        // shifts it to local time before flooring to a day number.
        int return_v = floorToInt(newMoonJdAt(k) + 0.5 + timeZone / 24);

        MethodBeat.o(32034);
        return return_v;
    }

    // Find the day that starts the lunar month 11 of the given year for the
    // given time zone.
    static int newYearMonthOf(int year, double timeZone) {
        MethodBeat.i(32035);

        // Dividing by the mean synodic month 29.530588853 gives the index k of the last new moon
        // before the year's end, in the numbering newMoonDayOf expects.
        int k = floorToInt((dateToJulianDay(31, 12, year) - 2415021.076998695) / 29.530588853);
        int monthStart = newMoonDayOf(k, timeZone);
        // Sector 9 or above means the sun is at or past 270 degrees on that day. That new moon is
        // then too late, so the previous one starts the month.
        if (floorToInt(sunLongitudeOfDay(monthStart, timeZone) / 30) >= 9) {
            monthStart = newMoonDayOf(k - 1, timeZone);
        }
        MethodBeat.o(32035);
        return monthStart;
    }

    // Find the index of leap month after the month starting on the day a11.
    static int leapMonthIndex(int a11, double timeZone) {
        MethodBeat.i(32036);

        // Walks the months after a11 and stops at the first month whose start and the next month's
        // start fall in the same 30-degree sector. That month is returned as its offset from a11,
        // at most 13. The result is only meaningful when the span holds 13 months.
        int k = floorToInt(0.5 + (a11 - 2415021.076998695) / 29.530588853);
        double last = 0; // Last major term
        int i = 1; // we start with the month following lunar month 11
        double arc = floorToInt(sunLongitudeOfDay(newMoonDayOf(k + i, timeZone), timeZone) / 30);
        do {
            last = arc;
            i++;
            arc = floorToInt(sunLongitudeOfDay(newMoonDayOf(k + i, timeZone), timeZone) / 30);
        } while (arc != last && i < 14);
        int leapMonthIndex = i - 1;

        MethodBeat.o(32036);
        return leapMonthIndex;
    }

    // 从阳历日期得到阴历日期
    public static int[] lunarFromSolar(int dd, int mm, int yy, double timeZone) {
        MethodBeat.i(32037);

        // Returns {day, month, year, leap}, with leap 1 only inside a leap month. This method does
        // no input validation.
        int dayNumber = dateToJulianDay(dd, mm, yy);
        int k = floorToInt((dayNumber - 2415021.076998695) / 29.530588853);
        int monthStart = newMoonDayOf(k + 1, timeZone);
        // monthStart ends up as the new moon on or before dayNumber.
        if (monthStart > dayNumber) {
            monthStart = newMoonDayOf(k, timeZone);
        }
        int a11 = newYearMonthOf(yy, timeZone);
        int b11 = a11;
        int lunarY;
        // A date before this year's month-11 start belongs to the span that began at last year's
        // month 11. Otherwise the span runs to next year's month 11.
        if (a11 >= monthStart) {
            lunarY = yy;
            a11 = newYearMonthOf(yy - 1, timeZone);
        } else {
            lunarY = yy + 1;
            b11 = newYearMonthOf(yy + 1, timeZone);
        }
        int lunarD = dayNumber - monthStart + 1;
        // Integer division by 29 counts whole months since a11. Thirteen months are at most about
        // 384 days, and 384 / 29 still gives 13.
        int diff = (monthStart - a11) / 29;
        int lunarLeap = 0;
        int lunarM = diff + 11;
        // A span longer than 365 days holds 13 months. From the leap month on, month numbers lag
        // by one, and the leap month repeats the previous number.
        if (b11 - a11 > 365) {
            int leapMonthDiff = leapMonthIndex(a11, timeZone);
            if (diff >= leapMonthDiff) {
                lunarM = diff + 10;
                if (diff == leapMonthDiff) {
                    lunarLeap = 1;
                }
            }
        }
        if (lunarM > 12) {
            lunarM = lunarM - 12;
        }
        // Months 11 and 12 at the head of the span still belong to the earlier lunar year.
        if (lunarM >= 11 && diff < 4) {
            lunarY -= 1;
        }

        MethodBeat.o(32037);
        return new int[] {
                lunarD, lunarM, lunarY, lunarLeap
        };
    }

    /**
     * Returns {day, month, year}, or {0, 0, 0} when lunarLeap is set but lunarM is not that span's
     * leap month.
     */
    static int[] solarFromLunar(int lunarD, int lunarM, int lunarY, int lunarLeap, double timeZone) {
        MethodBeat.i(32038);
        int a11, b11;
        // Months 11 and 12 of lunarY count from lunarY's own month-11 start; all other months
        // count from the previous year's.
        if (lunarM < 11) {
            a11 = newYearMonthOf(lunarY - 1, timeZone);
            b11 = newYearMonthOf(lunarY, timeZone);
        } else {
            a11 = newYearMonthOf(lunarY, timeZone);
            b11 = newYearMonthOf(lunarY + 1, timeZone);
        }
        int k = floorToInt(0.5 + (a11 - 2415021.076998695) / 29.530588853);
        int off = lunarM - 11;
        if (off < 0) {
            off += 12;
        }
        if (b11 - a11 > 365) {
            int leapOff = leapMonthIndex(a11, timeZone);
            // Converts the leap offset to a month number. Offset 0 is month 11 and offset 5 is
            // month 4, so offset 6 gives leapM 4.
            int leapM = leapOff - 2;
            if (leapM < 0) {
                leapM += 12;
            }
            if (lunarLeap != 0 && lunarM != leapM) {
                MethodBeat.o(32038);
                return new int[] {
                        0, 0, 0
                };
            } else if (lunarLeap != 0 || off >= leapOff) {
                off += 1;
            }
        }
        int monthStart = newMoonDayOf(k + off, timeZone);

        MethodBeat.o(32038);
        return julianDayToDate(monthStart + lunarD - 1);
    }

}
