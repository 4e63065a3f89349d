/*
 * Gives callers one access point for customer-area data. Remote operations are forwarded to static
 * functions of CustomerAreaAPI, and cached supplies and sale documents are read and written
 * through the DAO taken from the CustomerAreaDB instance. No method adds logic of its own, so
 * result types, failures and dispatching are whatever the called API or DAO function provides.
 * Instances come from getRepoInstance, which builds one repository on first use and returns it
 * afterwards.
 */
package it.britevex.customerarea.data.repository

import android.content.Context

import it.britevex.customerarea.data.api.CustomerAreaAPI
import it.britevex.customerarea.data.db.CustomerAreaDB
import it.britevex.customerarea.data.db.CustomerAreaDao
import it.britevex.customerarea.data.model.GenericSupply
import it.britevex.customerarea.data.model.NotificationJSON
import it.britevex.customerarea.data.model.OtpType
import it.britevex.customerarea.data.model.SaleDocument
import it.britevex.customerarea.data.model.SelfReadingValue
import it.britevex.customerarea.data.model.User
import it.britevex.customerarea.data.model.UsersRequest
import it.britevex.customerarea.data.model.VerifyOtpRequest

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class CustomerAreaRepository(context: Context) : CoroutineScope {
    /**
     * The getter returns Dispatchers.Main on every access. The context holds no Job, so coroutines
     * launched from this scope run on the main thread and cannot be cancelled together through it.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    private var api : CustomerAreaAPI = CustomerAreaAPI()
    /**
     * Obtained once, at construction, from the context passed in, so the context of any later
     * getRepoInstance call never reaches the database.
     */
    private var customerAreaDao: CustomerAreaDao = CustomerAreaDB.getInstance(context).dao()

    /**
     * Argument order is not uniform across the forwards: here the request comes before the token,
     * while most calls below take the token first, so check the order when adding or changing a
     * call.
     */
    suspend fun createUser(usersRequest: UsersRequest?, token: String?) = CustomerAreaAPI.createUser(usersRequest, token)

    suspend fun registrationInfo(customerCode: String?, token: String?) = CustomerAreaAPI.registrationInfo(customerCode, token)

    suspend fun sendOtp(customerCode: String?, token: String?, type: OtpType?) = CustomerAreaAPI.sendOtp(customerCode, token, type)

    suspend fun verifyOtp(token: String?, request: VerifyOtpRequest?) = CustomerAreaAPI.verifyOtp(token, request)

    suspend fun sendNotificationId(token: String?, request: NotificationJSON?) = CustomerAreaAPI.sendNotificationId(token, request)

    suspend fun getSaleOffers() = CustomerAreaAPI.getSaleOffers()

    suspend fun getPodByCustomerCode(token: String?, customerCode: String?) = CustomerAreaAPI.getPodByCustomerCode(token, customerCode)

    suspend fun getPdrByCustomerCode(token: String?, customerCode: String?) = CustomerAreaAPI.getPdrByCustomerCode(token, customerCode)

    suspend fun getUser(token: String?) = CustomerAreaAPI.getUser(token)

    suspend fun getPod(token: String?, number: String?) = CustomerAreaAPI.getPod(token, number)

    suspend fun getPdr(token: String?, number: String?) = CustomerAreaAPI.getPdr(token, number)

    suspend fun getSaleDocumentsList(token: String?, filter: String?, sorts: String?, page: Int?, pageSize: String?) = CustomerAreaAPI.getSaleDocumentsList(token, filter, sorts, page, pageSize)

    suspend fun getSaleDocument(token: String?, number: String?) = CustomerAreaAPI.getSaleDocument(token, number)

    /**
     * type is the only non-nullable parameter in this class and is passed to the API unchanged.
     */
    suspend fun getSaleDocumentPdf(token: String?, number: String?, type: Int) = CustomerAreaAPI.getSaleDocumentPdf(token, number, type)

    suspend fun getSelfMeterReading(token: String?, number: String?) = CustomerAreaAPI.getSelfMeterReading(token, number)

    /**
     * Sends the reading through CustomerAreaAPI.postSelfMeterReading, so the call appears under
     * that name, not this one, on the API side.
     */
    suspend fun setLastSelfMeterReading(token: String?, number: String?, value: SelfReadingValue?) = CustomerAreaAPI.postSelfMeterReading(token, number, value)

    suspend fun putUser(token: String?, user: User?) = CustomerAreaAPI.putUser(token, user)

    suspend fun getCustomerCodeInfo(token: String?, number: String?) = CustomerAreaAPI.getCustomerCodeInfo(token, number)

    suspend fun removeCustomerCode(token: String?, number: String?) = CustomerAreaAPI.removeCustomerCode(token, number)

    suspend fun getSupplyConsumptions(token: String?, supplyType: String?, number: String?) = CustomerAreaAPI.getSupplyConsumptions(token, supplyType, number)

    suspend fun renamePod(token: String?, number: String?, alias: String?) = CustomerAreaAPI.renamePod(token, number, alias)

    suspend fun renamePdr(token: String?, number: String?, alias: String?) = CustomerAreaAPI.renamePdr(token, number, alias)

    /**
     * From here down, calls go to the local DAO rather than the network. Methods with an
     * expression body return the DAO result, while block-bodied ones return Unit and drop it.
     */
    suspend fun getAllSupplies() = customerAreaDao.getAllSupplies()

    suspend fun getAllSuppliesByCustomerCode(customerCode: String?) = customerAreaDao.getAllSuppliesByCustomerCode(customerCode)

    suspend fun updateGenericSupply(number: String?, newName: String?) { customerAreaDao.updateGenericSupply(number, newName) }

    /**
     * Unlike insertSaleDocuments, this method returns whatever the DAO insert returns.
     */
    suspend fun insertSupplies(supplies: List<GenericSupply>?) = customerAreaDao.insertSupplies(supplies)

    suspend fun deleteSupplies() { customerAreaDao.deleteSupplies() }

    suspend fun deleteSuppliesForCostumer(customerCode: String?) { customerAreaDao.deleteSuppliesForCostumer(customerCode) }

    suspend fun getAllSaleDocuments() = customerAreaDao.getAllSaleDocuments()

    suspend fun insertSaleDocuments(saleDocuments: List<SaleDocument>?) { customerAreaDao.insertSaleDocuments(saleDocuments) }

    suspend fun deleteSaleDocuments() { customerAreaDao.deleteSaleDocuments() }

    suspend fun deleteSaleDocumentsForCostumer(customerCode: String?) { customerAreaDao.deleteSaleDocumentsForCostumer(customerCode) }

    companion object {
        private var repoInstance: CustomerAreaRepository? = null

        /**
         * Checks the field before and again inside synchronized(this), so concurrent first calls
         * construct only one repository. The context is used only by whichever call constructs it.
         */
        fun getRepoInstance(context: Context): CustomerAreaRepository {
            return repoInstance ?: synchronized(this) {
                repoInstance ?: CustomerAreaRepository(context)
                    .also { repoInstance = it }
            }
        }
    }
}
