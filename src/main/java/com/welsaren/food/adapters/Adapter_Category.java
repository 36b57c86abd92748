/*
 * Binds a list of CategoryData into RecyclerView rows inflated from item_category, each showing a
 * title and an image loaded with Glide. The list and the click listener come in through the
 * constructor and are kept by reference. The list's size sets the row count, and each adapter
 * position indexes straight into the list. Tapping a row's image passes that category's id,
 * converted to a String, to the listener.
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
import com.welsaren.food.listner.CategoryClickListner;
import com.welsaren.food.model.Get.ImageCategory.CategoryData;

import java.util.List;

public class Adapter_Category extends RecyclerView.Adapter<Adapter_Category.Holder>
{
    /**
     * Must match what the RecyclerView was last told about. If items are added or removed without
     * a notify call, positions can go out of range.
     */
    List<CategoryData> content;
    /**
     * Called on every image tap. It is never null-checked, so it must be set before any row can be
     * clicked.
     */
    CategoryClickListner categoryClickListner;
    public class Holder extends RecyclerView.ViewHolder {

        TextView name;
        ImageView img;

        public Holder(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.imgname);
            img=itemView.findViewById(R.id.image);
        }
    }

    public Adapter_Category(List<CategoryData> content, CategoryClickListner categoryClickListner) {
        this.content = content;
        this.categoryClickListner = categoryClickListner;
    }

    @NonNull
    @Override
    public Adapter_Category.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the inflated row use the parent's layout params
        // while the RecyclerView attaches the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category,parent,false);
        return new Adapter_Category.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Adapter_Category.Holder holder, int position) {
        final CategoryData contentCategory=content.get(position);
        // Glide shows the launcher icon both while the image loads and when loading fails.
        Glide.with(holder.img.getContext())
                .load(contentCategory.getImage())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher))
                .into(holder.img);
        holder.name.setText(contentCategory.getTitle());
        // A fresh listener is attached on every bind, so a recycled image view always reports the
        // category now bound to it. Only the image is clickable, not the title.
        holder.img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                categoryClickListner.CategoryClicked(contentCategory.getId().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return content.size();
    }
}
