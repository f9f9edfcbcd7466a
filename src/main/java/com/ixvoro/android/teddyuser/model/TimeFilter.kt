/*
 * Date range filter holding two Joda DateTime bounds and a date type that defaults to
 * DATE_TYPE_ORDERING; the copy constructor reuses the same DateTime objects.
 */
package com.ixvoro.android.teddyuser.model

import org.joda.time.DateTime

class TimeFilter(var dateType: Int = DATE_TYPE_ORDERING, var mStartTime: DateTime, var mEndTime: DateTime) {

    constructor(mStartTime: DateTime, mEndTime: DateTime) : this(DATE_TYPE_ORDERING, mStartTime, mEndTime)

    constructor(timeFilter: TimeFilter) : this(timeFilter.dateType, timeFilter.mStartTime, timeFilter.mEndTime)

    companion object {
        const val DATE_TYPE_ORDERING = 1
        const val DATE_TYPE_SIGN = 2
    }
}
