/*
 * Draws a TextView's whole window into a bitmap and compares the text colour with the pixel colour
 * seen most often inside the view's bounds.
 */
package testsupport

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import org.robolectric.Shadows.shadowOf

/** A view as its window draws it; needs Robolectric's native graphics (`@GraphicsMode(NATIVE)`). */
object Drawn {
    /** Whether [text]'s colour reads (contrast above 4.5) on the colour that most of its area shows. */
    fun readable(text: TextView): Boolean {
        shadowOf(Looper.getMainLooper()).idle() // laid out, as for the next frame
        val root = text.rootView
        // The root must be laid out: a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val at = IntArray(2).also { text.getLocationInWindow(it) }
        val counts = HashMap<Int, Int>()
        for (y in at[1] until at[1] + text.height) for (x in at[0] until at[0] + text.width) counts.merge(bitmap.getPixel(x, y), 1, Int::plus)
        // An empty view counts no pixels, so the !! throws.
        return ColorUtils.calculateContrast(text.currentTextColor, counts.maxByOrNull { it.value }!!.key) > 4.5
    }
}
