/*
 * Shows the bookmarked wallpaper items from the launching intent as horizontally swiped pages,
 * handing the list to PresentationPagerAdapter and that adapter to the layout's ViewPager2.
 */
package net.oblelia.simplewallpapers.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.adapter.PresentationPagerAdapter
import net.oblelia.simplewallpapers.R

class PresentationModeActivity : AppCompatActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_presentation_mode)


        val extras = intent.extras
        // The caller must store the items as a parcelable array list under "BOOKMARK_ITEMS"; an
        // absent bundle or key yields null here.
        val arrayList = extras?.getParcelableArrayList<app.bookmarks.db.WallpaperDbItem>("BOOKMARK_ITEMS")
        // Missing extras fall back to an empty pager
        val presentationPagerAdapter = PresentationPagerAdapter(this, arrayList?.toList() ?: emptyList())
        findViewById<ViewPager2>(R.id.viewPager).apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = presentationPagerAdapter
        }
    }
}
