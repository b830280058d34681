/*
 * Builds the PUT /file-systems/{fileSystemId}/synchronization-configuration request with a JSON body.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.PutSynchronizationConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Stateless. Each call builds a new request whose body holds both rule lists.
 */
class PutSynchronizationConfigurationOperationSerializer : HttpSerializer.NonStreaming<PutSynchronizationConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: PutSynchronizationConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        // A null fileSystemId fails here with IllegalArgumentException. Otherwise the smart cast
        // lets the value be label-encoded below.
        require(input.fileSystemId != null) { "fileSystemId is bound to the URI and must not be null" }
        // Builds file-systems/{id}/synchronization-configuration. The id is label-encoded and the
        // two literal segments are path-encoded.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("file-systems"))
            add(PercentEncoding.SmithyLabel.encode(input.fileSystemId))
            add(PercentEncoding.Path.encode("synchronization-configuration"))
        }

        // The JSON body is finished before being turned into bytes, and the JSON content type is
        // set to match.
        val serializer = JsonSerializer()
        serializePutSynchronizationConfigurationOperationBody(context, serializer, input)
        builder.body = serializer.toByteArray()
        builder.headers["Content-Type"] = "application/json"
        return builder
    }
}

/**
 * Writes the two rule lists as arrays of objects, using the element serializers for each rule type
 * on the same serializer so each element nests inside its array.
 */
private fun serializePutSynchronizationConfigurationOperationBody(context: ExecutionContext, serializer: Serializer, input: PutSynchronizationConfigurationRequest) {
    val EXPIRATIONDATARULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("expirationDataRules"))
    val IMPORTDATARULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("importDataRules"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPIRATIONDATARULES_DESCRIPTOR)
        field(IMPORTDATARULES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The expirationDataRules key appears only when the list is non-null. An empty list is
        // sent as an empty array, which is different from leaving the key out.
        input.expirationDataRules?.let { list ->
            listField(EXPIRATIONDATARULES_DESCRIPTOR) { for (el0 in list) serializeExpirationDataRuleDocument(serializer, el0) }
        }
        // importDataRules follows the same rule. Elements are written in list order.
        input.importDataRules?.let { list ->
            listField(IMPORTDATARULES_DESCRIPTOR) { for (el0 in list) serializeImportDataRuleDocument(serializer, el0) }
        }
    }
}
