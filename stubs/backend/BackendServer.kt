// Stand-in for the customer-area REST backend that data/api/NetworkService.kt and NetworkService_2_0.kt call.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID

/**
 * In-memory backend seeded from seed.json (system property backend.seed, default
 * stubs/backend/seed.json; its "_rules" tell the seed's rules). Every route is served as
 * /api/<path> (api-version header not needed) and as /api/v2.0/<path>.
 * The caller is the uid of "Authorization: Bearer stub-token-<uid>" (the Firebase Auth stand-in's
 * id tokens). POST /api/users creates that user; a new user whose e-mail is in seed "accounts"
 * gets those customer codes. Other codes are linked by OTP (registration-info, otp, otp/verify
 * with the code's seed "otp").
 * Errors: {"error":{"message":...}} with a 4xx status; an empty body (reason phrase only) for
 * unknown routes and for POST /api/users without a valid token.
 */
class BackendServer(private val seedFile: File = File(System.getProperty("backend.seed", "stubs/backend/seed.json"))) {

    private class Fail(val status: Int, val text: String?) : Exception(text)
    private class Reply(val status: Int, val body: JsonElement?)
    private class Tx(val uid: String, val code: String)

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private var server: HttpServer? = null
    private var accounts = JsonObject()
    private var customers = JsonObject()
    private var pods = listOf<JsonObject>()
    private var pdrs = listOf<JsonObject>()
    private var documents = listOf<JsonObject>()
    private var offers = JsonArray()
    private val users = HashMap<String, JsonObject>()
    private val pushTokens = HashMap<String, JsonObject>()
    private val transactions = HashMap<String, Tx>()
    private var today = LocalDate.now()

    /** The port listened on (after start). */
    var port = 0
        private set

    init { reset() }

