/*
 * Shows a list of favorited merchants in a RecyclerView. Each row has a name, tags, a head picture
 * and a button that switches the favorite state through a background task. Each bind installs a
 * listener on the holder. Confirming a cancel removes the row at once and starts
 * CancelFavoriteTask; for an item already flagged as removed, the tap only relabels the button and
 * starts FavoriteTask. Each task's postSuccess flips the item's removed-from-favorites flag. The
 * loader field is shared by all rows, so only one such task can run at a time, and rows slide in
 * the first time scrolling reaches them.
 */
package com.nornelio.app.home.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.nornelio.api.facade.FavoriteFacade;
import com.nornelio.api.vo.Favorite;
import com.nornelio.api.vo.FavoriteResult;
import com.nornelio.api.vo.Result;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.ui.activity.MerchantHeadActivity;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.ImageOptions;
import com.nornelio.app.home.util.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteViewHolder> {

    /**
     * Private copy made by setFavorites; null until then, in which case getItemCount reports 0.
     */
    private ArrayList<Favorite> favorites;

    private LayoutInflater mInflater;
    private ImageLoader mImageLoader;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;

    /**
     * Most recent favorite or cancel task, kept so new taps can be refused while it runs.
     */
    private AsyncTask loader;

    public FavoriteAdapter(Context context, ImageLoader imageLoader) {
        mInflater = LayoutInflater.from(context);
        mImageLoader = imageLoader;
    }

    /**
     * Copies the given list but does not notify observers, so a view already showing data is not
     * refreshed by this call alone.
     */
    public void setFavorites(List<Favorite> c) {
        favorites = new ArrayList<>(c);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when rows above it are removed.
        return position;
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The view is not attached here (attachToRoot false), because RecyclerView adds it itself;
        // the parent still supplies layout params.
        return new FavoriteViewHolder(mInflater.inflate(R.layout.item_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(final FavoriteViewHolder holder, final int position) {

        // Captured as final so the listener below keeps acting on this item even after removals
        // shift positions.
        final Favorite favorite = favorites.get(position);

        holder.merchantName.setText(favorite.getName());
        holder.tag.setText(favorite.getTags());

        mImageLoader.displayImage(favorite.getHeadPic(), holder.headPic, ImageOptions.getHeadImageOptions(), 1);
        // The label names the action the button will perform: the add label while the item is
        // flagged as removed, otherwise the cancel label.
        holder.favStatus.setText(favorite.isDeleteFromFav() ? "添加厨房" : "取消厨房");

        // Holders are recycled, so the listener is replaced on every bind to point at the item now
        // shown.
        holder.setViewHolderClickListener(new FavoriteViewHolder.ViewHolderClickListener() {
            @Override
            public void changeFavStatus(final Button favButton) {
                // Both task types are stored in loader, so any running request blocks a second tap
                // on every row.
                if (loader != null && loader.getStatus() == AsyncTask.Status.RUNNING) {
                    return;
                }
                if (!favorite.isDeleteFromFav()) {
                    new AlertDialog.Builder(favButton.getContext())
                            .setTitle("丫米厨房")
                            .setMessage("确认取消收藏？")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The index is looked up when the user confirms rather than
                                    // taken from the bound position, since earlier removals may
                                    // have moved the item; if it is no longer listed, nothing
                                    // happens.
                                    int index = favorites.indexOf(favorite);
                                    if (index < 0) {
                                        return;
                                    }
                                    favButton.setText("添加厨房");
                                    // The row is removed before the request is sent; the item's
                                    // flag changes only later, in CancelFavoriteTask.postSuccess.
                                    remove(index);
                                    loader = new CancelFavoriteTask(favorite);
                                    loader.execute();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .create()
                            .show();
                } else {
                    // The label changes at once, while the flag is cleared only in
                    // FavoriteTask.postSuccess.
                    favButton.setText("取消厨房");
                    loader = new FavoriteTask(favorite);
                    loader.execute();
                }
            }

            @Override
            public void goMerchantActivity(View v) {
                v.getContext().startActivity(MerchantHeadActivity.getIntent(v.getContext(), favorite.getRid()));
            }
        });

        setAnimation(holder.mainArea, position);
    }

    /**
     * An index outside the list throws IndexOutOfBoundsException; a full notifyDataSetChanged
     * follows, so every visible row is rebound.
     */
    public void remove(int position) {
        favorites.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void onViewDetachedFromWindow(FavoriteViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any unfinished slide-in so the recycled view does not carry it into its next row.
        holder.mainArea.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return favorites != null ? favorites.size() : 0;
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.item_bottom_in);
            viewToAnimate.startAnimation(animation);
            // For example, binding 0, 1 and 2 animates each; scrolling back to 1 does not, because
            // 1 is not above lastPosition 2.
            lastPosition = position;
        }
    }

    private class FavoriteTask extends CmAsyncTask<Void, Void, Result<FavoriteResult>> {

        private Favorite mFavorite;

        public FavoriteTask(Favorite f) {
            mFavorite = f;
        }

        @Override
        protected Result<FavoriteResult> doInBackground(Void... params) {
            // Runs off the main thread and calls the favorite endpoint with the merchant's rid.
            return RetrofitUtil.getProxy(FavoriteFacade.class).favorite(mFavorite.getRid());
        }

        @Override
        protected void postSuccess(Result<FavoriteResult> result) {
            // Marks the item as a favorite again, matching the label set on tap.
            mFavorite.setIsDeleteFromFav(false);
        }
    }

    private class CancelFavoriteTask extends CmAsyncTask<Object, Void, Result<FavoriteResult>> {

        private Favorite mFavorite;

        public CancelFavoriteTask(Favorite f) {
            mFavorite = f;
        }

        @Override
        protected Result<FavoriteResult> doInBackground(Object... params) {
            // Calls the cancel endpoint with the merchant's rid.
            return RetrofitUtil.getProxy(FavoriteFacade.class).cacelFavorite(mFavorite.getRid());
        }

        @Override
        protected void postSuccess(Result<FavoriteResult> result) {
            // Flags the item as removed; its row has already left the list.
            mFavorite.setIsDeleteFromFav(true);
        }
    }
}
