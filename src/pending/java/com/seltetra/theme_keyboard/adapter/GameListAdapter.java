/*
 * Lists games from mDataset, each row showing a Glide-loaded preview, a title and a play button,
 * and the button and the whole card run the same click logic. An entry whose isAd is "0" is a
 * playable game. For it, gamePlay may show an interstitial first, then opens GameActivity when the
 * network is up, and setGamePlay reports the game id to a server. Any other isAd value opens the
 * entry's link in an external viewer through an ACTION_VIEW intent. The context given to the
 * constructor is used for Glide, preferences, network checks and for starting activities, so it
 * must be able to start them.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.seltetra.theme_keyboard.Model.GameModel;
import com.seltetra.theme_keyboard.activity.GameActivity;
import com.seltetra.theme_keyboard.activity.GameListActivity;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.prefixAd.DownloadClickIntAdLoader;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.staticData.allURL;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameHolder> {

    private ArrayList<GameModel> mDataset;
    Context context;
    /**
     * Holds only the most recently inflated row view; each onCreateViewHolder overwrites it.
     */
    View view;

    public GameListAdapter(Context context, ArrayList<GameModel> list) {
        this.context = context;
        this.mDataset = list;
    }

    @Override
    public GameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_list_single,
                parent, false);
        GameHolder holder = new GameHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(GameHolder holder, final int position) {
        // Any exception while binding is logged and swallowed, so a failing entry leaves its row
        // partly bound instead of stopping the list.
        try {
            // Captured as final so both click listeners below read the value that was current at
            // bind time.
            final String isAd = mDataset.get(position).getIsAd();
            Glide.with(context)
                    .load(mDataset.get(position).getPreview())
                    .placeholder(R.drawable.game_placeholder)
                    .into(holder.game_preview);

            holder.game_title.setText(mDataset.get(position).getName());
            holder.game_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "0" selects the in-app game path, and the case of the letters is ignored.
                    if (isAd.equalsIgnoreCase("0")) {
                        gamePlay(position);
                        // Both calls log the same analytics event, and setGamePlay additionally
                        // posts the game id.
                        setGamePlay(position);
                    } else {
                        // Any other flag value, not only "1", is handled as an external link and
                        // opened by the system.
                        String link = mDataset.get(position).getLink();
                        Intent adIntent = new Intent(Intent.ACTION_VIEW);
                        adIntent.setData(Uri.parse(link));
                        context.startActivity(adIntent);
                    }
                }
            });
            holder.cardviewTheme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAd.equalsIgnoreCase("0")) {
                        gamePlay(position);
                        setGamePlay(position);
                    } else {
                        String link = mDataset.get(position).getLink();
                        Intent adIntent = new Intent(Intent.ACTION_VIEW);
                        adIntent.setData(Uri.parse(link));
                        context.startActivity(adIntent);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("msg", "Exception " + e.getMessage());
        }
    }

    /**
     * Three branches end in the same launch step, which opens GameActivity with "orientation" and
     * "game_link" extras when the network is available. Without a network, the list is hidden and
     * the no-internet layout shown, but only when the context's class simple name is exactly
     * GameListActivity, because it is then cast to that class.
     */
    private void gamePlay(final int position) {
        // Analytics are sent only when the flag allows it, and logging failures are swallowed so
        // they never block the launch.
        if (FabricLogKey.isLogAviable) {
            try {
                Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Activity_Game_Play)
                        .putCustomAttribute(FabricLogKey.Click_Activity_Game,
                                mDataset.get(position).getName()));
            } catch (Exception ex) {
            }
        }


        if (context != null) {
            // The stored preference must be the exact string "true" to enable the interstitial on
            // game start.
            if (PreferenceManager.getStringData(context, "is_game_start_click_interstitial_ad_enabled")
                    .equals("true")) {
                if (DownloadClickIntAdLoader.isAdLoaded(context)) {
                    DownloadClickIntAdLoader.showAd(context, new DownloadClickIntAdLoader.adfinish() {

                        @Override
                        public void adfinished() {
                            // A new ad is requested as soon as the shown one closes, so a later
                            // click can show one again; the network check also waits until then.
                            DownloadClickIntAdLoader.loadAd(context);
                            if (GameListActivity.isNetworkAvailable(context)) {
                                Intent i = new Intent(context, GameActivity.class);
                                i.putExtra("orientation", mDataset.get(position).getScreenOrientation());
                                i.putExtra("game_link", mDataset.get(position).getLink());
                                context.startActivity(i);
                            } else if (context.getClass().getSimpleName().equals("GameListActivity")) {
                                ((GameListActivity) context).rv_game_list.setVisibility(View.GONE);
                                ((GameListActivity) context).NoInternetlayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else {
                    // The feature is on but no ad is ready, so the game opens immediately.
                    if (GameListActivity.isNetworkAvailable(context)) {
                        Intent i = new Intent(context, GameActivity.class);
                        i.putExtra("orientation", mDataset.get(position).getScreenOrientation());
                        i.putExtra("game_link", mDataset.get(position).getLink());
                        context.startActivity(i);
                    } else if (context.getClass().getSimpleName().equals("GameListActivity")) {
                        ((GameListActivity) context).rv_game_list.setVisibility(View.GONE);
                        ((GameListActivity) context).NoInternetlayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // The interstitial feature is off, so the ad loader is not consulted.
                if (GameListActivity.isNetworkAvailable(context)) {
                    Intent i = new Intent(context, GameActivity.class);
                    i.putExtra("orientation", mDataset.get(position).getScreenOrientation());
                    i.putExtra("game_link", mDataset.get(position).getLink());
                    context.startActivity(i);
                } else if (context.getClass().getSimpleName().equals("GameListActivity")) {
                    ((GameListActivity) context).rv_game_list.setVisibility(View.GONE);
                    ((GameListActivity) context).NoInternetlayout.setVisibility(View.VISIBLE);
                }
            }


        }
    }

    private void setGamePlay(final int position) {
        if (FabricLogKey.isLogAviable) {
            try {
                Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Activity_Game_Play)
                        .putCustomAttribute(FabricLogKey.Click_Activity_Game,
                                mDataset.get(position).getName()));
            } catch (Exception ex) {
            }
        }

        // The server is told which game was played by a POST carrying the game id. The handler has
        // no overrides, so the response is ignored, and nothing is sent offline.
        if (GameListActivity.isNetworkAvailable(context)) {
            String gameId = mDataset.get(position).getId();
            AsyncHttpClient GetGameRequest = new AsyncHttpClient();
            RequestParams GetGame = new RequestParams();
            GetGame.put("id", gameId);
            GetGameRequest.post(allURL.SetGame_Url, GetGame, new JsonHttpResponseHandler() {

            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Static holder that caches the title, preview, play button and card so onBindViewHolder does
     * no view lookups.
     */
    public static class GameHolder extends RecyclerView.ViewHolder {

        TextView game_title;
        ImageView game_preview;
        Button game_play;
        CardView cardviewTheme;

        public GameHolder(View view) {
            super(view);
            game_preview = (ImageView) view.findViewById(R.id.game_preview);
            game_play = (Button) view.findViewById(R.id.game_play);
            game_title = (TextView) view.findViewById(R.id.game_title);
            cardviewTheme = view.findViewById(R.id.cardviewTheme);

        }

    }
}
