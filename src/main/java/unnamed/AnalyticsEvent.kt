/*
 * Maps each tracked user action to the fixed analytics string it is logged under. Every constant
 * supplies that string through the abstract event property, and getEvent appends an optional
 * suffix to it, so callers pass a constant instead of typing the string.
 */
package unnamed

/**
 * A string is not always built from its constant's name: GIVEAWAY_OPEN_FINISHED yields
 * "giveaway_opened_finished". Look up the literal before matching logged data. Renaming a constant
 * leaves its string unchanged, while editing a literal changes what gets logged.
 */
enum class AnalyticsEvent {
    /**
     * From here through NATIVE_ADS_USED_LOADED, each constant implements event with a getter that
     * returns the literal on every read. Later constants store it once in a field. Callers get the
     * same value either way.
     */
    GIVEAWAY_SEE_ALL_FINISHED {
        override val event get() = "giveaway_see_all_finished"
    },
    GIVEAWAY_OPEN_FINISHED {
        override val event get() = "giveaway_opened_finished"
    },
    GIVEAWAY_DETAILS_JOIN {
        override val event get() = "giveaway_details_join"
    },
    GIVEAWAY_JOIN {
        override val event get() = "giveaway_join"
    },
    GIVEAWAY_JOINED {
        override val event get() = "giveaway_joined"
    },
    GIVEAWAY_WON_SCREEN {
        override val event get() = "giveaway_won_screen"
    },
    GIVEAWAY_WON_SCREEN_DATA {
        override val event get() = "giveaway_won_screen_data"
    },
    GIVEAWAY_WON_SCREEN_SUCCESS {
        override val event get() = "giveaway_won_screen_success"
    },
    GIVEAWAY_OPENED_CURRENT {
        override val event get() = "giveaway_opened_current"
    },
    /**
     * The offerwall strings use the singular "chest" where the constant names say CHESTS, so
     * matching on the name alone misses them.
     */
    OFFERWALL_CALENDAR_COLLECTED {
        override val event get() = "offerwall_calendar_collected"
    },
    OFFERWALL_WATCH_AD_CLICKED {
        override val event get() = "offerwall_watch_ad_click"
    },
    OFFERWALL_WATCH_AD_SUCCESS {
        override val event get() = "offerwall_watch_ad_success"
    },
    OFFERWALL_INVITE_FRIEND_CLICK {
        override val event get() = "offerwall_invite_friend_click"
    },
    OFFERWALL_SURVEY_CLICK {
        override val event get() = "offerwall_survey_click"
    },
    OFFERWALL_GIVVY_GAME_CLICK {
        override val event get() = "offerwall_givvy_game_click"
    },
    OFFERWALL_MEMORY_GAME_CLICK {
        override val event get() = "offerwall_memory_game_click"
    },
    OFFERWALL_TASKS_CLICK {
        override val event get() = "offerwall_tasks_click"
    },
    OFFERWALL_CHESTS_GET {
        override val event get() = "offerwall_chest_get"
    },
    OFFERWALL_CHESTS_SPEED_UP {
        override val event get() = "Offerwall_chest_speed_up"
    },
    OFFERWALL_CHESTS_SPEED_UP_SUCCESS {
        override val event get() = "offerwall_chest_speed_up_success"
    },
    OFFERWALL_CHESTS_COLLECT {
        override val event get() = "offerwall_chest_collect"
    },
    OFFERWALL_CHESTS_FULL_SLOTS {
        override val event get() = "offerwall_chests_full_slots"
    },
    OFFERWALL_OPENED {
        override val event get() = "offerwall_opened"
    },
    OFFERWALL_MAX_ADS_WATCHED {
        override val event get() = "offerwall_max_ads_watched"
    },
    OFFERWALL_MAX_TASKS_EXECUTED {
        override val event get() = "offerwall_max_tasks_executed"
    },
    OFFERWALL_APP_BRAIN_AD_WATCHED {
        override val event get() = "offerwall_app_brain_ad_watched"
    },
    /**
     * The leaderboard events are one for opening the screen and one per period: weekly, monthly or
     * yearly. EXCHANGE_OPENED sits among them but has its own "exchange_" prefix.
     */
    LEADERBOARD_OPENED {
        override val event get() = "leaderboard_opened"
    },
    EXCHANGE_OPENED {
        override val event get() = "exchange_opened"
    },
    LEADERBOARD_WEEKLY {
        override val event get() = "leaderboard_weekly"
    },
    LEADERBOARD_YEARLY {
        override val event get() = "leaderboard_yearly"
    },
    LEADERBOARD_MONTHLY {
        override val event get() = "leaderboard_monthly"
    },

