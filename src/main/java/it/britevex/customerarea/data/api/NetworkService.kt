/*
 * Declares the Retrofit contract for the customer-area REST API. Each method maps to one HTTP
 * request and returns an unexecuted Call, which the caller must run with execute or enqueue. Every
 * endpoint sends fixed JSON, Italian-language and api-version headers. The Authorization token is
 * passed on each call, and Retrofit leaves that header out when the token is null. Single objects
 * come back wrapped in ServerResponse and collections in ServerResponseList, while Void marks
 * calls whose body is thrown away.
 */
package it.britevex.customerarea.data.api

import it.britevex.customerarea.data.model.AliasBody
import it.britevex.customerarea.data.model.Consumption
import it.britevex.customerarea.data.model.CustomerCode
import it.britevex.customerarea.data.model.NotificationJSON
import it.britevex.customerarea.data.model.OtpTransaction
import it.britevex.customerarea.data.model.OtpType
import it.britevex.customerarea.data.model.Pdr
import it.britevex.customerarea.data.model.Pod
import it.britevex.customerarea.data.model.RegistrationInfo
import it.britevex.customerarea.data.model.SaleDocument
import it.britevex.customerarea.data.model.SaleDocumentJson
import it.britevex.customerarea.data.model.SaleDocumentPdf
import it.britevex.customerarea.data.model.SaleOffer
import it.britevex.customerarea.data.model.SelfMeterReading
import it.britevex.customerarea.data.model.SelfReadingValue
import it.britevex.customerarea.data.model.ServerResponse
import it.britevex.customerarea.data.model.ServerResponseList
import it.britevex.customerarea.data.model.User
import it.britevex.customerarea.data.model.UsersRequest
import it.britevex.customerarea.data.model.UsersResponse
import it.britevex.customerarea.data.model.VerifyOtpRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Network endpoints are declared here.
 */
interface NetworkService {

    /**
     * Lists sale documents with server-side filtering, sorting and paging. The filters argument is
     * non-null, while Retrofit drops sorts, page and pageSize from the query string when they are
     * null, so a call with only a filter sends just ?filters=... Retrofit URL-encodes every query
     * value, so filter text should be passed unencoded.
     */
    @GET("/api/sales-documents")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.0")
    fun getSaleDocuments(@Header("Authorization") token : String?,
                         @Query("filters") filter: String,
                         @Query("sorts") sorts: String?,
                         @Query("page") page : Int?,
                         @Query("pageSize") pageSize: String?): Call<ServerResponse<SaleDocumentJson>>


    /**
     * Fetches one sale document by number. Despite the nullable type, a null number makes Retrofit
     * fail the request with an IllegalArgumentException instead of sending it.
     */
    @GET("/api/sales-documents/{number}")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.0")
    fun getSaleDocument(@Header("Authorization") token : String?, @Path("number") number: String?): Call<ServerResponse<SaleDocument>>

    /**
     * Fetches the document for a sale document. The type argument is a non-null Int, so it always
     * appears as ?type=N, and the payload arrives as SaleDocumentPdf inside ServerResponse.
     */
    @GET("/api/sales-documents/{number}/document")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.0")
    fun getSaleDocumentPdf(@Header("Authorization") token : String?, @Path("number")number: String?, @Query("type")type:Int): Call<ServerResponse<SaleDocumentPdf>>

    /**
     * Fetches one pdr supply point by number. Path values are URL-encoded, so a slash inside
     * number is sent as %2F and stays a single segment.
     */
    @GET("/api/pdr/{number}")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.0")
    fun getPdr(@Header("Authorization") token : String?, @Path("number")number: String?): Call<ServerResponse<Pdr>>

    /**
     * Returns the pdr list for a customer code, wrapped in ServerResponseList rather than
     * ServerResponse.
     */
    @GET("/api/customers/{code}/pdr")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.0")
    fun getPdrsByCustomerCode(@Header("Authorization") token : String?, @Path("code")customerCode: String?): Call<ServerResponseList<Pdr>>

    /**
     * Same request shape as getPdr, for pod supply points. It shares its path with renamePod, and
     * only the HTTP method tells the two apart.
     */
    @GET("/api/pod/{number}")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.0")
    fun getPod(@Header("Authorization") token : String?, @Path("number")number: String?): Call<ServerResponse<Pod>>

    @GET("/api/customers/{code}/pod")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.0")
    fun getPodsByCustomerCode(@Header("Authorization") token : String?, @Path("code")customerCode: String?): Call<ServerResponseList<Pod>>

