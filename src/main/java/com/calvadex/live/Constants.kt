/*
 * App-wide constants: the base URL, topic length bounds of 1 to 50 and a description limit of 400,
 * show type codes 0 to 3, a few string keys, the request codes 501 and 502, and a cap of 10 picked
 * hosts.
 */
package com.calvadex.live

class Constants {
    companion object {
        const val BASE_URL = "https://live.example"
        const val TOPIC_MAX_LENGTH = 50
        const val TOPIC_MIN_LENGTH = 1
        const val DESC_MAX_LENGTH = 400
        const val WARN_AUDIO_PLAY_DURING_LIVE_SESSION =
            "जवाब सुनने के लिए आपको मच छो\u095cना होगा l"
        const val MIN_TIME_TO_START_SHOW_IN_PRIOR = 6
        const val SHOW_TYPE_PUBLIC = 0
        const val SHOW_TYPE_FOR_SUBSCRIBERS = 1
        const val SHOW_TYPE_PRIVATE = 2
        const val SHOW_TYPE_SCHEDULED = 3
        const val INTERVAL_SPEAK = 300
        const val KEY_ROOM_ID = "roomId"
        const val KEY_ROOM_INFO = "room_info"
        const val KEY_PICKED_USER = "picked_user"
        const val RC_SEARCH_USER = 501
        const val RC_SCHEDULE_SHOW = 502
        const val MAX_PICKED_HOSTS_COUNT = 10
    }


}