    /**
     * Each profile constant logs under a "profile_" prefix, covering the profile screen, its
     * sub-screens and the settings changes.
     */
    PROFILE_OPENED {
        override val event get() = "profile_opened"
    },
    PROFILE_SETTINGS {
        override val event get() = "profile_settings"
    },
    PROFILE_BADGES {
        override val event get() = "profile_badges"
    },
    PROFILE_USER_REFERRALS {
        override val event get() = "profile_user_referrals"
    },
    PROFILE_CONTACT_US {
        override val event get() = "profile_contact_us"
    },
    PROFILE_NOTIFICATIONS {
        override val event get() = "profile_notifcations"
    },
    PROFILE_SETTINGS_CHANGE_IMAGE {
        override val event get() = "profile_settings_change_image"
    },
    PROFILE_SETTINGS_CHANGE_FIELDS {
        override val event get() = "profile_settings_change_fields"
    },
    PROFILE_ASSOCIATE_GMAIL {
        override val event get() = "profile_associate_gmail"
    },
    PROFILE_ASSOCIATE_FACEBOOK {
        override val event get() = "profile_associate_facebook"
    },
    PROFILE_SETTINGS_LANGUAGE {
        override val event get() = "profile_settings_language"
    },
    RATING_POSITIVE {
        override val event get() = "rating_positive"
    },
    RATING_NEGATIVE {
        override val event get() = "rating_negative"
    },
    RATING_SHOWN {
        override val event get() = "rating_shown"
    },
    GIVEAWAYS_OPENED {
        override val event get() = "giveaways_opened"
    },
    /**
     * The rewarded-ad strings keep the "rewarded_ads_" prefix, which keeps them apart from the
     * native-ad strings below.
     */
    REWARDED_ADS_LOADING {
        override val event get() = "rewarded_ads_loading"
    },
    REWARDED_ADS_LOADED {
        override val event get() = "rewarded_ads_loaded"
    },
    REWARDED_ADS_FAILED {
        override val event get() = "rewarded_ads_failed"
    },
    REWARDED_ADS_SHOWN {
        override val event get() = "rewarded_ads_shown"
    },
    /**
     * The native-ad strings drop the NATIVE_ part and start with "ads_", so a search for "native"
     * in logged data finds none of them. Each SHOWN variant names a screen in its string.
     */
    NATIVE_ADS_LOADING {
        override val event get() = "ads_loading"
    },
    NATIVE_ADS_LOADED {
        override val event get() = "ads_loaded"
    },
    NATIVE_ADS_FAILED {
        override val event get() = "ads_failed"
    },
    NATIVE_ADS_SHOWN_AD_LEADERBOARD {
        override val event get() = "ads_shown_ad_leaderboard"
    },
    NATIVE_ADS_SHOWN_AD_GIVEAWAYS {
        override val event get() = "ads_shown_ad_giveaways"
    },
    NATIVE_ADS_SHOWN_AD_GIVEAWAY_DETAILS {
        override val event get() = "ads_shown_ad_giveaway_details"
    },
    NATIVE_ADS_SHOWN_AD_PAST_GIVEAWAYS {
        override val event get() = "ads_shown_ad_past_giveaways"
    },
    NATIVE_ADS_USED_CACHE {
        override val event get() = "ads_used_cache"
    },
    NATIVE_ADS_USED_LOADED {
        override val event get() = "ads_used_loaded"
    },

    /**
     * These four constants log with a "poolfish_" prefix, while the POLLFISH_ group further down
     * uses "pollfish_". The two groups therefore never share a string.
     */
    POOLFISH_SURVEY_LOADED {
        override val event = "poolfish_survey_loaded"
    },

    POOLFISH_SURVEY_COMPLETED {
        override val event = "poolfish_survey_completed"
    },

    POOLFISH_SURVEY_NOT_ELIGIBLE {
        override val event = "poolfish_survey_not_eligible"
    },

    POOLFISH_SURVEY_REJECTED {
        override val event = "poolfish_survey_rejected"
    },

    /**
     * Each APP_BRAIN_TASK constant logs the lowercase form of its own name.
     */
    APP_BRAIN_TASK_LOADED {
        override val event = "app_brain_task_loaded"
    },

    APP_BRAIN_TASK_CLICKED {
        override val event = "app_brain_task_clicked"
    },

    APP_BRAIN_TASK_PRESENTED {
        override val event = "app_brain_task_presented"
    },

    APP_BRAIN_TASK_DISMISSED {
        override val event = "app_brain_task_dismissed"
    },

    /**
     * Two constants share this line. The second, REFERRAL_PHONE_VIEW_PHONE_CONFIRMED, is a
     * separate entry with its own string.
     */
    REFERRAL_PHONE_VIEW_SHOWN {
        override val event = "referral_phone_view_shown"
    }, REFERRAL_PHONE_VIEW_PHONE_CONFIRMED {
        override val event = "referral_phone_view_phone_confirmed"
    },
    REFERRAL_PHONE_VIEW_PHONE_INVALID {
        override val event = "referral_phone_view_phone_invalid"
    },
    REFERRAL_PHONE_VIEW_PHONE_SKIP {
        override val event = "referral_phone_view_phone_skip"
    },

