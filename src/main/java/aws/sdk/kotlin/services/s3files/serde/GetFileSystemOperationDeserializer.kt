/*
 * Turns the HTTP response for GetFileSystem into a GetFileSystemResponse, or throws the service error it carries.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.GetFileSystemResponse
import aws.sdk.kotlin.services.s3files.model.LifeCycleState
import aws.sdk.kotlin.services.s3files.model.Tag
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Maps a GetFileSystem HTTP response to GetFileSystemResponse. A non-success status goes to
 * throwS3FilesError with the raw payload. A success response has its JSON body parsed by the
 * private helper below into a builder, which is then corrected and built.
 */
class GetFileSystemOperationDeserializer : HttpDeserializer.NonStreaming<GetFileSystemResponse> {

    /**
     * The status check runs first, so the body parser never sees an error payload.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetFileSystemResponse =
        if (!call.response.status.isSuccess()) throwS3FilesError(context, call, payload)
        else {
            val builder = GetFileSystemResponse.Builder()
            // With a null payload nothing is parsed, and every field of the response stays unset.
            payload?.let { deserializeGetFileSystemOperationBody(builder, it) }
            // correctErrors runs after parsing and before build, so its changes are in place when
            // build reads the fields.
            builder.correctErrors()
            builder.build()
        }
}

/**
 * Parses one top-level JSON object into the builder. Known keys are matched by descriptor index in
 * any order, and a key seen twice overwrites the earlier value.
 */
private fun deserializeGetFileSystemOperationBody(builder: GetFileSystemResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("bucket"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))
    val FILESYSTEMARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fileSystemArn"))
    val FILESYSTEMID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fileSystemId"))
    val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyId"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OWNERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ownerId"))
    val PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("prefix"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val STATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusMessage"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUCKET_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(FILESYSTEMARN_DESCRIPTOR)
        field(FILESYSTEMID_DESCRIPTOR)
        field(KMSKEYID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNERID_DESCRIPTOR)
        field(PREFIX_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSMESSAGE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    // findNextFieldIndex gives a known index, null at the end of the object, or another value for
    // an unknown key, which skipValue consumes. For example, {"name":"a","x":true} sets name,
    // skips x, then stops.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                BUCKET_DESCRIPTOR.index -> builder.bucket = deserializeString()
                CLIENTTOKEN_DESCRIPTOR.index -> builder.clientToken = deserializeString()
                // The timestamp is read as a whole-number Long and taken as seconds since the
                // epoch, so a value of 60 becomes the instant one minute after the epoch.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = Instant.fromEpochSeconds(deserializeLong())
                FILESYSTEMARN_DESCRIPTOR.index -> builder.fileSystemArn = deserializeString()
                FILESYSTEMID_DESCRIPTOR.index -> builder.fileSystemId = deserializeString()
                KMSKEYID_DESCRIPTOR.index -> builder.kmsKeyId = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OWNERID_DESCRIPTOR.index -> builder.ownerId = deserializeString()
                PREFIX_DESCRIPTOR.index -> builder.prefix = deserializeString()
                ROLEARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                // The status string goes through LifeCycleState.fromValue rather than being kept
                // as text.
                STATUS_DESCRIPTOR.index -> builder.status = LifeCycleState.fromValue(deserializeString())
                STATUSMESSAGE_DESCRIPTOR.index -> builder.statusMessage = deserializeString()
                // A fresh list replaces any earlier tags. Each element is read by
                // deserializeTagDocument through the same deserializer, so nested objects are
                // consumed in place. A null element throws DeserializationException.
                TAGS_DESCRIPTOR.index -> builder.tags =
                    deserializer.deserializeList(TAGS_DESCRIPTOR) {
                        val col0 = mutableListOf<Tag>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) deserializeTagDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                            col0.add(el0)
                        }
                        col0
                    }
                // Null means the object has closed; this is the only exit from the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
