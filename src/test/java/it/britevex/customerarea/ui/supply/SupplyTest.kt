/*
 * Robolectric tests of the supply screens, run as one of the seeded test users. Each test signs in
 * through AppHost, launches the app and waits until the supply list in MainNavigationActivity's
 * fragment holder matches an expected list of rows. It then drives a refresh, a detail, chart or
 * rename flow. The list is read by rows(), which binds each adapter position into a new view
 * holder, so it sees what the adapter produces rather than what happens to be laid out.
 * Server-side changes go through the repository with the signed-in user's token, and Room is
 * emptied of supplies before every test.
 */
package it.britevex.customerarea.ui.supply

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import it.britevex.customerarea.AppHost
import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.Pod
import it.britevex.customerarea.data.model.ServerResponse
import it.britevex.customerarea.ui.MainNavigationActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Supplies, electricity and gas details, renaming a supply; from the launcher. */
@RunWith(RobolectricTestRunner::class)
class SupplyTest {
    /**
     * Upper bound in milliseconds for each AppHost.runUntil wait in these tests.
     */
    private val waitMs = 15000L
    /**
     * A getter, so every use builds a new CustomerAreaApplication and reads its repository; the
     * test keeps no instance.
     */
    private val repository get() = CustomerAreaApplication().repository
    /**
     * Value the static CustomerAreaApplication.dbNeedsUpdate had before the test; start() forces
     * the flag to false and restore() puts this value back.
     */
    private var dbNeedsUpdate = false
    /**
     * Expected rows for mario.rossi: each customer code's header followed by its cards. The tests
     * use position 1 (the Casa POD), 2 (Casa gas) and 3 (Seconda casa).
     */
    private val marioRows = listOf("D123456", "POD IT001E00000001 Casa", "PDR 00880000000001 Casa gas",
        "PDR 00880000000002 Seconda casa", "B654321", "POD IT001E00000002 Capannone", "PDR 00880000000003 Capannone gas")

    @Before
    fun start() {
        AppHost.fresh()
        dbNeedsUpdate = CustomerAreaApplication.dbNeedsUpdate
        CustomerAreaApplication.dbNeedsUpdate = false
        // Empties the supply table and waits for it to finish, so every list read from Room holds
        // only what this test loads.
        runBlocking { repository.deleteSupplies() }
    }

    @After
    fun restore() {
        CustomerAreaApplication.dbNeedsUpdate = dbNeedsUpdate
    }

    /**
     * The fragment now in the holder; as? gives null when the holder shows any other fragment.
     */
    private fun supplies(main: MainNavigationActivity) =
        main.supportFragmentManager.findFragmentById(R.id.frame_fragmentholder) as? SupplyFragment

    /** The supply list as the app binds it: a code's header, then "POD|PDR number alias" for each card. */
    private fun rows(main: MainNavigationActivity): List<String> {
        // Returns an empty list until the fragment has a view and its recycler is shown, so
        // polling conditions just stay false while loading instead of throwing.
        val f = supplies(main)?.takeIf { it.view != null && it.recycler.isShown } ?: return emptyList()
        // Header rows give their customerHeader text. Card rows have no such view, so the elvis
        // joins label, number and alias and drops blank ones; for example "POD", "IT001E00000001"
        // and "Casa" give "POD IT001E00000001 Casa".
        return (0 until f.adapter.itemCount).map { pos ->
            val v = card(f, pos)
            v.findViewById<TextView>(R.id.customerHeader)?.text?.toString()
                ?: listOf(R.id.podPdrTextView, R.id.supplyNumber, R.id.alias)
                    .map { v.findViewById<TextView>(it).text }.filter { it.isNotBlank() }.joinToString(" ")
        }
    }

    /** The list's row at [pos], bound as the adapter binds it. */
    private fun card(f: SupplyFragment, pos: Int): View {
        // A new holder of the position's view type is created and bound, so any position can be
        // read even if the recycler has not laid it out. Holders on screen are left untouched.
        val holder = f.adapter.createViewHolder(f.recycler, f.adapter.getItemViewType(pos))
        f.adapter.bindViewHolder(holder, pos)
        return holder.itemView
    }

    private fun openSupplies(email: String, expected: List<String>): MainNavigationActivity {
        AppHost.signIn(email)
        AppHost.launch()
        val main = AppHost.next() as MainNavigationActivity
        // Polls for up to waitMs. The assertEquals after it turns a timeout into a failure that
        // shows the rows actually bound.
        AppHost.runUntil(waitMs) { rows(main) == expected }
        assertEquals(expected, rows(main))
        return main
    }

    /** Taps the card at [position] of the list and returns the detail screen it opens. */
    private fun openCard(main: MainNavigationActivity, position: Int): Activity {
        // Unlike card(), this needs a holder that the recycler has laid out at that position; the
        // !! fails the test if there is none.
        supplies(main)!!.recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return AppHost.next()
    }

    private fun text(card: View, vararg ids: Int) = ids.map { card.findViewById<TextView>(it).text.toString() }

