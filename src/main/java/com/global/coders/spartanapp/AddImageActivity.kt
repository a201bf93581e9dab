/*
 * Lets the user collect up to five images from the camera or gallery, shows them in a three-column
 * grid, uploads each one with FileUploader, and returns the uploaded names to the caller. The add
 * button opens a chooser that combines a gallery pick with every camera app; camera apps write to
 * outputFileUri. onActivityResult then turns the result into a path and appends a FilePath to
 * AppUtils.entities, the same list the grid adapter shows. Save starts one upload per entity, and
 * the callbacks count successes; once the count equals the list size, the result is set and the
 * screen finishes. outputFileUri must survive recreation, because the camera result is read from
 * it after the activity may have been rebuilt.
 */
package com.global.coders.spartanapp

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.GridLayoutManager
import android.view.View

import com.global.coders.spartanapp.adapters.GridImageAdapter
import com.global.coders.spartanapp.callbacks.UploadCallback
import com.global.coders.spartanapp.models.FilePath
import com.global.coders.spartanapp.services.FileUploader
import com.global.coders.spartanapp.utilities.AppConfig
import com.global.coders.spartanapp.utilities.AppUtils
import com.global.coders.spartanapp.utilities.FileHelper
import com.global.coders.spartanapp.utilities.FilePathResolver
import com.global.coders.spartanapp.utilities.Logger
import com.global.coders.spartanapp.response.ServiceResponse
import com.global.coders.spartanapp.decorations.GridSpacingDecoration

import dmax.dialog.SpotsDialog

import kotlinx.android.synthetic.main.activity_add_image.*

import java.io.File
import java.util.ArrayList

/**
 * Also acts as the click listener for its own views and as the UploadCallback for every
 * FileUploader it starts.
 */
class AddImageActivity : AppCompatActivity(), View.OnClickListener, UploadCallback {
    private var dialog: AlertDialog? = null


    var isFailed: Boolean = false
    private var outputImageUri: Uri? = null
    private var havePermission = true
    /**
     * Same code is used to request the permission and to match it in onRequestPermissionsResult.
     */
    private val REQUEST_CODE = 17
    private var adapter: GridImageAdapter? = null
    /**
     * Each server-returned name is stored wrapped in double quotes, so ArrayList.toString yields
     * an array-like text; names a.png and b.png become ["a.png", "b.png"].
     */
    private val images = ArrayList<String>()
    private var outputFileUri: Uri? = null
    private var changedFileName: String? = null

