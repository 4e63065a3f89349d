/*
 * Runs MyFirebaseMessagingService, built and created by Robolectric, against AppHost's test
 * backend. A new token must be stored in AppPreferences and reach the backend under the signed-in
 * user's uid. A received notification message must be posted on the default channel and, when
 * tapped, open the splash screen.
 */
package it.britevex.customerarea.utility

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.RemoteMessage
import it.britevex.customerarea.AppHost
import it.britevex.customerarea.R
import it.britevex.customerarea.TestBackend
import it.britevex.customerarea.data.model.UsersRequest
import it.britevex.customerarea.ui.SplashScreenActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The messaging service sends a new token to the backend and shows a received message. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    /**
     * A new service instance for each call, already through onCreate.
     */
    private fun service() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    @Test
    fun newTokenIsStoredAndSentForTheSignedInUser() {
        AppHost.fresh()
        AppHost.signIn("push.token@example.com")
        val user = FirebaseAuth.getInstance().currentUser!!
        // checkUser runs first for the signed-in user with a "stub-token-<uid>" token, before any
        // device token arrives.
        runBlocking { GenericUtils.checkUser(UsersRequest(id = user.uid, email = user.email), "stub-token-${user.uid}") }

        service().onNewToken("device-token-1")

        assertEquals("device-token-1", AppPreferences.notificationToken)
        // The backend call completes later, so the test polls until the body stored for this uid
        // carries the new token.
        assertTrue(AppHost.runUntil {
            TestBackend.server.pushToken(user.uid)?.get("notificationToken")?.asString == "device-token-1"
        })
    }

    @Test
    fun receivedMessageIsShownAndOpensTheApp() {
        AppHost.fresh()
        // A notification message as FCM delivers it to the service.
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Nuova bolletta")
            putString("gcm.n.body", "La bolletta di marzo è disponibile")
        })

        service().onMessageReceived(message)

        val manager = AppHost.app.getSystemService(NotificationManager::class.java)
        // Exactly one notification must be posted; single() fails on none or several.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Nuova bolletta", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("La bolletta di marzo è disponibile", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The channel created at start (CustomerAreaApplication.onCreate) carries it.
        assertEquals(AppHost.app.getString(R.string.default_notification_channel_id), shown.channelId)
        assertNotNull(manager.getNotificationChannel(shown.channelId))

        // Firing the notification's content intent must start the splash screen.
        shown.contentIntent.send()
        assertTrue(AppHost.next() is SplashScreenActivity)
    }
}
