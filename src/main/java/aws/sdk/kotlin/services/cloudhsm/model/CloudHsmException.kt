/*
 * Open base exception for this service's errors, with four constructors that pass message and
 * cause straight to AwsServiceException.
 */
package aws.sdk.kotlin.services.cloudhsm.model

import aws.sdk.kotlin.runtime.AwsServiceException

public open class CloudHsmException : AwsServiceException {
    public constructor() : super()

    public constructor(message: kotlin.String?) : super(message)

    public constructor(message: kotlin.String?, cause: Throwable?) : super(message, cause)

    public constructor(cause: Throwable?) : super(cause)
}
