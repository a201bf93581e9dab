package com.global.coders.spartanapp.utilities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.support.design.widget.Snackbar
import android.support.design.widget.TextInputLayout
import android.support.v4.content.ContextCompat
import android.telephony.TelephonyManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import com.global.coders.spartanapp.R
import com.google.gson.Gson
import com.tapadoo.alerter.Alerter
import com.global.coders.spartanapp.models.FilePath
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

/**
 * The object keeps a progress bar and a progress dialog, both tied to a Context, across calls for
 * the life of the process.
 */
@SuppressLint("StaticFieldLeak")
object AppUtils {

    var logger = Logger(AppConfig.APP_NAME, AppUtils::class.java)

    var isFeedbackAdded = false
    /**
     * Shared by the whole process. ArrayList is not synchronized, so keep all access on one
     * thread.
     */
    val entities = ArrayList<FilePath>()

    private fun callPlayStore(context: Context): String? {
        return context.getPackageName()
    }

    /**
     * Bitmap to file file.
     *
     * @param bitmap   the bitmap
     * @param filename the filename
     * @param context  the context
     * @return the file
     */
    fun bitmapToFile(bitmap: Bitmap, filename: String, context: Context): File {

        //create a file to write bitmap data
        val fileDir =
            Environment.getExternalStorageDirectory().toString() + File.separator + "Uploads"
        // A fresh Logger is built on each call rather than reusing the shared one.
        Logger(AppConfig.APP_NAME, AppUtils::class.java).logError("context=" + context)
        val dir = File(fileDir)
        // mkdirs returns false when the folder already exists, which is harmless here.
        dir.mkdirs()
        val file = File(dir, filename)
        try {
            // If the file already exists, createNewFile returns false and the FileOutputStream
            // below overwrites it.
            file.createNewFile()

            //Convert bitmap to byte array
            val bos = ByteArrayOutputStream()
            // Always JPEG at quality 100, whatever extension the filename has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            val ins = bos.toByteArray()

            //write the bytes in file
            FileOutputStream(file).use { fos ->
                fos.write(ins)
                fos.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Any IOException is only printed, so the returned File may be empty or missing.
        return file
    }

    /**
     * Calculate in sample size int.
     *
     * @param options   the options
     * @param reqWidth  the req width
     * @param reqHeight the req height
     * @return the int
     */
    fun calculateInSampleSize(
        options: BitmapFactory.Options, reqWidth: Int,
        reqHeight: Int
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        // An image that already fits both bounds keeps inSampleSize 1 here, though the pixel-cap
        // loop below can still raise it.
        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
            val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())

            // Choose the smallest ratio as inSampleSize value, this will
            // guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }

        // This offers some additional logic in case the image has a strange
        // aspect ratio. For example, a panorama may have a much larger
        // width than height. In these cases the total pixels might still
        // end up being too large to fit into the memory allotted to our
        // app, so we check the total pixel count at the end.
        // We obviously could just loop back down to inSampleSize = 1;
        // but this is a safety check.
        val totalPixels = (width * height).toFloat()

        val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()

        // For a 4000x3000 image requested at 400x300, both ratios are 10. The pixel count is
        // 12,000,000 against a cap of 240,000, and 12,000,000/100 = 120,000 fits, so the result
        // stays 10. For a panorama of 8000x1000 requested at 800x800, the minimum ratio is 1, but
        // the cap of 1,280,000 pushes it to 3 (8,000,000/9 ≈ 888,889).
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++
        }
        return inSampleSize
    }

