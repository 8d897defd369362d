/*
 * Inflates a layout with this group as parent, so the layout's own layout params apply; by default
 * the view is not attached to the group.
 */
package com.torralix.bets.app.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
