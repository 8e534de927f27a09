/*
 * Feeds RemoteMessage objects straight to MyFirebaseMessagingService.onMessageReceived and
 * inspects the NotificationManager through Robolectric's shadow. A message with a notification
 * block must post notification 1 on channel GEN with the given title and body, and a tap on it
 * must open the splash screen. A message with only data fields must post nothing.
 */
package com.renrevia.app.tripuranewsofficial

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class MyFirebaseMessagingServiceTest : AppTest() {
    private val notifications = RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Each pair becomes a string entry in the Bundle that RemoteMessage wraps; with no pairs the
     * message is empty.
     */
    private fun message(vararg fields: Pair<String, String>) =
        RemoteMessage(Bundle().apply { fields.forEach { putString(it.first, it.second) } })

    @Test
    fun notificationMessagePostsOnChannelGen() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // the notification block as FCM delivers it
        service.onMessageReceived(message("gcm.n.e" to "1", "gcm.n.title" to "Today's papers", "gcm.n.body" to "Nine papers are in"))

        val posted = shadowOf(notifications).getNotification(1)
        assertEquals("GEN", posted.channelId)
        // The GEN channel is expected to exist with its light colour set to the app's last2
        // colour.
        assertEquals(service.getColor(R.color.last2), notifications.getNotificationChannel("GEN").lightColor)
        assertEquals("Today's papers", shadowOf(posted).contentTitle)
        assertEquals("Nine papers are in", shadowOf(posted).contentText)
        // savedIntents.last() is the intent behind the PendingIntent that a tap would fire.
        val tap = shadowOf(posted.contentIntent).savedIntents.last()
        assertEquals(SplashScreen::class.java.name, tap.component!!.className)
    }

    @Test
    fun dataOnlyMessagePostsNothing() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(message("paperName" to "NEColors"))
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }
}
