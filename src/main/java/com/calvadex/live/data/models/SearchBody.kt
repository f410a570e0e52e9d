/*
 * Mutable search request body; the query is sent under "questionId", and category defaults to 0.
 */
package com.calvadex.live.data.models

import com.google.gson.annotations.SerializedName

class SearchBody(
    @SerializedName("questionId")
    var query: String? = null,
    @SerializedName("u")
    var username: String? = null,
    @SerializedName("cat")
    var category: Int = 0
)
