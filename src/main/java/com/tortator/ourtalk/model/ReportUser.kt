package com.tortator.ourtalk.model

import app.ui.style.TimeFormatter

/**
 * timeReport defaults to the time this object is created, so a report built without it gets its
 * creation moment.
 */
data class ReportUser(
    /**
     * Id of user who reports
     */
    var userReportId: String = "",

    /**
     * Id of reported user
     */
    var userReportedId: String = "",

    /**
     *  A type to declare for report
     */
    var typeReport: String = "",

    /**
     * Message to user what is reported
     */
    var detail: String = "",

    /**
     * Set time of reported
     */
    var timeReport: String = TimeFormatter.currentTime()
)
