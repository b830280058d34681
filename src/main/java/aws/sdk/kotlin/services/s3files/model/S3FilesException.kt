/*
 * Base class for every error the S3Files service returns.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.ServiceException

public open class S3FilesException : ServiceException {
    public constructor() : super()

    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
