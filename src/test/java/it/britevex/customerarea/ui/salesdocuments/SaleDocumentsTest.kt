package it.britevex.customerarea.ui.salesdocuments

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import it.britevex.customerarea.AppHost
import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.R
import it.britevex.customerarea.adapter.SaleDocumentAdapter
import it.britevex.customerarea.ui.filters.FiltersPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Bills, their filters and a bill with its PDF, reached from the main screen of
 * the seeded user mario.rossi@example.com: 9 sale documents over 2023-2024, 5 to a page.
 */
@RunWith(RobolectricTestRunner::class)
class SaleDocumentsTest {
    private val page1 = listOf("2024", "FT24/000120", "FT24/000088", "FT24/000015", "2023", "FT23/000412", "FT23/000377")

    @Before
    fun setUp() {
        AppHost.fresh()
        clearState()
    }

    @After
    fun tearDown() = clearState()

    /** The bills cache (Room) and the chosen filters outlive a test: each starts without them. */
    private fun clearState() {
        runBlocking { CustomerAreaApplication().repository.deleteSaleDocuments() }
        FiltersPreferences.resetFilter()
        SaleDocumentsFragment.userFiltersString = ""
    }

    /** Signs [email] in, launches the app and opens the bills tab of the main screen. */
    private fun openBills(email: String = "mario.rossi@example.com"): Activity {
        AppHost.signIn(email)
        AppHost.launch()
        val main = AppHost.next()
        // The tabs answer once the user has arrived and the first tab is shown.
        waitFor { (main as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.frame_fragmentholder) != null }
        main.findViewById<View>(R.id.navigation_bills).performClick()
        waitFor { main.findViewById<View>(R.id.sale_documents_recycler) != null }
        return main
    }

    /** Waits as long as a slow machine may need; returns as soon as [done] holds. */
    private fun waitFor(done: () -> Boolean) = AppHost.runUntil(20000, done)

    private fun assertRows(activity: Activity, expected: List<String>) {
        waitFor { rows(activity) == expected }
        assertEquals(expected, rows(activity))
    }

