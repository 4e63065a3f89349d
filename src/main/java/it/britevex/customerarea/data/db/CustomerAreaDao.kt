package it.britevex.customerarea.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import it.britevex.customerarea.data.model.GenericSupply
import it.britevex.customerarea.data.model.SaleDocument

@Dao
interface CustomerAreaDao {
    /**
     * The insert replaces on conflict, so a supply whose number is already stored overwrites that
     * row. Returned row ids follow the input order.
     */
    @Insert
    suspend fun insertSupplies(supplies: List<GenericSupply>?): List<Long>

    @Query("SELECT * FROM GenericSupply")
    suspend fun getAllSupplies(): List<GenericSupply>

    @Query("SELECT * FROM GenericSupply WHERE customerCode = :customerCode")
    suspend fun getAllSuppliesByCustomerCode(customerCode: String?): List<GenericSupply>

    @Query("DELETE FROM GenericSupply")
    suspend fun deleteSupplies()

    @Query("DELETE FROM GenericSupply WHERE customerCode = :customerCode")
    suspend fun deleteSuppliesForCostumer(customerCode: String?)

    /**
     * Also replaces the row on a duplicate primary key.
     */
    @Insert
    suspend fun insertSaleDocuments(saleDocuments: List<SaleDocument>?)

    @Query("SELECT * FROM saleDocument")
    suspend fun getAllSaleDocuments(): List<SaleDocument>

    @Query("DELETE FROM saleDocument")
    suspend fun deleteSaleDocuments()

    @Query("DELETE FROM saleDocument WHERE customerCode = :customerCode")
    suspend fun deleteSaleDocumentsForCostumer(customerCode: String?)

    /**
     * number is the GenericSupply primary key, so at most one row is renamed; an unknown number
     * changes nothing.
     */
    @Query("UPDATE GenericSupply SET alias = :newName WHERE number = :number")
    suspend fun updateGenericSupply(number: String?, newName: String?)
}
