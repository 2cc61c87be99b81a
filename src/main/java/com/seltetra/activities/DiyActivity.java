package com.seltetra.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltetra.adapters.DiyBgThemeAdapter;
import com.seltetra.adapters.DiyEffectThemeAdapter;
import com.seltetra.adapters.DiyFontThemeAdapter;
import com.seltetra.adapters.DiyKeyThemeAdapter;
import com.seltetra.adapters.DiySoundThemeAdapter;
import com.seltetra.fragments.BackgroundThemeFragment;
import com.seltetra.fragments.EffectThemeFragment;
import com.seltetra.fragments.FontThemeFragment;
import com.seltetra.fragments.KeyThemeFragment;
import com.seltetra.fragments.SoundListFragment;
import com.seltetra.manager.ThemePrefrenceManager;
import com.seltetra.models.CustomBgClass;
import com.seltetra.models.CustomBgTitle;
import com.seltetra.models.ThemeSaveModel;
import com.seltetra.models.ThemeSaveTmpModel;
import com.seltetra.staticData.Data;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;
import com.seltetra.view.SliderPicker;
import com.yalantis.ucrop.UCrop;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityDiyBinding;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/**
 * The DIY theme editor: tabs for background, keys, font, effect and sound over a keyboard preview.
 * The tabs keep the user's picks in Utils.getThemeSaveTmpModel() and the "_tmp" preferences; Save
 * writes them as a theme folder under the DIY folder (Key/, DiyBg.jpg, DiyResize.jpg, DiyPreview.jpg and
 * config.json, the files the my-themes list reads), applies it and opens the keyboard test screen.
 */
public class DiyActivity extends BaseActivity {

    public static boolean isSoundSelected, isEffectSelected, isKeySelected, isFontSelected;
    /** Width of a cropped background, the screen width once the editor has opened. */
    public static int crop_weight = 720;

    public interface effectCallback {
        void changeTouchEffect();
    }

    /** Key image preferences the DIY key tab writes, and the file each is saved as in Key/. */
    private static final String[][] KEY_FILES = {
            {"key_presed_bitmap_tmp", "key_presed.png"}, {"key_unpresed_bitmap_tmp", "key_unpresed.png"},
            {"del_unpresed_bitmap_tmp", "delkey_unpresed.png"}, {"delkey_presed_bitmap_tmp", "delkey_presed.png"},
            {"dot_unpresed_bitmap_tmp", "dotkey_unpresed.png"}, {"dotkey_presed_bitmap_tmp", "dotkey_presed.png"},
            {"emoji_unpresed_bitmap_tmp", "emojikey_unpresed.png"}, {"emojikey_presed_bitmap_tmp", "emojikey_presed.png"},
            {"spacekey_unpresed_tmp", "spacekey_unpresed.png"}, {"spacekey_presed_tmp", "spacekey_presed.png"},
            {"popup_bg_tmp", "popup_bg.png"}};

    public ActivityDiyBinding binding;
    public BackgroundThemeFragment backgroundThemeFragment;
    public Bitmap keyboardBackground;
    /** The background before blurring, kept while the blur slider moves. */
    private Bitmap blurSource;
    public String settingFrom = "";
    public String soundPath = "";
    public boolean thmeEdit;
    public String editFolderName;

