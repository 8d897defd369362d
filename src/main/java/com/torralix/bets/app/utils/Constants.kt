/*
 * Collects app-wide string keys for preferences, analytics events, intent extras, notification
 * payload fields, HTTP headers and web-view cookies, along with a few numeric settings and
 * deep-link path segments. Most are const vals, which are inlined wherever they are used; the few
 * declared with var can be reassigned at runtime, and readers get the current value.
 */
package com.torralix.bets.app.utils

/**
 * These values are keys; changing a value, not just the constant's name, makes anything stored or
 * sent under the old text unreachable by the new code.
 */
const val REGISTRATION_DATE = "registration_date"
const val PRODUCTION: String = "production"
const val DEVELOP: String = "develop"
const val STAGE: String = "stage"
const val IS_FORCE_UPDATE = "isForceUpdate"
const val ROBERT_STREAM_VIDEO_URL = "rtsp://wms.robertsstream.com"
const val PLACE_BET = "Place_Bet"
const val PLACE_BET_LARGE = "Place_Bet_Large"
const val PLACE_BET_LARGE_DATE = "Place_Bet_Large_Date"
const val PLACE_BET_IOWA = "Place_Bet_Iowa"
const val PLACE_BET_FAIL_ARIZONA = "Place_Bet_Fail_Arizona"
const val PLACE_BET_IOWA_DATE = "Place_Bet_Iowa_Date"
const val ARIZONA_PLACE_BET_ERROR_DATE = "Arizona_Place_Bet_Error_Date"
const val BETS_ID = "Bets Id"
const val LIVE_VIDEO_BET = "Live_Video"
const val INSIDE_APP = "inside_app"
const val APP_OPEN_COUNT = "app_open_count"
const val WITHDRAW_KEY = "iosToSuperBetsWeb"
const val FIRST_OPEN_EVENT = "First_Open"
const val LOGOUT_EVENT = "logout"
const val CUSTOMER_ID = "customer_id"
const val SURVEY_TAKEN = "survey_taken"
const val ZIP_CODE_SURVEY = "zip_code_survey"
const val ZIP_CODE = "zip_code"
/**
 * Four distinct view-type numbers, 0 through 3.
 */
const val MORE_VIEW_TYPE_0 = 0
const val MORE_VIEW_TYPE_1 = 1
const val MORE_VIEW_TYPE_2 = 2
const val MORE_VIEW_TYPE_3 = 3
const val XTP_DASHBOARD_IN_APP = "DashboardInApp"
const val TYPE_ACTIVITY = "activity"
const val TYPE_WEB = "web"
const val TYPE_EVENT = "event"
const val TYPE_INFO = "info"
/**
 * These are literal text and change only when edited here; nothing ties them to the build's real
 * version.
 */
const val VERSION_AND_BUILD_NUMBER_WITH_INSTANCE = "Version: 42 (1.37) - production"
const val VERSION_AND_BUILD_ONLY = "Version: 42 (1.37)"
const val APP_OPEN_COUNTER = "app_open_counter"
/**
 * These are plain vars, not consts, so any code can reassign them at runtime.
 */
var DEFAULT_APP_OPEN_COUNT_INT = 0
var TUTORIAL_APP_OPEN_COUNT_INT = 2
const val PREF_NAME = "DrfBetsAppPrefs"
const val IS_USER_LOGGED_IN = "is_user_logged_in"
const val NOTIFICATION_APP_SETTING_REQUEST_CODE = 1234
const val DRF_USER_ID = "userId"
const val DRF_USER = "drfUser"
const val IN_APP_REVIEW_DATE = "in_app_review_date"
const val IN_APP_REVIEW_DATE_INTERVAL = "in_app_review_date_interval"
const val APP_BACKGROUND_COUNT_AFTER_LOGIN = "app_background_count_after_login"
const val CHANNEL_ID = "drf-channel-id"
const val DRF_USER_RESPONSE = "drfUserResponse"
const val PREF_KEY_DRF_SSO_AUTH = "pref_drf_sso_auth"
const val PREF_KEY_ACCOUNT_BALANCE = "pref_account_balance"
const val IS_OPTIONAL_UPDATE_SKIPPED = "pref_is_optional_update_skipped"
const val IS_FIRST_APP_LAUNCH = "is_first_app_launch"
const val TUTORIAL = "tutorial"
const val OPEN_FROM = "open_from"
const val PAGE_TITLE = "page_title"
const val WEB_URL = "web_url"
const val TUTORIAL_COUNT = "tutorial_count"
/**
 * HTTP header names; HTTP treats header names as case-insensitive, so the lowercase x-auth-token
 * matches any casing a server uses.
 */
const val X_ACCEPT = "Accept"
const val X_AUTH_TOKEN = "x-auth-token"
const val X_CONTENT_TYPE = "Content-Type"
const val JS_DRF_ANDROID_FUNCTION = "DrfAndroid"
/**
 * Cookie fragments in name=value form; this one ends with a semicolon and the next ones do not, so
 * code that joins them must add its own separators.
 */
const val COOKIE_KEY_DRF_BETS_ANDROID_APP= "platform=drf-bets-android-app;"
const val COOKIE_KEY_IS_IOS_APP= "isIosApp=true"
const val IS_PLAID_AVAILABLE= "isPlaidAvailable=true"
const val COOKIE_KEY_VERSION = "version=14"
/**
 * Only a cookie name, with no value attached.
 */
const val COOKIE_KEY_DRF_SSO_AUTH = "DRF_SSO_AUTH"
/**
 * CommonUtils.isRegisteredBeforeFirstOctoberOrSame parses this as yyyy-MM-dd, so another format
 * makes that parse throw.
 */
const val FIRST_OCTOBER = "2021-10-01"
const val LOGIN_RESPONSE = "login_response"
const val APP_CLOSE_COUNT_AFTER_LOGIN = "app_close_count_after_login"
const val DASHBOARD_INAPP_ID_EVENT_DATE = "dashboard_inapp_id_event_date"
const val APP_OPEN_EVENT_DATE = "app_open_event_date"
const val APP_OPEN_EVENT = "App_Open"
const val IS_NOTIFICATION_ENABLED = "is_notification_enabled"
const val NO_THANKS_COUNT = "no_thanks_count"
/**
 * The nested bundle that CommonUtils.getNotificationPayload opens; the NOTIFICATION_KEY constants
 * below are looked up inside it, or directly in the extras by getNotificationPayloadExtras.
 */
const val NOTIFICATION_BUNDLE = "data"
const val NOTIFICATION_KEY_NAV = "nav"
const val NOTIFICATION_KEY_URL = "url"
const val NOTIFICATION_KEY_RACE_NO = "raceno"
const val NOTIFICATION_KEY_COUNTRY_CODE = "countrycode"
const val NOTIFICATION_KEY_TRACK_ID = "trackid"
const val NOTIFICATION_KEY_TITLE = "title"
const val NOTIFICATION_KEY_BODY = "body"
const val NOTIFICATION_NAV_WAGER_PAD = "wagerpad"
/**
 * Interval lengths of 90 and 7, in days as the names state.
 */
const val NINTY_DAYS_INTERVAL = 90
const val SEVEN_DAYS_INTERVAL = 7

// deep link path segments
var DEEPLINK_MORE =  "more"
var DEEPLINK_MYWAGERS =  "mywagers"
var DEEPLINK_RESULT =  "results"
var DEEPLINK_REGISTRATION =  "registration"

/**
 * Lowercase scheme text; a prefix check against it would also accept https.
 */
const val HTTP = "http"