    /** The rows of the bills list, none while it is not shown. */
    private fun rows(activity: Activity): List<String?> {
        val list = activity.findViewById<RecyclerView?>(R.id.sale_documents_recycler)
        val adapter = list?.adapter as? SaleDocumentAdapter
        if (adapter == null || !list.isShown) return emptyList()
        return (0 until adapter.itemCount).map { adapter.getItemAtPosition(it)?.number }
    }

    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /** Taps the chip labelled [label] in the filters list, scrolling to it. */
    private fun tapChip(activity: Activity, label: String) {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerFilters)
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            waitFor { list.findViewHolderForAdapterPosition(i) != null }
            val item = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (item.findViewById<TextView>(R.id.filterText)?.text == label) {
                item.performClick()
                return
            }
        }
        error("no chip $label")
    }

    /** Like AppHost.runUntil, also moving the main looper's clock on (the PDF waits 300 ms on it). */
    private fun runClockUntil(done: () -> Boolean) =
        AppHost.runUntil(20000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    @Test
    fun billsListedByYearAndNextPageLoadedOnScroll() {
        val main = openBills()
        assertRows(main, page1)
        assertTrue(AppHost.texts(main).containsAll(listOf("2024", "FT24/000120")))
        assertFalse(shown(main, R.id.veilRecyclerView))

        // Back on the tab, the first page comes from the cache; scrolling to its end still loads
        // the second page, continuing 2023 without a second header.
        main.findViewById<View>(R.id.navigation_users).performClick()
        waitFor { main.findViewById<View>(R.id.sale_documents_recycler) == null }
        main.findViewById<View>(R.id.navigation_bills).performClick()
        assertRows(main, page1)
        val all = page1 + listOf("NC23/000012", "FT23/000230", "FT23/000150", "FT23/000101")
        main.findViewById<RecyclerView>(R.id.sale_documents_recycler).scrollBy(0, 5000)
        assertRows(main, all)

        // The last page was loaded: scrolling on asks for nothing more.
        main.findViewById<RecyclerView>(R.id.sale_documents_recycler).scrollBy(0, 5000)
        AppHost.runUntil(1000)
        assertEquals(all, rows(main))
    }

    /** Back on the list (as from a bill), scrolling loads every next page: the seed gives this account 3. */
    @Test
    fun backOnTheListEveryNextPageLoadsOnScroll() {
        val main = openBills("giulia.conti@example.com")
        val bills = listOf("2022") + (11 downTo 1).map { "FT22/%06d".format(it) }
        assertRows(main, bills.take(6))
        AppHost.controller(main).pause().stop().restart().resume()
        assertRows(main, bills.take(6))
        main.findViewById<RecyclerView>(R.id.sale_documents_recycler).scrollBy(0, 5000)
        assertRows(main, bills.take(11))
        main.findViewById<RecyclerView>(R.id.sale_documents_recycler).scrollBy(0, 5000)
        assertRows(main, bills)
    }

    @Test
    fun withNoBillsTheErrorCardReplacesThePlaceholders() {
        // The seed gives this account only D222222, which has no sale documents.
        val main = openBills("anna.neri@example.com")
        assertTrue(waitFor { shown(main, R.id.errorCard) })
        assertFalse(shown(main, R.id.filterErrorCard))
        assertFalse(shown(main, R.id.veilRecyclerView))
        assertEquals(emptyList<String>(), rows(main))
    }

    @Test
    fun filtersAppliedKeptMatchingNoneAndReset() {
        val main = openBills()
        assertRows(main, page1)

        main.findViewById<View>(R.id.addFiltersBtn).performClick()
        waitFor { main.findViewById<View>(R.id.recyclerFilters) != null }
        tapChip(main, "B654321")
        tapChip(main, "Luce")
        main.findViewById<View>(R.id.buttonFilter).performClick()
        assertRows(main, listOf("2024", "FT24/000120", "2023", "FT23/000150"))
        assertTrue(shown(main, R.id.addFiltersSelectedBtn))
        assertTrue(FiltersPreferences.flag_luce && FiltersPreferences.costumerCodes_list.toSet() == setOf("B654321"))

        // The kept choice comes back on the filters screen; adding credit notes matches nothing.
        main.findViewById<View>(R.id.addFiltersSelectedBtn).performClick()
        waitFor { main.findViewById<View>(R.id.recyclerFilters) != null }
        tapChip(main, "Nota di credito")
        main.findViewById<View>(R.id.buttonFilter).performClick()
        assertTrue(waitFor { main.findViewById<View>(R.id.filterErrorCard)?.visibility == View.VISIBLE })
        assertFalse(shown(main, R.id.errorCard))
        assertTrue(AppHost.texts(main).contains(main.getString(R.string.sale_documents_filter_empty_message)))
        assertEquals(emptyList<String>(), rows(main))
        // Pulled to refresh, the same filters still show the filter card only.
        AppHost.pullToRefresh(main.findViewById(R.id.swipe))
        AppHost.runUntil(2000)
        assertTrue(shown(main, R.id.filterErrorCard))
        assertFalse(shown(main, R.id.errorCard))

        // Reset and back: all the user's bills again, no filter kept.
        main.findViewById<View>(R.id.addFiltersSelectedBtn).performClick()
        waitFor { main.findViewById<View>(R.id.recyclerFilters) != null }
        main.findViewById<View>(R.id.resetFilterButton).performClick()
        main.findViewById<View>(R.id.filterBack).performClick()
        waitFor { main.findViewById<View>(R.id.sale_documents_recycler) != null }
        assertRows(main, page1)
        assertFalse(shown(main, R.id.filterErrorCard))
        assertTrue(shown(main, R.id.addFiltersBtn))
        assertFalse(FiltersPreferences.isFilterSet())

        // Reset, then Luce: Luce alone is applied, once.
        resetFilters(main)
        tapChip(main, "Luce")
        main.findViewById<View>(R.id.buttonFilter).performClick()
        assertRows(main, listOf("2024", "FT24/000120", "FT24/000088", "2023", "FT23/000377", "NC23/000012", "FT23/000150"))
        assertTrue(FiltersPreferences.flag_luce)
    }

    /** A stored filter tapped off shows unselected, also after scrolling away and back (its card bound again). */
    @Test
    fun aFilterTappedOffStaysUnselectedAfterScrolling() {
        val main = openBills()
        assertRows(main, page1)
        FiltersPreferences.flag_pag = true
        main.findViewById<View>(R.id.addFiltersBtn).performClick()
        waitFor { main.findViewById<View>(R.id.recyclerFilters) != null }
        tapChip(main, "Pagato")
        val list = main.findViewById<RecyclerView>(R.id.recyclerFilters)
        for (position in listOf(list.adapter!!.itemCount - 1, 0, 8)) {
            list.scrollToPosition(position)
            AppHost.runUntil(200)
        }
        val card = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.filterText) }.single { it.text == "Pagato" }
        assertEquals(main.getColor(R.color.filter_unselected_button_text), card.currentTextColor)
    }

    @Test
    fun billShownAndItsPdfWrittenAndOfferedToAViewer() {
        val main = openBills()
        assertRows(main, page1)
        main.findViewById<RecyclerView>(R.id.sale_documents_recycler).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val bill = AppHost.next()
        assertEquals("FT24-000120", bill.intent.getStringExtra("number"))
        assertTrue(waitFor { AppHost.texts(bill).contains("Corso Como 10") })
        assertTrue(AppHost.texts(bill).containsAll(listOf("FT24/000120", "Milano", "20/3/2024", "10/4/2024", "Da pagare")))

        val folder = File(AppHost.app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Bollette_BriteVex")
        val app = shadowOf(AppHost.app)
        app.checkActivities(true)

        // Without a PDF viewer: the file is written, nothing starts, the store error shows.
        bill.findViewById<View>(R.id.billPdfExtendedButton).performClick()
        assertTrue(runClockUntil { AppHost.texts(bill).contains(bill.getString(R.string.sale_documents_details_sneaker_pdf_error)) })
        assertTrue(File(folder, "FT24-000120_dettaglio.pdf").readText().startsWith("%PDF"))
        assertNull(app.nextStartedActivity)

        // With one: the bill's PDF is offered to it through the app's file provider.
        val viewer = ComponentName("org.example.pdfviewer", "org.example.pdfviewer.ViewerActivity")
        shadowOf(AppHost.app.packageManager).apply {
            addActivityIfNotPresent(viewer)
            addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataType("application/pdf")
            })
        }
        bill.findViewById<View>(R.id.billPdfButton).performClick()
        assertTrue(runClockUntil { app.peekNextStartedActivity() != null })
        val view = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertEquals("it.britevex.customerarea.provider", view.data!!.authority)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals(viewer.className, AppHost.app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        val file = File(folder, "FT24-000120.pdf")
        assertTrue(file.readText().startsWith("%PDF"))
        // The provider maps the offered address back to that file.
        AppHost.app.contentResolver.query(view.data!!, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("FT24-000120.pdf", it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(file.length(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
    }

    private fun resetFilters(main: Activity) {
        main.findViewById<View>(R.id.addFiltersBtn).performClick()
        waitFor { main.findViewById<View>(R.id.recyclerFilters) != null }
        main.findViewById<View>(R.id.resetFilterButton).performClick()
    }

    /**
     * After a reset, the back arrow closes the filters alone, also with the profile's entries on
     * the back stack (the system back from the icon screen leaves them); a recreation (rotation)
     * applies the reset without a crash.
     */
    @Test
    fun aResetLeftByBackOrRecreationClosesOnlyTheFilters() {
        val controller = AppHost.controller(openBills())
        val main = controller.get() as AppCompatActivity
        assertRows(main, page1)
        main.findViewById<View>(R.id.navigation_profile).performClick()
        waitFor { main.findViewById<View?>(R.id.change_icon_card)?.isShown == true }
        main.findViewById<View>(R.id.change_icon_card).performClick()
        waitFor { main.findViewById<View?>(R.id.backArrowChooseIcon) != null }
        main.onBackPressed()
        main.findViewById<View>(R.id.navigation_bills).performClick()
        assertRows(main, page1)
        val entries = main.supportFragmentManager.backStackEntryCount

        resetFilters(main)
        main.findViewById<View>(R.id.filterBack).performClick()
        assertRows(main, page1)
        assertEquals(entries, main.supportFragmentManager.backStackEntryCount)
        assertEquals(listOf(SaleDocumentsFragment::class.java), main.supportFragmentManager.fragments.map { it.javaClass })

        resetFilters(main)
        controller.recreate()
        assertRows(controller.get(), page1)
    }
}
