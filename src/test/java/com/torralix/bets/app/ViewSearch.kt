package com.torralix.bets.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The texts a person sees in a view tree. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The shown TextView with this text. */
fun shownTextView(view: View, text: String): TextView? = when {
    !view.isShown -> null
    view is TextView -> view.takeIf { it.text.toString() == text }
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownTextView(view.getChildAt(it), text) }
    else -> null
}