    /**
     * Several referral-code constants named FB log strings without "fb". For example,
     * REFERRAL_CODE_FB_FAILED gives "referral_code_code_failed" and
     * REFERRAL_CODE_FB_SUCCESS_TRANSIT gives "referral_code_successful_transition", so match on
     * the string, not the name.
     */
    REFERRAL_CODE_VIEW_SKIP {
        override val event = "referral_code_view_skip"
    },

    REFERRAL_CODE_STARTED_VERIFICATION {
        override val event = "referral_code_started_verification"
    },

    REFERRAL_CODE_TRY_AGAIN {
        override val event = "referral_code_try_again"
    },

    REFERRAL_CODE_FB_VERIFIED {
        override val event = "referral_code_fb_verified"
    },
    REFERRAL_CODE_FB_FAILED {
        override val event = "referral_code_code_failed"
    },
    REFERRAL_CODE_COMPLETED{
        override val event = "referral_code_completed"
    },
    REFERRAL_CODE_CODE_INVALID {
        override val event = "referral_code_code_invalid"
    },
    REFERRAL_CODE_FB_FAILED_INVALID_REQUEST {
        override val event = "referral_code_failed_request"
    },
    REFERRAL_CODE_FB_SUCCESS_TRANSIT {
        override val event = "referral_code_successful_transition"
    },
    REFERRAL_CODE_FB_FAILED_TRANSIT {
        override val event = "referral_code_failed_transition"
    },

    /**
     * The two REJECTED_BY_USER constants differ only in the "_p1" and "_p2" endings of their
     * strings.
     */
    POLLFISH_STARTED {
        override val event = "pollfish_started"
    },
    POLLFISH_AVAILABLE{
        override val event = "pollfish_available"
    },
    POLLFISH_COMPLETED {
        override val event = "pollfish_completed"
    },

    POLLFISH_REJECTED_BY_USER_P1 {
        override val event = "pollfish_rejected_by_user_p1"
    },

    POLLFISH_REJECTED_BY_USER_P2 {
        override val event = "pollfish_rejected_by_user_p2"
    },

    REFERRAL_PROMPT_SEEN{
        override val event = "referral_prompt_seen"
    },

    REFERRAL_PROMPT_CONTINUED{
        override val event = "referral_prompt_continued"
    },

    /**
     * The TIK_TAK_TOE constants log under a "socket_" prefix rather than their names, and the
     * connected one adds "actually" to its string.
     */
    TIK_TAK_TOE_FAILED_CONNECTION {
        override val event = "socket_failed_connection"
    },

    TIK_TAK_TOE_TIMED_OUT {
        override val event = "socket_timed_out"
    },

    TIK_TAK_TOE_SOCKET_CONNECTED {
        override val event = "socket_actually_connected"
    },
    GIVEAWAY_CLAIM_MONEY_REWARD {
        override val event = "giveaway_claim_money_reward"
    },
    /**
     * The consent constant and the two explicit answers each log the lowercase form of their own
     * names.
     */
    SHOW_MOPUB_CONSENT {
        override val event = "show_mopub_consent"
    },
    EXPLICIT_YES {
        override val event = "explicit_yes"
    },
    EXPLICIT_NO {
        override val event = "explicit_no"
    },
    /**
     * The review-flow and website constants each log the lowercase form of their constant name.
     */
    REVIEW_FLOW_REQUEST_COMPLETED {
        override val event = "review_flow_request_completed"
    },
    REVIEW_FLOW_SUCCEEDED {
        override val event = "review_flow_succeeded"
    },
    GO_TO_WEB_SITE {
        override val event = "go_to_web_site"
    },
    OUR_SITE_DIALOG_SHOWN {
        override val event = "our_site_dialog_shown"
    },
    CRASH_WITH_CAMERA {
        override  val event = "crash_with_camera"
    },
    CRASH_WITH_RECYCLED_BITMAP {
        override  val event = "crash_with_recycled_bitmap"
    },
    PROBLEM_WITH_RECYCLED_BITMAP {
        override  val event = "problem_with_recycled_bitmap"
    },
    /**
     * Both offers strings share the stem "offers_clcked", and the list one adds "_list". Matching
     * logged data needs that exact stem.
     */
    OFFERS_CLICKED {
        override val event = "offers_clcked"
    },
    OFFERS_CLICKED_LIST {
        // The semicolon ends the constant list, so new constants go before it. Ordinals follow
        // declaration order, so inserting a constant mid-list shifts the ordinal of every constant
        // after it.
        override val event = "offers_clcked_list"
    };

    /**
     * Every constant must supply this base string, and getEvent builds on it.
     */
    abstract val event: String
    /**
     * Appends eventSuffix with no separator, so GIVEAWAY_JOIN.getEvent("_42") gives
     * "giveaway_join_42" and an empty suffix returns event unchanged. Any underscore must be part
     * of the suffix.
     */
    fun getEvent(eventSuffix: String) = "$event$eventSuffix"
}
