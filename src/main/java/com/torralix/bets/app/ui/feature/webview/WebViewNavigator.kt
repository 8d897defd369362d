/*
 * Empty navigator contract; WebViewActivity implements it and sets itself as navigator.
 */
package com.torralix.bets.app.ui.feature.webview

interface WebViewNavigator