    private var isFromCommission: Boolean = false
    /**
     * Successful uploads in the current save attempt, compared against AppUtils.entities.size to
     * decide when to finish.
     */
    var count = 0
    private var logger: Logger? = null

    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * Requests READ_EXTERNAL_STORAGE when it is not yet granted. The answer arrives later in
     * onRequestPermissionsResult, so the caller continues without waiting for it.
     */
    private fun checkPermissions() {
        logger?.e("inside check permissions");
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            logger?.e("1");
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
                logger?.e("1");
                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CODE);
            } else {
                logger?.e("else");
                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        REQUEST_CODE);
            }
        } else {
            havePermission = true;
        }


    }

    private fun openImageIntent() {
        checkPermissions();
        // Determine Uri of camera image to save.

        var sdImageMainDirectory = File(Environment.getExternalStorageDirectory().toString() + File.separator +AppConfig.IMAGE_PATH);

        // Create the storage directory if it does not exist
        if (!sdImageMainDirectory.exists()) {
            sdImageMainDirectory.mkdirs();
        }

        // Name is "img_" plus the current epoch milliseconds plus ".png", so two captures in
        // different milliseconds never share a file.
        changedFileName = "img_" + System.currentTimeMillis() + ".png"
        sdImageMainDirectory = File(sdImageMainDirectory, changedFileName)
        // Kept in a field, and in the saved instance state, because onActivityResult reads it back
        // as the camera result and as the API 19+ fallback.
        outputFileUri = Uri.fromFile(sdImageMainDirectory)

        logger?.d("---------sdImageMainDirectory.toString()----------" + sdImageMainDirectory.toString())
        logger?.d("---------outputFileUri.toString()----------" + outputFileUri)
        logger?.e("changed filename="+changedFileName);
        val cameraIntents = ArrayList<Intent>()
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val packageManager = packageManager
        // Builds one explicit intent for each activity that handles ACTION_IMAGE_CAPTURE, each
        // carrying EXTRA_OUTPUT, so the camera writes its image to outputFileUri.
        val listCam = packageManager.queryIntentActivities(
                captureIntent, 0)
        for (res in listCam) {
            val packageName = res.activityInfo.packageName
            val intent = Intent(captureIntent)
            intent.component = ComponentName(res.activityInfo.packageName,
                    res.activityInfo.name)
            intent.`package` = packageName
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
            cameraIntents.add(intent)
        }

        val pickIntent = Intent()
        pickIntent.setType("image/*")
        pickIntent.setAction(Intent.ACTION_GET_CONTENT)

        var chooserIntent = Intent.createChooser(pickIntent, "Select Source")
        // EXTRA_INITIAL_INTENTS places the camera apps beside the gallery pick in a single
        // chooser; request code 1 is the one onActivityResult accepts.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toTypedArray<Parcelable>())
        startActivityForResult(chooserIntent, 1)

    }

    /**
     * Starts one upload per entity. The dialog is dismissed in each upload callback, and successes
     * are counted afresh in onUploadServiceSuccess, as a retry uploads every entity again.
     */
    fun callService() {
        logger?.e("images size = ${AppUtils.entities.size}");
        if (AppUtils.entities.size > 0) {
            count = 0
            images.clear()
            for (entity in AppUtils.entities) {
                logger?.e("inside loop");
                if (AppUtils.hasConnection(this)) {
                    val uploader = FileUploader()
                    // The same dialog instance is shown once per entity.
                    dialog!!.show()
                    uploader.uploadImage("image", entity.pathUri.toString(), this);
                } else {
                    AppUtils.showNoInternetAlert(this);
                }

            }
        } else {
            AppUtils.showAlert("Please add Image ", this);
        }
    }

    /**
     * Walks the images in ascending date_added order and keeps the DATA column of the last row,
     * which is the newest image's file path. If there are no rows, imageUri stays null and the
     * final !! throws.
     */
    fun getLastTakenImage(): Uri {
        var cursor: Cursor? = null
        var imageUri: Uri? = null

        cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED, MediaStore.Images.ImageColumns.ORIENTATION),
                MediaStore.Images.ImageColumns.DATE_ADDED,
                null, "date_added ASC")
        if (cursor != null && cursor.moveToFirst()) {
            do {
                imageUri = Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)))
            } while (cursor.moveToNext())
        }
        cursor?.close()
        return imageUri!!
    }

    fun initViews() {
        // Three columns per row, spaced by the pad_img dimension.
        val layoutManager = GridLayoutManager(this, 3)
        recyclerView?.layoutManager = layoutManager
        val dividerItemDecoration = GridSpacingDecoration(this, R.dimen.pad_img)
        recyclerView?.setItemAnimator(DefaultItemAnimator());
        recyclerView?.addItemDecoration(dividerItemDecoration);
        // The adapter holds AppUtils.entities itself, so adding to that list and calling
        // notifyDataSetChanged is enough to refresh the grid.
        adapter = GridImageAdapter(AppUtils.entities, this)
        recyclerView?.adapter = adapter
        fabAdd.setOnClickListener(this)
        ivBack.setOnClickListener(this)
        tvSave.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logger?.e("resultcode=" + resultCode);
        logger?.e("requestCode=" + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            var isCamera = true;
            if (requestCode == 1) {

                if (data != null) {
                    val action = data.getAction()
                    // A gallery pick returns data without the capture action. When data is null,
                    // isCamera stays true, because a camera that wrote to EXTRA_OUTPUT may return
                    // no intent.
                    isCamera = action != null && action == MediaStore.ACTION_IMAGE_CAPTURE
                }
                var selectedImageUri: Uri? = null
                if (!isCamera) {
                    logger?.e("inside gallary image taken");
                    val apilevel = android.os.Build.VERSION.SDK_INT
                    // The path is resolved by API level: below 11 through FileHelper, from 11 to
                    // 18 from the returned URI, and from 19 on through FilePathResolver.
                    if (apilevel < Build.VERSION_CODES.HONEYCOMB)
                    {
                        val realPathForImage = FileHelper.getRealPathFromURI_BelowAPI11(this, data!!.data)
                        selectedImageUri = Uri.parse(realPathForImage)
                    } else if (apilevel < Build.VERSION_CODES.KITKAT) {
                        logger?.e("data.getData=" + data!!.data);
                        selectedImageUri = data?.data

                        if (selectedImageUri == null) {
                            // With no URI in the result, the newest MediaStore image is used
                            // instead.
                            selectedImageUri = getLastTakenImage()
                        }
                        logger?.e("selected Image uri=" + selectedImageUri);
                    } else {
                        logger?.e("inisde 19 data.getData=" + data!!.data);
                        var initialUri: String?
                        if (data?.data == null) {
                            // With no data URI on API 19+, the path of the file prepared for the
                            // camera is used.
                            initialUri = outputFileUri!!.path
                        } else {
                            initialUri = FilePathResolver.getPath(this, data.data)
                        }

                        // Parsing a bare file path gives a URI with no scheme whose toString is
                        // the path itself.
                        selectedImageUri = Uri.parse(initialUri)
                    }

                } else {
                    logger?.e("inside camera image taken");

                    selectedImageUri = outputFileUri
                    logger?.e("camera selected ImageUri=" + selectedImageUri!!);

                }

                outputImageUri = selectedImageUri
                logger?.e("-----****------selectedImageUri==" + selectedImageUri!!)
                val entity = FilePath()

                // Only the string form is stored; the uploader receives this same text in
                // callService.
                entity.pathUri = outputImageUri.toString()
                AppUtils.entities.add(entity)
                adapter?.notifyDataSetChanged()
                // Hides the empty-state text once at least one image exists.
                tvCenterText.visibility = View.GONE
                logger?.d("----------entity.pathUri-------------" + entity.pathUri)
            }

        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_add_image)
        dialog = SpotsDialog(this@AddImageActivity, R.style.Custom)
        logger = Logger(AppConfig.APP_NAME, AddImageActivity::class.java)
        // The entity list is shared through AppUtils, and the grid adapter binds to that same
        // list. Clearing it here makes each visit start empty; a screen recreated by the system
        // keeps its images and the camera's output URI.
        if (savedInstanceState == null) AppUtils.entities.clear()
        outputFileUri = savedInstanceState?.getParcelable("outputFileUri")
        tvCenterText.visibility = View.VISIBLE

        // Runtime permission requests apply only from Android 6.0 on; on earlier versions
        // havePermission stays at its initial true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            havePermission = false;
            checkPermissions();
        }


        initViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate, or a camera result that arrives after
        // recreation has no target URI.
        outState.putParcelable("outputFileUri", outputFileUri)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fabAdd -> {
                // Each successful pick adds exactly one entry, so the size reaches 5 before it
                // could pass it, and further adds are refused there.
                if (AppUtils.entities.size == 5) {
                    AppUtils.showSnackbBar(cdParent, "You could only add maximum 5 images")
                } else {
                    openImageIntent();
                }
            }
            R.id.ivBack -> {
                finish()
            }
            R.id.tvSave -> {
                callService()
            }
        }
    }

    /**
     * No success is counted here, so the finish condition in onUploadServiceSuccess cannot be met
     * in this attempt; saving again retries every entity.
     */
    override fun onUploadFailure() {
        dialog!!.dismiss()
        isFailed = true
        AppUtils.showNoServerAlert(this)
    }

    override fun onUploadServiceFailure(response: ServiceResponse) {
        dialog!!.dismiss()
        isFailed = true
        // Shows the service's status title and data joined by " : ".
        AppUtils.showAlert(response.data_statustitle + " : " + response.data, this)
    }

    override fun onUploadServiceSuccess(name: String) {
        dialog!!.dismiss()
        count++;
        logger?.e("total =" + AppUtils.entities.size);
        logger?.e("count =" + count);
        images.add("\"" + name + "\"")
        // Finishes only when every entity has succeeded. With three entities, the third success
        // makes count 3, which equals the size, so the result is returned and the screen closes.
        if (AppUtils.entities.size == count) {
            AppUtils.showToast(this,"Uploaded Successfully");
            val output = Intent()
            // The caller reads the quoted-name list from the added_images extra.
            output.putExtra("added_images",images.toString());
            setResult(Activity.RESULT_OK, output);
            finish();
        }
    }

    override fun onRequestPermissionsResult(requestCode:Int, permissions:Array<String>, grantResults:IntArray) {
        when(requestCode){
            REQUEST_CODE->{
                // An empty grantResults, which happens when the request is interrupted, is treated
                // the same as a denial.
                if (grantResults.size > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    logger?.e("permission granted");
                    havePermission = true;
                    ContextCompat.checkSelfPermission(this, Manifest.permission
                            .READ_EXTERNAL_STORAGE);
                } else {
                    AppUtils.showAlert("Permission Denied",this);
                }
            }
        }
    }
}
