/*
 * Calls CustomerAreaAPI's suspend functions directly under runBlocking against TestBackend, which
 * setUp reloads before each test so a sign-up in one test does not carry into the next. The
 * assertions show the results are untyped: a ServerResponse wrapping the parsed body, a
 * ServerError, or a plain String for a reason phrase or a connection failure. Tests that need a
 * user call signUp first with the fixed bearer token.
 */
package it.britevex.customerarea.data.api

import it.britevex.customerarea.TestBackend
import it.britevex.customerarea.data.model.SaleDocumentJson
import it.britevex.customerarea.data.model.ServerError
import it.britevex.customerarea.data.model.ServerResponse
import it.britevex.customerarea.data.model.UsersRequest
import it.britevex.customerarea.data.model.UsersResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The four result shapes of CustomerAreaAPI's calls, and the paged sale-documents call, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CustomerAreaAPITest {
    private val token = "Bearer stub-token-api-test"

    @Before
    fun setUp() = TestBackend.reset()

    /**
     * Registers the seeded e-mail with the token; the reply carries the customer codes the seed
     * gives that e-mail.
     */
    private suspend fun signUp() = CustomerAreaAPI.createUser(UsersRequest(provider = "E-mail", email = "mario.rossi@example.com"), token)

    @Test
    fun successGivesTheTypedBody() = runBlocking {
        val user = (signUp() as ServerResponse<*>).data as UsersResponse
        assertEquals(listOf("D123456", "B654321"), user.customerCodes?.toList())
    }

    @Test
    fun emptyErrorBodyGivesTheReasonPhrase() = runBlocking {
        // With the header "Bearer null" the reply is a 401 with no body, and the call returns the
        // reason phrase itself as a String.
        assertEquals("Unauthorized", CustomerAreaAPI.createUser(UsersRequest(email = "mario.rossi@example.com"), "Bearer null"))
    }

    @Test
    fun errorBodyGivesServerErrorWithItsMessage() = runBlocking {
        signUp()
        val reply = CustomerAreaAPI.registrationInfo("D999999", token)
        assertEquals("Codice cliente D999999 non trovato", (reply as ServerError).error?.message)
    }

    @Test
    fun unreachableServerGivesTheConnectionErrorText() {
        // offline stops the server only for this block and restarts it on the same port, so later
        // tests still reach it.
        TestBackend.offline {
            assertEquals("Errore di connessione, riprova!", runBlocking { CustomerAreaAPI.getSaleOffers() })
        }
    }

    @Test
    fun saleDocumentsAreFilteredPagedAndNewestFirst() = runBlocking {
        signUp()
        // Comma-separated field==value clauses, with | between alternative values of one field.
        val filters = "customerNumber==D123456|B654321,serviceType==1,paymentStatus==1|3"
        fun numbers(reply: Any?) = ((reply as ServerResponse<*>).data as SaleDocumentJson).let { it.pages to it.saleDocuments!!.map { d -> d.number } }
        // Six matching documents split into a page of five and a page of one, so pages is 2;
        // "-date" puts the newest first.
        assertEquals(2 to listOf("FT24/000120", "FT24/000088", "FT23/000377", "NC23/000012", "FT23/000150"),
            numbers(CustomerAreaAPI.getSaleDocumentsList(token, filters, "-date", 1, null)))
        assertEquals(2 to listOf("FT23/000101"), numbers(CustomerAreaAPI.getSaleDocumentsList(token, filters, "-date", 2, null)))
    }
}
