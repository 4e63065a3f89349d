/*
 * Offers the same endpoint set as NetworkService but puts the API version into the URL path
 * instead of an api-version header. Every method takes a non-null versionNum bound to the
 * v{version} segment, so versionNum "2" turns /api/v{version}/users into /api/v2/users. Only
 * Content-Type and Accept-Language are fixed here, so each caller picks the version per request.
 * Each method returns an unexecuted Retrofit Call, and the Authorization header is omitted when
 * the token is null. Responses use the same ServerResponse and ServerResponseList wrappers as
 * NetworkService.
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
interface NetworkService_2_0 {

    /**
     * Paged, filtered sale document list. Retrofit drops sorts, page and pageSize from the query
     * string when they are null, so versionNum "2" with only a filter gives
     * /api/v2/sales-documents?filters=...
     */
    @GET("/api/v{version}/sales-documents")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun getSaleDocuments(@Path("version") versionNum: String,
                         @Header("Authorization") token : String?,
                         @Query("filters") filter: String,
                         @Query("sorts") sorts: String?,
                         @Query("page") page : Int?,
                         @Query("pageSize") pageSize: String?): Call<ServerResponse<SaleDocumentJson>>


    /**
     * Both versionNum and number fill path segments. A null number makes Retrofit fail the request
     * with an IllegalArgumentException instead of sending it.
     */
    @GET("/api/v{version}/sales-documents/{number}")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun getSaleDocument(@Path("version") versionNum :String, @Header("Authorization") token : String?, @Path("number") number: String?): Call<ServerResponse<SaleDocument>>

    /**
     * The non-null Int type always appears in the query string after the versioned document path.
     */
    @GET("/api/v{version}/sales-documents/{number}/document")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun getSaleDocumentPdf(@Path("version") versionNum: String, @Header("Authorization") token : String?, @Path("number")number: String?,
                           @Query("type")type:Int): Call<ServerResponse<SaleDocumentPdf>>

    /**
     * Fetches one pdr by number. Path values are URL-encoded, so a slash in number is sent as %2F.
     */
    @GET("/api/v{version}/pdr/{number}")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun getPdr(@Path("version") versionNum: String, @Header("Authorization") token : String?, @Path("number")number: String?): Call<ServerResponse<Pdr>>

    /**
     * Returns the pdr list for a customer code under the chosen version, wrapped in
     * ServerResponseList.
     */
    @GET("/api/v{version}/customers/{code}/pdr")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun getPdrsByCustomerCode(@Path("version") versionNum: String, @Header("Authorization") token : String?, @Path("code")customerCode: String?): Call<ServerResponseList<Pdr>>

    /**
     * Pod counterpart of getPdr. It shares its path with renamePod and differs from it only by the
     * GET method.
     */
    @GET("/api/v{version}/pod/{number}")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun getPod(@Path("version") versionNum: String, @Header("Authorization") token : String?, @Path("number")number: String?): Call<ServerResponse<Pod>>

    @GET("/api/v{version}/customers/{code}/pod")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun getPodsByCustomerCode(@Path("version") versionNum: String, @Header("Authorization") token : String?, @Path("code")customerCode: String?): Call<ServerResponseList<Pod>>

    /**
     * The supplyType and number arguments both follow the version segment. For example, versionNum
     * "2", supplyType "pod" and number "9" give /api/v2/pod/9/consumptions.
     */
    @GET("/api/v{version}/{supplyType}/{number}/consumptions")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun getSupplyConsumptions(@Path("version") versionNum: String, @Header("Authorization") token : String?, @Path("supplyType")supplyType: String?, @Path("number")number: String?): Call<ServerResponseList<Consumption>>

    /**
     * Arguments are bound by annotation, not by position, so placing the code before the token is
     * harmless. The reply wraps an OtpTransaction.
     */
    @POST("/api/v{version}/customers/{code}/otp")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun sendOtp(@Path("version") versionNum: String, @Path("code")customerCode: String?, @Header("Authorization")token: String?, @Body type: OtpType?): Call<ServerResponse<OtpTransaction>>

    /**
     * Call<Void> discards the body, so the HTTP status alone tells whether the OTP was accepted. A
     * null request fails, because Retrofit rejects null bodies.
     */
    @POST("api/v{version}/customers/otp/verify")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun verifyOtp(@Path("version") versionNum: String, @Header("Authorization") token: String?, @Body request: VerifyOtpRequest?): Call<Void>

    /**
     * Uses the same path as removeCustomerCode, and GET selects the read.
     */
    @GET("/api/v{version}/customers/{number}")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun getCustomerCodeInfo(@Path("version") versionNum: String, @Header("Authorization") token : String?, @Path("number")number: String?): Call<ServerResponse<CustomerCode>>

    /**
     * Takes the body first and versionNum second. Retrofit accepts any order because each argument
     * carries its own annotation.
     */
    @POST("/api/v{version}/users")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun createUser(@Body request: UsersRequest?, @Path("version") versionNum: String,@Header("Authorization") token: String?): Call<ServerResponse<UsersResponse>>

    /**
     * DELETE on the customer-code path. Call<Any> leaves the result as whatever the converter
     * builds from the reply.
     */
    @DELETE("/api/v{version}/customers/{number}")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun removeCustomerCode(@Path("version") versionNum: String, @Header("Authorization") token : String?, @Path("number")number: String?):Call<Any>

    /**
     * Returns the registration details for a customer code as a list.
     */
    @GET("/api/v{version}/customers/{code}/registration-info")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun registrationInfo(@Path("version") versionNum: String, @Path("code")customerCode: String?, @Header("Authorization")token: String?): Call<ServerResponseList<RegistrationInfo>>

    /**
     * Registers a push notification id. The Void result leaves only the status code to check.
     */
    @POST("/api/v{version}/users/push-notifications")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun sendNotificationId(@Path("version") versionNum: String, @Header("Authorization") token: String?, @Body request: NotificationJSON?): Call<Void>

    /**
     * Shares the versioned users path with createUser and getUser. The PUT method selects the
     * update, which sends the whole User object.
     */
    @PUT("/api/v{version}/users")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun putUser(@Path("version") versionNum: String, @Header("Authorization")token: String?, @Body user: User?): Call<Any>

    @GET("/api/v{version}/users")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun getUser(@Path("version") versionNum: String, @Header("Authorization") token: String?): Call<ServerResponse<User>>

    /**
     * Sends an AliasBody via PATCH and returns the updated Pdr.
     */
    @PATCH("/api/v{version}/pdr/{number}")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun renamePdr(@Path("version") versionNum: String, @Header("Authorization") token : String?, @Path("number") number : String?, @Body alias: AliasBody?) : Call<ServerResponse<Pdr>>

    /**
     * Pod version of renamePdr, on the path also used by getPod.
     */
    @PATCH("/api/v{version}/pod/{number}")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun renamePod(@Path("version") versionNum: String, @Header("Authorization") token : String?, @Path("number") number : String?, @Body alias: AliasBody?) : Call<ServerResponse<Pod>>

    /**
     * With no api-version header in this interface, the version for self meter readings comes only
     * from versionNum.
     */
    @GET("/api/v{version}/pdr/{number}/self-meter-reading")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun getSelfMeterReading(@Path("version") versionNum: String, @Header("Authorization") token: String?, @Path("number") number: String?): Call<ServerResponse<SelfMeterReading>>

    /**
     * Posts a reading value. Success can only be judged from the status, because the body is Void.
     */
    @POST("/api/v{version}/pdr/{number}/self-meter-reading")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun postSelfMeterReading(@Path("version") versionNum: String,@Header("Authorization") token: String?, @Path("number") number: String?, @Body value: SelfReadingValue?): Call<Void>

    /**
     * The only method here without an Authorization parameter. The request carries just the
     * version and no token.
     */
    @GET("/api/v{version}/sales-offers")
    @Headers("Content-Type: application/json", "Accept-Language: it")
    fun getSalesOffers(@Path("version") versionNum: String): Call<ServerResponseList<SaleOffer>>
}
