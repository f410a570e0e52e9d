/*
 * Adds a Context extension function that shows a short toast with the given message.
 */
package com.calvadex.live.utils

import android.content.Context
import android.widget.Toast

fun Context.showShortToast(message : String){
   Toast.makeText(this,message, Toast.LENGTH_SHORT).show()
}
