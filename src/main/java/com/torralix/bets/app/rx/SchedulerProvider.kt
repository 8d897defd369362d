package com.torralix.bets.app.rx

import io.reactivex.Scheduler

/**
 * Thread scheduler for [io], main and [computation] thread
 */
interface SchedulerProvider {

    /**
     * Views may only be touched on the scheduler ui() returns.
     */
    fun ui(): Scheduler
    fun computation(): Scheduler
    fun io(): Scheduler

}
