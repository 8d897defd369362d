/*
 * Draws a tutorial bubble into the activity's content frame. show() builds a full-screen overlay
 * holding a transparent click area and the bubble, adds it on top, and posts the placement for
 * when sizes are known. place() lays the click area over the target's on-screen spot and sets the
 * bubble beside it, kept inside the overlay. Every setting is read from the builder when it is
 * used, and dismiss() takes the whole overlay away.
 */
package com.torralix.bets.app.ui.feature.showcase

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A bubble with a title over a dimmed screen, its arrow pointing at the target view. Clicks on the
 * target, the bubble, its close mark and the dimmed background go to the listener.
 */
class BubbleCase internal constructor(private val builder: BubbleShowCaseBuilder) {

    enum class ArrowPosition { LEFT, RIGHT, TOP, BOTTOM }

    /**
     * android.R.id.content holds the activity's layout; the overlay covers it because it is added
     * as the last child.
     */
    private val content: FrameLayout = builder.activity.findViewById(android.R.id.content)
    private val overlay = FrameLayout(builder.activity)

    internal fun show() {
        val targetArea = View(builder.activity)
        targetArea.setOnClickListener { builder.listener?.onTargetClick(this) }
        val bubble = createBubble()
        // An alpha of 153 out of 255 darkens the screen while it stays visible through the
        // overlay.
        overlay.setBackgroundColor(Color.argb(153, 0, 0, 0))
        // The overlay is clickable, so it takes in touches that would otherwise reach the screen
        // beneath. Only taps that miss the click area and the bubble arrive here.
        overlay.setOnClickListener { builder.listener?.onBackgroundDimClick(this) }
        // The click area starts at zero size; place() gives it the target's size and offset after
        // layout.
        overlay.addView(targetArea, FrameLayout.LayoutParams(0, 0))
        overlay.addView(bubble, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        content.addView(overlay, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        // The placement is posted so it runs after the pending layout pass. Before that pass,
        // bubble.width, overlay.width and the target's location would read as 0.
        overlay.post { place(targetArea, bubble) }
    }

    fun dismiss() {
        content.removeView(overlay)
    }

    private fun createBubble(): LinearLayout {
        val activity = builder.activity
        val arrowPosition = builder.arrowPosition
        val vertical = arrowPosition == ArrowPosition.TOP || arrowPosition == ArrowPosition.BOTTOM
        // The arrow is a text glyph in the bubble's background colour, so it looks like part of
        // the body.
        val arrow = TextView(activity).apply {
            text = when (arrowPosition) {
                ArrowPosition.TOP -> "▲"
                ArrowPosition.BOTTOM -> "▼"
                ArrowPosition.LEFT -> "◀"
                ArrowPosition.RIGHT -> "▶"
            }
            setTextColor(builder.backgroundColor)
        }
        val body = LinearLayout(activity).apply {
            setBackgroundColor(builder.backgroundColor)
            setPadding(32, 24, 32, 24)
            addView(TextView(activity).apply {
                text = builder.title
                setTextColor(builder.textColor)
                textSize = 16f
            })
            // The close mark handles its own click, so a tap on it calls onCloseActionImageClick
            // and not onBubbleClick.
            if (!builder.closeActionDisabled) {
                addView(TextView(activity).apply {
                    text = "✕"
                    setTextColor(builder.textColor)
                    setPadding(32, 0, 0, 0)
                    setOnClickListener { builder.listener?.onCloseActionImageClick(this@BubbleCase) }
                })
            }
        }
        // TOP and BOTTOM stack the arrow and body vertically, while LEFT and RIGHT put them side
        // by side. The arrow comes first for TOP and LEFT, so it always faces the target. For
        // example, with TOP the arrow sits above the body and place() puts the bubble below the
        // target.
        return LinearLayout(activity).apply {
            orientation = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            if (arrowPosition == ArrowPosition.TOP || arrowPosition == ArrowPosition.LEFT) {
                addView(arrow)
                addView(body)
            } else {
                addView(body)
                addView(arrow)
            }
            // The title, body and arrow do not handle clicks, so a tap anywhere on the bubble
            // except the close mark comes up to this listener.
            setOnClickListener { builder.listener?.onBubbleClick(this@BubbleCase) }
        }
    }

    /**
     * Lays the click area over the target and the bubble beside it, on the side its arrow names.
     */
    private fun place(targetArea: View, bubble: View) {
        // With no target, nothing is placed: the click area stays zero-sized and the bubble stays
        // at the overlay's top-left.
        val target = builder.targetView ?: return
        val targetLocation = IntArray(2).also { target.getLocationInWindow(it) }
        // Both locations are window coordinates, and the overlay fills the content frame.
        // Subtracting the frame's origin gives offsets inside the overlay: a target at (100, 400)
        // with the frame at (0, 80) gives left 100 and top 320.
        val origin = IntArray(2).also { content.getLocationInWindow(it) }
        val left = targetLocation[0] - origin[0]
        val top = targetLocation[1] - origin[1]
        targetArea.layoutParams = FrameLayout.LayoutParams(target.width, target.height).apply {
            leftMargin = left
            topMargin = top
        }
        // LEFT puts the bubble just right of the target: left 100 and width 200 give x = 300. TOP
        // and BOTTOM center it: a bubble 300 wide gives x = 100 + (200 − 300) / 2 = 50.
        val x = when (builder.arrowPosition) {
            ArrowPosition.LEFT -> left + target.width
            ArrowPosition.RIGHT -> left - bubble.width
            else -> left + (target.width - bubble.width) / 2
        }
        // TOP puts the bubble under the target and BOTTOM above it. LEFT and RIGHT center it
        // vertically on the target the same way x is centered.
        val y = when (builder.arrowPosition) {
            ArrowPosition.TOP -> top + target.height
            ArrowPosition.BOTTOM -> top - bubble.height
            else -> top + (target.height - bubble.height) / 2
        }
        // Setting new layout params asks for layout again, so the bubble moves on the next pass.
        bubble.layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            // The clamp keeps the bubble inside the overlay: overlay 1080, bubble 400 and x = 900
            // give 680. maxOf(0, …) keeps the range valid when the bubble is wider than the
            // overlay, because coerceIn throws if its maximum is below its minimum.
            leftMargin = x.coerceIn(0, maxOf(0, overlay.width - bubble.width))
            topMargin = y.coerceIn(0, maxOf(0, overlay.height - bubble.height))
        }
    }
}