    /**
     * Compress image and return path
     *
     * @param imageUri the uri of the image
     * @return the path of the compressed image
     */
    fun compressImage(imageUri: String, context: Context): String {
        val realPath = getRealPathFromURI(imageUri, context)

        val options = BitmapFactory.Options()
        // With this set, decodeFile only fills outWidth and outHeight and returns no bitmap, so
        // the real decode must come later.
        options.inJustDecodeBounds = true
        var bmp = BitmapFactory.decodeFile(realPath, options)

        var actualHeight = options.outHeight
        var actualWidth = options.outWidth
        var imgRatio = actualWidth.toFloat() / actualHeight
        val maxHeight = 750.0f
        val maxWidth = 550.0f
        val maxRatio = maxWidth / maxHeight

        // The target box is 550 wide by 750 high, a ratio of about 0.733. A 3000x4000 image has
        // ratio 0.75, so width is the bound: width becomes 550 and height 0.1833*4000 = 733.
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight
                actualWidth = (imgRatio * actualWidth).toInt()
                actualHeight = maxHeight.toInt()
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth
                actualHeight = (imgRatio * actualHeight).toInt()
                actualWidth = maxWidth.toInt()
            } else {
                actualHeight = maxHeight.toInt()
                actualWidth = maxWidth.toInt()
            }
        }

        // Here options still holds the full-size bounds from the first decode, so the sample size
        // is worked out from the source dimensions. For 3000x4000 to 550x733 it is 5.
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)
        // Must be cleared before the second decode, or no pixels would be loaded.
        options.inJustDecodeBounds = false
        options.inPurgeable = true
        options.inInputShareable = true
        options.inTempStorage = ByteArray(16 * 1024)

        try {
            bmp = BitmapFactory.decodeFile(realPath, options)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }

        var scaledBitmap: Bitmap? = null

        try {
            scaledBitmap =
                    Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }

        // After the real decode, outWidth and outHeight describe the sampled bitmap. These ratios
        // scale that bitmap to the exact target size.
        val ratioX = actualWidth / options.outWidth.toFloat()
        val ratioY = actualHeight / options.outHeight.toFloat()
        val middleX = actualWidth / 2.0f
        val middleY = actualHeight / 2.0f

        val scaleMatrix = Matrix()
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

        val canvas = Canvas(scaledBitmap!!)
        canvas.setMatrix(scaleMatrix)
        // The bitmap is drawn centred on the middle point, so scaling about that same point keeps
        // it centred in the canvas.
        canvas.drawBitmap(
            bmp, middleX - bmp.getWidth() / 2,
            middleY - bmp.getHeight() / 2,
            Paint(Paint.FILTER_BITMAP_FLAG)
        )

        try {
            val exif = ExifInterface(realPath)
            // A missing tag reads as 0 and leaves the matrix as the identity.
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            Log.d("EXIF", "Exif: " + orientation)
            val matrix = Matrix()
            // EXIF orientation values 6, 3 and 8 mean rotate 90, 180 and 270 degrees. Any other
            // value, including the mirrored ones, gets no rotation. A 90 or 270 degree turn swaps
            // the output width and height.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90f)
                Log.d("EXIF", "Exif: " + orientation)
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180f)
                Log.d("EXIF", "Exif: " + orientation)
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270f)
                Log.d("EXIF", "Exif: " + orientation)
            }
            try {
                scaledBitmap = Bitmap.createBitmap(
                    scaledBitmap,
                    0,
                    0,
                    scaledBitmap.getWidth(),
                    scaledBitmap.getHeight(),
                    matrix,
                    true
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }

        logger.logError("filename=======here in utils====" + filename)
        // Each read of filename makes a new timestamped path, so the name logged above and the one
        // written here can differ.
        val filename = this.filename
        try {
            FileOutputStream(filename).use { out ->
                // The data is JPEG at quality 80 even though the name ends in .png.
                scaledBitmap?.compress(Bitmap.CompressFormat.JPEG,  80, out)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return filename
    }

    fun decodeAndResizeFile(f: File): Bitmap? {
        var bitmap: Bitmap?

        val REQUIRED_SIZE = 70

        //Decode image size
        var o = BitmapFactory.Options()
        o.inJustDecodeBounds = true
        try {
            // This pass reads only the bounds. A file that is not an image gives outWidth -1, the
            // loop below then stops at once, and the scale stays 1.
            FileInputStream(f).use { BitmapFactory.decodeStream(it, null, o) }
        } catch (e: FileNotFoundException) {
            //not found
            return null
        }

        //Find the correct scale value. It should be the power of 2.
        var width_tmp = o.outWidth
        var height_tmp = o.outHeight
        var scale = 1

        while (true) {
            // The loop halves while both halves stay at least 70, so the scale is a power of 2.
            // For 1000x800 it goes to 500x400, 250x200, then 125x100, giving a scale of 8.
            if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE)
                break
            width_tmp /= 2
            height_tmp /= 2
            scale *= 2
        }

        //Decode with inSampleSize
        var o2 = BitmapFactory.Options()
        o2.inSampleSize = scale
        try {
            bitmap = FileInputStream(f).use { BitmapFactory.decodeStream(it, null, o2) }
        } catch (e: FileNotFoundException) {
            //not found
            return null
        }

        return bitmap
    }

    /*
     To delete the stored data from default pref
     */
    fun deletePref(context: Context, key: String): Boolean {
        try {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            val e = sp.edit()
            e.remove(key)
            // commit writes synchronously. This method returns false only when an exception is
            // thrown.
            e.commit()

            return true
        } catch (e1: Exception) {
            return false
        }

    }

    /**
     * Dp to px int.
     *
     * @param dp      the dp
     * @param context the context
     * @return the int
     */
    fun dpToPx(dp: Int, context: Context): Int {
        val r = context.getResources()
        // The density factor is 2 on an xhdpi screen, so 10dp gives 20px.
        return Math.round(dp * r.getDisplayMetrics().density)
    }

    /**
     * Shows a dialog offering to call the given contact number.
     *
     * @param context
     * @param heading
     * @param messgae
     * @param contactNumber
     */
    fun forced_to_call(
        context: Context,
        heading: String,
        messgae: String,
        contactNumber: String
    ) {
        // Use the Builder class for convenient dialog construction
        val builder1 = AlertDialog.Builder(context)
        builder1.setTitle(heading)
        builder1.setMessage(messgae)
        builder1.setCancelable(true)
        builder1.setPositiveButton(
            "Call",
            CallClickListener(contactNumber, context)
        )
        builder1.setNegativeButton(
            "Cancel",
            CancelClickListener
        )

        // Create the AlertDialog object and show it
        val alertDialog1 = builder1.create()
        alertDialog1.show()

    }

    private class CallClickListener(private val contact_number: String, private val context: Context) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            //contact
            val i = Intent(Intent.ACTION_CALL, Uri.parse("tel:$contact_number"))
            // ACTION_CALL dials straight away and needs the CALL_PHONE permission, otherwise a
            // SecurityException is thrown. A context that is not an Activity would also need
            // FLAG_ACTIVITY_NEW_TASK.
            ContextCompat.startActivity(context, i, null)
        }
    }

    private object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog!!.cancel()
        }
    }

    /**
     * Alert for a forced update.
     *
     * @param context the context
     */
    fun forced_update_availabile(context: Context) {
        // Use the Builder class for convenient dialog construction
        val builder1 = AlertDialog.Builder(context)
        builder1.setTitle("Forced Update")
        builder1.setMessage("Updates Available.")
        builder1.setCancelable(true)
        builder1.setPositiveButton(
            "Update",
            PlayStoreClickListener(context)
        )

        // Create the AlertDialog object and show it
        val alertDialog1 = builder1.create()
        alertDialog1.show()

    }

    private class PlayStoreClickListener(private val context: Context) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            AppUtils.callPlayStore(context)
        }
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getDeviceIMEINumber(context: Context): String? {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.getSimSerialNumber()
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getDeviceLine1Number(context: Context): String? {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.getLine1Number()
    }

    fun getDeviceModelName(): String {

        // The result reads model first, then brand, joined by "-".
        return android.os.Build.MODEL + "-" + android.os.Build.BRAND
    }

    /**
     * Gets filename.
     *
     * @return the filename
     */
    val filename: String
        get() {
            val file = File(Environment.getExternalStorageDirectory().path, ".SpartanCustomer/.Compressed")
            if (!file.exists()) {
                file.mkdirs()
            }
            // Each read creates the hidden folder if needed and returns a new name built from the
            // current millisecond. Two reads in the same millisecond give the same name.
            return file.absolutePath + "/CMP_" + System.currentTimeMillis() + ".png"
        }

    /* Get Json obj (String) from any object */
    fun getJsonFromObject(obj: Any?): String? {

        val gson = Gson()
        return gson.toJson(obj)
    }

    /*
      To retrieve the stored boolean from default pref
     */
    fun getPrefBoolean(context: Context, key: String): Boolean {
        try {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            // Returns false both when the key is absent and when reading fails.
            return sp.getBoolean(key, false)

        } catch (e: Exception) {
            return false
        }

    }

    /*
     Retrieve the stored integer from default pref
    */
    fun getPrefInt(context: Context, key: String): Int {
        try {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            return sp.getInt(key, 0)
        } catch (e: Exception) {
            return 0
        }

    }

    /*To retrieve the stored string from default pref*/
    fun getPrefString(context: Context, key: String): String {
        try {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            // Returns an empty string both when the key is absent and when reading fails.
            return sp.getString(key, "")

        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }

    /**
     * Gets real path from uri.
     *
     * @param contentURI the content uri
     * @param context    the context
     * @return the real path from uri
     */
    fun getRealPathFromURI(contentURI: String, context: Context): String {
        val uri = Uri.parse(contentURI)
        val cursor = context.getContentResolver()
            .query(uri, null, null, null, null)
        // Without a cursor, the URI's own path is used as the file path.
        return if (cursor == null) {
            uri.getPath()
        } else cursor.use {
            cursor.moveToFirst()

            // The path is taken from the first row's DATA column.
            val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)

            cursor.getString(index)
        }
    }

    /**
     * Gets simple date.
     *
     * @param date1 the date 1
     * @return the simple date
     */
    fun getSimpleDate(date1: String): String {
        val formatter = SimpleDateFormat("dd-MM-yy HH:mm a")
        val output = SimpleDateFormat("dd.MM.yyyy")
        var d = Date()
        try {
            d = formatter.parse(date1)
        } catch (e: ParseException) {
            // Text that is not in the expected form is returned as it is.
            e.printStackTrace()
            return date1
        }

        // A two-digit year in the input comes out as four digits, for example "dd-MM-yy" becomes
        // "dd.MM.yyyy".
        return output.format(d)

    }

    fun hasConnection(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Wi-Fi is checked first, then mobile. The active network is checked last so other
        // transports also count.
        var networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        if (networkInfo != null && networkInfo.isConnected()) {
            return true
        }
        networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        if (networkInfo != null && networkInfo.isConnected()) {
            return true
        }
        networkInfo = cm.getActiveNetworkInfo()
        return networkInfo != null && networkInfo.isConnected()

    }

    private var mProgressBar: ProgressBar? = null
    private var progressDialog: ProgressDialog? = null

    fun hideLoadingProgress() {
        // The reference is kept after dismiss, and dismissing an already dismissed dialog has no
        // effect.
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    fun hideProgress() {
        // Must follow showProgress. With no bar yet, the !! throws.
        mProgressBar!!.setVisibility(View.GONE)
    }

    fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        val currentFocus = activity.getCurrentFocus()
        // With no focused view there is no window token, so the keyboard is left as it is.
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * To check whether the Edit Text is empty, ignoring surrounding whitespace
     */
    fun isEmpty(etText: EditText): Boolean {
        val str = etText.getText().toString()
        var st = 0
        var et = str.length - 1
        var startFound = false
        // trim characters <= ' ' from both ends
        while (st <= et) {
            val ch = str[if (startFound) et else st]
            // Every char up to and including ' ' counts as blank, the same rule String.trim uses.
            // "  a " trims to "a", and an all-blank text leaves st past et, giving an empty
            // result.
            if (ch <= ' ') {
                if (startFound) {
                    et--
                } else {
                    st++
                }
            } else {
                if (startFound) {
                    break
                } else {
                    startFound = true
                }
            }
        }
        val substring = str.subSequence(st, et + 1).toString()

        return substring.length <= 0
    }

    fun isValidMail(email: String): Boolean {

        var EMAIL_STRING = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})\$"

        val pattern = Pattern.compile(EMAIL_STRING)
        val matcher = pattern.matcher(email)
        return matcher.matches()
    }

    /**
     * To check whether the mobile number is valid
     */
    fun isValidMobile(phone: String): Boolean {
        var check = false
        if (Pattern.matches("[0-9]+", phone)) {
            // True only for exactly 12 digits, such as "919876543210".
            if (phone.length < 12 || phone.length > 12) {
                check = false
            } else {
                check = true
            }
        } else {
            check = false
        }
        return check
    }

    /*To store a boolean value in default pref*/
    fun putPrefBoolean(context: Context, key: String, value: Boolean) {
        try {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            val e = sp.edit()

            e.putBoolean(key, value)
            e.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /*To store an int value in default pref*/
    fun putPrefInt(context: Context, key: String, value: Int) {
        try {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            val e = sp.edit()
            e.putInt(key, value)
            e.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /*To store a string value in default pref*/
    fun putPrefString(context: Context, key: String, value: String) {
        try {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            val e = sp.edit()
            e.putString(key, value)
            e.commit()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }

    }

    /**
     * Px to dp int.
     *
     * @param px      the px
     * @param context the context
     * @return the int
     */
    fun pxToDp(px: Int, context: Context): Int {
        val r = context.getResources()
        return Math.round(px / r.getDisplayMetrics().density)
    }

    /**
     * Sets the label colour of a TextInputLayout through reflection.
     */
    fun setInputTextLayoutColor(color: Int, textInputLayout: TextInputLayout) {
    /*Note: Despite being private final, the value of the variable can still be changed using Reflection.*/

        try {
            // getDeclaredField on javaClass sees only fields of the exact runtime class. On a
            // subclass of TextInputLayout this throws, and the exception is caught, leaving the
            // colours unchanged.
            val fadeField = textInputLayout.javaClass.getDeclaredField("mFocusedTextColor")
            fadeField.isAccessible = true
            // A single empty state set matches every state, so the same colour applies whether the
            // field is focused or not.
            val states = arrayOf(intArrayOf())
            val colors = intArrayOf(color)
            val myList = ColorStateList(states, colors)
            fadeField.set(textInputLayout, myList)

            val textColor = TextInputLayout::class.java.getDeclaredField("mDefaultTextColor")
            textColor.isAccessible = true

            textColor.set(textInputLayout, myList)

            val method =
                textInputLayout.javaClass.getDeclaredMethod("updateLabelState", Boolean::class.javaPrimitiveType)
            method.isAccessible = true
            // Forces the label to redraw with the new colours.
            method.invoke(textInputLayout, true)


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Set a custom alert at the top of the screen
     *
     * @param message
     * @param context
     */
    fun showAlert(message: String?, context: Context) {
        // context must be an Activity, otherwise the cast throws.
        val alert = Alerter.create(context as Activity)
        alert.hideIcon()
        alert.setBackgroundColorRes(R.color.colorNotificationRed)
        alert.setText(message)
        alert.setDuration(10000L)
        alert.show()
    }

    /**
     * Set a custom alert at the top of the screen
     *
     * @param message
     * @param context
     */
    fun showAlertSuccess(message: String, context: Context) {
        val alert = Alerter.create(context as Activity)
        alert.hideIcon()
        alert.setBackgroundColorRes(R.color.colorNotificationGreen)
        alert.setText(message)
        alert.setDuration(10000L)
        alert.show()
    }

    /*To show a progress dialog*/
    fun showLoadingProgress(context: Context, msg: String) {

        // Only one dialog is tracked. Any earlier one is dismissed first so it is not left showing
        // with no reference.
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
        progressDialog = ProgressDialog(context)
        progressDialog!!.setMessage(msg)

        progressDialog!!.show()
    }

    /**
     * Set a custom alert at the top of the screen
     *
     * @param context
     */
    fun showNoInternetAlert(context: Activity) {
        val alert = Alerter.create(context)
        alert.setIcon(R.drawable.ic_cancel)
        alert.setBackgroundColorRes(R.color.colorNotificationRed)
        alert.setText("No Internet Connection")
        alert.setDuration(10000L)
        alert.show()
    }

    /**
     * Set a custom alert at the top of the screen
     *
     * @param context
     */
    fun showNoServerAlert(context: Activity) {
        val alert = Alerter.create(context)
        alert.setBackgroundColorRes(R.color.colorNotificationRed)
        alert.setText("Server Connection Failed")
        alert.setDuration(5000L)
        alert.show()
    }

    fun showProgress(context: Context) {
        if (mProgressBar != null) {
            // An earlier bar is only hidden. Its overlay stays attached to the root, and each call
            // adds another overlay.
            mProgressBar!!.setVisibility(View.GONE)
        }

        val mainLay =
            (context as Activity).findViewById<ViewGroup>(android.R.id.content).getRootView() as ViewGroup
        mProgressBar = ProgressBar(context, null, android.R.attr.progressBarStyle)
        mProgressBar!!.setIndeterminate(true)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        val rl = RelativeLayout(context)
        rl.setGravity(Gravity.CENTER)
        rl.addView(mProgressBar)
        // The overlay fills the whole root view, with the bar centred in it.
        mainLay.addView(rl, params)
        mProgressBar!!.setVisibility(View.VISIBLE)
    }

    fun showSnackbBar(view: View, msg: String) {

        Snackbar.make(view, msg, Snackbar.LENGTH_LONG)
            .setAction("Action", null).show()
    }

    /**
     * To show a toast
     */
    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Alert for an optional update.
     *
     * @param context the context
     */

    fun update_availabile(context: Context) {
        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(context)
        builder.setTitle(" Update")
        builder.setMessage("Updates Available.")
        builder.setCancelable(true)
        builder.setPositiveButton(
            "Update",
            CancelUpdateClickListener
        )
        builder.setNegativeButton(
            "Remind later",
            RemindLaterClickListener
        )

        // Create the AlertDialog object and show it
        val alertDialog = builder.create()
        alertDialog.show()

    }

    private object CancelUpdateClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog!!.cancel()
        }
    }

    private object RemindLaterClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog!!.cancel()
        }
    }
}
