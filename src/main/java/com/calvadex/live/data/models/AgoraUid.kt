/*
 * Gson shape of a reply of the form {"code":…,"data":{"au":…}} that carries an Agora uid.
 */
package com.calvadex.live.data.models

import com.google.gson.annotations.SerializedName

class AgoraUid(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: Data
) {
    class Data(@SerializedName("au") val agoraUid: Int)
}
