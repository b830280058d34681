// Stand-in for the S3 Files service, for local runs and tests of the client.
// In-memory only: nothing is persisted, and all state is lost when the server stops.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.longOrNull
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom

/** A service error, sent as status + X-Amzn-ErrorType header + JSON body. */
private class ApiError(val status: Int, val code: String, message: String, val errorCode: String? = null) : Exception(message)

private fun notFound(what: String, id: String): Nothing =
    throw ApiError(404, "ResourceNotFoundException", "$what '$id' does not exist")
private fun missing(field: String): Nothing =
    throw ApiError(400, "ValidationException", "Missing required field: $field", "MISSING_FIELD")
private fun invalid(field: String): Nothing =
    throw ApiError(400, "ValidationException", "Invalid value for field: $field", "INVALID_VALUE")

// Request JSON readers: null and absent are the same; a value of the wrong type is INVALID_VALUE.
private fun JsonObject.value(k: String): JsonElement? = this[k]?.takeIf { it !is JsonNull }
private fun JsonElement.asStr(k: String): String = (this as? JsonPrimitive)?.takeIf { it.isString }?.content ?: invalid(k)
private fun JsonElement.asLong(k: String): Long = (this as? JsonPrimitive)?.takeIf { !it.isString }?.longOrNull ?: invalid(k)
private fun JsonObject.str(k: String): String? = value(k)?.asStr(k)
private fun JsonObject.long(k: String): Long? = value(k)?.asLong(k)
private fun JsonObject.int(k: String): Long? = long(k)?.also { if (it !in Int.MIN_VALUE..Int.MAX_VALUE) invalid(k) }
private fun JsonObject.obj(k: String): JsonObject? = value(k)?.let { it as? JsonObject ?: invalid(k) }
private fun JsonObject.list(k: String): List<JsonElement>? = value(k)?.let { it as? JsonArray ?: invalid(k) }
private fun JsonObject.objects(k: String): List<JsonObject>? = list(k)?.map { it as? JsonObject ?: invalid(k) }
private fun JsonObject.strings(k: String): List<String>? = list(k)?.map { it.asStr(k) }
private fun <T> req(k: String, v: T?): T = v ?: missing(k)

/** Builds a JSON object, leaving out null fields. */
private fun jo(vararg fields: Pair<String, Any?>): JsonObject = buildJsonObject {
    for ((k, v) in fields) if (v != null) put(k, toJson(v))
}
private fun toJson(v: Any): JsonElement = when (v) {
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is List<*> -> JsonArray(v.map { toJson(it!!) })
    else -> error("cannot write ${v::class}")
}
private fun JsonObject.without(vararg keys: String) = JsonObject(filterKeys { it !in keys })

// Nested request shapes, rebuilt with only the spec's members.
private fun tagsOf(o: JsonObject, k: String): List<Pair<String, String>>? =
    o.objects(k)?.map { req("$k.key", it.str("key")) to req("$k.value", it.str("value")) }
private fun posixUserOf(o: JsonObject?): JsonObject? = o?.let {
    jo("uid" to req("posixUser.uid", it.long("uid")), "gid" to req("posixUser.gid", it.long("gid")),
        "secondaryGids" to it.list("secondaryGids")?.map { g -> g.asLong("posixUser.secondaryGids") })
}
private fun rootDirectoryOf(o: JsonObject?): JsonObject? = o?.let {
    jo("path" to it.str("path"), "creationPermissions" to it.obj("creationPermissions")?.let { c ->
        jo("ownerUid" to req("creationPermissions.ownerUid", c.long("ownerUid")),
            "ownerGid" to req("creationPermissions.ownerGid", c.long("ownerGid")),
            "permissions" to req("creationPermissions.permissions", c.str("permissions")))
    })
}
private fun importRuleOf(o: JsonObject) = jo(
    "prefix" to req("importDataRules.prefix", o.str("prefix")),
    "sizeLessThan" to req("importDataRules.sizeLessThan", o.long("sizeLessThan")),
    "trigger" to req("importDataRules.trigger", o.str("trigger")))
private fun expirationRuleOf(o: JsonObject) =
    jo("daysAfterLastAccess" to req("expirationDataRules.daysAfterLastAccess", o.int("daysAfterLastAccess")))

