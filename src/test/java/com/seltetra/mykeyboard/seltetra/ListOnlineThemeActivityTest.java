package com.seltetra.mykeyboard.seltetra;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.seltetra.fragments.AllThemeFragment;
import com.seltetra.fragments.CommunityFragment;
import com.seltetra.fragments.MainProfileFragment;
import com.seltetra.fragments.MainStoreFragment;
import com.seltetra.newhome.fragment.FragHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * The home screen's bottom tabs (J16): each tap shows its tab's fragment and hides the one before.
 */
@RunWith(RobolectricTestRunner.class)
public class ListOnlineThemeActivityTest {

    @Test
    public void eachBottomTabShowsItsFragment() {
        ListOnlineThemeActivity home = Robolectric.buildActivity(ListOnlineThemeActivity.class).setup().get();
        int[] tabs = {R.id.llTabTheme, R.id.llTabCommunity, R.id.llTabStore, R.id.llTabProfile, R.id.llTabHomepage};
        Class<?>[] shown = {AllThemeFragment.class, CommunityFragment.class, MainStoreFragment.class, MainProfileFragment.class, FragHome.class};
        for (int i = 0; i < tabs.length; i++) {
            View tab = home.findViewById(tabs[i]);
            tab.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Fragment current = home.getSupportFragmentManager().getPrimaryNavigationFragment();
            assertTrue(shown[i].getSimpleName(), shown[i].isInstance(current) && !current.isHidden() && tab.isSelected());
        }
    }
}
