/*
 * Shows SingleRelated entries in RecyclerView rows inflated from item_recycler, each with a
 * Glide-loaded main image and a content title. The list and click listener are passed to the
 * constructor and kept by reference. The list's size sets the row count, and positions index
 * directly into it. Tapping a row's image reports that entry's content id, as a String, to the
 * listener.
 */
package com.welsaren.food.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welsaren.food.R;
import com.welsaren.food.listner.RelatedClickListner;
import com.welsaren.food.model.Get.SingleInfo.SingleRelated;

import java.util.List;

public class Adapter_Related extends RecyclerView.Adapter<Adapter_Related.Holder>
{
    /**
     * Read on every bind and count query. Changes to this list need a matching notify call, or
     * positions can go out of range.
     */
    List<SingleRelated> contents;
    RelatedClickListner relatedClickListner;
    public class Holder extends RecyclerView.ViewHolder {

        TextView tv;
        ImageView img;

        public Holder(@NonNull View itemView) {
            super(itemView);
            img=itemView.findViewById(R.id.img_related);
            tv=itemView.findViewById(R.id.tv_related);
        }
    }

    public Adapter_Related(List<SingleRelated> contents, RelatedClickListner relatedClickListner) {
        this.contents = contents;
        this.relatedClickListner = relatedClickListner;
    }

    @NonNull
    @Override
    public Adapter_Related.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row while the
        // parent's layout params still apply.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler,parent,false);
        return new Adapter_Related.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Related.Holder holder, int position) {
        final SingleRelated content=contents.get(position);
        // Glide uses the launcher icon as the placeholder during loading and as the fallback if
        // the load fails.
        Glide.with(holder.img.getContext())
                .load(content.getMainImage())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher))
                .into(holder.img);
        holder.tv.setText(content.getContentTitle());
        // A new listener is created on each bind, so a recycled image view reports the entry
        // currently shown. Only the image reacts to taps.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is turned into a String by string concatenation rather than toString.
                // This gives text even for a primitive id.
                relatedClickListner.RelatedCkick(content.getContentId()+"");
            }
        });
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }
}
