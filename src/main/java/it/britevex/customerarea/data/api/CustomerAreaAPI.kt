/*
 * Wraps the customer-area REST endpoints behind one companion object that builds a shared Gson,
 * OkHttp client and Retrofit instance once, when the class is initialized. Each suspend method
 * picks an interface based on GenericUtils.isTest(): NetworkService_2_0 with
 * Constants.API_VERSION_2_0 as an extra argument, or otherwise NetworkService. Most methods then
 * run the call synchronously through makeCall. Results come back untyped as Any?: the converted
 * body on success, the HTTP status message or a ServerError on a failed status, and a fixed
 * connection-error String when anything throws. getSaleDocumentsList runs and interprets its own
 * call instead, so callers must check the runtime type of every result.
 */
package it.britevex.customerarea.data.api

import android.util.Log

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import it.britevex.customerarea.data.model.AliasBody
import it.britevex.customerarea.data.model.NotificationJSON
import it.britevex.customerarea.data.model.OtpType
import it.britevex.customerarea.data.model.SelfReadingValue
import it.britevex.customerarea.data.model.ServerError
import it.britevex.customerarea.data.model.User
import it.britevex.customerarea.data.model.UsersRequest
import it.britevex.customerarea.data.model.VerifyOtpRequest
import it.britevex.customerarea.utility.Constants
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.extensions.TAG

import java.io.IOException
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds no instance state; every member lives in the companion object and is shared by all callers
 * in the process.
 */
class CustomerAreaAPI {
    companion object {

        /**
         * Evaluated once at companion initialization: BODY logs request and response lines,
         * headers and bodies, while NONE logs nothing. Reassigning this var or a later change in
         * isTest() does not affect okHttpClient, which is already built.
         */
        var interceptor = if (GenericUtils.isTest()) {
            HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
        } else {
            HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
        }
        /**
         * This call replaces Gson's default exclusions (TRANSIENT and STATIC) and adds FINAL.
         * Fields compiled from Kotlin val properties are therefore neither written nor read, so
         * model properties that must travel as JSON have to be var.
         */
        var gsonBuilder = GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
        val gson: Gson = gsonBuilder.create()
        /**
         * ServerError type handed to gson.fromJson when error bodies are parsed by hand in
         * makeCall and getSaleDocumentsList.
         */
        val type: Type = object : TypeToken<ServerError>() {}.type
        /**
         * Connect and read each allow 60 seconds, so a stalled request can block its caller for up
         * to a minute in each phase.
         */
        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()

        /**
         * The base URL comes from the customerarea.api.url system property, with a fallback.
         * Retrofit requires it to end in '/', otherwise building fails during companion
         * initialization. Bodies are converted with the customized gson above.
         */
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("customerarea.api.url", "https://service.example/"))
            .addConverterFactory(GsonConverterFactory.create(gson)).client(okHttpClient).build()

        /**
         * execute() runs the request on the current thread, so the caller blocks until a response
         * or a timeout. An exception from execute is not caught here and propagates to the public
         * method's catch. A successful response with no content yields a null body.
         */
        private fun makeCall(call: Call<Any>): Any? {
            val response = call.execute()
            return if (response.isSuccessful) {
                response.body()
            } else {
                // The error stream can be consumed only once, so it is read fully into a String
                // before deciding how to report it.
                val errorBody = response.errorBody()?.charStream()?.readText()
                if (errorBody.isNullOrEmpty()) {
                    // An absent or empty error body falls back to the status message, for example
                    // "Not Found" for a 404.
                    response.message()
                } else {
                    // Non-empty error text must be JSON shaped like ServerError. Malformed text
                    // makes fromJson throw, and the public methods turn that into the
                    // connection-error String.
                    gson.fromJson<ServerError>(errorBody, type)
                }
            }
        }

