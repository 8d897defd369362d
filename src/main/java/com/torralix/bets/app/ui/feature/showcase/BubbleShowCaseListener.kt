/*
 * Receives the four kinds of click a shown bubble reports, each passing the bubble, on which the
 * handler may call dismiss().
 */
package com.torralix.bets.app.ui.feature.showcase

interface BubbleShowCaseListener {
    fun onTargetClick(bubbleShowCase: BubbleCase)
    fun onCloseActionImageClick(bubbleShowCase: BubbleCase)
    fun onBubbleClick(bubbleShowCase: BubbleCase)
    fun onBackgroundDimClick(bubbleShowCase: BubbleCase)
}
