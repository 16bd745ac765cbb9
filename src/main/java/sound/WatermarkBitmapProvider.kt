/*
 * Supplies the watermark bitmap as a no-argument function. Each call decodes the drawable again
 * through the App instance's resources and scales it without filtering to 78 × 33 dp, converted to
 * pixels. A shared instance is held in the companion.
 */
package sound

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import analytics.dpToPx
import com.master.timewarp.App
import com.mycartooncharacter.princess.prince.R

class WatermarkBitmapProvider : () -> Bitmap {
    override fun invoke(): Bitmap {
        val resBmp = BitmapFactory.decodeResource(App.instance.resources, R.drawable.img_watermark)
        return Bitmap.createScaledBitmap(resBmp, 78.dpToPx, 33.dpToPx, false)
    }

    companion object {
        val instance = WatermarkBitmapProvider()
    }
}
