package com.seltetra.newhome.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.seltetra.activities.BaseActivity
import com.seltetra.fragments.AllThemeFragment
import com.seltetra.fragments.GifFragment
import com.seltetra.wallpaper.fragment.WallpaperStoreFragment
import com.seltetra.whatsappsticker.fragments.WAStickerOnlineFragment

/**
 * The screens the home feed's redirect links open (FragHome.handleRedirect): each shows the store
 * fragment its name says, on its own.
 */
abstract class HomeFeedScreenActivity : BaseActivity() {

    abstract fun screen(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, screen()).commit()
        }
    }
}

class ThemeCategoriesActivity : HomeFeedScreenActivity() {
    override fun screen(): Fragment = AllThemeFragment()
}

class StickerCategoriesActivity : HomeFeedScreenActivity() {
    override fun screen(): Fragment = WAStickerOnlineFragment()
}

class WallCatActivity : HomeFeedScreenActivity() {
    override fun screen(): Fragment = WallpaperStoreFragment()
}

class GifListActivity : HomeFeedScreenActivity() {
    override fun screen(): Fragment = GifFragment()
}