    /**
     * Takes the current Firebase user's id token without forcing a refresh and reads the task's
     * result at once. A user must be signed in and the task already complete, or this throws.
     */
    private val token get() = "Bearer " + FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result!!.token

    @Test
    fun suppliesListedPerCodeReadBackFromRoomAndRefreshedFromServer() {
        // Luca's D222222 has no supplies, so it shows its header and a single "Nessuna fornitura"
        // card.
        val loaded = listOf("B654321", "POD IT001E00000002 Capannone", "PDR 00880000000003 Capannone gas",
            "D222222", "Nessuna fornitura")
        val main = openSupplies("luca.verdi@example.com", loaded)
        // The no-supply card has no logo; its texts stay below its title line.
        val card = card(supplies(main)!!, 4)
        // Measures the no-supply card at exactly 1080 px wide with unbounded height, then lays it
        // out, so the tops and bottoms compared below are real positions.
        card.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        card.layout(0, 0, card.measuredWidth, card.measuredHeight)
        assertTrue((card.findViewById<View>(R.id.alias).parent as View).top >= card.findViewById<View>(R.id.supplyType).bottom)
        // Room holds exactly the two supplies of B654321, in this order.
        assertEquals(listOf("IT001E00000002", "00880000000003"),
            runBlocking { repository.getAllSuppliesByCustomerCode("B654321") }.map { it.number })

        // Renamed on the server only: the tab shown again reads the cached list, the pull reloads it.
        runBlocking { repository.renamePod(token, "IT001E00000002", "Magazzino") }
        // Keeps the current fragment so the wait below can demand a new instance, not just the old
        // one's rows.
        val before = supplies(main)
        main.findViewById<View>(R.id.navigation_users).performClick()
        // The new fragment must still show "Capannone", which proves the list came from the cache
        // and not from the renamed server copy.
        AppHost.runUntil(waitMs) { supplies(main) !== before && rows(main) == loaded }
        assertEquals(loaded, rows(main))

        val swipe = supplies(main)!!.swipe!!
        AppHost.pullToRefresh(swipe)
        // Only row 1 changes: the refreshed POD of B654321 carries the server's new alias.
        val refreshed = loaded.toMutableList().apply { set(1, "POD IT001E00000002 Magazzino") }
        AppHost.runUntil(waitMs) { rows(main) == refreshed }
        assertEquals(refreshed, rows(main))
        // The spinner must be off once the refresh has ended.
        assertFalse(swipe.isRefreshing)

        // Read back per code, a code without supplies before one with them: only the first has none.
        val vm = SupplyViewModel(AppHost.app)
        val noSupply = ArrayList<Boolean>()
        vm.dbDone.observeForever { if (it) noSupply.add(vm.noSupplyFlag) }
        vm.fetchSuppliesDB(listOf("D222222", "B654321"))
        AppHost.runUntil(waitMs) { noSupply.size == 2 }
        // The result is [true, false]: true after D222222 and false after B654321, so the flag
        // does not stay set from an earlier code.
        assertEquals(listOf(true, false), noSupply)

        // B654321 unlinked elsewhere: the next pull ends, showing it without its former supplies.
        runBlocking { repository.removeCustomerCode(token, "B654321") }
        AppHost.pullToRefresh(swipe)
        // B654321 keeps its header and first place but now shows the no-supply card, like D222222.
        val unlinked = listOf("B654321", "Nessuna fornitura", "D222222", "Nessuna fornitura")
        AppHost.runUntil(waitMs) { rows(main) == unlinked }
        assertEquals(unlinked, rows(main))
    }

    @Test
    fun podDetailShowsSupplyAndStackedKwhChart() {
        val main = openSupplies("mario.rossi@example.com", marioRows)
        val detail = openCard(main, 1) as PodDetailActivity
        val b = detail.binding
        // runUntil returns whether the condition held, so a chart that never gets data fails here.
        assertTrue(AppHost.runUntil(waitMs) { b.podChart.data != null })

        assertEquals("Casa", b.title.text.toString())
        assertEquals(listOf("IT001E00000001", "1 Mar 2021"), text(b.podCard, R.id.podNumber, R.id.podDate))
        assertEquals(listOf("Roma", "Via Roma 1"), text(b.addressCard, R.id.supplyCity, R.id.supplyAddress))
        assertEquals(listOf("Luce Casa Verde", "220 V", "3.0kW"), text(b.offerCard, R.id.offerName, R.id.voltage, R.id.supplyPower))

        val chart = b.podChart
        val set = chart.data.dataSets.single()
        // One stacked entry per month at x 0, 1 and 2, each with one value per band F1 to F3. For
        // example, the first month stacks 120, 80 and 60 kWh.
        assertEquals(listOf(0f, 1f, 2f), set.entries.map { it.x })
        assertEquals(listOf(listOf(120f, 80f, 60f), listOf(140f, 90f, 70f), listOf(130f, 85f, 65f)),
            set.entries.map { it.yVals.toList() })
        assertEquals(listOf("Fascia F1", "Fascia F2", "Fascia F3"), set.stackLabels.toList())
        assertEquals(listOf(R.color.Fascia1, R.color.Fascia2, R.color.Fascia3).map { detail.getColor(it) }, set.colors)
        // Only the first and last months get a label; the middle one is empty.
        assertEquals(listOf("Nov 2023", "", "Gen 2024"), (0..2).map { chart.xAxis.valueFormatter.getFormattedValue(it.toFloat()) })
        // The left axis uses Italian number format, so 1250.5 becomes "1.250,5 kWh".
        assertEquals("1.250,5 kWh", chart.axisLeft.valueFormatter.getFormattedValue(1250.5f))
        assertEquals("kWh", chart.description.text)
        assertTrue(chart.isShown)
    }

