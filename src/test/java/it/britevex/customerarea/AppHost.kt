package it.britevex.customerarea

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.auth.FirebaseAuth
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The host's part under Robolectric: launches activities as Android would and runs the main looper. */
object AppHost {
    val app get() = RuntimeEnvironment.getApplication()
    private var prepared: Application? = null

    /** Creates the content providers the manifest declares, as Android does when it starts the app. */
    fun installProviders() {
        if (prepared === app) return
        prepared = app
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        providers?.sortedByDescending { it.initOrder }?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /**
     * A fresh start for a test: the backend stand-in's seed reloaded, nobody signed in, the
     * manifest's providers created.
     */
    fun fresh() {
        TestBackend.reset()
        FirebaseAuth.getInstance().signOut()
        controllers.clear()
        forgetEarlierProcess()
        installProviders()
    }

    /**
     * Robolectric gives each test a new Application in the same JVM: the libraries' process-wide
     * caches, empty when Android starts a process, would still hold an earlier test's objects
     * (its Application in the view-model factory, its storage roots in FileProvider, its
     * activities in AppCompat's list of delegates).
     */
    private fun forgetEarlierProcess() {
        field(ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance").set(null, null)
        (field(FileProvider::class.java, "sCache").get(null) as MutableMap<*, *>).clear()
        (field(AppCompatDelegate::class.java, "sActivityDelegates").get(null) as MutableCollection<*>).clear()
    }

    private fun field(cls: Class<*>, name: String) = cls.getDeclaredField(name).apply { isAccessible = true }

    /** A pull on a SwipeRefreshLayout: Robolectric never ends the spinner's animation, which calls the listener. */
    fun pullToRefresh(layout: SwipeRefreshLayout) {
        (field(SwipeRefreshLayout::class.java, "mListener").get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Signs [email] in with the Auth stand-in, creating the account first if needed; the backend
     * stand-in's seed gives mario.rossi@example.com customer codes D123456 and B654321.
     */
    fun signIn(email: String = "mario.rossi@example.com", password: String = "Password1") {
        val auth = FirebaseAuth.getInstance()
        if (auth.signInWithEmailAndPassword(email, password).exception != null)
            auth.createUserWithEmailAndPassword(email, password)
    }

    /** Resolves the launcher's intent (the enabled icon alias) to its target activity and starts it. */
    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val target = app.packageManager.getActivityInfo(intent.component!!, 0).targetActivity
        return start(intent, Class.forName(target))
    }

    fun start(intent: Intent, cls: Class<*> = Class.forName(intent.component!!.className)): Activity {
        installProviders()
        val controller = Robolectric.buildActivity(cls.asSubclass(Activity::class.java), intent).setup()
        controller.windowFocusChanged(true)
        controllers[controller.get()] = controller
        return controller.get()
    }

    private val controllers = HashMap<Activity, ActivityController<out Activity>>()

    /** The controller of an activity started here, to move it through its lifecycle (e.g. pause().resume()). */
    fun controller(activity: Activity): ActivityController<out Activity> = controllers.getValue(activity)

    /** Runs the main looper until [done] holds or [ms] pass, letting the app's background calls finish. */
    fun runUntil(ms: Long = 5000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Waits for the activity the app starts next and starts it, as Android would. */
    fun next(ms: Long = 5000): Activity {
        var intent: Intent? = null
        runUntil(ms) { intent = shadowOf(app).nextStartedActivity; intent != null }
        return start(intent ?: error("no activity was started"))
    }

    /** The texts of the visible text views on the activity's screen. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Saves a PNG of the activity's window. */
    fun snapshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
