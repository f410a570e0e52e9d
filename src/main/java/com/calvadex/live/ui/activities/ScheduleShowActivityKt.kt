/*
 * Bounds for the schedule pickers: minimum minutes ahead and maximum days.
 */
@file:JvmName("ScheduleShowActivityKt")

package com.calvadex.live.ui.activities

const val MIN_SCHEDULE_OFFSET_FROM_NOW_IN_MINUTES = 0
const val MAX_SCHEDULE_RANGE_IN_DAYS = 21
