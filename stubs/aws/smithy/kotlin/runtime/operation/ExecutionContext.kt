// Stand-in for the client runtime's per-call context: the attributes one operation call carries.
package aws.smithy.kotlin.runtime.operation

import aws.smithy.kotlin.runtime.collections.MutableAttributes

class ExecutionContext : MutableAttributes()
