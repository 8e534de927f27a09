package com.renrevia.app.tripuranewsofficial

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService(){

    /**
     * In the background, the system tray shows notification messages itself, so this runs mainly
     * in the foreground. Data-only messages have no notification block and show nothing here.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.notification !=null ){
            showNotification(remoteMessage.notification?.title,remoteMessage.notification?.body)
        }

    }

    private fun showNotification(title: String?, body: String?) {

        val mNotificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        //Check if the Android Version is greater than Oreo ( 8.0 = 26 = Oreo ) or not
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //This condition is compulsory for Notification In Oreo
            val notificationChannel = NotificationChannel("GEN", "GENERAL",NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = "New Notification Alert!"
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.lockscreenVisibility
            notificationChannel.sound
            //Set Notification's Light Colour
            notificationChannel.lightColor = applicationContext.getColor(R.color.last2)
            // Once a channel id exists on a device, importance, lights and vibration can no longer
            // be changed from code; only the name and description are updated.
            mNotificationManager.createNotificationChannel(notificationChannel)

        }

        //Channel ID For Notification = "GEN"
        val notificationBuilder = NotificationCompat.Builder(applicationContext, "GEN")
            .setSmallIcon(R.drawable.ic_logovector)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_MAX)

        //Pick the small icon by API level.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            //Set Alpha Channel Logo - Light Icon With Transparent Background.
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_logo)
        } else {
            //Above API 21 , We Use Vector Icon.
            notificationBuilder.setSmallIcon(R.drawable.ic_logovector)
        }

        //Handle The BackStack Manager
        var targetIntent = Intent(this, SplashScreen::class.java)
        var stackBuilder = TaskStackBuilder.create(applicationContext)
        stackBuilder.addNextIntent(targetIntent)
        // Android 12 and later reject a PendingIntent without a mutability flag. Below that,
        // FLAG_UPDATE_CURRENT reuses request code 0 and replaces the old intent's extras.
        val pendingIntent = if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)
        }else{
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        }


        //Finalise The Notification Builder
        notificationBuilder.setContentIntent(pendingIntent)
        // With a fixed id of 1, each new message replaces the previous notification instead of
        // stacking.
        mNotificationManager.notify(1, notificationBuilder.build())

    }
}
