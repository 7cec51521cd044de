// Stand-in for the runtime package aws.smithy.kotlin.runtime.http.request: only the members this
// library calls.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod

public class HttpRequestBuilder {
    public var method: HttpMethod? = null
    public val url: Url = Url()
    public val headers: Headers = Headers()
    public var body: HttpBody = HttpBody.Empty

    public class Url {
        public val path: Path = Path()
    }

    public class Path {
        public var encoded: String = ""
    }
}
