/*
 * Backs a RecyclerView exit page whose rows come from a shared AdModel list, with each position as
 * its own view type. Position 0 is an empty top spacer, and position 4 is a grid of recommended
 * apps taken from a second list. Every other position is an app row with name, size, rating,
 * download text, version, a rank badge and a Picasso-loaded icon. The entries at positions 0 and 4
 * are counted in the item total, but their fields are never read. Tapping an app row logs an
 * Answers event tagged with Type and opens the store page for that package.
 */
package com.android.support.exitpage.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.support.exitpage.model.AdModel;
import com.seltetra.view.ExpandableHeightGridView;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class SecondRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<AdModel> ServerDataBundle;
    /**
     * This initial list is replaced by the constructor's list_reco. The grid adapter is built on
     * this reference each time position 4 binds, so entries the caller adds later show up only
     * after that row binds again.
     */
    ArrayList<AdModel> RecomndedApps=new ArrayList<>();
    Context context;
    Typeface typefaceB, typefaceR;
    /**
     * Prefix for each logged click string; for example, Type "Exit" and app "Foo" give "Exit Click
     * Foo".
     */
    String Type="";

    public SecondRecyclerAdapter(Context context, ArrayList<AdModel> list,ArrayList<AdModel> list_reco,String Type) {
        ServerDataBundle = list;
        RecomndedApps=list_reco;
        this.context = context;
        this.Type=Type;
        // Fonts are loaded from assets once per adapter and shared by all rows.
        typefaceB = Typeface.createFromAsset(this.context.getAssets(), "fonts/TitilliumWeb-Bold.ttf");
        typefaceR = Typeface.createFromAsset(this.context.getAssets(), "fonts/TitilliumWeb-Regular.ttf");

    }


    /**
     * Appends to the main list only and refreshes all rows; the recommended list is not touched
     * here.
     */
    public void addMoreData(AdModel dataBundle) {
        ServerDataBundle.add(dataBundle);
        notifyDataSetChanged();
    }

    /**
     * The view type equals the position, so the checks on 0 and 4 pick layouts by place in the
     * list, not by the entry's data. A list shorter than five entries never creates the grid row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type is the position: 0 is the top spacer, 4 holds the recommended grid
        if(viewType==0){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lib_exit_top_space_layout, parent, false);

            return new SpaceViewHolder(view);
        }else if(viewType==4){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lib_exit_recomonded_item_layout, parent, false);

            return new rViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lib_exit_new_item_layout, parent, false);

        return new mViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // Position 0 is the spacer and has nothing to bind.
        if(position!=0){


          if(position!=4){
              // The cast holds because onCreateViewHolder made a mViewHolder for every position
              // other than 0 and 4.
              mViewHolder holder = (mViewHolder) holder1;

              //set Data
              holder.tv.setText(ServerDataBundle.get(position).getAppName());
              holder.tvSize.setText(ServerDataBundle.get(position).getAppSize());
              holder.tvRate.setText(ServerDataBundle.get(position).getAppRate());
              //set Font Style
              ((TextView) holder.v.findViewById(R.id.app_name)).setTypeface(typefaceR);
              ((TextView) holder.v.findViewById(R.id.app_download)).setTypeface(typefaceR);
              ((TextView) holder.v.findViewById(R.id.app_rating)).setTypeface(typefaceR);
              ((TextView) holder.v.findViewById(R.id.app_size)).setTypeface(typefaceR);
              ((TextView) holder.v.findViewById(R.id.app_update_time)).setText(ServerDataBundle.get(position).getAppDownload());
              ((TextView) holder.v.findViewById(R.id.app_version)).setText(ServerDataBundle.get(position).getAppVer());
              // Position 1 gets the first medal and is the only row with a visible hot label, and
              // positions 2 and 3 get their medals. From position 5 on, the text is the position
              // itself, so the numbers run 5, 6 and onward with no row labelled 4, because that
              // slot is the grid.
              if (position == 1) {
                  ((TextView) holder.v.findViewById(R.id.app_rank)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.lib_exit_first, 0, 0, 0);
                  holder.v.findViewById(R.id.label_new_hot).setVisibility(View.VISIBLE);
                  ((TextView) holder.v.findViewById(R.id.app_rank)).setText("");
              } else if (position == 2) {
                  ((TextView) holder.v.findViewById(R.id.app_rank)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.lib_exit_second, 0, 0, 0);
                  holder.v.findViewById(R.id.label_new_hot).setVisibility(View.GONE);
                  ((TextView) holder.v.findViewById(R.id.app_rank)).setText("");
              } else if (position == 3) {
                  ((TextView) holder.v.findViewById(R.id.app_rank)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.lib_exit_third, 0, 0, 0);
                  holder.v.findViewById(R.id.label_new_hot).setVisibility(View.GONE);
                  ((TextView) holder.v.findViewById(R.id.app_rank)).setText("");
              } else {
                  ((TextView) holder.v.findViewById(R.id.app_rank)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                  ((TextView) holder.v.findViewById(R.id.app_rank)).setText("" + position);

                  ((TextView) holder.v.findViewById(R.id.app_rank)).setTypeface(typefaceR);
                  holder.v.findViewById(R.id.label_new_hot).setVisibility(View.GONE);
              }


              // Exceptions thrown while starting the icon load are ignored, so the click listener
              // below is still attached.
              try {
                  Picasso.get().load(ServerDataBundle.get(position).getAppIconUrl()).placeholder(R.drawable.lib_exit_app_default_icon).into(holder.img);
              } catch (Exception e) {
              }
              // The listener reads the entry at the bound position when tapped, not when bound, so
              // it uses whatever the list holds at that index at click time.
              holder.v.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      Answers.getInstance().logContentView(new ContentViewEvent()
                              .putContentName(Type +" Click "+ServerDataBundle.get(position).getAppName())
                              .putContentType(Type +" Click "+ServerDataBundle.get(position).getAppName())
                              .putContentId(Type +" Click "+ServerDataBundle.get(position).getAppName()));
                      try {
                          // This tries the market URI first. On ActivityNotFoundException it
                          // retries with the allURL prefix and the same package, and any other
                          // exception ends in a toast.
                          context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ServerDataBundle.get(position).getAppPkg())));
                      } catch (ActivityNotFoundException anfe) {
                          context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(allURL.URL_GOOGLE_PLAY_SHARE + ServerDataBundle.get(position).getAppPkg())));
                      } catch (Exception e) {
                          Toast.makeText(context, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                      }
                  }
              });
          }else{

              rViewHolder holder = (rViewHolder) holder1;

              // Asks the parent not to intercept touches that start on the grid, so the
              // RecyclerView does not take the gesture; returning false still lets the grid handle
              // the event itself.
              holder.gridview.setOnTouchListener(new View.OnTouchListener(){
                  @Override
                  public boolean onTouch(View view, MotionEvent motionEvent)
                  {
                      view.getParent().requestDisallowInterceptTouchEvent(true);
                      return false;
                  }
              });
              holder.gridview.setExpanded(true);
              // A new grid adapter is created on every bind of this row, always over the same
              // recommended list reference.
              HomeAdapterGridItem adapter=new HomeAdapterGridItem(context,RecomndedApps,Type);
              holder.gridview.setAdapter(adapter);

              // The spinner shows while the recommended list is empty and hides once it has any
              // entry. It only changes when this row is bound again.
              if(RecomndedApps.size()>0){
                  holder.loadingView.setVisibility(View.GONE);

              }else {
                  holder.loadingView.setVisibility(View.VISIBLE);
              }


          }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own type, which is what lets onCreateViewHolder and
        // onBindViewHolder treat positions 0 and 4 specially.
        return position;
    }

    @Override
    public int getItemCount() {
        return ServerDataBundle.size();
    }

    /**
     * Caches the row's main text views and icon; the remaining row views are found again through v
     * on each bind.
     */
    class mViewHolder extends RecyclerView.ViewHolder {

        View v;
        TextView tv, tvRate, tvSize;
        ImageView img;

        public mViewHolder(View itemView) {
            super(itemView);

            this.v = itemView;
            this.tv = (TextView) this.v.findViewById(R.id.app_name);
            this.tvRate = (TextView) v.findViewById(R.id.app_rating);
            this.tvSize = (TextView) v.findViewById(R.id.app_size);
            this.img = (ImageView) v.findViewById(R.id.app_icon);
        }
    }
    /**
     * Wraps the spacer layout; it keeps the view and binds nothing.
     */
    class SpaceViewHolder extends RecyclerView.ViewHolder {

        View v;


        public SpaceViewHolder(View itemView) {
            super(itemView);

            this.v = itemView;

        }
    }
    /**
     * Holds the recommended grid and its loading spinner, found in the recommended item layout.
     */
    class rViewHolder extends RecyclerView.ViewHolder {

        View v;
        public ExpandableHeightGridView gridview;
        public ProgressBar loadingView;

        public rViewHolder(View itemView) {
            super(itemView);

            this.v = itemView;
            this.gridview=(ExpandableHeightGridView)v.findViewById(R.id.gv);
            this.loadingView=(ProgressBar)v.findViewById(R.id.loadingView);

        }
    }

}
