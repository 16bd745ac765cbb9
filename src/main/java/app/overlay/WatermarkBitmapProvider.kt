/*
 * Decodes the watermark drawable and scales it to 78×33 dp in pixels without filtering. Each call
 * decodes it again, because nothing is cached.
 */
package app.overlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import analytics.dpToPx
import com.mycartooncharacter.princess.prince.R

class WatermarkBitmapProvider(private val context: Context) : () -> Bitmap {

    override fun invoke(): Bitmap {
        return Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(context.resources, R.drawable.img_watermark),
            78.dpToPx,
            33.dpToPx,
            false
        )
    }
}
