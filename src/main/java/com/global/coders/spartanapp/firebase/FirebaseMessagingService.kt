/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * ComplaintTrackingActivity. onMessageReceived takes the complaint, user and status values from
 * the data payload and the body from the notification part, then hands them to showNotification.
 * showNotification puts the first three into intent extras, puts status in the title and the body
 * in the text, and posts the result under a fixed id.
 */
package com.global.coders.spartanapp.firebase

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import android.support.v4.app.NotificationCompat
import com.global.coders.spartanapp.ComplaintTrackingActivity
import com.global.coders.spartanapp.R
import com.global.coders.spartanapp.utilities.AppConfig
import com.global.coders.spartanapp.utilities.Logger
import com.google.firebase.messaging.RemoteMessage

class FirebaseMessagingService: com.google.firebase.messaging.FirebaseMessagingService(){

    internal var logger: Logger = Logger(AppConfig.APP_NAME, FirebaseMessagingService::class.java)
    private fun showNotification(complaint:String,user:String,status:String, content:String) {
        logger.e("complaint=" + complaint)
        val intent = Intent(this, ComplaintTrackingActivity::class.java)
        // NEW_TASK is required to start an activity from a service context, and CLEAR_TOP removes
        // any activities above an existing ComplaintTrackingActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val b = Bundle()
        b.putString("complaint", complaint)
        b.putString("user", user)
        b.putString("status", status)
        intent.putExtras(b)

        logger.e("inside notification receive")
        // With request code 0 and FLAG_UPDATE_CURRENT, a newer message's extras replace those held
        // by the existing pending intent, and FLAG_ONE_SHOT lets it be sent only once.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this)
                .setAutoCancel(true)
                .setContentTitle("Your Complaint $status")
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_launcher)
                .setSound(defaultSound)
                .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Because every message uses this same id, a new notification replaces the one already
        // shown instead of adding a second one.
        val notificationId=1410
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        logger.e("inside notification receive")
        logger.e("message=" + remoteMessage!!.data)
        // A string template turns a missing key into the text "null", not a null value, so a
        // message without "status" gives the title "Your Complaint null".
        val complaint="${remoteMessage.data["complaint"]}"
        val user="${remoteMessage.data["user"]}"
        val status="${remoteMessage.data["status"]}"
        logger.e("user=" +user)
        logger.e("status=" +status)
        // If the message has no notification part, the safe call gives null and the template turns
        // it into the text "null".
        val content="${remoteMessage.notification?.body}"
        logger.e("content=" + remoteMessage.notification?.body)
        showNotification(complaint, user, status, content)

    }

}