    public static float convertPixelsToDp(float px, Context context) {
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDiyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        crop_weight = getResources().getDisplayMetrics().widthPixels;

        thmeEdit = getIntent().getBooleanExtra("thmeEdit", false);
        editFolderName = getIntent().getStringExtra("folderName");
        ThemeSaveTmpModel tmp = Utils.getThemeSaveTmpModel();
        tmp.textColor = getIntent().getIntExtra("textColor", tmp.textColor == 0 ? Color.WHITE : tmp.textColor);
        tmp.hintColor = getIntent().getIntExtra("hintColor", tmp.hintColor == 0 ? Color.WHITE : tmp.hintColor);
        // keys opaque and key text 14, as ThemePrefrenceManager reads a theme that has none
        tmp.KeyTrans = tmp.KeyTrans == 0 ? 255 : tmp.KeyTrans;
        tmp.textsize = tmp.textsize == 0 ? 14 : tmp.textsize;
        if (getIntent().getStringExtra("fontPath") != null) {
            tmp.fontPath = getIntent().getStringExtra("fontPath");
        }
        if (thmeEdit && editFolderName != null) {
            // a downloaded theme's folder holds its picture as keyboard_image, not DiyBg.jpg
            File diyBg = new File(editFolderName, Data.DiyThemeDiyBgName);
            Bitmap bg = BitmapFactory.decodeFile(diyBg.exists() ? diyBg.getPath()
                    : editFolderName + "/keyboard_image." + CommonExtKt.checkAndGetFileExtension(editFolderName));
            if (bg != null) {
                setKeyboardBackgrounds(bg);
            }
        }

        setupTabs();
        setKeyboardTextColor(tmp.textColor);
        setKey_size(tmp.textsize);
        setTransparncy(tmp.KeyTrans);
        binding.BackButton.setOnClickListener(v -> finish());
        binding.saveBtn.setOnClickListener(v -> saveTheme());
        binding.preview.setOnClickListener(v -> showPreview());
        binding.closeButton.setOnClickListener(v -> dismissPopUp());
        binding.discreteScrollView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSetting(position);
            }
        });
    }

    private void setupTabs() {
        Fragment restoredBg = getSupportFragmentManager().findFragmentByTag("android:switcher:" + binding.viewpager.getId() + ":0");
        backgroundThemeFragment = restoredBg instanceof BackgroundThemeFragment ? (BackgroundThemeFragment) restoredBg : new BackgroundThemeFragment(this);
        Fragment[] pages = {backgroundThemeFragment, new KeyThemeFragment(), new FontThemeFragment(),
                new EffectThemeFragment(this::changeEffect), new SoundListFragment()};
        String[] titles = {getString(R.string.background), getString(R.string.key_title), getString(R.string.font),
                getString(R.string.effect), getString(R.string.sound)};
        binding.viewpager.setOffscreenPageLimit(pages.length);
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setText(titles[index]);
                title.setNormalColor(Color.GRAY);
                title.setSelectedColor(Color.BLACK);
                title.setOnClickListener(v -> binding.viewpager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new LinePagerIndicator(context);
            }
        });
        binding.tabHost.setNavigator(navigator);
        ViewPagerHelper.bind(binding.tabHost, binding.viewpager);
    }

    /** Shows a tab's setting titles in the slider over the preview. */
    public void settitle_Bg(ArrayList titles) {
        binding.discreteScrollView.setAdapter(new SliderPicker.TitleViewAdapter(this, (ArrayList<CustomBgTitle>) titles, 0));
    }

    public void showTabSetting(String from, int position) {
        settingFrom = from;
        if (binding.discreteScrollView.getAdapter() != null && position < binding.discreteScrollView.getAdapter().getCount()) {
            binding.discreteScrollView.setCurrentItem(position);
        }
        showSetting(position);
    }

    /**
     * Shows the setting row of the tab's title at [position] in the setting grid: each tab's
     * titles stand for these rows, in order (the background tab has no blur with a GIF background).
     */
    private void showSetting(int position) {
        String[] rows;
        switch (settingFrom) {
            case "from_bg":
                rows = StaticMethod.diyGfSelected ? new String[]{"text_color", "bg_color"} : new String[]{"text_color", "blur", "bg_color"};
                break;
            case "from_key":
                rows = new String[]{"key_trans", "key_height"};
                break;
            case "from_font":
                rows = new String[]{"font_color", "font_size", "font_shaddow", "suggest_text_color"};
                break;
            case "from_sound":
                rows = new String[]{"key_volume"};
                break;
            default:
                rows = new String[]{"effect"};
        }
        ArrayList<CustomBgClass> items = new ArrayList<>();
        for (String row : rows) {
            items.add(new CustomBgClass(R.drawable.round_color_pink, row, Math.min(position, rows.length - 1)));
        }
        switch (settingFrom) {
            case "from_bg":
                binding.setting.setAdapter(new DiyBgThemeAdapter(this, items, false));
                break;
            case "from_key":
                binding.setting.setAdapter(new DiyKeyThemeAdapter(this, items));
                break;
            case "from_font":
                binding.setting.setAdapter(new DiyFontThemeAdapter(this, items));
                break;
            case "from_sound":
                binding.setting.setAdapter(new DiySoundThemeAdapter(this, items));
                break;
            default:
                binding.setting.setAdapter(new DiyEffectThemeAdapter(this, items, false));
        }
    }

    public void ShowDiySetting() {
        binding.diySetting.setVisibility(View.VISIBLE);
    }

    public void dismissPopUp() {
        binding.diySetting.setVisibility(View.GONE);
    }

    public void hideDiyhintText() {
        binding.relativehint.setVisibility(View.GONE);
    }

    public void showDiyhintText() {
        binding.relativehint.setVisibility(View.VISIBLE);
    }

    /** The setting rows' hooks: each keeps the pick for the saved theme and shows it on the preview. */
    public void setKeyboardTextColor(int color) {
        Utils.getThemeSaveTmpModel().textColor = color;
        for (TextView key : previewKeys(binding.keyboard, new ArrayList<>())) {
            key.setTextColor(color);
        }
    }

    public void setDiyHintColor(int color) {
        Utils.getThemeSaveTmpModel().hintColor = color;
        binding.showDiyHint.setTextColor(color);
    }

    public void showDiyhintTextsize(int size) {
        Utils.getThemeSaveTmpModel().suggestiontextsize = size;
        binding.showDiyHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8 + size * 12 / 100f);
    }

    public void setKey_size(int size) {
        Utils.getThemeSaveTmpModel().textsize = size;
        for (TextView key : previewKeys(binding.keyboard, new ArrayList<>())) {
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    public void showDiyTextShadow(int radius) {
        Utils.getThemeSaveTmpModel().text_shadow = radius > 0;
        Utils.getThemeSaveTmpModel().text_shadow_value = radius;
        for (TextView key : previewKeys(binding.keyboard, new ArrayList<>())) {
            key.setShadowLayer(radius, 0, 0, Color.BLACK);
        }
    }

    public void setTransparncy(int alpha) {
        Utils.getThemeSaveTmpModel().KeyTrans = alpha;
        for (View row : new View[]{binding.linerQ, binding.lineA, binding.linerZ, binding.layoutBottom}) {
            row.setAlpha(alpha / 255f);
        }
    }

    public void setKey_height(int height) {
        for (View row : new View[]{binding.linerQ, binding.lineA, binding.linerZ, binding.layoutBottom}) {
            row.getLayoutParams().height = height / 4;
            row.requestLayout();
        }
    }

    public void setMenu_Color(int color) {
        Utils.getThemeSaveTmpModel().menu_color_final = color;
        Utils.getThemeSaveTmpModel().menu_color_check_save = true;
    }

    /** A solid background of the picked colour. */
    public void setBgcolor(int color) {
        Bitmap bitmap = Bitmap.createBitmap(crop_weight, crop_weight / 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        blurSource = null;
        setKeyboardBackgrounds(bitmap);
    }

    /** Blurs the picked background by [progress] (0 is sharp): scaled down, then back up. */
    public void setImageBlur(int progress) {
        if (blurSource == null) {
            blurSource = keyboardBackground;
        }
        if (blurSource == null) {
            return;
        }
        int w = Math.max(1, blurSource.getWidth() / (1 + progress));
        int h = Math.max(1, blurSource.getHeight() / (1 + progress));
        Bitmap small = Bitmap.createScaledBitmap(blurSource, w, h, true);
        keyboardBackground = Bitmap.createScaledBitmap(small, blurSource.getWidth(), blurSource.getHeight(), true);
        binding.ivImage.setImageBitmap(keyboardBackground);
    }

    private static ArrayList<TextView> previewKeys(ViewGroup group, ArrayList<TextView> keys) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                keys.add((TextView) child);
            } else if (child instanceof ViewGroup) {
                previewKeys((ViewGroup) child, keys);
            }
        }
        return keys;
    }

    /** Brings the keyboard preview back over the setting panel. */
    public void showPreview() {
        binding.keyboard.setVisibility(View.VISIBLE);
        binding.relPreviewUp.setVisibility(View.VISIBLE);
    }

    public void loadSound(String path) {
        soundPath = path;
    }

    public void changeEffect() {
        Utils.getThemeSaveTmpModel().effect_path = PreferenceManager.getStringData(this, "effect_path_tmp", "");
        Utils.getThemeSaveTmpModel().effect_on = PreferenceManager.getBooleanData(this, "effect_on_tmp", false);
    }

    /** The key tab picked a key set; its images already stand in the tmp preferences that saveTheme copies. */
    public void key(Context context, String directoryPath, String... keyImagePaths) {
        isKeySelected = true;
        showPreview();
    }

    /** The font tab picked a downloaded font file: the saved theme uses it. */
    public void setKeyFont(String fontPath) {
        Utils.getThemeSaveTmpModel().fontPath = fontPath;
        isFontSelected = true;
    }

    /** The font tab picked a font the device has (no file to save with the theme). */
    public void setOfflinFont(Typeface typeface) {
        Utils.getThemeSaveTmpModel().fontPath = null;
        isFontSelected = true;
    }

    public void setKeyboardBackgrounds(Bitmap bitmap) {
        keyboardBackground = bitmap;
        blurSource = null;
        binding.ivImage.setImageBitmap(bitmap);
    }

    /**
     * The background tab starts the crop screen and the Unsplash picker on this activity: a crop
     * (its destination kept under "crop_path") becomes the background; other results go on to the tab.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            setKeyboardBackgrounds(BitmapFactory.decodeFile(PreferenceManager.getStringData(this, "crop_path")));
        } else {
            backgroundThemeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void refreshDiyBgAdapter() {
        if (backgroundThemeFragment != null && backgroundThemeFragment.adapter != null) {
            backgroundThemeFragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes the theme folder, applies the theme and opens the keyboard test screen. An edited
     * theme is saved over its own folder; a new one gets the next free "Customize Theme N" name.
     */
    public void saveTheme() {
        File folder;
        if (thmeEdit && editFolderName != null && new File(editFolderName).isDirectory()) {
            folder = new File(editFolderName);
        } else {
            String root = CommonExtKt.getDiyDefaultTheme(this);
            int n = 1;
            while (new File(root + "Customize Theme " + n).exists()) {
                n++;
            }
            folder = new File(root + "Customize Theme " + n);
        }
        File keyFolder = new File(folder, Data.DiyThemeKeyName);
        keyFolder.mkdirs();
        try {
            for (String[] key : KEY_FILES) {
                String from = PreferenceManager.getStringData(this, key[0], "");
                if (!from.isEmpty() && new File(from).isFile()) {
                    copyFile(new File(from), new File(keyFolder, key[1]));
                }
            }
            Bitmap background = keyboardBackground != null ? keyboardBackground : previewBitmap();
            writeJpeg(background, new File(folder, Data.DiyThemeDiyBgName));
            // the my-themes tile's picture, half the background's size (the tiles stand two a row)
            writeJpeg(Bitmap.createScaledBitmap(background, Math.max(1, background.getWidth() / 2),
                    Math.max(1, background.getHeight() / 2), true), new File(folder, Data.DiyThemeDiyBgResizeName));
            // the preview is the keyboard's background itself, without its keys
            copyFile(new File(folder, Data.DiyThemeDiyBgName), new File(folder, Data.DiyThemePreviewName));
            writeText(configJson(Utils.getThemeSaveTmpModel()).toString(), new File(folder, Data.DiyThemeDiyConfigName));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return;
        }
        applyTheme(folder);

        Intent intent = new Intent(this, KeyboardOpenDiyTestActivity.class);
        intent.putExtra("itemPath", new File(folder, Data.DiyThemePreviewName).getAbsolutePath());
        intent.putExtra("checkThemeEdit", thmeEdit);
        intent.putExtra("gif_select", PreferenceManager.getBooleanData(this, "gif_select", false));
        startActivity(intent);
        finish();
    }

    /** Points the keyboard's theme preferences at the saved folder, as applying a DIY theme does. */
    public void applyTheme(File folder) {
        String keyPath = new File(folder, Data.DiyThemeKeyName).getAbsolutePath();
        for (String[] key : KEY_FILES) {
            String name = key[0].replace("_tmp", "").replace("emojikey_presed_bitmap", "emoji_presed_bitmap");
            PreferenceManager.saveData(this, name, keyPath + "/" + key[1]);
        }
        PreferenceManager.saveData(this, "DiyActivity.key", true);
        PreferenceManager.saveData(this, "diy_bg", true);
        PreferenceManager.saveData(this, "diy_theme_path", folder.getAbsolutePath() + "/");
        PreferenceManager.saveData(this, PreferenceKeys.IS_FROM_DIY, true);

        ThemeSaveTmpModel t = Utils.getThemeSaveTmpModel();
        Utils.themeSaveModel = new ThemeSaveModel(this, folder.getName(), new File(folder, Data.DiyThemeDiyBgName).getAbsolutePath(),
                true, "diy", t.packName, t.textColor, t.hintColor, t.fontPath, t.isPreviewColorChange, t.menu_color_check_save,
                t.text_shadow, t.effect_on, t.prevEnable, t.live_preview_color, t.menu_color_final, t.KeyTrans, t.selectedSountID,
                t.effect_pos, t.suggestiontextsize, t.textsize, t.text_shadow_value, t.keyboard_gif_bigPreview,
                t.keyboard_gif_smallPreview, t.gif_bg_image, t.effect_path, t.menuBackgroundColor, t.menuTextColor,
                t.menuIconColor, t.menuMainBackgroundColor, t.topBarBackgroundKeyboardFlag, t.emojiTopbarColor, t.iconSelectedColor);
        ThemePrefrenceManager.setTheme(this, Utils.themeSaveModel, true, true);
    }

    /** The fields the my-themes list reads back from config.json. */
    public static JSONObject configJson(ThemeSaveTmpModel t) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("pkg_name", t.packName == null ? "" : t.packName);
        o.put("text_color", t.textColor);
        o.put("hint_color", t.hintColor);
        o.put("live_preview_color", t.live_preview_color);
        o.put("font_path", t.fontPath == null ? "" : t.fontPath);
        o.put("keyboard_gif_bigPreview", t.keyboard_gif_bigPreview == null ? "" : t.keyboard_gif_bigPreview);
        o.put("keyboard_gif_smallPreview", t.keyboard_gif_smallPreview == null ? "" : t.keyboard_gif_smallPreview);
        o.put("gif_bg_image", t.gif_bg_image == null ? "" : t.gif_bg_image);
        o.put("isPreviewColorChange", t.isPreviewColorChange);
        o.put("menu_color_check_save", t.menu_color_check_save);
        o.put("text_shadow", t.text_shadow);
        o.put("effect_path", t.effect_path == null ? "" : t.effect_path);
        o.put("effect_on", t.effect_on);
        o.put("menu_color_final", t.menu_color_final);
        o.put("text_shadow_value", t.text_shadow_value);
        o.put("KeyTrans", t.KeyTrans);
        o.put("selectedSountID", t.selectedSountID);
        o.put("effect_pos", t.effect_pos);
        o.put("suggestiontextsize", t.suggestiontextsize);
        o.put("textsize", t.textsize);
        o.put("prevEnable", t.prevEnable);
        return o;
    }

    /** The preview's grey, the keyboard's background when no picture or colour was picked. */
    private Bitmap previewBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(crop_weight, crop_weight / 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF303030);
        return bitmap;
    }

    private static void writeJpeg(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static void writeText(String text, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    private static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
