/*
 * Lays the row out in code: a 48dp icon, then a column with the headline above the body that takes
 * the leftover width, then the button, all inside 8dp padding. setNativeAd copies the ad's texts
 * and icon into these views. It can be called again to show another ad.
 */
package net.oblelia.simplewallpapers.ui.ads

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.theme.DrawableHolder
import o.g.b.b.a.u.k

/**
 * Shows one unified native ad in a row: its icon, the headline over the body, and the
 * call-to-action button. setStyles gives the row its background.
 */
class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val headline = TextView(context)
    private val body = TextView(context)
    private val callToAction = Button(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val dp = resources.displayMetrics.density
        val padding = (8 * dp).toInt()
        setPadding(padding, padding, padding, padding)
        addView(icon, LayoutParams((48 * dp).toInt(), (48 * dp).toInt()))
        // Keeps the current typeface and only adds bold.
        headline.setTypeface(headline.typeface, Typeface.BOLD)
        val texts = LinearLayout(context)
        texts.orientation = VERTICAL
        texts.setPadding(padding, 0, padding, 0)
        texts.addView(headline)
        texts.addView(body)
        // Width 0 with weight 1 makes the text column fill whatever space the icon and the button
        // leave.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(callToAction)
    }

    fun setStyles(styles: DrawableHolder) {
        // A null drawable leaves the current background in place.
        styles.drawable?.let { background = it }
    }

    fun setNativeAd(nativeAd: k) {
        headline.text = nativeAd.headline
        body.text = nativeAd.body
        callToAction.text = nativeAd.callToAction
        // A missing icon clears the image rather than leaving the previous ad's icon.
        icon.setImageDrawable(nativeAd.icon?.drawable)
    }
}