    /**
     * The supplyType argument picks the collection segment. For example, supplyType "pdr" and
     * number "123" give /api/pdr/123/consumptions, the same prefix getPdr uses.
     */
    @GET("/api/{supplyType}/{number}/consumptions")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.0")
    fun getSupplyConsumptions(@Header("Authorization") token : String?, @Path("supplyType")supplyType: String?, @Path("number")number: String?): Call<ServerResponseList<Consumption>>

    /**
     * Requests an OTP for a customer code, sending OtpType as the JSON body. The arguments are in
     * a different order from most methods, which is harmless because Retrofit binds each argument
     * by its annotation, not by its position.
     */
    @POST("/api/customers/{code}/otp")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.0")
    fun sendOtp(@Path("code")customerCode: String?, @Header("Authorization")token: String?, @Body type: OtpType?): Call<ServerResponse<OtpTransaction>>

    /**
     * Call<Void> discards the response body, so the outcome must be read from the HTTP status. A
     * null request fails before sending, because Retrofit rejects null bodies.
     */
    @POST("api/customers/otp/verify")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.0")
    fun verifyOtp(@Header("Authorization") token: String?, @Body request: VerifyOtpRequest?): Call<Void>

    @GET("/api/customers/{number}")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.0")
    fun getCustomerCodeInfo(@Header("Authorization") token : String?, @Path("number")number: String?): Call<ServerResponse<CustomerCode>>

    /**
     * Takes the body as its first argument. Retrofit accepts this because every argument is
     * matched by its annotation.
     */
    @POST("/api/users")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.0")
    fun createUser(@Body request: UsersRequest?, @Header("Authorization") token: String?): Call<ServerResponse<UsersResponse>>

    /**
     * Uses the same path as getCustomerCodeInfo but with DELETE. Call<Any> leaves the result as
     * whatever the converter builds from the reply.
     */
    @DELETE("/api/customers/{number}")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.0")
    fun removeCustomerCode(@Header("Authorization") token : String?, @Path("number")number: String?):Call<Any>

    @GET("/api/customers/{code}/registration-info")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.0")
    fun registrationInfo(@Path("code")customerCode: String?, @Header("Authorization")token: String?): Call<ServerResponseList<RegistrationInfo>>

    /**
     * Registers a push notification id for the token's user. Because the result is Call<Void>,
     * only the status code carries the outcome.
     */
    @POST("/api/users/push-notifications")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.0")
    fun sendNotificationId(@Header("Authorization")token: String?, @Body request: NotificationJSON?): Call<Void>

    /**
     * Shares the /api/users path with createUser (POST) and getUser (GET). Only the HTTP method
     * selects the update, and the full User object is sent as the body.
     */
    @PUT("/api/users")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.0")
    fun putUser(@Header("Authorization")token: String?, @Body user: User?): Call<Any>

    @GET("/api/users")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.0")
    fun getUser(@Header("Authorization") token: String?): Call<ServerResponse<User>>

    /**
     * Sends only an AliasBody via PATCH and gets back the updated Pdr wrapped in ServerResponse.
     */
    @PATCH("/api/pdr/{number}")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.0")
    fun renamePdr(@Header("Authorization") token : String?, @Path("number") number : String?, @Body alias: AliasBody?) : Call<ServerResponse<Pdr>>

    @PATCH("/api/pod/{number}")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.0")
    fun renamePod(@Header("Authorization") token : String?, @Path("number") number : String?, @Body alias: AliasBody?) : Call<ServerResponse<Pod>>

    /**
     * Together with postSelfMeterReading, this is the only pair here that sends api-version 1.1.
     * Editing the copied header block must keep that value.
     */
    @GET("/api/pdr/{number}/self-meter-reading")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.1")
    fun getSelfMeterReading(@Header("Authorization") token: String?, @Path("number") number: String?): Call<ServerResponse<SelfMeterReading>>

    /**
     * Submits a reading value for a pdr. The Void result means success is judged by status code
     * alone.
     */
    @POST("/api/pdr/{number}/self-meter-reading")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.1")
    fun postSelfMeterReading(@Header("Authorization") token: String?, @Path("number") number: String?, @Body value: SelfReadingValue?): Call<Void>

    /**
     * The only endpoint here without an Authorization parameter, so it is requested with no token
     * at all.
     */
    @GET("/api/sales-offers")
    @Headers("Content-Type: application/json", "Accept-Language: it", "api-version: 1.0")
    fun getSalesOffers(): Call<ServerResponseList<SaleOffer>>
}
