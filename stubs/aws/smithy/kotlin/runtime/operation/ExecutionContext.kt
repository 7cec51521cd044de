// Stand-in for the runtime package aws.smithy.kotlin.runtime.operation: the context handed to
// serializers and deserializers, which this library never reads.
package aws.smithy.kotlin.runtime.operation

public class ExecutionContext
