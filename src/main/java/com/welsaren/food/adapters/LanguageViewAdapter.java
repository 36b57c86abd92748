/*
 * Lists languages in RecyclerView rows, each showing a drawable and a name. A row whose title is
 * exactly Gujarati, Hindi or English gets its matching drawable. Its label is chosen by the
 * language id stored in PreferenceHelper under langid, so the names follow the currently selected
 * language. Ids other than gu or hi fall back to the plain title. Clicking a row passes the item's
 * short code to a listener kept in a static field, so all instances share whichever listener the
 * most recent constructor set.
 */
package com.welsaren.food.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsaren.food.R;
import com.welsaren.food.listner.LanguageClickListener;
import com.welsaren.food.model.Get.LanguageData;
import com.welsaren.food.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class LanguageViewAdapter extends RecyclerView.Adapter<LanguageViewAdapter.ProjectViewHolder> {

    List<LanguageData> languageList = new ArrayList<>();
    /**
     * Static, so constructing another adapter replaces the listener used by rows of every existing
     * instance.
     */
    private static LanguageClickListener itemListener;
    public LanguageViewAdapter(List<LanguageData> languageList, LanguageClickListener itemListener) {
        this.languageList = languageList;
        LanguageViewAdapter.itemListener=itemListener;

    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);

        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, final int position) {

        final LanguageData content = languageList.get(position);
        // Read on every bind, so rows bound after the preference changes show labels for the new
        // id. The default is gu when nothing is stored.
        String langid = PreferenceHelper.getString("langid","gu");
        // These are exact, case-sensitive comparisons. A title matching none of the three sets
        // nothing, so a recycled row keeps the image and text it showed before.
        if (content.getTitle().equals("Gujarati")){
            holder.image.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.guj));
            if (langid.equals("gu")){
                // A fixed label literal, passed through Html.fromHtml so any markup in it would be
                // rendered rather than shown as text.
                holder.textView.setText(Html.fromHtml("ગુજરાતી"));
            }else if (langid.equals("hi")){
                holder.textView.setText(Html.fromHtml("गुजराती"));
            }else
                holder.textView.setText(Html.fromHtml(content.getTitle()));
        }
        if (content.getTitle().equals("Hindi")){
            holder.image.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.hin));
            if (langid.equals("gu")){
                holder.textView.setText(Html.fromHtml("હિન્દી"));
            }else if (langid.equals("hi")){
                holder.textView.setText(Html.fromHtml("हिंदी"));
            }else
                holder.textView.setText(Html.fromHtml(content.getTitle()));

        }
        if (content.getTitle().equals("English")){
            holder.image.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.eng));
            if (langid.equals("gu")){
                holder.textView.setText(Html.fromHtml("અંગ્રેજી"));
            }else if (langid.equals("hi")){
                // This label is written with Unicode escapes. The compiler turns them into
                // ordinary characters, just like the literal labels.
                holder.textView.setText(Html.fromHtml("\u0905\u0902\u0917\u094d\u0930\u0947\u091c\u093c\u0940"));
            }else
                holder.textView.setText(Html.fromHtml(content.getTitle()));

        }

        // The whole row is clickable, and the listener captures the item bound at this moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemListener.LanguageClicked(content.getShortCode().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    /**
     * Static nested class, so it holds no reference to the adapter. It only caches the title and
     * image views looked up once per inflated row.
     */
    public static class ProjectViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        ImageView image;

        public ProjectViewHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.title);
            image=itemView.findViewById(R.id.image);

        }

    }

}
