/*
 * Shows one image cell per entry of the given list, loading each entry's image with Glide. The
 * list passed to the constructor becomes the backing list, so getCount, getItem and getView all
 * read it directly. For each cell, getView fills an inflated or recycled view and runs the entry's
 * getimgUrl() value through AppUtils.getRealPathFromURI before loading it. The context stored in
 * init is needed later for both the inflater and Glide.
 */
package com.global.coders.spartanapp.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.global.coders.spartanapp.R
import com.global.coders.spartanapp.models.ImageInfo
import com.global.coders.spartanapp.utilities.AppUtils
import java.io.File

class ImageGridAdapter(context: Context, imageList: List<ImageInfo>) : BaseAdapter() {

    var context: Context? = null
    var user_add_imageView: ImageView? = null
    var imageUrl = ArrayList<ImageInfo>()
    var fileLocation: File? = null

    init {
        this.context = context
        // The list is cast, not copied, so imageUrl and the caller's list are the same object and
        // later changes the caller makes show up here.
        this.imageUrl = imageList as ArrayList<ImageInfo>
        Log.d("ImageGridAdapter", "----size-1--" + imageList.size)
        Log.d("ImageGridAdapter", "----size-2--" + imageUrl.size)

    }

    override fun getCount(): Int {
        Log.d("ImageGridAdapter", "----size-2--" + imageUrl.size)
        return imageUrl.size
    }

    override fun getItem(position: Int): Any {
        return imageUrl[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so position 3 gives id 3.
        return position.toLong()
    }

    @SuppressLint("ViewHolder", "LongLogTag")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView

        // A view is inflated only when nothing is recycled; a recycled convertView is reused and
        // loaded with this position's image too.
        if (convertView == null) {

            val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.inflate_imageview_into_gridview_to_view_selected_images, parent, false)
        }

        // This field is overwritten on every getView call, so it refers only to the cell bound
        // most recently.
        user_add_imageView = convertView!!.findViewById(R.id.user_add_imageView)


        Log.d("--ImageGridAdapter-tag-----", "***************url*********** = " + imageUrl[position].getimgUrl())

        Glide.with(context!!).load(AppUtils.getRealPathFromURI(imageUrl[position].getimgUrl(), context!!)).into(user_add_imageView!!)


        return convertView!!
    }

}
