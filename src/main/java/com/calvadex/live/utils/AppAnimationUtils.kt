/*
 * Slides a view vertically by its own height while fading it, over 300 ms. hideWithSlideUp moves
 * the view up out of sight and then sets it to GONE. showWithSlideDown makes the view visible
 * first. If its height is not yet measured, it waits for a posted callback before the animation
 * starts from above.
 */
package com.calvadex.live.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class AppAnimationUtils {
    companion object {
        /**
         * A view 120 px tall ends at translationY -120 and alpha 0.2. The end listener then hides
         * it and resets alpha and translation, so the next show starts from the normal resting
         * state.
         */
        fun hideWithSlideUp(view:View){
            view.animate()
                .setDuration(300)
                .translationY(-view.height.toFloat())
                .alpha(0.2f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        view.visibility = View.GONE
                        view.alpha = 1f
                        view.translationY = 0f
                    }
                })
        }
        @JvmStatic
        public fun showWithSlideDown(view:View){
            view.visibility = View.VISIBLE
            view.alpha = 0.2f
            if(view.height > 0){

                showWithSlideDownNow(view)
            }
            else{
                // Height is not known until layout; animate once the view has been measured
                view.post {
                    showWithSlideDownNow(view)
                }
            }
        }
        private fun showWithSlideDownNow(viewToAnimate:View){
            // Places the view one full height above its resting position, so the slide runs from
            // -height down to 0.
            viewToAnimate.translationY = -viewToAnimate.height.toFloat()
            viewToAnimate.animate()
                .setDuration(300)
                .translationY(0f)
                .alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        viewToAnimate.visibility = View.VISIBLE
                        viewToAnimate.alpha = 1f
                    }
                })

        }
    }

}