        /**
         * Converts an error body through Retrofit's configured Gson converter, unlike the hand
         * parsing in makeCall. The response passed in must carry a non-null errorBody(). An
         * IOException during conversion yields an empty ServerError instead of null.
         */
        fun parseError(response: Response<*>): ServerError? {
            val converter: Converter<ResponseBody?, ServerError?> =
                retrofit.responseBodyConverter(ServerError::class.java, arrayOfNulls<Annotation>(0))
            var error: ServerError? = null
            try {
                error = converter.convert(response.errorBody()!!)
            } catch (e: IOException) {
                return ServerError()
            }
            return error
        }
        suspend fun createUser(usersRequest: UsersRequest?, token: String?): Any? {

            try {
                // Every public method repeats this switch, and retrofit.create builds a fresh
                // service proxy on each invocation.
                val call = if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java)
                        .createUser(usersRequest, Constants.API_VERSION_2_0, token)
                else retrofit.create(NetworkService::class.java).createUser(usersRequest, token)
                // The unchecked cast lets every endpoint share makeCall whatever its declared
                // response type. The body is still deserialized to the type the interface
                // declares.
                return makeCall(call as Call<Any>)
            } catch (e: Exception) {
                // Any exception, including JSON syntax errors from the error-body parse, collapses
                // into this one message, so callers cannot tell network failures from parsing
                // failures.
                return "Errore di connessione, riprova!"
            }
        }

        /**
         * Both customerCode and token are forwarded unchanged to the chosen interface, and the
         * result follows the makeCall contract.
         */
        suspend fun registrationInfo(customerCode: String?, token: String?): Any? {

            try {
                val call = if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java)
                        .registrationInfo(Constants.API_VERSION_2_0, customerCode, token)
                else retrofit.create(NetworkService::class.java).registrationInfo(customerCode, token)
                return makeCall(call as Call<Any>)
            } catch (e: Exception) {
                return "Errore di connessione, riprova!"
            }
        }

        /**
         * type is forwarded as is, alongside the customer code and token, to the OTP-sending
         * endpoint.
         */
        suspend fun sendOtp(customerCode: String?, token: String?, type: OtpType?): Any? {

            try {
                val call = if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java)
                        .sendOtp(Constants.API_VERSION_2_0, customerCode, token, type)
                else retrofit.create(NetworkService::class.java).sendOtp(customerCode, token, type)
                return makeCall(call as Call<Any>)
            } catch (e: Exception) {
                return "Errore di connessione, riprova!"
            }
        }

        /**
         * Posts the VerifyOtpRequest with the token, and the result follows the makeCall contract.
         */
        suspend fun verifyOtp(
            token: String?,
            request: VerifyOtpRequest?
        ): Any? {

            try {
                val call = if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java)
                        .verifyOtp(Constants.API_VERSION_2_0, token, request)
                else retrofit.create(NetworkService::class.java).verifyOtp(token, request)
                return makeCall(call as Call<Any>)
            } catch (e: Exception) {
                return "Errore di connessione, riprova!"
            }
        }

        /**
         * Submits the NotificationJSON payload with the token, so the same gson exclusions of
         * final fields apply to that payload.
         */
        suspend fun sendNotificationId(
            token: String?,
            request: NotificationJSON?
        ): Any? {

            try {
                val call = if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java)
                        .sendNotificationId(Constants.API_VERSION_2_0, token, request)
                else retrofit.create(NetworkService::class.java).sendNotificationId(token, request)
                return makeCall(call as Call<Any>)
            } catch (e: Exception) {
                return "Errore di connessione, riprova!"
            }
        }

        /**
         * The only method in this class that sends no token, and it calls the service method named
         * getSalesOffers.
         */
        suspend fun getSaleOffers(): Any? {

            try {
                val call = if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java).getSalesOffers(Constants.API_VERSION_2_0)
                else retrofit.create(NetworkService::class.java).getSalesOffers()
                return makeCall(call as Call<Any>)
            } catch (e: Exception) {
                return "Errore di connessione, riprova!"
            }
        }

        /**
         * number selects the item requested, and success returns whatever body type the interface
         * declares for getPod.
         */
        suspend fun getPod(token: String?, number: String?): Any? {

            try {
                val call = if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java).getPod(Constants.API_VERSION_2_0, token, number)
                else retrofit.create(NetworkService::class.java).getPod(token, number)
                return makeCall(call as Call<Any>)
            } catch (e: Exception) {
                return "Errore di connessione, riprova!"
            }
        }

        /**
         * Mirrors getPod but calls the getPdr endpoint.
         */
        suspend fun getPdr(token: String?, number: String?): Any? {

            try {
                val call = if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java).getPdr(Constants.API_VERSION_2_0, token, number)
                else retrofit.create(NetworkService::class.java).getPdr(token, number)
                return makeCall(call as Call<Any>)
            } catch (e: Exception) {
                return "Errore di connessione, riprova!"
            }
        }

        /**
         * Executes and interprets the call itself instead of using makeCall, and logs the request
         * and response when isTest() is true. On an error body it returns only the message String
         * from ServerError, never the ServerError object. page is an Int while pageSize is passed
         * as a String.
         */
        suspend fun getSaleDocumentsList(
            token: String?,
            filter: String?,
            sorts: String?,
            page: Int?,
            pageSize: String?
        ): Any? {

            try {
                // filter!! throws when filter is null before any request is made, and the outer
                // catch turns that into the connection-error String.
                val call = if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java).getSaleDocuments(
                        Constants.API_VERSION_2_0,
                        token,
                        filter!!,
                        sorts,
                        page,
                        pageSize
                    )
                else retrofit.create(NetworkService::class.java).getSaleDocuments(
                    token,
                    filter!!,
                    sorts,
                    page,
                    pageSize
                )
                // Left unassigned after a timeout, so the access below fails into the generic error
                lateinit var response: Response<*>
                try {
                    response = call.execute()
                } catch (e: TimeoutException) {
                    // The recursive call's result is not assigned to response or returned, so the outcome
                    // of this attempt is what gets used.
                    getSaleDocumentsList(token, filter, sorts, page, pageSize)
                }
                when {
                    // Logs the built request, such as method and URL, only when isTest() is true.
                    GenericUtils.isTest() -> {
                        Log.i(TAG, "getSaleDocuments Call : " + call.request())
                    }
                    else -> {
                    }
                }
                return when {
                    // If response was never assigned because of a timeout, reading it here throws, and
                    // the outer catch turns that into the connection-error String.
                    response.isSuccessful -> {
                        when {
                            GenericUtils.isTest() -> {
                                // The body is re-serialized with the same gson for logging, so
                                // final fields are missing from the logged JSON as well.
                                Log.i(
                                    TAG,
                                    "getSaleDocuments Response : " + gson.toJson(response.body())
                                )
                            }
                            else -> {
                            }
                        }
                        response.body()
                    }
                    else -> {
                        // Same one-shot read of the error stream as in makeCall.
                        val errorBody = response.errorBody()?.charStream()?.readText()
                        when {
                            errorBody.isNullOrEmpty() -> {
                                // With no error text this returns the status message, matching
                                // makeCall's behaviour.
                                response.message()
                            }
                            else -> {
                                when {
                                    GenericUtils.isTest() -> {
                                        // response.raw() logs the underlying OkHttp response line
                                        // and headers, not the body text already read above.
                                        Log.i(TAG, "getSaleDocuments Response Error : " + response.raw())
                                    }
                                    else -> {
                                    }
                                }
                                val error = gson.fromJson<ServerError>(errorBody, type)
                                // A JSON body without an error object, or with a null message,
                                // makes this branch return null rather than a String.
                                error?.error?.message
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                return "Errore di connessione, riprova!"
            }
        }

        /**
         * Fetches a single sale document by number, and the result follows the makeCall contract.
         */
        suspend fun getSaleDocument(token: String?, number: String?): Any? {

            try {
                val call = if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java).getSaleDocument(Constants.API_VERSION_2_0, token, number)
                else retrofit.create(NetworkService::class.java).getSaleDocument(token, number)
                return makeCall(call as Call<Any>)
            } catch (e: Exception) {
                return "Errore di connessione, riprova!"
            }
        }

        /**
         * code is sent as an Int next to the document number. Whatever the interface declares as
         * the response type is what success returns here.
         */
        suspend fun getSaleDocumentPdf(token: String?, number: String?, code: Int): Any? {

            try {
                val call = if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java)
                        .getSaleDocumentPdf(Constants.API_VERSION_2_0, token, number, code)
                else retrofit.create(NetworkService::class.java).getSaleDocumentPdf(token, number, code)
                return makeCall(call as Call<Any>)
            } catch (e: Exception) {
                return "Errore di connessione, riprova!"
            }
        }

        /**
         * Reads the existing self meter reading for the supply identified by number.
         */
        suspend fun getSelfMeterReading(token: String?, number: String?): Any? {

            try {
                val call = if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java)
                        .getSelfMeterReading(Constants.API_VERSION_2_0, token, number)
                else retrofit.create(NetworkService::class.java).getSelfMeterReading(token, number)
                return makeCall(call as Call<Any>)
            } catch (e: Exception) {
                return "Errore di connessione, riprova!"
            }
        }

        /**
         * value carries the reading to submit and is serialized by the shared gson, so only its
         * non-final fields are sent.
         */
        suspend fun postSelfMeterReading(
            token: String?,
            number: String?,
            value: SelfReadingValue?
        ): Any? {

            try {
                val call = if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java)
                        .postSelfMeterReading(Constants.API_VERSION_2_0, token, number, value)
                else retrofit.create(NetworkService::class.java)
                    .postSelfMeterReading(token, number, value)
                return makeCall(call as Call<Any>)
            } catch (e: Exception) {
                return "Errore di connessione, riprova!"
            }
        }

        /**
         * Sends the whole User object. Properties of User compiled as final fields are left out of
         * the JSON by the gson configuration.
         */
        suspend fun putUser(token: String?, user: User?): Any? {

            try {

                val call =  if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java).putUser(
                        Constants.API_VERSION_2_0,
                        token,
                        user
                    )
                else retrofit.create(NetworkService::class.java).putUser(token, user)
                // Passed to makeCall without the cast that the other methods use.
                return makeCall(call)
            } catch (e: Exception) {
                return "Errore di connessione, riprova!"
            }
        }

        /**
         * Loads the user associated with token, and the result follows the makeCall contract.
         */
        suspend fun getUser(token: String?): Any? {

            try {
                val call =  if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java).getUser(Constants.API_VERSION_2_0, token)
                else retrofit.create(NetworkService::class.java).getUser(token)
                return makeCall(call as Call<Any>)
            } catch (e: Exception) {
                return "Errore di connessione, riprova!"
            }
        }

        /**
         * Looks up details for the customer code given in number.
         */
        suspend fun getCustomerCodeInfo(token: String?, number: String?): Any? {

            try {
                val call =  if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java)
                        .getCustomerCodeInfo(Constants.API_VERSION_2_0, token, number)
                else retrofit.create(NetworkService::class.java).getCustomerCodeInfo(token, number)
                return makeCall(call as Call<Any>)
            } catch (e: Exception) {
                return "Errore di connessione, riprova!"
            }
        }

        /**
         * Removal request for the customer code in number. As in putUser, the call goes to
         * makeCall uncast.
         */
        suspend fun removeCustomerCode(token: String?, number: String?): Any? {

            try {
                val call =  if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java)
                        .removeCustomerCode(Constants.API_VERSION_2_0, token, number)
                else retrofit.create(NetworkService::class.java).removeCustomerCode(token, number)
                return makeCall(call)
            } catch (e: Exception) {
                return "Errore di connessione, riprova!"
            }
        }

        /**
         * Lists the PODs linked to customerCode by calling getPodsByCustomerCode on the chosen
         * interface.
         */
        suspend fun getPodByCustomerCode(token: String?, customerCode: String?): Any? {

            try {
                val call =  if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java)
                        .getPodsByCustomerCode(Constants.API_VERSION_2_0, token, customerCode)
                else retrofit.create(NetworkService::class.java).getPodsByCustomerCode(token, customerCode)
                return makeCall(call as Call<Any>)
            } catch (e: Exception) {
                return "Errore di connessione, riprova!"
            }
        }

        /**
         * Same as getPodByCustomerCode, but calls getPdrsByCustomerCode.
         */
        suspend fun getPdrByCustomerCode(token: String?, customerCode: String?): Any? {

            try {
                val call =  if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java)
                        .getPdrsByCustomerCode(Constants.API_VERSION_2_0, token, customerCode)
                else retrofit.create(NetworkService::class.java).getPdrsByCustomerCode(token, customerCode)
                return makeCall(call as Call<Any>)
            } catch (e: Exception) {
                return "Errore di connessione, riprova!"
            }
        }

        /**
         * supplyType and number are forwarded unchanged, and the caller must pass a supplyType
         * value the endpoint recognizes.
         */
        suspend fun getSupplyConsumptions(
            token: String?,
            supplyType: String?,
            number: String?
        ): Any? {

            try {
                val call =  if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java)
                        .getSupplyConsumptions(Constants.API_VERSION_2_0, token, supplyType, number)
                else retrofit.create(NetworkService::class.java)
                    .getSupplyConsumptions(token, supplyType, number)
                return makeCall(call as Call<Any>)
            } catch (e: Exception) {
                return "Errore di connessione, riprova!"
            }
        }
        /**
         * Wraps the plain alias in an AliasBody so it is sent as a JSON object. A null alias is
         * left out of that object because this gson does not serialize nulls.
         */
        suspend fun renamePod(
            token: String?,
            number: String?,
            alias: String?
        ): Any? {

            try {
                val aliasBody = AliasBody()
                aliasBody.alias = alias
                val call =  if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java)
                        .renamePod(Constants.API_VERSION_2_0, token, number, aliasBody)
                else retrofit.create(NetworkService::class.java).renamePod(token, number, aliasBody)
                return makeCall(call as Call<Any>)
            } catch (e: Exception) {
                return "Errore di connessione, riprova!"
            }
        }

        /**
         * Same body construction as renamePod, but the request goes to the renamePdr endpoint.
         */
        suspend fun renamePdr(
            token: String?,
            number: String?,
            alias: String?
        ): Any? {

            try {
                val aliasBody = AliasBody()
                aliasBody.alias = alias
                val call =  if (GenericUtils.isTest())
                    retrofit.create(NetworkService_2_0::class.java)
                        .renamePdr(Constants.API_VERSION_2_0, token, number, aliasBody)
                else retrofit.create(NetworkService::class.java).renamePdr(token, number, aliasBody)
                return makeCall(call as Call<Any>)
            } catch (e: Exception) {
                return "Errore di connessione, riprova!"
            }
        }
    }
}
