/*
 * Builds the rows of a keyboard menu list in a RecyclerView, each from one KeyboardMenusModel
 * whose MenuType picks how it is bound. NORMAL rows show an icon and title. ON_OFF rows also show
 * a switch image that follows a stored boolean preference. ADS rows show an image loaded with
 * Glide from the model's string. Text, icon and background colors are fixed in the constructor and
 * applied on every bind. A tap is passed to the OnMenuClick given at construction, with the bound
 * position and model; the menus list is read directly, so its size and order decide what each
 * position shows.
 */
package com.seltetra.services.menus;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltetra.utility.CommonExtKt;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemKeyboardMenusBinding;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class KeyboardMenuAdapter extends RecyclerView.Adapter<KeyboardMenuAdapter.ViewHolder> {

    public Context context;
    
    public ArrayList<KeyboardMenusModel> menus;
    
    public OnMenuClick menuClickListener;

    public int textColor, iconColor;
    
    /**
     * Built once in the constructor and set on every row, so all rows share this one Drawable
     * instance.
     */
    public Drawable backgroundDrawable;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        
        ItemKeyboardMenusBinding dataBinding =  ItemKeyboardMenusBinding.inflate(layoutInflater);
        
        return new ViewHolder(dataBinding);
        
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The position indexes menus directly, so the list must not change without notifying the
        // adapter, or the index can point at the wrong or a missing item.
        holder.bindData(position, menus.get(position));
        
    }

    public KeyboardMenuAdapter(Context context, ArrayList<KeyboardMenusModel> menus, int keyboardColor, int textColor, int iconColor, OnMenuClick menuClickListener) {

        this.context = context;

        this.menus = menus;
        
        this.menuClickListener = menuClickListener;

        this.textColor = textColor;

        this.iconColor = iconColor;

        // keyboardColor is used only here, to tint the shared row background.
        backgroundDrawable = CommonExtKt.changeDrawableColor(context, R.drawable.image_menu_background, keyboardColor);

    }

    public Drawable changeDrawableColor(Context context, int paintColor){

        // mutate() gives this Drawable its own state, so the color filter below does not tint
        // other drawables loaded from the same resource.
        Drawable newMDrawable = ContextCompat.getDrawable(context, R.drawable.image_menu_background).mutate();

        // SRC_IN keeps the image's shape and alpha and replaces its color with paintColor.
        newMDrawable.setColorFilter(new PorterDuffColorFilter(paintColor, PorterDuff.Mode.SRC_IN));

        return newMDrawable;

    }


    @Override
    public int getItemCount() {

        return menus.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public ItemKeyboardMenusBinding binding;
        
        public ViewHolder(ItemKeyboardMenusBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            
        }
        
        public void bindData(int position, KeyboardMenusModel menu) {

            // Rows are recycled, so each bind first resets the visibility that an earlier ADS or
            // ON_OFF bind may have changed, such as an INVISIBLE row or a shown switch.
            binding.mrlMenusMain.setVisibility(View.VISIBLE);
            binding.imageItemMenuListAds.setVisibility(View.GONE);
            binding.imageItemMenuListOnOff.setVisibility(View.GONE);

            binding.constraintBackground.setBackground(backgroundDrawable);

            binding.tvItemMenuListTitle.setTextColor(textColor);

            binding.imageItemMenuListDP.setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN));
            
            switch (menu.getMenuType()){

                case NORMAL:

                    // The red dot shows only on the row whose title equals the localized
                    // ai_wallpaper string, and the preference defaults to true, so the dot stays
                    // until that key is stored as false.
                    if(menu.getStName().equals(context.getString(R.string.ai_wallpaper)) && PreferenceManager.getBooleanData(
                            context, "show_ai_wallpaper_dot", true)){
                        binding.ivRedDot.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivRedDot.setVisibility(View.GONE);
                    }


                    binding.imageItemMenuListDP.setImageDrawable(CommonExtKt.getDrawableValue(context, menu.getMainIcon()));

                    binding.tvItemMenuListTitle.setText(menu.getStName());
                    break;

                case ADS:
                    
                    binding.tvItemMenuListTitle.setText("");
                    
                    // Both the package name and the image must pass checkStringValue; if either
                    // fails, the row is hidden.
                    if(CommonExtKt.checkStringValue(menu.getStAdPackageName()) && CommonExtKt.checkStringValue(menu.getStAdImage())){

                        Glide.with(context)
                                .load(menu.getStAdImage())
                                .into(binding.imageItemMenuListAds);
                        
                        binding.imageItemMenuListAds.setVisibility(View.VISIBLE);
                        
                        binding.mrlMenusMain.setVisibility(View.VISIBLE);
                        
                    } else {
                        
                        binding.imageItemMenuListAds.setVisibility(View.GONE);

                        // INVISIBLE, unlike GONE, keeps the row's space, so the items around it do
                        // not shift.
                        binding.mrlMenusMain.setVisibility(View.INVISIBLE);
                        
                    }
                    
                    break;

                case ON_OFF:

                    binding.tvItemMenuListTitle.setText(menu.getStName());

                    binding.imageItemMenuListOnOff.setVisibility(View.VISIBLE);

                    binding.imageItemMenuListDP.setImageDrawable(CommonExtKt.getDrawableValue(context, menu.getMainIcon()));

                    // The key comes from the model; when it was never stored, the default false
                    // shows the off switch.
                    if(PreferenceManager.getBooleanData(context, menu.getStCheckIsOnOffPref(), false)){

                        binding.imageItemMenuListOnOff.setImageDrawable(CommonExtKt.getDrawableValue(context, R.drawable.ic_switch_on));
                    } else {

                        binding.imageItemMenuListOnOff.setImageDrawable(CommonExtKt.getDrawableValue(context, R.drawable.ic_switch_off));

                    }

                    break;
                
            }

            binding.mrlMenusMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    
                    // position and menu are captured at bind time, so the click reports the values
                    // from the last bind, not a freshly read position.
                    menuClickListener.onMenuClickListener(position, menu);
                    
                }
            });
            
        }
        
    }
    
}