private class FileSystem(
    val id: String, val arn: String, val bucket: String, val prefix: String, val roleArn: String,
    val kmsKeyId: String?, val clientToken: String?, val creationTime: Long,
)
private class MountTarget(
    val id: String, val fileSystemId: String, val subnetId: String, var securityGroups: List<String>?,
    val ipv4Address: String?, val ipv6Address: String?, val networkInterfaceId: String,
)
private class AccessPoint(
    val id: String, val arn: String, val fileSystemId: String, val clientToken: String?,
    val posixUser: JsonObject?, val rootDirectory: JsonObject?,
)
private class SyncConfig(var importRules: List<JsonObject> = emptyList(), var expirationRules: List<JsonObject> = emptyList(), var version: Int = 0)

class S3FilesStandInServer(
    private val port: Int = 0,
    private val region: String = "us-east-1",
    private val ownerId: String = "111122223333",
) {
    private var server: HttpServer? = null
    private val random = SecureRandom()

    // All maps keep creation order; every access is under synchronized(this).
    private val fileSystems = LinkedHashMap<String, FileSystem>()
    private val mountTargets = LinkedHashMap<String, MountTarget>()
    private val accessPoints = LinkedHashMap<String, AccessPoint>()
    private val policies = HashMap<String, String>()
    private val syncConfigs = HashMap<String, SyncConfig>()
    private val tags = HashMap<String, LinkedHashMap<String, String>>() // resource ARN -> tags

    /** Starts listening on 127.0.0.1 and returns the bound port. */
    fun start(): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> handle(ex) }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    // No request signature or credentials are checked and no X-Amzn-RequestId header is returned,
    // unlike an AWS service, which verifies SigV4 and sends a request ID with each response.
    private fun handle(ex: HttpExchange) = ex.use {
        val (status, body) = try {
            200 to synchronized(this) { route(ex) }
        } catch (e: ApiError) {
            ex.responseHeaders.add("X-Amzn-ErrorType", e.code)
            e.status to jo("message" to e.message, "errorCode" to e.errorCode)
        } catch (e: Exception) {
            ex.responseHeaders.add("X-Amzn-ErrorType", "InternalServerException")
            500 to jo("message" to (e.message ?: e.toString()))
        }
        val bytes = body.toString().encodeToByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun route(ex: HttpExchange): JsonObject {
        val seg = ex.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map(::decode)
        val q = queryOf(ex.requestURI.rawQuery)
        val body by lazy { bodyOf(ex) }
        val id = seg.getOrNull(1) ?: ""
        // Route key: method + path with the label (second segment) replaced by {}.
        val key = ex.requestMethod + " " + seg.mapIndexed { i, s -> if (i == 1) "{}" else s }.joinToString("/")
        return when (key) {
            "POST file-systems" -> createFileSystem(body)
            "GET file-systems" -> listFileSystems(q)
            "GET file-systems/{}" -> fsJson(fs(id))
            "DELETE file-systems/{}" -> deleteFileSystem(fs(id))
            "PUT file-systems/{}/policy" -> fs(id).let { f ->
                policies[f.id] = req("policy", body.str("policy"))
                jo("fileSystemId" to f.id, "policy" to policies[f.id])
            }
            "GET file-systems/{}/policy" -> fs(id).let { f ->
                jo("fileSystemId" to f.id, "policy" to (policies[f.id] ?: notFound("Policy for file system", f.id)))
            }
            "DELETE file-systems/{}/policy" -> { policies.remove(fs(id).id); jo() }
            "PUT file-systems/{}/synchronization-configuration" -> putSync(fs(id), body)
            "GET file-systems/{}/synchronization-configuration" -> (syncConfigs[fs(id).id] ?: SyncConfig()).let {
                jo("importDataRules" to it.importRules, "expirationDataRules" to it.expirationRules, "latestVersionNumber" to it.version)
            }
            "POST mount-targets" -> createMountTarget(body)
            "GET mount-targets" -> listMountTargets(q)
            "GET mount-targets/{}" -> mtJson(mt(id))
            "PUT mount-targets/{}" -> mt(id).let { m -> body.strings("securityGroups")?.let { m.securityGroups = it }; mtJson(m) }
            "DELETE mount-targets/{}" -> { mountTargets.remove(mt(id).id); jo() }
            "POST access-points" -> createAccessPoint(body)
            "GET access-points" -> listAccessPoints(q)
            "GET access-points/{}" -> apJson(ap(id))
            "DELETE access-points/{}" -> ap(id).let { a -> accessPoints.remove(a.id); tags.remove(a.arn); jo() }
            "POST resource-tags/{}" -> {
                val t = tagsFor(id)
                req("tags", tagsOf(body, "tags")).forEach { (k, v) -> t[k] = v }
                jo()
            }
            "GET resource-tags/{}" -> page(tagsJson(id), q).let { (items, next) -> jo("tags" to items, "nextToken" to next) }
            "DELETE resource-tags/{}" -> {
                val t = tagsFor(id)
                req("tagKeys", q["tagKeys"]).forEach { t.remove(it) }
                jo()
            }
            else -> throw ApiError(404, "UnknownOperationException", "No operation for ${ex.requestMethod} ${ex.requestURI.rawPath}")
        }
    }

    // --- file systems ---

    private fun createFileSystem(b: JsonObject): JsonObject {
        val bucket = req("bucket", b.str("bucket"))
        val roleArn = req("roleArn", b.str("roleArn"))
        val token = b.str("clientToken")
        val newTags = tagsOf(b, "tags")
        val prefix = b.str("prefix") ?: ""
        val kmsKeyId = b.str("kmsKeyId")
        fileSystems.values.firstOrNull { token != null && it.clientToken == token }?.let { return fsJson(it) }
        val id = newId("fs-", fileSystems)
        val arn = "arn:aws:s3files:$region:$ownerId:file-system/$id"
        val f = FileSystem(id, arn, bucket, prefix, roleArn, kmsKeyId, token, System.currentTimeMillis() / 1000)
        fileSystems[id] = f
        tags[arn] = LinkedHashMap(newTags.orEmpty().toMap())
        return fsJson(f)
    }

    private fun listFileSystems(q: Map<String, List<String>>): JsonObject {
        val bucket = q["bucket"]?.first()
        val all = fileSystems.values.filter { bucket == null || it.bucket == bucket }
        val (items, next) = page(all, q)
        val list = items.map { fsJson(it).without("prefix", "kmsKeyId", "clientToken", "tags") }
        return jo("fileSystems" to list, "nextToken" to next)
    }

    private fun deleteFileSystem(f: FileSystem): JsonObject {
        fileSystems.remove(f.id)
        mountTargets.values.removeIf { it.fileSystemId == f.id }
        accessPoints.values.filter { it.fileSystemId == f.id }.forEach { tags.remove(it.arn) }
        accessPoints.values.removeIf { it.fileSystemId == f.id }
        policies.remove(f.id)
        syncConfigs.remove(f.id)
        tags.remove(f.arn)
        return jo()
    }

    private fun putSync(f: FileSystem, b: JsonObject): JsonObject {
        val imports = b.objects("importDataRules").orEmpty().map(::importRuleOf)
        val expirations = b.objects("expirationDataRules").orEmpty().map(::expirationRuleOf)
        val c = syncConfigs.getOrPut(f.id) { SyncConfig() }
        c.importRules = imports
        c.expirationRules = expirations
        c.version++
        return jo()
    }

    private fun fsJson(f: FileSystem) = jo(
        "fileSystemId" to f.id, "fileSystemArn" to f.arn, "bucket" to f.bucket, "prefix" to f.prefix,
        "roleArn" to f.roleArn, "kmsKeyId" to f.kmsKeyId, "clientToken" to f.clientToken,
        "creationTime" to f.creationTime, "name" to tags[f.arn]?.get("Name"), "ownerId" to ownerId,
        "status" to "available", "tags" to tagsJson(f.arn),
    )

    // --- mount targets ---

    private fun createMountTarget(b: JsonObject): JsonObject {
        val fsId = req("fileSystemId", b.str("fileSystemId"))
        val subnetId = req("subnetId", b.str("subnetId"))
        val groups = b.strings("securityGroups")
        b.str("ipAddressType") // type-checked only; not part of the stored mount target
        val m = MountTarget(newId("fsmt-", mountTargets), fs(fsId).id, subnetId, groups,
            b.str("ipv4Address"), b.str("ipv6Address"), "eni-" + hex(17))
        mountTargets[m.id] = m
        return mtJson(m)
    }

    private fun listMountTargets(q: Map<String, List<String>>): JsonObject {
        val fsId = q["fileSystemId"]?.first()?.let { fs(it).id }
        val apFsId = q["accessPointId"]?.first()?.let { ap(it).fileSystemId }
        val all = mountTargets.values.filter { (fsId == null || it.fileSystemId == fsId) && (apFsId == null || it.fileSystemId == apFsId) }
        val (items, next) = page(all, q)
        return jo("mountTargets" to items.map { mtJson(it).without("securityGroups") }, "nextToken" to next)
    }

    private fun mtJson(m: MountTarget) = jo(
        "mountTargetId" to m.id, "fileSystemId" to m.fileSystemId, "subnetId" to m.subnetId,
        "securityGroups" to m.securityGroups, "ipv4Address" to m.ipv4Address, "ipv6Address" to m.ipv6Address,
        "networkInterfaceId" to m.networkInterfaceId, "ownerId" to ownerId, "status" to "available",
    )

    // --- access points ---

    private fun createAccessPoint(b: JsonObject): JsonObject {
        val fsId = req("fileSystemId", b.str("fileSystemId"))
        val token = b.str("clientToken")
        val posixUser = posixUserOf(b.obj("posixUser"))
        val rootDirectory = rootDirectoryOf(b.obj("rootDirectory"))
        val newTags = tagsOf(b, "tags")
        val f = fs(fsId)
        accessPoints.values.firstOrNull { token != null && it.clientToken == token }?.let { return apJson(it) }
        val id = newId("fsap-", accessPoints)
        val a = AccessPoint(id, "arn:aws:s3files:$region:$ownerId:file-system/${f.id}/access-point/$id", f.id, token, posixUser, rootDirectory)
        accessPoints[id] = a
        tags[a.arn] = LinkedHashMap(newTags.orEmpty().toMap())
        return apJson(a)
    }

    private fun listAccessPoints(q: Map<String, List<String>>): JsonObject {
        val fsId = q["fileSystemId"]?.first()?.let { fs(it).id }
        val (items, next) = page(accessPoints.values.filter { fsId == null || it.fileSystemId == fsId }, q)
        return jo("accessPoints" to items.map { apJson(it).without("clientToken", "tags") }, "nextToken" to next)
    }

    private fun apJson(a: AccessPoint) = jo(
        "accessPointId" to a.id, "accessPointArn" to a.arn, "fileSystemId" to a.fileSystemId,
        "clientToken" to a.clientToken, "name" to tags[a.arn]?.get("Name"), "ownerId" to ownerId,
        "posixUser" to a.posixUser, "rootDirectory" to a.rootDirectory, "status" to "available",
        "tags" to tagsJson(a.arn),
    )

    // --- helpers ---

    private fun fs(id: String) = fileSystems[id] ?: notFound("File system", id)
    private fun mt(id: String) = mountTargets[id] ?: notFound("Mount target", id)
    private fun ap(id: String) = accessPoints[id] ?: notFound("Access point", id)
    private fun tagsFor(arn: String) = tags[arn] ?: notFound("Resource", arn)
    private fun tagsJson(arn: String) = tagsFor(arn).map { (k, v) -> jo("key" to k, "value" to v) }

    /** One page of [items]; nextToken is the start index of the next page. */
    private fun <T> page(items: List<T>, q: Map<String, List<String>>): Pair<List<T>, String?> {
        val max = q["maxResults"]?.first()?.let { it.toIntOrNull()?.takeIf { n -> n > 0 } ?: invalid("maxResults") } ?: 100
        val start = q["nextToken"]?.first()?.let { it.toIntOrNull()?.takeIf { n -> n in 0..items.size } ?: invalid("nextToken") } ?: 0
        val end = minOf(items.size.toLong(), start.toLong() + max).toInt()
        return items.subList(start, end).toList() to (if (end < items.size) end.toString() else null)
    }

    private fun hex(n: Int) = (1..n).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")
    private fun newId(prefix: String, taken: Map<String, *>): String {
        while (true) hex(17).let { if (prefix + it !in taken) return prefix + it }
    }

    private fun decode(s: String): String =
        try { URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8) } catch (e: IllegalArgumentException) { invalid("uri") }

    private fun queryOf(raw: String?): Map<String, List<String>> {
        val out = LinkedHashMap<String, MutableList<String>>()
        raw?.split('&')?.filter { it.isNotEmpty() }?.forEach { p ->
            val i = p.indexOf('=')
            val k = if (i < 0) p else p.substring(0, i)
            val v = if (i < 0) "" else p.substring(i + 1)
            out.getOrPut(decode(k)) { mutableListOf() }.add(decode(v))
        }
        return out
    }

    private fun bodyOf(ex: HttpExchange): JsonObject {
        val text = ex.requestBody.readBytes().decodeToString()
        if (text.isBlank()) return JsonObject(emptyMap())
        return try { Json.parseToJsonElement(text) as? JsonObject } catch (e: Exception) { null }
            ?: throw ApiError(400, "ValidationException", "Request body is not a valid JSON object", "INVALID_VALUE")
    }
}

/** Runs the stand-in on 127.0.0.1:<args[0] or 8080> until the process is killed. */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8080
    val bound = S3FilesStandInServer(port).start()
    println("S3 Files stand-in listening on http://127.0.0.1:$bound")
    Thread.currentThread().join()
}
