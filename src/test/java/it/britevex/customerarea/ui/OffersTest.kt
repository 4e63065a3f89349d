/*
 * Follows the path without a user from the launcher through StartActivity's offers button to
 * OffersActivity, then reads the screen back as visible texts filtered to known section headers
 * and offer names. One test checks the list per tab and that an offer's button opens
 * WebViewActivity on that offer's link; the other sends the activity's saved state through a
 * Parcel, as the system does for a stopped activity, and checks the recreated fragment still holds
 * the offers in its arguments.
 */
package it.britevex.customerarea.ui

import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.britevex.customerarea.AppHost
import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.SaleOffer
import it.britevex.customerarea.ui.offers.OfferFragment
import it.britevex.customerarea.ui.offers.OffersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The public offers, reached from the launcher with nobody signed in. */
@RunWith(RobolectricTestRunner::class)
class OffersTest {
    /**
     * Only these texts count in listed, so other texts on the cards don't change the sequence
     * compared.
     */
    private val headersAndOffers = setOf(
        "Offerte Privati", "Offerte Business",
        "Luce Casa Verde", "Luce Business Fissa", "Gas Casa", "Gas Business"
    )

    /** Launcher -> StartActivity -> its offers button -> OffersActivity, shown once the offers arrive. */
    private fun openOffers(): ActivityController<OffersActivity> {
        AppHost.fresh()
        AppHost.launch()
        val start = AppHost.next() as StartActivity
        start.findViewById<Button>(R.id.buttonOffers).performClick()
        val intent = shadowOf(AppHost.app).nextStartedActivity
        // Built with Robolectric here rather than AppHost.start so the caller gets the controller
        // to drive the lifecycle.
        val controller = Robolectric.buildActivity(OffersActivity::class.java, intent).setup()
        // The first offer's name showing means the fetched list has been bound.
        assertTrue(AppHost.runUntil { "Luce Casa Verde" in AppHost.texts(controller.get()) })
        return controller
    }

    /**
     * Keeps the order in which AppHost.texts walks the view tree, so the assertions check section
     * order too.
     */
    private fun listed(activity: OffersActivity) = AppHost.texts(activity).filter { it in headersAndOffers }

    @Test
    fun offersListedPerTabAndSectionOpenTheirPage() {
        val offers = openOffers().get()
        // The first tab lists one offer in each section, private before business.
        assertEquals(listOf("Offerte Privati", "Luce Casa Verde", "Offerte Business", "Luce Business Fissa"), listed(offers))

        // Tab index 1 switches both sections to the gas offers.
        offers.binding.tabLayout.getTabAt(1)!!.select()
        AppHost.runUntil { "Gas Casa" in AppHost.texts(offers) }
        assertEquals(listOf("Offerte Privati", "Gas Casa", "Offerte Business", "Gas Business"), listed(offers))

        cardOf(offers, "Gas Business").findViewById<Button>(R.id.moreBtn).performClick()
        // AppHost.next waits for the intent the button started and starts WebViewActivity from it.
        val page = AppHost.next() as WebViewActivity
        assertEquals("https://service.example/offerte/gas-biz",
            shadowOf(page.findViewById<WebView>(R.id.offerWebView)).lastLoadedUrl)
    }

    /**
     * Leaving for an offer's page stops OffersActivity and Android keeps its saved state as a
     * parcel; the fragment restored from it must still hold the offers (read from its arguments
     * right after onCreate: the activity's own refetch would replace it later).
     */
    @Test
    fun offersSurviveTheSavedStateWhenLeavingForTheirPage() {
        val controller = openOffers()
        cardOf(controller.get(), "Luce Casa Verde").performClick()
        assertEquals(WebViewActivity::class.java.name, shadowOf(AppHost.app).nextStartedActivity.component!!.className)

        val state = Bundle()
        // Pause and stop come before saveInstanceState, then destroy, in the order of a real
        // leave.
        controller.pause().stop().saveInstanceState(state).destroy()
        val parcel = Parcel.obtain()
        // Writing and reading back through a Parcel marshals every value in the bundle, which an
        // in-memory Bundle would not.
        parcel.writeBundle(state)
        // Rewinds to the start, or readBundle would read from the end of the data.
        parcel.setDataPosition(0)
        // The test's class loader is passed so the classes inside the bundle resolve on read.
        val restoredState = parcel.readBundle(javaClass.classLoader)!!
        // The parcel goes back to the pool once the bundle has been read.
        parcel.recycle()

        // Only create runs, so the fragment is checked before the activity's refetch can replace
        // it.
        val restored = Robolectric.buildActivity(OffersActivity::class.java, controller.intent).create(restoredState).get()
        // single fails if the restore left no fragment or more than one.
        val fragment = restored.supportFragmentManager.fragments.single() as OfferFragment
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val list = fragment.requireArguments().getSerializable("offersList") as List<SaleOffer>
        assertEquals(listOf("Luce Casa Verde" to "https://service.example/offerte/luce-casa", "Luce Business Fissa" to "https://service.example/offerte/luce-biz"),
            list.map { it.name to it.websiteLink })
    }

    /**
     * Looks only at the RecyclerView's attached children, so a card that is not laid out is
     * reported as missing.
     */
    private fun cardOf(activity: OffersActivity, name: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.offerRecycler)
        for (i in 0 until list.childCount) {
            val card = list.getChildAt(i)
            // The safe call skips a child without a name view.
            if (card.findViewById<TextView>(R.id.saleOfferName)?.text == name) return card
        }
        error("no card for $name")
    }
}