    @Test
    fun pdrDetailShowsSupplyAndSmcChart() {
        val main = openSupplies("mario.rossi@example.com", marioRows)
        // A card reused from Casa gas (no green option) for Seconda casa shows the green badge.
        val f = supplies(main)!!
        // Binds position 2 and then 3 into the same holder, as the recycler does when it reuses a
        // view. The badge must end visible for Seconda casa whatever Casa gas left, so each bind
        // has to set its visibility.
        val reused = f.adapter.createViewHolder(f.recycler, f.adapter.getItemViewType(2))
        f.adapter.bindViewHolder(reused, 2)
        f.adapter.bindViewHolder(reused, 3)
        assertEquals(View.VISIBLE, reused.itemView.findViewById<View>(R.id.greenOption).visibility)

        val detail = openCard(main, 2) as PdrDetailActivity
        val b = detail.binding
        assertTrue(AppHost.runUntil(waitMs) { b.pdrChart.data != null })

        assertEquals("Casa gas", b.title.text.toString())
        assertEquals(listOf("00880000000001", "1 Mar 2021", "MG-0001", "34567800"),
            text(b.pdrCard, R.id.pdrNumber, R.id.supplyDate, R.id.meterNumber, R.id.remiCode))
        assertEquals(listOf("Roma", "Via Roma 1"), text(b.addressCard, R.id.supplyCity, R.id.supplyAddress))
        assertEquals(listOf("Gas Casa", "C1 riscaldamento"), text(b.offerCard, R.id.supplyOffer, R.id.offerCategory))
        assertEquals("Smc", b.unitOfMeasure.text.toString())

        val chart = b.pdrChart
        val set = chart.data.dataSets.single()
        // Gas has a single range, so each month is a one-value stack labelled F0.
        assertEquals(listOf(listOf(110f), listOf(125f), listOf(98f)), set.entries.map { it.yVals.toList() })
        assertEquals(listOf("F0"), set.stackLabels.toList())
        assertEquals(listOf("Dic 2023", "", "Feb 2024"), (0..2).map { chart.xAxis.valueFormatter.getFormattedValue(it.toFloat()) })
        // A whole value is printed without decimals: 110 gives "110 Smc".
        assertEquals("110 Smc", chart.axisLeft.valueFormatter.getFormattedValue(110f))
        assertEquals("Smc", chart.description.text)
        assertTrue(chart.isShown)
    }

    @Test
    fun renameRejectsEmptyNameThenSendsStoresAndShowsNewName() {
        val main = openSupplies("mario.rossi@example.com", marioRows)
        val detail = openCard(main, 1) as PodDetailActivity
        assertTrue(AppHost.runUntil(waitMs) { detail.binding.title.text.toString() == "Casa" })
        detail.binding.editButton.performClick()
        val edit = AppHost.next() as EditPodActivity
        val name = edit.binding.editTextOldAlias
        assertEquals("Casa", name.text.toString())

        // An empty name puts an error on the field and keeps the edit screen open.
        name.setText("")
        edit.binding.saveBtn.performClick()
        assertEquals("Il nome non può essere vuoto", name.error.toString())
        assertFalse(edit.isFinishing)

        name.setText("Casa al mare")
        edit.binding.saveBtn.performClick()
        // A valid name ends the screen with RESULT_OK once the save completes.
        assertTrue(AppHost.runUntil(waitMs) { edit.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // Robolectric does not hand the result back by itself; receiveResult delivers the edit
        // screen's result code and intent to the detail screen.
        shadowOf(detail).receiveResult(edit.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        assertEquals("Casa al mare", detail.binding.title.text.toString())
        // The alias is read back from the server as well, not only from the screen.
        val onServer = runBlocking { repository.getPod(token, "IT001E00000001") } as ServerResponse<*>
        assertEquals("Casa al mare", (onServer.data as Pod).alias)

        // Back on the main screen the list is read again from Room.
        detail.finish()
        // Pausing and resuming the main screen makes it read the list again; only row 1 differs.
        AppHost.controller(main).pause().resume()
        val renamed = marioRows.toMutableList().apply { set(1, "POD IT001E00000001 Casa al mare") }
        AppHost.runUntil(waitMs) { rows(main) == renamed }
        assertEquals(renamed, rows(main))
    }
}