    /** Starts on 127.0.0.1:[port] (0 = a free port) and returns the port. */
    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        this.port = s.address.port
        return this.port
    }

    /** The last push-notification body the user [uid] sent (read-only, for tests). */
    @Synchronized
    fun pushToken(uid: String): JsonObject? = pushTokens[uid]

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Reloads the seed: no users, no transactions. */
    @Synchronized
    fun reset() {
        val seed = JsonParser.parseString(seedFile.readText()).asJsonObject
        today = LocalDate.now()
        accounts = seed.getAsJsonObject("accounts")
        customers = seed.getAsJsonObject("customers")
        pods = seed.getAsJsonArray("pods").map { it.asJsonObject.apply { addProperty("serviceType", 1) } }
        pdrs = seed.getAsJsonArray("pdrs").map { it.asJsonObject.apply { addProperty("serviceType", 2) } }
        (pods + pdrs).forEach { s -> s.addProperty("activationDate", dateTime(s.get("activationDate").asString)) }
        documents = seed.getAsJsonArray("saleDocuments").map { it.asJsonObject.also(::completeDocument) }
        offers = seed.getAsJsonArray("salesOffers").onEach { o ->
            o as JsonObject
            val code = o.get("code").asString.lowercase()
            o.addProperty("normalizedCode", code)
            o.addProperty("localizedCustomerType", if (o.get("customerType").asInt == 1) "Privati" else "Business")
            o.addProperty("localizedPriceType", if (o.get("priceType").asInt == 1) "Prezzo fisso" else "Prezzo variabile")
            o.addProperty("websiteLink", "https://service.example/offerte/$code")
        }
        users.clear(); pushTokens.clear(); transactions.clear()
    }

    private fun completeDocument(d: JsonObject) {
        val number = d.get("number").asString
        require(number.length != 4) { "a sale-document number of 4 characters reads as a year header: $number" }
        val service = d.get("serviceType").asInt
        val status = d.get("paymentStatus").asInt
        d.addProperty("normalizedNumber", number.replace("/", "-").replace(" ", ""))
        d.addProperty("localizedServiceType", if (service == 1) "Luce" else "Gas")
        d.addProperty("localizedType", if (d.get("type").asInt == 1) "Fattura" else "Nota di credito")
        d.addProperty("localizedPaymentStatus", when (status) { 1 -> "Pagata"; 2 -> "In aggiornamento"; else -> "Da pagare" })
        d.addProperty("paid", status == 1)
        d.addProperty("unitOfMeasure", if (service == 1) "kWh" else "Smc")
        for (k in listOf("date", "dueDate", "startDate", "endDate")) d.addProperty(k, dateTime(d.get(k).asString))
        val home = customers.getAsJsonObject(d.get("customerCode").asString).getAsJsonObject("domicile")
        d.add("billing", home.deepCopy())
    }

    private fun dateTime(day: String) = "${day}T00:00:00"
    private fun stamp(t: LocalDateTime) = t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))

    private fun handle(ex: HttpExchange) {
        val reply = try {
            synchronized(this) { route(ex) }
        } catch (e: Fail) {
            Reply(e.status, e.text?.let { error(it) })
        } catch (e: RuntimeException) {
            // Bodies that are not the expected JSON; anything else is the stand-in's own fault.
            val bad = e is JsonParseException || e is IllegalStateException || e is UnsupportedOperationException || e is NumberFormatException
            if (bad) Reply(400, error("Richiesta non valida")) else Reply(500, error(e.toString()))
        }
        try {
            if (reply.body == null) ex.sendResponseHeaders(reply.status, -1)
            else {
                val bytes = gson.toJson(reply.body).toByteArray()
                ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                ex.sendResponseHeaders(reply.status, bytes.size.toLong())
                ex.responseBody.write(bytes)
            }
        } finally {
            ex.close()
        }
    }

    private fun error(message: String) = JsonObject().apply { add("error", JsonObject().apply { addProperty("message", message) }) }
    private fun ok(data: JsonElement) = Reply(200, JsonObject().apply { add("data", data) })
    private val done = Reply(204, null)

    private fun route(ex: HttpExchange): Reply {
        val raw = ex.requestURI.rawPath
        val rest = when {
            raw.startsWith("/api/v2.0/") -> raw.removePrefix("/api/v2.0/")
            raw.startsWith("/api/") -> raw.removePrefix("/api/")
            else -> throw Fail(404, null)
        }
        val p = rest.split("/").map { URLDecoder.decode(it.replace("+", "%2B"), Charsets.UTF_8) }
        val m = ex.requestMethod
        fun at(method: String, vararg seg: String) =
            m == method && p.size == seg.size && seg.indices.all { seg[it] == "*" || seg[it] == p[it] }
        val query = ex.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            val kv = it.split("=", limit = 2)
            kv[0] to URLDecoder.decode(kv.getOrElse(1) { "" }, Charsets.UTF_8)
        }
        val body by lazy {
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
        val auth = ex.requestHeaders.getFirst("Authorization").orEmpty()
        val uid = auth.removePrefix("Bearer stub-token-").takeIf { auth.startsWith("Bearer stub-token-") && it.isNotEmpty() }

        if (at("GET", "sales-offers")) return ok(offers)
        // An empty error body here: the register screen reads any JSON error reply as a user.
        if (at("POST", "users")) return ok(createUser(uid ?: throw Fail(401, null), body))
        val user = users[uid ?: throw Fail(401, "Utente non autenticato")] ?: throw Fail(401, "Utente non registrato")
        val codes = user.getAsJsonArray("customerCodes")
        fun owned(code: String) = codes.map { it.asString }.firstOrNull { it.equals(code, true) }
            ?: throw Fail(404, "Codice cliente $code non trovato")
        fun supply(kind: String, number: String) = (if (kind == "pod") pods else pdrs)
            .firstOrNull { it.get("number").asString == number && codes.contains(it.get("customerCode")) }
            ?: throw Fail(404, "Fornitura $number non trovata")

        return when {
            at("GET", "users") -> ok(user)
            at("PUT", "users") -> {
                for (k in listOf("name", "surname", "displayName", "mobileNumber"))
                    if (body.has(k) && !body.get(k).isJsonNull) user.add(k, body.get(k)) else user.remove(k)
                ok(user)
            }
            at("POST", "users", "push-notifications") -> { pushTokens[uid!!] = body; done }
            at("GET", "customers", "*", "registration-info") -> {
                val (code, customer) = customer(p[1])
                if (codes.contains(JsonPrimitive(code))) throw Fail(409, "Codice cliente $code già associato")
                ok(customer.get("registrationInfo"))
            }
            at("POST", "customers", "otp", "verify") -> {
                val tx = transactions[body.get("transactionId")?.asString]?.takeIf { it.uid == uid }
                    ?: throw Fail(400, "Transazione non valida")
                if (body.get("otpCode")?.asString != customers.getAsJsonObject(tx.code).get("otp").asString)
                    throw Fail(400, "Codice OTP non valido")
                transactions.values.removeIf { it.uid == uid && it.code == tx.code }
                if (!codes.contains(JsonPrimitive(tx.code))) codes.add(tx.code)
                done
            }
            at("POST", "customers", "*", "otp") -> {
                val (code, customer) = customer(p[1])
                val type = body.get("type")?.asInt
                if (customer.getAsJsonArray("registrationInfo").none { it.asJsonObject.get("type").asInt == type })
                    throw Fail(400, "Metodo di verifica non disponibile")
                val id = UUID.randomUUID().toString()
                transactions[id] = Tx(uid!!, code)
                ok(JsonObject().apply { addProperty("transactionId", id) })
            }
            at("GET", "customers", "*") -> ok(customers.getAsJsonObject(owned(p[1])).deepCopy().apply {
                remove("otp"); remove("registrationInfo")
            })
            at("DELETE", "customers", "*") -> { codes.remove(JsonPrimitive(owned(p[1]))); done }
            at("GET", "customers", "*", "pod") || at("GET", "customers", "*", "pdr") -> {
                val code = owned(p[1])
                ok(JsonArray().apply {
                    (if (p[2] == "pod") pods else pdrs).filter { it.get("customerCode").asString == code }.forEach { add(view(it)) }
                })
            }
            at("GET", "pod", "*") || at("GET", "pdr", "*") -> ok(view(supply(p[0], p[1])))
            at("PATCH", "pod", "*") || at("PATCH", "pdr", "*") -> {
                val s = supply(p[0], p[1])
                body.get("alias")?.takeIf { !it.isJsonNull }?.let { s.add("alias", it) }
                ok(view(s))
            }
            at("GET", "pod", "*", "consumptions") || at("GET", "pdr", "*", "consumptions") ->
                ok(consumptions(supply(p[0], p[1]), if (p[0] == "pod") "kWh" else "Smc"))
            at("GET", "pdr", "*", "self-meter-reading") -> ok(selfReading(supply("pdr", p[1])))
            at("POST", "pdr", "*", "self-meter-reading") -> {
                val pdr = supply("pdr", p[1])
                val reading = pdr.getAsJsonObject("selfReading")
                val state = selfReading(pdr)
                val value = body.get("value")?.asInt?.takeIf { it >= 0 } ?: throw Fail(400, "Lettura non valida")
                if (!state.get("available").asBoolean) throw Fail(400, "Autolettura non disponibile in questo periodo")
                if (reading.get("registered").asBoolean) throw Fail(409, "Autolettura già inviata per questo periodo")
                reading.add("last", JsonObject().apply { addProperty("date", stamp(LocalDateTime.now())); addProperty("value", value) })
                reading.addProperty("registered", true)
                done
            }
            at("GET", "sales-documents") -> ok(saleDocuments(codes.map { it.asString }, query))
            at("GET", "sales-documents", "*") -> ok(document(codes, p[1]).deepCopy().apply { remove("multisite") })
            at("GET", "sales-documents", "*", "document") -> {
                val d = document(codes, p[1])
                val type = query["type"]?.toIntOrNull()
                if (type != 1 && type != 2) throw Fail(400, "Tipo di documento non valido")
                val name = d.get("normalizedNumber").asString + (if (type == 2) "_dettaglio" else "") + ".pdf"
                ok(JsonObject().apply {
                    addProperty("filename", name)
                    addProperty("file", Base64.getEncoder().encodeToString(pdf("${d.get("localizedType").asString} ${d.get("number").asString}")))
                })
            }
            else -> throw Fail(404, null)
        }
    }

    private fun createUser(uid: String, request: JsonObject): JsonObject {
        val user = users.getOrPut(uid) {
            val email = request.get("email")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
            val linked = accounts.entrySet().firstOrNull { it.key.equals(email, true) }?.value?.asJsonArray
            JsonObject().apply { add("customerCodes", linked?.deepCopy() ?: JsonArray()) }
        }
        // A user signing in again keeps what is stored and takes only what is still missing.
        for ((k, from) in listOf("name" to "name", "surname" to "surname", "displayName" to "displayName",
                "email" to "email", "mobileNumber" to "mobilePhone"))
            if (!user.has(k) && request.has(from) && !request.get(from).isJsonNull) user.add(k, request.get(from))
        return user
    }

    private fun customer(code: String): Pair<String, JsonObject> =
        customers.entrySet().firstOrNull { it.key.equals(code, true) }?.let { it.key to it.value.asJsonObject }
            ?: throw Fail(404, "Codice cliente $code non trovato")

    private fun view(s: JsonObject) = s.deepCopy().apply { remove("consumptions"); remove("selfReading") }

    private fun consumptions(s: JsonObject, unit: String) = JsonArray().apply {
        s.getAsJsonArray("consumptions").forEach { e ->
            val c = e.asJsonObject
            val ranges = JsonArray()
            var total = 0.0
            for ((k, v) in c.entrySet()) if (k != "year" && k != "month") {
                ranges.add(JsonObject().apply { addProperty("range", k); addProperty("consumption", v.asDouble) })
                total += v.asDouble
            }
            add(JsonObject().apply {
                addProperty("unitOfMeasure", unit); add("ranges", ranges)
                addProperty("month", c.get("month").asInt); addProperty("year", c.get("year").asInt)
                addProperty("totalConsumption", total)
                addProperty("date", dateTime(LocalDate.of(c.get("year").asInt, c.get("month").asInt, 1).toString()))
            })
        }
    }

    /** {last, next, available, registered}; the window's days count from the day of the last reset. */
    private fun selfReading(pdr: JsonObject): JsonObject {
        val r = pdr.getAsJsonObject("selfReading")
        val window = r.getAsJsonArray("window")
        val from = today.plusDays(window[0].asLong).atStartOfDay()
        val to = today.plusDays(window[1].asLong).atTime(23, 59, 59)
        val now = LocalDateTime.now()
        val last = r.getAsJsonObject("last")
        return JsonObject().apply {
            add("last", JsonObject().apply {
                addProperty("date", last.get("date")?.asString ?: stamp(today.plusDays(last.get("day").asLong).atStartOfDay()))
                addProperty("value", last.get("value").asInt)
                addProperty("unitOfMeasure", "Smc")
            })
            add("next", JsonObject().apply { addProperty("from", stamp(from)); addProperty("to", stamp(to)) })
            addProperty("available", !now.isBefore(from) && !now.isAfter(to))
            addProperty("registered", r.get("registered").asBoolean)
        }
    }

    private fun document(codes: JsonArray, normalized: String) =
        documents.firstOrNull { it.get("normalizedNumber").asString == normalized && codes.contains(it.get("customerCode")) }
            ?: throw Fail(404, "Documento $normalized non trovato")

    /**
     * filters: clauses field==v1|v2 joined by "," over customerNumber (the customer code), serviceType,
     * paymentStatus, type, multisite; only the user's codes are seen. sorts: fields joined by ",",
     * "-" for descending. page from 1, pageSize (default 5); pages = number of pages.
     */
    private fun saleDocuments(codes: List<String>, query: Map<String, String>): JsonObject {
        var list = documents.filter { it.get("customerCode").asString in codes }
        for (clause in query["filters"].orEmpty().split(",").filter { it.isNotBlank() }) {
            val parts = clause.split("==", limit = 2)
            val field = if (parts[0] == "customerNumber") "customerCode" else parts[0]
            if (parts.size != 2 || field !in listOf("customerCode", "serviceType", "paymentStatus", "type", "multisite"))
                throw Fail(400, "Filtro non valido: $clause")
            val values = parts[1].split("|")
            list = list.filter { d -> values.any { it.equals(d.get(field).asString, true) } }
        }
        for (sort in query["sorts"].orEmpty().split(",").filter { it.isNotBlank() }.reversed()) {
            val field = sort.removePrefix("-")
            val byField = Comparator<JsonObject> { a, b ->
                val x = a.get(field); val y = b.get(field)
                if (x is JsonPrimitive && y is JsonPrimitive && x.isNumber && y.isNumber) x.asDouble.compareTo(y.asDouble)
                else compareValues(x?.asString, y?.asString)
            }
            list = list.sortedWith(if (sort.startsWith("-")) byField.reversed() else byField)
        }
        val page = query["page"]?.toIntOrNull() ?: 1
        val size = query["pageSize"]?.toIntOrNull() ?: 5
        if (page < 1 || size < 1) throw Fail(400, "Pagina non valida")
        return JsonObject().apply {
            add("saleDocuments", JsonArray().apply {
                list.drop((page - 1) * size).take(size).forEach { add(it.deepCopy().apply { remove("multisite") }) }
            })
            addProperty("pages", (list.size + size - 1) / size)
        }
    }

    /** A one-page PDF showing [text]. */
    private fun pdf(text: String): ByteArray {
        val content = "BT /F1 18 Tf 72 770 Td (${text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    companion object {
        /** Runs the stand-in on its own: argument = port (default 8080). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer()
            val port = server.start(args.firstOrNull()?.toInt() ?: 8080)
            println("Backend stand-in on http://127.0.0.1:$port/ (seed ${server.seedFile.absolutePath})")
            Thread.currentThread().join()
        }
    }
}
