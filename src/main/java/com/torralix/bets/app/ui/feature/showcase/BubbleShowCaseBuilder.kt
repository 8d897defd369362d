/*
 * Collects a bubble's settings through setters that each return this builder, so calls can be
 * chained. show() builds a BubbleCase and shows it at once. BubbleCase reads these fields again
 * when the posted placement runs, so targetView and arrowPosition changed just after show() still
 * affect where the bubble lands.
 */
package com.torralix.bets.app.ui.feature.showcase

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * Describes a tutorial bubble; show() puts it over the activity beside the target view.
 */
class BubbleShowCaseBuilder(internal val activity: Activity) {
    internal var title = ""
    internal var arrowPosition = BubbleCase.ArrowPosition.TOP
    internal var backgroundColor = Color.DKGRAY
    internal var textColor = Color.WHITE
    internal var closeActionDisabled = false
    internal var listener: BubbleShowCaseListener? = null
    /**
     * When this stays null, the bubble is shown but never placed, so it stays at the overlay's
     * top-left.
     */
    internal var targetView: View? = null

    fun title(title: String) = apply { this.title = title }

    fun arrowPosition(arrowPosition: BubbleCase.ArrowPosition) = apply { this.arrowPosition = arrowPosition }

    fun backgroundColor(color: Int) = apply { this.backgroundColor = color }

    fun textColor(color: Int) = apply { this.textColor = color }

    fun disableCloseAction(disable: Boolean) = apply { this.closeActionDisabled = disable }

    fun listener(listener: BubbleShowCaseListener) = apply { this.listener = listener }

    fun targetView(view: View) = apply { this.targetView = view }

    fun show(): BubbleCase = BubbleCase(this).also { it.show() }
}
