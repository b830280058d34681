/*
 * Drives S3FilesClient against an S3FilesStandInServer on a local port. The tests cover create,
 * read, list, update and delete for file systems, mount targets, access points, file system
 * policies, synchronization configuration and tags, as well as retries with the idempotency token,
 * mapping of service errors to exceptions, and URI label checks. All tests share one server and
 * one client, so server state carries across tests. Each test therefore creates its own file
 * system, or lists by a bucket no other test uses, and asserts only on what it created.
 */
package aws.sdk.kotlin.services.s3files

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.services.s3files.model.*
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.http.*
import aws.smithy.kotlin.runtime.http.engine.DefaultHttpEngine
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows
import standin.S3FilesStandInServer
import kotlin.time.Duration

/**
 * PER_CLASS lets the non-static BeforeAll and AfterAll use instance fields. The server must start
 * first because the client endpoint needs the port that start returns. On shutdown the client is
 * closed before the server stops.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class S3FilesClientTest {
    private val server = S3FilesStandInServer()
    private lateinit var client: S3FilesClient
    /**
     * This stays 0 until start runs and is read again when the retrying client in the idempotency
     * test is built.
     */
    private var port = 0

    @BeforeAll
    fun start() {
        port = server.start()
        client = S3FilesClient {
            region = "us-east-1"
            endpointUrl = "http://127.0.0.1:$port"
            credentialsProvider = StaticCredentialsProvider(Credentials("AKID", "SECRET"))
        }
    }

    @AfterAll
    fun stop() {
        client.close()
        server.stop()
    }

    /**
     * Most tests share the default bucket, so only the tests that list by bucket pass their own
     * bucket.
     */
    private suspend fun newFileSystem(bucket: String = "arn:aws:s3:::data") = client.createFileSystem(CreateFileSystemRequest {
        this.bucket = bucket
        roleArn = "arn:aws:iam::111122223333:role/files"
        prefix = "projects/"
        tags = listOf(Tag { key = "Name"; value = "main" })
    })

    @Test
    fun fileSystemsAreCreatedReadListedAndDeleted(): Unit = runBlocking {
        val created = newFileSystem("arn:aws:s3:::fs-job")
        assertEquals("projects/", created.prefix)
        assertEquals(LifeCycleState.Available, created.status)
        // The request sets no clientToken, so a non-empty value here shows the client filled one
        // in before sending.
        assertTrue(created.clientToken!!.isNotEmpty(), "the client fills in an idempotency token")

        val got = client.getFileSystem(GetFileSystemRequest { fileSystemId = created.fileSystemId })
        assertEquals(created.fileSystemArn, got.fileSystemArn)
        assertEquals("main", got.name)
        // Only whole seconds are compared, so a sub-second difference between the two responses
        // does not fail the test.
        assertEquals(created.creationTime!!.epochSeconds, got.creationTime!!.epochSeconds)
        assertEquals(listOf(Tag { key = "Name"; value = "main" }), got.tags)

        // A second file system in the same bucket makes the listing span two pages at one result
        // per page.
        newFileSystem("arn:aws:s3:::fs-job")
        // With maxResults = 1, the first page holds only the first file system created and must
        // carry a nextToken.
        val first = client.listFileSystems(ListFileSystemsRequest { bucket = "arn:aws:s3:::fs-job"; maxResults = 1 })
        assertEquals(listOf(created.fileSystemId), first.fileSystems.map { it.fileSystemId })
        // The follow-up request omits maxResults, so it returns the remaining entry, and the null
        // nextToken shows the list is exhausted.
        val second = client.listFileSystems(ListFileSystemsRequest { bucket = "arn:aws:s3:::fs-job"; nextToken = first.nextToken })
        assertEquals(1, second.fileSystems.size)
        assertNull(second.nextToken)

        client.deleteFileSystem(DeleteFileSystemRequest { fileSystemId = created.fileSystemId })
        // The lambda passed to assertThrows is not a suspend context, so the call runs inside its
        // own runBlocking here and in the other error checks.
        val e = assertThrows<ResourceNotFoundException> {
            runBlocking { client.getFileSystem(GetFileSystemRequest { fileSystemId = created.fileSystemId }) }
        }
        assertEquals(ServiceException.ErrorType.Client, e.sdkErrorMetadata.errorType)
        assertEquals("ResourceNotFoundException", e.sdkErrorMetadata.errorCode)
    }

    @Test
    fun aRetriedCreateKeepsItsIdempotencyToken(): Unit = runBlocking {
        var failed = false
        // Every request really reaches the server, but the first reply is replaced with a 503. The
        // server therefore sees the create twice: the discarded attempt and the retry.
        val flaky = object : HttpClientEngine {
            val real = DefaultHttpEngine()
            override suspend fun roundTrip(request: HttpRequest, timeout: Duration?): HttpResponse {
                val response = real.roundTrip(request, timeout)
                // After the first call, replies pass through unchanged, so the retry succeeds.
                if (failed) return response
                failed = true
                return HttpResponse(HttpStatusCode(503), Headers(emptyMap()), "{}".encodeToByteArray())
            }
        }
        val retrying = S3FilesClient {
            region = "us-east-1"
            endpointUrl = "http://127.0.0.1:$port"
            credentialsProvider = StaticCredentialsProvider(Credentials("AKID", "SECRET"))
            // The test relies on the client retrying the 503 by itself, because createFileSystem
            // is called only once.
            httpClient = flaky
        }
        retrying.createFileSystem(CreateFileSystemRequest { bucket = "arn:aws:s3:::retried"; roleArn = "arn:aws:iam::111122223333:role/files" })
        // The count of 1 holds only if the server treated both attempts as the same create, which
        // requires the retry to carry the same idempotency token as the first attempt.
        assertEquals(1, client.listFileSystems(ListFileSystemsRequest { bucket = "arn:aws:s3:::retried" }).fileSystems.size)
        retrying.close()
    }

    @Test
    fun mountTargetsAreCreatedUpdatedListedAndDeleted(): Unit = runBlocking {
        val fs = newFileSystem()
        val created = client.createMountTarget(CreateMountTargetRequest {
            fileSystemId = fs.fileSystemId
            subnetId = "subnet-1"
            securityGroups = listOf("sg-1")
            // Ipv4Only is paired with an explicit address, and the response must echo that same
            // address back.
            ipAddressType = IpAddressType.Ipv4Only
            ipv4Address = "10.0.0.5"
        })
        assertEquals("10.0.0.5", created.ipv4Address)

        val updated = client.updateMountTarget(UpdateMountTargetRequest {
            mountTargetId = created.mountTargetId
            securityGroups = listOf("sg-2", "sg-3")
        })
        // The update replaces the whole list, and the get that follows shows the change persisted
        // while the subnet stayed the same.
        assertEquals(listOf("sg-2", "sg-3"), updated.securityGroups)
        val got = client.getMountTarget(GetMountTargetRequest { mountTargetId = created.mountTargetId })
        assertEquals(listOf("sg-2", "sg-3"), got.securityGroups)
        assertEquals("subnet-1", got.subnetId)

        val listed = client.listMountTargets(ListMountTargetsRequest { fileSystemId = fs.fileSystemId })
        // Listing is filtered by this test's own file system, so mount targets from other tests
        // cannot appear.
        assertEquals(listOf(created.mountTargetId), listed.mountTargets.map { it.mountTargetId })

        client.deleteMountTarget(DeleteMountTargetRequest { mountTargetId = created.mountTargetId })
        // After the delete, the same filter must return an empty list.
        assertTrue(client.listMountTargets(ListMountTargetsRequest { fileSystemId = fs.fileSystemId }).mountTargets.isEmpty())
    }

    @Test
    fun accessPointsAreCreatedReadListedAndDeleted(): Unit = runBlocking {
        val fs = newFileSystem()
        // secondaryGids are Long values, so they are written as 4L and 27L.
        val user = PosixUser { uid = 1000; gid = 1000; secondaryGids = listOf(4L, 27L) }
        val root = RootDirectory {
            // The space in the path checks that the value comes back unchanged through the JSON
            // body.
            path = "/home/a b"
            creationPermissions = CreationPermissions { ownerUid = 1000; ownerGid = 1000; permissions = "0755" }
        }
        val created = client.createAccessPoint(CreateAccessPointRequest {
            fileSystemId = fs.fileSystemId
            posixUser = user
            rootDirectory = root
            tags = listOf(Tag { key = "Name"; value = "home" })
        })
        val got = client.getAccessPoint(GetAccessPointRequest { accessPointId = created.accessPointId })
        // These comparisons rely on model types comparing by value, because got holds objects
        // built from the response, not user and root.
        assertEquals(user, got.posixUser)
        assertEquals(root, got.rootDirectory)
        assertEquals("home", got.name)

        val listed = client.listAccessPoints(ListAccessPointsRequest { fileSystemId = fs.fileSystemId })
        assertEquals(listOf(created.accessPointArn), listed.accessPoints.map { it.accessPointArn })
        // List entries carry the full root directory, not only identifiers.
        assertEquals(root, listed.accessPoints.single().rootDirectory)

        client.deleteAccessPoint(DeleteAccessPointRequest { accessPointId = created.accessPointId })
        assertThrows<ResourceNotFoundException> {
            runBlocking { client.getAccessPoint(GetAccessPointRequest { accessPointId = created.accessPointId }) }
        }
    }

    @Test
    fun fileSystemPolicyIsPutReadAndDeleted(): Unit = runBlocking {
        val fs = newFileSystem()
        val policy = """{"Version":"2012-10-17","Statement":[]}"""
        val put = client.putFileSystemPolicy(PutFileSystemPolicyRequest { fileSystemId = fs.fileSystemId; this.policy = policy })
        // The policy text must come back character for character, from both the put and the get.
        assertEquals(policy, put.policy)
        assertEquals(policy, client.getFileSystemPolicy(GetFileSystemPolicyRequest { fileSystemId = fs.fileSystemId }).policy)
        client.deleteFileSystemPolicy(DeleteFileSystemPolicyRequest { fileSystemId = fs.fileSystemId })
        assertThrows<ResourceNotFoundException> {
            runBlocking { client.getFileSystemPolicy(GetFileSystemPolicyRequest { fileSystemId = fs.fileSystemId }) }
        }
    }

    @Test
    fun synchronizationConfigurationIsPutAndRead(): Unit = runBlocking {
        val fs = newFileSystem()
        // 1_048_576 bytes is 1 MiB, so only files under that size under logs/ are covered by the
        // import rule.
        val imports = listOf(ImportDataRule { prefix = "logs/"; sizeLessThan = 1_048_576; trigger = ImportTrigger.OnFileAccess })
        val expirations = listOf(ExpirationDataRule { daysAfterLastAccess = 30 })
        client.putSynchronizationConfiguration(PutSynchronizationConfigurationRequest {
            fileSystemId = fs.fileSystemId
            importDataRules = imports
            expirationDataRules = expirations
        })
        val got = client.getSynchronizationConfiguration(GetSynchronizationConfigurationRequest { fileSystemId = fs.fileSystemId })
        assertEquals(imports, got.importDataRules)
        assertEquals(expirations, got.expirationDataRules)
        // The first put on a new file system is expected to produce version 1.
        assertEquals(1, got.latestVersionNumber)
    }

    @Test
    fun tagsAreAddedListedAndRemovedByArn(): Unit = runBlocking {
        val fs = newFileSystem()
        val ap = client.createAccessPoint(CreateAccessPointRequest { fileSystemId = fs.fileSystemId })
        // The access point ARN holds '/' and ':', so it must travel as one encoded path segment.
        val arn = ap.accessPointArn!!
        client.tagResource(TagResourceRequest {
            resourceArn = arn
            // The & in a tag value is sent in the JSON body and must survive the round trip. Three
            // tags are added so that a page size of 2 splits them.
            tags = listOf(Tag { key = "team"; value = "a&b" }, Tag { key = "env"; value = "dev" }, Tag { key = "tier"; value = "1" })
        })
        val page = client.listTagsForResource(ListTagsForResourceRequest { resourceArn = arn; maxResults = 2 })
        // The first page of 2 keeps insertion order, giving team and env, and the second page
        // holds the last tag, tier.
        assertEquals(listOf("team", "env"), page.tags!!.map { it.key })
        assertEquals("a&b", page.tags.first().value)
        val rest = client.listTagsForResource(ListTagsForResourceRequest { resourceArn = arn; nextToken = page.nextToken })
        assertEquals(listOf("tier"), rest.tags!!.map { it.key })

        // Removing two keys sends tagKeys twice in the query, leaving only env.
        client.untagResource(UntagResourceRequest { resourceArn = arn; tagKeys = listOf("team", "tier") })
        val left = client.listTagsForResource(ListTagsForResourceRequest { resourceArn = arn })
        assertEquals(listOf(Tag { key = "env"; value = "dev" }), left.tags)
    }

    @Test
    fun serviceErrorsBecomeModeledExceptions(): Unit = runBlocking {
        val e = assertThrows<ValidationException> {
            // roleArn is left out on purpose, so the service rejects the request. The modeled
            // fields errorCode and message come from the body, while the metadata code names the
            // exception type.
            runBlocking { client.createFileSystem(CreateFileSystemRequest { bucket = "arn:aws:s3:::data" }) }
        }
        assertEquals("MISSING_FIELD", e.errorCode)
        assertEquals("Missing required field: roleArn", e.message)
        assertEquals("ValidationException", e.sdkErrorMetadata.errorCode)

        val bad = assertThrows<ValidationException> {
            // A token the service did not issue is rejected with INVALID_VALUE rather than being
            // treated as the end of the list.
            runBlocking { client.listFileSystems(ListFileSystemsRequest { nextToken = "not-a-token" }) }
        }
        assertEquals("INVALID_VALUE", bad.errorCode)
    }

    @Test
    fun uriLabelsMustBeSet() {
        // The empty request leaves the mountTargetId label null. The serializers here check URI
        // labels with require, which throws IllegalArgumentException before any server response is
        // involved.
        assertThrows<IllegalArgumentException> { runBlocking { client.getMountTarget(GetMountTargetRequest { }) } }
    }
}
