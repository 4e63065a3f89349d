package it.britevex.customerarea

import android.widget.Button
import com.airbnb.lottie.LottieAnimationView
import it.britevex.customerarea.ui.StartActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): the backend stand-in runs, the app is launched through its launcher alias,
 * and the screen it reaches is printed and saved as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun launcherWithoutUserReachesStartScreen() {
        AppHost.fresh()
        AppHost.launch()
        val screen = AppHost.next()
        AppHost.runUntil(1000)
        println("Screen: ${screen.javaClass.simpleName}")
        AppHost.texts(screen).forEach { println("  $it") }
        AppHost.snapshot(screen, File("target/start.png"))

        assertTrue(screen is StartActivity)
        assertTrue(screen.findViewById<Button>(R.id.buttonRegister).isShown)
        assertTrue(screen.findViewById<Button>(R.id.buttonOffers).isShown)
        assertTrue(AppHost.runUntil { screen.findViewById<LottieAnimationView>(R.id.imageView).composition != null })
    }
}
