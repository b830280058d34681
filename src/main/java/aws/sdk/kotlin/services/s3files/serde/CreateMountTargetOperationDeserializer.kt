/*
 * Turns the HTTP response for CreateMountTarget into a CreateMountTargetResponse, or throws the service error it carries.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.CreateMountTargetResponse
import aws.sdk.kotlin.services.s3files.model.LifeCycleState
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

/**
 * Maps a CreateMountTarget HTTP response to CreateMountTargetResponse. A non-success status goes
 * to throwS3FilesError with the raw payload. A success response has its JSON body read field by
 * field into a builder.
 */
class CreateMountTargetOperationDeserializer : HttpDeserializer.NonStreaming<CreateMountTargetResponse> {

    /**
     * The status check comes first, so the body parser never sees an error payload.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateMountTargetResponse =
        if (!call.response.status.isSuccess()) throwS3FilesError(context, call, payload)
        else {
            val builder = CreateMountTargetResponse.Builder()
            // A null payload skips parsing entirely, and the response is built with every field
            // unset.
            payload?.let { deserializeCreateMountTargetOperationBody(builder, it) }
            // correctErrors runs after all fields are read and before build, so whatever it
            // changes on the builder is in place when build reads it.
            builder.correctErrors()
            builder.build()
        }
}

/**
 * Parses one top-level JSON object from the payload. Each known key is matched to a descriptor
 * index and assigned to the matching builder property. Keys may arrive in any order.
 */
private fun deserializeCreateMountTargetOperationBody(builder: CreateMountTargetResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val AVAILABILITYZONEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("availabilityZoneId"))
    val FILESYSTEMID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fileSystemId"))
    val IPV4ADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ipv4Address"))
    val IPV6ADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ipv6Address"))
    val MOUNTTARGETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("mountTargetId"))
    val NETWORKINTERFACEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("networkInterfaceId"))
    val OWNERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ownerId"))
    val SECURITYGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("securityGroups"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val STATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusMessage"))
    val SUBNETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("subnetId"))
    val VPCID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vpcId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AVAILABILITYZONEID_DESCRIPTOR)
        field(FILESYSTEMID_DESCRIPTOR)
        field(IPV4ADDRESS_DESCRIPTOR)
        field(IPV6ADDRESS_DESCRIPTOR)
        field(MOUNTTARGETID_DESCRIPTOR)
        field(NETWORKINTERFACEID_DESCRIPTOR)
        field(OWNERID_DESCRIPTOR)
        field(SECURITYGROUPS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSMESSAGE_DESCRIPTOR)
        field(SUBNETID_DESCRIPTOR)
        field(VPCID_DESCRIPTOR)
    }

    // findNextFieldIndex yields the index of the next known key, null at the end of the object, or
    // another value for an unknown key. Unknown keys are passed over with skipValue so the reader
    // stays aligned. For example, {"vpcId":"v","extra":1} sets vpcId, skips extra, then ends on
    // null.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                AVAILABILITYZONEID_DESCRIPTOR.index -> builder.availabilityZoneId = deserializeString()
                FILESYSTEMID_DESCRIPTOR.index -> builder.fileSystemId = deserializeString()
                IPV4ADDRESS_DESCRIPTOR.index -> builder.ipv4Address = deserializeString()
                IPV6ADDRESS_DESCRIPTOR.index -> builder.ipv6Address = deserializeString()
                MOUNTTARGETID_DESCRIPTOR.index -> builder.mountTargetId = deserializeString()
                NETWORKINTERFACEID_DESCRIPTOR.index -> builder.networkInterfaceId = deserializeString()
                OWNERID_DESCRIPTOR.index -> builder.ownerId = deserializeString()
                // The list is built fresh and replaces any earlier value. A null element throws
                // DeserializationException instead of being dropped, so ["sg-1", null] fails the
                // whole response.
                SECURITYGROUPS_DESCRIPTOR.index -> builder.securityGroups =
                    deserializer.deserializeList(SECURITYGROUPS_DESCRIPTOR) {
                        val col0 = mutableListOf<kotlin.String>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'securityGroups'.")
                            col0.add(el0)
                        }
                        col0
                    }
                // The status string is converted through LifeCycleState.fromValue rather than
                // stored as raw text.
                STATUS_DESCRIPTOR.index -> builder.status = LifeCycleState.fromValue(deserializeString())
                STATUSMESSAGE_DESCRIPTOR.index -> builder.statusMessage = deserializeString()
                SUBNETID_DESCRIPTOR.index -> builder.subnetId = deserializeString()
                VPCID_DESCRIPTOR.index -> builder.vpcId = deserializeString()
                // Null means the object has closed; this is the only exit from the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
