package com.global.coders.spartanapp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.global.coders.spartanapp.R;
import com.global.coders.spartanapp.models.FilePath;

import java.util.List;

/**
 * Grid of the picked images: each cell shows the file at the same position in the list.
 */
public final class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ImageHolder> {
    private final List<FilePath> images;
    private final Context context;

    public GridImageAdapter(List<FilePath> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.inflate_imageview_into_gridview_to_view_selected_images, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // Glide reads both forms: a camera capture's file URI (file:///...) and a gallery pick's path.
        Glide.with(context).load(images.get(position).getPathUri()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static final class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.user_add_imageView);
        }
    }
}
