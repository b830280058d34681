/*
 * Aliases the PosixUser and RootDirectory companions used by the Builder's block helpers.
 */
package aws.sdk.kotlin.services.s3files.model

internal val awsSdkKotlinServicesS3FilesModelPosixUserDslBuilderRef = PosixUser

internal val awsSdkKotlinServicesS3FilesModelRootDirectoryDslBuilderRef = RootDirectory
