package com.elnofen.pickerandroid.photopicker.presentation

import android.widget.ImageView

interface OnPhotoSelectedListener {
    /**
     *  Called when photos are selected or unselected
     * @param nbOfSelectedPhotos the count of currently selected photo
     */
    fun onPhotoSelected(nbOfSelectedPhotos: Int)
    /**
     * The adapter calls this on a plain tap, passing the regular URL as both url and regular, the
     * profile link as html and the photo id as name.
     */
    fun onPhotoLongPress(
            imageView: ImageView,
            url:String,
            username:String,
            regular:String,
            html:String,
            name:String)
}
