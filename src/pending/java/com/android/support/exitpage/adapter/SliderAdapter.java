/*
 * Builds one slider card from a single AdModel, showing name, description, rating and size, two
 * tags picked at random from SavedData arrays, a Picasso-loaded banner and a share button. Each
 * call to getView inflates and fills a fresh card, then passes it and the icon view to the base
 * slider class through bindEventAndShow.
 */
package com.android.support.exitpage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.support.exitpage.model.AdModel;
import com.android.support.exitpage.model.SavedData;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.squareup.picasso.Picasso;

import java.util.Random;

import my.photo.picture.keyboard.keyboard.theme.R;

public class SliderAdapter extends BaseSliderView {

    AdModel dataModel;
    Context context;
    Typeface typeface;

    public SliderAdapter(Context context, AdModel mDataModel) {
        super(context);
        this.context=context;
        this.dataModel=mDataModel;
        // The font is read from assets once per card object and applied to the name, rating, size,
        // download and tag text each time the view is built.
        typeface  = Typeface.createFromAsset(context.getAssets(), "fonts/TitilliumWeb-Regular.ttf");

    }



    /**
     * Sends a plain-text share intent whose message is a store details link ending with appPkg,
     * started directly from mContext without a chooser.
     */
    public void shareApp(Context mContext, String appPkg)
    {
        final Intent shareApp = new Intent();
        shareApp.setAction(Intent.ACTION_SEND);
        shareApp.putExtra(Intent.EXTRA_TEXT, "Check out App at: https://play.google.com/store/apps/details?id=" + appPkg);
        shareApp.setType("text/plain");
        mContext.startActivity(shareApp);
    }


    @Override
    public View getView() {
        // The card is inflated with no parent, so the layout root's own layout params are not
        // applied here.
        View v = LayoutInflater.from(getContext())
                .inflate(R.layout.lib_exit_content_card_layout, null);

        ImageView img=(ImageView)v.findViewById(R.id.app_icon);
        ImageView cardImg=(ImageView)v.findViewById(R.id.card_image);
        TextView Tv_Name=(TextView)v.findViewById(R.id.app_name);
        TextView tv_About=(TextView)v.findViewById(R.id.app_desc_text);
        TextView tv_Tag_one=(TextView)v.findViewById(R.id.app_tag_one);
        TextView tv_Tag_two=(TextView)v.findViewById(R.id.app_tag_two);
        TextView tv_Rate=(TextView)v.findViewById(R.id.app_rating);
        TextView tv_Size=(TextView)v.findViewById(R.id.app_size);
        TextView tv_Share=(TextView)v.findViewById(R.id.share);

        // Shares the package of the model this card was built from, read at click time.
        tv_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp(context,dataModel.getAppPkg());
            }
        });
        Random rnd = new Random();


        Tv_Name.setText(dataModel.getAppName());
        tv_About.setText(dataModel.getAppDesc());
        tv_Rate.setText(dataModel.getAppRate());
        tv_Size.setText(dataModel.getAppSize());
        // Each call draws a fresh index from 0 to length minus 1, so an array of 4 yields 0 to 3,
        // and the tags can change whenever the card is rebuilt. Both arrays must be non-empty, or
        // nextInt throws.
        tv_Tag_one.setText(""+SavedData.gameType[rnd.nextInt(0+SavedData.gameType.length)+0]);
        tv_Tag_two.setText(""+SavedData.gameHesh[rnd.nextInt(0+SavedData.gameHesh.length)+0]);

        ((TextView)v.findViewById(R.id.app_name)).setTypeface(typeface);
        ((TextView)v.findViewById(R.id.app_download)).setTypeface(typeface);
        ((TextView)v.findViewById(R.id.app_rating)).setTypeface(typeface);
        ((TextView)v.findViewById(R.id.app_size)).setTypeface(typeface);
        ((TextView)v.findViewById(R.id.app_tag_one)).setTypeface(typeface);
        ((TextView)v.findViewById(R.id.app_tag_two)).setTypeface(typeface);



        // Banner load exceptions are ignored. The icon ImageView is not loaded in this method; it
        // is passed on to bindEventAndShow instead.
        try {
            Picasso.with(context).load(dataModel.getAppBanner()).placeholder(R.drawable.lib_exit_welfare_top_banner).into(cardImg);
        }catch (Exception e){}
        bindEventAndShow(v,img);
        return v;
    }
}
