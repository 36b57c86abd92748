/*
 * Feeds a paged list of InfolistData into a RecyclerView that uses two view types: ordinary rows
 * and a loading footer. The footer is an empty InfolistData appended to the same list by
 * addLoadingFooter. While isLoadingAdded is true, getItemViewType treats the last position as
 * LOADING, and onBindViewHolder skips it. Because only the last position is checked, the footer
 * must be taken off with removeLoadingFooter before more items are added. Otherwise the
 * placeholder ends up in the middle of the list and is bound as a normal row. The add, remove and
 * footer methods each post the matching insert or remove notification.
 */
package com.welsaren.food.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welsaren.food.R;
import com.welsaren.food.listner.SingleinfoClickListener;
import com.welsaren.food.model.Get.InfoList.InfolistData;

import java.util.ArrayList;
import java.util.List;

public class Adapter_InfoList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    SingleinfoClickListener viewClickListener;

    /**
     * These values are returned by getItemViewType and switched on in onCreateViewHolder. Both
     * places must agree.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * The constructor replaces this empty list with the caller's list, which this adapter then
     * changes in place.
     */
    List<InfolistData> infoList = new ArrayList<>();
    /**
     * True only between addLoadingFooter and removeLoadingFooter or clear. While it is true, the
     * last list entry is the placeholder.
     */
    private boolean isLoadingAdded = false;

    public class Holder extends RecyclerView.ViewHolder {
        TextView title, sort;
        ImageView img;
        CardView cv;

        public Holder(@NonNull View itemView) {
            super(itemView);
            img=itemView.findViewById(R.id.imgmain);
            title=itemView.findViewById(R.id.title);
            sort=itemView.findViewById(R.id.sortdes);
            cv=itemView.findViewById(R.id.cv);
        }

    }

    public Adapter_InfoList(List<InfolistData> infoList, SingleinfoClickListener viewClickListener) {
        this.infoList = infoList;
        this.viewClickListener = viewClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any viewType other than ITEM or LOADING. getItemViewType returns only
        // those two.
        RecyclerView.ViewHolder parentholder = null;
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {

            case ITEM:
                parentholder = getViewHolder(parent, mInflater);
                break;
            case LOADING:
                View v2 = mInflater.inflate(R.layout.item_loading, parent, false);
                parentholder = new LoadingVH(v2);
                break;
        }

        return parentholder;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 11 entries and the footer flag on, position 10 is LOADING and positions 0
        // to 9 are ITEM. With the flag off, all 11 are ITEM.
        return (position == infoList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer has no data to show, and its holder is a LoadingVH, so the cast to Holder
        // below would fail.
        if (getItemViewType(position) == LOADING) {
            return;
        }
        final InfolistData contentInfo=infoList.get(position);
        // This cast is valid because every non-LOADING position was created through getViewHolder
        // as a Holder.
        Holder holder1=(Holder)holder;
        Glide.with(holder1.img.getContext())
                .load(contentInfo.getMainImage())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher))
                .into(holder1.img);
        holder1.title.setText(contentInfo.getContentTitle());
        holder1.sort.setText(contentInfo.getSortDesc());
        holder1.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.SingleinfoClicked(contentInfo.getId().toString());
            }
        });
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater mInflater) {
        RecyclerView.ViewHolder parentholder;
        View v1 = mInflater.inflate(R.layout.rec_infolist, parent, false);
        parentholder = new Holder(v1);
        return parentholder;
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    public void add(InfolistData infolistData) {
        infoList.add(infolistData);
        // Notifies the index just appended. Example: after the fifth add the size is 5, so item 4
        // is reported as inserted.
        notifyItemInserted(infoList.size() - 1);
    }

    public void addAll(List<InfolistData> infos) {
        // Each item is added and announced separately, giving one insert notification per element.
        for (InfolistData info : infos) {
            add(info);
        }
    }

    public void remove(InfolistData infolistData) {
        // indexOf uses equals, so only the first matching entry is removed. A missing item gives
        // -1 and changes nothing.
        int position = infoList.indexOf(infolistData);
        if (position > -1) {
            infoList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        isLoadingAdded = false;
        // Removes from the front one entry at a time, each with its own notification, until the
        // list is empty. Any footer placeholder is removed too.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        // The flag is set before add, so when the new last row is created and bound it is already
        // reported as LOADING.
        isLoadingAdded = true;
        add(new InfolistData());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Assumes the footer is still the last entry, which holds only if nothing was added after
        // addLoadingFooter.
        int position = infoList.size() - 1;
        InfolistData item = getItem(position);

        if (item != null) {
            infoList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Uses List.get, so a position outside 0 to size minus 1 throws IndexOutOfBoundsException.
     */
    public InfolistData getItem(int position) {
        return infoList.get(position);
    }
    /**
     * Wraps the inflated item_loading view. It has no fields because the footer is never bound.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);

        }
    }
}
