/*
 * Uses the singleton database from CustomerAreaDB.getInstance on the Robolectric application and
 * checks its DAO: supplies replaced by their number and deleted per customer code, and sale
 * documents that keep insertion order, get consecutive ids and carry an optional billing address.
 * Because the instance is shared in the JVM, emptyDatabase clears both tables before each test, so
 * every count starts from zero.
 */
package it.britevex.customerarea.data.db

import it.britevex.customerarea.data.model.Billing
import it.britevex.customerarea.data.model.GenericSupply
import it.britevex.customerarea.data.model.SaleDocument
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The cache of supplies and sale documents: the database that CustomerAreaDB.getInstance builds,
 * read and written through its DAO.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerAreaDBTest {
    private lateinit var dao: CustomerAreaDao

    @Before
    fun emptyDatabase() = runBlocking {
        // The app's cache, shared with the other tests in this JVM: emptied first.
        dao = CustomerAreaDB.getInstance(RuntimeEnvironment.getApplication()).dao()
        dao.deleteSupplies()
        dao.deleteSaleDocuments()
    }

    @Test
    fun suppliesAreStoredRenamedAndDeletedPerCustomerCode() = runBlocking {
        // The C2 row leaves three fields null, so those columns accept null.
        dao.insertSupplies(listOf(
            GenericSupply("Casa", "Via Roma 1, Milano", true, "Luce Verde", "IT001E1", "C1", 1),
            GenericSupply("Ufficio", "Via Po 2, Torino", false, "Gas Casa", "PDR1", "C1", 2),
            GenericSupply(null, "Via Dante 3, Roma", null, null, "IT001E2", "C2", 1)
        ))
        // The same number again replaces the row (supplies are re-inserted once per customer code).
        dao.insertSupplies(listOf(GenericSupply("Casa", "Via Roma 1, Milano", true, "Luce Verde", "IT001E1", "C1", 1)))
        // Four inserts of three numbers leave three rows, because the repeated IT001E1 replaced
        // the first.
        assertEquals(3, dao.getAllSupplies().size)

        // Sorting makes the check independent of the order in which the DAO returns rows.
        val c1 = dao.getAllSuppliesByCustomerCode("C1").sortedBy { it.number }
        assertEquals(listOf("IT001E1", "PDR1"), c1.map { it.number })
        assertEquals("Via Po 2, Torino", c1[1].address)
        assertEquals(false, c1[1].greenOption)
        assertEquals(2, c1[1].serviceType)

        // Sets the alias of the supply with that number; the other rows keep theirs.
        dao.updateGenericSupply("PDR1", "Seconda casa")
        assertEquals("Seconda casa", dao.getAllSupplies().single { it.number == "PDR1" }.alias)

        // Removes both C1 rows and leaves the C2 one.
        dao.deleteSuppliesForCostumer("C1")
        assertEquals(listOf("IT001E2"), dao.getAllSupplies().map { it.number })
    }

    @Test
    fun saleDocumentsKeepOrderAndBillingAndAreDeletedPerCustomerCode() = runBlocking {
        val billing = Billing().apply {
            address = "Via Roma 1"; postalCode = "20100"; city = "Milano"; province = "MI"
        }
        // A year header row holds only the year in number and no customer code.
        val header = SaleDocument().apply { number = "2023"; customerCode = "" }
        // Inserted in one call; getAllSaleDocuments returns them in this order.
        dao.insertSaleDocuments(listOf(
            header,
            SaleDocument(number = "F-1", customerCode = "C1", amount = 120.5, paid = true, billing = billing),
            SaleDocument(number = "F-2", customerCode = "C2", amount = 80.0, paid = false)
        ))

        val all = dao.getAllSaleDocuments()
        assertEquals(listOf("2023", "F-1", "F-2"), all.map { it.number })
        // The ids are generated on insert: whatever the first one is, the next two follow it by
        // one, e.g. 7, 8, 9.
        val first = all[0].id
        assertEquals(listOf(first, first + 1, first + 2), all.map { it.id })
        // A delta of 0.0 works because 120.5 is exact in binary, so it must come back unchanged.
        assertEquals(120.5, all[1].amount!!, 0.0)
        assertEquals(true, all[1].paid)
        // The Billing fields come back with the row; F-2, inserted without one, reads back null.
        assertEquals("Milano", all[1].billing?.city)
        assertEquals("MI", all[1].billing?.province)
        assertNull(all[2].billing)

        // The header row's customer code is empty, so deleting C1 keeps it along with F-2.
        dao.deleteSaleDocumentsForCostumer("C1")
        assertEquals(listOf("2023", "F-2"), dao.getAllSaleDocuments().map { it.number })
    }
}
